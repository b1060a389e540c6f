/*
 * Copies default files from the jar into the plug-in's data folder and loads config.yml and
 * fuel.yml as YAML. The builder calls create folders and register extra files. setup then stores
 * the plug-in, copies the registered files before both Files entries, and must precede any getFile
 * or saveFile.
 */
package com.fensario.soulcamp.files.managers;

import com.fensario.soulcamp.SoulCamp;
import com.fensario.soulcamp.utils.ServerLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

    private static final FileManager instance = new FileManager();
    // Path in the data folder of each registered file, mapped to its path in the jar.
    private final Map<String, String> defaultFiles = new LinkedHashMap<>();
    private boolean logInfo;
    private SoulCamp plugin;

    public static FileManager getInstance() {
        return instance;
    }

    public FileManager logInfo(boolean logInfo) {
        this.logInfo = logInfo;
        return this;
    }

    public FileManager registerCustomFilesFolder(String folder) {
        // Uses the static plug-in instance rather than the plugin field, so it works before setup;
        // an existing folder is left as it is.
        new File(SoulCamp.getPluginInstance().getDataFolder(), folder).mkdirs();
        return this;
    }

    public FileManager registerDefaultGenerateFiles(String name, String jarFolder, String dataFolder) {
        defaultFiles.put(dataFolder + "/" + name, jarFolder + "/" + name);
        return this;
    }

    /**
     * Copies each file from the jar that the data folder lacks, never overwriting one.
     */
    public void setup(SoulCamp plugin) {
        this.plugin = plugin;
        // Files.copy does not create folders, so a registered file in a subfolder needs
        // registerCustomFilesFolder first, or its copy fails with a printed IOException.
        plugin.getDataFolder().mkdirs();
        defaultFiles.forEach(this::copyDefault);
        for (Files file : Files.values()) {
            copyDefault(file.name, file.name);
            file.file = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), file.name));
        }
    }

    private void copyDefault(String dataPath, String jarPath) {
        File file = new File(plugin.getDataFolder(), dataPath);
        if (file.exists()) return;
        // JavaPlugin.getResource takes a jar path without a leading slash, so one is stripped.
        try (InputStream resource = plugin.getResource(jarPath.replaceFirst("^/", ""))) {
            java.nio.file.Files.copy(resource, file.toPath());
            if (logInfo) ServerLog.log(Level.INFO, "Created " + file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public enum Files {
        CONFIG("config.yml"),
        FUEL("fuel.yml");

        private final String name;
        private FileConfiguration file;

        Files(String name) {
            this.name = name;
        }

        public FileConfiguration getFile() {
            return file;
        }

        public void saveFile() {
            try {
                // Writes back to the file setup loaded, through the single instance's plugin
                // field.
                file.save(new File(instance.plugin.getDataFolder(), name));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
