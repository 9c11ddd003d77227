// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public record Potion(PotionType type) {
    public ItemStack toItemStack(int amount) {
        return new ItemStack(Material.POTION, amount, type);
    }
}
