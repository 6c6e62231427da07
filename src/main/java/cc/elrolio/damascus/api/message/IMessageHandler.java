/*
 * Declares tracking of whom each player last messaged. Register stores a sender-to-recipient pair,
 * unregister drops an entry by recipient, and the lookup returns the sender's last recipient.
 */
package cc.elrolio.damascus.api.message;

import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nonnull;

public interface IMessageHandler extends IBoundModule {
    void registerLastSentMessage(final @Nonnull UUID senderId, final @Nonnull UUID recipientId);

    void unregisterLastSentMessage(final @Nonnull UUID recipientId);

    Optional<UUID> getLastRecipient(final @Nonnull UUID senderId);
}
