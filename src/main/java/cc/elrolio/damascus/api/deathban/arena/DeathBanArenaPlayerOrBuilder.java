/*
 * Read-only view shared by the immutable player message and its builder, so callers can read the
 * fields from either without building first.
 */
package cc.elrolio.damascus.api.deathban.arena;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

public interface DeathBanArenaPlayerOrBuilder extends
        MessageOrBuilder {

    public String getUniqueId();

    public ByteString getUniqueIdBytes();

    public long getDeathbanExpiresAt();

    public int getKills();

    public long getLifeAvailableAt();
}
