/*
 * Holds the schema descriptor for the timer messages and the per-message descriptors and
 * field-accessor tables that message classes such as TimerData read from their getDescriptor and
 * internalGetFieldAccessorTable methods. The two static blocks run in textual order when the class
 * first initializes. The first checks the linked protobuf runtime. The second parses the
 * serialized schema, picks each message descriptor by position, and wraps it in an accessor table.
 * Every static final field is assigned there, so touching any of them from another class first
 * runs the whole setup.
 */
package cc.elrolio.damascus.api.timer;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;

public final class Timer {
    /**
     * Private so the class only serves as a holder of static schema state and is never
     * instantiated.
     */
    private Timer() {}
    /**
     * The lite overload has an empty body, so no extensions are registered into the given
     * registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the ExtensionRegistryLite overload; without it, overload resolution
        // would pick this method again and recurse without end.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Package-private descriptor and accessor-table pairs, one pair per message type or map entry
     * type; message classes in this package read them directly.
     */
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_TimerActiveEntry_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_TimerActiveEntry_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_TimerPauseEntry_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_TimerPauseEntry_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_timer_CustomTimer_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_timer_CustomTimer_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_timer_TimerData_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_timer_TimerData_fieldAccessorTable;

    /**
     * Returns the file descriptor built by the second static block, which has run before any
     * caller can reach this method.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // Runs before the descriptor block and checks these version numbers against the protobuf
        // runtime on the classpath; a rejection makes class initialization fail.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                Timer.class.getName());
    }

    static {
        // The escaped literal is the serialized schema and is parsed as-is, so changing any
        // character alters or breaks the resulting descriptor.
        String[] descriptorData = {
                "\n\013timer.proto\022\037cc.insidious.damascus.api" +
                        ".timer\"\333\003\n\013PlayerTimer\022\020\n\010timer_id\030\001 \001(\t\022" +
                        "\032\n\022timer_display_name\030\002 \001(\t\022\026\n\016timer_dur" +
                        "ation\030\003 \001(\003\022S\n\014timer_active\030\004 \003(\0132=.cc.in" +
                        "sidious.damascus.api.timer.PlayerTimer.T" +
                        "imerActiveEntry\022Q\n\013timer_pause\030\005 \003(\0132<.c" +
                        "c.insidious.damascus.api.timer.PlayerTim" +
                        "er.TimerPauseEntry\022\037\n\027timer_scoreboard_f" +
                        "ormat\030\006 \001(\t\032^\n\020TimerActiveEntry\022\013\n\003key\030\001" +
                        " \001(\t\0229\n\005value\030\002 \001(\0132*.cc.insidious.damas" +
                        "cus.api.timer.TimerData:\0028\001\032]\n\017TimerPaus" +
                        "eEntry\022\013\n\003key\030\001 \001(\t\0229\n\005value\030\002 \001(\0132*.cc." +
                        "insidious.damascus.api.timer.TimerData:\0028" +
                        "\001\"W\n\013CustomTimer\022\022\n\ntimer_name\030\001 \001(\t\022\032\n\022t" +
                        "imer_display_name\030\002 \001(\t\022\030\n\020timer_expires" +
                        "_at\030\003 \001(\003\"3\n\tTimerData\022\020\n\010uniqueId\030\001 \001(\t\022" +
                        "\024\n\014storedMillis\030\002 \001(\003B#\n\037cc.insidious.da" +
                        "mascus.api.timerP\001b\006proto3"
        };
        // The empty array means the schema is built with no dependencies on other descriptor
        // files.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        });
        // Message types are fetched by declaration position, so index 0 must be the type whose
        // fields match the name array below; indexes 1 and 2 are used the same way further down.
        internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The camel-case names are paired by position with the descriptor's fields, and the table
        // later derives accessor method names such as getTimerId from them, so order and spelling
        // must follow the schema.
        internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_descriptor,
                new String[] { "TimerId", "TimerDisplayName", "TimerDuration", "TimerActive", "TimerPause", "TimerScoreboardFormat", });
        // Map fields are backed by nested entry message types, taken here by position: 0 for the
        // active-timer entries and 1 for the paused-timer entries.
        internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_TimerActiveEntry_descriptor =
                internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_descriptor.getNestedTypes().get(0);
        // Entry types carry exactly two fields, so the name array is Key and Value.
        internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_TimerActiveEntry_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_TimerActiveEntry_descriptor,
                new String[] { "Key", "Value", });
        internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_TimerPauseEntry_descriptor =
                internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_descriptor.getNestedTypes().get(1);
        internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_TimerPauseEntry_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_TimerPauseEntry_descriptor,
                new String[] { "Key", "Value", });
        internal_static_cc_elrolio_damascus_api_timer_CustomTimer_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_cc_elrolio_damascus_api_timer_CustomTimer_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_timer_CustomTimer_descriptor,
                new String[] { "TimerName", "TimerDisplayName", "TimerExpiresAt", });
        internal_static_cc_elrolio_damascus_api_timer_TimerData_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_cc_elrolio_damascus_api_timer_TimerData_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_timer_TimerData_descriptor,
                new String[] { "UniqueId", "StoredMillis", });
        // Called last, only after every descriptor and accessor-table field above has been
        // assigned.
        descriptor.resolveAllFeaturesImmutable();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
