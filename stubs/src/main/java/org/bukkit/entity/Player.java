// Stand-in for the Bukkit API: only what TeaPot calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public interface Player extends CommandSender {
    void setItemInHand(ItemStack item);

    void addPotionEffect(PotionEffect effect);
}
