package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface LpfExtbzPayphone {

    /**
     * 获取互联付费开关响应
     */
    final class GetInterconnectPaySwitchResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * 是否需要付费
         */
        public boolean needPay;

        /**
         * 是否允许付费
         */
        public boolean allowPay;

        /**
         * Holds the one zero-length array handed out by emptyArray; it is volatile so that a
         * thread which sees it non-null through the unlocked first check also sees a fully
         * constructed array.
         */
        private static volatile GetInterconnectPaySwitchResp[] _emptyArray;
        /**
         * Returns a shared zero-length array of this type, created on the first call and never
         * reassigned afterwards, so every later call returns the same instance and callers need
         * not allocate a fresh empty array each time.
         */
        public static GetInterconnectPaySwitchResp[] emptyArray() {
            if (_emptyArray == null) {
                // Double-checked locking: the second null test inside the lock stops two threads
                // that both passed the first test from each creating an array, so only one
                // instance is ever published.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetInterconnectPaySwitchResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear here is what makes message an empty string rather than null; writeTo and
         * computeSerializedSize call message.equals, so the field must stay non-null after
         * construction.
         */
        public GetInterconnectPaySwitchResp() {
            clear();
        }

        /**
         * Resets every field to the value writeTo skips, so a cleared instance serializes to zero
         * bytes, and sets cachedSize to -1 so a size computed before the reset is not reused.
         * Returns this, so one instance can be cleared and refilled by mergeFrom; without the
         * clear, fields absent from the new input would keep their old values.
         */
        public GetInterconnectPaySwitchResp clear() {
            code = 0;
            message = "";
            needPay = false;
            allowPay = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending field number, each preceded by its tag, and omits any that
         * hold the default. For code=0, message empty, needPay=true, allowPay=false only field 3
         * goes out: tag 24 (3<<3 with varint type 0) and the value 1, two bytes in all.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A zero code is not written, so a receiver cannot tell an explicit 0 from a missing
            // field; both decode as 0.
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.needPay) {
                output.writeBool(3, this.needPay);
            }
            if (this.allowPay) {
                output.writeBool(4, this.allowPay);
            }
            super.writeTo(output);
        }

        /**
         * Must test exactly the same conditions as writeTo, or a length prefix or buffer sized
         * from this count disagrees with the bytes written. Example: code=1 costs 1 tag byte plus
         * 1 value byte, message "ok" costs 1 tag byte, 1 length byte and 2 UTF-8 bytes, so the
         * total is 6.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                // By int32 varint rules a negative code is sign-extended to 10 bytes, so code=-1
                // costs 11 bytes here versus 2 for code=1.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.needPay) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.needPay);
            }
            if (this.allowPay) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.allowPay);
            }
            return size;
        }

        /**
         * Merges rather than replaces: fields absent from the input keep their current values, and
         * a field that occurs twice in the input ends with its last occurrence.
         */
        @Override
        public GetInterconnectPaySwitchResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                // readTag returns 0 when the input is exhausted, which ends the loop; each tag
                // packs field number and wire type as (field << 3) | type, so 8 is field 1 as a
                // varint.
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    // 18 is field 2 with wire type 2 (length-delimited), i.e. 2<<3 | 2; readString
                    // decodes the following length-prefixed bytes as UTF-8.
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 24: {
                        this.needPay = input.readBool();
                        break;
                    }
                    case 32: {
                        this.allowPay = input.readBool();
                        break;
                    }
                    default: {
                        // An unrecognized tag, such as a field this class does not define, is
                        // skipped and dropped rather than kept; parseUnknownField returns false
                        // for an end-group tag, and the method then stops and returns what it has
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Creates a fresh instance and merges the whole array into it; malformed or truncated data
         * surfaces as InvalidProtocolBufferNanoException instead of a returned object.
         */
        public static GetInterconnectPaySwitchResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetInterconnectPaySwitchResp(), data);
        }

        /**
         * Reads from the stream's current position until readTag yields 0 or an end-group tag, so
         * a caller reading this message out of a larger stream must bound the input to the
         * message's length first.
         */
        public static GetInterconnectPaySwitchResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetInterconnectPaySwitchResp().mergeFrom(input);
        }
    }

    /**
     * 获取互联付费开关请求
     */
    final class GetInterconnectPaySwitchReq extends MessageNano {

        /**
         * 房间 id
         */
        public long sid;

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * Zero-length array for the request type, built lazily under the same
         * InternalNano.LAZY_INIT_LOCK that every class here uses.
         */
        private static volatile GetInterconnectPaySwitchReq[] _emptyArray;
        public static GetInterconnectPaySwitchReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetInterconnectPaySwitchReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with sid, liveBzType and interconnectBzType at zero, so an unpopulated request
         * encodes to an empty byte array.
         */
        public GetInterconnectPaySwitchReq() {
            clear();
        }

        /**
         * Restores all three identifiers to zero and invalidates the cached size so the instance
         * can be refilled and sent again with a freshly computed length.
         */
        public GetInterconnectPaySwitchReq clear() {
            sid = 0L;
            liveBzType = 0;
            interconnectBzType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Field order on the wire is sid (1, int64), liveBzType (2), interconnectBzType (3).
         * Example: sid=123456 lies between 16384 and 2097151 and so needs a 3-byte varint, making
         * field 1 four bytes with its tag.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // sid is compared with 0L; a room id of 0 is never sent, and the receiver decodes the
            // missing field as 0 as well.
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(2, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(3, this.interconnectBzType);
            }
            super.writeTo(output);
        }

        /**
         * Sums tag plus varint size for each non-zero field; with sid=123456, liveBzType=1 and
         * interconnectBzType=2 the result is 4 + 2 + 2 = 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.interconnectBzType);
            }
            return size;
        }

        /**
         * Tags 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type; readInt64 fills the
         * 64-bit sid while the two business types use readInt32.
         */
        @Override
        public GetInterconnectPaySwitchReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    default: {
                        // Field 1 sent with a different wire type, for example length-delimited,
                        // arrives as tag 10 rather than 8 and lands here, where it is skipped and
                        // sid stays unchanged.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Empty input yields an instance with every identifier at zero, because the first readTag
         * returns 0.
         */
        public static GetInterconnectPaySwitchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetInterconnectPaySwitchReq(), data);
        }

        public static GetInterconnectPaySwitchReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetInterconnectPaySwitchReq().mergeFrom(input);
        }
    }

    /**
     * 保存互联付费开关响应
     */
    final class SaveInterconnectPaySwitchResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * Shared empty array for this response type; set once and only read afterwards.
         */
        private static volatile SaveInterconnectPaySwitchResp[] _emptyArray;
        public static SaveInterconnectPaySwitchResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SaveInterconnectPaySwitchResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear runs first so message is "" and code is 0 before any caller touches the instance.
         */
        public SaveInterconnectPaySwitchResp() {
            clear();
        }

        /**
         * Only code and message exist here; clearing both and the cached size makes the instance
         * encode to nothing.
         */
        public SaveInterconnectPaySwitchResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes code as field 1 and message as field 2 when set; a reply with code=0 and an empty
         * message produces zero bytes on the wire.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        /**
         * computeStringSize counts UTF-8 bytes, not Java chars: a message of two CJK characters
         * takes 6 UTF-8 bytes, so field 2 costs 1 tag byte + 1 length byte + 6 = 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            return size;
        }

        /**
         * Reads tag 8 (field 1, varint) into code and tag 18 (field 2, length-delimited) into
         * message; any other tag, for example the needPay tag 24 of GetInterconnectPaySwitchResp,
         * is skipped.
         */
        @Override
        public SaveInterconnectPaySwitchResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Bytes of any message whose fields 1 and 2 are an int32 and a string parse into code and
         * message here, and anything else is dropped.
         */
        public static SaveInterconnectPaySwitchResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SaveInterconnectPaySwitchResp(), data);
        }

        public static SaveInterconnectPaySwitchResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SaveInterconnectPaySwitchResp().mergeFrom(input);
        }
    }

    /**
     * 保存互联付费开关请求
     */
    final class SaveInterconnectPaySwitchReq extends MessageNano {

        /**
         * 房间 id
         */
        public long sid;

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 是否需要付费
         */
        public boolean needPay;

        /**
         * Lazily created shared empty array for save requests.
         */
        private static volatile SaveInterconnectPaySwitchReq[] _emptyArray;
        public static SaveInterconnectPaySwitchReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SaveInterconnectPaySwitchReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear leaves needPay false, so a new request that is sent without setting it carries
         * needPay=false.
         */
        public SaveInterconnectPaySwitchReq() {
            clear();
        }

        /**
         * Resets the three identifiers and needPay together; a reused request carries none of the
         * previous call's values.
         */
        public SaveInterconnectPaySwitchReq clear() {
            sid = 0L;
            liveBzType = 0;
            interconnectBzType = 0;
            needPay = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes sid, the two business types and needPay as fields 1 to 4. needPay=false is
         * omitted entirely, so a request that sets it to false carries no field 4 and the receiver
         * relies on the default false.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(2, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(3, this.interconnectBzType);
            }
            // Booleans are varints 0 or 1; when set, field 4 costs two bytes: tag 32 (4<<3 | 0)
            // and the value 1.
            if (this.needPay) {
                output.writeBool(4, this.needPay);
            }
            super.writeTo(output);
        }

        /**
         * With sid=5, liveBzType=1, interconnectBzType=0 and needPay=true the count is 2 + 2 + 0 +
         * 2 = 6 bytes; the zero field contributes nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.interconnectBzType);
            }
            if (this.needPay) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.needPay);
            }
            return size;
        }

        /**
         * Tag 32 maps to needPay here, while in GetInterconnectPaySwitchResp the same tag maps to
         * allowPay; a tag number only identifies a field within one message type.
         */
        @Override
        public SaveInterconnectPaySwitchReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    case 32: {
                        // readBool treats any non-zero varint as true, so a sender writing 2 still
                        // yields needPay=true.
                        this.needPay = input.readBool();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Returns a new request built from the whole array; absent fields stay at the defaults set
         * by the constructor.
         */
        public static SaveInterconnectPaySwitchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SaveInterconnectPaySwitchReq(), data);
        }

        public static SaveInterconnectPaySwitchReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SaveInterconnectPaySwitchReq().mergeFrom(input);
        }
    }

    /**
     * 获取实时数据响应
     */
    final class GetLiveDataResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * 用户 id
         */
        public long uid;

        /**
         * 房间 id
         */
        public long sid;

        /**
         * 类型
         */
        public int type;

        /**
         * 金额
         */
        public long amount;

        /**
         * 货币类型
         */
        public int currencyType;

        /**
         * 直播时长
         */
        public long liveDuration;

        /**
         * Shared empty array of live-data responses, created on first use.
         */
        private static volatile GetLiveDataResp[] _emptyArray;
        public static GetLiveDataResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveDataResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction runs clear so all eight fields start at their skip-on-write defaults.
         */
        public GetLiveDataResp() {
            clear();
        }

        /**
         * Resets all eight fields: the int64 values uid, sid, amount and liveDuration to 0L, the
         * int32 fields to 0 and message to an empty string.
         */
        public GetLiveDataResp clear() {
            code = 0;
            message = "";
            uid = 0L;
            sid = 0L;
            type = 0;
            amount = 0L;
            currencyType = 0;
            liveDuration = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Emits up to eight fields in order 1 to 8: code, message, uid, sid, type, amount,
         * currencyType, liveDuration; each tag is one byte because every field number is at most
         * 15.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.uid != 0L) {
                output.writeInt64(3, this.uid);
            }
            if (this.sid != 0L) {
                output.writeInt64(4, this.sid);
            }
            if (this.type != 0) {
                output.writeInt32(5, this.type);
            }
            // amount is int64 on the wire; a negative amount is written as a 10-byte varint.
            if (this.amount != 0L) {
                output.writeInt64(6, this.amount);
            }
            if (this.currencyType != 0) {
                output.writeInt32(7, this.currencyType);
            }
            if (this.liveDuration != 0L) {
                output.writeInt64(8, this.liveDuration);
            }
            super.writeTo(output);
        }

        /**
         * Worked total for uid=1000, sid=200, type=1, currencyType=2, liveDuration=3600 and
         * everything else default: uid 1+2, sid 1+2, type 1+1, currencyType 1+1, liveDuration 1+2,
         * giving 13 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.uid);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.sid);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.type);
            }
            if (this.amount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.amount);
            }
            if (this.currencyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.currencyType);
            }
            if (this.liveDuration != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.liveDuration);
            }
            return size;
        }

        /**
         * Tags step by 8 because each is field << 3 with wire type 0: 24 uid, 32 sid, 40 type, 48
         * amount, 56 currencyType, 64 liveDuration; only 18 carries wire type 2, for the string.
         */
        @Override
        public GetLiveDataResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 24: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.type = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.amount = input.readInt64();
                        break;
                    }
                    case 56: {
                        this.currencyType = input.readInt32();
                        break;
                    }
                    // 64 is field 8 shifted left by 3; liveDuration is read as a full 64-bit
                    // value.
                    case 64: {
                        this.liveDuration = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Creates and fills a new response; a zero-length array gives all defaults.
         */
        public static GetLiveDataResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveDataResp(), data);
        }

        public static GetLiveDataResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetLiveDataResp().mergeFrom(input);
        }
    }

    /**
     * 获取实时数据请求
     */
    final class GetLiveDataReq extends MessageNano {

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 房间 id
         */
        public long sid;

        /**
         * Shared empty array for live-data requests.
         */
        private static volatile GetLiveDataReq[] _emptyArray;
        public static GetLiveDataReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveDataReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with both business types and sid at zero.
         */
        public GetLiveDataReq() {
            clear();
        }

        /**
         * Zeroes the three fields and drops the cached size.
         */
        public GetLiveDataReq clear() {
            liveBzType = 0;
            interconnectBzType = 0;
            sid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * The field numbers here are 1, 2 and 4: sid is written as field 4, and no field 3 exists
         * in this message.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(2, this.interconnectBzType);
            }
            // Because sid uses field number 4, its tag byte is 32, not 24; bytes that carry sid as
            // field 3 are skipped on parse and sid stays 0.
            if (this.sid != 0L) {
                output.writeInt64(4, this.sid);
            }
            super.writeTo(output);
        }

        /**
         * Example: liveBzType=1, interconnectBzType=3, sid=99 gives 2 + 2 + 2 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.interconnectBzType);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.sid);
            }
            return size;
        }

        /**
         * Reads tags 8, 16 and 32 and skips anything else, including a tag 24 if one appears.
         */
        @Override
        public GetLiveDataReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    // 32 = 4<<3 | 0 matches the field 4 that writeTo emits for sid.
                    case 32: {
                        this.sid = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * A new request is filled from the array; a missing sid leaves 0L.
         */
        public static GetLiveDataReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveDataReq(), data);
        }

        public static GetLiveDataReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetLiveDataReq().mergeFrom(input);
        }
    }

    /**
     * 获取空房间响应
     */
    final class GetEmptyRoomResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * 空房间 id
         */
        public long sid;

        /**
         * Shared empty array for empty-room responses.
         */
        private static volatile GetEmptyRoomResp[] _emptyArray;
        public static GetEmptyRoomResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetEmptyRoomResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear so message is non-null before use.
         */
        public GetEmptyRoomResp() {
            clear();
        }

        /**
         * Resets code, message and sid; the cleared instance has no room id to send.
         */
        public GetEmptyRoomResp clear() {
            code = 0;
            message = "";
            sid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes code, message and sid as fields 1 to 3; with sid=0 the room id is absent, so a
         * reader sees 0 whether the sender set 0 or left it out.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.sid != 0L) {
                output.writeInt64(3, this.sid);
            }
            super.writeTo(output);
        }

        /**
         * Example: code=0, empty message and sid=70000, which is at least 16384 and needs 3 varint
         * bytes, gives a size of 4.
         */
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
            return size;
        }

        /**
         * Overwrites code, message and sid from the input in whatever order their tags arrive.
         */
        @Override
        public GetEmptyRoomResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // 24 is field 3 as a varint, read into the 64-bit sid.
                    case 24: {
                        this.sid = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a complete empty-room response from a byte array.
         */
        public static GetEmptyRoomResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetEmptyRoomResp(), data);
        }

        public static GetEmptyRoomResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetEmptyRoomResp().mergeFrom(input);
        }
    }

    /**
     * 获取空房间请求
     */
    final class GetEmptyRoomReq extends MessageNano {

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 房间类型
         */
        public int channelType;

        /**
         * Shared empty array for empty-room requests.
         */
        private static volatile GetEmptyRoomReq[] _emptyArray;
        public static GetEmptyRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetEmptyRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * All three int32 fields begin at zero.
         */
        public GetEmptyRoomReq() {
            clear();
        }

        /**
         * Zeroes liveBzType, interconnectBzType and channelType and invalidates the size.
         */
        public GetEmptyRoomReq clear() {
            liveBzType = 0;
            interconnectBzType = 0;
            channelType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Sends liveBzType, interconnectBzType and channelType as int32 fields 1 to 3; an unset
         * channelType is left off and the receiver reads 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(2, this.interconnectBzType);
            }
            if (this.channelType != 0) {
                output.writeInt32(3, this.channelType);
            }
            super.writeTo(output);
        }

        /**
         * Each non-zero field costs 2 bytes while its value is below 128; channelType=200 needs a
         * 2-byte varint and would cost 3.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.interconnectBzType);
            }
            if (this.channelType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.channelType);
            }
            return size;
        }

        /**
         * Uses the same tags 8, 16 and 24 as GetInterconnectPaySwitchReq, but here field 1 is the
         * 32-bit liveBzType, not a 64-bit sid, so the two requests do not decode into each other
         * meaningfully.
         */
        @Override
        public GetEmptyRoomReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    // 24 = 3<<3, channelType.
                    case 24: {
                        this.channelType = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Returns a freshly parsed request.
         */
        public static GetEmptyRoomReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetEmptyRoomReq(), data);
        }

        public static GetEmptyRoomReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetEmptyRoomReq().mergeFrom(input);
        }
    }

    /**
     * 用户余额推送
     */
    final class UserBalanceUnicast extends MessageNano {

        /**
         * 用户 id
         */
        public long uid;

        /**
         * 房间 id
         */
        public long sid;

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 货币类型
         */
        public int currencyType;

        /**
         * 余额
         */
        public long balance;

        /**
         * 花费金额
         */
        public long costAmount;

        /**
         * 扩展
         */
        public String extend;

        /**
         * 类型
         */
        public int type;

        /**
         * Shared empty array for balance pushes.
         */
        private static volatile UserBalanceUnicast[] _emptyArray;
        public static UserBalanceUnicast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserBalanceUnicast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction clears so extend starts as an empty string.
         */
        public UserBalanceUnicast() {
            clear();
        }

        /**
         * Resets nine fields; extend becomes an empty string, which keeps the equals checks in
         * writeTo and computeSerializedSize from meeting null.
         */
        public UserBalanceUnicast clear() {
            uid = 0L;
            sid = 0L;
            liveBzType = 0;
            interconnectBzType = 0;
            currencyType = 0;
            balance = 0L;
            costAmount = 0L;
            extend = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields go out in order 1 to 9: uid, sid, liveBzType, interconnectBzType, currencyType,
         * balance, costAmount, extend, type; only extend is length-delimited and the rest are
         * varints.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.uid != 0L) {
                output.writeInt64(1, this.uid);
            }
            if (this.sid != 0L) {
                output.writeInt64(2, this.sid);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(3, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(4, this.interconnectBzType);
            }
            if (this.currencyType != 0) {
                output.writeInt32(5, this.currencyType);
            }
            // balance=0 is not written, so a push reporting an empty balance carries no field 6
            // and decodes to 0 exactly like one that never mentioned it.
            if (this.balance != 0L) {
                output.writeInt64(6, this.balance);
            }
            if (this.costAmount != 0L) {
                output.writeInt64(7, this.costAmount);
            }
            // extend is written as a length-prefixed UTF-8 string under field 8; its content is
            // not interpreted by this class.
            if (!this.extend.equals("")) {
                output.writeString(8, this.extend);
            }
            if (this.type != 0) {
                output.writeInt32(9, this.type);
            }
            super.writeTo(output);
        }

        /**
         * Example: uid=1, sid=2, balance=500, costAmount=100 and everything else default gives 2 +
         * 2 + 3 + 2 = 9 bytes, since 500 needs two varint bytes and 100 needs one.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.sid);
            }
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.interconnectBzType);
            }
            if (this.currencyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.currencyType);
            }
            if (this.balance != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.balance);
            }
            if (this.costAmount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.costAmount);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.extend);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.type);
            }
            return size;
        }

        /**
         * Each tag is matched exactly, so a field arriving with an unexpected wire type is skipped
         * instead of being misread.
         */
        @Override
        public UserBalanceUnicast mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.currencyType = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.balance = input.readInt64();
                        break;
                    }
                    case 56: {
                        this.costAmount = input.readInt64();
                        break;
                    }
                    // 66 = 8<<3 | 2, field 8 as length-delimited, which is extend; IncomeUnicast
                    // puts extend at field 7 instead.
                    case 66: {
                        this.extend = input.readString();
                        break;
                    }
                    // 72 = 9<<3, type, the last field.
                    case 72: {
                        this.type = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a balance push from its raw bytes.
         */
        public static UserBalanceUnicast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserBalanceUnicast(), data);
        }

        public static UserBalanceUnicast parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new UserBalanceUnicast().mergeFrom(input);
        }
    }

    /**
     * 用户收益推送
     */
    final class IncomeUnicast extends MessageNano {

        /**
         * 用户 id
         */
        public long uid;

        /**
         * 房间 id
         */
        public long sid;

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 货币类型
         */
        public int currencyType;

        /**
         * 收益
         */
        public long income;

        /**
         * 扩展
         */
        public String extend;

        /**
         * 收益金额
         */
        public long incomeAmount;

        /**
         * 类型
         */
        public int type;

        /**
         * Shared empty array for income pushes.
         */
        private static volatile IncomeUnicast[] _emptyArray;
        public static IncomeUnicast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IncomeUnicast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction clears so extend is non-null.
         */
        public IncomeUnicast() {
            clear();
        }

        /**
         * Resets all nine fields, including both income and incomeAmount.
         */
        public IncomeUnicast clear() {
            uid = 0L;
            sid = 0L;
            liveBzType = 0;
            interconnectBzType = 0;
            currencyType = 0;
            income = 0L;
            extend = "";
            incomeAmount = 0L;
            type = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Field order differs from UserBalanceUnicast after field 6: extend is field 7 and
         * incomeAmount field 8, with type at 9; changing these numbers makes a sender and a
         * receiver that number them differently misread each other.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.uid != 0L) {
                output.writeInt64(1, this.uid);
            }
            if (this.sid != 0L) {
                output.writeInt64(2, this.sid);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(3, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(4, this.interconnectBzType);
            }
            if (this.currencyType != 0) {
                output.writeInt32(5, this.currencyType);
            }
            // income (field 6) and incomeAmount (field 8) are separate int64 fields, and each is
            // omitted when zero.
            if (this.income != 0L) {
                output.writeInt64(6, this.income);
            }
            if (!this.extend.equals("")) {
                output.writeString(7, this.extend);
            }
            if (this.incomeAmount != 0L) {
                output.writeInt64(8, this.incomeAmount);
            }
            if (this.type != 0) {
                output.writeInt32(9, this.type);
            }
            super.writeTo(output);
        }

        /**
         * Example: uid=7, income=20000 and extend "x" give 2 + (1+3) + (1+1+1) = 9 bytes, since
         * 20000 needs a 3-byte varint.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.sid);
            }
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.interconnectBzType);
            }
            if (this.currencyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.currencyType);
            }
            if (this.income != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.income);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.extend);
            }
            if (this.incomeAmount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.incomeAmount);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.type);
            }
            return size;
        }

        /**
         * The loop accepts fields in any order; the sequence in writeTo is not required on input.
         */
        @Override
        public IncomeUnicast mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.currencyType = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.income = input.readInt64();
                        break;
                    }
                    // 58 = 7<<3 | 2, the length-delimited extend at field 7.
                    case 58: {
                        this.extend = input.readString();
                        break;
                    }
                    // 64 = 8<<3 | 0, incomeAmount as a varint.
                    case 64: {
                        this.incomeAmount = input.readInt64();
                        break;
                    }
                    case 72: {
                        this.type = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses an income push from a byte array.
         */
        public static IncomeUnicast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IncomeUnicast(), data);
        }

        public static IncomeUnicast parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new IncomeUnicast().mergeFrom(input);
        }
    }

    /**
     * 余额是否充足响应
     */
    final class IsBalanceEnoughResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * 余额
         */
        public Balance balance;

        /**
         * 付费标准
         */
        public CostStandard costStandard;

        /**
         * 余额是否充足
         */
        public boolean isBalanceEnough;

        /**
         * Shared empty array for balance-check responses.
         */
        private static volatile IsBalanceEnoughResp[] _emptyArray;
        public static IsBalanceEnoughResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IsBalanceEnoughResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction leaves both submessages null until data arrives or a caller sets them.
         */
        public IsBalanceEnoughResp() {
            clear();
        }

        /**
         * balance and costStandard are reset to null, meaning absent; null submessages are skipped
         * on write, so a cleared response carries neither.
         */
        public IsBalanceEnoughResp clear() {
            code = 0;
            message = "";
            balance = null;
            costStandard = null;
            isBalanceEnough = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes code, message, the Balance and CostStandard submessages as fields 3 and 4, and
         * the isBalanceEnough flag as field 5.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // A non-null submessage is written even if all its fields are default: tag 26 and a
            // zero length, 2 bytes, which a receiver turns into a non-null but empty Balance; only
            // null leaves field 3 out.
            if (this.balance != null) {
                // writeMessage prefixes the body with its byte length taken from the submessage's
                // cached size, so the size computed earlier must still match the Balance fields
                // when this runs.
                output.writeMessage(3, this.balance);
            }
            if (this.costStandard != null) {
                output.writeMessage(4, this.costStandard);
            }
            if (this.isBalanceEnough) {
                output.writeBool(5, this.isBalanceEnough);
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
            // computeMessageSize counts tag, length varint and body; for Balance with
            // currencyType=1 and balance=300 the body is 2 + 3 = 5 bytes, so field 3 costs 1 + 1 +
            // 5 = 7, and the body size is cached in the Balance for writeTo to reuse.
            if (this.balance != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.balance);
            }
            if (this.costStandard != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.costStandard);
            }
            if (this.isBalanceEnough) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.isBalanceEnough);
            }
            return size;
        }

        /**
         * Scalars are overwritten and submessages merged, so parsing two chunks into one instance
         * accumulates nested fields.
         */
        @Override
        public IsBalanceEnoughResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // 26 = 3<<3 | 2: the Balance bytes arrive length-delimited.
                    case 26: {
                        // An existing Balance is reused, so two occurrences of field 3 merge:
                        // Balance with currencyType=1 followed by Balance with balance=50 leaves
                        // currencyType=1 and balance=50 in one object.
                        if (this.balance == null) {
                            this.balance = new Balance();
                        }
                        // readMessage restricts reading to the declared length, runs the
                        // submessage's mergeFrom, then restores the outer limit.
                        input.readMessage(this.balance);
                        break;
                    }
                    // 34 = 4<<3 | 2 for costStandard, allocated and merged the same way.
                    case 34: {
                        if (this.costStandard == null) {
                            this.costStandard = new CostStandard();
                        }
                        input.readMessage(this.costStandard);
                        break;
                    }
                    case 40: {
                        this.isBalanceEnough = input.readBool();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a balance-check response; absent submessages stay null.
         */
        public static IsBalanceEnoughResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IsBalanceEnoughResp(), data);
        }

        public static IsBalanceEnoughResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new IsBalanceEnoughResp().mergeFrom(input);
        }
    }

    /**
     * 余额是否充足请求
     */
    final class IsBalanceEnoughReq extends MessageNano {

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 用户 id
         */
        public long uid;

        /**
         * Shared empty array for balance-check requests.
         */
        private static volatile IsBalanceEnoughReq[] _emptyArray;
        public static IsBalanceEnoughReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IsBalanceEnoughReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * All three fields begin at zero.
         */
        public IsBalanceEnoughReq() {
            clear();
        }

        /**
         * Zeroes both business types and uid.
         */
        public IsBalanceEnoughReq clear() {
            liveBzType = 0;
            interconnectBzType = 0;
            uid = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * uid is field 3 here and is int64, with the business types at 1 and 2; in
         * SetCostStandardReq and GetCostStandardReq uid is field 1 instead.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(2, this.interconnectBzType);
            }
            if (this.uid != 0L) {
                output.writeInt64(3, this.uid);
            }
            super.writeTo(output);
        }

        /**
         * With uid=10000000 the varint needs 4 bytes, since 10^7 lies between 2^21 and 2^28, so
         * field 3 costs 5.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.interconnectBzType);
            }
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.uid);
            }
            return size;
        }

        /**
         * Overwrites the three fields from their tags and skips the rest.
         */
        @Override
        public IsBalanceEnoughReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    // 24 is field 3, read as a 64-bit uid.
                    case 24: {
                        this.uid = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a balance-check request from bytes.
         */
        public static IsBalanceEnoughReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IsBalanceEnoughReq(), data);
        }

        public static IsBalanceEnoughReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new IsBalanceEnoughReq().mergeFrom(input);
        }
    }

    /**
     * 用户余额
     */
    final class Balance extends MessageNano {

        /**
         * 货币类型
         */
        public int currencyType;

        /**
         * 余额
         */
        public long balance;

        /**
         * Shared empty array of Balance.
         */
        private static volatile Balance[] _emptyArray;
        public static Balance[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Balance[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts at currencyType 0 and balance 0L.
         */
        public Balance() {
            clear();
        }

        /**
         * Zeroes both fields; a cleared Balance has a body of 0 bytes.
         */
        public Balance clear() {
            currencyType = 0;
            balance = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Used as field 3 of IsBalanceEnoughResp, where its bytes are wrapped in a tag and a
         * length prefix; writeTo here emits neither.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.currencyType != 0) {
                output.writeInt32(1, this.currencyType);
            }
            // balance is int64, so a negative balance encodes as 10 varint bytes.
            if (this.balance != 0L) {
                output.writeInt64(2, this.balance);
            }
            super.writeTo(output);
        }

        /**
         * This result becomes the length prefix written by the enclosing message: for
         * currencyType=2 and balance=0 it is 2, so the enclosing field costs 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.currencyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.currencyType);
            }
            if (this.balance != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.balance);
            }
            return size;
        }

        /**
         * When run through the enclosing message's readMessage, readTag returns 0 at the end of
         * the length-limited slice, which ends the loop.
         */
        @Override
        public Balance mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.currencyType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.balance = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a standalone Balance, without the enclosing tag and length.
         */
        public static Balance parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Balance(), data);
        }

        public static Balance parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Balance().mergeFrom(input);
        }
    }

    /**
     * 停止连麦计费响应
     */
    final class StopOrderResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * Shared empty array of stop-order responses.
         */
        private static volatile StopOrderResp[] _emptyArray;
        public static StopOrderResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StopOrderResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction clears to code 0 and an empty message.
         */
        public StopOrderResp() {
            clear();
        }

        /**
         * Resets both fields and the cached size.
         */
        public StopOrderResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * A success reply with code=0 and an empty message writes nothing at all.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        /**
         * Example: code=2 and an empty message gives 2 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            return size;
        }

        /**
         * Same layout as SaveInterconnectPaySwitchResp and SetCostStandardResp, code at tag 8 and
         * message at tag 18, so their bytes parse into each other without loss.
         */
        @Override
        public StopOrderResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * An empty byte array parses to code=0 and an empty message.
         */
        public static StopOrderResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StopOrderResp(), data);
        }

        public static StopOrderResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new StopOrderResp().mergeFrom(input);
        }
    }

    /**
     * 停止连麦计费请求
     */
    final class StopOrderReq extends MessageNano {

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * Shared empty array of stop-order requests.
         */
        private static volatile StopOrderReq[] _emptyArray;
        public static StopOrderReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StopOrderReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Both business types begin at zero.
         */
        public StopOrderReq() {
            clear();
        }

        /**
         * Zeroes both fields; nothing else is held.
         */
        public StopOrderReq clear() {
            liveBzType = 0;
            interconnectBzType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Carries only the two business-type ints as fields 1 and 2; no room or user id field
         * exists in this message.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(2, this.interconnectBzType);
            }
            super.writeTo(output);
        }

        /**
         * At most 2 bytes per field for values under 128, so the request is 0 to 4 bytes in that
         * range; the default instance is 0 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.interconnectBzType);
            }
            return size;
        }

        /**
         * Tags 8 and 16 are the only ones read; any other field is skipped.
         */
        @Override
        public StopOrderReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * An empty byte array parses to both types being 0, which is also what a
         * default-constructed request sends.
         */
        public static StopOrderReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StopOrderReq(), data);
        }

        public static StopOrderReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new StopOrderReq().mergeFrom(input);
        }
    }

    /**
     * 开始连麦计费响应
     */
    final class StartOrderResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * 房间号
         */
        public long sid;

        /**
         * 付费标准
         */
        public CostStandard costStandard;

        /**
         * 用户订单信息
         */
        public UserOrderInfo userOrderInfo;

        /**
         * Shared empty array of start-order responses.
         */
        private static volatile StartOrderResp[] _emptyArray;
        public static StartOrderResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartOrderResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction leaves costStandard and userOrderInfo null.
         */
        public StartOrderResp() {
            clear();
        }

        /**
         * Resets the scalars and nulls both submessages, so a reused instance drops the previous
         * order data.
         */
        public StartOrderResp clear() {
            code = 0;
            message = "";
            sid = 0L;
            costStandard = null;
            userOrderInfo = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes code, message, sid and then two submessages, costStandard as field 4 and
         * userOrderInfo as field 5, each only when non-null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.sid != 0L) {
                output.writeInt64(3, this.sid);
            }
            if (this.costStandard != null) {
                output.writeMessage(4, this.costStandard);
            }
            if (this.userOrderInfo != null) {
                output.writeMessage(5, this.userOrderInfo);
            }
            super.writeTo(output);
        }

        /**
         * Submessage sizes come from computeMessageSize, which also caches each submessage's body
         * size for writeTo.
         */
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
            if (this.costStandard != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.costStandard);
            }
            // Example: a UserOrderInfo with sid=1 and uid=2 has a 4-byte body, so field 5 costs 1
            // tag + 1 length + 4 = 6 bytes.
            if (this.userOrderInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.userOrderInfo);
            }
            return size;
        }

        /**
         * Scalars overwrite, submessages merge into existing objects.
         */
        @Override
        public StartOrderResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // 24 is the int64 sid here, whereas IsBalanceEnoughResp uses field 3 (tag 26)
                    // for a Balance.
                    case 24: {
                        this.sid = input.readInt64();
                        break;
                    }
                    // 34 = 4<<3 | 2, costStandard, the same field number and type as in
                    // IsBalanceEnoughResp.
                    case 34: {
                        if (this.costStandard == null) {
                            this.costStandard = new CostStandard();
                        }
                        input.readMessage(this.costStandard);
                        break;
                    }
                    // 42 = 5<<3 | 2 for userOrderInfo.
                    case 42: {
                        // Creates the UserOrderInfo on its first occurrence; later occurrences
                        // merge into the same object rather than replace it.
                        if (this.userOrderInfo == null) {
                            this.userOrderInfo = new UserOrderInfo();
                        }
                        input.readMessage(this.userOrderInfo);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a start-order response; absent submessages stay null.
         */
        public static StartOrderResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartOrderResp(), data);
        }

        public static StartOrderResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new StartOrderResp().mergeFrom(input);
        }
    }

    /**
     * 开始连麦计费请求
     */
    final class StartOrderReq extends MessageNano {

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 价格组 id
         */
        public int gearGroupId;

        /**
         * 档次
         */
        public int gear;

        /**
         * Shared empty array of start-order requests.
         */
        private static volatile StartOrderReq[] _emptyArray;
        public static StartOrderReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StartOrderReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * All four int32 fields begin at zero.
         */
        public StartOrderReq() {
            clear();
        }

        /**
         * Zeroes the business types, gearGroupId and gear.
         */
        public StartOrderReq clear() {
            liveBzType = 0;
            interconnectBzType = 0;
            gearGroupId = 0;
            gear = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(2, this.interconnectBzType);
            }
            // gearGroupId=0 and gear=0 are indistinguishable from unset on the receiving side
            // because zero is skipped here.
            if (this.gearGroupId != 0) {
                output.writeInt32(3, this.gearGroupId);
            }
            if (this.gear != 0) {
                output.writeInt32(4, this.gear);
            }
            super.writeTo(output);
        }

        /**
         * Example: liveBzType=1, interconnectBzType=2, gearGroupId=300, gear=3 gives 2 + 2 + 3 + 2
         * = 9 bytes, 300 needing two varint bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.interconnectBzType);
            }
            if (this.gearGroupId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.gearGroupId);
            }
            if (this.gear != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.gear);
            }
            return size;
        }

        /**
         * Reads tags 8, 16, 24 and 32 into the four fields in the order they arrive.
         */
        @Override
        public StartOrderReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    // 24 = 3<<3, gearGroupId.
                    case 24: {
                        this.gearGroupId = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.gear = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a start-order request from bytes.
         */
        public static StartOrderReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartOrderReq(), data);
        }

        public static StartOrderReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new StartOrderReq().mergeFrom(input);
        }
    }

    /**
     * 获取计费档次响应
     */
    final class GetCostGearResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * 货币类型
         */
        public int currencyType;

        /**
         * 计费价格
         */
        public int price;

        /**
         * 计费数量
         */
        public int amount;

        /**
         * 价格组 id
         */
        public int groupId;

        /**
         * 档次
         */
        public int gear;

        /**
         * 档次名称
         */
        public String name;

        /**
         * 状态
         */
        public int status;

        /**
         * Shared empty array of cost-gear responses.
         */
        private static volatile GetCostGearResp[] _emptyArray;
        public static GetCostGearResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCostGearResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction sets both strings to empty.
         */
        public GetCostGearResp() {
            clear();
        }

        /**
         * Clears nine fields; both strings, message and name, become empty rather than null, as
         * the equals checks on write require.
         */
        public GetCostGearResp clear() {
            code = 0;
            message = "";
            currencyType = 0;
            price = 0;
            amount = 0;
            groupId = 0;
            gear = 0;
            name = "";
            status = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 9: code, message, currencyType, price, amount, groupId, gear, name, status;
         * price and amount are int32 here, unlike the int64 amounts in GetLiveDataResp.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.currencyType != 0) {
                output.writeInt32(3, this.currencyType);
            }
            if (this.price != 0) {
                output.writeInt32(4, this.price);
            }
            if (this.amount != 0) {
                output.writeInt32(5, this.amount);
            }
            if (this.groupId != 0) {
                output.writeInt32(6, this.groupId);
            }
            if (this.gear != 0) {
                output.writeInt32(7, this.gear);
            }
            // name is the second string field (field 8); an empty name is left out.
            if (!this.name.equals("")) {
                output.writeString(8, this.name);
            }
            if (this.status != 0) {
                output.writeInt32(9, this.status);
            }
            super.writeTo(output);
        }

        /**
         * Example: price=100, amount=1, gear=2 and a 3-character ASCII name give 2 + 2 + 2 +
         * (1+1+3) = 11 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.currencyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.currencyType);
            }
            if (this.price != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.price);
            }
            if (this.amount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.amount);
            }
            if (this.groupId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.groupId);
            }
            if (this.gear != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.gear);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.name);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.status);
            }
            return size;
        }

        /**
         * Two length-delimited tags, 18 and 66, are read as strings; all other known tags are
         * varints.
         */
        @Override
        public GetCostGearResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 24: {
                        this.currencyType = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.price = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.amount = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.groupId = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.gear = input.readInt32();
                        break;
                    }
                    // 66 = 8<<3 | 2, the length-delimited name.
                    case 66: {
                        this.name = input.readString();
                        break;
                    }
                    // 72 = 9<<3, status.
                    case 72: {
                        this.status = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a cost-gear response from bytes.
         */
        public static GetCostGearResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCostGearResp(), data);
        }

        public static GetCostGearResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetCostGearResp().mergeFrom(input);
        }
    }

    /**
     * 获取计费档次请求
     */
    final class GetCostGearReq extends MessageNano {

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 价格组 id
         */
        public int groupId;

        /**
         * 档次
         */
        public int gear;

        /**
         * 状态
         */
        public int status;

        /**
         * Shared empty array of cost-gear requests.
         */
        private static volatile GetCostGearReq[] _emptyArray;
        public static GetCostGearReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCostGearReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * All five int32 fields begin at zero.
         */
        public GetCostGearReq() {
            clear();
        }

        /**
         * Zeroes business types, groupId, gear and status.
         */
        public GetCostGearReq clear() {
            liveBzType = 0;
            interconnectBzType = 0;
            groupId = 0;
            gear = 0;
            status = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Sends the two business types plus groupId, gear and status as fields 1 to 5; any of them
         * left at 0 is not sent at all.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(2, this.interconnectBzType);
            }
            if (this.groupId != 0) {
                output.writeInt32(3, this.groupId);
            }
            if (this.gear != 0) {
                output.writeInt32(4, this.gear);
            }
            if (this.status != 0) {
                output.writeInt32(5, this.status);
            }
            super.writeTo(output);
        }

        /**
         * Each field is a one-byte tag plus its int32 varint, so status=-1 would cost 11 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.interconnectBzType);
            }
            if (this.groupId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.groupId);
            }
            if (this.gear != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.gear);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.status);
            }
            return size;
        }

        /**
         * Matches tags 8 to 40 in steps of 8, one per field.
         */
        @Override
        public GetCostGearReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.groupId = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.gear = input.readInt32();
                        break;
                    }
                    // 40 = 5<<3, status.
                    case 40: {
                        this.status = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a cost-gear request from bytes.
         */
        public static GetCostGearReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCostGearReq(), data);
        }

        public static GetCostGearReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetCostGearReq().mergeFrom(input);
        }
    }

    /**
     * 结算汇总
     */
    final class SettlementSummary extends MessageNano {

        /**
         * 礼物费用
         */
        public long giftPayFee;

        /**
         * 连麦费用
         */
        public long telPayFee;

        /**
         * 结算时间
         */
        public long settleTime;

        /**
         * Shared empty array of settlement summaries.
         */
        private static volatile SettlementSummary[] _emptyArray;
        public static SettlementSummary[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SettlementSummary[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * All three int64 fields begin at 0L.
         */
        public SettlementSummary() {
            clear();
        }

        /**
         * Zeroes both fees and settleTime.
         */
        public SettlementSummary clear() {
            giftPayFee = 0L;
            telPayFee = 0L;
            settleTime = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Three int64 fields: giftPayFee, telPayFee and settleTime; embedded as field 3 of
         * GetSettlementSummaryResp.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.giftPayFee != 0L) {
                output.writeInt64(1, this.giftPayFee);
            }
            if (this.telPayFee != 0L) {
                output.writeInt64(2, this.telPayFee);
            }
            // A settleTime value around 10^12 needs 40 bits, so its varint takes 6 bytes and the
            // field 7.
            if (this.settleTime != 0L) {
                output.writeInt64(3, this.settleTime);
            }
            super.writeTo(output);
        }

        /**
         * Example: giftPayFee=1000, telPayFee=0 and settleTime=10^12 give 3 + 0 + 7 = 10 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.giftPayFee != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.giftPayFee);
            }
            if (this.telPayFee != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.telPayFee);
            }
            if (this.settleTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.settleTime);
            }
            return size;
        }

        /**
         * Inside the enclosing readMessage the slice limit makes readTag return 0 at its end.
         */
        @Override
        public SettlementSummary mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.giftPayFee = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.telPayFee = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.settleTime = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a standalone summary, without the enclosing tag and length.
         */
        public static SettlementSummary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SettlementSummary(), data);
        }

        public static SettlementSummary parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SettlementSummary().mergeFrom(input);
        }
    }

    /**
     * 获取结算汇总响应
     */
    final class GetSettlementSummaryResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * 结算汇总
         */
        public SettlementSummary data;

        /**
         * Shared empty array of settlement-summary responses.
         */
        private static volatile GetSettlementSummaryResp[] _emptyArray;
        public static GetSettlementSummaryResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSettlementSummaryResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction leaves data null.
         */
        public GetSettlementSummaryResp() {
            clear();
        }

        /**
         * data starts as null, so a reply without a summary omits field 3, and readers of data
         * have to handle null.
         */
        public GetSettlementSummaryResp clear() {
            code = 0;
            message = "";
            data = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes code, message and the summary as field 3 when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.data != null) {
                output.writeMessage(3, this.data);
            }
            super.writeTo(output);
        }

        /**
         * Sizes the summary as tag, length and body.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            // Using the 10-byte SettlementSummary example, field 3 costs 1 + 1 + 10 = 12 bytes.
            if (this.data != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.data);
            }
            return size;
        }

        /**
         * Scalars overwrite; the summary merges into any existing one.
         */
        @Override
        public GetSettlementSummaryResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 26: {
                        // Reuses an existing summary, so a repeated field 3 merges fee values into
                        // it instead of replacing it.
                        if (this.data == null) {
                            this.data = new SettlementSummary();
                        }
                        input.readMessage(this.data);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a settlement-summary response; without field 3 data stays null.
         */
        public static GetSettlementSummaryResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSettlementSummaryResp(), data);
        }

        public static GetSettlementSummaryResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetSettlementSummaryResp().mergeFrom(input);
        }
    }

    /**
     * 获取结算汇总请求
     */
    final class GetSettlementSummaryReq extends MessageNano {

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 房间 id
         */
        public long sid;

        /**
         * 用户 id
         */
        public long uid;

        /**
         * 直播 id
         */
        public long livePublishId;

        /**
         * 互联 id
         */
        public long connectId;

        /**
         * Shared empty array of settlement-summary requests.
         */
        private static volatile GetSettlementSummaryReq[] _emptyArray;
        public static GetSettlementSummaryReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetSettlementSummaryReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * All six fields begin at zero.
         */
        public GetSettlementSummaryReq() {
            clear();
        }

        /**
         * Zeroes the two int32 types and the four int64 identifiers.
         */
        public GetSettlementSummaryReq clear() {
            liveBzType = 0;
            interconnectBzType = 0;
            sid = 0L;
            uid = 0L;
            livePublishId = 0L;
            connectId = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 6: the two business types as int32, then sid, uid, livePublishId and
         * connectId as int64.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(2, this.interconnectBzType);
            }
            if (this.sid != 0L) {
                output.writeInt64(3, this.sid);
            }
            if (this.uid != 0L) {
                output.writeInt64(4, this.uid);
            }
            if (this.livePublishId != 0L) {
                output.writeInt64(5, this.livePublishId);
            }
            if (this.connectId != 0L) {
                output.writeInt64(6, this.connectId);
            }
            super.writeTo(output);
        }

        /**
         * Example: sid=1, uid=2, livePublishId=130 and connectId=0 give 2 + 2 + 3 = 7 bytes;
         * connectId=0 adds nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.interconnectBzType);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.sid);
            }
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.uid);
            }
            if (this.livePublishId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.livePublishId);
            }
            if (this.connectId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.connectId);
            }
            return size;
        }

        /**
         * Reads tags 8 to 48; the 64-bit fields use readInt64.
         */
        @Override
        public GetSettlementSummaryReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.uid = input.readInt64();
                        break;
                    }
                    // 40 = 5<<3, livePublishId.
                    case 40: {
                        this.livePublishId = input.readInt64();
                        break;
                    }
                    // 48 = 6<<3, connectId.
                    case 48: {
                        this.connectId = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a settlement-summary request from bytes.
         */
        public static GetSettlementSummaryReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetSettlementSummaryReq(), data);
        }

        public static GetSettlementSummaryReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetSettlementSummaryReq().mergeFrom(input);
        }
    }

    /**
     * 用户连麦计费历史
     */
    final class UserOrderInfoHis extends MessageNano {

        /**
         * id
         */
        public long id;

        /**
         * 互联 id
         */
        public long connectId;

        /**
         * 互联状态
         */
        public int connectStatus;

        /**
         * 创建时间
         */
        public long createTime;

        /**
         * Shared empty array of history entries; GetUserOrderInfoHisResp.clear uses it as the
         * default for its data array.
         */
        private static volatile UserOrderInfoHis[] _emptyArray;
        public static UserOrderInfoHis[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserOrderInfoHis[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction zeroes the entry.
         */
        public UserOrderInfoHis() {
            clear();
        }

        /**
         * Resets id, connectId, connectStatus and createTime.
         */
        public UserOrderInfoHis clear() {
            id = 0L;
            connectId = 0L;
            connectStatus = 0;
            createTime = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * One history entry: id, connectId, connectStatus and createTime as fields 1 to 4;
         * GetUserOrderInfoHisResp writes each entry as a separate field 3 submessage.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.id != 0L) {
                output.writeInt64(1, this.id);
            }
            if (this.connectId != 0L) {
                output.writeInt64(2, this.connectId);
            }
            // connectStatus is int32 and skipped when 0, so a status of 0 and an absent status
            // read back the same.
            if (this.connectStatus != 0) {
                output.writeInt32(3, this.connectStatus);
            }
            if (this.createTime != 0L) {
                output.writeInt64(4, this.createTime);
            }
            super.writeTo(output);
        }

        /**
         * This size becomes the length prefix of each array entry in GetUserOrderInfoHisResp; an
         * entry with id=1 and connectId=2 is 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            }
            if (this.connectId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.connectId);
            }
            if (this.connectStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.connectStatus);
            }
            if (this.createTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.createTime);
            }
            return size;
        }

        /**
         * Runs once per array entry, inside a length limit set by readMessage.
         */
        @Override
        public UserOrderInfoHis mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.id = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.connectId = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.connectStatus = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.createTime = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a single history entry without its enclosing tag and length.
         */
        public static UserOrderInfoHis parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserOrderInfoHis(), data);
        }

        public static UserOrderInfoHis parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new UserOrderInfoHis().mergeFrom(input);
        }
    }

    /**
     * 获取用户连麦计费历史响应
     */
    final class GetUserOrderInfoHisResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * 用户连麦计费历史
         */
        public UserOrderInfoHis[] data;

        /**
         * Shared empty array of history responses.
         */
        private static volatile GetUserOrderInfoHisResp[] _emptyArray;
        public static GetUserOrderInfoHisResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserOrderInfoHisResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction sets data to the shared empty UserOrderInfoHis array.
         */
        public GetUserOrderInfoHisResp() {
            clear();
        }

        /**
         * Resets code and message and points data at the shared empty array rather than null, so
         * code reading data.length after clear sees 0 without a null check.
         */
        public GetUserOrderInfoHisResp clear() {
            code = 0;
            message = "";
            // The shared array has no slots, so one array serves every cleared instance without
            // entries leaking between them; mergeFrom builds a new array instead of writing into
            // it.
            data = UserOrderInfoHis.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null element of data is written as its own field 3 submessage in array order;
         * there is no count prefix, so the receiver learns the length by counting occurrences.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Guards against both a null array and an empty one; either writes nothing for field
            // 3.
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    UserOrderInfoHis element = this.data[i];
                    // Null elements are skipped, so an array {a, null, b} is sent as two entries
                    // and parses back with length 2.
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
            // Must skip the same null elements as writeTo. Example: two entries of 4 bytes each
            // add 2 × (1 + 1 + 4) = 12 bytes.
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    UserOrderInfoHis element = this.data[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Repeated entries are appended: merging input with three field-3 entries into an object
         * that already holds two leaves five.
         */
        @Override
        public GetUserOrderInfoHisResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 26: {
                        // Counts how many consecutive field-3 entries start here, including the
                        // one whose tag was just read, then rewinds the input, so arrayLength is
                        // at least 1; entries separated by another field are handled as separate
                        // runs, each appending.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // i starts at the number of entries already held, so new entries go after
                        // them.
                        int i = this.data == null ? 0 : this.data.length;
                        // Example: 2 existing entries and 3 consecutive new ones give an array of
                        // length 5.
                        UserOrderInfoHis[] newArray = new UserOrderInfoHis[i + arrayLength];
                        // Existing entries are copied by reference into the new array, not
                        // re-read.
                        if (i != 0) {
                            System.arraycopy(this.data, 0, newArray, 0, i);
                        }
                        // Reads all but the last new entry; after each, readTag consumes the next
                        // field-3 tag that the count already included. In the example, i takes the
                        // values 2 and 3 here.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserOrderInfoHis();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry is read without consuming a following tag, so the outer
                        // loop's readTag sees whatever comes next; in the example this fills index
                        // 4.
                        newArray[i] = new UserOrderInfoHis();
                        input.readMessage(newArray[i]);
                        // data is replaced only after every entry was read; if readMessage throws
                        // partway, data still refers to the old array.
                        this.data = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a history response; with no field 3 data stays the shared empty array.
         */
        public static GetUserOrderInfoHisResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserOrderInfoHisResp(), data);
        }

        public static GetUserOrderInfoHisResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetUserOrderInfoHisResp().mergeFrom(input);
        }
    }

    /**
     * 获取用户连麦计费历史请求
     */
    final class GetUserOrderInfoHisReq extends MessageNano {

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 房间 id
         */
        public long sid;

        /**
         * 用户 id
         */
        public long uid;

        /**
         * 连麦 id
         */
        public long connectId;

        /**
         * 连麦状态
         */
        public int connectStatus;

        /**
         * 开始时间
         */
        public long startTime;

        /**
         * 结束时间
         */
        public long endTime;

        /**
         * Shared empty array of history requests.
         */
        private static volatile GetUserOrderInfoHisReq[] _emptyArray;
        public static GetUserOrderInfoHisReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserOrderInfoHisReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction zeroes all eight fields.
         */
        public GetUserOrderInfoHisReq() {
            clear();
        }

        /**
         * Resets the business types, identifiers, status and both time bounds.
         */
        public GetUserOrderInfoHisReq clear() {
            liveBzType = 0;
            interconnectBzType = 0;
            sid = 0L;
            uid = 0L;
            connectId = 0L;
            connectStatus = 0;
            startTime = 0L;
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 8: business types, sid, uid, connectId, connectStatus, then startTime (7)
         * and endTime (8); GetUserOrderInfoReq numbers its time bounds 6 and 7 instead.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(2, this.interconnectBzType);
            }
            if (this.sid != 0L) {
                output.writeInt64(3, this.sid);
            }
            if (this.uid != 0L) {
                output.writeInt64(4, this.uid);
            }
            if (this.connectId != 0L) {
                output.writeInt64(5, this.connectId);
            }
            if (this.connectStatus != 0) {
                output.writeInt32(6, this.connectStatus);
            }
            // A zero startTime or endTime is not sent, so a bound left at 0 and a bound never set
            // look the same to the receiver.
            if (this.startTime != 0L) {
                output.writeInt64(7, this.startTime);
            }
            if (this.endTime != 0L) {
                output.writeInt64(8, this.endTime);
            }
            super.writeTo(output);
        }

        /**
         * Example: uid=42, startTime=1000 and endTime=2000 give 2 + 3 + 3 = 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.interconnectBzType);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.sid);
            }
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.uid);
            }
            if (this.connectId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.connectId);
            }
            if (this.connectStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.connectStatus);
            }
            if (this.startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.startTime);
            }
            if (this.endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.endTime);
            }
            return size;
        }

        /**
         * Reads tags 8 to 64 in steps of 8, one per field.
         */
        @Override
        public GetUserOrderInfoHisReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.connectId = input.readInt64();
                        break;
                    }
                    case 48: {
                        this.connectStatus = input.readInt32();
                        break;
                    }
                    // 56 = 7<<3, startTime.
                    case 56: {
                        this.startTime = input.readInt64();
                        break;
                    }
                    // 64 = 8<<3, endTime.
                    case 64: {
                        this.endTime = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a history request from bytes.
         */
        public static GetUserOrderInfoHisReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserOrderInfoHisReq(), data);
        }

        public static GetUserOrderInfoHisReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetUserOrderInfoHisReq().mergeFrom(input);
        }
    }

    /**
     * 用户连麦计费
     */
    final class UserOrderInfo extends MessageNano {

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 房间 id
         */
        public long sid;

        /**
         * 用户 id
         */
        public long uid;

        /**
         * 订单状态
         */
        public int orderStatus;

        /**
         * Shared empty array of order entries; GetUserOrderInfoResp.clear uses it as the default
         * for its data array.
         */
        private static volatile UserOrderInfo[] _emptyArray;
        public static UserOrderInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserOrderInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction zeroes the order entry.
         */
        public UserOrderInfo() {
            clear();
        }

        /**
         * Resets the business types, sid, uid and orderStatus.
         */
        public UserOrderInfo clear() {
            liveBzType = 0;
            interconnectBzType = 0;
            sid = 0L;
            uid = 0L;
            orderStatus = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 5: the two business types, sid, uid and orderStatus; appears both as field 5
         * of StartOrderResp and as the repeated field 3 of GetUserOrderInfoResp.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(2, this.interconnectBzType);
            }
            if (this.sid != 0L) {
                output.writeInt64(3, this.sid);
            }
            if (this.uid != 0L) {
                output.writeInt64(4, this.uid);
            }
            // orderStatus=0 is left out like any default int.
            if (this.orderStatus != 0) {
                output.writeInt32(5, this.orderStatus);
            }
            super.writeTo(output);
        }

        /**
         * The enclosing message uses this as the entry's length prefix; liveBzType=1, sid=100,
         * uid=200 and orderStatus=1 give 2 + 2 + 3 + 2 = 9.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.interconnectBzType);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.sid);
            }
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.uid);
            }
            if (this.orderStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.orderStatus);
            }
            return size;
        }

        /**
         * Reads within the limit set by the enclosing readMessage.
         */
        @Override
        public UserOrderInfo mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.uid = input.readInt64();
                        break;
                    }
                    // 40 = 5<<3, orderStatus.
                    case 40: {
                        this.orderStatus = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a single order entry without its enclosing tag and length.
         */
        public static UserOrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserOrderInfo(), data);
        }

        public static UserOrderInfo parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new UserOrderInfo().mergeFrom(input);
        }
    }

    /**
     * 获取用户连麦计费信息响应
     */
    final class GetUserOrderInfoResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * 用户连麦计费
         */
        public UserOrderInfo[] data;

        /**
         * Shared empty array of order-info responses.
         */
        private static volatile GetUserOrderInfoResp[] _emptyArray;
        public static GetUserOrderInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserOrderInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction sets data to the shared empty UserOrderInfo array.
         */
        public GetUserOrderInfoResp() {
            clear();
        }

        /**
         * data returns to the shared empty array, so a cleared response has zero entries and no
         * null array.
         */
        public GetUserOrderInfoResp clear() {
            code = 0;
            message = "";
            data = UserOrderInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes code, message and then each non-null UserOrderInfo as a separate field 3.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    UserOrderInfo element = this.data[i];
                    // A null slot produces no bytes, so the received array is shorter than the
                    // sent one by the number of nulls.
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Example: entries of 9 and 4 bytes add (1+1+9) + (1+1+4) = 17 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.data != null && this.data.length > 0) {
                for (int i = 0; i < this.data.length; i++) {
                    UserOrderInfo element = this.data[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Like the history response, repeated entries accumulate across merges.
         */
        @Override
        public GetUserOrderInfoResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 26: {
                        // For a run of exactly one entry arrayLength is 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // 0 when data is null or the shared empty array.
                        int i = this.data == null ? 0 : this.data.length;
                        // With no prior entries and a single entry, newArray has length 1.
                        UserOrderInfo[] newArray = new UserOrderInfo[i + arrayLength];
                        // Skipped when there is nothing to carry over.
                        if (i != 0) {
                            System.arraycopy(this.data, 0, newArray, 0, i);
                        }
                        // In the single-entry case the condition 0 < 0 fails at once and this loop
                        // reads nothing.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserOrderInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // So this line reads the one entry into index 0, leaving the next tag for
                        // the outer loop.
                        newArray[i] = new UserOrderInfo();
                        input.readMessage(newArray[i]);
                        // Assigned only after every entry in the run parsed.
                        this.data = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses an order-info response from bytes.
         */
        public static GetUserOrderInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserOrderInfoResp(), data);
        }

        public static GetUserOrderInfoResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetUserOrderInfoResp().mergeFrom(input);
        }
    }

    /**
     * 获取用户连麦计费信息请求
     */
    final class GetUserOrderInfoReq extends MessageNano {

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 房间 id
         */
        public long sid;

        /**
         * 用户 id
         */
        public long uid;

        /**
         * 订单状态
         */
        public int orderStatus;

        /**
         * 开始时间
         */
        public long startTime;

        /**
         * 结束时间
         */
        public long endTime;

        /**
         * Shared empty array of order-info requests.
         */
        private static volatile GetUserOrderInfoReq[] _emptyArray;
        public static GetUserOrderInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserOrderInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction zeroes all seven fields.
         */
        public GetUserOrderInfoReq() {
            clear();
        }

        /**
         * Resets the business types, identifiers, orderStatus and both time bounds.
         */
        public GetUserOrderInfoReq clear() {
            liveBzType = 0;
            interconnectBzType = 0;
            sid = 0L;
            uid = 0L;
            orderStatus = 0;
            startTime = 0L;
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 7: business types, sid, uid, orderStatus, then startTime (6) and endTime
         * (7).
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(2, this.interconnectBzType);
            }
            if (this.sid != 0L) {
                output.writeInt64(3, this.sid);
            }
            if (this.uid != 0L) {
                output.writeInt64(4, this.uid);
            }
            if (this.orderStatus != 0) {
                output.writeInt32(5, this.orderStatus);
            }
            // startTime uses tag 48 here, which GetUserOrderInfoHisReq assigns to connectStatus,
            // so bytes for one request parsed as the other fill the wrong fields.
            if (this.startTime != 0L) {
                output.writeInt64(6, this.startTime);
            }
            if (this.endTime != 0L) {
                output.writeInt64(7, this.endTime);
            }
            super.writeTo(output);
        }

        /**
         * Example: sid=1, orderStatus=2 and endTime=10^12 give 2 + 2 + 7 = 11 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.interconnectBzType);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.sid);
            }
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.uid);
            }
            if (this.orderStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.orderStatus);
            }
            if (this.startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.startTime);
            }
            if (this.endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.endTime);
            }
            return size;
        }

        /**
         * Reads tags 8 to 56 and skips everything else.
         */
        @Override
        public GetUserOrderInfoReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.orderStatus = input.readInt32();
                        break;
                    }
                    // 48 = 6<<3, startTime.
                    case 48: {
                        this.startTime = input.readInt64();
                        break;
                    }
                    // 56 = 7<<3, endTime.
                    case 56: {
                        this.endTime = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses an order-info request from bytes.
         */
        public static GetUserOrderInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserOrderInfoReq(), data);
        }

        public static GetUserOrderInfoReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetUserOrderInfoReq().mergeFrom(input);
        }
    }

    /**
     * 余额不足推送
     */
    final class BalanceNotEnoughUnicast extends MessageNano {

        /**
         * 货币类型
         */
        public int currencyType;

        /**
         * 余额
         */
        public long balance;

        /**
         * 计费价格
         */
        public int price;

        /**
         * 剩余时间
         */
        public long timeLeft;

        /**
         * 用户 id
         */
        public long uid;

        /**
         * 房间 id
         */
        public long sid;

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 扩展
         */
        public String extend;

        /**
         * Shared empty array of low-balance pushes.
         */
        private static volatile BalanceNotEnoughUnicast[] _emptyArray;
        public static BalanceNotEnoughUnicast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BalanceNotEnoughUnicast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction clears so extend is non-null.
         */
        public BalanceNotEnoughUnicast() {
            clear();
        }

        /**
         * Resets all nine fields, extend to an empty string.
         */
        public BalanceNotEnoughUnicast clear() {
            currencyType = 0;
            balance = 0L;
            price = 0;
            timeLeft = 0L;
            uid = 0L;
            sid = 0L;
            liveBzType = 0;
            interconnectBzType = 0;
            extend = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 9: currencyType, balance, price, timeLeft, uid, sid, the two business types
         * and extend; unlike UserBalanceUnicast, the identifiers come after the money fields here.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.currencyType != 0) {
                output.writeInt32(1, this.currencyType);
            }
            if (this.balance != 0L) {
                output.writeInt64(2, this.balance);
            }
            // price is int32 while balance is int64; both are skipped at zero.
            if (this.price != 0) {
                output.writeInt32(3, this.price);
            }
            // timeLeft=0 is not sent, so a push carrying a zero timeLeft decodes to the same 0 as
            // one without the field.
            if (this.timeLeft != 0L) {
                output.writeInt64(4, this.timeLeft);
            }
            if (this.uid != 0L) {
                output.writeInt64(5, this.uid);
            }
            if (this.sid != 0L) {
                output.writeInt64(6, this.sid);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(7, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(8, this.interconnectBzType);
            }
            if (!this.extend.equals("")) {
                output.writeString(9, this.extend);
            }
            super.writeTo(output);
        }

        /**
         * Example: balance=50, price=10, timeLeft=5 and uid=9 give 2 + 2 + 2 + 2 = 8 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.currencyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.currencyType);
            }
            if (this.balance != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.balance);
            }
            if (this.price != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.price);
            }
            if (this.timeLeft != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.timeLeft);
            }
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.uid);
            }
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.sid);
            }
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.interconnectBzType);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.extend);
            }
            return size;
        }

        /**
         * Tags 8 to 64 are varints; only 74 is read as a string.
         */
        @Override
        public BalanceNotEnoughUnicast mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.currencyType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.balance = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.price = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.timeLeft = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 48: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 56: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    // 74 = 9<<3 | 2, extend, the only length-delimited field.
                    case 74: {
                        this.extend = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a low-balance push from bytes.
         */
        public static BalanceNotEnoughUnicast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BalanceNotEnoughUnicast(), data);
        }

        public static BalanceNotEnoughUnicast parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new BalanceNotEnoughUnicast().mergeFrom(input);
        }
    }

    /**
     * 付费标准
     */
    final class CostStandard extends MessageNano {

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * 货币类型
         */
        public int currencyType;

        /**
         * 计费标准
         */
        public int price;

        /**
         * Shared empty array of cost standards.
         */
        private static volatile CostStandard[] _emptyArray;
        public static CostStandard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CostStandard[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction zeroes all four ints.
         */
        public CostStandard() {
            clear();
        }

        /**
         * Resets business types, currencyType and price.
         */
        public CostStandard clear() {
            liveBzType = 0;
            interconnectBzType = 0;
            currencyType = 0;
            price = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Four int32 fields: liveBzType, interconnectBzType, currencyType, price; embedded as
         * field 4 of IsBalanceEnoughResp and StartOrderResp and as field 3 of GetCostStandardResp.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(2, this.interconnectBzType);
            }
            if (this.currencyType != 0) {
                output.writeInt32(3, this.currencyType);
            }
            // price=0 is omitted, so a zero price and a missing price both decode as 0.
            if (this.price != 0) {
                output.writeInt32(4, this.price);
            }
            super.writeTo(output);
        }

        /**
         * Example: currencyType=1 and price=300 give 2 + 3 = 5 bytes, which the enclosing message
         * writes as the length before the body.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.interconnectBzType);
            }
            if (this.currencyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.currencyType);
            }
            if (this.price != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.price);
            }
            return size;
        }

        /**
         * Runs inside the enclosing readMessage limit when nested.
         */
        @Override
        public CostStandard mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.currencyType = input.readInt32();
                        break;
                    }
                    // 32 = 4<<3, price.
                    case 32: {
                        this.price = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a standalone cost standard.
         */
        public static CostStandard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CostStandard(), data);
        }

        public static CostStandard parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new CostStandard().mergeFrom(input);
        }
    }

    /**
     * 设置付费标准响应
     */
    final class SetCostStandardResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * Shared empty array of set-standard responses.
         */
        private static volatile SetCostStandardResp[] _emptyArray;
        public static SetCostStandardResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetCostStandardResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction clears to code 0 and an empty message.
         */
        public SetCostStandardResp() {
            clear();
        }

        /**
         * Resets both fields and the cached size.
         */
        public SetCostStandardResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Same two fields as StopOrderResp; a reply with code=1 and message "fail" is 2 + 6 = 8
         * bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo's two conditions.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            return size;
        }

        /**
         * Tags 8 and 18 fill code and message; others are skipped.
         */
        @Override
        public SetCostStandardResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a set-standard response from bytes.
         */
        public static SetCostStandardResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetCostStandardResp(), data);
        }

        public static SetCostStandardResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SetCostStandardResp().mergeFrom(input);
        }
    }

    /**
     * 设置付费标准请求
     */
    final class SetCostStandardReq extends MessageNano {

        /**
         * 用户 id
         */
        public long uid;

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * Shared empty array of set-standard requests.
         */
        private static volatile SetCostStandardReq[] _emptyArray;
        public static SetCostStandardReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SetCostStandardReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction zeroes uid and both types.
         */
        public SetCostStandardReq() {
            clear();
        }

        /**
         * Resets uid and the business types.
         */
        public SetCostStandardReq clear() {
            uid = 0L;
            liveBzType = 0;
            interconnectBzType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Fields: uid (1, int64), liveBzType (2), interconnectBzType (3); the message carries no
         * price or currency field.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.uid != 0L) {
                output.writeInt64(1, this.uid);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(2, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(3, this.interconnectBzType);
            }
            super.writeTo(output);
        }

        /**
         * Example: uid=1, liveBzType=1 and interconnectBzType=1 give 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.interconnectBzType);
            }
            return size;
        }

        /**
         * Here tag 8 is the 64-bit uid, while in the gear and order requests tag 8 is liveBzType.
         */
        @Override
        public SetCostStandardReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a set-standard request from bytes.
         */
        public static SetCostStandardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SetCostStandardReq(), data);
        }

        public static SetCostStandardReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new SetCostStandardReq().mergeFrom(input);
        }
    }

    /**
     * 获取付费标准响应
     */
    final class GetCostStandardResp extends MessageNano {

        /**
         * 错误码
         */
        public int code;

        /**
         * 错误提示语
         */
        public String message;

        /**
         * 付费标准
         */
        public CostStandard costStandard;

        /**
         * Shared empty array of get-standard responses.
         */
        private static volatile GetCostStandardResp[] _emptyArray;
        public static GetCostStandardResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCostStandardResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction leaves costStandard null.
         */
        public GetCostStandardResp() {
            clear();
        }

        /**
         * Resets code and message and nulls costStandard, so a cleared reply carries no standard.
         */
        public GetCostStandardResp clear() {
            code = 0;
            message = "";
            costStandard = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes code, message and the standard when present.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // costStandard is field 3 in this response, so its tag is 26 rather than the 34 used
            // in IsBalanceEnoughResp and StartOrderResp.
            if (this.costStandard != null) {
                output.writeMessage(3, this.costStandard);
            }
            super.writeTo(output);
        }

        /**
         * With the 5-byte CostStandard example, field 3 costs 1 + 1 + 5 = 7 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.costStandard != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.costStandard);
            }
            return size;
        }

        /**
         * Overwrites scalars and merges the nested standard.
         */
        @Override
        public GetCostStandardResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 26: {
                        // A first occurrence allocates the CostStandard; later ones merge into it.
                        if (this.costStandard == null) {
                            this.costStandard = new CostStandard();
                        }
                        input.readMessage(this.costStandard);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a get-standard response; without field 3 costStandard stays null.
         */
        public static GetCostStandardResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCostStandardResp(), data);
        }

        public static GetCostStandardResp parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetCostStandardResp().mergeFrom(input);
        }
    }

    /**
     * 获取付费标准请求
     */
    final class GetCostStandardReq extends MessageNano {

        /**
         * 用户 id
         */
        public long uid;

        /**
         * 直播业务标识
         */
        public int liveBzType;

        /**
         * 互联业务标识
         */
        public int interconnectBzType;

        /**
         * Shared empty array of get-standard requests.
         */
        private static volatile GetCostStandardReq[] _emptyArray;
        public static GetCostStandardReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCostStandardReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction zeroes uid and both types.
         */
        public GetCostStandardReq() {
            clear();
        }

        /**
         * Resets uid and the business types.
         */
        public GetCostStandardReq clear() {
            uid = 0L;
            liveBzType = 0;
            interconnectBzType = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Same field layout as SetCostStandardReq, uid, liveBzType and interconnectBzType at 1 to
         * 3, so bytes of either request parse into the other unchanged.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (this.uid != 0L) {
                output.writeInt64(1, this.uid);
            }
            if (this.liveBzType != 0) {
                output.writeInt32(2, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(3, this.interconnectBzType);
            }
            super.writeTo(output);
        }

        /**
         * uid=3000000000 exceeds 2^31 and needs a 5-byte varint, so field 1 costs 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.liveBzType);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.interconnectBzType);
            }
            return size;
        }

        /**
         * Reads tags 8, 16 and 24; uid is the 64-bit one.
         */
        @Override
        public GetCostStandardReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                    case 8: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.liveBzType = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.interconnectBzType = input.readInt32();
                        break;
                    }
                    default: {
                        // Unknown fields are skipped, so a field 4 from a sender is dropped here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Parses a get-standard request from bytes.
         */
        public static GetCostStandardReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCostStandardReq(), data);
        }

        /**
         * Reads until the input ends or its pushed limit is reached.
         */
        public static GetCostStandardReq parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new GetCostStandardReq().mergeFrom(input);
        }
    }
}
