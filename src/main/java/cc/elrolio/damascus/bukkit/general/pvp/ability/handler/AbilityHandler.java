/*
 * Keeps the registry of ability items, keyed by upper-cased name, and manages their Bukkit event
 * listeners along with one shared ability listener. load re-registers the shared listener and the
 * default abilities when abilities are enabled, or drops every ability when they are not; unload
 * only unregisters listeners and keeps the registry. It also holds a teleport cooldown service and
 * binds itself as the IAbilityHandler.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.general.pvp.ability.listener.AbilityListener;
import cc.elrolio.damascus.bukkit.general.pvp.ability.registration.DefaultAbilityRegistrationHandler;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class AbilityHandler implements IAbilityHandler {

    @Getter
    private final DamascusPlugin instance;

    @Getter
    private final TeleportService teleportService = new TeleportService();

    @Getter
    private final Listener abilityListener = new AbilityListener();

    @Getter
    private final Map<String, AbstractAbility> map = new ConcurrentHashMap<>();

    @Override
    public void registerAbility(AbstractAbility ability) {
        // Upper-casing with Locale.ROOT makes names case-insensitive and independent of the server
        // locale; a second ability with the same name replaces the first in the map.
        this.map.put(ability.getAbilityItemName().toUpperCase(Locale.ROOT), ability);

        Listener listener = ability.getListener();
        if (listener != null) {
            this.instance.getServer().getPluginManager().registerEvents(listener, instance);
        }
    }

    @Override
    public void unregisterAbility(String name) {
        // The name is upper-cased the same way as in registerAbility; an unknown name does
        // nothing.
        AbstractAbility abstractAbility = this.map.remove(name.toUpperCase(Locale.ROOT));
        if (abstractAbility == null) {
            return;
        }

        Listener listener = abstractAbility.getListener();
        if (listener == null) {
            return;
        }

        HandlerList.unregisterAll(listener);
    }

    @Override
    public Optional<AbstractAbility> getAbilityItem(String name) {
        return Optional.ofNullable(this.map.get(name.toUpperCase(Locale.ROOT)));
    }

    @Override
    public Optional<AbstractAbility> getAbilityItem(ItemStack itemStack) {
        // Returns the first ability whose isAbilityItem accepts the stack; if several match, which
        // one wins depends on the map's iteration order.
        return getAllAbilities().stream()
                .filter(ability -> ability.isAbilityItem(itemStack))
                .findFirst();
    }

    @Override
    public Collection<String> getDependencies() {
        return Arrays.asList("TeamHandler", "KOTHEventHandler", "CitadelEventHandler", "TimerHandler", "PvPClassHandler");
    }

    @Override
    public Collection<AbstractAbility> getAllAbilities() {
        // This is a live view of the map values, so later registrations and removals show through
        // it.
        return this.map.values();
    }

    @Override
    public void load() {
        // Unregistering first keeps a repeated load from registering the shared listener twice.
        HandlerList.unregisterAll(this.abilityListener);

        if (!AbilityConfig.ABILITY_ENABLED) {
            unregisterAllAbilities();
            return;
        }

        this.instance.getServer().getPluginManager().registerEvents(this.abilityListener, this.instance);
        new DefaultAbilityRegistrationHandler(instance, this).registerObjects();
    }

    private void unregisterAllAbilities() {
        getAllAbilities().stream()
                .map(AbstractAbility::getListener)
                .forEach(HandlerList::unregisterAll);

        // Listeners are unregistered before the map is cleared, since afterwards the abilities
        // could no longer be reached.
        this.map.clear();
    }

    @Override
    public void unload() {
        HandlerList.unregisterAll(this.abilityListener);
        getAllAbilities().stream()
                .map(AbstractAbility::getListener)
                .forEach(HandlerList::unregisterAll);
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IAbilityHandler.class, this);
    }

    @Override
    public String getId() {
        return "AbilityHandler";
    }
}
