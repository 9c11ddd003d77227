// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit.potion;

public enum PotionType {
    WATER
}
