// Paper 1.16.5 API stand-in: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.*;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile extends FileConfiguration {
    public PluginDescriptionFile(Reader reader) { super(new Yaml().load(reader)); }
    public String getName() { return getString("name"); }
    public String getMain() { return getString("main"); }

    /**
     * Gives only command names; Bukkit returns a map of each command's settings.
     */
    public Set<String> getCommands() {
        return contains("commands") ? getConfigurationSection("commands").getKeys(false) : Collections.emptySet();
    }
}
