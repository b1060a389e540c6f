// Paper 1.16.5 API stand-in: the materials that the plug-in, its fuel.yml and the tests name.
package org.bukkit;

public enum Material {
    AIR, STONE, CAMPFIRE, SOUL_CAMPFIRE, FLINT_AND_STEEL, PAPER, ARROW, STICK, COAL, CHARCOAL, COAL_BLOCK, BLAZE_ROD,
    BOWL, LADDER, BOOK, BAMBOO, OAK_SAPLING, OAK_LOG, SPRUCE_LOG, BIRCH_LOG, JUNGLE_LOG, ACACIA_LOG, DARK_OAK_LOG,
    OAK_PLANKS, SPRUCE_PLANKS, BIRCH_PLANKS, JUNGLE_PLANKS, ACACIA_PLANKS, DARK_OAK_PLANKS;

    public boolean isAir() { return this == AIR; }
}
