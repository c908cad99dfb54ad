/*
 * Implements VersionHandler for the v1_12_R1 server internals by building JSON text, passing it to
 * the chat serializer and sending raw packets on the player's connection. Action bars use a chat
 * packet of type GAME_INFO. The title methods send a TIMES packet first, then TITLE and/or
 * SUBTITLE packets for texts that are not null. The message methods pair a plain text part with
 * one extra component that carries a hover tooltip, a click command, or both.
 */
package TelegramChat.Support.v1_12;

import TelegramChat.Support.VersionHandler;

import net.minecraft.server.v1_12_R1.ChatMessageType;
import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutChat;
import net.minecraft.server.v1_12_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_12_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class v1_12_R1 implements VersionHandler {

    @Override
    public void sendActionBar(Player p, String text) {
        // Casting to CraftPlayer reaches the underlying server player and its packet connection.
        PlayerConnection connection = ((CraftPlayer)p).getHandle().playerConnection;
        // The text is wrapped in a JSON object, so Hi becomes {"text": "Hi"}.
        IChatBaseComponent component = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + text + "\"}");
        // GAME_INFO shows the message above the hotbar rather than in the chat log.
        PacketPlayOutChat packet = new PacketPlayOutChat(component, ChatMessageType.GAME_INFO);
        connection.sendPacket(packet);
    }

    @Override
    public void sendTitle(Player p, String title, Integer fadeIn, Integer stay, Integer fadeOut) {

        PlayerConnection connection = ((CraftPlayer)p).getHandle().playerConnection;
        // The TIMES packet carries fadeIn, stay and fadeOut in ticks and is sent even when title
        // is null, so the timings still change.
        PacketPlayOutTitle time = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
        connection.sendPacket(time);
        // A null title skips the TITLE packet, but an empty string is still sent.
        if (title != null) {
            IChatBaseComponent paramTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + title + "\"}");
            PacketPlayOutTitle packetTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, paramTitle);
            connection.sendPacket(packetTitle);
        }

    }

    @Override
    public void sendSubtitle(Player p, String subtitle, Integer fadeIn, Integer stay, Integer fadeOut) {

        PlayerConnection connection = ((CraftPlayer)p).getHandle().playerConnection;
        PacketPlayOutTitle time = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
        connection.sendPacket(time);

        if (subtitle != null) {
            IChatBaseComponent paramSubTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subtitle + "\"}");
            PacketPlayOutTitle packetSubTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, paramSubTitle);
            connection.sendPacket(packetSubTitle);
        }

    }

    @Override
    public void sendTitleAndSubtitle(Player p, String title, String subtitle, Integer fadeIn, Integer stay, Integer fadeOut) {

        PlayerConnection connection = ((CraftPlayer)p).getHandle().playerConnection;
        PacketPlayOutTitle time = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
        connection.sendPacket(time);

        // Title and subtitle are checked separately, so either may be null and only the parts that
        // are not null follow the timings.
        if (title != null) {
            IChatBaseComponent paramTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + title + "\"}");
            PacketPlayOutTitle packetTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, paramTitle);
            connection.sendPacket(packetTitle);
        }

        if (subtitle != null) {
            IChatBaseComponent paramSubTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subtitle + "\"}");
            PacketPlayOutTitle packetSubTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, paramSubTitle);
            connection.sendPacket(packetSubTitle);
        }

    }

    @Override
    public void sendClickableHoverableMessage(Player p, String textpart, String clickabletext, String hovertext, String runcommand) {
        // textpart is the plain lead-in, and the extra entry holds clickabletext with a show_text
        // hover of hovertext and a run_command click; a slash is prepended, so runcommand spawn
        // becomes "/spawn".
        IChatBaseComponent chat = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + textpart + "\",\"extra\":"
                + "[{\"text\":\"" + clickabletext +
                "\",\"hoverEvent\":{\"action\":\"show_text\", " +
                "\"value\":\"" + hovertext +
                "\"},\"clickEvent\":{\"action\":\"run_command\",\"value\":" +
                "\"/" + runcommand + "\"}}]}");

        // Built without a ChatMessageType, unlike the action bar packet.
        PacketPlayOutChat packet = new PacketPlayOutChat(chat);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
    }

    @Override
    public void sendHoverableMessage(Player p, String textpart, String hoverabletext, String hovertext) {
        // Same layout as above but without a clickEvent, so only hovering has an effect.
        IChatBaseComponent chat = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + textpart + "\",\"extra\":"
                + "[{\"text\":\"" + hoverabletext +
                "\",\"hoverEvent\":{\"action\":\"show_text\", " +
                "\"value\":\"" + hovertext + "\"}}]}");

        PacketPlayOutChat packet = new PacketPlayOutChat(chat);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
    }

    @Override
    public void sendClickableMessage(Player p, String textpart, String clickabletext, String runcommand) {
        // Same layout but without a hoverEvent; runcommand again gets a leading slash, so pass it
        // without one.
        IChatBaseComponent chat = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + textpart + "\",\"extra\":"
                + "[{\"text\":\"" + clickabletext +
                "\",\"clickEvent\":{\"action\":\"run_command\",\"value\":" +
                "\"/" + runcommand + "\"}}]}");

        PacketPlayOutChat packet = new PacketPlayOutChat(chat);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
    }

}
