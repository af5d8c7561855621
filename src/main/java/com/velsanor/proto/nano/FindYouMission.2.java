package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface FindYouMission {

    /**
     * Per-user message about a level upgrade, carrying the icon, toast and privilege text for the
     * new level.
     */
    final class KissLevelUpgradeUnicast extends MessageNano {
        private volatile static KissLevelUpgradeUnicast[] _emptyArray;
        /**
         * Hands out one shared zero-length array, which cannot be changed, so callers need not
         * allocate their own.
         */
        public static KissLevelUpgradeUnicast[] emptyArray() {
            // Double-checked locking: the field is volatile, so a thread that sees it non-null
            // also sees a fully built array.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissLevelUpgradeUnicast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 升级的级别图标
         */
        public String levelIcon;

        /**
         * 升级提示
         */
        public String nextLevelToast;

        /**
         * 当前的心动等级特权说明
         */
        public String curLevelContent;

        public long sendUid;

        public KissLevelUpgradeUnicast() {
            // Every field starts at its default, so a new instance serializes to zero bytes.
            clear();
        }

        public KissLevelUpgradeUnicast clear() {
            levelIcon = "";
            nextLevelToast = "";
            curLevelContent = "";
            sendUid = 0L;
            // -1 marks the serialized size as not yet computed. It must be reset whenever the
            // fields are reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings and zero numbers are never written, so a receiver cannot tell them
            // from an unset field. The string fields must not be null; clear() sets them to "".
            if (!levelIcon.equals("")) {
                output.writeString(1, levelIcon);
            }
            if (!nextLevelToast.equals("")) {
                output.writeString(2, nextLevelToast);
            }
            if (!curLevelContent.equals("")) {
                output.writeString(3, curLevelContent);
            }
            if (sendUid != 0L) {
                // int64 is a plain varint, so a negative sendUid always takes 10 bytes.
                output.writeInt64(4, sendUid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // These conditions must match writeTo exactly. The computed size becomes the length
            // prefix when this message is nested, and any difference corrupts the bytes around it.
            if (!levelIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, levelIcon);
            }
            if (!nextLevelToast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, nextLevelToast);
            }
            if (!curLevelContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, curLevelContent);
            }
            if (sendUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, sendUid);
            }
            return size;
        }

        @Override
        public KissLevelUpgradeUnicast mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each tag is the field number shifted left by 3, ORed with the wire type. For
                // example, 10 = (1 << 3) | 2 is a length-delimited field 1, and 32 = (4 << 3) | 0
                // is a varint field 4. A changed field number or type must change the case value
                // to match.
                switch (tag) {
                    // A tag of 0 means the input has run out, so parsing ends normally.
                    case 0:
                        return this;
                    default: {
                        // Fields this message does not know are skipped, so newer senders can add
                        // fields. parseUnknownField returns false on an end-group tag, which ends
                        // this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // A later occurrence of a scalar field overwrites the earlier one rather
                        // than merging.
                        levelIcon = input.readString();
                        break;
                    }
                    case 18: {
                        nextLevelToast = input.readString();
                        break;
                    }
                    case 26: {
                        curLevelContent = input.readString();
                        break;
                    }
                    case 32: {
                        sendUid = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * A malformed or truncated buffer throws InvalidProtocolBufferNanoException instead of
         * returning a partial message.
         */
        public static KissLevelUpgradeUnicast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissLevelUpgradeUnicast(), data);
        }

        /**
         * Reads until the input ends or an end-group tag appears, so the caller must limit the
         * input to this message's bytes when it is nested.
         */
        public static KissLevelUpgradeUnicast parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new KissLevelUpgradeUnicast().mergeFrom(input);
        }
    }


    /**
     * Per-user message carrying the updated score and a toast for the sending user.
     */
    final class KissScoreUpdateUnicast extends MessageNano {
        private volatile static KissScoreUpdateUnicast[] _emptyArray;
        public static KissScoreUpdateUnicast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissScoreUpdateUnicast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long sendUid;

        /**
         * 更新以后的分数
         */
        public long score;

        public String toast;

        public KissScoreUpdateUnicast() {
            clear();
        }

        public KissScoreUpdateUnicast clear() {
            sendUid = 0L;
            score = 0L;
            toast = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sendUid != 0L) {
                output.writeInt64(1, sendUid);
            }
            if (score != 0L) {
                output.writeInt64(2, score);
            }
            if (!toast.equals("")) {
                output.writeString(3, toast);
            }
            super.writeTo(output);
        }

        /**
         * Example: sendUid = 3, score = 0, toast = "ab" gives 2 bytes for field 1 (tag plus one
         * varint byte) and 4 for field 3 (tag, length, two bytes). That is 6 bytes in all, with
         * nothing for score.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sendUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sendUid);
            }
            if (score != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, score);
            }
            if (!toast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, toast);
            }
            return size;
        }

        @Override
        public KissScoreUpdateUnicast mergeFrom(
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
                    // 8 = (1 << 3) | 0 is varint field 1, and 16 is varint field 2. 26 = (3 << 3)
                    // | 2 is the length-delimited toast.
                    case 8: {
                        sendUid = input.readInt64();
                        break;
                    }
                    case 16: {
                        score = input.readInt64();
                        break;
                    }
                    case 26: {
                        toast = input.readString();
                        break;
                    }
                }
            }
        }

        public static KissScoreUpdateUnicast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissScoreUpdateUnicast(), data);
        }

        public static KissScoreUpdateUnicast parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new KissScoreUpdateUnicast().mergeFrom(input);
        }
    }


    /**
     * Per-user message with the result of one lottery draw: the gifts won, an effect, toasts, both
     * scores and timing values.
     */
    final class KissLotteryUnicast extends MessageNano {
        private volatile static KissLotteryUnicast[] _emptyArray;
        public static KissLotteryUnicast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissLotteryUnicast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 摇中的礼物list
         */
        public KissLotteryGift[] giftList;

        /**
         * 摇中的特效
         */
        public String lotterySvga;

        public String topToast;

        public long kissTime;

        public long maleScore;

        public long femaleScore;

        /**
         * 送的uid
         */
        public long sendUid;

        /**
         * 升级提示
         */
        public String nextLevelToast;

        /**
         * 时长
         */
        public long curLotteryTime;

        public KissLotteryUnicast() {
            clear();
        }

        public KissLotteryUnicast clear() {
            // Starts from the shared empty array, not null, so readers can take giftList.length
            // without a null check.
            giftList = KissLotteryGift.emptyArray();
            lotterySvga = "";
            topToast = "";
            kissTime = 0L;
            maleScore = 0L;
            femaleScore = 0L;
            sendUid = 0L;
            nextLevelToast = "";
            curLotteryTime = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null list and null elements are both skipped. Each gift is written as a separate
            // length-delimited field 1, not packed.
            if (giftList != null && giftList.length > 0) {
                for (int i = 0; i < giftList.length; i++) {
                    KissLotteryGift element = giftList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (!lotterySvga.equals("")) {
                output.writeString(2, lotterySvga);
            }
            if (!topToast.equals("")) {
                output.writeString(3, topToast);
            }
            // Field numbers 4 to 9 are the wire contract with the sender. Renumbering breaks
            // parsing of existing messages even if the Java names stay the same.
            if (kissTime != 0L) {
                output.writeInt64(4, kissTime);
            }
            if (maleScore != 0L) {
                output.writeInt64(5, maleScore);
            }
            if (femaleScore != 0L) {
                output.writeInt64(6, femaleScore);
            }
            if (sendUid != 0L) {
                output.writeInt64(7, sendUid);
            }
            if (!nextLevelToast.equals("")) {
                output.writeString(8, nextLevelToast);
            }
            if (curLotteryTime != 0L) {
                output.writeInt64(9, curLotteryTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must skip the same null elements as writeTo, or the size will not match the bytes
            // written.
            if (giftList != null && giftList.length > 0) {
                for (int i = 0; i < giftList.length; i++) {
                    KissLotteryGift element = giftList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!lotterySvga.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, lotterySvga);
            }
            if (!topToast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, topToast);
            }
            if (kissTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, kissTime);
            }
            if (maleScore != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, maleScore);
            }
            if (femaleScore != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, femaleScore);
            }
            if (sendUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, sendUid);
            }
            if (!nextLevelToast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, nextLevelToast);
            }
            if (curLotteryTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, curLotteryTime);
            }
            return size;
        }

        @Override
        public KissLotteryUnicast mergeFrom(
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
                    case 10: {
                        // getRepeatedFieldArrayLength counts how many entries with tag 10 follow
                        // one another from here, then returns the input to where it was. This lets
                        // the array grow once per run of entries instead of once per entry.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Gifts are appended to any already present, so merging twice or reading a
                        // run split by other fields keeps every gift.
                        int i = giftList == null ? 0 : giftList.length;
                        KissLotteryGift[] newArray = new KissLotteryGift[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(giftList, 0, newArray, 0, i);
                        }
                        // Each element except the last reads the next tag, which is known to be
                        // another tag 10. The last one leaves its following tag for readTag at the
                        // top of the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new KissLotteryGift();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new KissLotteryGift();
                        input.readMessage(newArray[i]);
                        // The new array replaces the old reference only after every element has
                        // been read. If readMessage throws, giftList is left unchanged.
                        giftList = newArray;
                        break;
                    }
                    case 18: {
                        lotterySvga = input.readString();
                        break;
                    }
                    case 26: {
                        topToast = input.readString();
                        break;
                    }
                    case 32: {
                        kissTime = input.readInt64();
                        break;
                    }
                    case 40: {
                        maleScore = input.readInt64();
                        break;
                    }
                    case 48: {
                        femaleScore = input.readInt64();
                        break;
                    }
                    case 56: {
                        sendUid = input.readInt64();
                        break;
                    }
                    // 66 = (8 << 3) | 2 is the nextLevelToast string, and 72 = (9 << 3) | 0 is the
                    // curLotteryTime varint.
                    case 66: {
                        nextLevelToast = input.readString();
                        break;
                    }
                    case 72: {
                        curLotteryTime = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static KissLotteryUnicast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissLotteryUnicast(), data);
        }

        public static KissLotteryUnicast parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new KissLotteryUnicast().mergeFrom(input);
        }
    }


    /**
     * One gift in a lottery result, identified by giftId. It is nested inside KissLotteryUnicast
     * and KissLotteryGiftGroup.
     */
    final class KissLotteryGift extends MessageNano {
        private volatile static KissLotteryGift[] _emptyArray;
        public static KissLotteryGift[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissLotteryGift[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * 礼物id
         */
        public long giftId;

        /**
         * 礼物名字
         */
        public String giftName;

        /**
         * 礼物icon
         */
        public String giftIcon;

        public KissLotteryGift() {
            clear();
        }

        public KissLotteryGift clear() {
            giftId = 0L;
            giftName = "";
            giftIcon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (giftId != 0L) {
                output.writeInt64(1, giftId);
            }
            if (!giftName.equals("")) {
                output.writeString(2, giftName);
            }
            if (!giftIcon.equals("")) {
                output.writeString(3, giftIcon);
            }
            super.writeTo(output);
        }

        /**
         * Example: giftId = 5 and giftName = "ab" give 2 bytes for field 1 and 4 bytes for field 2
         * (tag, length 2, two bytes). That is 6 bytes, with giftIcon left out while it is empty.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, giftId);
            }
            if (!giftName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, giftName);
            }
            if (!giftIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, giftIcon);
            }
            return size;
        }

        @Override
        public KissLotteryGift mergeFrom(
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
                        giftId = input.readInt64();
                        break;
                    }
                    case 18: {
                        giftName = input.readString();
                        break;
                    }
                    case 26: {
                        giftIcon = input.readString();
                        break;
                    }
                }
            }
        }

        public static KissLotteryGift parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissLotteryGift(), data);
        }

        public static KissLotteryGift parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new KissLotteryGift().mergeFrom(input);
        }
    }


    /**
     * A toast together with a list of gifts. The gifts use field 2 here.
     */
    final class KissLotteryGiftGroup extends MessageNano {
        private volatile static KissLotteryGiftGroup[] _emptyArray;
        public static KissLotteryGiftGroup[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissLotteryGiftGroup[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String toast;

        public KissLotteryGift[] giftList;

        public KissLotteryGiftGroup() {
            clear();
        }

        public KissLotteryGiftGroup clear() {
            toast = "";
            giftList = KissLotteryGift.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!toast.equals("")) {
                output.writeString(1, toast);
            }
            // Written after toast in field-number order. Readers accept either order, since
            // mergeFrom switches on the tag.
            if (giftList != null && giftList.length > 0) {
                for (int i = 0; i < giftList.length; i++) {
                    KissLotteryGift element = giftList[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!toast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, toast);
            }
            if (giftList != null && giftList.length > 0) {
                for (int i = 0; i < giftList.length; i++) {
                    KissLotteryGift element = giftList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public KissLotteryGiftGroup mergeFrom(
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
                    case 10: {
                        toast = input.readString();
                        break;
                    }
                    case 18: {
                        // Same appending read as in KissLotteryUnicast, but for tag 18. Here the
                        // gift list is field 2, while KissLotteryUnicast uses field 1, so the two
                        // layouts are not interchangeable.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = giftList == null ? 0 : giftList.length;
                        KissLotteryGift[] newArray = new KissLotteryGift[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(giftList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new KissLotteryGift();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new KissLotteryGift();
                        input.readMessage(newArray[i]);
                        giftList = newArray;
                        break;
                    }
                }
            }
        }

        public static KissLotteryGiftGroup parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissLotteryGiftGroup(), data);
        }

        public static KissLotteryGiftGroup parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new KissLotteryGiftGroup().mergeFrom(input);
        }
    }

  
}
