/*
 * Handles the team chat subcommand, which sets the chat channel stored on the executing player's
 * profile. After checking that the profile handler and its cache handler exist, it reads the
 * profile from the cache by the player's UUID. It turns the typed name into a ChatChannel through
 * ChatChannelUtil and writes the updated profile back to the cache. Finally it confirms the
 * channel's full name to the player.
 */
package cc.elrolio.damascus.bukkit.general.team.command.general;

import static cc.elrolio.damascus.bukkit.config.TeamConfig.FAILED_TO_FIND_PROFILE;
import static cc.elrolio.damascus.bukkit.config.TeamConfig.PROFILE_HANDLER_REGISTRATION_FAILURE;
import static cc.elrolio.damascus.bukkit.config.TeamConfig.TEAM_CHAT_CHANNEL_SWAPPED;

import cc.elrolio.damascus.api.profile.ChatChannel;
import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.bukkit.general.team.util.ChatChannelUtil;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;

@AllArgsConstructor
public class TeamChatCommand {

  public static final String LOG_PREFIX = "[TeamChatCommand]";

  private final IProfileHandler profileHandler;

  private final Logger logger;

  /**
   * Returns true, after logging and messaging the player, if either profile handler is absent,
   * guarding the later getProfileCacheHandler call.
   */
  private boolean cannotExecute(Player player) {
    if (profileHandler == null) {
      LogUtility.error(logger, "{} IProfileHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(PROFILE_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    if (profileHandler.getProfileCacheHandler() == null) {
      LogUtility.error(logger, "{} IProfileCacheHandler is null", LOG_PREFIX);
      player.sendMessage(CC.chat(PROFILE_HANDLER_REGISTRATION_FAILURE));
      return true;
    }

    return false;
  }

  /**
   * Swaps the {@link ProfileWrapper}'s {@link ChatChannel}
   *
   * @param player      {@link Player} who is using the command.
   * @param channelName The channel to set the {@link ChatChannel} to.
   */

  @SubCommand(
      label = "chat",
      aliases = {
          "c"
      },
      parent = "team"
  )
  public void execute(Player player, @Parameter(name = "channelName") String channelName) {
    if (cannotExecute(player)) {
      return;
    }
    UUID uuid = player.getUniqueId();
    final IProfileCacheHandler profileCacheHandler = profileHandler.getProfileCacheHandler();
    final Optional<ProfileWrapper> optionalProfile
        = profileCacheHandler.getFromCache(uuid);

    // A player whose profile is not cached gets a failure message, and no channel is changed.
    if (!optionalProfile.isPresent()) {
      player.sendMessage(CC.chat(FAILED_TO_FIND_PROFILE));
      return;
    }
    ProfileWrapper profile = optionalProfile.get();
    ChatChannel channel = ChatChannelUtil.getChatChannel(channelName);

    // Any name ChatChannelUtil does not recognise falls back to the public channel, so a typo
    // switches the player to public chat instead of failing.
    if (channel == ChatChannel.UNRECOGNIZED) {
      channel = ChatChannel.PUBLIC_CHANNEL;
    }
    profile = profile.setChatChannel(channel).setChanged(true);

    // The name shown to the player is derived from the resolved channel, not the typed text, so it
    // reflects any fallback.
    String fullChannelName = ChatChannelUtil.getChatChannelName(channel);

    profileCacheHandler.addToCache(profile);

    player.sendMessage(CC.chat(TEAM_CHAT_CHANNEL_SWAPPED.replace("%channel%", fullChannelName)));
  }
}
