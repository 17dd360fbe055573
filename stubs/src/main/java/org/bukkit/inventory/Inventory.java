// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    ItemStack[] getContents();

    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
