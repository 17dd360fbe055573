// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
    private static Server server;

    private Bukkit() {}

    public static Server getServer() { return server; }

    /**
     * Bukkit refuses a second setServer; this stub simply replaces it.
     */
    public static void setServer(Server server) { Bukkit.server = server; }

    public static World getWorld(String name) { return server.getWorld(name); }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return server.createInventory(owner, size, title);
    }
}
