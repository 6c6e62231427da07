package cc.elrolio.damascus.api.team;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;
import cc.elrolio.damascus.utilities.bukkit.location.LocationOuterClass;

import java.util.List;

/**
 * Shared read view of Team and its Builder. The repeated string getters return decoded values in
 * wire order.
 */
public interface TeamOrBuilder extends
    // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.team.Team)
    MessageOrBuilder {

  /**
   * <pre>
   * The id of the team
   * </pre>
   *
   * @return The teamId.
   */
  String getTeamId();
  /**
   * <pre>
   * The id of the team
   * </pre>
   *
   * @return The bytes for teamId.
   */
  ByteString
      getTeamIdBytes();

  /**
   * <pre>
   * The name of the team
   * </pre>
   *
   * @return The teamName.
   */
  String getTeamName();
  /**
   * <pre>
   * The name of the team
   * </pre>
   *
   * @return The bytes for teamName.
   */
  ByteString
      getTeamNameBytes();

  /**
   * <pre>
   * The players that are a part of the team
   * </pre>
   *
   * @return A list containing the members.
   */
  List<String>
      getMembersList();
  /**
   * <pre>
   * The players that are a part of the team
   * </pre>
   *
   * @return The count of members.
   */
  int getMembersCount();
  /**
   * <pre>
   * The players that are a part of the team
   * </pre>
   *
   * @param index The index of the element to return.
   * @return The members at the given index.
   */
  String getMembers(int index);
  /**
   * <pre>
   * The players that are a part of the team
   * </pre>
   *
   * @param index The index of the value to return.
   * @return The bytes of the members at the given index.
   */
  ByteString
      getMembersBytes(int index);

  /**
   * <pre>
   * The players that are officers in a team
   * </pre>
   *
   * @return A list containing the officers.
   */
  List<String>
      getOfficersList();
  /**
   * <pre>
   * The players that are officers in a team
   * </pre>
   *
   * @return The count of officers.
   */
  int getOfficersCount();
  /**
   * <pre>
   * The players that are officers in a team
   * </pre>
   *
   * @param index The index of the element to return.
   * @return The officers at the given index.
   */
  String getOfficers(int index);
  /**
   * <pre>
   * The players that are officers in a team
   * </pre>
   *
   * @param index The index of the value to return.
   * @return The bytes of the officers at the given index.
   */
  ByteString
      getOfficersBytes(int index);

  /**
   * <pre>
   * The players that are co-leaders in a team
   * </pre>
   *
   * @return A list containing the coLeaders.
   */
  List<String>
      getCoLeadersList();
  /**
   * <pre>
   * The players that are co-leaders in a team
   * </pre>
   *
   * @return The count of coLeaders.
   */
  int getCoLeadersCount();
  /**
   * <pre>
   * The players that are co-leaders in a team
   * </pre>
   *
   * @param index The index of the element to return.
   * @return The coLeaders at the given index.
   */
  String getCoLeaders(int index);
  /**
   * <pre>
   * The players that are co-leaders in a team
   * </pre>
   *
   * @param index The index of the value to return.
   * @return The bytes of the coLeaders at the given index.
   */
  ByteString
      getCoLeadersBytes(int index);

  /**
   * <pre>
   * The uuid of the leader of the team
   * </pre>
   *
   * @return Whether the leader field is set.
   */
  boolean hasLeader();
  /**
   * <pre>
   * The uuid of the leader of the team
   * </pre>
   *
   * @return The leader.
   */
  String getLeader();
  /**
   * <pre>
   * The uuid of the leader of the team
   * </pre>
   *
   * @return The bytes for leader.
   */
  ByteString
      getLeaderBytes();

  /**
   * <pre>
   * The DTR of the team
   * </pre>
   *
   * @return The dtr.
   */
  double getDtr();

  /**
   * <pre>
   * The unix timestamp of when regeneration will finish if the team is currently regenerating
   * </pre>
   *
   * @return The regenerationMillis.
   */
  long getRegenerationMillis();

  /**
   * <pre>
   * If the team is regenerating their teams DTR
   * </pre>
   *
   * @return The regeneratingDtr.
   */
  boolean getRegeneratingDtr();

  /**
   * <pre>
   * The balance of the team
   * </pre>
   *
   * @return The balance.
   */
  long getBalance();

  /**
   * <pre>
   * The points of the team
   * </pre>
   *
   * @return The points.
   */
  long getPoints();

  /**
   * <pre>
   * The home location of the team
   * </pre>
   *
   * @return Whether the homeLocation field is set.
   */
  boolean hasHomeLocation();
  /**
   * <pre>
   * The home location of the team
   * </pre>
   *
   * @return The homeLocation.
   */
  LocationOuterClass.Location getHomeLocation();
  /**
   * <pre>
   * The home location of the team
   * </pre>
   */
  LocationOuterClass.LocationOrBuilder getHomeLocationOrBuilder();

  /**
   * <pre>
   * The team this team is focusing
   * </pre>
   *
   * @return Whether the focusedTeam field is set.
   */
  boolean hasFocusedTeam();
  /**
   * <pre>
   * The team this team is focusing
   * </pre>
   *
   * @return The focusedTeam.
   */
  String getFocusedTeam();
  /**
   * <pre>
   * The team this team is focusing
   * </pre>
   *
   * @return The bytes for focusedTeam.
   */
  ByteString
      getFocusedTeamBytes();

  /**
   * <pre>
   * The player this team is focusing
   * </pre>
   *
   * @return Whether the focusedPlayer field is set.
   */
  boolean hasFocusedPlayer();
  /**
   * <pre>
   * The player this team is focusing
   * </pre>
   *
   * @return The focusedPlayer.
   */
  String getFocusedPlayer();
  /**
   * <pre>
   * The player this team is focusing
   * </pre>
   *
   * @return The bytes for focusedPlayer.
   */
  ByteString
      getFocusedPlayerBytes();

  /**
   * <pre>
   * How many players are currently trying to take this base
   * </pre>
   *
   * @return The lettingInBaseSize.
   */
  int getLettingInBaseSize();

  /**
   * <pre>
   * The wins in KOTH for the team
   * </pre>
   *
   * @return The kothWins.
   */
  int getKothWins();

  /**
   * <pre>
   * The wins in Citadel for the team
   * </pre>
   *
   * @return The citadelWins.
   */
  int getCitadelWins();

  /**
   * <pre>
   * The wins in Conquest for the team
   * </pre>
   *
   * @return The conquestWins.
   */
  int getConquestWins();

  /**
   * <pre>
   * The location of the rally point for the team
   * </pre>
   *
   * @return Whether the rallyPoint field is set.
   */
  boolean hasRallyPoint();
  /**
   * <pre>
   * The location of the rally point for the team
   * </pre>
   *
   * @return The rallyPoint.
   */
  LocationOuterClass.Location getRallyPoint();
  /**
   * <pre>
   * The location of the rally point for the team
   * </pre>
   */
  LocationOuterClass.LocationOrBuilder getRallyPointOrBuilder();

  /**
   * <pre>
   * The names of allied teams
   * </pre>
   *
   * @return A list containing the allies.
   */
  List<String>
      getAlliesList();
  /**
   * <pre>
   * The names of allied teams
   * </pre>
   *
   * @return The count of allies.
   */
  int getAlliesCount();
  /**
   * <pre>
   * The names of allied teams
   * </pre>
   *
   * @param index The index of the element to return.
   * @return The allies at the given index.
   */
  String getAllies(int index);
  /**
   * <pre>
   * The names of allied teams
   * </pre>
   *
   * @param index The index of the value to return.
   * @return The bytes of the allies at the given index.
   */
  ByteString
      getAlliesBytes(int index);

  /**
   * <pre>
   * Requests to ally
   * </pre>
   */
  List<AllyRequest> 
      getAllyRequestsList();
  /**
   * <pre>
   * Requests to ally
   * </pre>
   */
  AllyRequest getAllyRequests(int index);
  /**
   * <pre>
   * Requests to ally
   * </pre>
   */
  int getAllyRequestsCount();
  /**
   * <pre>
   * Requests to ally
   * </pre>
   */
  List<? extends AllyRequestOrBuilder> 
      getAllyRequestsOrBuilderList();
  /**
   * <pre>
   * Requests to ally
   * </pre>
   */
  AllyRequestOrBuilder getAllyRequestsOrBuilder(
      int index);

  /**
   * <pre>
   * Invite requests
   * </pre>
   */
  List<InviteRequest> 
      getInviteRequestsList();
  /**
   * <pre>
   * Invite requests
   * </pre>
   */
  InviteRequest getInviteRequests(int index);
  /**
   * <pre>
   * Invite requests
   * </pre>
   */
  int getInviteRequestsCount();
  /**
   * <pre>
   * Invite requests
   * </pre>
   */
  List<? extends InviteRequestOrBuilder> 
      getInviteRequestsOrBuilderList();
  /**
   * <pre>
   * Invite requests
   * </pre>
   */
  InviteRequestOrBuilder getInviteRequestsOrBuilder(
      int index);
}
