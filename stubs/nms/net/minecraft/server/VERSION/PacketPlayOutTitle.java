/* Stand-in for the VERSION server internals, from stubs/nms. */
package net.minecraft.server.VERSION;

public class PacketPlayOutTitle extends net.minecraft.server.StandIn {

    public PacketPlayOutTitle(Object action, IChatBaseComponent component) {
        super("title " + action + " " + component);
    }

    public PacketPlayOutTitle(Object action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
        super("title " + action + " " + component + " " + fadeIn + " " + stay + " " + fadeOut);
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }
}
