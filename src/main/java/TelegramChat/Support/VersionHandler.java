/*
 * Defines a version-neutral contract for sending a player action bars, titles with fade timings,
 * and chat components with hover or click behaviour. Main picks one implementation per server
 * version and keeps it in its nms field.
 */
package TelegramChat.Support;

import org.bukkit.entity.Player;

public interface VersionHandler {

    public void sendActionBar(Player p, String text);
    public void sendTitle(Player p, String title, Integer fadeIn, Integer stay, Integer fadeOut);
    public void sendSubtitle(Player p, String subtitle, Integer fadeIn, Integer stay, Integer fadeOut);
    public void sendTitleAndSubtitle(Player p, String title, String subtitle, Integer fadeIn, Integer stay, Integer fadeOut);
    public void sendClickableHoverableMessage(Player p, String textpart, String clickabletext, String hovertext, String runcommand);
    public void sendHoverableMessage(Player p, String textpart, String hoverabletext, String hovertext);
    public void sendClickableMessage(Player p, String textpart, String clickabletext, String runcommand);

}
