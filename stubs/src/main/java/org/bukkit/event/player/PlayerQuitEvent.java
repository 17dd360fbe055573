// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event {
    private final Player player;

    /**
     * quitMessage is dropped, unlike Bukkit.
     */
    public PlayerQuitEvent(Player who, String quitMessage) { this.player = who; }

    public Player getPlayer() { return player; }
}
