// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
    public abstract String getTitle();

    public abstract Inventory getTopInventory();

    public abstract HumanEntity getPlayer();
}
