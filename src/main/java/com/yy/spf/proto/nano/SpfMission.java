/*
 * Serializes and parses, in the protobuf binary wire format through the nano runtime, a set of
 * request, response and notice messages about missions, and defines the integer mission-type codes
 * those messages carry. Every message class follows one cycle: the constructor calls clear() to
 * set defaults, callers fill the public fields, getSerializedSize() runs computeSerializedSize()
 * and caches sizes, and writeTo() emits only the fields that differ from their defaults. Parsing
 * runs the other way: parseFrom creates a fresh instance, and mergeFrom dispatches on each wire
 * tag and skips unknown ones. Messages nest: MissionProgressMsg carries MissionDetailProgressMsg
 * and MissionRewardMsg, MissionGroupProgress carries a list of MissionProgressMsg, and most
 * responses wrap one of these. All emptyArray() helpers synchronize on the single shared
 * InternalNano.LAZY_INIT_LOCK.
 */
package com.yy.spf.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves as a container: its int constants are the mission-type codes, and its nested static
 * classes are the messages. The codes run from 0 to 41 with no constant for 27, and the
 * missionType parsers in TouchMissionReportReq, MissionNodeFinishedNotice and
 * MissionFinishedNotice accept exactly this set and ignore any other value.
 */
public interface SpfMission {
    public static final int AUDIENCE_WATCH = 5;
    public static final int BINDED_INVITED_CODE = 40;
    public static final int BIND_INS = 13;
    public static final int ANCHOR_LIVE = 4;
    public static final int CHECK_IN = 7;
    public static final int FACE_AUTH = 14;
    public static final int FILL_PROFILE = 15;
    public static final int FLIPPED_TALK = 16;
    public static final int FOLLOW = 1;
    public static final int FRIENDS_COUNT = 12;
    public static final int GENDER_AUTH = 9;
    public static final int IM_CHAT_COUNT = 8;
    public static final int IM_CHAT_REPLY_COUNT = 17;
    /**
     * LOGIN shares the value 0 with every numeric default, so a missionType of LOGIN is never
     * written on the wire; a reader gets 0 back from clear(), which is the same code, so the round
     * trip still holds.
     */
    public static final int LOGIN = 0;
    public static final int MALE_CHECKIN = 24;
    public static final int MIC_LIVE = 11;
    public static final int ONLINE_TIME = 18;
    public static final int PAY_1V1VIDEO = 30;
    /**
     * PAY_1V1VOICE holds the highest code, 41, which is also the top of the range the three
     * missionType switches accept; a code above it is dropped by those parsers unless a matching
     * case is added to each switch.
     */
    public static final int PAY_1V1VOICE = 41;
    public static final int PERSONALDATA_ABOUTME = 20;
    public static final int PERSONALDATA_INTERESTS = 23;
    public static final int PERSONALDATA_PERSONALITIES = 22;
    public static final int PERSONALDATA_PHOTOWALL = 21;
    public static final int PERSONALDATA_REALPERSON_AVATAR = 19;
    public static final int REALIDENTIFY = 38;
    public static final int RECORD_IMTOPIC = 25;
    public static final int RECV_ADVANCED_CONFESSION = 32;
    public static final int RECV_COMMON_CONFESSION = 31;
    public static final int RECV_GIFT = 29;
    public static final int RECV_GIFT_DIAMOND = 34;
    public static final int RECV_GUARD = 33;
    /**
     * The codes jump from 26 (RELEASE_DYNAMIC) to 28 here; because no code 27 exists, the
     * missionType switches send 27 to their default branch and drop it.
     */
    public static final int RECV_INTIMACYMALE_IM = 28;
    public static final int REGISTER = 35;
    public static final int RELEASE_DYNAMIC = 26;
    public static final int ROOM_CHAT = 3;
    public static final int SEND_GIFT = 6;
    public static final int SHARE = 2;
    public static final int SIGN_UP = 10;
    public static final int UPLOAD_AVATAR = 36;
    public static final int UPLOAD_NICKNAME = 37;
    public static final int VOICE_SIGN = 39;

    /**
     * Carries an update for one secondTargetId: field 1 is that id (int64), field 2 a nested
     * MissionProgressMsg, and field 3 an int64 timestamp. Any field left at 0 or null is omitted,
     * so an all-default notice serializes to zero bytes.
     */
    public static final class FlippedMissionProcessUpdateNotice extends MessageNano {
        /**
         * Holds the shared zero-length array; volatile makes the write done inside the lock
         * visible to threads that read it on the fast path without locking.
         */
        private static volatile FlippedMissionProcessUpdateNotice[] _emptyArray;
        public MissionProgressMsg progressMsg;
        public long secondTargetId;
        public long timestamp;

        /**
         * Returns one shared zero-length array, created on the first call with double-checked
         * locking; a zero-length array has no slots to change, so one instance serves every caller
         * and no call allocates after the first.
         */
        public static FlippedMissionProcessUpdateNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // array between the first check and acquiring the lock; without this second
                    // check two different arrays could be handed out.
                    if (_emptyArray == null) {
                        _emptyArray = new FlippedMissionProcessUpdateNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so every field starts at the default that writeTo treats as absent and the
         * cached size starts stale.
         */
        public FlippedMissionProcessUpdateNotice() {
            clear();
        }

        /**
         * Resets every field to its default and returns this, so an instance can be reused for
         * mergeFrom or chained in one expression; without it, mergeFrom would layer new values
         * over the old ones.
         */
        public FlippedMissionProcessUpdateNotice clear() {
            secondTargetId = 0L;
            progressMsg = null;
            timestamp = 0L;
            // Marks the cached size stale with -1; a size computed before the reset no longer
            // matches the fields, and the next getSerializedSize() recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Zero is the default and is skipped, so 0 and "not set" look the same on the wire;
            // secondTargetId = 300, for example, writes tag byte 0x08 and then the varint bytes
            // 0xAC 0x02, three bytes in total.
            if (this.secondTargetId != 0L) {
                output.writeInt64(1, this.secondTargetId);
            }
            // A null progressMsg is omitted, but an empty non-null MissionProgressMsg is still
            // written as tag 0x12 and length 0, two bytes, so null and empty differ on the wire.
            if (this.progressMsg != null) {
                output.writeMessage(2, this.progressMsg);
            }
            if (this.timestamp != 0L) {
                output.writeInt64(3, this.timestamp);
            }
            // Called last; the base MessageNano adds nothing here, and fields skipped during
            // parsing are not stored, so they are not written back out.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds up exactly the bytes writeTo will emit, testing each field under the same
            // condition; an enclosing writeMessage uses this cached size as the length prefix, so
            // any mismatch between the two methods corrupts the output.
            int size = super.computeSerializedSize();
            if (this.secondTargetId != 0L) {
                // An int64 costs one tag byte plus 1 to 10 varint bytes: 300 gives 1 + 2 = 3,
                // while any negative value is sign-extended and gives 1 + 10 = 11.
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.secondTargetId);
            }
            if (this.progressMsg != null) {
                // Counts the tag, the length varint and the nested message's own size; this calls
                // the nested getSerializedSize(), which refreshes the cached size that
                // writeMessage reads later for the prefix.
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.progressMsg);
            }
            if (this.timestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
            }
            return size;
        }

        /**
         * Reads tags until the input ends and assigns each known field without clearing first, so
         * parsing into a used instance keeps the old value of any field the bytes do not carry.
         */
        @Override
        public FlippedMissionProcessUpdateNotice mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag() returns 0 at the end of the input or at the current length limit,
                    // which ends this message.
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                    case 8:
                        this.secondTargetId = input.readInt64();
                        break;
                    // Tag 18 is field 2 with wire type 2 (length-delimited); a second occurrence
                    // merges into the existing MissionProgressMsg instead of replacing it, as
                    // protobuf requires for singular message fields.
                    case 18:
                        if (this.progressMsg == null) {
                            this.progressMsg = new MissionProgressMsg();
                        }
                        input.readMessage(this.progressMsg);
                        break;
                    // Tag 24 is field 3 as a varint: 3 << 3 | 0.
                    case 24:
                        this.timestamp = input.readInt64();
                        break;
                    // Unknown tags are skipped and their data discarded; parseUnknownField returns
                    // false only for an end-group tag, which closes this message and hands control
                    // back to the caller.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance; malformed or truncated data surfaces
         * as InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static FlippedMissionProcessUpdateNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (FlippedMissionProcessUpdateNotice) MessageNano.mergeFrom(new FlippedMissionProcessUpdateNotice(), data);
        }

        /**
         * Parses from an already positioned stream into a new instance, stopping at the end of the
         * stream, at its current limit, or at an end-group tag.
         */
        public static FlippedMissionProcessUpdateNotice parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new FlippedMissionProcessUpdateNotice().mergeFrom(input);
        }
    }

    /**
     * Requests progress for one secondTargetId, sent as int64 field 1; with the id at 0 the
     * request serializes to zero bytes, and the receiver cannot tell it apart from an id that was
     * never set.
     */
    public static final class GetFlippedMissionProgressInfoReq extends MessageNano {
        private static volatile GetFlippedMissionProgressInfoReq[] _emptyArray;
        public long secondTargetId;

        /**
         * Uses the same double-checked lazy creation as the other emptyArray() helpers, all
         * guarded by the one InternalNano.LAZY_INIT_LOCK, so a first call here may briefly wait on
         * another class's first call.
         */
        public static GetFlippedMissionProgressInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFlippedMissionProgressInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so the id starts at 0 and the cached size starts stale.
         */
        public GetFlippedMissionProgressInfoReq() {
            clear();
        }

        /**
         * Resets the single field and the cached size, then returns this for chaining.
         */
        public GetFlippedMissionProgressInfoReq clear() {
            secondTargetId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Omitted when 0; an id of 1 writes the two bytes 0x08 0x01.
            if (this.secondTargetId != 0L) {
                output.writeInt64(1, this.secondTargetId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo: 0 adds nothing, a positive id adds one tag byte plus its varint
            // length, and a negative id adds 11.
            int size = super.computeSerializedSize();
            if (this.secondTargetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.secondTargetId);
            }
            return size;
        }

        /**
         * Reads field 1 and skips everything else; a later occurrence of field 1 overwrites an
         * earlier one, so the last value wins.
         */
        @Override
        public GetFlippedMissionProgressInfoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.secondTargetId = input.readInt64();
                        break;
                    default:
                        // Unknown fields are skipped; false means an end-group tag, which ends
                        // parsing early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Byte-array entry point; the fresh instance keeps state from earlier parses out.
         */
        public static GetFlippedMissionProgressInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (GetFlippedMissionProgressInfoReq) MessageNano.mergeFrom(new GetFlippedMissionProgressInfoReq(), data);
        }

        /**
         * Stream entry point for a caller that already holds a CodedInputByteBufferNano, for
         * example one positioned inside a larger buffer.
         */
        public static GetFlippedMissionProgressInfoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetFlippedMissionProgressInfoReq().mergeFrom(input);
        }
    }

    /**
     * Answers the flipped-progress request with an int32 code (field 1), a string message (field
     * 2) and an optional MissionProgressMsg (field 3).
     */
    public static final class GetFlippedMissionProgressInfoResp extends MessageNano {
        private static volatile GetFlippedMissionProgressInfoResp[] _emptyArray;
        public int code;
        /**
         * Kept non-null: clear() sets it to "", and writeTo and computeSerializedSize call equals
         * on it, so assigning null makes both throw NullPointerException.
         */
        public String message;
        public MissionProgressMsg missionProgressMsg;

        public static GetFlippedMissionProgressInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFlippedMissionProgressInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Needed here because a Java String field starts as null; clear() replaces it with ""
         * before any serialization can run.
         */
        public GetFlippedMissionProgressInfoResp() {
            clear();
        }

        public GetFlippedMissionProgressInfoResp clear() {
            code = 0;
            message = "";
            missionProgressMsg = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An int32 is written as a varint, and a negative code is sign-extended to 10 bytes,
            // so -1 costs 11 bytes with its tag while 1 costs 2.
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            // The empty string is the default and is not written, so "" and an absent message read
            // back identically.
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.missionProgressMsg != null) {
                output.writeMessage(3, this.missionProgressMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            // computeStringSize counts the tag, the length varint and the UTF-8 bytes: "ok" gives
            // 1 + 1 + 2 = 4.
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.missionProgressMsg != null) {
                // The last present field returns directly, which equals adding to size and falling
                // through to the final return.
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.missionProgressMsg);
            }
            return size;
        }

        @Override
        public GetFlippedMissionProgressInfoResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Tag 8 carries the code; readInt32 keeps the low 32 bits of the varint,
                        // so a 10-byte negative value comes back as the same negative int.
                        this.code = input.readInt32();
                        break;
                    case 18:
                        // Tag 18 is the string; readString decodes UTF-8 and replaces any earlier
                        // value.
                        this.message = input.readString();
                        break;
                    // Tag 26 is field 3, length-delimited; the nested instance is created only on
                    // first sight and reused for later occurrences.
                    case 26:
                        if (this.missionProgressMsg == null) {
                            this.missionProgressMsg = new MissionProgressMsg();
                        }
                        input.readMessage(this.missionProgressMsg);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole response from a byte array into a new instance.
         */
        public static GetFlippedMissionProgressInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (GetFlippedMissionProgressInfoResp) MessageNano.mergeFrom(new GetFlippedMissionProgressInfoResp(), data);
        }

        public static GetFlippedMissionProgressInfoResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetFlippedMissionProgressInfoResp().mergeFrom(input);
        }
    }

    /**
     * Groups a list of MissionProgressMsg (repeated field 1) with three strings in fields 2 to 4;
     * the list goes out as one tag-and-length record per element, not as one packed block.
     */
    public static final class MissionGroupProgress extends MessageNano {
        private static volatile MissionGroupProgress[] _emptyArray;
        /**
         * Never null after clear(); writeTo and computeSerializedSize also accept a null array and
         * skip null elements, so the number of records written can be lower than the array length.
         */
        public MissionProgressMsg[] missionProgressMsg;
        /**
         * A string field (field 2), unlike the int32 field of the same name in MissionRewardMsg;
         * like the other two strings here it must stay non-null because the writer calls equals on
         * it.
         */
        public String rewardNum;
        public String showRewardNum;
        public String showRewardUnit;

        public static MissionGroupProgress[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MissionGroupProgress[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MissionGroupProgress() {
            clear();
        }

        public MissionGroupProgress clear() {
            // Uses the shared zero-length array from MissionProgressMsg.emptyArray(), so a cleared
            // group allocates nothing for its list.
            missionProgressMsg = MissionProgressMsg.emptyArray();
            rewardNum = "";
            showRewardNum = "";
            showRewardUnit = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Loop index declared up front and used by the while loop that writes the list.
            int i = 0;
            // A null or empty list writes nothing for field 1; a reader then keeps the empty array
            // that clear() gave it.
            if (this.missionProgressMsg != null && this.missionProgressMsg.length > 0) {
                while (i < this.missionProgressMsg.length) {
                    MissionProgressMsg element =
                            this.missionProgressMsg[i];
                    // Null slots are skipped rather than written as empty messages;
                    // computeSerializedSize skips the same slots, keeping the byte count and the
                    // output equal.
                    if (element != null) {
                        // Each element goes out with tag 0x0A and a length prefix taken from that
                        // element's cached size.
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            if (!this.rewardNum.equals("")) {
                output.writeString(2, this.rewardNum);
            }
            if (!this.showRewardNum.equals("")) {
                output.writeString(3, this.showRewardNum);
            }
            if (!this.showRewardUnit.equals("")) {
                output.writeString(4, this.showRewardUnit);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int i;
            int size = super.computeSerializedSize();
            // Adds one message-size entry per non-null element under the same guards as writeTo;
            // two elements of 5 bytes each add 2 × (1 + 1 + 5) = 14 bytes.
            if (this.missionProgressMsg != null && this.missionProgressMsg.length > 0) {
                for (i = 0; i < this.missionProgressMsg.length; i++) {
                    MissionProgressMsg element = this.missionProgressMsg[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (!this.rewardNum.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.rewardNum);
            }
            if (!this.showRewardNum.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.showRewardNum);
            }
            if (!this.showRewardUnit.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.showRewardUnit);
            }
            return size;
        }

        /**
         * Merges field by field: elements of field 1 are appended to whatever the list already
         * holds, while the three strings are replaced.
         */
        @Override
        public MissionGroupProgress mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Counts how many consecutive field-1 records follow, the one whose tag
                        // was just read included, then rewinds the input, so the new array is
                        // sized once per run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Starting at the current length makes the new elements land after the
                        // existing ones.
                        int i = this.missionProgressMsg == null ? 0 : this.missionProgressMsg.length;
                        // With 2 existing elements and a run of 3 records, for example, the new
                        // array has length 5.
                        MissionProgressMsg[] newArray =
                                new MissionProgressMsg[(i + arrayLength)];
                        // Keeps the elements parsed from earlier runs; the element objects are
                        // shared with the old array, not copied.
                        if (i != 0) {
                            System.arraycopy(this.missionProgressMsg, 0, newArray, 0, i);
                        }
                        // Reads every element of the run except the last, consuming the next
                        // field-1 tag after each; in the example the loop handles indices 2 and 3.
                        while (i < newArray.length - 1) {
                            newArray[i] = new MissionProgressMsg();
                            input.readMessage(newArray[i]);
                            // Consumes the tag in front of the next element; the count from
                            // getRepeatedFieldArrayLength means this tag is the same field-1 tag.
                            input.readTag();
                            i++;
                        }
                        // The last element (index 4 in the example) is read without reading a tag
                        // after it, so the outer loop's readTag sees whatever field follows the
                        // run.
                        newArray[i] = new MissionProgressMsg();
                        input.readMessage(newArray[i]);
                        // Swaps in the new array; a caller still holding the old reference keeps
                        // seeing the old length.
                        this.missionProgressMsg = newArray;
                        break;
                    case 18:
                        // Tags 18, 26 and 34 are fields 2, 3 and 4, each length-delimited text; a
                        // later occurrence replaces the earlier value.
                        this.rewardNum = input.readString();
                        break;
                    case 26:
                        this.showRewardNum = input.readString();
                        break;
                    case 34:
                        this.showRewardUnit = input.readString();
                        break;
                    default:
                        // Unknown fields are dropped; an end-group tag stops parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a full byte array; a field-1 record with a bad length inside fails the whole
         * parse.
         */
        public static MissionGroupProgress parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MissionGroupProgress) MessageNano.mergeFrom(new MissionGroupProgress(), data);
        }

        /**
         * Parses a group from a positioned stream into a fresh instance.
         */
        public static MissionGroupProgress parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MissionGroupProgress().mergeFrom(input);
        }
    }

    /**
     * Describes one mission: an id (field 1), two int32 counts (2 and 3), start and deadline times
     * as int64 (4 and 5), a repeated MissionDetailProgressMsg list (6), an optional
     * MissionRewardMsg (7), secondTargetId (8), isFinish (9) and three strings (10 to 12). It is
     * nested in several other messages, so its size feeds their length prefixes.
     */
    public static final class MissionProgressMsg extends MessageNano {
        private static volatile MissionProgressMsg[] _emptyArray;
        /**
         * buttonToast, jumpUrl and missionName must stay non-null, since the writer calls equals
         * on each.
         */
        public String buttonToast;
        public boolean isFinish;
        public String jumpUrl;
        public long missionDeadlineTime;
        /**
         * Repeated field 6; it may hold null slots, which the writer and the size count both skip.
         */
        public MissionDetailProgressMsg[] missionDetailProgressMsgList;
        public int missionFinishedNum;
        public long missionId;
        public String missionName;
        /**
         * Optional field 7; null means absent.
         */
        public MissionRewardMsg missionRewardMsg;
        public long missionStartTime;
        public int missionTargetFinishNum;
        public long secondTargetId;

        public static MissionProgressMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MissionProgressMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MissionProgressMsg() {
            clear();
        }

        /**
         * Resets all twelve fields; the list gets the shared empty array, and the reward reference
         * is dropped rather than cleared, so a reward object held elsewhere is left as it was.
         */
        public MissionProgressMsg clear() {
            missionId = 0L;
            missionFinishedNum = 0;
            missionTargetFinishNum = 0;
            missionStartTime = 0L;
            missionDeadlineTime = 0L;
            missionDetailProgressMsgList = MissionDetailProgressMsg.emptyArray();
            missionRewardMsg = null;
            secondTargetId = 0L;
            isFinish = false;
            buttonToast = "";
            jumpUrl = "";
            missionName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Index for the field-6 loop below.
            int i = 0;
            // Fields go out in ascending field-number order, the same order computeSerializedSize
            // counts them in; readers accept any order, but this keeps the output stable.
            if (this.missionId != 0L) {
                output.writeInt64(1, this.missionId);
            }
            // missionFinishedNum and missionTargetFinishNum are independent int32 values; nothing
            // here relates or bounds them, so a finished count above the target passes through
            // unchanged.
            if (this.missionFinishedNum != 0) {
                output.writeInt32(2, this.missionFinishedNum);
            }
            if (this.missionTargetFinishNum != 0) {
                output.writeInt32(3, this.missionTargetFinishNum);
            }
            // The two times are plain int64 values with no unit attached in this code; each is
            // written only when non-zero.
            if (this.missionStartTime != 0L) {
                output.writeInt64(4, this.missionStartTime);
            }
            if (this.missionDeadlineTime != 0L) {
                output.writeInt64(5, this.missionDeadlineTime);
            }
            // Each non-null detail goes out as its own tag 0x32 record; an empty list writes
            // nothing.
            if (this.missionDetailProgressMsgList != null && this.missionDetailProgressMsgList.length > 0) {
                while (i < this.missionDetailProgressMsgList.length) {
                    MissionDetailProgressMsg element =
                            this.missionDetailProgressMsgList[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                    i++;
                }
            }
            // The reward is written whenever the reference is non-null, even if all its own fields
            // are defaults.
            if (this.missionRewardMsg != null) {
                output.writeMessage(7, this.missionRewardMsg);
            }
            if (this.secondTargetId != 0L) {
                output.writeInt64(8, this.secondTargetId);
            }
            // Only true is written, as tag 0x48 followed by the byte 0x01; false is the default
            // and is left out.
            if (this.isFinish) {
                output.writeBool(9, this.isFinish);
            }
            // Fields 10 to 12 use tags 82, 90 and 98, all below 128, so each tag still fits in one
            // byte.
            if (!this.buttonToast.equals("")) {
                output.writeString(10, this.buttonToast);
            }
            if (!this.jumpUrl.equals("")) {
                output.writeString(11, this.jumpUrl);
            }
            if (!this.missionName.equals("")) {
                output.writeString(12, this.missionName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int i;
            // Mirrors writeTo field by field; missionId = 1, isFinish = true and missionName =
            // "a", for example, total 2 + 2 + 3 = 7 bytes.
            int size = super.computeSerializedSize();
            if (this.missionId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.missionId);
            }
            if (this.missionFinishedNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.missionFinishedNum);
            }
            if (this.missionTargetFinishNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.missionTargetFinishNum);
            }
            if (this.missionStartTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.missionStartTime);
            }
            if (this.missionDeadlineTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, this.missionDeadlineTime);
            }
            // Adds one message-size entry per non-null detail; null slots add nothing, matching
            // the writer.
            if (this.missionDetailProgressMsgList != null && this.missionDetailProgressMsgList.length > 0) {
                for (i = 0; i < this.missionDetailProgressMsgList.length; i++) {
                    MissionDetailProgressMsg element = this.missionDetailProgressMsgList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            // Counting the reward calls its getSerializedSize(), which sets the cached size the
            // writer reads for the prefix.
            if (this.missionRewardMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.missionRewardMsg);
            }
            if (this.secondTargetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, this.secondTargetId);
            }
            if (this.isFinish) {
                // A bool always costs two bytes here: one tag byte and one value byte.
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.isFinish);
            }
            if (!this.buttonToast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.buttonToast);
            }
            if (!this.jumpUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.jumpUrl);
            }
            if (!this.missionName.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(12, this.missionName);
            }
            return size;
        }

        /**
         * Dispatches on twelve tags: scalars and strings are overwritten, the detail list is
         * appended to, and the reward is merged into.
         */
        @Override
        public MissionProgressMsg mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 8, 16, 24, 32 and 40 are fields 1 to 5, each a varint.
                    case 8:
                        this.missionId = input.readInt64();
                        break;
                    case 16:
                        this.missionFinishedNum = input.readInt32();
                        break;
                    case 24:
                        this.missionTargetFinishNum = input.readInt32();
                        break;
                    case 32:
                        this.missionStartTime = input.readInt64();
                        break;
                    case 40:
                        this.missionDeadlineTime = input.readInt64();
                        break;
                    // Tag 50 is field 6 (6 << 3 | 2), the repeated detail list, read with the same
                    // run-counting append used for every repeated field here.
                    case 50:
                        // Counts the run of consecutive tag-50 records, the current one included,
                        // and rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        // Appends after any details already present; 1 existing and 2 on the wire
                        // give an array of 3.
                        int i = this.missionDetailProgressMsgList == null ? 0 : this.missionDetailProgressMsgList.length;
                        MissionDetailProgressMsg[] newArray =
                                new MissionDetailProgressMsg[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.missionDetailProgressMsgList, 0, newArray, 0, i);
                        }
                        // Reads all but the last record of the run, consuming the following tag-50
                        // after each.
                        while (i < newArray.length - 1) {
                            newArray[i] = new MissionDetailProgressMsg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // Reads the final record without consuming the next tag, leaving that tag
                        // for the outer loop.
                        newArray[i] = new MissionDetailProgressMsg();
                        input.readMessage(newArray[i]);
                        // Replaces the reference; the old array is left as it was.
                        this.missionDetailProgressMsgList = newArray;
                        break;
                    // Tag 58 is field 7; a second reward record merges into the first, so fields
                    // absent from the second keep the first's values.
                    case 58:
                        if (this.missionRewardMsg == null) {
                            this.missionRewardMsg = new MissionRewardMsg();
                        }
                        input.readMessage(this.missionRewardMsg);
                        break;
                    case 64:
                        // Tag 64 is field 8, an int64 varint.
                        this.secondTargetId = input.readInt64();
                        break;
                    case 72:
                        // Tag 72 is field 9; readBool treats any non-zero varint as true.
                        this.isFinish = input.readBool();
                        break;
                    case 82:
                        // Tags 82, 90 and 98 carry the strings of fields 10, 11 and 12.
                        this.buttonToast = input.readString();
                        break;
                    case 90:
                        this.jumpUrl = input.readString();
                        break;
                    case 98:
                        this.missionName = input.readString();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a standalone MissionProgressMsg from a byte array.
         */
        public static MissionProgressMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MissionProgressMsg) MessageNano.mergeFrom(new MissionProgressMsg(), data);
        }

        /**
         * Parses a MissionProgressMsg from a positioned stream into a fresh instance.
         */
        public static MissionProgressMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MissionProgressMsg().mergeFrom(input);
        }
    }

    /**
     * Holds one node of a mission's progress: node number, score and target score as int32 fields
     * 1 to 3, and an optional MissionRewardMsg in field 4. It is used both as an element of
     * MissionProgressMsg's list and on its own inside MissionNodeFinishedNotice.
     */
    public static final class MissionDetailProgressMsg extends MessageNano {
        private static volatile MissionDetailProgressMsg[] _emptyArray;
        /**
         * missionNodeNum, missionScore and missionTargetScore are not checked against each other;
         * any int32, negatives included, passes through.
         */
        public int missionNodeNum;
        public MissionRewardMsg missionNodeRewardMsg;
        public int missionScore;
        public int missionTargetScore;

        public static MissionDetailProgressMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MissionDetailProgressMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so the reward starts null and the cached size stale.
         */
        public MissionDetailProgressMsg() {
            clear();
        }

        /**
         * Drops the nested reward reference rather than clearing that object.
         */
        public MissionDetailProgressMsg clear() {
            missionNodeNum = 0;
            missionScore = 0;
            missionTargetScore = 0;
            missionNodeRewardMsg = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each number is omitted at 0; a score of 150 takes one tag byte and two varint bytes.
            if (this.missionNodeNum != 0) {
                output.writeInt32(1, this.missionNodeNum);
            }
            if (this.missionScore != 0) {
                output.writeInt32(2, this.missionScore);
            }
            if (this.missionTargetScore != 0) {
                output.writeInt32(3, this.missionTargetScore);
            }
            // A present reward is written with tag 0x22 and a length prefix taken from its cached
            // size.
            if (this.missionNodeRewardMsg != null) {
                output.writeMessage(4, this.missionNodeRewardMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts the same fields as writeTo under the same tests; node 1, score 150 and target
            // 300 give 2 + 3 + 3 = 8 bytes.
            int size = super.computeSerializedSize();
            if (this.missionNodeNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.missionNodeNum);
            }
            if (this.missionScore != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.missionScore);
            }
            if (this.missionTargetScore != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.missionTargetScore);
            }
            if (this.missionNodeRewardMsg != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(4, this.missionNodeRewardMsg);
            }
            return size;
        }

        /**
         * Overwrites the three scalars and merges a repeated reward record into the existing
         * reward.
         */
        @Override
        public MissionDetailProgressMsg mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Tags 8, 16 and 24 are fields 1 to 3, all varints.
                        this.missionNodeNum = input.readInt32();
                        break;
                    case 16:
                        this.missionScore = input.readInt32();
                        break;
                    case 24:
                        this.missionTargetScore = input.readInt32();
                        break;
                    // Tag 34 is field 4, length-delimited: 4 << 3 | 2.
                    case 34:
                        if (this.missionNodeRewardMsg == null) {
                            this.missionNodeRewardMsg = new MissionRewardMsg();
                        }
                        input.readMessage(this.missionNodeRewardMsg);
                        break;
                    default:
                        // Unknown fields are dropped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a detail record from a byte array.
         */
        public static MissionDetailProgressMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MissionDetailProgressMsg) MessageNano.mergeFrom(new MissionDetailProgressMsg(), data);
        }

        /**
         * Parses a detail record from a positioned stream.
         */
        public static MissionDetailProgressMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MissionDetailProgressMsg().mergeFrom(input);
        }
    }

    /**
     * Describes a reward with nine fields: two int64 ids (1 and 2), an int32 count (3), an icon
     * string (4), an autoAward flag (5), an int64 time (6) and three display strings (7 to 9). It
     * is nested in MissionProgressMsg and MissionDetailProgressMsg.
     */
    public static final class MissionRewardMsg extends MessageNano {
        private static volatile MissionRewardMsg[] _emptyArray;
        public boolean autoAward;
        public long rewardConfigId;
        /**
         * rewardIcon, rewardNick, showRewardNum and showRewardUnit must stay non-null for the
         * writer's equals calls.
         */
        public String rewardIcon;
        public String rewardNick;
        /**
         * rewardNum is the numeric count (int32), while showRewardNum is separate text; nothing
         * here keeps the two in step.
         */
        public int rewardNum;
        public long rewardRecordId;
        public long rewardTime;
        public String showRewardNum;
        public String showRewardUnit;

        public static MissionRewardMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MissionRewardMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so the four strings start as "" instead of null.
         */
        public MissionRewardMsg() {
            clear();
        }

        /**
         * Resets all nine fields to the defaults the writer omits and marks the size stale.
         */
        public MissionRewardMsg clear() {
            rewardConfigId = 0L;
            rewardRecordId = 0L;
            rewardNum = 0;
            rewardIcon = "";
            autoAward = false;
            rewardTime = 0L;
            rewardNick = "";
            showRewardNum = "";
            showRewardUnit = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Every field is conditional, so a reward with only autoAward set serializes to the
            // two bytes 0x28 0x01.
            if (this.rewardConfigId != 0L) {
                output.writeInt64(1, this.rewardConfigId);
            }
            if (this.rewardRecordId != 0L) {
                output.writeInt64(2, this.rewardRecordId);
            }
            if (this.rewardNum != 0) {
                output.writeInt32(3, this.rewardNum);
            }
            if (!this.rewardIcon.equals("")) {
                output.writeString(4, this.rewardIcon);
            }
            // false is never written; a reader with a fresh instance gets false back.
            if (this.autoAward) {
                output.writeBool(5, this.autoAward);
            }
            // The time is an int64 varint written only when non-zero; no unit is attached in this
            // code.
            if (this.rewardTime != 0L) {
                output.writeInt64(6, this.rewardTime);
            }
            if (!this.rewardNick.equals("")) {
                output.writeString(7, this.rewardNick);
            }
            if (!this.showRewardNum.equals("")) {
                output.writeString(8, this.showRewardNum);
            }
            if (!this.showRewardUnit.equals("")) {
                output.writeString(9, this.showRewardUnit);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; rewardNum = 10 and rewardNick = "ab", for example, give 2 + 4 = 6
            // bytes.
            int size = super.computeSerializedSize();
            if (this.rewardConfigId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.rewardConfigId);
            }
            if (this.rewardRecordId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.rewardRecordId);
            }
            if (this.rewardNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.rewardNum);
            }
            if (!this.rewardIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.rewardIcon);
            }
            if (this.autoAward) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.autoAward);
            }
            if (this.rewardTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, this.rewardTime);
            }
            if (!this.rewardNick.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.rewardNick);
            }
            if (!this.showRewardNum.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.showRewardNum);
            }
            if (!this.showRewardUnit.equals("")) {
                // The last string returns directly, equivalent to adding and falling through.
                return size + CodedOutputByteBufferNano.computeStringSize(9, this.showRewardUnit);
            }
            return size;
        }

        /**
         * Assigns fields as their tags appear; a field seen twice keeps the last value.
         */
        @Override
        public MissionRewardMsg mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Tags 8, 16, 24, 40 and 48 are the varint fields 1, 2, 3, 5 and 6.
                        this.rewardConfigId = input.readInt64();
                        break;
                    case 16:
                        this.rewardRecordId = input.readInt64();
                        break;
                    case 24:
                        this.rewardNum = input.readInt32();
                        break;
                    case 34:
                        // Tags 34, 58, 66 and 74 are the strings of fields 4, 7, 8 and 9.
                        this.rewardIcon = input.readString();
                        break;
                    case 40:
                        // Any non-zero varint reads as true.
                        this.autoAward = input.readBool();
                        break;
                    case 48:
                        this.rewardTime = input.readInt64();
                        break;
                    case 58:
                        this.rewardNick = input.readString();
                        break;
                    case 66:
                        this.showRewardNum = input.readString();
                        break;
                    case 74:
                        this.showRewardUnit = input.readString();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a reward from a byte array.
         */
        public static MissionRewardMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MissionRewardMsg) MessageNano.mergeFrom(new MissionRewardMsg(), data);
        }

        /**
         * Parses a reward from a positioned stream.
         */
        public static MissionRewardMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MissionRewardMsg().mergeFrom(input);
        }
    }

    /**
     * Has no fields: writeTo and computeSerializedSize are not overridden, so the base MessageNano
     * versions apply and the message serializes to zero bytes.
     */
    public static final class GetRegisterMissionGroupProgressInfoReq extends MessageNano {
        private static volatile GetRegisterMissionGroupProgressInfoReq[] _emptyArray;

        public static GetRegisterMissionGroupProgressInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRegisterMissionGroupProgressInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() only to mark the cached size stale.
         */
        public GetRegisterMissionGroupProgressInfoReq() {
            clear();
        }

        /**
         * No fields to reset; only the cached size is invalidated.
         */
        public GetRegisterMissionGroupProgressInfoReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field it meets, since this message knows none.
         */
        @Override
        public GetRegisterMissionGroupProgressInfoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            do {
                tag = input.readTag();
                // 0 means the input is exhausted.
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            // Reached when parseUnknownField returns false, that is, when an end-group tag closed
            // the message.
            return this;
        }

        /**
         * Accepts any well-formed bytes, even those of other messages, because every field is
         * skipped; only malformed input fails.
         */
        public static GetRegisterMissionGroupProgressInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (GetRegisterMissionGroupProgressInfoReq) MessageNano.mergeFrom(new GetRegisterMissionGroupProgressInfoReq(), data);
        }

        public static GetRegisterMissionGroupProgressInfoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetRegisterMissionGroupProgressInfoReq().mergeFrom(input);
        }
    }

    /**
     * Returns an int32 code (field 1), a string message (field 2) and an optional
     * MissionGroupProgress (field 3).
     */
    public static final class GetRegisterMissionGroupProgressInfoResp extends MessageNano {
        private static volatile GetRegisterMissionGroupProgressInfoResp[] _emptyArray;
        public int code;
        /**
         * Must stay non-null; clear() sets it to "" and the writer calls equals on it.
         */
        public String message;
        public MissionGroupProgress missionGroupProgress;

        public static GetRegisterMissionGroupProgressInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRegisterMissionGroupProgressInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets message to "" before any write; a bare Java String field would be null.
         */
        public GetRegisterMissionGroupProgressInfoResp() {
            clear();
        }

        public GetRegisterMissionGroupProgressInfoResp clear() {
            code = 0;
            message = "";
            missionGroupProgress = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A zero code is omitted, so a reader sees 0 whether the sender set 0 or nothing.
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // The group goes out with its nested list; its length and the lengths of its elements
            // come from sizes cached during computeSerializedSize.
            if (this.missionGroupProgress != null) {
                output.writeMessage(3, this.missionGroupProgress);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo's three tests in the same order.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.missionGroupProgress != null) {
                // computeMessageSize recurses through the group into each MissionProgressMsg and
                // its details, refreshing every cached size along the way.
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.missionGroupProgress);
            }
            return size;
        }

        @Override
        public GetRegisterMissionGroupProgressInfoResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Parses code, message and group; an already present group is merged into, so its list
            // grows rather than being replaced.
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
                    // Tag 26 is field 3; the group is created lazily, so it stays null when the
                    // response carries none.
                    case 26:
                        if (this.missionGroupProgress == null) {
                            this.missionGroupProgress = new MissionGroupProgress();
                        }
                        input.readMessage(this.missionGroupProgress);
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole response from a byte array.
         */
        public static GetRegisterMissionGroupProgressInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (GetRegisterMissionGroupProgressInfoResp) MessageNano.mergeFrom(new GetRegisterMissionGroupProgressInfoResp(), data);
        }

        /**
         * Parses a response from a positioned stream.
         */
        public static GetRegisterMissionGroupProgressInfoResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetRegisterMissionGroupProgressInfoResp().mergeFrom(input);
        }
    }

    /**
     * Wraps a single MissionGroupProgress as field 1; with the group null the notice serializes to
     * zero bytes.
     */
    public static final class RegisterMissionGroupFinishedNotice extends MessageNano {
        private static volatile RegisterMissionGroupFinishedNotice[] _emptyArray;
        public MissionGroupProgress missionGroupProgress;

        public static RegisterMissionGroupFinishedNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RegisterMissionGroupFinishedNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() so the group starts null.
         */
        public RegisterMissionGroupFinishedNotice() {
            clear();
        }

        /**
         * Drops the reference to the group without clearing that object.
         */
        public RegisterMissionGroupFinishedNotice clear() {
            missionGroupProgress = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Tag 0x0A here marks a single nested message, not a list; two such records on the
            // wire merge into one group.
            if (this.missionGroupProgress != null) {
                output.writeMessage(1, this.missionGroupProgress);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds tag, length and group size when present; an empty group still costs 2 bytes.
            int size = super.computeSerializedSize();
            if (this.missionGroupProgress != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(1, this.missionGroupProgress);
            }
            return size;
        }

        /**
         * Merges one nested group; the group's own list appends across records.
         */
        @Override
        public RegisterMissionGroupFinishedNotice mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited: 1 << 3 | 2.
                    case 10:
                        if (this.missionGroupProgress == null) {
                            this.missionGroupProgress = new MissionGroupProgress();
                        }
                        input.readMessage(this.missionGroupProgress);
                        break;
                    default:
                        // Unknown fields are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses the notice from a byte array.
         */
        public static RegisterMissionGroupFinishedNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (RegisterMissionGroupFinishedNotice) MessageNano.mergeFrom(new RegisterMissionGroupFinishedNotice(), data);
        }

        /**
         * Parses the notice from a positioned stream.
         */
        public static RegisterMissionGroupFinishedNotice parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RegisterMissionGroupFinishedNotice().mergeFrom(input);
        }
    }

    /**
     * Carries no fields and serializes to zero bytes; its parser skips everything it reads.
     */
    public static final class GetUserMissionExistReq extends MessageNano {
        private static volatile GetUserMissionExistReq[] _emptyArray;

        public static GetUserMissionExistReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserMissionExistReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Runs clear() only to mark the size stale.
         */
        public GetUserMissionExistReq() {
            clear();
        }

        public GetUserMissionExistReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Loops until the input ends, discarding each field.
         */
        @Override
        public GetUserMissionExistReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            do {
                tag = input.readTag();
                // 0 means the input is exhausted.
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            // Reached after an end-group tag.
            return this;
        }

        /**
         * Succeeds on any well-formed input, since no field is interpreted.
         */
        public static GetUserMissionExistReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (GetUserMissionExistReq) MessageNano.mergeFrom(new GetUserMissionExistReq(), data);
        }

        public static GetUserMissionExistReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetUserMissionExistReq().mergeFrom(input);
        }
    }

    /**
     * Returns a code (field 1), a message (field 2) and the boolean hasUnfinishedMissions (field
     * 3).
     */
    public static final class GetUserMissionExistResp extends MessageNano {
        private static volatile GetUserMissionExistResp[] _emptyArray;
        public int code;
        /**
         * Defaults to false and is written only when true, so a false answer and a missing field
         * read back the same.
         */
        public boolean hasUnfinishedMissions;
        public String message;

        public static GetUserMissionExistResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserMissionExistResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Initializes message to "" so writeTo can call equals on it.
         */
        public GetUserMissionExistResp() {
            clear();
        }

        public GetUserMissionExistResp clear() {
            code = 0;
            message = "";
            hasUnfinishedMissions = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // true writes tag 0x18 and the byte 0x01; false writes nothing.
            if (this.hasUnfinishedMissions) {
                output.writeBool(3, this.hasUnfinishedMissions);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // A response with code 0, message "" and the flag true totals 2 bytes.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.hasUnfinishedMissions) {
                return size + CodedOutputByteBufferNano.computeBoolSize(3, this.hasUnfinishedMissions);
            }
            return size;
        }

        /**
         * Assigns each known field; duplicates overwrite.
         */
        @Override
        public GetUserMissionExistResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                        // Tag 24 is field 3 as a varint; any non-zero value reads as true.
                        this.hasUnfinishedMissions = input.readBool();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static GetUserMissionExistResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (GetUserMissionExistResp) MessageNano.mergeFrom(new GetUserMissionExistResp(), data);
        }

        /**
         * Parses from a positioned stream.
         */
        public static GetUserMissionExistResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetUserMissionExistResp().mergeFrom(input);
        }
    }

    /**
     * Reports a secondTargetId (field 1), a missionType code (field 2) and an int32 addScore
     * (field 3). Only the parser checks missionType; writeTo sends whatever int the field holds.
     */
    public static final class TouchMissionReportReq extends MessageNano {
        private static volatile TouchMissionReportReq[] _emptyArray;
        public int addScore;
        /**
         * Expected to hold one of the SpfMission codes; a value outside that set still serializes
         * but is dropped when parsed back.
         */
        public int missionType;
        public long secondTargetId;

        public static TouchMissionReportReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TouchMissionReportReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TouchMissionReportReq() {
            clear();
        }

        /**
         * Resets all three fields; missionType 0 is the same value as LOGIN.
         */
        public TouchMissionReportReq clear() {
            secondTargetId = 0L;
            missionType = 0;
            addScore = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.secondTargetId != 0L) {
                output.writeInt64(1, this.secondTargetId);
            }
            // A missionType of 0 is not written, so LOGIN travels as an absent field and reads
            // back as the default 0.
            if (this.missionType != 0) {
                output.writeInt32(2, this.missionType);
            }
            // A negative addScore is sign-extended to 10 varint bytes.
            if (this.addScore != 0) {
                output.writeInt32(3, this.addScore);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; id 5, type 7 and score 1 give 2 + 2 + 2 = 6 bytes.
            int size = super.computeSerializedSize();
            if (this.secondTargetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.secondTargetId);
            }
            if (this.missionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.missionType);
            }
            if (this.addScore != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.addScore);
            }
            return size;
        }

        /**
         * Reads three fields; the type passes a whitelist before it is stored.
         */
        @Override
        public TouchMissionReportReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.secondTargetId = input.readInt64();
                        break;
                    // Tag 16 is field 2 as a varint.
                    case 16:
                        // Read into a local first, so a rejected value never reaches the field.
                        int value = input.readInt32();
                        // Accepts 0 to 26 and 28 to 41, the same set as the SpfMission constants.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                                // An accepted code replaces any earlier one.
                                this.missionType = value;
                                break;
                            // Rejected values such as 27 or 42 are discarded without error, and
                            // the field keeps its previous value, 0 on a fresh instance; the value
                            // is not kept as an unknown field either, so it is gone on
                            // re-serialization.
                            default:
                                break;
                        }
                        break;
                    // Tag 24 is field 3; addScore is stored with no range check.
                    case 24:
                        this.addScore = input.readInt32();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a report from a byte array; a type code outside the accepted set comes back as 0.
         */
        public static TouchMissionReportReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (TouchMissionReportReq) MessageNano.mergeFrom(new TouchMissionReportReq(), data);
        }

        /**
         * Parses a report from a positioned stream.
         */
        public static TouchMissionReportReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TouchMissionReportReq().mergeFrom(input);
        }
    }

    /**
     * Carries only an int32 code (field 1) and a string message (field 2).
     */
    public static final class TouchMissionReportResp extends MessageNano {
        private static volatile TouchMissionReportResp[] _emptyArray;
        public int code;
        /**
         * Must stay non-null; the writer calls equals on it.
         */
        public String message;

        public static TouchMissionReportResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TouchMissionReportResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets message to "" before any write.
         */
        public TouchMissionReportResp() {
            clear();
        }

        public TouchMissionReportResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A code of 0 is omitted.
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; code 1 and message "ok" give 2 + 4 = 6 bytes.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            return size;
        }

        /**
         * A duplicated field keeps the last value.
         */
        @Override
        public TouchMissionReportResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.code = input.readInt32();
                        break;
                    // Tag 18 is the message string.
                    case 18:
                        this.message = input.readString();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static TouchMissionReportResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (TouchMissionReportResp) MessageNano.mergeFrom(new TouchMissionReportResp(), data);
        }

        /**
         * Parses from a positioned stream.
         */
        public static TouchMissionReportResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TouchMissionReportResp().mergeFrom(input);
        }
    }

    /**
     * Announces a finished node: a missionType code (field 1), the node's MissionDetailProgressMsg
     * (field 2), a needTips flag (field 3) and three strings (fields 4 to 6). Like
     * TouchMissionReportReq, it checks missionType only when parsing.
     */
    public static final class MissionNodeFinishedNotice extends MessageNano {
        private static volatile MissionNodeFinishedNotice[] _emptyArray;
        /**
         * buttonToast, jumpUrl and tipsText must stay non-null for the writer's equals calls.
         */
        public String buttonToast;
        public String jumpUrl;
        public MissionDetailProgressMsg missionDetailProgressMsg;
        public int missionType;
        public boolean needTips;
        public String tipsText;

        public static MissionNodeFinishedNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MissionNodeFinishedNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MissionNodeFinishedNotice() {
            clear();
        }

        /**
         * Resets six fields; the detail reference is dropped, not cleared.
         */
        public MissionNodeFinishedNotice clear() {
            missionType = 0;
            missionDetailProgressMsg = null;
            needTips = false;
            tipsText = "";
            buttonToast = "";
            jumpUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Codes outside the accepted set are still written here; only the reader filters them.
            if (this.missionType != 0) {
                output.writeInt32(1, this.missionType);
            }
            // The detail is written with tag 0x12 and its cached size as the length.
            if (this.missionDetailProgressMsg != null) {
                output.writeMessage(2, this.missionDetailProgressMsg);
            }
            // needTips goes out only when true.
            if (this.needTips) {
                output.writeBool(3, this.needTips);
            }
            // Tags 0x22, 0x2A and 0x32 carry the strings of fields 4 to 6.
            if (!this.tipsText.equals("")) {
                output.writeString(4, this.tipsText);
            }
            if (!this.buttonToast.equals("")) {
                output.writeString(5, this.buttonToast);
            }
            if (!this.jumpUrl.equals("")) {
                output.writeString(6, this.jumpUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; the detail size is recomputed here, refreshing its cache for the
            // writer.
            int size = super.computeSerializedSize();
            if (this.missionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.missionType);
            }
            if (this.missionDetailProgressMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.missionDetailProgressMsg);
            }
            if (this.needTips) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.needTips);
            }
            if (!this.tipsText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.tipsText);
            }
            if (!this.buttonToast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.buttonToast);
            }
            if (!this.jumpUrl.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(6, this.jumpUrl);
            }
            return size;
        }

        /**
         * Parses six fields: the type passes a whitelist, the detail merges, and the rest
         * overwrite.
         */
        @Override
        public MissionNodeFinishedNotice mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Held in a local until the switch accepts it.
                        int value = input.readInt32();
                        // Accepts 0 to 26 and 28 to 41, matching the constants; anything else
                        // leaves missionType unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                                this.missionType = value;
                                break;
                            // Discarded silently, with no record kept for re-serialization.
                            default:
                                break;
                        }
                        break;
                    // Tag 18 is the nested detail, merged into the existing one on repeat.
                    case 18:
                        if (this.missionDetailProgressMsg == null) {
                            this.missionDetailProgressMsg = new MissionDetailProgressMsg();
                        }
                        input.readMessage(this.missionDetailProgressMsg);
                        break;
                    case 24:
                        // Tag 24 is field 3; any non-zero varint reads as true.
                        this.needTips = input.readBool();
                        break;
                    case 34:
                        // Tags 34, 42 and 50 carry fields 4, 5 and 6.
                        this.tipsText = input.readString();
                        break;
                    case 42:
                        this.buttonToast = input.readString();
                        break;
                    case 50:
                        this.jumpUrl = input.readString();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array; a rejected type code comes back as 0.
         */
        public static MissionNodeFinishedNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MissionNodeFinishedNotice) MessageNano.mergeFrom(new MissionNodeFinishedNotice(), data);
        }

        /**
         * Parses from a positioned stream.
         */
        public static MissionNodeFinishedNotice parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MissionNodeFinishedNotice().mergeFrom(input);
        }
    }

    /**
     * Announces a finished mission with nine fields: missionType (1), a MissionProgressMsg (2),
     * score and target score (3 and 4), needTips (5), tipsText (6), secondTargetId (7),
     * buttonToast (8) and jumpUrl (9). missionType is filtered only on read.
     */
    public static final class MissionFinishedNotice extends MessageNano {
        private static volatile MissionFinishedNotice[] _emptyArray;
        public String buttonToast;
        public String jumpUrl;
        public MissionProgressMsg missionProgressMsg;
        /**
         * missionScore and missionTargetScore are separate from any values inside
         * missionProgressMsg; nothing here keeps them consistent.
         */
        public int missionScore;
        public int missionTargetScore;
        public int missionType;
        public boolean needTips;
        public long secondTargetId;
        public String tipsText;

        public static MissionFinishedNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MissionFinishedNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MissionFinishedNotice() {
            clear();
        }

        /**
         * Resets all nine fields; the nested progress reference is dropped.
         */
        public MissionFinishedNotice clear() {
            missionType = 0;
            missionProgressMsg = null;
            missionScore = 0;
            missionTargetScore = 0;
            needTips = false;
            tipsText = "";
            secondTargetId = 0L;
            buttonToast = "";
            jumpUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written as given, even for codes the reader would reject.
            if (this.missionType != 0) {
                output.writeInt32(1, this.missionType);
            }
            // The nested progress message may carry its own list and reward, all covered by its
            // cached size.
            if (this.missionProgressMsg != null) {
                output.writeMessage(2, this.missionProgressMsg);
            }
            if (this.missionScore != 0) {
                output.writeInt32(3, this.missionScore);
            }
            if (this.missionTargetScore != 0) {
                output.writeInt32(4, this.missionTargetScore);
            }
            if (this.needTips) {
                output.writeBool(5, this.needTips);
            }
            if (!this.tipsText.equals("")) {
                output.writeString(6, this.tipsText);
            }
            // secondTargetId is field 7 here, not field 1 as in the request and update messages,
            // so field numbers cannot be copied between these classes.
            if (this.secondTargetId != 0L) {
                output.writeInt64(7, this.secondTargetId);
            }
            if (!this.buttonToast.equals("")) {
                output.writeString(8, this.buttonToast);
            }
            if (!this.jumpUrl.equals("")) {
                output.writeString(9, this.jumpUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; type 2, score 3, target 10 and tipsText "hi" give 2 + 2 + 2 + 4 =
            // 10 bytes.
            int size = super.computeSerializedSize();
            if (this.missionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.missionType);
            }
            if (this.missionProgressMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.missionProgressMsg);
            }
            if (this.missionScore != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.missionScore);
            }
            if (this.missionTargetScore != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.missionTargetScore);
            }
            if (this.needTips) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.needTips);
            }
            if (!this.tipsText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.tipsText);
            }
            if (this.secondTargetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, this.secondTargetId);
            }
            if (!this.buttonToast.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.buttonToast);
            }
            if (!this.jumpUrl.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(9, this.jumpUrl);
            }
            return size;
        }

        /**
         * The type is whitelisted, the progress message merges, and everything else overwrites.
         */
        @Override
        public MissionFinishedNotice mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Kept local until the switch accepts it.
                        int value = input.readInt32();
                        // Same accepted set as the constants: 0 to 26 and 28 to 41.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                                this.missionType = value;
                                break;
                            // Other values are dropped and the previous type stays.
                            default:
                                break;
                        }
                        break;
                    // Tag 18 is field 2, merged into an existing progress message on repeat.
                    case 18:
                        if (this.missionProgressMsg == null) {
                            this.missionProgressMsg = new MissionProgressMsg();
                        }
                        input.readMessage(this.missionProgressMsg);
                        break;
                    case 24:
                        // Tags 24 and 32 are fields 3 and 4, both int32 varints.
                        this.missionScore = input.readInt32();
                        break;
                    case 32:
                        this.missionTargetScore = input.readInt32();
                        break;
                    case 40:
                        // Tag 40 is field 5; any non-zero varint reads as true.
                        this.needTips = input.readBool();
                        break;
                    case 50:
                        // Tag 50 is tipsText, field 6.
                        this.tipsText = input.readString();
                        break;
                    case 56:
                        // Tag 56 is field 7, an int64 varint.
                        this.secondTargetId = input.readInt64();
                        break;
                    case 66:
                        // Tags 66 and 74 carry fields 8 and 9.
                        this.buttonToast = input.readString();
                        break;
                    case 74:
                        this.jumpUrl = input.readString();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static MissionFinishedNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MissionFinishedNotice) MessageNano.mergeFrom(new MissionFinishedNotice(), data);
        }

        /**
         * Parses from a positioned stream.
         */
        public static MissionFinishedNotice parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MissionFinishedNotice().mergeFrom(input);
        }
    }

    /**
     * Carries one boolean in field 1; true serializes to the two bytes 0x08 0x01 and false to
     * nothing.
     */
    public static final class TodayMissionsFinishedNotice extends MessageNano {
        private static volatile TodayMissionsFinishedNotice[] _emptyArray;
        public boolean isFinished;

        public static TodayMissionsFinishedNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TodayMissionsFinishedNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TodayMissionsFinishedNotice() {
            clear();
        }

        /**
         * Resets the flag to false.
         */
        public TodayMissionsFinishedNotice clear() {
            isFinished = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // false is omitted, so a notice saying false has an empty body.
            if (this.isFinished) {
                output.writeBool(1, this.isFinished);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The size is either 0 or 2 bytes.
            int size = super.computeSerializedSize();
            if (this.isFinished) {
                return size + CodedOutputByteBufferNano.computeBoolSize(1, this.isFinished);
            }
            return size;
        }

        /**
         * A repeated field 1 keeps the last value.
         */
        @Override
        public TodayMissionsFinishedNotice mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Any non-zero varint reads as true.
                        this.isFinished = input.readBool();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array; an empty array gives isFinished false.
         */
        public static TodayMissionsFinishedNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (TodayMissionsFinishedNotice) MessageNano.mergeFrom(new TodayMissionsFinishedNotice(), data);
        }

        public static TodayMissionsFinishedNotice parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TodayMissionsFinishedNotice().mergeFrom(input);
        }
    }

    /**
     * Requests mission progress by three int64 selectors: secondTargetId (1), missionGroupId (2)
     * and missionId (3). Each is omitted at 0, so the receiver sees 0 for any selector left unset.
     */
    public static final class GetMissionProgressInfoReq extends MessageNano {
        private static volatile GetMissionProgressInfoReq[] _emptyArray;
        public long missionGroupId;
        public long missionId;
        public long secondTargetId;

        public static GetMissionProgressInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMissionProgressInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMissionProgressInfoReq() {
            clear();
        }

        /**
         * Resets the three ids to 0.
         */
        public GetMissionProgressInfoReq clear() {
            secondTargetId = 0L;
            missionGroupId = 0L;
            missionId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written in field-number order, each only when non-zero.
            if (this.secondTargetId != 0L) {
                output.writeInt64(1, this.secondTargetId);
            }
            if (this.missionGroupId != 0L) {
                output.writeInt64(2, this.missionGroupId);
            }
            if (this.missionId != 0L) {
                output.writeInt64(3, this.missionId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; ids 1, 0 and 300 give 2 + 0 + 3 = 5 bytes.
            int size = super.computeSerializedSize();
            if (this.secondTargetId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.secondTargetId);
            }
            if (this.missionGroupId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.missionGroupId);
            }
            if (this.missionId != 0L) {
                return size + CodedOutputByteBufferNano.computeInt64Size(3, this.missionId);
            }
            return size;
        }

        /**
         * Later duplicates overwrite earlier values.
         */
        @Override
        public GetMissionProgressInfoReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Tags 8, 16 and 24 are fields 1 to 3 as varints.
                        this.secondTargetId = input.readInt64();
                        break;
                    case 16:
                        this.missionGroupId = input.readInt64();
                        break;
                    case 24:
                        this.missionId = input.readInt64();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static GetMissionProgressInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (GetMissionProgressInfoReq) MessageNano.mergeFrom(new GetMissionProgressInfoReq(), data);
        }

        public static GetMissionProgressInfoReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetMissionProgressInfoReq().mergeFrom(input);
        }
    }

    /**
     * Returns a code (1), a message (2) and one MissionProgressMsg (3), the same layout as
     * GetFlippedMissionProgressInfoResp, so bytes of either parse into the other.
     */
    public static final class GetMissionProgressInfoResp extends MessageNano {
        private static volatile GetMissionProgressInfoResp[] _emptyArray;
        public int code;
        /**
         * Must stay non-null; the writer calls equals on it.
         */
        public String message;
        public MissionProgressMsg missionProgressMsg;

        public static GetMissionProgressInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMissionProgressInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets message to "" before any write.
         */
        public GetMissionProgressInfoResp() {
            clear();
        }

        public GetMissionProgressInfoResp clear() {
            code = 0;
            message = "";
            missionProgressMsg = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // The nested progress is written with tag 0x1A and its cached length.
            if (this.missionProgressMsg != null) {
                output.writeMessage(3, this.missionProgressMsg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Recomputes the nested size here, so the writer's prefix is current.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.missionProgressMsg != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.missionProgressMsg);
            }
            return size;
        }

        /**
         * The nested progress merges on repeat, and its detail list appends.
         */
        @Override
        public GetMissionProgressInfoResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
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
                    // Tag 26 creates the progress message only when first seen.
                    case 26:
                        if (this.missionProgressMsg == null) {
                            this.missionProgressMsg = new MissionProgressMsg();
                        }
                        input.readMessage(this.missionProgressMsg);
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static GetMissionProgressInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (GetMissionProgressInfoResp) MessageNano.mergeFrom(new GetMissionProgressInfoResp(), data);
        }

        public static GetMissionProgressInfoResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetMissionProgressInfoResp().mergeFrom(input);
        }
    }

    /**
     * Has no fields and serializes to zero bytes.
     */
    public static final class GetGirDailyCheckInMissionProgressReq extends MessageNano {
        private static volatile GetGirDailyCheckInMissionProgressReq[] _emptyArray;

        /**
         * Uses the same double-checked lazy creation as the other helpers, on the shared lock.
         */
        public static GetGirDailyCheckInMissionProgressReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGirDailyCheckInMissionProgressReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() only marks the size stale.
         */
        public GetGirDailyCheckInMissionProgressReq() {
            clear();
        }

        public GetGirDailyCheckInMissionProgressReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Behaves like the do-while parsers of the other empty messages, written as an endless
         * loop with two exits.
         */
        @Override
        public GetGirDailyCheckInMissionProgressReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // 0 means the input is exhausted.
                if (tag == 0) {
                    return this;
                }
                // An end-group tag stops parsing; any other field is skipped.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Any well-formed input parses, since no field is read.
         */
        public static GetGirDailyCheckInMissionProgressReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetGirDailyCheckInMissionProgressReq) MessageNano.mergeFrom(new GetGirDailyCheckInMissionProgressReq(), data);
        }

        public static GetGirDailyCheckInMissionProgressReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetGirDailyCheckInMissionProgressReq().mergeFrom(input);
        }
    }

    /**
     * Returns a code (1), a message (2), a MissionProgressMsg (3) and an int32 presentNodeNum (4).
     */
    public static final class GetGirDailyCheckInMissionProgressResp extends MessageNano {
        private static volatile GetGirDailyCheckInMissionProgressResp[] _emptyArray;
        public int code;
        public String message;
        public MissionProgressMsg missionProgressMsg;
        /**
         * presentNodeNum is not checked against the node numbers inside missionProgressMsg.
         */
        public int presentNodeNum;

        public static GetGirDailyCheckInMissionProgressResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetGirDailyCheckInMissionProgressResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetGirDailyCheckInMissionProgressResp() {
            clear();
        }

        /**
         * Resets all four fields; the progress reference is dropped.
         */
        public GetGirDailyCheckInMissionProgressResp clear() {
            code = 0;
            message = "";
            missionProgressMsg = null;
            presentNodeNum = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.missionProgressMsg != null) {
                output.writeMessage(3, this.missionProgressMsg);
            }
            // A presentNodeNum of 0 is omitted.
            if (this.presentNodeNum != 0) {
                output.writeInt32(4, this.presentNodeNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; with code 0, message "", no progress and presentNodeNum 3 the total
            // is 2 bytes.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.missionProgressMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.missionProgressMsg);
            }
            if (this.presentNodeNum != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.presentNodeNum);
            }
            return size;
        }

        /**
         * Scalars and the string overwrite; the progress message merges.
         */
        @Override
        public GetGirDailyCheckInMissionProgressResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 26:
                        // Created only when first seen.
                        if (this.missionProgressMsg == null) {
                            this.missionProgressMsg = new MissionProgressMsg();
                        }
                        input.readMessage(this.missionProgressMsg);
                        break;
                    case 32:
                        // Tag 32 is field 4 as a varint.
                        this.presentNodeNum = input.readInt32();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static GetGirDailyCheckInMissionProgressResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetGirDailyCheckInMissionProgressResp) MessageNano.mergeFrom(new GetGirDailyCheckInMissionProgressResp(), data);
        }

        public static GetGirDailyCheckInMissionProgressResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetGirDailyCheckInMissionProgressResp().mergeFrom(input);
        }
    }

    /**
     * Has no fields; it serializes to zero bytes.
     */
    public static final class GirDailyCheckInReq extends MessageNano {
        private static volatile GirDailyCheckInReq[] _emptyArray;

        public static GirDailyCheckInReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GirDailyCheckInReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() only marks the size stale.
         */
        public GirDailyCheckInReq() {
            clear();
        }

        public GirDailyCheckInReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field and returns at the end of input or at an end-group tag.
         */
        @Override
        public GirDailyCheckInReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses any well-formed bytes.
         */
        public static GirDailyCheckInReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GirDailyCheckInReq) MessageNano.mergeFrom(new GirDailyCheckInReq(), data);
        }

        public static GirDailyCheckInReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GirDailyCheckInReq().mergeFrom(input);
        }
    }

    /**
     * Carries only a code (field 1) and a message (field 2).
     */
    public static final class GirDailyCheckInResp extends MessageNano {
        private static volatile GirDailyCheckInResp[] _emptyArray;
        public int code;
        /**
         * Must stay non-null; the writer calls equals on it.
         */
        public String message;

        public static GirDailyCheckInResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GirDailyCheckInResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sets message to "" before any write.
         */
        public GirDailyCheckInResp() {
            clear();
        }

        public GirDailyCheckInResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A code of 0 is omitted.
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; code -1 with an empty message costs 11 bytes.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            return size;
        }

        /**
         * Duplicated fields keep the last value.
         */
        @Override
        public GirDailyCheckInResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static GirDailyCheckInResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GirDailyCheckInResp) MessageNano.mergeFrom(new GirDailyCheckInResp(), data);
        }

        public static GirDailyCheckInResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GirDailyCheckInResp().mergeFrom(input);
        }
    }

    /**
     * Sends an int32 gender in field 1; no set of allowed values is checked on either side.
     */
    public static final class GetPersonaldataMissionInfoReq extends MessageNano {
        private static volatile GetPersonaldataMissionInfoReq[] _emptyArray;
        public int gender;

        public static GetPersonaldataMissionInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPersonaldataMissionInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPersonaldataMissionInfoReq() {
            clear();
        }

        public GetPersonaldataMissionInfoReq clear() {
            // Resets to 0, which the writer also omits.
            gender = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // 0 is skipped, so a gender of 0 is the same as not sending one.
            if (this.gender != 0) {
                output.writeInt32(1, this.gender);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Values 1 to 127 cost 2 bytes; negatives cost 11.
            int size = super.computeSerializedSize();
            if (this.gender != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, this.gender);
            }
            return size;
        }

        /**
         * The last occurrence of field 1 wins.
         */
        @Override
        public GetPersonaldataMissionInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Read without any range check.
                        this.gender = input.readInt32();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static GetPersonaldataMissionInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetPersonaldataMissionInfoReq) MessageNano.mergeFrom(new GetPersonaldataMissionInfoReq(), data);
        }

        public static GetPersonaldataMissionInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPersonaldataMissionInfoReq().mergeFrom(input);
        }
    }

    /**
     * Returns a code (1), a message (2) and five PersonaldataMissionProgress records in fields 3
     * to 7: realpersonAvatar, aboutme, photowall, personalities and interests. Since the five
     * share one type, only the field number tells them apart.
     */
    public static final class GetPersonaldataMissionInfoResp extends MessageNano {
        private static volatile GetPersonaldataMissionInfoResp[] _emptyArray;
        public int code;
        public PersonaldataMissionProgress aboutme;
        public PersonaldataMissionProgress interests;
        /**
         * Must stay non-null; the writer calls equals on it.
         */
        public String message;
        public PersonaldataMissionProgress personalities;
        public PersonaldataMissionProgress photowall;
        public PersonaldataMissionProgress realpersonAvatar;

        public static GetPersonaldataMissionInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetPersonaldataMissionInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetPersonaldataMissionInfoResp() {
            clear();
        }

        /**
         * Drops all five nested references.
         */
        public GetPersonaldataMissionInfoResp clear() {
            code = 0;
            message = "";
            realpersonAvatar = null;
            aboutme = null;
            photowall = null;
            personalities = null;
            interests = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Each record is written only when its reference is non-null, so a null record and a
            // missing one look the same to the reader.
            if (this.realpersonAvatar != null) {
                output.writeMessage(3, this.realpersonAvatar);
            }
            if (this.aboutme != null) {
                output.writeMessage(4, this.aboutme);
            }
            if (this.photowall != null) {
                output.writeMessage(5, this.photowall);
            }
            if (this.personalities != null) {
                output.writeMessage(6, this.personalities);
            }
            if (this.interests != null) {
                output.writeMessage(7, this.interests);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo for all seven fields.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.realpersonAvatar != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.realpersonAvatar);
            }
            if (this.aboutme != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.aboutme);
            }
            if (this.photowall != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.photowall);
            }
            if (this.personalities != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.personalities);
            }
            if (this.interests != null) {
                // The last record returns directly.
                return size + CodedOutputByteBufferNano.computeMessageSize(7, this.interests);
            }
            return size;
        }

        /**
         * Each of fields 3 to 7 gets its own instance, created when first seen; repeats merge into
         * it.
         */
        @Override
        public GetPersonaldataMissionInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 26, 34, 42, 50 and 58 are fields 3 to 7, all length-delimited.
                    case 26:
                        if (this.realpersonAvatar == null) {
                            this.realpersonAvatar = new PersonaldataMissionProgress();
                        }
                        input.readMessage(this.realpersonAvatar);
                        break;
                    case 34:
                        if (this.aboutme == null) {
                            this.aboutme = new PersonaldataMissionProgress();
                        }
                        input.readMessage(this.aboutme);
                        break;
                    case 42:
                        if (this.photowall == null) {
                            this.photowall = new PersonaldataMissionProgress();
                        }
                        input.readMessage(this.photowall);
                        break;
                    case 50:
                        if (this.personalities == null) {
                            this.personalities = new PersonaldataMissionProgress();
                        }
                        input.readMessage(this.personalities);
                        break;
                    case 58:
                        if (this.interests == null) {
                            this.interests = new PersonaldataMissionProgress();
                        }
                        input.readMessage(this.interests);
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static GetPersonaldataMissionInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetPersonaldataMissionInfoResp) MessageNano.mergeFrom(new GetPersonaldataMissionInfoResp(), data);
        }

        public static GetPersonaldataMissionInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetPersonaldataMissionInfoResp().mergeFrom(input);
        }
    }

    /**
     * Sends missionId (int64, field 1) and missionType (int32, field 2). Unlike the notice
     * parsers, this one stores missionType without checking it against the constants.
     */
    public static final class CompletePersonaldataMissionReq extends MessageNano {
        private static volatile CompletePersonaldataMissionReq[] _emptyArray;
        public long missionId;
        public int missionType;

        public static CompletePersonaldataMissionReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompletePersonaldataMissionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompletePersonaldataMissionReq() {
            clear();
        }

        public CompletePersonaldataMissionReq clear() {
            // Resets both fields to 0.
            missionId = 0L;
            missionType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An id of 0 is omitted.
            if (this.missionId != 0L) {
                output.writeInt64(1, this.missionId);
            }
            if (this.missionType != 0) {
                output.writeInt32(2, this.missionType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; id 1 and type 20 give 2 + 2 = 4 bytes.
            int size = super.computeSerializedSize();
            if (this.missionId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.missionId);
            }
            if (this.missionType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.missionType);
            }
            return size;
        }

        @Override
        public CompletePersonaldataMissionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.missionId = input.readInt64();
                        break;
                    case 16:
                        // Any int32 is accepted, including codes with no constant.
                        this.missionType = input.readInt32();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static CompletePersonaldataMissionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (CompletePersonaldataMissionReq) MessageNano.mergeFrom(new CompletePersonaldataMissionReq(), data);
        }

        public static CompletePersonaldataMissionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CompletePersonaldataMissionReq().mergeFrom(input);
        }
    }

    /**
     * Has the same field numbers and types as GetPersonaldataMissionInfoResp, so bytes of either
     * parse into the other: a code, a message and five PersonaldataMissionProgress records in
     * fields 3 to 7.
     */
    public static final class CompletePersonaldataMissionResp extends MessageNano {
        private static volatile CompletePersonaldataMissionResp[] _emptyArray;
        public int code;
        public PersonaldataMissionProgress aboutme;
        public PersonaldataMissionProgress interests;
        /**
         * Must stay non-null; the writer calls equals on it.
         */
        public String message;
        public PersonaldataMissionProgress personalities;
        public PersonaldataMissionProgress photowall;
        public PersonaldataMissionProgress realpersonAvatar;

        public static CompletePersonaldataMissionResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CompletePersonaldataMissionResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CompletePersonaldataMissionResp() {
            clear();
        }

        /**
         * Drops all five nested references.
         */
        public CompletePersonaldataMissionResp clear() {
            code = 0;
            message = "";
            realpersonAvatar = null;
            aboutme = null;
            photowall = null;
            personalities = null;
            interests = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Each record is written only when non-null.
            if (this.realpersonAvatar != null) {
                output.writeMessage(3, this.realpersonAvatar);
            }
            if (this.aboutme != null) {
                output.writeMessage(4, this.aboutme);
            }
            if (this.photowall != null) {
                output.writeMessage(5, this.photowall);
            }
            if (this.personalities != null) {
                output.writeMessage(6, this.personalities);
            }
            if (this.interests != null) {
                output.writeMessage(7, this.interests);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo for all seven fields.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.realpersonAvatar != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.realpersonAvatar);
            }
            if (this.aboutme != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.aboutme);
            }
            if (this.photowall != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.photowall);
            }
            if (this.personalities != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.personalities);
            }
            if (this.interests != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(7, this.interests);
            }
            return size;
        }

        /**
         * Repeats of any record merge into the existing instance.
         */
        @Override
        public CompletePersonaldataMissionResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 26 to 58 in steps of 8 are fields 3 to 7, length-delimited.
                    case 26:
                        if (this.realpersonAvatar == null) {
                            this.realpersonAvatar = new PersonaldataMissionProgress();
                        }
                        input.readMessage(this.realpersonAvatar);
                        break;
                    case 34:
                        if (this.aboutme == null) {
                            this.aboutme = new PersonaldataMissionProgress();
                        }
                        input.readMessage(this.aboutme);
                        break;
                    case 42:
                        if (this.photowall == null) {
                            this.photowall = new PersonaldataMissionProgress();
                        }
                        input.readMessage(this.photowall);
                        break;
                    case 50:
                        if (this.personalities == null) {
                            this.personalities = new PersonaldataMissionProgress();
                        }
                        input.readMessage(this.personalities);
                        break;
                    case 58:
                        if (this.interests == null) {
                            this.interests = new PersonaldataMissionProgress();
                        }
                        input.readMessage(this.interests);
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static CompletePersonaldataMissionResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (CompletePersonaldataMissionResp) MessageNano.mergeFrom(new CompletePersonaldataMissionResp(), data);
        }

        public static CompletePersonaldataMissionResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CompletePersonaldataMissionResp().mergeFrom(input);
        }
    }

    /**
     * Describes one profile-related mission: missionId (int64, 1), missionType (int32, 2),
     * rewardNum (int32, 3) and isFinish (bool, 4). Each personal-data response holds up to five of
     * them, one per slot.
     */
    public static final class PersonaldataMissionProgress extends MessageNano {
        private static volatile PersonaldataMissionProgress[] _emptyArray;
        public boolean isFinish;
        public long missionId;
        /**
         * Read without validation, unlike the switch-filtered missionType in the notices.
         */
        public int missionType;
        public int rewardNum;

        public static PersonaldataMissionProgress[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PersonaldataMissionProgress[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PersonaldataMissionProgress() {
            clear();
        }

        /**
         * Resets all four fields.
         */
        public PersonaldataMissionProgress clear() {
            missionId = 0L;
            missionType = 0;
            rewardNum = 0;
            isFinish = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is written only when non-default.
            if (this.missionId != 0L) {
                output.writeInt64(1, this.missionId);
            }
            if (this.missionType != 0) {
                output.writeInt32(2, this.missionType);
            }
            if (this.rewardNum != 0) {
                output.writeInt32(3, this.rewardNum);
            }
            // true is written; false is left out.
            if (this.isFinish) {
                output.writeBool(4, this.isFinish);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; id 1, type 19, reward 5 and finished give 2 + 2 + 2 + 2 = 8 bytes.
            int size = super.computeSerializedSize();
            if (this.missionId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.missionId);
            }
            if (this.missionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.missionType);
            }
            if (this.rewardNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.rewardNum);
            }
            if (this.isFinish) {
                return size + CodedOutputByteBufferNano.computeBoolSize(4, this.isFinish);
            }
            return size;
        }

        /**
         * The last occurrence of each field wins.
         */
        @Override
        public PersonaldataMissionProgress mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.missionId = input.readInt64();
                        break;
                    case 16:
                        // Tag 16 stores any int32.
                        this.missionType = input.readInt32();
                        break;
                    case 24:
                        this.rewardNum = input.readInt32();
                        break;
                    case 32:
                        // Tag 32 is field 4; any non-zero varint reads as true.
                        this.isFinish = input.readBool();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static PersonaldataMissionProgress parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (PersonaldataMissionProgress) MessageNano.mergeFrom(new PersonaldataMissionProgress(), data);
        }

        public static PersonaldataMissionProgress parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PersonaldataMissionProgress().mergeFrom(input);
        }
    }

    /**
     * Has no fields, serializes to zero bytes, and its parser skips everything.
     */
    public static final class GetMaleUserImchatMissionGroupProgressReq extends MessageNano {
        private static volatile GetMaleUserImchatMissionGroupProgressReq[] _emptyArray;

        public static GetMaleUserImchatMissionGroupProgressReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMaleUserImchatMissionGroupProgressReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() only marks the size stale.
         */
        public GetMaleUserImchatMissionGroupProgressReq() {
            clear();
        }

        public GetMaleUserImchatMissionGroupProgressReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips fields until the input ends or an end-group tag appears.
         */
        @Override
        public GetMaleUserImchatMissionGroupProgressReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            // Reached after an end-group tag.
            return this;
        }

        /**
         * Parses any well-formed bytes.
         */
        public static GetMaleUserImchatMissionGroupProgressReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetMaleUserImchatMissionGroupProgressReq) MessageNano.mergeFrom(new GetMaleUserImchatMissionGroupProgressReq(), data);
        }

        public static GetMaleUserImchatMissionGroupProgressReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetMaleUserImchatMissionGroupProgressReq().mergeFrom(input);
        }
    }

    /**
     * Returns a code (1), a message (2), a repeated ImchatMissionProgress list (3), two int32
     * values missionSecond and missionStatus (4 and 5) and a title string (6).
     */
    public static final class GetMaleUserImchatMissionGroupProgressResp extends MessageNano {
        private static volatile GetMaleUserImchatMissionGroupProgressResp[] _emptyArray;
        public int code;
        public String message;
        /**
         * Never null after clear(); null slots are skipped on write.
         */
        public ImchatMissionProgress[] missionProgressList;
        public int missionSecond;
        /**
         * A bare int32; no set of status codes is defined in this code.
         */
        public int missionStatus;
        /**
         * Must stay non-null, like message.
         */
        public String missionTitle;

        public static GetMaleUserImchatMissionGroupProgressResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMaleUserImchatMissionGroupProgressResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMaleUserImchatMissionGroupProgressResp() {
            clear();
        }

        /**
         * The list gets the shared empty array.
         */
        public GetMaleUserImchatMissionGroupProgressResp clear() {
            code = 0;
            message = "";
            missionProgressList = ImchatMissionProgress.emptyArray();
            missionSecond = 0;
            missionStatus = 0;
            missionTitle = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Index for the list loop.
            int i = 0;
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Each non-null element goes out as its own tag 0x1A record.
            if (this.missionProgressList != null && this.missionProgressList.length > 0) {
                while (i < this.missionProgressList.length) {
                    ImchatMissionProgress element =
                            this.missionProgressList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                    i++;
                }
            }
            // missionSecond and missionStatus are omitted at 0.
            if (this.missionSecond != 0) {
                output.writeInt32(4, this.missionSecond);
            }
            if (this.missionStatus != 0) {
                output.writeInt32(5, this.missionStatus);
            }
            if (!this.missionTitle.equals("")) {
                output.writeString(6, this.missionTitle);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Index for the sizing loop.
            int i;
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            // One message-size entry per non-null element, under the same guards as writeTo.
            if (this.missionProgressList != null && this.missionProgressList.length > 0) {
                for (i = 0; i < this.missionProgressList.length; i++) {
                    ImchatMissionProgress element = this.missionProgressList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.missionSecond != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.missionSecond);
            }
            if (this.missionStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.missionStatus);
            }
            if (!this.missionTitle.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(6, this.missionTitle);
            }
            return size;
        }

        /**
         * The list appends; everything else overwrites.
         */
        @Override
        public GetMaleUserImchatMissionGroupProgressResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 26:
                        // Counts the run of consecutive tag-26 records, the current one included,
                        // then rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Appends after existing elements; with 0 existing and 3 on the wire,
                        // indices 0 and 1 are read in the loop and index 2 after it.
                        int i = this.missionProgressList == null ? 0 : this.missionProgressList.length;
                        ImchatMissionProgress[] newArray =
                                new ImchatMissionProgress[(i + arrayLength)];
                        // Copies only when earlier elements exist.
                        if (i != 0) {
                            System.arraycopy(this.missionProgressList, 0, newArray, 0, i);
                        }
                        // Reads all but the last record, consuming the next tag after each.
                        while (i < newArray.length - 1) {
                            newArray[i] = new ImchatMissionProgress();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // Reads the last record without consuming a tag, leaving the next field
                        // for the outer loop.
                        newArray[i] = new ImchatMissionProgress();
                        input.readMessage(newArray[i]);
                        // Replaces the list reference.
                        this.missionProgressList = newArray;
                        break;
                    case 32:
                        // Tags 32 and 40 are fields 4 and 5.
                        this.missionSecond = input.readInt32();
                        break;
                    case 40:
                        this.missionStatus = input.readInt32();
                        break;
                    case 50:
                        // Tag 50 is the title, field 6.
                        this.missionTitle = input.readString();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static GetMaleUserImchatMissionGroupProgressResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetMaleUserImchatMissionGroupProgressResp) MessageNano.mergeFrom(new GetMaleUserImchatMissionGroupProgressResp(), data);
        }

        public static GetMaleUserImchatMissionGroupProgressResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetMaleUserImchatMissionGroupProgressResp().mergeFrom(input);
        }
    }

    /**
     * Has no fields; it serializes to zero bytes.
     */
    public static final class ReceiveMaleUserImchatMissionReq extends MessageNano {
        private static volatile ReceiveMaleUserImchatMissionReq[] _emptyArray;

        public static ReceiveMaleUserImchatMissionReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceiveMaleUserImchatMissionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() only marks the size stale.
         */
        public ReceiveMaleUserImchatMissionReq() {
            clear();
        }

        public ReceiveMaleUserImchatMissionReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field until the end of input or an end-group tag.
         */
        @Override
        public ReceiveMaleUserImchatMissionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            // Reached after an end-group tag.
            return this;
        }

        /**
         * Parses any well-formed bytes.
         */
        public static ReceiveMaleUserImchatMissionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (ReceiveMaleUserImchatMissionReq) MessageNano.mergeFrom(new ReceiveMaleUserImchatMissionReq(), data);
        }

        public static ReceiveMaleUserImchatMissionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReceiveMaleUserImchatMissionReq().mergeFrom(input);
        }
    }

    /**
     * Carries a code (field 1) and a message (field 2).
     */
    public static final class ReceiveMaleUserImchatMissionResp extends MessageNano {
        private static volatile ReceiveMaleUserImchatMissionResp[] _emptyArray;
        public int code;
        /**
         * Must stay non-null; the writer calls equals on it.
         */
        public String message;

        public static ReceiveMaleUserImchatMissionResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReceiveMaleUserImchatMissionResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReceiveMaleUserImchatMissionResp() {
            // Sets message to "" before any write.
            clear();
        }

        public ReceiveMaleUserImchatMissionResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A code of 0 is omitted.
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo's two tests.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            return size;
        }

        /**
         * Duplicated fields keep the last value.
         */
        @Override
        public ReceiveMaleUserImchatMissionResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static ReceiveMaleUserImchatMissionResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (ReceiveMaleUserImchatMissionResp) MessageNano.mergeFrom(new ReceiveMaleUserImchatMissionResp(), data);
        }

        public static ReceiveMaleUserImchatMissionResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ReceiveMaleUserImchatMissionResp().mergeFrom(input);
        }
    }

    /**
     * Has no fields; the request body is always empty.
     */
    public static final class MaleUserImchatMissionHeartbeatReq extends MessageNano {
        private static volatile MaleUserImchatMissionHeartbeatReq[] _emptyArray;

        public static MaleUserImchatMissionHeartbeatReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MaleUserImchatMissionHeartbeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() only marks the size stale.
         */
        public MaleUserImchatMissionHeartbeatReq() {
            clear();
        }

        public MaleUserImchatMissionHeartbeatReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field until the end of input or an end-group tag.
         */
        @Override
        public MaleUserImchatMissionHeartbeatReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            // Reached after an end-group tag.
            return this;
        }

        /**
         * Parses any well-formed bytes.
         */
        public static MaleUserImchatMissionHeartbeatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (MaleUserImchatMissionHeartbeatReq) MessageNano.mergeFrom(new MaleUserImchatMissionHeartbeatReq(), data);
        }

        public static MaleUserImchatMissionHeartbeatReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MaleUserImchatMissionHeartbeatReq().mergeFrom(input);
        }
    }

    /**
     * Returns a code (1), a message (2) and an isFinish flag (3).
     */
    public static final class MaleUserImchatMissionHeartbeatResp extends MessageNano {
        private static volatile MaleUserImchatMissionHeartbeatResp[] _emptyArray;
        public int code;
        /**
         * false is the default and is not written.
         */
        public boolean isFinish;
        public String message;

        public static MaleUserImchatMissionHeartbeatResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MaleUserImchatMissionHeartbeatResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MaleUserImchatMissionHeartbeatResp() {
            // Sets message to "" before any write.
            clear();
        }

        public MaleUserImchatMissionHeartbeatResp clear() {
            code = 0;
            message = "";
            isFinish = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // true writes tag 0x18 and the byte 0x01.
            if (this.isFinish) {
                output.writeBool(3, this.isFinish);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; code 0, message "" and isFinish true total 2 bytes.
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.isFinish) {
                return size + CodedOutputByteBufferNano.computeBoolSize(3, this.isFinish);
            }
            return size;
        }

        /**
         * Duplicated fields keep the last value.
         */
        @Override
        public MaleUserImchatMissionHeartbeatResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        // Any non-zero varint reads as true.
                        this.isFinish = input.readBool();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static MaleUserImchatMissionHeartbeatResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (MaleUserImchatMissionHeartbeatResp) MessageNano.mergeFrom(new MaleUserImchatMissionHeartbeatResp(), data);
        }

        public static MaleUserImchatMissionHeartbeatResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MaleUserImchatMissionHeartbeatResp().mergeFrom(input);
        }
    }

    /**
     * Describes one list entry: missionId (int64, 1), missionTargetSecond (int32, 2), rewardNum
     * (int32, 3), rewardIcon (4) and rewardContent (5).
     */
    public static final class ImchatMissionProgress extends MessageNano {
        private static volatile ImchatMissionProgress[] _emptyArray;
        public long missionId;
        public int missionTargetSecond;
        /**
         * rewardContent and rewardIcon must stay non-null for the writer's equals calls.
         */
        public String rewardContent;
        public String rewardIcon;
        public int rewardNum;

        public static ImchatMissionProgress[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImchatMissionProgress[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImchatMissionProgress() {
            clear();
        }

        /**
         * Resets all five fields.
         */
        public ImchatMissionProgress clear() {
            missionId = 0L;
            missionTargetSecond = 0;
            rewardNum = 0;
            rewardIcon = "";
            rewardContent = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is written only when non-default.
            if (this.missionId != 0L) {
                output.writeInt64(1, this.missionId);
            }
            if (this.missionTargetSecond != 0) {
                output.writeInt32(2, this.missionTargetSecond);
            }
            if (this.rewardNum != 0) {
                output.writeInt32(3, this.rewardNum);
            }
            if (!this.rewardIcon.equals("")) {
                output.writeString(4, this.rewardIcon);
            }
            if (!this.rewardContent.equals("")) {
                output.writeString(5, this.rewardContent);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; id 1, target 60 and rewardIcon "x" give 2 + 2 + 3 = 7 bytes.
            int size = super.computeSerializedSize();
            if (this.missionId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.missionId);
            }
            if (this.missionTargetSecond != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.missionTargetSecond);
            }
            if (this.rewardNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.rewardNum);
            }
            if (!this.rewardIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.rewardIcon);
            }
            if (!this.rewardContent.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(5, this.rewardContent);
            }
            return size;
        }

        /**
         * The last occurrence of each field wins.
         */
        @Override
        public ImchatMissionProgress mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Tags 8, 16 and 24 are the varint fields 1 to 3.
                        this.missionId = input.readInt64();
                        break;
                    case 16:
                        this.missionTargetSecond = input.readInt32();
                        break;
                    case 24:
                        this.rewardNum = input.readInt32();
                        break;
                    case 34:
                        // Tags 34 and 42 are the strings of fields 4 and 5.
                        this.rewardIcon = input.readString();
                        break;
                    case 42:
                        this.rewardContent = input.readString();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static ImchatMissionProgress parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (ImchatMissionProgress) MessageNano.mergeFrom(new ImchatMissionProgress(), data);
        }

        public static ImchatMissionProgress parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ImchatMissionProgress().mergeFrom(input);
        }
    }

    /**
     * Describes one check-in entry: missionId (1), missionType (2), rewardName (3), missionDay
     * (4), isFinish (5), isCheckIn (6) and rewardIcon (7).
     */
    public static final class MaleCheckInMissionInfo extends MessageNano {
        private static volatile MaleCheckInMissionInfo[] _emptyArray;
        public boolean isCheckIn;
        public boolean isFinish;
        /**
         * A plain string; no format is parsed or checked here.
         */
        public String missionDay;
        public long missionId;
        /**
         * Stored without checking against the constants.
         */
        public int missionType;
        public String rewardIcon;
        public String rewardName;

        public static MaleCheckInMissionInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MaleCheckInMissionInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MaleCheckInMissionInfo() {
            clear();
        }

        /**
         * Resets all seven fields; the three strings become "".
         */
        public MaleCheckInMissionInfo clear() {
            missionId = 0L;
            missionType = 0;
            rewardName = "";
            missionDay = "";
            isFinish = false;
            isCheckIn = false;
            rewardIcon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each field is written only when non-default.
            if (this.missionId != 0L) {
                output.writeInt64(1, this.missionId);
            }
            if (this.missionType != 0) {
                output.writeInt32(2, this.missionType);
            }
            if (!this.rewardName.equals("")) {
                output.writeString(3, this.rewardName);
            }
            if (!this.missionDay.equals("")) {
                output.writeString(4, this.missionDay);
            }
            // The two flags are independent; each is written only when true.
            if (this.isFinish) {
                output.writeBool(5, this.isFinish);
            }
            if (this.isCheckIn) {
                output.writeBool(6, this.isCheckIn);
            }
            if (!this.rewardIcon.equals("")) {
                output.writeString(7, this.rewardIcon);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; id 1, isFinish true and isCheckIn true give 2 + 2 + 2 = 6 bytes.
            int size = super.computeSerializedSize();
            if (this.missionId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.missionId);
            }
            if (this.missionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.missionType);
            }
            if (!this.rewardName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.rewardName);
            }
            if (!this.missionDay.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.missionDay);
            }
            if (this.isFinish) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.isFinish);
            }
            if (this.isCheckIn) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.isCheckIn);
            }
            if (!this.rewardIcon.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(7, this.rewardIcon);
            }
            return size;
        }

        /**
         * The last occurrence of each field wins.
         */
        @Override
        public MaleCheckInMissionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.missionId = input.readInt64();
                        break;
                    case 16:
                        // Tag 16 stores any int32 as missionType.
                        this.missionType = input.readInt32();
                        break;
                    case 26:
                        // Tags 26 and 34 are fields 3 and 4.
                        this.rewardName = input.readString();
                        break;
                    case 34:
                        this.missionDay = input.readString();
                        break;
                    case 40:
                        // Tags 40 and 48 are fields 5 and 6; any non-zero varint reads as true.
                        this.isFinish = input.readBool();
                        break;
                    case 48:
                        this.isCheckIn = input.readBool();
                        break;
                    case 58:
                        // Tag 58 is field 7.
                        this.rewardIcon = input.readString();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static MaleCheckInMissionInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (MaleCheckInMissionInfo) MessageNano.mergeFrom(new MaleCheckInMissionInfo(), data);
        }

        public static MaleCheckInMissionInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MaleCheckInMissionInfo().mergeFrom(input);
        }
    }

    /**
     * Returns a code (1), a message (2) and a repeated MaleCheckInMissionInfo list (3).
     */
    public static final class MaleCheckInTodayMissionResp extends MessageNano {
        private static volatile MaleCheckInTodayMissionResp[] _emptyArray;
        public int code;
        public String message;
        /**
         * Never null after clear(); null slots are skipped on write.
         */
        public MaleCheckInMissionInfo[] missionList;

        public static MaleCheckInTodayMissionResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MaleCheckInTodayMissionResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MaleCheckInTodayMissionResp() {
            clear();
        }

        public MaleCheckInTodayMissionResp clear() {
            code = 0;
            message = "";
            // The list gets the shared empty array.
            missionList = MaleCheckInMissionInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Each non-null element goes out as its own tag 0x1A record.
            if (this.missionList != null && this.missionList.length > 0) {
                while (i < this.missionList.length) {
                    MaleCheckInMissionInfo element =
                            this.missionList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int i;
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            // One message-size entry per non-null element, under the same guards as writeTo.
            if (this.missionList != null && this.missionList.length > 0) {
                for (i = 0; i < this.missionList.length; i++) {
                    MaleCheckInMissionInfo element = this.missionList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * The list appends; code and message overwrite.
         */
        @Override
        public MaleCheckInTodayMissionResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 26:
                        // Counts the run of consecutive tag-26 records, the current one included,
                        // and rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // New elements land after existing ones; 2 existing and 1 on the wire give
                        // 3, with the loop skipped and index 2 read below it.
                        int i = this.missionList == null ? 0 : this.missionList.length;
                        MaleCheckInMissionInfo[] newArray =
                                new MaleCheckInMissionInfo[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.missionList, 0, newArray, 0, i);
                        }
                        // Reads all but the last record, consuming the next tag after each.
                        while (i < newArray.length - 1) {
                            newArray[i] = new MaleCheckInMissionInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // Reads the last record without consuming a tag.
                        newArray[i] = new MaleCheckInMissionInfo();
                        input.readMessage(newArray[i]);
                        // Replaces the list reference.
                        this.missionList = newArray;
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static MaleCheckInTodayMissionResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (MaleCheckInTodayMissionResp) MessageNano.mergeFrom(new MaleCheckInTodayMissionResp(), data);
        }

        public static MaleCheckInTodayMissionResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MaleCheckInTodayMissionResp().mergeFrom(input);
        }
    }

    /**
     * Sends missionId (int64, field 1) and missionType (int32, field 2), neither checked here.
     */
    public static final class MaleCheckInTodayMissionReq extends MessageNano {
        private static volatile MaleCheckInTodayMissionReq[] _emptyArray;
        public long missionId;
        public int missionType;

        public static MaleCheckInTodayMissionReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MaleCheckInTodayMissionReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public MaleCheckInTodayMissionReq() {
            clear();
        }

        public MaleCheckInTodayMissionReq clear() {
            // Resets both fields to 0.
            missionId = 0L;
            missionType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An id of 0 is omitted.
            if (this.missionId != 0L) {
                output.writeInt64(1, this.missionId);
            }
            if (this.missionType != 0) {
                output.writeInt32(2, this.missionType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo; id 1 and type 24 give 4 bytes.
            int size = super.computeSerializedSize();
            if (this.missionId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.missionId);
            }
            if (this.missionType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(2, this.missionType);
            }
            return size;
        }

        @Override
        public MaleCheckInTodayMissionReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.missionId = input.readInt64();
                        break;
                    case 16:
                        // Any int32 is stored as missionType.
                        this.missionType = input.readInt32();
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static MaleCheckInTodayMissionReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (MaleCheckInTodayMissionReq) MessageNano.mergeFrom(new MaleCheckInTodayMissionReq(), data);
        }

        public static MaleCheckInTodayMissionReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MaleCheckInTodayMissionReq().mergeFrom(input);
        }
    }

    /**
     * Has the same layout as MaleCheckInTodayMissionResp: a code (1), a message (2) and a repeated
     * MaleCheckInMissionInfo list (3), so bytes of either parse into the other.
     */
    public static final class GetMaleCheckInMissionListResp extends MessageNano {
        private static volatile GetMaleCheckInMissionListResp[] _emptyArray;
        public int code;
        public String message;
        /**
         * Never null after clear(); null slots are skipped on write.
         */
        public MaleCheckInMissionInfo[] missionList;

        public static GetMaleCheckInMissionListResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMaleCheckInMissionListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetMaleCheckInMissionListResp() {
            clear();
        }

        public GetMaleCheckInMissionListResp clear() {
            code = 0;
            message = "";
            // The list gets the shared empty array.
            missionList = MaleCheckInMissionInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Each non-null element goes out as its own tag 0x1A record.
            if (this.missionList != null && this.missionList.length > 0) {
                while (i < this.missionList.length) {
                    MaleCheckInMissionInfo element =
                            this.missionList[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int i;
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            // One message-size entry per non-null element.
            if (this.missionList != null && this.missionList.length > 0) {
                for (i = 0; i < this.missionList.length; i++) {
                    MaleCheckInMissionInfo element = this.missionList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * The list appends; code and message overwrite.
         */
        @Override
        public GetMaleCheckInMissionListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 26:
                        // Counts the run of consecutive tag-26 records and rewinds.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // New elements go after the existing ones.
                        int i = this.missionList == null ? 0 : this.missionList.length;
                        MaleCheckInMissionInfo[] newArray =
                                new MaleCheckInMissionInfo[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.missionList, 0, newArray, 0, i);
                        }
                        // Reads all but the last record, consuming the next tag after each.
                        while (i < newArray.length - 1) {
                            newArray[i] = new MaleCheckInMissionInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // Reads the last record without consuming a tag.
                        newArray[i] = new MaleCheckInMissionInfo();
                        input.readMessage(newArray[i]);
                        // Replaces the list reference.
                        this.missionList = newArray;
                        break;
                    default:
                        // Unknown tags are skipped; an end-group tag ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses from a byte array.
         */
        public static GetMaleCheckInMissionListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetMaleCheckInMissionListResp) MessageNano.mergeFrom(new GetMaleCheckInMissionListResp(), data);
        }

        public static GetMaleCheckInMissionListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetMaleCheckInMissionListResp().mergeFrom(input);
        }
    }

    /**
     * Has no fields; it serializes to zero bytes.
     */
    public static final class GetMaleCheckInMissionListReq extends MessageNano {
        private static volatile GetMaleCheckInMissionListReq[] _emptyArray;

        public static GetMaleCheckInMissionListReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetMaleCheckInMissionListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() only marks the size stale.
         */
        public GetMaleCheckInMissionListReq() {
            clear();
        }

        public GetMaleCheckInMissionListReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field until the end of input or an end-group tag.
         */
        @Override
        public GetMaleCheckInMissionListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            // Reached after an end-group tag.
            return this;
        }

        /**
         * Parses any well-formed bytes.
         */
        public static GetMaleCheckInMissionListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return (GetMaleCheckInMissionListReq) MessageNano.mergeFrom(new GetMaleCheckInMissionListReq(), data);
        }

        public static GetMaleCheckInMissionListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetMaleCheckInMissionListReq().mergeFrom(input);
        }
    }
}
