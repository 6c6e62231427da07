/*
 * Read-only accessors shared by the protobuf Profile message and its builder: the player's unique
 * id as text and as UTF-8 bytes, kill and death counts, current and highest kill streaks, the chat
 * channel, and mined-ore counts.
 */
package cc.elrolio.damascus.api.profile;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

public interface ProfileOrBuilder extends
        MessageOrBuilder {

    String getUniqueId();
    ByteString
    getUniqueIdBytes();

    int getTotalKills();

    int getTotalDeaths();

    int getKillStreak();

    int getHighestKillStreak();

    /**
     * Following protobuf's convention, the chat channel is available both as its raw enum number
     * and as the ChatChannel constant.
     */
    int getChatChannelValue();
    ChatChannel getChatChannel();

    int getMinedCoal();

    int getMinedLapisLazuli();

    int getMinedRedstone();

    int getMinedIron();

    int getMinedGold();

    int getMinedDiamonds();

    int getMinedEmeralds();

    int getMinedNetherQuartz();

    int getMinedGlowstone();

}
