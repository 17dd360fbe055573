/*
 * Opens the farm menu that GuiManager builds for the player who ran the command. Non-player
 * senders get nothing, and returning true keeps the server from sending the usage text.
 */
package com.pellavel.placement.placementPlugin.commands;

import com.pellavel.placement.placementPlugin.gui.GuiManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FarmPlaceCommand implements CommandExecutor {
    private final GuiManager gui;
    public FarmPlaceCommand(GuiManager gui) { this.gui = gui; }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player p)) return true;
        p.openInventory(gui.createFarmGui());
        return true;
    }
}
