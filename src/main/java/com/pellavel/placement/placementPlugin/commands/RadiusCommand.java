/*
 * Handles /pradius by checking the farmplace.radius permission, then storing a per-player radius
 * in ContextService after checking it against the configured maximum.
 */
package com.pellavel.placement.placementPlugin.commands;

import com.pellavel.placement.placementPlugin.PlacementPlugin;
import com.pellavel.placement.placementPlugin.config.ConfigManager;
import com.pellavel.placement.placementPlugin.service.ContextService;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RadiusCommand implements CommandExecutor {
    private final ContextService ctx;
    private final ConfigManager cfg;
    public RadiusCommand(ContextService ctx, ConfigManager cfg) {
        this.ctx = ctx; this.cfg = cfg;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player p)) return true;
        // permission check
        if (!p.hasPermission("farmplace.radius")) {
            p.sendMessage(PlacementPlugin.getInstance().getPrefix() + "§cYou do not have permission to do that.");
            return true;
        }
        if (args.length != 1) {
            p.sendMessage(PlacementPlugin.getInstance().getPrefix() + "§eUse: /pradius <1–" + cfg.getMaxRadius() + ">");
            // Returning false makes Bukkit also send the usage text from plugin.yml after the
            // message above.
            return false;
        }
        try {
            int r = Integer.parseInt(args[0]);
            // An out-of-range value is thrown as a NumberFormatException so it shares the error
            // message with text that does not parse; with max-radius 20, "0", "21" and "abc" all
            // end there, while "5" is stored.
            if (r < 1 || r > cfg.getMaxRadius()) throw new NumberFormatException();
            ctx.setRadius(p.getUniqueId(), r);
            // Shown as a subtitle with 5, 40 and 5 ticks of fade-in, stay and fade-out.
            p.sendTitle("", "§eRadius: §a" + r, 5, 40, 5);
        } catch (NumberFormatException ex) {
            p.sendMessage(PlacementPlugin.getInstance().getPrefix() + "§cInvalid number (1–" + cfg.getMaxRadius() + ").");
        }
        return true;
    }
}
