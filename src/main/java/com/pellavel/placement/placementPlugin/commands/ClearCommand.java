/*
 * Handles /pc: a player with farmplace.clear has their entry in the shared ContextService cleared
 * through clearPlaceler and gets a confirmation.
 */
package com.pellavel.placement.placementPlugin.commands;

import com.pellavel.placement.placementPlugin.PlacementPlugin;
import com.pellavel.placement.placementPlugin.service.ContextService;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearCommand implements CommandExecutor {
    private final ContextService ctx;
    String prefix = PlacementPlugin.getInstance().getPrefix();
    public ClearCommand(ContextService ctx) {
        this.ctx = ctx;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Senders that are not players are ignored, and returning true stops Bukkit from sending
        // the command's usage text.
        if (!(sender instanceof Player p)) return true;
        // permission check
        if (!p.hasPermission("farmplace.clear")) {
            p.sendMessage(PlacementPlugin.getInstance().getPrefix() + "§cYou do not have permission to do that.");
            return true;
        }
        // Keyed by the player's UUID, the same key the other commands use for this player's state.
        ctx.clearPlaceler(p.getUniqueId());
        p.sendMessage(PlacementPlugin.getInstance().getPrefix() + "§aPlacer Rod removed and cleared.");
        return true;
    }
}
