/*
 * Handles clicks with a blaze rod whose display name contains "Placeler", held in the main hand. A
 * right click on the top face of a block fills the air one layer above it with the player's stored
 * material from ContextService. The block list goes to BlockBatcher, and the prior air state is
 * recorded as an undo operation. A left click on a block or into air opens the farm GUI built from
 * the config instead.
 */
package com.pellavel.placement.placementPlugin.listener;

import com.pellavel.placement.placementPlugin.config.ConfigManager;
import com.pellavel.placement.placementPlugin.gui.GuiManager;
import com.pellavel.placement.placementPlugin.models.BlockChange;
import com.pellavel.placement.placementPlugin.models.ChangeOperation;
import com.pellavel.placement.placementPlugin.service.ContextService;
import com.pellavel.placement.placementPlugin.utils.BlockBatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

/**
 * Listener, welcher für das Platzieren und für das Öffenen der Farm-GUI verantwortlich ist
 */
public class PlaceListener implements Listener {

    private final ContextService ctx;
    private final ConfigManager cfg;
    private final BlockBatcher batcher;

    public PlaceListener(ContextService context, ConfigManager conf, BlockBatcher bat) {
        this.ctx = context; this.cfg = conf; this.batcher = bat;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        ItemStack hand = e.getItem();
        if (hand == null || hand.getType() != Material.BLAZE_ROD) return;
        if (hand.getItemMeta() == null || !hand.getItemMeta().getDisplayName().contains("Placeler")) return;
        // Bukkit fires this event once per hand, so letting only the main hand through keeps one
        // click from being handled twice.
        if (e.getHand() != EquipmentSlot.HAND) return;
        Action action = e.getAction();
        // Rechtsklick: setzen
        if (action == Action.RIGHT_CLICK_BLOCK) {
            Block clicked = e.getClickedBlock();
            if (clicked != null && e.getBlockFace() == BlockFace.UP) {
                // The rod's normal use is cancelled even if no item is stored and nothing gets
                // placed.
                e.setCancelled(true);
                UUID uid = p.getUniqueId();
                ItemStack toPlace = ctx.getPlaceler(uid);
                // No item chosen yet, so nothing is placed or recorded.
                if (toPlace == null) return;
                // Material bestimmen
                Material placeMat;
                // Buckets map to their fluid blocks. Any other item type is used as the block
                // material directly, e.g. STONE places STONE.
                switch (toPlace.getType()) {
                    case WATER_BUCKET: placeMat = Material.WATER; break;
                    case LAVA_BUCKET: placeMat = Material.LAVA; break;
                    default: placeMat = toPlace.getType();
                }
                // Basislocation
                Location base = clicked.getLocation().add(0,1,0);
                int r = ctx.getRadius(uid);
                List<Block> toSet = new ArrayList<>();
                List<BlockChange> oldState = new ArrayList<>();
                // A radius of 1 fills only the single block directly above the clicked one.
                if (r == 1) {
                    Block b = base.getBlock();
                    if (b.getType() == Material.AIR) {
                        oldState.add(new BlockChange(b.getWorld().getName(), b.getX(), b.getY(), b.getZ(), Material.AIR));
                        toSet.add(b);
                    }
                } else {
                    // Any other radius fills a (2r+1) by (2r+1) square centred above the click,
                    // e.g. r = 2 checks 25 positions. A radius of 0 checks only the centre, and a
                    // negative radius checks none, so nothing is placed.
                    for (int x = -r; x <= r; x++) {
                        for (int z = -r; z <= r; z++) {
                            // clone() is needed because Location.add changes the location in
                            // place, which would shift base on every step.
                            Block b = base.clone().add(x, 0, z).getBlock();
                            if (b.getType() == Material.AIR) {
                                // Only air positions are filled and recorded, so an undo returns
                                // exactly these blocks to AIR.
                                oldState.add(new BlockChange(b.getWorld().getName(), b.getX(), b.getY(), b.getZ(), Material.AIR));
                                toSet.add(b);
                            }
                        }
                    }
                }
                if (toSet.isEmpty()) return; // nichts frei: keine Undo-Operation
                // Blöcke setzen
                batcher.applyBatch(toSet, placeMat);
                // Undo eintragen
                ChangeOperation op = new ChangeOperation(oldState, placeMat);
                ctx.pushOperation(uid, op);
                return;
            }
        } else if (action == Action.LEFT_CLICK_BLOCK || action == Action.LEFT_CLICK_AIR) {
            e.setCancelled(true);
            p.openInventory(new GuiManager(cfg).createFarmGui());
        }
    }
}
