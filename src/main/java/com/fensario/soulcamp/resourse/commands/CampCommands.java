/*
 * Answers the command with a prefixed message unless it has exactly the argument fuel, in any
 * case, and comes from a player holding soulcamp.admin, who gets the CampFireMenu opened instead.
 */
package com.fensario.soulcamp.resourse.commands;

import com.fensario.soulcamp.SoulCamp;
import com.fensario.soulcamp.files.configs.Language;
import com.fensario.soulcamp.resourse.guimenu.CampFireMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CampCommands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = sender instanceof Player ? (Player) sender : null;
        // Arguments are checked before the sender type, so a console sending a wrong argument gets
        // the usage text. Returning true keeps Bukkit from printing plugin.yml's usage.
        if (args.length != 1 || !args[0].equalsIgnoreCase("fuel")) {
            sender.sendMessage(Language.COMMAND_USAGE.getmessage(player, true));
        } else if (player == null) {
            sender.sendMessage(Language.COMMAND_ONLY_PLAYERS.getmessage(null, true));
        } else if (!player.hasPermission("soulcamp.admin")) {
            player.sendMessage(Language.COMMAND_NO_PERMISSION.getmessage(player, true));
        } else {
            new CampFireMenu(SoulCamp.getPluginInstance(), 1).build().open(player);
        }
        return true;
    }
}
