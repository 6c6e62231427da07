/*
 * Creates one instance of every plugin configuration type, passing the shared plugin instance to
 * each constructor, and keeps both a typed field for each configuration and one ordered list of
 * all of them. registerObjects drives the work: each line builds a configuration and hands it to
 * register, which appends it to the list and returns the same object to be stored in its field.
 * Lombok generates the constructor, which takes only the plugin, and a getter for every field.
 * Until registerObjects has run, every typed field is null and the list is empty, so callers must
 * read the getters only after registration.
 */
package cc.elrolio.damascus.bukkit.registration.data;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.config.AfkConfig;
import cc.elrolio.damascus.bukkit.config.AirdropConfig;
import cc.elrolio.damascus.bukkit.config.AntiCheatConfig;
import cc.elrolio.damascus.bukkit.config.AntiCleanConfig;
import cc.elrolio.damascus.bukkit.config.ArmorClassConfig;
import cc.elrolio.damascus.bukkit.config.AutoBrewerConfig;
import cc.elrolio.damascus.bukkit.config.AutoRebootConfig;
import cc.elrolio.damascus.bukkit.config.BattlePassConfig;
import cc.elrolio.damascus.bukkit.config.BlockRegenConfig;
import cc.elrolio.damascus.bukkit.config.BlockShopConfig;
import cc.elrolio.damascus.bukkit.config.BoosterConfig;
import cc.elrolio.damascus.bukkit.config.BossConfig;
import cc.elrolio.damascus.bukkit.config.BottleXpConfig;
import cc.elrolio.damascus.bukkit.config.BountyConfig;
import cc.elrolio.damascus.bukkit.config.CitadelConfig;
import cc.elrolio.damascus.bukkit.config.ClaimConfig;
import cc.elrolio.damascus.bukkit.config.ClassesConfig;
import cc.elrolio.damascus.bukkit.config.CombatLoggerConfig;
import cc.elrolio.damascus.bukkit.config.ConquestConfig;
import cc.elrolio.damascus.bukkit.config.ContentConfig;
import cc.elrolio.damascus.bukkit.config.CouponDropsConfig;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.config.CredentialsConfig;
import cc.elrolio.damascus.bukkit.config.CrowbarConfig;
import cc.elrolio.damascus.bukkit.config.DTCConfig;
import cc.elrolio.damascus.bukkit.config.DailyKitConfig;
import cc.elrolio.damascus.bukkit.config.DailyLoginConfig;
import cc.elrolio.damascus.bukkit.config.DeathBanArenaConfig;
import cc.elrolio.damascus.bukkit.config.DeathBanConfig;
import cc.elrolio.damascus.bukkit.config.DeathMessagesConfig;
import cc.elrolio.damascus.bukkit.config.DuelConfig;
import cc.elrolio.damascus.bukkit.config.EOTWConfig;
import cc.elrolio.damascus.bukkit.config.EconomyConfig;
import cc.elrolio.damascus.bukkit.config.ElevatorConfig;
import cc.elrolio.damascus.bukkit.config.EnchantsConfig;
import cc.elrolio.damascus.bukkit.config.EndConfig;
import cc.elrolio.damascus.bukkit.config.EssentialsConfig;
import cc.elrolio.damascus.bukkit.config.EventConfig;
import cc.elrolio.damascus.bukkit.config.FoundDiamondsConfig;
import cc.elrolio.damascus.bukkit.config.FuryConfig;
import cc.elrolio.damascus.bukkit.config.GappleConfig;
import cc.elrolio.damascus.bukkit.config.GauntletConfig;
import cc.elrolio.damascus.bukkit.config.GemFlipConfig;
import cc.elrolio.damascus.bukkit.config.GemsConfig;
import cc.elrolio.damascus.bukkit.config.GlowstoneMountainConfig;
import cc.elrolio.damascus.bukkit.config.ItemBoxConfig;
import cc.elrolio.damascus.bukkit.config.KeyAllConfig;
import cc.elrolio.damascus.bukkit.config.KillStreaksConfig;
import cc.elrolio.damascus.bukkit.config.KillTagConfig;
import cc.elrolio.damascus.bukkit.config.KillTheKingConfig;
import cc.elrolio.damascus.bukkit.config.KitConfig;
import cc.elrolio.damascus.bukkit.config.KitMasteryConfig;
import cc.elrolio.damascus.bukkit.config.KothConfig;
import cc.elrolio.damascus.bukkit.config.KothScheduleConfig;
import cc.elrolio.damascus.bukkit.config.LettingInConfig;
import cc.elrolio.damascus.bukkit.config.LivesConfig;
import cc.elrolio.damascus.bukkit.config.LookingForConfig;
import cc.elrolio.damascus.bukkit.config.MainConfig;
import cc.elrolio.damascus.bukkit.config.MinesConfig;
import cc.elrolio.damascus.bukkit.config.MiniEventConfig;
import cc.elrolio.damascus.bukkit.config.MiniGameConfig;
import cc.elrolio.damascus.bukkit.config.MiniKothConfig;
import cc.elrolio.damascus.bukkit.config.MobConfig;
import cc.elrolio.damascus.bukkit.config.NameTagConfig;
import cc.elrolio.damascus.bukkit.config.NetherConfig;
import cc.elrolio.damascus.bukkit.config.OutpostConfig;
import cc.elrolio.damascus.bukkit.config.PlaceholdersConfig;
import cc.elrolio.damascus.bukkit.config.PlayerSettingsConfig;
import cc.elrolio.damascus.bukkit.config.PlaytimeConfig;
import cc.elrolio.damascus.bukkit.config.PollConfig;
import cc.elrolio.damascus.bukkit.config.PortalTrapConfig;
import cc.elrolio.damascus.bukkit.config.PotionsConfig;
import cc.elrolio.damascus.bukkit.config.QuestConfig;
import cc.elrolio.damascus.bukkit.config.RTPConfig;
import cc.elrolio.damascus.bukkit.config.RankConfig;
import cc.elrolio.damascus.bukkit.config.ReclaimConfig;
import cc.elrolio.damascus.bukkit.config.RedeemCreatorConfig;
import cc.elrolio.damascus.bukkit.config.RefillConfig;
import cc.elrolio.damascus.bukkit.config.RodCooldownConfig;
import cc.elrolio.damascus.bukkit.config.RunningInConfig;
import cc.elrolio.damascus.bukkit.config.ScoreboardConfig;
import cc.elrolio.damascus.bukkit.config.SellAllConfig;
import cc.elrolio.damascus.bukkit.config.ShopConfig;
import cc.elrolio.damascus.bukkit.config.SimonSaysConfig;
import cc.elrolio.damascus.bukkit.config.SkullConfig;
import cc.elrolio.damascus.bukkit.config.SpawnerGroundsConfig;
import cc.elrolio.damascus.bukkit.config.SpawnerShopConfig;
import cc.elrolio.damascus.bukkit.config.SpawnerTrackerConfig;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.config.StatisticsConfig;
import cc.elrolio.damascus.bukkit.config.TablistConfig;
import cc.elrolio.damascus.bukkit.config.TeamConfig;
import cc.elrolio.damascus.bukkit.config.TeamUpgradesConfig;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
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
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * Lombok's required-args constructor covers only final fields that have no initializer. Because
 * configs is initialized inline, the generated constructor takes a single DamascusPlugin and sets
 * instance. The class-level getter annotation then adds a public getter for every field, the typed
 * configurations included.
 */
@RequiredArgsConstructor
@Getter
public class ConfigRegistrationHandler implements IRegistrationHandler {
    
    /**
     * The plugin passed to every configuration constructor in registerObjects. It is the only
     * value this handler receives from outside, and being final it stays the same for the
     * handler's lifetime.
     */
    private final DamascusPlugin instance;
    
    /**
     * Each typed configuration field below starts as null and is assigned once per registerObjects
     * call, so a getter read before that call returns null. The 105 fields match the 105 register
     * calls one to one, and the order in which they are declared has no effect on list order.
     */
    private AbilityConfig abilityConfig;
    
    private AntiCleanConfig antiCleanConfig;
    
    private ClaimConfig claimConfig;
    
    private CredentialsConfig credentialsConfig;
    
    private ClassesConfig classesConfig;
    
    private EconomyConfig economyConfig;
    
    private MainConfig mainConfig;
    
    private RankConfig rankConfig;
    
    private TeamConfig teamConfig;
    
    private TimerConfig timerConfig;
    
    private ScoreboardConfig scoreboardConfig;
    
    private EnchantsConfig enchantsConfig;
    
    private PotionsConfig potionsConfig;
    
    private EndConfig endConfig;
    
    private NetherConfig netherConfig;
    
    private ElevatorConfig elevatorConfig;
    
    private CrowbarConfig crowbarConfig;
    
    private ReclaimConfig reclaimConfig;
    
    private DeathBanConfig deathBanConfig;
    
    private DeathBanArenaConfig deathBanArenaConfig;
    
    private LivesConfig livesConfig;
    
    private MobConfig mobConfig;
    
    private KitConfig kitConfig;
    
    private ShopConfig shopConfig;
    
    private BlockShopConfig blockShopConfig;
    
    private WorldBorderConfig worldBorderConfig;
    
    private BountyConfig bountyConfig;
    
    private KillStreaksConfig killStreaksConfig;
    
    private StaffModeConfig staffModeConfig;
    
    private EssentialsConfig essentialsConfig;
    
    private WaypointsConfig waypointsConfig;
    
    private SkullConfig skullConfig;
    
    private TablistConfig tablistConfig;
    
    private NameTagConfig nameTagConfig;
    
    private EventConfig eventConfig;
    
    private KothConfig kothConfig;
    
    private CitadelConfig citadelConfig;
    
    private ConquestConfig conquestConfig;
    
    private DeathMessagesConfig deathMessagesConfig;
    
    private CrateConfig crateConfig;
    
    private CombatLoggerConfig combatLoggerConfig;
    
    private KillTheKingConfig killTheKingConfig;
    
    private AutoRebootConfig autoRebootConfig;
    
    private RefillConfig refillConfig;
    
    private AutoBrewerConfig autoBrewerConfig;
    
    private RunningInConfig runningInConfig;
    
    private LettingInConfig lettingInConfig;
    
    private GlowstoneMountainConfig glowstoneMountainConfig;
    
    private EOTWConfig eotwConfig;
    
    private PlaceholdersConfig placeholdersConfig;
    
    private PlayerSettingsConfig playerSettingsConfig;
    
    private SellAllConfig sellAllConfig;
    
    private TeamUpgradesConfig teamUpgradesConfig;
    
    private KothScheduleConfig kothScheduleConfig;
    
    private MiniKothConfig miniKothConfig;
    
    private ArmorClassConfig armorClassConfig;
    
    private OutpostConfig outpostConfig;
    
    private DTCConfig dTCConfig;
    
    private FuryConfig furyConfig;
    
    private MiniEventConfig miniEventConfig;
    
    private MinesConfig minesConfig;
    
    private GauntletConfig gauntletConfig;
    
    private SimonSaysConfig simonSaysConfig;
    
    private TreasureChestConfig treasureChestConfig;
    
    private TreasureCoveConfig treasureCoveConfig;
    
    private AirdropConfig airdropConfig;
    
    private BattlePassConfig battlePassConfig;
    
    private ItemBoxConfig itemBoxConfig;
    
    private VotePartyConfig votePartyConfig;
    
    private KeyAllConfig keyAllConfig;
    
    private VoucherConfig voucherConfig;
    
    private RedeemCreatorConfig redeemCreatorConfig;
    
    private SpawnerShopConfig spawnerShopConfig;
    
    private GemsConfig gemsConfig;
    
    private TokensConfig tokensConfig;
    
    private DailyKitConfig dailyKitConfig;
    
    private DailyLoginConfig dailyLoginConfig;
    
    private DuelConfig duelConfig;
    
    private GemFlipConfig gemFlipConfig;
    
    private KitMasteryConfig kitMasteryConfig;
    
    private MiniGameConfig miniGameConfig;
    
    private TipsConfig tipsConfig;
    
    private TriviaConfig triviaConfig;
    
    private CouponDropsConfig couponDropsConfig;
    
    private ContentConfig contentConfig;
    
    private BoosterConfig boosterConfig;
    
    private PollConfig pollConfig;
    
    private QuestConfig questConfig;
    
    private RodCooldownConfig rodCooldownConfig;
    
    private PortalTrapConfig portalTrapConfig;
    
    private FoundDiamondsConfig foundDiamondsConfig;
    
    private SpawnerTrackerConfig spawnerTrackerConfig;
    
    private BlockRegenConfig blockRegenConfig;
    
    private BottleXpConfig bottleXpConfig;
    
    private RTPConfig rTPConfig;
    
    private AfkConfig afkConfig;
    
    private PlaytimeConfig playtimeConfig;
    
    private StatisticsConfig statisticsConfig;
    
    private SpawnerGroundsConfig spawnerGroundsConfig;
    
    private KillTagConfig killTagConfig;
    
    private BossConfig bossConfig;
    
    private TotemConfig totemConfig;
    
    private AntiCheatConfig antiCheatConfig;
    
    /**
     * Declared before lookingForConfig but registered after it, so GappleConfig is the last
     * element of configs and LookingForConfig the one before it. Code that depends on list order
     * must follow registerObjects, not this field order.
     */
    private GappleConfig gappleConfig;
    
    private LookingForConfig lookingForConfig;
    
    /**
     * Holds every registered configuration in the order register was called. The reference is
     * final and set here, so it is left out of the constructor and never replaced; registration
     * only appends to it. Its getter, getConfigs(), returns the same list object as
     * getRegisteredConfigs().
     */
    @Getter
    private final List<Config> configs = new ArrayList<>();
    
    /**
     * Builds and records every configuration in one pass. Nothing clears configs first, so a
     * second call appends another 105 new objects, for a size of 210. Each field is then
     * overwritten to point at the newer object, while the older objects stay in the list.
     */
    @Override
    public void registerObjects() {
        // Each line follows the same pattern: construct with the plugin, pass the object through
        // register so it enters the list, and store the returned reference in the matching field.
        // Because register hands back its argument with its own type, the assignment needs no
        // cast.
        this.abilityConfig = this.register(new AbilityConfig(this.instance));
        this.antiCleanConfig = this.register(new AntiCleanConfig(this.instance));
        this.claimConfig = this.register(new ClaimConfig(this.instance));
        // If any configuration constructor throws, the exception leaves registerObjects at that
        // line. The configurations before it stay registered and assigned, while every one after
        // it stays null and absent from the list. For example, a failure here would leave three
        // entries in configs.
        this.credentialsConfig = this.register(new CredentialsConfig(this.instance));
        this.classesConfig = this.register(new ClassesConfig(this.instance));
        this.economyConfig = this.register(new EconomyConfig(this.instance));
        // The call order fixes each configuration's index in configs: AbilityConfig is at index 0,
        // ClaimConfig at 2 and MainConfig, the seventh call, at 6.
        this.mainConfig = this.register(new MainConfig(this.instance));
        this.rankConfig = this.register(new RankConfig(this.instance));
        this.teamConfig = this.register(new TeamConfig(this.instance));
        this.timerConfig = this.register(new TimerConfig(this.instance));
        this.scoreboardConfig = this.register(new ScoreboardConfig(this.instance));
        this.enchantsConfig = this.register(new EnchantsConfig(this.instance));
        this.potionsConfig = this.register(new PotionsConfig(this.instance));
        this.endConfig = this.register(new EndConfig(this.instance));
        this.netherConfig = this.register(new NetherConfig(this.instance));
        this.elevatorConfig = this.register(new ElevatorConfig(this.instance));
        this.crowbarConfig = this.register(new CrowbarConfig(this.instance));
        this.reclaimConfig = this.register(new ReclaimConfig(this.instance));
        this.deathBanConfig = this.register(new DeathBanConfig(this.instance));
        this.deathBanArenaConfig = this.register(new DeathBanArenaConfig(this.instance));
        this.livesConfig = this.register(new LivesConfig(this.instance));
        this.mobConfig = this.register(new MobConfig(this.instance));
        this.kitConfig = this.register(new KitConfig(this.instance));
        this.shopConfig = this.register(new ShopConfig(this.instance));
        this.blockShopConfig = this.register(new BlockShopConfig(this.instance));
        this.worldBorderConfig = this.register(new WorldBorderConfig(this.instance));
        this.bountyConfig = this.register(new BountyConfig(this.instance));
        this.killStreaksConfig = this.register(new KillStreaksConfig(this.instance));
        this.staffModeConfig = this.register(new StaffModeConfig(this.instance));
        this.essentialsConfig = this.register(new EssentialsConfig(this.instance));
        this.waypointsConfig = this.register(new WaypointsConfig(this.instance));
        this.skullConfig = this.register(new SkullConfig(this.instance));
        this.tablistConfig = this.register(new TablistConfig(this.instance));
        this.nameTagConfig = this.register(new NameTagConfig(this.instance));
        this.eventConfig = this.register(new EventConfig(this.instance));
        this.kothConfig = this.register(new KothConfig(this.instance));
        this.citadelConfig = this.register(new CitadelConfig(this.instance));
        this.conquestConfig = this.register(new ConquestConfig(this.instance));
        this.deathMessagesConfig = this.register(new DeathMessagesConfig(this.instance));
        this.crateConfig = this.register(new CrateConfig(this.instance));
        this.combatLoggerConfig = this.register(new CombatLoggerConfig(this.instance));
        this.killTheKingConfig = this.register(new KillTheKingConfig(this.instance));
        this.autoRebootConfig = this.register(new AutoRebootConfig(this.instance));
        this.refillConfig = this.register(new RefillConfig(this.instance));
        this.autoBrewerConfig = this.register(new AutoBrewerConfig(this.instance));
        this.runningInConfig = this.register(new RunningInConfig(this.instance));
        this.lettingInConfig = this.register(new LettingInConfig(this.instance));
        this.glowstoneMountainConfig = this.register(new GlowstoneMountainConfig(this.instance));
        // The field is eotwConfig, so the getter Lombok derives is getEotwConfig. The getter is
        // named from the field, not from the EOTWConfig class, and renaming the field renames the
        // accessor that other classes call.
        this.eotwConfig = this.register(new EOTWConfig(this.instance));
        this.placeholdersConfig = this.register(new PlaceholdersConfig(this.instance));
        this.playerSettingsConfig = this.register(new PlayerSettingsConfig(this.instance));
        this.sellAllConfig = this.register(new SellAllConfig(this.instance));
        this.teamUpgradesConfig = this.register(new TeamUpgradesConfig(this.instance));
        this.kothScheduleConfig = this.register(new KothScheduleConfig(this.instance));
        this.miniKothConfig = this.register(new MiniKothConfig(this.instance));
        this.armorClassConfig = this.register(new ArmorClassConfig(this.instance));
        this.outpostConfig = this.register(new OutpostConfig(this.instance));
        // The field and type names stay exactly as declared. This entry is the fifty-eighth call,
        // so it sits at index 57 in configs.
        this.dTCConfig = this.register(new DTCConfig(this.instance));
        this.furyConfig = this.register(new FuryConfig(this.instance));
        this.miniEventConfig = this.register(new MiniEventConfig(this.instance));
        this.minesConfig = this.register(new MinesConfig(this.instance));
        this.gauntletConfig = this.register(new GauntletConfig(this.instance));
        this.simonSaysConfig = this.register(new SimonSaysConfig(this.instance));
        this.treasureChestConfig = this.register(new TreasureChestConfig(this.instance));
        this.treasureCoveConfig = this.register(new TreasureCoveConfig(this.instance));
        this.airdropConfig = this.register(new AirdropConfig(this.instance));
        this.battlePassConfig = this.register(new BattlePassConfig(this.instance));
        this.itemBoxConfig = this.register(new ItemBoxConfig(this.instance));
        this.votePartyConfig = this.register(new VotePartyConfig(this.instance));
        this.keyAllConfig = this.register(new KeyAllConfig(this.instance));
        this.voucherConfig = this.register(new VoucherConfig(this.instance));
        this.redeemCreatorConfig = this.register(new RedeemCreatorConfig(this.instance));
        this.spawnerShopConfig = this.register(new SpawnerShopConfig(this.instance));
        this.gemsConfig = this.register(new GemsConfig(this.instance));
        this.tokensConfig = this.register(new TokensConfig(this.instance));
        this.dailyKitConfig = this.register(new DailyKitConfig(this.instance));
        this.dailyLoginConfig = this.register(new DailyLoginConfig(this.instance));
        this.duelConfig = this.register(new DuelConfig(this.instance));
        this.gemFlipConfig = this.register(new GemFlipConfig(this.instance));
        this.kitMasteryConfig = this.register(new KitMasteryConfig(this.instance));
        this.miniGameConfig = this.register(new MiniGameConfig(this.instance));
        this.tipsConfig = this.register(new TipsConfig(this.instance));
        this.triviaConfig = this.register(new TriviaConfig(this.instance));
        this.couponDropsConfig = this.register(new CouponDropsConfig(this.instance));
        this.contentConfig = this.register(new ContentConfig(this.instance));
        this.boosterConfig = this.register(new BoosterConfig(this.instance));
        this.pollConfig = this.register(new PollConfig(this.instance));
        this.questConfig = this.register(new QuestConfig(this.instance));
        this.rodCooldownConfig = this.register(new RodCooldownConfig(this.instance));
        this.portalTrapConfig = this.register(new PortalTrapConfig(this.instance));
        this.foundDiamondsConfig = this.register(new FoundDiamondsConfig(this.instance));
        this.spawnerTrackerConfig = this.register(new SpawnerTrackerConfig(this.instance));
        this.blockRegenConfig = this.register(new BlockRegenConfig(this.instance));
        this.bottleXpConfig = this.register(new BottleXpConfig(this.instance));
        this.rTPConfig = this.register(new RTPConfig(this.instance));
        this.afkConfig = this.register(new AfkConfig(this.instance));
        this.playtimeConfig = this.register(new PlaytimeConfig(this.instance));
        this.statisticsConfig = this.register(new StatisticsConfig(this.instance));
        this.spawnerGroundsConfig = this.register(new SpawnerGroundsConfig(this.instance));
        this.killTagConfig = this.register(new KillTagConfig(this.instance));
        this.bossConfig = this.register(new BossConfig(this.instance));
        this.totemConfig = this.register(new TotemConfig(this.instance));
        this.antiCheatConfig = this.register(new AntiCheatConfig(this.instance));
        this.lookingForConfig = this.register(new LookingForConfig(this.instance));
        // The final register call. After it returns, configs holds 105 entries, with this one at
        // index 104, and every typed field is non-null.
        this.gappleConfig = this.register(new GappleConfig(this.instance));
    }
    
    /**
     * Records a configuration and returns it unchanged. The bound on Config limits the list to
     * configuration objects. Because the return type is the argument's own T, passing a new
     * TeamConfig yields a TeamConfig that can be assigned directly to teamConfig.
     */
    private <T extends Config> T register(T config) {
        // Appends to the end of the backing ArrayList, so list order equals call order. The list
        // does not reject duplicates, so the same object passed twice would appear twice.
        this.configs.add(config);
        // Returns the same reference that was just added, so the typed field and its list entry
        // are one object and share all state.
        return config;
    }

    /**
     * Exposes the registered configurations as a Collection, so callers can iterate over them
     * without the List type appearing in this signature.
     */
    public Collection<Config> getRegisteredConfigs() {
        // Returns the handler's own list, not a copy. Entries appear in registration order,
        // additions from a later registerObjects call show up in it, and it is empty if
        // registration has not yet run.
        return this.configs;
    }
}
