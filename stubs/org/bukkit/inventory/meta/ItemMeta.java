// Paper 1.16.5 API stand-in: the name and lore of an item.
package org.bukkit.inventory.meta;

import java.util.*;

public class ItemMeta {
    private String displayName;
    private List<String> lore;

    public void setDisplayName(String name) { displayName = name; }
    public void setLore(List<String> lore) { this.lore = lore; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName) && Objects.equals(lore, ((ItemMeta) o).lore);
    }
}
