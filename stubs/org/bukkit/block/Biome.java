// Paper 1.16.5 API stand-in: the biomes that the plug-in names.
package org.bukkit.block;

public enum Biome {
    PLAINS, SNOWY_TUNDRA, ICE_SPIKES, FROZEN_OCEAN, FROZEN_RIVER, SNOWY_TAIGA, SNOWY_BEACH, SNOWY_MOUNTAINS,
    SNOWY_TAIGA_HILLS, SNOWY_TAIGA_MOUNTAINS, DESERT, DESERT_HILLS
}
