/*
 * Runs a Bukkit teleport plugin: players use chat commands to save named teleport points, teleport
 * to them after a delay, and build named lists of points from which a random point is chosen. On
 * enable, it makes sure a config.yml exists and then calls registerevents. onCommand handles every
 * command by checking the command name in turn and sending one message back. All stored data lives
 * in the plugin's config under "Config.", and each command that changes it writes it back with
 * saveConfig at once. The two name lists are also kept in memory and stay in step with the config
 * only because every command that edits a list writes the whole list back.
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
 * Bukkit creates this JavaPlugin subclass and calls onEnable, onDisable and onCommand on it, so
 * the field initializers below run before onEnable does.
 */
public class main extends JavaPlugin{

	
	
//config.yml Defaults-----------------------------------------------------------------------------------
	FileConfiguration config;
	
//Disable-Enable-Plugin---------------------------------------------------------------------------------
	 
	public void onEnable() {
		// The file sits in the plugin's own data folder, which is where getConfig and saveConfig
		// read and write.
		File file = new File(this.getDataFolder(), "config.yml");
		if(!file.exists() == true){
			// On first start this copies the config.yml bundled in the plugin jar into the data
			// folder; the false flag leaves an existing file untouched.
			saveResource("config.yml", false);
		}else{
			config = this.getConfig();
		}	
		// Done after the config step so the constructed listener object can see the same plugin
		// configuration.
		registerevents();
		System.out.println("[teleporter]Loaded successfully, thanks for supporting this Plugin <3");
	}
	
	/**
	 * Nothing needs saving here, because each command that edits data has already called
	 * saveConfig.
	 */
	public void onDisable(){
		System.out.println("[teleporter]Disabled successfully, thanks for supporting this Plugin <3");
	}
	
//Messages----------------------------------------------------------------------------------------------

	public String prefix = getConfig().getString("Config.Messages.prefix").replaceAll("&", "§");
	
	/**
	 * Like prefix above, each message is read once, when the plugin object is built, and '&' is
	 * turned into the section sign Minecraft uses for colours, so "&aDone" becomes "§aDone";
	 * config edits to these texts therefore only show after the plugin is loaded again.
	 */
	public String signprefix = getConfig().getString("Config.Messages.signprefix").replaceAll("&", "§");
	
	public String randomsign = getConfig().getString("Config.Messages.randomsign").replaceAll("&", "§");
	
	public String locationsign = getConfig().getString("Config.Messages.locationsign").replaceAll("&", "§");
	
	public String notpsigntype = getConfig().getString("Config.Messages.notpsigntype").replaceAll("&", "§");
	
	public String successfullyaddedtpsign = getConfig().getString("Config.Messages.successfullyaddedtpsign").replaceAll("&", "§");
	
	public String noperm = getConfig().getString("Config.Messages.noperm").replaceAll("&", "§");
	
	public String toolittle = getConfig().getString("Config.Messages.toolittlearguments").replaceAll("&", "§");
	
	public String successfullyaddedlocation = getConfig().getString("Config.Messages.successfullyaddedlocation").replaceAll("&", "§");
	
	public String teleportsuccessful = getConfig().getString("Config.Messages.teleportsuccessful").replaceAll("&", "§");
	
	public String toomanyarguments = getConfig().getString("Config.Messages.toofewarguments").replaceAll("&", "§");
	
	public String nolocation = getConfig().getString("Config.Messages.nolocation").replaceAll("&", "§");
	
	public String removesuccess = getConfig().getString("Config.Messages.removesuccess").replaceAll("&", "§");
	
	public String cooldown = getConfig().getString("Config.Messages.cooldown").replaceAll("&", "§");
	
	public String successfullyaddedlocationrandom = getConfig().getString("Config.Messages.successfullyaddedlocationrandom").replaceAll("&", "§");

	public String norandomlist = getConfig().getString("Config.Messages.norandomlist").replaceAll("&", "§");
	
	public String existingrandomlist = getConfig().getString("Config.Messages.existingrandomlist").replaceAll("&", "§");
	
	public String nonexistingrandomlist = getConfig().getString("Config.Messages.nonexistingrandomlist").replaceAll("&", "§");
	
	public String successfullyaddedrandomlist = getConfig().getString("Config.Messages.successfullyaddedrandomlist").replaceAll("&", "§");
	
	public String successfullyremovedrandom = getConfig().getString("Config.Messages.successfullyremovedrandom").replaceAll("&", "§");
	
	/**
	 * In-memory copy of the saved point names; tplocation, tpto and tpremove check and edit this
	 * list, and any change must be written back to "Config.Locationlist" to survive a restart.
	 */
	public List<String> locationlist = getConfig().getStringList("Config.Locationlist");
	
	public String tpcancelled = getConfig().getString("Config.Messages.tpcancelled").replaceAll("&", "§");
	
	public String alreadyexists = getConfig().getString("Config.Messages.alreadyexists").replaceAll("&", "§");
	
	public String successfullyaddedmsg = getConfig().getString("Config.Messages.successfullyaddedmsg").replaceAll("&", "§");
	
//Code------------------------------------------------------------------------------------------------
	
	private main Plugin = this;
	
	/**
	 * The teleport delay in seconds; the scheduler counts in ticks at 20 per second, so a value of
	 * 3 becomes a delay of 60 ticks.
	 */
	public int cooldownint = getConfig().getInt("Config.teleportcooldown");
	
	/**
	 * In-memory copy of the random-list names, handled the same way as locationlist and written
	 * back to "Config.Randomlocationlist" whenever it changes.
	 */
	public List<String> randomlocationlist = getConfig().getStringList("Config.Randomlocationlist");
	
	//Commands------------------------------------------------------------------------------------------------
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]){
		
		// Every command is for players; the console gets the usage.
		if(!(sender instanceof Player)){
			return false;
		}
		
		// This cast cannot fail, because the check above has already returned for every sender
		// that is not a Player.
		Player p = (Player) sender;
		// tplocation-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tplocation") && sender instanceof Player) {
			
			// The length test comes first so that args[0] is never read when there are no
			// arguments; with zero arguments the branch falls through to the "too little" message.
			if(args.length == 0 || locationlist.contains(args[0]) == false){
			
				if (p.hasPermission("teleporter.admin.setlocation")){
					
					// Exactly one argument that is not yet a saved name: store the player's
					// current position under that name.
					if(args.length == 1){
						
						//Setlocation--------------------------------------------------------------------
						
						locationlist.add(args[0]);
						
						// Each point is kept as separate keys under its name, for example
						// "Config.Locations.spawn.world", ".x", ".y", ".z", ".pi" and ".yaw"; tpto
						// reads back these exact keys.
						getConfig().set("Config.Locations."+args[0]+".world", p.getLocation().getWorld().getName());
						
						getConfig().set("Config.Locations."+args[0]+".x", p.getLocation().getX());
						
						getConfig().set("Config.Locations."+args[0]+".y", p.getLocation().getY());
						
						getConfig().set("Config.Locations."+args[0]+".z", p.getLocation().getZ());
						
						// Pitch and yaw are taken from the eye location, so a later teleport faces
						// the player the way the admin was looking.
						getConfig().set("Config.Locations."+args[0]+".pi", p.getEyeLocation().getPitch());
						
						getConfig().set("Config.Locations."+args[0]+".yaw", p.getEyeLocation().getYaw());
						
						// The whole in-memory list replaces the stored one, which keeps the two in
						// step.
						getConfig().set("Config.Locationlist", locationlist);	
						
						//Own Message------------------------------------
						
						getConfig().set("Config.Locations."+args[0]+".bmsg", false);	
						
						// Because bmsg starts as false, tpto sends the standard teleportsuccessful
						// text until an admin edits msg and sets bmsg to true in the file.
						getConfig().set("Config.Locations."+args[0]+".msg", "Write your TP-Message here, and set 'bmsg' to true");	
						
						// Writes every value set above to config.yml in a single save.
						saveConfig();
						
						p.sendMessage(prefix+" "+successfullyaddedlocation);
						
						return true;
						
					}
					
					// More than one argument.
					if(args.length > 1){
						
						p.sendMessage(prefix+" "+toomanyarguments);
						
						return true;
						
					}else{
						
						// Only reached with zero arguments, because the cases of one argument and
						// of more than one are handled above.
						p.sendMessage(prefix+" "+toolittle);
						
						return true;
						
					}
					
				}else{
					
					p.sendMessage(prefix+" "+noperm);
					
					return true;
					
				}
				
			}
			
			// Reached only when the name given is already in locationlist, so an existing point is
			// never overwritten.
			p.sendMessage(prefix+" "+alreadyexists);
			
			return true;
			
		}
		
		// tpto-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tpto") && sender instanceof Player) {
			
			// With zero arguments the permission test is skipped, so the player gets the "too
			// little" message without args[0] being read; otherwise each point needs its own node,
			// such as teleporter.player.tp.spawn for a point named spawn.
			if (args.length == 0 || p.hasPermission("teleporter.player.tp."+args[0])){
				
				if(args.length == 1){
					
					if(locationlist.contains(args[0])){
						
						// The cooldown message goes out at once, while the teleport itself happens
						// only when the scheduled task fires.
						p.sendMessage(prefix+" "+cooldown);
						
						// The delayed task runs on the main server thread, which is where Bukkit
						// expects teleports and player calls to happen.
						Plugin.getServer().getScheduler().scheduleSyncDelayedTask(Plugin, new Runnable(){
					
							public void run(){
								
								// Coordinates are read from the config when the task fires, not
								// when the command is typed, so they reflect the config at that
								// moment.
								World w = Bukkit.getServer().getWorld(Plugin.getConfig().getString("Config.Locations."+args[0]+".world"));
								
								double x = Plugin.getConfig().getDouble("Config.Locations."+args[0]+".x");
								
								double y = Plugin.getConfig().getDouble("Config.Locations."+args[0]+".y");
								
								double z = Plugin.getConfig().getDouble("Config.Locations."+args[0]+".z");
								
								float pi = (float) Plugin.getConfig().getDouble("Config.Locations."+args[0]+".pi");
								
								float yaw = (float) Plugin.getConfig().getDouble("Config.Locations."+args[0]+".yaw");
								
								// The Bukkit Location constructor takes yaw before pitch, which is
								// why the stored "pi" value is passed last.
								p.teleport(new Location(w,x,y,z,yaw,pi));
								
								Location loc = p.getLocation();
							    
								// Plays an item-pickup sound at the player's new position, at
								// volume 1 and pitch 0.
								p.playSound(loc, Sound.ITEM_PICKUP, 1, 0);
							    
								//check for message----------------------
								
								Boolean b = Plugin.getConfig().getBoolean("Config.Locations."+args[0]+".bmsg");
								
								// A point's own message is used only when its bmsg flag is true;
								// otherwise the shared teleportsuccessful text is sent.
								if(b){
									
									String s = Plugin.getConfig().getString("Config.Locations."+args[0]+".msg").replaceAll("&", "§");
									
									p.sendMessage(prefix+" "+s);
									
								}else{
								
									p.sendMessage(prefix+" "+teleportsuccessful);
								
								}
							    
							}
					
						}, cooldownint*20);
						
						// Returns as soon as the task is scheduled; the teleport result is
						// reported later from inside the task.
						return true;
						
					}
					
					// One argument, but no saved point has that name.
					p.sendMessage(prefix+" "+nolocation);

					return true;
					
				}else{
					
					p.sendMessage(prefix+" "+toolittle);
					
					return true;
					
				}
				
			}else{
				
				p.sendMessage(prefix+" "+noperm);
				
				return true;
				
			}
			
		}

		// tplist-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tplist") && sender instanceof Player) {
			
			if (p.hasPermission("teleporter.player.list")){
				
				if(args.length == 0){
				
					// Reads the list from the config rather than from locationlist, and sends it
					// in Java's list text form, for example "[spawn, shop]".
					List<String> s = getConfig().getStringList("Config.Locationlist");
					
					p.sendMessage(prefix+" "+ChatColor.GREEN+s);
				
					return true;
					
				}else{
					
					p.sendMessage(prefix+" "+toomanyarguments);
					
					return true;
					
				}
			}else{
				
				p.sendMessage(prefix+" "+noperm);
				
				return true;
				
			}
				
		}
		
		// tprandomlist-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tprandomlist") && sender instanceof Player){
			
			if (p.hasPermission("teleporter.player.randomlist")){
				
				if(args.length == 0){
				
					// Same as tplist, but for the random-list names stored under
					// "Config.Randomlocationlist".
					List<String> s = getConfig().getStringList("Config.Randomlocationlist");
					
					p.sendMessage(prefix+" "+ChatColor.GREEN+s);
				
					return true;
					
				}else{
					
					p.sendMessage(prefix+" "+toomanyarguments);
					
					return true;
					
				}
				
			}else{
				
				p.sendMessage(prefix+" "+noperm);
				
				return true;
				
			}
				
		}
		
		// tpremove-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tpremove") && sender instanceof Player) {
			
			if (p.hasPermission("teleporter.admin.remove")){
				
				// Exactly one argument is needed; more and fewer each get their own message below.
				if(args.length == 1){
					
					//Checks if Locationname is in the list---------------------------
					
					if(locationlist.contains(args[0]) == true){

						//Removing the Teleportpoint in the list and in the config.yml-----------------
						
						locationlist.remove(args[0]);
						
						// The keys are cleared one by one, and setting a key to null removes it
						// from the configuration.
						getConfig().set("Config.Locations."+ args[0] + ".world", null);
						
						getConfig().set("Config.Locations."+ args[0] + ".x", null);
						
						getConfig().set("Config.Locations."+ args[0] + ".y", null);
						
						getConfig().set("Config.Locations."+ args[0] + ".z", null);
						
						getConfig().set("Config.Locations."+ args[0] + ".yaw", null);
						
						getConfig().set("Config.Locations."+ args[0] + ".pi", null);
						
						
						// The shortened list replaces the stored one so that tpto and tplist stop
						// offering the name.
						getConfig().set("Config.Locationlist", locationlist);
						
						saveConfig();

						p.sendMessage(prefix+" "+removesuccess);
					
						return true;
					
					}else{
						
						p.sendMessage(prefix+" "+nolocation);
					
						return true;
						
					}
					
				}else if(args.length > 1){
					
					p.sendMessage(prefix+" "+toomanyarguments);
				
					return true;
					
				}else{
					
					p.sendMessage(prefix+" "+toolittle);
					
					return true;
					
				}
					
			}else{
				
				p.sendMessage(prefix+" "+noperm);

				return true;
			
			}
				
		}
		
		// tprandom-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tprandom") && sender instanceof Player){
			
			if (p.hasPermission("teleporter.admin.setrandomloc")){
				
				if(args.length == 1){
					
					// Points can only be added to a list that was created first with tprandomname.
					if(randomlocationlist.contains(args[0])){
						
						// The count of points already stored in this list; a default of 0 is used
						// if the key is missing.
						int l = getConfig().getInt("Config.RandomLocationsAmount."+args[0], 0);

						// The new point gets the next number, so a list that holds 2 points stores
						// the new one under ".3." and its count becomes 3.
						l = l +1;

						// Points are stored as "Config.RandomLocations.<list>.<number>.world" and
						// so on, the same layout that tptorandom reads back.
						getConfig().set("Config.RandomLocations."+args[0]+"."+l+".world", p.getLocation().getWorld().getName());
						
						getConfig().set("Config.RandomLocations."+args[0]+"."+l+".x", p.getLocation().getX());
						
						getConfig().set("Config.RandomLocations."+args[0]+"."+l+".y", p.getLocation().getY());
						
						getConfig().set("Config.RandomLocations."+args[0]+"."+l+".z", p.getLocation().getZ());
						
						getConfig().set("Config.RandomLocations."+args[0]+"."+l+".pi", p.getEyeLocation().getPitch());
						
						getConfig().set("Config.RandomLocations."+args[0]+"."+l+".yaw", p.getEyeLocation().getYaw());
						
						// The count is saved with the point, because tptorandom and the next
						// tprandom call both depend on it.
						getConfig().set("Config.RandomLocationsAmount."+args[0], l);
						
						saveConfig();
							
						p.sendMessage(prefix+" "+successfullyaddedlocationrandom);
						
						return true;
						
					}
					
					p.sendMessage(prefix+" "+nonexistingrandomlist);
					
					return true;
					
				}else if(args.length > 1){
					
					p.sendMessage(prefix+" "+toomanyarguments);
					
					return true;
					
				}else{
					
					p.sendMessage(prefix+" "+toolittle);
					
					return true;
					
				}
				
			}else{
				
				p.sendMessage(prefix+" "+noperm);
				
				return true;
				
			}
			
		}
		
		// tprandomname-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tprandomname") && sender instanceof Player){
			
			if (p.hasPermission("teleporter.admin.createrandomlistname")){
				
				if(args.length == 1){
					
					// Duplicate names are refused, so an existing list and its count are never
					// reset to empty.
					if(!randomlocationlist.contains(args[0])){
						
						randomlocationlist.add(args[0]);
						
						// A new list starts with a count of 0, so the first tprandom call for it
						// stores point number 1.
						getConfig().set("Config.RandomLocationsAmount."+args[0], 0);
							
						p.sendMessage(prefix+" "+successfullyaddedrandomlist);
						
						// The in-memory list, with the new name added, replaces the stored list
						// before the save.
						getConfig().set("Config.Randomlocationlist", randomlocationlist);
						
						saveConfig();
						
						return true;
						
					}
					
					p.sendMessage(prefix+" "+existingrandomlist);
					
					return true;
					
				}else if(args.length > 1){
					
					p.sendMessage(prefix+" "+toomanyarguments);
					
					return true;
					
				}else{
					
					p.sendMessage(prefix+" "+toolittle);
					
					return true;
					
				}
				
			}else{
				
				p.sendMessage(prefix+" "+noperm);
				
				return true;
				
			}
			
		}
		
		// tptorandom-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tptorandom") && sender instanceof Player){
			
			// Same pattern as tpto: zero arguments skip the check and get the "too little"
			// message, and each list needs its own node, such as
			// teleporter.player.randomlocation.<list>.
			if (args.length == 0 || p.hasPermission("teleporter.player.randomlocation."+args[0])){
				
				if(args.length == 1){
					
					if(randomlocationlist.contains(args[0])){
						
						// The cooldown message goes out at once; the point is picked and the
						// teleport done only after the delay.
						p.sendMessage(prefix+" "+cooldown);
						
						Plugin.getServer().getScheduler().scheduleSyncDelayedTask(Plugin, new Runnable(){
						
							public void run(){
							
								// Count written by tprandom. A list just made by tprandomname has
								// 0 points, so there is nowhere to go.
								int l = Plugin.getConfig().getInt("Config.RandomLocationsAmount."+args[0]);
								
								if(l == 0){
									
									p.sendMessage(prefix+" "+tpcancelled);
									
									return;
									
								}
								
								// A new Random is made on each teleport; any single run just needs
								// one number drawn from the range.
								Random rand = new Random();
								
								// random locations are numbered from 1 to l
								int random = rand.nextInt(l) + 1;
								
								// With l = 3, nextInt(3) gives 0, 1 or 2, so the point read is
								// number 1, 2 or 3, which covers every point tprandom has stored.
								World w = Plugin.getServer().getWorld(Plugin.getConfig().getString("Config.RandomLocations."+args[0]+"."+random+".world"));
								
								double x = Plugin.getConfig().getDouble("Config.RandomLocations."+args[0]+"."+random+".x");
								
								double y = Plugin.getConfig().getDouble("Config.RandomLocations."+args[0]+"."+random+".y");
								
								double z = Plugin.getConfig().getDouble("Config.RandomLocations."+args[0]+"."+random+".z");
								
								float pi = (float) Plugin.getConfig().getDouble("Config.RandomLocations."+args[0]+"."+random+".pi");
								
								float yaw = (float) Plugin.getConfig().getDouble("Config.RandomLocations."+args[0]+"."+random+".yaw");
								
								// As in tpto, yaw is passed before pitch to the Location
								// constructor.
								p.teleport(new Location(w,x,y,z,yaw,pi));
								
								Location loc = p.getLocation();
							    
								p.playSound(loc, Sound.ITEM_PICKUP, 1, 0);
							    
								// Random points have no message of their own, so only the shared
								// success text is sent.
								p.sendMessage(prefix+" "+teleportsuccessful);
							    
							}
					
						}, cooldownint*20);
						
						return true;
						
					}
					
					p.sendMessage(prefix+" "+norandomlist);
					
					return true;
					
				}else if(args.length > 1){
					
					p.sendMessage(prefix+" "+toomanyarguments);
					
					return true;
					
				}else{
					
					p.sendMessage(prefix+" "+toolittle);
					
					return true;
					
				}
				
			}else{
				
				p.sendMessage(prefix+" "+noperm);
				
				return true;
				
			}
			
		}
		
		// tprandomamount-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tprandomamount") && sender instanceof Player){
			
			if (p.hasPermission("teleporter.admin.randomamount")){
				
				if(args.length == 1){

					// The amount is read before the membership check; for a name that has no count
					// key, getInt returns 0.
					int amount = getConfig().getInt("Config.RandomLocationsAmount."+args[0]);
					
					if(randomlocationlist.contains(args[0])){
						
						// This message is built here in the code rather than taken from the
						// config, and it shows the stored count in red.
						p.sendMessage(prefix+ChatColor.GREEN+" There are "+ChatColor.DARK_RED+amount+ChatColor.GREEN+" Randomlocations.");
						
						return true;
						
					}else{
						
						p.sendMessage(prefix+" "+norandomlist);
						
						return true;
						
					}
					
				}else if(args.length > 1){
					
					p.sendMessage(prefix+" "+toomanyarguments);
					
					return true;
					
				}else{
					
					p.sendMessage(prefix+" "+toolittle);
					
					return true;
					
				}
				
			}else{
				
				p.sendMessage(prefix+" "+noperm);
				
				return true;
				
			}
			
		}
		
		// tpinfo-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tpinfo")){
			// No instanceof check is needed in this condition, because the check at the top of
			// onCommand already returned for every non-player sender.
			if (p.hasPermission("teleporter.admin.info")){
				
				if(args.length == 0){
					
					p.sendMessage(ChatColor.AQUA+ "======"+ChatColor.GREEN+"TELEPORTER"+ChatColor.AQUA+"======");
					
					p.sendMessage(ChatColor.DARK_GREEN + "Author: " + ChatColor.AQUA + "SampleAuthor");
					
					p.sendMessage(ChatColor.DARK_GREEN + "Youtube: " + ChatColor.AQUA + "https://www.youtube.com/user/SampleChannel");
					
					p.sendMessage(ChatColor.DARK_GREEN + "Website (german): " + ChatColor.AQUA + "http://www.sample-site.example/  please take a look <3");
					
					p.sendMessage(ChatColor.DARK_GREEN + "Description: " + ChatColor.AQUA + "A Plugin, which can add Randomteleportlocations...");
					
					p.sendMessage(ChatColor.DARK_GREEN + "Thank you: " + ChatColor.AQUA + "for downloading this Plugin <3");
					
					p.sendMessage(ChatColor.DARK_GREEN + "Version: " + ChatColor.AQUA + "Who cares?");
					
					p.sendMessage(ChatColor.DARK_GREEN + "Created for: " + ChatColor.AQUA + "Craftbukkit 1.7.9");
					
					p.sendMessage("");
					
					p.sendMessage(ChatColor.DARK_GREEN + "Other stuff: " + ChatColor.AQUA);
					
					p.sendMessage(ChatColor.DARK_GREEN + "Deviantart: " + ChatColor.AQUA + "http://sampleartist.deviantart.com/  Intrested in another kind of art?...");
					
					p.sendMessage(ChatColor.DARK_GREEN + "Problems with Minecraft: " + ChatColor.AQUA + "I can help. Send me the error-report as an E-Mail");
					
					p.sendMessage(ChatColor.DARK_GREEN + "E-Mail: " + ChatColor.AQUA + "sample.author@mail.example");
					
					return true;
					
				}else{
					
					p.sendMessage(prefix+" "+toomanyarguments);
					
					return true;
					
				}
				
			}else{
				
				p.sendMessage(prefix+" "+noperm);
				
				return true;
				
			}
			
		}
		
		// tphelp-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tphelp") && sender instanceof Player){
			
			// The menu shown with zero arguments needs no permission; only the player and admin
			// pages below check one.
			if(args.length == 0){
				
				p.sendMessage(ChatColor.AQUA+ "======"+ChatColor.GREEN+"TELEPORTER"+ChatColor.AQUA+"======");
				
				p.sendMessage(ChatColor.BLUE + "Type /tphelp player for Player-help");
				
				p.sendMessage(ChatColor.BLUE + "Type /tphelp admin for Admin-help");
				
				return true;
				
			}if(args.length == 1){
				
				// The page name is matched without regard to case, so "/tphelp Player" works too.
				if(args[0].equalsIgnoreCase("player")){
					
					if (p.hasPermission("teleporter.player.help")){
					
						p.sendMessage(ChatColor.AQUA+ "======"+ChatColor.GREEN+"TELEPORTER"+ChatColor.AQUA+"======");
						
						p.sendMessage(ChatColor.BLUE+ "() "+ChatColor.BLACK + "= " + ChatColor.DARK_AQUA + "optional");
					
						p.sendMessage(ChatColor.BLUE+ "<> "+ChatColor.BLACK + "= " + ChatColor.DARK_AQUA + "required");
					
						p.sendMessage(ChatColor.BLUE +"/tpto <name> "+ChatColor.GREEN+"Teleports you to the desired Teleport-Point");
					
						p.sendMessage(ChatColor.BLUE +"/tplist "+ChatColor.GREEN+"Sends you all aviable Teleport-Point-Names.");
					
						p.sendMessage(ChatColor.BLUE +"/tptorandom <name> "+ChatColor.GREEN+"Teleports you to a Random-Location from the desired Randomlocationlist.");
						
						p.sendMessage(ChatColor.BLUE +"/tprandomlist "+ChatColor.GREEN+"Sends you all aviable Random-List-Names.");
						
						p.sendMessage(ChatColor.BLUE +"/tphelp (name) "+ChatColor.GREEN+"Shows you this Site.");
						
						return true;
						
					}
					
					p.sendMessage(prefix+" "+noperm);
					
					return true;
					
				}else if(args[0].equalsIgnoreCase("admin")){
					
					if (p.hasPermission("teleporter.admin.help")){
						
						p.sendMessage(ChatColor.AQUA+ "======"+ChatColor.GREEN+"TELEPORTER"+ChatColor.AQUA+"======");
						
						p.sendMessage(ChatColor.BLUE+ "() "+ChatColor.BLACK + "= " + ChatColor.DARK_AQUA + "optional");
					
						p.sendMessage(ChatColor.BLUE+ "<> "+ChatColor.BLACK + "= " + ChatColor.DARK_AQUA + "required");
					
						p.sendMessage(ChatColor.BLUE +"/tplocation <name>"+ChatColor.GREEN+"Sets the Teleportlocation, where you stand.");
					
						p.sendMessage(ChatColor.BLUE +"/tpremove <name> "+ChatColor.GREEN+"Removes the Teleport-Point");
					
						p.sendMessage(ChatColor.BLUE +"/tprandom <name> "+ChatColor.GREEN+"Sets a new Random-Point, where you stand, in the desired Random-List.");
						
						p.sendMessage(ChatColor.BLUE +"/tprandomamount <name> "+ChatColor.GREEN+"Shows you the amount of Random-Teleportlocations, in the desired List.");
						
						p.sendMessage(ChatColor.BLUE +"/tpinfo "+ChatColor.GREEN+"Shows you infos about the Plugin.");
						
						p.sendMessage(ChatColor.BLUE +"/tprandomname <name> "+ChatColor.GREEN+"Creates a new Random-Teleportlocation-List");

						p.sendMessage(ChatColor.BLUE +"/tprandomremove <name> "+ChatColor.GREEN+"Removes a Random-List.");
						
						p.sendMessage(ChatColor.BLUE +"How to create a TP-Sign:");
						
						p.sendMessage(ChatColor.GREEN+"##############");
						
						p.sendMessage(ChatColor.GREEN+"#1  signprefix  #");
						
						p.sendMessage(ChatColor.GREEN+"#2   tp-type    #");
						
						p.sendMessage(ChatColor.GREEN+"#3   tp-name    #");
						
						p.sendMessage(ChatColor.GREEN+"#4                 #");
						
						p.sendMessage(ChatColor.GREEN+"##############");
						
						p.sendMessage(ChatColor.GREEN+"        #        ");
						
						p.sendMessage(ChatColor.GREEN+"        #        ");
						
						p.sendMessage(ChatColor.GREEN+"        #        ");
						
						return true;
						
					}
					
					p.sendMessage(prefix+" "+noperm);
					
					return true;
					
				}
				
				// One argument that is neither "player" nor "admin" gets a hint instead of a page.
				p.sendMessage(prefix+" "+ChatColor.GREEN+"Type /tphelp player, or /tphelp admin");
				
				return true;
				
			}else if(args.length > 1){
					
				p.sendMessage(prefix+" "+toomanyarguments);
					
				return true;
				
			}else{
				
				p.sendMessage(prefix+" "+toolittle);
					
				return true;
				
			}
			
		}
		
		// tprandomremove-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tprandomremove") && sender instanceof Player){
			
			// The checks run in this order: argument count first, then whether the list exists,
			// and only then the permission.
			if(args.length == 1){
				
				if(randomlocationlist.contains(args[0])){
					
					if(p.hasPermission("teleporter.admin.removerandom")){
						
						randomlocationlist.remove(args[0]);
						
						// Setting the whole list section to null removes every numbered point
						// under it in a single call.
						getConfig().set("Config.RandomLocations."+args[0], null);
						
						// Removing the count as well means a list made again later with the same
						// name starts from 0.
						getConfig().set("Config.RandomLocationsAmount."+args[0], null);
						
						// The stored name list is replaced by the in-memory list that no longer
						// holds the name.
						getConfig().set("Config.Randomlocationlist", randomlocationlist);
						
						saveConfig();
						
						p.sendMessage(prefix+" "+successfullyremovedrandom);
						
						return true;
						
					}
					
					p.sendMessage(prefix+" "+noperm);
					
					return true;
					
				}
				
				p.sendMessage(prefix+" "+norandomlist);
				
				return true;
				
			}else if(args.length > 1){
				
				p.sendMessage(prefix+" "+toomanyarguments);
				
				return true;
				
			}else{
				
				p.sendMessage(prefix+" "+toolittle);
				
				return true;
				
			}
			
		}
		
		// tpchangelog-----------------------------------------------------------------------
		if (cmd.getName().equalsIgnoreCase("tpchangelog") && sender instanceof Player){
			
			// The permission check comes before the argument count here, so a player without the
			// node gets noperm whatever they type.
			if(p.hasPermission("teleporter.admin.changelog")){
				
				if(args.length == 0){
					
					p.sendMessage(ChatColor.AQUA+ "======"+ChatColor.GREEN+"CHANGELOG"+ChatColor.AQUA+"=======");
					
					p.sendMessage(ChatColor.BLUE + "-  Fixed an Illegal Argument Exception while teleporting to a random-location.");
					
					p.sendMessage(ChatColor.BLUE + "-  Added manual messages for TP-locations. See the website or the Config.yml for more informations");
					
					p.sendMessage(ChatColor.BLUE + "-  Fixed some little misstakes");
					
					return true;
					
				}
				
				p.sendMessage(prefix+" "+toomanyarguments);
				
				return true;
				
			}
			
			p.sendMessage(prefix+" "+noperm);
			
			return true;
			
		}		
		
		// Reached only when the command name matches none of the names above; returning false
		// makes Bukkit show that command's usage text.
		return false;
		
	}
	
//register events---------------------------------------------------------------------------------------
	
	public void registerevents(){
		
		// Builds the listener object with this plugin passed to its constructor; the new instance
		// is not kept in a field.
		new teleporterevent(this);
		
	}

}
