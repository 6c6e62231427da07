package cc.elrolio.damascus.api.reclaim.wrapper;

import cc.elrolio.damascus.api.reclaim.Reclaim;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Each wrapper holds one immutable Reclaim. Every setter builds a new Reclaim and returns a new
 * wrapper, so callers must keep the returned value or the change is lost.
 */
@RequiredArgsConstructor
public class ReclaimWrapper {

  /**
   * Encased class
   */
  @Getter private final Reclaim reclaim;

  /**
   * Responsible for checking if the objects stored in the wrapper
   * have been changed and if they need to be resaved.
   */
  @Getter @Setter @Accessors(chain = true) private boolean changed;

  /**
   * Returns the ID of the Reclaim object
   * @return The ID of the Reclaim object.
   */
  public String getReclaimId() {
    return this.reclaim.getReclaimId();
  }

  /**
   * Returns the display name of the rank assigned to the reclaimed object.
   * @return The name of the display rank.
   */
  public String getReclaimRank() {
    return this.reclaim.getReclaimRank();
  }

  /**
   * Returns a collection of commands that will be dispatched
   * to players that've redeemed the reclaim.
   * @return The body of commands that will be executed upon
   * redemption of the Reclaim.
   */
  public Collection<String> getReclaimCommands() {
    return this.reclaim.getReclaimCommandsList();
  }

  /**
   * Checks whether the reclaim command list contains the given line, ignoring case.
   * @param command The command string to be checked.
   */
  public boolean hasCommand(final String command) {
    // Matching ignores case, unlike addReclaimCommand, which uses exact equality; "Say hi" and
    // "say hi" can both be stored, yet both count as present here.
    return this.getReclaimCommands().stream().anyMatch(line -> line.equalsIgnoreCase(command));
  }

  /**
   * Returns the UUIDs of the users that've already reclaimed the rank
   * that is bound to this Reclaim.
   * @return The UUIDs of the users.
   */
  public Collection<UUID> getReclaimedUsers() {
    // Each stored string must be a valid UUID; a malformed entry makes UUID.fromString throw and
    // fails the whole call.
    return this.reclaim.getReclaimedUsersList().stream().map(UUID::fromString).collect(Collectors.toList());
  }

  /**
   * Changes the naming of the rank that will be displayed upon users redeeming the reclaim.
   * @param reclaimRank The name of the rank that will be displayed.
   * @return A new ReclaimWrapper containing the change.
   */
  public ReclaimWrapper setReclaimRank(String reclaimRank) {
    final Reclaim.Builder reclaimBuilder = this.reclaim.toBuilder();

    reclaimBuilder.setReclaimRank(reclaimRank);

    return this.wrapValue(reclaimBuilder);
  }

  /**
   * Changes the underlying commands that'll be executed when a user redeems a Reclaim.
   * @param commands The commands that are to be executed.
   * @return A new ReclaimWrapper containing the change.
   */
  public ReclaimWrapper setReclaimCommands(Collection<String> commands) {
    final Reclaim.Builder reclaimBuilder = this.reclaim.toBuilder();

    // The list is cleared before the new commands are added, so the result is a full replacement
    // and not an append.
    reclaimBuilder.clearReclaimCommands().addAllReclaimCommands(commands);

    return this.wrapValue(reclaimBuilder);
  }

  /**
   * Adds an internal command to the underlying command list.
   * @param command The command that is to be added.
   * @return This wrapper if the command is already present, otherwise a new ReclaimWrapper containing the change.
   */
  public ReclaimWrapper addReclaimCommand(String command) {
    // The commands are copied because the list returned by the Reclaim may not allow changes.
    final Collection<String> commandList = new ArrayList<>(this.getReclaimCommands());

    if (commandList.contains(command)) {
      // The same instance is returned with changed left as it was, so a duplicate add never marks
      // the wrapper for saving.
      return this;
    }

    commandList.add(command);
    return this.setReclaimCommands(commandList);
  }

  /**
   * Removes an internal command from the underlying command list.
   * @param index The index of the command to be removed.
   * @return A new ReclaimWrapper containing the change.
   */
  public ReclaimWrapper removeReclaimCommand(int index) {
    final List<String> commandList = new ArrayList<>(this.getReclaimCommands());

    // Indexes start at zero; an index out of range throws IndexOutOfBoundsException before
    // anything is rebuilt.
    commandList.remove(index);
    return this.setReclaimCommands(commandList);
  }

  /**
   * Changes the underlying users that have redeemed the Reclaim.
   * @param userList A collection of users that have redeemed the Reclaim.
   * @return A new ReclaimWrapper containing the change.
   */
  public ReclaimWrapper setReclaimedUsers(Collection<UUID> userList) {
    final Reclaim.Builder reclaimBuilder = this.reclaim.toBuilder();
    final Collection<String> stringList = userList.stream().map(UUID::toString).collect(Collectors.toList());

    // The users are replaced in the given order; duplicates in userList are kept as they are.
    reclaimBuilder.clearReclaimedUsers().addAllReclaimedUsers(stringList);

    return this.wrapValue(reclaimBuilder);
  }

  /**
   * Adds a user (UUID) to the underlying users that have redeemed the Reclaim.
   * @param userId The UUID of the player that is now marked as having redeemed the Reclaim.
   * @return This wrapper if the user is already present, otherwise a new ReclaimWrapper containing the change.
   */
  public ReclaimWrapper addReclaimedUser(UUID userId) {
    final Collection<UUID> userList = new ArrayList<>(this.getReclaimedUsers());

    if (userList.contains(userId)) {
      return this;
    }

    userList.add(userId);
    return this.setReclaimedUsers(userList);
  }

  /**
   * Removes a user (UUID) from the underlying users that have redeemed the Reclaim.
   * @param userId The UUID of the player that is now marked as not having redeemed the Reclaim.
   * @return A new ReclaimWrapper containing the change.
   */
  public ReclaimWrapper removeReclaimedUser(UUID userId) {
    Collection<UUID> userList = new ArrayList<>(this.getReclaimedUsers());

    // Every match is removed. If the user is absent, a new wrapper is still returned and marked as
    // changed.
    userList = userList.stream()
      .filter(line -> !line.equals(userId))
      .collect(Collectors.toList());

    return this.setReclaimedUsers(userList);
  }

  /**
   * Utilizes the mutation builder instance to construct
   * a new ReclaimWrapper with the new value changes, and
   * marks the new wrapper as changed.
   * @param builder The builder instance that was mutated,
   * containing the new changes.
   * @return A new ReclaimWrapper containing the changes.
   */
  private ReclaimWrapper wrapValue(Reclaim.Builder builder) {
    // Only this new wrapper is flagged as changed; the original keeps its own flag, so saves must
    // use the returned wrapper.
    return new ReclaimWrapper(builder.build()).setChanged(true);
  }

}
