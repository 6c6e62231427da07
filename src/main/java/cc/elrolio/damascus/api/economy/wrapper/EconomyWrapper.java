/*
 * Wraps one Economy record with a changed flag and reads its UUID and balance from it. Balance
 * edits leave this wrapper as it is and return a new wrapper around a rebuilt record.
 */
package cc.elrolio.damascus.api.economy.wrapper;

import cc.elrolio.damascus.api.economy.Economy;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@RequiredArgsConstructor
@Getter
@Accessors(chain = true)
public class EconomyWrapper {

    private final Economy economy;
    @Setter private boolean changed;

    public UUID getUniqueId() {
        try {
            // A malformed stored id prints the stack trace and yields null.
            return UUID.fromString(this.economy.getUniqueId());
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public long getBalance() {
        return this.economy.getBalance();
    }

    public boolean hasChanged() {
        return this.changed;
    }

    public EconomyWrapper setBalance(long balance) {
        // An equal balance returns this wrapper; otherwise the value is floored at zero, e.g. 100
        // minus 150 gives -50, stored as 0, and the new wrapper's changed flag starts false.
        if (getBalance() == balance) return this;
        Economy.Builder builder = this.economy.toBuilder();
        builder.setBalance(Math.max(0L, balance));
        return new EconomyWrapper(builder.build());
    }

    public EconomyWrapper addBalance(long balance) {
        return setBalance(getBalance() + balance);
    }

    public EconomyWrapper subtractBalance(long balance) {
        return setBalance(getBalance() - balance);
    }

    public static EconomyWrapper from(UUID uniqueId, long balance) {
        return new EconomyWrapper(Economy.newBuilder().setUniqueId(uniqueId.toString()).setBalance(balance).build());
    }
}
