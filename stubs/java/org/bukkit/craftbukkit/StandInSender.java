/* Stand-in for CraftBukkit's console and players. */
package org.bukkit.craftbukkit;

public class StandInSender implements org.bukkit.command.CommandSender {

    private final String name;
    public boolean op, muted;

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

    /**
     * Here op alone decides every permission. In Bukkit, a permission whose default is true is
     * held by non-ops as well.
     */
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }
}
