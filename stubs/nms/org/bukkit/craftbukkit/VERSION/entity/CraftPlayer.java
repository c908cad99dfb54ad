/* Stand-in for the VERSION server internals, from stubs/nms. */
package org.bukkit.craftbukkit.VERSION.entity;

import net.minecraft.server.VERSION.EntityPlayer;

public class CraftPlayer extends org.bukkit.craftbukkit.StandInSender implements org.bukkit.entity.Player {

    /**
     * Each instance builds its own EntityPlayer, unlike CraftBukkit, whose CraftPlayer wraps the
     * entity passed in.
     */
    private final EntityPlayer handle = new EntityPlayer();

    public CraftPlayer(String name) {
        super(name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
