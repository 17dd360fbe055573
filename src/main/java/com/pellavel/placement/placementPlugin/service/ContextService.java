/*
 * Keeps per-player placement state in memory, keyed by UUID: the chosen item, the radius, and undo
 * and redo stacks of ChangeOperations. A placement pushes onto the undo stack and empties the redo
 * stack. clearPlaceler drops all four entries together.
 */
package com.pellavel.placement.placementPlugin.service;

import com.pellavel.placement.placementPlugin.config.ConfigManager;
import com.pellavel.placement.placementPlugin.models.ChangeOperation;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.inventory.ItemStack;

/**
 * Service für alle Daten, die, über ein komplettes Platzier-Event, nötig sind
 */
public class ContextService {
    private final Map<UUID, ItemStack> placelerMap = new HashMap<>();
    private final Map<UUID, Integer> radiusMap = new HashMap<>();
    private final ConfigManager cfg;

    private final Map<UUID, Deque<ChangeOperation>> undoStacks = new HashMap<>();
    private final Map<UUID, Deque<ChangeOperation>> redoStacks = new HashMap<>();

    public ContextService(ConfigManager configManager) {
        this.cfg = configManager;
    }

    public void setPlaceler(UUID player, ItemStack item) {
        // The clone keeps later changes to the player's held stack from altering the stored copy.
        // putIfAbsent keeps any radius that is already set.
        placelerMap.put(player, item.clone());
        // Default-Radius setzen
        radiusMap.putIfAbsent(player, cfg.getDefaultRadius());
    }

    public ItemStack getPlaceler(UUID player) {
        return placelerMap.get(player);
    }

    public void clearPlaceler(UUID player) {
        placelerMap.remove(player);
        radiusMap.remove(player);
        // History goes with the item, so clearing it also discards everything the player could
        // revert.
        undoStacks.remove(player);
        redoStacks.remove(player);
    }

    public void clearAll(UUID player) { clearPlaceler(player); }

    public void setRadius(UUID player, int radius) {
        radiusMap.put(player, radius);
    }

    public int getRadius(UUID player) {
        // The config default applies when no radius is stored, e.g. after clearPlaceler.
        return radiusMap.getOrDefault(player, cfg.getDefaultRadius());
    }

    // --- Undo/Redo ---
    public void pushOperation(UUID player, ChangeOperation op) {
        // push and pop work on the head of the deque, so the newest operation is undone first.
        undoStacks.computeIfAbsent(player, k -> new ArrayDeque<>()).push(op);
        Deque<ChangeOperation> rd = redoStacks.get(player);
        // A new operation makes the old redo history invalid.
        if (rd != null) rd.clear();
    }

    public boolean hasUndo(UUID player) {
        Deque<ChangeOperation> st = undoStacks.get(player);
        return st != null && !st.isEmpty();
    }

    public ChangeOperation popUndo(UUID player) {
        Deque<ChangeOperation> st = undoStacks.get(player);
        // Returns null when there is no stack or the stack is empty.
        return (st != null && !st.isEmpty()) ? st.pop() : null;
    }

    public void pushRedo(UUID player, ChangeOperation op) {
        redoStacks.computeIfAbsent(player, k -> new ArrayDeque<>()).push(op);
    }

    public boolean hasRedo(UUID player) {
        Deque<ChangeOperation> st = redoStacks.get(player);
        return st != null && !st.isEmpty();
    }

    public ChangeOperation popRedo(UUID player) {
        Deque<ChangeOperation> st = redoStacks.get(player);
        return (st != null && !st.isEmpty()) ? st.pop() : null;
    }
}
