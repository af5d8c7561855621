/*
 * Encodes and decodes a set of protobuf nano messages, declared as nested classes of one
 * interface: most come in request and response pairs, and a few are embedded in other messages or
 * stand alone. Each class keeps its data in public fields that clear() resets to the values the
 * encoder skips, so a new or cleared message writes none of its own fields. Encoding goes through
 * computeSerializedSize and writeTo, which must test the same conditions in the same field order,
 * because MessageNano caches the computed size in cachedSize and writeMessage reads that cached
 * size as a nested message's length prefix. Decoding goes from parseFrom into mergeFrom, which
 * dispatches on each wire tag and skips any tag it does not know. Every emptyArray helper uses the
 * same InternalNano lock for its one-time setup.
 */
package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a namespace: the nested classes are implicitly public and static, and the two int
 * constants are implicitly public static final, so callers refer to them as
 * VelsanorRevenue.RechargeConfig and so on.
 */
public interface VelsanorRevenue {

    /**
     * NOT_RECHARGE and RECHARGE_NOT_VIP are the only values that RechargeGuideInfo.mergeFrom
     * accepts for rechargeGuideType. Adding a value here without adding a case label there makes
     * the decoder drop that value without any error.
     */
    int NOT_RECHARGE = 0;
    int RECHARGE_NOT_VIP = 1;

    /**
     * Carries no fields: mergeFrom skips every field it reads, and the class does not override
     * writeTo or computeSerializedSize, so it adds nothing of its own to the encoded bytes.
     */
    final class SignUpAwardNoticeReq extends MessageNano {
        /**
         * Declared volatile so the double-checked locking in emptyArray publishes the array to
         * other threads only after it is fully built.
         */
        private static volatile SignUpAwardNoticeReq[] _emptyArray;
        /**
         * Returns one shared zero-length array, for example as the starting value of a repeated
         * field. The first caller creates it under the lock. The second null check inside the lock
         * stops two threads that both saw null from each making a copy. Sharing the array is
         * harmless because it has no slots.
         */
        public static SignUpAwardNoticeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SignUpAwardNoticeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SignUpAwardNoticeReq() {
            // Calling clear here means a new instance starts in the same state as one that has
            // been reset.
            clear();
        }

        public SignUpAwardNoticeReq clear() {
            // -1 marks the size as not yet computed, so the next getSerializedSize call recomputes
            // it and does not reuse a value from before a field changed.
            cachedSize = -1;
            return this;
        }

        @Override
        public SignUpAwardNoticeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // readTag returns 0 at the end of the input. parseUnknownField skips the field's
            // payload and returns false only on an end-group tag, and either case ends the loop.
            // Every field in the input is read and discarded.
            while ((tag = input.readTag()) !=0 && WireFormatNano.parseUnknownField(input, tag)) {
            }
            return this;
        }

        public static SignUpAwardNoticeReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Builds a new instance and fills it from the whole array. Truncated or malformed
            // bytes cause an InvalidProtocolBufferNanoException instead of a partly filled result.
            return MessageNano.mergeFrom(new SignUpAwardNoticeReq(), data);
        }

        public static SignUpAwardNoticeReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads until the stream ends or an end-group tag appears. A caller that decodes this
            // message from inside a larger buffer must set a limit on the stream first.
            return new SignUpAwardNoticeReq().mergeFrom(input);
        }
    }

    /**
     * Response with four scalar fields numbered 1 to 4: an int32 code, a string message, a bool
     * flag and an int32 awardNum.
     */
    final class SignUpAwardNoticeResp extends MessageNano {
        private static volatile SignUpAwardNoticeResp[] _emptyArray;
        public static SignUpAwardNoticeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SignUpAwardNoticeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, encoded as an int32 varint. Zero is the default and is never written. A
         * negative value takes 10 bytes on the wire plus one byte for the tag, because int32
         * varints are sign-extended to 64 bits.
         */
        public int code;
        
        /**
         * Field 2. clear sets it to "" and it must stay non-null: writeTo and
         * computeSerializedSize call equals on it, so a null value throws NullPointerException
         * during encoding.
         */
        public String message;
        
        public boolean flag;
        
        public int awardNum;

        public SignUpAwardNoticeResp() {
            clear();
        }

        public SignUpAwardNoticeResp clear() {
            // Each value here is the one writeTo skips, so a cleared instance writes none of its
            // own fields and decodes back to the same defaults.
            code = 0;
            message = "";
            flag = false;
            awardNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is written only when it differs from its default, in ascending
            // field-number order. A receiver cannot tell an explicit 0, "" or false apart from a
            // field that was never set.
            if (code !=0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (flag !=false) {
                output.writeBool(3, flag);
            }
            if (awardNum !=0) {
                output.writeInt32(4, awardNum);
            }
            // The base class writes its part last, and computeSerializedSize starts from the base
            // class's size, so the two stay in step.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must mirror the conditions in writeTo exactly. Example: code=1 and message "ok" give
            // 1 tag byte plus 1 value byte for code, and 1 tag byte, 1 length byte and 2 bytes for
            // the text, 6 bytes in all. That total becomes the length prefix when the message is
            // embedded.
            int size = super.computeSerializedSize();
            if (code !=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (flag !=false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, flag);
            }
            if (awardNum !=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, awardNum);
            }
            return size;
        }

        @Override
        public SignUpAwardNoticeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Each tag is (field number << 3) | wire type. Here 8 is field 1 as a varint, 18 is
            // field 2 length-delimited, 24 is field 3 as a varint and 32 is field 4 as a varint. A
            // field missing from the input keeps its current value, so merging into an instance
            // that was not cleared mixes old and new data.
            while ((tag = input.readTag()) !=0) {
                switch (tag) {
                    
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 24: {
                        flag = input.readBool();
                        break;
                    }
                    case 32: {
                        awardNum = input.readInt32();
                        break;
                    }
                    default: {
                        // Any tag not listed above, including a known field number with a wire
                        // type other than the expected one, is skipped. A false result means an
                        // end-group tag, and returning then ends this message with the fields read
                        // so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static SignUpAwardNoticeResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Same contract as the other byte-array factories: returns a new, fully read instance
            // or throws on malformed input.
            return MessageNano.mergeFrom(new SignUpAwardNoticeResp(), data);
        }

        public static SignUpAwardNoticeResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SignUpAwardNoticeResp().mergeFrom(input);
        }
    }

    /**
     * Request with no fields. Like the other empty requests, it decodes by skipping everything and
     * adds no bytes of its own when written.
     */
    final class GetRechargeGuideReq extends MessageNano {
        private static volatile GetRechargeGuideReq[] _emptyArray;
        public static GetRechargeGuideReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRechargeGuideReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRechargeGuideReq() {
            clear();
        }

        public GetRechargeGuideReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetRechargeGuideReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // The loop condition does all the work: it stops at the end of the input (tag 0) or
            // when parseUnknownField reports an end-group tag.
            while ((tag = input.readTag()) !=0 && WireFormatNano.parseUnknownField(input, tag)) {
            }
            return this;
        }

        public static GetRechargeGuideReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRechargeGuideReq(), data);
        }

        public static GetRechargeGuideReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetRechargeGuideReq().mergeFrom(input);
        }
    }

    /**
     * Response that combines two scalars with two embedded messages, RechargeGuideInfo as field 3
     * and RechargeConfig as field 4. An embedded message that is null counts as absent.
     */
    final class GetRechargeGuideResp extends MessageNano {
        private static volatile GetRechargeGuideResp[] _emptyArray;
        public static GetRechargeGuideResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRechargeGuideResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;
        
        public String message;
        
        /**
         * Null means absent, and writeTo then skips field 3. A non-null instance is always
         * written, even when all of its fields are at their defaults; it then costs a tag byte and
         * a zero length byte.
         */
        public RechargeGuideInfo rechargeGuideInfo;
        
        public RechargeConfig rechargeConfig;

        public GetRechargeGuideResp() {
            clear();
        }

        public GetRechargeGuideResp clear() {
            code = 0;
            message = "";
            // The embedded messages are reset by dropping the references, not by clearing the old
            // instances, so an object held elsewhere is not changed by this call.
            rechargeGuideInfo = null;
            rechargeConfig = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code !=0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (rechargeGuideInfo != null) {
                // writeMessage writes the tag, then the embedded message's cached size as a length
                // varint, then its bytes. That cached size is the one set when
                // computeSerializedSize ran through computeMessageSize.
                output.writeMessage(3, rechargeGuideInfo);
            }
            if (rechargeConfig != null) {
                output.writeMessage(4, rechargeConfig);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code !=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (rechargeGuideInfo != null) {
                // computeMessageSize adds the tag, the length varint and the embedded message's
                // own serialized size, and caches that size on the embedded message for use in
                // writeTo.
                size += CodedOutputByteBufferNano.computeMessageSize(3, rechargeGuideInfo);
            }
            if (rechargeConfig != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, rechargeConfig);
            }
            return size;
        }

        @Override
        public GetRechargeGuideResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) !=0) {
                switch (tag) {
                    
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    
                    // 26 is field 3, length-delimited. An existing instance is reused, so if field
                    // 3 appears twice the two copies merge into one object, with later scalar
                    // values overwriting earlier ones. readMessage limits reading to the length
                    // prefix, so the embedded mergeFrom stops at the end of its own bytes.
                    case 26: {
                        if (rechargeGuideInfo == null) {
                            rechargeGuideInfo = new RechargeGuideInfo();
                        }
                        input.readMessage(rechargeGuideInfo);
                        break;
                    }
                    
                    // 34 is field 4, length-delimited, and follows the same rule: it creates the
                    // object on first sight and otherwise merges into the existing one.
                    case 34: {
                        if (rechargeConfig == null) {
                            rechargeConfig = new RechargeConfig();
                        }
                        input.readMessage(rechargeConfig);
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

        public static GetRechargeGuideResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRechargeGuideResp(), data);
        }

        public static GetRechargeGuideResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetRechargeGuideResp().mergeFrom(input);
        }
    }

    /**
     * Embedded as field 3 of GetRechargeGuideResp. Holds an int enum in field 1 and two strings in
     * fields 2 and 3.
     */
    final class RechargeGuideInfo extends MessageNano {
        private static volatile RechargeGuideInfo[] _emptyArray;
        public static RechargeGuideInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RechargeGuideInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Expected to hold NOT_RECHARGE or RECHARGE_NOT_VIP. Only the decoder enforces this; code
         * that assigns another int still gets it encoded by writeTo.
         */
        public int rechargeGuideType;
        
        public String iconUrl;
        
        public String skipUrl;

        public RechargeGuideInfo() {
            clear();
        }

        public RechargeGuideInfo clear() {
            rechargeGuideType = 0;
            iconUrl = "";
            skipUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // NOT_RECHARGE is 0 and is therefore never written. The receiver sees the field as
            // absent and keeps its default of 0, which gives the same result.
            if (rechargeGuideType !=0) {
                output.writeInt32(1, rechargeGuideType);
            }
            if (!iconUrl.equals("")) {
                output.writeString(2, iconUrl);
            }
            if (!skipUrl.equals("")) {
                output.writeString(3, skipUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (rechargeGuideType !=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, rechargeGuideType);
            }
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, iconUrl);
            }
            if (!skipUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, skipUrl);
            }
            return size;
        }

        @Override
        public RechargeGuideInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) !=0) {
                switch (tag) {
                    
                    case 8: {
                        // The value is always read, so the stream stays in step, but it is stored
                        // only if it matches a known constant.
                        int value = input.readInt32();
                        // Example: a wire value of 1 sets RECHARGE_NOT_VIP, while a wire value of
                        // 7 falls through without a match and leaves rechargeGuideType as it was,
                        // which is 0 after a clear.
                        switch (value) {
                            case NOT_RECHARGE:
                            case RECHARGE_NOT_VIP:
                                rechargeGuideType = value;
                                break;
                        }
                        break;
                    }
                    
                    case 18: {
                        // 18 is field 2, length-delimited, read as a UTF-8 string. Tag 26 below
                        // carries a string field here, while in GetRechargeGuideResp tag 26
                        // carries an embedded message; what a tag means depends on its class.
                        iconUrl = input.readString();
                        break;
                    }
                    
                    case 26: {
                        skipUrl = input.readString();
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

        public static RechargeGuideInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RechargeGuideInfo(), data);
        }

        public static RechargeGuideInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RechargeGuideInfo().mergeFrom(input);
        }
    }

    /**
     * Embedded as field 4 of GetRechargeGuideResp. Holds a bool in field 1 and two strings in
     * fields 2 and 3.
     */
    final class RechargeConfig extends MessageNano {
        private static volatile RechargeConfig[] _emptyArray;
        public static RechargeConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RechargeConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1. Only true is ever written; false is the default and is omitted.
         */
        public boolean isFirstRecharge;
        
        public String templateId;
        
        public String skipUrl;

        public RechargeConfig() {
            clear();
        }

        /**
         * Resets both strings to "", never null, because the encoder calls equals on them.
         */
        public RechargeConfig clear() {
            isFirstRecharge = false;
            templateId = "";
            skipUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A true bool costs 2 bytes: one tag byte and one value byte.
            if (isFirstRecharge !=false) {
                output.writeBool(1, isFirstRecharge);
            }
            if (!templateId.equals("")) {
                output.writeString(2, templateId);
            }
            if (!skipUrl.equals("")) {
                output.writeString(3, skipUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The same three conditions as writeTo. Example: true plus templateId "ab" gives 2 +
            // (1 + 1 + 2) = 6 bytes.
            if (isFirstRecharge !=false) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, isFirstRecharge);
            }
            if (!templateId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, templateId);
            }
            if (!skipUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, skipUrl);
            }
            return size;
        }

        @Override
        public RechargeConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) !=0) {
                switch (tag) {
                    
                    case 8: {
                        // 8 is field 1 as a varint. readBool treats any nonzero varint as true.
                        isFirstRecharge = input.readBool();
                        break;
                    }
                    case 18: {
                        templateId = input.readString();
                        break;
                    }
                    case 26: {
                        skipUrl = input.readString();
                        break;
                    }
                    default: {
                        // Skips fields this class does not define, so a sender that adds fields
                        // does not break this reader.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static RechargeConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RechargeConfig(), data);
        }

        public static RechargeConfig parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RechargeConfig().mergeFrom(input);
        }
    }

    /**
     * Request with no fields, decoded by skipping every field it receives.
     */
    final class CheckUserIsPresidentReq extends MessageNano {
        private static volatile CheckUserIsPresidentReq[] _emptyArray;
        public static CheckUserIsPresidentReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckUserIsPresidentReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CheckUserIsPresidentReq() {
            clear();
        }

        public CheckUserIsPresidentReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public CheckUserIsPresidentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // The loop ends on tag 0 (end of input) or on the false result that parseUnknownField
            // gives for an end-group tag.
            while ((tag = input.readTag()) !=0 && WireFormatNano.parseUnknownField(input, tag)) {
            }
            return this;
        }

        public static CheckUserIsPresidentReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckUserIsPresidentReq(), data);
        }

        public static CheckUserIsPresidentReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CheckUserIsPresidentReq().mergeFrom(input);
        }
    }

    /**
     * Response with an int32 code, a string message and a bool in fields 1 to 3.
     */
    final class CheckUserIsPresidentResp extends MessageNano {
        private static volatile CheckUserIsPresidentResp[] _emptyArray;
        public static CheckUserIsPresidentResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckUserIsPresidentResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;
        
        public String message;
        
        public boolean isPresident;

        public CheckUserIsPresidentResp() {
            clear();
        }

        public CheckUserIsPresidentResp clear() {
            code = 0;
            message = "";
            isPresident = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A zero code is omitted on the wire, so a receiver decoding this message reads it
            // back as 0.
            if (code !=0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (isPresident !=false) {
                output.writeBool(3, isPresident);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's size and adds the same three optional fields that
            // writeTo emits.
            int size = super.computeSerializedSize();
            if (code !=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (isPresident !=false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, isPresident);
            }
            return size;
        }

        @Override
        public CheckUserIsPresidentResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) !=0) {
                switch (tag) {
                    
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // 24 is field 3 as a varint, decoded as a bool.
                    case 24: {
                        isPresident = input.readBool();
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

        public static CheckUserIsPresidentResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckUserIsPresidentResp(), data);
        }

        public static CheckUserIsPresidentResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CheckUserIsPresidentResp().mergeFrom(input);
        }
    }

    /**
     * Request carrying a single int64 in field 1.
     */
    final class QueryMaleQuickReplyDataReq extends MessageNano {
        private static volatile QueryMaleQuickReplyDataReq[] _emptyArray;
        public static QueryMaleQuickReplyDataReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryMaleQuickReplyDataReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * int64 field 1. Zero is the default and is not written. Values up to 127 take one varint
         * byte, and a negative value takes ten.
         */
        public long uid;

        public QueryMaleQuickReplyDataReq() {
            clear();
        }

        public QueryMaleQuickReplyDataReq clear() {
            uid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes tag 8 followed by the varint, for example 2 bytes in all for a uid of 100.
            if (uid !=0L) {
                output.writeInt64(1, uid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid !=0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            return size;
        }

        @Override
        public QueryMaleQuickReplyDataReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) !=0) {
                switch (tag) {
                    
                    case 8: {
                        // 8 is field 1 as a varint, read as a full 64-bit value.
                        uid = input.readInt64();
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

        public static QueryMaleQuickReplyDataReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryMaleQuickReplyDataReq(), data);
        }

        public static QueryMaleQuickReplyDataReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryMaleQuickReplyDataReq().mergeFrom(input);
        }
    }

    /**
     * Response with six fields: int32 code, string message, int64 uid, bool isMatch, int64 giftId
     * and string giftIcon, numbered 1 to 6.
     */
    final class QueryMaleQuickReplyDataResp extends MessageNano {
        private static volatile QueryMaleQuickReplyDataResp[] _emptyArray;
        public static QueryMaleQuickReplyDataResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryMaleQuickReplyDataResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;
        
        public String message;
        /**
         * Field 3 here, not field 1 as in the request, so its tag on the wire is 24 and not 8.
         */
        public long uid;
        
        public boolean isMatch;
        
        public long giftId;
        
        public String giftIcon;

        public QueryMaleQuickReplyDataResp() {
            clear();
        }

        /**
         * Every field goes back to a default the encoder omits, including the two int64 fields,
         * which reset to 0L.
         */
        public QueryMaleQuickReplyDataResp clear() {
            code = 0;
            message = "";
            uid = 0L;
            isMatch = false;
            giftId = 0L;
            giftIcon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes up to six entries in field-number order. Only non-default values appear, so a
            // response where everything is unset has no bytes of its own.
            if (code !=0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (uid != 0L) {
                output.writeInt64(3, uid);
            }
            if (isMatch !=false) {
                output.writeBool(4, isMatch);
            }
            if (giftId !=0L) {
                output.writeInt64(5, giftId);
            }
            if (!giftIcon.equals("")) {
                output.writeString(6, giftIcon);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each branch must match a branch of writeTo. Leaving out a field here while writing
            // it there would make the length prefix wrong if this message were embedded.
            int size = super.computeSerializedSize();
            if (code !=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, uid);
            }
            if (isMatch !=false) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, isMatch);
            }
            if (giftId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, giftId);
            }
            if (!giftIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, giftIcon);
            }
            return size;
        }

        @Override
        public QueryMaleQuickReplyDataResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) !=0) {
                switch (tag) {
                    
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 24: {
                        uid = input.readInt64();
                        break;
                    }
                    case 32: {
                        isMatch = input.readBool();
                        break;
                    }
                    // 40 is field 5 as a varint (5 << 3 = 40).
                    case 40: {
                        giftId = input.readInt64();
                        break;
                    }
                    // 50 is field 6, length-delimited ((6 << 3) | 2 = 50).
                    case 50: {
                        giftIcon = input.readString();
                        break;
                    }
                    default: {
                        // Unknown tags, and known field numbers that arrive with another wire
                        // type, are skipped and not stored.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static QueryMaleQuickReplyDataResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryMaleQuickReplyDataResp(), data);
        }

        public static QueryMaleQuickReplyDataResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryMaleQuickReplyDataResp().mergeFrom(input);
        }
    }

    /**
     * Request with no fields; any content in the input is skipped.
     */
    final class MaleQuickReplyGivegiftCountReq extends MessageNano {
        private static volatile MaleQuickReplyGivegiftCountReq[] _emptyArray;
        public static MaleQuickReplyGivegiftCountReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MaleQuickReplyGivegiftCountReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MaleQuickReplyGivegiftCountReq() {
            clear();
        }

        public MaleQuickReplyGivegiftCountReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MaleQuickReplyGivegiftCountReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // The empty loop body is intended: reading the tag and skipping the field both happen
            // in the condition.
            while ((tag = input.readTag()) !=0 && WireFormatNano.parseUnknownField(input, tag)) {
            }
            return this;
        }

        public static MaleQuickReplyGivegiftCountReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MaleQuickReplyGivegiftCountReq(), data);
        }

        public static MaleQuickReplyGivegiftCountReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MaleQuickReplyGivegiftCountReq().mergeFrom(input);
        }
    }

    /**
     * Response with only the int32 code in field 1 and the string message in field 2.
     */
    final class MaleQuickReplyGivegiftCountResp extends MessageNano {
        private static volatile MaleQuickReplyGivegiftCountResp[] _emptyArray;
        public static MaleQuickReplyGivegiftCountResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MaleQuickReplyGivegiftCountResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;
        
        public String message;

        public MaleQuickReplyGivegiftCountResp() {
            clear();
        }

        public MaleQuickReplyGivegiftCountResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only non-default values are written, so a zero code with an empty message encodes to
            // nothing from this class.
            if (code !=0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Matches writeTo. Example: code=3 alone gives 2 bytes.
            if (code !=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        @Override
        public MaleQuickReplyGivegiftCountResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) !=0) {
                switch (tag) {
                    
                    case 8: {
                        // 8 is field 1 as a varint, stored as a 32-bit int.
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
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

        public static MaleQuickReplyGivegiftCountResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MaleQuickReplyGivegiftCountResp(), data);
        }

        public static MaleQuickReplyGivegiftCountResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MaleQuickReplyGivegiftCountResp().mergeFrom(input);
        }
    }

    /**
     * Request carrying one int64 in field 1.
     */
    final class UserUnfreezeAccountReq extends MessageNano {
        private static volatile UserUnfreezeAccountReq[] _emptyArray;
        public static UserUnfreezeAccountReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserUnfreezeAccountReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long freezeId;

        public UserUnfreezeAccountReq() {
            clear();
        }

        public UserUnfreezeAccountReq clear() {
            // Resetting to 0L means a cleared request writes no freezeId.
            freezeId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Omitted when 0, so a receiver cannot tell freezeId 0 apart from a freezeId that was
            // never set.
            if (freezeId != 0L) {
                output.writeInt64(1, freezeId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (freezeId !=0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, freezeId);
            }
            return size;
        }

        @Override
        public UserUnfreezeAccountReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) !=0) {
                switch (tag) {
                    
                    case 8: {
                        // 8 is field 1 as a varint, read as a 64-bit value.
                        freezeId = input.readInt64();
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

        public static UserUnfreezeAccountReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserUnfreezeAccountReq(), data);
        }

        public static UserUnfreezeAccountReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new UserUnfreezeAccountReq().mergeFrom(input);
        }
    }

    /**
     * Response with the code and message pair in fields 1 and 2.
     */
    final class UserUnfreezeAccountResp extends MessageNano {
        private static volatile UserUnfreezeAccountResp[] _emptyArray;
        public static UserUnfreezeAccountResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserUnfreezeAccountResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;
        
        public String message;

        public UserUnfreezeAccountResp() {
            clear();
        }

        public UserUnfreezeAccountResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The same rule as the other responses: the default code and the default message are
            // left out.
            if (code !=0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must stay in step with writeTo for any message that embeds or length-prefixes this
            // one.
            if (code !=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        @Override
        public UserUnfreezeAccountResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) !=0) {
                switch (tag) {
                    
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        // 18 is field 2, length-delimited.
                        message = input.readString();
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

        public static UserUnfreezeAccountResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserUnfreezeAccountResp(), data);
        }

        public static UserUnfreezeAccountResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new UserUnfreezeAccountResp().mergeFrom(input);
        }
    }
    /**
     * Element type of the repeated field 3 in QueryUserGiftDetailResp. Holds three int64 values in
     * fields 1 to 3, an int32 in field 4, a string in field 5 and an int32 in field 6.
     */
    final class UserGiftDetail extends MessageNano {
        private static volatile UserGiftDetail[] _emptyArray;
        public static UserGiftDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserGiftDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long uid;
        
        public long anchorUid;
        
        /**
         * int64 field 3, compared against 0L. Negative values are encoded in 10 bytes.
         */
        public long giftPrice;
        
        public int giftNum;
        
        public String giftUrl;
        
        public int giftId;

        public UserGiftDetail() {
            clear();
        }

        /**
         * Sets each of the six fields to the default that writeTo skips, so an element where
         * everything is default costs only the tag and a zero length byte when its parent writes
         * it.
         */
        public UserGiftDetail clear() {
            uid = 0L;
            anchorUid = 0L;
            giftPrice = 0L;
            giftNum = 0;
            giftUrl = "";
            giftId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes the fields in ascending number order. Order is not required for decoding, but
            // it keeps the output the same for equal messages.
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            if (anchorUid != 0L) {
                output.writeInt64(2, anchorUid);
            }
            if (giftPrice != 0L) {
                output.writeInt64(3, giftPrice);
            }
            if (giftNum != 0) {
                output.writeInt32(4, giftNum);
            }
            if (!giftUrl.equals("")) {
                output.writeString(5, giftUrl);
            }
            if (giftId != 0) {
                output.writeInt32(6, giftId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: uid=1 and giftNum=2 give 2 + 2 = 4 bytes. The parent uses this value as the
            // element's length prefix.
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (anchorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, anchorUid);
            }
            if (giftPrice != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, giftPrice);
            }
            if (giftNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, giftNum);
            }
            if (!giftUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, giftUrl);
            }
            if (giftId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, giftId);
            }
            return size;
        }

        @Override
        public UserGiftDetail mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    
                    case 8: {
                        uid = input.readInt64();
                        break;
                    }
                    // 16 is field 2 as a varint.
                    case 16: {
                        anchorUid = input.readInt64();
                        break;
                    }
                    case 24: {
                        giftPrice = input.readInt64();
                        break;
                    }
                    case 32: {
                        giftNum = input.readInt32();
                        break;
                    }
                    // 42 is field 5, length-delimited; 48 below is field 6 as a varint.
                    case 42: {
                        giftUrl = input.readString();
                        break;
                    }
                    case 48: {
                        giftId = input.readInt32();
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

        public static UserGiftDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserGiftDetail(), data);
        }

        public static UserGiftDetail parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new UserGiftDetail().mergeFrom(input);
        }
    }
    /**
     * Response whose field 3 repeats UserGiftDetail messages, decoded into an array that grows by
     * whole runs of entries.
     */
    final class QueryUserGiftDetailResp extends MessageNano {
        private static volatile QueryUserGiftDetailResp[] _emptyArray;

        public static QueryUserGiftDetailResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryUserGiftDetailResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;
        /** <pre>
         * 错误信息
         * </pre>
         */
        public String message;
        /** <pre>
         * 用户礼物列表
         * </pre>
         */
        public UserGiftDetail[] userGiftDetails;

        public QueryUserGiftDetailResp() {
            clear();
        }

        public QueryUserGiftDetailResp clear() {
            code = 0;
            message = "";
            // Starts from the shared zero-length array, so a cleared response never holds null
            // here. Sharing it is harmless because it has no slots to fill.
            userGiftDetails = UserGiftDetail.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            // Each non-null element is written as its own field-3 entry, and null slots are
            // skipped. Example: [a, null, b] writes two entries and decodes back as an array of
            // length 2 with no gap.
            if (userGiftDetails != null && userGiftDetails.length > 0) {
                for (int i = 0; i < userGiftDetails.length; i++) {
                    UserGiftDetail element = userGiftDetails[i];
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
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            // Skips nulls exactly as writeTo does, so the size matches the bytes written.
            if (userGiftDetails != null && userGiftDetails.length > 0) {
                for (int i = 0; i < userGiftDetails.length; i++) {
                    UserGiftDetail element = userGiftDetails[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public QueryUserGiftDetailResp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 26: {
                        // Counts this entry and any entries with tag 26 that follow it directly,
                        // then rewinds the input. The array is therefore resized once per run of
                        // entries and not once per entry.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // New entries are appended after the existing ones. A run broken by
                        // another field starts a second run, which is appended in its turn.
                        int i = userGiftDetails == null ? 0 : userGiftDetails.length;
                        UserGiftDetail[] newArray = new UserGiftDetail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(userGiftDetails, 0, newArray, 0, i);
                        }
                        // Between entries, readTag consumes the next tag 26 counted above. The
                        // last entry does not call readTag, so the outer loop reads whatever tag
                        // follows. Example: with 2 existing elements and a run of 3, newArray has
                        // 5 slots, slots 0 and 1 are copied, the loop fills 2 and 3, and slot 4 is
                        // filled below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new UserGiftDetail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new UserGiftDetail();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after all entries are read, so if a
                        // readMessage throws, userGiftDetails still holds the old array.
                        userGiftDetails = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // A false result is an end-group tag, which ends this message with the
                            // entries read so far.
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static QueryUserGiftDetailResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryUserGiftDetailResp(), data);
        }

        public static QueryUserGiftDetailResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryUserGiftDetailResp().mergeFrom(input);
        }
    }
    /**
     * Request with two int64 values, a repeated int32 list in field 3 and two int64 values in
     * fields 4 and 5. The decoder accepts field 3 both packed and unpacked.
     */
    final class QueryUserGiftDetailReq extends MessageNano {
        private static volatile QueryUserGiftDetailReq[] _emptyArray;

        public static QueryUserGiftDetailReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryUserGiftDetailReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /** <pre>
         * 用户id
         * </pre>
         */
        public long uid;
        /** <pre>
         * 主播uid
         * </pre>
         */
        public long anchorUid;
        /** <pre>
         * 礼物id
         * </pre>
         */
        public int[] propsIds;
        /** <pre>
         * 查询时间范围
         * </pre>
         */
        public long startTime;
        /**
         * int64 field 5, written with tag 40 when nonzero.
         */
        public long endTime;

        public QueryUserGiftDetailReq() {
            clear();
        }

        public QueryUserGiftDetailReq clear() {
            uid = 0L;
            anchorUid = 0L;
            // Shared zero-length int array. Decoding never writes into it; it always builds a new
            // array.
            propsIds = WireFormatNano.EMPTY_INT_ARRAY;
            startTime = 0L;
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            if (anchorUid != 0L) {
                output.writeInt64(2, anchorUid);
            }
            // Writes each element as a separate tag-24 entry, the unpacked form. Zeros are written
            // too, because a list has no default for a single element.
            if (propsIds != null && propsIds.length > 0) {
                for (int i = 0; i < propsIds.length; i++) {
                    output.writeInt32(3, propsIds[i]);
                }
            }
            if (startTime != 0L) {
                output.writeInt64(4, startTime);
            }
            if (endTime != 0L) {
                output.writeInt64(5, endTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (anchorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, anchorUid);
            }
            if (propsIds != null && propsIds.length > 0) {
                // Each element costs its varint length plus one byte for tag 24, which fits in one
                // byte. Example: {5, 300} gives data bytes 1 + 2 = 3 and tag bytes 2, so 5 in
                // total. A negative element costs 10 data bytes.
                int dataSize = 0;
                for (int i = 0; i < propsIds.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt32SizeNoTag(propsIds[i]);
                }
                size += dataSize;
                size += 1 * propsIds.length;
            }
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, startTime);
            }
            if (endTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, endTime);
            }
            return size;
        }

        @Override
        public QueryUserGiftDetailReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Written as an endless loop that returns on tag 0; this has the same effect as the
            // while-condition loops in the other classes.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        anchorUid = input.readInt64();
                        break;
                    }
                    case 24: {
                        // 24 is field 3, unpacked: one varint per tag. The run is counted and
                        // appended just as for the repeated messages above. Example: existing {1}
                        // followed by a run of two values a and b gives {1, a, b}.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = propsIds == null ? 0 : propsIds.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(propsIds, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        propsIds = newArray;
                        break;
                    }
                    case 26: {
                        // 26 is field 3 in packed form: a length varint followed by varints with
                        // no tags between them.
                        int length = input.readRawVarint32();
                        // pushLimit stops reads at the end of the packed block and returns the
                        // enclosing limit, which popLimit restores afterwards.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The packed form does not store an element count, so this first pass
                        // counts varints by reading them up to the limit. Example: a 3-byte block
                        // holding 5 (one byte) and 300 (two bytes) gives arrayLength 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // Goes back to the start of the block so the second pass can store the
                        // values it counted.
                        input.rewindToPosition(startPos);
                        int i = propsIds == null ? 0 : propsIds.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(propsIds, 0, newArray, 0, i);
                        }
                        // Unlike the unpacked case, no readTag is called between values, because
                        // the packed block has no tags inside it.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        propsIds = newArray;
                        // Restores the enclosing limit so later fields are read against the outer
                        // bounds again.
                        input.popLimit(limit);
                        break;
                    }
                    case 32: {
                        // 32 is field 4 as a varint, and 40 below is field 5.
                        startTime = input.readInt64();
                        break;
                    }
                    case 40: {
                        endTime = input.readInt64();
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
        }

        public static QueryUserGiftDetailReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryUserGiftDetailReq(), data);
        }

        public static QueryUserGiftDetailReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new QueryUserGiftDetailReq().mergeFrom(input);
        }
    }

    /**
     * Message with an int64 in field 1, a string in field 2 and a bool in field 3.
     */
    final class FreezeAccountNotice extends MessageNano {
        private static volatile FreezeAccountNotice[] _emptyArray;

        public static FreezeAccountNotice[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FreezeAccountNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * int64 field 1. It is omitted when 0, so a notice with freezeId 0 decodes as if no id had
         * been sent.
         */
        public long freezeId;
        

        public String freezeContent;

        public boolean isBigCustomer;

        public FreezeAccountNotice() {
            clear();
        }

        /**
         * Clears all three fields to defaults that writeTo skips.
         */
        public FreezeAccountNotice clear() {
            freezeId = 0L;
            freezeContent = "";
            isBigCustomer = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (freezeId != 0L) {
                output.writeInt64(1, freezeId);
            }

            // freezeContent must be non-null, because equals is called on it here and in
            // computeSerializedSize.
            if (!freezeContent.equals("")) {
                output.writeString(2, freezeContent);
            }
            if (isBigCustomer !=false) {
                output.writeBool(3, isBigCustomer);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo. Example: freezeId=1 and a true bool give 2 + 2 = 4 bytes.
            int size = super.computeSerializedSize();
            if (freezeId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, freezeId);
            }

            if (!freezeContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, freezeContent);
            }
            if (isBigCustomer !=false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, isBigCustomer);
            }
            return size;
        }

        @Override
        public FreezeAccountNotice mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {

                    case 8: {
                        // 8 is field 1 as a varint, read as a 64-bit value.
                        freezeId = input.readInt64();
                        break;
                    }

                    case 18: {
                        freezeContent = input.readString();
                        break;
                    }
                    case 24: {
                        // 24 is field 3; any nonzero varint decodes as true.
                        isBigCustomer = input.readBool();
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

        public static FreezeAccountNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FreezeAccountNotice(), data);
        }

        public static FreezeAccountNotice parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new FreezeAccountNotice().mergeFrom(input);
        }
    }

    /**
     * Request with no fields. Its switch has only a default branch, which gives the same
     * skip-everything behaviour as the other empty requests.
     */
    final class CheckIsCustomerAccountReq extends MessageNano {
        private static volatile CheckIsCustomerAccountReq[] _emptyArray;

        public static CheckIsCustomerAccountReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckIsCustomerAccountReq[0];
                    }
                }
            }
            return _emptyArray;
        }


        public CheckIsCustomerAccountReq() {
            clear();
        }

        public CheckIsCustomerAccountReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public CheckIsCustomerAccountReq mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Every tag falls through to the default branch, where it is skipped, until the input
            // ends or an end-group tag appears.
            while ((tag = input.readTag()) != 0) {
                switch (tag) {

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

        public static CheckIsCustomerAccountReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckIsCustomerAccountReq(), data);
        }

        public static CheckIsCustomerAccountReq parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new CheckIsCustomerAccountReq().mergeFrom(input);
        }

    }

    /**
     * Response with the code and message pair plus a bool in field 3.
     */
    final class CheckIsCustomerAccountResp extends MessageNano {
        private static volatile CheckIsCustomerAccountResp[] _emptyArray;

        public static CheckIsCustomerAccountResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CheckIsCustomerAccountResp[0];
                    }
                }
            }
            return _emptyArray;
        }
        public int code;

        public String message;

        public boolean isBigCustomer;


        public CheckIsCustomerAccountResp() {
            clear();
        }

        public CheckIsCustomerAccountResp clear() {
            code = 0;
            message = "";
            isBigCustomer = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Field order and default omission are the same as in the other response types.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (isBigCustomer !=false) {
                output.writeBool(3, isBigCustomer);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must agree with writeTo for every combination of the three fields.
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (isBigCustomer !=false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, isBigCustomer);
            }
            return size;
        }

        @Override
        public CheckIsCustomerAccountResp mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {

                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 24: {
                        // 24 is field 3 as a varint, decoded as a bool.
                        isBigCustomer = input.readBool();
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

        public static CheckIsCustomerAccountResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CheckIsCustomerAccountResp(), data);
        }

        public static CheckIsCustomerAccountResp parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new CheckIsCustomerAccountResp().mergeFrom(input);
        }

    }

    /**
     * Message with an int64 in field 1, a string in field 2 and a bool in field 3, using the same
     * wire layout as FreezeAccountNotice.
     */
    final class DailyConsummerPopupUnicast extends MessageNano {

        private static volatile DailyConsummerPopupUnicast[] _emptyArray;

        public static DailyConsummerPopupUnicast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DailyConsummerPopupUnicast[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * int64 field 1; zero is left out when encoding.
         */
        public long uid;

        public String popupContent;

        public boolean isBigCustomer;


        public DailyConsummerPopupUnicast() {
            clear();
        }

        /**
         * Resets popupContent to "", never null, because the encoder calls equals on it.
         */
        public DailyConsummerPopupUnicast clear() {
            uid = 0L;
            popupContent = "";
            isBigCustomer = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Writes at most three entries, each only when it differs from its default.
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            if (!popupContent.equals("")) {
                output.writeString(2, popupContent);
            }
            if (isBigCustomer !=false) {
                output.writeBool(3, isBigCustomer);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: uid=5 with popupContent "hi" gives 2 + (1 + 1 + 2) = 6 bytes.
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (!popupContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, popupContent);
            }
            if (isBigCustomer !=false) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, isBigCustomer);
            }
            return size;
        }

        @Override
        public DailyConsummerPopupUnicast mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            int tag;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {

                    case 8: {
                        uid = input.readInt64();
                        break;
                    }
                    case 18: {
                        // 18 is field 2, length-delimited, read as a UTF-8 string.
                        popupContent = input.readString();
                        break;
                    }
                    case 24: {
                        isBigCustomer = input.readBool();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            // Stops at an end-group tag. Other unknown fields are skipped so the
                            // loop can continue.
                            return this;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public static DailyConsummerPopupUnicast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DailyConsummerPopupUnicast(), data);
        }

        public static DailyConsummerPopupUnicast parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Reads until the stream ends, so a caller must set a limit on the stream when this
            // message is embedded in a larger buffer.
            return new DailyConsummerPopupUnicast().mergeFrom(input);
        }

    }
}
