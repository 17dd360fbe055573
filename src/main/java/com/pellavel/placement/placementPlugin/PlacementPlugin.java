/*
 * Plugin entry point that loads config.yml, builds one shared ConfigManager, ContextService,
 * GuiManager and BlockBatcher, and hands them to the command executors and event listeners it
 * registers. The same ContextService instance goes to every command and listener, so per-player
 * state set by one, such as the radius from /pradius, is what the others read. The static instance
 * lets other classes reach the prefix through getInstance.
 */
package com.pellavel.placement.placementPlugin;

import com.pellavel.placement.placementPlugin.commands.ClearCommand;
import com.pellavel.placement.placementPlugin.commands.FarmPlaceCommand;
import com.pellavel.placement.placementPlugin.commands.RadiusCommand;
import com.pellavel.placement.placementPlugin.commands.RedoCommand;
import com.pellavel.placement.placementPlugin.commands.UndoCommand;
import com.pellavel.placement.placementPlugin.config.ConfigManager;
import com.pellavel.placement.placementPlugin.gui.GuiManager;
import com.pellavel.placement.placementPlugin.listener.GuiListener;
import com.pellavel.placement.placementPlugin.listener.PlaceListener;
import com.pellavel.placement.placementPlugin.listener.QuitListener;
import com.pellavel.placement.placementPlugin.service.ContextService;
import com.pellavel.placement.placementPlugin.utils.BlockBatcher;

import org.bukkit.plugin.java.JavaPlugin;

public class PlacementPlugin extends JavaPlugin {
    private static PlacementPlugin instance;
    private ConfigManager config;
    private ContextService context;
    private GuiManager gui;
    private BlockBatcher batcher;

    private final String prefix = "§7[§ePlacement§7]§8 » §7";

    @Override
    public void onEnable() {
        saveDefaultConfig();
        reloadConfig();
        // Set before any executor is built, because ClearCommand reads getInstance().getPrefix()
        // in a field initializer, which would throw a NullPointerException if instance were still
        // null.
        instance = this;
        // initializing the plugin
        this.config = new ConfigManager(this);
        this.context = new ContextService(config);
        this.gui = new GuiManager(config);
        this.batcher = new BlockBatcher();

        // commands
        getCommand("farmplace").setExecutor(new FarmPlaceCommand(gui));
        getCommand("pc").setExecutor(new ClearCommand(context));
        getCommand("pradius").setExecutor(new RadiusCommand(context, config));
        getCommand("plundo").setExecutor(new UndoCommand(context));
        getCommand("plredo").setExecutor(new RedoCommand(context));

        // listener
        getServer().getPluginManager().registerEvents(new GuiListener(context, config), this);
        getServer().getPluginManager().registerEvents(new PlaceListener(context, config, batcher), this);
        getServer().getPluginManager().registerEvents(new QuitListener(context), this);
    }

    @Override
    public void onDisable() {
    }

    public static PlacementPlugin getInstance() {
        return instance;
    }

    public String getPrefix() {
        return prefix;
    }
}
