// Paper 1.16.5 API stand-in: whoever runs a command.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
    boolean hasPermission(String name);
}
