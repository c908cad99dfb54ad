/*
 * Serves as the plugin entry point. It first picks a VersionHandler from the server's package name
 * and disables itself when none matches. It then seeds the config defaults, registers the chat
 * listener and the command executor, and builds the Bot from BotAuth and ChatIds. The static
 * instance gives the other classes access to the config, the Bot and the prefix, and reloadBot
 * replaces the Bot after config edits.
 */
package TelegramChat;

import TelegramChat.Support.VersionHandler;
import TelegramChat.Support.v1_10.v1_10_R1;
import TelegramChat.Support.v1_11.v1_11_R1;
import TelegramChat.Support.v1_12.v1_12_R1;
import TelegramChat.Support.v1_8.v1_8_R1;
import TelegramChat.Support.v1_8.v1_8_R2;
import TelegramChat.Support.v1_8.v1_8_R3;
import TelegramChat.Support.v1_9.v1_9_R1;
import TelegramChat.Support.v1_9.v1_9_R2;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * This is set at the start of onEnable, so getInstance returns null before that point.
     */
    private static Main instance;
    private Bot bot;
    /**
     * Stays null when the server version tag is not matched, and that triggers the disable in
     * getServerVersion.
     */
    public VersionHandler nms;
    private ConfigManager configuration;

    @Override
    public void onEnable() {

        instance = this;
        // Runs first; if the server version is unknown the plugin is disabled and onEnable stops.
        getServerVersion();
        if (!isEnabled()) {
            return;
        }

        configuration = new ConfigManager();
        // These are the same steps as ConfigManager.reload(false), done inline: add the defaults,
        // write them to the file with saveConfig, then re-read it.
        getInstance().getConfig().options().copyDefaults(true);
        getInstance().getConfig().addDefault("BotAuth", "");
        getInstance().getConfig().addDefault("ChatIds", Arrays.asList(""));
        getInstance().saveConfig();
        getInstance().reloadConfig();

        Bukkit.getPluginManager().registerEvents(new ChatHandler(), this);
        getCommand("telegramchat").setExecutor(new Commands());

        // Built last, once the config is on disk; with the default empty token, sendMessage does
        // nothing.
        bot = new Bot(getInstance().getConfig().getString("BotAuth"), getInstance().getConfig().getStringList("ChatIds"));
    }

    @Override
    public void onDisable() {

    }

    public static Main getInstance(){
        return instance;
    }

    public Bot getBot(){
        return bot;
    }

    public String getPrefix(){
        return "§7[§bTelegramChat§7] ";
    }

    public void reloadBot(){
        bot = new Bot(getInstance().getConfig().getString("BotAuth"), getInstance().getConfig().getStringList("ChatIds"));
    }

    public ConfigManager getConfiguration(){
        return configuration;
    }

    private void getServerVersion(){
        // The CraftServer class sits in a package whose last segment is the version tag, so
        // org.bukkit.craftbukkit.v1_12_R1 becomes v1_12_R1 after the cut at the last dot.
        String version = Bukkit.getServer().getClass().getPackage().getName();
        version = version.substring(version.lastIndexOf('.') + 1);
        switch (version) {
            case "v1_8_R1":
                nms = new v1_8_R1();
                this.getLogger().info("Loading support for v1_8_R1 Spigot version.");
                break;
            case "v1_8_R2":
                nms = new v1_8_R2();
                this.getLogger().info("Loading support for v1_8_R2 Spigot version.");
                break;
            case "v1_8_R3":
                nms = new v1_8_R3();
                this.getLogger().info("Loading support for v1_8_R3 Spigot version.");
                break;
            case "v1_9_R1":
                nms = new v1_9_R1();
                this.getLogger().info("Loading support for v1_9_R1 Spigot version.");
                break;
            case "v1_9_R2":
                nms = new v1_9_R2();
                this.getLogger().info("Loading support for v1_9_R2 Spigot version.");
                break;
            case "v1_10_R1":
                nms = new v1_10_R1();
                this.getLogger().info("Loading support for v1_10_R1 Spigot version.");
                break;
            case "v1_11_R1":
                nms = new v1_11_R1();
                this.getLogger().info("Loading support for v1_11_R1 Spigot version.");
                break;
            case "v1_12_R1":
                nms = new v1_12_R1();
                this.getLogger().info("Loading support for v1_12_R1 Spigot version.");
                break;
        }
        // An unknown tag leaves nms null, so the plugin disables itself and onEnable returns at
        // its isEnabled check.
        if (nms == null) {
            this.getLogger().info("Can't enable the plugin. Plugin not compatible with your version.");
            Bukkit.getPluginManager().disablePlugin(this);
        }
    }

}
