/*
 * Handles the darktea command for players holding teapot.darktea. It replaces the item in hand
 * with a water potion, applies four potion effects and adds the player to a cooldown list owned by
 * this executor, so each tea keeps its own separate cooldown. A delayed task on the server thread
 * later removes the player. Non-player senders are refused and get true; a rejected player falls
 * through to the trailing checks and gets false.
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

public class DarkTea implements CommandExecutor{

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
			if (label.equalsIgnoreCase("darktea") && p.hasPermission("teapot.darktea")) 
			{
				if (cooldown.contains(p)){
				    p.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.DARK_RED + "You cannot use this command untill cooldown whites out");
			    }
			    if (!cooldown.contains(p)){  
			  	
			
				p.setItemInHand(tea.toItemStack(1));
				// Durations are in ticks and amplifiers start at zero, so 1000 ticks is 50 seconds
				// at 20 ticks per second and amplifier 3 gives level IV.
				p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION,1000,3));
				p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,1000,2));
				p.addPotionEffect(new PotionEffect(PotionEffectType.HEAL,1000,4));
				p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING,1000,4));
				Material.POTION.isEdible();
				p.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.GREEN + "You have got your tea, enjoy");
				

				cooldown.add(p);
				// After 36000 ticks, which is 30 minutes at 20 ticks per second, the task removes
				// the player so the command can run for them again.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
					public void run() {	
						cooldown.remove(p);	
					}		
				}, 36000L);
				return true;	
			
		  }
	    }
			
		}
		
	
		if (!(sender.hasPermission("teapot.darktea"))){
			sender.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.DARK_RED + "You have insufficient permissions");
		   
		}
		
		if (!(sender instanceof Player)) {
			 
		sender.sendMessage("TeaPot: You must be a player to execute this command");
		}
		 
		
				return false;
		
	}
}
