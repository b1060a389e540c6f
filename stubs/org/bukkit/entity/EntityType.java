// Paper 1.16.5 API stand-in: the kinds of entity the plug-in meets.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, DROPPED_ITEM
}
