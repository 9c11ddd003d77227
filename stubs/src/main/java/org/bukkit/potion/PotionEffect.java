// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit.potion;

/** An effect lasting duration ticks; amplifier 0 is level I. */
public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}
