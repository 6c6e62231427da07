/*
 * Holds the protobuf file descriptor for the Reclaim message, built once in the static initializer
 * from an embedded serialized descriptor. The initializer first checks that the protobuf runtime
 * is compatible, then parses the descriptor. It then takes the first message type and builds the
 * field accessor table used for reflective access to the four named fields. getDescriptor returns
 * the parsed file descriptor. The class cannot be instantiated.
 */
package cc.elrolio.damascus.api.reclaim;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;

public final class ReclaimOuterClass {
    private ReclaimOuterClass() {}
    /**
     * Registers nothing.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Forwards the full registry to the lite overload.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_reclaim_Reclaim_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_reclaim_Reclaim_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // Checks at class load that the bundled protobuf runtime accepts the version numbers given
        // here, and fails class initialization otherwise.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                28,
                2,
                "",
                ReclaimOuterClass.class.getName());
        // Serialized schema split across string literals, which the next statement parses.
        String[] descriptorData = {
                "\n\rreclaim.proto\022!cc.insidious.damascus.ap" +
                        "i.reclaim\"f\n\007Reclaim\022\022\n\nreclaim_id\030\001 \001(\t" +
                        "\022\024\n\freclaim_rank\030\002 \001(\t\022\030\n\020reclaim_comman" +
                        "ds\030\003 \003(\t\022\027\n\017reclaimed_users\030\004 \003(\tB%\n!cc." +
                        "insidious.damascus.api.reclaimP\001b\006proto" +
                        "3"
        };
        // The empty array means the file descriptor is built with no dependencies.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        });
        // Index 0 is the only message the accessor table below is built for.
        internal_static_cc_elrolio_damascus_api_reclaim_Reclaim_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The camel-case names must follow the order of the message's fields, because protobuf
        // uses them to locate accessor methods.
        internal_static_cc_elrolio_damascus_api_reclaim_Reclaim_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_reclaim_Reclaim_descriptor,
                new String[] { "ReclaimId", "ReclaimRank", "ReclaimCommands", "ReclaimedUsers", });
        // Runs last, after the descriptor and accessor table fields have been set.
        descriptor.resolveAllFeaturesImmutable();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
