/* Stand-in for the Minecraft server's start: the README gives its console lines. */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {

    private static final Map<String, StandInSender> players = new HashMap<>();

    /**
     * Reads console lines from standard input, where CraftBukkit's Main parses options and starts
     * a full server; here "Name: text" speaks as a player and "op"/"mute" lines set flags.
     */
    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = enable(args.length > 0 ? args[0] : "v1_12_R1");
        StandInSender console = new StandInSender("CONSOLE");
        console.op = true;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            int colon = line.indexOf(": ");
            StandInSender sender = colon < 0 ? console : player(line.substring(0, colon));
            String text = line.substring(colon < 0 ? 0 : colon + 2);
            if (line.startsWith("op ")) {
                player(line.substring(3)).op = true;
            } else if (line.startsWith("mute ")) {
                player(line.substring(5)).muted = true;
            } else if (sender != console && !text.startsWith("/")) {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, text);
                event.setCancelled(sender.muted);
                Bukkit.getPluginManager().callEvent(event);
            } else {
                String[] words = text.replaceFirst("^/", "").split(" ");
                PluginCommand command = plugin.getCommand(words[0]);
                // Any unregistered command prints "Unknown command.", which ServerTest waits for
                // as the end of a batch.
                if (command == null) {
                    sender.sendMessage("Unknown command.");
                } else {
                    command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                }
            }
        }
        Bukkit.getPluginManager().disablePlugin(plugin);
    }

    /** Creates the version's CraftServer, then loads and enables the plug-in that plugin.yml names. */
    public static JavaPlugin enable(String version) throws Exception {
        Bukkit.setServer(Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance());
        Map<String, Object> description = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.setEnabled(true);
        return plugin;
    }

    public static StandInSender player(String name) throws Exception {
        String type = Bukkit.getServer().getClass().getPackage().getName() + ".entity.CraftPlayer";
        if (!players.containsKey(name)) {
            players.put(name, (StandInSender) Class.forName(type).getConstructor(String.class).newInstance(name));
        }
        return players.get(name);
    }
}
