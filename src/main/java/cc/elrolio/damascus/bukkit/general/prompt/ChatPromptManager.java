package cc.elrolio.damascus.bukkit.general.prompt;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class ChatPromptManager {

    private final DamascusPlugin instance;
    private final String cancelWord;
    private final String cancelledMessage;

    private final Map<UUID, Consumer<String>> prompts = new ConcurrentHashMap<>();

    /**
     * Print out the message to the player and closes their inventory.
     *
     * @param player   the player to who should receive the message
     * @param message  the message to display to the player
     * @param consumer the consumer to run when the player responds
     */
    public void await(Player player, String message, Consumer<String> consumer) {
        // Calling this again for the same player replaces the earlier consumer.
        this.prompts.put(player.getUniqueId(), consumer);

        // Close the inventory
        player.closeInventory();

        // Send messages to player
        player.sendMessage(CC.chat(message));
    }

    /**
     * Handle the response of a player.
     *
     * @param player   the player to whom the message should originate from
     * @param response the message the player sent
     * @return true if this player has any active prompts, otherwise false
     */
    public boolean handle(Player player, String response) {
        // remove() makes each prompt answer once; a second message from the same player is not
        // captured.
        Consumer<String> consumer = this.prompts.remove(player.getUniqueId());
        if (consumer == null) {
            return false;
        }

        // The response is trimmed and compared ignoring case, so " CANCEL " matches a cancel word
        // of "cancel"; the prompt is already gone either way.
        if (response.trim().equalsIgnoreCase(cancelWord)) {
            player.sendMessage(CC.chat(cancelledMessage));
            return true;
        }

        // The consumer runs on the main server thread through the scheduler, so it may use the
        // Bukkit API even when handle is called from another thread.
        instance.getServer().getScheduler().runTask(instance, () -> consumer.accept(response));
        return true;
    }

    public void clear(UUID uniqueId) {
        this.prompts.remove(uniqueId);
    }
}
