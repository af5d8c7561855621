package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The nested message classes are implicitly public and static because they are declared inside an
 * interface.
 */
public interface FindYouMission {
    final class GetUserRoomReceiveScoreResp extends MessageNano {

        private static volatile GetUserRoomReceiveScoreResp[] _emptyArray;

        /**
         * The volatile field lets the unlocked first check see a fully published array. One shared
         * zero-length array is enough because it can never be modified.
         */
        public static GetUserRoomReceiveScoreResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserRoomReceiveScoreResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 错误码
         */
        public int code;
        /**
         * 错误消息
         */
        public String message;
        /**
         * 收礼榜
         */
        public FindYouMission.UserReceiveScoreInfo[] userReceiveScoreInfo;

        public GetUserRoomReceiveScoreResp() {
            clear();
        }

        public GetUserRoomReceiveScoreResp clear() {
            code = 0;
            message = "";
            // Starts from the shared empty array rather than null, so an unset list serialises as
            // nothing and merging appends to length 0.
            userReceiveScoreInfo = FindYouMission.UserReceiveScoreInfo.emptyArray();
            // -1 marks the cached serialized size as stale, so the next size request recomputes it
            // after the fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Zero and empty values are left off the wire. A reader then keeps its cleared
            // defaults, so they round-trip unchanged. A negative code is written as a 10-byte
            // varint.
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Null elements are skipped here. computeSerializedSize skips the same ones so the
            // cached size matches the bytes written.
            if (this.userReceiveScoreInfo != null && this.userReceiveScoreInfo.length > 0) {
                for (int i = 0; i < this.userReceiveScoreInfo.length; i++) {
                    FindYouMission.UserReceiveScoreInfo element = this.userReceiveScoreInfo[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            // The conditions must mirror writeTo exactly, or the size computed for an enclosing
            // length prefix would disagree with the bytes written.
            if (this.userReceiveScoreInfo != null && this.userReceiveScoreInfo.length > 0) {
                for (int i = 0; i < this.userReceiveScoreInfo.length; i++) {
                    FindYouMission.UserReceiveScoreInfo element = this.userReceiveScoreInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetUserRoomReceiveScoreResp mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which finishes the merge.
                    case 0:
                        return this;
                    default: {
                        // An unrecognised tag has its value skipped and discarded, so it is not
                        // written back out. parseUnknownField returns false on an end-group tag,
                        // which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags are (field number << 3) | wire type. 8 is field 1 as a varint, 18 is
                    // field 2 length-delimited, and 26 is field 3 length-delimited.
                    case 8: {
                        // A repeated scalar overwrites the earlier value, so the last occurrence
                        // wins.
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 26: {
                        // Counts the run of consecutive tag-26 entries so the array is grown only
                        // once. The first tag of the run was already consumed by the outer
                        // readTag, so only the entries after it still carry a tag to read.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // New entries are appended after any already held, so merging two inputs
                        // concatenates the lists instead of replacing them.
                        int i = this.userReceiveScoreInfo == null ? 0 : this.userReceiveScoreInfo.length;
                        FindYouMission.UserReceiveScoreInfo[] newArray = new FindYouMission.UserReceiveScoreInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.userReceiveScoreInfo, 0, newArray, 0, i);
                        }
                        // Each readTag here consumes the repeated tag 26 of the next entry. The
                        // last entry is read without it, so the outer loop's readTag sees whatever
                        // field follows the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FindYouMission.UserReceiveScoreInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FindYouMission.UserReceiveScoreInfo();
                        input.readMessage(newArray[i]);
                        this.userReceiveScoreInfo = newArray;
                        break;
                    }
                }
            }
        }

        public static GetUserRoomReceiveScoreResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Starts from a fresh instance, so only the given bytes contribute. A malformed input
            // surfaces as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new GetUserRoomReceiveScoreResp(), data);
        }

        public static GetUserRoomReceiveScoreResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads until the end of input or an end-group tag. Calling mergeFrom on an existing
            // instance instead would keep its fields and append to its lists.
            return new GetUserRoomReceiveScoreResp().mergeFrom(input);
        }
    }

    final class GetUserRoomReceiveScoreReq extends MessageNano {

        private static volatile GetUserRoomReceiveScoreReq[] _emptyArray;

        public static GetUserRoomReceiveScoreReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserRoomReceiveScoreReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long sid;
        public long[] uids;

        public GetUserRoomReceiveScoreReq() {
            clear();
        }

        public GetUserRoomReceiveScoreReq clear() {
            sid = 0L;
            // Defaults to the shared empty long array, so a cleared request writes no uids.
            uids = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.sid != 0L) {
                // For example, sid 300 is written as one tag byte (8) plus a two-byte varint, 3
                // bytes in total. Zero is omitted.
                output.writeInt64(1, this.sid);
            }
            if (this.uids != null && this.uids.length > 0) {
                for (int i = 0; i < this.uids.length; i++) {
                    output.writeInt64(2, this.uids[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (this.uids != null && this.uids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.uids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(this.uids[i]);
                }
                size += dataSize;
                // Each uid carries its own tag because writeTo emits them unpacked, and tag 16
                // always fits in one byte. For example, uids {5, 300} cost 1 + 2 data bytes plus 2
                // tag bytes, 5 in total.
                size += 1 * this.uids.length;
            }
            return size;
        }

        @Override
        public GetUserRoomReceiveScoreReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        this.sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        // Counts the consecutive unpacked tag-16 entries. As with repeated
                        // messages, the last value is read without a trailing readTag so the outer
                        // loop gets the next field's tag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = this.uids == null ? 0 : this.uids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.uids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt64();
                        this.uids = newArray;
                        break;
                    }
                    // Tag 18 is field 2 in packed form: one length prefix followed by back-to-back
                    // varints. The parser accepts both packed and unpacked uids, while writeTo
                    // always emits the unpacked form (tag 16).
                    case 18: {
                        int length = input.readRawVarint32();
                        // The pushed limit confines reads to this packed run. popLimit must come
                        // after the last element is read, to restore the enclosing limit.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts varints so the array can be sized exactly.
                        // Rewinding to startPos lets the second pass read the same bytes into the
                        // array.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        // Packed values are also appended after existing uids, so packed and
                        // unpacked runs in one input accumulate in arrival order.
                        int i = this.uids == null ? 0 : this.uids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.uids, 0, newArray, 0, i);
                        }
                        while (i < newArray.length) {
                            newArray[i] = input.readInt64();
                            i++;
                        }
                        this.uids = newArray;
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        public static GetUserRoomReceiveScoreReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserRoomReceiveScoreReq(), data);
        }

        public static GetUserRoomReceiveScoreReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetUserRoomReceiveScoreReq().mergeFrom(input);
        }
    }

    /**
     * Both fields are omitted when zero, so a zero score on the wire cannot be told apart from an
     * absent one.
     */
    final class RoomDayRankAllScoreBroadcast extends MessageNano {

        private static volatile RoomDayRankAllScoreBroadcast[] _emptyArray;

        public static RoomDayRankAllScoreBroadcast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RoomDayRankAllScoreBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long sid;
        public long dayRankAllScore;

        public RoomDayRankAllScoreBroadcast() {
            clear();
        }

        public RoomDayRankAllScoreBroadcast clear() {
            sid = 0L;
            dayRankAllScore = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (this.dayRankAllScore != 0L) {
                output.writeInt64(2, this.dayRankAllScore);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (this.dayRankAllScore != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.dayRankAllScore);
            }
            return size;
        }

        @Override
        public RoomDayRankAllScoreBroadcast mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        this.sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.dayRankAllScore = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static RoomDayRankAllScoreBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RoomDayRankAllScoreBroadcast(), data);
        }

        public static RoomDayRankAllScoreBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RoomDayRankAllScoreBroadcast().mergeFrom(input);
        }
    }

    /**
     * The fields use numbers 1 to 4, read as tags 8, 18, 24 and 32. Each is written only when
     * non-zero or non-empty.
     */
    final class GetRoomRankScoreResp extends MessageNano {

        private static volatile GetRoomRankScoreResp[] _emptyArray;

        public static GetRoomRankScoreResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomRankScoreResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 错误码
         */
        public int code;
        /**
         * 错误消息
         */
        public String message;

        public long sid;

        public long dayRankAllScore;

        public GetRoomRankScoreResp() {
            clear();
        }

        public GetRoomRankScoreResp clear() {
            code = 0;
            message = "";
            sid = 0L;
            dayRankAllScore = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.sid != 0L) {
                output.writeInt64(3, this.sid);
            }
            if (this.dayRankAllScore != 0L) {
                output.writeInt64(4, this.dayRankAllScore);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.sid);
            }
            if (this.dayRankAllScore != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.dayRankAllScore);
            }
            return size;
        }

        @Override
        public GetRoomRankScoreResp mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    case 24: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.dayRankAllScore = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static GetRoomRankScoreResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRoomRankScoreResp(), data);
        }

        public static GetRoomRankScoreResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetRoomRankScoreResp().mergeFrom(input);
        }
    }

    final class GetRoomRankScoreReq extends MessageNano {

        private static volatile GetRoomRankScoreReq[] _emptyArray;

        public static GetRoomRankScoreReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRoomRankScoreReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long sid;

        public GetRoomRankScoreReq() {
            clear();
        }

        public GetRoomRankScoreReq clear() {
            sid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            return size;
        }

        @Override
        public GetRoomRankScoreReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                        this.sid = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static GetRoomRankScoreReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRoomRankScoreReq(), data);
        }

        public static GetRoomRankScoreReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetRoomRankScoreReq().mergeFrom(input);
        }
    }

    final class ImRecommendUserInfo extends MessageNano {

        private static volatile ImRecommendUserInfo[] _emptyArray;

        public static ImRecommendUserInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImRecommendUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VelsanorUser.UserInfo userInfo;

        public ImRecommendUserInfo() {
            clear();
        }

        public ImRecommendUserInfo clear() {
            // Null means absent, so writeTo leaves field 1 out entirely.
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.userInfo != null) {
                output.writeMessage(1, this.userInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.userInfo);
            }
            return size;
        }

        @Override
        public ImRecommendUserInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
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
                    // Tag 10 is field 1 length-delimited. An existing userInfo is reused, so a
                    // repeated field 1 merges into it instead of replacing it.
                    case 10: {
                        if (this.userInfo == null) {
                            this.userInfo = new VelsanorUser.UserInfo();
                        }
                        input.readMessage(this.userInfo);
                        break;
                    }
                }
            }
        }

        public static ImRecommendUserInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImRecommendUserInfo(), data);
        }

        public static ImRecommendUserInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ImRecommendUserInfo().mergeFrom(input);
        }
    }
}
