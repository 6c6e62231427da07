/*
 * Holds one player's timer record as a protobuf message. The record has an id, a display name, an
 * int64 duration, two string-keyed maps of TimerData (timer_active and timer_pause) and a
 * scoreboard format string. Instances come either from the nested Builder, which records set
 * fields in a bit mask and copies only those in buildPartial, or from PARSER, which feeds a
 * CodedInputStream through Builder.mergeFrom. String fields hold either a String or a UTF-8
 * ByteString and convert on first read, caching the result in place. writeTo and getSerializedSize
 * skip default values, and the size and hash code are memoized once computed.
 */
package cc.elrolio.damascus.api.timer;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractParser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedInputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedOutputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Internal;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapEntry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapField;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapFieldReflectionAccessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Protobuf type {@code cc.elrolio.damascus.api.timer.PlayerTimer}
 */
public final class PlayerTimer extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.timer.PlayerTimer)
        PlayerTimerOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once when the class loads. It checks that the bundled protobuf runtime accepts a
        // message class built against the major, minor and patch given here. An incompatible
        // runtime makes this call throw, which fails class initialization and so every later use
        // of PlayerTimer.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                PlayerTimer.class.getName());
    }

    // Use PlayerTimer.newBuilder() to construct.
    private PlayerTimer(GeneratedMessage.Builder<?> builder) {
        // Used only by Builder.buildPartial. The field initializers still run, so each field
        // starts at "", 0L or a null map until buildPartial0 copies over the builder fields whose
        // presence bits are set.
        super(builder);
    }

    /**
     * Used only to create DEFAULT_INSTANCE. The assignments repeat the field initializers, leaving
     * every string empty, the duration 0 and both maps null, which the map accessors read as empty
     * maps.
     */
    private PlayerTimer() {
        timerId_ = "";
        timerDisplayName_ = "";
        timerScoreboardFormat_ = "";
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor object is owned by the Timer class. The field accessor table and the
        // first mixing step of hashCode both depend on it.
        return Timer.internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_descriptor;
    }

    /**
     * Gives reflective access to the two map fields by field number: 4 returns timer_active and 5
     * returns timer_pause. Any other number, including the scalar fields 1, 2, 3 and 6, is not a
     * map here and throws RuntimeException with the number in the message.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapFieldReflectionAccessor internalGetMapFieldReflection(
            int number) {
        switch (number) {
            case 4:
                return internalGetTimerActive();
            case 5:
                return internalGetTimerPause();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and its Builder on first use, so
        // reflective get and set calls can find the typed accessors by field.
        return Timer.internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PlayerTimer.class, PlayerTimer.Builder.class);
    }

    /**
     * Field numbers are the tags written on the wire, so changing one makes earlier serialized
     * data unreadable for that field. timerId_ holds either a String or a ByteString, and volatile
     * makes a cached conversion stored by one thread visible to others.
     */
    public static final int TIMER_ID_FIELD_NUMBER = 1;
    private volatile Object timerId_ = "";

    /**
     * <code>string timer_id = 1;</code>
     *
     * @return The timerId.
     */
    @Override
    public String getTimerId() {
        // Reads the field once into a local so the type check and the cast see the same object,
        // even if another thread swaps in the other cached form meanwhile.
        Object ref = timerId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Parsed input leaves raw bytes here. The first read decodes them as UTF-8 and caches
            // the String, so later reads skip decoding. Two threads racing through this branch
            // each store an equal String.
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            timerId_ = s;
            return s;
        }
    }

    /**
     * <code>string timer_id = 1;</code>
     *
     * @return The bytes for timerId.
     */
    @Override
    public ByteString
    getTimerIdBytes() {
        // Works the other way round from getTimerId: it encodes the String to UTF-8 once and
        // caches the ByteString. Calling getTimerId and getTimerIdBytes alternately converts on
        // every call, because each replaces the form the other cached.
        Object ref = timerId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            timerId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TIMER_DISPLAY_NAME_FIELD_NUMBER = 2;
    private volatile Object timerDisplayName_ = "";

    /**
     * <code>string timer_display_name = 2;</code>
     *
     * @return The timerDisplayName.
     */
    @Override
    public String getTimerDisplayName() {
        // Applies the same String/ByteString caching as getTimerId to field 2.
        Object ref = timerDisplayName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            timerDisplayName_ = s;
            return s;
        }
    }

    /**
     * <code>string timer_display_name = 2;</code>
     *
     * @return The bytes for timerDisplayName.
     */
    @Override
    public ByteString
    getTimerDisplayNameBytes() {
        // Applies the same cached encoding as getTimerIdBytes to field 2.
        Object ref = timerDisplayName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            timerDisplayName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TIMER_DURATION_FIELD_NUMBER = 3;
    /**
     * Stored as a plain long. 0 is both the default and the value treated as absent, so a duration
     * of 0 is never written to the wire and cannot be told apart from an unset duration after
     * parsing.
     */
    private long timerDuration_ = 0L;

    /**
     * <code>int64 timer_duration = 3;</code>
     *
     * @return The timerDuration.
     */
    @Override
    public long getTimerDuration() {
        return timerDuration_;
    }

    public static final int TIMER_ACTIVE_FIELD_NUMBER = 4;

    /**
     * The nested holder class delays building this default entry until timer_active is first used.
     * The entry carries the entry descriptor, a string key with default "" and a message value
     * defaulting to TimerData's default instance. It serves as the template for parsing, sizing
     * and writing each entry.
     */
    private static final class TimerActiveDefaultEntryHolder {
        static final MapEntry<
                String, TimerData> defaultEntry =
                MapEntry
                        .<String, TimerData>newDefaultInstance(
                                Timer.internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_TimerActiveEntry_descriptor,
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.MESSAGE,
                                TimerData.getDefaultInstance());
    }

    /**
     * Stays null unless buildPartial0 copies a map from a builder whose bit 0x8 is set. Every read
     * in this class goes through internalGetTimerActive, which turns null into an empty map.
     */
    @SuppressWarnings("serial")
    private MapField<
            String, TimerData> timerActive_;

    private MapField<String, TimerData>
    internalGetTimerActive() {
        // Returns a shared empty MapField instead of null, so count, lookup, equals, hashCode and
        // serialization treat an absent map as empty. The empty field is not stored back, so
        // timerActive_ stays null.
        if (this.timerActive_ == null) {
            return MapField.emptyMapField(TimerActiveDefaultEntryHolder.defaultEntry);
        }
        return timerActive_;
    }

    @Override
    public int getTimerActiveCount() {
        // Returns 0 for a message whose map was never set, through the empty MapField above.
        return internalGetTimerActive().getMap().size();
    }

    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
     */
    @Override
    public boolean containsTimerActive(
            String key) {
        // A null key throws NullPointerException instead of returning false, because protobuf maps
        // cannot hold null keys.
        if (key == null) {
            throw new NullPointerException("map key");
        }
        return internalGetTimerActive().getMap().containsKey(key);
    }

    /**
     * Use {@link #getTimerActiveMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, TimerData> getTimerActive() {
        // This deprecated alias returns exactly what getTimerActiveMap returns.
        return getTimerActiveMap();
    }

    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
     */
    @Override
    public Map<String, TimerData> getTimerActiveMap() {
        // Returns the map held by the MapField. For a message without entries this is the map of
        // the shared empty field.
        return internalGetTimerActive().getMap();
    }

    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
     */
    @Override
    public /* nullable */
    TimerData getTimerActiveOrDefault(
            String key,
            /* nullable */
            TimerData defaultValue) {
        // Returns defaultValue only when the key is missing. For example, with entries for "a"
        // only, looking up "b" with default d returns d, while "a" returns its stored TimerData.
        if (key == null) {
            throw new NullPointerException("map key");
        }
        Map<String, TimerData> map =
                internalGetTimerActive().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
     */
    @Override
    public TimerData getTimerActiveOrThrow(
            String key) {
        // Unlike the OrDefault form, a missing key throws IllegalArgumentException with no
        // message, so callers either check containsTimerActive first or catch it.
        if (key == null) {
            throw new NullPointerException("map key");
        }
        Map<String, TimerData> map =
                internalGetTimerActive().getMap();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * timer_pause works like timer_active: same key and value types, but with its own entry
     * descriptor and field number 5.
     */
    public static final int TIMER_PAUSE_FIELD_NUMBER = 5;

    private static final class TimerPauseDefaultEntryHolder {
        /**
         * This default entry is the template for timer_pause entries. It is built the same way as
         * the timer_active one but from the pause entry descriptor.
         */
        static final MapEntry<
                String, TimerData> defaultEntry =
                MapEntry
                        .<String, TimerData>newDefaultInstance(
                                Timer.internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_TimerPauseEntry_descriptor,
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.MESSAGE,
                                TimerData.getDefaultInstance());
    }

    @SuppressWarnings("serial")
    private MapField<
            String, TimerData> timerPause_;

    /**
     * Returns the shared empty MapField while timerPause_ is null, so an absent pause map reads,
     * hashes and serializes as empty.
     */
    private MapField<String, TimerData>
    internalGetTimerPause() {
        if (this.timerPause_ == null) {
            return MapField.emptyMapField(TimerPauseDefaultEntryHolder.defaultEntry);
        }
        return timerPause_;
    }

    @Override
    public int getTimerPauseCount() {
        return internalGetTimerPause().getMap().size();
    }

    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
     */
    @Override
    public boolean containsTimerPause(
            String key) {
        // Rejects null keys with NullPointerException, as the active-map lookups do.
        if (key == null) {
            throw new NullPointerException("map key");
        }
        return internalGetTimerPause().getMap().containsKey(key);
    }

    /**
     * Use {@link #getTimerPauseMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, TimerData> getTimerPause() {
        return getTimerPauseMap();
    }

    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
     */
    @Override
    public Map<String, TimerData> getTimerPauseMap() {
        return internalGetTimerPause().getMap();
    }

    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
     */
    @Override
    public /* nullable */
    TimerData getTimerPauseOrDefault(
            String key,
            /* nullable */
            TimerData defaultValue) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        Map<String, TimerData> map =
                internalGetTimerPause().getMap();
        // Returns defaultValue only for a key that is not present.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
     */
    @Override
    public TimerData getTimerPauseOrThrow(
            String key) {
        if (key == null) {
            throw new NullPointerException("map key");
        }
        Map<String, TimerData> map =
                internalGetTimerPause().getMap();
        // A missing key throws IllegalArgumentException with no message.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public static final int TIMER_SCOREBOARD_FORMAT_FIELD_NUMBER = 6;
    /**
     * Uses the same dual String/ByteString storage as timerId_, for field 6.
     */
    private volatile Object timerScoreboardFormat_ = "";

    /**
     * <code>string timer_scoreboard_format = 6;</code>
     *
     * @return The timerScoreboardFormat.
     */
    @Override
    public String getTimerScoreboardFormat() {
        // Decodes cached UTF-8 bytes on first read and keeps the String.
        Object ref = timerScoreboardFormat_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            timerScoreboardFormat_ = s;
            return s;
        }
    }

    /**
     * <code>string timer_scoreboard_format = 6;</code>
     *
     * @return The bytes for timerScoreboardFormat.
     */
    @Override
    public ByteString
    getTimerScoreboardFormatBytes() {
        // Encodes the cached String once and keeps the ByteString in its place.
        Object ref = timerScoreboardFormat_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            timerScoreboardFormat_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Memo for isInitialized: -1 means not computed yet, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // No path here ever stores 0. The first call stores 1 and returns true, so every call
        // returns true and the early returns only skip the store.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, and defaults are skipped: an empty
        // string or a duration of 0 produces no bytes. writeString accepts either cached form of
        // the field.
        if (!GeneratedMessage.isStringEmpty(timerId_)) {
            GeneratedMessage.writeString(output, 1, timerId_);
        }
        if (!GeneratedMessage.isStringEmpty(timerDisplayName_)) {
            GeneratedMessage.writeString(output, 2, timerDisplayName_);
        }
        if (timerDuration_ != 0L) {
            // For example, a duration of 5 writes the tag byte 24, which is (3 << 3) | 0 for a
            // varint, followed by the byte 5.
            output.writeInt64(3, timerDuration_);
        }
        // Each map entry is written as its own length-delimited submessage under field 4, holding
        // its key and value as sub-fields. An absent or empty map writes nothing.
        GeneratedMessage
                .serializeStringMapTo(
                        output,
                        internalGetTimerActive(),
                        TimerActiveDefaultEntryHolder.defaultEntry,
                        4);
        GeneratedMessage
                .serializeStringMapTo(
                        output,
                        internalGetTimerPause(),
                        TimerPauseDefaultEntryHolder.defaultEntry,
                        5);
        if (!GeneratedMessage.isStringEmpty(timerScoreboardFormat_)) {
            GeneratedMessage.writeString(output, 6, timerScoreboardFormat_);
        }
        // Fields this class does not recognize, kept from parsing, are appended last, so a
        // parse-then-write round trip keeps them.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed. After that the stored size is reused, which
        // relies on the message not changing after build.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!GeneratedMessage.isStringEmpty(timerId_)) {
            // For example, a timerId of "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4
            // in total.
            size += GeneratedMessage.computeStringSize(1, timerId_);
        }
        if (!GeneratedMessage.isStringEmpty(timerDisplayName_)) {
            size += GeneratedMessage.computeStringSize(2, timerDisplayName_);
        }
        if (timerDuration_ != 0L) {
            // int64 values are sized as varints. A duration of 5 costs 2 bytes (tag plus one data
            // byte), while any negative duration costs 11 (tag plus ten data bytes).
            size += CodedOutputStream
                    .computeInt64Size(3, timerDuration_);
        }
        // Sizing builds a temporary MapEntry for each key, so the entry's key, value and length
        // prefix are counted the same way writeTo emits them. The cost grows with the number of
        // entries in both maps.
        for (Map.Entry<String, TimerData> entry : internalGetTimerActive().getMap().entrySet()) {
            MapEntry<String, TimerData> timerActiveEntry = TimerActiveDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
            size += CodedOutputStream.computeMessageSize(4, timerActiveEntry);
        }
        for (Map.Entry<String, TimerData> entry : internalGetTimerPause().getMap().entrySet()) {
            MapEntry<String, TimerData> timerPauseEntry = TimerPauseDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
            size += CodedOutputStream.computeMessageSize(5, timerPauseEntry);
        }
        if (!GeneratedMessage.isStringEmpty(timerScoreboardFormat_)) {
            size += GeneratedMessage.computeStringSize(6, timerScoreboardFormat_);
        }
        // Unknown fields add their own serialized size, matching the final write in writeTo.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity is checked first as a shortcut. An argument that is not a PlayerTimer is handed
        // to the superclass equality rather than rejected here.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PlayerTimer)) {
            return super.equals(obj);
        }
        PlayerTimer other = (PlayerTimer) obj;

        // Strings are compared through their getters, so a String on one side and a ByteString on
        // the other still match after decoding. Maps compare by content, so an absent map equals
        // an empty one. Unknown fields must match too.
        if (!getTimerId()
                .equals(other.getTimerId())) return false;
        if (!getTimerDisplayName()
                .equals(other.getTimerDisplayName())) return false;
        if (getTimerDuration()
                != other.getTimerDuration()) return false;
        if (!internalGetTimerActive().equals(
                other.internalGetTimerActive())) return false;
        if (!internalGetTimerPause().equals(
                other.internalGetTimerPause())) return false;
        if (!getTimerScoreboardFormat()
                .equals(other.getTimerScoreboardFormat())) return false;
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is 0 while the hash has not been computed. A hash that really comes out
        // as 0 is recomputed on every call but stays correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor and then each field number and value with the multipliers 37 and
        // 53. Maps are mixed in only when non-empty, so an absent and an empty map hash the same,
        // as equals requires.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TIMER_ID_FIELD_NUMBER;
        hash = (53 * hash) + getTimerId().hashCode();
        hash = (37 * hash) + TIMER_DISPLAY_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getTimerDisplayName().hashCode();
        hash = (37 * hash) + TIMER_DURATION_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getTimerDuration());
        if (!internalGetTimerActive().getMap().isEmpty()) {
            hash = (37 * hash) + TIMER_ACTIVE_FIELD_NUMBER;
            hash = (53 * hash) + internalGetTimerActive().hashCode();
        }
        if (!internalGetTimerPause().getMap().isEmpty()) {
            hash = (37 * hash) + TIMER_PAUSE_FIELD_NUMBER;
            hash = (53 * hash) + internalGetTimerPause().hashCode();
        }
        hash = (37 * hash) + TIMER_SCOREBOARD_FORMAT_FIELD_NUMBER;
        hash = (53 * hash) + getTimerScoreboardFormat().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static PlayerTimer parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload delegates to PARSER. Malformed bytes throw
        // InvalidProtocolBufferException, with the partly read message attached by
        // parsePartialFrom.
        return PARSER.parseFrom(data);
    }

    public static PlayerTimer parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PlayerTimer parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PlayerTimer parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PlayerTimer parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PlayerTimer parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PlayerTimer parseFrom(InputStream input)
            throws IOException {
        // The stream overloads go through helpers that let an IOException from the stream surface
        // as itself rather than wrapped in a protobuf exception.
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static PlayerTimer parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PlayerTimer parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length first and then parses exactly that many bytes, so several messages
        // written with their lengths can be read one after another from a single stream.
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static PlayerTimer parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PlayerTimer parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static PlayerTimer parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns a fresh empty Builder, the same as newBuilder().
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starting from DEFAULT_INSTANCE takes the short path in toBuilder, giving an empty
        // Builder without any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PlayerTimer prototype) {
        // Copies every non-default field of prototype into a fresh builder through
        // mergeFrom(PlayerTimer). Passing the default instance returns the builder unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare Builder. Any other message
        // is merged field by field into a new one.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            AbstractMessage.BuilderParent parent) {
        // Creates a builder attached to a parent builder, so its onChanged calls notify that
        // parent.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code cc.elrolio.damascus.api.timer.PlayerTimer}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.timer.PlayerTimer)
            PlayerTimerOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the same descriptor object as the message class.
            return Timer.internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_descriptor;
        }

        /**
         * Gives read-only reflective access to the builder's maps, with the same mapping as the
         * message: only field numbers 4 and 5 are accepted.
         */
        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapFieldReflectionAccessor internalGetMapFieldReflection(
                int number) {
            switch (number) {
                case 4:
                    return internalGetTimerActive();
                case 5:
                    return internalGetTimerPause();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        /**
         * This mutable variant goes through the write-path accessors. It creates the map on demand
         * and sets its presence bit, so a reflective write marks the field for buildPartial.
         */
        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
                int number) {
            switch (number) {
                case 4:
                    return internalGetMutableTimerActive();
                case 5:
                    return internalGetMutableTimerPause();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Timer.internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PlayerTimer.class, PlayerTimer.Builder.class);
        }

        // Construct using cc.elrolio.damascus.api.timer.PlayerTimer.newBuilder()
        private Builder() {

        }

        private Builder(
                AbstractMessage.BuilderParent parent) {
            super(parent);

        }

        @Override
        public Builder clear() {
            // Resets every field to its default. bitField0_ is zeroed first, but the two mutable
            // map accessors set bits 0x8 and 0x10 again while clearing, so a later buildPartial
            // still builds both maps, empty.
            super.clear();
            bitField0_ = 0;
            timerId_ = "";
            timerDisplayName_ = "";
            timerDuration_ = 0L;
            internalGetMutableTimerActive().clear();
            internalGetMutableTimerPause().clear();
            timerScoreboardFormat_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Timer.internal_static_cc_elrolio_damascus_api_timer_PlayerTimer_descriptor;
        }

        @Override
        public PlayerTimer getDefaultInstanceForType() {
            // Returns the shared DEFAULT_INSTANCE, not a new message.
            return PlayerTimer.getDefaultInstance();
        }

        @Override
        public PlayerTimer build() {
            // build adds an isInitialized check on top of buildPartial. The message's
            // isInitialized always returns true, so this check never throws.
            PlayerTimer result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PlayerTimer buildPartial() {
            // When no bit is set, buildPartial0 is skipped and the new message keeps its field
            // defaults. onBuilt marks the builder clean so that a later edit notifies its parent
            // again.
            PlayerTimer result = new PlayerTimer(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(PlayerTimer result) {
            // The bits map to fields: 0x1 id, 0x2 display name, 0x4 duration, 0x8 active map, 0x10
            // pause map and 0x20 scoreboard format. For example, setTimerId followed by
            // setTimerDuration gives 0x5, so only those two fields are copied.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.timerId_ = timerId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.timerDisplayName_ = timerDisplayName_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.timerDuration_ = timerDuration_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                // Maps are frozen into a MapField for the message. Any TimerData.Builder values
                // are built into TimerData through the converter.
                result.timerActive_ = internalGetTimerActive().build(TimerActiveDefaultEntryHolder.defaultEntry);
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.timerPause_ = internalGetTimerPause().build(TimerPauseDefaultEntryHolder.defaultEntry);
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.timerScoreboardFormat_ = timerScoreboardFormat_;
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A PlayerTimer takes the typed merge below. Any other Message goes to the reflective
            // merge in the superclass.
            if (other instanceof PlayerTimer) {
                return mergeFrom((PlayerTimer) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(PlayerTimer other) {
            // Only non-empty strings and a non-zero duration overwrite this builder, so a merge
            // never resets a field to its default. For example, merging a message with an empty id
            // keeps this builder's id. The identity check skips the work for the default instance.
            if (other == PlayerTimer.getDefaultInstance()) return this;
            if (!other.getTimerId().isEmpty()) {
                // Copies other's stored form directly. The isEmpty check has just called
                // getTimerId, which cached it as a String.
                timerId_ = other.timerId_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            if (!other.getTimerDisplayName().isEmpty()) {
                timerDisplayName_ = other.timerDisplayName_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (other.getTimerDuration() != 0L) {
                setTimerDuration(other.getTimerDuration());
            }
            // Map entries are merged key by key, and other's value replaces this builder's value
            // for a shared key. Both map bits are set even when other's maps are empty.
            internalGetMutableTimerActive().mergeFrom(
                    other.internalGetTimerActive());
            bitField0_ |= 0x00000008;
            internalGetMutableTimerPause().mergeFrom(
                    other.internalGetTimerPause());
            bitField0_ |= 0x00000010;
            if (!other.getTimerScoreboardFormat().isEmpty()) {
                timerScoreboardFormat_ = other.timerScoreboardFormat_;
                bitField0_ |= 0x00000020;
                onChanged();
            }
            // Appends other's unrecognized fields to this builder's own unrecognized fields.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // The builder has no required fields, so it always reports itself complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is refused before any reading starts. The parse overloads that take
            // no registry supply an empty one.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as (number << 3) | type.
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 is (1 << 3) | 2, field 1 length-delimited. readStringRequireUtf8
                        // rejects invalid UTF-8 with InvalidProtocolBufferException. If field 1
                        // appears twice, the last value wins.
                        case 10: {
                            timerId_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            timerDisplayName_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // 24 is (3 << 3) | 0, field 3 as a varint.
                        case 24: {
                            timerDuration_ = input.readInt64();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 24
                        // 34 is (4 << 3) | 2, one map entry per occurrence. A key seen twice keeps
                        // its later value, because put replaces it.
                        case 34: {
                            MapEntry<String, TimerData> timerActiveEntry = input.readMessage(TimerActiveDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            internalGetMutableTimerActive().ensureBuilderMap().put(timerActiveEntry.getKey(), timerActiveEntry.getValue());

                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        // 42 is (5 << 3) | 2, one timer_pause entry per occurrence, merged into
                        // the pause map in the same way.
                        case 42: {
                            MapEntry<String, TimerData> timerPauseEntry = input.readMessage(TimerPauseDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            internalGetMutableTimerPause().ensureBuilderMap().put(timerPauseEntry.getKey(), timerPauseEntry.getValue());

                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        // 50 is (6 << 3) | 2, field 6 length-delimited UTF-8.
                        case 50: {
                            timerScoreboardFormat_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        default: {
                            // Unrecognized numbers, and known numbers arriving with an unexpected
                            // wire type, are stored as unknown fields. A false result means an
                            // end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Unwraps an IOException that the protobuf exception had wrapped, so stream
                // failures surface with their original type.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure, so a parent builder hears about fields already
                // read before an error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Presence mask with one bit per field in field order, from 0x1 to 0x20. Setters set their
         * bit, clear methods drop it, and buildPartial0 copies only the fields whose bit is set.
         */
        private int bitField0_;

        /**
         * Holds either a String or a ByteString, like the message field, but it is not volatile
         * here.
         */
        private Object timerId_ = "";

        /**
         * <code>string timer_id = 1;</code>
         *
         * @return The timerId.
         */
        @Override
        public String getTimerId() {
            // Decodes a ByteString left by parsing or setTimerIdBytes on first read and caches the
            // String.
            Object ref = timerId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                timerId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string timer_id = 1;</code>
         *
         * @return The bytes for timerId.
         */
        @Override
        public ByteString
        getTimerIdBytes() {
            // Encodes the String once and caches the ByteString in its place.
            Object ref = timerId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                timerId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string timer_id = 1;</code>
         *
         * @param value The timerId to set.
         * @return This builder for chaining.
         */
        public Builder setTimerId(
                String value) {
            // Null throws NullPointerException. An empty string is accepted and sets bit 0x1, but
            // writeTo still skips it.
            if (value == null) {
                throw new NullPointerException();
            }
            timerId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>string timer_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimerId() {
            // Restores the default "" and drops bit 0x1, so buildPartial leaves the message's own
            // default for this field.
            timerId_ = getDefaultInstance().getTimerId();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <code>string timer_id = 1;</code>
         *
         * @param value The bytes for timerId to set.
         * @return This builder for chaining.
         */
        public Builder setTimerIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 throw IllegalArgumentException before anything is
            // stored, so the field only ever holds decodable text.
            checkByteStringIsUtf8(value);
            timerId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Holds display-name text in either cached form, presence bit 0x2.
         */
        private Object timerDisplayName_ = "";

        /**
         * <code>string timer_display_name = 2;</code>
         *
         * @return The timerDisplayName.
         */
        @Override
        public String getTimerDisplayName() {
            Object ref = timerDisplayName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                timerDisplayName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string timer_display_name = 2;</code>
         *
         * @return The bytes for timerDisplayName.
         */
        @Override
        public ByteString
        getTimerDisplayNameBytes() {
            Object ref = timerDisplayName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                timerDisplayName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string timer_display_name = 2;</code>
         *
         * @param value The timerDisplayName to set.
         * @return This builder for chaining.
         */
        public Builder setTimerDisplayName(
                String value) {
            // Rejects null. An empty value still sets bit 0x2.
            if (value == null) {
                throw new NullPointerException();
            }
            timerDisplayName_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>string timer_display_name = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimerDisplayName() {
            // Restores "" and drops bit 0x2.
            timerDisplayName_ = getDefaultInstance().getTimerDisplayName();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }

        /**
         * <code>string timer_display_name = 2;</code>
         *
         * @param value The bytes for timerDisplayName to set.
         * @return This builder for chaining.
         */
        public Builder setTimerDisplayNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not UTF-8 before storing them.
            checkByteStringIsUtf8(value);
            timerDisplayName_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Java's default makes this 0 until set, matching the message default.
         */
        private long timerDuration_;

        /**
         * <code>int64 timer_duration = 3;</code>
         *
         * @return The timerDuration.
         */
        @Override
        public long getTimerDuration() {
            return timerDuration_;
        }

        /**
         * <code>int64 timer_duration = 3;</code>
         *
         * @param value The timerDuration to set.
         * @return This builder for chaining.
         */
        public Builder setTimerDuration(long value) {

            // There is no range check: any long is accepted, and negatives take ten varint bytes
            // on the wire.
            timerDuration_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>int64 timer_duration = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimerDuration() {
            // Drops bit 0x4 and resets the value to 0.
            bitField0_ = (bitField0_ & ~0x00000004);
            timerDuration_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Turns a stored map value into TimerData: a built TimerData is returned as is, and a
         * TimerData.Builder is built. This lets the builder map hold both forms. It also supplies
         * the default entry used when the map is frozen.
         */
        private static final class TimerActiveConverter implements MapFieldBuilder.Converter<String, cc.elrolio.damascus.api.timer.TimerDataOrBuilder, cc.elrolio.damascus.api.timer.TimerData> {
            @Override
            public cc.elrolio.damascus.api.timer.TimerData build(cc.elrolio.damascus.api.timer.TimerDataOrBuilder val) {
                if (val instanceof cc.elrolio.damascus.api.timer.TimerData) {
                    return (cc.elrolio.damascus.api.timer.TimerData) val;
                }
                return ((cc.elrolio.damascus.api.timer.TimerData.Builder) val).build();
            }

            @Override
            public MapEntry<String, cc.elrolio.damascus.api.timer.TimerData> defaultEntry() {
                return TimerActiveDefaultEntryHolder.defaultEntry;
            }
        }

        ;
        /**
         * A single shared instance is used, since the converter holds no state.
         */
        private static final TimerActiveConverter timerActiveConverter = new TimerActiveConverter();
        @SuppressWarnings("serial")
        private MapFieldBuilder<
                String, TimerDataOrBuilder,
                TimerData, TimerData.Builder> timerActive_;

        /**
         * Read path. When no map exists yet, it returns a throwaway empty builder without storing
         * it or setting bit 0x8, so reads leave the builder unchanged.
         */
        private MapFieldBuilder<
                String, TimerDataOrBuilder,
                TimerData, TimerData.Builder>
        internalGetTimerActive() {
            if (timerActive_ == null) {
                return new MapFieldBuilder<>(timerActiveConverter);
            }
            return timerActive_;
        }

        /**
         * Write path. It creates and keeps the map, sets bit 0x8 and calls onChanged, so every
         * change made through it marks the field present and notifies any parent.
         */
        private MapFieldBuilder<
                String, TimerDataOrBuilder,
                TimerData, TimerData.Builder>
        internalGetMutableTimerActive() {
            if (timerActive_ == null) {
                timerActive_ = new MapFieldBuilder<>(timerActiveConverter);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return timerActive_;
        }

        @Override
        public int getTimerActiveCount() {
            // Counts entries through the read path, so it gives 0 without creating a map.
            return internalGetTimerActive().ensureBuilderMap().size();
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
         */
        @Override
        public boolean containsTimerActive(
                String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            return internalGetTimerActive().ensureBuilderMap().containsKey(key);
        }

        /**
         * Use {@link #getTimerActiveMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, TimerData> getTimerActive() {
            return getTimerActiveMap();
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
         */
        @Override
        public Map<String, TimerData> getTimerActiveMap() {
            // Returns a snapshot with every value built to TimerData, so stored builders are
            // converted on this call.
            return internalGetTimerActive().getImmutableMap();
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
         */
        @Override
        public /* nullable */
        TimerData getTimerActiveOrDefault(
                String key,
                /* nullable */
                TimerData defaultValue) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            // This lookup goes through the write-path accessor, so even a read creates the map,
            // sets bit 0x8 and calls onChanged. A stored builder is built into a TimerData before
            // it is returned.
            Map<String, TimerDataOrBuilder> map = internalGetMutableTimerActive().ensureBuilderMap();
            return map.containsKey(key) ? timerActiveConverter.build(map.get(key)) : defaultValue;
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
         */
        @Override
        public TimerData getTimerActiveOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            // Takes the same path as the OrDefault form. A missing key throws
            // IllegalArgumentException.
            Map<String, TimerDataOrBuilder> map = internalGetMutableTimerActive().ensureBuilderMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return timerActiveConverter.build(map.get(key));
        }

        public Builder clearTimerActive() {
            // The bit is dropped first, but internalGetMutableTimerActive sets it again while
            // clearing, so the builder ends with an empty map that is still marked present.
            bitField0_ = (bitField0_ & ~0x00000008);
            internalGetMutableTimerActive().clear();
            return this;
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
         */
        public Builder removeTimerActive(
                String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            // Removing a key that is not there changes nothing in the map, though the map is still
            // created and bit 0x8 set.
            internalGetMutableTimerActive().ensureBuilderMap().remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<String, TimerData>
        getMutableTimerActive() {
            // Hands out a map of built messages that callers can edit directly, and sets bit 0x8.
            bitField0_ |= 0x00000008;
            return internalGetMutableTimerActive().ensureMessageMap();
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
         */
        public Builder putTimerActive(
                String key,
                TimerData value) {
            // Both key and value must be non-null. An existing key has its value replaced.
            if (key == null) {
                throw new NullPointerException("map key");
            }
            if (value == null) {
                throw new NullPointerException("map value");
            }
            internalGetMutableTimerActive().ensureBuilderMap()
                    .put(key, value);
            bitField0_ |= 0x00000008;
            return this;
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
         */
        public Builder putAllTimerActive(
                Map<String, TimerData> values) {
            // Every entry is checked before any insert, so a single null key or value throws
            // without leaving the map half updated. A null map argument throws
            // NullPointerException at entrySet.
            for (Map.Entry<String, TimerData> e : values.entrySet()) {
                if (e.getKey() == null || e.getValue() == null) {
                    throw new NullPointerException();
                }
            }
            internalGetMutableTimerActive().ensureBuilderMap()
                    .putAll(values);
            bitField0_ |= 0x00000008;
            return this;
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_active = 4;</code>
         */
        public TimerData.Builder putTimerActiveBuilderIfAbsent(
                String key) {
            // Returns a builder that edits the map in place. For a missing key, a new empty
            // TimerData.Builder is stored. A stored TimerData is swapped for its toBuilder copy so
            // that later edits reach the map. A key already holding a builder returns that same
            // builder.
            Map<String, TimerDataOrBuilder> builderMap = internalGetMutableTimerActive().ensureBuilderMap();
            TimerDataOrBuilder entry = builderMap.get(key);
            if (entry == null) {
                entry = TimerData.newBuilder();
                builderMap.put(key, entry);
            }
            if (entry instanceof TimerData) {
                entry = ((TimerData) entry).toBuilder();
                builderMap.put(key, entry);
            }
            return (TimerData.Builder) entry;
        }

        /**
         * Converts timer_pause values in the same way as TimerActiveConverter, but supplies the
         * pause default entry.
         */
        private static final class TimerPauseConverter implements MapFieldBuilder.Converter<String, cc.elrolio.damascus.api.timer.TimerDataOrBuilder, cc.elrolio.damascus.api.timer.TimerData> {
            @Override
            public cc.elrolio.damascus.api.timer.TimerData build(cc.elrolio.damascus.api.timer.TimerDataOrBuilder val) {
                if (val instanceof cc.elrolio.damascus.api.timer.TimerData) {
                    return (cc.elrolio.damascus.api.timer.TimerData) val;
                }
                return ((cc.elrolio.damascus.api.timer.TimerData.Builder) val).build();
            }

            @Override
            public MapEntry<String, cc.elrolio.damascus.api.timer.TimerData> defaultEntry() {
                return TimerPauseDefaultEntryHolder.defaultEntry;
            }
        }

        ;
        private static final TimerPauseConverter timerPauseConverter = new TimerPauseConverter();
        @SuppressWarnings("serial")
        private MapFieldBuilder<
                String, TimerDataOrBuilder,
                TimerData, TimerData.Builder> timerPause_;

        private MapFieldBuilder<
                String, TimerDataOrBuilder,
                TimerData, TimerData.Builder>
        internalGetTimerPause() {
            // Read path for the pause map. It returns a throwaway empty builder without setting
            // bit 0x10.
            if (timerPause_ == null) {
                return new MapFieldBuilder<>(timerPauseConverter);
            }
            return timerPause_;
        }

        private MapFieldBuilder<
                String, TimerDataOrBuilder,
                TimerData, TimerData.Builder>
        internalGetMutableTimerPause() {
            // Write path for the pause map. It creates and keeps the map, sets bit 0x10 and calls
            // onChanged.
            if (timerPause_ == null) {
                timerPause_ = new MapFieldBuilder<>(timerPauseConverter);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return timerPause_;
        }

        @Override
        public int getTimerPauseCount() {
            return internalGetTimerPause().ensureBuilderMap().size();
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
         */
        @Override
        public boolean containsTimerPause(
                String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            return internalGetTimerPause().ensureBuilderMap().containsKey(key);
        }

        /**
         * Use {@link #getTimerPauseMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, TimerData> getTimerPause() {
            return getTimerPauseMap();
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
         */
        @Override
        public Map<String, TimerData> getTimerPauseMap() {
            return internalGetTimerPause().getImmutableMap();
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
         */
        @Override
        public /* nullable */
        TimerData getTimerPauseOrDefault(
                String key,
                /* nullable */
                TimerData defaultValue) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            // As with the active map, this lookup uses the write path, so it creates the map and
            // sets bit 0x10 even when only reading.
            Map<String, TimerDataOrBuilder> map = internalGetMutableTimerPause().ensureBuilderMap();
            return map.containsKey(key) ? timerPauseConverter.build(map.get(key)) : defaultValue;
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
         */
        @Override
        public TimerData getTimerPauseOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            Map<String, TimerDataOrBuilder> map = internalGetMutableTimerPause().ensureBuilderMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return timerPauseConverter.build(map.get(key));
        }

        public Builder clearTimerPause() {
            // Bit 0x10 is set again by the mutable accessor, leaving an empty pause map marked
            // present.
            bitField0_ = (bitField0_ & ~0x00000010);
            internalGetMutableTimerPause().clear();
            return this;
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
         */
        public Builder removeTimerPause(
                String key) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            internalGetMutableTimerPause().ensureBuilderMap().remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<String, TimerData>
        getMutableTimerPause() {
            bitField0_ |= 0x00000010;
            return internalGetMutableTimerPause().ensureMessageMap();
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
         */
        public Builder putTimerPause(
                String key,
                TimerData value) {
            if (key == null) {
                throw new NullPointerException("map key");
            }
            if (value == null) {
                throw new NullPointerException("map value");
            }
            internalGetMutableTimerPause().ensureBuilderMap()
                    .put(key, value);
            bitField0_ |= 0x00000010;
            return this;
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
         */
        public Builder putAllTimerPause(
                Map<String, TimerData> values) {
            // Validates all entries before inserting any, so a null key or value throws with the
            // pause map untouched.
            for (Map.Entry<String, TimerData> e : values.entrySet()) {
                if (e.getKey() == null || e.getValue() == null) {
                    throw new NullPointerException();
                }
            }
            internalGetMutableTimerPause().ensureBuilderMap()
                    .putAll(values);
            bitField0_ |= 0x00000010;
            return this;
        }

        /**
         * <code>map&lt;string, .cc.elrolio.damascus.api.timer.TimerData&gt; timer_pause = 5;</code>
         */
        public TimerData.Builder putTimerPauseBuilderIfAbsent(
                String key) {
            // Returns the stored builder for key, first creating an empty one or converting a
            // stored TimerData so that edits land in the pause map.
            Map<String, TimerDataOrBuilder> builderMap = internalGetMutableTimerPause().ensureBuilderMap();
            TimerDataOrBuilder entry = builderMap.get(key);
            if (entry == null) {
                entry = TimerData.newBuilder();
                builderMap.put(key, entry);
            }
            if (entry instanceof TimerData) {
                entry = ((TimerData) entry).toBuilder();
                builderMap.put(key, entry);
            }
            return (TimerData.Builder) entry;
        }

        /**
         * Holds scoreboard format text in either cached form, presence bit 0x20.
         */
        private Object timerScoreboardFormat_ = "";

        /**
         * <code>string timer_scoreboard_format = 6;</code>
         *
         * @return The timerScoreboardFormat.
         */
        @Override
        public String getTimerScoreboardFormat() {
            Object ref = timerScoreboardFormat_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                timerScoreboardFormat_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string timer_scoreboard_format = 6;</code>
         *
         * @return The bytes for timerScoreboardFormat.
         */
        @Override
        public ByteString
        getTimerScoreboardFormatBytes() {
            Object ref = timerScoreboardFormat_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                timerScoreboardFormat_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string timer_scoreboard_format = 6;</code>
         *
         * @param value The timerScoreboardFormat to set.
         * @return This builder for chaining.
         */
        public Builder setTimerScoreboardFormat(
                String value) {
            // Rejects null. An empty format sets bit 0x20 but writes no bytes.
            if (value == null) {
                throw new NullPointerException();
            }
            timerScoreboardFormat_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>string timer_scoreboard_format = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimerScoreboardFormat() {
            // Restores "" and drops bit 0x20.
            timerScoreboardFormat_ = getDefaultInstance().getTimerScoreboardFormat();
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        /**
         * <code>string timer_scoreboard_format = 6;</code>
         *
         * @param value The bytes for timerScoreboardFormat to set.
         * @return This builder for chaining.
         */
        public Builder setTimerScoreboardFormatBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not UTF-8 with IllegalArgumentException before storing.
            checkByteStringIsUtf8(value);
            timerScoreboardFormat_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.timer.PlayerTimer)
    }

    // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.timer.PlayerTimer)
    private static final PlayerTimer DEFAULT_INSTANCE;

    static {
        // The default instance is created in this static block. It backs getDefaultInstance, the
        // short path in toBuilder and the identity check in mergeFrom(PlayerTimer).
        DEFAULT_INSTANCE = new PlayerTimer();
    }

    public static PlayerTimer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<PlayerTimer>
            PARSER = new AbstractParser<PlayerTimer>() {
        @Override
        public PlayerTimer parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parsing runs through a fresh builder. Each failure path attaches whatever was read
            // so far, through buildPartial, to the thrown InvalidProtocolBufferException, and a
            // plain IOException from the stream is wrapped in one.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Uses buildPartial rather than build, so no initialization check runs. For this
            // message that check could not fail anyway.
            return builder.buildPartial();
        }
    };

    /**
     * Exposes the single shared parser. It holds no per-call state, since each parse uses its own
     * builder.
     */
    public static Parser<PlayerTimer> parser() {
        return PARSER;
    }

    @Override
    public Parser<PlayerTimer> getParserForType() {
        return PARSER;
    }

    @Override
    public PlayerTimer getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
