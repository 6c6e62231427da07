/*
 * Holds the protobuf file descriptor for this schema, plus the message descriptor and reflection
 * accessor table that DeathBanArenaPlayer reads. All of it is set once in static initializers, so
 * the first use of this class, such as a DeathBanArenaPlayer descriptor lookup, builds everything
 * before it is read.
 */
package cc.elrolio.damascus.api.deathban.arena;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;

public final class DeathbanArena {
    private DeathbanArena() {
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
                4, 28, 2, "", DeathbanArena.class.getName());
    }

    /**
     * The body is empty, so neither overload adds anything to a registry; the full-registry form
     * only forwards to this one.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_deathban_arena_DeathBanArenaPlayer_descriptor;
    static final GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_deathban_arena_DeathBanArenaPlayer_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized schema read by the protobuf library, not by this code; it must stay in step
        // with the field numbers and types that DeathBanArenaPlayer writes and parses.
        String[] descriptorData = {
                "\n" +
                        "\024deathban_arena.proto\022(cc.insidious.damascus.a" +
                        "pi.deathban.arena\"o\n" +
                        "\023DeathBanArenaPlayer\022\021\n" +
                        "\tunique_id\030\001 \001(\t\022\033\n" +
                        "\023deathban_expires_at\030\002 \001(\003\022\r\n" +
                        "\005kills\030\003 \001(\005\022\031\n" +
                        "\021life_available_at\030\004 \001(\003B,\n" +
                        "(cc.insidious.damascus.api.deathban.arenaP\001b\006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                });
        // DeathBanArenaPlayer's descriptor is taken as the first message type of the file.
        internal_static_cc_elrolio_damascus_api_deathban_arena_DeathBanArenaPlayer_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names follow field-number order and are matched to accessor methods by name, e.g.
        // "Kills" pairs with getKills and setKills.
        internal_static_cc_elrolio_damascus_api_deathban_arena_DeathBanArenaPlayer_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_deathban_arena_DeathBanArenaPlayer_descriptor,
                new String[]{"UniqueId", "DeathbanExpiresAt", "Kills", "LifeAvailableAt",});
        descriptor.resolveAllFeaturesImmutable();
    }
}
