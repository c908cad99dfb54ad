/* Stand-in for the Bukkit API. */
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    private static Object server;
    private static final PluginManager pluginManager = new PluginManager();

    public static Object getServer() {
        return server;
    }

    /**
     * Replaces any earlier server, where Bukkit throws.
     */
    public static void setServer(Object server) {
        Bukkit.server = server;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }
}
