// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private final Material type;
    /**
     * Only a display name is kept; Bukkit's item also has an amount, lore and other meta.
     */
    private String displayName = "";

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }

    /** A copy of the meta, or null for air, which has none. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) return null;
        Meta meta = new Meta();
        meta.displayName = displayName;
        return meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        displayName = itemMeta == null ? "" : itemMeta.getDisplayName();
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type);
        copy.displayName = displayName;
        return copy;
    }

    private static class Meta implements ItemMeta {
        private String displayName;

        @Override
        public String getDisplayName() { return displayName; }

        @Override
        public void setDisplayName(String name) { displayName = name == null ? "" : name; }
    }
}
