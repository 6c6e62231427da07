package cc.elrolio.damascus.api.deathban;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

import java.util.Map;

/**
 * Read accessors shared by the Deathban message and its builder, mirroring fields 1 to 4 of
 * deathban.proto.
 */
public interface DeathbanOrBuilder extends MessageOrBuilder {

  /**
   * <code>string death_ban_id = 1;</code>
   * @return The deathBanId.
   */
  String getDeathBanId();
  /**
   * <code>string death_ban_id = 1;</code>
   * @return The bytes for deathBanId.
   */
  ByteString
      getDeathBanIdBytes();

  /**
   * <code>string death_ban_rank = 2;</code>
   * @return The deathBanRank.
   */
  String getDeathBanRank();
  /**
   * <code>string death_ban_rank = 2;</code>
   * @return The bytes for deathBanRank.
   */
  ByteString
      getDeathBanRankBytes();

  /**
   * <code>int64 death_ban_duration = 3;</code>
   * @return The deathBanDuration.
   */
  long getDeathBanDuration();

  /**
   * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
   */
  int getDeathBannedPlayersCount();
  /**
   * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
   */
  boolean containsDeathBannedPlayers(String key);
  /**
   * Use {@link #getDeathBannedPlayersMap()} instead.
   */
  @Deprecated
  Map<String, Long>
  getDeathBannedPlayers();
  /**
   * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
   */
  Map<String, Long>
  getDeathBannedPlayersMap();
  /**
   * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
   */
  long getDeathBannedPlayersOrDefault(
      String key,
      long defaultValue);
  /**
   * <code>map&lt;string, int64&gt; death_banned_players = 4;</code>
   */
  long getDeathBannedPlayersOrThrow(
      String key);
}
