// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender {
    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);
}
