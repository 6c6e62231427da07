package cc.elrolio.damascus.api.outpost.wrapper;

import cc.elrolio.damascus.api.outpost.OutpostStatus;
import cc.elrolio.damascus.api.outpost.OutpostType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**
 * A class representing an outpost.
 */
@RequiredArgsConstructor
public class OutpostWrapper {

  /**
   * The type of the outpost.
   */
  @Getter
  private final OutpostType type;
  /**
   * The team that currently controls this outpost.
   */
  @Getter
  @Setter private UUID controller;
  /**
   * The percentage of the outpost that the controller has.
   */
  @Getter
  @Setter private double percentage;
  /**
   * The time the outpost was captured.
   */
  @Getter
  @Setter private long timeCaptured;
  /**
   * When the last message was sent to players.
   */
  @Getter
  @Setter private long lastMessage;
  /**
   * The location of the hologram.
   */
  @Getter
  @Setter private Location hologramLocation;
  /**
   * The current status of the outpost.
   */
  @Getter
  @Setter private OutpostStatus status = OutpostStatus.NEUTRAL;
  /**
   * The players who are attacking this outpost.
   */
  @Getter
  private final Set<UUID> attackers = new HashSet<>();
  /**
   * The players currently in the zone.
   */
  @Getter
  private final Set<UUID> players = new HashSet<>();
  /**
   * The chest locations.
   */
  @Getter
  private final List<Location> chestLocations = new ArrayList<>();
  /**
   * The current loot available in the outposts.
   */
  @Getter
  private final List<ItemStack> loot = new ArrayList<>();

  /**
   * Gets the identifier of the outpost.
   *
   * @return The identifier of the outpost.
   */
  public String getId() {
    // Keeps the first letter and lowercases the rest, so ROAD gives "Road" and KITMAP gives
    // "Kitmap".
    return type.name().substring(0, 1) + type.name().substring(1).toLowerCase();
  }

  /**
   * Gets the zone event id.
   *
   * @return The zone event id.
   */
  public String getZoneEventId() {
    // For ROAD this gives "Road-Outpost".
    return getId() + "-Outpost";
  }

  /**
   * Gets the team name.
   *
   * @return The team name.
   */
  public String getTeamName() {
    // For ROAD this gives "RoadOutpost", with no hyphen, unlike the zone event id.
    return getId() + "Outpost";
  }

}
