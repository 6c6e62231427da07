/*
 * Builds the protobuf descriptor for the event schema, plus a descriptor and a reflection accessor
 * table for each of its three message types. All of this happens once, in the static initializer,
 * when the class is first loaded. The initializer runs in a fixed order: it checks the runtime
 * version, parses the embedded serialized descriptor with the cuboid file's descriptor as a
 * dependency, then picks each message type by index and pairs it with its field names. Java's
 * class-initialization rules mean the static fields are set before any outside access to this
 * class completes. getDescriptor exposes the finished file descriptor.
 */
package cc.elrolio.damascus.api.event;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidOuterClass;

public final class EventOuterClass {
    /**
     * The private constructor keeps this static-only holder from being instantiated.
     */
    private EventOuterClass() {
    }

    /**
     * The body is empty, so any registry passed in is left unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Casts to the lite type and forwards to the overload above, so both overloads behave
     * identically.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Each message type has a descriptor and accessor-table pair, and all of them are assigned
     * only in the static block below.
     */
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_event_Event_descriptor;
    static final GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_event_Event_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_event_CaptureZoneList_descriptor;
    static final GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_event_CaptureZoneList_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_event_CaptureZone_descriptor;
    static final GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_event_CaptureZone_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * This field is not final but is assigned exactly once, in the static block, before
     * getDescriptor can be called from outside.
     */
    private static Descriptors.FileDescriptor descriptor;
    static {
        // Throws if the protobuf runtime in use is not compatible with version 4.28.2, which
        // aborts class initialization before any descriptor is built.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                EventOuterClass.class.getName());
        // The serialized descriptor bytes are split across concatenated literals, which the
        // builder joins and parses, so every escape must stay byte-exact.
        java.lang.String[] descriptorData = {
                "\n\013event.proto\022\037cc.insidious.damascus.api."
                        + "event\032\014cuboid.proto\"\315\001\n\005Event\022\020\n\010event_id"
                        + "\030\001 \001(\t\022>\n\nevent_type\030\002 \001(\0162*.cc.insidious"
                        + ".damascus.api.event.EventType\022\030\n\020capture"
                        + "_duration\030\003 \001(\003\022G\n\014capture_zone\030\004 \001(\0132,."
                        + "cc.insidious.damascus.api.event.CaptureZo"
                        + "neH\000\210\001\001B\017\n\r_capture_zone\"V\n\017CaptureZoneL"
                        + "ist\022C\n\rcapture_zones\030\001 \003(\0132,.cc.insidiou"
                        + "s.damascus.api.event.CaptureZone\"h\n\013Capt"
                        + "ureZone\022\017\n\007zone_id\030\001 \001(\t\022H\n\tzone_area\030\002"
                        + " \001(\01325.cc.insidious.damascus.utilities.b"
                        + "ukkit.cuboid.Cuboid*0\n\tEventType\022\010\n\004KOTH"
                        + "\020\000\022\013\n\007CITADEL\020\001\022\014\n\010CONQUEST\020\002B#\n\037cc.insi"
                        + "dious.damascus.api.eventP\001b\006proto3"
        };
        // Passing the cuboid file descriptor as a dependency lets its referenced types resolve,
        // and the call also forces CuboidOuterClass to initialize first.
        descriptor =
                Descriptors.FileDescriptor
                        .internalBuildGeneratedFileFrom(
                                descriptorData,
                                new Descriptors.FileDescriptor[] {
                                        cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidOuterClass
                                                .getDescriptor(),
                                });
        // Indices 0, 1 and 2 must follow the order in which message types appear in the serialized
        // data, or each accessor table would bind to the wrong message.
        internal_static_cc_elrolio_damascus_api_event_Event_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The table looks up accessor methods by these camel-case names in field order, so
        // renaming a field without updating this list breaks reflective access.
        internal_static_cc_elrolio_damascus_api_event_Event_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_cc_elrolio_damascus_api_event_Event_descriptor,
                        new java.lang.String[] {
                                "EventId",
                                "EventType",
                                "CaptureDuration",
                                "CaptureZone",
                        });
        internal_static_cc_elrolio_damascus_api_event_CaptureZoneList_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_cc_elrolio_damascus_api_event_CaptureZoneList_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_cc_elrolio_damascus_api_event_CaptureZoneList_descriptor,
                        new java.lang.String[] {
                                "CaptureZones",
                        });
        internal_static_cc_elrolio_damascus_api_event_CaptureZone_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_cc_elrolio_damascus_api_event_CaptureZone_fieldAccessorTable =
                new GeneratedMessage.FieldAccessorTable(
                        internal_static_cc_elrolio_damascus_api_event_CaptureZone_descriptor,
                        new java.lang.String[] {
                                "ZoneId",
                                "ZoneArea",
                        });
        // Resolves feature settings once the descriptor is fully built, so they are fixed before
        // any message uses them.
        descriptor.resolveAllFeaturesImmutable();
        cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidOuterClass.getDescriptor();
    }
}
