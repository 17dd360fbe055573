// Stand-in for a Minecraft server: loads one plug-in by its plugin.yml, runs its commands, events and
// tasks, with one flat world and one player. main() reads that player's actions from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    public final FlatWorld world = new FlatWorld();
    public final StandInPlayer player = new StandInPlayer();
    public JavaPlugin plugin;
    private final File root;
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();

    /** The plug-in's data folder will be root/plugins/NAME. */
    public StandInServer(File root) {
        this.root = root;
        Bukkit.setServer(this);
    }

    /** Loads the plug-in whose plugin.yml the class loader holds, as a server does, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, PluginCommand> commands = new HashMap<>();
        ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((name, entry) ->
                commands.put(name, (PluginCommand) new PluginCommand().setUsage(entry == null ? "" : (String) entry.get("usage"))));
        String name = (String) description.get("name");
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + name), name, commands);
        // Bukkit calls onLoad before onEnable, but this stub never calls onLoad.
        plugin.onEnable();
        return plugin;
    }

    @Override
    public PluginManager getPluginManager() { return this; }

    @Override
    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

    /**
     * The owner is ignored here, whereas in Bukkit the inventory's getHolder returns it.
     */
    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) { return new StandInInventory(size, title); }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        // Only public methods are found here, and the EventHandler priority and ignoreCancelled
        // settings are ignored, so handlers run in the order they were registered. Bukkit also
        // registers non-public handlers and orders them by priority.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) handlers.add(Map.entry(listener, method));
        }
    }

    /** Runs each handler whose parameter takes the event. */
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (!handler.getValue().getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.getValue().invoke(handler.getKey(), event);
            } catch (InvocationTargetException e) {
                // A failing handler ends the whole event here, whereas Bukkit's plugin manager
                // logs the exception and goes on to the remaining handlers.
                throw new IllegalStateException("Handler failed: " + handler.getValue(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void schedule(Runnable task) { tasks.add(task); }

    /** Runs the tasks queued before this tick; those they queue wait for the next. */
    public void tick() {
        List<Runnable> now = new ArrayList<>(tasks);
        tasks.clear();
        now.forEach(Runnable::run);
    }

    /** Carries out one line of the player's actions (see the README), then runs a tick. */
    public void perform(String line) {
        String[] words = line.trim().split("\\s+");
        ItemStack held = player.getInventory().getItem(0);
        switch (words[0]) {
            case "" -> { }
            case "left" -> callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, held, null, null, EquipmentSlot.HAND));
            case "right" -> callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, held, block(words), BlockFace.UP, EquipmentSlot.HAND));
            case "click" -> {
                if (player.view == null) System.out.println("No inventory is open.");
                else callEvent(new InventoryClickEvent(player.view, Integer.parseInt(words[1])));
            }
            case "block" -> System.out.println(block(words).getType());
            case "hand" -> System.out.println(StandInInventory.describe(held));
            case "op", "deop" -> player.op = words[0].equals("op");
            case "quit" -> {
                callEvent(new PlayerQuitEvent(player, "left the game"));
                plugin.onDisable();
            }
            default -> {
                String label = words[0].substring(1);
                PluginCommand command = words[0].startsWith("/") ? plugin.getCommand(label) : null;
                if (command == null) System.out.println("Unknown: " + line);
                else command.execute(player, label, Arrays.copyOfRange(words, 1, words.length));
            }
        }
        tick();
    }

    private Block block(String[] words) {
        return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    /** java -jar THIS.jar PLUGIN.jar: the data folder goes under ./plugins; one action a line until quit. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) server.perform(line);
        server.perform("quit");
    }
}
