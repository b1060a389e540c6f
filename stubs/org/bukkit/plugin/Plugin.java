// Paper 1.16.5 API stand-in: a plug-in as the server sees it.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
    Server getServer();
    PluginDescriptionFile getDescription();
    void onEnable();
    void onDisable();
}
