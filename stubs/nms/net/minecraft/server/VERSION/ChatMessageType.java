/* Stand-in for the VERSION server internals, from stubs/nms. */
package net.minecraft.server.VERSION;

public enum ChatMessageType {
    CHAT, SYSTEM, GAME_INFO
}
