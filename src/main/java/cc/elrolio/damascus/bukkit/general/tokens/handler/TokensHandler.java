package cc.elrolio.damascus.bukkit.general.tokens.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.record.RecordStore;
import cc.elrolio.damascus.api.tokens.handler.ITokensHandler;
import cc.elrolio.damascus.api.tokens.repository.ITokensRepository;
import cc.elrolio.damascus.bukkit.config.TokensConfig;
import cc.elrolio.damascus.bukkit.general.currency.PlayerCurrencyStore;

import java.util.UUID;
import java.util.logging.Logger;

/**
 * Tokens handler that keeps per-player balances in a PlayerCurrencyStore and treats
 * TokensConfig.STARTING_BALANCE as the balance of a player with no record.
 */
public class TokensHandler implements ITokensHandler {

    private final PlayerCurrencyStore store;

    /**
     * Instantiates a new {@link TokensHandler} backed by a {@link RecordStore} over the input repository.
     *
     * @param tokensRepository the repository to use
     * @param logger           the logger to use
     */
    public TokensHandler(ITokensRepository tokensRepository, Logger logger) {
        this(new RecordStore<>(tokensRepository, logger));
    }

    /**
     * Instantiates a new {@link TokensHandler} using the input {@link RecordStore}.
     *
     * @param store the record store to use
     */
    public TokensHandler(RecordStore<UUID> store) {
        this.store = new PlayerCurrencyStore(store);
    }

    @Override
    public long getBalance(UUID uuid) {
        // A player with no stored value reads as the configured starting balance, so a fresh
        // player can already pass has() checks.
        return store.get(uuid, TokensConfig.STARTING_BALANCE);
    }

    @Override
    public boolean has(UUID uuid, long amount) {
        // Inclusive check, so a balance exactly equal to the amount counts as enough.
        return this.getBalance(uuid) >= amount;
    }

    @Override
    public void add(UUID uuid, long amount) {
        store.add(uuid, amount, TokensConfig.STARTING_BALANCE);
    }

    @Override
    public boolean remove(UUID uuid, long amount) {
        // Whether a short balance fails or goes negative is decided by PlayerCurrencyStore; the
        // starting balance is passed so an unknown player is debited from it.
        return store.remove(uuid, amount, TokensConfig.STARTING_BALANCE);
    }

    @Override
    public void set(UUID uuid, long amount) {
        // No starting balance is passed because the given amount replaces the value outright.
        store.set(uuid, amount);
    }

    @Override
    public String getDisplayName() {
        return TokensConfig.DISPLAY_NAME;
    }

    @Override
    public void unloadPlayer(UUID uuid) {
        store.unload(uuid);
    }

    @Override
    public void load() {
        // No-op
    }

    @Override
    public void unload() {
        // Drops every held balance on shutdown; load() does nothing, so records come back only
        // through later store reads.
        store.clear();
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Binds this instance so registration handlers can fetch it via
        // DamascusAPI.get(ITokensHandler.class).
        damascusAPI.bind(ITokensHandler.class, this);
    }

    @Override
    public String getId() {
        // Fixed identifier for this module; changing it changes how the module is referred to.
        return "TokensHandler";
    }

}
