/*
 * Holds the protobuf schema for teams and the reflection tables for its three message types, Team,
 * AllyRequest and InviteRequest. A static initializer first checks the protobuf runtime version.
 * It then builds the file descriptor from the serialized schema, linked against the location
 * schema it depends on. Finally it takes each message descriptor by index and pairs it with a
 * FieldAccessorTable. The descriptor fields are static final and package-private, so they are
 * fixed once class initialization finishes.
 */
package cc.elrolio.damascus.api.team;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.utilities.bukkit.location.LocationOuterClass;

public final class TeamOuterClass {
  /**
   * The private constructor keeps the class from being instantiated; it only serves static
   * members.
   */
  private TeamOuterClass() {}
  static {
    // Runs before the descriptor block below, so an incompatible protobuf runtime makes class
    // loading fail instead of building descriptors it cannot handle.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 28,
      /* patch= */ 2,
      /* suffix= */ "",
      TeamOuterClass.class.getName());
  }
  /**
   * The body is empty, so calling it leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast is needed because, without it, overload resolution would pick this same
    // ExtensionRegistry method and recurse forever.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Each message type has a descriptor and an accessor table, assigned in pairs in the static
   * block below and read in that order.
   */
  static final Descriptors.Descriptor
    internal_static_cc_elrolio_damascus_api_team_Team_descriptor;
  static final
    GeneratedMessage.FieldAccessorTable internal_static_cc_elrolio_damascus_api_team_Team_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_cc_elrolio_damascus_api_team_AllyRequest_descriptor;
  static final
    GeneratedMessage.FieldAccessorTable internal_static_cc_elrolio_damascus_api_team_AllyRequest_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_cc_elrolio_damascus_api_team_InviteRequest_descriptor;
  static final
    GeneratedMessage.FieldAccessorTable internal_static_cc_elrolio_damascus_api_team_InviteRequest_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block, which is set before any other static
   * member can run.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized schema is split over concatenated literals; its escape codes are raw bytes
    // and must be passed through unchanged.
    String[] descriptorData = {
      "\n\nteam.proto\022\036cc.insidious.damascus.api.t" +
      "eam\032\016location.proto\"\365\005\n\004Team\022\016\n\006teamId\030" +
      "\001 \001(\t\022\020\n\010teamName\030\002 \001(\t\022\017\n\007members\030\003 \003(" +
      "\t\022\020\n\010officers\030\004 \003(\t\022\021\n\tcoLeaders\030\005 \003(\t\022\023" +
      "\n\006leader\030\006 \001(\tH\000\210\001\001\022\013\n\003dtr\030\007 \001(\001\022\032\n\022rege" +
      "nerationMillis\030\010 \001(\003\022\027\n\017regeneratingDtr\030" +
      "\t \001(\010\022\017\n\007balance\030\n \001(\003\022\016\n\006points\030\013 \001(\003\022T" +
      "\n\014homeLocation\030\014 \001(\01329.cc.insidious.dam" +
      "ascus.utilities.bukkit.location.LocationH" +
      "\001\210\001\001\022\030\n\013focusedTeam\030\r \001(\tH\002\210\001\001\022\032\n\rfocusedP" +
      "layer\030\016 \001(\tH\003\210\001\001\022\031\n\021lettingInBaseSize\030\017 \001(" +
      "\005\022\020\n\010kothWins\030\020 \001(\005\022\023\n\013citadelWins\030\021 \001(\005\022\024" +
      "\n\014conquestWins\030\022 \001(\005\022R\n\nrallyPoint\030\023 \001(\013" +
      "29.cc.insidious.damascus.utilities.bukkit" +
      ".location.LocationH\004\210\001\001\022\016\n\006allies\030\024 \003(\t\022" +
      "A\n\014allyRequests\030\025 \003(\0132+.cc.insidious.dam" +
      "ascus.api.team.AllyRequest\022E\n\016inviteRequ" +
      "ests\030\026 \003(\0132-.cc.insidious.damascus.api.te" +
      "am.InviteRequestB\t\n\007_leaderB\017\n\r_homeLoca" +
      "tionB\016\n\f_focusedTeamB\020\n\016_focusedPlayerB\r\n" +
      "\013_rallyPoint\"3\n\013AllyRequest\022\021\n\trequestor" +
      "\030\001 \001(\t\022\021\n\texpiresAt\030\002 \001(\003\"D\n\rInviteReques" +
      "t\022\017\n\007inviter\030\001 \001(\t\022\017\n\007invited\030\002 \001(\t\022\021\n\te" +
      "xpiresAt\030\003 \001(\003B\"\n\036cc.insidious.damascus." +
      "api.teamP\001b\006proto3"
    };
    // Parses the schema and links it to its dependencies; the location descriptor must be in this
    // array or fields that use its types cannot resolve.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        LocationOuterClass.getDescriptor(),
      });
    // Index 0 is the first message declared in the schema; indices 1 and 2 below follow the
    // declaration order, so reordering the schema means updating these lookups.
    internal_static_cc_elrolio_damascus_api_team_Team_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are the field property names in schema order; reflection derives the getters and
    // setters from them, so the count and order must match the descriptor's fields.
    internal_static_cc_elrolio_damascus_api_team_Team_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_cc_elrolio_damascus_api_team_Team_descriptor,
        new String[] { "TeamId", "TeamName", "Members", "Officers", "CoLeaders", "Leader", "Dtr", "RegenerationMillis", "RegeneratingDtr", "Balance", "Points", "HomeLocation", "FocusedTeam", "FocusedPlayer", "LettingInBaseSize", "KothWins", "CitadelWins", "ConquestWins", "RallyPoint", "Allies", "AllyRequests", "InviteRequests", });
    internal_static_cc_elrolio_damascus_api_team_AllyRequest_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_cc_elrolio_damascus_api_team_AllyRequest_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_cc_elrolio_damascus_api_team_AllyRequest_descriptor,
        new String[] { "Requestor", "ExpiresAt", });
    internal_static_cc_elrolio_damascus_api_team_InviteRequest_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_cc_elrolio_damascus_api_team_InviteRequest_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_cc_elrolio_damascus_api_team_InviteRequest_descriptor,
        new String[] { "Inviter", "Invited", "ExpiresAt", });
    // Called only after all three accessor tables exist, so feature resolution sees the finished
    // descriptor.
    descriptor.resolveAllFeaturesImmutable();
    LocationOuterClass.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
