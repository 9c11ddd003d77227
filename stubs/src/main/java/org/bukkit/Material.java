// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit;

public enum Material {
    POTION(false);

    private final boolean edible;

    Material(boolean edible) {
        this.edible = edible;
    }

    public boolean isEdible() {
        return edible;
    }
}
