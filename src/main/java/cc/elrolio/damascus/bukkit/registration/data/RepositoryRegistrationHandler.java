/*
 * Builds a storage repository for each game feature, choosing a SQLite, MySQL or MongoDB
 * implementation from the configured storage type, and owns every repository it builds until
 * shutdown. Each create method hands three lazy suppliers to select, which runs only the one
 * matching storageType, appends the result to the shared repositories list and returns it. SQLite
 * implementations are built from the plugin, MySQL ones from the shared pool, and Mongo ones from
 * the handler or from one collection taken from it. The interface-typed create methods then also
 * pass the repository to damascusAPI.register under its interface class, while the methods
 * returning IDatabaseRepository only return it. close is meant to run after all creation: it
 * closes each tracked repository, clears the list, then closes the pool and Mongo handler if they
 * are present.
 */
package cc.elrolio.damascus.bukkit.registration.data;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.battlepass.repository.IBattlePassRepository;
import cc.elrolio.damascus.api.battlepass.repository.MongoBattlePassRepository;
import cc.elrolio.damascus.api.battlepass.repository.MySQLBattlePassRepository;
import cc.elrolio.damascus.api.battlepass.repository.SQLiteBattlePassRepository;
import cc.elrolio.damascus.api.booster.repository.IBoosterRepository;
import cc.elrolio.damascus.api.booster.repository.MongoBoosterRepository;
import cc.elrolio.damascus.api.booster.repository.MySQLBoosterRepository;
import cc.elrolio.damascus.api.booster.repository.SQLiteBoosterRepository;
import cc.elrolio.damascus.api.claim.repository.MongoClaimRepository;
import cc.elrolio.damascus.api.claim.repository.MySQLClaimRepository;
import cc.elrolio.damascus.api.claim.repository.SQLiteClaimRepository;
import cc.elrolio.damascus.api.content.repository.IContentRepository;
import cc.elrolio.damascus.api.content.repository.MongoContentRepository;
import cc.elrolio.damascus.api.content.repository.MySQLContentRepository;
import cc.elrolio.damascus.api.content.repository.SQLiteContentRepository;
import cc.elrolio.damascus.api.crate.repository.MongoCrateRepository;
import cc.elrolio.damascus.api.crate.repository.MySQLCrateRepository;
import cc.elrolio.damascus.api.crate.repository.SQLiteCrateRepository;
import cc.elrolio.damascus.api.dailykit.repository.IDailyKitRepository;
import cc.elrolio.damascus.api.dailykit.repository.MongoDailyKitRepository;
import cc.elrolio.damascus.api.dailykit.repository.MySQLDailyKitRepository;
import cc.elrolio.damascus.api.dailykit.repository.SQLiteDailyKitRepository;
import cc.elrolio.damascus.api.dailylogin.repository.IDailyLoginRepository;
import cc.elrolio.damascus.api.dailylogin.repository.MongoDailyLoginRepository;
import cc.elrolio.damascus.api.dailylogin.repository.MySQLDailyLoginRepository;
import cc.elrolio.damascus.api.dailylogin.repository.SQLiteDailyLoginRepository;
import cc.elrolio.damascus.api.database.mongodb.MongoHandler;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.deathban.arena.repository.IDeathBanArenaRepository;
import cc.elrolio.damascus.api.deathban.arena.repository.MongoDeathBanArenaRepository;
import cc.elrolio.damascus.api.deathban.arena.repository.MySQLDeathBanArenaRepository;
import cc.elrolio.damascus.api.deathban.arena.repository.SQLiteDeathBanArenaRepository;
import cc.elrolio.damascus.api.deathban.repository.MongoDeathBanRepository;
import cc.elrolio.damascus.api.deathban.repository.MySQLDeathBanRepository;
import cc.elrolio.damascus.api.deathban.repository.SQLiteDeathBanRepository;
import cc.elrolio.damascus.api.dtc.repository.IDTCRepository;
import cc.elrolio.damascus.api.dtc.repository.MongoDTCRepository;
import cc.elrolio.damascus.api.dtc.repository.MySQLDTCRepository;
import cc.elrolio.damascus.api.dtc.repository.SQLiteDTCRepository;
import cc.elrolio.damascus.api.duel.repository.IDuelArenaRepository;
import cc.elrolio.damascus.api.duel.repository.IDuelSnapshotRepository;
import cc.elrolio.damascus.api.duel.repository.MongoDuelArenaRepository;
import cc.elrolio.damascus.api.duel.repository.MongoDuelSnapshotRepository;
import cc.elrolio.damascus.api.duel.repository.MySQLDuelArenaRepository;
import cc.elrolio.damascus.api.duel.repository.MySQLDuelSnapshotRepository;
import cc.elrolio.damascus.api.duel.repository.SQLiteDuelArenaRepository;
import cc.elrolio.damascus.api.duel.repository.SQLiteDuelSnapshotRepository;
import cc.elrolio.damascus.api.economy.repository.MongoEconomyRepository;
import cc.elrolio.damascus.api.economy.repository.MySQLEconomyRepository;
import cc.elrolio.damascus.api.economy.repository.SQLiteEconomyRepository;
import cc.elrolio.damascus.api.event.minikoth.repository.IMiniKothRepository;
import cc.elrolio.damascus.api.event.minikoth.repository.MongoMiniKothRepository;
import cc.elrolio.damascus.api.event.minikoth.repository.MySQLMiniKothRepository;
import cc.elrolio.damascus.api.event.minikoth.repository.SQLiteMiniKothRepository;
import cc.elrolio.damascus.api.event.repository.citadel.MongoCitadelRepository;
import cc.elrolio.damascus.api.event.repository.citadel.MySQLCitadelRepository;
import cc.elrolio.damascus.api.event.repository.citadel.SQLiteCitadelRepository;
import cc.elrolio.damascus.api.event.repository.conquest.MongoConquestRepository;
import cc.elrolio.damascus.api.event.repository.conquest.MySQLConquestRepository;
import cc.elrolio.damascus.api.event.repository.conquest.SQLiteConquestRepository;
import cc.elrolio.damascus.api.event.repository.koth.MongoKothRepository;
import cc.elrolio.damascus.api.event.repository.koth.MySQLKothRepository;
import cc.elrolio.damascus.api.event.repository.koth.SQLiteKothRepository;
import cc.elrolio.damascus.api.fury.repository.IFuryRepository;
import cc.elrolio.damascus.api.fury.repository.MongoFuryRepository;
import cc.elrolio.damascus.api.fury.repository.MySQLFuryRepository;
import cc.elrolio.damascus.api.fury.repository.SQLiteFuryRepository;
import cc.elrolio.damascus.api.gauntlet.repository.IGauntletRepository;
import cc.elrolio.damascus.api.gauntlet.repository.IGauntletSnapshotRepository;
import cc.elrolio.damascus.api.gauntlet.repository.MongoGauntletRepository;
import cc.elrolio.damascus.api.gauntlet.repository.MongoGauntletSnapshotRepository;
import cc.elrolio.damascus.api.gauntlet.repository.MySQLGauntletRepository;
import cc.elrolio.damascus.api.gauntlet.repository.MySQLGauntletSnapshotRepository;
import cc.elrolio.damascus.api.gauntlet.repository.SQLiteGauntletRepository;
import cc.elrolio.damascus.api.gauntlet.repository.SQLiteGauntletSnapshotRepository;
import cc.elrolio.damascus.api.gems.repository.IGemRepository;
import cc.elrolio.damascus.api.gems.repository.MongoGemRepository;
import cc.elrolio.damascus.api.gems.repository.MySQLGemRepository;
import cc.elrolio.damascus.api.gems.repository.SQLiteGemRepository;
import cc.elrolio.damascus.api.keyall.repository.IKeyAllRepository;
import cc.elrolio.damascus.api.keyall.repository.MongoKeyAllRepository;
import cc.elrolio.damascus.api.keyall.repository.MySQLKeyAllRepository;
import cc.elrolio.damascus.api.keyall.repository.SQLiteKeyAllRepository;
import cc.elrolio.damascus.api.killtag.repository.IKillTagRepository;
import cc.elrolio.damascus.api.killtag.repository.MongoKillTagRepository;
import cc.elrolio.damascus.api.killtag.repository.MySQLKillTagRepository;
import cc.elrolio.damascus.api.killtag.repository.SQLiteKillTagRepository;
import cc.elrolio.damascus.api.kit.repository.MongoKitRepository;
import cc.elrolio.damascus.api.kit.repository.MySQLKitRepository;
import cc.elrolio.damascus.api.kit.repository.SQLiteKitRepository;
import cc.elrolio.damascus.api.kitmastery.repository.IKitMasteryRepository;
import cc.elrolio.damascus.api.kitmastery.repository.MongoKitMasteryRepository;
import cc.elrolio.damascus.api.kitmastery.repository.MySQLKitMasteryRepository;
import cc.elrolio.damascus.api.kitmastery.repository.SQLiteKitMasteryRepository;
import cc.elrolio.damascus.api.lives.repository.MongoLivesRepository;
import cc.elrolio.damascus.api.lives.repository.MySQLLivesRepository;
import cc.elrolio.damascus.api.lives.repository.SQLiteLivesRepository;
import cc.elrolio.damascus.api.mines.repository.IMinesRepository;
import cc.elrolio.damascus.api.mines.repository.MongoMinesRepository;
import cc.elrolio.damascus.api.mines.repository.MySQLMinesRepository;
import cc.elrolio.damascus.api.mines.repository.SQLiteMinesRepository;
import cc.elrolio.damascus.api.minigame.repository.IGameArenaRepository;
import cc.elrolio.damascus.api.minigame.repository.IGameSnapshotRepository;
import cc.elrolio.damascus.api.minigame.repository.MongoGameArenaRepository;
import cc.elrolio.damascus.api.minigame.repository.MongoGameSnapshotRepository;
import cc.elrolio.damascus.api.minigame.repository.MySQLGameArenaRepository;
import cc.elrolio.damascus.api.minigame.repository.MySQLGameSnapshotRepository;
import cc.elrolio.damascus.api.minigame.repository.SQLiteGameArenaRepository;
import cc.elrolio.damascus.api.minigame.repository.SQLiteGameSnapshotRepository;
import cc.elrolio.damascus.api.outpost.repository.IOutpostRepository;
import cc.elrolio.damascus.api.outpost.repository.MongoOutpostRepository;
import cc.elrolio.damascus.api.outpost.repository.MySQLOutpostRepository;
import cc.elrolio.damascus.api.outpost.repository.SQLiteOutpostRepository;
import cc.elrolio.damascus.api.playtime.repository.IPlaytimeRepository;
import cc.elrolio.damascus.api.playtime.repository.MongoPlaytimeRepository;
import cc.elrolio.damascus.api.playtime.repository.MySQLPlaytimeRepository;
import cc.elrolio.damascus.api.playtime.repository.SQLitePlaytimeRepository;
import cc.elrolio.damascus.api.poll.repository.IPollRepository;
import cc.elrolio.damascus.api.poll.repository.MongoPollRepository;
import cc.elrolio.damascus.api.poll.repository.MySQLPollRepository;
import cc.elrolio.damascus.api.poll.repository.SQLitePollRepository;
import cc.elrolio.damascus.api.profile.repository.MongoProfileRepository;
import cc.elrolio.damascus.api.profile.repository.MySQLProfileRepository;
import cc.elrolio.damascus.api.profile.repository.SQLiteProfileRepository;
import cc.elrolio.damascus.api.quest.repository.IQuestRepository;
import cc.elrolio.damascus.api.quest.repository.MongoQuestRepository;
import cc.elrolio.damascus.api.quest.repository.MySQLQuestRepository;
import cc.elrolio.damascus.api.quest.repository.SQLiteQuestRepository;
import cc.elrolio.damascus.api.reclaim.repository.MongoReclaimRepository;
import cc.elrolio.damascus.api.reclaim.repository.MySQLReclaimRepository;
import cc.elrolio.damascus.api.reclaim.repository.SQLiteReclaimRepository;
import cc.elrolio.damascus.api.redeemcreator.repository.IRedeemCreatorRepository;
import cc.elrolio.damascus.api.redeemcreator.repository.MongoRedeemCreatorRepository;
import cc.elrolio.damascus.api.redeemcreator.repository.MySQLRedeemCreatorRepository;
import cc.elrolio.damascus.api.redeemcreator.repository.SQLiteRedeemCreatorRepository;
import cc.elrolio.damascus.api.settings.repository.IPlayerSettingsRepository;
import cc.elrolio.damascus.api.settings.repository.MongoPlayerSettingsRepository;
import cc.elrolio.damascus.api.settings.repository.MySQLPlayerSettingsRepository;
import cc.elrolio.damascus.api.settings.repository.SQLitePlayerSettingsRepository;
import cc.elrolio.damascus.api.spawnergrounds.repository.ISpawnerGroundsRepository;
import cc.elrolio.damascus.api.spawnergrounds.repository.MongoSpawnerGroundsRepository;
import cc.elrolio.damascus.api.spawnergrounds.repository.MySQLSpawnerGroundsRepository;
import cc.elrolio.damascus.api.spawnergrounds.repository.SQLiteSpawnerGroundsRepository;
import cc.elrolio.damascus.api.spawnertracker.repository.ISpawnerTrackerRepository;
import cc.elrolio.damascus.api.spawnertracker.repository.MongoSpawnerTrackerRepository;
import cc.elrolio.damascus.api.spawnertracker.repository.MySQLSpawnerTrackerRepository;
import cc.elrolio.damascus.api.spawnertracker.repository.SQLiteSpawnerTrackerRepository;
import cc.elrolio.damascus.api.staffmode.restore.repository.MongoInventoryRestoreRepository;
import cc.elrolio.damascus.api.staffmode.restore.repository.MySQLInventoryRestoreRepository;
import cc.elrolio.damascus.api.staffmode.restore.repository.SQLiteInventoryRestoreRepository;
import cc.elrolio.damascus.api.team.repository.MongoTeamRepository;
import cc.elrolio.damascus.api.team.repository.MySQLTeamRepository;
import cc.elrolio.damascus.api.team.repository.SQLiteTeamRepository;
import cc.elrolio.damascus.api.teamupgrades.repository.ITeamUpgradesRepository;
import cc.elrolio.damascus.api.teamupgrades.repository.MongoTeamUpgradesRepository;
import cc.elrolio.damascus.api.teamupgrades.repository.MySQLTeamUpgradesRepository;
import cc.elrolio.damascus.api.teamupgrades.repository.SQLiteTeamUpgradesRepository;
import cc.elrolio.damascus.api.timer.custom.repository.MongoCustomTimerRepository;
import cc.elrolio.damascus.api.timer.custom.repository.MySQLCustomTimerRepository;
import cc.elrolio.damascus.api.timer.custom.repository.SQLiteCustomTimerRepository;
import cc.elrolio.damascus.api.timer.repository.MongoTimerRepository;
import cc.elrolio.damascus.api.timer.repository.MySQLTimerRepository;
import cc.elrolio.damascus.api.timer.repository.SQLiteTimerRepository;
import cc.elrolio.damascus.api.tokens.repository.ITokensRepository;
import cc.elrolio.damascus.api.tokens.repository.MongoTokensRepository;
import cc.elrolio.damascus.api.tokens.repository.MySQLTokensRepository;
import cc.elrolio.damascus.api.tokens.repository.SQLiteTokensRepository;
import cc.elrolio.damascus.api.totem.repository.ITotemRepository;
import cc.elrolio.damascus.api.totem.repository.MongoTotemRepository;
import cc.elrolio.damascus.api.totem.repository.MySQLTotemRepository;
import cc.elrolio.damascus.api.totem.repository.SQLiteTotemRepository;
import cc.elrolio.damascus.api.treasurechest.repository.ITreasureChestRepository;
import cc.elrolio.damascus.api.treasurechest.repository.MongoTreasureChestRepository;
import cc.elrolio.damascus.api.treasurechest.repository.MySQLTreasureChestRepository;
import cc.elrolio.damascus.api.treasurechest.repository.SQLiteTreasureChestRepository;
import cc.elrolio.damascus.api.treasurecove.repository.ITreasureCoveRepository;
import cc.elrolio.damascus.api.treasurecove.repository.MongoTreasureCoveRepository;
import cc.elrolio.damascus.api.treasurecove.repository.MySQLTreasureCoveRepository;
import cc.elrolio.damascus.api.treasurecove.repository.SQLiteTreasureCoveRepository;
import cc.elrolio.damascus.api.voteparty.repository.IVotePartyRepository;
import cc.elrolio.damascus.api.voteparty.repository.MongoVotePartyRepository;
import cc.elrolio.damascus.api.voteparty.repository.MySQLVotePartyRepository;
import cc.elrolio.damascus.api.voteparty.repository.SQLiteVotePartyRepository;
import cc.elrolio.damascus.api.voucher.repository.IVoucherRepository;
import cc.elrolio.damascus.api.voucher.repository.MongoVoucherRepository;
import cc.elrolio.damascus.api.voucher.repository.MySQLVoucherRepository;
import cc.elrolio.damascus.api.voucher.repository.SQLiteVoucherRepository;
import cc.elrolio.damascus.api.waypoint.repository.MongoWaypointRepository;
import cc.elrolio.damascus.api.waypoint.repository.MySQLWaypointRepository;
import cc.elrolio.damascus.api.waypoint.repository.SQLiteWaypointRepository;
import cc.elrolio.damascus.bukkit.config.storage.StorageType;
import cc.elrolio.damascus.bukkit.internal.com.zaxxer.hikari.HikariDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.logging.Level;

import lombok.RequiredArgsConstructor;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Lombok generates the constructor from the final fields that have no initialiser, in declaration
 * order: plugin, API, storage type, pool and Mongo handler; repositories is left out because it is
 * already initialised. Implementing AutoCloseable lets the owner release every built repository
 * and both connection sources with one close call, including through try-with-resources.
 */
@RequiredArgsConstructor
public class RepositoryRegistrationHandler implements AutoCloseable {

    /**
     * Passed to every SQLite implementation and used by close to reach the plugin logger, so
     * unlike the other two sources it is needed whichever storage type is configured.
     */
    private final JavaPlugin instance;
    /**
     * Receives register calls only from the interface-typed create methods; the
     * IDatabaseRepository-typed ones, such as createClaimRepository, never touch it.
     */
    private final DamascusAPI damascusAPI;
    /**
     * Read anew on every select call, so all repositories built by one handler share one backend.
     * MYSQL and MONGODB choose those implementations, any other constant falls to SQLite, and a
     * null value makes the switch throw NullPointerException before anything is tracked.
     */
    private final StorageType storageType;

    /**
     * Shared pool given to each MySQL implementation. close tests it for null, so it may be absent
     * when another storage type is configured; the suppliers only read it when MYSQL is selected.
     */
    private final HikariDataSource dataSource;
    /**
     * Mongo counterpart of dataSource, which close also allows to be null. Some Mongo
     * implementations take the handler whole, others a single collection fetched with
     * getCollection inside the supplier, so that call only happens when MONGODB is selected.
     */
    private final MongoHandler mongoHandler;

    /**
     * Every repository returned by select, in creation order; close walks it in that order and
     * then empties it. It is the only ownership record here, so a repository built outside select
     * is not closed by this handler.
     */
    private final List<IDatabaseRepository<?>> repositories = new ArrayList<>();

    /**
     * Claim data typed by UUID; the Mongo variant is built from the whole handler rather than a
     * named collection, unlike the kit or reclaim repositories.
     */
    public IDatabaseRepository<UUID> createClaimRepository() {
        // Only one of these three lambdas runs: with storageType MONGODB, select calls the third,
        // builds MongoClaimRepository(mongoHandler), adds it to repositories so the list grows by
        // one, and returns it; the SQLite and MySQL objects are never constructed.
        return select(
                () -> new SQLiteClaimRepository(instance),
                () -> new MySQLClaimRepository(dataSource),
                () -> new MongoClaimRepository(mongoHandler));
    }

    /**
     * Typed by String. Under MONGODB the supplier first asks the handler for the "kit" collection
     * and wraps only that collection; under any type other than MYSQL and MONGODB the plugin
     * instance is passed instead and the handler is never read.
     */
    public IDatabaseRepository<String> createKitRepository() {
        return select(
                () -> new SQLiteKitRepository(instance),
                () -> new MySQLKitRepository(dataSource),
                () -> new MongoKitRepository(mongoHandler.getCollection("kit")));
    }

    /**
     * Team data typed by UUID; like claims, its Mongo variant takes the handler itself. Calling
     * this twice builds and tracks two separate instances, and close shuts both.
     */
    public IDatabaseRepository<UUID> createTeamRepository() {
        return select(
                () -> new SQLiteTeamRepository(instance),
                () -> new MySQLTeamRepository(dataSource),
                () -> new MongoTeamRepository(mongoHandler));
    }

    /**
     * String-typed; the Mongo variant is bound to the "reclaims" collection, so data stored under
     * another collection name would not be seen by it.
     */
    public IDatabaseRepository<String> createReclaimRepository() {
        return select(
                () -> new SQLiteReclaimRepository(instance),
                () -> new MySQLReclaimRepository(dataSource),
                () -> new MongoReclaimRepository(mongoHandler.getCollection("reclaims")));
    }

    /**
     * Player timers typed by String; the Mongo collection player_timers is distinct from the
     * custom_timers collection used just below, so the two data sets stay apart under Mongo.
     */
    public IDatabaseRepository<String> createTimerRepository() {
        return select(
                () -> new SQLiteTimerRepository(instance),
                () -> new MySQLTimerRepository(dataSource),
                () -> new MongoTimerRepository(mongoHandler.getCollection("player_timers")));
    }

    /**
     * Custom timer definitions in their own Mongo collection; the SQLite and MySQL variants
     * receive the same plugin and pool as every other repository.
     */
    public IDatabaseRepository<String> createCustomTimerRepository() {
        return select(
                () -> new SQLiteCustomTimerRepository(instance),
                () -> new MySQLCustomTimerRepository(dataSource),
                () -> new MongoCustomTimerRepository(mongoHandler.getCollection("custom_timers")));
    }

    /**
     * Waypoints typed by String; nothing here registers it with the API, so this handler hands it
     * out only through the return value.
     */
    public IDatabaseRepository<String> createWaypointRepository() {
        return select(
                () -> new SQLiteWaypointRepository(instance),
                () -> new MySQLWaypointRepository(dataSource),
                () -> new MongoWaypointRepository(mongoHandler.getCollection("waypoints")));
    }

    /**
     * Lives are typed by UUID yet, unlike claims and teams, the Mongo variant gets the single
     * "lives" collection rather than the whole handler.
     */
    public IDatabaseRepository<UUID> createLivesRepository() {
        return select(
                () -> new SQLiteLivesRepository(instance),
                () -> new MySQLLivesRepository(dataSource),
                () -> new MongoLivesRepository(mongoHandler.getCollection("lives")));
    }

    /**
     * Crates typed by String, bound to the "crates" collection under Mongo.
     */
    public IDatabaseRepository<String> createCrateRepository() {
        return select(
                () -> new SQLiteCrateRepository(instance),
                () -> new MySQLCrateRepository(dataSource),
                () -> new MongoCrateRepository(mongoHandler.getCollection("crates")));
    }

    /**
     * Koth, citadel and conquest each get their own Mongo collection, named koths, citadel and
     * conquest; reusing one of these strings in another method would point two features at the
     * same collection.
     */
    public IDatabaseRepository<String> createKothRepository() {
        return select(
                () -> new SQLiteKothRepository(instance),
                () -> new MySQLKothRepository(dataSource),
                () -> new MongoKothRepository(mongoHandler.getCollection("koths")));
    }
    /**
     * Citadel data, bound to the singular "citadel" collection under Mongo.
     */
    public IDatabaseRepository<String> createCitadelRepository() {
        return select(
                () -> new SQLiteCitadelRepository(instance),
                () -> new MySQLCitadelRepository(dataSource),
                () -> new MongoCitadelRepository(mongoHandler.getCollection("citadel"))
        );
    }

    public IDatabaseRepository<String> createConquestRepository() {
        return select(
                () -> new SQLiteConquestRepository(instance),
                () -> new MySQLConquestRepository(dataSource),
                () -> new MongoConquestRepository(mongoHandler.getCollection("conquest"))
        );
    }

    /**
     * UUID-typed restore data; like lives, and unlike the other UUID-typed repositories, its Mongo
     * variant uses a named collection, "inventory_restore".
     */
    public IDatabaseRepository<UUID> createInventoryRestoreRepository() {
        return select(
                () -> new SQLiteInventoryRestoreRepository(instance),
                () -> new MySQLInventoryRestoreRepository(dataSource),
                () -> new MongoInventoryRestoreRepository(mongoHandler.getCollection("inventory_restore")));
    }

    /**
     * Profiles typed by UUID, with the Mongo variant built on the whole handler like claims, teams
     * and economy.
     */
    public IDatabaseRepository<UUID> createProfileRepository() {
        return select(
                () -> new SQLiteProfileRepository(instance),
                () -> new MySQLProfileRepository(dataSource),
                () -> new MongoProfileRepository(mongoHandler));
    }

    /**
     * Death bans typed by String, stored in the "death_bans" collection under Mongo; the arena
     * repository of the same feature is built separately by createDeathBanArenaRepository and is
     * registered with the API, while this one is not.
     */
    public IDatabaseRepository<String> createDeathBanRepository() {
        return select(
                () -> new SQLiteDeathBanRepository(instance),
                () -> new MySQLDeathBanRepository(dataSource),
                () -> new MongoDeathBanRepository(mongoHandler.getCollection("death_bans")));
    }

    /**
     * Last of the methods that return the generic IDatabaseRepository and skip registration; every
     * method after it returns a feature interface and registers it.
     */
    public IDatabaseRepository<UUID> createEconomyRepository() {
        return select(
                () -> new SQLiteEconomyRepository(instance),
                () -> new MySQLEconomyRepository(dataSource),
                () -> new MongoEconomyRepository(mongoHandler));
    }

    /**
     * Returns the feature interface so callers need no cast; select's generic R is inferred as
     * IPlayerSettingsRepository, which each of the three implementations must satisfy, and which
     * must itself extend IDatabaseRepository, for this to compile.
     */
    public IPlayerSettingsRepository createPlayerSettingsRepository() {
        IPlayerSettingsRepository repository = select(
                () -> new SQLitePlayerSettingsRepository(instance),
                () -> new MySQLPlayerSettingsRepository(dataSource),
                () -> new MongoPlayerSettingsRepository(mongoHandler));
        // Registration happens after select has already added the repository to the list, so even
        // if register throws, close still shuts this instance down.
        damascusAPI.register(IPlayerSettingsRepository.class, repository);
        // The same object that was tracked and registered is returned, so the caller, the API and
        // close all share one instance.
        return repository;
    }

    /**
     * Same select, register, return sequence; every Mongo variant from here on receives the whole
     * handler, none a named collection.
     */
    public ITeamUpgradesRepository createTeamUpgradesRepository() {
        ITeamUpgradesRepository repository = select(
                () -> new SQLiteTeamUpgradesRepository(instance),
                () -> new MySQLTeamUpgradesRepository(dataSource),
                () -> new MongoTeamUpgradesRepository(mongoHandler));
        // Passes the interface class, not the Mongo, MySQL or SQLite implementation class, so the
        // registered type does not depend on which backend was chosen.
        damascusAPI.register(ITeamUpgradesRepository.class, repository);
        return repository;
    }

    /**
     * Registered separately from the plain koth repository built by createKothRepository, which
     * returns IDatabaseRepository and is not registered.
     */
    public IMiniKothRepository createMiniKothRepository() {
        IMiniKothRepository repository = select(
                () -> new SQLiteMiniKothRepository(instance),
                () -> new MySQLMiniKothRepository(dataSource),
                () -> new MongoMiniKothRepository(mongoHandler));
        damascusAPI.register(IMiniKothRepository.class, repository);
        return repository;
    }


    /**
     * A second call would build a new instance and call register again with the same class, while
     * the first instance stays in the list until close.
     */
    public IOutpostRepository createOutpostRepository() {
        IOutpostRepository repository = select(
                () -> new SQLiteOutpostRepository(instance),
                () -> new MySQLOutpostRepository(dataSource),
                () -> new MongoOutpostRepository(mongoHandler));
        damascusAPI.register(IOutpostRepository.class, repository);
        return repository;
    }

    /**
     * Each interface-typed method repeats this body; adding a feature means one import per
     * backend, one method, and one register call with its interface class.
     */
    public IDTCRepository createDTCRepository() {
        IDTCRepository repository = select(
                () -> new SQLiteDTCRepository(instance),
                () -> new MySQLDTCRepository(dataSource),
                () -> new MongoDTCRepository(mongoHandler));
        damascusAPI.register(IDTCRepository.class, repository);
        return repository;
    }

    public IFuryRepository createFuryRepository() {
        IFuryRepository repository = select(
                () -> new SQLiteFuryRepository(instance),
                () -> new MySQLFuryRepository(dataSource),
                () -> new MongoFuryRepository(mongoHandler));
        damascusAPI.register(IFuryRepository.class, repository);
        return repository;
    }

    public IMinesRepository createMinesRepository() {
        IMinesRepository repository = select(
                () -> new SQLiteMinesRepository(instance),
                () -> new MySQLMinesRepository(dataSource),
                () -> new MongoMinesRepository(mongoHandler));
        damascusAPI.register(IMinesRepository.class, repository);
        return repository;
    }

    /**
     * Gauntlet state and gauntlet snapshots are two repositories, each tracked and registered
     * under its own interface, so both appear in the close list.
     */
    public IGauntletRepository createGauntletRepository() {
        IGauntletRepository repository = select(
                () -> new SQLiteGauntletRepository(instance),
                () -> new MySQLGauntletRepository(dataSource),
                () -> new MongoGauntletRepository(mongoHandler));
        damascusAPI.register(IGauntletRepository.class, repository);
        return repository;
    }

    /**
     * The snapshot repository has its own entry in the list, so it is closed independently of the
     * gauntlet repository even if closing that one fails.
     */
    public IGauntletSnapshotRepository createGauntletSnapshotRepository() {
        IGauntletSnapshotRepository repository = select(
                () -> new SQLiteGauntletSnapshotRepository(instance),
                () -> new MySQLGauntletSnapshotRepository(dataSource),
                () -> new MongoGauntletSnapshotRepository(mongoHandler));
        damascusAPI.register(IGauntletSnapshotRepository.class, repository);
        return repository;
    }

    public ITreasureChestRepository createTreasureChestRepository() {
        ITreasureChestRepository repository = select(
                () -> new SQLiteTreasureChestRepository(instance),
                () -> new MySQLTreasureChestRepository(dataSource),
                () -> new MongoTreasureChestRepository(mongoHandler));
        damascusAPI.register(ITreasureChestRepository.class, repository);
        return repository;
    }

    /**
     * Chest and cove are distinct interfaces; passing the chest class to register here would file
     * this repository under the chest type.
     */
    public ITreasureCoveRepository createTreasureCoveRepository() {
        ITreasureCoveRepository repository = select(
                () -> new SQLiteTreasureCoveRepository(instance),
                () -> new MySQLTreasureCoveRepository(dataSource),
                () -> new MongoTreasureCoveRepository(mongoHandler));
        damascusAPI.register(ITreasureCoveRepository.class, repository);
        return repository;
    }

    public IBattlePassRepository createBattlePassRepository() {
        IBattlePassRepository repository = select(
                () -> new SQLiteBattlePassRepository(instance),
                () -> new MySQLBattlePassRepository(dataSource),
                () -> new MongoBattlePassRepository(mongoHandler));
        damascusAPI.register(IBattlePassRepository.class, repository);
        return repository;
    }

    /**
     * The vote party, key-all, voucher and redeem-creator methods below share this body, each
     * registering under its own interface.
     */
    public IVotePartyRepository createVotePartyRepository() {
        IVotePartyRepository repository = select(
                () -> new SQLiteVotePartyRepository(instance),
                () -> new MySQLVotePartyRepository(dataSource),
                () -> new MongoVotePartyRepository(mongoHandler));
        damascusAPI.register(IVotePartyRepository.class, repository);
        return repository;
    }

    public IKeyAllRepository createKeyAllRepository() {
        IKeyAllRepository repository = select(
                () -> new SQLiteKeyAllRepository(instance),
                () -> new MySQLKeyAllRepository(dataSource),
                () -> new MongoKeyAllRepository(mongoHandler));
        damascusAPI.register(IKeyAllRepository.class, repository);
        return repository;
    }

    public IVoucherRepository createVoucherRepository() {
        IVoucherRepository repository = select(
                () -> new SQLiteVoucherRepository(instance),
                () -> new MySQLVoucherRepository(dataSource),
                () -> new MongoVoucherRepository(mongoHandler));
        damascusAPI.register(IVoucherRepository.class, repository);
        return repository;
    }

    public IRedeemCreatorRepository createRedeemCreatorRepository() {
        IRedeemCreatorRepository repository = select(
                () -> new SQLiteRedeemCreatorRepository(instance),
                () -> new MySQLRedeemCreatorRepository(dataSource),
                () -> new MongoRedeemCreatorRepository(mongoHandler));
        damascusAPI.register(IRedeemCreatorRepository.class, repository);
        return repository;
    }

    public IGemRepository createGemRepository() {
        IGemRepository repository = select(
                () -> new SQLiteGemRepository(instance),
                () -> new MySQLGemRepository(dataSource),
                () -> new MongoGemRepository(mongoHandler));
        damascusAPI.register(IGemRepository.class, repository);
        return repository;
    }

    /**
     * Gems and tokens are built and registered independently; within this handler neither depends
     * on the other having been created first.
     */
    public ITokensRepository createTokensRepository() {
        ITokensRepository repository = select(
                () -> new SQLiteTokensRepository(instance),
                () -> new MySQLTokensRepository(dataSource),
                () -> new MongoTokensRepository(mongoHandler));
        damascusAPI.register(ITokensRepository.class, repository);
        return repository;
    }

    public IDeathBanArenaRepository createDeathBanArenaRepository() {
        IDeathBanArenaRepository repository = select(
                () -> new SQLiteDeathBanArenaRepository(instance),
                () -> new MySQLDeathBanArenaRepository(dataSource),
                () -> new MongoDeathBanArenaRepository(mongoHandler));
        damascusAPI.register(IDeathBanArenaRepository.class, repository);
        return repository;
    }

    /**
     * Daily kit and daily login repositories are independent: each has its own backend instance,
     * registration and close entry.
     */
    public IDailyKitRepository createDailyKitRepository() {
        IDailyKitRepository repository = select(
                () -> new SQLiteDailyKitRepository(instance),
                () -> new MySQLDailyKitRepository(dataSource),
                () -> new MongoDailyKitRepository(mongoHandler));
        damascusAPI.register(IDailyKitRepository.class, repository);
        return repository;
    }

    public IDailyLoginRepository createDailyLoginRepository() {
        IDailyLoginRepository repository = select(
                () -> new SQLiteDailyLoginRepository(instance),
                () -> new MySQLDailyLoginRepository(dataSource),
                () -> new MongoDailyLoginRepository(mongoHandler));
        damascusAPI.register(IDailyLoginRepository.class, repository);
        return repository;
    }

    /**
     * Duel arenas and duel snapshots, like the gauntlet pair and the minigame pair, are built as
     * two repositories for one feature.
     */
    public IDuelArenaRepository createDuelArenaRepository() {
        IDuelArenaRepository repository = select(
                () -> new SQLiteDuelArenaRepository(instance),
                () -> new MySQLDuelArenaRepository(dataSource),
                () -> new MongoDuelArenaRepository(mongoHandler));
        damascusAPI.register(IDuelArenaRepository.class, repository);
        return repository;
    }

    public IDuelSnapshotRepository createDuelSnapshotRepository() {
        IDuelSnapshotRepository repository = select(
                () -> new SQLiteDuelSnapshotRepository(instance),
                () -> new MySQLDuelSnapshotRepository(dataSource),
                () -> new MongoDuelSnapshotRepository(mongoHandler));
        damascusAPI.register(IDuelSnapshotRepository.class, repository);
        return repository;
    }

    /**
     * Kit mastery is a separate interface from the String-typed kit repository, which is not
     * registered.
     */
    public IKitMasteryRepository createKitMasteryRepository() {
        IKitMasteryRepository repository = select(
                () -> new SQLiteKitMasteryRepository(instance),
                () -> new MySQLKitMasteryRepository(dataSource),
                () -> new MongoKitMasteryRepository(mongoHandler));
        damascusAPI.register(IKitMasteryRepository.class, repository);
        return repository;
    }

    public IGameArenaRepository createGameArenaRepository() {
        IGameArenaRepository repository = select(
                () -> new SQLiteGameArenaRepository(instance),
                () -> new MySQLGameArenaRepository(dataSource),
                () -> new MongoGameArenaRepository(mongoHandler));
        damascusAPI.register(IGameArenaRepository.class, repository);
        return repository;
    }

    /**
     * Minigame snapshots mirror the duel pair: a separate instance, a separate register call and a
     * separate close.
     */
    public IGameSnapshotRepository createGameSnapshotRepository() {
        IGameSnapshotRepository repository = select(
                () -> new SQLiteGameSnapshotRepository(instance),
                () -> new MySQLGameSnapshotRepository(dataSource),
                () -> new MongoGameSnapshotRepository(mongoHandler));
        damascusAPI.register(IGameSnapshotRepository.class, repository);
        return repository;
    }

    public IContentRepository createContentRepository() {
        IContentRepository repository = select(
                () -> new SQLiteContentRepository(instance),
                () -> new MySQLContentRepository(dataSource),
                () -> new MongoContentRepository(mongoHandler));
        damascusAPI.register(IContentRepository.class, repository);
        return repository;
    }

    public IBoosterRepository createBoosterRepository() {
        IBoosterRepository repository = select(
                () -> new SQLiteBoosterRepository(instance),
                () -> new MySQLBoosterRepository(dataSource),
                () -> new MongoBoosterRepository(mongoHandler));
        damascusAPI.register(IBoosterRepository.class, repository);
        return repository;
    }

    public IPollRepository createPollRepository() {
        IPollRepository repository = select(
                () -> new SQLitePollRepository(instance),
                () -> new MySQLPollRepository(dataSource),
                () -> new MongoPollRepository(mongoHandler));
        damascusAPI.register(IPollRepository.class, repository);
        return repository;
    }

    public IQuestRepository createQuestRepository() {
        IQuestRepository repository = select(
                () -> new SQLiteQuestRepository(instance),
                () -> new MySQLQuestRepository(dataSource),
                () -> new MongoQuestRepository(mongoHandler));
        damascusAPI.register(IQuestRepository.class, repository);
        return repository;
    }

    /**
     * Spawner tracker and spawner grounds are separate interfaces, each registered under its own
     * class.
     */
    public ISpawnerTrackerRepository createSpawnerTrackerRepository() {
        ISpawnerTrackerRepository repository = select(
                () -> new SQLiteSpawnerTrackerRepository(instance),
                () -> new MySQLSpawnerTrackerRepository(dataSource),
                () -> new MongoSpawnerTrackerRepository(mongoHandler));
        damascusAPI.register(ISpawnerTrackerRepository.class, repository);
        return repository;
    }

    public IPlaytimeRepository createPlaytimeRepository() {
        IPlaytimeRepository repository = select(
                () -> new SQLitePlaytimeRepository(instance),
                () -> new MySQLPlaytimeRepository(dataSource),
                () -> new MongoPlaytimeRepository(mongoHandler));
        damascusAPI.register(IPlaytimeRepository.class, repository);
        return repository;
    }

    public ISpawnerGroundsRepository createSpawnerGroundsRepository() {
        ISpawnerGroundsRepository repository = select(
                () -> new SQLiteSpawnerGroundsRepository(instance),
                () -> new MySQLSpawnerGroundsRepository(dataSource),
                () -> new MongoSpawnerGroundsRepository(mongoHandler));
        damascusAPI.register(ISpawnerGroundsRepository.class, repository);
        return repository;
    }

    public IKillTagRepository createKillTagRepository() {
        IKillTagRepository repository = select(
                () -> new SQLiteKillTagRepository(instance),
                () -> new MySQLKillTagRepository(dataSource),
                () -> new MongoKillTagRepository(mongoHandler));
        damascusAPI.register(IKillTagRepository.class, repository);
        return repository;
    }

    /**
     * The order in which the owner calls these create methods sets the close order, since close
     * walks the list front to back.
     */
    public ITotemRepository createTotemRepository() {
        ITotemRepository repository = select(
                () -> new SQLiteTotemRepository(instance),
                () -> new MySQLTotemRepository(dataSource),
                () -> new MongoTotemRepository(mongoHandler));
        damascusAPI.register(ITotemRepository.class, repository);
        return repository;
    }

    /**
     * Generic over R so each caller gets back its own repository type, while the bound
     * IDatabaseRepository<?> lets the one list hold them all.
     */
    @SuppressWarnings("unchecked")
    private <R extends IDatabaseRepository<?>> R select(Supplier<R> sqlite, Supplier<R> mysql, Supplier<R> mongo) {
        // Suppliers defer construction, so only the chosen backend's constructor runs and only its
        // source is read; for example, under MYSQL the MySQL supplier runs with dataSource while
        // mongoHandler, possibly null, is never dereferenced.
        R repository = switch (storageType) {
            // With MYSQL, createKitRepository reaches this arm and yields new
            // MySQLKitRepository(dataSource).
            case MYSQL -> mysql.get();
            // With MONGODB, createLivesRepository reaches this arm and its supplier calls
            // mongoHandler.getCollection("lives") before constructing MongoLivesRepository.
            case MONGODB -> mongo.get();
            // Covers every constant other than MYSQL and MONGODB, so SQLite is the fallback rather
            // than an error.
            default -> sqlite.get();
        };
        // Added only after construction succeeds, so a constructor that throws leaves the list
        // unchanged and close has nothing half-built to shut.
        repositories.add(repository);
        return repository;
    }

    /**
     * Call once all repositories are built; a repository created after close goes into the emptied
     * list and would need another close.
     */
    @Override
    public void close() {
        // Closes in creation order, each call wrapped on its own so that one failure does not stop
        // the rest.
        for (IDatabaseRepository<?> repository : repositories) {
            // Catching Exception covers both checked and runtime failures from close, so one
            // repository's failure cannot abort the loop.
            try {
                repository.close();
            } catch (Exception exception) {
                // Logs at SEVERE with the implementation's simple class name, such as "Failed to
                // close MySQLKitRepository", plus the stack trace, then carries on with the next
                // entry.
                instance.getLogger().log(Level.SEVERE, "Failed to close " + repository.getClass().getSimpleName(), exception);
            }
        }
        // Clearing means a second close call finds no repositories to close again.
        repositories.clear();
        // Connection sources close after the repositories built on them; the null checks cover
        // whichever source was not set up. These calls sit outside the try, so an exception here
        // propagates to the caller.
        if (dataSource != null) dataSource.close();
        if (mongoHandler != null) mongoHandler.close();
    }
}
