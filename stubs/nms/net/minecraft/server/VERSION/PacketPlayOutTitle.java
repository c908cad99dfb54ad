/* Stand-in for the VERSION server internals, from stubs/nms. */
package net.minecraft.server.VERSION;

public class PacketPlayOutTitle extends net.minecraft.server.StandIn {

    public PacketPlayOutTitle(Object action, IChatBaseComponent component) {
        this(action, component, -1, -1, -1);
    }

    /** As on the wire, the times go only with TIMES. */
    public PacketPlayOutTitle(Object action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
        super("title " + action + " " + (action.toString().equals("TIMES") ? fadeIn + " " + stay + " " + fadeOut : component));
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }
}
