/*
 * Only logs whether a plug-in named Vault is loaded; the result is not kept for later checks.
 */
package com.fensario.soulcamp.hook;

import com.fensario.soulcamp.utils.ServerLog;

import java.util.logging.Level;

import org.bukkit.Bukkit;

public class VaultCompatibility {

    public static void vaultSetup() {
        boolean found = Bukkit.getPluginManager().getPlugin("Vault") != null;
        ServerLog.log(Level.INFO, found ? "Vault found" : "Vault not found");
    }
}
