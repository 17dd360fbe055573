/*
 * Reads config.yml into typed settings: the GUI title and size, the default and maximum radius,
 * and an ordered map from materials to display names. reload can be called again at any time; it
 * rereads the file and overwrites every field, and getFarmItems returns the same map instance,
 * which is cleared and refilled in place.
 */
package com.pellavel.placement.placementPlugin.config;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigManager {
    private final Plugin plugin;
    /**
     * LinkedHashMap keeps the key order of farm-items, which GuiManager uses as slot order.
     */
    private final Map<Material, String> farmItems = new LinkedHashMap<>();
    private int guiSize;
    private int defaultRadius;
    private int maxRadius;
    private String guiTitle;

    public ConfigManager(Plugin plugin) {
        this.plugin = plugin;
        reload();
    }

    public void reload() {
        plugin.reloadConfig();
        FileConfiguration cfg = plugin.getConfig();

        // GUI
        this.guiTitle = ChatColor.translateAlternateColorCodes('&', cfg.getString("gui-title", "&6&lFarmPlace"));

        // gui-size check
        int size = cfg.getInt("gui-size", 9);
        // A chest inventory has 1 to 6 rows of 9, so only 9, 18, 27, 36, 45 or 54 pass; 20 or 63
        // fall back to 9.
        if (size < 9 || size % 9 != 0 || size > 54) {
            plugin.getLogger().warning("Invalid gui-size (" + size + "), setting to 9");
            size = 9;
        }
        this.guiSize = size;


        // radius: default und max
        int defR = cfg.getInt("default-radius", 1);
        int maxR = cfg.getInt("max-radius", 20);
        if (defR < 1) defR = 1;
        // defR is at least 1 by now, so maxR ends up at least 1 too; a default of 5 with a max of
        // 3 gives a max of 5.
        if (maxR < defR) {
            plugin.getLogger().warning("max-radius < default-radius, setze max-radius = default-radius");
            maxR = defR;
        }
        this.defaultRadius = defR;
        this.maxRadius     = maxR;

        farmItems.clear();
        ConfigurationSection itemsSection = cfg.getConfigurationSection("farm-items");
        if (itemsSection == null) {
            plugin.getLogger().warning("Section 'farm-items' missing in config.yml – no items loaded!");
        } else {
            plugin.getLogger().info("Loading farm-items:");
            for (String key : itemsSection.getKeys(false)) {
                try {
                    // Keys are trimmed and upper-cased, so ' wheat ' matches WHEAT; an unknown
                    // name makes valueOf throw, which skips only that key.
                    Material mat = Material.valueOf(key.trim().toUpperCase());
                    // With no string value, the key itself becomes the display name.
                    String raw = itemsSection.getString(key, key);
                    // color with §
                    String name = ChatColor.translateAlternateColorCodes('&', raw);
                    farmItems.put(mat, name);
                    plugin.getLogger().info("  - " + mat + " -> '" + name + "'");
                } catch (IllegalArgumentException ex) {
                    plugin.getLogger().warning("  invalid material in farm-items: '" + key + "'");
                }
            }
            if (farmItems.isEmpty()) {
                plugin.getLogger().warning("No valid items entered in 'farm-items!");
            }
        }
    }

    public Map<Material, String> getFarmItems() {return farmItems;}
    public int getGuiSize() {return guiSize;}
    public String getGuiTitle() {return guiTitle;}
    public int getDefaultRadius() {return defaultRadius;}
    public int getMaxRadius() {return maxRadius;}
}
