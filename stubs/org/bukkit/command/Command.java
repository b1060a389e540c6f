// Paper 1.16.5 API stand-in: a command.
package org.bukkit.command;

public abstract class Command {
}
