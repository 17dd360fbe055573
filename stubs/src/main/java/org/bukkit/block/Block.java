// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    Material getType();

    void setType(Material type, boolean applyPhysics);

    World getWorld();

    int getX();

    int getY();

    int getZ();

    Location getLocation();
}
