/* Stand-in for the VERSION server internals, from stubs/nms. */
package net.minecraft.server.VERSION;

public class ChatSerializer {

    public static IChatBaseComponent a(String json) {
        return new IChatBaseComponent(json);
    }
}
