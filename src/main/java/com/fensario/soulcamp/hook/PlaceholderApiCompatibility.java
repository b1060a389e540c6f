/*
 * Records whether a plug-in named PlaceholderAPI is loaded; isEnabled stays false until
 * PlaceholderSetup runs, so Language skips placeholders before that.
 */
package com.fensario.soulcamp.hook;

import com.fensario.soulcamp.utils.ServerLog;

import java.util.logging.Level;

import org.bukkit.Bukkit;

public class PlaceholderApiCompatibility {

    private static boolean enabled;

    public static void PlaceholderSetup() {
        enabled = Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null;
        ServerLog.log(Level.INFO, enabled ? "PlaceholderAPI found" : "PlaceholderAPI not found");
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
