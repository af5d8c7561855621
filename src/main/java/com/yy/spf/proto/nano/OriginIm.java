/*
 * Defines Protocol Buffers nano message classes for chat requests, their replies, a callback
 * request and reply pair, and the message bodies they carry. Each class turns its public fields
 * into the protobuf wire format and back. writeTo emits every field whose value differs from its
 * default. computeSerializedSize adds up the byte counts of the same fields, so buffers and length
 * prefixes can be sized. mergeFrom reads tags until the input ends, assigning or appending values
 * as it goes. The request classes nest a MsgContent, whose one active body is tracked by a case
 * number, and several also nest an OsPushMsg; clear() restores defaults and the constructors call
 * it.
 */
package com.yy.spf.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Works only as a namespace: it declares no methods, and every message type is a public static
 * final nested class, so callers refer to them as OriginIm.MsgContent, OriginIm.OsPushMsg and so
 * on.
 */
public interface OriginIm {

    /**
     * A request with one sender uid, two repeated int64 uid lists (toUids and disableOspushUids),
     * a nested MsgContent and OsPushMsg, and several string and int64 scalars, numbered as fields
     * 1 to 14. The field numbers, not the order of the declarations below, fix both the wire order
     * and the tags that mergeFrom matches.
     */
    public static final class StructuredBatchP2PChatRequest extends MessageNano {

        /**
         * volatile so that the double-checked initialisation in emptyArray publishes the finished
         * array to other threads once it has seen a non-null reference.
         */
        private static volatile StructuredBatchP2PChatRequest[] _emptyArray;

        /**
         * Returns one shared zero-length array, built on the first call. The outer null check
         * skips the lock once the array exists. The inner check, under
         * InternalNano.LAZY_INIT_LOCK, stops two racing threads from each creating one. Because
         * the array has no elements, nothing can be stored in it.
         */
        public static StructuredBatchP2PChatRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StructuredBatchP2PChatRequest[0];
                    }
                }
            }
            return _emptyArray;
        }


        /**
         * Field 2 on the wire, although it is declared first. logId, declared further down, is
         * field 1 and is written before it.
         */
        public long appId;

        public long fromUid;

        /**
         * Repeated field 4. writeTo always sends it unpacked, with one tag per element. mergeFrom
         * accepts both the unpacked form (tag 32) and the packed form (tag 34), so input from
         * either style of writer parses. An empty array puts nothing on the wire.
         */
        public long[] toUids;

        public String partitionId;

        public String topic;

        /**
         * Field 7. Null means absent, and writeTo then skips it. When the field appears again
         * during parsing, the new bytes merge into the instance already held rather than replacing
         * it.
         */
        public MsgContent content;

        public OsPushMsg osPushMsg;

        public String uuid;

        public long logId;

        public long retentionPeriod;

        /**
         * Repeated field 11, handled like toUids: written unpacked, and read through tag 88 for
         * single values and tag 90 for a packed run.
         */
        public long[] disableOspushUids;

        public String storeHistory;

        public long customTimestamp;

        public String extension;

        /**
         * Calling clear() here gives every string field "" instead of null. writeTo and
         * computeSerializedSize rely on that, since they call equals on those strings directly.
         */
        public StructuredBatchP2PChatRequest() {
            clear();
        }

        /**
         * Resets every field to its proto default: 0 for numbers, "" for strings, the library's
         * shared empty long array for lists, and null for nested messages. Setting cachedSize to
         * -1 marks the size that MessageNano caches as not yet known, so it is worked out again
         * after the reset. Returns this, so clear() followed by mergeFrom acts like a fresh parse
         * into an existing object.
         */
        public StructuredBatchP2PChatRequest clear() {
            logId = 0L;
            appId = 0L;
            fromUid = 0L;
            toUids = WireFormatNano.EMPTY_LONG_ARRAY;
            partitionId = "";
            topic = "";
            content = null;
            osPushMsg = null;
            uuid = "";
            retentionPeriod = 0L;
            disableOspushUids = WireFormatNano.EMPTY_LONG_ARRAY;
            storeHistory = "";
            customTimestamp = 0L;
            extension = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Emits the fields in ascending field-number order, skipping each one still at its
         * default. A zero, an empty string or an empty list is therefore indistinguishable from an
         * absent field after parsing. The conditions and field numbers here must match
         * computeSerializedSize exactly, because that count sizes the output buffer and the length
         * prefix whenever this message is nested.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (logId != 0L) {
                output.writeInt64(1, logId);
            }
            if (appId != 0L) {
                output.writeInt64(2, appId);
            }
            if (fromUid != 0L) {
                output.writeInt64(3, fromUid);
            }
            // Each element becomes tag byte 32 followed by its varint. For {5, 300} the bytes are
            // 32, 5, 32, 172, 2, which is five bytes in all, because 300 needs two varint bytes.
            if (toUids != null && toUids.length > 0) {
                for (int i = 0; i < toUids.length; i++) {
                    output.writeInt64(4, toUids[i]);
                }
            }
            if (!partitionId.equals("")) {
                output.writeString(5, partitionId);
            }
            if (!topic.equals("")) {
                output.writeString(6, topic);
            }
            if (content != null) {
                output.writeMessage(7, content);
            }
            if (osPushMsg != null) {
                output.writeMessage(8, osPushMsg);
            }
            if (!uuid.equals("")) {
                output.writeString(9, uuid);
            }
            if (retentionPeriod != 0L) {
                output.writeInt64(10, retentionPeriod);
            }
            if (disableOspushUids != null && disableOspushUids.length > 0) {
                for (int i = 0; i < disableOspushUids.length; i++) {
                    output.writeInt64(11, disableOspushUids[i]);
                }
            }
            if (!storeHistory.equals("")) {
                output.writeString(12, storeHistory);
            }
            if (customTimestamp != 0L) {
                output.writeInt64(13, customTimestamp);
            }
            if (!extension.equals("")) {
                output.writeString(14, extension);
            }
            // Called after the declared fields, so whatever the MessageNano base contributes goes
            // at the end of the output.
            super.writeTo(output);
        }

        /**
         * Returns the exact number of bytes writeTo will produce, using the same skip conditions
         * field by field. For example, with only appId = 7 set, the result is 1 tag byte plus 1
         * varint byte = 2. Negative int64 values always take 10 varint bytes, so such an id costs
         * 11 bytes with its tag.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (logId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(1, logId);
            }
            if (appId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(2, appId);
            }
            if (fromUid != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(3, fromUid);
            }
            // Adds each element's varint length, then one tag byte per element, matching the
            // unpacked writes in writeTo. One byte per tag is enough because tag 32 (field 4, wire
            // type 0) is below 128. Example: {1, 300} gives 1 + 2 = 3 data bytes plus 2 tag bytes
            // = 5.
            if (toUids != null && toUids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < toUids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                        .computeInt64SizeNoTag(toUids[i]);
                }
                size += dataSize;
                size += 1 * toUids.length;
            }
            if (!partitionId.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(5, partitionId);
            }
            if (!topic.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(6, topic);
            }
            if (content != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(7, content);
            }
            if (osPushMsg != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(8, osPushMsg);
            }
            if (!uuid.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(9, uuid);
            }
            if (retentionPeriod != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(10, retentionPeriod);
            }
            // Same per-element count as toUids. Tag 88 (field 11, wire type 0) also fits in one
            // byte, so the multiplier of 1 still holds.
            if (disableOspushUids != null && disableOspushUids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < disableOspushUids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                        .computeInt64SizeNoTag(disableOspushUids[i]);
                }
                size += dataSize;
                size += 1 * disableOspushUids.length;
            }
            if (!storeHistory.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(12, storeHistory);
            }
            if (customTimestamp != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(13, customTimestamp);
            }
            if (!extension.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(14, extension);
            }
            return size;
        }

        /**
         * Loops over tags, where each tag is fieldNumber * 8 + wire type: 8 is field 1 as a
         * varint, 42 is field 5 length-delimited, 34 is field 4 packed. Scalars and strings keep
         * the last value seen. Repeated fields append to any elements already held. Nested
         * messages merge into an existing instance. Unknown tags are skipped, so input from a
         * writer with more fields still parses.
         */
        @Override
        public StructuredBatchP2PChatRequest mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer or at the current pushed limit.
                    // That is how a nested parse stops at the end of its own length-delimited
                    // bytes.
                    case 0:
                        return this;
                    default: {
                        // parseUnknownField skips the value of an unrecognised tag and returns
                        // false only for an end-group tag. That case ends this message's parse
                        // without error.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        logId = input.readInt64();
                        break;
                    }
                    case 16: {
                        appId = input.readInt64();
                        break;
                    }
                    case 24: {
                        fromUid = input.readInt64();
                        break;
                    }
                    // Unpacked field 4. getRepeatedFieldArrayLength counts the consecutive tag-32
                    // entries, starting with the one just read, and leaves the position on its
                    // first value. The loop reads each value, then calls readTag to consume the
                    // next 32. The last value is read without taking a tag, so the outer loop sees
                    // whatever follows. Example: held {9} plus three entries gives arrayLength 3,
                    // a new array of length 4, and slots 1 to 3 filled.
                    case 32: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 32);
                        int i = toUids == null ? 0 : toUids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(toUids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        toUids = newArray;
                        break;
                    }
                    // Packed field 4: a byte length, then varints back to back. pushLimit confines
                    // reads to that length. The first pass only counts values, rewindToPosition
                    // returns to the start, and the second pass stores them after the existing
                    // elements. popLimit then restores the outer limit, and it must come after the
                    // reads. Example: length 3 with bytes 1, 172, 2 gives values 1 and 300.
                    case 34: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = toUids == null ? 0 : toUids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(toUids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        toUids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 42: {
                        partitionId = input.readString();
                        break;
                    }
                    case 50: {
                        topic = input.readString();
                        break;
                    }
                    // Creates content only when it is null, so a second field-7 occurrence merges
                    // its fields into the first. readMessage reads the length prefix and parses
                    // the body within that limit.
                    case 58: {
                        if (content == null) {
                            content = new MsgContent();
                        }
                        input.readMessage(content);
                        break;
                    }
                    // Field 8, tag 66. The same create-if-absent-then-merge rule applies to
                    // osPushMsg.
                    case 66: {
                        if (osPushMsg == null) {
                            osPushMsg = new OsPushMsg();
                        }
                        input.readMessage(osPushMsg);
                        break;
                    }
                    case 74: {
                        uuid = input.readString();
                        break;
                    }
                    case 80: {
                        retentionPeriod = input.readInt64();
                        break;
                    }
                    // Unpacked run of field 11, the same procedure as tag 32 but appending to
                    // disableOspushUids. Existing elements stay in front of the new ones.
                    case 88: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 88);
                        int i = disableOspushUids == null ? 0 : disableOspushUids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(disableOspushUids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        disableOspushUids = newArray;
                        break;
                    }
                    // Packed field 11. It uses the count, rewind and reread passes of tag 34,
                    // bounded by its own pushed limit, and popLimit again follows the second pass.
                    case 90: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = disableOspushUids == null ? 0 : disableOspushUids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(disableOspushUids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        disableOspushUids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 98: {
                        storeHistory = input.readString();
                        break;
                    }
                    // Field 13 as a varint (13 * 8 = 104). Like every scalar here, a later
                    // occurrence overwrites an earlier one.
                    case 104: {
                        customTimestamp = input.readInt64();
                        break;
                    }
                    // Field 14 length-delimited (14 * 8 + 2 = 114). In this class that is the
                    // extension string. Other classes below give tag 114 different meanings,
                    // because each class's tags are its own.
                    case 114: {
                        extension = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance. Malformed or truncated input is
         * reported as InvalidProtocolBufferNanoException.
         */
        public static StructuredBatchP2PChatRequest parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StructuredBatchP2PChatRequest(), data);
        }

        /**
         * Reads from the stream's current position until readTag returns 0, meaning the end of the
         * input or the current limit. The caller therefore controls where parsing starts and
         * stops.
         */
        public static StructuredBatchP2PChatRequest parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new StructuredBatchP2PChatRequest().mergeFrom(input);
        }
    }

    /**
     * A four-field reply: logId (field 1, int64), code (field 2, int32), msg (field 3, string) and
     * timestamp (field 4, int64). The same layout appears in the two other reply classes below, so
     * their bytes parse into one another.
     */
    public static final class BatchP2PChatResponse extends MessageNano {

        private static volatile BatchP2PChatResponse[] _emptyArray;

        public static BatchP2PChatResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchP2PChatResponse[0];
                    }
                }
            }
            return _emptyArray;
        }


        public long logId;

        /**
         * Written as int32. A negative code is sign-extended to a ten-byte varint, so code = -1
         * costs 11 bytes including its tag, while 0 is not written at all.
         */
        public int code;

        public String msg;

        public long timestamp;

        public BatchP2PChatResponse() {
            clear();
        }

        /**
         * Resets the four fields to 0 and "" and marks the cached size unknown. The constructor
         * calls it, so msg is never null before writeTo runs.
         */
        public BatchP2PChatResponse clear() {
            logId = 0L;
            code = 0;
            msg = "";
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (logId != 0L) {
                output.writeInt64(1, logId);
            }
            if (code != 0) {
                output.writeInt32(2, code);
            }
            if (!msg.equals("")) {
                output.writeString(3, msg);
            }
            if (timestamp != 0L) {
                output.writeInt64(4, timestamp);
            }
            super.writeTo(output);
        }

        /**
         * Worked example: logId = 1, code = 0, msg = "ok", timestamp = 0 gives 2 bytes for logId
         * (tag plus one-byte varint), nothing for code, and 4 for msg (tag, one length byte, two
         * UTF-8 bytes), so 6 in total.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (logId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(1, logId);
            }
            if (code != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(2, code);
            }
            if (!msg.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(3, msg);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(4, timestamp);
            }
            return size;
        }

        /**
         * Tags 8, 16, 26 and 32 are fields 1 to 4. Here 32 is a single varint for timestamp,
         * unlike the request above, where 32 starts an uid list. The match depends only on this
         * class's own field numbers.
         */
        @Override
        public BatchP2PChatResponse mergeFrom(CodedInputByteBufferNano input)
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
                    case 8: {
                        logId = input.readInt64();
                        break;
                    }
                    case 16: {
                        code = input.readInt32();
                        break;
                    }
                    case 26: {
                        msg = input.readString();
                        break;
                    }
                    case 32: {
                        timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static BatchP2PChatResponse parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchP2PChatResponse(), data);
        }

        public static BatchP2PChatResponse parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new BatchP2PChatResponse().mergeFrom(input);
        }
    }

    /**
     * A request addressed to a single recipient (toUid, field 4) rather than a list. It carries a
     * string callbackCommand as field 1, a MsgContent as field 7 named msgContent, and an
     * OsPushMsg as field 8.
     */
    public static final class CallbackBeforeP2PChatRequest extends MessageNano {

        private static volatile CallbackBeforeP2PChatRequest[] _emptyArray;

        public static CallbackBeforeP2PChatRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CallbackBeforeP2PChatRequest[0];
                    }
                }
            }
            return _emptyArray;
        }


        /**
         * Field 1, length-delimited (tag 10). An empty string is left off the wire, so a reader
         * cannot tell it apart from a missing command.
         */
        public String callbackCommand;

        public long appId;

        public long fromUid;

        public long toUid;

        public String uuid;

        public String extension;

        public MsgContent msgContent;

        public OsPushMsg osPushMsg;

        public CallbackBeforeP2PChatRequest() {
            clear();
        }

        /**
         * Restores the eight fields to their defaults. Both nested messages become null, so
         * writeTo omits them until they are assigned.
         */
        public CallbackBeforeP2PChatRequest clear() {
            callbackCommand = "";
            appId = 0L;
            fromUid = 0L;
            toUid = 0L;
            uuid = "";
            extension = "";
            msgContent = null;
            osPushMsg = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 8 in number order. Here the declaration order matches the field
         * numbers, so the output follows the fields as listed above.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (!callbackCommand.equals("")) {
                output.writeString(1, callbackCommand);
            }
            if (appId != 0L) {
                output.writeInt64(2, appId);
            }
            if (fromUid != 0L) {
                output.writeInt64(3, fromUid);
            }
            if (toUid != 0L) {
                output.writeInt64(4, toUid);
            }
            if (!uuid.equals("")) {
                output.writeString(5, uuid);
            }
            if (!extension.equals("")) {
                output.writeString(6, extension);
            }
            if (msgContent != null) {
                output.writeMessage(7, msgContent);
            }
            if (osPushMsg != null) {
                output.writeMessage(8, osPushMsg);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field for field. The two nested messages add their own serialized size
         * plus a tag byte and a length prefix through computeMessageSize.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!callbackCommand.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(1, callbackCommand);
            }
            if (appId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(2, appId);
            }
            if (fromUid != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(3, fromUid);
            }
            if (toUid != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(4, toUid);
            }
            if (!uuid.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(5, uuid);
            }
            if (!extension.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(6, extension);
            }
            if (msgContent != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(7, msgContent);
            }
            if (osPushMsg != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(8, osPushMsg);
            }
            return size;
        }

        /**
         * Tag 10 is field 1 as a string, and tags 58 and 66 are the two nested messages. Every
         * other tag goes through the unknown-field skip.
         */
        @Override
        public CallbackBeforeP2PChatRequest mergeFrom(CodedInputByteBufferNano input)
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
                    case 10: {
                        callbackCommand = input.readString();
                        break;
                    }
                    case 16: {
                        appId = input.readInt64();
                        break;
                    }
                    case 24: {
                        fromUid = input.readInt64();
                        break;
                    }
                    case 32: {
                        toUid = input.readInt64();
                        break;
                    }
                    case 42: {
                        uuid = input.readString();
                        break;
                    }
                    case 50: {
                        extension = input.readString();
                        break;
                    }
                    // msgContent is created only when absent, so repeated field-7 entries merge
                    // into the same MsgContent. Inside it, a later body of a different kind
                    // replaces an earlier one.
                    case 58: {
                        if (msgContent == null) {
                            msgContent = new MsgContent();
                        }
                        input.readMessage(msgContent);
                        break;
                    }
                    case 66: {
                        if (osPushMsg == null) {
                            osPushMsg = new OsPushMsg();
                        }
                        input.readMessage(osPushMsg);
                        break;
                    }
                }
            }
        }

        public static CallbackBeforeP2PChatRequest parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CallbackBeforeP2PChatRequest(), data);
        }

        public static CallbackBeforeP2PChatRequest parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new CallbackBeforeP2PChatRequest().mergeFrom(input);
        }
    }

    /**
     * The reply to the callback request. It has callbackCommand (field 1), resCode as an int64
     * (field 2, where the other replies use an int32 code), msg (field 3), notifyExtension (field
     * 4) and an optional OsPushMsg (field 5).
     */
    public static final class CallbackBeforeP2PChatResponse extends MessageNano {

        private static volatile CallbackBeforeP2PChatResponse[] _emptyArray;

        public static CallbackBeforeP2PChatResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CallbackBeforeP2PChatResponse[0];
                    }
                }
            }
            return _emptyArray;
        }


        public String callbackCommand;

        /**
         * int64 rather than int32, so values beyond the int range survive a round trip. Negative
         * values still take ten varint bytes.
         */
        public long resCode;

        public String msg;

        public String notifyExtension;

        public OsPushMsg osPushMsg;

        public CallbackBeforeP2PChatResponse() {
            clear();
        }

        public CallbackBeforeP2PChatResponse clear() {
            callbackCommand = "";
            resCode = 0L;
            msg = "";
            notifyExtension = "";
            osPushMsg = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Only the fields that differ from their defaults are written. A reply with every field at
         * its default serializes to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (!callbackCommand.equals("")) {
                output.writeString(1, callbackCommand);
            }
            if (resCode != 0L) {
                output.writeInt64(2, resCode);
            }
            if (!msg.equals("")) {
                output.writeString(3, msg);
            }
            if (!notifyExtension.equals("")) {
                output.writeString(4, notifyExtension);
            }
            if (osPushMsg != null) {
                output.writeMessage(5, osPushMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!callbackCommand.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(1, callbackCommand);
            }
            if (resCode != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(2, resCode);
            }
            if (!msg.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(3, msg);
            }
            if (!notifyExtension.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(4, notifyExtension);
            }
            if (osPushMsg != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(5, osPushMsg);
            }
            return size;
        }

        /**
         * Tag 42 here is field 5 length-delimited and holds the nested OsPushMsg. In the request
         * classes, 42 is a plain string field, so a tag can never be read across classes.
         */
        @Override
        public CallbackBeforeP2PChatResponse mergeFrom(CodedInputByteBufferNano input)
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
                    case 10: {
                        callbackCommand = input.readString();
                        break;
                    }
                    case 16: {
                        resCode = input.readInt64();
                        break;
                    }
                    case 26: {
                        msg = input.readString();
                        break;
                    }
                    case 34: {
                        notifyExtension = input.readString();
                        break;
                    }
                    // Creates the push message on the first occurrence and merges later
                    // occurrences into it. Repeated entries therefore combine field by field, with
                    // later non-default scalars winning.
                    case 42: {
                        if (osPushMsg == null) {
                            osPushMsg = new OsPushMsg();
                        }
                        input.readMessage(osPushMsg);
                        break;
                    }
                }
            }
        }

        public static CallbackBeforeP2PChatResponse parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CallbackBeforeP2PChatResponse(), data);
        }

        public static CallbackBeforeP2PChatResponse parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new CallbackBeforeP2PChatResponse().mergeFrom(input);
        }
    }

    /**
     * A request whose sender and recipient are each given as a string type plus an int64 id
     * (fields 3 to 6). It has one MsgContent (field 8), a repeated string list targetUserTags
     * (field 14) and no OsPushMsg.
     */
    public static final class StructuredBroadCastAppSessionChatRequest extends MessageNano {

        private static volatile StructuredBroadCastAppSessionChatRequest[] _emptyArray;

        public static StructuredBroadCastAppSessionChatRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StructuredBroadCastAppSessionChatRequest[0];
                    }
                }
            }
            return _emptyArray;
        }


        public long appId;

        public String fromIdType;

        public long fromId;

        public String toIdType;

        public long toId;

        public String partitionId;

        public MsgContent content;

        public String uuid;

        public long logId;

        public long retentionPeriod;

        public String storeHistory;

        public long customTimestamp;

        public String extension;

        /**
         * Repeated string field 14. Null elements are skipped both when writing and when sizing,
         * so they vanish in a round trip. Parsed elements are always non-null.
         */
        public String[] targetUserTags;

        public StructuredBroadCastAppSessionChatRequest() {
            clear();
        }

        /**
         * Sets targetUserTags to the library's shared empty string array, so an untouched instance
         * writes no tag-114 entries.
         */
        public StructuredBroadCastAppSessionChatRequest clear() {
            logId = 0L;
            appId = 0L;
            fromIdType = "";
            fromId = 0L;
            toIdType = "";
            toId = 0L;
            partitionId = "";
            content = null;
            uuid = "";
            retentionPeriod = 0L;
            storeHistory = "";
            customTimestamp = 0L;
            extension = "";
            targetUserTags = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (logId != 0L) {
                output.writeInt64(1, logId);
            }
            if (appId != 0L) {
                output.writeInt64(2, appId);
            }
            if (!fromIdType.equals("")) {
                output.writeString(3, fromIdType);
            }
            if (fromId != 0L) {
                output.writeInt64(4, fromId);
            }
            if (!toIdType.equals("")) {
                output.writeString(5, toIdType);
            }
            if (toId != 0L) {
                output.writeInt64(6, toId);
            }
            if (!partitionId.equals("")) {
                output.writeString(7, partitionId);
            }
            if (content != null) {
                output.writeMessage(8, content);
            }
            if (!uuid.equals("")) {
                output.writeString(9, uuid);
            }
            if (retentionPeriod != 0L) {
                output.writeInt64(10, retentionPeriod);
            }
            if (!storeHistory.equals("")) {
                output.writeString(11, storeHistory);
            }
            if (customTimestamp != 0L) {
                output.writeInt64(12, customTimestamp);
            }
            if (!extension.equals("")) {
                output.writeString(13, extension);
            }
            // Writes one tag-114 entry per non-null element. Strings have no packed form, since
            // each one is already length-delimited.
            if (targetUserTags != null && targetUserTags.length > 0) {
                for (int i = 0; i < targetUserTags.length; i++) {
                    String element = targetUserTags[i];
                    if (element != null) {
                        output.writeString(14, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (logId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(1, logId);
            }
            if (appId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(2, appId);
            }
            if (!fromIdType.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(3, fromIdType);
            }
            if (fromId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(4, fromId);
            }
            if (!toIdType.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(5, toIdType);
            }
            if (toId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(6, toId);
            }
            if (!partitionId.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(7, partitionId);
            }
            if (content != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(8, content);
            }
            if (!uuid.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(9, uuid);
            }
            if (retentionPeriod != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(10, retentionPeriod);
            }
            if (!storeHistory.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(11, storeHistory);
            }
            if (customTimestamp != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(12, customTimestamp);
            }
            if (!extension.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(13, extension);
            }
            // dataCount counts only the non-null elements, so the tag bytes added match what
            // writeTo emits. Each string costs its length varint plus its UTF-8 bytes
            // (computeStringSizeNoTag), and tag 114 takes one byte. Example: {"a", "bc"} gives 2 +
            // 3 = 5 data bytes plus 2 tag bytes = 7.
            if (targetUserTags != null && targetUserTags.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < targetUserTags.length; i++) {
                    String element = targetUserTags[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            return size;
        }

        /**
         * Tags 26 and 42 are the two type strings (fields 3 and 5), 32 and 48 are the ids, and 66
         * is the nested content. Strings and scalars keep their last occurrence.
         */
        @Override
        public StructuredBroadCastAppSessionChatRequest mergeFrom(CodedInputByteBufferNano input)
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
                    case 8: {
                        logId = input.readInt64();
                        break;
                    }
                    case 16: {
                        appId = input.readInt64();
                        break;
                    }
                    case 26: {
                        fromIdType = input.readString();
                        break;
                    }
                    case 32: {
                        fromId = input.readInt64();
                        break;
                    }
                    case 42: {
                        toIdType = input.readString();
                        break;
                    }
                    case 48: {
                        toId = input.readInt64();
                        break;
                    }
                    case 58: {
                        partitionId = input.readString();
                        break;
                    }
                    case 66: {
                        if (content == null) {
                            content = new MsgContent();
                        }
                        input.readMessage(content);
                        break;
                    }
                    case 74: {
                        uuid = input.readString();
                        break;
                    }
                    case 80: {
                        retentionPeriod = input.readInt64();
                        break;
                    }
                    case 90: {
                        storeHistory = input.readString();
                        break;
                    }
                    case 96: {
                        customTimestamp = input.readInt64();
                        break;
                    }
                    case 106: {
                        extension = input.readString();
                        break;
                    }
                    // A run of consecutive tag-114 strings. It is counted with
                    // getRepeatedFieldArrayLength, appended after any strings already held, and
                    // each one except the last is followed by readTag to consume the next tag.
                    case 114: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 114);
                        int i = targetUserTags == null ? 0 : targetUserTags.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(targetUserTags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        targetUserTags = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Builds a new instance from a full byte array, reporting bad input as
         * InvalidProtocolBufferNanoException.
         */
        public static StructuredBroadCastAppSessionChatRequest parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StructuredBroadCastAppSessionChatRequest(), data);
        }

        public static StructuredBroadCastAppSessionChatRequest parseFrom(
            CodedInputByteBufferNano input) throws IOException {
            return new StructuredBroadCastAppSessionChatRequest().mergeFrom(input);
        }
    }

    /**
     * The same four fields, numbers and types as BatchP2PChatResponse, so a byte array produced by
     * either reply parses into the other with identical values.
     */
    public static final class BroadCastAppSessionChatResponse extends MessageNano {

        private static volatile BroadCastAppSessionChatResponse[] _emptyArray;

        public static BroadCastAppSessionChatResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BroadCastAppSessionChatResponse[0];
                    }
                }
            }
            return _emptyArray;
        }


        public long logId;

        public int code;

        public String msg;

        public long timestamp;

        public BroadCastAppSessionChatResponse() {
            clear();
        }

        public BroadCastAppSessionChatResponse clear() {
            logId = 0L;
            code = 0;
            msg = "";
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits logId, code, msg and timestamp in that order, omitting zero and empty values.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (logId != 0L) {
                output.writeInt64(1, logId);
            }
            if (code != 0) {
                output.writeInt32(2, code);
            }
            if (!msg.equals("")) {
                output.writeString(3, msg);
            }
            if (timestamp != 0L) {
                output.writeInt64(4, timestamp);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (logId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(1, logId);
            }
            if (code != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(2, code);
            }
            if (!msg.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(3, msg);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(4, timestamp);
            }
            return size;
        }

        /**
         * Matches only tags 8, 16, 26 and 32. Any other field in the input is skipped rather than
         * rejected.
         */
        @Override
        public BroadCastAppSessionChatResponse mergeFrom(CodedInputByteBufferNano input)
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
                    case 8: {
                        logId = input.readInt64();
                        break;
                    }
                    case 16: {
                        code = input.readInt32();
                        break;
                    }
                    case 26: {
                        msg = input.readString();
                        break;
                    }
                    case 32: {
                        timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static BroadCastAppSessionChatResponse parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BroadCastAppSessionChatResponse(), data);
        }

        public static BroadCastAppSessionChatResponse parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new BroadCastAppSessionChatResponse().mergeFrom(input);
        }
    }

    /**
     * A seventeen-field request. It combines the type/id addressing of the broadcast request with
     * toUids (field 7), disableOspushUids (field 14), MsgContent (field 10) and OsPushMsg (field
     * 11). Fields 16 and 17 have two-byte tags, because their tag values reach 128 and above.
     */
    public static final class StructuredBatchAppSessionChatRequest extends MessageNano {

        private static volatile StructuredBatchAppSessionChatRequest[] _emptyArray;

        public static StructuredBatchAppSessionChatRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StructuredBatchAppSessionChatRequest[0];
                    }
                }
            }
            return _emptyArray;
        }


        public long appId;

        public String fromIdType;

        /**
         * Field 6, though it is declared before toIdType (field 5). writeTo and mergeFrom order by
         * number, so the declaration order has no effect on the bytes.
         */
        public long toId;

        public String toIdType;

        public long fromId;

        /**
         * Repeated field 7. It is written unpacked with tag 56 and also accepted packed as tag 58.
         */
        public long[] toUids;

        public String partitionId;

        public String topic;

        public MsgContent content;

        public OsPushMsg osPushMsg;

        public String uuid;

        public long logId;

        public long retentionPeriod;

        /**
         * Repeated field 14. It is written unpacked with tag 112 and accepted packed as tag 114.
         */
        public long[] disableOspushUids;

        public String storeHistory;

        public long customTimestamp;

        public String extension;

        public StructuredBatchAppSessionChatRequest() {
            clear();
        }

        /**
         * Resets all seventeen fields. Both uid lists point at the library's shared empty long
         * array, and both nested messages become null.
         */
        public StructuredBatchAppSessionChatRequest clear() {
            logId = 0L;
            appId = 0L;
            fromIdType = "";
            fromId = 0L;
            toIdType = "";
            toId = 0L;
            toUids = WireFormatNano.EMPTY_LONG_ARRAY;
            partitionId = "";
            topic = "";
            content = null;
            osPushMsg = null;
            uuid = "";
            retentionPeriod = 0L;
            disableOspushUids = WireFormatNano.EMPTY_LONG_ARRAY;
            storeHistory = "";
            customTimestamp = 0L;
            extension = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Walks fields 1 to 17 in order. customTimestamp and extension come last, and their tags
         * take two bytes each, which writeInt64 and writeString handle themselves.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (logId != 0L) {
                output.writeInt64(1, logId);
            }
            if (appId != 0L) {
                output.writeInt64(2, appId);
            }
            if (!fromIdType.equals("")) {
                output.writeString(3, fromIdType);
            }
            if (fromId != 0L) {
                output.writeInt64(4, fromId);
            }
            if (!toIdType.equals("")) {
                output.writeString(5, toIdType);
            }
            if (toId != 0L) {
                output.writeInt64(6, toId);
            }
            if (toUids != null && toUids.length > 0) {
                for (int i = 0; i < toUids.length; i++) {
                    output.writeInt64(7, toUids[i]);
                }
            }
            if (!partitionId.equals("")) {
                output.writeString(8, partitionId);
            }
            if (!topic.equals("")) {
                output.writeString(9, topic);
            }
            if (content != null) {
                output.writeMessage(10, content);
            }
            if (osPushMsg != null) {
                output.writeMessage(11, osPushMsg);
            }
            if (!uuid.equals("")) {
                output.writeString(12, uuid);
            }
            if (retentionPeriod != 0L) {
                output.writeInt64(13, retentionPeriod);
            }
            if (disableOspushUids != null && disableOspushUids.length > 0) {
                for (int i = 0; i < disableOspushUids.length; i++) {
                    output.writeInt64(14, disableOspushUids[i]);
                }
            }
            if (!storeHistory.equals("")) {
                output.writeString(15, storeHistory);
            }
            if (customTimestamp != 0L) {
                output.writeInt64(16, customTimestamp);
            }
            if (!extension.equals("")) {
                output.writeString(17, extension);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (logId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(1, logId);
            }
            if (appId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(2, appId);
            }
            if (!fromIdType.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(3, fromIdType);
            }
            if (fromId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(4, fromId);
            }
            if (!toIdType.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(5, toIdType);
            }
            if (toId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(6, toId);
            }
            // Adds one tag byte per element, because tag 56 (field 7, wire type 0) is below 128.
            // Example: {2, 3} gives 1 + 1 data bytes plus 2 tag bytes = 4.
            if (toUids != null && toUids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < toUids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                        .computeInt64SizeNoTag(toUids[i]);
                }
                size += dataSize;
                size += 1 * toUids.length;
            }
            if (!partitionId.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(8, partitionId);
            }
            if (!topic.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(9, topic);
            }
            if (content != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(10, content);
            }
            if (osPushMsg != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(11, osPushMsg);
            }
            if (!uuid.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(12, uuid);
            }
            if (retentionPeriod != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(13, retentionPeriod);
            }
            // Tag 112 (field 14, wire type 0) is still below 128, so one byte per element is
            // correct here. A list at field 16 or above would need two tag bytes each.
            if (disableOspushUids != null && disableOspushUids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < disableOspushUids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                        .computeInt64SizeNoTag(disableOspushUids[i]);
                }
                size += dataSize;
                size += 1 * disableOspushUids.length;
            }
            if (!storeHistory.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(15, storeHistory);
            }
            // computeInt64Size counts the two-byte tag of field 16 itself. With customTimestamp =
            // 1 the result is 2 tag bytes plus 1 varint byte = 3.
            if (customTimestamp != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(16, customTimestamp);
            }
            if (!extension.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(17, extension);
            }
            return size;
        }

        /**
         * The tags differ from the P2P request even for similarly named fields. Here 58 is the
         * packed toUids and 82 is the content message, whereas in StructuredBatchP2PChatRequest 58
         * is content.
         */
        @Override
        public StructuredBatchAppSessionChatRequest mergeFrom(CodedInputByteBufferNano input)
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
                    case 8: {
                        logId = input.readInt64();
                        break;
                    }
                    case 16: {
                        appId = input.readInt64();
                        break;
                    }
                    case 26: {
                        fromIdType = input.readString();
                        break;
                    }
                    case 32: {
                        fromId = input.readInt64();
                        break;
                    }
                    case 42: {
                        toIdType = input.readString();
                        break;
                    }
                    case 48: {
                        toId = input.readInt64();
                        break;
                    }
                    // An unpacked run of field 7. The count, copy and read-with-readTag loop
                    // leaves the tag that follows the run for the outer loop.
                    case 56: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 56);
                        int i = toUids == null ? 0 : toUids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(toUids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        toUids = newArray;
                        break;
                    }
                    // Packed field 7. The values are counted under a pushed limit, the position is
                    // rewound, the values are read again after the existing elements, and the
                    // outer limit is restored.
                    case 58: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = toUids == null ? 0 : toUids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(toUids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        toUids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 66: {
                        partitionId = input.readString();
                        break;
                    }
                    case 74: {
                        topic = input.readString();
                        break;
                    }
                    case 82: {
                        if (content == null) {
                            content = new MsgContent();
                        }
                        input.readMessage(content);
                        break;
                    }
                    case 90: {
                        if (osPushMsg == null) {
                            osPushMsg = new OsPushMsg();
                        }
                        input.readMessage(osPushMsg);
                        break;
                    }
                    case 98: {
                        uuid = input.readString();
                        break;
                    }
                    case 104: {
                        retentionPeriod = input.readInt64();
                        break;
                    }
                    // An unpacked run of field 14. New values go after any already held, so
                    // separate runs in one input combine into one list.
                    case 112: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 112);
                        int i = disableOspushUids == null ? 0 : disableOspushUids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(disableOspushUids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        disableOspushUids = newArray;
                        break;
                    }
                    // Packed field 14, tag 114 (14 * 8 + 2). In this class it is a list, not the
                    // string that tag 114 means in StructuredBatchP2PChatRequest.
                    case 114: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = disableOspushUids == null ? 0 : disableOspushUids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(disableOspushUids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        disableOspushUids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    case 122: {
                        storeHistory = input.readString();
                        break;
                    }
                    // 128 is field 16 as a varint. readTag decodes the two tag bytes into this
                    // single int before the switch.
                    case 128: {
                        customTimestamp = input.readInt64();
                        break;
                    }
                    // 138 is field 17 length-delimited (17 * 8 + 2), read as the extension string.
                    case 138: {
                        extension = input.readString();
                        break;
                    }
                }
            }
        }

        public static StructuredBatchAppSessionChatRequest parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StructuredBatchAppSessionChatRequest(), data);
        }

        public static StructuredBatchAppSessionChatRequest parseFrom(
            CodedInputByteBufferNano input) throws IOException {
            return new StructuredBatchAppSessionChatRequest().mergeFrom(input);
        }
    }

    /**
     * Another reply with the four-field layout of BatchP2PChatResponse: int64 logId, int32 code,
     * string msg and int64 timestamp.
     */
    public static final class BatchAppSessionChatResponse extends MessageNano {

        private static volatile BatchAppSessionChatResponse[] _emptyArray;

        public static BatchAppSessionChatResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchAppSessionChatResponse[0];
                    }
                }
            }
            return _emptyArray;
        }


        public long logId;

        public int code;

        public String msg;

        public long timestamp;

        public BatchAppSessionChatResponse() {
            clear();
        }

        public BatchAppSessionChatResponse clear() {
            logId = 0L;
            code = 0;
            msg = "";
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (logId != 0L) {
                output.writeInt64(1, logId);
            }
            if (code != 0) {
                output.writeInt32(2, code);
            }
            if (!msg.equals("")) {
                output.writeString(3, msg);
            }
            if (timestamp != 0L) {
                output.writeInt64(4, timestamp);
            }
            super.writeTo(output);
        }

        /**
         * Example: code = 200 alone gives 1 tag byte plus 2 varint bytes (200 is 128 or more) = 3.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (logId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(1, logId);
            }
            if (code != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(2, code);
            }
            if (!msg.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(3, msg);
            }
            if (timestamp != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(4, timestamp);
            }
            return size;
        }

        @Override
        public BatchAppSessionChatResponse mergeFrom(CodedInputByteBufferNano input)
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
                    case 8: {
                        logId = input.readInt64();
                        break;
                    }
                    case 16: {
                        code = input.readInt32();
                        break;
                    }
                    case 26: {
                        msg = input.readString();
                        break;
                    }
                    case 32: {
                        timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static BatchAppSessionChatResponse parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchAppSessionChatResponse(), data);
        }

        public static BatchAppSessionChatResponse parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new BatchAppSessionChatResponse().mergeFrom(input);
        }
    }

    /**
     * Holds at most one body out of six kinds: text, image, URL, audio, video or custom. Fields 1
     * to 6 form a one-of group, so setting or parsing one kind discards any other.
     */
    public static final class MsgContent extends MessageNano {

        private static volatile MsgContent[] _emptyArray;

        public static MsgContent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MsgContent[0];
                    }
                }
            }
            return _emptyArray;
        }


        /**
         * These constants equal both the wire field numbers and the values stored in choiceCase_
         * for each kind.
         */
        public static final int TEXT_FIELD_NUMBER = 1;

        public static final int IMAGE_FIELD_NUMBER = 2;

        public static final int URL_FIELD_NUMBER = 3;

        public static final int AUDIO_FIELD_NUMBER = 4;

        public static final int VIDEO_FIELD_NUMBER = 5;

        public static final int CUSTOM_FIELD_NUMBER = 6;

        /**
         * Holds the active body. Its runtime class is the one matching choiceCase_, which is why
         * the getters and writeTo can cast without checking.
         */
        private Object choice_;

        /**
         * 0 means no body is set, and 1 to 6 name the active kind. The has, get, writeTo and size
         * code all test this value, never choice_ itself.
         */
        private int choiceCase_ = 0;

        public MsgContent() {
            clear();
        }

        public int getChoiceCase() {
            return this.choiceCase_;
        }

        /**
         * Drops the body and sets the case to 0. Unlike clear(), it leaves cachedSize unchanged.
         */
        public MsgContent clearChoice() {
            choiceCase_ = 0;
            choice_ = null;
            return this;
        }

        public boolean hasText() {
            return choiceCase_ == 1;
        }

        /**
         * Returns null unless the text case is active. A MsgContent holding an image therefore
         * gives null here, not an exception.
         */
        public TextMsg getText() {
            if (choiceCase_ == 1) {
                return (TextMsg) choice_;
            }
            return null;
        }

        /**
         * Rejects null with NullPointerException, so choiceCase_ never names a kind whose value is
         * missing. Any body of another kind is replaced. Returns this for chaining.
         */
        public MsgContent setText(TextMsg value) {
            if (value == null) {
                throw new NullPointerException();
            }
            choiceCase_ = 1;
            choice_ = value;
            return this;
        }

        public boolean hasImage() {
            return choiceCase_ == 2;
        }

        public ImageMsg getImage() {
            if (choiceCase_ == 2) {
                return (ImageMsg) choice_;
            }
            return null;
        }

        /**
         * Replaces any current body with the image and sets case 2. As with the other setters, a
         * null argument throws before any state changes.
         */
        public MsgContent setImage(ImageMsg value) {
            if (value == null) {
                throw new NullPointerException();
            }
            choiceCase_ = 2;
            choice_ = value;
            return this;
        }

        public boolean hasUrl() {
            return choiceCase_ == 3;
        }

        public UrlMsg getUrl() {
            if (choiceCase_ == 3) {
                return (UrlMsg) choice_;
            }
            return null;
        }

        public MsgContent setUrl(UrlMsg value) {
            if (value == null) {
                throw new NullPointerException();
            }
            choiceCase_ = 3;
            choice_ = value;
            return this;
        }

        public boolean hasAudio() {
            return choiceCase_ == 4;
        }

        public AudioMsg getAudio() {
            if (choiceCase_ == 4) {
                return (AudioMsg) choice_;
            }
            return null;
        }

        /**
         * Sets case 4. An earlier text, image, URL, video or custom body is dropped.
         */
        public MsgContent setAudio(AudioMsg value) {
            if (value == null) {
                throw new NullPointerException();
            }
            choiceCase_ = 4;
            choice_ = value;
            return this;
        }

        public boolean hasVideo() {
            return choiceCase_ == 5;
        }

        public VideoMsg getVideo() {
            if (choiceCase_ == 5) {
                return (VideoMsg) choice_;
            }
            return null;
        }

        public MsgContent setVideo(VideoMsg value) {
            if (value == null) {
                throw new NullPointerException();
            }
            choiceCase_ = 5;
            choice_ = value;
            return this;
        }

        public boolean hasCustom() {
            return choiceCase_ == 6;
        }

        public CustomMsg getCustom() {
            if (choiceCase_ == 6) {
                return (CustomMsg) choice_;
            }
            return null;
        }

        /**
         * Sets case 6 with a CustomMsg, whose content is raw bytes. Null is refused like in the
         * other setters.
         */
        public MsgContent setCustom(CustomMsg value) {
            if (value == null) {
                throw new NullPointerException();
            }
            choiceCase_ = 6;
            choice_ = value;
            return this;
        }

        /**
         * Clears the choice and marks the cached size unknown. The constructor relies on this to
         * start with case 0.
         */
        public MsgContent clear() {
            clearChoice();
            cachedSize = -1;
            return this;
        }

        /**
         * At most one branch can match, because choiceCase_ holds a single value, so exactly one
         * field or none is written. With case 0, only the base-class output remains.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (choiceCase_ == 1) {
                output.writeMessage(1, (TextMsg) choice_);
            }
            if (choiceCase_ == 2) {
                output.writeMessage(2, (ImageMsg) choice_);
            }
            if (choiceCase_ == 3) {
                output.writeMessage(3, (UrlMsg) choice_);
            }
            if (choiceCase_ == 4) {
                output.writeMessage(4, (AudioMsg) choice_);
            }
            if (choiceCase_ == 5) {
                output.writeMessage(5, (VideoMsg) choice_);
            }
            if (choiceCase_ == 6) {
                output.writeMessage(6, (CustomMsg) choice_);
            }
            super.writeTo(output);
        }

        /**
         * Example: text "hi" makes the TextMsg 4 bytes (tag, length, 2 chars). computeMessageSize
         * then adds 1 tag byte and 1 length byte, giving 6.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (choiceCase_ == 1) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(1, (TextMsg) choice_);
            }
            if (choiceCase_ == 2) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(2, (ImageMsg) choice_);
            }
            if (choiceCase_ == 3) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(3, (UrlMsg) choice_);
            }
            if (choiceCase_ == 4) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(4, (AudioMsg) choice_);
            }
            if (choiceCase_ == 5) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(5, (VideoMsg) choice_);
            }
            if (choiceCase_ == 6) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(6, (CustomMsg) choice_);
            }
            return size;
        }

        /**
         * Each branch switches the active kind to the tag it read. If the input holds an image and
         * then a text, the result is case 1 and the image is gone.
         */
        @Override
        public MsgContent mergeFrom(CodedInputByteBufferNano input)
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
                    // When a TextMsg is already active, its existing instance receives the merged
                    // fields. Otherwise a new TextMsg replaces whatever body was there, and the
                    // case becomes 1 after the read.
                    case 10: {
                        if (choiceCase_ != 1) {
                            choice_ = new TextMsg();
                        }
                        input.readMessage((TextMsg) choice_);
                        choiceCase_ = 1;
                        break;
                    }
                    case 18: {
                        if (choiceCase_ != 2) {
                            choice_ = new ImageMsg();
                        }
                        input.readMessage((ImageMsg) choice_);
                        choiceCase_ = 2;
                        break;
                    }
                    case 26: {
                        if (choiceCase_ != 3) {
                            choice_ = new UrlMsg();
                        }
                        input.readMessage((UrlMsg) choice_);
                        choiceCase_ = 3;
                        break;
                    }
                    case 34: {
                        if (choiceCase_ != 4) {
                            choice_ = new AudioMsg();
                        }
                        input.readMessage((AudioMsg) choice_);
                        choiceCase_ = 4;
                        break;
                    }
                    case 42: {
                        if (choiceCase_ != 5) {
                            choice_ = new VideoMsg();
                        }
                        input.readMessage((VideoMsg) choice_);
                        choiceCase_ = 5;
                        break;
                    }
                    // Tag 50 is field 6 length-delimited. A CustomMsg already active is merged
                    // into, and any other kind is replaced by a new one.
                    case 50: {
                        if (choiceCase_ != 6) {
                            choice_ = new CustomMsg();
                        }
                        input.readMessage((CustomMsg) choice_);
                        choiceCase_ = 6;
                        break;
                    }
                }
            }
        }

        public static MsgContent parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MsgContent(), data);
        }

        public static MsgContent parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new MsgContent().mergeFrom(input);
        }
    }

    /**
     * A single string field 1 (tag 10). An empty text serializes to zero bytes, so a TextMsg with
     * "" inside a MsgContent still occupies a tag byte and a zero length byte.
     */
    public static final class TextMsg extends MessageNano {

        private static volatile TextMsg[] _emptyArray;

        public static TextMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextMsg[0];
                    }
                }
            }
            return _emptyArray;
        }


        public String text;

        public TextMsg() {
            clear();
        }

        public TextMsg clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(1, text);
            }
            return size;
        }

        @Override
        public TextMsg mergeFrom(CodedInputByteBufferNano input)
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
                    case 10: {
                        text = input.readString();
                        break;
                    }
                }
            }
        }

        public static TextMsg parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextMsg(), data);
        }

        public static TextMsg parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new TextMsg().mergeFrom(input);
        }
    }

    /**
     * Image metadata: two int32 dimensions (fields 1 and 2), two URL strings (fields 3 and 4) and
     * an int32 storageProvider (field 5). Zero or empty values are left off the wire.
     */
    public static final class ImageMsg extends MessageNano {

        private static volatile ImageMsg[] _emptyArray;

        public static ImageMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImageMsg[0];
                    }
                }
            }
            return _emptyArray;
        }


        public int originalWidth;

        public int originalHeight;

        public String thumbnailUrl;

        public String originalUrl;

        public int storageProvider;

        public ImageMsg() {
            clear();
        }

        public ImageMsg clear() {
            originalWidth = 0;
            originalHeight = 0;
            thumbnailUrl = "";
            originalUrl = "";
            storageProvider = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (originalWidth != 0) {
                output.writeInt32(1, originalWidth);
            }
            if (originalHeight != 0) {
                output.writeInt32(2, originalHeight);
            }
            if (!thumbnailUrl.equals("")) {
                output.writeString(3, thumbnailUrl);
            }
            if (!originalUrl.equals("")) {
                output.writeString(4, originalUrl);
            }
            if (storageProvider != 0) {
                output.writeInt32(5, storageProvider);
            }
            super.writeTo(output);
        }

        /**
         * Example: originalWidth = 640 and originalHeight = 480, both two-byte varints, give 3 + 3
         * = 6 bytes before the strings are added.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (originalWidth != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(1, originalWidth);
            }
            if (originalHeight != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(2, originalHeight);
            }
            if (!thumbnailUrl.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(3, thumbnailUrl);
            }
            if (!originalUrl.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(4, originalUrl);
            }
            if (storageProvider != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(5, storageProvider);
            }
            return size;
        }

        /**
         * Tags 8 and 16 are the dimensions, 26 and 34 the URLs, and 40 is storageProvider (field
         * 5, wire type 0).
         */
        @Override
        public ImageMsg mergeFrom(CodedInputByteBufferNano input)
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
                    case 8: {
                        originalWidth = input.readInt32();
                        break;
                    }
                    case 16: {
                        originalHeight = input.readInt32();
                        break;
                    }
                    case 26: {
                        thumbnailUrl = input.readString();
                        break;
                    }
                    case 34: {
                        originalUrl = input.readString();
                        break;
                    }
                    case 40: {
                        storageProvider = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static ImageMsg parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImageMsg(), data);
        }

        public static ImageMsg parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new ImageMsg().mergeFrom(input);
        }
    }

    /**
     * Holds one string field 1. Empty means nothing is written, the same as TextMsg.
     */
    public static final class UrlMsg extends MessageNano {

        private static volatile UrlMsg[] _emptyArray;

        public static UrlMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UrlMsg[0];
                    }
                }
            }
            return _emptyArray;
        }


        public String url;

        public UrlMsg() {
            clear();
        }

        public UrlMsg clear() {
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (!url.equals("")) {
                output.writeString(1, url);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(1, url);
            }
            return size;
        }

        @Override
        public UrlMsg mergeFrom(CodedInputByteBufferNano input)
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
                    case 10: {
                        url = input.readString();
                        break;
                    }
                }
            }
        }

        public static UrlMsg parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UrlMsg(), data);
        }

        public static UrlMsg parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new UrlMsg().mergeFrom(input);
        }
    }

    /**
     * An int32 duration as field 1 (tag 8) and a url string as field 2 (tag 18).
     */
    public static final class AudioMsg extends MessageNano {

        private static volatile AudioMsg[] _emptyArray;

        public static AudioMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudioMsg[0];
                    }
                }
            }
            return _emptyArray;
        }


        public int duration;

        public String url;

        public AudioMsg() {
            clear();
        }

        public AudioMsg clear() {
            duration = 0;
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (duration != 0) {
                output.writeInt32(1, duration);
            }
            if (!url.equals("")) {
                output.writeString(2, url);
            }
            super.writeTo(output);
        }

        /**
         * Example: duration = 5 and url "ab" give 2 bytes (tag, value) plus 4 bytes (tag, length,
         * 2 chars) = 6.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (duration != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(1, duration);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(2, url);
            }
            return size;
        }

        @Override
        public AudioMsg mergeFrom(CodedInputByteBufferNano input)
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
                    case 8: {
                        duration = input.readInt32();
                        break;
                    }
                    case 18: {
                        url = input.readString();
                        break;
                    }
                }
            }
        }

        public static AudioMsg parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudioMsg(), data);
        }

        public static AudioMsg parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new AudioMsg().mergeFrom(input);
        }
    }

    /**
     * Video metadata in eleven fields. There are three video strings and numbers (fields 1 to 6),
     * cover dimensions and URLs (fields 7 to 10), and storageProvider (field 11). Every numeric
     * field is int32, so negative values take ten varint bytes.
     */
    public static final class VideoMsg extends MessageNano {

        private static volatile VideoMsg[] _emptyArray;

        public static VideoMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoMsg[0];
                    }
                }
            }
            return _emptyArray;
        }


        public String videoUrl;

        public int videoSize;

        public int videoDuration;

        public String videoMediaFormat;

        public int videoWidth;

        public int videoHeight;

        public int coverWidth;

        public int coverHeight;

        public String coverThumbnailUrl;

        public String coverUrl;

        public int storageProvider;

        public VideoMsg() {
            clear();
        }

        public VideoMsg clear() {
            videoUrl = "";
            videoSize = 0;
            videoDuration = 0;
            videoMediaFormat = "";
            videoWidth = 0;
            videoHeight = 0;
            coverWidth = 0;
            coverHeight = 0;
            coverThumbnailUrl = "";
            coverUrl = "";
            storageProvider = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 11 in order. All tags are below 128, so each costs one byte.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (!videoUrl.equals("")) {
                output.writeString(1, videoUrl);
            }
            if (videoSize != 0) {
                output.writeInt32(2, videoSize);
            }
            if (videoDuration != 0) {
                output.writeInt32(3, videoDuration);
            }
            if (!videoMediaFormat.equals("")) {
                output.writeString(4, videoMediaFormat);
            }
            if (videoWidth != 0) {
                output.writeInt32(5, videoWidth);
            }
            if (videoHeight != 0) {
                output.writeInt32(6, videoHeight);
            }
            if (coverWidth != 0) {
                output.writeInt32(7, coverWidth);
            }
            if (coverHeight != 0) {
                output.writeInt32(8, coverHeight);
            }
            if (!coverThumbnailUrl.equals("")) {
                output.writeString(9, coverThumbnailUrl);
            }
            if (!coverUrl.equals("")) {
                output.writeString(10, coverUrl);
            }
            if (storageProvider != 0) {
                output.writeInt32(11, storageProvider);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!videoUrl.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(1, videoUrl);
            }
            if (videoSize != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(2, videoSize);
            }
            if (videoDuration != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(3, videoDuration);
            }
            if (!videoMediaFormat.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(4, videoMediaFormat);
            }
            if (videoWidth != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(5, videoWidth);
            }
            if (videoHeight != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(6, videoHeight);
            }
            if (coverWidth != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(7, coverWidth);
            }
            if (coverHeight != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(8, coverHeight);
            }
            if (!coverThumbnailUrl.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(9, coverThumbnailUrl);
            }
            if (!coverUrl.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(10, coverUrl);
            }
            if (storageProvider != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(11, storageProvider);
            }
            return size;
        }

        /**
         * The tags alternate by wire type. 10, 34, 74 and 82 are the four strings (fields 1, 4, 9,
         * 10), and the rest are int32 varints from 16 up to 88 (field 11).
         */
        @Override
        public VideoMsg mergeFrom(CodedInputByteBufferNano input)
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
                    case 10: {
                        videoUrl = input.readString();
                        break;
                    }
                    case 16: {
                        videoSize = input.readInt32();
                        break;
                    }
                    case 24: {
                        videoDuration = input.readInt32();
                        break;
                    }
                    case 34: {
                        videoMediaFormat = input.readString();
                        break;
                    }
                    case 40: {
                        videoWidth = input.readInt32();
                        break;
                    }
                    case 48: {
                        videoHeight = input.readInt32();
                        break;
                    }
                    case 56: {
                        coverWidth = input.readInt32();
                        break;
                    }
                    case 64: {
                        coverHeight = input.readInt32();
                        break;
                    }
                    case 74: {
                        coverThumbnailUrl = input.readString();
                        break;
                    }
                    case 82: {
                        coverUrl = input.readString();
                        break;
                    }
                    case 88: {
                        storageProvider = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static VideoMsg parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoMsg(), data);
        }

        public static VideoMsg parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new VideoMsg().mergeFrom(input);
        }
    }

    /**
     * An int32 type (field 1) and opaque bytes (field 2). This code never looks inside the bytes,
     * so their layout is left to whoever sets the type.
     */
    public static final class CustomMsg extends MessageNano {

        private static volatile CustomMsg[] _emptyArray;

        public static CustomMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CustomMsg[0];
                    }
                }
            }
            return _emptyArray;
        }


        public int type;

        /**
         * Starts as the library's shared empty byte array after clear(). Assign a new array rather
         * than writing into that shared one.
         */
        public byte[] content;

        public CustomMsg() {
            clear();
        }

        public CustomMsg clear() {
            type = 0;
            content = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            // Arrays.equals compares contents, so any zero-length array counts as empty and is
            // skipped, not only the shared WireFormatNano.EMPTY_BYTES instance.
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, content);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(1, type);
            }
            // computeBytesSize adds the tag byte, the length varint and the byte count. Example: 3
            // bytes of content cost 1 + 1 + 3 = 5.
            if (!Arrays.equals(content, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                    .computeBytesSize(2, content);
            }
            return size;
        }

        @Override
        public CustomMsg mergeFrom(CodedInputByteBufferNano input)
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
                    case 8: {
                        type = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2 length-delimited. readBytes reads the length prefix and
                    // then that many bytes, replacing any content read earlier.
                    case 18: {
                        content = input.readBytes();
                        break;
                    }
                }
            }
        }

        public static CustomMsg parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CustomMsg(), data);
        }

        public static CustomMsg parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new CustomMsg().mergeFrom(input);
        }
    }

    /**
     * Push-notification data: title, content and icon strings (fields 1, 2, 4), a raw payload
     * (field 3), a disableOsPush flag (field 5) and pushId (field 6). Request and callback classes
     * nest it under different field numbers.
     */
    public static final class OsPushMsg extends MessageNano {

        private static volatile OsPushMsg[] _emptyArray;

        public static OsPushMsg[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OsPushMsg[0];
                    }
                }
            }
            return _emptyArray;
        }


        public String title;

        public String content;

        public byte[] payload;

        public String icon;

        /**
         * Only true reaches the wire, as one tag byte and one value byte. False, the default, is
         * omitted, and a parse without field 5 leaves it false.
         */
        public boolean disableOsPush;

        /**
         * Written as uint64 rather than int64. For a Java long the varint bytes are the same
         * either way, and a value with the top bit set still takes ten bytes.
         */
        public long pushId;

        public OsPushMsg() {
            clear();
        }

        public OsPushMsg clear() {
            title = "";
            content = "";
            payload = WireFormatNano.EMPTY_BYTES;
            icon = "";
            disableOsPush = false;
            pushId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!content.equals("")) {
                output.writeString(2, content);
            }
            // Empty payloads are detected by content, like CustomMsg.content, so a fresh
            // zero-length array is also left off the wire.
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(3, payload);
            }
            if (!icon.equals("")) {
                output.writeString(4, icon);
            }
            if (disableOsPush != false) {
                output.writeBool(5, disableOsPush);
            }
            if (pushId != 0L) {
                output.writeUInt64(6, pushId);
            }
            super.writeTo(output);
        }

        /**
         * Example: title "t" and disableOsPush = true give 3 bytes (tag, length, char) plus 2
         * bytes (tag, value) = 5.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(1, title);
            }
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(2, content);
            }
            if (!Arrays.equals(payload, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                    .computeBytesSize(3, payload);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(4, icon);
            }
            if (disableOsPush != false) {
                size += CodedOutputByteBufferNano
                    .computeBoolSize(5, disableOsPush);
            }
            if (pushId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeUInt64Size(6, pushId);
            }
            return size;
        }

        /**
         * Tag 40 reads field 5 as a bool, and tag 48 reads field 6 with readUInt64, matching how
         * writeTo encoded them.
         */
        @Override
        public OsPushMsg mergeFrom(CodedInputByteBufferNano input)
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
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    case 18: {
                        content = input.readString();
                        break;
                    }
                    case 26: {
                        payload = input.readBytes();
                        break;
                    }
                    case 34: {
                        icon = input.readString();
                        break;
                    }
                    case 40: {
                        disableOsPush = input.readBool();
                        break;
                    }
                    case 48: {
                        pushId = input.readUInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Creates a fresh OsPushMsg from a whole byte array, reporting malformed data as
         * InvalidProtocolBufferNanoException.
         */
        public static OsPushMsg parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OsPushMsg(), data);
        }

        /**
         * Parses from the stream's current position up to its end or current limit. Nested use
         * goes through readMessage instead of this method.
         */
        public static OsPushMsg parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new OsPushMsg().mergeFrom(input);
        }
    }
}
