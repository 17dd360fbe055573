// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final InventoryView view;
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int rawSlot) {
        this.view = view; this.rawSlot = rawSlot;
    }

    public InventoryView getView() { return view; }

    public HumanEntity getWhoClicked() { return view.getPlayer(); }

    public int getRawSlot() { return rawSlot; }

    /** Raw slots number the top inventory first, then the clicking player's own. */
    public ItemStack getCurrentItem() {
        Inventory top = view.getTopInventory();
        if (rawSlot < 0) return null;
        // Bottom raw slots map straight to player slot numbers; on a server the hotbar comes after
        // the main grid.
        return rawSlot < top.getSize() ? top.getItem(rawSlot) : view.getPlayer().getInventory().getItem(rawSlot - top.getSize());
    }

    @Override
    public boolean isCancelled() { return cancelled; }

    @Override
    public void setCancelled(boolean cancel) { this.cancelled = cancel; }
}
