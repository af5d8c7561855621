/*
 * Defines protocol-buffer "nano" message types for rank queries, rank responses and a room update
 * broadcast, each with public fields, a clear() that restores defaults, a
 * writeTo/computeSerializedSize pair and a tag-driven mergeFrom. writeTo and computeSerializedSize
 * skip exactly the same default-valued fields, so the size cached by the base class matches the
 * bytes written. mergeFrom reads one tag at a time and dispatches on the full tag value, which is
 * the field number shifted left by three plus the wire type. RankItemWithUserInfo is nested as a
 * repeated entry in RevenueHistoryRank and in both history-rank responses.
 * GetRevenueHistoryRankMapResp maps Long keys to RevenueHistoryRank values.
 */
package com.yy.liveplatform.proto.nano;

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
 * Holds no members of its own; each message type is a nested final class, so callers name them as
 * LpfRank.RevenueHistoryRank and so on.
 */
public interface LpfRank {
    /**
     * One ranked list with its total: field 1 is a repeated RankItemWithUserInfo message and field
     * 2 an int64 sum; it is also the value type of the map in GetRevenueHistoryRankMapResp.
     */
    final class RevenueHistoryRank extends MessageNano {
        /**
         * Volatile so that the double-checked lazy initialisation in emptyArray publishes the
         * fully built array to other threads.
         */
        private static volatile RevenueHistoryRank[] _emptyArray;
        public RankItemWithUserInfo[] rankItemWithUserInfos;
        public long rankNumericTotalSum;

        /**
         * The first null check skips the lock once the array exists; the second, inside the lock
         * shared through InternalNano.LAZY_INIT_LOCK, makes sure only one array is ever stored.
         * Sharing it is harmless because a zero-length array holds no elements.
         */
        public static RevenueHistoryRank[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RevenueHistoryRank[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RevenueHistoryRank() {
            // Running clear() here means a new instance starts with the non-null defaults that
            // writeTo and computeSerializedSize depend on.
            clear();
        }

        public RevenueHistoryRank clear() {
            // The default is the shared empty array rather than null, although writeTo and
            // computeSerializedSize also accept null.
            rankItemWithUserInfos = RankItemWithUserInfo.emptyArray();
            rankNumericTotalSum = 0;
            // -1 marks the cached serialized size as unknown; any field change must drop the old
            // value or a stale size would be reused.
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Every element becomes its own field 1 entry in array order; null elements are
            // skipped, so they are absent after a round trip and the parsed array never holds
            // null.
            if (rankItemWithUserInfos != null && rankItemWithUserInfos.length > 0) {
                for (int i = 0; i < rankItemWithUserInfos.length; i++) {
                    RankItemWithUserInfo element = rankItemWithUserInfos[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // A zero total is not written, so on reading a zero and an absent total both come back
            // as 0.
            if (rankNumericTotalSum != 0) {
                output.writeInt64(2, rankNumericTotalSum);
            }
            // Base-class contributions follow this message's own fields.
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo condition for condition and field for field; if the two disagree,
         * the cached size no longer matches the bytes actually produced.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rankItemWithUserInfos != null && rankItemWithUserInfos.length > 0) {
                for (int i = 0; i < rankItemWithUserInfos.length; i++) {
                    RankItemWithUserInfo element = rankItemWithUserInfos[i];
                    if (element != null) {
                        // computeMessageSize counts the tag, the length prefix and the element's
                        // own serialized size.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (rankNumericTotalSum != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, rankNumericTotalSum);
            }
            return size;
        }

        public RevenueHistoryRank mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Each pass consumes one tag and its value; the loop only leaves through a return.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 at the end of the input, so parsing ends with whatever
                    // fields were read so far.
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags are skipped so extra fields do not break parsing; when
                        // parseUnknownField returns false the parse stops and the partly filled
                        // message is returned.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, (1 << 3) | 2, i.e. one length-delimited
                    // RankItemWithUserInfo.
                    case 10: {
                        // Counts how many consecutive entries carry tag 10, including the one
                        // whose tag was just read, and leaves the input position unchanged so the
                        // loop below can read them.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Merging appends: entries already in the array are kept and the newly
                        // read ones go after them.
                        int i = rankItemWithUserInfos == null ? 0 : rankItemWithUserInfos.length;
                        RankItemWithUserInfo[] newArray =
                                new RankItemWithUserInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(rankItemWithUserInfos, 0, newArray, 0, i);
                        }
                        // Worked case: 2 existing entries and a run of 3 give a new array of 5;
                        // indices 0 and 1 are copied, this loop reads indices 2 and 3, each
                        // followed by readTag to consume the next tag 10, and index 4 is read
                        // below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RankItemWithUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RankItemWithUserInfo();
                        input.readMessage(newArray[i]);
                        rankItemWithUserInfos = newArray;
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16: {
                        rankNumericTotalSum = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete buffer into a fresh instance; MessageNano.mergeFrom reports malformed
         * bytes as InvalidProtocolBufferNanoException.
         */
        public static RevenueHistoryRank parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RevenueHistoryRank(), data);
        }

        /**
         * Reads from the caller's input at its current position until a zero tag or a stopping
         * unknown field.
         */
        public static RevenueHistoryRank parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new RevenueHistoryRank().mergeFrom(input);
        }
    }

    /**
     * Response carrying an int32 status in field 1, a string in field 2 and, in field 3, map
     * entries from a Long key to a RevenueHistoryRank.
     */
    final class GetRevenueHistoryRankMapResp extends MessageNano {
        private static volatile GetRevenueHistoryRankMapResp[] _emptyArray;
        public int code;
        public String message;
        /**
         * Null stands for no entries: clear() sets it to null, writeTo then writes nothing for it,
         * and mergeFrom creates the map when the first entry arrives.
         */
        public Map<Long, RevenueHistoryRank> revenueHistoryRankMap;

        public static GetRevenueHistoryRankMapResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRevenueHistoryRankMapResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRevenueHistoryRankMapResp() {
            clear();
        }

        public GetRevenueHistoryRankMapResp clear() {
            code = 0;
            // Starts as an empty string, not null, because writeTo and computeSerializedSize call
            // message.equals on it; a null here would throw there.
            message = "";
            revenueHistoryRankMap = null;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            // An empty message string is omitted, so it reads back as "" whether or not it was
            // sent.
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (revenueHistoryRankMap != null) {
                // Each map entry is written as its own field 3 entry; the 3 and 11 that follow
                // give the key and value types, int64 and message, matching the Long keys and
                // RevenueHistoryRank values.
                InternalNano.serializeMapField(output, revenueHistoryRankMap, 3, 3, 11);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, message);
            }
            if (revenueHistoryRankMap != null) {
                // Uses the same field number and types as writeTo so the computed size matches
                // what is written.
                size += InternalNano.computeMapFieldSize(revenueHistoryRankMap, 3, 3, 11);
            }
            return size;
        }

        public GetRevenueHistoryRankMapResp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Taken once per parse and handed to mergeMapEntry, which uses it to create the map if
            // it is still null.
            MapFactories.MapFactory objectMapFactory = MapFactories.getMapFactory();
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
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited: one map entry whose key carries tag 8
                    // and whose value carries tag 18 inside the entry. A fresh RevenueHistoryRank
                    // is passed for every entry so no two entries share a value object, and an
                    // entry with a key already present replaces the earlier value.
                    case 26: {
                        revenueHistoryRankMap = InternalNano
                                .mergeMapEntry(input, revenueHistoryRankMap, objectMapFactory, 3, 11, new RevenueHistoryRank(), 8, 18);
                        break;
                    }
                }
            }
        }

        public static GetRevenueHistoryRankMapResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRevenueHistoryRankMapResp(), data);
        }

        public static GetRevenueHistoryRankMapResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetRevenueHistoryRankMapResp().mergeFrom(input);
        }
    }

    /**
     * Room rank response: status code and message in fields 1 and 2, repeated RankItemWithUserInfo
     * in field 3 and an int64 total in field 4.
     */
    final class GetRoomHistoryRankResp extends MessageNano {
        private static volatile GetRoomHistoryRankResp[] _emptyArray;
        public int code;
        public String message;
        public RankItemWithUserInfo[] rankItemWithUserInfos;
        public long rankNumericTotalSum;

        public static GetRoomHistoryRankResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomHistoryRankResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRoomHistoryRankResp() {
            clear();
        }

        public GetRoomHistoryRankResp clear() {
            code = 0;
            message = "";
            // Defaults to the shared empty array, so a cleared response reports zero items rather
            // than null.
            rankItemWithUserInfos = RankItemWithUserInfo.emptyArray();
            rankNumericTotalSum = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                // Negative codes are sign-extended to 64 bits by writeInt32, so a code of -1 takes
                // ten varint bytes plus one tag byte.
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (rankItemWithUserInfos != null && rankItemWithUserInfos.length > 0) {
                for (int i = 0; i < rankItemWithUserInfos.length; i++) {
                    RankItemWithUserInfo element = rankItemWithUserInfos[i];
                    if (element != null) {
                        // Field 3 entries are written one per element, nulls skipped, exactly as
                        // computeSerializedSize counts them.
                        output.writeMessage(3, element);
                    }
                }
            }
            if (rankNumericTotalSum != 0) {
                output.writeInt64(4, rankNumericTotalSum);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The size here reflects the sign extension too: code 1 adds 2 bytes, code -1 adds 11.
            if (code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, message);
            }
            if (rankItemWithUserInfos != null && rankItemWithUserInfos.length > 0) {
                for (int i = 0; i < rankItemWithUserInfos.length; i++) {
                    RankItemWithUserInfo element = rankItemWithUserInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if (rankNumericTotalSum != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, rankNumericTotalSum);
            }
            return size;
        }

        public GetRoomHistoryRankResp mergeFrom(
                CodedInputByteBufferNano input)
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
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited. With no existing entries and a run of
                    // one, arrayLength is 1, the loop body below never runs because 0 is not less
                    // than 0, and only the final read fills index 0.
                    case 26: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = rankItemWithUserInfos == null ? 0 : rankItemWithUserInfos.length;
                        RankItemWithUserInfo[] newArray =
                                new RankItemWithUserInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(rankItemWithUserInfos, 0, newArray, 0, i);
                        }
                        // Every entry except the last is followed by readTag to swallow the
                        // repeated tag 26 that the count above already accounted for.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RankItemWithUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RankItemWithUserInfo();
                        input.readMessage(newArray[i]);
                        rankItemWithUserInfos = newArray;
                        break;
                    }
                    // Tag 32 is field 4 as a varint.
                    case 32: {
                        rankNumericTotalSum = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static GetRoomHistoryRankResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRoomHistoryRankResp(), data);
        }

        public static GetRoomHistoryRankResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetRoomHistoryRankResp().mergeFrom(input);
        }
    }

    /**
     * Room rank request: an int64 sid, int32 offset and count for paging, and a flag asking for
     * the total sum.
     */
    final class GetRoomHistoryRankReq extends MessageNano {
        private static volatile GetRoomHistoryRankReq[] _emptyArray;
        public long sid;
        public int offset;
        public int count;
        public boolean needTotalSum;

        public static GetRoomHistoryRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomHistoryRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRoomHistoryRankReq() {
            clear();
        }

        public GetRoomHistoryRankReq clear() {
            sid = 0;
            offset = 0;
            count = 0;
            needTotalSum = false;
            // Resetting the cached size keeps a reused request from reporting the size of its
            // previous contents.
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sid != 0) {
                output.writeInt64(1, sid);
            }
            if (offset != 0) {
                output.writeInt32(2, offset);
            }
            if (count != 0) {
                output.writeInt32(3, count);
            }
            // false is never written, so false and absent both read back as false; true costs one
            // tag byte and one value byte.
            if (needTotalSum) {
                output.writeBool(4, needTotalSum);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0) {
                // A sid of 300 needs a 2-byte varint plus a 1-byte tag, adding 3 to the size.
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, sid);
            }
            if (offset != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, offset);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, count);
            }
            if (needTotalSum) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(4, needTotalSum);
            }
            return size;
        }

        public GetRoomHistoryRankReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    // Tags map as 8 to sid, 16 to offset, 24 to count and 32 to needTotalSum; if a
                    // scalar field appears twice, the later value overwrites the earlier.
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        offset = input.readInt32();
                        break;
                    }
                    case 24: {
                        count = input.readInt32();
                        break;
                    }
                    case 32: {
                        needTotalSum = input.readBool();
                        break;
                    }
                }
            }
        }

        public static GetRoomHistoryRankReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRoomHistoryRankReq(), data);
        }

        public static GetRoomHistoryRankReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetRoomHistoryRankReq().mergeFrom(input);
        }
    }

    /**
     * Batch request: a list of int64 uids in field 1 plus the same paging fields and flag as the
     * single-key requests. uids are written unpacked but read in both unpacked and packed form.
     */
    final class GetRevenueHistoryRankMapReq extends MessageNano {
        private static volatile GetRevenueHistoryRankMapReq[] _emptyArray;
        public long[] uids;
        public int offset;
        public int count;
        public boolean needTotalSum;

        public static GetRevenueHistoryRankMapReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRevenueHistoryRankMapReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRevenueHistoryRankMapReq() {
            clear();
        }

        public GetRevenueHistoryRankMapReq clear() {
            // Shared empty long array as the default, so a cleared request carries no uids and not
            // null.
            uids = WireFormatNano.EMPTY_LONG_ARRAY;
            offset = 0;
            count = 0;
            needTotalSum = false;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each uid gets its own tag 8; only the array's emptiness is checked, so zero-valued
            // uids are still written.
            if (uids != null && uids.length > 0) {
                for (int i = 0; i < uids.length; i++) {
                    output.writeInt64(1, uids[i]);
                }
            }
            if (offset != 0) {
                output.writeInt32(2, offset);
            }
            if (count != 0) {
                output.writeInt32(3, count);
            }
            if (needTotalSum) {
                output.writeBool(4, needTotalSum);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uids != null && uids.length > 0) {
                // Sums the varint lengths of the values alone; the tags are added separately
                // below.
                int dataSize = 0;
                for (int i = 0; i < uids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(uids[i]);
                }
                size += dataSize;
                // The tag for field 1 as a varint is the single byte 8, so each element adds
                // exactly one tag byte. For uids {5, 300}: values take 1 + 2 = 3 bytes, tags 2,
                // total 5.
                size += 1 * uids.length;
            }
            if (offset != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, offset);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, count);
            }
            if (needTotalSum) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(4, needTotalSum);
            }
            return size;
        }

        public GetRevenueHistoryRankMapReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8: unpacked form, one uid per entry, handled with the same count, copy
                    // and read-then-readTag scheme as the repeated messages above.
                    case 8: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 8);
                        // New values are appended after any already present, so packed and
                        // unpacked entries are concatenated in the order read.
                        int i = uids == null ? 0 : uids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(uids, 0, newArray, 0, i);
                        }
                        // With no existing uids and a run of 4, this loop fills indices 0 to 2,
                        // reading the following tag 8 after each, and index 3 is read below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        uids = newArray;
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2: the packed form, one length prefix
                    // followed by varints back to back.
                    case 10: {
                        int length = input.readRawVarint32();
                        // pushLimit restricts reads to the packed block and returns the previous
                        // limit, which popLimit restores at the end.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // First pass only counts values, because the number of varints is unknown
                        // until they are read: a 3-byte block holding 5 and 300 gives arrayLength
                        // 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // Rewinding to the block start lets the second pass read the same values
                        // into the sized array.
                        input.rewindToPosition(startPos);
                        int i = uids == null ? 0 : uids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(uids, 0, newArray, 0, i);
                        }
                        // No readTag here: the whole block sits under one tag, so the loop runs to
                        // the full array length.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt64();
                        }
                        uids = newArray;
                        // Restoring the outer limit is required before the loop reads further
                        // fields of this message.
                        input.popLimit(limit);
                        break;
                    }
                    case 16: {
                        offset = input.readInt32();
                        break;
                    }
                    case 24: {
                        count = input.readInt32();
                        break;
                    }
                    case 32: {
                        needTotalSum = input.readBool();
                        break;
                    }
                }
            }
        }

        public static GetRevenueHistoryRankMapReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRevenueHistoryRankMapReq(), data);
        }

        public static GetRevenueHistoryRankMapReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetRevenueHistoryRankMapReq().mergeFrom(input);
        }
    }

    /**
     * One entry of a ranking: user id, rank position and numeric value as varints in fields 1 to
     * 3, and an optional nested LpfUser.UserInfo in field 4.
     */
    final class RankItemWithUserInfo extends MessageNano {
        private static volatile RankItemWithUserInfo[] _emptyArray;
        public long uid;
        public int rank;
        public long numeric;
        /**
         * Null means absent; clear() resets it to null and writeTo writes it only when set.
         */
        public LpfUser.UserInfo userInfo;

        public static RankItemWithUserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RankItemWithUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RankItemWithUserInfo() {
            clear();
        }

        public RankItemWithUserInfo clear() {
            uid = 0;
            rank = 0;
            numeric = 0;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (uid != 0) {
                output.writeInt64(1, uid);
            }
            if (rank != 0) {
                output.writeInt32(2, rank);
            }
            if (numeric != 0) {
                output.writeInt64(3, numeric);
            }
            if (userInfo != null) {
                // Written as a length-delimited field 4 entry, tag 34, holding the UserInfo's own
                // encoding.
                output.writeMessage(4, userInfo);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, uid);
            }
            if (rank != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, rank);
            }
            if (numeric != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, numeric);
            }
            if (userInfo != null) {
                // Counts tag, length prefix and the UserInfo's size, the same parts writeTo emits.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, userInfo);
            }
            return size;
        }

        public RankItemWithUserInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        rank = input.readInt32();
                        break;
                    }
                    case 24: {
                        numeric = input.readInt64();
                        break;
                    }
                    case 34: {
                        // An existing UserInfo is merged into rather than replaced, so the fields
                        // of several field 4 entries combine; a new one is created only when none
                        // exists yet.
                        if (userInfo == null) {
                            userInfo = new LpfUser.UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    }
                }
            }
        }

        public static RankItemWithUserInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RankItemWithUserInfo(), data);
        }

        public static RankItemWithUserInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new RankItemWithUserInfo().mergeFrom(input);
        }
    }

    /**
     * Notification holding an int64 sid and an int64 historyNumeric in fields 1 and 2.
     */
    final class RoomUpdateBroadcast extends MessageNano {
        private static volatile RoomUpdateBroadcast[] _emptyArray;
        public long sid;
        public long historyNumeric;

        public static RoomUpdateBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomUpdateBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RoomUpdateBroadcast() {
            clear();
        }

        public RoomUpdateBroadcast clear() {
            sid = 0;
            historyNumeric = 0;
            // Dropping the cached size keeps a reused broadcast from serializing with its previous
            // length.
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sid != 0) {
                output.writeInt64(1, sid);
            }
            if (historyNumeric != 0) {
                // When both fields are zero, nothing is written apart from any base-class
                // contribution.
                output.writeInt64(2, historyNumeric);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, sid);
            }
            if (historyNumeric != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, historyNumeric);
            }
            return size;
        }

        public RoomUpdateBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 fills sid and tag 16 historyNumeric; every other tag goes through the
                    // unknown-field path.
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        historyNumeric = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static RoomUpdateBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomUpdateBroadcast(), data);
        }

        public static RoomUpdateBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new RoomUpdateBroadcast().mergeFrom(input);
        }
    }

    /**
     * Revenue rank response with the same field numbers and types as GetRoomHistoryRankResp, so
     * bytes written by either class parse into the other.
     */
    final class GetRevenueHistoryRankResp extends MessageNano {
        private static volatile GetRevenueHistoryRankResp[] _emptyArray;
        public int code;
        public String message;
        public RankItemWithUserInfo[] rankItemWithUserInfos;
        public long rankNumericTotalSum;

        public static GetRevenueHistoryRankResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRevenueHistoryRankResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRevenueHistoryRankResp() {
            clear();
        }

        public GetRevenueHistoryRankResp clear() {
            code = 0;
            message = "";
            // A cleared response holds the shared empty array; parsing replaces it with a new,
            // larger array only when field 3 entries arrive.
            rankItemWithUserInfos = RankItemWithUserInfo.emptyArray();
            rankNumericTotalSum = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            // A null array and an empty one both produce no field 3 output.
            if (rankItemWithUserInfos != null && rankItemWithUserInfos.length > 0) {
                for (int i = 0; i < rankItemWithUserInfos.length; i++) {
                    RankItemWithUserInfo element = rankItemWithUserInfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (rankNumericTotalSum != 0) {
                output.writeInt64(4, rankNumericTotalSum);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, message);
            }
            if (rankItemWithUserInfos != null && rankItemWithUserInfos.length > 0) {
                for (int i = 0; i < rankItemWithUserInfos.length; i++) {
                    RankItemWithUserInfo element = rankItemWithUserInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            if (rankNumericTotalSum != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, rankNumericTotalSum);
            }
            return size;
        }

        public GetRevenueHistoryRankResp mergeFrom(
                CodedInputByteBufferNano input)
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
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // Same append scheme as the room response: with 1 existing item and a run of
                    // 2, the new array has length 3, index 1 is read with a trailing readTag and
                    // index 2 without.
                    case 26: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 26);
                        int i = rankItemWithUserInfos == null ? 0 : rankItemWithUserInfos.length;
                        RankItemWithUserInfo[] newArray =
                                new RankItemWithUserInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(rankItemWithUserInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RankItemWithUserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new RankItemWithUserInfo();
                        input.readMessage(newArray[i]);
                        rankItemWithUserInfos = newArray;
                        break;
                    }
                    // Tag 32 is field 4 as a varint, the int64 total.
                    case 32: {
                        rankNumericTotalSum = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static GetRevenueHistoryRankResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRevenueHistoryRankResp(), data);
        }

        public static GetRevenueHistoryRankResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetRevenueHistoryRankResp().mergeFrom(input);
        }
    }

    /**
     * Revenue rank request: an int64 uid in field 1 with the same offset, count and needTotalSum
     * fields, numbered 2 to 4, as GetRoomHistoryRankReq.
     */
    final class GetRevenueHistoryRankReq extends MessageNano {
        private static volatile GetRevenueHistoryRankReq[] _emptyArray;
        public long uid;
        public int offset;
        public int count;
        public boolean needTotalSum;

        public static GetRevenueHistoryRankReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRevenueHistoryRankReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRevenueHistoryRankReq() {
            clear();
        }

        public GetRevenueHistoryRankReq clear() {
            uid = 0;
            offset = 0;
            count = 0;
            needTotalSum = false;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (uid != 0) {
                // writeInt64 writes the value as a varint, so a negative uid always takes ten
                // bytes plus the tag.
                output.writeInt64(1, uid);
            }
            if (offset != 0) {
                output.writeInt32(2, offset);
            }
            if (count != 0) {
                output.writeInt32(3, count);
            }
            if (needTotalSum) {
                // Only true is written; the receiver therefore sees false whenever the flag is
                // unset.
                output.writeBool(4, needTotalSum);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, uid);
            }
            if (offset != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, offset);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, count);
            }
            // computeBoolSize returns one tag byte plus one value byte, adding 2 when the flag is
            // set.
            if (needTotalSum) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(4, needTotalSum);
            }
            return size;
        }

        public GetRevenueHistoryRankReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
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
                        uid = input.readInt64();
                        break;
                    }
                    // offset and count are stored as read with no range check, so negative or zero
                    // values pass through unchanged.
                    case 16: {
                        offset = input.readInt32();
                        break;
                    }
                    case 24: {
                        count = input.readInt32();
                        break;
                    }
                    case 32: {
                        needTotalSum = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Builds the request from a full byte buffer; unset fields stay at the defaults set by
         * clear().
         */
        public static GetRevenueHistoryRankReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRevenueHistoryRankReq(), data);
        }

        public static GetRevenueHistoryRankReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetRevenueHistoryRankReq().mergeFrom(input);
        }
    }
}
