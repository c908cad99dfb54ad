/* Stand-in for the Bukkit API. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin not enabled");
        }
        listeners.add(listener);
    }

    /** Calls each @EventHandler method, unless it ignores the event as cancelled. */
    public void callEvent(AsyncPlayerChatEvent event) throws Exception {
        // Handlers run in getMethods order here; Bukkit runs them by EventPriority.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                EventHandler handler = method.getAnnotation(EventHandler.class);
                if (handler != null && !(handler.ignoreCancelled() && event.isCancelled())) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (plugin.isEnabled()) {
            plugin.setEnabled(false);
        }
    }
}
