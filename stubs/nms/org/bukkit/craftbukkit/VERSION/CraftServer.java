/* Stand-in for the VERSION server internals, from stubs/nms. */
package org.bukkit.craftbukkit.VERSION;

/**
 * Empty; the real class implements Server.
 */
public class CraftServer {
}
