/* Stand-in for the VERSION server internals, from stubs/nms. */
package net.minecraft.server.VERSION;

/**
 * This is a class that keeps the raw JSON after a parse check; the server's IChatBaseComponent is
 * an interface.
 */
public class IChatBaseComponent extends net.minecraft.server.StandIn {

    IChatBaseComponent(String json) {
        super(json);
        com.google.gson.JsonParser.parseString(json);
    }

    public static class ChatSerializer extends net.minecraft.server.VERSION.ChatSerializer {
    }
}
