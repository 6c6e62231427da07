/*
 * Protocol buffer message holding one repeated string field, commands (field 1), plus any unknown
 * fields, with a nested Builder for making and editing it. Builder.buildPartial freezes the
 * builder's list and gives that same list object to the new message. Any later builder edit first
 * copies the list through ensureCommandsIsMutable, so a built message's contents stay fixed.
 * Parsing runs through the static PARSER, which feeds input into a fresh builder's mergeFrom tag
 * loop and returns buildPartial. Serialized size and hash code are memoized on the message.
 */
package cc.elrolio.damascus.api.crate;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessageLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractParser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedInputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedOutputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.LazyStringArrayList;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ProtocolStringList;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code cc.elrolio.damascus.api.crate.CommandList}
 */
public final class CommandList extends
		GeneratedMessage implements
		// @@protoc_insertion_point(message_implements:cc.elrolio.damascus.api.crate.CommandList)
		CommandListOrBuilder {
private static final long serialVersionUID = 0L;
	static {
		// Runs once at class load and checks that the bundled protobuf runtime accepts code
		// generated for the stated version; a mismatch fails class initialization.
		RuntimeVersion.validateProtobufGencodeVersion(
			RuntimeVersion.RuntimeDomain.PUBLIC,
			/* major= */ 4,
			/* minor= */ 28,
			/* patch= */ 2,
			/* suffix= */ "",
			CommandList.class.getName());
	}
	// Use CommandList.newBuilder() to construct.
	private CommandList(GeneratedMessage.Builder<?> builder) {
		// Field values are not read here; buildPartial0 assigns commands_ after this constructor
		// returns.
		super(builder);
	}
	private CommandList() {
		// Used only for DEFAULT_INSTANCE, which therefore holds the shared empty list.
		commands_ = LazyStringArrayList.emptyList();
	}

	public static final Descriptors.Descriptor
			getDescriptor() {
		return CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_CommandList_descriptor;
	}

	@Override
	protected GeneratedMessage.FieldAccessorTable
			internalGetFieldAccessorTable() {
		// Reflection-based field access needs this table, and ensureFieldAccessorsInitialized
		// fills it in on first use.
		return CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_CommandList_fieldAccessorTable
				.ensureFieldAccessorsInitialized(
						CommandList.class, CommandList.Builder.class);
	}

	/**
	 * Field number 1 both forms the wire tag (10) and is mixed into hashCode.
	 */
	public static final int COMMANDS_FIELD_NUMBER = 1;
	@SuppressWarnings("serial")
	private LazyStringArrayList commands_ =
		LazyStringArrayList.emptyList();
	/**
	 * <code>repeated string commands = 1;</code>
	 * @return A list containing the commands.
	 */
	public ProtocolStringList
		getCommandsList() {
		// Returns the internal list itself, with no copy. A message only receives a list after
		// buildPartial0 has made it immutable, or else the empty list.
		return commands_;
	}
	/**
	 * <code>repeated string commands = 1;</code>
	 * @return The count of commands.
	 */
	public int getCommandsCount() {
		return commands_.size();
	}
	/**
	 * <code>repeated string commands = 1;</code>
	 * @param index The index of the element to return.
	 * @return The commands at the given index.
	 */
	public String getCommands(int index) {
		return commands_.get(index);
	}
	/**
	 * <code>repeated string commands = 1;</code>
	 * @param index The index of the value to return.
	 * @return The bytes of the commands at the given index.
	 */
	public ByteString
			getCommandsBytes(int index) {
		// Returns the element in its encoded byte form, which may differ from how it is currently
		// stored in the lazy list.
		return commands_.getByteString(index);
	}

	/**
	 * Holds -1 before the first check, then 1 once isInitialized has run; the value 0 is never
	 * stored here.
	 */
	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) return true;
		if (isInitialized == 0) return false;

		// The message has no required fields, so the check always succeeds and the answer is
		// cached.
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output)
									throws IOException {
		for (int i = 0; i < commands_.size(); i++) {
			// getRaw passes whichever form is stored, String or ByteString, so writing needs no
			// conversion.
			GeneratedMessage.writeString(output, 1, commands_.getRaw(i));
		}
		// Unknown fields from an earlier parse are written back, so a parse-then-write round trip
		// keeps them.
		getUnknownFields().writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		// The value -1 means the size has not yet been computed; the message cannot change, so the
		// first result stays valid.
		int size = memoizedSize;
		if (size != -1) return size;

		size = 0;
		{
			int dataSize = 0;
			for (int i = 0; i < commands_.size(); i++) {
				// Each element adds its length varint plus its UTF-8 bytes; "say hi" adds 1 + 6 =
				// 7.
				dataSize += computeStringSizeNoTag(commands_.getRaw(i));
			}
			size += dataSize;
			// Each element also needs one tag byte, because (1 << 3) | 2 = 10 fits in a single
			// byte. So ["say hi"] totals 7 + 1 = 8 bytes.
			size += 1 * getCommandsList().size();
		}
		size += getUnknownFields().getSerializedSize();
		memoizedSize = size;
		return size;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof CommandList)) {
			// Any object that is not a CommandList falls back to the generic message comparison in
			// the superclass.
			return super.equals(obj);
		}
		CommandList other = (CommandList) obj;

		if (!getCommandsList()
				.equals(other.getCommandsList())) return false;
		// Two messages with the same commands but different unknown fields are not equal.
		if (!getUnknownFields().equals(other.getUnknownFields())) return false;
		return true;
	}

	@SuppressWarnings("boxing")
	@Override
	public int hashCode() {
		int hash = memoizedHashCode;
		// The value 0 marks "not computed", so a hash that really comes out to 0 is recomputed on
		// every call.
		if (hash != 0) {
			return hash;
		}
		hash = 41;
		hash = (19 * hash) + getDescriptor().hashCode();
		// An empty list adds nothing, so every message without commands and without unknown fields
		// gets the same hash.
		if (getCommandsCount() > 0) {
			hash = (37 * hash) + COMMANDS_FIELD_NUMBER;
			hash = (53 * hash) + getCommandsList().hashCode();
		}
		hash = (29 * hash) + getUnknownFields().hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	public static CommandList parseFrom(
			ByteBuffer data)
			throws InvalidProtocolBufferException {
		// Each byte-based overload hands the work to PARSER, which raises
		// InvalidProtocolBufferException on malformed input.
		return PARSER.parseFrom(data);
	}
	public static CommandList parseFrom(
			ByteBuffer data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static CommandList parseFrom(
			ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static CommandList parseFrom(
			ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static CommandList parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
	public static CommandList parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}
	public static CommandList parseFrom(InputStream input)
			throws IOException {
		// Stream overloads go through parseWithIOException, so a read failure reaches the caller
		// as a plain IOException.
		return GeneratedMessage
				.parseWithIOException(PARSER, input);
	}
	public static CommandList parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage
				.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static CommandList parseDelimitedFrom(InputStream input)
			throws IOException {
		// Reads a varint length prefix first, then parses exactly that many bytes as one message.
		return GeneratedMessage
				.parseDelimitedWithIOException(PARSER, input);
	}

	public static CommandList parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage
				.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}
	public static CommandList parseFrom(
			CodedInputStream input)
			throws IOException {
		return GeneratedMessage
				.parseWithIOException(PARSER, input);
	}
	public static CommandList parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessage
				.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() { return newBuilder(); }
	public static Builder newBuilder() {
		// DEFAULT_INSTANCE.toBuilder returns a new, empty Builder each time.
		return DEFAULT_INSTANCE.toBuilder();
	}
	public static Builder newBuilder(CommandList prototype) {
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}
	@Override
	public Builder toBuilder() {
		// The default instance has nothing to copy, so the merge step is skipped for it.
		return this == DEFAULT_INSTANCE
				? new Builder() : new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(
			BuilderParent parent) {
		// The parent is notified of changes when this builder sits inside another message's
		// builder.
		Builder builder = new Builder(parent);
		return builder;
	}
	/**
	 * Protobuf type {@code cc.elrolio.damascus.api.crate.CommandList}
	 */
	public static final class Builder extends
			GeneratedMessage.Builder<Builder> implements
			// @@protoc_insertion_point(builder_implements:cc.elrolio.damascus.api.crate.CommandList)
			CommandListOrBuilder {
		public static final Descriptors.Descriptor
				getDescriptor() {
			return CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_CommandList_descriptor;
		}

		@Override
		protected FieldAccessorTable
				internalGetFieldAccessorTable() {
			return CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_CommandList_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							CommandList.class, Builder.class);
		}

		// Construct using cc.elrolio.damascus.api.crate.CommandList.newBuilder()
		private Builder() {

		}

		private Builder(
				BuilderParent parent) {
			super(parent);

		}
		@Override
		public Builder clear() {
			super.clear();
			// Clearing the bit tells buildPartial0 to leave the result with its own empty list.
			bitField0_ = 0;
			commands_ = LazyStringArrayList.emptyList();
			return this;
		}

		@Override
		public Descriptors.Descriptor
				getDescriptorForType() {
			return CrateOuterClass.internal_static_cc_elrolio_damascus_api_crate_CommandList_descriptor;
		}

		@Override
		public CommandList getDefaultInstanceForType() {
			return CommandList.getDefaultInstance();
		}

		@Override
		public CommandList build() {
			CommandList result = buildPartial();
			// isInitialized never returns false for this type, so this exception is not thrown in
			// practice.
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public CommandList buildPartial() {
			CommandList result = new CommandList(this);
			// With no bit set, the result keeps the empty list its field initializer gave it.
			if (bitField0_ != 0) {
				buildPartial0(result);
			}
			onBuilt();
			return result;
		}

		private void buildPartial0(CommandList result) {
			int from_bitField0_ = bitField0_;
			if (((from_bitField0_ & 0x00000001) != 0)) {
				// The list is frozen and then shared, not copied. Afterward the builder and the
				// message hold the same object, and the builder's next edit copies it first.
				commands_.makeImmutable();
				result.commands_ = commands_;
			}
		}

		@Override
		public Builder mergeFrom(Message other) {
			if (other instanceof CommandList) {
				return mergeFrom((CommandList)other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(CommandList other) {
			// Merging the default instance adds nothing and skips even the change notification.
			if (other == CommandList.getDefaultInstance()) return this;
			if (!other.commands_.isEmpty()) {
				if (commands_.isEmpty()) {
					// The other list is adopted by reference. A built message's list is already
					// immutable, so an edit here copies it before changing anything.
					commands_ = other.commands_;
					bitField0_ |= 0x00000001;
				} else {
					ensureCommandsIsMutable();
					// A non-empty list here gets the other's elements appended in order; for
					// example, ["a"] merged with ["b","c"] gives ["a","b","c"].
					commands_.addAll(other.commands_);
				}
				onChanged();
			}
			this.mergeUnknownFields(other.getUnknownFields());
			onChanged();
			return this;
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		@Override
		public Builder mergeFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			if (extensionRegistry == null) {
				// A null registry is rejected before any input is read.
				throw new NullPointerException();
			}
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						// Tag 0 means the end of the input has been reached.
						case 0:
							done = true;
							break;
						// Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
						case 10: {
							// Invalid UTF-8 fails here with InvalidProtocolBufferException.
							String s = input.readStringRequireUtf8();
							ensureCommandsIsMutable();
							commands_.add(s);
							break;
						} // case 10
						default: {
							// Unrecognised fields are kept as unknown fields. A false result means
							// an end-group tag, which ends this message.
							if (!super.parseUnknownField(input, extensionRegistry, tag)) {
								done = true; // was an endgroup tag
							}
							break;
						} // default:
					} // switch (tag)
				} // while (!done)
			} catch (InvalidProtocolBufferException e) {
				// An I/O failure that was wrapped while parsing is rethrown as its original
				// IOException.
				throw e.unwrapIOException();
			} finally {
				// Runs even when parsing fails, so listeners see the elements that were already
				// added.
				onChanged();
			} // finally
			return this;
		}
		/**
		 * Bit 0x1 records that this builder's commands list has been touched and must be moved
		 * into the next built message.
		 */
		private int bitField0_;

		private LazyStringArrayList commands_ =
				LazyStringArrayList.emptyList();
		private void ensureCommandsIsMutable() {
			// A frozen or shared list is replaced with a private modifiable copy before any write,
			// so the message that shares it never sees the change.
			if (!commands_.isModifiable()) {
				commands_ = new LazyStringArrayList(commands_);
			}
			bitField0_ |= 0x00000001;
		}
		/**
		 * <code>repeated string commands = 1;</code>
		 * @return A list containing the commands.
		 */
		public ProtocolStringList
				getCommandsList() {
			// Freezes the list so the returned view cannot change under the caller. Any later add
			// or set first copies it through ensureCommandsIsMutable.
			commands_.makeImmutable();
			return commands_;
		}
		/**
		 * <code>repeated string commands = 1;</code>
		 * @return The count of commands.
		 */
		public int getCommandsCount() {
			return commands_.size();
		}
		/**
		 * <code>repeated string commands = 1;</code>
		 * @param index The index of the element to return.
		 * @return The commands at the given index.
		 */
		public String getCommands(int index) {
			return commands_.get(index);
		}
		/**
		 * <code>repeated string commands = 1;</code>
		 * @param index The index of the value to return.
		 * @return The bytes of the commands at the given index.
		 */
		public ByteString
				getCommandsBytes(int index) {
			return commands_.getByteString(index);
		}
		/**
		 * <code>repeated string commands = 1;</code>
		 * @param index The index to set the value at.
		 * @param value The commands to set.
		 * @return This builder for chaining.
		 */
		public Builder setCommands(
				int index, String value) {
			// Null is rejected here, before the list is copied or marked.
			if (value == null) { throw new NullPointerException(); }
			ensureCommandsIsMutable();
			commands_.set(index, value);
			bitField0_ |= 0x00000001;
			onChanged();
			return this;
		}
		/**
		 * <code>repeated string commands = 1;</code>
		 * @param value The commands to add.
		 * @return This builder for chaining.
		 */
		public Builder addCommands(
				String value) {
			if (value == null) { throw new NullPointerException(); }
			ensureCommandsIsMutable();
			commands_.add(value);
			bitField0_ |= 0x00000001;
			onChanged();
			return this;
		}
		/**
		 * <code>repeated string commands = 1;</code>
		 * @param values The commands to add.
		 * @return This builder for chaining.
		 */
		public Builder addAllCommands(
				Iterable<String> values) {
			ensureCommandsIsMutable();
			// Appends the values in iteration order to the now-modifiable list.
			AbstractMessageLite.Builder.addAll(
					values, commands_);
			bitField0_ |= 0x00000001;
			onChanged();
			return this;
		}
		/**
		 * <code>repeated string commands = 1;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearCommands() {
			// Swaps in the shared empty list rather than clearing the current one, which may be
			// shared with a built message.
			commands_ =
					LazyStringArrayList.emptyList();
			bitField0_ = (bitField0_ & ~0x00000001);;
			onChanged();
			return this;
		}
		/**
		 * <code>repeated string commands = 1;</code>
		 * @param value The bytes of the commands to add.
		 * @return This builder for chaining.
		 */
		public Builder addCommandsBytes(
				ByteString value) {
			if (value == null) { throw new NullPointerException(); }
			// Bytes that are not valid UTF-8 are rejected, since the field is a string and is read
			// back with readStringRequireUtf8.
			checkByteStringIsUtf8(value);
			ensureCommandsIsMutable();
			commands_.add(value);
			bitField0_ |= 0x00000001;
			onChanged();
			return this;
		}

		// @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.crate.CommandList)
	}

	// @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.crate.CommandList)
	private static final CommandList DEFAULT_INSTANCE;
	static {
		// Created through the private no-argument constructor, so it holds the empty list and acts
		// as the prototype for newBuilder.
		DEFAULT_INSTANCE = new CommandList();
	}

	public static CommandList getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static final Parser<CommandList>
			PARSER = new AbstractParser<CommandList>() {
		@Override
		public CommandList parsePartialFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Every parse starts from a fresh builder; mergeFrom runs the tag loop over the whole
			// input.
			Builder builder = newBuilder();
			try {
				builder.mergeFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				// On failure, the part parsed so far is built and attached to the exception for
				// callers that want it.
				throw e.setUnfinishedMessage(builder.buildPartial());
			} catch (UninitializedMessageException e) {
				throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
			} catch (IOException e) {
				// Any other I/O error is wrapped as InvalidProtocolBufferException, with the
				// partial message attached.
				throw new InvalidProtocolBufferException(e)
						.setUnfinishedMessage(builder.buildPartial());
			}
			// buildPartial is used instead of build; since there are no required fields, the
			// result is the same.
			return builder.buildPartial();
		}
	};

	public static Parser<CommandList> parser() {
		return PARSER;
	}

	@Override
	public Parser<CommandList> getParserForType() {
		return PARSER;
	}

	@Override
	public CommandList getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

}
