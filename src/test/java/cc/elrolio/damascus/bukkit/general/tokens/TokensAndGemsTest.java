/*
 * Runs the token and gem features inside a TestServer started in a new temporary folder for each
 * test. The tests drive them the way players would, through chat commands and through damage. They
 * then read balances back from the handlers fetched with server.api(), and read replies from the
 * messages each player received. Each test opens the server in try-with-resources, so it is closed
 * even when an assertion fails.
 */
package cc.elrolio.damascus.bukkit.general.tokens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.gems.handler.IGemHandler;
import cc.elrolio.damascus.api.tokens.handler.ITokensHandler;
import cc.elrolio.damascus.bukkit.TestServer;

import java.io.File;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Tokens and gems: admins give and take them by command, and kills pay both. */
class TokensAndGemsTest {

    @TempDir
    File folder;

    /**
     * Returns the newest message the player received; with none recorded, size() - 1 is -1 and get
     * throws, so call it only after something was sent.
     */
    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    @Test
    void adminsGiveAndTakeAndTheBalanceShows() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            CraftPlayer player = server.join("Steve");
            // Only the operator's commands take effect; the last step of the second test shows a
            // give sent by the non-op player leaves the balance alone.
            admin.setOp(true);
            ITokensHandler tokens = server.api().get(ITokensHandler.class);
            IGemHandler gems = server.api().get(IGemHandler.class);

            server.command(admin, "tokens give Steve 10");
            server.command(admin, "tokens take Steve 4");
            server.command(admin, "gems give Steve 7");
            // 10 given and 4 taken leave 6 tokens; gems were only given, so 7.
            assertEquals(6, tokens.getBalance(player.getUniqueId()));
            assertEquals(7, gems.getBalance(player.getUniqueId()));

            server.command(player, "tokens");
            assertEquals("You have 6 Tokens.", last(player));
            server.command(player, "gems");
            assertEquals("You have 7 Gems.", last(player));
        }
    }

    @Test
    void takingMoreThanTheBalanceOrLessThanOneIsRefused() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            CraftPlayer player = server.join("Steve");
            admin.setOp(true);
            ITokensHandler tokens = server.api().get(ITokensHandler.class);
            IGemHandler gems = server.api().get(IGemHandler.class);
            // Balances are set straight through the handlers to a known 3, so each refusal below
            // can be checked as leaving them unchanged.
            tokens.set(player.getUniqueId(), 3);
            gems.set(player.getUniqueId(), 3);

            // 5 is more than the 3 held, so the take is refused and the admin is told.
            server.command(admin, "tokens take Steve 5");
            assertEquals("Steve does not have enough Tokens.", last(admin));
            server.command(admin, "gems take Steve 5");
            assertEquals("Steve does not have enough Gems.", last(admin));
            server.command(admin, "tokens give Steve 0");
            assertEquals("The amount must be at least 1.", last(admin));
            assertEquals(3, tokens.getBalance(player.getUniqueId()));
            assertEquals(3, gems.getBalance(player.getUniqueId()));

            server.command(player, "tokens give Steve 5");
            assertEquals(3, tokens.getBalance(player.getUniqueId()));
        }
    }

    @Test
    void aKillPaysTheKillerButNotASuicide() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer killer = server.join("Killer");
            CraftPlayer victim = server.join("Victim");
            ITokensHandler tokens = server.api().get(ITokensHandler.class);
            IGemHandler gems = server.api().get(IGemHandler.class);

            // 1000 damage with the killer as source kills the victim, which pays the killer 1
            // token and 3 gems and sends a kill notice.
            victim.damage(1000, killer);
            assertEquals(1, tokens.getBalance(killer.getUniqueId()));
            assertEquals(3, gems.getBalance(killer.getUniqueId()));
            assertTrue(TestServer.messages(killer).contains("+1 Tokens (kill)"));

            // Killing oneself pays nothing: the token balance is still the 1 from the earlier
            // kill.
            killer.damage(1000, killer);
            assertEquals(1, tokens.getBalance(killer.getUniqueId()));
        }
    }
}
