// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

import standin.StandInServer;

public abstract class BukkitRunnable implements Runnable {
    /** Queues run() for the server's next tick. */
    public BukkitTask runTask(Plugin plugin) {
        ((StandInServer) Bukkit.getServer()).schedule(this);
        // The plugin is ignored and the task has no members.
        return new BukkitTask() {};
    }
}
