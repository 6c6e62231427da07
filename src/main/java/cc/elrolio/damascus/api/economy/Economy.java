/*
 * Holds a protobuf message with two fields, a string identifier and a 64-bit balance, together
 * with its mutable Builder and one shared parser. Values are gathered in the Builder through
 * setters, merges or wire decoding, and buildPartial copies into a fresh instance only the fields
 * whose presence bits are set. Serialization, sizing and hashing read the instance fields
 * directly, and default values (an empty string, a zero balance) are skipped on the wire. The
 * descriptor and accessor table come from EconomyOuterClass, and the default instance seeds new
 * Builders.
 */
package cc.elrolio.damascus.api.economy;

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
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Protobuf type {@code cc.elrolio.damascus.api.economy.Economy} */
public final class Economy extends GeneratedMessage implements EconomyOrBuilder{
    private static final long serialVersionUID=0L;
    // Use Economy.newBuilder() to construct.
    private Economy(GeneratedMessage.Builder<?> builder){
        // Field values are not taken from the builder here; buildPartial0 writes them into the new
        // instance afterwards.
        super(builder);
    }

    private Economy(){
        // Used only for the default instance, so its identifier is empty and its balance stays
        // zero.
        uniqueId_="";
    }

    public static final Descriptors.Descriptor getDescriptor(){
        return EconomyOuterClass.internal_static_cc_elrolio_damascus_api_economy_Economy_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable(){
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder before the table is handed out.
        return EconomyOuterClass.internal_static_cc_elrolio_damascus_api_economy_Economy_fieldAccessorTable
            .ensureFieldAccessorsInitialized(Economy.class,Builder.class);
    }

    public static final int UNIQUEID_FIELD_NUMBER=1;
    /**
     * Holds either a String or a UTF-8 ByteString; each getter converts on demand and caches the
     * converted form back, so repeated calls of the same kind skip re-encoding, and volatile makes
     * that swap visible to other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object uniqueId_="";

    /** <code>string uniqueId = 1;</code> */
    @Override
    public String getUniqueId(){
        final Object ref = uniqueId_;
        if(ref instanceof String){
            return (String) ref;
        }else{
            // Reached when the value arrived as bytes, for example through setUniqueIdBytes; after
            // decoding and caching, later calls take the String branch.
            final ByteString bs = (ByteString) ref;
            final String s = bs.toStringUtf8();
            uniqueId_=s;
            return s;
        }
    }

    /** <code>string uniqueId = 1;</code> */
    @Override
    public ByteString getUniqueIdBytes(){
        final Object ref = uniqueId_;
        if(ref instanceof String){
            // Encoded once and cached, so later byte reads reuse it while getUniqueId would decode
            // it back.
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            uniqueId_=b;
            return b;
        }else{
            return (ByteString) ref;
        }
    }

    public static final int BALANCE_FIELD_NUMBER=2;
    private long balance_=0L;

    /** <code>int64 balance = 2;</code> */
    @Override
    public long getBalance(){
        return balance_;
    }

    /**
     * -1 means not yet checked, 1 true, 0 false; with no required fields the check always ends
     * true.
     */
    private byte memoizedIsInitialized=-1;

    @Override
    public final boolean isInitialized(){
        final byte isInitialized = memoizedIsInitialized;
        if(isInitialized==1)return true;
        if(isInitialized==0)return false;

        // There are no required fields to inspect, so the answer is simply memoized.
        memoizedIsInitialized=1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException{
        // Default values are omitted: an empty identifier and a zero balance write nothing, so a
        // default message serializes to its unknown fields alone.
        if(!GeneratedMessage.isStringEmpty(uniqueId_)){
            GeneratedMessage.writeString(output,1,uniqueId_);
        }
        if(balance_!=0L){
            output.writeInt64(2,balance_);
        }
        // Unknown fields kept from parsing are written back, so data for fields this schema lacks
        // survives a round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize(){
        // -1 marks a size not yet computed; caching relies on the field values never changing
        // after construction.
        int size = memoizedSize;
        if(size!=-1)return size;

        size=0;
        if(!GeneratedMessage.isStringEmpty(uniqueId_)){
            // These skip conditions must match writeTo exactly, or the computed size disagrees
            // with the bytes written.
            size+=GeneratedMessage.computeStringSize(1,uniqueId_);
        }
        if(balance_!=0L){
            size+=CodedOutputStream.computeInt64Size(2,balance_);
        }
        size+=getUnknownFields().getSerializedSize();
        memoizedSize=size;
        return size;
    }

    @Override
    public boolean equals(final Object obj){
        if(obj==this){
            return true;
        }
        if(!(obj instanceof Economy)){
            // Objects that are not Economy fall through to the superclass comparison.
            return super.equals(obj);
        }
        final Economy other = (Economy) obj;

        // Compares decoded text, so an identifier held as a String and one held as a ByteString
        // with the same text are equal.
        if(!getUniqueId().equals(other.getUniqueId()))return false;
        if(getBalance()!=other.getBalance())return false;
        if(!getUnknownFields().equals(other.getUnknownFields()))return false;
        return true;
    }

    @Override
    public int hashCode(){
        // 0 means not yet computed; a hash that happens to equal 0 is simply recomputed on each
        // call.
        if(memoizedHashCode!=0){
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixes the descriptor, each field number and value, and the unknown fields with distinct
        // multipliers, covering the same parts equals compares.
        hash=(19*hash)+getDescriptor().hashCode();
        hash=(37*hash)+UNIQUEID_FIELD_NUMBER;
        hash=(53*hash)+getUniqueId().hashCode();
        hash=(37*hash)+BALANCE_FIELD_NUMBER;
        // hashLong folds the 64-bit balance into an int.
        hash=(53*hash)+Internal.hashLong(getBalance());
        hash=(29*hash)+getUnknownFields().hashCode();
        memoizedHashCode=hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER, which decodes through a Builder and reports
     * malformed input as InvalidProtocolBufferException.
     */
    public static Economy parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException{
        return PARSER.parseFrom(data);
    }

    public static Economy parseFrom(final ByteBuffer data,final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException{
        return PARSER.parseFrom(data,extensionRegistry);
    }

    public static Economy parseFrom(final ByteString data) throws InvalidProtocolBufferException{
        return PARSER.parseFrom(data);
    }

    public static Economy parseFrom(final ByteString data,final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException{
        return PARSER.parseFrom(data,extensionRegistry);
    }

    public static Economy parseFrom(final byte[] data) throws InvalidProtocolBufferException{
        return PARSER.parseFrom(data);
    }

    public static Economy parseFrom(final byte[] data,final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException{
        return PARSER.parseFrom(data,extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream variants go through parseWithIOException so a read
     * failure surfaces as IOException.
     */
    public static Economy parseFrom(final InputStream input) throws IOException{
        return GeneratedMessage.parseWithIOException(PARSER,input);
    }

    public static Economy parseFrom(final InputStream input,final ExtensionRegistryLite extensionRegistry)
        throws IOException{
        return GeneratedMessage.parseWithIOException(PARSER,input,extensionRegistry);
    }

    /**
     * Expects a varint length before the message bytes, so several messages can follow one another
     * on one stream.
     */
    public static Economy parseDelimitedFrom(final InputStream input) throws IOException{
        return GeneratedMessage.parseDelimitedWithIOException(PARSER,input);
    }

    public static Economy parseDelimitedFrom(final InputStream input,final ExtensionRegistryLite extensionRegistry)
        throws IOException{
        return GeneratedMessage.parseDelimitedWithIOException(PARSER,input,extensionRegistry);
    }

    public static Economy parseFrom(final CodedInputStream input) throws IOException{
        return GeneratedMessage.parseWithIOException(PARSER,input);
    }

    public static Economy parseFrom(final CodedInputStream input,final ExtensionRegistryLite extensionRegistry)
        throws IOException{
        return GeneratedMessage.parseWithIOException(PARSER,input,extensionRegistry);
    }

    @Override
    public Builder newBuilderForType(){
        return newBuilder();
    }

    public static Builder newBuilder(){
        // The default instance's toBuilder returns an empty Builder without any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final Economy prototype){
        // Starts from defaults and merges, so only non-default fields of the prototype are copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder(){
        // Any other instance is merged into a fresh Builder, which copies only its non-default
        // fields.
        return this==DEFAULT_INSTANCE
            ? new Builder():new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(final AbstractMessage.BuilderParent parent){
        // A Builder attached to a parent reports its changes to that parent through onChanged.
        final Builder builder = new Builder(parent);
        return builder;
    }

    /** Protobuf type {@code cc.elrolio.damascus.api.economy.Economy} */
    public static final class Builder extends GeneratedMessage.Builder<Builder>
        implements EconomyOrBuilder{
        public static final Descriptors.Descriptor getDescriptor(){
            return EconomyOuterClass.internal_static_cc_elrolio_damascus_api_economy_Economy_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable(){
            return EconomyOuterClass.internal_static_cc_elrolio_damascus_api_economy_Economy_fieldAccessorTable
                .ensureFieldAccessorsInitialized(Economy.class,Builder.class);
        }

        // Construct using cc.elrolio.damascus.api.economy.Economy.newBuilder()
        private Builder(){

        }

        private Builder(final AbstractMessage.BuilderParent parent){
            super(parent);
        }

        @Override
        public Builder clear(){
            // Resetting bitField0_ means a following buildPartial copies no field, so the result
            // keeps the defaults.
            super.clear();
            bitField0_=0;
            uniqueId_="";
            balance_=0L;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType(){
            return EconomyOuterClass.internal_static_cc_elrolio_damascus_api_economy_Economy_descriptor;
        }

        @Override
        public Economy getDefaultInstanceForType(){
            return Economy.getDefaultInstance();
        }

        @Override
        public Economy build(){
            final Economy result = buildPartial();
            // Passes every time, since isInitialized on the message has no required fields to fail
            // on.
            if(!result.isInitialized()){
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Economy buildPartial(){
            final Economy result = new Economy(this);
            // With no bits set, the new instance keeps its initializer defaults and the copy is
            // skipped.
            if(bitField0_!=0){
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        private void buildPartial0(final Economy result){
            // Bit 0x1 tracks uniqueId and 0x2 tracks balance; setters, merges and parsing set
            // them, and the clear methods drop them.
            int from_bitField0_ = bitField0_;
            if(((from_bitField0_&0x00000001)!=0)){
                // The identifier object is shared as it is, String or ByteString, both of which
                // are immutable.
                result.uniqueId_=uniqueId_;
            }
            if(((from_bitField0_&0x00000002)!=0)){
                result.balance_=balance_;
            }
        }

        @Override
        public Builder mergeFrom(final Message other){
            // Uses the typed merge when possible; any other message goes to the base class merge
            // by descriptor.
            if(other instanceof Economy){
                return mergeFrom((Economy) other);
            }else{
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(final Economy other){
            // Merging the default instance would change nothing, so it returns at once.
            if(other==Economy.getDefaultInstance())return this;
            // Only a non-empty identifier overwrites: a builder holding "a" merged with an empty
            // identifier still holds "a".
            if(!other.getUniqueId().isEmpty()){
                // Copies the raw field rather than calling getUniqueId, so a ByteString stays
                // undecoded.
                uniqueId_=other.uniqueId_;
                bitField0_|=0x00000001;
                onChanged();
            }
            // A zero balance in other leaves this one alone; a non-zero one replaces it rather
            // than adding, so 50 merged with 20 becomes 20.
            if(other.getBalance()!=0L){
                setBalance(other.getBalance());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized(){
            return true;
        }

        @Override
        public Builder mergeFrom(final CodedInputStream input,final ExtensionRegistryLite extensionRegistry)
            throws IOException{
            // A null registry is rejected before any input is read.
            if(extensionRegistry==null){
                throw new NullPointerException();
            }
            try{
                boolean done = false;
                while(!done){
                    // A tag is the field number shifted left three bits, combined with the wire
                    // type: 10 is field 1 length-delimited (1<<3|2) and 16 is field 2 varint
                    // (2<<3|0), while 0 marks end of input.
                    final int tag = input.readTag();
                    switch(tag){
                        case 0:
                            done=true;
                            break;
                        case 10:{
                            // Bytes that are not valid UTF-8 make this throw, so after parsing the
                            // identifier always decodes as text.
                            uniqueId_=input.readStringRequireUtf8();
                            bitField0_|=0x00000001;
                            break;
                        } // case 10
                        case 16:{
                            // A repeated balance field overwrites the earlier one, so the last
                            // occurrence wins.
                            balance_=input.readInt64();
                            bitField0_|=0x00000002;
                            break;
                        } // case 16
                        default:{
                            // Other tags are kept as unknown fields; false is returned for an
                            // end-group tag, which ends the loop.
                            if(!super.parseUnknownField(input,extensionRegistry,tag)){
                                done=true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            }catch(InvalidProtocolBufferException e){
                // unwrapIOException hands back the underlying IOException when the parse failure
                // came from one.
                throw e.unwrapIOException();
            }finally{
                // Runs even on failure, since fields read before the error stay in the builder.
                onChanged();
            } // finally
            return this;
        }

        private int bitField0_;

        /**
         * Uses the same String or ByteString representation as the message field, without
         * volatile.
         */
        private Object uniqueId_="";

        /** <code>string uniqueId = 1;</code> */
        @Override
        public String getUniqueId(){
            final Object ref = uniqueId_;
            if(!(ref instanceof String)){
                ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                uniqueId_=s;
                return s;
            }else{
                return (String) ref;
            }
        }

        /** <code>string uniqueId = 1;</code> */
        @Override
        public ByteString getUniqueIdBytes(){
            final Object ref = uniqueId_;
            if(ref instanceof String){
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                uniqueId_=b;
                return b;
            }else{
                return (ByteString) ref;
            }
        }

        /** <code>string uniqueId = 1;</code> */
        public Builder setUniqueId(final String value){
            if(value==null){
                throw new NullPointerException();
            }
            uniqueId_=value;
            bitField0_|=0x00000001;
            onChanged();
            return this;
        }

        /** <code>string uniqueId = 1;</code> */
        public Builder clearUniqueId(){
            // Resets to the default instance's identifier, the empty string, and drops its
            // presence bit.
            uniqueId_=Economy.getDefaultInstance().getUniqueId();
            bitField0_=(bitField0_&~0x00000001);
            onChanged();
            return this;
        }

        /** <code>string uniqueId = 1;</code> */
        public Builder setUniqueIdBytes(final ByteString value){
            if(value==null){
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before storing, so later decoding of the
            // identifier succeeds.
            checkByteStringIsUtf8(value);
            uniqueId_=value;
            bitField0_|=0x00000001;
            onChanged();
            return this;
        }

        private long balance_;

        /** <code>int64 balance = 2;</code> */
        @Override
        public long getBalance(){
            return balance_;
        }

        /** <code>int64 balance = 2;</code> */
        public Builder setBalance(final long value){

            // Any value is accepted, negatives included; zero still sets the presence bit, yet
            // writeTo omits a zero balance.
            balance_=value;
            bitField0_|=0x00000002;
            onChanged();
            return this;
        }

        /** <code>int64 balance = 2;</code> */
        public Builder clearBalance(){
            bitField0_=(bitField0_&~0x00000002);
            balance_=0L;
            onChanged();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:cc.elrolio.damascus.api.economy.Economy)
    }

    // @@protoc_insertion_point(class_scope:cc.elrolio.damascus.api.economy.Economy)
    private static final Economy DEFAULT_INSTANCE;
    static{
        // Checks at class load that the protobuf runtime in use is compatible with this class; if
        // not, class initialization fails.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
            4,28,2,
            "",
            Economy.class.getName());
        // Created after the check; newBuilder derives every Builder from this instance.
        DEFAULT_INSTANCE=new Economy();
    }

    public static Economy getDefaultInstance(){
        return DEFAULT_INSTANCE;
    }

    private static final Parser<Economy> PARSER=new AbstractParser<Economy>(){
        @Override
        public Economy parsePartialFrom(final CodedInputStream input,final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException{
            // Each parse starts from an empty builder, so no state carries over between calls.
            final Builder b = newBuilder();
            try{
                b.mergeFrom(input,extensionRegistry);
            }catch(final InvalidProtocolBufferException e){
                // The partly decoded message is attached to the exception so callers can see what
                // was read before the failure.
                e.setUnfinishedMessage(b.buildPartial());
                throw e;
            }catch(final UninitializedMessageException e){
                // Converted so callers catch one exception type, again carrying the partial
                // message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(b.buildPartial());
            }catch(final IOException e){
                // Any other read failure is wrapped the same way, with the partial message
                // attached.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(b.buildPartial());
            }
            // buildPartial skips the initialization check, which cannot fail here anyway.
            return b.buildPartial();
        }
    };

    public static Parser<Economy> parser(){
        return PARSER;
    }

    @Override
    public Parser<Economy> getParserForType(){
        return PARSER;
    }

    @Override
    public Economy getDefaultInstanceForType(){
        return DEFAULT_INSTANCE;
    }

}
