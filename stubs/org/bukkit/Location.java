// Paper 1.16.5 API stand-in: a point in a world.
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

/**
 * Lacks yaw and pitch, which Bukkit's Location also compares in equals and hashCode.
 */
public class Location {
    private final World world;
    final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
    public Block getBlock() { return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ()); }

    @Override
    public boolean equals(Object o) {
        return o instanceof Location && world == ((Location) o).world
                && x == ((Location) o).x && y == ((Location) o).y && z == ((Location) o).z;
    }

    @Override
    public int hashCode() { return Objects.hash(world, x, y, z); }
}
