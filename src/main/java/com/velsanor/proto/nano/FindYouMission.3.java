package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Request and response messages, each a nested class that serializes itself with the nano protobuf
 * runtime.
 */
public interface FindYouMission {

    /**
     * Field 1 toUid and field 2 propId, both int64 varints.
     */
    final class KissFemaleSendPropReq extends MessageNano {
        private static volatile KissFemaleSendPropReq[] _emptyArray;
        /**
         * Double-checked lazy initialization. The field is volatile so a thread that sees it
         * non-null also sees the finished array. The lock is the library's shared one, used by
         * every message type's emptyArray.
         */
        public static KissFemaleSendPropReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissFemaleSendPropReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 被送者id
         */
        public long toUid;

        /**
         * 道具id
         */
        public long propId;

        public KissFemaleSendPropReq() {
            // Sets every field to its default so a new instance never holds null strings or
            // arrays.
            clear();
        }

        public KissFemaleSendPropReq clear() {
            toUid = 0L;
            propId = 0L;
            // -1 means no size is cached, so the next getCachedSize call computes it afresh.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A zero value is the default and is not written, so a receiver cannot tell 0 from
            // unset. writeTo and computeSerializedSize must test the same conditions, or the size
            // will not match the bytes written.
            if (toUid != 0L) {
                output.writeInt64(1, toUid);
            }
            if (propId != 0L) {
                output.writeInt64(2, propId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (toUid != 0L) {
                // The size is one tag byte plus the varint. For example, toUid 1 takes 2 bytes,
                // while any negative value takes 10 varint bytes, 11 in all.
                size += CodedOutputByteBufferNano.computeInt64Size(1, toUid);
            }
            if (propId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, propId);
            }
            return size;
        }

        @Override
        public KissFemaleSendPropReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is the field number shifted left by 3, ORed with the wire type. 8 is
                // field 1 varint and 16 is field 2 varint.
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped, not stored, so serializing again drops them.
                        // False is returned on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // If the field appears more than once, each read overwrites the last, so
                        // the final value on the wire wins.
                        toUid = input.readInt64();
                        break;
                    }
                    case 16: {
                        propId = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Malformed or truncated data throws InvalidProtocolBufferNanoException instead of
         * returning a partial message.
         */
        public static KissFemaleSendPropReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissFemaleSendPropReq(), data);
        }

        public static KissFemaleSendPropReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads until the end of input or an end-group tag. Fields absent from the input keep
            // the defaults set by clear().
            return new KissFemaleSendPropReq().mergeFrom(input);
        }
    }

    final class KissFemaleSendPropResp extends MessageNano {
        private static volatile KissFemaleSendPropResp[] _emptyArray;
        public static KissFemaleSendPropResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissFemaleSendPropResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;

        /**
         * 文案
         */
        public String message;

        public KissFemaleSendPropResp() {
            clear();
        }

        public KissFemaleSendPropResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A negative code is sign-extended by writeInt32 to a 10-byte varint, so negative
            // codes cost 11 bytes with the tag.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            // message must not be null here or in computeSerializedSize. clear() and the parser
            // only ever store non-null strings.
            if (!message.equals("")) {
                output.writeString(2, message);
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
            return size;
        }

        @Override
        public KissFemaleSendPropResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // 18 is field 2, length-delimited.
                    case 18: {
                        message = input.readString();
                        break;
                    }
                }
            }
        }

        public static KissFemaleSendPropResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissFemaleSendPropResp(), data);
        }

        public static KissFemaleSendPropResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new KissFemaleSendPropResp().mergeFrom(input);
        }
    }


    /**
     * Four string fields numbered 1 to 4. Each is written only when non-empty, so an empty string
     * and an absent field read back the same.
     */
    final class KissSvgaInfo extends MessageNano {
        private static volatile KissSvgaInfo[] _emptyArray;
        public static KissSvgaInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissSvgaInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 男方普通Svga
         */
        public String maleNormalSvga;

        /**
         * 男方终极Svga
         */
        public String maleFinalSvga;

        /**
         * 女方普通Svga
         */
        public String femaleNormalSvga;

        /**
         * 女方终极Svga
         */
        public String femaleFinalSvga;

        public KissSvgaInfo() {
            clear();
        }

        public KissSvgaInfo clear() {
            maleNormalSvga = "";
            maleFinalSvga = "";
            femaleNormalSvga = "";
            femaleFinalSvga = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!maleNormalSvga.equals("")) {
                output.writeString(1, maleNormalSvga);
            }
            if (!maleFinalSvga.equals("")) {
                output.writeString(2, maleFinalSvga);
            }
            if (!femaleNormalSvga.equals("")) {
                output.writeString(3, femaleNormalSvga);
            }
            if (!femaleFinalSvga.equals("")) {
                output.writeString(4, femaleFinalSvga);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!maleNormalSvga.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, maleNormalSvga);
            }
            if (!maleFinalSvga.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, maleFinalSvga);
            }
            if (!femaleNormalSvga.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, femaleNormalSvga);
            }
            if (!femaleFinalSvga.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, femaleFinalSvga);
            }
            return size;
        }

        @Override
        public KissSvgaInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited.
                    case 10: {
                        maleNormalSvga = input.readString();
                        break;
                    }
                    case 18: {
                        maleFinalSvga = input.readString();
                        break;
                    }
                    case 26: {
                        femaleNormalSvga = input.readString();
                        break;
                    }
                    case 34: {
                        femaleFinalSvga = input.readString();
                        break;
                    }
                }
            }
        }

        public static KissSvgaInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissSvgaInfo(), data);
        }

        public static KissSvgaInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new KissSvgaInfo().mergeFrom(input);
        }
    }

    /**
     * Same field numbers and wire types as KissFemaleSendPropReq, so bytes written by one parse as
     * the other.
     */
    final class KissFemaleSendPropV1Req extends MessageNano {
        private static volatile KissFemaleSendPropV1Req[] _emptyArray;
        public static KissFemaleSendPropV1Req[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissFemaleSendPropV1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 被送者id
         */
        public long toUid;

        /**
         * 道具id
         */
        public long propId;

        public KissFemaleSendPropV1Req() {
            clear();
        }

        public KissFemaleSendPropV1Req clear() {
            toUid = 0L;
            propId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (toUid != 0L) {
                output.writeInt64(1, toUid);
            }
            if (propId != 0L) {
                output.writeInt64(2, propId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (toUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, toUid);
            }
            if (propId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, propId);
            }
            return size;
        }

        @Override
        public KissFemaleSendPropV1Req mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                        toUid = input.readInt64();
                        break;
                    }
                    case 16: {
                        propId = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static KissFemaleSendPropV1Req parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissFemaleSendPropV1Req(), data);
        }

        public static KissFemaleSendPropV1Req parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new KissFemaleSendPropV1Req().mergeFrom(input);
        }
    }

    /**
     * Same layout as KissFemaleSendPropResp: code as field 1 and message as field 2.
     */
    final class KissFemaleSendPropV1Resp extends MessageNano {
        private static volatile KissFemaleSendPropV1Resp[] _emptyArray;
        public static KissFemaleSendPropV1Resp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissFemaleSendPropV1Resp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;

        /**
         * 文案
         */
        public String message;

        public KissFemaleSendPropV1Resp() {
            clear();
        }

        public KissFemaleSendPropV1Resp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (code != 0) {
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
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        @Override
        public KissFemaleSendPropV1Resp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                }
            }
        }

        public static KissFemaleSendPropV1Resp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissFemaleSendPropV1Resp(), data);
        }

        public static KissFemaleSendPropV1Resp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new KissFemaleSendPropV1Resp().mergeFrom(input);
        }
    }

    /**
     * No fields, so this serializes to zero bytes and parsing skips every field it meets.
     */
    final class GetKissLotteryGiftReq extends MessageNano {
        private static volatile GetKissLotteryGiftReq[] _emptyArray;
        public static GetKissLotteryGiftReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetKissLotteryGiftReq[0];
                    }
                }
            }
            return _emptyArray;
        }


        public GetKissLotteryGiftReq() {
            clear();
        }

        /**
         * There is nothing to reset but the cached size.
         */
        public GetKissLotteryGiftReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetKissLotteryGiftReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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

        public static GetKissLotteryGiftReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetKissLotteryGiftReq(), data);
        }

        public static GetKissLotteryGiftReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetKissLotteryGiftReq().mergeFrom(input);
        }
    }

    /**
     * code is field 1, message is field 2, and groupList is field 3, a repeated message.
     */
    final class GetKissLotteryGiftResp extends MessageNano {
        private static volatile GetKissLotteryGiftResp[] _emptyArray;
        public static GetKissLotteryGiftResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetKissLotteryGiftResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;

        /**
         * 返回结果
         */
        public String message;

        /**
         * 组合礼物信息
         */
        public KissLotteryGiftGroup[] groupList;

        public GetKissLotteryGiftResp() {
            clear();
        }

        public GetKissLotteryGiftResp clear() {
            code = 0;
            message = "";
            // The shared empty array is used rather than null, although writeTo and
            // computeSerializedSize still tolerate a null groupList.
            groupList = KissLotteryGiftGroup.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            // Null elements are skipped here and in computeSerializedSize alike, which keeps the
            // two in step. A null element produces no bytes, so a later parse returns a shorter
            // array.
            if (groupList != null && groupList.length > 0) {
                for (int i = 0; i < groupList.length; i++) {
                    KissLotteryGiftGroup element = groupList[i];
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
            // Each element is sized with its own tag and length prefix, matching the separate
            // writeMessage calls in writeTo.
            if (groupList != null && groupList.length > 0) {
                for (int i = 0; i < groupList.length; i++) {
                    KissLotteryGiftGroup element = groupList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetKissLotteryGiftResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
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
                    // 26 is field 3, length-delimited. Each group arrives under its own tag, and
                    // runs of them may be interleaved with other fields.
                    case 26: {
                        // Counts how many field-3 entries follow back to back without consuming
                        // them, so the array is grown once for the whole run instead of once per
                        // element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Entries already held are kept and the new ones appended, so merging into
                        // the same object twice accumulates groups rather than replacing them. For
                        // example, 2 held plus a run of 3 gives a new array of 5, filled at
                        // indices 2 to 4.
                        int i = groupList == null ? 0 : groupList.length;
                        KissLotteryGiftGroup[] newArray = new KissLotteryGiftGroup[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(groupList, 0, newArray, 0, i);
                        }
                        // Each message but the last is followed by readTag, which consumes the
                        // next tag 26 of the run. The loop stops one short so that the outer loop
                        // reads whatever tag comes after the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new KissLotteryGiftGroup();
                            // readMessage reads the length prefix and limits reading to that many
                            // bytes, so one group cannot run into the next.
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new KissLotteryGiftGroup();
                        input.readMessage(newArray[i]);
                        // The array is replaced only after every message in the run has been read.
                        groupList = newArray;
                        break;
                    }
                }
            }
        }

        public static GetKissLotteryGiftResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetKissLotteryGiftResp(), data);
        }

        public static GetKissLotteryGiftResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetKissLotteryGiftResp().mergeFrom(input);
        }
    }

}
