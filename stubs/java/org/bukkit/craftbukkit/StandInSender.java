/* Stand-in for CraftBukkit's command senders: the console, and the players of each version. */
package org.bukkit.craftbukkit;

public class StandInSender implements org.bukkit.command.CommandSender {

    private final String name;
    public boolean op;

    public StandInSender(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Prints what the sender receives, without colour codes. */
    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message.replaceAll("§.", ""));
    }

    /** Only an op holds a permission that plugin.yml leaves undeclared. */
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }
}
