/* Stand-in for the VERSION server internals, from stubs/nms. */
package net.minecraft.server.VERSION;

/**
 * The server's enum also has CLEAR and RESET, which this one lacks.
 */
public enum EnumTitleAction {
    TITLE, SUBTITLE, TIMES
}
