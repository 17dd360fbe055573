/*
 * Turns a click in the farm menu into a pick. A view counts as the menu only when its title equals
 * the configured GUI title, and every click there is cancelled. A non-empty item from the top
 * inventory is stored in ContextService as the clicker's placeler item. A player holding no rod
 * named Placeler then gets one blaze rod, the menu closes, and a chat message names the pick.
 */
package com.pellavel.placement.placementPlugin.listener;

import com.pellavel.placement.placementPlugin.PlacementPlugin;
import com.pellavel.placement.placementPlugin.config.ConfigManager;
import com.pellavel.placement.placementPlugin.service.ContextService;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Listener für die Farm-GUI: ein Klick auf ein Item wählt es für den Placeler aus
 */
public class GuiListener implements Listener {
    private final ContextService ctx;
    private final ConfigManager cfg;

    public GuiListener(ContextService context, ConfigManager conf) {
        this.ctx = context; this.cfg = conf;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // The menu is known only by its title, so any view with the same title gets the same
        // handling, and all other views pass untouched.
        if (!e.getView().getTitle().equals(cfg.getGuiTitle())) return;
        // Nichts aus der GUI herausnehmen
        e.setCancelled(true);
        // The cancel comes before this check, so even a click by a non-player cannot move items.
        if (!(e.getWhoClicked() instanceof Player p)) return;
        // Nur die eigenen Slots der GUI zählen
        if (e.getRawSlot() < 0 || e.getRawSlot() >= e.getView().getTopInventory().getSize()) return;
        ItemStack icon = e.getCurrentItem();
        // Empty slots give null or air, and both leave the pick unchanged.
        if (icon == null || icon.getType() == Material.AIR) return;
        // The pick is stored before the rod check, so picking again while holding a rod only
        // changes what that rod places.
        ctx.setPlaceler(p.getUniqueId(), icon);
        // Placeler-Stab geben, falls der Spieler noch keinen hat
        if (Arrays.stream(p.getInventory().getContents()).noneMatch(GuiListener::isPlaceler)) {
            // Reached only when no blaze rod whose name contains Placeler is in the inventory; a
            // plain unnamed blaze rod does not count, so its holder still gets a named one.
            ItemStack rod = new ItemStack(Material.BLAZE_ROD);
            ItemMeta meta = rod.getItemMeta();
            meta.setDisplayName("§6Placeler");
            rod.setItemMeta(meta);
            p.getInventory().addItem(rod);
        }
        p.closeInventory();
        p.sendMessage(PlacementPlugin.getInstance().getPrefix() + "§aSelected: " + icon.getItemMeta().getDisplayName());
    }

    private static boolean isPlaceler(ItemStack item) {
        // getContents returns empty slots as null, hence the null test; the name test uses
        // contains, so colour codes before Placeler, as in §6Placeler, still match.
        return item != null && item.getType() == Material.BLAZE_ROD && item.getItemMeta().getDisplayName().contains("Placeler");
    }
}
