/*
 * Holds one immutable request message with nine scalar fields (eight strings and a 64-bit uid)
 * plus a string-to-string map, and converts it to and from the protobuf wire format. Bytes come in
 * through the static parseFrom overloads, which hand off to PARSER and the private stream
 * constructor; that constructor reads tags until the input ends and fills the fields. Bytes go out
 * through writeTo, and getSerializedSize computes the matching length; both skip empty strings, a
 * zero uid and an empty map. New values are set on the nested Builder, whose buildPartial passes
 * its field references and a frozen map to a new message. Each string field holds either a String
 * or a UTF-8 ByteString, and its getters convert it on demand and cache the result.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Protobuf type {@code QuickBindMobileReq}
 */
public final class QuickBindMobileReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:QuickBindMobileReq)
        QuickBindMobileReqOrBuilder {
    /**
     * These numbers match the wire tags in the parsing switch: a tag is the field number shifted
     * left three bits and OR'd with the wire type. Field 1 with the length-delimited type 2 gives
     * 8 | 2 = 10, field 3 as a varint gives 24 | 0 = 24, and the map field 10 gives 80 | 2 = 82.
     */
    public static final int CONTEXT_FIELD_NUMBER = 1;
    public static final int APPID_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 3;
    public static final int OTP_FIELD_NUMBER = 4;
    public static final int CHANNEL_FIELD_NUMBER = 5;
    public static final int TOKEN_FIELD_NUMBER = 6;
    public static final int THIRDAPPID_FIELD_NUMBER = 7;
    public static final int USERIP_FIELD_NUMBER = 8;
    public static final int REGION_FIELD_NUMBER = 9;
    public static final int EXT_FIELD_NUMBER = 10;
    private static final long serialVersionUID = 0L;
    /**
     * The shared empty message. It is built with the no-arg constructor, so every string is "" and
     * uid is 0. toBuilder and Builder.mergeFrom compare against it by identity to take a shortcut.
     */
    private static final QuickBindMobileReq DEFAULT_INSTANCE = new QuickBindMobileReq();
    /**
     * Every static parse method goes through this parser. parsePartialFrom only runs the stream
     * constructor; the initialization check happens in the public parseFrom entry points, and for
     * this type it always passes.
     */
    private static final Parser<QuickBindMobileReq> PARSER = new AbstractParser<QuickBindMobileReq>() {
        @Override
        public QuickBindMobileReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new QuickBindMobileReq(input,
                    extensionRegistry);
        }
    };
    private int bitField0_;
    /**
     * Each string field is volatile and holds either a String or a ByteString. Getters swap one
     * form for the other and write it back, so the cached form becomes visible to other threads
     * without locking. Both forms carry the same text, so equals, hashCode and the output bytes do
     * not depend on which form is stored.
     */
    private volatile Object context_;
    private volatile Object appid_;
    /**
     * Written only when non-zero, so a zero uid and an absent uid look the same on the wire.
     */
    private long uid_;
    private volatile Object otp_;
    private volatile Object channel_;
    private volatile Object token_;
    private volatile Object thirdAppid_;
    private volatile Object userip_;
    private volatile Object region_;
    /**
     * Stays null until the parser meets the first map entry. Readers go through internalGetExt,
     * which substitutes an empty map for null.
     */
    private MapField<String, String> ext_;
    /**
     * Memo for isInitialized. -1 means not yet computed and 1 means true; the first call stores 1.
     */
    private byte memoizedIsInitialized = -1;

    // Use QuickBindMobileReq.newBuilder() to construct.
    private QuickBindMobileReq(GeneratedMessageV3.Builder<?> builder) {
        // Used by Builder.buildPartial, which then assigns every field directly on the new
        // instance.
        super(builder);
    }

    /**
     * Sets every string to "" and uid to 0, and leaves ext_ null, which readers treat as an empty
     * map. The parsing constructor starts by calling this, so any field missing from the input
     * keeps these defaults.
     */
    private QuickBindMobileReq() {
        context_ = "";
        appid_ = "";
        uid_ = 0L;
        otp_ = "";
        channel_ = "";
        token_ = "";
        thirdAppid_ = "";
        userip_ = "";
        region_ = "";
    }

    private QuickBindMobileReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Bit 0x200 records whether ext_ has been created during this parse. The map is allocated
        // once, on the first entry, and reused for every later entry.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, and that ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Unknown tags are skipped with skipField and their contents are not kept.
                    // skipField returns false on an end-group tag, which also stops the loop.
                    default: {
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 (1<<3 | 2). readStringRequireUtf8 throws
                    // InvalidProtocolBufferException if the bytes are not valid UTF-8. If the same
                    // tag appears again, the later value overwrites the earlier one, and the same
                    // holds for every string case below.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        context_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        appid_ = s;
                        break;
                    }
                    // Tag 24 is field 3 encoded as a varint (3<<3 | 0), read as a signed 64-bit
                    // value. A negative uid arrives as a ten-byte varint.
                    case 24: {

                        uid_ = input.readInt64();
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        otp_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        channel_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        token_ = s;
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        thirdAppid_ = s;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        userip_ = s;
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        region_ = s;
                        break;
                    }
                    // Tag 82 is field 10. Each occurrence is one length-delimited entry message
                    // carrying a key and a value. Entries are put into the map one at a time, so a
                    // later entry whose key is already present replaces the earlier value.
                    case 82: {
                        if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                            ext_ = MapField.newMapField(
                                    ExtDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000200;
                        }
                        MapEntry<String, String> ext__ = input.readMessage(
                                ExtDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        ext_.getMutableMap().put(
                                ext__.getKey(), ext__.getValue());
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The exception carries this partly filled message, so Builder.mergeFrom can still
            // merge the fields that were read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so that callers see one exception type, again with the
            // partial message attached.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs in the finally block, so it happens whether parsing finished or threw.
            makeExtensionsImmutable();
        }
    }

    public static QuickBindMobileReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is owned by Thirdlogin and shared by the message and the Builder.
        return Thirdlogin.internal_static_QuickBindMobileReq_descriptor;
    }

    private MapField<String, String>
    internalGetExt() {
        // When no entry was parsed or built, an empty MapField is returned instead of null.
        // Callers only read from this map.
        if (ext_ == null) {
            return MapField.emptyMapField(
                    ExtDefaultEntryHolder.defaultEntry);
        }
        return ext_;
    }

    @SuppressWarnings({"rawtypes"})
    protected MapField internalGetMapField(
            int number) {
        // Reflection hook. Field number 10 maps to the ext MapField, and any other number throws
        // RuntimeException.
        switch (number) {
            case 10:
                return internalGetExt();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors for this class and its Builder. This has to happen
        // before descriptor-based get or set calls work on either type.
        return Thirdlogin.internal_static_QuickBindMobileReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        QuickBindMobileReq.class, Builder.class);
    }

    /**
     * The ByteString and byte-array overloads go through PARSER and throw
     * InvalidProtocolBufferException on malformed data, including strings that are not valid
     * UTF-8.
     */
    public static QuickBindMobileReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QuickBindMobileReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QuickBindMobileReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QuickBindMobileReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream overloads use parseWithIOException, which lets I/O failures of the stream
     * surface as IOException.
     */
    public static QuickBindMobileReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static QuickBindMobileReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes. This lets several messages
     * be read one after another from the same stream. If the stream is already at its end, it
     * returns null instead of throwing.
     */
    public static QuickBindMobileReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static QuickBindMobileReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from an existing CodedInputStream, which the caller positions and owns.
     */
    public static QuickBindMobileReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static QuickBindMobileReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Exposes the same PARSER instance that the static parse methods use.
     */
    public static Parser<QuickBindMobileReq> parser() {
        return PARSER;
    }

    public static QuickBindMobileReq.Builder newBuilder() {
        // Goes through toBuilder on the default instance, which returns a fresh empty Builder
        // without a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static QuickBindMobileReq.Builder newBuilder(QuickBindMobileReq prototype) {
        // Starts from an empty builder and merges prototype into it. Only the prototype's
        // non-empty strings, a non-zero uid and its map entries are copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public boolean containsExt(
            String key) {
        // A null key throws NullPointerException rather than returning false.
        if (key == null) {
            throw new NullPointerException();
        }

        return internalGetExt().getMap().containsKey(key);
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity is checked first as a shortcut.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QuickBindMobileReq)) {
            // Objects of another class fall back to the superclass comparison.
            return super.equals(obj);
        }
        QuickBindMobileReq other = (QuickBindMobileReq) obj;

        // Compares the nine scalar fields through their String getters, so a String and a
        // ByteString holding the same text count as equal. The ext maps are compared last.
        return (((((((((getContext()
                .equals(other.getContext())) && getAppid()
                .equals(other.getAppid())) && (getUid()
                == other.getUid())) && getOtp()
                .equals(other.getOtp())) && getChannel()
                .equals(other.getChannel())) && getToken()
                .equals(other.getToken())) && getThirdAppid()
                .equals(other.getThirdAppid())) && getUserip()
                .equals(other.getUserip())) && getRegion()
                .equals(other.getRegion())) && internalGetExt()
                .equals(other.internalGetExt());
    }

    /**
     * If the field holds a ByteString (for example after getAppidBytes, or a builder's
     * setAppidBytes), the getter decodes it once and caches the String in the field, so later
     * calls return that cached object.
     */
    public String getAppid() {
        Object ref = appid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            appid_ = s;
            return s;
        }
    }

    /**
     * The reverse of getAppid. A stored String is encoded to UTF-8 once and cached as a
     * ByteString. getSerializedSize and writeTo call this before testing whether the field is
     * empty.
     */
    public ByteString
    getAppidBytes() {
        Object ref = appid_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            appid_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same on-demand String/ByteString swap as getAppid, applied to channel_.
     */
    public String getChannel() {
        Object ref = channel_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            channel_ = s;
            return s;
        }
    }

    /**
     * Encodes and caches channel_ as UTF-8 bytes.
     */
    public ByteString
    getChannelBytes() {
        Object ref = channel_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            channel_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same on-demand decoding and caching as getAppid, applied to context_.
     */
    public String getContext() {
        Object ref = context_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            context_ = s;
            return s;
        }
    }

    /**
     * Encodes and caches context_ as UTF-8 bytes. This is the first field examined by
     * getSerializedSize and writeTo.
     */
    public ByteString
    getContextBytes() {
        Object ref = context_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            context_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public QuickBindMobileReq getDefaultInstanceForType() {
        // Returns the shared empty instance, not a new message.
        return DEFAULT_INSTANCE;
    }

    @Override
    @Deprecated
    public Map<String, String> getExt() {
        // Deprecated alias for getExtMap; both return the same map.
        return getExtMap();
    }

    @Override
    public int getExtCount() {
        // The number of distinct keys. Duplicate keys in the input were collapsed during parsing,
        // so they count once.
        return internalGetExt().getMap().size();
    }

    @Override
    public Map<String, String> getExtMap() {
        // Returns the map held by the MapField, or an empty one when ext_ is null.
        return internalGetExt().getMap();
    }

    @Override
    public String getExtOrDefault(
            String key,
            String defaultValue) {
        // A null key throws NullPointerException.
        if (key == null) {
            throw new NullPointerException();
        }

        Map<String, String> map =
                internalGetExt().getMap();
        // A missing key returns defaultValue, which may itself be null. containsKey is used
        // instead of a null check on get.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    public String getExtOrThrow(
            String key) {
        // A null key throws NullPointerException.
        if (key == null) {
            throw new NullPointerException();
        }

        Map<String, String> map =
                internalGetExt().getMap();
        // A missing key throws IllegalArgumentException instead of returning null.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Same on-demand String/ByteString swap as getAppid, applied to otp_.
     */
    public String getOtp() {
        Object ref = otp_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            otp_ = s;
            return s;
        }
    }

    /**
     * Encodes and caches otp_ as UTF-8 bytes.
     */
    public ByteString
    getOtpBytes() {
        Object ref = otp_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            otp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public Parser<QuickBindMobileReq> getParserForType() {
        return PARSER;
    }

    /**
     * Same on-demand String/ByteString swap as getAppid, applied to region_.
     */
    public String getRegion() {
        Object ref = region_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            region_ = s;
            return s;
        }
    }

    /**
     * Encodes and caches region_ as UTF-8 bytes.
     */
    public ByteString
    getRegionBytes() {
        Object ref = region_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            region_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation, and the cached total is returned after
        // that. The cache stays valid because the text of each field never changes once the
        // message exists; the getters only swap its representation.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        // Each present string adds its tag size, a length varint and its UTF-8 bytes. For example,
        // context "abc" adds 1 tag byte, 1 length byte and 3 data bytes, for a total of 5.
        size = 0;
        // getContextBytes caches context_ as a ByteString here. computeStringSize then sees the
        // bytes and does not encode the text again.
        if (!getContextBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, context_);
        }
        if (!getAppidBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, appid_);
        }
        // Zero is skipped. A negative uid costs a 10-byte varint plus 1 tag byte, so a uid of -1
        // adds 11.
        if (uid_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(3, uid_);
        }
        if (!getOtpBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, otp_);
        }
        if (!getChannelBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, channel_);
        }
        if (!getTokenBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, token_);
        }
        if (!getThirdAppidBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, thirdAppid_);
        }
        if (!getUseripBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, userip_);
        }
        if (!getRegionBytes().isEmpty()) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(9, region_);
        }
        // Each map pair is wrapped as its own entry message and counted as a length-delimited
        // field 10. writeTo builds entries the same way, so the size computed here matches the
        // bytes actually written.
        for (Map.Entry<String, String> entry : internalGetExt().getMap().entrySet()) {
            MapEntry<String, String> ext__ = ExtDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream.computeMessageSize(10, ext__);
        }
        // Stored so that the next call returns right away.
        memoizedSize = size;
        return size;
    }

    /**
     * Same on-demand String/ByteString swap as getAppid, applied to thirdAppid_.
     */
    public String getThirdAppid() {
        Object ref = thirdAppid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            thirdAppid_ = s;
            return s;
        }
    }

    /**
     * Encodes and caches thirdAppid_ as UTF-8 bytes.
     */
    public ByteString
    getThirdAppidBytes() {
        Object ref = thirdAppid_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            thirdAppid_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same on-demand String/ByteString swap as getAppid, applied to token_.
     */
    public String getToken() {
        Object ref = token_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            token_ = s;
            return s;
        }
    }

    /**
     * Encodes and caches token_ as UTF-8 bytes.
     */
    public ByteString
    getTokenBytes() {
        Object ref = token_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            token_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public long getUid() {
        // Returns 0 when the field was never set or was set to 0.
        return uid_;
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Same on-demand String/ByteString swap as getAppid, applied to userip_.
     */
    public String getUserip() {
        Object ref = userip_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            userip_ = s;
            return s;
        }
    }

    /**
     * Encodes and caches userip_ as UTF-8 bytes.
     */
    public ByteString
    getUseripBytes() {
        Object ref = userip_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            userip_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int hashCode() {
        // A stored 0 means not yet computed. A hash that really comes out as 0 is therefore
        // recomputed on every call, but the result is the same each time.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The hash starts at 41 and mixes in the descriptor, then for each field its number times
        // 37 and its value times 53. Values are read through the String getters, so equal messages
        // hash equally, as equals requires.
        int hash = 41;
        hash = (19 * hash) + getDescriptorForType().hashCode();
        hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
        hash = (53 * hash) + getContext().hashCode();
        hash = (37 * hash) + APPID_FIELD_NUMBER;
        hash = (53 * hash) + getAppid().hashCode();
        hash = (37 * hash) + UID_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit uid into an int.
        hash = (53 * hash) + Internal.hashLong(
                getUid());
        hash = (37 * hash) + OTP_FIELD_NUMBER;
        hash = (53 * hash) + getOtp().hashCode();
        hash = (37 * hash) + CHANNEL_FIELD_NUMBER;
        hash = (53 * hash) + getChannel().hashCode();
        hash = (37 * hash) + TOKEN_FIELD_NUMBER;
        hash = (53 * hash) + getToken().hashCode();
        hash = (37 * hash) + THIRDAPPID_FIELD_NUMBER;
        hash = (53 * hash) + getThirdAppid().hashCode();
        hash = (37 * hash) + USERIP_FIELD_NUMBER;
        hash = (53 * hash) + getUserip().hashCode();
        hash = (37 * hash) + REGION_FIELD_NUMBER;
        hash = (53 * hash) + getRegion().hashCode();
        // The map is mixed in only when it is non-empty, so an empty map adds nothing, which
        // matches its absence on the wire.
        if (!internalGetExt().getMap().isEmpty()) {
            hash = (37 * hash) + EXT_FIELD_NUMBER;
            hash = (53 * hash) + internalGetExt().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public final boolean isInitialized() {
        // No check here can fail: the memo starts at -1, the first call stores 1, and every call
        // returns true. build therefore never throws for this type.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public QuickBindMobileReq.Builder newBuilderForType() {
        // Same as the static newBuilder.
        return newBuilder();
    }

    @Override
    protected QuickBindMobileReq.Builder newBuilderForType(
            BuilderParent parent) {
        // Creates a builder attached to a parent builder, so changes made here are reported to
        // that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public QuickBindMobileReq.Builder toBuilder() {
        // The shared default instance gets a blank Builder, since there is nothing to copy. Any
        // other message is merged in, which copies only its non-empty fields and its map entries.
        return this == DEFAULT_INSTANCE
                ? new QuickBindMobileReq.Builder() : new QuickBindMobileReq.Builder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order, using the same empty and zero tests as
        // getSerializedSize, so the byte count matches. A field set to "" or 0 is left out and
        // reads back as its default.
        if (!getContextBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, context_);
        }
        if (!getAppidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, appid_);
        }
        // The uid is written as a plain varint, not zigzag-encoded, so negative values take ten
        // bytes.
        if (uid_ != 0L) {
            output.writeInt64(3, uid_);
        }
        if (!getOtpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, otp_);
        }
        if (!getChannelBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, channel_);
        }
        if (!getTokenBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, token_);
        }
        if (!getThirdAppidBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, thirdAppid_);
        }
        if (!getUseripBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, userip_);
        }
        if (!getRegionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, region_);
        }
        // Output follows the map's iteration order. Each pair is written as a separate field 10
        // entry message, so a reader rebuilds the map entry by entry.
        for (Map.Entry<String, String> entry : internalGetExt().getMap().entrySet()) {
            MapEntry<String, String> ext__ = ExtDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            output.writeMessage(10, ext__);
        }
    }

    /**
     * The entry prototype sits in a holder class so that it, and the Thirdlogin descriptor it
     * needs, are resolved only when the ext map is first used. Both key and value are typed STRING
     * and default to "".
     */
    private static final class ExtDefaultEntryHolder {
        static final MapEntry<String, String> defaultEntry =
                MapEntry.<String, String>newDefaultInstance(
                        Thirdlogin.internal_static_QuickBindMobileReq_ExtEntry_descriptor,
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.STRING,
                        "");
    }

    /**
     * Protobuf type {@code QuickBindMobileReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<QuickBindMobileReq.Builder> implements
            // @@protoc_insertion_point(builder_implements:QuickBindMobileReq)
            QuickBindMobileReqOrBuilder {
        /**
         * Builder copies of the message fields, without volatile. As in the message, each string
         * slot holds either a String or a ByteString.
         */
        private int bitField0_;
        private Object context_ = "";
        private Object appid_ = "";
        private long uid_;
        private Object otp_ = "";
        private Object channel_ = "";
        private Object token_ = "";
        private Object thirdAppid_ = "";
        private Object userip_ = "";
        private Object region_ = "";
        /**
         * Stays null until the first mutation or merge. After buildPartial hands it to a message
         * it is frozen, and internalGetMutableExt copies it before the next edit.
         */
        private MapField<String, String> ext_;

        // Construct using com.yy.platform.loginlite.proto.QuickBindMobileReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // The parent is notified through onChanged whenever a setter or clear runs.
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // The same descriptor that the message class returns.
            return Thirdlogin.internal_static_QuickBindMobileReq_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        protected MapField internalGetMapField(
                int number) {
            // Read-only reflection hook. Field number 10 maps to the ext MapField, and any other
            // number throws RuntimeException.
            switch (number) {
                case 10:
                    return internalGetExt();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @SuppressWarnings({"rawtypes"})
        protected MapField internalGetMutableMapField(
                int number) {
            // Mutable reflection hook. It goes through internalGetMutableExt, so the map is
            // created or copied before it is handed out.
            switch (number) {
                case 10:
                    return internalGetMutableExt();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the same accessor table as the message class, keyed by both types.
            return Thirdlogin.internal_static_QuickBindMobileReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            QuickBindMobileReq.class, Builder.class);
        }

        private MapField<String, String>
        internalGetExt() {
            // Returns a shared empty MapField while nothing has been put, without allocating one.
            if (ext_ == null) {
                return MapField.emptyMapField(
                        ExtDefaultEntryHolder.defaultEntry);
            }
            return ext_;
        }

        private MapField<String, String>
        internalGetMutableExt() {
            // Every map mutation passes through here. It signals onChanged, creates the MapField
            // on first use, and copies it if buildPartial has frozen it, so later builder edits
            // never change a map that a built message already holds.
            onChanged();
            if (ext_ == null) {
                ext_ = MapField.newMapField(
                        ExtDefaultEntryHolder.defaultEntry);
            }
            if (!ext_.isMutable()) {
                ext_ = ext_.copy();
            }
            return ext_;
        }

        private void maybeForceBuilderInitialization() {
            if (QuickBindMobileReq.alwaysUseFieldBuilders) {
            }
        }

        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // Delegates to the reflective superclass implementation; it is only overridden to
            // return this Builder type.
            return super.addRepeatedField(field, value);
        }

        @Override
        public QuickBindMobileReq build() {
            // Since isInitialized always returns true for this type, build returns exactly what
            // buildPartial produces.
            QuickBindMobileReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public QuickBindMobileReq buildPartial() {
            // String fields are passed to the message by reference; String and ByteString values
            // are immutable.
            QuickBindMobileReq result = new QuickBindMobileReq(this);
            int to_bitField0_ = 0;
            result.context_ = context_;
            result.appid_ = appid_;
            result.uid_ = uid_;
            result.otp_ = otp_;
            result.channel_ = channel_;
            result.token_ = token_;
            result.thirdAppid_ = thirdAppid_;
            result.userip_ = userip_;
            result.region_ = region_;
            // The map is frozen with makeImmutable. The builder keeps a reference to it, and its
            // next map edit goes through internalGetMutableExt, which works on a copy.
            result.ext_ = internalGetExt();
            result.ext_.makeImmutable();
            result.bitField0_ = to_bitField0_;
            // Marks the builder as built, so that later changes notify the parent again.
            onBuilt();
            return result;
        }

        @Override
        public QuickBindMobileReq.Builder clear() {
            // Resets the superclass state first, then each field below.
            super.clear();
            context_ = "";

            appid_ = "";

            uid_ = 0L;

            otp_ = "";

            channel_ = "";

            token_ = "";

            thirdAppid_ = "";

            userip_ = "";

            region_ = "";

            // Clearing through internalGetMutableExt copies a frozen map first, so a message built
            // earlier keeps its entries.
            internalGetMutableExt().clear();
            return this;
        }

        public QuickBindMobileReq.Builder clearAppid() {

            // Restores the default-instance value, the empty string, rather than null, so the
            // getters never see null.
            appid_ = getDefaultInstance().getAppid();
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder clearChannel() {

            // Restores the default-instance value, the empty string.
            channel_ = getDefaultInstance().getChannel();
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder clearContext() {

            // Restores the default-instance value, the empty string.
            context_ = getDefaultInstance().getContext();
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder clearExt() {
            // Empties the builder's own map after any copy-on-write. Messages already built keep
            // their entries.
            internalGetMutableExt().getMutableMap()
                    .clear();
            return this;
        }

        public QuickBindMobileReq.Builder clearField(
                Descriptors.FieldDescriptor field) {
            // Reflective clear, which resets the field to its default. For the ext field this
            // empties the map.
            return super.clearField(field);
        }

        public QuickBindMobileReq.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            // Delegates to the superclass; there is no oneof to clear in this type.
            return super.clearOneof(oneof);
        }

        public QuickBindMobileReq.Builder clearOtp() {

            // Restores the default-instance value, the empty string.
            otp_ = getDefaultInstance().getOtp();
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder clearRegion() {

            // Restores the default-instance value, the empty string.
            region_ = getDefaultInstance().getRegion();
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder clearThirdAppid() {

            // Restores the default-instance value, the empty string.
            thirdAppid_ = getDefaultInstance().getThirdAppid();
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder clearToken() {

            // Restores the default-instance value, the empty string.
            token_ = getDefaultInstance().getToken();
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder clearUid() {

            // Resets uid to 0, which is treated the same as unset when the message is written.
            uid_ = 0L;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder clearUserip() {

            // Restores the default-instance value, the empty string.
            userip_ = getDefaultInstance().getUserip();
            onChanged();
            return this;
        }

        @Override
        public QuickBindMobileReq.Builder clone() {
            // The superclass clone copies the field values into a new builder.
            return super.clone();
        }

        @Override
        public boolean containsExt(
                String key) {
            // A null key throws NullPointerException rather than returning false.
            if (key == null) {
                throw new NullPointerException();
            }

            return internalGetExt().getMap().containsKey(key);
        }

        /**
         * Same on-demand swap as the message getter. A ByteString set by setAppidBytes is decoded
         * once and then kept as a String.
         */
        public String getAppid() {
            Object ref = appid_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                appid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes a stored String once and keeps the ByteString, which buildPartial then passes to
         * the message.
         */
        public ByteString
        getAppidBytes() {
            Object ref = appid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                appid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same on-demand String/ByteString swap, applied to channel_.
         */
        public String getChannel() {
            Object ref = channel_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                channel_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes and caches channel_ as UTF-8 bytes.
         */
        public ByteString
        getChannelBytes() {
            Object ref = channel_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                channel_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same on-demand String/ByteString swap, applied to context_.
         */
        public String getContext() {
            Object ref = context_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                context_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes and caches context_ as UTF-8 bytes.
         */
        public ByteString
        getContextBytes() {
            Object ref = context_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                context_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public QuickBindMobileReq getDefaultInstanceForType() {
            // Returns the message's shared empty instance.
            return QuickBindMobileReq.getDefaultInstance();
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Thirdlogin.internal_static_QuickBindMobileReq_descriptor;
        }

        @Override
        @Deprecated
        public Map<String, String> getExt() {
            // Deprecated alias for getExtMap.
            return getExtMap();
        }

        @Override
        public int getExtCount() {
            // The number of distinct keys currently held by the builder.
            return internalGetExt().getMap().size();
        }

        @Override
        public Map<String, String> getExtMap() {
            // Read view of the builder's map. For changes, use putExt, removeExt or putAllExt,
            // which copy a frozen map first.
            return internalGetExt().getMap();
        }

        @Override
        public String getExtOrDefault(
                String key,
                String defaultValue) {
            // A null key throws NullPointerException.
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, String> map =
                    internalGetExt().getMap();
            // A missing key returns defaultValue unchanged.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public String getExtOrThrow(
                String key) {
            // A null key throws NullPointerException.
            if (key == null) {
                throw new NullPointerException();
            }

            Map<String, String> map =
                    internalGetExt().getMap();
            // A missing key throws IllegalArgumentException.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<String, String> getMutableExt() {
            // Returns the builder's own mutable map after any copy-on-write, so edits through it
            // affect only this builder and later builds.
            return internalGetMutableExt().getMutableMap();
        }

        /**
         * Same on-demand String/ByteString swap, applied to otp_.
         */
        public String getOtp() {
            Object ref = otp_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                otp_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes and caches otp_ as UTF-8 bytes.
         */
        public ByteString
        getOtpBytes() {
            Object ref = otp_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                otp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same on-demand String/ByteString swap, applied to region_.
         */
        public String getRegion() {
            Object ref = region_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                region_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes and caches region_ as UTF-8 bytes.
         */
        public ByteString
        getRegionBytes() {
            Object ref = region_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                region_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same on-demand String/ByteString swap, applied to thirdAppid_.
         */
        public String getThirdAppid() {
            Object ref = thirdAppid_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                thirdAppid_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes and caches thirdAppid_ as UTF-8 bytes.
         */
        public ByteString
        getThirdAppidBytes() {
            Object ref = thirdAppid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                thirdAppid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same on-demand String/ByteString swap, applied to token_.
         */
        public String getToken() {
            Object ref = token_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                token_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes and caches token_ as UTF-8 bytes.
         */
        public ByteString
        getTokenBytes() {
            Object ref = token_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                token_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public long getUid() {
            return uid_;
        }

        /**
         * Same on-demand String/ByteString swap, applied to userip_.
         */
        public String getUserip() {
            Object ref = userip_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                userip_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Encodes and caches userip_ as UTF-8 bytes.
         */
        public ByteString
        getUseripBytes() {
            Object ref = userip_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                userip_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder in any state counts as complete.
            return true;
        }

        @Override
        public QuickBindMobileReq.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a whole message and then merges it. If parsing fails, the fields read before
            // the failure are still merged in the finally block, and then the error is rethrown,
            // unwrapped to its underlying IOException where there is one.
            QuickBindMobileReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (QuickBindMobileReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public QuickBindMobileReq.Builder mergeFrom(Message other) {
            // A message of the same type takes the field-by-field merge below. Any other Message
            // is merged reflectively by the superclass.
            if (other instanceof QuickBindMobileReq) {
                return mergeFrom((QuickBindMobileReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public QuickBindMobileReq.Builder mergeFrom(QuickBindMobileReq other) {
            // Merging the shared empty instance changes nothing, so it returns right away.
            if (other == QuickBindMobileReq.getDefaultInstance()) {
                return this;
            }
            // A scalar is copied only when the other value is non-empty or non-zero, so a merge
            // can never reset a field to "" or 0. For example, if this builder has appid "a" and
            // other has appid "" and uid 7, the result keeps appid "a" and takes uid 7. The raw
            // field is copied, so its String or ByteString form carries over without conversion.
            if (!other.getContext().isEmpty()) {
                context_ = other.context_;
                onChanged();
            }
            if (!other.getAppid().isEmpty()) {
                appid_ = other.appid_;
                onChanged();
            }
            // setUid also calls onChanged.
            if (other.getUid() != 0L) {
                setUid(other.getUid());
            }
            if (!other.getOtp().isEmpty()) {
                otp_ = other.otp_;
                onChanged();
            }
            if (!other.getChannel().isEmpty()) {
                channel_ = other.channel_;
                onChanged();
            }
            if (!other.getToken().isEmpty()) {
                token_ = other.token_;
                onChanged();
            }
            if (!other.getThirdAppid().isEmpty()) {
                thirdAppid_ = other.thirdAppid_;
                onChanged();
            }
            if (!other.getUserip().isEmpty()) {
                userip_ = other.userip_;
                onChanged();
            }
            if (!other.getRegion().isEmpty()) {
                region_ = other.region_;
                onChanged();
            }
            // Entries from other are added. A key present in both takes other's value, and keys
            // present only here are kept.
            internalGetMutableExt().mergeFrom(
                    other.internalGetExt());
            onChanged();
            return this;
        }

        @Override
        public final QuickBindMobileReq.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return this;
        }

        public QuickBindMobileReq.Builder putAllExt(
                Map<String, String> values) {
            // Adds every pair, replacing the values of keys that are already present. It works on
            // a copy if the map was frozen by a build.
            internalGetMutableExt().getMutableMap()
                    .putAll(values);
            return this;
        }

        public QuickBindMobileReq.Builder putExt(
                String key,
                String value) {
            // Both the key and the value must be non-null.
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }

            // An existing key has its value replaced.
            internalGetMutableExt().getMutableMap()
                    .put(key, value);
            return this;
        }

        public QuickBindMobileReq.Builder removeExt(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }

            // Removing a key that is absent leaves the map unchanged, apart from any
            // copy-on-write.
            internalGetMutableExt().getMutableMap()
                    .remove(key);
            return this;
        }

        public QuickBindMobileReq.Builder setAppid(
                String value) {
            // Null is rejected. The empty string is allowed, but it is left out when the message
            // is serialized, so it reads back the same as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            appid_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setAppidBytes(
                ByteString value) {
            // Null is rejected.
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 throw IllegalArgumentException before anything is
            // stored, so getAppid can always decode the field.
            checkByteStringIsUtf8(value);

            appid_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setChannel(
                String value) {
            // Null is rejected; the empty string is treated the same as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            channel_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setChannelBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Non-UTF-8 bytes throw IllegalArgumentException, and the field is left unchanged.
            checkByteStringIsUtf8(value);

            channel_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setContext(
                String value) {
            // Null is rejected; the empty string is treated the same as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            context_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setContextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Non-UTF-8 bytes throw IllegalArgumentException, and the field is left unchanged.
            checkByteStringIsUtf8(value);

            context_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // Reflective setter, resolved through the accessor table bound in
            // internalGetFieldAccessorTable.
            return super.setField(field, value);
        }

        public QuickBindMobileReq.Builder setOtp(
                String value) {
            // Null is rejected; the empty string is treated the same as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            otp_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setOtpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Non-UTF-8 bytes throw IllegalArgumentException, and the field is left unchanged.
            checkByteStringIsUtf8(value);

            otp_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setRegion(
                String value) {
            // Null is rejected; the empty string is treated the same as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            region_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setRegionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Non-UTF-8 bytes throw IllegalArgumentException, and the field is left unchanged.
            checkByteStringIsUtf8(value);

            region_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            // Delegates to the reflective superclass implementation; the only map field is reached
            // through internalGetMutableMapField.
            return super.setRepeatedField(field, index, value);
        }

        public QuickBindMobileReq.Builder setThirdAppid(
                String value) {
            // Null is rejected; the empty string is treated the same as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            thirdAppid_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setThirdAppidBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Non-UTF-8 bytes throw IllegalArgumentException, and the field is left unchanged.
            checkByteStringIsUtf8(value);

            thirdAppid_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setToken(
                String value) {
            // Null is rejected; the empty string is treated the same as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            token_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setTokenBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Non-UTF-8 bytes throw IllegalArgumentException, and the field is left unchanged.
            checkByteStringIsUtf8(value);

            token_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setUid(
                long value) {

            // Any long is accepted. A value of 0 is the same as unset and is not written, and
            // negative values cost ten bytes on the wire.
            uid_ = value;
            onChanged();
            return this;
        }

        public final QuickBindMobileReq.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return this;
        }

        public QuickBindMobileReq.Builder setUserip(
                String value) {
            // Null is rejected; the empty string is treated the same as unset.
            if (value == null) {
                throw new NullPointerException();
            }

            userip_ = value;
            onChanged();
            return this;
        }

        public QuickBindMobileReq.Builder setUseripBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Non-UTF-8 bytes throw IllegalArgumentException, and the field is left unchanged.
            checkByteStringIsUtf8(value);

            userip_ = value;
            onChanged();
            return this;
        }
    }
}
