/*
 * Keeps named teleport points and named lists of random points in config.yml, and lets players
 * teleport to them after a delay. onCommand picks a branch by command name. Each branch checks a
 * permission and the argument count, then reads or writes keys under "Config." and saves after
 * every change. Two in-memory name lists mirror Config.Locationlist and Config.Randomlocationlist
 * and are written back before each save. Teleports run as delayed main-thread tasks that read the
 * coordinates from config only when they fire.
 */
package ch.elbevik.teleporter;

import java.io.File;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin class itself: it handles enabling, disabling and every command, and it holds the
 * message texts and name lists as fields.
 */
public class main extends JavaPlugin {
	
	FileConfiguration config;
	// Abfrage, ob Config da ist (und wenn nicht, dann gibt es sie, die Config)
	public void onEnable(){
		// On first start the bundled config.yml is copied into the data folder; the false argument
		// keeps an existing file from being overwritten.
		if(!new File(this.getDataFolder(), "config.yml").exists()){
			this.saveResource("config.yml", false);
		}else{
			config = this.getConfig();
			
		}
		
		
		System.out.println("[teleporter]" + "Loaded successfully, thanks for supporting this Plugin <3");
	}
	
	public void onDisable(){
		
		
		System.out.println("[teleporter]" + "Disabled successfully, thanks for supporting this Plugin <3");
	}
	
	
	// Nachrichten aus der Config.yml einlesen
		
	public String prefix = this.getConfig().getString("Config.Messages.prefix").replaceAll("&", "§");
	/**
	 * Each message is read from config once, when the plugin object is built, so later edits to
	 * these keys do not reach the fields. Every & is swapped for §, the chat colour-code sign, so
	 * "&aHi" is shown as green "Hi".
	 */
	public String toolittle = this.getConfig().getString("Config.Messages.toolittlearguments").replaceAll("&", "§");
	public String successfullyaddedlocation = this.getConfig().getString("Config.Messages.successfullyaddedlocation").replaceAll("&", "§");
	public String teleportsuccessful = this.getConfig().getString("Config.Messages.teleportsuccessful").replaceAll("&", "§");
	public String toomanyarguments = this.getConfig().getString("Config.Messages.toofewarguments").replaceAll("&", "§");
	public String nolocation = this.getConfig().getString("Config.Messages.nolocation").replaceAll("&", "§");
	public String removesuccess = this.getConfig().getString("Config.Messages.removesuccess").replaceAll("&", "§");
	public String cooldown = this.getConfig().getString("Config.Messages.cooldown").replaceAll("&", "§");
	public String successfullyaddedlocationrandom = this.getConfig().getString("Config.Messages.successfullyaddedlocationrandom").replaceAll("&", "§");
	public String norandomlist = this.getConfig().getString("Config.Messages.norandomlist").replaceAll("&","§");
	public String existingrandomlist = this.getConfig().getString("Config.Messages.existingrandomlist").replaceAll("&","§");
	public String nonexistingrandomlist = this.getConfig().getString("Config.Messages.nonexistingrandomlist").replaceAll("&","§");
	public String successfullyaddedrandomlist = this.getConfig().getString("Config.Messages.successfullyaddedrandomlist").replaceAll("&", "§");
	public String successfullyremovedrandom = this.getConfig().getString("Config.Messages.successfullyremovedrandom").replaceAll("&", "§");
	public String tpcancelled = this.getConfig().getString("Config.Messages.tpcancelled").replaceAll("&", "§");
	
		
	// Liste anlegen
	public List<String> locationlist = getConfig().getStringList("Config.Locationlist");
	
	/**
	 * The anonymous Runnables below need this reference, because inside them "this" means the
	 * Runnable and not the plugin.
	 */
	private main Plugin = this;
	
	// Einlesen
	
		public int cooldownint = getConfig().getInt("Config.teleportcooldown");
	
	
	
	/**
	 * Names of random lists; only names in this list are accepted by tprandom, tptorandom,
	 * tprandomamount and tprandomremove.
	 */
	public List<String> randomlocationlist = getConfig().getStringList("Config.Randomlocationlist");
	
	
	/**
	 * Returns true when a branch handled the command. It returns false when the sender is not a
	 * player, or when no branch matched because a permission was missing, and Bukkit then shows
	 * the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[]args){
		
		// Alle Befehle sind nur fuer Spieler
		if(!(sender instanceof Player)){
			// Console and command blocks get false, so the cast on the next line only ever sees
			// players.
			return false;
		}
		final Player p = (Player) sender;
		// Without the permission this whole condition is false, and control drops through the
		// later checks to the final return false.
		if(cmd.getName().equalsIgnoreCase("tplocation") && sender instanceof Player && p.hasPermission("teleporter.admin.setlocation")){
			
			
			// Exactly one argument, the point name, is needed.
			if(args.length == 1){
				// A name set again keeps its one entry; its coordinates are overwritten.
				if(!locationlist.contains(args[0])){
					locationlist.add(args[0]);
				}
				// The point is stored under Config.Locations.<name>. The world is saved by name so
				// that getWorld can find it later, and pitch and yaw come from the eye location.
				getConfig().set("Config.Locations." + args[0] + ".world", p.getLocation().getWorld().getName());
				getConfig().set("Config.Locations." + args[0] + ".x", p.getLocation().getX());
				getConfig().set("Config.Locations." + args[0] + ".y", p.getLocation().getY());
				getConfig().set("Config.Locations." + args[0] + ".z", p.getLocation().getZ());
				getConfig().set("Config.Locations." + args[0] + ".pi", p.getEyeLocation().getPitch());
				getConfig().set("Config.Locations." + args[0] + ".yaw", p.getEyeLocation().getYaw());
				
				
				
				
				
				// The list is written back into config before saving, so the file holds both the
				// name and its coordinates.
				getConfig().set("Config.Locationlist", locationlist);
				
				
				this.saveConfig();
				p.sendMessage(this.prefix + " " + this.successfullyaddedlocation);
				return true;
			}
			
		
			
			// Two or more arguments get the too-many message; zero arguments fall to the else
			// branch.
			if(args.length > 1){
				p.sendMessage(this.prefix + " " + this.toomanyarguments);
				return true;
			}else{
				p.sendMessage(this.prefix + " " + this.toolittle);
				return true;	
			}
		}
		
		
		// Start Teleport
		if(cmd.getName().equalsIgnoreCase("tpto") && sender instanceof Player && (args.length == 0 || p.hasPermission("teleporter.player.tp." + args[0]))){
			if(args.length == 1){
				if(locationlist.contains(args[0])){
					
					
					// The cooldown message is sent at once; the teleport itself happens only when
					// the task fires.
					p.sendMessage(this.prefix + " " + this.cooldown);
					
					
					// The delay is cooldownint * 20 ticks, and the server runs at 20 ticks a
					// second, so a teleportcooldown of 5 gives 100 ticks. The task runs on the
					// main thread, as the Bukkit API requires.
					Plugin.getServer().getScheduler().scheduleSyncDelayedTask(Plugin, new Runnable(){
						
						
					
					public void run(){
						
						
						
							// Coordinates are read when the task runs, not when the command was
							// typed, so the values at that moment are the ones used.
							World w = Bukkit.getServer().getWorld(Plugin.getConfig().getString("Config.Locations." + args[0] + ".world"));
							double x = Plugin.getConfig().getDouble("Config.Locations." + args[0] + ".x");
							double y = Plugin.getConfig().getDouble("Config.Locations." + args[0] + ".y");
							double z = Plugin.getConfig().getDouble("Config.Locations." + args[0] + ".z");
							float pi = (float) Plugin.getConfig().getDouble("Config.Locations." + args[0] + ".pi");
							float yaw = (float) Plugin.getConfig().getDouble("Config.Locations." + args[0] + ".yaw");
							
							
							// Location's constructor takes yaw before pitch, so the stored "pi"
							// value goes last.
							p.teleport(new Location(w, x, y, z, yaw, pi));
							
							
							Location loc = p.getLocation();	
							// The sound plays at the player's new position, which is read after
							// the teleport.
							p.playSound(loc, Sound.ITEM_PICKUP, 1, 0);
							p.sendMessage(prefix + " " + teleportsuccessful);
						
						}
					}, cooldownint * 20);
					return true;
					
				}else{
					
					p.sendMessage(this.prefix + " " + this.nolocation);
					return true;
					
					
				}
			}else{
				
				
				
				p.sendMessage(this.prefix + " " + this.toolittle);
				return true;
			}
		}
		
		
		if(cmd.getName().equalsIgnoreCase("tplist") && sender instanceof Player && p.hasPermission("teleporter.player.list")){
			
			if(args.length == 0){
				
				
				// Reads the list from config, which holds whatever was last written by tplocation
				// or tpremove.
				List<String> s = getConfig().getStringList("Config.Locationlist");
				
				
				// The list is printed through its toString, for example "[spawn, shop]".
				p.sendMessage(this.prefix + " " + ChatColor.GREEN + s);
				return true;
				
				
			}else{
				
				p.sendMessage(this.prefix + " " + this.toomanyarguments);
				return true;
				
			}
			
			
		}
		
		
		if(cmd.getName().equalsIgnoreCase("tprandomlist") && sender instanceof Player && p.hasPermission("teleporter.player.randomlist")){
			
			if(args.length == 0){
				
				
		// Same as tplist, but for the names of random lists.
		List<String> s = getConfig().getStringList("Config.Randomlocationlist");
				
				
				p.sendMessage(this.prefix + " " + ChatColor.GREEN + s);
				return true;
				
				
			}else{
				
				p.sendMessage(this.prefix + " " + this.toomanyarguments);
				return true;
				
			}
			
			
		}
		
		
		
		// Start Location remove
		
		if(cmd.getName().equalsIgnoreCase("tpremove") && sender instanceof Player && p.hasPermission("teleporter.admin.remove")){
			
			if(args.length == 1){
				// An unknown name changes nothing and reports nolocation.
				if(locationlist.contains(args[0])){
				
					locationlist.remove(args[0]);
					
					// Each of the six keys is cleared one by one, and the list is then written
					// back and saved.
					getConfig().set("Config.Locations." + args[0] + ".world", null);
					getConfig().set("Config.Locations." + args[0] + ".x", null);
					getConfig().set("Config.Locations." + args[0] + ".y", null);
					getConfig().set("Config.Locations." + args[0] + ".z", null);
					getConfig().set("Config.Locations." + args[0] + ".yaw", null);
					getConfig().set("Config.Locations." + args[0] + ".pi", null);
					
					getConfig().set("Config.Locationlist", locationlist);
					this.saveConfig();
					
					p.sendMessage(this.prefix + " " + this.removesuccess);
					return true;
					
				}else{
					p.sendMessage(this.prefix + " " + this.nolocation);
					return true;
					
				}
			}else if(args.length > 1){
				p.sendMessage(this.prefix + " " + this.toomanyarguments);
				return true;
				
			}else{
				p.sendMessage(this.prefix + " " + this.toolittle);
				return true;	
			}
		
		}
		
			
		// RandomLocation - start
		
		
		if(cmd.getName().equalsIgnoreCase("tprandom") && sender instanceof Player && p.hasPermission("teleporter.admin.setrandomloc")){
		
			if(args.length == 1){
				// Points can only be added to a list already created with tprandomname.
				if(randomlocationlist.contains(args[0])){
					
					
					// The counter defaults to 0 and is then raised by one to give the next point
					// index. With 2 points stored, the new point goes under <list>.3 and the count
					// becomes 3.
					int l = getConfig().getInt("Config.RandomLocationsAmount." + args[0], 0);
					
					
					
					l++;
					
					getConfig().set("Config.RandomLocations." + args[0] + "." + l + ".world", p.getLocation().getWorld().getName());
					getConfig().set("Config.RandomLocations." + args[0] + "." + l + ".x", p.getLocation().getX());
					getConfig().set("Config.RandomLocations." + args[0] + "." + l + ".y", p.getLocation().getY());
					getConfig().set("Config.RandomLocations." + args[0] + "." + l + ".z", p.getLocation().getZ());
					getConfig().set("Config.RandomLocations." + args[0] + "." + l + ".pi", p.getEyeLocation().getPitch());
					getConfig().set("Config.RandomLocations." + args[0] + "." + l + ".yaw", p.getEyeLocation().getYaw());

					
					// The count is written after the point, so the points stay numbered 1 to the
					// count as long as points are only ever added.
					getConfig().set("Config.RandomLocationsAmount." + args[0], l);
					
					
					
					this.saveConfig();
					p.sendMessage(this.prefix + " " + this.successfullyaddedlocationrandom);
					return true;

				
				}else{
					
					p.sendMessage(this.prefix + " " + this.nonexistingrandomlist);
					return true;
					
				}
				
			}else if(args.length > 1){
				
				p.sendMessage(this.prefix + " " + this.toomanyarguments);
				return true;
				
				
			}else{
				
				p.sendMessage(this.prefix + " " + this.toolittle);
				return true;
				
			}
			
			
		}
		
		
		// Create Random Namen
		
		
		if(cmd.getName().equalsIgnoreCase("tprandomname") && sender instanceof Player && p.hasPermission("teleporter.admin.createrandomlistname")){
			
			if(args.length == 1){
				// A name that already exists is rejected with existingrandomlist and nothing is
				// changed.
				if(!randomlocationlist.contains(args[0])){
					
					randomlocationlist.add(args[0]);
					
					// The counter starts at 0, so the first tprandom for this list stores point 1.
					getConfig().set("Config.RandomLocationsAmount." + args[0], 0);
					
					
					p.sendMessage(this.prefix + " " + this.successfullyaddedrandomlist);
					
					
					
					getConfig().set("Config.Randomlocationlist", randomlocationlist);
					this.saveConfig();
					return true;
					
					
				}else{
					
					p.sendMessage(this.prefix + " " + this.existingrandomlist);
					return true;
					
				}
				
				
			}else if(args.length > 1){
				
				
				p.sendMessage(this.prefix + " " + this.toomanyarguments);
				return true;
				
				
			}else{
				
				p.sendMessage(this.prefix + " " + this.toolittle);
				return true;
				
			}
			
		}
		
		
				
				
				
				
				
		// Teleport to Random-Location
			
		if(cmd.getName().equalsIgnoreCase("tptorandom") && sender instanceof Player && (args.length == 0 || p.hasPermission("teleporter.player.randomlocation." + args[0]))){
			
			// The same short-circuit guard as in tpto protects args[0], here with the permission
			// teleporter.player.randomlocation.<name>.
			if(args.length == 1){
				
				if(randomlocationlist.contains(args[0])){
					
					
					p.sendMessage(this.prefix + " " + this.cooldown);
					
					
					Plugin.getServer().getScheduler().scheduleSyncDelayedTask(Plugin, new Runnable(){
						
						
						
						public void run(){
							
							// The count is read when the task fires, so points added during the
							// delay can be chosen.
							int l = Plugin.getConfig().getInt("Config.RandomLocationsAmount." + args[0]);
							
							// A list without points has nowhere to go.
							if(l == 0){
								p.sendMessage(prefix + " " + tpcancelled);
								return;
							}
							
							
							
							// nextInt(l) yields 0 to l-1 and the +1 below moves that to 1 to l.
							// With l = 3 the result is 1, 2 or 3, each equally likely.
							Random rand = new Random();
							
							// Punkte sind ab 1 nummeriert
							int random = rand.nextInt(l) + 1;
							
							
							
						// The chosen point's values are read from
						// Config.RandomLocations.<list>.<n>, the same keys tprandom writes.
						World w = Plugin.getServer().getWorld(Plugin.getConfig().getString("Config.RandomLocations." + args[0] + "." + random + ".world"));
							
						double x = Plugin.getConfig().getDouble("Config.RandomLocations." + args[0] + "." + random + ".x");
					double y = Plugin.getConfig().getDouble("Config.RandomLocations." + args[0] + "." + random + ".y");
					double z = Plugin.getConfig().getDouble("Config.RandomLocations." + args[0] + "." + random + ".z");
					float pi = (float) Plugin.getConfig().getDouble("Config.RandomLocations." + args[0] + "." + random + ".pi");
				float yaw = (float) Plugin.getConfig().getDouble("Config.RandomLocations." + args[0] + "." + random + ".yaw");
					
				p.teleport(new Location(w, x, y, z, yaw, pi));
						

						
						Location loc = p.getLocation();	
							p.playSound(loc, Sound.ITEM_PICKUP, 1, 0);
							p.sendMessage(prefix + " " + teleportsuccessful);
						
						}
						}, cooldownint * 20);
						
						
						
						return true;
						
						
						
						
					
				}else{
					
					p.sendMessage(this.prefix + " " + this.norandomlist);
					return true;
					
				}
				
			}
			
			else if(args.length > 1){
				
				p.sendMessage(this.prefix + " " + this.toomanyarguments);
				return true;
				
			}else{
				
				p.sendMessage(this.prefix + " " + this.toolittle);
				return true;
			}
			
			
			
		}
		
		
		
		
		
		// Anzahl Random-Location
		
		
		if(cmd.getName().equalsIgnoreCase("tprandomamount") && sender instanceof Player && p.hasPermission("teleporter.admin.randomamount")){
		
			if(args.length == 1){
				
				// The count is read before the membership check; for an unknown name it is not
				// used, because norandomlist is sent instead.
				int amount = getConfig().getInt("Config.RandomLocationsAmount." + args[0]);
				
				
				
				if(randomlocationlist.contains(args[0])){
					
					
					// This message text is built here and is not read from config.
					p.sendMessage(prefix + ChatColor.GREEN + " There are " + ChatColor.DARK_RED + amount + ChatColor.GREEN + " Randomlocations.");
					return true;
					
					
					
				}else{
					
					p.sendMessage(this.prefix + " " + this.norandomlist);
					return true;
					
				}
				
				
				
			}else if(args.length > 1){
				
				p.sendMessage(this.prefix + " " + this.toomanyarguments);
				return true;
				
				
			}else{
				p.sendMessage(this.prefix + " " + this.toolittle);
				return true;
				
				
			}
			
			
		}
		
		
		
	
			
			// INFO about Plugin
			
			
			if(cmd.getName().equalsIgnoreCase("tpinfo") && p.hasPermission("teleporter.admin.info")){
				// tpinfo takes no arguments; any argument gets the too-many message.
				if(args.length == 0){
					
					
					p.sendMessage(ChatColor.AQUA + "======" + ChatColor.GREEN + "TELEPORTER" + ChatColor.AQUA + "======");
					p.sendMessage(ChatColor.DARK_GREEN + "Author: " + ChatColor.AQUA + "ExampleAuthor");
					p.sendMessage(ChatColor.DARK_GREEN + "Website: " + ChatColor.AQUA + "https://www.author-site.example");
					p.sendMessage(ChatColor.DARK_GREEN + "Description: " + ChatColor.AQUA + "A Plugin, which can add Randomteleportlocations...");
					p.sendMessage(ChatColor.DARK_GREEN + "Thank you: " + ChatColor.AQUA + "for downloading this Plugin <3");
					p.sendMessage(ChatColor.DARK_GREEN + "Version: " + ChatColor.AQUA + "Who cares?");
					p.sendMessage(ChatColor.DARK_GREEN + "Created for: " + ChatColor.AQUA + "Craftbukkit 1.7.9");
					
					
					
					
					
					return true;
					
				}else{
					
				
					p.sendMessage(this.prefix + " " + this.toomanyarguments);
					return true;
				}
				
				
				
				
			}
			
			
			// Help
			
			
			
			if(cmd.getName().equalsIgnoreCase("tphelp") && sender instanceof Player){
				// With no argument the player is shown the two help page names.
				if(args.length == 0){
					p.sendMessage(ChatColor.AQUA + "======" + ChatColor.GREEN + "TELEPORTER" + ChatColor.AQUA + "======");
					
					p.sendMessage(ChatColor.BLUE + "Type /tphelp player for Player-help");
					p.sendMessage(ChatColor.BLUE + "Type /tphelp admin for Admin-help");
					
					return true;
					
				}else if(args.length == 1){
					
					// Player help needs teleporter.player.help. Without it, "player" ends in the
					// last branch, which names the two pages.
					if(args[0].equalsIgnoreCase("player") && p.hasPermission("teleporter.player.help")){
						
					p.sendMessage(ChatColor.AQUA + "======" + ChatColor.GREEN + "TELEPORTER" + ChatColor.AQUA + "======");
					
					p.sendMessage(ChatColor.BLUE + "/tpto <name> " + ChatColor.GREEN + "Teleports you to the desired Teleport-Point");
					p.sendMessage(ChatColor.BLUE + "/tplist " + ChatColor.GREEN + "Sends you all aviable Teleport-Point-Names.");
					p.sendMessage(ChatColor.BLUE + "/tptorandom <name> " + ChatColor.GREEN + "Teleports you to a Random-Location from the desired Randomlocationlist.");
					p.sendMessage(ChatColor.BLUE + "/tprandomlist " + ChatColor.GREEN + "Sends you all aviable Random-List-Names.");
					p.sendMessage(ChatColor.BLUE + "/tphelp <name> " + ChatColor.GREEN + "Shows you this Site.");
					return true;
					
					
					}else if(args[0].equalsIgnoreCase("admin")){
						// Without teleporter.admin.help nothing is sent, and control leaves the
						// tphelp branch and reaches the final return false.
						if(p.hasPermission("teleporter.admin.help")){
							p.sendMessage(ChatColor.AQUA + "======" + ChatColor.GREEN + "TELEPORTER" + ChatColor.AQUA + "======");
							
							p.sendMessage(ChatColor.BLUE + "/tplocation <name> " + ChatColor.GREEN + "Sets the Teleportlocation, where you stand.");
							p.sendMessage(ChatColor.BLUE + "/tpremove <name> " + ChatColor.GREEN + "Removes the Teleport-Point");
							p.sendMessage(ChatColor.BLUE + "/tprandom <name> " + ChatColor.GREEN + "Sets a new Random-Point, where you stand, in the desired Random-List.");
							p.sendMessage(ChatColor.BLUE + "/tprandomamount <name> " + ChatColor.GREEN + "Shows you the amount of Random-Teleportlocations, in the desired List.");
							p.sendMessage(ChatColor.BLUE + "/tpinfo " + ChatColor.GREEN + "Shows you infos about the Plugin.");
							p.sendMessage(ChatColor.BLUE + "/tprandomname <name> " + ChatColor.GREEN + "Creates a new Random-Teleportlocation-List");
							p.sendMessage(ChatColor.BLUE + "/tprandomremove <name> " + ChatColor.GREEN + "Removes a Random-List.");
							return true;
							
							
							
							
						}
						
						
					}else{
						// Any other word, and "player" without its permission, gets this hint.
						p.sendMessage(this.prefix + " " + ChatColor.GREEN + "Type /tphelp player, or /tphelp admin");
						return true;
					}
					
				}else if(args.length > 1){
					
					
					p.sendMessage(this.prefix + " " + this.toomanyarguments);
					return true;
					
				}else{
					
					p.sendMessage(this.prefix + " " + this.toolittle);
					return true;
				}
				
				
				
			}
			
			
			
			
			
			// Random-Loc remove (Name der Loc´s)
			
			
			
			
			if(cmd.getName().equalsIgnoreCase("tprandomremove") && sender instanceof Player){
				if(args.length == 1){
					
					
					// The name is checked before the permission, so an unknown name reports
					// norandomlist even to a player who lacks the right.
					if(randomlocationlist.contains(args[0])){
						
						
						
						if(p.hasPermission("teleporter.admin.removerandom")){
							
							// Removing the name first and then writing the list back keeps the
							// file's name list in step with the in-memory one.
							randomlocationlist.remove(args[0]);
							
							// Setting the parent section to null drops all numbered points of the
							// list at once; the counter key is then cleared as well.
							getConfig().set("Config.RandomLocations." + args[0], null);
							
							getConfig().set("Config.RandomLocationsAmount." + args[0], null);
							
							getConfig().set("Config.Randomlocationlist", randomlocationlist);
							
							
							this.saveConfig();
							
							p.sendMessage(this.prefix + " " + this.successfullyremovedrandom);
							return true;
							
						}else{
							
							// A missing permission returns false, so Bukkit shows the usage text.
							return false;
							
						}
						
						
					}else{
						
						
						p.sendMessage(this.prefix + " " + this.norandomlist);
						return true;
						
						
					}
					
					
				}else if(args.length > 1){
					
					p.sendMessage(this.prefix + " " + this.toomanyarguments);
					return true;
					
				}else{
					
					p.sendMessage(this.prefix + " " + this.toolittle);
					return true;
					
				}
				
				
			}
			
			
			
			
		// Reached when no branch matched or a branch's permission check failed.
		return false;
			
		
		
	}

}
