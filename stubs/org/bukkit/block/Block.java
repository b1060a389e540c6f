// Paper 1.16.5 API stand-in: one block of a world, its type and whether it is lit.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.block.data.Lightable;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private boolean lit;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public Material getType() { return type; }
    public boolean isEmpty() { return type == Material.AIR; }
    public Lightable getBlockData() { return new Lightable(lit); }
    public void setBlockData(Lightable data) { lit = data.isLit(); }

    /** A campfire is placed lit, as in the game. */
    public void setType(Material type) {
        this.type = type;
        lit = type == Material.CAMPFIRE || type == Material.SOUL_CAMPFIRE;
    }
}
