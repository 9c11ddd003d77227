// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.potion.PotionType;

/** amount items of a type; potion is the potion type of a potion, else null. */
public record ItemStack(Material type, int amount, PotionType potion) {
}
