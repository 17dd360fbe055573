/*
 * Holds one block change as unchangeable values: a world name, block coordinates and the material
 * to set there. Fields are set only by the constructor, and no value is checked, so a null world
 * or material passes through.
 */
package com.pellavel.placement.placementPlugin.models;

import org.bukkit.Material;

/**
 * Ein einzelner Block (Welt, Position) und das Material, das er dort bekommt.
 */
public class BlockChange {
    private final String world;
    private final int x;
    private final int y;
    private final int z;
    private final Material material;

    public BlockChange(String world, int x, int y, int z, Material material) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.material = material;
    }

    public String getWorld() {
        return world;
    }
    public int getX() {
        return x;
    }
    public int getY() {
        return y;
    }
    public int getZ() {
        return z;
    }
    public Material getMaterial() {
        return material;
    }
}
