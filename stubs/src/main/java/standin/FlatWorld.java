// Stand-in for a Minecraft server's world: flat, the ground block up to y 63, air above; set blocks are kept.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public class FlatWorld implements World {
    private final Map<List<Integer>, Material> blocks = new HashMap<>();

    @Override
    public String getName() { return "world"; }

    @Override
    public Block getBlockAt(int x, int y, int z) { return new FlatBlock(this, x, y, z); }

    record FlatBlock(FlatWorld world, int x, int y, int z) implements Block {
        @Override
        public Material getType() {
            return world.blocks.getOrDefault(List.of(x, y, z), y <= 63 ? Material.GRASS_BLOCK : Material.AIR);
        }

        @Override
        public void setType(Material type, boolean applyPhysics) { world.blocks.put(List.of(x, y, z), type); }

        @Override
        public World getWorld() { return world; }

        @Override
        public int getX() { return x; }

        @Override
        public int getY() { return y; }

        @Override
        public int getZ() { return z; }

        @Override
        public Location getLocation() { return new Location(world, x, y, z); }
    }
}
