// Paper 1.16.5 API stand-in: the state of a block that can be lit.
package org.bukkit.block.data;

public class Lightable {
    private boolean lit;

    public Lightable(boolean lit) { this.lit = lit; }
    public boolean isLit() { return lit; }
    public void setLit(boolean lit) { this.lit = lit; }
}
