// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit.potion;

public enum PotionEffectType {
    ABSORPTION, CONFUSION, FAST_DIGGING, HEAL, HEALTH_BOOST, INCREASE_DAMAGE, INVISIBILITY, JUMP, SPEED,
    WATER_BREATHING, WEAKNESS
}
