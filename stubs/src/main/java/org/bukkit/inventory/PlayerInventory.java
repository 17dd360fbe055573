// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.inventory;

/** Slot 0 is the main hand. */
public interface PlayerInventory extends Inventory {}
