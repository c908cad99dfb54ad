/* Stand-in for the VERSION server internals, from stubs/nms. */
package net.minecraft.server.VERSION;

public class EntityPlayer {

    public PlayerConnection playerConnection = new PlayerConnection();
}
