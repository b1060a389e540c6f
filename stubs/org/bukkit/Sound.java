// Paper 1.16.5 API stand-in: the sounds that the plug-in plays.
package org.bukkit;

public enum Sound {
    BLOCK_FIRE_EXTINGUISH
}
