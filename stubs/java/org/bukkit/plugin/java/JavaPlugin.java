/* Stand-in for the Bukkit API. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private final File configFile = new File("plugins/" + description.get("name") + "/config.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;
    private boolean enabled;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Reads only the file on disk; Bukkit also takes defaults from the plug-in jar's config.yml.
     */
    public void reloadConfig() {
        try {
            config = new FileConfiguration(configFile.exists() ? new Yaml().load(new String(Files.readAllBytes(configFile.toPath()), "UTF-8")) : null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Throws UncheckedIOException on a failed write, where Bukkit logs the error and carries on.
     */
    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            Files.write(configFile.toPath(), new Yaml().dump(getConfig().saved()).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Logger getLogger() {
        return Logger.getLogger((String) description.get("name"));
    }

    public PluginCommand getCommand(String name) {
        if (((Map<?, ?>) description.get("commands")).containsKey(name)) {
            commands.putIfAbsent(name, new PluginCommand(name));
        }
        return commands.get(name);
    }
}
