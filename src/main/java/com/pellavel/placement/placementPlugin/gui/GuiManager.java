/*
 * Builds a fresh ownerless inventory for the farm menu on each createFarmGui call, sized and
 * titled from ConfigManager, with one icon per configured material named by its display name.
 */
package com.pellavel.placement.placementPlugin.gui;

import com.pellavel.placement.placementPlugin.PlacementPlugin;
import com.pellavel.placement.placementPlugin.config.ConfigManager;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiManager {
    private final ConfigManager cfg;
    public GuiManager(ConfigManager cfg) {
        this.cfg = cfg;
    }

    public Inventory createFarmGui() {
    Inventory inv = Bukkit.createInventory(null, cfg.getGuiSize(), cfg.getGuiTitle());
    int slot = 0;

    for (Map.Entry<Material, String> entry : cfg.getFarmItems().entrySet()) {
        // Slots fill from 0 in map order, so entries past the GUI size are dropped; 12 items with
        // size 9 show the first 9.
        if (slot >= cfg.getGuiSize()) break;
        Material mat = entry.getKey();
        String displayName = entry.getValue();

        ItemStack icon;
        // Water and lava are shown by their buckets rather than as the fluid materials themselves.
        if (mat == Material.WATER) {
            icon = new ItemStack(Material.WATER_BUCKET);
        } else if (mat == Material.LAVA) {
            icon = new ItemStack(Material.LAVA_BUCKET);
        } else {
            try {
                icon = new ItemStack(mat);
            } catch (IllegalArgumentException ex) {
                PlacementPlugin.getInstance().getLogger()
                        .warning("GuiManager: Skipping invalid material: " + mat);
                // slot is not advanced, so a skipped material leaves no empty gap.
                continue;
            }
        }

        ItemMeta meta = icon.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(displayName);
            icon.setItemMeta(meta);
        }

        inv.setItem(slot++, icon);
    }

    return inv;
}

}
