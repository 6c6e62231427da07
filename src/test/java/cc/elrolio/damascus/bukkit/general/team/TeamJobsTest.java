/*
 * Tests team features by running the plug-in's commands as players or as the console, then reading
 * the team, claim, economy, visualize and timer handlers from the server's API. Every test gets a
 * fresh server with Leader, who has already created Alpha, and Recruit, who has no team yet. The
 * helpers look up handlers and Alpha again on each call, so assertions see the state left by the
 * commands just run. Land is bought through ClaimWand.buy and paid from the team balance, so tests
 * that claim first move money in with team deposit. Replies are checked with said, which searches
 * every message the player has received.
 */
package cc.elrolio.damascus.bukkit.general.team;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.claim.Claim;
import cc.elrolio.damascus.api.claim.ClaimList;
import cc.elrolio.damascus.api.claim.handler.IClaimHandler;
import cc.elrolio.damascus.api.claim.wrapper.ClaimListWrapper;
import cc.elrolio.damascus.api.claim.wrapper.ClaimWrapper;
import cc.elrolio.damascus.api.economy.handler.IEconomyHandler;
import cc.elrolio.damascus.api.team.role.TeamRole;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.TestServer;

import cc.elrolio.damascus.api.timer.handler.ITimerCacheHandler;
import cc.elrolio.damascus.api.timer.handler.ITimerHandler;
import cc.elrolio.damascus.api.timer.wrapper.PlayerTimerWrapper;
import cc.elrolio.damascus.api.visualize.handler.IVisualizeHandler;
import cc.elrolio.damascus.api.visualize.type.BlockChangeType;
import cc.elrolio.damascus.bukkit.config.TimerConfig;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidWrapper;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The team jobs through the plug-in's own commands: membership, roles, allies, focus, rally and home. */
class TeamJobsTest {

    @TempDir
    File folder;

    private TestServer server;
    private CraftPlayer leader;
    private CraftPlayer recruit;

    @BeforeEach
    void start() throws Exception {
        server = TestServer.start(folder);
        leader = server.join("Leader");
        recruit = server.join("Recruit");
        server.command(leader, "team create Alpha");
    }

    @AfterEach
    void close() {
        server.close();
    }

    private ITeamCacheHandler teams() {
        // The cache handler is fetched from the current server's API on each call instead of being
        // kept in a field.
        return server.api().get(ITeamHandler.class).getTeamCacheHandler();
    }

    private TeamWrapper alpha() {
        // orElseThrow fails the test with NoSuchElementException once Alpha is no longer in the
        // cache, for example after a disband.
        return teams().getFromCache("Alpha").orElseThrow();
    }

    private static void said(CraftPlayer player, String text) {
        List<String> messages = TestServer.messages(player);
        assertTrue(messages.stream().anyMatch(line -> line.contains(text)), () -> player.getName() + " was not told '" + text + "': " + messages);
    }

    /**
     * The invite has to come before the join, because a join alone is refused, as the first test
     * shows.
     */
    private void recruit() {
        server.command(leader, "team invite Recruit");
        server.command(recruit, "team join Alpha");
    }

    @Test
    void membersJoinOnlyWhenInvitedAndLeaveOrAreDisbanded() {
        // A join without an invite and a join to an unknown team name are both refused, each with
        // its own reply.
        server.command(recruit, "team join Alpha");
        said(recruit, "You are not invited to this team.");
        server.command(recruit, "team join Nobody");
        assertTrue(TestServer.messages(recruit).contains("No team with that name could be found."), () -> TestServer.messages(recruit).toString());
        server.command(leader, "team invite Recruit");
        // The deinvite withdraws the invite, so the join that follows fails again.
        server.command(leader, "team deinvite Recruit");
        server.command(recruit, "team join Alpha");
        // The failure text is the leader's messages, since replies to the invite and deinvite went
        // to him.
        assertFalse(alpha().isInTeam(recruit.getUniqueId()), () -> TestServer.messages(leader).toString());

        recruit();
        assertTrue(alpha().isTeamMember(recruit.getUniqueId()), () -> TestServer.messages(recruit).toString());
        server.command(recruit, "team info");
        said(recruit, "Alpha - [2/2]");

        server.command(recruit, "team leave");
        said(recruit, "You have left the Alpha team.");
        assertFalse(alpha().isInTeam(recruit.getUniqueId()));

        // A disband removes Alpha from the cache and leaves the leader in no team at all.
        server.command(leader, "team disband");
        assertTrue(teams().getFromCache("Alpha").isEmpty(), () -> TestServer.messages(leader).toString());
        assertTrue(teams().getTeamByMember(leader.getUniqueId()).isEmpty());
    }

    @Test
    void rolesGoUpOneStepAtATimeBelowThePromoter() {
        recruit();
        // A plain member cannot invite, and the refusal mentions the officer rank.
        server.command(recruit, "team invite Leader");
        said(recruit, "officer");

        // promote and demote move the role by one step, here MEMBER to OFFICER and back.
        server.command(leader, "team promote Recruit");
        assertEquals(TeamRole.OFFICER, alpha().getTeamRole(recruit.getUniqueId()), () -> TestServer.messages(leader).toString());
        server.command(leader, "team demote Recruit");
        assertEquals(TeamRole.MEMBER, alpha().getTeamRole(recruit.getUniqueId()), () -> TestServer.messages(leader).toString());

        // officer and coleader set the role by name; coleader is given here to someone who is
        // already an officer.
        server.command(leader, "team officer Recruit");
        assertEquals(TeamRole.OFFICER, alpha().getTeamRole(recruit.getUniqueId()), () -> TestServer.messages(leader).toString());
        server.command(leader, "team coleader Recruit");
        assertEquals(TeamRole.CO_LEADER, alpha().getTeamRole(recruit.getUniqueId()), () -> TestServer.messages(leader).toString());
        // Two demotes step CO_LEADER down to OFFICER and then to MEMBER.
        server.command(leader, "team demote Recruit");
        server.command(leader, "team demote Recruit");

        // The DTR is read before any change of leader, so the checks below can show it stays at
        // 2.2.
        assertEquals(2.2, alpha().getDtr(), 0.001);
        // Leadership passes to Recruit, and the old leader drops to CO_LEADER instead of leaving
        // the team.
        server.command(leader, "team leader Recruit");
        assertTrue(alpha().isTeamLeader(recruit.getUniqueId()), () -> TestServer.messages(leader).toString());
        assertEquals(TeamRole.CO_LEADER, alpha().getTeamRole(leader.getUniqueId()));
        // Handing over leadership costs no DTR.
        assertEquals(2.2, alpha().getDtr(), 0.001);

        // The console forces Leader back into the lead, and Recruit, the leader until now, drops
        // to CO_LEADER in turn.
        server.command(server.server().getConsoleSender(), "team forceleader Leader");
        assertTrue(alpha().isTeamLeader(leader.getUniqueId()));
        assertEquals(TeamRole.CO_LEADER, alpha().getTeamRole(recruit.getUniqueId()));
        assertEquals(2.2, alpha().getDtr(), 0.001);
    }

    @Test
    void staffForceDemotesCoLeadersAndForceJoinsOnlyFromNoOtherTeam() throws Exception {
        recruit();
        server.command(leader, "team officer Recruit");
        server.command(leader, "team coleader Recruit");
        // forcedemote from the console moves a co-leader down one step, to OFFICER.
        server.command(server.server().getConsoleSender(), "team forcedemote Recruit");
        assertEquals(TeamRole.OFFICER, alpha().getTeamRole(recruit.getUniqueId()));

        CraftPlayer staff = server.join("Staff");
        staff.setOp(true);
        server.command(staff, "team create Beta");
        // Staff already leads Beta, so forcejoin into Alpha is refused even though Staff is op.
        server.command(staff, "team forcejoin Alpha");
        said(staff, "You are already in a team!");
        assertFalse(alpha().isInTeam(staff.getUniqueId()));
    }

    @Test
    void alliesAgreeFromBothSidesAndAreNeverFocused() throws Exception {
        CraftPlayer other = server.join("Other");
        server.command(other, "team create Beta");
        // An ally request to one's own team does nothing, and the request to Beta alone does not
        // yet make the two teams allies.
        server.command(leader, "team ally Alpha");
        server.command(leader, "team ally Beta");
        assertTrue(alpha().getAllies().isEmpty());
        // Beta's request back completes the pair, so each team lists the other as an ally.
        server.command(other, "team ally Alpha");
        TeamWrapper beta = teams().getFromCache("Beta").orElseThrow();
        assertTrue(alpha().isAllied(beta.getTeamId()), () -> TestServer.messages(leader).toString());
        assertTrue(beta.isAllied(alpha().getTeamId()));

        // Focus is refused while the teams are allied and allowed once they are not.
        server.command(leader, "team focus Beta");
        said(leader, "You cannot focus allied teams!");
        // Damage from Leader to an ally is blocked, and Leader is told so.
        other.damage(1.0D, leader);
        said(leader, "You cannot hurt Other.");
        server.command(leader, "team unally Beta");
        assertFalse(alpha().isAllied(beta.getTeamId()), () -> TestServer.messages(leader).toString());
        server.command(leader, "team focus Beta");
        said(leader, "has focused the Beta team.");

        // The accepted request is used up: asking again only sends a new one.
        server.command(other, "team ally Alpha");
        assertFalse(alpha().isAllied(beta.getTeamId()), () -> TestServer.messages(other).toString());
    }

    private void claim(CraftPlayer player, int x1, int z1, int x2, int z2) {
        ClaimWand.buy(server, player, x1, z1, x2, z2);
    }

    private IClaimHandler claims() {
        return server.api().get(IClaimHandler.class);
    }

    @Test
    void depositsPayForClaimsBoughtWithTheWand() {
        // A deposit of 5000 is refused for lack of money; Leader's personal balance is then read,
        // to compare with what deposit all moves.
        server.command(leader, "team deposit 5000");
        said(leader, "You do not have enough money");
        long money = server.api().get(IEconomyHandler.class).getEconomyCacheHandler().getBalance(leader.getUniqueId());
        server.command(leader, "team deposit all");
        server.command(leader, "team balance");
        // deposit all moves the whole personal balance, so the team balance equals money.
        said(leader, "Your team balance is $" + money);

        // The claim at 10 to 19 is refused as warzone; the 10 by 10 claim at 2000 to 2009 succeeds
        // and takes exactly 25 from the team.
        claim(leader, 10, 10, 19, 19);
        said(leader, "You cannot claim warzone.");
        claim(leader, 2000, 2000, 2009, 2009);
        said(leader, "Claim has been purchased");
        assertEquals(alpha().getTeamId(), claims().getClaimCacheHandler()
                .getClaimAt(new Location(leader.getWorld(), 2005, 70, 2005)).orElseThrow().getOwnerId());
        assertEquals(money - 25, alpha().getBalance());

        server.command(recruit, "team create Beta");
        server.command(recruit, "team deposit all");
        // Beta's box, x 1995 to 2015 and z 2003 to 2005, crosses Alpha's claim, so it is refused
        // and Beta keeps its full deposit; that deposit equals money because both players began
        // with the same balance.
        claim(recruit, 1995, 2003, 2015, 2005);
        said(recruit, "Your claim cannot overlap with another!");
        assertEquals(money, teams().getFromCache("Beta").orElseThrow().getBalance());

        // Unclaiming in the wilderness removes nothing and tells the team nothing.
        leader.teleport(new Location(leader.getWorld(), 3000, 70, 3000));
        server.command(leader, "team unclaim");
        assertFalse(TestServer.messages(leader).stream().anyMatch(line -> line.contains("has unclaimed")), () -> TestServer.messages(leader).toString());
        leader.teleport(new Location(leader.getWorld(), 2005, 70, 2005));
        // Standing inside Alpha's own claim, the unclaim removes it and tells the team who did it.
        server.command(leader, "team unclaim");
        said(leader, "Leader has unclaimed one of your teams claims.");
        assertTrue(claims().getClaimCacheHandler().getClaimAt(new Location(leader.getWorld(), 2005, 70, 2005)).isEmpty());
    }

    @Test
    void depositsAndClaimsRefuseWhatTheRulesForbid() {
        // Recruit has no team to deposit into, and an amount of 0 is below the $1 minimum.
        server.command(recruit, "team deposit 10");
        said(recruit, "You are not currently in a team!");
        server.command(leader, "team deposit 0");
        said(leader, "You cannot deposit less than $1 to your factions bank.");

        // Alpha has no money yet, so the claim fails before staff add any.
        claim(leader, 2000, 2000, 2009, 2009);
        said(leader, "Your team does not have enough money to claim this land.");
        server.command(server.server().getConsoleSender(), "team addmoney Alpha 100000");
        said(leader, "$100000 has been added to your team balance by staff.");
        server.command(server.server().getConsoleSender(), "team removemoney Alpha 40000");
        assertEquals(60000, alpha().getBalance());
        // Points go 30 - 10 = 20 while the balance stays at 60000, so points and money are kept
        // apart.
        server.command(server.server().getConsoleSender(), "team addpoints Alpha 30");
        server.command(server.server().getConsoleSender(), "team removepoints Alpha 10");
        assertEquals(20, alpha().getPoints());
        assertEquals(60000, alpha().getBalance());
        // A box from 2000 to 2100 is 101 blocks on a side, which is over the size limit in the
        // reply.
        claim(leader, 2000, 2000, 2100, 2100);
        said(leader, "You cannot claim an area larger than 16 chunks.");
        recruit();
        // Recruit is still a plain member, below officer, so the claim is refused and the land
        // stays unclaimed.
        claim(recruit, 2000, 2000, 2009, 2009);
        said(recruit, "You must be an Officer to claim land for your team.");
        assertTrue(claims().getClaimCacheHandler().getClaimAt(new Location(leader.getWorld(), 2005, 70, 2005)).isEmpty());
    }

    @Test
    void theMapShowsPillarsAtNearbyClaimsUntilTurnedOff() {
        server.command(leader, "team deposit all");
        claim(leader, 2000, 2000, 2009, 2009);
        leader.teleport(new Location(leader.getWorld(), 2005, 70, 2005));

        // The first team map shows pillars at nearby claims and names Alpha; the second call turns
        // them off and clears the pillar changes.
        server.command(leader, "team map");
        said(leader, "Claims have been shown.");
        said(leader, "Alpha");
        IVisualizeHandler visualize = server.api().get(IVisualizeHandler.class);
        assertFalse(visualize.getBlockChanges(leader.getUniqueId(), BlockChangeType.PILLAR).isEmpty());

        server.command(leader, "team map");
        assertTrue(visualize.getBlockChanges(leader.getUniqueId(), BlockChangeType.PILLAR).isEmpty());
    }

    @Test
    void aPearlIntoSpawnIsSentBackWithoutTheSpawnHeal() {
        // The Spawn team already exists on a fresh server; its claim, from -20 to 20 in x and z
        // and 0 to 256 in y, is put straight into the claim cache instead of being bought.
        UUID spawn = teams().getFromCache("Spawn").orElseThrow().getTeamId();
        claims().getClaimCacheHandler().addToCache(new ClaimListWrapper(ClaimList.newBuilder().setOwner(spawn.toString()).build())
                .addClaim(new ClaimWrapper(Claim.newBuilder().setClaimId(UUID.randomUUID().toString()).setOwner(spawn.toString())
                        .setClaimArea(new CuboidWrapper(leader.getWorld(), -20, 0, -20, 20, 256, 20).getCuboid()).build())));
        leader.teleport(new Location(leader.getWorld(), 3000, 70, 3000));
        // The leader starts outside spawn with 10 health, so any heal on arrival would show.
        leader.setHealth(10.0D);

        // teleport returns false when a listener cancels the event, so the pearl to (0.5, 64, 0.5)
        // inside the spawn claim was refused and health stays at 10.
        assertFalse(leader.teleport(new Location(leader.getWorld(), 0.5, 64, 0.5), PlayerTeleportEvent.TeleportCause.ENDER_PEARL));
        said(leader, "You cannot pearl in");
        assertEquals(10.0D, leader.getHealth());
    }

    @Test
    void rallyAndHomeInTheTeamsOwnLand() {
        // A rally point can be set anywhere, but sethome needs the player to stand in the team's
        // own claim.
        server.command(leader, "team rally");
        said(leader, "Leader has set your teams rally point!");
        assertTrue(alpha().getRallyPoint().isPresent());

        server.command(leader, "team sethome");
        said(leader, "You are not in your claim!");
        server.command(leader, "team deposit all");
        claim(leader, 2000, 2000, 2009, 2009);
        Location home = new Location(leader.getWorld(), 2005, 70, 2005);
        leader.teleport(home);
        server.command(leader, "team sethome");
        said(leader, "Leader has set your teams HQ.");

        leader.teleport(new Location(leader.getWorld(), 3000, 70, 3000));
        server.command(leader, "team home");
        ITimerCacheHandler timers = server.api().get(ITimerHandler.class).getTimerCacheHandler();
        // The home timer is found in the cache by its configured name; an active entry for Leader
        // shows the warm-up has begun.
        PlayerTimerWrapper timer = timers.getFromCache(TimerConfig.HOME_NAME).orElseThrow();
        assertTrue(timer.hasActiveTimer(leader.getUniqueId()), () -> TestServer.messages(leader).toString());

        // When the warm-up has run out the player is taken home.
        timers.addToCache(timer.setTimerActive(leader.getUniqueId(), System.currentTimeMillis()));
        // After the timer is reset to the current time, ten ticks let the plug-in act on it, and
        // the leader's x must then match the home's 2005.
        server.tick(10);
        assertEquals(home.getBlockX(), leader.getLocation().getBlockX());
    }
}
