// Stand-in for a Minecraft server's inventories: a chest menu or a player's 36 slots, without stacking.
package standin;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInInventory implements PlayerInventory {
    final String title;
    private final ItemStack[] items;

    StandInInventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() { return items.length; }

    @Override
    public ItemStack getItem(int index) { return items[index]; }

    @Override
    public void setItem(int index, ItemStack item) { items[index] = item; }

    @Override
    public ItemStack[] getContents() { return items.clone(); }

    /** Puts each item into the first empty slot; returns those that found none, by argument index. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            // A null argument is stored as it is; Bukkit's addItem rejects null items.
            int free = Arrays.asList(items).indexOf(null);
            if (free < 0) left.put(i, add[i]);
            else items[free] = add[i];
        }
        return left;
    }

    static String describe(ItemStack item) {
        if (item == null) return "nothing";
        return item.getItemMeta() == null ? item.getType().name() : item.getType() + " '" + item.getItemMeta().getDisplayName() + "'";
    }

    void print() {
        System.out.println("[inventory] " + title);
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) System.out.println("  " + i + ": " + describe(items[i]));
        }
    }
}
