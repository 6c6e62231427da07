/*
 * Serves as the server plugin's entry point and wires its subsystems together. onLoad registers
 * and loads PacketEvents. onEnable reads config, creates the API and then checks a license against
 * the host's public IP, shutting the server down on failure. After a pass, modules, commands and
 * listeners are registered in that order, followed by the scoreboard, texture pack, tablist, name
 * tags, placeholders, task objects, optional UHC recipes and delayed world rules. onDisable
 * removes mobs and tears down whatever was created, null-checking the fields an aborted start
 * leaves unset.
 */
package cc.elrolio.damascus.bukkit;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.tablist.IDamascusTablistProvider;
import cc.elrolio.damascus.bukkit.config.CredentialsConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.TablistConfig;
import cc.elrolio.damascus.bukkit.display.lunar.LunarNameTagsRunnable;
import cc.elrolio.damascus.bukkit.display.lunar.TeamViewerRunnable;
import cc.elrolio.damascus.bukkit.display.nametag.NameTagAdapter;
import cc.elrolio.damascus.bukkit.display.nametag.runnable.NameTagRunnable;
import cc.elrolio.damascus.bukkit.display.placeholderapi.DamascusPlaceholderExpansion;
import cc.elrolio.damascus.bukkit.display.scoreboard.ScoreboardAdapter;
import cc.elrolio.damascus.bukkit.display.tablist.refine.RefineTablistProvider;
import cc.elrolio.damascus.bukkit.display.tablist.resolve.ResolveTablistProvider;
import cc.elrolio.damascus.bukkit.display.texturepack.TexturePackListener;
import cc.elrolio.damascus.bukkit.display.texturepack.TexturePackManager;
import cc.elrolio.damascus.bukkit.general.pvp.anticlean.antileak.AntiLeak;
import cc.elrolio.damascus.bukkit.general.voteparty.listener.VotifierBridge;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.MenuHandler;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.bukkit.internal.com.github.retrooper.packetevents.PacketEvents;
import cc.elrolio.damascus.bukkit.internal.com.github.retrooper.packetevents.PacketEventsAPI;
import cc.elrolio.damascus.bukkit.internal.fr.mrmicky.fastboard.handler.FastBoardHandler;
import cc.elrolio.damascus.bukkit.internal.io.github.retrooper.packetevents.factory.spigot.SpigotPacketEventsBuilder;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.NameTagHandler;
import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.api.nametag.providers.PlayerTagProvider;
import cc.elrolio.damascus.bukkit.management.data.DataSaveRunnable;
import cc.elrolio.damascus.bukkit.registration.data.ConfigRegistrationHandler;
import cc.elrolio.damascus.bukkit.registration.data.ModuleRegistrationHandler;
import cc.elrolio.damascus.bukkit.registration.gameplay.CommandRegistrationHandler;
import cc.elrolio.damascus.bukkit.registration.gameplay.ListenerRegistrationHandler;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackArraySerializer;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackSerializer;
import cc.elrolio.damascus.utilities.bukkit.version.BukkitVersionUtil;
import cc.elrolio.damascus.utilities.host.HostIpResolver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.stream.Stream;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
public class DamascusPlugin extends JavaPlugin {

    /**
     * Assigned in onEnable before the license check, so it is already set when a failed check
     * aborts startup; onDisable calls shutdown on it without a null check.
     */
    private DamascusAPI damascusAPI;

    /**
     * Declared as the codec type but holds an ItemStackSerializer, which the array serializer
     * below wraps.
     */
    private ItemStackCodec itemStackSerializer;
    private ItemStackArraySerializer itemStackArraySerializer;

    private ConfigRegistrationHandler configRegistrationHandler;
    private DataSaveRunnable dataSaveRunnable;

    private FastBoardHandler fastBoardHandler;

    private TexturePackManager texturePackManager;
    private IDamascusTablistProvider damascusTablistProvider;

    private PacketEventsAPI<?> packetEvents;

    private NameTagHandler nameTagHandler;

    private AntiLeak antiLeak;

    private DateFormat dateFormat;

    private LunarNameTagsRunnable lunarNameTagsRunnable;
    private TeamViewerRunnable teamViewerRunnable;

    private PlayerTagProvider nameTagProvider;
    private NameTagRunnable nameTagRunnable;

    private ModuleRegistrationHandler moduleRegistrationHandler;

    /**
     * Printed above and below every boxed license message.
     */
    private static final String LICENSE_SEPARATOR = "*************************************************************";

    /**
     * Logged whenever the public IP cannot be obtained, both when resolution throws and when it
     * returns null.
     */
    private static final List<String> LICENSE_FAIL_MESSAGE = Arrays.asList(
            LICENSE_SEPARATOR,
            "*  Damascus License Verification Failed                     *",
            "*  Failed to resolve public IP                              *",
            "*  discord.example/dev                                      *",
            LICENSE_SEPARATOR
    );

    @Override
    public void onLoad() {
        // PacketEvents is installed as the global API during onLoad, before any onEnable work.
        // bStats reporting and update checks are switched off before load() is called.
        PacketEvents.setAPI(SpigotPacketEventsBuilder.build(this));
        packetEvents = PacketEvents.getAPI();

        packetEvents
                .getSettings()
                .bStats(false)
                .checkForUpdates(false);

        packetEvents.load();
    }

    @Override
    public void onEnable() {
        // Formats as two-digit month/day/four-digit year, then a 24-hour hour:minute.
        dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");

        configRegistrationHandler = new ConfigRegistrationHandler(this);
        // Config is registered first, before the license key and the flags consulted later in
        // startup are read.
        configRegistrationHandler.registerObjects();

        Logger logger = getLogger();
        damascusAPI = new DamascusAPI(logger);

        processLicense(logger);
    }

    /**
     * Runs the rest of startup only if verification succeeds. Each failure path logs a boxed
     * message, asks the server to shut down and returns, so none of the fields set in
     * executeInitialization are assigned.
     */
    private void processLicense(Logger logger) {
        this.antiLeak = new AntiLeak("https://licensing.example/api/license/validate","Damascus");

        String hostIp;
        try {
            // Resolution can fail two ways, by throwing, which prints the stack trace first, or by
            // returning null; both paths end the same way.
            hostIp = HostIpResolver.resolvePublicIp();
        } catch (Exception e) {
            e.printStackTrace();
            LICENSE_FAIL_MESSAGE.forEach(getLogger()::severe);
            getServer().shutdown();
            return;
        }

        if (hostIp == null) {
            LICENSE_FAIL_MESSAGE.forEach(getLogger()::severe);
            getServer().shutdown();
            return;
        }

        // Sends the configured license key together with the resolved host IP for validation; a
        // false result stops startup.
        if (!this.antiLeak.verify(CredentialsConfig.LICENSE_KEY, hostIp)) {
            Arrays.asList(
                    LICENSE_SEPARATOR,
                    "*  Damascus License Verification Failed                     *",
                    "*  Please join our discord and make a ticket                *",
                    "*  discord.example/dev                                      *",
                    LICENSE_SEPARATOR
            ).forEach(getLogger()::severe);
            getServer().shutdown();
            return;
        } else {
            Arrays.asList(
                    LICENSE_SEPARATOR,
                    "*  Damascus License Verification Succeeded                  *",
                    "*  Make sure to join our discord if you need assistance     *",
                    "*  If you need any assistance discord.example/dev           *",
                    LICENSE_SEPARATOR
            ).forEach(getLogger()::info);
        }

        // Reached only after a successful verification.
        executeInitialization(logger);
    }

    private void executeInitialization(Logger logger) {
        itemStackSerializer = new ItemStackSerializer(logger);
        // The array serializer is built from the single-item serializer, so it has to be created
        // second.
        itemStackArraySerializer = new ItemStackArraySerializer(itemStackSerializer);

        // Created for its constructor's effects only; no reference is kept.
        new MenuHandler(this);

        moduleRegistrationHandler = new ModuleRegistrationHandler(this, damascusAPI);
        // Stream.of gives a sequential stream and forEachOrdered keeps its order, so modules are
        // registered before commands, and commands before listeners.
        Stream.of(
                moduleRegistrationHandler,
                new CommandRegistrationHandler(this),
                new ListenerRegistrationHandler(this)
        ).forEachOrdered(IRegistrationHandler::registerObjects);

        registerDisplayModules();
        registerTasks();

        if (MainConfig.UHC_MODE) {
            initializeUHCRecipes();
        }

        setupGameRules();
    }

    private void registerDisplayModules() {
        fastBoardHandler = new FastBoardHandler(this, new ScoreboardAdapter(this));
        fastBoardHandler.start();

        // When the setting is off, texturePackManager stays null and no listener is registered.
        if (MainConfig.TEXTURE_PACK) {
            texturePackManager = new TexturePackManager(this);
            texturePackManager.load();
            getServer().getPluginManager().registerEvents(
                    new TexturePackListener(this, texturePackManager),
                    this
            );
        }

        registerTablistProvider();

        nameTagHandler = new NameTagHandler(this);
        nameTagProvider = new NameTagAdapter(this);

        nameTagHandler.registerTagProvider(nameTagProvider);

        // Applied before init so the setting is already in place when the handler starts.
        nameTagHandler.setDisplayTablist(false);
        nameTagHandler.init();

        nameTagRunnable = new NameTagRunnable(getServer(), nameTagHandler);
        // Runs every 5 ticks, starting 5 ticks after scheduling, which is four times a second at
        // the standard 20 ticks per second.
        nameTagRunnable.runTaskTimer(this, 5L, 5L);

        if (MainConfig.PLACEHOLDER_API) {
            new DamascusPlaceholderExpansion(this).register();
        }

    }

    private void registerTablistProvider() {
        // String.valueOf turns a null setting into "null", which falls through to the default case
        // instead of throwing. Upper-casing with Locale.ROOT lets "resolve" or "Resolve" match
        // too.
        String provider = String.valueOf(TablistConfig.TABLIST_PROVIDER).toUpperCase(Locale.ROOT);
        switch (provider) {
            case "RESOLVE":
                damascusTablistProvider = new ResolveTablistProvider(this);
                break;
            case "REFINE":
                damascusTablistProvider = new RefineTablistProvider(this);
                break;
            default:
                getLogger().warning("Unknown tablist_provider '" + TablistConfig.TABLIST_PROVIDER + "'. Expected RESOLVE or REFINE.");
                // Returns with no provider, leaving damascusTablistProvider null, so initialize is
                // never called and onDisable skips the cleanup.
                return;
        }

        damascusTablistProvider.initialize();
    }

    private void registerTasks() {
        // The runnables are only constructed and stored here; this method does not schedule any of
        // them.
        dataSaveRunnable = new DataSaveRunnable(this);

        lunarNameTagsRunnable = new LunarNameTagsRunnable(this);
        teamViewerRunnable = new TeamViewerRunnable(this);
    }

    private void initializeUHCRecipes() {
        // Add Golden Apple UHC recipe
        ShapedRecipe goldenAppleRecipe =
                new ShapedRecipe(XMaterial.GOLDEN_APPLE.parseItem());

        // The grid is 3 by 3, with an apple in the center surrounded by eight gold nuggets.
        goldenAppleRecipe.shape("NNN", "NAN", "NNN");
        goldenAppleRecipe.setIngredient('N', XMaterial.GOLD_NUGGET.parseMaterial());
        goldenAppleRecipe.setIngredient('A', XMaterial.APPLE.parseMaterial());

        getServer().addRecipe(goldenAppleRecipe);
    }

    @Override
    public void onDisable() {
        // Removes every mob (a living entity other than a player or an armor stand) in all loaded
        // worlds on shutdown.
        clearEntities();

        // Each step null-checks its field because startup may have stopped at the license check or
        // skipped an optional module.
        if (dataSaveRunnable != null) {
            dataSaveRunnable.cancel();
            dataSaveRunnable = null;
        }

        if (damascusTablistProvider != null) {
            damascusTablistProvider.cleanUp();
            damascusTablistProvider = null;
        }

        if (nameTagRunnable != null) {
            this.nameTagRunnable.cancel();
            nameTagRunnable = null;
        }

        // The handler is unloaded but its field is kept; only the provider field is cleared.
        if (nameTagHandler != null) {
            nameTagHandler.unload();
            nameTagProvider = null;
        }

        if (fastBoardHandler != null) {
            fastBoardHandler.cleanup();
            fastBoardHandler = null;
        }

        // The finally block resets the voting bridge and closes the module registrations even when
        // the API shutdown throws.
        try {
            damascusAPI.shutdown();
        } finally {
            VotifierBridge.reset();
            if (moduleRegistrationHandler != null) {
                moduleRegistrationHandler.close();
                moduleRegistrationHandler = null;
            }
        }
    }

    private void clearEntities() {
        for (World world : getServer().getWorlds()) {
            for (Entity entity : world.getEntities()) {
                // Skips entities that are not living, such as dropped items, as well as players
                // and armor stands. A zombie is removed, while an armor stand is kept.
                if (!(entity instanceof LivingEntity) || entity instanceof Player || entity instanceof ArmorStand) continue;

                entity.remove();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void setupGameRules() {
        // Read once outside the task so the lambda captures a fixed value.
        final boolean newVersion = BukkitVersionUtil.isModernVersion();

        // Runs 200 ticks after enabling, about ten seconds at 20 ticks per second, and applies to
        // every world loaded at that moment.
        getServer().getScheduler().runTaskLater(this, () -> {
            for (World world : Bukkit.getServer().getWorlds()) {
                // Clears storm and thunder and sets the weather duration to Integer.MAX_VALUE
                // ticks, over three years of game time at 20 ticks per second.
                world.setWeatherDuration(Integer.MAX_VALUE);
                world.setThundering(false);
                world.setStorm(false);

                // Rules are set by string name through the deprecated setter, which is why the
                // method suppresses deprecation warnings.
                world.setGameRuleValue("mobGriefing", "false");

                // These rules are set only when isModernVersion is true; a maxEntityCramming value
                // of 0 turns off cramming damage.
                if (newVersion) {
                    world.setGameRuleValue("maxEntityCramming", "0");
                    world.setGameRuleValue("doTraderSpawning", "false");
                    world.setGameRuleValue("doPatrolSpawning", "false");
                    world.setGameRuleValue("doInsomnia", "false");
                    world.setGameRuleValue("disableRaids", "true");
                }
            }
        }, 200L);
    }


}
