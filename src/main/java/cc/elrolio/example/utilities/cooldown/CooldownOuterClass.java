/*
 * Defines a protobuf message type holding one map from string keys to 64-bit integer values,
 * together with its builder, its parser and the file descriptor that reflection uses. The outer
 * class's static block builds the descriptor and field accessor tables from an embedded serialized
 * descriptor, and the message, the builder and the map-entry holder all read those static fields.
 * A message is fixed once built: a Builder collects entries in its own MapField, buildPartial
 * hands that MapField to the new message and freezes it, and any later edit on the builder copies
 * it first. Parsing runs through PARSER, which reads tagged entries into a fresh builder and
 * returns its partial build.
 */
package cc.elrolio.example.utilities.cooldown;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractParser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedInputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedOutputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapEntry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapField;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MapFieldReflectionAccessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Holder for the message class and the static descriptor state; it has no instances, because the
 * only constructor is private.
 */
public final class CooldownOuterClass {
  static {
    // Runs when the class loads and checks the protobuf runtime on the classpath against the
    // version these arguments declare, so a mismatch fails at load time rather than during a later
    // parse.
    RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            4,
            28,
            2,
            "",
            CooldownOuterClass.class.getName());
  }
  private CooldownOuterClass() {}

  /**
   * The body is empty because the file declares no extensions, so callers can pass any registry
   * without changing it.
   */
  public static void registerAllExtensions(
          ExtensionRegistryLite registry) {
  }

  /**
   * Widens the full registry to its lite supertype and delegates, so both overloads behave the
   * same.
   */
  public static void registerAllExtensions(
          ExtensionRegistry registry) {
    registerAllExtensions(
            (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its Builder, so code can query cooldown entries
   * without knowing whether it holds a built message or one still being edited.
   */
  public interface CooldownOrBuilder extends
          MessageOrBuilder {

    int getCooldownsCount();
    boolean containsCooldowns(
            String key);
    @Deprecated
    Map<String, Long>
    getCooldowns();
    Map<String, Long>
    getCooldownsMap();
    long getCooldownsOrDefault(
            String key,
            long defaultValue);
    long getCooldownsOrThrow(
            String key);
  }
  /**
   * Message with a single map field, field number 1. Instances come from the builder, from PARSER
   * or from DEFAULT_INSTANCE, and their map is never changed after construction.
   */
  public  static final class Cooldown extends
          GeneratedMessage implements
          CooldownOrBuilder {
    private static final long serialVersionUID = 0L;
    static {
      RuntimeVersion.validateProtobufGencodeVersion(
              RuntimeVersion.RuntimeDomain.PUBLIC,
              4,
              28,
              2,
              "",
              Cooldown.class.getName());
    }
    
    /**
     * Used by Builder.buildPartial; the base constructor takes the builder's unknown fields, and
     * buildPartial0 sets cooldowns_ afterwards.
     */
    private Cooldown(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Used only for DEFAULT_INSTANCE, which leaves cooldowns_ null; every reader then sees the
     * shared empty map.
     */
    private Cooldown() {
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return CooldownOuterClass.internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_descriptor;
    }

    /**
     * Reflection-based accessors ask for map fields by number; 1 is the only map field, so any
     * other number throws.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapFieldReflectionAccessor internalGetMapFieldReflection(
            int number) {
      switch (number) {
        case 1:
          return internalGetCooldowns();
        default:
          throw new RuntimeException(
                  "Invalid map field number: " + number);
      }
    }
    /**
     * Ensures the shared accessor table is bound to this class and its Builder before use, so
     * reflective getters resolve against them.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return CooldownOuterClass.internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                      Cooldown.class, Cooldown.Builder.class);
    }

    /**
     * Nested holder class, so the default map entry is created on first use, once the outer static
     * block has built the entry descriptor it reads.
     */
    private static final class CooldownsDefaultEntryHolder {
      /**
       * Prototype entry with an empty-string key and a zero value; it supplies the key and value
       * wire types for parsing, for serializing and for the empty map field.
       */
      static final MapEntry<
              String, Long> defaultEntry =
              MapEntry
                      .< String, Long>newDefaultInstance(
                              CooldownOuterClass.internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_CooldownsEntry_descriptor,
                              WireFormat.FieldType.STRING,
                              "",
                              WireFormat.FieldType.INT64,
                              0L);
    }
    /**
     * Null for DEFAULT_INSTANCE and for any message built while the builder's presence bit was
     * clear; always read through internalGetCooldowns.
     */
    @SuppressWarnings("serial")
    private MapField<
            String, Long> cooldowns_;
    /**
     * Returns an empty MapField in place of null, so counting, lookups, equality and hashing need
     * no null checks.
     */
    private MapField<String, Long>
    internalGetCooldowns() {
      if (cooldowns_ == null) {
        return MapField.emptyMapField(
                CooldownsDefaultEntryHolder.defaultEntry);
      }
      return cooldowns_;
    }

    /**
     * Field number of the cooldown map on the wire and in hashCode.
     */
    public static final int COOLDOWNS_FIELD_NUMBER = 1;
    @Override
    public int getCooldownsCount() {
      return internalGetCooldowns().getMap().size();
    }

    /**
     * Null keys are rejected up front with a message, so every keyed lookup fails the same way,
     * before the map is touched.
     */
    @Override
    public boolean containsCooldowns(
            String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      return internalGetCooldowns().getMap().containsKey(key);
    }
    @Override
    @Deprecated
    public Map<String, Long> getCooldowns() {
      return getCooldownsMap();
    }

    @Override
    public Map<String, Long> getCooldownsMap() {
      return internalGetCooldowns().getMap();
    }

    /**
     * With key "a" mapped to 5, asking for "a" with default 0 gives 5, while a missing "b" gives
     * 0; containsKey is checked first so the unboxed get never sees null.
     */
    @Override
    public long getCooldownsOrDefault(
            String key,
            long defaultValue) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, Long> map =
              internalGetCooldowns().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * Throws IllegalArgumentException with no message when the key is absent, unlike
     * getCooldownsOrDefault.
     */
    @Override
    public long getCooldownsOrThrow(
            String key) {
      if (key == null) { throw new NullPointerException("map key"); }
      Map<String, Long> map =
              internalGetCooldowns().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 means not.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * The message has no required fields, so the first call caches 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Each map pair goes out as its own entry under field number 1, followed by any unknown fields
     * kept from parsing.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
      GeneratedMessage
              .serializeStringMapTo(
                      output,
                      internalGetCooldowns(),
                      CooldownsDefaultEntryHolder.defaultEntry,
                      1);
      getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize is inherited and starts at -1; since the message never changes, the first
     * computed size is cached for good.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Rebuilds each map pair as a MapEntry so its length-delimited size matches exactly what
      // writeTo emits.
      for (Map.Entry<String, Long> entry
              : internalGetCooldowns().getMap().entrySet()) {
        MapEntry<String, Long>
                cooldowns__ = CooldownsDefaultEntryHolder.defaultEntry.newBuilderForType()
                .setKey(entry.getKey())
                .setValue(entry.getValue())
                .build();
        // Adds the field tag, the length prefix and the entry body for this pair.
        size += CodedOutputStream.computeMessageSize(1, cooldowns__);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two messages are equal when their maps and unknown fields match; map order plays no part.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      // For a non-Cooldown argument the base class comparison decides.
      if (!(obj instanceof Cooldown)) {
        return super.equals(obj);
      }
      Cooldown other = (Cooldown) obj;

      if (!internalGetCooldowns().equals(
              other.internalGetCooldowns())) return false;
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * memoizedHashCode is inherited and 0 means not computed; a hash that happens to come out 0 is
     * recomputed on every call.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // An empty map skips the field terms, so the empty message hashes as (41*19 +
      // descriptorHash)*29 + unknownFieldsHash, i.e. (779 + descriptorHash)*29 +
      // unknownFieldsHash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // The field number and map hash are mixed in only when the map has entries, so an empty map
      // adds nothing.
      if (!internalGetCooldowns().getMap().isEmpty()) {
        hash = (37 * hash) + COOLDOWNS_FIELD_NUMBER;
        hash = (53 * hash) + internalGetCooldowns().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which throws
     * InvalidProtocolBufferException on malformed data.
     */
    public static Cooldown parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Cooldown parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Cooldown parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Cooldown parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Cooldown parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Cooldown parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException, so I/O failures surface as IOException and
     * not wrapped in a protobuf exception.
     */
    public static Cooldown parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessage
              .parseWithIOException(PARSER, input);
    }
    public static Cooldown parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessage
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static Cooldown parseDelimitedFrom(InputStream input)
            throws IOException {
      return GeneratedMessage
              .parseDelimitedWithIOException(PARSER, input);
    }

    public static Cooldown parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessage
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Cooldown parseFrom(
            CodedInputStream input)
            throws IOException {
      return GeneratedMessage
              .parseWithIOException(PARSER, input);
    }
    public static Cooldown parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessage
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Every route to a new Builder starts from DEFAULT_INSTANCE, whose toBuilder gives an empty
     * builder.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's entries and unknown fields into an empty builder; the prototype
     * itself is untouched.
     */
    public static Builder newBuilder(Cooldown prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Skips the merge for DEFAULT_INSTANCE because it holds nothing; any other message is merged
     * into a fresh builder.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder tied to a parent builder, which the base class informs of changes to this nested
     * builder.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    
    /**
     * Mutable counterpart of Cooldown. bitField0_ bit 0 marks that the map was touched, and only
     * then does buildPartial move the map into the result.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            CooldownOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return CooldownOuterClass.internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_descriptor;
      }

      @SuppressWarnings({"rawtypes"})
      protected MapFieldReflectionAccessor internalGetMapFieldReflection(
              int number) {
        switch (number) {
          case 1:
            return internalGetCooldowns();
          default:
            throw new RuntimeException(
                    "Invalid map field number: " + number);
        }
      }
      /**
       * Same field-number lookup as the read-only version, but hands back the map after making it
       * mutable and setting the presence bit.
       */
      @SuppressWarnings({"rawtypes"})
      protected MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
              int number) {
        switch (number) {
          case 1:
            return internalGetMutableCooldowns();
          default:
            throw new RuntimeException(
                    "Invalid map field number: " + number);
        }
      }
      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return CooldownOuterClass.internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Cooldown.class, Builder.class);
      }

      
      private Builder() {

      }

      private Builder(
              BuilderParent parent) {
        super(parent);

      }
      /**
       * Resets the base state and the bit, then empties the map; internalGetMutableCooldowns sets
       * the bit again, so the next build carries an empty map.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        internalGetMutableCooldowns().clear();
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return CooldownOuterClass.internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_descriptor;
      }

      @Override
      public Cooldown getDefaultInstanceForType() {
        return Cooldown.getDefaultInstance();
      }

      /**
       * Never throws in practice, as isInitialized is always true; the check keeps the usual build
       * contract.
       */
      @Override
      public Cooldown build() {
        Cooldown result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * With bit 0 clear the result keeps a null map and reads as empty; onBuilt tells the base
       * class the builder has been built.
       */
      @Override
      public Cooldown buildPartial() {
        Cooldown result = new Cooldown(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * The message and the builder share one MapField after this; makeImmutable makes a later
       * builder edit copy it in internalGetMutableCooldowns, leaving the built message unchanged.
       */
      private void buildPartial0(Cooldown result) {
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.cooldowns_ = internalGetCooldowns();
          result.cooldowns_.makeImmutable();
        }
      }

      /**
       * Cooldown arguments take the typed path below; other messages go through the base class
       * merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Cooldown) {
          return mergeFrom((Cooldown)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Map entries from other are added and take over any equal keys already present; unknown
       * fields are merged as well.
       */
      public Builder mergeFrom(Cooldown other) {
        // Merging the shared empty instance adds nothing, so it returns at once without touching
        // the bit or notifying listeners.
        if (other == Cooldown.getDefaultInstance()) return this;
        internalGetMutableCooldowns().mergeFrom(
                other.internalGetCooldowns());
        bitField0_ |= 0x00000001;
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads tags until the end of input or until a group end-tag ends the message, filling the
       * map and keeping unknown fields.
       */
      @Override
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        // A null registry is refused even though no extensions are read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of the input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10, the form
              // each map entry takes.
              case 10: {
                MapEntry<String, Long>
                        cooldowns__ = input.readMessage(
                        CooldownsDefaultEntryHolder.defaultEntry.getParserForType(),
                        extensionRegistry);
                // A key that appears more than once keeps the value read last, since put replaces
                // the earlier one.
                internalGetMutableCooldowns().getMutableMap().put(
                        cooldowns__.getKey(), cooldowns__.getValue());
                bitField0_ |= 0x00000001;
                break;
              } 
              // Unknown tags are stored as unknown fields; parseUnknownField returns false on an
              // end-group tag, which ends this message.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; 
                }
                break;
              } 
            } 
          } 
        } catch (InvalidProtocolBufferException e) {
          // Errors that came from the underlying stream are rethrown as their original
          // IOException.
          throw e.unwrapIOException();
        } finally {
          // Runs whether parsing succeeds or fails, so parent builders learn of any entries
          // already added.
          onChanged();
        } 
        return this;
      }
      /**
       * Presence bits; only bit 0, for the cooldown map, is used.
       */
      private int bitField0_;

      private MapField<
              String, Long> cooldowns_;
      private MapField<String, Long>
      internalGetCooldowns() {
        if (cooldowns_ == null) {
          return MapField.emptyMapField(
                  CooldownsDefaultEntryHolder.defaultEntry);
        }
        return cooldowns_;
      }
      /**
       * Creates the map on first write, and copies it when buildPartial has frozen it, so entries
       * already handed to a built message never change.
       */
      private MapField<String, Long>
      internalGetMutableCooldowns() {
        if (cooldowns_ == null) {
          cooldowns_ = MapField.newMapField(
                  CooldownsDefaultEntryHolder.defaultEntry);
        }
        if (!cooldowns_.isMutable()) {
          cooldowns_ = cooldowns_.copy();
        }
        // Every path that can change the map sets the presence bit here and informs any parent.
        bitField0_ |= 0x00000001;
        onChanged();
        return cooldowns_;
      }
      public int getCooldownsCount() {
        return internalGetCooldowns().getMap().size();
      }

      public boolean containsCooldowns(
              String key) {
        if (key == null) { throw new NullPointerException("map key"); }
        return internalGetCooldowns().getMap().containsKey(key);
      }
      @Deprecated
      public Map<String, Long> getCooldowns() {
        return getCooldownsMap();
      }

      public Map<String, Long> getCooldownsMap() {
        return internalGetCooldowns().getMap();
      }

      public long getCooldownsOrDefault(
              String key,
              long defaultValue) {
        if (key == null) { throw new NullPointerException("map key"); }
        Map<String, Long> map =
                internalGetCooldowns().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }

      public long getCooldownsOrThrow(
              String key) {
        if (key == null) { throw new NullPointerException("map key"); }
        Map<String, Long> map =
                internalGetCooldowns().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        }
        return map.get(key);
      }

      /**
       * The bit is cleared and then set again by internalGetMutableCooldowns, so the result is an
       * empty but present map.
       */
      public Builder clearCooldowns() {
        bitField0_ = (bitField0_ & ~0x00000001);
        internalGetMutableCooldowns().getMutableMap()
                .clear();
        return this;
      }

      /**
       * Removing a key that is not there leaves the map as it was.
       */
      public Builder removeCooldowns(
              String key) {
        if (key == null) { throw new NullPointerException("map key"); }
        internalGetMutableCooldowns().getMutableMap()
                .remove(key);
        return this;
      }
      /**
       * Returns the live mutable map, so changes made through it go straight into the builder
       * until the next build freezes it.
       */
      @Deprecated
      public Map<String, Long>
      getMutableCooldowns() {
        bitField0_ |= 0x00000001;
        return internalGetMutableCooldowns().getMutableMap();
      }

      /**
       * Adds a pair or replaces the value of an existing key; a null key throws before any change.
       */
      public Builder putCooldowns(
              String key,
              long value) {
        if (key == null) { throw new NullPointerException("map key"); }

        internalGetMutableCooldowns().getMutableMap()
                .put(key, value);
        bitField0_ |= 0x00000001;
        return this;
      }

      /**
       * Copies every pair from values into the map, replacing values of keys already present.
       */
      public Builder putAllCooldowns(
              Map<String, Long> values) {
        internalGetMutableCooldowns().getMutableMap()
                .putAll(values);
        bitField0_ |= 0x00000001;
        return this;
      }

      
    }

    
    /**
     * Shared empty message, used as the starting point for new builders and as the default
     * instance of the type.
     */
    private static final Cooldown DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Cooldown();
    }

    public static Cooldown getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Fills a new builder from the stream and builds it without the initialization check; any
     * failure carries the partly read message along.
     */
    private static final Parser<Cooldown>
            PARSER = new AbstractParser<Cooldown>() {
      @Override
      public Cooldown parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // setUnfinishedMessage attaches whatever entries were read before the error, so callers
          // can inspect the partial data.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
                  .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial is enough because the message has no required fields.
        return builder.buildPartial();
      }
    };

    /**
     * Same PARSER instance as getParserForType, for callers that have only the class.
     */
    public static Parser<Cooldown> parser() {
      return PARSER;
    }

    @Override
    public Parser<Cooldown> getParserForType() {
      return PARSER;
    }

    @Override
    public Cooldown getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and accessor tables filled in once by the static block below; the message, builder
   * and entry holder all read them.
   */
  private static final Descriptors.Descriptor
          internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_descriptor;
  private static final
  GeneratedMessage.FieldAccessorTable
          internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_fieldAccessorTable;
  private static final Descriptors.Descriptor
          internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_CooldownsEntry_descriptor;
  private static final
  GeneratedMessage.FieldAccessorTable
          internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_CooldownsEntry_fieldAccessorTable;

  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  /**
   * File descriptor for the whole definition, assigned once during class loading and only read
   * afterwards.
   */
  private static Descriptors.FileDescriptor
          descriptor;
  static {
    // Serialized form of the file descriptor, kept as string segments and parsed below.
    String[] descriptorData = {
            "\n\016cooldown.proto\022\'cc.insidious.example.u" +
                    "tilities.cooldown\"\221\001\n\010Cooldown\022S\n\tcooldo" +
                    "wns\030\001 \003(\0132@.cc.insidious.example.utiliti" +
                    "es.cooldown.Cooldown.CooldownsEntry\0320\n\016C" +
                    "ooldownsEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(" +
                    "\003:\0028\001b\006proto3"
    };
    // Builds the file descriptor from the serialized data with no dependency files.
    descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                    new Descriptors.FileDescriptor[] {
                    });
    // The message type is the first and only top-level type in the file.
    internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_descriptor =
            getDescriptor().getMessageTypes().get(0);
    // The listed name is the base for the getter and setter names the table looks up by
    // reflection.
    internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
            internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_descriptor,
            new String[] { "Cooldowns", });
    // The map entry type is nested inside the message as its first nested type.
    internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_CooldownsEntry_descriptor
            = internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_descriptor.getNestedTypes().get(0);
    internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_CooldownsEntry_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
            internal_static_cc_elrolio_example_utilities_cooldown_Cooldown_CooldownsEntry_descriptor,
            new String[] { "Key", "Value", });
    // Resolves features for the whole file once every descriptor it contains has been looked up
    // and assigned.
    descriptor.resolveAllFeaturesImmutable();
  }

  
}
