/* Stand-in for the VERSION server internals, from stubs/nms. */
package net.minecraft.server.VERSION;

public class PacketPlayOutChat extends net.minecraft.server.StandIn {

    public PacketPlayOutChat(IChatBaseComponent component) {
        this(component, (byte) 1);
    }

    /** The type is a byte before 1.12, a ChatMessageType after; both print as the number. */
    public PacketPlayOutChat(IChatBaseComponent component, Object type) {
        super("chat " + (type instanceof ChatMessageType ? ((ChatMessageType) type).ordinal() : type) + " " + component);
    }
}
