/*
 * Builds the plugin's modules at startup and releases the database connections at shutdown.
 * registerObjects reads the configured storage type and opens either a MongoDB handler or a pooled
 * MySQL data source. It wraps whichever was opened in a RepositoryRegistrationHandler, from which
 * every repository below is created. registerModules then wires the handlers together, passing
 * each one the caches, repositories, server and other handlers it depends on. Team and claim
 * modules are registered with the API first, then the claim-team service, then one collection
 * assembled from always-built handlers, config-gated extras and the modules added by
 * registerDeathBanArena and registerFeatureModules. close hands shutdown to the repository handler
 * when it exists, and otherwise closes whichever connection was opened.
 */
package cc.elrolio.damascus.bukkit.registration.data;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.anticlean.IAntiCleanHandler;
import cc.elrolio.damascus.api.border.IWorldBorderHandler;
import cc.elrolio.damascus.api.bounty.handler.IBountyHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimCacheHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimItemHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimMapHandler;
import cc.elrolio.damascus.api.claim.handler.IClaimSelectionHandler;
import cc.elrolio.damascus.api.claim.service.IClaimTeamService;
import cc.elrolio.damascus.api.cobblestone.ICobblestoneHandler;
import cc.elrolio.damascus.api.combatlog.handler.ICombatLogHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateItemHandler;
import cc.elrolio.damascus.api.crowbar.ICrowbarService;
import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanCacheHandler;
import cc.elrolio.damascus.api.deathban.handler.IDeathBanHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyCacheHandler;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.enchant.IEnchantHandler;
import cc.elrolio.damascus.api.end.IEndHandler;
import cc.elrolio.damascus.api.eotw.handler.IEOTWHandler;
import cc.elrolio.damascus.api.event.handler.IEventCacheHandler;
import cc.elrolio.damascus.api.event.handler.IEventSelectionHandler;
import cc.elrolio.damascus.api.event.handler.impl.ICitadelEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IConquestEventHandler;
import cc.elrolio.damascus.api.event.handler.impl.IKothEventHandler;
import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainHandler;
import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainItemHandler;
import cc.elrolio.damascus.api.glowstone.handler.IGlowstoneMountainSelectionHandler;
import cc.elrolio.damascus.api.killstreak.handler.IKillStreakHandler;
import cc.elrolio.damascus.api.killtheking.IKillTheKingHandler;
import cc.elrolio.damascus.api.kit.handler.IKitCacheHandler;
import cc.elrolio.damascus.api.kit.handler.IKitHandler;
import cc.elrolio.damascus.api.kit.handler.IKitPlayerHandler;
import cc.elrolio.damascus.api.lettingin.ILettingInHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesCacheHandler;
import cc.elrolio.damascus.api.lives.handler.ILivesHandler;
import cc.elrolio.damascus.api.message.IMessageHandler;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.module.IModule;
import cc.elrolio.damascus.api.nether.INetherHandler;
import cc.elrolio.damascus.api.potion.IPotionHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.rank.provider.IRankProvider;
import cc.elrolio.damascus.api.reboot.IAutoRebootHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimCacheHandler;
import cc.elrolio.damascus.api.reclaim.handler.IReclaimHandler;
import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.api.runningin.IRunningInHandler;
import cc.elrolio.damascus.api.shop.block.IBlockShopHandler;
import cc.elrolio.damascus.api.shop.general.handler.IShopHandler;
import cc.elrolio.damascus.api.skull.handler.ISkullHandler;
import cc.elrolio.damascus.api.sotw.ISOTWHandler;
import cc.elrolio.damascus.api.stacker.handler.IStackedMobHandler;
import cc.elrolio.damascus.api.staffmode.freeze.IFreezeHandler;
import cc.elrolio.damascus.api.staffmode.handler.IStaffModeHandler;
import cc.elrolio.damascus.api.staffmode.handler.item.IStaffModeItemHandler;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreCacheHandler;
import cc.elrolio.damascus.api.staffmode.restore.handler.IInventoryRestoreHandler;
import cc.elrolio.damascus.api.staffmode.vanish.IVanishHandler;
import cc.elrolio.damascus.api.staffmode.xray.IXrayHandler;
import cc.elrolio.damascus.api.statistics.IStatisticsHandler;
import cc.elrolio.damascus.api.stuck.IStuckHandler;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerCacheHandler;
import cc.elrolio.damascus.api.timer.custom.handler.ICustomTimerHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.visualize.handler.IVisualizeHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointCacheHandler;
import cc.elrolio.damascus.api.waypoint.handler.IWaypointHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AfkConfig;
import cc.elrolio.damascus.bukkit.config.AirdropConfig;
import cc.elrolio.damascus.bukkit.config.AntiCleanConfig;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.config.AutoBrewerConfig;
import cc.elrolio.damascus.bukkit.config.AutoRebootConfig;
import cc.elrolio.damascus.bukkit.config.BattlePassConfig;
import cc.elrolio.damascus.bukkit.config.BlockRegenConfig;
import cc.elrolio.damascus.bukkit.config.BlockShopConfig;
import cc.elrolio.damascus.bukkit.config.BoosterConfig;
import cc.elrolio.damascus.bukkit.config.BossConfig;
import cc.elrolio.damascus.bukkit.config.BountyConfig;
import cc.elrolio.damascus.bukkit.config.CombatLoggerConfig;
import cc.elrolio.damascus.bukkit.config.ContentConfig;
import cc.elrolio.damascus.bukkit.config.CouponDropsConfig;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.config.CredentialsConfig;
import cc.elrolio.damascus.bukkit.config.DTCConfig;
import cc.elrolio.damascus.bukkit.config.DailyKitConfig;
import cc.elrolio.damascus.bukkit.config.DailyLoginConfig;
import cc.elrolio.damascus.bukkit.config.DeathBanArenaConfig;
import cc.elrolio.damascus.bukkit.config.DuelConfig;
import cc.elrolio.damascus.bukkit.config.EnchantsConfig;
import cc.elrolio.damascus.bukkit.config.EndConfig;
import cc.elrolio.damascus.bukkit.config.FuryConfig;
import cc.elrolio.damascus.bukkit.config.GauntletConfig;
import cc.elrolio.damascus.bukkit.config.GemFlipConfig;
import cc.elrolio.damascus.bukkit.config.GemsConfig;
import cc.elrolio.damascus.bukkit.config.GlowstoneMountainConfig;
import cc.elrolio.damascus.bukkit.config.ItemBoxConfig;
import cc.elrolio.damascus.bukkit.config.KeyAllConfig;
import cc.elrolio.damascus.bukkit.config.KillStreaksConfig;
import cc.elrolio.damascus.bukkit.config.KillTagConfig;
import cc.elrolio.damascus.bukkit.config.KillTheKingConfig;
import cc.elrolio.damascus.bukkit.config.KitMasteryConfig;
import cc.elrolio.damascus.bukkit.config.KothScheduleConfig;
import cc.elrolio.damascus.bukkit.config.LettingInConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.MinesConfig;
import cc.elrolio.damascus.bukkit.config.MiniEventConfig;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.config.MiniKothConfig;
import cc.elrolio.damascus.bukkit.config.MobConfig;
import cc.elrolio.damascus.bukkit.config.NetherConfig;
import cc.elrolio.damascus.bukkit.config.OutpostConfig;
import cc.elrolio.damascus.bukkit.config.PlayerSettingsConfig;
import cc.elrolio.damascus.bukkit.config.PlaytimeConfig;
import cc.elrolio.damascus.bukkit.config.PollConfig;
import cc.elrolio.damascus.bukkit.config.PotionsConfig;
import cc.elrolio.damascus.bukkit.config.QuestConfig;
import cc.elrolio.damascus.bukkit.config.RTPConfig;
import cc.elrolio.damascus.bukkit.config.RankConfig;
import cc.elrolio.damascus.bukkit.config.ReclaimConfig;
import cc.elrolio.damascus.bukkit.config.RedeemCreatorConfig;
import cc.elrolio.damascus.bukkit.config.RunningInConfig;
import cc.elrolio.damascus.bukkit.config.SellAllConfig;
import cc.elrolio.damascus.bukkit.config.SimonSaysConfig;
import cc.elrolio.damascus.bukkit.config.SpawnerGroundsConfig;
import cc.elrolio.damascus.bukkit.config.SpawnerShopConfig;
import cc.elrolio.damascus.bukkit.config.SpawnerTrackerConfig;
import cc.elrolio.damascus.bukkit.config.TeamUpgradesConfig;
import cc.elrolio.damascus.bukkit.config.TipsConfig;
import cc.elrolio.damascus.bukkit.config.TokensConfig;
import cc.elrolio.damascus.bukkit.config.TotemConfig;
import cc.elrolio.damascus.bukkit.config.TreasureChestConfig;
import cc.elrolio.damascus.bukkit.config.TreasureCoveConfig;
import cc.elrolio.damascus.bukkit.config.TriviaConfig;
import cc.elrolio.damascus.bukkit.config.VotePartyConfig;
import cc.elrolio.damascus.bukkit.config.VoucherConfig;
import cc.elrolio.damascus.bukkit.config.WaypointsConfig;
import cc.elrolio.damascus.bukkit.config.WorldBorderConfig;
import cc.elrolio.damascus.bukkit.config.storage.StorageType;
import cc.elrolio.damascus.bukkit.display.skull.SkullHandler;
import cc.elrolio.damascus.bukkit.display.statistics.handler.StatisticsHandler;
import cc.elrolio.damascus.bukkit.display.visualize.VisualizeHandler;
import cc.elrolio.damascus.bukkit.display.waypoint.handler.WaypointCacheHandler;
import cc.elrolio.damascus.bukkit.display.waypoint.handler.WaypointHandler;
import cc.elrolio.damascus.bukkit.general.afk.handler.AfkHandler;
import cc.elrolio.damascus.bukkit.general.airdrop.handler.AirdropHandler;
import cc.elrolio.damascus.bukkit.general.battlepass.handler.BattlePassHandler;
import cc.elrolio.damascus.bukkit.general.blockregen.handler.BlockRegenHandler;
import cc.elrolio.damascus.bukkit.general.booster.handler.BoosterHandler;
import cc.elrolio.damascus.bukkit.general.boss.handler.BossHandler;
import cc.elrolio.damascus.bukkit.general.brewer.handler.AutoBrewerHandler;
import cc.elrolio.damascus.bukkit.general.claim.handler.ClaimCacheHandler;
import cc.elrolio.damascus.bukkit.general.claim.handler.ClaimHandler;
import cc.elrolio.damascus.bukkit.general.claim.handler.ClaimItemHandler;
import cc.elrolio.damascus.bukkit.general.claim.handler.ClaimMapHandler;
import cc.elrolio.damascus.bukkit.general.claim.handler.ClaimSelectionHandler;
import cc.elrolio.damascus.bukkit.general.claim.handler.ClaimTeamService;
import cc.elrolio.damascus.bukkit.general.content.handler.ContentHandler;
import cc.elrolio.damascus.bukkit.general.coupons.handler.CouponDropsHandler;
import cc.elrolio.damascus.bukkit.general.crate.handler.CrateCacheHandler;
import cc.elrolio.damascus.bukkit.general.crate.handler.CrateHandler;
import cc.elrolio.damascus.bukkit.general.crate.handler.CrateItemHandler;
import cc.elrolio.damascus.bukkit.general.crowbar.handler.CrowbarService;
import cc.elrolio.damascus.bukkit.general.dailylogin.handler.DailyLoginHandler;
import cc.elrolio.damascus.bukkit.general.economy.handler.EconomyCacheHandler;
import cc.elrolio.damascus.bukkit.general.economy.handler.EconomyHandler;
import cc.elrolio.damascus.bukkit.general.essentials.cobblestone.handler.CobblestoneHandler;
import cc.elrolio.damascus.bukkit.general.essentials.message.handler.MessageHandler;
import cc.elrolio.damascus.bukkit.general.event.citadel.handler.CitadelEventHandler;
import cc.elrolio.damascus.bukkit.general.event.conquest.handler.ConquestEventHandler;
import cc.elrolio.damascus.bukkit.general.event.eotw.handler.EOTWHandler;
import cc.elrolio.damascus.bukkit.general.event.handler.EventCacheHandler;
import cc.elrolio.damascus.bukkit.general.event.handler.EventSelectionHandler;
import cc.elrolio.damascus.bukkit.general.event.killtheking.handler.KillTheKingHandler;
import cc.elrolio.damascus.bukkit.general.event.koth.handler.KothEventHandler;
import cc.elrolio.damascus.bukkit.general.event.koth.minikoth.handler.MiniKothHandler;
import cc.elrolio.damascus.bukkit.general.event.koth.schedule.handler.KothScheduleHandler;
import cc.elrolio.damascus.bukkit.general.event.sotw.handler.SOTWHandler;
import cc.elrolio.damascus.bukkit.general.gems.handler.GemHandler;
import cc.elrolio.damascus.bukkit.general.glowstone.handler.GlowstoneMountainHandler;
import cc.elrolio.damascus.bukkit.general.glowstone.handler.GlowstoneMountainItemHandler;
import cc.elrolio.damascus.bukkit.general.glowstone.handler.GlowstoneMountainSelectionHandler;
import cc.elrolio.damascus.bukkit.general.itembox.handler.ItemBoxesHandler;
import cc.elrolio.damascus.bukkit.general.keyall.handler.KeyAllHandler;
import cc.elrolio.damascus.bukkit.general.killtag.handler.KillTagHandler;
import cc.elrolio.damascus.bukkit.general.minievent.handler.MiniEventHandler;
import cc.elrolio.damascus.bukkit.general.playtime.handler.PlaytimeHandler;
import cc.elrolio.damascus.bukkit.general.poll.handler.PollHandler;
import cc.elrolio.damascus.bukkit.general.profile.handler.ProfileCacheHandler;
import cc.elrolio.damascus.bukkit.general.profile.handler.ProfileHandler;
import cc.elrolio.damascus.bukkit.general.profile.runnable.ProfileConnectionRunnable;
import cc.elrolio.damascus.bukkit.general.pvp.ability.handler.AbilityHandler;
import cc.elrolio.damascus.bukkit.general.pvp.anticlean.handler.AntiCleanHandler;
import cc.elrolio.damascus.bukkit.general.pvp.armorclass.handler.ArmorClassHandler;
import cc.elrolio.damascus.bukkit.general.pvp.combatlog.handler.CombatLogHandler;
import cc.elrolio.damascus.bukkit.general.pvp.kit.handler.KitCacheHandler;
import cc.elrolio.damascus.bukkit.general.pvp.kit.handler.KitHandler;
import cc.elrolio.damascus.bukkit.general.pvp.kit.handler.KitPlayerHandler;
import cc.elrolio.damascus.bukkit.general.pvp.lettingin.handler.LettingInHandler;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.handler.PvPClassHandler;
import cc.elrolio.damascus.bukkit.general.pvp.runningin.handler.RunningInHandler;
import cc.elrolio.damascus.bukkit.general.quest.handler.QuestHandler;
import cc.elrolio.damascus.bukkit.general.rank.handler.RankHandler;
import cc.elrolio.damascus.bukkit.general.rank.provider.AkumaRankProvider;
import cc.elrolio.damascus.bukkit.general.rank.provider.AquaCoreRankProvider;
import cc.elrolio.damascus.bukkit.general.rank.provider.HephaestusRankProvider;
import cc.elrolio.damascus.bukkit.general.rank.provider.PhoenixRankProvider;
import cc.elrolio.damascus.bukkit.general.rank.provider.VaultRankProvider;
import cc.elrolio.damascus.bukkit.general.reboot.handler.AutoRebootHandler;
import cc.elrolio.damascus.bukkit.general.reclaim.handler.ReclaimCacheHandler;
import cc.elrolio.damascus.bukkit.general.reclaim.handler.ReclaimHandler;
import cc.elrolio.damascus.bukkit.general.redeemcreator.handler.RedeemCreatorHandler;
import cc.elrolio.damascus.bukkit.general.rtp.handler.RtpHandler;
import cc.elrolio.damascus.bukkit.general.sellall.handler.SellAllHandler;
import cc.elrolio.damascus.bukkit.general.settings.handler.PlayerSettingsHandler;
import cc.elrolio.damascus.bukkit.general.shop.block.handler.BlockShopHandler;
import cc.elrolio.damascus.bukkit.general.shop.general.handler.ShopHandler;
import cc.elrolio.damascus.bukkit.general.shop.spawner.handler.SpawnerShopHandler;
import cc.elrolio.damascus.bukkit.general.snapshot.PlayerSnapshotManager;
import cc.elrolio.damascus.bukkit.general.spawnergrounds.handler.SpawnerGroundsHandler;
import cc.elrolio.damascus.bukkit.general.spawnertracker.handler.SpawnerTrackerHandler;
import cc.elrolio.damascus.bukkit.general.stuck.StuckHandler;
import cc.elrolio.damascus.bukkit.general.team.handler.TeamCacheHandler;
import cc.elrolio.damascus.bukkit.general.team.handler.TeamDisplayHandler;
import cc.elrolio.damascus.bukkit.general.team.handler.TeamHandler;
import cc.elrolio.damascus.bukkit.general.timer.custom.handler.CustomTimerCacheHandler;
import cc.elrolio.damascus.bukkit.general.timer.custom.handler.CustomTimerHandler;
import cc.elrolio.damascus.bukkit.general.timer.handler.TimerCacheHandler;
import cc.elrolio.damascus.bukkit.general.timer.handler.TimerHandler;
import cc.elrolio.damascus.bukkit.general.tips.handler.TipsHandler;
import cc.elrolio.damascus.bukkit.general.tokens.handler.TokensHandler;
import cc.elrolio.damascus.bukkit.general.totem.handler.TotemHandler;
import cc.elrolio.damascus.bukkit.general.treasurechest.handler.TreasureChestHandler;
import cc.elrolio.damascus.bukkit.general.treasurecove.handler.TreasureCoveHandler;
import cc.elrolio.damascus.bukkit.general.trivia.handler.TriviaHandler;
import cc.elrolio.damascus.bukkit.general.voteparty.handler.VotePartyHandler;
import cc.elrolio.damascus.bukkit.general.voucher.handler.VoucherHandler;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.handler.DeathBanArenaCacheHandler;
import cc.elrolio.damascus.bukkit.hcf.deathban.arena.handler.DeathBanArenaHandler;
import cc.elrolio.damascus.bukkit.hcf.deathban.handler.DeathBanCacheHandler;
import cc.elrolio.damascus.bukkit.hcf.deathban.handler.DeathBanHandler;
import cc.elrolio.damascus.bukkit.hcf.dtc.handler.DTCHandler;
import cc.elrolio.damascus.bukkit.hcf.fury.handler.FuryHandler;
import cc.elrolio.damascus.bukkit.hcf.lives.handler.LivesCacheHandler;
import cc.elrolio.damascus.bukkit.hcf.lives.handler.LivesHandler;
import cc.elrolio.damascus.bukkit.hcf.mines.handler.MinesHandler;
import cc.elrolio.damascus.bukkit.hcf.outpost.handler.OutpostHandler;
import cc.elrolio.damascus.bukkit.hcf.teamupgrades.handler.TeamUpgradesHandler;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariConfig;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;
import cc.elrolio.damascus.bukkit.kitmap.bounty.handler.BountyHandler;
import cc.elrolio.damascus.bukkit.kitmap.dailykit.handler.DailyKitHandler;
import cc.elrolio.damascus.bukkit.kitmap.duel.handler.DuelHandler;
import cc.elrolio.damascus.bukkit.kitmap.gauntlet.handler.GauntletHandler;
import cc.elrolio.damascus.bukkit.kitmap.gemflip.handler.GemFlipHandler;
import cc.elrolio.damascus.bukkit.kitmap.killstreak.handler.KillStreakHandler;
import cc.elrolio.damascus.bukkit.kitmap.kitmastery.handler.KitMasteryHandler;
import cc.elrolio.damascus.bukkit.kitmap.minigame.handler.GameHandler;
import cc.elrolio.damascus.bukkit.kitmap.simonsays.handler.SimonSaysHandler;
import cc.elrolio.damascus.bukkit.management.border.WorldBorderHandler;
import cc.elrolio.damascus.bukkit.management.end.handler.EndHandler;
import cc.elrolio.damascus.bukkit.management.limiter.enchant.handler.EnchantHandler;
import cc.elrolio.damascus.bukkit.management.limiter.potion.handler.PotionHandler;
import cc.elrolio.damascus.bukkit.management.nether.NetherHandler;
import cc.elrolio.damascus.bukkit.management.stacker.StackedMobHandler;
import cc.elrolio.damascus.bukkit.management.staffmode.freeze.handler.FreezeHandler;
import cc.elrolio.damascus.bukkit.management.staffmode.handler.StaffModeHandler;
import cc.elrolio.damascus.bukkit.management.staffmode.handler.StaffModeItemHandler;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.handler.InventoryRestoreCacheHandler;
import cc.elrolio.damascus.bukkit.management.staffmode.restore.handler.InventoryRestoreHandler;
import cc.elrolio.damascus.bukkit.management.staffmode.vanish.handler.VanishHandler;
import cc.elrolio.damascus.bukkit.management.staffmode.xray.handler.XrayHandler;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.bukkit.item.serializer.ItemStackArraySerializer;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Server;
import org.bukkit.World;

/**
 * Lombok's RequiredArgsConstructor generates a constructor taking only the two final fields,
 * plugin then API. The three mutable fields start as null and are filled only by registerObjects,
 * so registerModules and the repository-backed paths rely on registerObjects having run first.
 * AutoCloseable lets the owner release the connections through close().
 */
@RequiredArgsConstructor
public class ModuleRegistrationHandler implements IRegistrationHandler, AutoCloseable {

	/**
	 * Source of the server, logger, data folder, item serializers and config registration handler,
	 * and passed straight into many handler constructors.
	 */
	private final DamascusPlugin instance;
	/**
	 * Target of every registration here: whole module collections go to registerModules, and
	 * single services go to register, keyed by their interface class.
	 */
	private final DamascusAPI damascusAPI;
	/**
	 * Set only for the MYSQL storage type. For any other type it stays null and is handed to the
	 * repository handler as null.
	 */
	private HikariDataSource hikariDataSource;
	/**
	 * Set only for the MONGODB storage type, so after initializeDatabaseConnections at most one of
	 * this field and hikariDataSource is non-null.
	 */
	private MongoHandler mongoHandler;
	/**
	 * Created in registerObjects once the connections are open. Every repository below comes from
	 * its create methods, and close() checks whether it exists to decide who shuts the
	 * connections.
	 */
	private RepositoryRegistrationHandler repositoryRegistrationHandler;

	@Override
	public void registerObjects() {
		// Upper-cases with Locale.ROOT so a configured "mysql" becomes "MYSQL" the same way on
		// every default locale. Under a Turkish default locale a plain toUpperCase maps "i" to a
		// dotted capital, so names containing "i" could stop matching.
		final StorageType storageType = StorageType.fromName(CredentialsConfig.STORAGE_TYPE.toUpperCase(Locale.ROOT));
		final Logger logger = instance.getLogger();

		LogUtility.info(logger, "Loading {} storage...", storageType.getName());
		// Logs the absolute data folder path so the startup log shows where the plugin's files are
		// read from.
		LogUtility.info(logger, "Plugin data folder: {}", instance.getDataFolder().getAbsolutePath());

		// The order of these three calls is required. Connections open first because the
		// repository handler's constructor takes them. The repository handler must exist before
		// registerModules, which calls its create methods and would otherwise dereference a null
		// field.
		initializeDatabaseConnections(logger, storageType);
		repositoryRegistrationHandler = new RepositoryRegistrationHandler(instance, damascusAPI, storageType,
				hikariDataSource, mongoHandler);
		registerModules(logger);
	}

	/**
	 * Arrow-form switch, so the cases do not fall through. Only one connection kind is ever opened
	 * per call.
	 */
	private void initializeDatabaseConnections(Logger logger, StorageType storageType) {
		switch (storageType) {
		case MONGODB -> {
			// Passes the host/port/auth fields and the URI mode and URI together; choosing between
			// them is left to MongoHandler.
			mongoHandler = new MongoHandler(CredentialsConfig.MONGO_HOST, CredentialsConfig.MONGO_PORT,
					CredentialsConfig.MONGO_AUTH, CredentialsConfig.MONGO_USERNAME, CredentialsConfig.MONGO_PASSWORD,
					CredentialsConfig.MONGO_DATABASE, CredentialsConfig.MONGO_URI_MODE, CredentialsConfig.MONGO_URI);
			LogUtility.info(logger, "MongoDB connection initialized");
		}
		case MYSQL -> {
			// The MYSQL branch configures a Hikari pool explicitly for the MySQL Connector/J
			// driver class named on the next line.
			final HikariConfig hikariConfig = new HikariConfig();
			hikariConfig.setDriverClassName("com.mysql.cj.jdbc.Driver");
			hikariConfig.setJdbcUrl(String.format("jdbc:mysql://%s:%s/%s", CredentialsConfig.MYSQL_HOST,
					CredentialsConfig.MYSQL_PORT, CredentialsConfig.MYSQL_DATABASE));
			hikariConfig.setUsername(CredentialsConfig.MYSQL_USERNAME);
			hikariConfig.setPassword(CredentialsConfig.MYSQL_PASSWORD);
			// Hikari's config-taking constructor starts the pool immediately, so wrong credentials
			// or an unreachable host fail here during startup rather than on the first query.
			hikariDataSource = new HikariDataSource(hikariConfig);
			logger.info("MySQL connection initialized");
		}
		// Any other storage type opens nothing, and both connection fields stay null.
		default -> {
		}
		}
	}

	/**
	 * Handlers are built in dependency order: each constructor receives handlers that were created
	 * on earlier lines. Moving a construction above one of its arguments will not compile. Nothing
	 * except the team and claim base reaches the API until the final registerModules call.
	 */
	private void registerModules(Logger logger) {
		// These two serializers are shared, not copied per use: the kit, crate and
		// inventory-restore handlers below all receive these same references.
		final ItemStackCodec itemStackSerializer = instance.getItemStackSerializer();
		final ItemStackArraySerializer itemStackArraySerializer = instance.getItemStackArraySerializer();
		final IProfileCacheHandler profileCacheHandler = new ProfileCacheHandler();
		// Profile, team and claim repositories are keyed by UUID, while timer, kit, crate, event
		// and similar repositories below are keyed by String. Each create call gives a repository
		// of the key type its handler expects.
		final IDatabaseRepository<UUID> profileRepository = repositoryRegistrationHandler.createProfileRepository();
		final ProfileConnectionRunnable profileConnectionRunnable = new ProfileConnectionRunnable(instance);
		// The profile handler combines its in-memory cache, its repository and a connection
		// runnable built from the plugin. The statistics handler later reads from this same
		// handler.
		final IProfileHandler profileHandler = new ProfileHandler(profileCacheHandler, profileRepository,
				profileConnectionRunnable, logger);
		final Server server = instance.getServer();
		final ITeamCacheHandler teamCacheHandler = new TeamCacheHandler();
		// The team display handler gets the server and the API itself, and then becomes a
		// dependency of TeamHandler on the next lines.
		final ITeamDisplayHandler teamDisplayHandler = new TeamDisplayHandler(server, damascusAPI);
		final IDatabaseRepository<UUID> teamRepository = repositoryRegistrationHandler.createTeamRepository();
		final ITeamHandler teamHandler = new TeamHandler(instance, teamCacheHandler, teamDisplayHandler, teamRepository,
				logger);
		final IClaimCacheHandler claimCacheHandler = new ClaimCacheHandler();
		final IClaimItemHandler claimItemHandler = new ClaimItemHandler();
		final IClaimMapHandler claimMapHandler = new ClaimMapHandler();
		final IClaimSelectionHandler claimSelectionHandler = new ClaimSelectionHandler();
		final IDatabaseRepository<UUID> claimRepository = repositoryRegistrationHandler.createClaimRepository();
		// The skull handler does not depend on the claim pieces around it. It takes the skull
		// config from the config registration handler and ends up in the main module list.
		final ISkullHandler skullHandler = new SkullHandler(instance.getConfigRegistrationHandler().getSkullConfig(),
				logger);
		// The claim handler joins four sub-handlers with its repository, so each of those must be
		// constructed before this line.
		final IClaimHandler claimHandler = new ClaimHandler(claimCacheHandler, claimItemHandler, claimSelectionHandler,
				claimMapHandler, claimRepository, logger);
		// constructRankProvider runs here, so RankConfig.RANK_PROVIDER and, for Vault, the chat
		// service registration are read at this moment. The resulting rank handler is later also
		// passed to the bounty handler.
		final IRankHandler rankHandler = new RankHandler(constructRankProvider());
		final IEconomyCacheHandler economyCacheHandler = new EconomyCacheHandler();
		final IDatabaseRepository<UUID> economyRepository = repositoryRegistrationHandler.createEconomyRepository();
		final IEconomyHandler economyHandler = new EconomyHandler(economyCacheHandler, economyRepository, logger);
		final IDatabaseRepository<String> timerRepository = repositoryRegistrationHandler.createTimerRepository();
		final ITimerCacheHandler timerCacheHandler = new TimerCacheHandler();
		final ITimerHandler timerHandler = new TimerHandler(instance, timerCacheHandler, timerRepository);
		// The visualize handler depends on team, claim and timer handlers, which is why the timer
		// stack is built before it.
		final IVisualizeHandler visualizeHandler = new VisualizeHandler(instance, teamHandler, claimHandler,
				timerHandler);
		final IStuckHandler stuckHandler = new StuckHandler();
		final ISOTWHandler sotwHandler = new SOTWHandler(instance);
		final ICustomTimerCacheHandler customTimerCacheHandler = new CustomTimerCacheHandler();
		final IDatabaseRepository<String> customTimerRepository = repositoryRegistrationHandler
				.createCustomTimerRepository();
		final ICustomTimerHandler customTimerHandler = new CustomTimerHandler(instance, customTimerCacheHandler,
				customTimerRepository);
		// The End and Nether handlers are built with their config objects even when those features
		// are disabled. The ENABLED checks further down only drop them from the collection before
		// registration.
		final IEndHandler endHandler = new EndHandler(instance.getConfigRegistrationHandler().getEndConfig(), server);
		final INetherHandler netherHandler = new NetherHandler(instance.getConfigRegistrationHandler().getNetherConfig(),
				server);
		final IEnchantHandler enchantHandler = new EnchantHandler(instance);
		final IPotionHandler potionHandler = new PotionHandler(instance);
		// The reclaim cache is the only cache here that receives the server.
		final IReclaimCacheHandler reclaimCacheHandler = new ReclaimCacheHandler(server);
		final IDatabaseRepository<String> reclaimRepository = repositoryRegistrationHandler.createReclaimRepository();
		final IReclaimHandler reclaimHandler = new ReclaimHandler(reclaimCacheHandler, reclaimRepository, logger);
		// The crowbar service is never added to a module collection. It is registered on its own
		// as a service at the very end of this method.
		final ICrowbarService crowbarHandler = new CrowbarService();
		final IKitCacheHandler kitCacheHandler = new KitCacheHandler();
		// The kit player handler and KitHandler, built later, share this single kit cache
		// instance.
		final IKitPlayerHandler kitPlayerHandler = new KitPlayerHandler(kitCacheHandler);
		final IDatabaseRepository<String> kitRepository = repositoryRegistrationHandler.createKitRepository();
		final IPvPClassHandler pvpClassHandler = new PvPClassHandler(instance);
		 final IShopHandler shopHandler = new ShopHandler(instance);
		final IWorldBorderHandler worldBorderHandler = new WorldBorderHandler(server,
				instance.getConfigRegistrationHandler().getWorldBorderConfig());
		final ICombatLogHandler combatLogHandler = new CombatLogHandler(instance);
		// Team and claim go in a separate first batch, ahead of the claim-team service built from
		// both and ahead of everything else. Because they are not in the later collection, none of
		// the config flags below can remove them.
		Collection<IModule> base = Arrays.asList(teamHandler, claimHandler);
		damascusAPI.registerModules(base);
		final IClaimTeamService claimTeamService = new ClaimTeamService(teamHandler, claimHandler);
		// Registered under its interface class, so lookups by IClaimTeamService resolve to this
		// instance.
		damascusAPI.register(IClaimTeamService.class, claimTeamService);
		final IKitHandler kitHandler = new KitHandler(kitCacheHandler, kitPlayerHandler, kitRepository,
				itemStackSerializer, itemStackArraySerializer, logger);
		final ICobblestoneHandler cobblestoneHandler = new CobblestoneHandler();
		final IMessageHandler messageHandler = new MessageHandler();
		final IWaypointCacheHandler waypointCacheHandler = new WaypointCacheHandler();
		final IDatabaseRepository<String> waypointRepository = repositoryRegistrationHandler.createWaypointRepository();
		final IWaypointHandler waypointHandler = new WaypointHandler(instance, waypointCacheHandler, waypointRepository,
				server, logger);
		final IInventoryRestoreCacheHandler inventoryRestoreCacheHandler = new InventoryRestoreCacheHandler();
		final IDatabaseRepository<UUID> inventoryRestoreRepository = repositoryRegistrationHandler
				.createInventoryRestoreRepository();
		// Inventory restore receives the array serializer.
		final IInventoryRestoreHandler inventoryRestoreHandler = new InventoryRestoreHandler(
				inventoryRestoreCacheHandler, inventoryRestoreRepository, itemStackArraySerializer, logger);
		final IFreezeHandler freezeHandler = new FreezeHandler();
		final IXrayHandler xrayHandler = new XrayHandler();
		final IVanishHandler vanishHandler = new VanishHandler(server);
		final IStaffModeItemHandler staffModeItemHandler = new StaffModeItemHandler();
		// load() runs before the item handler is passed to StaffModeHandler, so the staff-mode
		// handler is built around an item handler that has already been loaded.
		staffModeItemHandler.load();
		// The vanish handler created above is shared here and with the koth and citadel handlers.
		final IStaffModeHandler staffModeHandler = new StaffModeHandler(instance, staffModeItemHandler, vanishHandler, server);
		final IKillTheKingHandler killTheKingHandler = new KillTheKingHandler(server);
		// Three separate EventCacheHandler instances are made, one each for koth, citadel and
		// conquest, each paired with its own repository.
		final IEventCacheHandler kothCacheHandler = new EventCacheHandler();
		final IEventSelectionHandler eventSelectionHandler = new EventSelectionHandler();
		final IDatabaseRepository<String> kothRepository = repositoryRegistrationHandler.createKothRepository();
		final IKothEventHandler kothHandler = new KothEventHandler(instance, kothCacheHandler, kothRepository, staffModeHandler, vanishHandler, logger, server);
		final IEventCacheHandler citadelCacheHandler = new EventCacheHandler();
		final IDatabaseRepository<String> citadelRepository = repositoryRegistrationHandler.createCitadelRepository();
		final ICitadelEventHandler citadelHandler = new CitadelEventHandler(instance, citadelCacheHandler, citadelRepository, staffModeHandler, vanishHandler, logger, server);
		final IEventCacheHandler conquestCacheHandler = new EventCacheHandler();
		final IDatabaseRepository<String> conquestRepository = repositoryRegistrationHandler.createConquestRepository();
		final IConquestEventHandler conquestHandler = new ConquestEventHandler(conquestCacheHandler, conquestRepository, logger);
		final IAbilityHandler abilityHandler = new AbilityHandler(instance);
		// The crate cache, item handler and repository are built unconditionally. CrateHandler
		// itself is built only when CRATES_ENABLED is true further down.
		final ICrateCacheHandler crateCacheHandler = new CrateCacheHandler();
		final ICrateItemHandler crateItemHandler = new CrateItemHandler();
		final IDatabaseRepository<String> crateRepository = repositoryRegistrationHandler.createCrateRepository();
		final IAutoRebootHandler autoRebootHandler = new AutoRebootHandler(instance);
		final IRunningInHandler runningInHandler = new RunningInHandler();
		final ILettingInHandler lettingInHandler = new LettingInHandler();
		final IEOTWHandler eotwHandler = new EOTWHandler(server);
		// Statistics reads from the profile and economy handlers constructed earlier, so both must
		// exist before this line.
		final IStatisticsHandler statisticsHandler = new StatisticsHandler(instance, profileHandler, economyHandler);
		// Copied into an ArrayList because Arrays.asList returns a fixed-size list: the add calls
		// below, and removeIf whenever something matches, would throw
		// UnsupportedOperationException on it. The explicit IBoundModule type argument fixes the
		// element type of the fixed list, which the IModule collection then accepts.
		final Collection<IModule> modules = new ArrayList<>(
				Arrays.<IBoundModule>asList(profileHandler, rankHandler, economyHandler, visualizeHandler, timerHandler,
						stuckHandler, sotwHandler, customTimerHandler, endHandler, netherHandler, enchantHandler,
						potionHandler, reclaimHandler, kitHandler, pvpClassHandler, shopHandler, worldBorderHandler, combatLogHandler,
						cobblestoneHandler, messageHandler, waypointHandler, skullHandler, freezeHandler, xrayHandler, vanishHandler,
						inventoryRestoreHandler, staffModeHandler, killTheKingHandler, eventSelectionHandler, kothHandler, citadelHandler, conquestHandler, abilityHandler, autoRebootHandler, runningInHandler, lettingInHandler, eotwHandler,
						statisticsHandler));
		// Conditionally register AutoBrewer module
		if (AutoBrewerConfig.ENABLED) {
			// Opposite of the removal pattern that follows: AutoBrewerHandler is constructed only
			// when enabled, rather than built first and then removed.
			modules.add(new AutoBrewerHandler(instance));
		} else {
			logDisabled(logger, "AutoBrewer");
		}
		// Each removal matches the concrete class with instanceof, so an instance of a subclass
		// would also be removed. The handler objects still exist afterwards; they just never reach
		// registerModules.
		if (!EndConfig.ENABLED) {
			modules.removeIf(m -> m instanceof EndHandler);
			logDisabled(logger, "End");
		}
		if (!NetherConfig.ENABLED) {
			modules.removeIf(m -> m instanceof NetherHandler);
			logDisabled(logger, "Nether");
		}
		if (!EnchantsConfig.ENABLED) {
			modules.removeIf(m -> m instanceof EnchantHandler);
			logDisabled(logger, "Enchants");
		}
		if (!PotionsConfig.ENABLED) {
			modules.removeIf(m -> m instanceof PotionHandler);
			logDisabled(logger, "Potions");
		}
		if (!ReclaimConfig.ENABLED) {
			modules.removeIf(m -> m instanceof ReclaimHandler);
			logDisabled(logger, "Reclaim");
		}
		if (!WorldBorderConfig.ENABLED) {
			modules.removeIf(m -> m instanceof WorldBorderHandler);
			logDisabled(logger, "WorldBorder");
		}
		if (!CombatLoggerConfig.ENABLED) {
			modules.removeIf(m -> m instanceof CombatLogHandler);
			logDisabled(logger, "CombatLogger");
		}
		if (!WaypointsConfig.ENABLED) {
			modules.removeIf(m -> m instanceof WaypointHandler);
			logDisabled(logger, "Waypoints");
		}

		// The kill-the-king handler is passed to no other handler here, so removing it from the
		// collection leaves nothing else holding it.
		if (!KillTheKingConfig.ENABLED) {
			modules.removeIf(m -> m instanceof KillTheKingHandler);
			logDisabled(logger, "KillTheKing");
		}
		if (!AutoRebootConfig.ENABLED) {
			modules.removeIf(m -> m instanceof AutoRebootHandler);
			logDisabled(logger, "AutoReboot");
		}
		if (!RunningInConfig.ENABLED) {
			modules.removeIf(m -> m instanceof RunningInHandler);
			logDisabled(logger, "RunningIn");
		}
		if (!LettingInConfig.ENABLED) {
			modules.removeIf(m -> m instanceof LettingInHandler);
			logDisabled(logger, "LettingIn");
		}
		// This block and the crate, anti-clean, mob-stacker and glowstone blocks below log nothing
		// when their flag is off, unlike the blocks that call logDisabled.
		if (BlockShopConfig.ENABLED) {
			final IBlockShopHandler blockShopHandler = new BlockShopHandler();
			modules.add(blockShopHandler);
		}
		if (CrateConfig.CRATES_ENABLED) {
			final ICrateHandler crateHandler = new CrateHandler(crateCacheHandler, crateItemHandler, crateRepository,
					itemStackSerializer, logger);
			modules.add(crateHandler);
		}
		// The bounty and kill-streak modules apply only on a kit map. For example, KIT_MAP true
		// with bounty disabled logs "Bounty". KIT_MAP false adds nothing and logs nothing,
		// whatever the bounty flag is.
		if (MainConfig.KIT_MAP && BountyConfig.ENABLED) {
			final IBountyHandler bountyHandler = new BountyHandler(instance, rankHandler, server,
					instance.getConfigRegistrationHandler().getBountyConfig());
			modules.add(bountyHandler);
		} else if (MainConfig.KIT_MAP) {
			logDisabled(logger, "Bounty");
		}
		if (MainConfig.KIT_MAP && KillStreaksConfig.ENABLED) {
			// The kill-streak handler takes its config object from the config registration
			// handler, like bounty.
			final IKillStreakHandler killStreakHandler = new KillStreakHandler(instance.getConfigRegistrationHandler().getKillStreaksConfig(), server);
			modules.add(killStreakHandler);
		} else if (MainConfig.KIT_MAP) {
			logDisabled(logger, "KillStreaks");
		}
		// Non-kit-map mode always gets deathban and lives handlers, each built with its own cache
		// and repository. Those repositories are therefore created only in this mode.
		if (!MainConfig.KIT_MAP) {
			final IDeathBanCacheHandler deathBanCacheHandler = new DeathBanCacheHandler();
			final IDatabaseRepository<String> deathBanRepository = repositoryRegistrationHandler.createDeathBanRepository();
			final IDeathBanHandler deathBanHandler = new DeathBanHandler(deathBanCacheHandler, deathBanRepository, logger);
			final ILivesCacheHandler livesCacheHandler = new LivesCacheHandler();
			final IDatabaseRepository<UUID> livesRepository = repositoryRegistrationHandler.createLivesRepository();
			final ILivesHandler livesHandler = new LivesHandler(livesCacheHandler, livesRepository, logger);
			modules.addAll(Arrays.<IBoundModule>asList(deathBanHandler, livesHandler));
			// Runs after deathban and lives are in the collection. It may append the arena
			// handler, which depends on both of them plus the timer and kit handlers.
			registerDeathBanArena(modules, server, logger, deathBanHandler, livesHandler, timerHandler, kitHandler);
		}
		if (AntiCleanConfig.ANTI_CLEAN) {
			final IAntiCleanHandler antiCleanHandler = new AntiCleanHandler();
			modules.add(antiCleanHandler);
		}
		if (MobConfig.MOB_STACKER_ENABLED) {
			final IStackedMobHandler stackedMobHandler = new StackedMobHandler(instance, logger);
			modules.add(stackedMobHandler);
		}
		if (GlowstoneMountainConfig.GLOWSTONE_MOUNTAIN_ENABLED) {
			final IGlowstoneMountainItemHandler glowstoneMountainItemHandler = new GlowstoneMountainItemHandler();
			final IGlowstoneMountainSelectionHandler glowstoneMountainSelectionHandler = new GlowstoneMountainSelectionHandler();
			// The glowstone mountain item and selection handlers are built only inside this branch
			// and exist only as dependencies of the mountain handler.
			final IGlowstoneMountainHandler glowstoneMountainHandler = new GlowstoneMountainHandler(instance,
					glowstoneMountainItemHandler, glowstoneMountainSelectionHandler);
			modules.add(glowstoneMountainHandler);
		}
		// Feature modules are appended to this same collection, so the single registration call
		// below covers them too.
		registerFeatureModules(modules, logger, server);
		// One registration for the whole collection, made only after every add and remove above
		// has settled its contents.
		damascusAPI.registerModules(modules);
		// The crowbar service is registered last, under its interface class.
		damascusAPI.register(ICrowbarService.class, crowbarHandler);
	}

	/**
	 * Adds the arena handler only when every check passes. Each failed check logs a warning and
	 * returns, and the plain deathban handler added earlier stays registered.
	 */
	private void registerDeathBanArena(Collection<IModule> modules, Server server, Logger logger,
			IDeathBanHandler deathBanHandler, ILivesHandler livesHandler, ITimerHandler timerHandler,
			IKitHandler kitHandler) {
		// registerModules calls this only with KIT_MAP false, so in that call only the arena flag
		// decides here. The KIT_MAP check still stops the method by itself if it is reached in
		// kit-map mode.
		if (!DeathBanArenaConfig.ENABLED || MainConfig.KIT_MAP) {
			return;
		}
		// Bukkit's getWorld returns null when no loaded world has this name, so the arena world
		// must already be loaded when modules are registered.
		final World arenaWorld = server.getWorld(DeathBanArenaConfig.WORLD);
		if (arenaWorld == null) {
			logger.warning("[DeathBanArena] Could not enable Deathban Arena: world '" + DeathBanArenaConfig.WORLD
					+ "' is not loaded. Normal deathbans remain enabled.");
			return;
		}
		final World exitWorld = server.getWorld(DeathBanArenaConfig.EXIT_WORLD);
		// The exit world must be loaded and must be a different world. Configuring the same name
		// for both yields the same World object, so equals rejects it.
		if (exitWorld == null || exitWorld.equals(arenaWorld)) {
			logger.warning("[DeathBanArena] Could not enable Deathban Arena: exit world '"
					+ DeathBanArenaConfig.EXIT_WORLD + "' must be loaded and different from the arena world.");
			return;
		}
		// For example, KILLS_TO_REVIVE 0 is rejected while 1 passes. A LIFE_COOLDOWN_SECONDS of 0
		// passes, and only negative values are rejected.
		if (DeathBanArenaConfig.KILLS_TO_REVIVE < 1 || DeathBanArenaConfig.LIFE_COOLDOWN_SECONDS < 0L) {
			logger.warning("[DeathBanArena] Could not enable Deathban Arena: kills_to_revive must be positive and life_cooldown_seconds cannot be negative.");
			return;
		}
		// The arena cache and repository are created only here, after all checks pass, so a
		// rejected config asks the repository handler for no arena repository.
		modules.add(new DeathBanArenaHandler(instance, arenaWorld, exitWorld, new DeathBanArenaCacheHandler(),
				repositoryRegistrationHandler.createDeathBanArenaRepository(), deathBanHandler, livesHandler,
				timerHandler, kitHandler, logger));
	}

	/**
	 * Registers feature modules based on their config toggles.
	 * Each module is only instantiated if its config {@code ENABLED} flag is true.
	 */
	private void registerFeatureModules(Collection<IModule> modules, Logger logger, Server server) {
		// Every block follows the same shape. Construction, including any create call on the
		// repository handler, happens only inside the enabled branch, so a disabled feature never
		// gets a repository. The else branch only logs.
		if (PlayerSettingsConfig.ENABLED) {
			modules.add(new PlayerSettingsHandler(repositoryRegistrationHandler.createPlayerSettingsRepository(), logger));
		} else {
			logDisabled(logger, "PlayerSettings");
		}
		if (SellAllConfig.ENABLED) {
			modules.add(new SellAllHandler(instance, logger));
		} else {
			logDisabled(logger, "SellAll");
		}
		if (TeamUpgradesConfig.ENABLED) {
			modules.add(new TeamUpgradesHandler(instance, repositoryRegistrationHandler.createTeamUpgradesRepository(), logger));
		} else {
			logDisabled(logger, "TeamUpgrades");
		}
		if (KothScheduleConfig.ENABLED) {
			modules.add(new KothScheduleHandler(instance, logger));
		} else {
			logDisabled(logger, "KothSchedule");
		}
		if (MiniKothConfig.ENABLED) {
			modules.add(new MiniKothHandler(instance, repositoryRegistrationHandler.createMiniKothRepository(), logger));
		} else {
			logDisabled(logger, "MiniKoth");
		}
		if (ArmorClassConfig.ENABLED) {
			modules.add(new ArmorClassHandler(instance, logger));
		} else {
			logDisabled(logger, "ArmorClass");
		}
		if (OutpostConfig.ENABLED) {
			modules.add(new OutpostHandler(instance, repositoryRegistrationHandler.createOutpostRepository(), logger));
		} else {
			logDisabled(logger, "Outpost");
		}
		if (DTCConfig.ENABLED) {
			modules.add(new DTCHandler(instance, repositoryRegistrationHandler.createDTCRepository(), logger));
		} else {
			logDisabled(logger, "DTC");
		}
		if (FuryConfig.ENABLED) {
			modules.add(new FuryHandler(instance, repositoryRegistrationHandler.createFuryRepository(), logger));
		} else {
			logDisabled(logger, "Fury");
		}
		if (MiniEventConfig.ENABLED) {
			modules.add(new MiniEventHandler(instance));
		} else {
			logDisabled(logger, "MiniEvent");
		}
		if (MinesConfig.ENABLED) {
			modules.add(new MinesHandler(repositoryRegistrationHandler.createMinesRepository(), logger));
		} else {
			logDisabled(logger, "Mines");
		}
		if (GauntletConfig.ENABLED) {
			// Gauntlet, duel and mini-game each get their own PlayerSnapshotManager, backed by a
			// separate snapshot repository and the same array serializer from the plugin.
			modules.add(new GauntletHandler(instance,
					repositoryRegistrationHandler.createGauntletRepository(),
					new PlayerSnapshotManager(
							repositoryRegistrationHandler.createGauntletSnapshotRepository(),
							instance.getItemStackArraySerializer(), logger),
					logger));
		} else {
			logDisabled(logger, "Gauntlet");
		}
		if (SimonSaysConfig.ENABLED) {
			modules.add(new SimonSaysHandler(instance));
		} else {
			logDisabled(logger, "SimonSays");
		}
		if (TreasureChestConfig.ENABLED) {
			modules.add(new TreasureChestHandler(instance, repositoryRegistrationHandler.createTreasureChestRepository(), logger));
		} else {
			logDisabled(logger, "TreasureChest");
		}
		if (TreasureCoveConfig.ENABLED) {
			modules.add(new TreasureCoveHandler(instance, repositoryRegistrationHandler.createTreasureCoveRepository(), logger));
		} else {
			logDisabled(logger, "TreasureCove");
		}
		if (AirdropConfig.ENABLED) {
			modules.add(new AirdropHandler(instance, logger));
		} else {
			logDisabled(logger, "Airdrop");
		}
		if (BattlePassConfig.ENABLED) {
			modules.add(new BattlePassHandler(instance, repositoryRegistrationHandler.createBattlePassRepository(), logger));
		} else {
			logDisabled(logger, "BattlePass");
		}
		if (ItemBoxConfig.ENABLED) {
			modules.add(new ItemBoxesHandler(instance));
		} else {
			logDisabled(logger, "ItemBoxes");
		}
		if (VotePartyConfig.ENABLED) {
			// The vote-party, daily-kit, daily-login, booster, playtime and kill-tag handlers are
			// built without the logger, unlike most repository-backed features here.
			modules.add(new VotePartyHandler(instance, repositoryRegistrationHandler.createVotePartyRepository()));
		} else {
			logDisabled(logger, "VoteParty");
		}
		if (KeyAllConfig.ENABLED) {
			modules.add(new KeyAllHandler(instance, repositoryRegistrationHandler.createKeyAllRepository(), logger));
		} else {
			logDisabled(logger, "KeyAll");
		}
		if (VoucherConfig.ENABLED) {
			modules.add(new VoucherHandler(instance, repositoryRegistrationHandler.createVoucherRepository(), logger));
		} else {
			logDisabled(logger, "Voucher");
		}
		if (RedeemCreatorConfig.ENABLED) {
			modules.add(new RedeemCreatorHandler(instance,
					repositoryRegistrationHandler.createRedeemCreatorRepository(), logger));
		} else {
			logDisabled(logger, "RedeemCreator");
		}

		if (SpawnerShopConfig.ENABLED) {
			modules.add(new SpawnerShopHandler(instance, logger));
		} else {
			logDisabled(logger, "SpawnerShop");
		}
		if (GemsConfig.ENABLED) {
			modules.add(new GemHandler(
					repositoryRegistrationHandler.createGemRepository(), logger));
		} else {
			logDisabled(logger, "Gem");
		}
		if (TokensConfig.ENABLED) {
			modules.add(new TokensHandler(
					repositoryRegistrationHandler.createTokensRepository(), logger));
		} else {
			logDisabled(logger, "Tokens");
		}
		if (DailyKitConfig.ENABLED) {
			modules.add(new DailyKitHandler(instance,
					repositoryRegistrationHandler.createDailyKitRepository()));
		} else {
			logDisabled(logger, "DailyKit");
		}
		if (DailyLoginConfig.ENABLED) {
			modules.add(new DailyLoginHandler(instance,
					repositoryRegistrationHandler.createDailyLoginRepository()));
		} else {
			logDisabled(logger, "DailyLogin");
		}
		if (DuelConfig.ENABLED) {
			// The duel handler pairs an arena repository with its own snapshot manager, following
			// the gauntlet pattern.
			modules.add(new DuelHandler(instance,
					repositoryRegistrationHandler.createDuelArenaRepository(),
					new PlayerSnapshotManager(
							repositoryRegistrationHandler.createDuelSnapshotRepository(),
							instance.getItemStackArraySerializer(), logger),
					logger));
		} else {
			logDisabled(logger, "Duel");
		}
		if (GemFlipConfig.ENABLED) {
			modules.add(new GemFlipHandler(instance));
		} else {
			logDisabled(logger, "GemFlip");
		}
		if (KitMasteryConfig.ENABLED) {
			modules.add(new KitMasteryHandler(instance,
					repositoryRegistrationHandler.createKitMasteryRepository(), logger));
		} else {
			logDisabled(logger, "KitMastery");
		}
		if (MiniGameConfig.ENABLED) {
			// The mini-game handler pairs a game arena repository with its own snapshot
			// repository.
			modules.add(new GameHandler(instance,
					repositoryRegistrationHandler.createGameArenaRepository(),
					new PlayerSnapshotManager(
							repositoryRegistrationHandler.createGameSnapshotRepository(),
							instance.getItemStackArraySerializer(), logger),
					logger));
		} else {
			logDisabled(logger, "MiniGame");
		}
		if (TipsConfig.ENABLED) {
			modules.add(new TipsHandler(instance));
		} else {
			logDisabled(logger, "Tips");
		}
		if (TriviaConfig.ENABLED) {
			modules.add(new TriviaHandler(instance));
		} else {
			logDisabled(logger, "Trivia");
		}
		if (CouponDropsConfig.ENABLED) {
			modules.add(new CouponDropsHandler(instance));
		} else {
			logDisabled(logger, "CouponDrops");
		}
		if (ContentConfig.ENABLED) {
			modules.add(new ContentHandler(
					repositoryRegistrationHandler.createContentRepository(), logger));
		} else {
			logDisabled(logger, "Content");
		}
		if (BoosterConfig.ENABLED) {
			modules.add(new BoosterHandler(instance,
					repositoryRegistrationHandler.createBoosterRepository()));
		} else {
			logDisabled(logger, "Booster");
		}
		if (PollConfig.ENABLED) {
			modules.add(new PollHandler(instance,
					repositoryRegistrationHandler.createPollRepository(), logger));
		} else {
			logDisabled(logger, "Poll");
		}
		if (QuestConfig.ENABLED) {
			modules.add(new QuestHandler(instance,
					repositoryRegistrationHandler.createQuestRepository(), logger));
		} else {
			logDisabled(logger, "Quest");
		}
		if (SpawnerTrackerConfig.ENABLED) {
			modules.add(new SpawnerTrackerHandler(
					repositoryRegistrationHandler.createSpawnerTrackerRepository(), logger));
		} else {
			logDisabled(logger, "SpawnerTracker");
		}

		// The block-regen, RTP, AFK and boss handlers take only the plugin instance, so enabling
		// them creates no repository.
		if (BlockRegenConfig.ENABLED) {
			modules.add(new BlockRegenHandler(instance));
		} else {
			logDisabled(logger, "BlockRegen");
		}
		if (RTPConfig.ENABLED) {
			modules.add(new RtpHandler(instance));
		} else {
			logDisabled(logger, "Rtp");
		}
		if (AfkConfig.ENABLED) {
			modules.add(new AfkHandler(instance));
		} else {
			logDisabled(logger, "Afk");
		}
		if (PlaytimeConfig.ENABLED) {
			modules.add(new PlaytimeHandler(instance,
					repositoryRegistrationHandler.createPlaytimeRepository()));
		} else {
			logDisabled(logger, "Playtime");
		}
		if (SpawnerGroundsConfig.ENABLED) {
			modules.add(new SpawnerGroundsHandler(
					repositoryRegistrationHandler.createSpawnerGroundsRepository(), logger));
		} else {
			logDisabled(logger, "SpawnerGrounds");
		}
		if (KillTagConfig.ENABLED) {
			modules.add(new KillTagHandler(instance,
					repositoryRegistrationHandler.createKillTagRepository()));
		} else {
			logDisabled(logger, "KillTag");
		}
		if (BossConfig.ENABLED) {
			modules.add(new BossHandler(instance));
		} else {
			logDisabled(logger, "Boss");
		}
		if (TotemConfig.ENABLED) {
			// Totem is the last feature appended. Features are added in the order of these blocks,
			// which is the order they hold in the collection handed to registerModules.
			modules.add(new TotemHandler(instance,
					repositoryRegistrationHandler.createTotemRepository(), logger));
		} else {
			logDisabled(logger, "Totem");
		}
	}

	/** Logs a standardized "[Feature] disabled via config" message. */
	private void logDisabled(Logger logger, String feature) {
		// Used only for features whose flag is off and which choose to report it. The crate,
		// block-shop, anti-clean, mob-stacker and glowstone-mountain toggles never call this.
		LogUtility.info(logger, "[{}] disabled via config — skipping.", feature);
	}

	private IRankProvider constructRankProvider() {
		// The switch on the String is exact and case-sensitive. For example, "VAULT" selects the
		// Vault case, while "vault" matches no case and reaches default, which returns null to
		// RankHandler.
		return switch (RankConfig.RANK_PROVIDER) {
			case "VAULT" -> {
				// Looks up Vault's Chat service from Bukkit's services manager when this runs, so
				// a Chat provider must already be registered by the time registerModules is
				// called.
				final Chat chat = instance.getServer().getServicesManager().getRegistration(Chat.class).getProvider();
				yield new VaultRankProvider(chat);
			}
			// The remaining four cases construct their providers with no arguments.
			case "HEPHAESTUS" -> new HephaestusRankProvider();
			case "AKUMA" -> new AkumaRankProvider();
			case "PHOENIX" -> new PhoenixRankProvider();
			case "AQUACORE" -> new AquaCoreRankProvider();
			default -> null;
		};
	}

	@Override
	public void close() {
		// When the repository handler exists, shutdown is handed entirely to it; it was given both
		// connection fields at construction. The fields are closed directly only when it was never
		// created, for example when registerObjects was not called or threw while opening
		// connections.
		if (repositoryRegistrationHandler != null) {
			repositoryRegistrationHandler.close();
		} else {
			// Only one of these two fields can be non-null, so at most one close runs in this
			// branch.
			if (hikariDataSource != null) {
				hikariDataSource.close();
			}
			if (mongoHandler != null) {
				mongoHandler.close();
			}
		}
	}
}
