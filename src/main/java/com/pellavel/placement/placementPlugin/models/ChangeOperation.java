/*
 * Holds the undo data for one placement: the previous state of each changed block and the material
 * placed over them.
 */
package com.pellavel.placement.placementPlugin.models;

import java.util.List;

import org.bukkit.Material;

/**
 * Enthält alle Änderungen für einen einzelnen Platziervorgang.
 */
public class ChangeOperation {
    private final List<BlockChange> changes;
    private final Material newMaterial; // Welches Material wurde gesetzt

    public ChangeOperation(List<BlockChange> changes, Material newMaterial) {
        // The list is stored as given, not copied.
        this.changes = changes;
        this.newMaterial = newMaterial;
    }

    public List<BlockChange> getChanges() {
        return changes;
    }
    public Material getNewMaterial() {
        return newMaterial;
    }
}
