// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit;

public enum ChatColor {
    DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), GREEN('a'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
