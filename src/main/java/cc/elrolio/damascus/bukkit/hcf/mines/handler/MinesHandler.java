package cc.elrolio.damascus.bukkit.hcf.mines.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.mines.handler.IMinesHandler;
import cc.elrolio.damascus.api.mines.repository.IMinesRepository;
import cc.elrolio.damascus.bukkit.config.MinesConfig;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidCodec;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;

/**
 * Holds The Mines: one region and whether its zone is enabled, written back through the record
 * store under one key on every change.
 */
@RequiredArgsConstructor
public class MinesHandler implements IMinesHandler {

    public static final String LOG_PREFIX = "[MinesHandler]";
    /**
     * One record under this key holds both the bounds and the enabled flag.
     */
    private static final String STATE_KEY = "mines";

    private final RecordStore<String> recordStore;
    private final Logger logger;

    private CuboidWrapper bounds;
    private boolean zoneEnabled;

    public MinesHandler(final IMinesRepository repository, final Logger logger) {
        // Wraps the repository in a RecordStore that logs through the same logger.
        this(new RecordStore<>(repository, logger), logger);
    }

    @Override
    public Optional<CuboidWrapper> getBounds() {
        return Optional.ofNullable(this.bounds);
    }

    @Override
    public void setBounds(final @Nonnull CuboidWrapper bounds) {
        this.bounds = bounds;
        // Every setter rewrites the whole record, so bounds and enabled are always saved together.
        this.save();
    }

    @Override
    public boolean isZoneEnabled() {
        return this.zoneEnabled;
    }

    @Override
    public void setZoneEnabled(final boolean zoneEnabled) {
        this.zoneEnabled = zoneEnabled;
        this.save();
    }

    /**
     * Only an enabled zone with bounds contains anything; the bounds check includes the world.
     */
    @Override
    public boolean isInMines(final @Nonnull Location location) {
        // Bounds are checked for null before contains is called.
        return this.zoneEnabled && this.bounds != null && this.bounds.contains(location);
    }

    /**
     * PvP classes are switched off inside the zone unless the mines settings allow them.
     */
    @Override
    public boolean areClassesDisabledAt(final @Nonnull Location location) {
        // When CLASSES_ENABLED is true, this is false at every location.
        return !MinesConfig.CLASSES_ENABLED && this.isInMines(location);
    }

    /**
     * Bounds are left out when unset, so load reads them back as absent.
     */
    private void save() {
        // The enabled flag is always written, even when no bounds are set.
        final DataRecord record = DataRecord.create().setBoolean("enabled", this.zoneEnabled);
        if (this.bounds != null) {
            record.setString("bounds", CuboidCodec.encode(this.bounds));
        }
        this.recordStore.save(STATE_KEY, record);
    }

    @Override
    public void load() {
        // When no record is stored, the fields keep their current values; after unload that means
        // no bounds and disabled.
        this.recordStore.get(STATE_KEY).ifPresent(record -> {
            // Bounds whose world is not loaded fail to decode and stay unset.
            this.bounds = CuboidCodec.decode(record.getString("bounds", ""));
            // A record without the flag loads as disabled.
            this.zoneEnabled = record.getBoolean("enabled", false);
        });

        LogUtility.info(this.logger,
                "{} loaded The Mines (bounds set: {}, enabled: {}).",
                LOG_PREFIX,
                this.bounds != null,
                this.zoneEnabled);
    }

    @Override
    public void unload() {
        // Every change is saved as it happens, so only the memory is cleared.
        this.bounds = null;
        // After unload, isInMines is false everywhere until load runs again.
        this.zoneEnabled = false;
    }

    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        // Bound under the interface, so callers look it up as IMinesHandler.
        damascusAPI.bind(IMinesHandler.class, this);
    }

    @Override
    public String getId() {
        return "MinesHandler";
    }
}
