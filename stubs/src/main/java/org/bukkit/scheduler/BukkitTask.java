// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.scheduler;

public interface BukkitTask {}
