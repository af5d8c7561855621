package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface serves as a namespace. Member classes of an interface are implicitly public and
 * static, so the classes declared without modifiers are too.
 */
public interface FindYouMission {

    public static final class GetKissInfoReq extends
        MessageNano {
        private static volatile GetKissInfoReq[] _emptyArray;
        /**
         * Double-checked locking on the library's shared lock. The field is volatile so another
         * thread never sees a half-built array. All callers get the same zero-length instance.
         */
        public static GetKissInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetKissInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 8
        public long toUid;

        public GetKissInfoReq() {
            clear();
        }

        public GetKissInfoReq clear() {
            toUid = 0L;
            // Resetting the cache is needed because toUid may have changed. A stale size would be
            // used as a length prefix.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A toUid of 0 is omitted, so it parses back as 0 either way.
            if (toUid != 0L) {
                output.writeInt64(1, toUid);
            }
            super.writeTo(output);
        }

        /**
         * Must stay in step with writeTo. Both skip toUid when it is 0.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (toUid != 0L) {
                // The size is one tag byte plus the varint. Example: toUid 300 takes 1 + 2 = 3
                // bytes. Any negative toUid takes 1 + 10 = 11 bytes.
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, toUid);
            }
            return size;
        }

        @Override
        public GetKissInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Tag 8 is field 1 with wire type 0 (varint). Any other tag is skipped, so input from
            // a newer schema still parses.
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
                        this.toUid = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static GetKissInfoReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses the whole byte array into a fresh instance. Malformed input surfaces as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new GetKissInfoReq(), data);
        }

        public static GetKissInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads until tag 0 or an end-group tag, so the input must hold only this message or
            // be limited to it.
            return new GetKissInfoReq().mergeFrom(input);
        }
    }

    public static final class GetKissInfoResp extends
        MessageNano {
        private static volatile GetKissInfoResp[] _emptyArray;
        public static GetKissInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetKissInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 8
        public int code;
        // 18
        public String message;
        // 24
        public long fullScore;
        // 34
        public TopToastInfo topToastInfo;
        // 42
        public String levelIcon;
        // 50
        public String nextLevelToast;
        // 58
        public KissUserInfo maleUserInfo;
        // 66
        public KissUserInfo femaleUserInfo;
        // 74
        public KissPropInfo[] propList;
        // 82
        public KissSvgaInfo kissSvgaInfo;

        public GetKissInfoResp() {
            clear();
        }

        public GetKissInfoResp clear() {
            code = 0;
            // Strings reset to "" rather than null, because the write and size paths dereference
            // them.
            message = "";
            fullScore = 0L;
            topToastInfo = null;
            levelIcon = "";
            nextLevelToast = "";
            maleUserInfo = null;
            femaleUserInfo = null;
            // Defaults to the shared zero-length array, so callers can read length without a null
            // check. Replace the array to add props; it cannot be written into.
            propList = KissPropInfo.emptyArray();
            kissSvgaInfo = null;
            // -1 marks the cached size as unknown, so the next getSerializedSize recomputes it
            // after the fields were reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Fields at their default value (0, "", null, empty array) are not written. A receiver
         * therefore cannot tell code 0 from an absent code. Fields go out in field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            // String fields must never be null. writeTo and computeSerializedSize call equals on
            // them, so a null here throws NullPointerException.
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (fullScore != 0L) {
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
            // Null elements are skipped here and in computeSerializedSize, so the two stay
            // consistent. Arrays filled by mergeFrom never contain nulls, because every slot gets
            // a new object.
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

        /**
         * Must test exactly the same fields and conditions as writeTo. The result is cached and
         * used as the length prefix when this message is nested in another, so a mismatch corrupts
         * the enclosing bytes.
         */
        @Override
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
            if (fullScore != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, fullScore);
            }
            if (topToastInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(4, topToastInfo);
            }
            if (!levelIcon.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, levelIcon);
            }
            if (!nextLevelToast.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, nextLevelToast);
            }
            if (maleUserInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(7, maleUserInfo);
            }
            if (femaleUserInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(8, femaleUserInfo);
            }
            if (propList != null && propList.length > 0) {
                for (int i = 0; i < propList.length; i++) {
                    KissPropInfo element = propList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(9, element);
                    }
                }
            }
            if (kissSvgaInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(10, kissSvgaInfo);
            }
            return size;
        }

        @Override
        public GetKissInfoResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Reads until tag 0 (end of input) or until parseUnknownField returns false on an
            // end-group tag. Unrecognised fields are skipped and not stored, so writing this
            // message back drops them. Scalar and string fields keep the last value seen.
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
                        this.fullScore = input.readInt64();
                        break;
                    }
                    // Tag 34 is field 4 with wire type 2, i.e. (4 << 3) | 2. A second occurrence
                    // merges into the existing TopToastInfo instead of replacing it, so an object
                    // set before parsing is modified in place.
                    case 34: {
                        if (topToastInfo == null) {
                            topToastInfo = new TopToastInfo();
                        }
                        input.readMessage(topToastInfo);
                        break;
                    }
                    case 42: {
                        this.levelIcon = input.readString();
                        break;
                    }
                    case 50: {
                        this.nextLevelToast = input.readString();
                        break;
                    }
                    // The same merge-in-place rule applies to maleUserInfo, femaleUserInfo and
                    // kissSvgaInfo. The object is created only when the field is still null.
                    case 58: {
                        if (maleUserInfo == null) {
                            maleUserInfo = new KissUserInfo();
                        }
                        input.readMessage(maleUserInfo);
                        break;
                    }
                    case 66: {
                        if (femaleUserInfo == null) {
                            femaleUserInfo = new KissUserInfo();
                        }
                        input.readMessage(femaleUserInfo);
                        break;
                    }
                    case 74: {
                        // Counts how many tag-74 entries follow back to back, starting with the
                        // one just read, then rewinds the input. The array then grows by that
                        // count in one step instead of once per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 74);
                        // Parsing appends rather than replaces. Props from an earlier merge stay
                        // in front. Example: 2 existing props and 3 incoming give a 5-slot array,
                        // with slots 0-1 copied and slots 2-4 parsed.
                        int i = propList == null ? 0 : propList.length;
                        KissPropInfo[] newArray = new KissPropInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(propList, 0, newArray, 0, i);
                        }
                        // Each element except the last is followed by readTag, which consumes the
                        // next tag. The count above guarantees that tag is another 74, so
                        // discarding it is correct.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new KissPropInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new KissPropInfo();
                        // After the loop i equals newArray.length - 1. The tag after this final
                        // element may belong to any field, so it is left for the outer loop to
                        // read and dispatch.
                        input.readMessage(newArray[i]);
                        propList = newArray;
                        break;
                    }
                    case 82: {
                        if (kissSvgaInfo == null) {
                            kissSvgaInfo = new KissSvgaInfo();
                        }
                        input.readMessage(kissSvgaInfo);
                        break;
                    }
                }
            }
        }

        public static GetKissInfoResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetKissInfoResp(), data);
        }

        public static GetKissInfoResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetKissInfoResp().mergeFrom(input);
        }
    }


    /*
    收取新人礼物
     */
    final class ReceiveNewUserGiftReq extends MessageNano {
        private static volatile ReceiveNewUserGiftReq[] _emptyArray;
        public static ReceiveNewUserGiftReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceiveNewUserGiftReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * This message has no fields and does not override writeTo, so it serialises to zero
         * bytes.
         */
        public ReceiveNewUserGiftReq() {
            clear();
        }

        public ReceiveNewUserGiftReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ReceiveNewUserGiftReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Every tag is unknown to this message and is skipped until end of input.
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

        public static ReceiveNewUserGiftReq parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceiveNewUserGiftReq(), data);
        }

        public static ReceiveNewUserGiftReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ReceiveNewUserGiftReq().mergeFrom(input);
        }
    }

    final class ReceiveNewUserGiftResp extends MessageNano {
        private static volatile ReceiveNewUserGiftResp[] _emptyArray;
        public static ReceiveNewUserGiftResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceiveNewUserGiftResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 8
        public int code;
        // 18
        public String message;

        /**
         * code and message start at their defaults, and both are omitted on the wire while they
         * stay there.
         */
        public ReceiveNewUserGiftResp() {
            clear();
        }

        public ReceiveNewUserGiftResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            // message must not be null, because equals is called on it here and in
            // computeSerializedSize.
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        @Override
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
            return size;
        }

        @Override
        public ReceiveNewUserGiftResp mergeFrom(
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
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                }
            }
        }

        public static ReceiveNewUserGiftResp parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReceiveNewUserGiftResp(), data);
        }

        public static ReceiveNewUserGiftResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ReceiveNewUserGiftResp().mergeFrom(input);
        }

    }

    /**
     * Both strings default to "" and are omitted from the output while empty. Tags 10 and 18 are
     * fields 1 and 2, length-delimited.
     */
    final class AwardInfo extends MessageNano {
        private static volatile AwardInfo[] _emptyArray;
        public static AwardInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AwardInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 10
        public String iconUrl;
        // 18
        public String name;

        public AwardInfo() {
            clear();
        }

        public AwardInfo clear() {
            iconUrl = "";
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Setting iconUrl or name to null makes writeTo and computeSerializedSize throw
            // NullPointerException.
            if (!iconUrl.equals("")) {
                output.writeString(1, iconUrl);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, iconUrl);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, name);
            }
            return size;
        }

        @Override
        public AwardInfo mergeFrom(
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
                    case 10: {
                        this.iconUrl = input.readString();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                }
            }
        }

        public static AwardInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AwardInfo(), data);
        }

        public static AwardInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new AwardInfo().mergeFrom(input);
        }
    }

    final class NewUserGift extends MessageNano {
        private static volatile NewUserGift[] _emptyArray;
        public static NewUserGift[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewUserGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        // 10
        public FindYouMission.AwardInfo[] awardInfos;
        // 16
        public int status;
        // 24
        public long awardTime;
        // 32
        public int stayTime;

        public NewUserGift() {
            clear();
        }

        public NewUserGift clear() {
            // awardInfos starts as the shared empty array, not null. status, awardTime and
            // stayTime start at 0 and are then left off the wire.
            awardInfos = FindYouMission.AwardInfo.emptyArray();
            status = 0;
            awardTime = 0L;
            stayTime = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null award entries are skipped, matching computeSerializedSize. Each non-null award
            // is written under its own tag 1.
            if (awardInfos != null && awardInfos.length > 0) {
                for (int i = 0; i < awardInfos.length; i++) {
                    FindYouMission.AwardInfo element = awardInfos[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (status != 0) {
                output.writeInt32(2, status);
            }
            if (awardTime != 0L) {
                output.writeInt64(3, awardTime);
            }
            if (stayTime != 0) {
                output.writeInt32(4, stayTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each award adds its tag byte, its length varint and its body. Example: an AwardInfo
            // with a 3-character ASCII name is 5 bytes, so it adds 1 + 1 + 5 = 7.
            if (awardInfos != null && awardInfos.length > 0) {
                for (int i = 0; i < awardInfos.length; i++) {
                    FindYouMission.AwardInfo element = awardInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, status);
            }
            if (awardTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, awardTime);
            }
            if (stayTime != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, stayTime);
            }
            return size;
        }

        @Override
        public NewUserGift mergeFrom(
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
                    case 10: {
                        // Same scheme as propList. Consecutive tag-10 entries are counted first,
                        // and new awards are appended after any already present. Example: 1
                        // existing and 2 incoming give 3 slots.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = awardInfos == null ? 0 : awardInfos.length;
                        FindYouMission.AwardInfo[] newArray = new FindYouMission.AwardInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(awardInfos, 0, newArray, 0, i);
                        }
                        // Every award except the last consumes the following tag, which is known
                        // to be another 10. The last leaves the next tag to the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FindYouMission.AwardInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FindYouMission.AwardInfo();
                        input.readMessage(newArray[i]);
                        awardInfos = newArray;
                        break;
                    }
                    // Tags 16, 24 and 32 are fields 2, 3 and 4 with wire type 0. A later
                    // occurrence overwrites the earlier value.
                    case 16: {
                        this.status = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.awardTime = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.stayTime = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static NewUserGift parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewUserGift(), data);
        }

        public static NewUserGift parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new NewUserGift().mergeFrom(input);
        }
    }

}
