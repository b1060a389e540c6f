/*
 * Offers fuel for the first argument while the text typed so far, in any case, starts it: "" or
 * "F" give [fuel], while "x" or a second argument give an empty list.
 */
package com.fensario.soulcamp.resourse.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class CommandHendler implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        if (args.length == 1 && "fuel".startsWith(args[0].toLowerCase())) {
            completions.add("fuel");
        }
        return completions;
    }
}
