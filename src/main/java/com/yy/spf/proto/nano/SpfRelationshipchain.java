/*
 * Defines the wire messages for a relationship service, together with the int constants that its
 * enum-like fields use. The messages cover the follow and block status between two users, a batch
 * status lookup, set and cancel operations, paged relationship and new-follower lists, and
 * relationship counts. Each nested class extends the protobuf nano MessageNano and follows one
 * cycle. The constructor calls clear() to reset fields, callers set public fields,
 * computeSerializedSize() and writeTo() emit only non-default fields by field number, and
 * parseFrom()/mergeFrom() read tags until the input ends. Responses embed RelationshipStatusInfo,
 * UserInfo, NewFollowerInfo or RelationshipStatisticsInfo, so parsing recurses into their
 * mergeFrom through readMessage. The only shared state is each class's lazily created empty array,
 * guarded by the library's init lock.
 */
package com.yy.spf.proto.nano;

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
 * Declares no methods, so it works only as a namespace for the constants and nested message
 * classes, reached as SpfRelationshipchain.SomeMessage.
 */
public interface SpfRelationshipchain {

    /**
     * 关注ope类型
     */

    /**设置操作*/
    public static final int SET_OPE = 1;
    /**取消操作*/
    public static final int CANCEL_OPE = 2;
    /**设置及取消操作*/
    public static final int SET_AND_CANCEL_OPE = 3;
    /**未知操作*/
    public static final int UNKNOWN_OPE = 0;

    /**
     * 关系类型及关系状态
     */

    /**关注关系*/
    public static final int FOLLOW_RELATIONSHIP = 1;
    /**拉黑关系*/
    public static final int BLOCK_RELATIONSHIP = 2;
    /**双向关注关系*/
    public static final int DUPLEXRELATIONSHIP = 3;
    /**单向关注*/
    public static final int SINGLEACTIVE = 1;
    /**单向被关注*/
    public static final int SINGLEPASSIVE = 2;
    /**未知关系*/
    public static final int UNKNOWN_RELATIONSHIP = 0;
    /**无关系*/
    public static final int NORELATIONSHIP = 0;


    /**
     * Request for the relationship between one operator and one other user within an app, with
     * three int64 fields numbered 1 to 3, each left off the wire when zero.
     */
    public static final class QueryRelationshipFlagReq extends
    MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray(); volatile, so a thread that reads it
         * as non-null also sees the fully built array.
         */
        private static volatile QueryRelationshipFlagReq[] _emptyArray;

        /**
         * Field 1, wire tag 8 (varint). Zero counts as unset and is not written, so a receiver
         * cannot tell an explicit 0 from an absent value.
         */
        public long appid;

        /**
         * Field 2, wire tag 16; zero is omitted on the wire like appid.
         */
        public long operatorUid;

        /**
         * Field 3, wire tag 24; the uid of the other user in the pair.
         */
        public long oppositeUid;

        /**
         * Returns one shared empty array and creates it on the first call. The second null check
         * inside the lock stops two threads that both saw null from each building their own.
         */
        public static QueryRelationshipFlagReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryRelationshipFlagReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so every field starts at its default and cachedSize at -1, the state that
         * writeTo and computeSerializedSize expect.
         */
        public QueryRelationshipFlagReq() {
            clear();
        }

        /**
         * Resets all fields to zero and returns this for chaining. cachedSize = -1 marks any
         * earlier computed size as stale, so the library's getSerializedSize recomputes it on next
         * use.
         */
        public QueryRelationshipFlagReq clear() {
            appid = 0L;
            operatorUid = 0L;
            oppositeUid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order and skips zeros. The base class's writeTo
         * writes nothing. Example: appid 7 with the other two fields at 0 yields the two bytes
         * 0x08 0x07.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (appid != 0L) {
                output.writeInt64(1, appid);
            }
            if (operatorUid != 0L) {
                output.writeInt64(2, operatorUid);
            }
            if (oppositeUid != 0L) {
                output.writeInt64(3, oppositeUid);
            }
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo field by field, or the byte count used to size the output would
         * disagree with what is written. Each int64 costs one tag byte plus a 1 to 10 byte varint,
         * and a negative value always takes 10. Example: appid 300 with the others at zero gives 1
         * + 2 = 3 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (appid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, appid);
            }
            if (operatorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2,
                        operatorUid);
            }
            if (oppositeUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3,
                        oppositeUid);
            }
            return size;
        }

        /**
         * Reads tags until readTag returns 0. A tag is the field number shifted left three bits
         * plus the wire type, so 8, 16 and 24 are fields 1 to 3 as varints. A repeated value for
         * the same field overwrites the earlier one, and fields absent from the input keep what
         * this object already held.
         */
        @Override
        public QueryRelationshipFlagReq mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted, which is the normal end of a parse.
                    case 0:
                        return this;
                    // Tags not listed below, including a known field number arriving with another
                    // wire type, are skipped so that extra fields from a newer sender still parse.
                    // parseUnknownField returns false on an end-group tag, which ends parsing.
                    // Java still matches the exact cases first even though this label comes before
                    // them.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0; a second occurrence in the same input
                    // replaces the first value.
                    case 8:

                        appid = input.readInt64();
                        break;

                    case 16:

                        operatorUid = input.readInt64();
                        break;

                    case 24:

                        oppositeUid = input.readInt64();
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance. The library reports malformed bytes as
         * InvalidProtocolBufferNanoException and also rejects input whose parse stopped at an
         * end-group tag instead of at the end.
         */
        public static QueryRelationshipFlagReq parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new QueryRelationshipFlagReq(), data);
        }

        /**
         * Parses from the stream's current position with no final end-of-input check, which suits
         * a message read as part of a larger buffer.
         */
        public static QueryRelationshipFlagReq parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new QueryRelationshipFlagReq().mergeFrom(input);
        }
    }

    /**
     * Status of one other user relative to the operator: a uid and three int status fields. On
     * parse each status is kept only when it is 0 to 3, the values of NORELATIONSHIP through
     * DUPLEXRELATIONSHIP.
     */
    public static final class RelationshipStatusInfo extends
    MessageNano {
        private static volatile RelationshipStatusInfo[] _emptyArray;

        /**
         * Field 1, tag 8; identifies which user this status row describes, which matters when rows
         * are collected in the batch map.
         */
        public long oppositeUid;

        /**
         * Field 2, tag 16; only 0 to 3 survive mergeFrom.
         */
        public int followRelationshipStatus;

        /**
         * Field 3, tag 24; filtered to 0 to 3 on parse like the follow status.
         */
        public int blockRelationshipStatus;

        /**
         * Field 4, tag 32; filtered to 0 to 3 on parse.
         */
        public int giftRelationshipStatus;

        public static RelationshipStatusInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RelationshipStatusInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RelationshipStatusInfo() {
            clear();
        }

        /**
         * Zeroes the uid and all three statuses, so an untouched instance serializes to zero
         * bytes.
         */
        public RelationshipStatusInfo clear() {
            oppositeUid = 0L;
            followRelationshipStatus = 0;
            blockRelationshipStatus = 0;
            giftRelationshipStatus = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes statuses as int32 varints with no range check, so a value outside 0 to 3 set by a
         * caller is sent. This class's own mergeFrom would then drop that value on reading.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (oppositeUid != 0L) {
                output.writeInt64(1, oppositeUid);
            }
            if (followRelationshipStatus != 0) {
                output.writeInt32(2, followRelationshipStatus);
            }
            if (blockRelationshipStatus != 0) {
                output.writeInt32(3, blockRelationshipStatus);
            }
            if (giftRelationshipStatus != 0) {
                output.writeInt32(4, giftRelationshipStatus);
            }
            super.writeTo(output);
        }

        /**
         * Sums the same four conditional fields as writeTo. Example: uid 5 and follow status 1
         * give 2 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (oppositeUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1,
                        oppositeUid);
            }
            if (followRelationshipStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2,
                        followRelationshipStatus);
            }
            if (blockRelationshipStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3,
                        blockRelationshipStatus);
            }
            if (giftRelationshipStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4,
                        giftRelationshipStatus);
            }
            return size;
        }

        /**
         * Loops over tags like the other messages but passes each status through a value filter
         * before storing it.
         */
        @Override
        public RelationshipStatusInfo mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        oppositeUid = input.readInt64();
                        break;

                    // The varint is always consumed, but only 0 to 3 are stored. Any other value,
                    // such as 7, is discarded, and the field keeps its prior value, which is 0
                    // after clear().
                    case 16: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                followRelationshipStatus = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Same 0 to 3 filter as tag 16, applied to field 3.
                    case 24: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                blockRelationshipStatus = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 32 is field 4, the last status, with the same filter.
                    case 32: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                giftRelationshipStatus = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point; see the end-of-input check described for the other byte-array
         * parsers.
         */
        public static RelationshipStatusInfo parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RelationshipStatusInfo(),
                    data);
        }

        /**
         * Stream entry point, used when this message is read from an already open input.
         */
        public static RelationshipStatusInfo parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new RelationshipStatusInfo().mergeFrom(input);
        }
    }

    /**
     * Response to the single-pair query: a result code, a message text and an optional
     * RelationshipStatusInfo.
     */
    public static final class QueryRelationshipFlagResp extends
    MessageNano {
        private static volatile QueryRelationshipFlagResp[] _emptyArray;

        /**
         * Field 1, tag 8; a zero code is not written, so it reads back the same as an absent one.
         */
        public int code;

        /**
         * Field 2; must be non-null, because writeTo and computeSerializedSize call message.equals
         * on it. The empty default set by clear() is not written.
         */
        public String message;

        /**
         * Field 3, an embedded message; null means absent and nothing is written for it.
         */
        public RelationshipStatusInfo relationshipStatusInfo;

        public static QueryRelationshipFlagResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryRelationshipFlagResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryRelationshipFlagResp() {
            clear();
        }

        /**
         * Sets the nested status to null instead of a fresh object, so a cleared response carries
         * no status entry.
         */
        public QueryRelationshipFlagResp clear() {
            code = 0;
            message = "";
            relationshipStatusInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * writeMessage emits tag 26, then the nested message's byte length as a varint, then the
         * nested fields themselves.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (relationshipStatusInfo != null) {
                output.writeMessage(3, relationshipStatusInfo);
            }
            super.writeTo(output);
        }

        /**
         * computeMessageSize counts the tag, the length varint and the nested body. Example: a
         * nested status holding only oppositeUid 5 has a 2-byte body, so it costs 1 + 1 + 2 = 4
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        message);
            }
            if (relationshipStatusInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3,
                        relationshipStatusInfo);
            }
            return size;
        }

        /**
         * Tag 18 is field 2 as a length-delimited string and 26 is field 3 as a length-delimited
         * message; everything else is skipped.
         */
        @Override
        public QueryRelationshipFlagResp mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        code = input.readInt32();
                        break;

                    case 18:

                        message = input.readString();
                        break;

                    case 26:

                        // An existing nested object is reused and merged into instead of replaced.
                        // If field 3 appears twice, fields present in the second copy overwrite
                        // the first, and the rest carry over.
                        if (relationshipStatusInfo == null) {
                            relationshipStatusInfo = new RelationshipStatusInfo();
                        }
                        input.readMessage(relationshipStatusInfo);
                        break;
                }
            }
        }

        /**
         * Builds a fresh response from bytes, so no earlier nested status can leak into the
         * result.
         */
        public static QueryRelationshipFlagResp parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryRelationshipFlagResp(),
                    data);
        }

        /**
         * Stream variant of parseFrom.
         */
        public static QueryRelationshipFlagResp parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new QueryRelationshipFlagResp().mergeFrom(input);
        }
    }

    /**
     * Batch form of the pair query: one operator against many opposite uids in repeated int64
     * field 3. The field is written unpacked, but mergeFrom reads both the unpacked and the packed
     * encoding.
     */
    public static final class BatchQueryRelationshipFlagReq extends
    MessageNano {
        private static volatile BatchQueryRelationshipFlagReq[] _emptyArray;

        public long appid;

        public long operatorUid;

        /**
         * Field 3, repeated. clear() points it at the library's shared empty long array instead of
         * null; the null checks in writeTo and the size code cover callers that assign null.
         */
        public long[] oppositeUid;

        public static BatchQueryRelationshipFlagReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchQueryRelationshipFlagReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchQueryRelationshipFlagReq() {
            clear();
        }

        /**
         * Resets the uid list to the shared empty array, so a reused instance does not keep uids
         * from an earlier parse.
         */
        public BatchQueryRelationshipFlagReq clear() {
            appid = 0L;
            operatorUid = 0L;
            oppositeUid = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Unlike the singular fields, every array element is written, zeros included, each with
         * its own tag 24, so the receiver gets the same count and order.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (appid != 0L) {
                output.writeInt64(1, appid);
            }
            if (operatorUid != 0L) {
                output.writeInt64(2, operatorUid);
            }
            // An empty or null array writes nothing, which a reader cannot tell apart from an
            // empty list.
            if (oppositeUid != null && oppositeUid.length > 0) {
                for (int i = 0; i < oppositeUid.length; i++) {
                    output.writeInt64(3, oppositeUid[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * Keeps the same per-element accounting as writeTo; the repeated field is sized as a
         * varint sum plus tags.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (appid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, appid);
            }
            if (operatorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2,
                        operatorUid);
            }
            // Sums only the varint payload of each element here; the tags are added separately
            // below.
            if (oppositeUid != null && oppositeUid.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < oppositeUid.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(oppositeUid[i]);
                }
                size += dataSize;
                // Adds one tag byte per element, because tag 24 fits in a single varint byte.
                // Example: {5, 300} gives a payload of 1 + 2 = 3 bytes plus 2 tag bytes, 5 in
                // total.
                size += 1 * oppositeUid.length;
            }
            return size;
        }

        /**
         * Accepts field 3 in two encodings, and both append the new values after any already in
         * oppositeUid. Parsing into a reused object without clear() therefore accumulates uids.
         */
        @Override
        public BatchQueryRelationshipFlagReq mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        appid = input.readInt64();
                        break;

                    case 16:

                        operatorUid = input.readInt64();
                        break;

                    // Unpacked run. getRepeatedFieldArrayLength counts this element plus any
                    // tag-24 elements directly after it, then rewinds so that they can be read.
                    // Example: three consecutive tag-24 entries with two uids already present give
                    // a new array of 5, with the old values copied into slots 0 and 1.
                    case 24: {

                        final int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 24);
                        int i = oppositeUid == null ? 0
                                : oppositeUid.length;
                        final long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(oppositeUid, 0, newArray, 0, i);
                        }
                        // Reads all but the last element of the run and consumes the repeated tag
                        // after each one. The last element is read outside the loop, so the tag
                        // that follows it, which belongs to some other field, is left for the
                        // outer readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }

                        newArray[i] = input.readInt64();
                        oppositeUid = newArray;
                        break;
                    }
                    // Packed form: tag 26 is field 3 with the length-delimited wire type, holding
                    // varints back to back with no tags between them.
                    case 26: {
                        final int length = input.readRawVarint32();
                        // pushLimit caps reads at the declared length, so the counting loop below
                        // stops at the end of this block. The returned outer limit is restored by
                        // popLimit once the values are read.
                        final int limit = input.pushLimit(length);

                        // Counts elements by decoding them once and then rewinds to read them
                        // again into an array of the right size. Example: a 3-byte payload holding
                        // 5 and 300 counts 2.
                        int arrayLength = 0;
                        final int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);

                        int i = oppositeUid == null ? 0
                                : oppositeUid.length;
                        final long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(oppositeUid, 0, newArray, 0, i);
                        }
                        // Reads every element of the packed block inside the loop, because no tags
                        // separate them.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        oppositeUid = newArray;
                        // Restores the enclosing limit; without this the outer loop would see the
                        // stream as ending at this block.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array parse into a new instance, so the append behaviour starts from an empty list.
         */
        public static BatchQueryRelationshipFlagReq parseFrom(
                final byte[] data)
                        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new BatchQueryRelationshipFlagReq(), data);
        }

        /**
         * Stream parse into a new instance.
         */
        public static BatchQueryRelationshipFlagReq parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new BatchQueryRelationshipFlagReq().mergeFrom(input);
        }
    }

    /**
     * Batch response: a code, a message and a map from uid to RelationshipStatusInfo. The map is
     * sent as repeated field 3, each entry holding an int64 key and a message value.
     */
    public static final class BatchQueryRelationshipFlagResp extends
    MessageNano {
        private static volatile BatchQueryRelationshipFlagResp[] _emptyArray;

        public int code;

        public String message;

        /**
         * null after clear() and when no entries arrive; mergeFrom creates the map on the first
         * entry it reads.
         */
        public Map<Long, RelationshipStatusInfo> relationshipStatusInfos;

        public static BatchQueryRelationshipFlagResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchQueryRelationshipFlagResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchQueryRelationshipFlagResp() {
            clear();
        }

        /**
         * Sets the map to null, not to an empty map, so writeTo and the size code skip field 3
         * entirely.
         */
        public BatchQueryRelationshipFlagResp clear() {
            code = 0;
            message = "";
            relationshipStatusInfos = null;
            cachedSize = -1;
            return this;
        }

        /**
         * serializeMapField writes each map entry as its own tag-26 submessage, with the key as
         * field 1 and the value as field 2.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (relationshipStatusInfos != null) {
                InternalNano.serializeMapField(output,
                        relationshipStatusInfos, 3,
                        InternalNano.TYPE_INT64,
                        InternalNano.TYPE_MESSAGE);
            }
            super.writeTo(output);
        }

        /**
         * computeMapFieldSize sizes every entry submessage the same way serializeMapField writes
         * it, so the two must be given the same field number and types.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        message);
            }
            if (relationshipStatusInfos != null) {
                size += InternalNano
                        .computeMapFieldSize(relationshipStatusInfos, 3,
                                InternalNano.TYPE_INT64,
                                InternalNano.TYPE_MESSAGE);
            }
            return size;
        }

        /**
         * The unchecked warning comes from the raw MapFactory used with the typed map field.
         */
        @SuppressWarnings("unchecked")
        @Override
        public BatchQueryRelationshipFlagResp mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            // Fetched once per parse and passed to every mergeMapEntry call, which uses it to
            // build the map while the map is still null.
            final MapFactories.MapFactory relationshipStatusInfosMapFactory = MapFactories
                    .getMapFactory();
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        code = input.readInt32();
                        break;

                    case 18:

                        message = input.readString();
                        break;

                    case 26:

                        // Each entry is parsed into a fresh RelationshipStatusInfo, so values
                        // never share one object. Inside the entry the key is read at tag 8 and
                        // the value at tag 18. The returned map is stored back, and a repeated key
                        // replaces the earlier value.
                        relationshipStatusInfos = InternalNano.mergeMapEntry(
                                input, relationshipStatusInfos,
                                relationshipStatusInfosMapFactory,
                                InternalNano.TYPE_INT64,
                                InternalNano.TYPE_MESSAGE,
                                new RelationshipStatusInfo(), 8, 18);
                        break;
                }
            }
        }

        /**
         * Byte-array parse into a fresh response, so the map starts null.
         */
        public static BatchQueryRelationshipFlagResp parseFrom(
                final byte[] data)
                        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new BatchQueryRelationshipFlagResp(), data);
        }

        /**
         * Stream parse into a fresh response.
         */
        public static BatchQueryRelationshipFlagResp parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new BatchQueryRelationshipFlagResp().mergeFrom(input);
        }
    }

    /**
     * 设置及取消关注关系
     *
     */

    public static final class OpeFollowRelationshipReq extends
    MessageNano {
        /**
         * Lazily created shared empty array for the set and cancel request.
         */
        private static volatile OpeFollowRelationshipReq[] _emptyArray;

        /**
         * Field 1, tag 8, int64; zero is left off the wire.
         */
        public long appid;

        /**
         * Field 2, tag 16; the user performing the operation.
         */
        public long operatorUid;

        /**
         * Field 3, tag 24; the user the operation is aimed at.
         */
        public long oppositeUid;

        /**
         * Field 4, tag 32. On parse only 0, 1 or 2 are kept, the values of UNKNOWN_RELATIONSHIP,
         * FOLLOW_RELATIONSHIP and BLOCK_RELATIONSHIP; any other value, such as 5, is dropped.
         */
        public int relationshipType;

        /**
         * Field 5, tag 40. Parse keeps 0 to 3, the values of UNKNOWN_OPE, SET_OPE, CANCEL_OPE and
         * SET_AND_CANCEL_OPE.
         */
        public int opeType;

        /**
         * Field 6, tag 48, int64, with no filtering.
         */
        public long sid;

        public static OpeFollowRelationshipReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpeFollowRelationshipReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OpeFollowRelationshipReq() {
            clear();
        }

        /**
         * Zeroes all six fields, which leaves relationshipType and opeType at the value shared by
         * the unknown constants.
         */
        public OpeFollowRelationshipReq clear() {
            appid = 0L;
            operatorUid = 0L;
            oppositeUid = 0L;
            relationshipType = 0;
            opeType = 0;
            sid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the six fields in number order. relationshipType and opeType go out as int32 with
         * no range check, so the filtering happens only on the reading side.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (appid != 0L) {
                output.writeInt64(1, appid);
            }
            if (operatorUid != 0L) {
                output.writeInt64(2, operatorUid);
            }
            if (oppositeUid != 0L) {
                output.writeInt64(3, oppositeUid);
            }
            if (relationshipType != 0) {
                output.writeInt32(4, relationshipType);
            }
            if (opeType != 0) {
                output.writeInt32(5, opeType);
            }
            if (sid != 0L) {
                output.writeInt64(6, sid);
            }
            super.writeTo(output);
        }

        /**
         * Example: appid 1, operatorUid 2, oppositeUid 3, relationshipType 1, opeType 1 and sid 0
         * give five fields of 2 bytes each, 10 in total.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (appid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, appid);
            }
            if (operatorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2,
                        operatorUid);
            }
            if (oppositeUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3,
                        oppositeUid);
            }
            if (relationshipType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4,
                        relationshipType);
            }
            if (opeType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(5, opeType);
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, sid);
            }
            return size;
        }

        /**
         * Two of the six fields pass through value filters. The uid and sid fields are stored
         * exactly as read.
         */
        @Override
        public OpeFollowRelationshipReq mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        appid = input.readInt64();
                        break;

                    case 16:

                        operatorUid = input.readInt64();
                        break;

                    case 24:

                        oppositeUid = input.readInt64();
                        break;

                    // Keeps 0 to 2 only; the varint is consumed either way, so parsing continues
                    // at the next tag.
                    case 32: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                relationshipType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Keeps 0 to 3 only; an out-of-range opeType leaves the field at its prior
                    // value.
                    case 40: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                opeType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 48 is field 6 as a varint, read as int64.
                    case 48:

                        sid = input.readInt64();
                        break;
                }
            }
        }

        /**
         * Byte-array entry point for the set and cancel request.
         */
        public static OpeFollowRelationshipReq parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpeFollowRelationshipReq(),
                    data);
        }

        /**
         * Stream entry point for the set and cancel request.
         */
        public static OpeFollowRelationshipReq parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new OpeFollowRelationshipReq().mergeFrom(input);
        }
    }

    /**
     * Result of a set or cancel operation, carrying only a code and a message text.
     */
    public static final class OpeFollowRelationshipResp extends
    MessageNano {
        private static volatile OpeFollowRelationshipResp[] _emptyArray;

        /**
         * Field 1, tag 8; zero is omitted.
         */
        public int code;

        /**
         * Field 2, tag 18; must stay non-null for writeTo.
         */
        public String message;

        public static OpeFollowRelationshipResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpeFollowRelationshipResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OpeFollowRelationshipResp() {
            clear();
        }

        /**
         * Resets both fields, so a cleared response writes zero bytes.
         */
        public OpeFollowRelationshipResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * A response whose code is 0 and whose message is empty produces no output at all.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        /**
         * computeStringSize counts the tag, a length varint and the UTF-8 bytes. Example: code 1
         * is 2 bytes and a two-character ASCII message is 1 + 1 + 2, giving 6 in total.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        message);
            }
            return size;
        }

        /**
         * Reads only fields 1 and 2 and skips anything else.
         */
        @Override
        public OpeFollowRelationshipResp mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        code = input.readInt32();
                        break;

                    // Tag 18 is field 2 as length-delimited; readString decodes the bytes as
                    // UTF-8.
                    case 18:

                        message = input.readString();
                        break;
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static OpeFollowRelationshipResp parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpeFollowRelationshipResp(),
                    data);
        }

        /**
         * Stream entry point.
         */
        public static OpeFollowRelationshipResp parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new OpeFollowRelationshipResp().mergeFrom(input);
        }
    }

    /**
     * Paged list request: operator, relationship type, relationship status, page and pageSize, six
     * fields in all.
     */
    public static final class NewQueryRelationshipListInfoReq extends
    MessageNano {
        private static volatile NewQueryRelationshipListInfoReq[] _emptyArray;

        public long appid;

        public long operatorUid;

        /**
         * Field 3, tag 24; kept on parse only when 0 to 2.
         */
        public int relationshipType;

        /**
         * Field 4, tag 32; kept on parse only when 0 to 3, the values of NORELATIONSHIP through
         * DUPLEXRELATIONSHIP.
         */
        public int relationshipStatus;

        /**
         * Field 5, tag 40; passed through with no range check, and a zero page is not written.
         */
        public int page;

        /**
         * Field 6, tag 48; like page, zero is omitted and any int is accepted.
         */
        public int pageSize;

        public static NewQueryRelationshipListInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewQueryRelationshipListInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewQueryRelationshipListInfoReq() {
            clear();
        }

        /**
         * Zeroes all six fields, so an unset page and an unset pageSize both read back as 0.
         */
        public NewQueryRelationshipListInfoReq clear() {
            appid = 0L;
            operatorUid = 0L;
            relationshipType = 0;
            relationshipStatus = 0;
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields 1 to 6 in order, skipping each one that is zero.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (appid != 0L) {
                output.writeInt64(1, appid);
            }
            if (operatorUid != 0L) {
                output.writeInt64(2, operatorUid);
            }
            if (relationshipType != 0) {
                output.writeInt32(3, relationshipType);
            }
            if (relationshipStatus != 0) {
                output.writeInt32(4, relationshipStatus);
            }
            if (page != 0) {
                output.writeInt32(5, page);
            }
            if (pageSize != 0) {
                output.writeInt32(6, pageSize);
            }
            super.writeTo(output);
        }

        /**
         * A negative page or pageSize costs 1 + 10 bytes, because negative int32 values are
         * encoded as sign-extended 64-bit varints.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (appid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, appid);
            }
            if (operatorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2,
                        operatorUid);
            }
            if (relationshipType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3,
                        relationshipType);
            }
            if (relationshipStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4,
                        relationshipStatus);
            }
            if (page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, page);
            }
            if (pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6,
                        pageSize);
            }
            return size;
        }

        /**
         * Type and status pass through filters; page and pageSize are stored as read.
         */
        @Override
        public NewQueryRelationshipListInfoReq mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        appid = input.readInt64();
                        break;

                    case 16:

                        operatorUid = input.readInt64();
                        break;

                    // Keeps 0, 1 or 2; for example a 3 is consumed and ignored.
                    case 24: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                relationshipType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Keeps 0 to 3; other values are consumed and ignored.
                    case 32: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                relationshipStatus = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 40 is field 5, the page, with no filtering.
                    case 40:

                        page = input.readInt32();
                        break;

                    case 48:

                        pageSize = input.readInt32();
                        break;
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static NewQueryRelationshipListInfoReq parseFrom(
                final byte[] data)
                        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new NewQueryRelationshipListInfoReq(), data);
        }

        /**
         * Stream entry point.
         */
        public static NewQueryRelationshipListInfoReq parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new NewQueryRelationshipListInfoReq().mergeFrom(input);
        }
    }

    /**
     * Profile of one user in seven fields. The four strings default to empty and are written only
     * when non-empty; uid, gender and birthday are varints.
     */
    public static final class UserInfo extends MessageNano {
        private static volatile UserInfo[] _emptyArray;

        /**
         * Field 1, tag 8, int64.
         */
        public long uid;

        /**
         * Field 2, tag 18; must be non-null because writeTo calls equals on it.
         */
        public String nickName;

        /**
         * Field 3, tag 26; non-null, like every string here.
         */
        public String avatarUrl;

        /**
         * Field 4, tag 32; stored as read, with no value filter, unlike the status fields.
         */
        public int gender;

        /**
         * Field 5, tag 40, int64; stored as read.
         */
        public long birthday;

        /**
         * Field 6, tag 50; non-null string.
         */
        public String extend;

        /**
         * Field 7, tag 58; non-null string.
         */
        public String aboutMe;

        public static UserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserInfo() {
            clear();
        }

        /**
         * Resets the strings to empty rather than null, which the equals checks in writeTo rely
         * on.
         */
        public UserInfo clear() {
            uid = 0L;
            nickName = "";
            avatarUrl = "";
            gender = 0;
            birthday = 0L;
            extend = "";
            aboutMe = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Each string is tested with equals, so a null string set by a caller makes writeTo throw
         * a NullPointerException.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            if (!nickName.equals("")) {
                output.writeString(2, nickName);
            }
            if (!avatarUrl.equals("")) {
                output.writeString(3, avatarUrl);
            }
            if (gender != 0) {
                output.writeInt32(4, gender);
            }
            if (birthday != 0L) {
                output.writeInt64(5, birthday);
            }
            if (!extend.equals("")) {
                output.writeString(6, extend);
            }
            if (!aboutMe.equals("")) {
                output.writeString(7, aboutMe);
            }
            super.writeTo(output);
        }

        /**
         * Counts only the fields that writeTo emits. Example: uid 1 plus a three-character ASCII
         * nickname give 2 + (1 + 1 + 3) = 7 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (!nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        nickName);
            }
            if (!avatarUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3,
                        avatarUrl);
            }
            if (gender != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, gender);
            }
            if (birthday != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5,
                        birthday);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6,
                        extend);
            }
            if (!aboutMe.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7,
                        aboutMe);
            }
            return size;
        }

        /**
         * Tags 18, 26, 50 and 58 are fields 2, 3, 6 and 7 as length-delimited strings; 8, 32 and
         * 40 are the varint fields.
         */
        @Override
        public UserInfo mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        uid = input.readInt64();
                        break;

                    case 18:

                        nickName = input.readString();
                        break;

                    case 26:

                        avatarUrl = input.readString();
                        break;

                    // gender is read as int32 and kept whatever its value.
                    case 32:

                        gender = input.readInt32();
                        break;

                    case 40:

                        birthday = input.readInt64();
                        break;

                    // Tag 50 is field 6, the extend string.
                    case 50:

                        extend = input.readString();
                        break;

                    case 58:

                        aboutMe = input.readString();
                        break;
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static UserInfo parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserInfo(), data);
        }

        /**
         * Stream entry point.
         */
        public static UserInfo parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new UserInfo().mergeFrom(input);
        }
    }

    /**
     * One page of results for the new relationship list query. Each entry pairs a UserInfo with a
     * follow status, sent as repeated field 3.
     */
    public static final class NewQueryRelationshipListInfoResp extends
    MessageNano {
        private static volatile NewQueryRelationshipListInfoResp[] _emptyArray;

        public int code;

        public String message;

        /**
         * Starts as NewFollowerInfo's shared empty array, so an untouched response writes no
         * entries. mergeFrom replaces the array instead of writing into it.
         */
        public NewFollowerInfo[] infos;

        public static NewQueryRelationshipListInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewQueryRelationshipListInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewQueryRelationshipListInfoResp() {
            clear();
        }

        /**
         * Points infos back at the shared empty array. That array has length zero, so no caller
         * can store into it, and growth always allocates a new array.
         */
        public NewQueryRelationshipListInfoResp clear() {
            code = 0;
            message = "";
            infos = NewFollowerInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Null slots in infos are skipped, so the receiver sees fewer entries than the array's
         * length.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (infos != null && infos.length > 0) {
                for (int i = 0; i < infos.length; i++) {
                    final NewFollowerInfo element = infos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Skips the same null slots as writeTo; if the two ever differed, the written bytes would
         * not match the computed size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        message);
            }
            if (infos != null && infos.length > 0) {
                for (int i = 0; i < infos.length; i++) {
                    final NewFollowerInfo element = infos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Repeated message entries are appended to any already in infos.
         */
        @Override
        public NewQueryRelationshipListInfoResp mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        code = input.readInt32();
                        break;

                    case 18:

                        message = input.readString();
                        break;

                    case 26: {

                        // Same run counting as for repeated scalars, but each slot gets a fresh
                        // NewFollowerInfo. readMessage reads the length prefix and limits the
                        // nested parse to those bytes.
                        final int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = infos == null ? 0 : infos.length;
                        final NewFollowerInfo[] newArray = new NewFollowerInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(infos, 0, newArray, 0, i);
                        }
                        // Consumes the tag after every entry except the last, leaving the tag of
                        // the next different field for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new NewFollowerInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }

                        // Reads the final entry of the run without consuming the following tag.
                        newArray[i] = new NewFollowerInfo();
                        input.readMessage(newArray[i]);
                        infos = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static NewQueryRelationshipListInfoResp parseFrom(
                final byte[] data)
                        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new NewQueryRelationshipListInfoResp(), data);
        }

        /**
         * Stream entry point.
         */
        public static NewQueryRelationshipListInfoResp parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new NewQueryRelationshipListInfoResp().mergeFrom(input);
        }
    }

    /**
     * One list row: an optional nested UserInfo as field 1 and a follow status as field 2,
     * filtered to 0 to 3 on parse.
     */
    public static final class NewFollowerInfo extends MessageNano {
        private static volatile NewFollowerInfo[] _emptyArray;

        /**
         * null until set or parsed; writeTo skips it when null.
         */
        public UserInfo userInfo;

        /**
         * Field 2, tag 16; values outside 0 to 3 are dropped on parse.
         */
        public int followRelationshipStatus;

        public static NewFollowerInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewFollowerInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewFollowerInfo() {
            clear();
        }

        /**
         * Drops the nested UserInfo reference rather than clearing it, so a UserInfo shared with
         * other code is left untouched.
         */
        public NewFollowerInfo clear() {
            userInfo = null;
            followRelationshipStatus = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the nested user first as field 1 (tag 10), then the status.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (userInfo != null) {
                output.writeMessage(1, userInfo);
            }
            if (followRelationshipStatus != 0) {
                output.writeInt32(2, followRelationshipStatus);
            }
            super.writeTo(output);
        }

        /**
         * Example: a UserInfo with only uid 1 (2-byte body) and status 1 give (1 + 1 + 2) + 2 = 6
         * bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1,
                        userInfo);
            }
            if (followRelationshipStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2,
                        followRelationshipStatus);
            }
            return size;
        }

        /**
         * Handles one embedded message and one filtered varint.
         */
        @Override
        public NewFollowerInfo mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 length-delimited. A second occurrence merges into the same
                    // UserInfo instead of replacing it.
                    case 10:

                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;

                    // Keeps 0 to 3; any other value leaves the status unchanged.
                    case 16: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                followRelationshipStatus = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static NewFollowerInfo parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewFollowerInfo(), data);
        }

        /**
         * Stream entry point.
         */
        public static NewFollowerInfo parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new NewFollowerInfo().mergeFrom(input);
        }
    }

    /**
     * Paged request for the operator's new followers. It carries no type or status, so page and
     * pageSize are fields 3 and 4 here, not 5 and 6.
     */
    public static final class QueryNewFollowersListReq extends
    MessageNano {
        private static volatile QueryNewFollowersListReq[] _emptyArray;

        public long appid;

        public long operatorUid;

        /**
         * Field 3, tag 24; any int accepted and zero omitted.
         */
        public int page;

        /**
         * Field 4, tag 32; same rules as page.
         */
        public int pageSize;

        public static QueryNewFollowersListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryNewFollowersListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryNewFollowersListReq() {
            clear();
        }

        /**
         * Zeroes all four fields.
         */
        public QueryNewFollowersListReq clear() {
            appid = 0L;
            operatorUid = 0L;
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits the four fields in number order, skipping zeros.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (appid != 0L) {
                output.writeInt64(1, appid);
            }
            if (operatorUid != 0L) {
                output.writeInt64(2, operatorUid);
            }
            if (page != 0) {
                output.writeInt32(3, page);
            }
            if (pageSize != 0) {
                output.writeInt32(4, pageSize);
            }
            super.writeTo(output);
        }

        /**
         * Sums the same four conditional fields that writeTo emits.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (appid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, appid);
            }
            if (operatorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2,
                        operatorUid);
            }
            if (page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, page);
            }
            if (pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4,
                        pageSize);
            }
            return size;
        }

        /**
         * Page and pageSize are plain int32 reads with no filtering, so any value, negatives
         * included, is kept.
         */
        @Override
        public QueryNewFollowersListReq mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        appid = input.readInt64();
                        break;

                    case 16:

                        operatorUid = input.readInt64();
                        break;

                    // Tag 24 in this message is page. Note that the same tag is a filtered
                    // relationshipType in the list requests.
                    case 24:

                        page = input.readInt32();
                        break;

                    // Tag 32 is pageSize here.
                    case 32:

                        pageSize = input.readInt32();
                        break;
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static QueryNewFollowersListReq parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryNewFollowersListReq(),
                    data);
        }

        /**
         * Stream entry point.
         */
        public static QueryNewFollowersListReq parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new QueryNewFollowersListReq().mergeFrom(input);
        }
    }

    /**
     * Response listing new followers as repeated NewFollowerInfo entries in field 3, with the same
     * layout as NewQueryRelationshipListInfoResp.
     */
    public static final class QueryNewFollowersListResp extends
    MessageNano {
        private static volatile QueryNewFollowersListResp[] _emptyArray;

        public int code;

        public String message;

        /**
         * Defaults to NewFollowerInfo's shared empty array; parsing allocates a larger array and
         * appends to it.
         */
        public NewFollowerInfo[] newFollowerInfos;

        public static QueryNewFollowersListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryNewFollowersListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryNewFollowersListResp() {
            clear();
        }

        /**
         * Restores the shared empty array, so later parses start a fresh list.
         */
        public QueryNewFollowersListResp clear() {
            code = 0;
            message = "";
            newFollowerInfos = NewFollowerInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes code and message, then each non-null entry with tag 26.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (newFollowerInfos != null && newFollowerInfos.length > 0) {
                for (int i = 0; i < newFollowerInfos.length; i++) {
                    final NewFollowerInfo element = newFollowerInfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo, including the skipping of null entries.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        message);
            }
            if (newFollowerInfos != null && newFollowerInfos.length > 0) {
                for (int i = 0; i < newFollowerInfos.length; i++) {
                    final NewFollowerInfo element = newFollowerInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends list entries in the order received.
         */
        @Override
        public QueryNewFollowersListResp mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        code = input.readInt32();
                        break;

                    case 18:

                        message = input.readString();
                        break;

                    case 26: {

                        // Example: two entries already present, and the input continues 26, 26,
                        // 26, then tag 8. The run count is 3 and the new array has 5 slots, with
                        // the old entries in 0 and 1. Slots 2 and 3 are read in the loop, slot 4
                        // after it, and tag 8 is left for the outer loop.
                        final int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = newFollowerInfos == null ? 0
                                : newFollowerInfos.length;
                        final NewFollowerInfo[] newArray = new NewFollowerInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(newFollowerInfos, 0, newArray,
                                    0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new NewFollowerInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new NewFollowerInfo();
                        input.readMessage(newArray[i]);
                        newFollowerInfos = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static QueryNewFollowersListResp parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryNewFollowersListResp(),
                    data);
        }

        /**
         * Stream entry point.
         */
        public static QueryNewFollowersListResp parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new QueryNewFollowersListResp().mergeFrom(input);
        }
    }

    //--------------------------获取关系链信息---------------------------------
    public static final class QueryRelationshipListInfoReq extends
    MessageNano {
        /**
         * Shared empty array for this list request.
         */
        private static volatile QueryRelationshipListInfoReq[] _emptyArray;

        /**
         * Field numbers, types and filtering match NewQueryRelationshipListInfoReq exactly, so
         * bytes written by one parse as the other.
         */
        public long appid;

        public long operatorUid;

        /**
         * Field 3; parse keeps 0 to 2.
         */
        public int relationshipType;

        /**
         * Field 4; parse keeps 0 to 3.
         */
        public int relationshipStatus;

        /**
         * Field 5; unfiltered.
         */
        public int page;

        /**
         * Field 6; unfiltered.
         */
        public int pageSize;

        public static QueryRelationshipListInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryRelationshipListInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryRelationshipListInfoReq() {
            clear();
        }

        /**
         * Zeroes all six fields.
         */
        public QueryRelationshipListInfoReq clear() {
            appid = 0L;
            operatorUid = 0L;
            relationshipType = 0;
            relationshipStatus = 0;
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields 1 to 6 in order, each only when non-zero.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (appid != 0L) {
                output.writeInt64(1, appid);
            }
            if (operatorUid != 0L) {
                output.writeInt64(2, operatorUid);
            }
            if (relationshipType != 0) {
                output.writeInt32(3, relationshipType);
            }
            if (relationshipStatus != 0) {
                output.writeInt32(4, relationshipStatus);
            }
            if (page != 0) {
                output.writeInt32(5, page);
            }
            if (pageSize != 0) {
                output.writeInt32(6, pageSize);
            }
            super.writeTo(output);
        }

        /**
         * A negative page or pageSize here also costs 11 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (appid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, appid);
            }
            if (operatorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2,
                        operatorUid);
            }
            if (relationshipType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3,
                        relationshipType);
            }
            if (relationshipStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4,
                        relationshipStatus);
            }
            if (page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, page);
            }
            if (pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6,
                        pageSize);
            }
            return size;
        }

        /**
         * Filters type and status; stores the rest as read.
         */
        @Override
        public QueryRelationshipListInfoReq mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        appid = input.readInt64();
                        break;

                    case 16:

                        operatorUid = input.readInt64();
                        break;

                    // Keeps relationshipType only when 0 to 2.
                    case 24: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                relationshipType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Keeps relationshipStatus only when 0 to 3.
                    case 32: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                relationshipStatus = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 40:

                        page = input.readInt32();
                        break;

                    case 48:

                        pageSize = input.readInt32();
                        break;
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static QueryRelationshipListInfoReq parseFrom(
                final byte[] data)
                        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new QueryRelationshipListInfoReq(), data);
        }

        /**
         * Stream entry point.
         */
        public static QueryRelationshipListInfoReq parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new QueryRelationshipListInfoReq().mergeFrom(input);
        }
    }

    /**
     * Response whose list field 3 holds UserInfo messages directly, with no per-entry status,
     * unlike the NewFollowerInfo lists.
     */
    public static final class QueryRelationshipListInfoResp extends
    MessageNano {
        private static volatile QueryRelationshipListInfoResp[] _emptyArray;

        public int code;

        public String message;

        /**
         * Defaults to UserInfo's shared empty array; null slots set by callers are skipped on
         * write.
         */
        public UserInfo[] userInfos;

        public static QueryRelationshipListInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryRelationshipListInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryRelationshipListInfoResp() {
            clear();
        }

        /**
         * Restores the shared empty UserInfo array.
         */
        public QueryRelationshipListInfoResp clear() {
            code = 0;
            message = "";
            userInfos = UserInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null UserInfo is written as a tag-26 submessage.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (userInfos != null && userInfos.length > 0) {
                for (int i = 0; i < userInfos.length; i++) {
                    final UserInfo element = userInfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Adds computeMessageSize for each non-null UserInfo, matching writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        message);
            }
            if (userInfos != null && userInfos.length > 0) {
                for (int i = 0; i < userInfos.length; i++) {
                    final UserInfo element = userInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends UserInfo entries after any already present.
         */
        @Override
        public QueryRelationshipListInfoResp mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        code = input.readInt32();
                        break;

                    case 18:

                        message = input.readString();
                        break;

                    case 26: {

                        // Counts the run of consecutive tag-26 entries, then grows the array by
                        // that many and copies the old entries to the front.
                        final int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = userInfos == null ? 0
                                : userInfos.length;
                        final UserInfo[] newArray = new UserInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userInfos, 0, newArray, 0, i);
                        }
                        // Each slot gets its own UserInfo; the tag after each entry except the
                        // last is consumed here.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }

                        // The final entry is read without consuming the next tag.
                        newArray[i] = new UserInfo();
                        input.readMessage(newArray[i]);
                        userInfos = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static QueryRelationshipListInfoResp parseFrom(
                final byte[] data)
                        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new QueryRelationshipListInfoResp(), data);
        }

        /**
         * Stream entry point.
         */
        public static QueryRelationshipListInfoResp parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new QueryRelationshipListInfoResp().mergeFrom(input);
        }
    }

    /**
     * Has the same six-field layout and filters as NewQueryRelationshipListInfoReq, so its bytes
     * are interchangeable with that request's.
     */
    public static final class NewQueryRelationshipListInfoWithoutLoginReq extends
    MessageNano {
        private static volatile NewQueryRelationshipListInfoWithoutLoginReq[] _emptyArray;

        public long appid;

        public long operatorUid;

        /**
         * Field 3; kept on parse only when 0 to 2.
         */
        public int relationshipType;

        /**
         * Field 4; kept on parse only when 0 to 3.
         */
        public int relationshipStatus;

        /**
         * Field 5; unfiltered, and zero omitted.
         */
        public int page;

        /**
         * Field 6; unfiltered, and zero omitted.
         */
        public int pageSize;

        public static NewQueryRelationshipListInfoWithoutLoginReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewQueryRelationshipListInfoWithoutLoginReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewQueryRelationshipListInfoWithoutLoginReq() {
            clear();
        }

        /**
         * Zeroes all six fields.
         */
        public NewQueryRelationshipListInfoWithoutLoginReq clear() {
            appid = 0L;
            operatorUid = 0L;
            relationshipType = 0;
            relationshipStatus = 0;
            page = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields 1 to 6 in order, skipping zeros.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (appid != 0L) {
                output.writeInt64(1, appid);
            }
            if (operatorUid != 0L) {
                output.writeInt64(2, operatorUid);
            }
            if (relationshipType != 0) {
                output.writeInt32(3, relationshipType);
            }
            if (relationshipStatus != 0) {
                output.writeInt32(4, relationshipStatus);
            }
            if (page != 0) {
                output.writeInt32(5, page);
            }
            if (pageSize != 0) {
                output.writeInt32(6, pageSize);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo's six conditions.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (appid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, appid);
            }
            if (operatorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2,
                        operatorUid);
            }
            if (relationshipType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3,
                        relationshipType);
            }
            if (relationshipStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4,
                        relationshipStatus);
            }
            if (page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, page);
            }
            if (pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6,
                        pageSize);
            }
            return size;
        }

        /**
         * Same tag handling as the other six-field list requests.
         */
        @Override
        public NewQueryRelationshipListInfoWithoutLoginReq mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        appid = input.readInt64();
                        break;

                    case 16:

                        operatorUid = input.readInt64();
                        break;

                    // Keeps relationshipType when 0 to 2.
                    case 24: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                relationshipType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Keeps relationshipStatus when 0 to 3.
                    case 32: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                relationshipStatus = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 40:

                        page = input.readInt32();
                        break;

                    case 48:

                        pageSize = input.readInt32();
                        break;
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static NewQueryRelationshipListInfoWithoutLoginReq parseFrom(
                final byte[] data)
                        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new NewQueryRelationshipListInfoWithoutLoginReq(), data);
        }

        /**
         * Stream entry point.
         */
        public static NewQueryRelationshipListInfoWithoutLoginReq parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new NewQueryRelationshipListInfoWithoutLoginReq().mergeFrom(input);
        }
    }

    /**
     * Same layout as NewQueryRelationshipListInfoResp: code, message and repeated NewFollowerInfo
     * entries in field 3.
     */
    public static final class NewQueryRelationshipListInfoWithoutLoginResp extends
    MessageNano {
        private static volatile NewQueryRelationshipListInfoWithoutLoginResp[] _emptyArray;

        public int code;

        public String message;

        /**
         * Shared empty array by default; replaced by a new array whenever entries are parsed.
         */
        public NewFollowerInfo[] infos;

        public static NewQueryRelationshipListInfoWithoutLoginResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewQueryRelationshipListInfoWithoutLoginResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NewQueryRelationshipListInfoWithoutLoginResp() {
            clear();
        }

        /**
         * Resets infos to the shared empty array.
         */
        public NewQueryRelationshipListInfoWithoutLoginResp clear() {
            code = 0;
            message = "";
            infos = NewFollowerInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-null entry with tag 26.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (infos != null && infos.length > 0) {
                for (int i = 0; i < infos.length; i++) {
                    final NewFollowerInfo element = infos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Skips null entries, as writeTo does.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        message);
            }
            if (infos != null && infos.length > 0) {
                for (int i = 0; i < infos.length; i++) {
                    final NewFollowerInfo element = infos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Appends parsed entries to existing ones.
         */
        @Override
        public NewQueryRelationshipListInfoWithoutLoginResp mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        code = input.readInt32();
                        break;

                    case 18:

                        message = input.readString();
                        break;

                    case 26: {

                        // Counts the consecutive tag-26 run, then reads that many NewFollowerInfo
                        // entries into new slots after the existing ones.
                        final int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = infos == null ? 0 : infos.length;
                        final NewFollowerInfo[] newArray = new NewFollowerInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(infos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new NewFollowerInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }

                        // Last entry of the run, read without consuming the tag that follows it.
                        newArray[i] = new NewFollowerInfo();
                        input.readMessage(newArray[i]);
                        infos = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static NewQueryRelationshipListInfoWithoutLoginResp parseFrom(
                final byte[] data)
                        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new NewQueryRelationshipListInfoWithoutLoginResp(), data);
        }

        /**
         * Stream entry point.
         */
        public static NewQueryRelationshipListInfoWithoutLoginResp parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new NewQueryRelationshipListInfoWithoutLoginResp().mergeFrom(input);
        }
    }

    //--------------------------获取关系链统计信息----------------------------
    public static final class QueryRelationshipStatisticsInfoReq extends
    MessageNano {
        /**
         * Shared empty array for the counts request.
         */
        private static volatile QueryRelationshipStatisticsInfoReq[] _emptyArray;

        /**
         * Counts request for one operator and one relationship type, in three fields.
         */
        public long appid;

        public long operatorUid;

        /**
         * Field 3, tag 24; parse keeps 0 to 2.
         */
        public int relationshipType;

        public static QueryRelationshipStatisticsInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryRelationshipStatisticsInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryRelationshipStatisticsInfoReq() {
            clear();
        }

        /**
         * Zeroes the three fields.
         */
        public QueryRelationshipStatisticsInfoReq clear() {
            appid = 0L;
            operatorUid = 0L;
            relationshipType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to three varints, skipping zeros.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (appid != 0L) {
                output.writeInt64(1, appid);
            }
            if (operatorUid != 0L) {
                output.writeInt64(2, operatorUid);
            }
            if (relationshipType != 0) {
                output.writeInt32(3, relationshipType);
            }
            super.writeTo(output);
        }

        /**
         * Example: appid 1, operatorUid 2 and relationshipType 1 give 2 + 2 + 2 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (appid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, appid);
            }
            if (operatorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2,
                        operatorUid);
            }
            if (relationshipType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3,
                        relationshipType);
            }
            return size;
        }

        /**
         * Only relationshipType is filtered; the uids are stored as read.
         */
        @Override
        public QueryRelationshipStatisticsInfoReq mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        appid = input.readInt64();
                        break;

                    case 16:

                        operatorUid = input.readInt64();
                        break;

                    // Values other than 0 to 2 are consumed and ignored.
                    case 24: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                relationshipType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static QueryRelationshipStatisticsInfoReq parseFrom(
                final byte[] data)
                        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new QueryRelationshipStatisticsInfoReq(), data);
        }

        /**
         * Stream entry point.
         */
        public static QueryRelationshipStatisticsInfoReq parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new QueryRelationshipStatisticsInfoReq().mergeFrom(input);
        }
    }

    /**
     * Three int64 counters in fields 1 to 3. A zero count is omitted and reads back as zero, so
     * absence and zero look the same.
     */
    public static final class RelationshipStatisticsInfo extends
    MessageNano {
        private static volatile RelationshipStatisticsInfo[] _emptyArray;

        /**
         * Field 1, tag 8.
         */
        public long singleActiceNum;

        /**
         * Field 2, tag 16.
         */
        public long singlePassiveNum;

        /**
         * Field 3, tag 24.
         */
        public long duplexRelationshipNum;

        public static RelationshipStatisticsInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RelationshipStatisticsInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RelationshipStatisticsInfo() {
            clear();
        }

        /**
         * Zeroes all three counters.
         */
        public RelationshipStatisticsInfo clear() {
            singleActiceNum = 0L;
            singlePassiveNum = 0L;
            duplexRelationshipNum = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes only the non-zero counters, in field order.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (singleActiceNum != 0L) {
                output.writeInt64(1, singleActiceNum);
            }
            if (singlePassiveNum != 0L) {
                output.writeInt64(2, singlePassiveNum);
            }
            if (duplexRelationshipNum != 0L) {
                output.writeInt64(3, duplexRelationshipNum);
            }
            super.writeTo(output);
        }

        /**
         * Example: counts 1, 128 and 0 give 2 + 3 + 0 = 5 bytes, because 128 needs a two-byte
         * varint.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (singleActiceNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1,
                        singleActiceNum);
            }
            if (singlePassiveNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2,
                        singlePassiveNum);
            }
            if (duplexRelationshipNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3,
                        duplexRelationshipNum);
            }
            return size;
        }

        /**
         * Counters are stored as read with no filtering, so a negative value from the wire is
         * kept.
         */
        @Override
        public RelationshipStatisticsInfo mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        singleActiceNum = input.readInt64();
                        break;

                    case 16:

                        singlePassiveNum = input.readInt64();
                        break;

                    case 24:

                        duplexRelationshipNum = input.readInt64();
                        break;
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static RelationshipStatisticsInfo parseFrom(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RelationshipStatisticsInfo(),
                    data);
        }

        /**
         * Stream entry point.
         */
        public static RelationshipStatisticsInfo parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new RelationshipStatisticsInfo().mergeFrom(input);
        }
    }

    /**
     * Response carrying a code, a message, an operatorUid as field 3 and a nested
     * RelationshipStatisticsInfo as field 4.
     */
    public static final class QueryRelationshipStatisticsInfoResp extends
    MessageNano {
        private static volatile QueryRelationshipStatisticsInfoResp[] _emptyArray;

        public int code;

        public String message;

        /**
         * Field 3, tag 24, int64; zero omitted.
         */
        public long operatorUid;

        /**
         * Field 4, tag 34; null means no counts were sent.
         */
        public RelationshipStatisticsInfo relationshipStatisticsInfo;

        public static QueryRelationshipStatisticsInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryRelationshipStatisticsInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryRelationshipStatisticsInfoResp() {
            clear();
        }

        /**
         * Nulls the nested counts, so a cleared response writes no field 4.
         */
        public QueryRelationshipStatisticsInfoResp clear() {
            code = 0;
            message = "";
            operatorUid = 0L;
            relationshipStatisticsInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the four fields in order; the nested counts go last as a length-delimited
         * message.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (operatorUid != 0L) {
                output.writeInt64(3, operatorUid);
            }
            if (relationshipStatisticsInfo != null) {
                output.writeMessage(4, relationshipStatisticsInfo);
            }
            super.writeTo(output);
        }

        /**
         * Sums code, message, uid and the nested message's full size, including its tag and length
         * prefix.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        message);
            }
            if (operatorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3,
                        operatorUid);
            }
            if (relationshipStatisticsInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4,
                        relationshipStatisticsInfo);
            }
            return size;
        }

        /**
         * Reads code, message, uid and nested counts; unknown tags are skipped.
         */
        @Override
        public QueryRelationshipStatisticsInfoResp mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        code = input.readInt32();
                        break;

                    case 18:

                        message = input.readString();
                        break;

                    case 24:

                        operatorUid = input.readInt64();
                        break;

                    case 34:

                        // Tag 34 is field 4 length-delimited. An existing
                        // RelationshipStatisticsInfo is merged into, so a second copy overwrites
                        // only the counters that it carries.
                        if (relationshipStatisticsInfo == null) {
                            relationshipStatisticsInfo = new RelationshipStatisticsInfo();
                        }
                        input.readMessage(relationshipStatisticsInfo);
                        break;
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static QueryRelationshipStatisticsInfoResp parseFrom(
                final byte[] data)
                        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new QueryRelationshipStatisticsInfoResp(), data);
        }

        /**
         * Stream entry point.
         */
        public static QueryRelationshipStatisticsInfoResp parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new QueryRelationshipStatisticsInfoResp().mergeFrom(input);
        }
    }

    //--------------------------获取关系链统计信息(不登录)------------------------------
    public static final class QueryRelationshipStatisticsInfoWithoutLoginReq extends
    MessageNano {
        /**
         * Shared empty array for this counts request.
         */
        private static volatile QueryRelationshipStatisticsInfoWithoutLoginReq[] _emptyArray;

        /**
         * Same three-field layout and filter as QueryRelationshipStatisticsInfoReq, so the bytes
         * are interchangeable.
         */
        public long appid;

        public long operatorUid;

        /**
         * Field 3; parse keeps 0 to 2.
         */
        public int relationshipType;

        public static QueryRelationshipStatisticsInfoWithoutLoginReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryRelationshipStatisticsInfoWithoutLoginReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryRelationshipStatisticsInfoWithoutLoginReq() {
            clear();
        }

        /**
         * Zeroes the three fields.
         */
        public QueryRelationshipStatisticsInfoWithoutLoginReq clear() {
            appid = 0L;
            operatorUid = 0L;
            relationshipType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes up to three varints in field order.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (appid != 0L) {
                output.writeInt64(1, appid);
            }
            if (operatorUid != 0L) {
                output.writeInt64(2, operatorUid);
            }
            if (relationshipType != 0) {
                output.writeInt32(3, relationshipType);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo's three conditions.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (appid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, appid);
            }
            if (operatorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2,
                        operatorUid);
            }
            if (relationshipType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3,
                        relationshipType);
            }
            return size;
        }

        /**
         * Filters only relationshipType.
         */
        @Override
        public QueryRelationshipStatisticsInfoWithoutLoginReq mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        appid = input.readInt64();
                        break;

                    case 16:

                        operatorUid = input.readInt64();
                        break;

                    // Values outside 0 to 2 are consumed and ignored.
                    case 24: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                relationshipType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static QueryRelationshipStatisticsInfoWithoutLoginReq parseFrom(
                final byte[] data)
                        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new QueryRelationshipStatisticsInfoWithoutLoginReq(), data);
        }

        /**
         * Stream entry point.
         */
        public static QueryRelationshipStatisticsInfoWithoutLoginReq parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new QueryRelationshipStatisticsInfoWithoutLoginReq().mergeFrom(input);
        }
    }

    /**
     * Same layout as QueryRelationshipStatisticsInfoResp: code, message, operatorUid and nested
     * counts in fields 1 to 4.
     */
    public static final class QueryRelationshipStatisticsInfoWithoutLoginResp extends
    MessageNano {
        private static volatile QueryRelationshipStatisticsInfoWithoutLoginResp[] _emptyArray;

        public int code;

        public String message;

        /**
         * Field 3, tag 24; zero omitted.
         */
        public long operatorUid;

        /**
         * Field 4, tag 34; null when absent.
         */
        public RelationshipStatisticsInfo relationshipStatisticsInfo;

        public static QueryRelationshipStatisticsInfoWithoutLoginResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryRelationshipStatisticsInfoWithoutLoginResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryRelationshipStatisticsInfoWithoutLoginResp() {
            clear();
        }

        /**
         * Resets all four fields, with the nested counts set to null.
         */
        public QueryRelationshipStatisticsInfoWithoutLoginResp clear() {
            code = 0;
            message = "";
            operatorUid = 0L;
            relationshipStatisticsInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the non-default fields in field order.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (operatorUid != 0L) {
                output.writeInt64(3, operatorUid);
            }
            if (relationshipStatisticsInfo != null) {
                output.writeMessage(4, relationshipStatisticsInfo);
            }
            super.writeTo(output);
        }

        /**
         * Counts the nested message with its tag and length prefix.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2,
                        message);
            }
            if (operatorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3,
                        operatorUid);
            }
            if (relationshipStatisticsInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4,
                        relationshipStatisticsInfo);
            }
            return size;
        }

        /**
         * Same tag handling as QueryRelationshipStatisticsInfoResp.
         */
        @Override
        public QueryRelationshipStatisticsInfoWithoutLoginResp mergeFrom(
                final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8:

                        code = input.readInt32();
                        break;

                    case 18:

                        message = input.readString();
                        break;

                    case 24:

                        operatorUid = input.readInt64();
                        break;

                    case 34:

                        // Creates the nested counts on the first tag 34 and merges any later
                        // occurrence into the same object.
                        if (relationshipStatisticsInfo == null) {
                            relationshipStatisticsInfo = new RelationshipStatisticsInfo();
                        }
                        input.readMessage(relationshipStatisticsInfo);
                        break;
                }
            }
        }

        /**
         * Byte-array entry point.
         */
        public static QueryRelationshipStatisticsInfoWithoutLoginResp parseFrom(
                final byte[] data)
                        throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(
                    new QueryRelationshipStatisticsInfoWithoutLoginResp(), data);
        }

        /**
         * Stream entry point.
         */
        public static QueryRelationshipStatisticsInfoWithoutLoginResp parseFrom(
                final CodedInputByteBufferNano input) throws IOException {
            return new QueryRelationshipStatisticsInfoWithoutLoginResp().mergeFrom(input);
        }
    }
}
