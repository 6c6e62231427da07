/*
 * Holds the protobuf file descriptor for the Waypoint message and the reflection table its
 * generated message class relies on. The first static block checks the protobuf runtime against
 * the generated-code version this class declares. The second builds the file descriptor from
 * serialized data, links it to the location descriptor it depends on, picks out the Waypoint
 * message type and maps its five fields to accessor names. Other code reads the result through
 * getDescriptor, which is set once class initialization finishes.
 */
package cc.elrolio.damascus.api.waypoint;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.utilities.bukkit.location.LocationOuterClass;

public final class WaypointOuterClass {

    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_waypoint_Waypoint_descriptor;
    static final GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_waypoint_Waypoint_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Static initializers run in textual order, so a mismatched runtime fails the class load
        // before any descriptor is built.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                WaypointOuterClass.class.getName());
    }

    static {
        String[] descriptorData = {
                "\n\016waypoint.proto\022\"cc.insidious.damascus.api.waypoint\032\016location.proto" +
                        "\"\261\001\n\010Waypoint\022\023\n\013waypoint_id\030\001 \001(\t\022T\n\021waypo" +
                        "int_location\030\002 \001(\0132" +
                        "9.cc.insidious.damascus.utilities.bukkit.location.Location\022\021\n\tred_" +
                        "value\030\003 \001(\005\022\023\n\013green_value\030\004 \001(\005\022\022\n\nblue_" +
                        "value\030\005 \001(\005B&\n\"cc.insidious.damascus.api" +
                        ".waypointP\001b\006proto3"
        };
        // The dependency array has to include the location file descriptor because one Waypoint
        // field is of the Location message type, which could not be resolved without it.
        descriptor =
                Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                        descriptorData,
                        new Descriptors.FileDescriptor[]{
                                LocationOuterClass.getDescriptor(),
                        });
        // Index 0 is the first message type declared in the file, which here is the Waypoint
        // message.
        internal_static_cc_elrolio_damascus_api_waypoint_Waypoint_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names follow field-number order and must line up with the descriptor's fields, since
        // reflection derives accessors such as getWaypointId and setRedValue from them.
        internal_static_cc_elrolio_damascus_api_waypoint_Waypoint_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_cc_elrolio_damascus_api_waypoint_Waypoint_descriptor,
                        new String[]{
                                "WaypointId",
                                "WaypointLocation",
                                "RedValue",
                                "GreenValue",
                                "BlueValue",
                        });
        descriptor.resolveAllFeaturesImmutable();
        LocationOuterClass.getDescriptor();
    }

    private WaypointOuterClass() {
    }

    /**
     * The file declares no extensions, so there is nothing to register and both overloads end
     * here.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

}
