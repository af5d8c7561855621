/*
 * Defines protocol-buffer nano messages that convert between public Java fields and protobuf wire
 * bytes, nested inside one interface next to two int constants. Every message resets its fields in
 * clear(), which its constructor calls. writeTo emits only the fields that differ from their
 * defaults, and computeSerializedSize walks the same fields to predict the byte count. mergeFrom
 * reads tags in a loop until input ends or an end-group tag appears. Responses hold other
 * messages, either as single fields that are created on first sight or as arrays that grow by
 * copying. Callers fill the fields and serialize through MessageNano, or parse with parseFrom from
 * a byte array or a coded stream.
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
 * The interface serves only as a namespace. Member classes of an interface are implicitly public
 * and static, so the classes declared as plain final class below can be reached exactly like those
 * marked public static final.
 */
public interface FindYouMission {
    /**
     * Interface fields are implicitly public static final. DELETE and SHOW equal the only two
     * values that SendAllMikesResult.mergeFrom keeps for its type field, although no code in this
     * file refers to either constant by name.
     */
    int DELETE = 0;
    int SHOW = 1;

    /**
     * Message with two strings: prizeName is field 1 and prizeIcon is field 2, both
     * length-delimited. An empty string counts as unset and is left off the wire, so a cleared
     * instance serializes to no bytes of its own.
     */
    public static final class FirstChargePrize extends MessageNano {
        /**
         * Holds the zero-length array that emptyArray() creates on first demand. It is volatile so
         * that a thread seeing it non-null also sees a fully constructed array.
         */
        private static volatile FirstChargePrize[] _emptyArray;
        public String prizeIcon;
        public String prizeName;

        /**
         * Double-checked lazy initialization. The unlocked null test skips the lock once the array
         * exists, and the second test under LAZY_INIT_LOCK stops two racing threads from each
         * assigning their own array. A zero-length array has no slots, so one instance can stand
         * for every empty repeated field of this type without anything being stored through it.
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

        /**
         * Calls clear() so that the strings start as "" rather than null. writeTo and
         * computeSerializedSize call equals on every string field, so callers must keep these
         * fields non-null.
         */
        public FirstChargePrize() {
            clear();
        }

        /**
         * Resets each field to its protobuf default and sets cachedSize to -1, which makes the
         * next size query recompute rather than reuse a byte count from earlier state. It returns
         * this so that calls can be chained.
         */
        public FirstChargePrize clear() {
            this.prizeName = "";
            this.prizeIcon = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // As an example, a prizeName of "abc" goes out as tag byte 10 (field 1 shifted left
            // three bits, ORed with wire type 2), then length byte 3, then the three UTF-8 bytes.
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
            int size = super.computeSerializedSize();
            if (!this.prizeName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.prizeName);
            }
            if (!this.prizeIcon.equals("")) {
                // Returning early on the last field gives the same total as adding it and falling
                // through to the final return.
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.prizeIcon);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public FirstChargePrize mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.prizeName = input.readString();
                } else if (tag == 18) {
                    this.prizeIcon = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance. MessageNano.mergeFrom throws
         * InvalidProtocolBufferNanoException when the bytes do not form a well-formed message.
         */
        public static FirstChargePrize parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (FirstChargePrize) MessageNano.mergeFrom(new FirstChargePrize(), data);
        }

        /**
         * Parses from a stream that the caller has already positioned. Reading stops at end of
         * input or at an end-group tag, so any limit the caller pushed on the stream marks where
         * the message ends.
         */
        public static FirstChargePrize parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FirstChargePrize().mergeFrom(input);
        }
    }

    /**
     * Message with strings at fields 1, 2, 4 and 5 and repeated FirstChargePrize entries at field
     * 3. writeTo emits them in numeric order, so on the wire the prize entries sit between
     * prizeToast and buttonToast.
     */
    public static final class FirstChargeUniCast extends MessageNano {
        private static volatile FirstChargeUniCast[] _emptyArray;
        public String buttonToast;
        public String jumpUrl;
        /**
         * Starts out as FirstChargePrize's shared empty array. Parsing replaces it with a longer
         * copy instead of growing it in place.
         */
        public FirstChargePrize[] prizeList;
        public String prizeToast;
        public String title;

        /**
         * Lazily creates and then reuses one zero-length FirstChargeUniCast array, using the same
         * double-checked pattern as the other messages.
         */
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
         * Resets all four strings to "", points prizeList at the shared empty prize array so a
         * cleared message allocates nothing for it, and marks the cached size stale.
         */
        public FirstChargeUniCast clear() {
            this.title = "";
            this.prizeToast = "";
            this.prizeList = FirstChargePrize.emptyArray();
            this.buttonToast = "";
            this.jumpUrl = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.prizeToast.equals("")) {
                output.writeString(2, this.prizeToast);
            }
            FirstChargePrize[] firstChargePrizeArr = this.prizeList;
            // A null or empty prizeList writes nothing for field 3. Null slots inside the array
            // are skipped, so a list of [a, null, b] produces two entries on the wire.
            if (firstChargePrizeArr != null && firstChargePrizeArr.length > 0) {
                int i = 0;
                while (true) {
                    // The loop reads the array from the field again on each pass; both the bound
                    // check and the element come from that read.
                    FirstChargePrize[] firstChargePrizeArr2 = this.prizeList;
                    if (i >= firstChargePrizeArr2.length) {
                        break;
                    }
                    FirstChargePrize element = firstChargePrizeArr2[i];
                    if (element != null) {
                        // Each prize is written as its own field-3 entry, with tag byte 26 and a
                        // length prefix. The prizes are not combined into one block.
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
            // Mirrors writeTo field by field: each string adds its tag, length prefix and UTF-8
            // bytes only when it is non-empty.
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.prizeToast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.prizeToast);
            }
            FirstChargePrize[] firstChargePrizeArr = this.prizeList;
            // Each non-null prize adds its tag, its length prefix and its body, while null slots
            // add nothing, which matches what writeTo skips.
            if (firstChargePrizeArr != null && firstChargePrizeArr.length > 0) {
                int i = 0;
                while (true) {
                    FirstChargePrize[] firstChargePrizeArr2 = this.prizeList;
                    if (i >= firstChargePrizeArr2.length) {
                        break;
                    }
                    FirstChargePrize element = firstChargePrizeArr2[i];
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
                // Ending on jumpUrl with an early return gives the same sum as the fall-through
                // path.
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
                if (tag == 10) {
                    this.title = input.readString();
                } else if (tag == 18) {
                    this.prizeToast = input.readString();
                } else if (tag == 26) {
                    // Looks ahead from the current position and counts how many consecutive
                    // field-3 entries begin here, including the current one, then rewinds so the
                    // loop below can read them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    FirstChargePrize[] firstChargePrizeArr = this.prizeList;
                    // Appends to any prizes that are already held, whether from an earlier run in
                    // the same input or from a previous merge. With 2 prizes held and a run of 3,
                    // newArray has 5 slots: slots 0 and 1 are copied and slots 2 to 4 are read.
                    int length = firstChargePrizeArr == null ? 0 : firstChargePrizeArr.length;
                    int i = length;
                    FirstChargePrize[] newArray = new FirstChargePrize[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.prizeList, 0, newArray, 0, length);
                    }
                    // In that example length2 is 4. i reads slot 2 and then a tag, reads slot 3
                    // and then a tag, and at i = 4 reaches the branch that reads the last slot
                    // without a tag, because the outer loop reads the tag after the run.
                    while (true) {
                        int length2 = newArray.length - 1;
                        if (i >= length2) {
                            newArray[length2] = new FirstChargePrize();
                            input.readMessage(newArray[length2]);
                            // The field is replaced only after every element of the run has been
                            // read. If a read throws, prizeList keeps its earlier array.
                            this.prizeList = newArray;
                            break;
                        }
                        newArray[i] = new FirstChargePrize();
                        input.readMessage(newArray[i]);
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
     * Response with int32 code at field 1 and strings message, title and content at fields 2 to 4.
     * A code of 0 and empty strings are omitted, so an all-default response serializes to no bytes
     * of its own.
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

        /**
         * Puts code back to 0 and every string back to "", then marks the cached size stale.
         */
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
            // The code is written as a varint. A negative code takes ten value bytes, because
            // int32 values are sign-extended to 64 bits on the wire.
            int i = this.code;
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
            // For example, code 1 adds computeInt32Size(1, 1), which is 2 bytes (one tag byte and
            // one value byte), while code -1 adds 11.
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

        /**
         * Wraps the array helper, which throws InvalidProtocolBufferNanoException on malformed
         * bytes.
         */
        public static QueryGameRuleDescResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (QueryGameRuleDescResp) MessageNano.mergeFrom(new QueryGameRuleDescResp(), data);
        }

        public static QueryGameRuleDescResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryGameRuleDescResp().mergeFrom(input);
        }
    }

    /**
     * Message with no fields of its own. It relies on the base class for writing and sizing, and
     * parsing it only consumes the input.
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
         * Only resets cachedSize, since there is no field state to clear.
         */
        public QueryGameRuleDescReq clear() {
            this.cachedSize = -1;
            return this;
        }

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

        /**
         * An empty array is accepted and yields an empty request.
         */
        public static QueryGameRuleDescReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (QueryGameRuleDescReq) MessageNano.mergeFrom(new QueryGameRuleDescReq(), data);
        }

        public static QueryGameRuleDescReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryGameRuleDescReq().mergeFrom(input);
        }
    }

    /**
     * Pair of strings, lotteryTime at field 1 and giftInfo at field 2. Because lotteryTime is a
     * string rather than a number, parsing does no time conversion.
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

        /**
         * Sets both strings to "" and marks the cached size stale, so a reused instance reports no
         * fields.
         */
        public KissLotteryLogBean clear() {
            this.lotteryTime = "";
            this.giftInfo = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each string is written only when non-empty. An empty lotteryTime and a missing one
            // therefore look the same to a reader.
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
            // A lotteryTime of "12:00" alone totals 7 bytes: one tag byte, one length byte and
            // five characters.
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
     * Response with code at field 1, message at field 2, topToast at field 3 and repeated
     * KissLotteryLogBean entries at field 4. The log entries come last on the wire.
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

        /**
         * Resets the scalars and strings, and sets logList to KissLotteryLogBean's shared empty
         * array so a cleared response holds an empty list, not null.
         */
        public QueryKissLotteryLogsResp clear() {
            this.code = 0;
            this.message = "";
            this.topToast = "";
            this.logList = KissLotteryLogBean.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // code is copied to a local before the zero test; the value written is the same as the
            // field's.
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
            // Each non-null log becomes its own field-4 entry with tag byte 34. Null slots are
            // dropped, so the count on the wire can be smaller than logList.length.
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
            // Returns as soon as there are no logs. The loop below also returns when it finishes,
            // so both paths yield the running total.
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
                if (element != null) {
                    // Each log adds its tag, its length prefix and its serialized body.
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
                    // Counts consecutive field-4 entries from the current position, then rewinds.
                    // With no logs held and a run of 1, newArray has one slot; i = 0 equals
                    // length2 = 0, so the loop body reads nothing before the final read fills slot
                    // 0.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    KissLotteryLogBean[] kissLotteryLogBeanArr = this.logList;
                    int length = kissLotteryLogBeanArr == null ? 0 : kissLotteryLogBeanArr.length;
                    int i = length;
                    KissLotteryLogBean[] newArray = new KissLotteryLogBean[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.logList, 0, newArray, 0, length);
                    }
                    while (true) {
                        int length2 = newArray.length - 1;
                        if (i >= length2) {
                            newArray[length2] = new KissLotteryLogBean();
                            input.readMessage(newArray[length2]);
                            this.logList = newArray;
                            break;
                        }
                        newArray[i] = new KissLotteryLogBean();
                        // Reading a nested message honors its length prefix. The following readTag
                        // moves past the next entry's tag, which the run count has already shown
                        // to be 34.
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses a whole byte array into a new response, throwing
         * InvalidProtocolBufferNanoException on malformed bytes.
         */
        public static QueryKissLotteryLogsResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (QueryKissLotteryLogsResp) MessageNano.mergeFrom(new QueryKissLotteryLogsResp(), data);
        }

        public static QueryKissLotteryLogsResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryKissLotteryLogsResp().mergeFrom(input);
        }
    }

    /**
     * Request with one int64, toUid, at field 1. A value of 0 counts as unset, so a request with
     * toUid 0 serializes to no bytes and parses back as 0.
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

        /**
         * Zeroes toUid and marks the cached size stale.
         */
        public QueryKissLotteryLogsReq clear() {
            this.toUid = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // int64 is written as a varint. For example, 300 takes two value bytes after tag byte
            // 8, three bytes in all.
            long j = this.toUid;
            if (j != 0) {
                output.writeInt64(1, j);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // Adds nothing when toUid is 0, so the size matches writeTo's omission.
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


    /**
     * Message with strings levelIcon, nextLevelToast and curLevelContent at fields 1 to 3, and
     * int64 sendUid at field 4.
     */
    final class KissLevelUpgradeUnicast extends MessageNano {
        /**
         * Holds the lazily created zero-length array returned by emptyArray().
         */
        private volatile static KissLevelUpgradeUnicast[] _emptyArray;
        /**
         * Returns the one shared zero-length array of this type, creating it under the library's
         * lock the first time.
         */
        public static KissLevelUpgradeUnicast[] emptyArray() {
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

        /**
         * Field 4 on the wire. It is written only when non-zero.
         */
        public long sendUid;

        public KissLevelUpgradeUnicast() {
            clear();
        }

        /**
         * Resets the three strings to "" and sendUid to 0, which writeTo treats as absent, and
         * marks the cached size stale.
         */
        public KissLevelUpgradeUnicast clear() {
            levelIcon = "";
            nextLevelToast = "";
            curLevelContent = "";
            sendUid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in order 1 to 4. Empty strings and a zero sendUid are skipped.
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
                output.writeInt64(4, sendUid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Unlike the earlier classes, this method adds every field and then returns once; the
            // total is the same as with an early return.
            int size = super.computeSerializedSize();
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
            // The switch lists default before the field cases. Java chooses a case by value, not
            // by position, so default runs only for tags other than 0, 10, 18, 26 and 32. Tag 32
            // is field 4 with wire type 0.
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

        public static KissLevelUpgradeUnicast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // The library helper returns the same type it was given, so no cast is needed here.
            // Malformed bytes throw InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new KissLevelUpgradeUnicast(), data);
        }

        public static KissLevelUpgradeUnicast parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Parses from a caller-positioned stream until end of input or an end-group tag.
            return new KissLevelUpgradeUnicast().mergeFrom(input);
        }
    }


    /**
     * Message with int64 sendUid at field 1, int64 score at field 2 and string toast at field 3.
     */
    final class KissScoreUpdateUnicast extends MessageNano {
        private volatile static KissScoreUpdateUnicast[] _emptyArray;
        /**
         * Lazily creates the shared zero-length array using double-checked locking.
         */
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

        /**
         * Zeroes both longs, empties toast and marks the cached size stale.
         */
        public KissScoreUpdateUnicast clear() {
            sendUid = 0L;
            score = 0L;
            toast = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // sendUid and score are both varint int64. A negative score is written with ten value
            // bytes.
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

        @Override
        protected int computeSerializedSize() {
            // For example, sendUid 1, score 100 and an empty toast total 4 bytes: tag 8 with value
            // 1, then tag 16 with value 100, each value fitting in one byte.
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
                // Tag 8 is field 1, tag 16 is field 2 (both varints), and tag 26 is field 3 as a
                // string. Placing default first does not change which case is taken.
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
            // Parses a complete array into a new instance, throwing on malformed bytes.
            return MessageNano.mergeFrom(new KissScoreUpdateUnicast(), data);
        }

        public static KissScoreUpdateUnicast parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new KissScoreUpdateUnicast().mergeFrom(input);
        }
    }


    /**
     * Message with repeated KissLotteryGift entries at field 1, strings at fields 2, 3 and 8, and
     * int64 values at fields 4 to 7 and 9. The gift entries are written first, so on the wire they
     * come before every scalar field.
     */
    final class KissLotteryUnicast extends MessageNano {
        private volatile static KissLotteryUnicast[] _emptyArray;
        /**
         * Returns the shared empty array, creating it under LAZY_INIT_LOCK on the first call.
         */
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

        /**
         * Points giftList at KissLotteryGift's shared empty array, resets the three strings and
         * the five longs, and marks the cached size stale.
         */
        public KissLotteryUnicast clear() {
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
            // A null or empty giftList writes nothing for field 1. Each non-null gift becomes a
            // separate tag-10 entry with a length prefix.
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
            // Each of the five long fields is written only when non-zero, so a parsed 0 cannot be
            // told apart from an absent field.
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
            // Sums the same pieces writeTo emits. Gifts add tag, length prefix and body each; the
            // scalars add tag plus varint when non-default.
            int size = super.computeSerializedSize();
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
                // Tag 10 is the gift run. Tags 18, 26 and 66 are strings, and tags 32 to 56 and 72
                // are int64 varints. For example, (8 << 3) | 2 = 66 for nextLevelToast and (9 <<
                // 3) | 0 = 72 for curLotteryTime.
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
                        // Counts consecutive tag-10 entries from here, then rewinds to the first
                        // one. With 3 gifts held and a run of 2, i starts at 3 and newArray has 5
                        // slots; slot 3 is read followed by a tag, and slot 4 is read after the
                        // loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // i doubles as the number of gifts already held and as the next slot to
                        // fill.
                        int i = giftList == null ? 0 : giftList.length;
                        KissLotteryGift[] newArray = new KissLotteryGift[i + arrayLength];
                        if (i != 0) {
                            // Copies the existing gifts to the front so that a second run, or a
                            // second merge call, appends rather than replaces.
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
                        // giftList is replaced only after the whole run has been read, so a throw
                        // partway through leaves the old array.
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
     * Message with int64 giftId at field 1 and strings giftName and giftIcon at fields 2 and 3. It
     * is the element type of the gift lists in KissLotteryUnicast and KissLotteryGiftGroup.
     */
    final class KissLotteryGift extends MessageNano {
        private volatile static KissLotteryGift[] _emptyArray;
        /**
         * Returns the one zero-length KissLotteryGift array that clear() in those containers
         * assigns to their lists.
         */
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

        /**
         * Zeroes giftId, empties both strings and marks the cached size stale.
         */
        public KissLotteryGift clear() {
            giftId = 0L;
            giftName = "";
            giftIcon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A giftId of 0 is left off the wire, so 0 cannot be sent as a real id.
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

        @Override
        protected int computeSerializedSize() {
            // giftId 7 with giftName "ab" totals 6 bytes: tag 8 and value 7, then tag 18, length 2
            // and two characters.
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
                // Tag 8 is field 1 as a varint; tags 18 and 26 are the two strings. Other tags are
                // skipped until end of input or an end-group tag.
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
     * Message with string toast at field 1 and repeated KissLotteryGift entries at field 2.
     * GetKissLotteryGiftResp holds an array of these groups, so parsing that response descends
     * through two levels of repeated messages.
     */
    final class KissLotteryGiftGroup extends MessageNano {
        private volatile static KissLotteryGiftGroup[] _emptyArray;
        /**
         * Returns the shared empty group array that GetKissLotteryGiftResp.clear() assigns.
         */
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

        /**
         * Empties toast, points giftList at the shared empty gift array and marks the cached size
         * stale.
         */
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
            // Null gifts are skipped. Each present gift is written as a tag-18 entry after toast.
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
            // Counts toast when non-empty, then each non-null gift's tag, length prefix and body.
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
            // Tag 10 is toast. Tag 18 here is the repeated gift list, not a string, because field
            // 2 carries messages.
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
                        // Counts only consecutive tag-18 entries, then rewinds. Gifts already in
                        // the array are kept at the front of the new one.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = giftList == null ? 0 : giftList.length;
                        KissLotteryGift[] newArray = new KissLotteryGift[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(giftList, 0, newArray, 0, i);
                        }
                        // Every slot except the last is read and followed by a readTag, which
                        // moves past the next entry's tag in the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new KissLotteryGift();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new KissLotteryGift();
                        input.readMessage(newArray[i]);
                        // The new array replaces the field only once the run is complete.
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

  


    /**
     * Request with int64 toUid at field 1 and int64 propId at field 2.
     */
    final class KissFemaleSendPropReq extends MessageNano {
        private static volatile KissFemaleSendPropReq[] _emptyArray;
        /**
         * Double-checked lazy creation of the shared empty array.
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
            clear();
        }

        /**
         * Zeroes both ids and marks the cached size stale.
         */
        public KissFemaleSendPropReq clear() {
            toUid = 0L;
            propId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Both ids are written as varints and only when non-zero.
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
            // For example, toUid 5 with propId 0 totals 2 bytes: tag 8 and value 5. propId adds
            // nothing.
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
        public KissFemaleSendPropReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tags 8 and 16 are fields 1 and 2 as varints. A repeated tag keeps the last value
            // read.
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

        public static KissFemaleSendPropReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissFemaleSendPropReq(), data);
        }

        public static KissFemaleSendPropReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new KissFemaleSendPropReq().mergeFrom(input);
        }
    }

    /**
     * Response with int32 code at field 1 and string message at field 2.
     */
    final class KissFemaleSendPropResp extends MessageNano {
        private static volatile KissFemaleSendPropResp[] _emptyArray;
        /**
         * Returns the lazily created shared zero-length array.
         */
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

        /**
         * Resets code to 0 and message to "", so an unparsed or empty response reads as code 0.
         */
        public KissFemaleSendPropResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // code is written only when non-zero, so a code of 0 in a parsed response can mean
            // either "sent as 0" or "absent".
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
            // Adds code's tag plus varint and message's tag, length and bytes, each only when
            // non-default.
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
            // Tag 8 is field 1 as a varint and tag 18 is field 2 as a string; anything else is
            // skipped.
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
     * Message with four strings at fields 1 to 4, two for the male side and two for the female
     * side.
     */
    final class KissSvgaInfo extends MessageNano {
        private static volatile KissSvgaInfo[] _emptyArray;
        /**
         * Creates the shared empty array once, under the library lock.
         */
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

        /**
         * Sets all four strings to "" and marks the cached size stale.
         */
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
            // Each path is written only when non-empty, so a reader cannot tell an empty path from
            // one that was never set.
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
            // Sums tag, length prefix and UTF-8 bytes for each non-empty string.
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
            // Tags 10, 18, 26 and 34 are fields 1 to 4, all strings; unknown tags are skipped.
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
     * Uses the same field numbers and types as KissFemaleSendPropReq, so bytes written by either
     * class parse as the other; only the Java type differs.
     */
    final class KissFemaleSendPropV1Req extends MessageNano {
        private static volatile KissFemaleSendPropV1Req[] _emptyArray;
        /**
         * Returns the shared empty array, created on first use.
         */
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

        /**
         * Zeroes both ids and marks the cached size stale.
         */
        public KissFemaleSendPropV1Req clear() {
            toUid = 0L;
            propId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Writes each id as a varint only when non-zero, in field order.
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
            // Matches writeTo: one tag byte plus the varint length for each non-zero id.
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
            // Tag 8 fills toUid and tag 16 fills propId; other tags are skipped.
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
     * Same wire layout as KissFemaleSendPropResp: int32 code at field 1 and string message at
     * field 2.
     */
    final class KissFemaleSendPropV1Resp extends MessageNano {
        private static volatile KissFemaleSendPropV1Resp[] _emptyArray;
        /**
         * Returns the lazily created shared empty array.
         */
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

        /**
         * Resets code and message to defaults and marks the cached size stale.
         */
        public KissFemaleSendPropV1Resp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // code 0 and an empty message are left out of the bytes.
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
            // Sums tag and value sizes for the two fields when they are set.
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
            // Reads tags 8 and 18 into code and message, skipping others until end of input.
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
     * Request with no fields. The base class handles writing and sizing, and parsing only consumes
     * input.
     */
    final class GetKissLotteryGiftReq extends MessageNano {
        private static volatile GetKissLotteryGiftReq[] _emptyArray;
        /**
         * Returns the shared empty array, created on the first call.
         */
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
         * Only marks the cached size stale, since there are no fields.
         */
        public GetKissLotteryGiftReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetKissLotteryGiftReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Every non-zero tag goes to the skip path. Parsing stops at end of input or when
            // parseUnknownField reports an end-group tag.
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
     * Response with int32 code at field 1, string message at field 2 and repeated
     * KissLotteryGiftGroup entries at field 3.
     */
    final class GetKissLotteryGiftResp extends MessageNano {
        private static volatile GetKissLotteryGiftResp[] _emptyArray;
        /**
         * Lazily creates the shared empty array with double-checked locking.
         */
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

        /**
         * Points groupList at the shared empty group array, so a cleared response holds an empty
         * list rather than null.
         */
        public GetKissLotteryGiftResp clear() {
            code = 0;
            message = "";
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
            // Each non-null group is written as a tag-26 entry; each group in turn writes its own
            // gifts inside its length-delimited body.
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
            // Each group's size includes its nested gifts, because computeMessageSize asks the
            // group for its serialized size.
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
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
            // Tag 8 is code, tag 18 is message, and tag 26 starts a run of groups that is appended
            // to groupList.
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
                    case 26: {
                        // Counts consecutive tag-26 entries, then rewinds. With 1 group held and a
                        // run of 2, newArray has 3 slots; slot 0 is copied, slot 1 is read
                        // followed by a tag, and slot 2 is read after the loop.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = groupList == null ? 0 : groupList.length;
                        KissLotteryGiftGroup[] newArray = new KissLotteryGiftGroup[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(groupList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new KissLotteryGiftGroup();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new KissLotteryGiftGroup();
                        input.readMessage(newArray[i]);
                        // groupList is replaced only after the whole run has been read.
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



    /**
     * Message with int64 uid at field 1, strings nickName and avatarUrl at fields 2 and 3, and
     * int64 curScore at field 4. The GetKissInfo responses use it for both maleUserInfo and
     * femaleUserInfo.
     */
    final class KissUserInfo extends MessageNano {
        private static volatile KissUserInfo[] _emptyArray;
        public String avatarUrl;
        public long curScore;
        public String nickName;
        public long uid;

        /**
         * Returns the one shared zero-length array, creating it under LAZY_INIT_LOCK.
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
         * Zeroes the ids and score, empties the strings and marks the cached size stale.
         */
        public KissUserInfo clear() {
            uid = 0;
            nickName = "";
            avatarUrl = "";
            curScore = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in order 1 to 4, skipping zero longs and empty strings.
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
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // For example, uid 1 and curScore 2 with empty strings total 4 bytes: tag 8 with value
            // 1, then tag 32 with value 2.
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
            // Tags 8, 18 and 26 are the first three fields. The test tag != 32 sends every other
            // tag to the skip path, so only tag 32 reaches the final else and fills curScore.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.uid = input.readInt64();
                } else if (tag == 18) {
                    this.nickName = input.readString();
                } else if (tag == 26) {
                    this.avatarUrl = input.readString();
                } else if (tag != 32) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.curScore = input.readInt64();
                }
            }
        }

        /**
         * Parses a complete array into a fresh instance, throwing on malformed bytes.
         */
        public static KissUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissUserInfo(), data);
        }

        public static KissUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new KissUserInfo().mergeFrom(input);
        }
    }

    /**
     * Message with strings icon at field 1 and topToast at field 2.
     */
    final class TopToastInfo extends MessageNano {
        private static volatile TopToastInfo[] _emptyArray;
        public String icon;
        public String topToast;

        /**
         * Lazily creates the shared zero-length array.
         */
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

        /**
         * Empties both strings and marks the cached size stale.
         */
        public TopToastInfo clear() {
            icon = "";
            topToast = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each string is written only when non-empty, icon first.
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
            // Sums tag, length and bytes for each non-empty string, using an early return for the
            // last.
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
            // Tag 10 fills icon. Any tag other than 18 goes to parseUnknownField, and the final
            // else fills topToast only for tag 18.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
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

    /**
     * Message with int64 propId (1), strings propName (2) and propIcon (3), int64 propValue (4),
     * strings toast, currencyIcon and lockConditionToast (5 to 7), and int32 isLock (8) and
     * unLockIntimacy (9).
     */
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

        /**
         * Returns the shared empty array that the GetKissInfo responses assign to propList in
         * clear().
         */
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

        /**
         * Resets all nine fields to their defaults and marks the cached size stale.
         */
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
            // Fields are written in ascending order. Zero numbers and empty strings are skipped.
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
            // isLock is a plain int32 rather than a bool. 0 is omitted and any other value is
            // written as it is, so a reader sees exactly the number sent.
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
            // Each non-default field adds its tag byte plus its payload, and the int32 fields add
            // ten payload bytes when negative.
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
            // Tags 8 and 32 are the int64 fields. Tags 18, 26, 42, 50 and 58 are strings, and tag
            // 64 is isLock. The last test, tag != 72, sends unknown tags to the skip path, so only
            // tag 72 reaches unLockIntimacy.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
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

        /**
         * Parses a whole array into a new instance, throwing on malformed input.
         */
        public static KissPropInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KissPropInfo(), data);
        }

        public static KissPropInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new KissPropInfo().mergeFrom(input);
        }
    }

    /**
     * Request with int64 toUid at field 1.
     */
    final class GetKissInfoV1Req extends MessageNano {
        private static volatile GetKissInfoV1Req[] _emptyArray;
        public long toUid;

        /**
         * Double-checked creation of the shared empty array.
         */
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

        /**
         * Zeroes toUid and marks the cached size stale.
         */
        public GetKissInfoV1Req clear() {
            toUid = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A toUid of 0 is omitted, giving an empty body.
            if (toUid != 0) {
                output.writeInt64(1, toUid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds one tag byte plus the varint length of toUid when it is non-zero.
            int size = super.computeSerializedSize();
            if (toUid != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(1, toUid);
            }
            return size;
        }

        @Override
        public GetKissInfoV1Req mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tag 8 fills toUid; other tags are skipped until end of input or an end-group tag.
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

    /**
     * Response with int32 code (1), string message (2), int64 fullScore (3), TopToastInfo (4),
     * strings levelIcon and nextLevelToast (5, 6), KissUserInfo for male and female (7, 8),
     * repeated KissPropInfo (9) and KissSvgaInfo (10).
     */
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

        /**
         * Returns the shared zero-length array, created under the library lock on first use.
         */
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
         * The message-typed fields go back to null rather than to empty instances, so callers must
         * null-check topToastInfo, maleUserInfo, femaleUserInfo and kissSvgaInfo after parsing
         * input that lacked them. propList goes to the shared empty array.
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
            // A present TopToastInfo with all-default fields still writes tag 34 and a zero length
            // byte, so the field's presence survives a round trip.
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
            // Each non-null prop is written as a tag-74 entry after the two user infos and before
            // kissSvgaInfo.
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
            // Each nested message adds its tag, its length prefix and its own computed size, and a
            // null nested field adds nothing.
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
            // Here the field cases come before default, the reverse of the neighboring classes.
            // The behavior is the same, because a switch matches by value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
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
                        // A repeated field-4 entry merges into the existing TopToastInfo instead
                        // of replacing it. Values in the later entry win, and fields it lacks keep
                        // their earlier values.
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
                        // The same create-once-then-merge rule applies to maleUserInfo here and to
                        // femaleUserInfo and kissSvgaInfo below.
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
                        // Counts consecutive tag-74 entries and rewinds. Props already held stay
                        // at the front of the grown array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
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
                        newArray[i] = new KissPropInfo();
                        input.readMessage(newArray[i]);
                        // propList is replaced only once the whole run has been read.
                        this.propList = newArray;
                        break;
                    }
                    case 82:
                        if (this.kissSvgaInfo == null) {
                            this.kissSvgaInfo = new KissSvgaInfo();
                        }
                        input.readMessage(this.kissSvgaInfo);
                        break;
                    default:
                        // Unknown tags are skipped and the loop continues; a false result from
                        // parseUnknownField on an end-group tag ends parsing.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete array, throwing InvalidProtocolBufferNanoException on malformed bytes.
         */
        public static GetKissInfoV1Resp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetKissInfoV1Resp(), data);
        }

        public static GetKissInfoV1Resp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetKissInfoV1Resp().mergeFrom(input);
        }
    }


    /**
     * Request with int64 toUid at field 1, the same layout as GetKissInfoV1Req.
     */
    public static final class GetKissInfoReq extends
        MessageNano {
        private static volatile GetKissInfoReq[] _emptyArray;
        /**
         * Returns the shared empty array, created lazily.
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

        /**
         * Zeroes toUid and marks the cached size stale.
         */
        public GetKissInfoReq clear() {
            toUid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // toUid is written only when non-zero.
            if (toUid != 0L) {
                output.writeInt64(1, toUid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds one tag byte plus the varint length of toUid when it is set.
            int size = super.computeSerializedSize();
            if (toUid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, toUid);
            }
            return size;
        }

        @Override
        public GetKissInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Tag 8 fills toUid; anything else is skipped.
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
            return MessageNano.mergeFrom(new GetKissInfoReq(), data);
        }

        public static GetKissInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetKissInfoReq().mergeFrom(input);
        }
    }

    /**
     * Uses the same field numbers and types as GetKissInfoV1Resp, so either class can parse the
     * other's bytes.
     */
    public static final class GetKissInfoResp extends
        MessageNano {
        private static volatile GetKissInfoResp[] _emptyArray;
        /**
         * Lazily creates the shared zero-length array.
         */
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

        /**
         * Nested message fields reset to null and propList to KissPropInfo's shared empty array.
         */
        public GetKissInfoResp clear() {
            code = 0;
            message = "";
            fullScore = 0L;
            topToastInfo = null;
            levelIcon = "";
            nextLevelToast = "";
            maleUserInfo = null;
            femaleUserInfo = null;
            propList = KissPropInfo.emptyArray();
            kissSvgaInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields are written in order 1 to 10. Null messages, zero numbers and empty strings
            // are left out.
            if (code != 0) {
                output.writeInt32(1, code);
            }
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
            // Null slots in propList are skipped, and each present prop is a separate field-9
            // entry.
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
            // Mirrors writeTo piece by piece, so the length prefix written for this response by an
            // enclosing message matches the bytes written.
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
            // Nested message fields are created on first sight and merged into on repeats. Scalars
            // and strings take the last value read.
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
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 74);
                        // i starts at the number of props already held. With 0 held and a run of
                        // 3, slots 0 and 1 are read each followed by a tag, and slot 2 is read
                        // after the loop.
                        int i = propList == null ? 0 : propList.length;
                        KissPropInfo[] newArray = new KissPropInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(propList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new KissPropInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new KissPropInfo();
                        input.readMessage(newArray[i]);
                        // The grown array replaces propList after the run has been read.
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
            // Parses a complete array into a fresh response.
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
        /**
         * Request with no fields. It relies on the base class for output, and mergeFrom only
         * consumes input.
         */
        private static volatile ReceiveNewUserGiftReq[] _emptyArray;
        /**
         * Returns the shared empty array, created under LAZY_INIT_LOCK the first time.
         */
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

        public ReceiveNewUserGiftReq() {
            clear();
        }

        /**
         * Only marks the cached size stale, since the message has no fields.
         */
        public ReceiveNewUserGiftReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ReceiveNewUserGiftReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            // Every non-zero tag is skipped. The loop ends at end of input or when an end-group
            // tag makes parseUnknownField return false.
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

    /**
     * Response with int32 code at field 1 and string message at field 2.
     */
    final class ReceiveNewUserGiftResp extends MessageNano {
        private static volatile ReceiveNewUserGiftResp[] _emptyArray;
        /**
         * Lazily creates and reuses one zero-length array.
         */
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

        public ReceiveNewUserGiftResp() {
            clear();
        }

        /**
         * Resets code and message, then marks the cached size stale.
         */
        public ReceiveNewUserGiftResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Default values are omitted, so an all-default response has no bytes of its own.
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
            // Counts code's tag and varint and message's tag, length and bytes only when they are
            // set.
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
            // Tag 8 fills code and tag 18 fills message; others are skipped.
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
     * Message with strings iconUrl at field 1 and name at field 2; NewUserGift holds a list of
     * these.
     */
    final class AwardInfo extends MessageNano {
        private static volatile AwardInfo[] _emptyArray;
        /**
         * Returns the shared empty array that NewUserGift.clear() assigns to awardInfos.
         */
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

        /**
         * Empties both strings and marks the cached size stale.
         */
        public AwardInfo clear() {
            iconUrl = "";
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each string is written only when non-empty.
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
            // An iconUrl of "a" alone adds 3 bytes: a tag byte, a length byte and one character.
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
            // Tag 10 fills iconUrl and tag 18 fills name; other tags are skipped.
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

    /**
     * Message with repeated AwardInfo entries at field 1, int32 status (2), int64 awardTime (3)
     * and int32 stayTime (4).
     */
    final class NewUserGift extends MessageNano {
        private static volatile NewUserGift[] _emptyArray;
        /**
         * Lazily creates the shared zero-length array.
         */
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

        /**
         * FindYouMission.AwardInfo is the same AwardInfo class, written with its full nested name.
         * The list starts as its shared empty array.
         */
        public NewUserGift clear() {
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
            // Award entries are written first, one tag-10 entry per non-null element, before the
            // scalar fields.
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
            // Sums each award's tag, length and body, then the non-zero scalars.
            int size = super.computeSerializedSize();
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
            // Tag 10 starts a run of awards. Tags 16, 24 and 32 are status, awardTime and stayTime
            // as varints.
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
                        // Counts consecutive tag-10 entries and rewinds. Existing awards are
                        // copied to the front so the run is appended.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = awardInfos == null ? 0 : awardInfos.length;
                        FindYouMission.AwardInfo[] newArray = new FindYouMission.AwardInfo[i
                                + arrayLength];
                        if (i != 0) {
                            System.arraycopy(awardInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FindYouMission.AwardInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FindYouMission.AwardInfo();
                        input.readMessage(newArray[i]);
                        // awardInfos is replaced only after the whole run has been read.
                        awardInfos = newArray;
                        break;
                    }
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



    /**
     * Request with no fields of its own.
     */
    final class GetNewUserGiftReq extends MessageNano {

        private static volatile GetNewUserGiftReq[] _emptyArray;
        /**
         * Double-checked creation of the shared empty array.
         */
        public static GetNewUserGiftReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNewUserGiftReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetNewUserGiftReq() {
            clear();
        }

        /**
         * Only marks the cached size stale, since there is no field state.
         */
        public GetNewUserGiftReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetNewUserGiftReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Both ways out break the loop: end of input (tag 0) and an end-group tag that
            // parseUnknownField rejects. Each then returns this.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        public static GetNewUserGiftReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNewUserGiftReq(), data);
        }


        public static GetNewUserGiftReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetNewUserGiftReq().mergeFrom(input);
        }



    }


    /**
     * Response with int32 code at field 1, string message at field 2 and an optional NewUserGift
     * at field 3.
     */
    final class GetNewUserGiftResp extends MessageNano {

        private static volatile GetNewUserGiftResp[] _emptyArray;
        /**
         * Returns the shared empty array, created lazily under the library lock.
         */
        public static GetNewUserGiftResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNewUserGiftResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;

        public String message;

        public  NewUserGift  newUserGift;


        public GetNewUserGiftResp() {
            clear();
        }

        /**
         * newUserGift resets to null, so callers must null-check it when the input lacked field 3.
         */
        public GetNewUserGiftResp clear() {
            code = 0;
            message = "";
            newUserGift = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // code 0 and an empty message are omitted, and a null newUserGift writes nothing.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (newUserGift!= null) {
                output.writeMessage(3, newUserGift);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // A present newUserGift adds its tag, its length prefix and its own computed size.
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (newUserGift != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, newUserGift);
            }
            return size;
        }

        @Override
        public GetNewUserGiftResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // End of input is tested before the switch, so the switch never sees tag 0.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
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
                    case 26:
                        // A second field-3 entry merges into the existing NewUserGift; its award
                        // list grows rather than being replaced.
                        if (newUserGift == null) {
                            newUserGift = new NewUserGift();
                        }
                        input.readMessage(newUserGift);
                        break;

                }
            }
        }

        /**
         * Parses a whole array, throwing on malformed bytes.
         */
        public static GetNewUserGiftResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNewUserGiftResp(), data);
        }


        public static GetNewUserGiftResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetNewUserGiftResp().mergeFrom(input);
        }
    }

    /**
     * 新手推荐房间获取
     */
    final class GetNewUserRecommendRoomReq extends MessageNano{
        /**
         * Request with no fields; the base class handles output, and parsing only skips input.
         */
        private static volatile GetNewUserRecommendRoomReq[] _emptyArray;
        /**
         * Lazily creates the shared zero-length array.
         */
        public static GetNewUserRecommendRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNewUserRecommendRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetNewUserRecommendRoomReq() {
            clear();
        }

        /**
         * Only marks the cached size stale.
         */
        public GetNewUserRecommendRoomReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetNewUserRecommendRoomReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Skips every tag until end of input or until an end-group tag stops
            // parseUnknownField; either way the loop breaks and returns this.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        public static GetNewUserRecommendRoomReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNewUserRecommendRoomReq(), data);
        }


        public static GetNewUserRecommendRoomReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetNewUserRecommendRoomReq().mergeFrom(input);
        }
    }

    /**
     * Response with int32 code (1), string message (2) and an optional NewUserRecommendRoom (3).
     */
    final class GetNewUserRecommendRoomResp extends MessageNano {

        private static volatile GetNewUserRecommendRoomResp[] _emptyArray;
        /**
         * Returns the shared empty array, created on the first call.
         */
        public static GetNewUserRecommendRoomResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNewUserRecommendRoomResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;

        public String message;

        public NewUserRecommendRoom newUserRecommendRoom;


        public GetNewUserRecommendRoomResp() {
            clear();
        }

        /**
         * newUserRecommendRoom resets to null; only a parsed field 3 creates it.
         */
        public GetNewUserRecommendRoomResp clear() {
            code = 0;
            message = "";
            newUserRecommendRoom = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Writes code and message when non-default and the nested room when non-null.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (newUserRecommendRoom!= null) {
                output.writeMessage(3, newUserRecommendRoom);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds each present field's tag and payload size, the room contributing its own
            // computed size.
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (newUserRecommendRoom != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, newUserRecommendRoom);
            }
            return size;
        }

        @Override
        public GetNewUserRecommendRoomResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Zero is handled before the switch. Tag 26 creates the room on first sight and merges
            // into it on repeats.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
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
                    case 26:
                        if (newUserRecommendRoom == null) {
                            newUserRecommendRoom = new NewUserRecommendRoom();
                        }
                        input.readMessage(newUserRecommendRoom);
                        break;

                }
            }
        }

        public static GetNewUserRecommendRoomResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNewUserRecommendRoomResp(), data);
        }


        public static GetNewUserRecommendRoomResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetNewUserRecommendRoomResp().mergeFrom(input);
        }
    }


    /**
     * 新手推荐房间返回
     */
    final class NewUserRecommendRoom extends MessageNano {
        /**
         * Message with strings title, iconUrl and content at fields 1 to 3 and int64 sid at field
         * 4.
         */
        private static volatile NewUserRecommendRoom[] _emptyArray;
        /**
         * Lazily creates and returns the shared zero-length array.
         */
        public static NewUserRecommendRoom[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewUserRecommendRoom[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String title;
        public String iconUrl;
        public String content;
        public long sid;

        public NewUserRecommendRoom() {
            clear();
        }

        /**
         * Empties the three strings, zeroes sid and marks the cached size stale.
         */
        public NewUserRecommendRoom clear() {
            title = "";
            iconUrl = "";
            content = "";
            sid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Fields go out in order 1 to 4, skipping empty strings and a zero sid.
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!iconUrl.equals("")) {
                output.writeString(2, iconUrl);
            }
            if (!content.equals("")) {
                output.writeString(3, content);
            }
            if (sid != 0L) {
                output.writeInt64(4, sid);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // For example, a title of "x" with sid 1 totals 5 bytes: 3 for the string (tag,
            // length, one byte) and 2 for tag 32 and value 1.
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, iconUrl);
            }
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, content);
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, sid);
            }
            return size;
        }

        @Override
        public NewUserRecommendRoom mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tags 10, 18 and 26 are the strings and tag 32 is sid as a varint; other tags are
            // skipped.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    case 18: {
                        iconUrl = input.readString();
                        break;
                    }
                    case 26:
                        content = input.readString();
                        break;
                    case 32:
                         sid = input.readInt64();
                        break;
                }
            }
        }

        public static NewUserRecommendRoom parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewUserRecommendRoom(), data);
        }

        public static NewUserRecommendRoom parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new NewUserRecommendRoom().mergeFrom(input);
        }

    }

    /**
     * Message with three int64 fields: uid (1), sid (2) and receiveScore (3).
     */
    final class UserReceiveScoreInfo extends MessageNano{

        private static volatile UserReceiveScoreInfo[] _emptyArray;
        /**
         * Returns the shared empty array that GetUserRoomReceiveScoreResp.clear() assigns.
         */
        public static UserReceiveScoreInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserReceiveScoreInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long uid;
        public long sid;
        public long receiveScore;

        public UserReceiveScoreInfo() {
            clear();
        }

        /**
         * Zeroes all three longs and marks the cached size stale.
         */
        public UserReceiveScoreInfo clear() {
            uid = 0L;
            sid = 0L;
            receiveScore = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Each long is written only when non-zero, so a receiveScore of 0 does not appear in
            // the bytes.
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            if (sid != 0L) {
                output.writeInt64(2, sid);
            }
            if (receiveScore != 0L) {
                output.writeInt64(3, receiveScore);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each non-zero long adds one tag byte plus its varint length; uid 1, sid 0 and
            // receiveScore 128 give 2 + 3 = 5 bytes.
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, sid);
            }
            if (receiveScore != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, receiveScore);
            }
            return size;
        }

        @Override
        public UserReceiveScoreInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tags 8, 16 and 24 are fields 1 to 3 as varints; other tags are skipped.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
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
                        sid = input.readInt64();
                        break;
                    }
                    case 24:
                        receiveScore = input.readInt64();
                        break;
                }
            }
        }

        public static UserReceiveScoreInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserReceiveScoreInfo(), data);
        }

        public static UserReceiveScoreInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserReceiveScoreInfo().mergeFrom(input);
        }
    }

    /**
     * Wraps one UserReceiveScoreInfo at field 1.
     */
    final class UserRoomReceiveScoreBroadcast extends MessageNano{

        private static volatile UserRoomReceiveScoreBroadcast[] _emptyArray;
        /**
         * Lazily creates the shared zero-length array.
         */
        public static UserRoomReceiveScoreBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserRoomReceiveScoreBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserReceiveScoreInfo userReceiveScoreInfo;

        public UserRoomReceiveScoreBroadcast() {
            clear();
        }

        /**
         * Resets the nested info to null, so callers must null-check it after parsing.
         */
        public UserRoomReceiveScoreBroadcast clear() {
            userReceiveScoreInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A present info writes tag 10, a length prefix and its body, even when all its fields
            // are zero, in which case the length byte is 0.
            if (userReceiveScoreInfo!= null) {
                output.writeMessage(1, userReceiveScoreInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // A present but all-zero info still costs 2 bytes: the tag and a zero length.
            int size = super.computeSerializedSize();
            if (userReceiveScoreInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, userReceiveScoreInfo);
            }
            return size;
        }

        @Override
        public UserRoomReceiveScoreBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tag 10 creates the info on first sight and merges into it on repeats.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                        if (userReceiveScoreInfo == null) {
                            userReceiveScoreInfo = new UserReceiveScoreInfo();
                        }
                        input.readMessage(userReceiveScoreInfo);
                        break;

                }
            }
        }

        public static UserRoomReceiveScoreBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserRoomReceiveScoreBroadcast(), data);
        }

        public static UserRoomReceiveScoreBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserRoomReceiveScoreBroadcast().mergeFrom(input);
        }
    }



    /**
     * Response with int32 code (1), string message (2) and repeated UserReceiveScoreInfo entries
     * (3).
     */
    final class GetUserRoomReceiveScoreResp extends MessageNano {

        private static volatile GetUserRoomReceiveScoreResp[] _emptyArray;

        /**
         * Returns the shared empty array, created under the library lock.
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

        /**
         * Points userReceiveScoreInfo at the shared empty array, so a cleared response holds an
         * empty list rather than null.
         */
        public GetUserRoomReceiveScoreResp clear() {
            code = 0;
            message = "";
            userReceiveScoreInfo = FindYouMission.UserReceiveScoreInfo.emptyArray();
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
            // Each non-null entry becomes a tag-26 entry with a length prefix, and null slots are
            // skipped.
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
            // Sums code, message and each entry's tag, length and body under the same conditions
            // writeTo uses.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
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
            // Tag 26 starts a run of entries that is appended; tags 8 and 18 fill code and
            // message.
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
                    case 26: {
                        // Counts consecutive tag-26 entries from here and rewinds. With 4 entries
                        // held and a run of 1, newArray has 5 slots, the loop does not run, and
                        // slot 4 is read directly.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.userReceiveScoreInfo == null ? 0 : this.userReceiveScoreInfo.length;
                        FindYouMission.UserReceiveScoreInfo[] newArray = new FindYouMission.UserReceiveScoreInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.userReceiveScoreInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new FindYouMission.UserReceiveScoreInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new FindYouMission.UserReceiveScoreInfo();
                        input.readMessage(newArray[i]);
                        // The field is replaced only once every entry in the run has been read.
                        this.userReceiveScoreInfo = newArray;
                        break;
                    }
                }
            }
        }

        public static GetUserRoomReceiveScoreResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserRoomReceiveScoreResp(), data);
        }

        public static GetUserRoomReceiveScoreResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetUserRoomReceiveScoreResp().mergeFrom(input);
        }
    }

    /**
     * Request with int64 sid at field 1 and a repeated int64 list uids at field 2.
     */
    final class GetUserRoomReceiveScoreReq extends MessageNano {

        private static volatile GetUserRoomReceiveScoreReq[] _emptyArray;

        /**
         * Lazily creates the shared zero-length array.
         */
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

        /**
         * uids starts as the library's shared empty long array, so a cleared request holds no ids
         * and allocates nothing.
         */
        public GetUserRoomReceiveScoreReq clear() {
            sid = 0L;
            uids = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            // Each uid is written as its own tag-16 varint, the unpacked form. A uid of 0 inside
            // the array is still written, unlike the scalar sid.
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
                // Size is the varint length of each uid plus one tag byte per element, since tag
                // 16 fits in one byte. For uids {1, 300} that is (1 + 1) + (1 + 2) = 5 bytes.
                int dataSize = 0;
                for (int i = 0; i < this.uids.length; i++) {
                    dataSize += CodedOutputByteBufferNano
                            .computeInt64SizeNoTag(this.uids[i]);
                }
                size += dataSize;
                size += 1 * this.uids.length;
            }
            return size;
        }

        @Override
        public GetUserRoomReceiveScoreReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Field 2 is accepted both unpacked (tag 16, one varint per tag) and packed (tag 18,
            // one length-prefixed block), so a sender may use either form. Tag 8 fills sid.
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
                        // Counts consecutive tag-16 entries and rewinds, then reads each varint
                        // into the grown array after the ids already held.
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
                    case 18: {
                        // Reads the packed block's byte length. pushLimit then stops reads at the
                        // block's end and returns the outer limit for restoring later.
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // The first pass only counts varints until the limit is reached;
                        // rewindToPosition then returns to the block start. For example, a block
                        // of bytes 01 AC 02 counts two values, 1 and 300.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        // The second pass appends the counted values after the ids already held,
                        // reading until every new slot is filled.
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
                        // Restores the outer limit so that later tags are read from the rest of
                        // the message.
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
     * Message with int64 sid at field 1 and int64 dayRankAllScore at field 2.
     */
    final class RoomDayRankAllScoreBroadcast extends MessageNano {

        private static volatile RoomDayRankAllScoreBroadcast[] _emptyArray;

        /**
         * Returns the shared empty array, created lazily.
         */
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

        /**
         * Zeroes both fields and marks the cached size stale.
         */
        public RoomDayRankAllScoreBroadcast clear() {
            sid = 0L;
            dayRankAllScore = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each long is written only when non-zero.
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
            // Adds tag and varint length for each non-zero long.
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
            // Tags 8 and 16 fill sid and dayRankAllScore; other tags are skipped.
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
     * Response with int32 code (1), string message (2) and int64 sid (3) and dayRankAllScore (4).
     * Its sid sits at field 3, not at field 1 as in RoomDayRankAllScoreBroadcast, so bytes of one
     * class do not decode into the matching fields of the other.
     */
    final class GetRoomRankScoreResp extends MessageNano {

        private static volatile GetRoomRankScoreResp[] _emptyArray;

        /**
         * Lazily creates the shared zero-length array.
         */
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

        /**
         * Resets all four fields and marks the cached size stale.
         */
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
            // Fields go out in order 1 to 4, skipping defaults.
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
            // Each set field adds its tag byte and payload; a negative code adds ten payload
            // bytes.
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
            // Tags 8, 18, 24 and 32 are fields 1 to 4; other tags are skipped.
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

    /**
     * Request with int64 sid at field 1.
     */
    final class GetRoomRankScoreReq extends MessageNano {

        private static volatile GetRoomRankScoreReq[] _emptyArray;

        /**
         * Returns the shared empty array, created under the library lock.
         */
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

        /**
         * Zeroes sid and marks the cached size stale.
         */
        public GetRoomRankScoreReq clear() {
            sid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // sid 0 is omitted, giving an empty body.
            if (this.sid != 0L) {
                output.writeInt64(1, this.sid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds one tag byte plus sid's varint length when sid is set.
            int size = super.computeSerializedSize();
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            return size;
        }

        @Override
        public GetRoomRankScoreReq mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Tag 8 fills sid; other tags are skipped.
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

    /**
     * Wraps one VelsanorUser.UserInfo, a message type declared outside this interface, at field 1.
     */
    final class ImRecommendUserInfo extends MessageNano {

        private static volatile ImRecommendUserInfo[] _emptyArray;

        /**
         * Lazily creates the shared zero-length array.
         */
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

        /**
         * Resets userInfo to null and marks the cached size stale.
         */
        public ImRecommendUserInfo clear() {
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A present userInfo writes tag 10, its length prefix and its body.
            if (this.userInfo != null) {
                output.writeMessage(1, this.userInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The nested size comes from userInfo's own serialized size.
            int size = super.computeSerializedSize();
            if (this.userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.userInfo);
            }
            return size;
        }

        @Override
        public ImRecommendUserInfo mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Tag 10 creates userInfo on first sight and merges into it on repeats.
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


    /**
     * Response with int32 code (1), string message (2) and repeated ImRecommendUserInfo entries
     * (3).
     */
    final class GetImRecommendUsersResp extends MessageNano {
        private static volatile GetImRecommendUsersResp[] _emptyArray;
        public int code;
        public ImRecommendUserInfo[] imRecommendUserInfos;
        public String message;

        /**
         * Returns the shared zero-length array, created lazily.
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

        /**
         * Points imRecommendUserInfos at the shared empty array and resets code and message.
         */
        public GetImRecommendUsersResp clear() {
            this.code = 0;
            this.message = "";
            this.imRecommendUserInfos = ImRecommendUserInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The local named code shadows the field. Reads of code below use the local, which
            // holds the same value.
            int code = this.code;
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            ImRecommendUserInfo[] infos = this.imRecommendUserInfos;
            // Each non-null entry is written as its own tag-26 entry, and null slots are skipped.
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
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // Mirrors writeTo, adding each non-null entry's tag, length and body.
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
                if (tag == 0) {
                    return this;
                }
                // Tags 8 and 18 fill code and message. Tag 26 starts a run of user entries that is
                // appended to the list.
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 18) {
                    this.message = input.readString();
                } else if (tag == 26) {
                    // Counts consecutive tag-26 entries and rewinds. length then serves as the
                    // cursor, starting after the entries already held.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    ImRecommendUserInfo[] oldInfos = this.imRecommendUserInfos;
                    int length = oldInfos == null ? 0 : oldInfos.length;
                    ImRecommendUserInfo[] newInfos = new ImRecommendUserInfo[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(oldInfos, 0, newInfos, 0, length);
                    }
                    // With 0 held and a run of 2, slot 0 is read followed by a tag, and slot 1 is
                    // read after the loop.
                    for (; length < newInfos.length - 1; length++) {
                        newInfos[length] = new ImRecommendUserInfo();
                        input.readMessage(newInfos[length]);
                        input.readTag();
                    }
                    newInfos[length] = new ImRecommendUserInfo();
                    input.readMessage(newInfos[length]);
                    this.imRecommendUserInfos = newInfos;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetImRecommendUsersResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetImRecommendUsersResp(), data);
        }

        public static GetImRecommendUsersResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetImRecommendUsersResp().mergeFrom(input);
        }
    }

    /**
     * Request with int32 page at field 1.
     */
    final class GetImRecommendUsersReq extends MessageNano {
        private static volatile GetImRecommendUsersReq[] _emptyArray;
        public int page;

        /**
         * Lazily creates the shared zero-length array.
         */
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

        /**
         * Zeroes page and marks the cached size stale.
         */
        public GetImRecommendUsersReq clear() {
            this.page = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A page of 0 is omitted, so page 0 and an absent page look the same on the wire.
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
            // page 3 gives 2 bytes (tag 8 and value 3), and page 0 gives 0.
            return page != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(1, page) : size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetImRecommendUsersReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A non-zero tag is handled first: tag 8 fills page and others are skipped. Tag 0
                // returns at end of input.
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
     * Message with int64 uid (1) and sid (2), int32 activityId (3) and giftType (4), int64 giftId
     * (5), strings giftUrl (6) and giftName (7), and int32 giftNum (8).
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

        /**
         * Returns the shared empty array, created under the library lock.
         */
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

        /**
         * Resets all eight fields to defaults and marks the cached size stale.
         */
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
            // Fields are written in order 1 to 8, each only when non-zero or non-empty.
            long uid = this.uid;
            if (uid != 0) {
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
            // For example, uid 1 and giftNum 2 with the rest default total 4 bytes: tag 8 with 1,
            // then tag 64 with 2.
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
            // Tags 8, 16 and 40 are the int64 fields; 24, 32 and 64 are the int32 fields; 50 and
            // 58 are the strings. Tag 0 ends parsing.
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
     * Message with int64 sid (1), int32 activityId (2), int64 startTime (3), int32 countdown (4),
     * int64 currentTime (5) and int32 activityOnoff (6).
     */
    final class WelfareActivityBroadcast extends MessageNano {
        private static volatile WelfareActivityBroadcast[] _emptyArray;
        public int activityId;
        public int activityOnoff;
        public int countdown;
        public long currentTime;
        public long sid;
        public long startTime;

        /**
         * Lazily creates the shared zero-length array.
         */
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

        /**
         * Zeroes all six numbers and marks the cached size stale.
         */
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
            // Each field is written in order only when non-zero, so an activityOnoff of 0 is not
            // transmitted.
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
            // Sums tag and varint sizes for the non-zero fields, ending with a conditional add for
            // activityOnoff.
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
            // Tags 8 to 48 step by 8 through fields 1 to 6, all varints; other tags are skipped.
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
     * Response with int32 code (1), string message (2) and an optional WelfareInfo (3).
     */
    final class OpenWelfareResp extends MessageNano {
        private static volatile OpenWelfareResp[] _emptyArray;
        public int code;
        public String message;
        public WelfareInfo welfareInfo;

        /**
         * Returns the shared empty array, created on first use.
         */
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

        /**
         * welfareInfo resets to null, so callers must null-check it after parsing.
         */
        public OpenWelfareResp clear() {
            this.code = 0;
            this.message = "";
            this.welfareInfo = null;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // code and message are written when non-default, and a non-null welfareInfo as a
            // length-delimited field 3.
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
            // Adds the nested size through computeMessageSize only when welfareInfo is present.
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
            // Tag 26 creates welfareInfo on first sight and merges into it on repeats.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.code = input.readInt32();
                    } else if (tag == 18) {
                        this.message = input.readString();
                    } else if (tag == 26) {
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
     * Request with int64 sid at field 1 and int32 activityId at field 2.
     */
    final class OpenWelfareReq extends MessageNano {
        private static volatile OpenWelfareReq[] _emptyArray;
        public int activityId;
        public long sid;

        /**
         * Lazily creates the shared zero-length array.
         */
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

        /**
         * Zeroes both fields and marks the cached size stale.
         */
        public OpenWelfareReq clear() {
            this.sid = 0;
            this.activityId = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is written only when non-zero, sid before activityId.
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
            // For example, sid 10 and activityId 2 total 4 bytes, two for each field.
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
            // Tag 8 fills sid and tag 16 fills activityId; tag 0 ends parsing.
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


    /**
     * Request with int64 sid at field 1.
     */
    public static final class QueryWelfareActivityReq extends MessageNano {
        private static volatile QueryWelfareActivityReq[] _emptyArray;
        public long sid;

        /**
         * Returns the shared empty array, created lazily under the library lock.
         */
        public static QueryWelfareActivityReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryWelfareActivityReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryWelfareActivityReq() {
            clear();
        }

        /**
         * Zeroes sid and marks the cached size stale.
         */
        public QueryWelfareActivityReq clear() {
            sid = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // sid 0 is omitted.
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds the tag byte and sid's varint length when it is non-zero.
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            return size;
        }

        @Override
        public QueryWelfareActivityReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Tag 8 fills sid; unknown tags are skipped until end of input or an end-group tag.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        sid = input.readInt64();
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

        public static QueryWelfareActivityReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryWelfareActivityReq(), data);
        }

        public static QueryWelfareActivityReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryWelfareActivityReq().mergeFrom(input);
        }
    }

    /**
     * Response with int32 code (1), string message (2), int64 sid (3) and startTime (4), int32
     * countdown (5), int64 currentTime (6), int32 activityId (7) and activityOnoff (8), and
     * WelfareInfo (9). The names shared with WelfareActivityBroadcast sit at different field
     * numbers (sid is 1 there and 3 here), so the two layouts do not decode into each other's
     * matching fields.
     */
    public static final class QueryWelfareActivityResp extends MessageNano {
        private static volatile QueryWelfareActivityResp[] _emptyArray;
        public int code;
        public int countdown;
        public int activityId;
        public int activityOnoff;
        public long currentTime;
        public String message;
        public long sid;
        public long startTime;
        public WelfareInfo welfareInfo;

        /**
         * Lazily creates the shared zero-length array.
         */
        public static QueryWelfareActivityResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryWelfareActivityResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryWelfareActivityResp() {
            clear();
        }

        /**
         * Resets the scalars, empties message, sets welfareInfo to null and marks the cached size
         * stale.
         */
        public QueryWelfareActivityResp clear() {
            code = 0;
            message = "";
            sid = 0L;
            startTime = 0L;
            countdown = 0;
            currentTime = 0L;
            activityId = 0;
            activityOnoff = 0;
            welfareInfo = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in order 1 to 9, skipping defaults and a null welfareInfo.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (sid != 0L) {
                output.writeInt64(3, sid);
            }
            if (startTime != 0L) {
                output.writeInt64(4, startTime);
            }
            if (countdown != 0) {
                output.writeInt32(5, countdown);
            }
            if (currentTime != 0L) {
                output.writeInt64(6, currentTime);
            }

            if (activityId != 0) {
                output.writeInt32(7, activityId);
            }

            if (activityOnoff != 0) {
                output.writeInt32(8, activityOnoff);
            }

            if(welfareInfo != null){
                output.writeMessage(9,welfareInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each set field adds its tag byte and payload, and welfareInfo adds its own computed
            // size plus a length prefix.
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, sid);
            }
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, startTime);
            }
            if (countdown != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, countdown);
            }

            if (currentTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, currentTime);
            }

            if(activityId != 0){
                size += CodedOutputByteBufferNano.computeInt32Size(7, activityId);
            }

            if(activityOnoff != 0){
                size += CodedOutputByteBufferNano.computeInt32Size(8, activityOnoff);
            }

            if(welfareInfo != null){
                size += CodedOutputByteBufferNano.computeMessageSize(9,welfareInfo);
            }
            return size;
        }

        @Override
        public QueryWelfareActivityResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Tags 8 to 64 are fields 1 to 8. Tag 74 is field 9, (9 << 3) | 2, which creates
            // welfareInfo once and merges into it on repeats.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 24: {
                        sid = input.readInt64();
                        break;
                    }

                    case 32: {
                        startTime = input.readInt64();
                        break;
                    }

                    case 40: {
                        countdown = input.readInt32();
                        break;
                    }

                    case 48: {
                        currentTime = input.readInt64();
                        break;
                    }

                    case 56: {
                        activityId = input.readInt32();
                        break;
                    }

                    case 64: {
                        activityOnoff = input.readInt32();
                        break;
                    }

                    case 74:{
                        // The unbraced if guards only the assignment, so readMessage runs for
                        // every tag-74 entry.
                        if(welfareInfo == null)
                            welfareInfo = new WelfareInfo();
                        input.readMessage(welfareInfo);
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

        public static QueryWelfareActivityResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryWelfareActivityResp(), data);
        }

        public static QueryWelfareActivityResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryWelfareActivityResp().mergeFrom(input);
        }
    }

    //请求
    public static final class SendAllMikesReq extends MessageNano {
        /**
         * Request with int64 sid at field 1.
         */
        private static volatile SendAllMikesReq[] _emptyArray;
        public long sid;

        /**
         * Returns the shared zero-length array, created under LAZY_INIT_LOCK the first time.
         */
        public static SendAllMikesReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendAllMikesReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendAllMikesReq() {
            clear();
        }

        /**
         * Zeroes sid and marks the cached size stale.
         */
        public SendAllMikesReq clear() {
            sid = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A sid of 0 leaves the body empty.
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds sid's tag byte and varint length when it is set.
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            return size;
        }

        @Override
        public SendAllMikesReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Tag 8 fills sid; other tags are skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        sid = input.readInt64();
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

        public static SendAllMikesReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendAllMikesReq(), data);
        }

        public static SendAllMikesReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SendAllMikesReq().mergeFrom(input);
        }
    }

    //响应
    public static final class SendAllMikesResp extends MessageNano {
        /**
         * Response with int32 code (1), string message (2) and an optional SendAllMikesResult (3).
         */
        private static volatile SendAllMikesResp[] _emptyArray;
        public int code;
        public String message;
        public SendAllMikesResult result;

        /**
         * Lazily creates the shared zero-length array.
         */
        public static SendAllMikesResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendAllMikesResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendAllMikesResp() {
            clear();
        }

        /**
         * result resets to null, so callers must null-check it when field 3 was absent.
         */
        public SendAllMikesResp clear() {
            code = 0;
            message = "";
            result = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // code and message are written when non-default and result when non-null.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (result != null) {
                output.writeMessage(3, result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // result contributes its own computed size plus tag and length prefix.
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, result);
            }
            return size;
        }

        @Override
        public SendAllMikesResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Tag 26 creates result on first sight and merges into it on repeats.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 26: {
                        if (result == null) {
                            result = new SendAllMikesResult();
                        }
                        input.readMessage(result);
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

        public static SendAllMikesResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendAllMikesResp(), data);
        }

        public static SendAllMikesResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SendAllMikesResp().mergeFrom(input);
        }
    }

    /**
     * Message with int32 type at field 1 and an optional SendAllMikesBaseInfo at field 2.
     */
    public static final class SendAllMikesResult extends MessageNano {
        private static volatile SendAllMikesResult[] _emptyArray;
        public SendAllMikesBaseInfo baseInfo;
        public int type;

        /**
         * Returns the shared empty array, created lazily.
         */
        public static SendAllMikesResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendAllMikesResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendAllMikesResult() {
            clear();
        }

        /**
         * Resets type to 0 and baseInfo to null, and marks the cached size stale.
         */
        public SendAllMikesResult clear() {
            type = 0;
            baseInfo = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // type 0 is omitted, and baseInfo is written only when present.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (baseInfo != null) {
                output.writeMessage(2, baseInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds type's tag and varint when non-zero, and baseInfo's tag, length and body when
            // present.
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (baseInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, baseInfo);
            }
            return size;
        }

        @Override
        public SendAllMikesResult mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Tag 8 is type and tag 18 is baseInfo, created on first sight.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Only 0 and 1 are kept. Any other number is read and dropped, leaving
                        // type at its prior value, which is 0 after clear(). For example, an input
                        // value of 2 on a fresh instance leaves type at 0.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                type = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        if (baseInfo == null) {
                            baseInfo = new SendAllMikesBaseInfo();
                        }
                        input.readMessage(baseInfo);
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

        public static SendAllMikesResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendAllMikesResult(), data);
        }

        public static SendAllMikesResult parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SendAllMikesResult().mergeFrom(input);
        }
    }

    /**
     * Message with int32 id (1) and propId (2), string propIcon (3), int32 propAmount (4) and
     * string qrCodeUrl (5).
     */
    public static final class SendAllMikesBaseInfo extends MessageNano{
        private static volatile SendAllMikesBaseInfo[] _emptyArray;
        public int id;
        public int propId;
        public String propIcon;
        public int propAmount;
        public String qrCodeUrl;

        /**
         * Lazily creates the shared zero-length array.
         */
        public static SendAllMikesBaseInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendAllMikesBaseInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendAllMikesBaseInfo() {
            clear();
        }

        /**
         * Zeroes the ints, empties the strings and marks the cached size stale.
         */
        public SendAllMikesBaseInfo clear() {
            id = 0;
            propId = 0;
            propIcon = "";
            propAmount = 0;
            qrCodeUrl = "";
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in order 1 to 5, skipping zeros and empty strings.
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (propId != 0) {
                output.writeInt32(2, propId);
            }
            if (!propIcon.equals("")) {
                output.writeString(3, propIcon);
            }
            if (propAmount != 0) {
                output.writeInt32(4, propAmount);
            }
            if (!qrCodeUrl.equals("")) {
                output.writeString(5, qrCodeUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // For example, id 1 and propAmount 5 with empty strings and propId 0 total 4 bytes:
            // tag 8 with 1, then tag 32 with 5.
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (propId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, propId);
            }
            if (!propIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, propIcon);
            }
            if (propAmount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, propAmount);
            }
            if (!qrCodeUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, qrCodeUrl);
            }
            return size;
        }

        @Override
        public SendAllMikesBaseInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Tags 8, 16 and 32 are the int32 fields, and tags 26 and 42 are the strings; other
            // tags are skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 16: {
                        propId = input.readInt32();
                        break;
                    }
                    case 26: {
                        propIcon = input.readString();
                        break;
                    }
                    case 32: {
                        propAmount = input.readInt32();
                        break;
                    }
                    case 42: {
                        qrCodeUrl = input.readString();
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

        /**
         * Parses a whole array into a fresh instance, throwing InvalidProtocolBufferNanoException
         * on malformed bytes.
         */
        public static SendAllMikesBaseInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendAllMikesBaseInfo(), data);
        }

        public static SendAllMikesBaseInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SendAllMikesBaseInfo().mergeFrom(input);
        }
    }

}
