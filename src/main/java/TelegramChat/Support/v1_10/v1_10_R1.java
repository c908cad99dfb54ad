/*
 * Turns the JSON and title actions that LegacyVersionHandler builds into v1_10_R1 packets, writing
 * each one straight to the player's connection.
 */
package TelegramChat.Support.v1_10;

import TelegramChat.Support.LegacyVersionHandler;

import net.minecraft.server.v1_10_R1.IChatBaseComponent.ChatSerializer;
import net.minecraft.server.v1_10_R1.PacketPlayOutChat;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle.EnumTitleAction;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class v1_10_R1 extends LegacyVersionHandler {

    /**
     * Throws ClassCastException unless p is a v1_10_R1 CraftPlayer.
     */
    @Override
    protected void sendChat(Player p, String json, byte type) {
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(ChatSerializer.a(json), type));
    }

    /**
     * The action name must match an EnumTitleAction constant or valueOf throws; a TIMES call
     * passes null JSON, which skips the serializer.
     */
    @Override
    protected void sendTitlePacket(Player p, String action, String json, Integer fadeIn, Integer stay, Integer fadeOut) {
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.valueOf(action),
                json == null ? null : ChatSerializer.a(json), fadeIn, stay, fadeOut));
    }
}
