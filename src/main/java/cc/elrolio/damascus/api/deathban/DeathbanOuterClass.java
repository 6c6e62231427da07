/*
 * Builds and holds the protobuf descriptor for the Deathban message and its nested map-entry type.
 * The static initializer runs once at class load. It checks the protobuf runtime version, parses
 * the embedded serialized descriptor, picks the message descriptors out by index, and wraps each
 * one in a field accessor table for reflective access. The package-private fields let message
 * classes in this package reach those tables.
 */
package cc.elrolio.damascus.api.deathban;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;

public final class DeathbanOuterClass {
  private DeathbanOuterClass() {}
  /**
   * No extensions are declared here, so registering does nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast selects the lite overload; without it this call would resolve to itself and recurse
    // forever.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  static final Descriptors.Descriptor
    internal_static_cc_elrolio_damascus_api_deathban_Deathban_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_cc_elrolio_damascus_api_deathban_Deathban_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_cc_elrolio_damascus_api_deathban_Deathban_DeathBannedPlayersEntry_descriptor;
  static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_cc_elrolio_damascus_api_deathban_Deathban_DeathBannedPlayersEntry_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Fails class loading unless the protobuf runtime is compatible with gencode version 4, 28, 2
    // with an empty suffix.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      28,
      2,
      "",
      DeathbanOuterClass.class.getName());
    java.lang.String[] descriptorData = {
      "\n\016deathban.proto\022\"cc.insidious.damascus" +
      ".api.deathban\"\363\001\n\010Deathban\022\024\n\014death_ban" +
      "_id\030\001 \001(\t\022\026\n\016death_ban_rank\030\002 \001(\t\022\032\n\022de" +
      "ath_ban_duration\030\003 \001(\003\022b\n\024death_banned_p" +
      "layers\030\004 \003(\0132D.cc.insidious.damascus.api" +
      ".deathban.Deathban.DeathBannedPlayersEnt" +
      "ry\0329\n\027DeathBannedPlayersEntry\022\013\n\003key\030\001 \001" +
      "(\t\022\r\n\005value\030\002 \001(\003:\0028\001B&\n\"cc.insidious.d" +
      "amascus.api.deathbanP\001b\006proto3"
    };
    // The empty array means this descriptor depends on no other files.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Index 0 assumes Deathban is the first message type declared.
    internal_static_cc_elrolio_damascus_api_deathban_Deathban_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name maps to accessor methods, for example DeathBanId to getDeathBanId, listed in
    // field-number order 1 to 4.
    internal_static_cc_elrolio_damascus_api_deathban_Deathban_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_cc_elrolio_damascus_api_deathban_Deathban_descriptor,
        new java.lang.String[] {
          "DeathBanId",
          "DeathBanRank",
          "DeathBanDuration",
          "DeathBannedPlayers",
        });
    // The map field is carried as a nested entry type with Key and Value fields.
    internal_static_cc_elrolio_damascus_api_deathban_Deathban_DeathBannedPlayersEntry_descriptor =
      internal_static_cc_elrolio_damascus_api_deathban_Deathban_descriptor.getNestedTypes().get(0);
    internal_static_cc_elrolio_damascus_api_deathban_Deathban_DeathBannedPlayersEntry_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_cc_elrolio_damascus_api_deathban_Deathban_DeathBannedPlayersEntry_descriptor,
        new java.lang.String[] {
          "Key",
          "Value",
        });
    // Resolves feature settings across the finished descriptor and freezes them.
    descriptor.resolveAllFeaturesImmutable();
  }
}
