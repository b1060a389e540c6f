// Paper 1.16.5 API stand-in: a world of blocks and entities with one biome, and rain but never thunder.
package org.bukkit;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.block.*;
import org.bukkit.entity.Entity;

/**
 * Unlike Bukkit's World, one biome covers every column, isThundering always gives false and
 * playSound plays nothing.
 */
public class World {
    public final List<Entity> entities = new ArrayList<>();
    private final String name;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private Biome biome = Biome.PLAINS;
    private boolean storm;

    World(String name) { this.name = name; }
    public String getName() { return name; }
    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z)); }
    public Biome getBiome(int x, int z) { return biome; }
    public void setBiome(Biome biome) { this.biome = biome; }
    public boolean hasStorm() { return storm; }
    public void setStorm(boolean storm) { this.storm = storm; }
    public boolean isThundering() { return false; }
    public void playSound(Location location, Sound sound, float volume, float pitch) { }

    public List<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        return entities.stream().filter(entity -> Math.abs(entity.getLocation().x - location.x) <= x
                && Math.abs(entity.getLocation().y - location.y) <= y && Math.abs(entity.getLocation().z - location.z) <= z)
                .collect(Collectors.toList());
    }
}
