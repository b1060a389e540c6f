// Paper 1.16.5 API stand-in: nested settings read and written by dotted paths, saved as YAML by snakeyaml.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Key lookups and paths stay as in Bukkit, but a few readers and save differ from it, as noted
 * below.
 */
@SuppressWarnings("unchecked")
public class FileConfiguration {
    protected final Map<Object, Object> map;

    public FileConfiguration(Map<Object, Object> map) { this.map = map == null ? new LinkedHashMap<>() : map; }

    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<Object, Object>) value).get(key) : null;
        return value;
    }

    public void set(String path, Object value) {
        Map<Object, Object> section = map;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) section = (Map<Object, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        if (value == null) section.remove(keys[keys.length - 1]);
        else section.put(keys[keys.length - 1], value);
    }

    public boolean contains(String path) { return get(path) != null; }
    public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public String getString(String path) { return get(path) == null ? null : get(path).toString(); }

    /**
     * Returns the stored list itself, unchecked and uncopied; Bukkit builds a new list of strings.
     */
    public List<String> getStringList(String path) { return get(path) instanceof List ? (List<String>) get(path) : new ArrayList<>(); }

    public FileConfiguration getConfigurationSection(String path) {
        return get(path) instanceof Map ? new FileConfiguration((Map<Object, Object>) get(path)) : null;
    }

    /**
     * Ignores deep and lists only top-level keys; Bukkit with deep true also lists nested paths.
     */
    public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>((Set<String>) (Set<?>) map.keySet()); }

    /**
     * Parent folders are not created here, unlike Bukkit's save.
     */
    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(map, writer);
        }
    }
}
