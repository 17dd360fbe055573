// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.block;

public enum BlockFace { NORTH, EAST, SOUTH, WEST, UP, DOWN }
