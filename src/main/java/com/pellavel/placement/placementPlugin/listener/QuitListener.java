/*
 * Removes a player's stored item, radius and undo/redo history through ContextService when they
 * leave the server.
 */
package com.pellavel.placement.placementPlugin.listener;

import com.pellavel.placement.placementPlugin.service.ContextService;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Kleiner Hilfslistener, welcher aktive Daten bei Verlassen des Servers entfernt
 */
public class QuitListener implements Listener {
    private final ContextService ctx;

    public QuitListener(ContextService context) {
        this.ctx = context;
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // After rejoining, the player starts with no item, the default radius and no history.
        ctx.clearAll(e.getPlayer().getUniqueId());
    }
}
