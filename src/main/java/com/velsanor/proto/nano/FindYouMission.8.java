package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Classes nested in an interface are implicitly public and static. Each is created on its own as
 * FindYouMission.Name, with no outer instance.
 */
public interface FindYouMission {

    /**
     * Response with a code, a message and a repeated list of ImRecommendUserInfo entries as fields
     * 1 to 3.
     */
    final class GetImRecommendUsersResp extends MessageNano {
        private static volatile GetImRecommendUsersResp[] _emptyArray;
        public int code;
        public ImRecommendUserInfo[] imRecommendUserInfos;
        public String message;

        /**
         * Hands out one shared zero-length array, created on first use. The field is volatile and
         * checked again under the lock, so concurrent first callers still see a single, fully
         * built instance.
         */
        public static GetImRecommendUsersResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetImRecommendUsersResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetImRecommendUsersResp() {
            clear();
        }

        public GetImRecommendUsersResp clear() {
            this.code = 0;
            this.message = "";
            // Starts from the shared empty array instead of null, so writeTo and mergeFrom find a
            // usable array after clear().
            this.imRecommendUserInfos = ImRecommendUserInfo.emptyArray();
            // -1 marks the cached size as not computed, so the next size request recomputes it for
            // the reset fields.
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero and empty values are not written. A receiver therefore cannot tell a field set
            // to 0 or "" from one never set, and both parse back to the defaults from clear().
            int code = this.code;
            if (code != 0) {
                // int32 values are varints. A code of 200 takes 1 tag byte plus 2 value bytes. A
                // negative code is sign-extended to 10 value bytes, so it takes 11 bytes in all.
                output.writeInt32(1, code);
            }
            // Needs message to be non-null. clear() sets it to "", but a null assigned by a caller
            // makes this throw NullPointerException.
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            ImRecommendUserInfo[] infos = this.imRecommendUserInfos;
            // A null or empty list writes nothing, and null elements inside the array are skipped
            // rather than written.
            if (infos != null && infos.length > 0) {
                int index = 0;
                while (true) {
                    ImRecommendUserInfo[] currentInfos = this.imRecommendUserInfos;
                    if (index >= currentInfos.length) {
                        break;
                    }
                    ImRecommendUserInfo info = currentInfos[index];
                    if (info != null) {
                        output.writeMessage(3, info);
                    }
                    index++;
                }
            }
            // The base class writes last, after the declared fields in ascending field order.
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // Every condition here must match writeTo exactly. The size is cached and used to
            // frame this message when it is nested, so any mismatch corrupts the output.
            int size = super.computeSerializedSize();
            int code = this.code;
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            ImRecommendUserInfo[] infos = this.imRecommendUserInfos;
            if (infos != null && infos.length > 0) {
                int index = 0;
                while (true) {
                    ImRecommendUserInfo[] currentInfos = this.imRecommendUserInfos;
                    if (index >= currentInfos.length) {
                        break;
                    }
                    ImRecommendUserInfo info = currentInfos[index];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, info);
                    }
                    index++;
                }
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetImRecommendUsersResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted, which ends the merge.
                if (tag == 0) {
                    return this;
                }
                // Tags combine field number and wire type as (field << 3) | type. So 8 is field 1
                // as a varint, and 18 and 26 are fields 2 and 3, both length-delimited.
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 18) {
                    this.message = input.readString();
                } else if (tag == 26) {
                    // Counts how many field-3 entries sit back to back in the input so the whole
                    // run is read in one pass. The reader position is left where it was, so the
                    // first element is still unread here.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    ImRecommendUserInfo[] oldInfos = this.imRecommendUserInfos;
                    int length = oldInfos == null ? 0 : oldInfos.length;
                    // Incoming elements are appended after any already held, so merging twice
                    // accumulates. Example: 2 existing entries plus a run of 3 gives an array of
                    // 5, with slots 2 to 4 filled below.
                    ImRecommendUserInfo[] newInfos = new ImRecommendUserInfo[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldInfos, 0, newInfos, 0, length);
                    }
                    // Every element but the last is followed by another tag 26 in the run. readTag
                    // consumes that tag so the next readMessage starts at the message body.
                    for (; length < newInfos.length - 1; length++) {
                        newInfos[length] = new ImRecommendUserInfo();
                        input.readMessage(newInfos[length]);
                        input.readTag();
                    }
                    // The last element is read without consuming a tag, because the outer loop
                    // must see the next tag to dispatch it or stop.
                    newInfos[length] = new ImRecommendUserInfo();
                    input.readMessage(newInfos[length]);
                    this.imRecommendUserInfos = newInfos;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses a complete buffer into a fresh instance. Malformed input surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static GetImRecommendUsersResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetImRecommendUsersResp(), data);
        }

        /**
         * Reads until tag 0 or an end-group tag, starting from a freshly cleared instance.
         */
        public static GetImRecommendUsersResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetImRecommendUsersResp().mergeFrom(input);
        }
    }

    /**
     * Request whose only field is page, sent as field 1. A page of 0 produces an empty message.
     */
    final class GetImRecommendUsersReq extends MessageNano {
        private static volatile GetImRecommendUsersReq[] _emptyArray;
        public int page;

        public static GetImRecommendUsersReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetImRecommendUsersReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetImRecommendUsersReq() {
            clear();
        }

        public GetImRecommendUsersReq clear() {
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int page = this.page;
            if (page != 0) {
                output.writeInt32(1, page);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int page = this.page;
            return page != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, page) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetImRecommendUsersReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.page = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static GetImRecommendUsersReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetImRecommendUsersReq(), data);
        }

        public static GetImRecommendUsersReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetImRecommendUsersReq().mergeFrom(input);
        }
    }

    /**
     * Eight fields numbered 1 to 8. uid, sid and giftId are int64 varints, giftUrl and giftName
     * are strings, and the rest are int32 varints.
     */
    final class WelfareInfo extends MessageNano {
        private static volatile WelfareInfo[] _emptyArray;
        public int activityId;
        public long giftId;
        public String giftName;
        public int giftNum;
        public int giftType;
        public String giftUrl;
        public long sid;
        public long uid;

        public static WelfareInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WelfareInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WelfareInfo() {
            clear();
        }

        public WelfareInfo clear() {
            this.uid = 0;
            this.sid = 0;
            this.activityId = 0;
            this.giftType = 0;
            this.giftId = 0;
            this.giftUrl = "";
            this.giftName = "";
            this.giftNum = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long uid = this.uid;
            if (uid != 0) {
                // int64 varints take up to 10 bytes. As with every field here, a value of 0 is
                // never written.
                output.writeInt64(1, uid);
            }
            long sid = this.sid;
            if (sid != 0) {
                output.writeInt64(2, sid);
            }
            int activityId = this.activityId;
            if (activityId != 0) {
                output.writeInt32(3, activityId);
            }
            int giftType = this.giftType;
            if (giftType != 0) {
                output.writeInt32(4, giftType);
            }
            long giftId = this.giftId;
            if (giftId != 0) {
                output.writeInt64(5, giftId);
            }
            if (!this.giftUrl.equals("")) {
                output.writeString(6, this.giftUrl);
            }
            if (!this.giftName.equals("")) {
                output.writeString(7, this.giftName);
            }
            int giftNum = this.giftNum;
            if (giftNum != 0) {
                output.writeInt32(8, giftNum);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long uid = this.uid;
            if (uid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            long sid = this.sid;
            if (sid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, sid);
            }
            int activityId = this.activityId;
            if (activityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, activityId);
            }
            int giftType = this.giftType;
            if (giftType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, giftType);
            }
            long giftId = this.giftId;
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, giftId);
            }
            if (!this.giftUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.giftUrl);
            }
            if (!this.giftName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.giftName);
            }
            int giftNum = this.giftNum;
            return giftNum != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(8, giftNum) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public WelfareInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.uid = input.readInt64();
                    } else if (tag == 16) {
                        this.sid = input.readInt64();
                    } else if (tag == 24) {
                        this.activityId = input.readInt32();
                    } else if (tag == 32) {
                        this.giftType = input.readInt32();
                    } else if (tag == 40) {
                        this.giftId = input.readInt64();
                    } else if (tag == 50) {
                        this.giftUrl = input.readString();
                    } else if (tag == 58) {
                        this.giftName = input.readString();
                    } else if (tag == 64) {
                        this.giftNum = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static WelfareInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WelfareInfo(), data);
        }

        public static WelfareInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WelfareInfo().mergeFrom(input);
        }
    }

    /**
     * All six fields are varints. sid, startTime and currentTime are int64, and the rest are
     * int32.
     */
    final class WelfareActivityBroadcast extends MessageNano {
        private static volatile WelfareActivityBroadcast[] _emptyArray;
        public int activityId;
        public int activityOnoff;
        public int countdown;
        public long currentTime;
        public long sid;
        public long startTime;

        public static WelfareActivityBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WelfareActivityBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WelfareActivityBroadcast() {
            clear();
        }

        public WelfareActivityBroadcast clear() {
            this.sid = 0;
            this.activityId = 0;
            this.startTime = 0;
            this.countdown = 0;
            this.currentTime = 0;
            this.activityOnoff = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long sid = this.sid;
            if (sid != 0) {
                output.writeInt64(1, sid);
            }
            int activityId = this.activityId;
            if (activityId != 0) {
                output.writeInt32(2, activityId);
            }
            long startTime = this.startTime;
            if (startTime != 0) {
                output.writeInt64(3, startTime);
            }
            int countdown = this.countdown;
            if (countdown != 0) {
                output.writeInt32(4, countdown);
            }
            long currentTime = this.currentTime;
            if (currentTime != 0) {
                output.writeInt64(5, currentTime);
            }
            int activityOnoff = this.activityOnoff;
            if (activityOnoff != 0) {
                output.writeInt32(6, activityOnoff);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long sid = this.sid;
            if (sid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            int activityId = this.activityId;
            if (activityId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, activityId);
            }
            long startTime = this.startTime;
            if (startTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, startTime);
            }
            int countdown = this.countdown;
            if (countdown != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, countdown);
            }
            long currentTime = this.currentTime;
            if (currentTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, currentTime);
            }
            int activityOnoff = this.activityOnoff;
            return activityOnoff != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(6, activityOnoff) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public WelfareActivityBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.sid = input.readInt64();
                    } else if (tag == 16) {
                        this.activityId = input.readInt32();
                    } else if (tag == 24) {
                        this.startTime = input.readInt64();
                    } else if (tag == 32) {
                        this.countdown = input.readInt32();
                    } else if (tag == 40) {
                        this.currentTime = input.readInt64();
                    } else if (tag == 48) {
                        this.activityOnoff = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static WelfareActivityBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WelfareActivityBroadcast(), data);
        }

        public static WelfareActivityBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WelfareActivityBroadcast().mergeFrom(input);
        }
    }

    /**
     * Response with a code, a message and an optional nested WelfareInfo as field 3.
     */
    final class OpenWelfareResp extends MessageNano {
        private static volatile OpenWelfareResp[] _emptyArray;
        public int code;
        public String message;
        public WelfareInfo welfareInfo;

        public static OpenWelfareResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpenWelfareResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OpenWelfareResp() {
            clear();
        }

        public OpenWelfareResp clear() {
            this.code = 0;
            this.message = "";
            // Unlike the strings, the nested message defaults to null, and writeTo omits field 3
            // while it is null.
            this.welfareInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int code = this.code;
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            WelfareInfo info = this.welfareInfo;
            if (info != null) {
                output.writeMessage(3, info);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int code = this.code;
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            WelfareInfo info = this.welfareInfo;
            return info != null ? size + CodedOutputByteBufferNano.computeMessageSize(3, info) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public OpenWelfareResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.code = input.readInt32();
                    } else if (tag == 18) {
                        this.message = input.readString();
                    } else if (tag == 26) {
                        // An existing nested message is reused. A second field 3 in the input
                        // therefore merges into it instead of replacing it, following protobuf
                        // merge rules.
                        if (this.welfareInfo == null) {
                            this.welfareInfo = new WelfareInfo();
                        }
                        input.readMessage(this.welfareInfo);
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static OpenWelfareResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenWelfareResp(), data);
        }

        public static OpenWelfareResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OpenWelfareResp().mergeFrom(input);
        }
    }

    /**
     * Request carrying sid as int64 field 1 and activityId as int32 field 2.
     */
    final class OpenWelfareReq extends MessageNano {
        private static volatile OpenWelfareReq[] _emptyArray;
        public int activityId;
        public long sid;

        public static OpenWelfareReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpenWelfareReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OpenWelfareReq() {
            clear();
        }

        public OpenWelfareReq clear() {
            this.sid = 0;
            this.activityId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long sid = this.sid;
            if (sid != 0) {
                output.writeInt64(1, sid);
            }
            int activityId = this.activityId;
            if (activityId != 0) {
                output.writeInt32(2, activityId);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long sid = this.sid;
            if (sid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            int activityId = this.activityId;
            return activityId != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, activityId) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public OpenWelfareReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.sid = input.readInt64();
                    } else if (tag == 16) {
                        this.activityId = input.readInt32();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static OpenWelfareReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenWelfareReq(), data);
        }

        public static OpenWelfareReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OpenWelfareReq().mergeFrom(input);
        }
    }
}
