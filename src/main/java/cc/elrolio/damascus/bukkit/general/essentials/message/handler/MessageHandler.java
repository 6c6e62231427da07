package cc.elrolio.damascus.bukkit.general.essentials.message.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.message.IMessageHandler;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementation of {@link IMessageHandler} for handling private message reply logic.
 */
public class MessageHandler implements IMessageHandler {

    // A map to store the last recipient for each sender.
    private final Map<UUID, UUID> senderToRecipientMap = new ConcurrentHashMap<>();

    /**
     * Registers the implementation as the primary {@link IMessageHandler} binding.
     *
     * @param damascusAPI the API instance used for service dependency resolution
     */
    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // Binds this instance as the IMessageHandler, so callers resolving that interface through
        // the API share this one map of reply targets.
        damascusAPI.bind(IMessageHandler.class, this);
    }

    /**
     * Registers or updates the last recipient that a sender exchanged messages with.
     *
     * @param sender the player sending a message
     * @param sentTo the recipient receiving the message
     */
    @Override
    public void registerLastSentMessage(UUID sender, UUID sentTo) {
        // Overwrites any earlier entry, so a sender keeps only the latest recipient and a reply
        // goes to whoever was messaged most recently.
        senderToRecipientMap.put(sender, sentTo);
    }

    /**
     * Removes the last recipient mapping associated with a sender.
     *
     * @param sender the player whose reply mapping should be removed
     */
    @Override
    public void unregisterLastSentMessage(UUID sender) {
        // Removing a sender with no entry leaves the map unchanged, so calling this twice is
        // harmless.
        senderToRecipientMap.remove(sender);
    }

    /**
     * Retrieves the most recent recipient for a sender.
     *
     * @param sender the player requesting reply target
     * @return an {@link Optional} containing the recipient UUID if one exists
     */
    @Override
    public Optional<UUID> getLastRecipient(UUID sender) {
        // Retrieve the last recipient for the sender, if any.
        return Optional.ofNullable(this.senderToRecipientMap.getOrDefault(sender, null));
    }

    /**
     * Returns the registration identifier for this handler.
     *
     * @return the handler identifier
     */
    @Override
    public String getId() {
        // Fixed identifier for this handler; keep it stable if other code looks handlers up by id.
        return "MessageHandler";
    }
}
