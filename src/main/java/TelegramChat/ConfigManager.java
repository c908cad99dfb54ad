/*
 * Re-adds the BotAuth and ChatIds defaults, saves the file only when reload is false, and then
 * re-reads the config from disk.
 */
package TelegramChat;

import java.util.Arrays;

public class ConfigManager {

    public void reload(boolean reload){
        Main.getInstance().getConfig().options().copyDefaults(true);
        Main.getInstance().getConfig().addDefault("BotAuth", "");
        Main.getInstance().getConfig().addDefault("ChatIds", Arrays.asList(""));

        if(!reload) {
            Main.getInstance().saveConfig();
        }

        Main.getInstance().reloadConfig();
    }
}
