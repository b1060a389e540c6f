/*
 * Shows the "fuel" entries of the fuel file as a paged 36-slot menu, where each entry maps a
 * material name to a whole-number fuel amount. Slots 0 to 26 hold up to 27 entries, slots 30 and
 * 32 hold the page arrows and slot 35 holds an add button. Each handler either edits and saves the
 * file or moves the 1-based page index. The base menu then clears and rebuilds, so every page is
 * redrawn from the new state.
 */
package com.fensario.soulcamp.resourse.guimenu;

import com.fensario.soulcamp.files.configs.Language;
import com.fensario.soulcamp.files.managers.FileManager;
import com.fensario.soulcamp.utils.Item;
import com.fensario.soulcamp.utils.menus.Menu;
import com.fensario.soulcamp.utils.menus.MenuItem;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class CampFireMenu extends Menu {

    private int index;

    public CampFireMenu(Plugin plugin, int index) {
        super(plugin, "Fuel", 36);
        this.index = index;
    }

    @Override
    public Menu build() {
        FileConfiguration file = FileManager.Files.FUEL.getFile();
        // One page per 27 keys, rounded up: 28 keys give 2 pages, 27 give 1 and an empty section
        // gives 0.
        int pages = (int) Math.ceil((double) file.getConfigurationSection("fuel").getKeys(false).size() / 27);

        // Zero or one page shows no arrows, the last page only "previous" (slot 30) and the first
        // only "next" (slot 32).
        if (index == 1 && pages <= 1) {
            addItems();
        } else if (index == pages) {
            // Only the index changes here; the base menu's rebuild after the click draws the new
            // page.
            addItems(new MenuItem(30, previous(), inventoryClickEvent -> index--));
        } else if (index == 1) {
            addItems(new MenuItem(32, next(), inventoryClickEvent -> index++));
        } else {
            addItems(new MenuItem(30, previous(), inventoryClickEvent -> index--),
                    new MenuItem(32, next(), inventoryClickEvent -> index++));
        }

        addItems(new MenuItem(35, addItem(), click -> {
            if (click.getClick().isLeftClick()) {
                ItemStack cursor = click.getCursor();
                // An empty cursor does nothing; otherwise the held material's name is stored with
                // a starting value of 10, replacing any value already kept for it.
                if (!cursor.getType().isAir()) {
                    FileManager.Files.FUEL.getFile().set("fuel." + cursor.getType(), 10);
                    FileManager.Files.FUEL.saveFile();

                    // Clearing the cursor consumes the whole held stack, whatever its amount.
                    click.setCursor(new ItemStack(Material.AIR));
                }

            }
        }));

        List<String> pathSet = new ArrayList<>(file.getConfigurationSection("fuel").getKeys(false));

        for (int i = 0; i < pathSet.size() && i < 27; i++){

            // Position of this slot's key in the full list: on page 2, slot 0 maps to key 27.
            final int number  = i + ((index - 1) * 27);
            // Stops early on a last page that is not full, e.g. 30 keys on page 2 fill only slots
            // 0 to 2.
            if (number >= file.getConfigurationSection("fuel").getKeys(false).size()) break;

            final String path = pathSet.get(number);

            // Material.valueOf needs each key to be an exact Material constant name and throws
            // IllegalArgumentException otherwise.
            addItems(new MenuItem(i, member(Material.valueOf(path), file.getInt("fuel." + path)), click -> {

                // Left click adds 1, right click subtracts 1 and shift right click removes the
                // key, since setting a path to null deletes it.
                if (click.getClick().isLeftClick()) {
                    file.set("fuel." + path, file.getInt("fuel." + path) + 1);
                } else if (click.getClick().isRightClick()) {
                    if (click.getClick().isShiftClick()) {
                        file.set("fuel." + path, null);
                    } else {
                        file.set("fuel." + path, file.getInt("fuel." + path) - 1);
                    }
                }
                FileManager.Files.FUEL.saveFile();
            }));
        }

        return this;
    }

    private ItemStack member (Material material, int fuel){
        return new Item()
                .material(material)
                .name(Language.MENU_INFORMATION_TITLE.getmessage().replace("{fuel}", String.valueOf(fuel)))
                .lore(Language.MENU_INFORMATION_LORE.toList())
                .build();
    }

    private ItemStack addItem() {
        return new Item()
                .material(Material.PAPER)
                .name(Language.MENU_ITEM_ADD_TITLE.getmessage())
                .lore(Language.MENU_ITEM_ADD_LORE.toList())
                .build();
    }

    private ItemStack next() {
        return new Item()
                .material(Material.ARROW)
                .name(Language.MENU_NEXT_TITLE.getmessage())
                .lore(Language.MENU_NEXT_LORE.toList())
                .build();
    }

    private ItemStack previous() {
        return new Item()
                .material(Material.ARROW)
                .name(Language.MENU_PREVIOUS_TITLE.getmessage())
                .lore(Language.MENU_PREVIOUS_LORE.toList())
                .build();
    }

}
