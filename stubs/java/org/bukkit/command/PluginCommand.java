/* Stand-in for the Bukkit API. */
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false the sender gets the usage line, as plugin.yml gives none. */
    public void execute(CommandSender sender, String label, String[] args) {
        // A null executor only sends the usage line here. Bukkit's PluginCommand falls back to the
        // owning plugin's onCommand instead.
        if (executor == null || !executor.onCommand(sender, this, label, args)) {
            sender.sendMessage("/" + getName());
        }
    }
}
