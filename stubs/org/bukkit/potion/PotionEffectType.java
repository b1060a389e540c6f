// Paper 1.16.5 API stand-in: the potion effects the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
    REGENERATION
}
