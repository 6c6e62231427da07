/*
 * Holds one player's tab board state: fake player entries keyed by two integers, pending display
 * and skin change lists, the entries, header and footer last shown, and a setup flag. Both setup
 * and updating are delegated to the version provider, which is reached through the owning Resolve
 * and is passed this board.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.board;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.Resolve;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.entry.ResolveEntry;
import cc.elrolio.damascus.bukkit.internal.com.google.common.collect.HashBasedTable;
import cc.elrolio.damascus.bukkit.internal.com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.bukkit.entity.Player;

public class ResolveBoard {

    private final Resolve instance;
    private final Player player;
    private List<ResolveEntry> previousEntries;
    /**
     * The header and footer start empty and are replaced only through their setters.
     */
    private String previousHeader = "", previousFooter = "";

    /**
     * Values are typed as Object, so what is stored depends on the version provider that fills the
     * table.
     */
    private final Table<Integer, Integer, Object> entityPlayers;
    private final List<ResolveEntry> displayChanges, skinChanges;
    /**
     * Starts false; the field is final, so the flag changes only through the AtomicBoolean that
     * getSetup returns.
     */
    private final AtomicBoolean setup = new AtomicBoolean(false);

    public ResolveBoard(Resolve instance, Player player) {
        this.instance = instance;
        this.player = player;
        this.previousEntries = new ArrayList<>();
        this.entityPlayers = HashBasedTable.create();
        this.displayChanges = new ArrayList<>();
        this.skinChanges = new ArrayList<>();
    }

    /**
     * Setup the fake players for the board.
     */
    public void setupFakePlayers() {
        // Passes this board to the version provider held by the owning Resolve's VersionHandler,
        // which does the work.
        instance.getVersionHandler().getVersionProvider().setupFakePlayers(this);
    }

    /**
     * Update the board for the players view.
     */
    public void update() {
        // Delegates in the same way as setupFakePlayers, passing this board to the version
        // provider.
        instance.getVersionHandler().getVersionProvider().updateBoard(this);
    }

    public Resolve getInstance() {
        return instance;
    }

    public Player getPlayer() {
        return player;
    }

    public List<ResolveEntry> getPreviousEntries() {
        return previousEntries;
    }

    public String getPreviousHeader() {
        return previousHeader;
    }

    public String getPreviousFooter() {
        return previousFooter;
    }

    public Table<Integer, Integer, Object> getEntityPlayers() {
        return entityPlayers;
    }

    public List<ResolveEntry> getDisplayChanges() {
        return displayChanges;
    }

    public List<ResolveEntry> getSkinChanges() {
        return skinChanges;
    }

    public AtomicBoolean getSetup() {
        return setup;
    }

    public void setPreviousEntries(List<ResolveEntry> previousEntries) {
        // Replaces the list reference itself, unlike the display and skin change lists, which are
        // final and edited in place.
        this.previousEntries = previousEntries;
    }

    public void setPreviousHeader(String previousHeader) {
        this.previousHeader = previousHeader;
    }

    public void setPreviousFooter(String previousFooter) {
        this.previousFooter = previousFooter;
    }
}
