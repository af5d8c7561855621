/*
 * Defines protocol-buffer nano message classes that convert request, response and notice payloads
 * between public Java fields and the protobuf wire format, with a few int constants. Every class
 * follows one cycle. The constructor calls clear() to set defaults and mark the cached size stale.
 * writeTo emits only fields that differ from their defaults, computeSerializedSize mirrors writeTo
 * byte for byte, and mergeFrom loops over tags until input ends. Messages nest: CouplesPInfos
 * holds CouplesBasePInfo entries, QueryUserCouplesPResp maps long keys to CouplesPInfos, and
 * several flipped-chat messages carry FlippedChat singly, in arrays or in a long-keyed map. Static
 * parseFrom helpers merge input into a fresh instance.
 */
package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * Used as a namespace: its int fields are implicitly public static final and its nested classes
 * implicitly public static, so callers write FindYouPrivilege.FlippedChat and so on.
 */
public interface FindYouPrivilege {
    /**
     * One group of consecutive codes, 0 through 4. DEFAULT is 0, which is also the value clear()
     * gives every int field and the value every writeTo here leaves off the wire.
     */
    static final int DEFAULT = 0;
    static final int COUPLES_FRAME = 1;
    static final int COUPLES_BUBBLE= 2;
    static final int COUPLES_VIDEO_FRAME = 3;
    static final int UNLOCK_WE_CHAT = 4;

    /**
     * A second group whose values, 0 and 1, are exactly the two values FlippedChat.mergeFrom
     * accepts for openType. Because MYSELF_OPEN is 0, FlippedChat.writeTo never sends it; the
     * reader gets 0 from clear().
     */
    static final int MYSELF_OPEN = 0;
    static final int OTHER_OPEN = 1;

    /**
     * Holds one repeated message field, number 1, of CouplesBasePInfo entries.
     * QueryUserCouplesPResp uses it as the value type of pInfoMap.
     */
    final class CouplesPInfos extends MessageNano{
        /**
         * Shared zero-length array. It is volatile so that the double-checked initialisation in
         * emptyArray publishes a fully built reference to other threads.
         */
        private static volatile CouplesPInfos[] _emptyArray;

        /**
         * The first null check avoids taking InternalNano.LAZY_INIT_LOCK once the array exists.
         * The second check, inside the lock, stops two racing threads from each assigning one.
         * Every caller gets the same instance, and since its length is zero, sharing it cannot
         * leak state between callers.
         */
        public static CouplesPInfos[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CouplesPInfos[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Starts as the shared empty array rather than null. writeTo, computeSerializedSize and
         * mergeFrom still tolerate null, and writeTo and computeSerializedSize skip null elements
         * instead of failing.
         */
        public CouplesBasePInfo[] pInfoList;


        /**
         * Field values come only from clear(), so any new field must be reset there as well or it
         * keeps Java's default.
         */
        public CouplesPInfos() {
            clear();
        }

        /**
         * Resets pInfoList and sets cachedSize to -1 so MessageNano recomputes the size rather
         * than reusing a stale one. It returns this so calls can be chained.
         */
        public CouplesPInfos clear() {
            pInfoList = CouplesBasePInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes its own field-1 record with tag 10, which is (1 << 3)
            // | 2 for a length-delimited field. An empty pInfoList therefore produces no bytes at
            // all.
            if (this.pInfoList != null && this.pInfoList.length > 0) {
                for (int i = 0; i < this.pInfoList.length; i++) {
                    CouplesBasePInfo element = this.pInfoList[i];
                    if (element != null) {
                        // writeMessage writes the tag, then the element's cached size as a varint,
                        // then the element's own bytes. The prefix must equal the bytes that
                        // follow.
                        output.writeMessage(1, element);
                    }
                }
            }
            // MessageNano's own writeTo adds no bytes, so the output consists solely of the fields
            // written above.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // MessageNano's base size is 0. The loop adds, under exactly the conditions writeTo
            // uses, each element's tag, length prefix and body. If this and writeTo disagree, an
            // enclosing writeMessage emits a wrong length prefix.
            int size = super.computeSerializedSize();
            if (this.pInfoList != null && this.pInfoList.length > 0) {
                for (int i = 0; i < this.pInfoList.length; i++) {
                    CouplesBasePInfo element = this.pInfoList[i];
                    if (element != null) {
                        // Example: an element holding only pType 4 has size 2 (tag 32 plus one
                        // varint byte). computeMessageSize(1, element) then gives 1 tag byte + 1
                        // length byte + 2 = 4.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }


        @Override
        public CouplesPInfos mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops until readTag returns 0, which marks the end of the buffer or of the enclosing
            // length limit when this message is nested. Fields already present are kept, so
            // merging twice appends to pInfoList rather than replacing it.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips any field this message does not know, dropping
                        // it, so re-serializing loses it. It returns false only for an end-group
                        // tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // getRepeatedFieldArrayLength counts the current record plus every
                        // immediately following record with tag 10, then rewinds. The result is at
                        // least 1, and the array grows once per run instead of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing entries stay in front and the new ones are appended. Example: 2
                        // entries already present and a run of 3 records gives an array of 5;
                        // slots 2 and 3 are filled inside the loop and slot 4 after it.
                        int i = this.pInfoList == null ? 0 : this.pInfoList.length;
                        CouplesBasePInfo[] newArray = new CouplesBasePInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.pInfoList, 0, newArray, 0, i);
                        }
                        // Each in-loop iteration reads one element and then consumes the next tag,
                        // which the count above has shown to be 10. Without that readTag, the next
                        // readMessage would treat the tag byte as a length.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CouplesBasePInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a following readTag, so the tag after
                        // the run is left for the outer loop. Since the count is at least 1, index
                        // i is always inside newArray here.
                        newArray[i] = new CouplesBasePInfo();
                        input.readMessage(newArray[i]);
                        // The new array replaces the field reference; the old array is not
                        // modified, so references taken earlier still see the previous contents.
                        this.pInfoList = newArray;
                        break;
                    }
                }
            }
        }


        /**
         * Parses a whole byte array into a new instance; malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static CouplesPInfos parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CouplesPInfos(), data);
        }


        /**
         * Reads from the stream's current position until readTag returns 0, at the end of input or
         * at the limit currently pushed on the stream.
         */
        public static CouplesPInfos parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CouplesPInfos().mergeFrom(input);
        }
    }

    /**
     * Flat message of three strings at fields 1 to 3 and one int32 at field 4. It is the element
     * type of CouplesPInfos.pInfoList.
     */
    final class CouplesBasePInfo extends MessageNano{
        private static volatile CouplesBasePInfo[] _emptyArray;

        /**
         * Returns the one shared zero-length array. CouplesPInfos.clear() uses it, so every
         * cleared CouplesPInfos points at this same instance.
         */
        public static CouplesBasePInfo[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CouplesBasePInfo[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * The string fields must stay non-null. writeTo and computeSerializedSize call equals on
         * them directly, so a null would throw NullPointerException. An empty string means the
         * field is absent and is not written.
         */
        public String icon;//icon
        public String file;//file
        public String pName;//名称
        /**
         * Written with writeInt32. Zero is not sent at all, and a negative value is sign-extended
         * to a ten-byte varint.
         */
        public int pType;


        public CouplesBasePInfo() {
            clear();
        }

        /**
         * Puts every field back to the value that writeTo treats as absent, so a reused instance
         * serializes as empty.
         */
        public CouplesBasePInfo clear() {
            icon = "";
            file = "";
            pName = "";
            pType = 0;

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order 1 to 4, each only when non-default. A
            // reader that sees none of them ends up with the values from clear().
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (!this.file.equals("")) {
                output.writeString(2, this.file);
            }
            if (!this.pName.equals("")) {
                output.writeString(3, this.pName);
            }
            if (this.pType != 0) {
                output.writeInt32(4, this.pType);
            }
            // No bytes come from the base call; unknown fields dropped during mergeFrom do not
            // reappear here.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each branch pairs with the same branch in writeTo. computeStringSize counts the tag
            // byte, the varint length and the UTF-8 bytes: icon "ab" costs 1 + 1 + 2 = 4.
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.icon);
            }
            if (!this.file.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.file);
            }
            if (!this.pName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.pName);
            }
            if (this.pType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.pType);
            }

            return size;
        }


        @Override
        public CouplesBasePInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // A repeated occurrence of a singular field overwrites the earlier value, so the last
            // one in the input wins.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Case values are (field << 3) | wire type. 10, 18 and 26 are fields 1 to 3 as
                    // length-delimited strings, and 32 is field 4 as a varint.
                    case 10: {
                        this.icon = input.readString();
                        break;
                    }
                    case 18: {
                        this.file = input.readString();
                        break;
                    }
                    case 26: {
                        this.pName = input.readString();
                        break;
                    }
                    // A field-4 record that arrives with a different wire type has a tag other
                    // than 32. It falls to the default branch and is skipped rather than read.
                    case 32: {
                        this.pType = input.readInt32();
                        break;
                    }
                }
            }
        }


        /**
         * Equivalent to building an instance with the constructor and merging data into it in one
         * call.
         */
        public static CouplesBasePInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CouplesBasePInfo(), data);
        }


        public static CouplesBasePInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CouplesBasePInfo().mergeFrom(input);
        }
    }

    /**
     * Message with a single string at field 1, iconUrl. An empty string is treated as absent.
     */
    final class Tag extends MessageNano{
        private static volatile Tag[] _emptyArray;

        /**
         * Lazily creates the shared zero-length Tag array under the library-wide LAZY_INIT_LOCK,
         * the same lock every message here uses.
         */
        public static Tag[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Tag[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Must not be null; the writing and sizing methods compare it with equals.
         */
        public String iconUrl;//标签icon


        public Tag() {
            clear();
        }

        /**
         * cachedSize -1 makes the next size query recompute instead of returning the size of the
         * previous contents.
         */
        public Tag clear() {
            iconUrl = "";

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only a non-empty iconUrl is written, so an instance holding "" serializes to zero
            // bytes.
            if (!this.iconUrl.equals("")) {
                output.writeString(1, this.iconUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: iconUrl "abc" adds 1 tag byte + 1 length byte + 3 = 5.
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.iconUrl);
            }
            return size;
        }
        @Override
        public Tag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tag 10 is field 1 as a string. Any other field number is skipped and discarded, so
            // writing this instance back out omits it.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.iconUrl = input.readString();
                        break;
                    }
                }
            }
        }


        public static Tag parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tag(), data);
        }


        /**
         * Merges until the stream's end or current limit; use the byte-array overload for a
         * standalone buffer.
         */
        public static Tag parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Tag().mergeFrom(input);
        }
    }

    /**
     * 特权
     */
    final class QueryUserCouplesPReq extends MessageNano{
        /**
         * Request carrying one int64, toUid, as field 2 with tag 16. A field-1 record in the input
         * matches no case and is skipped.
         */
        private static volatile QueryUserCouplesPReq[] _emptyArray;

        public static QueryUserCouplesPReq[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryUserCouplesPReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 0 is the default and is not sent, so a reader cannot distinguish toUid 0 from an absent
         * toUid.
         */
        public long toUid;
        public QueryUserCouplesPReq() {
            clear();
        }

        /**
         * Only toUid and the cached size need resetting.
         */
        public QueryUserCouplesPReq clear() {
            toUid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeInt64 encodes a plain varint: ids up to 127 take one byte, and negative ids
            // take ten.
            if (this.toUid != 0L) {
                output.writeInt64(2, this.toUid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The total includes the one-byte tag 16; toUid 300 gives 1 + 2 = 3 bytes.
            if (this.toUid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.toUid);
            }
            return size;
        }
        @Override
        public QueryUserCouplesPReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 16 is (2 << 3) | 0, field 2 as a varint, matching the number writeTo uses.
                    case 16: {
                        this.toUid = input.readInt64();
                        break;
                    }
                }
            }
        }


        /**
         * Builds a request from a complete serialized byte array.
         */
        public static QueryUserCouplesPReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryUserCouplesPReq(), data);
        }


        public static QueryUserCouplesPReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryUserCouplesPReq().mergeFrom(input);
        }
    }

    /**
     * Response holding a string at field 1, a long-keyed map of CouplesPInfos at field 2, and a
     * status code and message at fields 3 and 4.
     */
    final class QueryUserCouplesPResp extends MessageNano{
        private static volatile QueryUserCouplesPResp[] _emptyArray;

        public static QueryUserCouplesPResp[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryUserCouplesPResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Empty means absent, and the string must not be null, because writeTo and
         * computeSerializedSize call equals on it.
         */
        public String imDetailToast;
        /**
         * Starts null rather than empty. Null means no entries are written, and mergeFrom obtains
         * a map from the MapFactory when the first entry arrives.
         */
        public Map<Long, CouplesPInfos> pInfoMap;
        public int code;
        public String message;

        public QueryUserCouplesPResp() {
            clear();
        }

        public QueryUserCouplesPResp clear() {
            imDetailToast = "";
            // Setting the reference to null leaves any map handed out earlier untouched rather
            // than emptying it.
            pInfoMap = null;
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in number order; the map sits between the string at field 1 and
            // the code at field 3.
            if (!this.imDetailToast.equals("")) {
                output.writeString(1, this.imDetailToast);
            }
            // Each map entry is written as its own field-2 record. The type arguments 3 and 11
            // must match those passed to computeMapFieldSize and mergeMapEntry, or the size and
            // the written bytes would diverge.
            if (this.pInfoMap != null) {
                InternalNano.serializeMapField(
                        output, this.pInfoMap, 2, 3, 11);
            }
            // 0 is the default status and is not sent, so a reader sees code 0 both when it was 0
            // and when it was absent.
            if (this.code != 0) {
                output.writeInt32(3, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(4, this.message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field by field, including the map.
            int size = super.computeSerializedSize();
            if (!this.imDetailToast.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.imDetailToast);
            }
            if (this.pInfoMap != null) {
                // Walks the same entries with the same field number and type arguments as
                // serializeMapField. Changing one call without the other breaks the length prefix
                // of any enclosing message.
                size += InternalNano.computeMapFieldSize(
                        this.pInfoMap, 2, 3, 11);
            }
            if (this.code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.message);
            }
            return size;
        }
        @Override
        public QueryUserCouplesPResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The factory is fetched once per mergeFrom call and reused for every map entry in
            // this message.
            MapFactories.MapFactory mapFactory
                    = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Overwrites rather than appends when the field repeats.
                    case 10: {
                        this.imDetailToast = input.readString();
                        break;
                    }
                    // Each tag-18 record is one map entry. mergeMapEntry reads the entry's key
                    // (tag 8) and value (tag 18), puts them into pInfoMap and returns the map, so
                    // a later entry with the same key replaces the earlier one. A fresh
                    // CouplesPInfos is passed for each entry so that values never share an
                    // instance.
                    case 18: {
                        this.pInfoMap = InternalNano.mergeMapEntry(
                                input, this.pInfoMap, mapFactory, 3, 11,
                                new CouplesPInfos(),
                                8, 18);
                        break;
                    }
                    // 24 is field 3 as a varint. The map at field 2 does not collide with it
                    // because its tag carries wire type 2.
                    case 24: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 34: {
                        this.message = input.readString();
                        break;
                    }
                }
            }
        }


        /**
         * Returns a response parsed from a complete byte array; merging into an existing response
         * requires calling mergeFrom directly.
         */
        public static QueryUserCouplesPResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryUserCouplesPResp(), data);
        }


        public static QueryUserCouplesPResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryUserCouplesPResp().mergeFrom(input);
        }
    }

    /**
     * Request carrying one int64, targetUid, as field 1 with tag 8.
     */
    final class GetFlippedChatConfigReq extends MessageNano {
        private static volatile GetFlippedChatConfigReq[] _emptyArray;

        public static GetFlippedChatConfigReq[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFlippedChatConfigReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 0 is the default and is never written.
         */
        public long targetUid;

        public GetFlippedChatConfigReq() {
            clear();
        }

        public GetFlippedChatConfigReq clear() {
            // Resets the single field and invalidates the cached size.
            targetUid = 0L;

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes tag 8 followed by the varint; a targetUid of 1000 gives 1 + 2 = 3 bytes.
            if (this.targetUid != 0L) {
                output.writeInt64(1, this.targetUid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Same condition as writeTo, so a zero id yields size 0 and an empty message.
            if (this.targetUid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.targetUid);
            }

            return size;
        }

        /**
         * Reads until end of input, keeping the last targetUid seen and skipping all other fields.
         */
        @Override
        public GetFlippedChatConfigReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is (1 << 3) | 0, field 1 as a varint.
                    case 8: {
                        this.targetUid = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new request.
         */
        public static GetFlippedChatConfigReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFlippedChatConfigReq(), data);
        }

        public static GetFlippedChatConfigReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetFlippedChatConfigReq().mergeFrom(input);
        }
    }

    /**
     * Response holding a price string, four int32 amounts, a status code and message, and a bool,
     * as fields 1 to 8 in declaration order.
     */
    final class GetFlippedChatConfigResp extends MessageNano{
        private static volatile GetFlippedChatConfigResp[] _emptyArray;

        public static GetFlippedChatConfigResp[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFlippedChatConfigResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Carried as a string on the wire; nothing here parses it as a number.
         */
        public String openRmbPrice;
        /**
         * These four int32 values are each written only when nonzero, so a price of 0 and an
         * absent price read back the same.
         */
        public int openDiamondsPrice;
        public int openChatDays;
        public int beOpenCoinReward;
        public int missionCoinReward;
        public int code;
        public String message;
        /**
         * false is the default and is omitted, so only true reaches the wire, where
         * computeBoolSize counts 2 bytes: tag 64 plus one value byte.
         */
        public boolean isNotFirstOpen;

        public GetFlippedChatConfigResp() {
            clear();
        }

        public GetFlippedChatConfigResp clear() {
            openRmbPrice = "";
            openDiamondsPrice = 0;
            openChatDays = 0;
            beOpenCoinReward = 0;
            missionCoinReward = 0;
            code = 0;
            message = "";
            isNotFirstOpen = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each write below is guarded by the same test as the matching branch in
            // computeSerializedSize.
            if (!this.openRmbPrice.equals("")) {
                output.writeString(1, this.openRmbPrice);
            }
            if (this.openDiamondsPrice != 0) {
                output.writeInt32(2, this.openDiamondsPrice);
            }
            if (this.openChatDays != 0) {
                output.writeInt32(3, this.openChatDays);
            }
            if (this.beOpenCoinReward != 0) {
                output.writeInt32(4, this.beOpenCoinReward);
            }
            if (this.missionCoinReward != 0) {
                output.writeInt32(5, this.missionCoinReward);
            }
            if (this.code != 0) {
                output.writeInt32(6, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(7, this.message);
            }
            // Comparing to false is equivalent to testing isNotFirstOpen directly.
            if (this.isNotFirstOpen != false) {
                output.writeBool(8, this.isNotFirstOpen);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: openDiamondsPrice 100 adds 2 bytes (tag 16 and one varint byte), while 200
            // adds 3 because varints carry 7 bits per byte.
            int size = super.computeSerializedSize();
            if (!this.openRmbPrice.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.openRmbPrice);
            }
            if (this.openDiamondsPrice != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.openDiamondsPrice);
            }
            if (this.openChatDays != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.openChatDays);
            }
            if (this.beOpenCoinReward != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.beOpenCoinReward);
            }
            if (this.missionCoinReward != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(5, this.missionCoinReward);
            }
            if (this.code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, this.message);
            }
            // Contributes only when the flag is true, as in writeTo.
            if (this.isNotFirstOpen != false) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(8, this.isNotFirstOpen);
            }
            return size;
        }

        @Override
        public GetFlippedChatConfigResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // Case values follow (field << 3) | wire type: 16 through 48 are varint fields 2
                // to 6, 58 is field 7 as a string ((7 << 3) | 2), and 64 is field 8 as a varint.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1, the price string.
                    case 10: {
                        this.openRmbPrice = input.readString();
                        break;
                    }
                    case 16: {
                        this.openDiamondsPrice = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.openChatDays = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.beOpenCoinReward = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.missionCoinReward = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 58: {
                        this.message = input.readString();
                        break;
                    }
                    // readBool treats any nonzero varint as true.
                    case 64: {
                        this.isNotFirstOpen = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new response.
         */
        public static GetFlippedChatConfigResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFlippedChatConfigResp(), data);
        }

        /**
         * Stops at the stream's end or current limit.
         */
        public static GetFlippedChatConfigResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetFlippedChatConfigResp().mergeFrom(input);
        }
    }

    /**
     * Request carrying targetUid as int64 field 1, the same layout as GetFlippedChatConfigReq, so
     * both encode an equal id to identical bytes.
     */
    final class QueryFlippedRemindInfoReq extends MessageNano{
        private static volatile QueryFlippedRemindInfoReq[] _emptyArray;

        public static QueryFlippedRemindInfoReq[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryFlippedRemindInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 0 means absent and is not sent.
         */
        public long targetUid;

        public QueryFlippedRemindInfoReq() {
            clear();
        }

        /**
         * Clears the id and the cached size.
         */
        public QueryFlippedRemindInfoReq clear() {
            targetUid = 0L;

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Skipping 0 keeps a cleared request at zero bytes.
            if (this.targetUid != 0L) {
                output.writeInt64(1, this.targetUid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.targetUid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.targetUid);
            }
            return size;
        }

        /**
         * Keeps the last targetUid seen; every other tag is skipped and dropped.
         */
        @Override
        public QueryFlippedRemindInfoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Field 1 as a varint.
                    case 8: {
                        this.targetUid = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new request.
         */
        public static QueryFlippedRemindInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryFlippedRemindInfoReq(), data);
        }

        /**
         * Parses from a stream into a new request.
         */
        public static QueryFlippedRemindInfoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryFlippedRemindInfoReq().mergeFrom(input);
        }
    }

    /**
     * Response with twelve fields: a status code and message, several int32 values, an int64 at
     * field 4, three more strings, a repeated string list at field 8, and further int32 values at
     * fields 10 and 12.
     */
    final class QueryFlippedRemindInfoResp extends MessageNano{
        private static volatile QueryFlippedRemindInfoResp[] _emptyArray;

        public static QueryFlippedRemindInfoResp[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryFlippedRemindInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Status code at field 1; 0 is not sent.
         */
        public int code;
        public String message;
        public int infoCode;
        /**
         * int64 at field 4, written as a varint only when nonzero.
         */
        public long validTime;
        public int openDiamondsPrice;
        public int openChatDays;
        public String title;
        /**
         * Starts as WireFormatNano.EMPTY_STRING_ARRAY, a shared zero-length array. mergeFrom
         * replaces the reference and never writes into it.
         */
        public String[] tips;
        public String priceTitle;
        /**
         * An int32, not a bool, so any nonzero value is sent as-is and read back unchanged.
         */
        public int isFirstOpen;
        public String newTitle;
        public int originalPrice;

        public QueryFlippedRemindInfoResp() {
            clear();
        }

        public QueryFlippedRemindInfoResp clear() {
            code = 0;
            message = "";
            infoCode = 0;
            validTime = 0L;
            openDiamondsPrice = 0;
            openChatDays = 0;
            title = "";
            // The shared empty array stands for "no tips" without allocating one per instance.
            tips = WireFormatNano.EMPTY_STRING_ARRAY;
            priceTitle = "";
            isFirstOpen = 0;
            newTitle = "";
            originalPrice = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.infoCode != 0) {
                output.writeInt32(3, this.infoCode);
            }
            // Skipping 0 means a reader cannot distinguish validTime 0 from an absent validTime.
            if (this.validTime != 0L) {
                output.writeInt64(4, this.validTime);
            }
            if (this.openDiamondsPrice != 0) {
                output.writeInt32(5, this.openDiamondsPrice);
            }
            if (this.openChatDays != 0) {
                output.writeInt32(6, this.openChatDays);
            }
            if (!this.title.equals("")) {
                output.writeString(7, this.title);
            }
            // Only null entries are skipped. An empty-string entry is still written, unlike the
            // singular string fields, which test for "".
            if (this.tips != null && this.tips.length > 0) {
                for (int i = 0; i < this.tips.length; i++) {
                    String element = this.tips[i];
                    if (element != null) {
                        output.writeString(8, element);
                    }
                }
            }
            // priceTitle is field 9, written after the repeated tips to keep number order.
            if (!this.priceTitle.equals("")) {
                output.writeString(9, this.priceTitle);
            }
            if (this.isFirstOpen != 0) {
                output.writeInt32(10, this.isFirstOpen);
            }
            if (!this.newTitle.equals("")) {
                output.writeString(11, this.newTitle);
            }
            if (this.originalPrice != 0) {
                output.writeInt32(12, this.originalPrice);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            if (this.infoCode != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.infoCode);
            }
            if (this.validTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, this.validTime);
            }
            if (this.openDiamondsPrice != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(5, this.openDiamondsPrice);
            }
            if (this.openChatDays != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, this.openChatDays);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, this.title);
            }
            // Example: tips {"ab", null, "c"} gives dataCount 2 and dataSize (1+2)+(1+1) = 5, so
            // the field adds 5 + 2 = 7 bytes.
            if (this.tips != null && this.tips.length > 0) {
                // dataCount counts only non-null entries, because writeTo emits a tag only for
                // those.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.tips.length; i++) {
                    String element = this.tips[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                // Adds the length-prefixed bodies without their tags.
                size += dataSize;
                // Each written entry costs one more byte for tag 66 ((8 << 3) | 2), which fits in
                // a single varint byte. Moving tips to field 16 or above would make the tag two
                // bytes and this factor wrong.
                size += 1 * dataCount;
            }
            if (!this.priceTitle.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, this.priceTitle);
            }
            if (this.isFirstOpen != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(10, this.isFirstOpen);
            }
            if (!this.newTitle.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(11, this.newTitle);
            }
            if (this.originalPrice != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(12, this.originalPrice);
            }
            return size;
        }

        @Override
        public QueryFlippedRemindInfoResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Reaching tag 0 ends the message with all unread fields still holding their
                    // clear() values.
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 24: {
                        this.infoCode = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.validTime = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.openDiamondsPrice = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.openChatDays = input.readInt32();
                        break;
                    }
                    // 58 is field 7 as a string.
                    case 58: {
                        this.title = input.readString();
                        break;
                    }
                    // Each run of consecutive tag-66 records is appended to tips in one step.
                    case 66: {
                        // Counts the current record and the immediately following tag-66 records,
                        // then rewinds, so the result is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        // Example: tips already holding 1 string and a run of 2 records gives an
                        // array of 3. Slot 1 is read in the loop followed by readTag, and slot 2
                        // is read after it.
                        int i = this.tips == null ? 0 : this.tips.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tips, 0, newArray, 0, i);
                        }
                        // The in-loop readTag discards a tag known from the count to be 66.
                        // Dropping it would make the next readString treat the tag byte as a
                        // length.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        // The previous array is left as it was; only the field now refers to the
                        // larger copy.
                        this.tips = newArray;
                        break;
                    }
                    case 74: {
                        this.priceTitle = input.readString();
                        break;
                    }
                    // 80 is field 10 as a varint; the tag still fits in one byte.
                    case 80: {
                        this.isFirstOpen = input.readInt32();
                        break;
                    }
                    case 90: {
                        this.newTitle = input.readString();
                        break;
                    }
                    case 96: {
                        this.originalPrice = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new response.
         */
        public static QueryFlippedRemindInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryFlippedRemindInfoResp(), data);
        }

        /**
         * Parses from a stream into a new response.
         */
        public static QueryFlippedRemindInfoResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryFlippedRemindInfoResp().mergeFrom(input);
        }
    }

    /**
     * 开启翻牌
     */
    final class OpenFlippedChatReq extends MessageNano{
        /**
         * Request with targetUid as int64 field 1. Its layout equals that of
         * GetFlippedChatConfigReq and QueryFlippedRemindInfoReq, so the three encode the same id
         * to the same bytes.
         */
        private static volatile OpenFlippedChatReq[] _emptyArray;

        public static OpenFlippedChatReq[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpenFlippedChatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 0 is treated as absent.
         */
        public long targetUid;

        public OpenFlippedChatReq() {
            clear();
        }

        public OpenFlippedChatReq clear() {
            targetUid = 0L;

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes tag 8 and the varint only for a nonzero id.
            if (this.targetUid != 0L) {
                output.writeInt64(1, this.targetUid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Matches writeTo, so a cleared request has size 0.
            if (this.targetUid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.targetUid);
            }
            return size;
        }

        @Override
        public OpenFlippedChatReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Keeps the last targetUid in the input and drops every other field.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Field 1 as a varint.
                    case 8: {
                        this.targetUid = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new request.
         */
        public static OpenFlippedChatReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenFlippedChatReq(), data);
        }

        /**
         * Parses from a stream into a new request.
         */
        public static OpenFlippedChatReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new OpenFlippedChatReq().mergeFrom(input);
        }
    }
    //开启翻牌返回
    final class OpenFlippedChatResp extends MessageNano{
        /**
         * Response with a status code and message, an optional nested FlippedChat at field 3, and
         * three strings at fields 4 to 6.
         */
        private static volatile OpenFlippedChatResp[] _emptyArray;

        public static OpenFlippedChatResp[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpenFlippedChatResp[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Status code at field 1; 0 is not sent.
         */
        public int code;
        public String message;
        /**
         * Null means absent. writeTo and computeSerializedSize test for null, and mergeFrom
         * creates the instance on the first field-3 record.
         */
        public FlippedChat flippedChat;
        public String icon;
        public String svgaUrl;
        public String openContent;

        public OpenFlippedChatResp() {
            clear();
        }

        public OpenFlippedChatResp clear() {
            code = 0;
            message = "";
            // Dropping the reference, rather than clearing the nested message, leaves any
            // FlippedChat obtained earlier intact.
            flippedChat = null;
            icon = "";
            svgaUrl = "";
            openContent = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // writeMessage writes tag 26, the nested size as a varint, then the nested bytes. A
            // present but empty FlippedChat is still written as two bytes, tag plus length 0.
            if (this.flippedChat != null) {
                output.writeMessage(3, this.flippedChat);
            }
            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }
            if (!this.svgaUrl.equals("")) {
                output.writeString(5, this.svgaUrl);
            }
            if (!this.openContent.equals("")) {
                output.writeString(6, this.openContent);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            // computeMessageSize asks the nested message for its size, which also refreshes that
            // message's cached size.
            if (this.flippedChat != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.flippedChat);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.icon);
            }
            if (!this.svgaUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.svgaUrl);
            }
            if (!this.openContent.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.openContent);
            }
            return size;
        }

        @Override
        public OpenFlippedChatResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads until end of input; a nested FlippedChat is parsed within its own length limit
            // by readMessage.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // Tag 26 is field 3 as an embedded message. A second field-3 record merges
                    // into the existing FlippedChat: the fields it carries overwrite, and those it
                    // omits keep earlier values.
                    case 26: {
                        if (this.flippedChat == null) {
                            this.flippedChat = new FlippedChat();
                        }
                        // readMessage reads the length prefix and limits the nested parse to those
                        // bytes, so FlippedChat.mergeFrom sees tag 0 at the boundary.
                        input.readMessage(this.flippedChat);
                        break;
                    }
                    case 34: {
                        this.icon = input.readString();
                        break;
                    }
                    case 42: {
                        this.svgaUrl = input.readString();
                        break;
                    }
                    case 50: {
                        this.openContent = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new response.
         */
        public static OpenFlippedChatResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenFlippedChatResp(), data);
        }

        /**
         * Parses from a stream into a new response.
         */
        public static OpenFlippedChatResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new OpenFlippedChatResp().mergeFrom(input);
        }
    }

    /**
     * Message with an optional FlippedChat at field 1, an int64 at field 2, three strings at
     * fields 3 to 5 and an int32 at field 6.
     */
    final class OpenFlippedChatNotice extends MessageNano{
        private static volatile OpenFlippedChatNotice[] _emptyArray;

        public static OpenFlippedChatNotice[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpenFlippedChatNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null when absent; created by mergeFrom on demand.
         */
        public FlippedChat flippedChat;
        /**
         * int64 at field 2; 0 is not sent.
         */
        public long unicastTimestamp;
        public String svgaUrl;
        public String icon;
        public String openContent;
        /**
         * int32 at field 6, read with tag 48.
         */
        public int beOpenCoinReward;

        public OpenFlippedChatNotice() {
            clear();
        }

        public OpenFlippedChatNotice clear() {
            flippedChat = null;
            unicastTimestamp = 0L;
            svgaUrl = "";
            icon = "";
            openContent = "";
            beOpenCoinReward = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Here FlippedChat is field 1 with tag 10, whereas in OpenFlippedChatResp it is field
            // 3. The two messages' bytes cannot be parsed as each other.
            if (this.flippedChat != null) {
                output.writeMessage(1, this.flippedChat);
            }
            // Written only when nonzero.
            if (this.unicastTimestamp != 0L) {
                output.writeInt64(2, this.unicastTimestamp);
            }
            if (!this.svgaUrl.equals("")) {
                output.writeString(3, this.svgaUrl);
            }
            if (!this.icon.equals("")) {
                output.writeString(4, this.icon);
            }
            if (!this.openContent.equals("")) {
                output.writeString(5, this.openContent);
            }
            if (this.beOpenCoinReward != 0) {
                output.writeInt32(6, this.beOpenCoinReward);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Same null test as writeTo.
            if (this.flippedChat != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.flippedChat);
            }
            if (this.unicastTimestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.unicastTimestamp);
            }
            if (!this.svgaUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.svgaUrl);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.icon);
            }
            if (!this.openContent.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.openContent);
            }
            if (this.beOpenCoinReward != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, this.beOpenCoinReward);
            }

            return size;
        }

        @Override
        public OpenFlippedChatNotice mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Keeps the last value of each scalar field and merges repeated field-1 records into
            // one FlippedChat.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Creates the nested instance only once, so later field-1 records merge into
                    // it rather than replacing it.
                    case 10: {
                        if (this.flippedChat == null) {
                            this.flippedChat = new FlippedChat();
                        }
                        input.readMessage(this.flippedChat);
                        break;
                    }
                    // 16 is field 2 as a varint.
                    case 16: {
                        this.unicastTimestamp = input.readInt64();
                        break;
                    }
                    case 26: {
                        this.svgaUrl = input.readString();
                        break;
                    }
                    case 34: {
                        this.icon = input.readString();
                        break;
                    }
                    case 42: {
                        this.openContent = input.readString();
                        break;
                    }
                    case 48: {
                        this.beOpenCoinReward = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static OpenFlippedChatNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenFlippedChatNotice(), data);
        }

        /**
         * Parses from a stream into a new instance.
         */
        public static OpenFlippedChatNotice parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new OpenFlippedChatNotice().mergeFrom(input);
        }
    }

    /**
     * Request with no fields. It overrides neither writeTo nor computeSerializedSize, so it
     * serializes to zero bytes, and its mergeFrom only skips what arrives.
     */
    final class GetFlippedChatsReq extends MessageNano{
        private static volatile GetFlippedChatsReq[] _emptyArray;

        public static GetFlippedChatsReq[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFlippedChatsReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * There are no fields to set, but clear() still resets the cached size.
         */
        public GetFlippedChatsReq() {
            clear();
        }

        /**
         * Only cachedSize needs resetting.
         */
        public GetFlippedChatsReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every nonzero tag goes to the default branch and is discarded; reaching tag 0 or an
         * end-group tag returns.
         */
        @Override
        public GetFlippedChatsReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Any well-formed byte array parses to an instance indistinguishable from a new one.
         */
        public static GetFlippedChatsReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFlippedChatsReq(), data);
        }

        /**
         * Consumes and discards the stream up to its end or current limit.
         */
        public static GetFlippedChatsReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetFlippedChatsReq().mergeFrom(input);
        }
    }

    /**
     * Response with a status code and message and a repeated FlippedChat list at field 3.
     */
    final class GetFlippedChatsResp extends MessageNano{
        private static volatile GetFlippedChatsResp[] _emptyArray;

        public static GetFlippedChatsResp[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFlippedChatsResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;
        public String message;
        /**
         * Non-null by default and tolerated as null; null elements are skipped on output.
         */
        public FlippedChat[] flippedChats;

        public GetFlippedChatsResp() {
            clear();
        }

        public GetFlippedChatsResp clear() {
            code = 0;
            message = "";
            // Uses FlippedChat's shared empty array, so cleared responses all point at one
            // zero-length instance.
            flippedChats = FlippedChat.emptyArray();

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Each non-null element becomes its own tag-26 record, so an element count of 0 writes
            // nothing.
            if (this.flippedChats != null && this.flippedChats.length > 0) {
                for (int i = 0; i < this.flippedChats.length; i++) {
                    FlippedChat element = this.flippedChats[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo: code, message, then one record per non-null element.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            // Null elements are skipped here exactly as in writeTo, keeping the byte count equal.
            if (this.flippedChats != null && this.flippedChats.length > 0) {
                for (int i = 0; i < this.flippedChats.length; i++) {
                    FlippedChat element = this.flippedChats[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetFlippedChatsResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads until end of input; list elements are appended in runs.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // Tag 26 is field 3 as embedded messages; each consecutive run is appended at
                    // once.
                    case 26: {
                        // Example: with flippedChats empty and a run of 1 record, i starts at 0
                        // and newArray has length 1. The loop body does not run, and slot 0 is
                        // read after it.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.flippedChats == null ? 0 : this.flippedChats.length;
                        FlippedChat[] newArray = new FlippedChat[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.flippedChats, 0, newArray, 0, i);
                        }
                        // Each iteration reads one element and then consumes the next tag, known
                        // to be 26; the final element is left without it so the outer loop reads
                        // the following tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FlippedChat();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FlippedChat();
                        input.readMessage(newArray[i]);
                        // Replaces the field reference; the previous array is unchanged.
                        this.flippedChats = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new response.
         */
        public static GetFlippedChatsResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFlippedChatsResp(), data);
        }

        /**
         * Parses from a stream into a new response.
         */
        public static GetFlippedChatsResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetFlippedChatsResp().mergeFrom(input);
        }
    }

    /**
     * 获取对应翻牌对象的mapInfo
     */
    final class GetFlippedChatMapReq extends MessageNano{
        /**
         * Request holding a repeated int64 list at field 1. It writes each id unpacked, one tag-8
         * record per id, but reads both the unpacked (tag 8) and the packed (tag 10) forms.
         */
        private static volatile GetFlippedChatMapReq[] _emptyArray;

        public static GetFlippedChatMapReq[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFlippedChatMapReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Defaults to WireFormatNano.EMPTY_LONG_ARRAY, not null; null is still tolerated when
         * writing and sizing.
         */
        public long[] targetUids;

        public GetFlippedChatMapReq() {
            clear();
        }

        public GetFlippedChatMapReq clear() {
            // Shared zero-length array, replaced rather than mutated by mergeFrom.
            targetUids = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Every element is written, including zeros, because only the array is checked. This
            // differs from the singular targetUid fields, which skip 0.
            if (this.targetUids != null && this.targetUids.length > 0) {
                for (int i = 0; i < this.targetUids.length; i++) {
                    // One tag byte plus one varint per id, with no packed length prefix.
                    output.writeInt64(1, this.targetUids[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Sizes the unpacked form that writeTo actually produces.
            int size = super.computeSerializedSize();
            if (this.targetUids != null && this.targetUids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.targetUids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(this.targetUids[i]);
                }
                size += dataSize;
                // Adds one byte per element for tag 8. Example: {5, 300} gives dataSize 1 + 2 = 3,
                // plus 2 tag bytes, for 5 in total.
                size += 1 * this.targetUids.length;
            }
            return size;
        }

        @Override
        public GetFlippedChatMapReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Accepts ids in any mix of unpacked and packed records, appending each group in input
            // order.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with varint wire type, the unpacked form.
                    case 8: {
                        // Counts the current record plus the immediately following tag-8 records
                        // and rewinds, so the result is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.targetUids == null ? 0 : this.targetUids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.targetUids, 0, newArray, 0, i);
                        }
                        // Between ids the loop consumes a tag known to be 8; the last id is read
                        // without it so the outer loop sees the next field.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        this.targetUids = newArray;
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, the packed form: one length prefix
                    // followed by back-to-back varints.
                    case 10: {
                        // The length is in bytes, not elements, so the element count must be found
                        // by scanning.
                        int length = input.readRawVarint32();
                        // The limit keeps the scan and the later reads inside the packed payload;
                        // the returned value is the outer limit to restore.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        // Saves the start so that the counting pass can be undone.
                        int startPos = input.getPosition();
                        // Counting pass: each readInt64 consumes one varint until the limit is
                        // reached. Example: a 3-byte payload holding 5 and 300 counts 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Rewinds so the second pass re-reads the same varints into a right-sized
                        // array.
                        input.rewindToPosition(startPos);
                        int i = this.targetUids == null ? 0 : this.targetUids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.targetUids, 0, newArray, 0, i);
                        }
                        // No readTag is needed here because packed values have no per-element
                        // tags.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        this.targetUids = newArray;
                        // Restores the outer limit so that fields after the packed payload still
                        // parse.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new request.
         */
        public static GetFlippedChatMapReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFlippedChatMapReq(), data);
        }

        /**
         * Parses from a stream into a new request.
         */
        public static GetFlippedChatMapReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetFlippedChatMapReq().mergeFrom(input);
        }
    }

    /**
     * Response with a status code and message and a map at field 3 from long keys to FlippedChat
     * values.
     */
    final class GetFlippedChatMapResp extends MessageNano{
        private static volatile GetFlippedChatMapResp[] _emptyArray;

        public static GetFlippedChatMapResp[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFlippedChatMapResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;
        public String message;
        /**
         * Null by default; mergeFrom obtains a map from the MapFactory on the first entry.
         */
        public Map<Long, FlippedChat> flippedChatMap;

        public GetFlippedChatMapResp() {
            clear();
        }

        public GetFlippedChatMapResp clear() {
            code = 0;
            message = "";
            // Drops the reference instead of emptying the map, so a map handed out earlier is not
            // affected.
            flippedChatMap = null;

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // The map is field 3 here, unlike QueryUserCouplesPResp's map at field 2. Its type
            // arguments must stay equal to those in computeMapFieldSize and mergeMapEntry.
            if (this.flippedChatMap != null) {
                InternalNano.serializeMapField(
                        output, this.flippedChatMap, 3, 3, 11);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }
            // Uses the same field number and type arguments as serializeMapField.
            if (this.flippedChatMap != null) {
                size += InternalNano.computeMapFieldSize(
                        this.flippedChatMap, 3, 3, 11);
            }
            return size;
        }

        @Override
        public GetFlippedChatMapResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // One factory for all entries read in this call.
            MapFactories.MapFactory mapFactory
                    = MapFactories.getMapFactory();
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // Tag 26 is field 3. Each record is one entry whose key and value sit under
                    // entry tags 8 and 18. A later entry with an equal key replaces the earlier
                    // one, and a fresh FlippedChat per entry keeps values separate.
                    case 26: {
                        this.flippedChatMap = InternalNano.mergeMapEntry(
                                input, this.flippedChatMap, mapFactory, 3, 11,
                                new FlippedChat(),
                                8, 18);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new response.
         */
        public static GetFlippedChatMapResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFlippedChatMapResp(), data);
        }

        /**
         * Parses from a stream into a new response.
         */
        public static GetFlippedChatMapResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetFlippedChatMapResp().mergeFrom(input);
        }
    }

    /**
     * 翻牌数据
     */
    final class FlippedChat extends MessageNano{
        /**
         * Message with targetUid and endTime as int64 fields 1 and 2 and openType as int32 field
         * 3. It is nested in OpenFlippedChatResp, OpenFlippedChatNotice, GetFlippedChatsResp and
         * GetFlippedChatMapResp.
         */
        private static volatile FlippedChat[] _emptyArray;

        /**
         * Supplies the shared zero-length array that GetFlippedChatsResp.clear() assigns to
         * flippedChats.
         */
        public static FlippedChat[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlippedChat[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 翻牌参与者
         */
        public long targetUid;
        /**
         * 翻牌结束时间
         */
        public long endTime;
        /**
         * 翻牌开启类型
         */
        public int openType;

        /**
         * Fields start from clear(), so a new instance serializes to zero bytes.
         */
        public FlippedChat() {
            clear();
        }

        /**
         * Resets all three fields to 0, the values writeTo omits.
         */
        public FlippedChat clear() {
            targetUid = 0L;
            endTime = 0L;
            openType = 0;

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in number order, each only when nonzero.
            if (this.targetUid != 0L) {
                output.writeInt64(1, this.targetUid);
            }
            if (this.endTime != 0L) {
                output.writeInt64(2, this.endTime);
            }
            // openType 0 is not written, so MYSELF_OPEN reaches a reader only as the default from
            // clear().
            if (this.openType != 0) {
                output.writeInt32(3, this.openType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Same three conditions as writeTo. Example: targetUid 300 and endTime 0 give 1 + 2 =
            // 3 bytes.
            int size = super.computeSerializedSize();
            if (this.targetUid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.targetUid);
            }
            if (this.endTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.endTime);
            }
            if (this.openType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.openType);
            }
            return size;
        }

        @Override
        public FlippedChat mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads until tag 0, which readMessage produces at the nested length limit when this
            // message is embedded.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 and 16 are fields 1 and 2 as varints.
                    case 8: {
                        this.targetUid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.endTime = input.readInt64();
                        break;
                    }
                    // 24 is field 3 as a varint.
                    case 24: {
                        // The value is always consumed from the input, even when it is not stored,
                        // so parsing stays aligned.
                        int value = input.readInt32();
                        // Only 0 and 1 are stored. Any other value, such as 2, is dropped, leaving
                        // openType at what it held before (0 on a fresh instance). writeTo applies
                        // no such check, so a local value of 2 is still sent.
                        switch (value) {
                            case 0:
                            case 1:
                                this.openType = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static FlippedChat parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlippedChat(), data);
        }

        /**
         * Parses from a stream into a new instance.
         */
        public static FlippedChat parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FlippedChat().mergeFrom(input);
        }
    }

    /**
     * Message with one string, effectUrl, at field 1. Its encoding matches Tag's byte for byte
     * when the strings are equal.
     */
    final class ChatBubble extends MessageNano{
        private static volatile ChatBubble[] _emptyArray;

        public static ChatBubble[] emptyArray()  {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChatBubble[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Must not be null; empty means absent.
         */
        public String effectUrl;

        public ChatBubble() {
            clear();
        }

        public ChatBubble clear() {
            // Resets the single string and the cached size.
            effectUrl = "";

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty effectUrl leaves the message at zero bytes.
            if (!this.effectUrl.equals("")) {
                output.writeString(1, this.effectUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.effectUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.effectUrl);
            }

            return size;
        }


        /**
         * Keeps the last effectUrl in the input and drops every other field.
         */
        @Override
        public ChatBubble mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 as a string.
                    case 10: {
                        this.effectUrl = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance.
         */
        public static ChatBubble parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChatBubble(), data);
        }

        /**
         * Parses from a stream into a new instance.
         */
        public static ChatBubble parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ChatBubble().mergeFrom(input);
        }
    }
}
