/*
 * Keeps the registry of PvP classes and records which class each player has equipped, and binds
 * itself into DamascusAPI as the IPvPClassHandler. Class names are upper-cased with Locale.ROOT on
 * every put, remove and get, so lookups ignore case: registering "Bard" and asking for "bard" find
 * the same entry. load registers the four built-in classes, running each one's own load first when
 * it is ILoadable, then creates the PvPClassRunnable with this handler. unload cancels that
 * runnable and unregisters every class, unloading those that are IUnloadable.
 */
package cc.elrolio.damascus.bukkit.general.pvp.pvpclass.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.pvpclass.handler.IPvPClassHandler;
import cc.elrolio.damascus.api.pvpclass.wrapper.AbstractPvPClass;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.archer.ArcherClass;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.bard.BardClass;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.miner.MinerClass;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.impl.rogue.RogueClass;
import cc.elrolio.damascus.bukkit.general.pvp.pvpclass.runnable.PvPClassRunnable;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class PvPClassHandler implements IPvPClassHandler {

    private final DamascusPlugin instance;
    /**
     * Keys are upper-cased names, so a second class with the same name replaces the first without
     * unloading it.
     */
    private final Map<String, AbstractPvPClass> classMap = new ConcurrentHashMap<>();
    /**
     * Maps each player's UUID to the class they have equipped, changed only through
     * registerEquiptClass and unregisterEquiptClass.
     */
    private final Map<UUID, AbstractPvPClass> equiptMap = new ConcurrentHashMap<>();
    private PvPClassRunnable pvpClassRunnable;


    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(IPvPClassHandler.class, this);
    }

    @Override
    public void registerClass(AbstractPvPClass pvpClass) {
        // Loading runs before the put, so getClass can only find a class after its load has
        // finished.
        if (pvpClass instanceof ILoadable) {
            ILoadable loadable = (ILoadable) pvpClass;
            loadable.load();
        }

        classMap.put(pvpClass.getClassName()
                .toUpperCase(Locale.ROOT), pvpClass);
    }

    @Override
    public void unregisterClass(String className) {
        AbstractPvPClass removed = classMap.remove(className
                .toUpperCase(Locale.ROOT));

        // An unknown name leaves removed null, which fails the instanceof test, so unregistering a
        // missing class does nothing.
        if (removed instanceof IUnloadable) {
            IUnloadable unloadable = (IUnloadable) removed;
            unloadable.unload();
        }
    }

    @Override
    public Optional<AbstractPvPClass> getClass(String className) {
        AbstractPvPClass _class = classMap.get(className
                .toUpperCase(Locale.ROOT));

        return Optional.ofNullable(_class);
    }

    @Override
    public void registerEquiptClass(UUID uniqueId, AbstractPvPClass pvpClass) {
        equiptMap.put(uniqueId, pvpClass);
    }

    @Override
    public void unregisterEquiptClass(UUID uniqueId) {
        equiptMap.remove(uniqueId);
    }

    @Override
    public Optional<AbstractPvPClass> getEquiptClass(Player player) {
        AbstractPvPClass pvpClass = equiptMap.get(player
                .getUniqueId());

        return Optional.ofNullable(pvpClass);
    }

    @Override
    public Collection<AbstractPvPClass> getAllClasses() {
        // Returns the map's live values view rather than a copy, so later registrations and
        // removals show through it.
        return classMap.values();
    }

    @Override
    public void load() {
        registerClass(new BardClass(this.instance));
        registerClass(new MinerClass());
        registerClass(new RogueClass());
        registerClass(new ArcherClass(this.instance));

        this.pvpClassRunnable = new PvPClassRunnable(this.instance, this);
    }

    @Override
    public void unload() {
        // The null check lets unload run before load, or twice in a row, without failing.
        if (pvpClassRunnable != null) {
            pvpClassRunnable.cancel();
            pvpClassRunnable = null;
        }

        // Removing entries while iterating the values view is allowed because ConcurrentHashMap
        // iterators are weakly consistent and never throw ConcurrentModificationException.
        getAllClasses().forEach(pvpClass -> unregisterClass(pvpClass.getClassName()));
    }

    @Override
    public String getId() {
        return "PvPClassHandler";
    }

    @Override
    public Collection<String> getDependencies() {
        return Arrays.asList("TeamHandler", "ClaimHandler", "TimerHandler");
    }
}
