/*
 * Drives the poll feature through a running test server: staff commands and clicks on the menu
 * that opens, with every check read back from the chat lines each player received. The helpers
 * share one pattern: last returns a player's newest message, and click fires a left-click pickup
 * on a slot of whatever menu that player has open, so a command must open the menu before any
 * click. Each test starts its own server in its own temporary folder, so no poll from another test
 * exists.
 */
package cc.elrolio.damascus.bukkit.general.poll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.bukkit.TestServer;

import java.io.File;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Polls: created and started by staff, voted on once per player in the menu that opens, ended with the result. */
class PollTest {

    @TempDir
    File folder;

    /**
     * Throws if the player has been sent nothing, since index -1 is out of range; tests call it
     * only after a command or click that answers.
     */
    private static String last(CraftPlayer player) {
        List<String> messages = TestServer.messages(player);
        return messages.get(messages.size() - 1);
    }

    private static void click(TestServer server, CraftPlayer player, int slot) {
        server.call(new InventoryClickEvent(player.getOpenInventory(), InventoryType.SlotType.CONTAINER, slot, ClickType.LEFT, InventoryAction.PICKUP_ALL));
    }

    /**
     * Slot 11 of the voting menu counts as a yes, as the "Steve voted yes" check in the vote test
     * shows.
     */
    private static void clickYes(TestServer server, CraftPlayer player) {
        click(server, player, 11);
    }

    @Test
    void aPollMadeInTheMenuTakesItsQuestionFromChat() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            CraftPlayer other = server.join("Other");
            admin.setOp(true);
            server.command(admin, "poll create");
            // Slot 15 tries to create the poll; with no question set yet it is refused.
            click(server, admin, 15);
            assertEquals("Set a question first.", last(admin));

            // Slot 11 of the create menu makes the next chat line the question.
            click(server, admin, 11);
            int seen = TestServer.messages(other).size();
            admin.chat("More ores?");
            server.tick(1);
            // The other player's message count is unchanged, so the chat line was taken as the
            // question and not broadcast.
            assertEquals(seen, TestServer.messages(other).size());
            click(server, admin, 15);
            assertTrue(last(admin).startsWith("Created poll #"), last(admin));
        }
    }

    @Test
    void aStartedPollTakesOneVoteEachAndEndsWithTheCount() throws Exception {
        try (TestServer server = TestServer.start(folder)) {
            CraftPlayer admin = server.join("Admin");
            CraftPlayer player = server.join("Steve");
            admin.setOp(true);
            server.command(admin, "poll start 42");
            assertEquals("No poll with that ID exists.", last(admin));

            server.command(admin, "poll create Reset the map?");
            // Keeps only the digits after "Created poll #", e.g. "Created poll #7, ..." gives "7";
            // if the message did not match, the whole line would stay and the start command would
            // find no poll.
            String id = last(admin).replaceAll("^Created poll #(\\d+),.*$", "$1");
            server.command(admin, "poll start " + id);
            assertTrue(last(player).endsWith("A new poll started: Reset the map?"), last(player));

            clickYes(server, player);
            assertEquals("Your vote was counted, thank you!", last(player));
            assertEquals("Poll » Steve voted yes.", last(admin));
            // A second yes from the same player is refused rather than counted again.
            clickYes(server, player);
            assertEquals("You have already voted in this poll.", last(player));

            server.command(admin, "poll end");
            assertTrue(TestServer.messages(player).stream().anyMatch(message -> message.contains("Yes: 1 | No: 0")), TestServer.messages(player).toString());
        }
    }
}
