// Paper 1.16.5 API stand-in: an entity standing in a world.
package org.bukkit.entity;

import org.bukkit.Location;

public abstract class Entity {
    private final EntityType type;
    private final Location location;

    protected Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
        location.getWorld().entities.add(this);
    }

    public EntityType getType() { return type; }
    /**
     * Returns the stored location itself; Bukkit hands out a fresh copy on each call.
     */
    public Location getLocation() { return location; }
    public void remove() { location.getWorld().entities.remove(this); }
}
