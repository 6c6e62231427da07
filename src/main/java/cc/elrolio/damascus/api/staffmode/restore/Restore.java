/*
 * Holds the protobuf file descriptor for the inventory restore profile and snapshot messages, plus
 * one descriptor and one reflection field accessor table per message. All of them are filled once
 * in the static initializer: the runtime version is checked, the descriptor is built from
 * serialized data with the Itemstack descriptor as its dependency, and each message descriptor is
 * then pulled out by index. Because class initialization finishes before any static member is read
 * from outside, callers of getDescriptor see a fully built, feature-resolved descriptor.
 */
package cc.elrolio.damascus.api.staffmode.restore;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;

public final class Restore {

    /**
     * Private so the class serves only as a static holder and is never instantiated.
     */
    private Restore() {
    }

    /**
     * Package-private and assigned exactly once in the static block below, after the file
     * descriptor exists.
     */
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreProfile_descriptor;
    /**
     * Maps the profile's field names to reflective getters and setters for its two fields.
     */
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreProfile_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreSnapshot_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreSnapshot_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Declared without an initializer, so the value assigned in the static block is not
     * overwritten afterwards.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Checks that the bundled protobuf runtime is compatible with the major, minor and patch
        // numbers given; a mismatch throws and fails initialization of this class.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                28,
                2,
                "",
                Restore.class.getName());
        java.lang.String[] descriptorData = {
                "\n\rrestore.proto\022+cc.insidious.damascus.a" +
                        "pi.staffmode.restore\032\017itemstack.proto\"\216\001\n" +
                        "\027InventoryRestoreProfile\022\021\n\tunique_id\030\001 \001" +
                        "(\t\022`\n\021restore_snapshots\030\002 \003(\0132E.cc.insid" +
                        "ious.damascus.api.staffmode.restore.Inve" +
                        "ntoryRestoreSnapshot\"\343\001\n\030InventoryRestor" +
                        "eSnapshot\022\021\n\tunique_id\030\001 \001(\t\022M\n\010contents" +
                        "\030\002 \001(\0132;.cc.insidious.damascus.utilities" +
                        ".bukkit.item.ItemStackArray\022S\n\016armor_con" +
                        "tents\030\003 \001(\0132;.cc.insidious.damascus.util" +
                        "ities.bukkit.item.ItemStackArray\022\020\n\010take" +
                        "n_at\030\004 \001(\003B/\n+cc.insidious.damascus.api." +
                        "staffmode.restoreP\001b\006proto3"
        };
        // The dependency array must hold every descriptor the serialized data refers to, here the
        // Itemstack one, or building the file descriptor fails.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                Itemstack.getDescriptor(),
                        });
        // Index 0 must be the profile message in the declaration order of the serialized data;
        // changing that order would bind the wrong descriptor here.
        internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreProfile_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The accessor names list the profile's fields in declaration order, unique_id then
        // restore_snapshots, and must stay aligned with the descriptor's fields.
        internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreProfile_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreProfile_descriptor,
                new java.lang.String[]{"UniqueId", "RestoreSnapshots",});
        internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreSnapshot_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreSnapshot_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_staffmode_restore_InventoryRestoreSnapshot_descriptor,
                new java.lang.String[]{"UniqueId", "Contents", "ArmorContents", "TakenAt",});
        // Resolves all descriptor features up front so the descriptor is immutable once the static
        // block ends.
        descriptor.resolveAllFeaturesImmutable();
        Itemstack.getDescriptor();
    }

    /**
     * Body is empty, so no extensions are registered.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Widens nothing itself; it casts the full registry to the lite type and delegates, so both
     * overloads behave alike.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
}
