// Paper 1.16.5 API stand-in: the mouse clicks in an inventory.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, RIGHT, SHIFT_RIGHT;

    public boolean isLeftClick() { return this == LEFT; }
    public boolean isRightClick() { return this != LEFT; }
    public boolean isShiftClick() { return this == SHIFT_RIGHT; }
}
