package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Each nested class is one protobuf message. Field numbers and wire types in writeTo and mergeFrom
 * must stay in step with the peer's schema, or values land in the wrong field.
 */
public interface FindYouMission {

    /**
     * Fields left at zero or "" are not written, so a reader cannot tell an unset field from one
     * explicitly set to its default.
     */
    final class KissUserInfo extends MessageNano {
        private static volatile KissUserInfo[] _emptyArray;
        public String avatarUrl;
        public long curScore;
        public String nickName;
        public long uid;

        /**
         * Lazily creates one shared zero-length array under the library-wide lock. The volatile
         * field lets readers skip the lock once it is set. Callers must not rely on getting a
         * distinct instance.
         */
        public static KissUserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KissUserInfo() {
            clear();
        }

        /**
         * Restores every field to its default. Strings become "" rather than null because writeTo
         * and computeSerializedSize call equals on them. Returns this so calls can be chained.
         */
        public KissUserInfo clear() {
            uid = 0;
            nickName = "";
            avatarUrl = "";
            curScore = 0;
            // -1 marks the cached size as not yet computed, so the next size query recomputes it
            // after any reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A field is written only when it differs from its default. Each condition here must
            // match the one in computeSerializedSize, or the length prefix a parent writes will
            // not match the bytes produced.
            if (uid != 0) {
                output.writeInt64(1, uid);
            }
            if (!nickName.equals("")) {
                output.writeString(2, nickName);
            }
            if (!avatarUrl.equals("")) {
                output.writeString(3, avatarUrl);
            }
            if (curScore != 0) {
                output.writeInt64(4, curScore);
            }
            // Called after the known fields, so anything the base class emits follows them.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field for field. A parent message relies on this size to write the
            // length prefix before this message's bytes.
            int size = super.computeSerializedSize();
            if (uid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (!nickName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, nickName);
            }
            if (!avatarUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, avatarUrl);
            }
            if (curScore != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(4, curScore);
            }
            return size;
        }

        @Override
        public KissUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag of 0 means the input is exhausted, which ends the message.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left by 3, ORed with the wire type. For
                // example, 8 = (1 << 3) | 0 is field 1 as a varint, 18 = (2 << 3) | 2 is field 2
                // length-delimited, and 26 is field 3 length-delimited.
                if (tag == 8) {
                    this.uid = input.readInt64();
                } else if (tag == 18) {
                    this.nickName = input.readString();
                } else if (tag == 26) {
                    this.avatarUrl = input.readString();
                } else if (tag != 32) {
                    // Skips a field this class does not know. A false return ends this message at
                    // that point.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.curScore = input.readInt64();
                }
            }
        }

        public static KissUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            // Malformed or truncated bytes surface as InvalidProtocolBufferNanoException rather
            // than a partly filled object.
            return MessageNano.mergeFrom(new KissUserInfo(), data);
        }

        public static KissUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until the stream ends. To parse a message embedded in a larger stream, use
            // readMessage, which bounds the read by the length prefix.
            return new KissUserInfo().mergeFrom(input);
        }
    }

    final class TopToastInfo extends MessageNano {
        private static volatile TopToastInfo[] _emptyArray;
        public String icon;
        public String topToast;

        public static TopToastInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TopToastInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TopToastInfo() {
            clear();
        }

        public TopToastInfo clear() {
            icon = "";
            topToast = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!icon.equals("")) {
                output.writeString(1, icon);
            }
            if (!topToast.equals("")) {
                output.writeString(2, topToast);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, icon);
            }
            if (!topToast.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, topToast);
            }
            return size;
        }

        @Override
        public TopToastInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 10 = (1 << 3) | 2, field 1 length-delimited. 18 is field 2 length-delimited.
                if (tag == 10) {
                    this.icon = input.readString();
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.topToast = input.readString();
                }
            }
        }

        public static TopToastInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TopToastInfo(), data);
        }

        public static TopToastInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TopToastInfo().mergeFrom(input);
        }
    }

    final class KissPropInfo extends MessageNano {
        private static volatile KissPropInfo[] _emptyArray;
        public String currencyIcon;
        public int isLock;
        public String lockConditionToast;
        public String propIcon;
        public long propId;
        public String propName;
        public long propValue;
        public String toast;
        public int unLockIntimacy;

        public static KissPropInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissPropInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KissPropInfo() {
            clear();
        }

        public KissPropInfo clear() {
            propId = 0;
            propName = "";
            propIcon = "";
            propValue = 0;
            toast = "";
            currencyIcon = "";
            lockConditionToast = "";
            isLock = 0;
            unLockIntimacy = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (propId != 0) {
                output.writeInt64(1, propId);
            }
            if (!propName.equals("")) {
                output.writeString(2, propName);
            }
            if (!propIcon.equals("")) {
                output.writeString(3, propIcon);
            }
            if (propValue != 0) {
                output.writeInt64(4, propValue);
            }
            if (!toast.equals("")) {
                output.writeString(5, toast);
            }
            if (!currencyIcon.equals("")) {
                output.writeString(6, currencyIcon);
            }
            if (!lockConditionToast.equals("")) {
                output.writeString(7, lockConditionToast);
            }
            // int32 values are varint-encoded. A negative value is sign-extended and takes ten
            // bytes on the wire.
            if (isLock != 0) {
                output.writeInt32(8, isLock);
            }
            if (unLockIntimacy != 0) {
                output.writeInt32(9, unLockIntimacy);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (propId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, propId);
            }
            if (!propName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, propName);
            }
            if (!propIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, propIcon);
            }
            if (propValue != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, propValue);
            }
            if (!toast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, toast);
            }
            if (!currencyIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, currencyIcon);
            }
            if (!lockConditionToast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, lockConditionToast);
            }
            if (isLock != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, isLock);
            }
            if (unLockIntimacy != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(9, unLockIntimacy);
            }
            return size;
        }

        @Override
        public KissPropInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 8, 32, 64 and 72 are varint fields 1, 4, 8 and 9. Tags 18, 26, 42, 50 and
                // 58 are length-delimited fields 2, 3, 5, 6 and 7.
                if (tag == 8) {
                    this.propId = input.readInt64();
                } else if (tag == 18) {
                    this.propName = input.readString();
                } else if (tag == 26) {
                    this.propIcon = input.readString();
                } else if (tag == 32) {
                    this.propValue = input.readInt64();
                } else if (tag == 42) {
                    this.toast = input.readString();
                } else if (tag == 50) {
                    this.currencyIcon = input.readString();
                } else if (tag == 58) {
                    this.lockConditionToast = input.readString();
                } else if (tag == 64) {
                    this.isLock = input.readInt32();
                } else if (tag != 72) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.unLockIntimacy = input.readInt32();
                }
            }
        }

        public static KissPropInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissPropInfo(), data);
        }

        public static KissPropInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new KissPropInfo().mergeFrom(input);
        }
    }

    final class GetKissInfoV1Req extends MessageNano {
        private static volatile GetKissInfoV1Req[] _emptyArray;
        public long toUid;

        public static GetKissInfoV1Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetKissInfoV1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetKissInfoV1Req() {
            clear();
        }

        public GetKissInfoV1Req clear() {
            toUid = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (toUid != 0) {
                output.writeInt64(1, toUid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (toUid != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(1, toUid);
            }
            return size;
        }

        @Override
        public GetKissInfoV1Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.toUid = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetKissInfoV1Req parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetKissInfoV1Req(), data);
        }

        public static GetKissInfoV1Req parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetKissInfoV1Req().mergeFrom(input);
        }
    }

    final class GetKissInfoV1Resp extends MessageNano {
        private static volatile GetKissInfoV1Resp[] _emptyArray;
        public int code;
        public KissUserInfo femaleUserInfo;
        public long fullScore;
        public KissSvgaInfo kissSvgaInfo;
        public String levelIcon;
        public KissUserInfo maleUserInfo;
        public String message;
        public String nextLevelToast;
        public KissPropInfo[] propList;
        public TopToastInfo topToastInfo;

        public static GetKissInfoV1Resp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetKissInfoV1Resp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetKissInfoV1Resp() {
            clear();
        }

        /**
         * Message fields reset to null and are then written only when set. An empty but non-null
         * submessage is still written with a zero length.
         */
        public GetKissInfoV1Resp clear() {
            code = 0;
            message = "";
            fullScore = 0;
            topToastInfo = null;
            levelIcon = "";
            nextLevelToast = "";
            maleUserInfo = null;
            femaleUserInfo = null;
            // propList starts as the shared empty array, not null. Code that replaces it may still
            // assign null, which writeTo tolerates.
            propList = KissPropInfo.emptyArray();
            kissSvgaInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (fullScore != 0) {
                output.writeInt64(3, fullScore);
            }
            if (topToastInfo != null) {
                output.writeMessage(4, topToastInfo);
            }
            if (!levelIcon.equals("")) {
                output.writeString(5, levelIcon);
            }
            if (!nextLevelToast.equals("")) {
                output.writeString(6, nextLevelToast);
            }
            if (maleUserInfo != null) {
                output.writeMessage(7, maleUserInfo);
            }
            if (femaleUserInfo != null) {
                output.writeMessage(8, femaleUserInfo);
            }
            // Each element is written under its own field-9 tag. Null entries are skipped, so the
            // count read back can be smaller than the array length.
            if (propList != null && propList.length > 0) {
                for (int i = 0; i < propList.length; i++) {
                    KissPropInfo element = propList[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (kissSvgaInfo != null) {
                output.writeMessage(10, kissSvgaInfo);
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
            if (fullScore != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, fullScore);
            }
            if (topToastInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, topToastInfo);
            }
            if (!levelIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, levelIcon);
            }
            if (!nextLevelToast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, nextLevelToast);
            }
            if (maleUserInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, maleUserInfo);
            }
            if (femaleUserInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, femaleUserInfo);
            }
            if (propList != null && propList.length > 0) {
                for (int i = 0; i < propList.length; i++) {
                    KissPropInfo element = propList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (kissSvgaInfo != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(10, kissSvgaInfo);
            }
            return size;
        }

        @Override
        public GetKissInfoV1Resp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Scalar and string fields take the last value seen when a tag repeats.
                    case 8:
                        this.code = input.readInt32();
                        break;
                    case 18:
                        this.message = input.readString();
                        break;
                    case 24:
                        this.fullScore = input.readInt64();
                        break;
                    case 34:
                        // A repeated occurrence of a submessage merges into the existing instance
                        // instead of replacing it, so fields present only in the earlier
                        // occurrence survive.
                        if (this.topToastInfo == null) {
                            this.topToastInfo = new TopToastInfo();
                        }
                        input.readMessage(this.topToastInfo);
                        break;
                    case 42:
                        this.levelIcon = input.readString();
                        break;
                    case 50:
                        this.nextLevelToast = input.readString();
                        break;
                    case 58:
                        if (this.maleUserInfo == null) {
                            this.maleUserInfo = new KissUserInfo();
                        }
                        input.readMessage(this.maleUserInfo);
                        break;
                    case 66:
                        if (this.femaleUserInfo == null) {
                            this.femaleUserInfo = new KissUserInfo();
                        }
                        input.readMessage(this.femaleUserInfo);
                        break;
                    case 74: {
                        // Counts how many consecutive field-9 entries start here, then rewinds the
                        // input, so the array can be sized once.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        // New elements are appended after any already present, so merging twice
                        // accumulates entries. For example, 2 existing entries plus 3 incoming
                        // gives an array of 5, with indices 2 to 4 read now.
                        int i = this.propList == null ? 0 : this.propList.length;
                        KissPropInfo[] newArray = new KissPropInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.propList, 0, newArray, 0, i);
                        }
                        // every element but the last is followed by its repeated tag
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new KissPropInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming the tag that follows it. The
                        // next loop iteration reads that tag.
                        newArray[i] = new KissPropInfo();
                        input.readMessage(newArray[i]);
                        this.propList = newArray;
                        break;
                    }
                    // 82 = (10 << 3) | 2, field 10 length-delimited.
                    case 82:
                        if (this.kissSvgaInfo == null) {
                            this.kissSvgaInfo = new KissSvgaInfo();
                        }
                        input.readMessage(this.kissSvgaInfo);
                        break;
                    default:
                        // Unknown fields are skipped and not kept, so they are lost if this object
                        // is written back out.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        public static GetKissInfoV1Resp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetKissInfoV1Resp(), data);
        }

        public static GetKissInfoV1Resp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetKissInfoV1Resp().mergeFrom(input);
        }
    }
}
