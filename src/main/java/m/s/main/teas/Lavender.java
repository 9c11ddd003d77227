/*
 * Gives a player with teapot.lavender a water potion in hand and three potion effects, then blocks
 * repeat use through a cooldown list held by this executor alone, so a cooldown here does not
 * affect the other teas. Non-player senders get an error and true. A player on cooldown sees a
 * message and then, like a player without permission or one using another label, continues to the
 * final checks, which return false.
 */
package m.s.main.teas;

import java.util.ArrayList;

import m.s.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

public class Lavender implements CommandExecutor{

	// players who used the command recently; kept across invocations
	private final ArrayList<Player> cooldown = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		@SuppressWarnings("deprecation")
		Potion tea = new Potion(PotionType.WATER);
		

		if (!(sender instanceof Player)) {
			 
			sender.sendMessage("TeaPot: You must be a player to execute this command");          
			return true;
        }
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (label.equalsIgnoreCase("lavender") && p.hasPermission("teapot.lavender")) 
			{
				if (cooldown.contains(p)){
				    p.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.DARK_RED + "You cannot use this command untill cooldown whites out");
			    }
			    if (!cooldown.contains(p)){  
				
				p.setItemInHand(tea.toItemStack(1));
				p.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS,1000,2));
				// HEALTH_BOOST lasts 2000 ticks, twice as long as the other effects: 100 seconds
				// against 50 at 20 ticks per second. Amplifier 5 is level VI, because amplifiers
				// count from zero.
				p.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST,2000,5));
				p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE,1000,3));
				Material.POTION.isEdible();
				p.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.GREEN + "You have got your tea, enjoy");
				

				cooldown.add(p);
				// Removal is deferred by 36000 ticks (30 minutes at 20 ticks per second) and runs
				// on the main server thread.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
					public void run() {	
						cooldown.remove(p);	
					}		
				}, 36000L);
				return true;	
			
			    }
		   }
		}
		
	
		if (!(sender.hasPermission("teapot.lavender"))){
			sender.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.DARK_RED + "You have insufficient permissions");
		   
		}
		
		if (!(sender instanceof Player)) {
			 
		sender.sendMessage("TeaPot: You must be a player to execute this command");
		}
		 
		
				return false;
		
	}
}
