package com.pellavel.placement.placementPlugin.utils;

import com.pellavel.placement.placementPlugin.PlacementPlugin;
import com.pellavel.placement.placementPlugin.models.BlockChange;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Batchverarbeitung für Bloksätzen, damit diese im Minecraft-Threat gesetzt werden können
 */
public class BlockBatcher {
    /**
     * Verändert Blöcke in der Welt in einem Batch auf dem Hauptthread.
     * @param blocks zu verändernde Liste von Blöcken
     * @param mat Ziel-Material
     */
    public void applyBatch(List<Block> blocks, Material mat) {
        // runTask runs the body later on the main thread. Blocks therefore change after applyBatch
        // has returned, and after the undo entry is pushed.
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Block b : blocks) {
                    // Passing false skips physics updates for neighbouring blocks.
                    b.setType(mat, false);
                }
            }
        }.runTask(PlacementPlugin.getInstance());
    }

    /**
     * Führt eine Änderungsoperation basierend auf gespeicherten Blockänderungen aus.
     */
    public static void applyChangeBatch(List<BlockChange> changes) {
        new BukkitRunnable() {
            @Override
            public void run() {
                for (BlockChange change : changes) {
                    // The world is looked up by its stored name when the task runs, not when it is
                    // scheduled.
                    Block b = Bukkit.getWorld(change.getWorld())
                            .getBlockAt(change.getX(), change.getY(), change.getZ());
                    b.setType(change.getMaterial(), false);
                }
            }
        }.runTask(PlacementPlugin.getInstance());
    }
}
