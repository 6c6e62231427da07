/*
 * Checks server-wide features on a TestServer: the auto reboot command and its countdown, trivia
 * answered in chat, votes counted toward a vote party, and idle players warned and kicked. Tests
 * change static config fields (trivia questions, the vote party switch and threshold, AFK timings)
 * through the lambda given to start. The field initialisers copy those values when the test
 * instance is built, and restore puts them back after each test. Timed behaviour is driven by real
 * sleeps followed by server.tick.
 */
package cc.elrolio.damascus.bukkit.general.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.voteparty.event.PlayerVoteEvent;
import cc.elrolio.damascus.api.voteparty.handler.IVotePartyHandler;
import cc.elrolio.damascus.bukkit.TestServer;
import cc.elrolio.damascus.bukkit.config.AfkConfig;
import cc.elrolio.damascus.bukkit.config.TriviaConfig;
import cc.elrolio.damascus.bukkit.config.VotePartyConfig;

import java.io.File;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Server-wide happenings: auto reboot, trivia, vote parties and idle kicks. */
class ServerEventsTest {

    @TempDir
    File folder;

    /**
     * JUnit builds a new instance for each test method by default, so these copies hold the values
     * from before that test changed them.
     */
    private final List<String> questions = TriviaConfig.QUESTIONS;
    private final boolean voteParty = VotePartyConfig.ENABLED;
    private final int threshold = VotePartyConfig.THRESHOLD;
    private final int kickAfter = AfkConfig.KICK_AFTER_SECONDS;
    private final int warnAt = AfkConfig.WARN_AT_SECONDS;

    @AfterEach
    void restore() {
        TriviaConfig.QUESTIONS = questions;
        VotePartyConfig.ENABLED = voteParty;
        VotePartyConfig.THRESHOLD = threshold;
        AfkConfig.KICK_AFTER_SECONDS = kickAfter;
        AfkConfig.WARN_AT_SECONDS = warnAt;
    }

    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    @Test
    void aScheduledRebootStopsTheServerAndCanBeCancelled() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            // A zero duration is refused as invalid, and stop is refused while no reboot is
            // scheduled.
            server.command(admin, "autoreboot start 0s");
            assertEquals("Invalid duration! ex: 1h", last(admin));
            server.command(admin, "autoreboot stop");
            assertEquals("Their is no auto reboot task active!", last(admin));

            server.command(admin, "autoreboot start 10m");
            // A second start while one is active is refused until stop cancels the first.
            server.command(admin, "autoreboot start 10m");
            assertEquals("An auto reboot task is already active, you must cancel it first!", last(admin));
            server.command(admin, "autoreboot stop");
            assertEquals("Brightforge ⎜ You have cancelled the auto reboot.", last(admin));

            // A one-second reboot: the sleep lets the wall-clock second pass, and the 40 ticks let
            // the scheduled task run. The server must then be stopped, with the completion line
            // sent to the admin exactly once.
            server.command(admin, "autoreboot start 1s");
            Thread.sleep(1100L);
            server.tick(40);
            assertTrue(server.server().isStopped());
            assertEquals(1, TestServer.messages(admin).stream().filter("The server reboot has completed"::equals).count());
        }
    }

    @Test
    void theFirstRightAnswerToATriviaQuestionWins() throws Exception {
        // The entry puts the question before the pipe and the accepted answers after it, separated
        // by a semicolon.
        try (TestServer server = TestServer.start(folder, () -> TriviaConfig.QUESTIONS = List.of("What is two and two?|Four;4"))) {
            CraftPlayer admin = server.join("Admin");
            CraftPlayer player = server.join("Steve");
            admin.setOp(true);
            server.command(admin, "trivia");
            assertTrue(TestServer.messages(player).stream().anyMatch(message -> message.contains("What is two and two?")));

            // The wrong answer five is ignored. The answer 4 matches the second accepted answer,
            // and the announcement names the first one, Four.
            player.chat("five");
            player.chat("4");
            // One tick runs before checking the announcement.
            server.tick(1);
            assertTrue(TestServer.messages(player).contains("Trivia » Steve answered correctly! The answer was Four."));
            server.command(admin, "trivia stop");
            // Once the question is answered, none is left to stop.
            assertEquals("There is no active trivia question.", last(admin));
        }
    }

    @Test
    void votesCountTowardsThePartyWhichThenStartsAgain() throws Exception {
        try (TestServer server = TestServer.start(folder, () -> {
            VotePartyConfig.ENABLED = true;
            // A threshold of 2 means the second vote triggers the party.
            VotePartyConfig.THRESHOLD = 2;
        })) {
            CraftPlayer admin = server.join("Admin");
            admin.setOp(true);
            IVotePartyHandler party = server.api().get(IVotePartyHandler.class);
            server.command(admin, "voteparty addvote Steve");
            // The addvote command counts one vote.
            assertEquals(1, party.getVotes());

            // The second vote arrives as a PlayerVoteEvent and reaches the threshold. The count
            // resets to 0 and the party broadcast is sent.
            server.call(new PlayerVoteEvent("Alex"));
            assertEquals(0, party.getVotes());
            assertTrue(TestServer.messages(admin).contains(
                    "Vote Party - The vote party has been triggered, everyone online receives a reward!"));
        }
    }

    @Test
    void idlePlayersAreWarnedThenKickedUnlessExempt() throws Exception {
        try (TestServer server = TestServer.start(folder, () -> {
            // With these timings, the first 20 ticks produce the warning. After a sleep of 1.1
            // seconds, another 20 ticks kick the idle player.
            AfkConfig.KICK_AFTER_SECONDS = 1;
            AfkConfig.WARN_AT_SECONDS = 0;
        })) {
            CraftPlayer idle = server.join("Idle");
            CraftPlayer exempt = server.join("Exempt");
            // The exempt permission keeps this player online through both checks.
            exempt.addAttachment(server.plugin()).setPermission(AfkConfig.EXEMPT_PERMISSION, true);

            server.tick(20);
            assertTrue(last(idle).startsWith("Are you there?"), last(idle));
            Thread.sleep(1100L);
            server.tick(20);
            assertFalse(idle.isOnline());
            assertTrue(exempt.isOnline());
        }
    }
}
