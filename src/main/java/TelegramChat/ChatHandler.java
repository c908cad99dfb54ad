/*
 * Forwards each chat message that is not cancelled to Main's current Bot, as "name: message".
 */
package TelegramChat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatHandler implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void chat(AsyncPlayerChatEvent e){

        Bot bot = Main.getInstance().getBot();
        bot.sendMessage(e.getPlayer().getName() + ": " + e.getMessage());

    }
}
