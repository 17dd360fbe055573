// Stand-in for the Bukkit API: the members the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private Logger logger;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;

    /** Stand-in only: what a server's plug-in loader sets before onEnable. */
    public final void init(Server server, File dataFolder, String name, Map<String, PluginCommand> commands) {
        this.server = server; this.dataFolder = dataFolder; this.commands = commands;
        // A plain named logger; a server's plug-in logger also prefixes records with the plug-in
        // name.
        this.logger = Logger.getLogger(name);
    }

    public void onEnable() {}

    public void onDisable() {}

    /** Copies the jar's config.yml into the data folder unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            dataFolder.mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void reloadConfig() {
        File file = new File(dataFolder, "config.yml");
        try (InputStream in = file.exists() ? new FileInputStream(file) : InputStream.nullInputStream()) {
            // Only the data-folder file is read; Bukkit's reloadConfig also sets the jar's
            // config.yml as defaults, so here a missing key yields the caller's default.
            config = new FileConfiguration(new Yaml().<Map<?, ?>>load(in)) {};
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    @Override
    public Logger getLogger() { return logger; }

    public PluginCommand getCommand(String name) { return commands.get(name); }

    public Server getServer() { return server; }

    public File getDataFolder() { return dataFolder; }
}
