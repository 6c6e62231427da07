/*
 * Builds and maintains a fake-player tab list for each viewer, using the v1_8_R3 server classes
 * directly. setupFakePlayers fills a grid of fake EntityPlayers: 80 slots in 4 columns for 1.8
 * clients, or 60 in 3 for older ones. On 1.8 it also creates a client-side team per slot and hooks
 * a Netty handler that keeps other real players out of the tab list. updateBoard diffs the
 * provider's entries against the board's previous entries and queues display and skin changes.
 * applyDisplayChanges and applySkinChanges flush that queue as team, display-name or remove/add
 * packets. setupHeader, updateBoard and both apply methods return early until the board's setup
 * flag is set, so setupFakePlayers must run first.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.version.provider.impl;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.Resolve;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.board.ResolveBoard;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.entry.ResolveEntry;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.skin.ResolveSkin;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.util.StringUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.util.VersionUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.version.provider.IVersionProvider;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.ChannelPromise;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PacketPlayOutRespawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardTeam;
import net.minecraft.server.v1_8_R3.PlayerConnection;
import net.minecraft.server.v1_8_R3.PlayerInteractManager;
import net.minecraft.server.v1_8_R3.ScoreboardTeam;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class v1_8VersionProvider implements IVersionProvider {

    private static final int MAX_1_8_SLOTS = 80;
    private static final int MAX_1_7_SLOTS = 60;
    private static final int COLUMNS_1_8 = 4;
    private static final int COLUMNS_1_7 = 3;
    /**
     * Eighty spaces, used both as the text of a blank slot and as padding appended by padTabText.
     */
    private static final String BLANK_ENTRY_TEXT = spaces(MAX_1_8_SLOTS);
    /**
     * Team names that cleanupLegacyRealPlayerTeams unregisters from the viewer's Bukkit scoreboard
     * on every 1.8 update.
     */
    private static final String[] LEGACY_REAL_PLAYER_TEAMS = {
            "resolve",
            "zzresolve"
    };

    /**
     * Supplies the entry/header provider and the plugin used to schedule delayed tasks.
     */
    private final Resolve instance;
    private final MinecraftServer minecraftServer;
    private final WorldServer worldServer;

    /**
     * Reflective handles on packet fields the constructors don't set; they are resolved once in
     * the static block and shared by all instances.
     */
    private static Field FOOTER_FIELD;
    private static Field PLAYER_INFO_ACTION_FIELD;
    private static Field PLAYER_INFO_DATA_FIELD;
    private static Field NAMED_ENTITY_UUID_FIELD;

    static {
        // Each field is looked up by its declared name and made accessible; if one lookup fails,
        // its stack trace is printed and the remaining lookups in the try are skipped.
        try {
            FOOTER_FIELD = PacketPlayOutPlayerListHeaderFooter.class.getDeclaredField("b");
            FOOTER_FIELD.setAccessible(true);

            PLAYER_INFO_ACTION_FIELD = PacketPlayOutPlayerInfo.class.getDeclaredField("a");
            PLAYER_INFO_ACTION_FIELD.setAccessible(true);

            PLAYER_INFO_DATA_FIELD = PacketPlayOutPlayerInfo.class.getDeclaredField("b");
            PLAYER_INFO_DATA_FIELD.setAccessible(true);

            NAMED_ENTITY_UUID_FIELD = PacketPlayOutNamedEntitySpawn.class.getDeclaredField("b");
            NAMED_ENTITY_UUID_FIELD.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every fake EntityPlayer is created against this server and world 0.
     */
    public v1_8VersionProvider(Resolve instance) {
        this.instance = instance;
        this.minecraftServer = MinecraftServer.getServer();
        this.worldServer = minecraftServer.getWorldServer(0);
    }

    /**
     * Slot index i maps to x = i % columns and y = i / columns. For example, slot 9 is x=1, y=2 on
     * 1.8 but x=0, y=3 on older clients. Each fake profile gets a random UUID, the name
     * TAB_NAMES[i] and the default skin. Older clients get an empty list name. 1.8 clients get a
     * null one, because their text is carried by the slot's team prefix and suffix instead.
     */
    @Override
    public void setupFakePlayers(ResolveBoard board) {
        boolean legacyClient = !VersionUtil.is1_8(board.getPlayer());
        int slots = legacyClient ? MAX_1_7_SLOTS : MAX_1_8_SLOTS;
        int columns = legacyClient ? COLUMNS_1_7 : COLUMNS_1_8;

        for (int i = 0; i < slots; i++) {
            int x = i % columns;
            int y = i / columns;

            // TAB_NAMES needs at least as many names as there are slots, and it is indexed the
            // same way by the team methods.
            GameProfile gameProfile = new GameProfile(UUID.randomUUID(), Resolve.TAB_NAMES[i]);
            gameProfile.getProperties()
                    .put("textures", new Property("textures", Resolve.DEFAULT_SKIN.getTexture(), Resolve.DEFAULT_SKIN.getSignature()));

            EntityPlayer entityPlayer = new EntityPlayer(minecraftServer, worldServer, gameProfile, new PlayerInteractManager(worldServer));

            if (legacyClient) {
                entityPlayer.listName = textComponent("");
            } else {
                entityPlayer.listName = null;
            }

            // The grid is keyed by (x, y) so display and skin updates can find the fake player
            // behind an entry.
            board.getEntityPlayers().put(x, y, entityPlayer);
            sendPacket(board.getPlayer(), new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, entityPlayer));
            if (!legacyClient) {
                // Mode 0 creates the slot's team with the fake name as its only member, so later
                // mode-2 updates only change prefix and suffix.
                send1_8TeamPacket(board.getPlayer(), i, "", "", 0);
            }
        }

        injectPlayerInfoHandler(board.getPlayer());
        // After 20 ticks, the viewer's own real entry is removed from their tab list, leaving only
        // the fake slots.
        scheduleRemoveRealPlayerFromTab(board.getPlayer(), board.getPlayer(), 20L);
        // The flag is set only after every slot and team exists, which releases the guarded update
        // methods.
        board.getSetup().set(true);
    }

    /**
     * Sends header and footer lines joined by newlines, only for 1.8 clients after setup. It skips
     * sending when both strings equal the last pair sent. The previous pair is stored before
     * sending, so if sending fails the same text is not retried until it changes. The header goes
     * through the constructor and the footer is written into the packet reflectively.
     */
    @Override
    public void setupHeader(ResolveBoard board) {
        if (!board.getSetup().get()) {
            return;
        }

        if (!VersionUtil.is1_8(board.getPlayer())) {
            return;
        }

        String header = String.join("\n", instance.getResolveProvider().getHeader(board.getPlayer()));
        String footer = String.join("\n", instance.getResolveProvider().getFooter(board.getPlayer()));

        if (board.getPreviousHeader() != null && board.getPreviousHeader().equals(header) && board.getPreviousFooter() != null && board.getPreviousFooter().equals(footer)) {
            return;
        }

        board.setPreviousHeader(header);
        board.setPreviousFooter(footer);

        PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(textComponent(header));

        try {
            FOOTER_FIELD.set(packet, textComponent(footer));
            sendPacket(board.getPlayer(), packet);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Order matters here. Legacy team cleanup runs on every 1.8 call, even when nothing changed. A
     * null or empty entry list leaves the current tab as it is. The header is refreshed only on
     * this path, once the entries differ. previousEntries is replaced only after the diff has been
     * applied.
     */
    @Override
    public void updateBoard(ResolveBoard board) {
        if (!board.getSetup().get()) {
            return;
        }

        Player player = board.getPlayer();
        List<ResolveEntry> previousEntries = board.getPreviousEntries();
        List<ResolveEntry> entries = instance.getResolveProvider().getEntries(player);

        if (VersionUtil.is1_8(player)) {
            cleanupLegacyRealPlayerTeams(player.getScoreboard());
        }

        if (entries == null || entries.isEmpty()) {
            return;
        }

        // This calls the class's own list comparison, which is order-independent and matches by
        // slot, normalized text and skin texture.
        if (equals(entries, previousEntries)) {
            return;
        }

        setupHeader(board);

        if (VersionUtil.is1_8(player)) {
            handle1_8Tablist(board, previousEntries, entries);
        } else {
            handle1_7Tablist(player, board, previousEntries, entries);
        }

        board.setPreviousEntries(entries);
    }

    /**
     * Older clients are driven through real Bukkit scoreboard teams, one per fake name. On the
     * first pass, with no previous entries, every slot that has an entry gets its text. Later
     * passes clear slots that lost their entry, write slots that gained one, and rewrite slots
     * whose text changed.
     */
    private void handle1_7Tablist(Player player, ResolveBoard board, List<ResolveEntry> previousEntries, List<ResolveEntry> entries) {
        Scoreboard scoreboard = player.getScoreboard();

        if (previousEntries.isEmpty()) {
            for (int i = 0; i < MAX_1_7_SLOTS; i++) {
                int x = i % COLUMNS_1_7;
                int y = i / COLUMNS_1_7;
                ResolveEntry entry = getEntryBySlot(x, y, entries);

                if (entry == null) {
                    continue;
                }

                // handleTeamUpdating uses the first element as the prefix and the second, if
                // present, as the suffix.
                String[] args = StringUtil.splitStrings(entry.getText());

                handleTeamUpdating(scoreboard, args, i);
            }
        } else {
            for (int i = 0; i < MAX_1_7_SLOTS; i++) {
                int x = i % COLUMNS_1_7;
                int y = i / COLUMNS_1_7;
                ResolveEntry currentEntry = getEntryBySlot(x, y, entries);
                ResolveEntry previousEntry = getEntryBySlot(x, y, previousEntries);

                if (currentEntry == null) {
                    if (previousEntry != null) {
                        // A single empty string sets an empty prefix and suffix, blanking a slot
                        // whose entry disappeared.
                        handleTeamUpdating(scoreboard, new String[]{""}, i);
                    }

                    continue;
                }

                if (previousEntry == null) {
                    String[] args = StringUtil.splitStrings(currentEntry.getText());

                    handleTeamUpdating(scoreboard, args, i);
                } else {
                    // Text is compared with colour codes translated, as on 1.8 clients, so a
                    // colour-only change is rewritten too.
                    if (!normalizeText(previousEntry.getText()).equals(normalizeText(currentEntry.getText()))) {
                        String[] args = StringUtil.splitStrings(currentEntry.getText());

                        handleTeamUpdating(scoreboard, args, i);
                    }
                }
            }
        }
    }

    /**
     * Registers the slot's team lazily on first use, with the fake name as its member. A
     * one-element args array sets the prefix and resets the suffix to empty.
     */
    private void handleTeamUpdating(Scoreboard scoreboard, String[] args, int iteration) {
        Team team = scoreboard.getTeam(Resolve.TAB_NAMES[iteration]);

        if (team == null) {
            team = scoreboard.registerNewTeam(Resolve.TAB_NAMES[iteration]);
            team.addEntry(Resolve.TAB_NAMES[iteration]);
        }

        if (args.length > 1) {
            team.setPrefix(args[0]);
            team.setSuffix(args[1]);
        } else {
            team.setPrefix(args[0]);
            team.setSuffix("");
        }
    }

    private void setup1_8OrderingTeams(Player player) {
        if (Bukkit.isPrimaryThread()) {
            ensure1_8OrderingTeams(player);
            return;
        }

        new BukkitRunnable() {
            @Override
            public void run() {
                ensure1_8OrderingTeams(player);
            }
        }.runTask(instance.getPlugin());
    }

    private void ensure1_8OrderingTeams(Player player) {
        Scoreboard scoreboard = player.getScoreboard();
        cleanupLegacyRealPlayerTeams(scoreboard);

        for (int i = 0; i < MAX_1_8_SLOTS; i++) {
            send1_8TeamPacket(player, i, "", "", 0);
        }
    }

    /**
     * Teams that are already absent are ignored, so repeated calls do nothing once both are gone.
     */
    private void cleanupLegacyRealPlayerTeams(Scoreboard scoreboard) {
        for (String teamName : LEGACY_REAL_PLAYER_TEAMS) {
            Team team = scoreboard.getTeam(teamName);

            if (team != null) {
                team.unregister();
            }
        }
    }

    /**
     * On the first pass, all 80 slots are queued for display, with blank entries filling any gaps,
     * and every non-default skin is queued. On later passes, a slot that lost its entry gets a
     * blank entry. It also gets a skin reset when its old skin wasn't the default, since the blank
     * entry carries the default skin. A new entry is queued for display, plus its skin if it isn't
     * the default. An existing entry is queued independently for a changed texture and for changed
     * normalized text.
     */
    private void handle1_8Tablist(ResolveBoard board, List<ResolveEntry> previousEntries, List<ResolveEntry> entries) {
        if (previousEntries.isEmpty()) {
            for (int i = 0; i < MAX_1_8_SLOTS; i++) {
                int x = i % COLUMNS_1_8;
                int y = i / COLUMNS_1_8;
                ResolveEntry entry = getEntryBySlot(x, y, entries);

                if (entry == null) {
                    entry = createBlankEntry(x, y);
                } else if (!isDefaultSkin(entry.getResolveSkin())) {
                    board.getSkinChanges().add(entry);
                }

                // The raw slot lets update1_8TeamText address the team without recomputing it from
                // x and y.
                entry.setRawSlot(i);
                board.getDisplayChanges().add(entry);
            }
        } else {
            for (int i = 0; i < MAX_1_8_SLOTS; i++) {
                int x = i % COLUMNS_1_8;
                int y = i / COLUMNS_1_8;
                ResolveEntry entry = getEntryBySlot(x, y, entries);
                ResolveEntry previous = getEntryBySlot(x, y, previousEntries);

                if (entry == null) {
                    if (previous == null) {
                        continue;
                    }

                    entry = createBlankEntry(x, y);
                    entry.setRawSlot(i);
                    board.getDisplayChanges().add(entry);

                    if (!isDefaultSkin(previous.getResolveSkin())) {
                        board.getSkinChanges().add(entry);
                    }

                    continue;
                }

                // The raw slot is stored on the provider's entry even when nothing changes, and
                // that entry later becomes a previous entry.
                entry.setRawSlot(i);

                if (previous == null) {
                    board.getDisplayChanges().add(entry);

                    if (!isDefaultSkin(entry.getResolveSkin())) {
                        board.getSkinChanges().add(entry);
                    }

                    continue;
                }

                if (!getSkinTexture(previous).equals(getSkinTexture(entry))) {
                    board.getSkinChanges().add(entry);
                }

                if (!normalizeText(previous.getText()).equals(normalizeText(entry.getText()))) {
                    board.getDisplayChanges().add(entry);
                }
            }
        }

        applyDisplayChanges(board);
        applySkinChanges(board);
    }

    /**
     * For 1.8 clients, each queued entry becomes one mode-2 team packet. For older clients, the
     * fake players' list names are updated and all of them are sent in a single
     * UPDATE_DISPLAY_NAME packet. In both cases the queue is cleared afterwards, and null entries
     * or slots without a fake player are skipped.
     */
    @Override
    public void applyDisplayChanges(ResolveBoard board) {
        if (!board.getSetup().get()) {
            return;
        }

        if (board.getDisplayChanges().isEmpty()) {
            return;
        }

        if (VersionUtil.is1_8(board.getPlayer())) {
            for (ResolveEntry entry : board.getDisplayChanges()) {
                if (entry == null) {
                    continue;
                }

                update1_8TeamText(board.getPlayer(), entry);
            }

            board.getDisplayChanges().clear();
            return;
        }

        List<EntityPlayer> players = new ArrayList<>();

        for (ResolveEntry entry : board.getDisplayChanges()) {
            if (entry == null) {
                continue;
            }

            EntityPlayer entityPlayer = (EntityPlayer) board.getEntityPlayers().get(entry.getX(), entry.getY());

            if (entityPlayer == null) {
                continue;
            }

            // The trailing 80 spaces from padTabText are part of the list name.
            entityPlayer.listName = textComponent(padTabText(entry.getText()));

            players.add(entityPlayer);
        }

        sendPacket(board.getPlayer(), new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.UPDATE_DISPLAY_NAME, players));
        board.getDisplayChanges().clear();
    }

    /**
     * Uses the raw slot when one has been set (0 or more), otherwise row-major y * 4 + x; for
     * example x=2, y=5 gives 22.
     */
    private void update1_8TeamText(Player player, ResolveEntry entry) {
        int slot = entry.getRawSlot();

        if (slot < 0) {
            slot = (entry.getY() * COLUMNS_1_8) + entry.getX();
        }

        String[] text = split1_8TeamText(entry.getText());

        send1_8TeamPacket(player, slot, text[0], text[1], 2);
    }

    /**
     * The NMS Scoreboard and team are throwaway objects built only to construct the packet, and
     * nothing is registered on the server. Only mode 0 adds the fake name as a member. Mode 2, as
     * called here, sends the team's display name, prefix and suffix.
     */
    private void send1_8TeamPacket(Player player, int slot, String prefix, String suffix, int mode) {
        net.minecraft.server.v1_8_R3.Scoreboard scoreboard = new net.minecraft.server.v1_8_R3.Scoreboard();
        ScoreboardTeam team = new ScoreboardTeam(scoreboard, get1_8TeamName(slot));

        team.setDisplayName(get1_8TeamName(slot));
        team.setPrefix(prefix);
        team.setSuffix(suffix);

        if (mode == 0) {
            team.getPlayerNameSet().add(Resolve.TAB_NAMES[slot]);
        }

        sendPacket(player, new PacketPlayOutScoreboardTeam(team, mode));
    }

    /**
     * Replaces the textures property on each queued fake profile. The client only picks up the new
     * skin when the entry is removed and added again, so REMOVE_PLAYER is sent before ADD_PLAYER.
     * When no queued entry has a fake player, the queue is cleared without sending anything.
     */
    @Override
    public void applySkinChanges(ResolveBoard board) {
        if (!board.getSetup().get()) {
            return;
        }

        if (board.getSkinChanges().isEmpty()) {
            return;
        }

        List<EntityPlayer> refresh = new ArrayList<>();

        for (ResolveEntry entry : board.getSkinChanges()) {
            EntityPlayer player = (EntityPlayer) board.getEntityPlayers().get(entry.getX(), entry.getY());

            if (player == null) {
                continue;
            }

            ResolveSkin skin = getSkin(entry);
            // Skin changes are only queued by the 1.8 path, whose text lives in the slot team, so
            // the list name is dropped before the entry is re-added.
            player.listName = null;

            player.getProfile().getProperties().clear();
            player.getProfile()
                    .getProperties()
                    .put("textures", new Property("textures", skin.getTexture(), skin.getSignature()));
            refresh.add(player);
        }

        if (refresh.isEmpty()) {
            board.getSkinChanges().clear();
            return;
        }

        PacketPlayOutPlayerInfo removePacket = new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, refresh);
        PacketPlayOutPlayerInfo addPacket = new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, refresh);

        sendPacket(board.getPlayer(), removePacket);
        sendPacket(board.getPlayer(), addPacket);
        board.getSkinChanges().clear();
    }

    /**
     * The packet is dropped when the player's handle has no connection; otherwise it is cast to an
     * NMS Packet.
     */
    @Override
    public void sendPacket(Player player, Object packet) {
        PlayerConnection playerConnection = ((CraftPlayer) player).getHandle().playerConnection;

        if (playerConnection != null) {
            playerConnection.sendPacket((Packet<?>) packet);
        }
    }

    /**
     * Only 1.8 viewers get the handler. It is named after the viewer's UUID, so a second call
     * finds it and returns. Placing it before packet_handler lets it see every packet written to
     * this viewer.
     */
    private void injectPlayerInfoHandler(Player viewer) {
        if (!VersionUtil.is1_8(viewer)) {
            return;
        }

        ChannelPipeline pipeline = ((CraftPlayer) viewer).getHandle().playerConnection.networkManager.channel.pipeline();
        String handlerName = "resolve_tab_" + viewer.getUniqueId();

        if (pipeline.get(handlerName) != null) {
            return;
        }

        pipeline.addBefore("packet_handler", handlerName, new ChannelDuplexHandler() {
            @Override
            public void write(ChannelHandlerContext context, Object packet, ChannelPromise promise) throws Exception {
                // Player-info packets are filtered so that other real players are removed from
                // ADD_PLAYER.
                if (packet instanceof PacketPlayOutPlayerInfo) {
                    handlePlayerInfoWrite(viewer, context, (PacketPlayOutPlayerInfo) packet, promise);
                    return;
                }

                // The spawned player's ADD_PLAYER is written before the spawn packet, so the
                // client has that player's profile when the entity appears. context.write sends it
                // past this handler, so the filter does not drop it. One tick later the player is
                // removed from the tab list again.
                if (packet instanceof PacketPlayOutNamedEntitySpawn) {
                    Player spawned = Bukkit.getPlayer((UUID) NAMED_ENTITY_UUID_FIELD.get(packet));

                    if (spawned != null) {
                        context.write(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, ((CraftPlayer) spawned).getHandle()),
                                context.newPromise());
                        super.write(context, packet, promise);
                        scheduleRemoveRealPlayerFromTab(viewer, spawned, 1L);
                        return;
                    }
                } else if (packet instanceof PacketPlayOutRespawn) {
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            if (viewer.isOnline()) {
                                sendPacket(viewer, new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, ((CraftPlayer) viewer).getHandle()));
                            }
                        }
                    }.runTaskLater(instance.getPlugin(), 5L);
                }

                super.write(context, packet, promise);
            }
        });
    }

    // Drops other real players from outgoing ADD_PLAYER packets so only the fake slots show in the tab list.
    private void handlePlayerInfoWrite(Player viewer, ChannelHandlerContext context, PacketPlayOutPlayerInfo packet, ChannelPromise promise) throws Exception {
        // Actions other than ADD_PLAYER pass through unchanged.
        PacketPlayOutPlayerInfo.EnumPlayerInfoAction action = (PacketPlayOutPlayerInfo.EnumPlayerInfoAction) PLAYER_INFO_ACTION_FIELD.get(packet);

        if (action != PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER) {
            context.write(packet, promise);
            return;
        }

        List<PacketPlayOutPlayerInfo.PlayerInfoData> data = (List<PacketPlayOutPlayerInfo.PlayerInfoData>) PLAYER_INFO_DATA_FIELD.get(packet);
        List<PacketPlayOutPlayerInfo.PlayerInfoData> filteredData = new ArrayList<>(data.size());

        // An entry whose UUID matches no online player, such as a fake slot, is kept. The viewer's
        // own entry is kept and its removal is scheduled. Any other online player is dropped. For
        // example, fake, viewer and other-player entries leave two, so a rebuilt packet is
        // written.
        for (PacketPlayOutPlayerInfo.PlayerInfoData playerInfoData : data) {
            Player realPlayer = Bukkit.getPlayer(playerInfoData.a().getId());

            if (realPlayer == null) {
                filteredData.add(playerInfoData);
                continue;
            }

            if (realPlayer.getUniqueId().equals(viewer.getUniqueId())) {
                filteredData.add(playerInfoData);
                scheduleRemoveRealPlayerFromTab(viewer, realPlayer, 10L);
            }
        }

        // Completing the promise without writing still finishes the caller's write when every
        // entry was filtered out.
        if (filteredData.isEmpty()) {
            promise.setSuccess();
            return;
        }

        if (filteredData.size() == data.size()) {
            context.write(packet, promise);
            return;
        }

        // Rebuilt packets need the action and data list set reflectively, because the no-argument
        // constructor leaves them unset.
        PacketPlayOutPlayerInfo filteredPacket = new PacketPlayOutPlayerInfo();

        PLAYER_INFO_ACTION_FIELD.set(filteredPacket, action);
        PLAYER_INFO_DATA_FIELD.set(filteredPacket, filteredData);
        context.write(filteredPacket, promise);
    }

    /**
     * The delay is in server ticks. The removal is skipped if either player has gone offline by
     * the time it runs.
     */
    private void scheduleRemoveRealPlayerFromTab(Player viewer, Player target, long delay) {
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!viewer.isOnline() || !target.isOnline()) {
                    return;
                }

                sendRealPlayerRemove(viewer, target);
            }
        }.runTaskLater(instance.getPlugin(), delay);
    }

    /**
     * REMOVE_PLAYER goes through the injected handler unchanged, since that handler filters only
     * ADD_PLAYER.
     */
    private void sendRealPlayerRemove(Player viewer, Player target) {
        try {
            sendPacket(viewer, new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, ((CraftPlayer) target).getHandle()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * A linear scan where the first entry with matching coordinates wins. It returns null when no
     * entry has them. Callers invoke it once per slot, so a pass costs slots times entries.
     */
    public ResolveEntry getEntryBySlot(int x, int y, List<ResolveEntry> entries) {
        for (ResolveEntry entry : entries) {
            if (entry.getX() == x && entry.getY() == y) {
                return entry;
            }
        }

        return null;
    }

    /**
     * The result is independent of list order. Sizes must match, and each entry in the first list
     * must find an entry at the same slot in the second with equal normalized text and skin
     * texture. For example, "&aHi" and "§aHi" compare equal.
     */
    public boolean equals(List<ResolveEntry> collectionOne, List<ResolveEntry> collectionTwo) {
        if (collectionOne.size() != collectionTwo.size()) {
            return false;
        }

        for (ResolveEntry one : collectionOne) {
            ResolveEntry two = getEntryBySlot(one.getX(), one.getY(), collectionTwo);

            if (two == null) {
                return false;
            }

            if (!normalizeText(one.getText()).equals(normalizeText(two.getText()))) {
                return false;
            }

            if (!getSkinTexture(one).equals(getSkinTexture(two))) {
                return false;
            }
        }

        return true;
    }

    /**
     * A blank slot holds 80 spaces and the default skin at the given grid position.
     */
    private ResolveEntry createBlankEntry(int x, int y) {
        return new ResolveEntry(BLANK_ENTRY_TEXT, 0, Resolve.DEFAULT_SKIN, x, y);
    }

    /**
     * A null skin counts as default, and only the texture string is compared, not the signature.
     */
    private boolean isDefaultSkin(ResolveSkin skin) {
        return skin == null || Resolve.DEFAULT_SKIN.getTexture().equals(skin.getTexture());
    }

    /**
     * Falls back to DEFAULT_SKIN when the entry, its skin or its texture is null, so
     * getSkinTexture returns DEFAULT_SKIN's texture rather than null for those cases.
     */
    private ResolveSkin getSkin(ResolveEntry entry) {
        if (entry == null || entry.getResolveSkin() == null || entry.getResolveSkin().getTexture() == null) {
            return Resolve.DEFAULT_SKIN;
        }

        return entry.getResolveSkin();
    }

    private String getSkinTexture(ResolveEntry entry) {
        return getSkin(entry).getTexture();
    }

    /**
     * Null becomes an empty string, and '&' colour codes become section-sign codes, so "&cRed"
     * becomes "§cRed".
     */
    private String normalizeText(String text) {
        if (text == null) {
            return "";
        }

        return ChatColor.translateAlternateColorCodes('&', text);
    }

    private IChatBaseComponent textComponent(String text) {
        return new ChatComponentText(normalizeText(text));
    }

    /**
     * Splits normalized text into a prefix and suffix of at most 16 characters each. A colour code
     * cut at position 16 is moved whole into the suffix, and the prefix's last colours are carried
     * over to the suffix. For example, "§a" followed by 18 letters (20 characters) gives the
     * prefix "§a" plus 14 letters, and the suffix "§a" plus the remaining 4 letters.
     */
    private String[] split1_8TeamText(String text) {
        String normalized = normalizeText(text);

        if (normalized.length() <= 16) {
            return new String[]{normalized, ""};
        }

        String prefix = normalized.substring(0, 16);
        String suffix = normalized.substring(16);

        if (!suffix.isEmpty()) {
            if (prefix.charAt(prefix.length() - 1) == ChatColor.COLOR_CHAR) {
                prefix = prefix.substring(0, prefix.length() - 1);
                suffix = ChatColor.COLOR_CHAR + suffix;
            }

            String suffixPrefix = "";

            if (!ChatColor.getLastColors(prefix).isEmpty()) {
                suffixPrefix = ChatColor.getLastColors(prefix);
            }

            // The carried colour codes use part of the suffix's 16 characters, so text beyond that
            // is cut off.
            int suffixCapacity = 16 - suffixPrefix.length();

            if (suffix.length() <= suffixCapacity) {
                suffix = suffixPrefix + suffix;
            } else {
                suffix = suffixPrefix + suffix.substring(0, suffixCapacity);
            }
        }

        // This final cap keeps both parts within 16 characters, including the case where the text
        // fits in one part.
        prefix = prefix.substring(0, Math.min(16, prefix.length()));
        suffix = suffix.substring(0, Math.min(16, suffix.length()));

        return new String[]{prefix, suffix};
    }

    /**
     * Text that is blank once colours are stripped becomes 80 spaces; for example, "§a  " is
     * blank. Any other text is kept, followed by the same 80 spaces.
     */
    private String padTabText(String text) {
        String normalized = normalizeText(text);

        if (ChatColor.stripColor(normalized).trim().isEmpty()) {
            return BLANK_ENTRY_TEXT;
        }

        return normalized + BLANK_ENTRY_TEXT;
    }

    /**
     * Slot 9 gives x=1, y=2 and the name "rtab_1_02". The zero padding keeps string order equal to
     * numeric order for rows up to 99, so the names sort by column x and then by row y.
     */
    private String get1_8TeamName(int slot) {
        int x = slot % COLUMNS_1_8;
        int y = slot / COLUMNS_1_8;

        return "rtab_" + x + "_" + (y < 10 ? "0" : "") + y;
    }

    /**
     * Builds a string of the given number of spaces; a length of 0 gives an empty string.
     */
    private static String spaces(int length) {
        StringBuilder builder = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            builder.append(' ');
        }

        return builder.toString();
    }
}
