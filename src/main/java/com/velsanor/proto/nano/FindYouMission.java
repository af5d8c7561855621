package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface FindYouMission {
    int DELETE = 0;
    int SHOW = 1;

    /**
     * A message with the prize name in field 1 and the icon in field 2, both strings.
     */
    public static final class FirstChargePrize extends MessageNano {
        private static volatile FirstChargePrize[] _emptyArray;
        public String prizeIcon;
        public String prizeName;

        /**
         * A zero-length array cannot be changed, so one instance is shared by every caller. The
         * volatile field and the second null check under the lock keep it to a single instance
         * across threads.
         */
        public static FirstChargePrize[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FirstChargePrize[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FirstChargePrize() {
            clear();
        }

        /**
         * Resets every field to its default and returns this, so an instance can be reused.
         * mergeFrom alone would keep earlier values.
         */
        public FirstChargePrize clear() {
            this.prizeName = "";
            this.prizeIcon = "";
            // -1 marks the cached size as stale, so the next getSerializedSize recomputes it.
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty string is the default and is not written, so a reader cannot tell empty
            // from unset. The field must not be null, because equals is called on it.
            if (!this.prizeName.equals("")) {
                output.writeString(1, this.prizeName);
            }
            if (!this.prizeIcon.equals("")) {
                output.writeString(2, this.prizeIcon);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // This method and writeTo must skip exactly the same fields, because the cached size
            // becomes the length prefix when this message is nested. For example, prizeName "abc"
            // costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
            int size = super.computeSerializedSize();
            if (!this.prizeName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.prizeName);
            }
            if (!this.prizeIcon.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.prizeIcon);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public FirstChargePrize mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 when the input or its current limit is used up. Every field
                // read so far is kept.
                if (tag == 0) {
                    return this;
                }
                // A tag is (field << 3) | wire type. Tag 10 is field 1 with type 2
                // (length-delimited), and tag 18 is field 2 with the same type.
                if (tag == 10) {
                    // If field 1 appears more than once, the last value read wins.
                    this.prizeName = input.readString();
                } else if (tag == 18) {
                    this.prizeIcon = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Throws if the bytes are not a well-formed message. A zero-length array yields a message
         * with all defaults.
         */
        public static FirstChargePrize parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (FirstChargePrize) MessageNano.mergeFrom(new FirstChargePrize(), data);
        }

        /**
         * Consumes the input until it is exhausted or an end-group tag is met.
         */
        public static FirstChargePrize parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FirstChargePrize().mergeFrom(input);
        }
    }

    /**
     * A message with strings in fields 1, 2, 4 and 5, and a repeated FirstChargePrize in field 3.
     */
    public static final class FirstChargeUniCast extends MessageNano {
        private static volatile FirstChargeUniCast[] _emptyArray;
        public String buttonToast;
        public String jumpUrl;
        public FirstChargePrize[] prizeList;
        public String prizeToast;
        public String title;

        public static FirstChargeUniCast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FirstChargeUniCast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FirstChargeUniCast() {
            clear();
        }

        /**
         * Clearing also drops every prize, which matters because mergeFrom appends to prizeList
         * rather than replacing it.
         */
        public FirstChargeUniCast clear() {
            this.title = "";
            this.prizeToast = "";
            // Lists start as the shared empty array rather than null, so callers can read length
            // without a check.
            this.prizeList = FirstChargePrize.emptyArray();
            this.buttonToast = "";
            this.jumpUrl = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field number, and computeSerializedSize counts them
            // in the same order.
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.prizeToast.equals("")) {
                output.writeString(2, this.prizeToast);
            }
            FirstChargePrize[] firstChargePrizeArr = this.prizeList;
            // Each prize is written as its own length-delimited field 3, one tag per element.
            if (firstChargePrizeArr != null && firstChargePrizeArr.length > 0) {
                int i = 0;
                while (true) {
                    FirstChargePrize[] firstChargePrizeArr2 = this.prizeList;
                    if (i >= firstChargePrizeArr2.length) {
                        break;
                    }
                    FirstChargePrize element = firstChargePrizeArr2[i];
                    // Null slots are skipped both here and in computeSerializedSize, so the bytes
                    // written match the computed size.
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                    i++;
                }
            }
            if (!this.buttonToast.equals("")) {
                output.writeString(4, this.buttonToast);
            }
            if (!this.jumpUrl.equals("")) {
                output.writeString(5, this.jumpUrl);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.prizeToast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.prizeToast);
            }
            FirstChargePrize[] firstChargePrizeArr = this.prizeList;
            if (firstChargePrizeArr != null && firstChargePrizeArr.length > 0) {
                int i = 0;
                while (true) {
                    FirstChargePrize[] firstChargePrizeArr2 = this.prizeList;
                    if (i >= firstChargePrizeArr2.length) {
                        break;
                    }
                    FirstChargePrize element = firstChargePrizeArr2[i];
                    // Null elements add nothing, matching writeTo.
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                    i++;
                }
            }
            if (!this.buttonToast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.buttonToast);
            }
            if (!this.jumpUrl.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(5, this.jumpUrl);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public FirstChargeUniCast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 10, 18, 26, 34 and 42 are fields 1 to 5, all length-delimited. Only field 3
                // holds nested messages.
                if (tag == 10) {
                    this.title = input.readString();
                } else if (tag == 18) {
                    this.prizeToast = input.readString();
                } else if (tag == 26) {
                    // A run of back-to-back tag-26 entries is counted first, so the list grows
                    // once per run and not once per element. getRepeatedFieldArrayLength leaves
                    // the stream at the first entry of the run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    FirstChargePrize[] firstChargePrizeArr = this.prizeList;
                    // A null list counts as empty, so merging still works after prizeList has been
                    // set to null.
                    int length = firstChargePrizeArr == null ? 0 : firstChargePrizeArr.length;
                    int i = length;
                    // New entries go after any already held, so merging into a filled message
                    // extends prizeList instead of replacing it. With 2 prizes held and a run of
                    // 3, the array gets 5 slots and slots 2 to 4 are filled.
                    FirstChargePrize[] newArray = new FirstChargePrize[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.prizeList, 0, newArray, 0, length);
                    }
                    // Every element except the last is followed by another tag 26 from the same
                    // run, and readTag consumes it here. The last element is read without taking
                    // the tag after it, so the outer loop still sees that tag.
                    while (true) {
                        int length2 = newArray.length - 1;
                        if (i >= length2) {
                            newArray[length2] = new FirstChargePrize();
                            input.readMessage(newArray[length2]);
                            this.prizeList = newArray;
                            break;
                        }
                        newArray[i] = new FirstChargePrize();
                        input.readMessage(newArray[i]);
                        // The count above already fixed this tag as 26, so its value is discarded.
                        input.readTag();
                        i++;
                    }
                } else if (tag == 34) {
                    this.buttonToast = input.readString();
                } else if (tag == 42) {
                    this.jumpUrl = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static FirstChargeUniCast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (FirstChargeUniCast) MessageNano.mergeFrom(new FirstChargeUniCast(), data);
        }

        public static FirstChargeUniCast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FirstChargeUniCast().mergeFrom(input);
        }
    }

    /**
     * A message with an int32 code in field 1, followed by three strings in fields 2 to 4.
     */
    public static final class QueryGameRuleDescResp extends MessageNano {
        private static volatile QueryGameRuleDescResp[] _emptyArray;
        public int code;
        public String content;
        public String message;
        public String title;

        public static QueryGameRuleDescResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryGameRuleDescResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryGameRuleDescResp() {
            clear();
        }

        public QueryGameRuleDescResp clear() {
            this.code = 0;
            this.message = "";
            this.title = "";
            this.content = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = this.code;
            // A code of 0 is not written. A negative code is sign-extended as an int32 varint and
            // takes 10 bytes.
            if (i != 0) {
                output.writeInt32(1, i);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!this.title.equals("")) {
                output.writeString(3, this.title);
            }
            if (!this.content.equals("")) {
                output.writeString(4, this.content);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int i = this.code;
            if (i != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }
            if (!this.content.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(4, this.content);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public QueryGameRuleDescResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint (type 0). Tags 18, 26 and 34 are the string fields
                // 2 to 4.
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 18) {
                    this.message = input.readString();
                } else if (tag == 26) {
                    this.title = input.readString();
                } else if (tag == 34) {
                    this.content = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static QueryGameRuleDescResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (QueryGameRuleDescResp) MessageNano.mergeFrom(new QueryGameRuleDescResp(), data);
        }

        public static QueryGameRuleDescResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryGameRuleDescResp().mergeFrom(input);
        }
    }

    /**
     * A message with no fields. Any fields received are skipped.
     */
    public static final class QueryGameRuleDescReq extends MessageNano {
        private static volatile QueryGameRuleDescReq[] _emptyArray;

        public static QueryGameRuleDescReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryGameRuleDescReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryGameRuleDescReq() {
            clear();
        }

        /**
         * There are no fields, so only the cached size is reset.
         */
        public QueryGameRuleDescReq clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Reads and discards every field until the input ends or an end-group tag is met.
         */
        @Override // com.google.protobuf.nano.MessageNano
        public QueryGameRuleDescReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }

        public static QueryGameRuleDescReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (QueryGameRuleDescReq) MessageNano.mergeFrom(new QueryGameRuleDescReq(), data);
        }

        public static QueryGameRuleDescReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryGameRuleDescReq().mergeFrom(input);
        }
    }

    /**
     * A message with two strings: lotteryTime in field 1 and giftInfo in field 2.
     */
    public static final class KissLotteryLogBean extends MessageNano {
        private static volatile KissLotteryLogBean[] _emptyArray;
        public String giftInfo;
        public String lotteryTime;

        public static KissLotteryLogBean[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KissLotteryLogBean[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KissLotteryLogBean() {
            clear();
        }

        public KissLotteryLogBean clear() {
            this.lotteryTime = "";
            this.giftInfo = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.lotteryTime.equals("")) {
                output.writeString(1, this.lotteryTime);
            }
            if (!this.giftInfo.equals("")) {
                output.writeString(2, this.giftInfo);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.lotteryTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.lotteryTime);
            }
            if (!this.giftInfo.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.giftInfo);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public KissLotteryLogBean mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.lotteryTime = input.readString();
                } else if (tag == 18) {
                    this.giftInfo = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static KissLotteryLogBean parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (KissLotteryLogBean) MessageNano.mergeFrom(new KissLotteryLogBean(), data);
        }

        public static KissLotteryLogBean parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new KissLotteryLogBean().mergeFrom(input);
        }
    }

    /**
     * A message with an int32 code, two strings, and a repeated KissLotteryLogBean in field 4.
     */
    public static final class QueryKissLotteryLogsResp extends MessageNano {
        private static volatile QueryKissLotteryLogsResp[] _emptyArray;
        public int code;
        public KissLotteryLogBean[] logList;
        public String message;
        public String topToast;

        public static QueryKissLotteryLogsResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryKissLotteryLogsResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryKissLotteryLogsResp() {
            clear();
        }

        public QueryKissLotteryLogsResp clear() {
            this.code = 0;
            this.message = "";
            this.topToast = "";
            // logList starts as the shared empty array, so it is never null right after clear.
            this.logList = KissLotteryLogBean.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = this.code;
            if (i != 0) {
                output.writeInt32(1, i);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!this.topToast.equals("")) {
                output.writeString(3, this.topToast);
            }
            KissLotteryLogBean[] kissLotteryLogBeanArr = this.logList;
            if (kissLotteryLogBeanArr != null && kissLotteryLogBeanArr.length > 0) {
                int i2 = 0;
                while (true) {
                    KissLotteryLogBean[] kissLotteryLogBeanArr2 = this.logList;
                    if (i2 >= kissLotteryLogBeanArr2.length) {
                        break;
                    }
                    KissLotteryLogBean element = kissLotteryLogBeanArr2[i2];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                    i2++;
                }
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int i = this.code;
            if (i != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, i);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (!this.topToast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.topToast);
            }
            KissLotteryLogBean[] kissLotteryLogBeanArr = this.logList;
            if (kissLotteryLogBeanArr == null || kissLotteryLogBeanArr.length <= 0) {
                return size;
            }
            int i2 = 0;
            while (true) {
                KissLotteryLogBean[] kissLotteryLogBeanArr2 = this.logList;
                if (i2 >= kissLotteryLogBeanArr2.length) {
                    return size;
                }
                KissLotteryLogBean element = kissLotteryLogBeanArr2[i2];
                // Null entries add nothing, matching the skip in writeTo.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
                i2++;
            }
        }

        @Override // com.google.protobuf.nano.MessageNano
        public QueryKissLotteryLogsResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 18) {
                    this.message = input.readString();
                } else if (tag == 26) {
                    this.topToast = input.readString();
                } else if (tag == 34) {
                    // Same run counting as prizeList: consecutive tag-34 entries are counted
                    // before anything is read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    KissLotteryLogBean[] kissLotteryLogBeanArr = this.logList;
                    int length = kissLotteryLogBeanArr == null ? 0 : kissLotteryLogBeanArr.length;
                    int i = length;
                    // Log entries are appended after those already in logList. With none held and
                    // a run of 4, slots 0 to 3 are filled.
                    KissLotteryLogBean[] newArray = new KissLotteryLogBean[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.logList, 0, newArray, 0, length);
                    }
                    // Only the last entry of the run is read without its trailing tag, so the
                    // outer loop gets the tag that follows the run.
                    while (true) {
                        int length2 = newArray.length - 1;
                        if (i >= length2) {
                            newArray[length2] = new KissLotteryLogBean();
                            input.readMessage(newArray[length2]);
                            this.logList = newArray;
                            break;
                        }
                        newArray[i] = new KissLotteryLogBean();
                        input.readMessage(newArray[i]);
                        // The count above already fixed this tag as 34, so its value is discarded.
                        input.readTag();
                        i++;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static QueryKissLotteryLogsResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (QueryKissLotteryLogsResp) MessageNano.mergeFrom(new QueryKissLotteryLogsResp(), data);
        }

        public static QueryKissLotteryLogsResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryKissLotteryLogsResp().mergeFrom(input);
        }
    }

    /**
     * A message with one field: toUid, an int64 in field 1.
     */
    public static final class QueryKissLotteryLogsReq extends MessageNano {
        private static volatile QueryKissLotteryLogsReq[] _emptyArray;
        public long toUid;

        public static QueryKissLotteryLogsReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryKissLotteryLogsReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryKissLotteryLogsReq() {
            clear();
        }

        public QueryKissLotteryLogsReq clear() {
            this.toUid = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long j = this.toUid;
            // A toUid of 0 is not written, so 0 reads back the same as unset. A value below 128
            // costs 2 bytes with its tag, and a negative one takes 10 bytes for the varint alone.
            if (j != 0) {
                output.writeInt64(1, j);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            long j = this.toUid;
            if (j != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(1, j);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public QueryKissLotteryLogsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1, a varint read as a signed 64-bit value.
                if (tag == 8) {
                    this.toUid = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static QueryKissLotteryLogsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (QueryKissLotteryLogsReq) MessageNano.mergeFrom(new QueryKissLotteryLogsReq(), data);
        }

        public static QueryKissLotteryLogsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryKissLotteryLogsReq().mergeFrom(input);
        }
    }
}
