// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit;

/**
 * Only these constants; Bukkit has many more.
 */
public enum Material {
    AIR, GRASS_BLOCK, WATER, LAVA, WATER_BUCKET, LAVA_BUCKET, BLAZE_ROD,
    FARMLAND, DIRT, HAY_BLOCK, PUMPKIN, MELON
}
