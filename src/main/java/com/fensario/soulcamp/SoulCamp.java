/*
 * Plugin entry point: on enable it stores the running instance in a static field, prepares the
 * language files and the SQLite store, wires the soulcamp command, hooks Vault and PlaceholderAPI,
 * restores saved campfires and registers the listeners. On disable it saves and stops every
 * tracked campfire before closing the database.
 */
package com.fensario.soulcamp;

import com.fensario.soulcamp.api.event.CampFireEvent;
import com.fensario.soulcamp.files.configs.Language;
import com.fensario.soulcamp.files.database.SqlLite;
import com.fensario.soulcamp.files.managers.FileManager;
import com.fensario.soulcamp.hook.PlaceholderApiCompatibility;
import com.fensario.soulcamp.hook.VaultCompatibility;
import com.fensario.soulcamp.resourse.commands.CampCommands;
import com.fensario.soulcamp.resourse.commands.CommandHendler;
import com.fensario.soulcamp.resourse.listener.CampFireListener;

import java.sql.SQLException;

import org.bukkit.plugin.java.JavaPlugin;

public final class SoulCamp extends JavaPlugin {

    private static SoulCamp pluginInstance;
    private final FileManager fileManager = FileManager.getInstance();
    private final SqlLite sqlLite = SqlLite.getInstance();

    public static SoulCamp getPluginInstance() {
        return pluginInstance;
    }

    private static void setPluginInstance(SoulCamp pluginInstance) {
        SoulCamp.pluginInstance = pluginInstance;
    }

    @Override
    public void onEnable() {
        // Set first, because code that runs later, such as the campfire timers, schedules its
        // tasks through getPluginInstance.
        setPluginInstance(this);
        String languages = "/Languages";
        fileManager
                .logInfo(true)
                .registerCustomFilesFolder(languages)
                .registerDefaultGenerateFiles("Ru_ru.yml", languages, languages)
                .registerDefaultGenerateFiles("En_en.yml", languages, languages)
                .setup(getPluginInstance());
        // The database is opened here, before loadCampfires reads saved campfires from it.
        sqlLite.onLoad();
        getCommand("soulcamp").setExecutor(new CampCommands());
        getCommand("soulcamp").setTabCompleter(new CommandHendler());
        Language.addMissingMessages();
        VaultCompatibility.vaultSetup();
        PlaceholderApiCompatibility.PlaceholderSetup();
        CampFireEvent.loadCampfires();
        getServer().getPluginManager().registerEvents(new CampFireListener(this), this);
        getServer().getPluginManager().registerEvents(new CampFireEvent.PlayerCampfireBreak(), this);
    }

    @Override
    public void onDisable() {
        // Saving comes before cancelling, since cancelling removes each campfire from the map that
        // updateCampfires walks; both run before the database closes.
        CampFireEvent.updateCampfires();
        CampFireEvent.removeAllCampfires();
        try {
            sqlLite.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }
}
