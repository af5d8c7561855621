/*
 * Defines shared int constants and nested protocol-buffer nano message classes, each converting
 * between public Java fields and the protobuf wire format. Every message class follows one cycle:
 * the constructor calls clear() to set defaults, writeTo() emits only fields that differ from
 * their defaults, computeSerializedSize() counts exactly the bytes writeTo() produces, and
 * mergeFrom() reads tags until the input ends, dispatching on each tag. The static parseFrom
 * overloads build a fresh instance and run mergeFrom on it. Each class keeps one shared static
 * zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK, which repeated fields use
 * as their empty default. GiftInfo is embedded in GuardInviteMsg, GiftInviteMsg and
 * OneToOneVideoInviteMsg, while SendGiftGuideMsg and HighlightMsg hold arrays of GiftGuideMsg and
 * HighlightMsgBody.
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
 * Fields declared in an interface are implicitly public static final, and nested classes are
 * implicitly public static, so the message classes are reached as SpfImcustom.GiftInfo and so on.
 * Several constants share a value: AUDIO, AUDIO_ROOM, EXPIRE, NORMARL and READ_SINGLE are all 0,
 * and CANCEL, READ_MULTI, RECEIVE, VIDEO and VIDEO_ROOM are all 1. A stored int therefore does not
 * say which constant it came from; only the field that holds it gives it meaning.
 */
public interface SpfImcustom {

    int AUDIO = 0;
    int AUDIO_ROOM = 0;
    int CANCEL = 1;
    int DENY = 2;
    int EXPIRE = 0;
    /**
     * MISSED at 3 is the largest constant value here; the widest read-side whitelist below,
     * MediaChatConclusionMsg.conclusionTypeType, also stops at 3.
     */
    int MISSED = 3;
    int NORMARL = 0;
    int READ_MULTI = 1;
    int READ_SINGLE = 0;
    int RECEIVE = 1;
    int VIDEO = 1;
    int VIDEO_ROOM = 1;
    int WITHDRAW = 2;

    /**
     * Carries an embedded GiftInfo as field 1 (length-delimited) and an int32 as field 2 (varint).
     * The embedded message stays null until a caller sets it or a parse creates it, and null means
     * field 1 is left out of the output.
     */
    final class GuardInviteMsg extends MessageNano {

        /**
         * Shared zero-length array handed out by emptyArray(). It is volatile so a thread that
         * reads it outside the lock sees the reference published by the thread that created it
         * inside the lock.
         */
        private static volatile GuardInviteMsg[] _emptyArray;
        public GiftInfo inviteGiftInfo;
        public int inviteDay;

        /**
         * Delegates to clear() so a new instance starts with exactly the defaults that clear()
         * restores and that writeTo() skips.
         */
        public GuardInviteMsg() {
            clear();
        }

        /**
         * Double-checked locking: the outer null check avoids taking the shared library lock once
         * the array exists, and the inner check stops two threads that both saw null from each
         * creating an array. A zero-length array has no elements to change, so one instance can be
         * returned to every caller.
         */
        public static GuardInviteMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GuardInviteMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field to the default that writeTo() skips, so a cleared message writes none
         * of its own fields. Setting cachedSize to -1 marks the cached serialized size as stale,
         * so the next size request recomputes it rather than reusing a value from before the
         * reset. Returns this for chaining.
         */
        public GuardInviteMsg clear() {
            inviteGiftInfo = null;
            inviteDay = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A null GiftInfo is treated as absent. Otherwise writeMessage emits tag 10 (field 1,
            // wire type 2), the nested message's size as a varint, and then the nested fields.
            if (this.inviteGiftInfo != null) {
                output.writeMessage(1, this.inviteGiftInfo);
            }
            // Zero is the protobuf default for int32 and is omitted; a reader that finds no field
            // 2 leaves inviteDay at 0, so zero still round-trips. A negative value is
            // sign-extended and takes ten varint bytes.
            if (this.inviteDay != 0) {
                output.writeInt32(2, this.inviteDay);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must stay in step with writeTo(): each field is counted under the same condition,
            // with the same field number and type. If the two disagree, an enclosing message's
            // writeMessage would emit a length prefix that does not match the bytes that follow,
            // and readers would misparse everything after it.
            int size = super.computeSerializedSize();
            if (this.inviteGiftInfo != null) {
                // computeMessageSize counts the tag byte, the length varint and the nested size.
                // Example: a GiftInfo whose only set field is giftId = 5 has size 2 (tag 8 plus
                // one varint byte), so this adds 1 + 1 + 2 = 4.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(1, this.inviteGiftInfo);
            }
            if (this.inviteDay != 0) {
                // Example: inviteDay = 30 adds 2 bytes, tag 16 plus one varint byte; inviteDay =
                // 300 adds 3, because 300 needs two varint bytes.
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.inviteDay);
            }
            return size;
        }

        @Override
        public GuardInviteMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads one tag at a time until the input runs out. A field is overwritten when its
            // tag appears and keeps its current value when absent, so calling this on an instance
            // that was not cleared merges the input into it rather than replacing it.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag() returns 0 when no bytes are left, which is the normal way out of
                    // the loop.
                    case 0:
                        return this;
                    // Java matches switch cases by value, so this default runs only for tags not
                    // listed below even though it is written first. parseUnknownField skips the
                    // unrecognized field's bytes, and returns false for a group-end tag, which
                    // also ends parsing.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). An existing GiftInfo is
                    // reused, so a second occurrence of field 1 merges into the first rather than
                    // replacing it.
                    case 10: {
                        if (this.inviteGiftInfo == null) {
                            this.inviteGiftInfo = new GiftInfo();
                        }
                        input.readMessage(this.inviteGiftInfo);
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0 (2 << 3 | 0); the varint is read as a
                    // signed 32-bit value.
                    case 16: {
                        this.inviteDay = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new instance through MessageNano.mergeFrom, which wraps
         * the bytes in an input buffer, runs mergeFrom() and reports malformed data as
         * InvalidProtocolBufferNanoException.
         */
        public static GuardInviteMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GuardInviteMsg(), data);
        }

        /**
         * Reads from the stream's current position until readTag() returns 0 or a group-end tag
         * stops parsing, so the caller's input decides how much data this message spans.
         */
        public static GuardInviteMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GuardInviteMsg().mergeFrom(input);
        }
    }

    /**
     * Carries one embedded GiftInfo as field 2. No field 1 is declared, so a field 1 found on the
     * wire falls to the default branch and is skipped.
     */
    final class GiftInviteMsg extends MessageNano {

        /**
         * Same lazily created shared empty array as in the other message classes, here typed for
         * GiftInviteMsg.
         */
        private static volatile GiftInviteMsg[] _emptyArray;
        public GiftInfo inviteGiftInfo;

        public GiftInviteMsg() {
            clear();
        }

        public static GiftInviteMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftInviteMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only the GiftInfo reference and the cached size need resetting; null stands for the
         * absent field.
         */
        public GiftInviteMsg clear() {
            inviteGiftInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Field 2 as a message gives tag 18 (2 << 3 | 2), followed by the nested length and
            // bytes.
            if (this.inviteGiftInfo != null) {
                output.writeMessage(2, this.inviteGiftInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.inviteGiftInfo != null) {
                // Counts the same field under the same null check as writeTo(); with a null
                // GiftInfo this class contributes 0 bytes of its own.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.inviteGiftInfo);
            }
            return size;
        }

        @Override
        public GiftInviteMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 18 is field 2, length-delimited. The GiftInfo is created only when first
                    // needed and then reused, so repeated field-2 entries are merged into one
                    // object.
                    case 18: {
                        if (this.inviteGiftInfo == null) {
                            this.inviteGiftInfo = new GiftInfo();
                        }
                        input.readMessage(this.inviteGiftInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point; any trailing or malformed data surfaces as
         * InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
         */
        public static GiftInviteMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftInviteMsg(), data);
        }

        public static GiftInviteMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GiftInviteMsg().mergeFrom(input);
        }
    }

    /**
     * Carries an int32 at field 1, a string at field 3 and an int64 at field 4. Field number 2 is
     * not used, so a field 2 on the wire is skipped. Field 1 passes through a whitelist of 0, 1
     * and 2 when read.
     */
    final class StatusChangeMsg extends MessageNano {

        private static volatile StatusChangeMsg[] _emptyArray;
        public int changeType;
        /**
         * Starts as the empty string after clear(). writeTo() and computeSerializedSize() call
         * equals on it, so assigning null leads to a NullPointerException when the message is
         * written or sized.
         */
        public String changeMsgUuid;
        public long changeLastMsgTimeStamp;

        public StatusChangeMsg() {
            clear();
        }

        public static StatusChangeMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StatusChangeMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets the string to "" rather than null, because the write and size paths call equals
         * on it.
         */
        public StatusChangeMsg clear() {
            changeType = 0;
            changeMsgUuid = "";
            changeLastMsgTimeStamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Any non-zero changeType is written, including values outside 0 to 2 that this
            // class's own mergeFrom() would drop on the way back in.
            if (this.changeType != 0) {
                output.writeInt32(1, this.changeType);
            }
            // String field 3 gives tag 26 (3 << 3 | 2); the empty string is the default and is not
            // written.
            if (!this.changeMsgUuid.equals("")) {
                output.writeString(3, this.changeMsgUuid);
            }
            // Tag 32 is field 4 as a varint; zero is omitted.
            if (this.changeLastMsgTimeStamp != 0L) {
                output.writeInt64(4, this.changeLastMsgTimeStamp);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.changeType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.changeType);
            }
            // computeStringSize counts the tag, the UTF-8 byte length as a varint, and the bytes
            // themselves. Example: a 36-character ASCII string adds 1 + 1 + 36 = 38.
            if (!this.changeMsgUuid.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.changeMsgUuid);
            }
            // Example: a value of 128 needs two varint bytes, so with the tag this adds 3.
            if (this.changeLastMsgTimeStamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, this.changeLastMsgTimeStamp);
            }
            return size;
        }

        @Override
        public StatusChangeMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 as a varint. The value is stored only when it is 0, 1 or 2;
                    // anything else, such as 5, is consumed from the input and dropped, leaving
                    // changeType at its previous value.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                this.changeType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 26 is field 3, length-delimited; the decoded string replaces any earlier
                    // value.
                    case 26: {
                        this.changeMsgUuid = input.readString();
                        break;
                    }
                    // Tag 32 is field 4, read as a signed 64-bit varint.
                    case 32: {
                        this.changeLastMsgTimeStamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Runs a full parse of the array into a fresh instance, so fields absent from the data
         * keep the defaults set by the constructor.
         */
        public static StatusChangeMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StatusChangeMsg(), data);
        }

        public static StatusChangeMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new StatusChangeMsg().mergeFrom(input);
        }
    }

    /**
     * Carries a string at field 1 and int32 values at fields 2 and 3. Unlike the whitelisted
     * fields elsewhere in this interface, gameType and isPlayedAnimation accept any int when read.
     */
    final class IMGameData extends MessageNano {

        private static volatile IMGameData[] _emptyArray;
        public String gameResult;
        public int gameType;
        public int isPlayedAnimation;

        public IMGameData() {
            clear();
        }

        public static IMGameData[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IMGameData[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Restores "" and zeros; writing a cleared instance emits none of the three fields.
         */
        public IMGameData clear() {
            gameResult = "";
            gameType = 0;
            isPlayedAnimation = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Output follows field numbers 1, 2, 3, but readers accept any order because
            // mergeFrom() dispatches on each tag as it comes.
            if (!this.gameResult.equals("")) {
                output.writeString(1, this.gameResult);
            }
            if (this.gameType != 0) {
                output.writeInt32(2, this.gameType);
            }
            // isPlayedAnimation is an int rather than a boolean, so any non-zero value is written,
            // not just 1.
            if (this.isPlayedAnimation != 0) {
                output.writeInt32(3, this.isPlayedAnimation);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.gameResult.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.gameResult);
            }
            if (this.gameType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.gameType);
            }
            // Sized as an int32: a value of 1 adds 2 bytes, while a negative value adds 11 (one
            // tag byte plus ten varint bytes).
            if (this.isPlayedAnimation != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.isPlayedAnimation);
            }
            return size;
        }

        @Override
        public IMGameData mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited; the string replaces any earlier value.
                    case 10: {
                        this.gameResult = input.readString();
                        break;
                    }
                    // Tag 16 is field 2 as a varint, stored with no range check.
                    case 16: {
                        this.gameType = input.readInt32();
                        break;
                    }
                    // Tag 24 is field 3 as a varint (3 << 3 | 0), stored with no range check.
                    case 24: {
                        this.isPlayedAnimation = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static IMGameData parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IMGameData(), data);
        }

        public static IMGameData parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new IMGameData().mergeFrom(input);
        }
    }

    /**
     * Carries two strings, field 1 and field 2, both length-delimited.
     */
    final class RemoteSystemMsg extends MessageNano {

        private static volatile RemoteSystemMsg[] _emptyArray;
        public String content;
        public String richTextContent;

        public RemoteSystemMsg() {
            clear();
        }

        public static RemoteSystemMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RemoteSystemMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Both strings go back to "", so a cleared message writes nothing of its own.
         */
        public RemoteSystemMsg clear() {
            content = "";
            richTextContent = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each string is written only when non-empty; with both empty this message contributes
            // no bytes.
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
            if (!this.richTextContent.equals("")) {
                output.writeString(2, this.richTextContent);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: content = "hi" with richTextContent empty gives 1 + 1 + 2 = 4 bytes.
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.content);
            }
            if (!this.richTextContent.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.richTextContent);
            }
            return size;
        }

        @Override
        public RemoteSystemMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        this.content = input.readString();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                    case 18: {
                        this.richTextContent = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete array; a truncated string length or bad varint is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static RemoteSystemMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RemoteSystemMsg(), data);
        }

        public static RemoteSystemMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RemoteSystemMsg().mergeFrom(input);
        }
    }

    /**
     * Carries strings at fields 1 and 2 and an int64 at field 3.
     */
    final class SweetKissMsg extends MessageNano {

        private static volatile SweetKissMsg[] _emptyArray;
        public String sweetKissGiftName;
        public String sweetKissGiftUrl;
        public long sweetKissGiftNum;

        public SweetKissMsg() {
            clear();
        }

        public static SweetKissMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SweetKissMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets both strings to "" and the count to 0L, matching the conditions writeTo() tests.
         */
        public SweetKissMsg clear() {
            sweetKissGiftName = "";
            sweetKissGiftUrl = "";
            sweetKissGiftNum = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.sweetKissGiftName.equals("")) {
                output.writeString(1, this.sweetKissGiftName);
            }
            if (!this.sweetKissGiftUrl.equals("")) {
                output.writeString(2, this.sweetKissGiftUrl);
            }
            // int64 zero is omitted; a negative count would take ten varint bytes plus the tag.
            if (this.sweetKissGiftNum != 0L) {
                output.writeInt64(3, this.sweetKissGiftNum);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.sweetKissGiftName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.sweetKissGiftName);
            }
            if (!this.sweetKissGiftUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.sweetKissGiftUrl);
            }
            // Example: sweetKissGiftNum = 99 adds 2 bytes, while 1000 adds 3 because it needs two
            // varint bytes.
            if (this.sweetKissGiftNum != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.sweetKissGiftNum);
            }
            return size;
        }

        @Override
        public SweetKissMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        this.sweetKissGiftName = input.readString();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        this.sweetKissGiftUrl = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 as a varint; readInt64 reads up to ten bytes into a long.
                    case 24: {
                        this.sweetKissGiftNum = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static SweetKissMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SweetKissMsg(), data);
        }

        public static SweetKissMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SweetKissMsg().mergeFrom(input);
        }
    }

    /**
     * Carries strings at fields 1, 2 and 4 and int64 values at fields 3 and 5.
     */
    final class DynamicMsg extends MessageNano {

        private static volatile DynamicMsg[] _emptyArray;
        public String title;
        public String content;
        public long time;
        public String imageUrl;
        public long dynamicId;

        public DynamicMsg() {
            clear();
        }

        public static DynamicMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DynamicMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets three strings to "" and two longs to 0L; each matches the skip condition in
         * writeTo().
         */
        public DynamicMsg clear() {
            title = "";
            content = "";
            time = 0L;
            imageUrl = "";
            dynamicId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }
            // Field 3 sits between two string fields; field numbers, not Java types, set the write
            // order.
            if (this.time != 0L) {
                output.writeInt64(3, this.time);
            }
            if (!this.imageUrl.equals("")) {
                output.writeString(4, this.imageUrl);
            }
            // dynamicId at field 5 still uses a one-byte tag, 40, since tags for field numbers up
            // to 15 fit in a single byte.
            if (this.dynamicId != 0L) {
                output.writeInt64(5, this.dynamicId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.title);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.content);
            }
            // Example: time = 1 adds 2 bytes; a value of 2^35 adds 1 + 6, because 36 significant
            // bits need six 7-bit varint groups.
            if (this.time != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.time);
            }
            if (!this.imageUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.imageUrl);
            }
            if (this.dynamicId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, this.dynamicId);
            }
            return size;
        }

        @Override
        public DynamicMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        this.title = input.readString();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        this.content = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 as a varint.
                    case 24: {
                        this.time = input.readInt64();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited (4 << 3 | 2).
                    case 34: {
                        this.imageUrl = input.readString();
                        break;
                    }
                    // Tag 40 is field 5 as a varint (5 << 3 | 0).
                    case 40: {
                        this.dynamicId = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static DynamicMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DynamicMsg(), data);
        }

        public static DynamicMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new DynamicMsg().mergeFrom(input);
        }
    }

    /**
     * Carries an int32 at field 1, a string at field 2 and an int64 at field 3. SendGiftGuideMsg
     * holds an array of these.
     */
    final class GiftGuideMsg extends MessageNano {

        /**
         * The instance created here is also what SendGiftGuideMsg.clear() assigns to giftList, so
         * it is shared across every cleared SendGiftGuideMsg.
         */
        private static volatile GiftGuideMsg[] _emptyArray;
        public int propsId;
        public String icon;
        public long money;

        public GiftGuideMsg() {
            clear();
        }

        public static GiftGuideMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftGuideMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets propsId, icon and money to the defaults writeTo() skips.
         */
        public GiftGuideMsg clear() {
            propsId = 0;
            icon = "";
            money = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // propsId of 0 is omitted; a negative propsId costs eleven bytes with its tag.
            if (this.propsId != 0) {
                output.writeInt32(1, this.propsId);
            }
            if (!this.icon.equals("")) {
                output.writeString(2, this.icon);
            }
            if (this.money != 0L) {
                output.writeInt64(3, this.money);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.propsId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.propsId);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.icon);
            }
            // Example: money = 500 adds 3 bytes, the tag plus two varint bytes.
            if (this.money != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.money);
            }
            return size;
        }

        @Override
        public GiftGuideMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 as a varint; propsId is stored for any value, with no
                    // whitelist.
                    case 8: {
                        this.propsId = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        this.icon = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 as a varint.
                    case 24: {
                        this.money = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static GiftGuideMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftGuideMsg(), data);
        }

        public static GiftGuideMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GiftGuideMsg().mergeFrom(input);
        }
    }

    /**
     * Carries a string at field 1 and a repeated GiftGuideMsg at field 2, each element encoded as
     * its own field-2 entry.
     */
    final class SendGiftGuideMsg extends MessageNano {

        private static volatile SendGiftGuideMsg[] _emptyArray;
        public String title;
        /**
         * Set to the shared zero-length array by clear(); mergeFrom() replaces it with a new array
         * instead of writing into it. The write and size paths still tolerate a null array and
         * null elements.
         */
        public GiftGuideMsg[] giftList;

        public SendGiftGuideMsg() {
            clear();
        }

        public static SendGiftGuideMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendGiftGuideMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Uses GiftGuideMsg.emptyArray(), so every cleared instance shares one zero-length array
         * instead of allocating its own.
         */
        public SendGiftGuideMsg clear() {
            title = "";
            giftList = GiftGuideMsg.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            // Each non-null element becomes a separate entry with tag 18; null elements are
            // skipped. An array of three with one null writes two entries, so a reader ends up
            // with two elements.
            if (this.giftList != null && this.giftList.length > 0) {
                for (int i = 0; i < this.giftList.length; i++) {
                    GiftGuideMsg element = this.giftList[i];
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
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.title);
            }
            // Walks the same elements and skips the same nulls as writeTo(), adding tag, length
            // varint and nested size per element.
            if (this.giftList != null && this.giftList.length > 0) {
                for (int i = 0; i < this.giftList.length; i++) {
                    GiftGuideMsg element = this.giftList[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public SendGiftGuideMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.title = input.readString();
                        break;
                    }
                    // Tag 18 is field 2 as a length-delimited message; consecutive entries with
                    // this tag are read as one batch here.
                    case 18: {
                        // getRepeatedFieldArrayLength counts how many tag-18 entries follow back
                        // to back, starting with the one whose tag was just read, then rewinds to
                        // just after that tag. The count is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // New entries are appended after elements already present, so merging
                        // twice concatenates the lists. Example: 2 existing elements and 3
                        // incoming entries give a new array of length 5, with indices 0 and 1
                        // copied over and 2 to 4 read from the input.
                        int i = this.giftList == null ? 0 : this.giftList.length;
                        GiftGuideMsg[] newArray = new GiftGuideMsg[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.giftList, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by readTag(), which consumes the
                        // tag of the next entry in the batch; in the example this loop reads
                        // indices 2 and 3.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new GiftGuideMsg();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming the tag after it, leaving
                        // that tag for the outer loop's readTag(). In the example this fills index
                        // 4.
                        newArray[i] = new GiftGuideMsg();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after the whole batch is read, so an
                        // IOException partway through leaves the previous array in place.
                        this.giftList = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static SendGiftGuideMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendGiftGuideMsg(), data);
        }

        public static SendGiftGuideMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SendGiftGuideMsg().mergeFrom(input);
        }
    }

    /**
     * Carries four strings at fields 1 to 4, an int64 at field 5 and an int32 at field 6 that is
     * read through a whitelist of 0 and 1.
     */
    final class ShareMsg extends MessageNano {

        private static volatile ShareMsg[] _emptyArray;
        public String content;
        public String roomTitle;
        public String roomImage;
        public String schemeUri;
        public long sid;
        public int roomType;

        public ShareMsg() {
            clear();
        }

        public static ShareMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets four strings to "", sid to 0L and roomType to 0.
         */
        public ShareMsg clear() {
            content = "";
            roomTitle = "";
            roomImage = "";
            schemeUri = "";
            sid = 0L;
            roomType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.content.equals("")) {
                output.writeString(1, this.content);
            }
            if (!this.roomTitle.equals("")) {
                output.writeString(2, this.roomTitle);
            }
            if (!this.roomImage.equals("")) {
                output.writeString(3, this.roomImage);
            }
            if (!this.schemeUri.equals("")) {
                output.writeString(4, this.schemeUri);
            }
            // sid is a long; zero is omitted and any other value, negative included, is written as
            // an int64 varint.
            if (this.sid != 0L) {
                output.writeInt64(5, this.sid);
            }
            // roomType is written whenever it is non-zero, even outside the 0 and 1 that
            // mergeFrom() keeps.
            if (this.roomType != 0) {
                output.writeInt32(6, this.roomType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.content);
            }
            if (!this.roomTitle.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.roomTitle);
            }
            if (!this.roomImage.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.roomImage);
            }
            if (!this.schemeUri.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.schemeUri);
            }
            // Example: sid = 12345 adds 3 bytes, since 12345 fits in two varint bytes.
            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, this.sid);
            }
            if (this.roomType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, this.roomType);
            }
            return size;
        }

        @Override
        public ShareMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        this.content = input.readString();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        this.roomTitle = input.readString();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited.
                    case 26: {
                        this.roomImage = input.readString();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited.
                    case 34: {
                        this.schemeUri = input.readString();
                        break;
                    }
                    // Tag 40 is field 5 as a varint.
                    case 40: {
                        this.sid = input.readInt64();
                        break;
                    }
                    // Tag 48 is field 6 as a varint (6 << 3 | 0). Only 0 and 1 are stored; a value
                    // such as 2 is consumed and ignored, so roomType keeps whatever it held
                    // before.
                    case 48: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.roomType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static ShareMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareMsg(), data);
        }

        public static ShareMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ShareMsg().mergeFrom(input);
        }
    }

    /**
     * Carries an int64 at field 1, int32 values at fields 2 and 4, and strings at fields 3 and 5.
     * Three other messages in this interface embed it as a nested field.
     */
    final class GiftInfo extends MessageNano {

        private static volatile GiftInfo[] _emptyArray;
        public long giftId;
        public int price;
        public String iconUrl;
        public int giftNum;
        public String name;

        public GiftInfo() {
            clear();
        }

        public static GiftInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GiftInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets every field; a cleared GiftInfo has serialized size 0, so an enclosing message
         * that still holds it writes just its tag and a zero length byte.
         */
        public GiftInfo clear() {
            giftId = 0L;
            price = 0;
            iconUrl = "";
            giftNum = 0;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // giftId is a long encoded as int64; zero is omitted.
            if (this.giftId != 0L) {
                output.writeInt64(1, this.giftId);
            }
            if (this.price != 0) {
                output.writeInt32(2, this.price);
            }
            if (!this.iconUrl.equals("")) {
                output.writeString(3, this.iconUrl);
            }
            if (this.giftNum != 0) {
                output.writeInt32(4, this.giftNum);
            }
            if (!this.name.equals("")) {
                output.writeString(5, this.name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // These sizes feed the length prefix the enclosing message writes through
            // writeMessage, so a mismatch with writeTo() here corrupts the parent's encoding as
            // well.
            if (this.giftId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.giftId);
            }
            // Example: price = 100 adds 2 bytes; price = -1 adds 11.
            if (this.price != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.price);
            }
            if (!this.iconUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.iconUrl);
            }
            if (this.giftNum != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.giftNum);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.name);
            }
            return size;
        }

        @Override
        public GiftInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 as a varint, read into a long.
                    case 8: {
                        this.giftId = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2 as a varint, stored with no range check.
                    case 16: {
                        this.price = input.readInt32();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited.
                    case 26: {
                        this.iconUrl = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 as a varint.
                    case 32: {
                        this.giftNum = input.readInt32();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited (5 << 3 | 2).
                    case 42: {
                        this.name = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static GiftInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GiftInfo(), data);
        }

        /**
         * Also the route by which a caller can read a standalone GiftInfo from a stream; the
         * embedding messages instead call input.readMessage on their own instance.
         */
        public static GiftInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GiftInfo().mergeFrom(input);
        }
    }

    /**
     * Carries strings at fields 1 and 2 and an embedded GiftInfo at field 3.
     */
    final class OneToOneVideoInviteMsg extends MessageNano {

        private static volatile OneToOneVideoInviteMsg[] _emptyArray;
        public String title;
        public String content;
        public GiftInfo giftInfo;

        public OneToOneVideoInviteMsg() {
            clear();
        }

        public static OneToOneVideoInviteMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OneToOneVideoInviteMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null for giftInfo marks field 3 absent; the strings return to "".
         */
        public OneToOneVideoInviteMsg clear() {
            title = "";
            content = "";
            giftInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.content.equals("")) {
                output.writeString(2, this.content);
            }
            // Writes the nested GiftInfo with tag 26 only when it is non-null.
            if (this.giftInfo != null) {
                output.writeMessage(3, this.giftInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.title);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.content);
            }
            // Adds tag, length varint and the nested GiftInfo size, matching writeTo()'s null
            // check.
            if (this.giftInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, this.giftInfo);
            }
            return size;
        }

        @Override
        public OneToOneVideoInviteMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        this.title = input.readString();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        this.content = input.readString();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited. An existing GiftInfo is merged into
                    // rather than replaced, so scalar fields set earlier survive unless the new
                    // entry overwrites them.
                    case 26: {
                        if (this.giftInfo == null) {
                            this.giftInfo = new GiftInfo();
                        }
                        input.readMessage(this.giftInfo);
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static OneToOneVideoInviteMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OneToOneVideoInviteMsg(), data);
        }

        public static OneToOneVideoInviteMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new OneToOneVideoInviteMsg().mergeFrom(input);
        }
    }

    /**
     * Carries strings at fields 1 to 4 and an int64 at field 5.
     */
    final class BackendSendPicMsg extends MessageNano {

        private static volatile BackendSendPicMsg[] _emptyArray;
        public String title;
        public String picUrl;
        public String desc;
        public String jumpUrl;
        public long id;

        public BackendSendPicMsg() {
            clear();
        }

        public static BackendSendPicMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BackendSendPicMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets four strings to "" and id to 0L.
         */
        public BackendSendPicMsg clear() {
            title = "";
            picUrl = "";
            desc = "";
            jumpUrl = "";
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.picUrl.equals("")) {
                output.writeString(2, this.picUrl);
            }
            if (!this.desc.equals("")) {
                output.writeString(3, this.desc);
            }
            if (!this.jumpUrl.equals("")) {
                output.writeString(4, this.jumpUrl);
            }
            // id is written as int64 only when non-zero.
            if (this.id != 0L) {
                output.writeInt64(5, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.title);
            }
            if (!this.picUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.picUrl);
            }
            if (!this.desc.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.desc);
            }
            if (!this.jumpUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.jumpUrl);
            }
            // Example: id = 7 adds 2 bytes, the tag 40 and one varint byte.
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, this.id);
            }
            return size;
        }

        @Override
        public BackendSendPicMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        this.title = input.readString();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        this.picUrl = input.readString();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited.
                    case 26: {
                        this.desc = input.readString();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited.
                    case 34: {
                        this.jumpUrl = input.readString();
                        break;
                    }
                    // Tag 40 is field 5 as a varint.
                    case 40: {
                        this.id = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static BackendSendPicMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BackendSendPicMsg(), data);
        }

        public static BackendSendPicMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new BackendSendPicMsg().mergeFrom(input);
        }
    }

    /**
     * Carries strings at fields 1 and 2 and an int64 at field 3.
     */
    final class XmlMsg extends MessageNano {

        private static volatile XmlMsg[] _emptyArray;
        public String toast;
        public String tipsText;
        public long id;

        public XmlMsg() {
            clear();
        }

        public static XmlMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new XmlMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets both strings to "" and id to 0L.
         */
        public XmlMsg clear() {
            toast = "";
            tipsText = "";
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.toast.equals("")) {
                output.writeString(1, this.toast);
            }
            if (!this.tipsText.equals("")) {
                output.writeString(2, this.tipsText);
            }
            // Zero id is omitted; a reader that sees no field 3 leaves id at 0.
            if (this.id != 0L) {
                output.writeInt64(3, this.id);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.toast.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.toast);
            }
            if (!this.tipsText.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.tipsText);
            }
            // Same condition and field number as the write path, so sizes match.
            if (this.id != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(3, this.id);
            }
            return size;
        }

        @Override
        public XmlMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        this.toast = input.readString();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        this.tipsText = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 as a varint.
                    case 24: {
                        this.id = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static XmlMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new XmlMsg(), data);
        }

        public static XmlMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new XmlMsg().mergeFrom(input);
        }
    }

    /**
     * Carries five strings at fields 1 to 5 and no numeric fields.
     */
    final class InviteMsg extends MessageNano {

        private static volatile InviteMsg[] _emptyArray;
        public String title;
        public String photoUrl;
        public String content;
        public String skiplink;
        public String subTitle;

        public InviteMsg() {
            clear();
        }

        public static InviteMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InviteMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Every field is a string, so a cleared instance has all five set to "" and writes nothing
         * of its own.
         */
        public InviteMsg clear() {
            title = "";
            photoUrl = "";
            content = "";
            skiplink = "";
            subTitle = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each string is written only when non-empty, costing tag, length varint and UTF-8
            // bytes.
            if (!this.title.equals("")) {
                output.writeString(1, this.title);
            }
            if (!this.photoUrl.equals("")) {
                output.writeString(2, this.photoUrl);
            }
            if (!this.content.equals("")) {
                output.writeString(3, this.content);
            }
            if (!this.skiplink.equals("")) {
                output.writeString(4, this.skiplink);
            }
            if (!this.subTitle.equals("")) {
                output.writeString(5, this.subTitle);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.title);
            }
            if (!this.photoUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.photoUrl);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.content);
            }
            if (!this.skiplink.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.skiplink);
            }
            // Example: a 200-character ASCII subTitle adds 1 + 2 + 200 = 203, since the length 200
            // needs two varint bytes.
            if (!this.subTitle.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.subTitle);
            }
            return size;
        }

        @Override
        public InviteMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        this.title = input.readString();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        this.photoUrl = input.readString();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited.
                    case 26: {
                        this.content = input.readString();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited.
                    case 34: {
                        this.skiplink = input.readString();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited.
                    case 42: {
                        this.subTitle = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static InviteMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new InviteMsg(), data);
        }

        public static InviteMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new InviteMsg().mergeFrom(input);
        }
    }

    /**
     * Carries strings at fields 1 to 3, int64 values at fields 4 and 5, and an int32 at field 6.
     */
    final class DynamicPlayMsg extends MessageNano {

        private static volatile DynamicPlayMsg[] _emptyArray;
        public String icon;
        public String svgaUrl;
        public String content;
        public long senderUid;
        public long receiverUid;
        public int giftType;

        public DynamicPlayMsg() {
            clear();
        }

        public static DynamicPlayMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DynamicPlayMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets three strings to "", the two longs to 0L and giftType to 0.
         */
        public DynamicPlayMsg clear() {
            icon = "";
            svgaUrl = "";
            content = "";
            senderUid = 0L;
            receiverUid = 0L;
            giftType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.icon.equals("")) {
                output.writeString(1, this.icon);
            }
            if (!this.svgaUrl.equals("")) {
                output.writeString(2, this.svgaUrl);
            }
            if (!this.content.equals("")) {
                output.writeString(3, this.content);
            }
            // senderUid and receiverUid are each written only when non-zero, as int64 varints.
            if (this.senderUid != 0L) {
                output.writeInt64(4, this.senderUid);
            }
            if (this.receiverUid != 0L) {
                output.writeInt64(5, this.receiverUid);
            }
            if (this.giftType != 0) {
                output.writeInt32(6, this.giftType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.icon);
            }
            if (!this.svgaUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.svgaUrl);
            }
            if (!this.content.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.content);
            }
            // Example: senderUid = 1000000 adds 4 bytes, because 1000000 needs three varint bytes.
            if (this.senderUid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, this.senderUid);
            }
            if (this.receiverUid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, this.receiverUid);
            }
            if (this.giftType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, this.giftType);
            }
            return size;
        }

        @Override
        public DynamicPlayMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        this.icon = input.readString();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        this.svgaUrl = input.readString();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited.
                    case 26: {
                        this.content = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 as a varint.
                    case 32: {
                        this.senderUid = input.readInt64();
                        break;
                    }
                    // Tag 40 is field 5 as a varint.
                    case 40: {
                        this.receiverUid = input.readInt64();
                        break;
                    }
                    // Tag 48 is field 6; unlike ShareMsg.roomType at the same tag, giftType is
                    // stored for any value.
                    case 48: {
                        this.giftType = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static DynamicPlayMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DynamicPlayMsg(), data);
        }

        public static DynamicPlayMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new DynamicPlayMsg().mergeFrom(input);
        }
    }

    /**
     * Carries an int32 at field 1 read through a whitelist of 0 to 3, a string at field 2, and an
     * int32 at field 3 read through a whitelist of 0 and 1.
     */
    final class MediaChatConclusionMsg extends MessageNano {

        private static volatile MediaChatConclusionMsg[] _emptyArray;
        public int conclusionTypeType;
        public String text;
        public int mediaChatType;

        public MediaChatConclusionMsg() {
            clear();
        }

        public static MediaChatConclusionMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MediaChatConclusionMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets both ints to 0 and text to "".
         */
        public MediaChatConclusionMsg clear() {
            conclusionTypeType = 0;
            text = "";
            mediaChatType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Any non-zero conclusionTypeType is written, even values above 3 that mergeFrom()
            // would discard.
            if (this.conclusionTypeType != 0) {
                output.writeInt32(1, this.conclusionTypeType);
            }
            if (!this.text.equals("")) {
                output.writeString(2, this.text);
            }
            if (this.mediaChatType != 0) {
                output.writeInt32(3, this.mediaChatType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: conclusionTypeType = 3 adds 2 bytes, tag 8 plus one varint byte.
            if (this.conclusionTypeType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, this.conclusionTypeType);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.text);
            }
            if (this.mediaChatType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.mediaChatType);
            }
            return size;
        }

        @Override
        public MediaChatConclusionMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 as a varint. Values 0 to 3 are stored; 4 or -1 are consumed
                    // and dropped, leaving the field unchanged.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.conclusionTypeType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        this.text = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 as a varint. Only 0 and 1 are stored; other values are
                    // consumed and ignored.
                    case 24: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.mediaChatType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static MediaChatConclusionMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MediaChatConclusionMsg(), data);
        }

        public static MediaChatConclusionMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new MediaChatConclusionMsg().mergeFrom(input);
        }
    }

    /**
     * Carries int64 values at fields 1, 4 and 5, an int32 at field 2 read through a whitelist of 0
     * and 1, and a bool at field 3.
     */
    final class ImGiftMsgStatusNotice extends MessageNano {

        private static volatile ImGiftMsgStatusNotice[] _emptyArray;
        /**
         * Declared first but encoded as field 3; field numbers, not declaration order, decide the
         * wire layout.
         */
        public boolean status;
        public long recordId;
        public int statusType;
        public long senderId;
        public long recordTimestamp;

        public ImGiftMsgStatusNotice() {
            clear();
        }

        public static ImGiftMsgStatusNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImGiftMsgStatusNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets fields in a different order from their declaration; each assignment is
         * independent, so the order has no effect.
         */
        public ImGiftMsgStatusNotice clear() {
            recordId = 0L;
            statusType = 0;
            status = false;
            senderId = 0L;
            recordTimestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.recordId != 0L) {
                output.writeInt64(1, this.recordId);
            }
            if (this.statusType != 0) {
                output.writeInt32(2, this.statusType);
            }
            // A bool is written only when true, as tag 24 plus the single byte 1; false is the
            // default and is omitted.
            if (this.status) {
                output.writeBool(3, this.status);
            }
            if (this.senderId != 0L) {
                output.writeInt64(4, this.senderId);
            }
            if (this.recordTimestamp != 0L) {
                output.writeInt64(5, this.recordTimestamp);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.recordId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.recordId);
            }
            if (this.statusType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.statusType);
            }
            // computeBoolSize adds 2 for a true value: one tag byte and one value byte.
            if (this.status) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(3, this.status);
            }
            if (this.senderId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(4, this.senderId);
            }
            if (this.recordTimestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(5, this.recordTimestamp);
            }
            return size;
        }

        @Override
        public ImGiftMsgStatusNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 as a varint, read into a long.
                    case 8: {
                        this.recordId = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2 as a varint. Only 0 and 1 are stored; other values are
                    // consumed and dropped.
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.statusType = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Tag 24 is field 3 as a varint; readBool treats any non-zero varint as true.
                    case 24: {
                        this.status = input.readBool();
                        break;
                    }
                    // Tag 32 is field 4 as a varint.
                    case 32: {
                        this.senderId = input.readInt64();
                        break;
                    }
                    // Tag 40 is field 5 as a varint.
                    case 40: {
                        this.recordTimestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static ImGiftMsgStatusNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImGiftMsgStatusNotice(), data);
        }

        public static ImGiftMsgStatusNotice parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ImGiftMsgStatusNotice().mergeFrom(input);
        }
    }

    /**
     * Carries eight fields numbered 1 to 8: int64 values at 1, 6, 7 and 8, int32 values at 2 and
     * 4, a string at 3 and a bool at 5. No field here has a read-side whitelist.
     */
    final class ImGiftMsg extends MessageNano {

        private static volatile ImGiftMsg[] _emptyArray;
        public long recordId;
        public int currencyType;
        public String icon;
        public int awardNum;
        public boolean autoAward;
        public long expireTime;
        public long recordTimestamp;
        public long srcGiftId;

        public ImGiftMsg() {
            clear();
        }

        public static ImGiftMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImGiftMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets all eight fields to the defaults writeTo() skips.
         */
        public ImGiftMsg clear() {
            recordId = 0L;
            currencyType = 0;
            icon = "";
            awardNum = 0;
            autoAward = false;
            expireTime = 0L;
            recordTimestamp = 0L;
            srcGiftId = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.recordId != 0L) {
                output.writeInt64(1, this.recordId);
            }
            if (this.currencyType != 0) {
                output.writeInt32(2, this.currencyType);
            }
            if (!this.icon.equals("")) {
                output.writeString(3, this.icon);
            }
            if (this.awardNum != 0) {
                output.writeInt32(4, this.awardNum);
            }
            // autoAward is written only when true, as tag 40 and one byte.
            if (this.autoAward) {
                output.writeBool(5, this.autoAward);
            }
            if (this.expireTime != 0L) {
                output.writeInt64(6, this.expireTime);
            }
            if (this.recordTimestamp != 0L) {
                output.writeInt64(7, this.recordTimestamp);
            }
            if (this.srcGiftId != 0L) {
                // Field 8 still takes a one-byte tag, 64 (8 << 3 | 0), since field numbers up to
                // 15 fit in a single tag byte.
                output.writeInt64(8, this.srcGiftId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.recordId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.recordId);
            }
            if (this.currencyType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, this.currencyType);
            }
            if (!this.icon.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.icon);
            }
            if (this.awardNum != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.awardNum);
            }
            // Adds 2 bytes only when autoAward is true.
            if (this.autoAward) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, this.autoAward);
            }
            if (this.expireTime != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(6, this.expireTime);
            }
            if (this.recordTimestamp != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(7, this.recordTimestamp);
            }
            if (this.srcGiftId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(8, this.srcGiftId);
            }
            return size;
        }

        @Override
        public ImGiftMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        this.recordId = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2 as a varint; currencyType is stored for any value.
                    case 16: {
                        this.currencyType = input.readInt32();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited.
                    case 26: {
                        this.icon = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 as a varint.
                    case 32: {
                        this.awardNum = input.readInt32();
                        break;
                    }
                    // Tag 40 is field 5 as a varint; any non-zero value reads as true.
                    case 40: {
                        this.autoAward = input.readBool();
                        break;
                    }
                    // Tag 48 is field 6 as a varint.
                    case 48: {
                        this.expireTime = input.readInt64();
                        break;
                    }
                    // Tag 56 is field 7 as a varint (7 << 3 | 0).
                    case 56: {
                        this.recordTimestamp = input.readInt64();
                        break;
                    }
                    // Tag 64 is field 8 as a varint.
                    case 64: {
                        this.srcGiftId = input.readInt64();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static ImGiftMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImGiftMsg(), data);
        }

        public static ImGiftMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ImGiftMsg().mergeFrom(input);
        }
    }

    /**
     * Carries int64 values at fields 1 and 2, int32 values at fields 3 and 4, and a bool at field
     * 5; none of them has a read-side whitelist.
     */
    final class RelationshipChangeNotice extends MessageNano {

        private static volatile RelationshipChangeNotice[] _emptyArray;
        public long operatorUid;
        public long passiveUid;
        public int relationshipType;
        public int opeType;
        public boolean firstTimeFlag;

        public RelationshipChangeNotice() {
            clear();
        }

        public static RelationshipChangeNotice[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RelationshipChangeNotice[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets all five fields; firstTimeFlag goes back to false, which writeTo() omits.
         */
        public RelationshipChangeNotice clear() {
            operatorUid = 0L;
            passiveUid = 0L;
            relationshipType = 0;
            opeType = 0;
            firstTimeFlag = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.operatorUid != 0L) {
                output.writeInt64(1, this.operatorUid);
            }
            if (this.passiveUid != 0L) {
                output.writeInt64(2, this.passiveUid);
            }
            if (this.relationshipType != 0) {
                output.writeInt32(3, this.relationshipType);
            }
            if (this.opeType != 0) {
                output.writeInt32(4, this.opeType);
            }
            // firstTimeFlag is written only when true.
            if (this.firstTimeFlag) {
                output.writeBool(5, this.firstTimeFlag);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.operatorUid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.operatorUid);
            }
            if (this.passiveUid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.passiveUid);
            }
            if (this.relationshipType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.relationshipType);
            }
            if (this.opeType != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.opeType);
            }
            // Adds 2 bytes when firstTimeFlag is true, nothing otherwise.
            if (this.firstTimeFlag) {
                size += CodedOutputByteBufferNano
                        .computeBoolSize(5, this.firstTimeFlag);
            }
            return size;
        }

        @Override
        public RelationshipChangeNotice mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        this.operatorUid = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2 as a varint.
                    case 16: {
                        this.passiveUid = input.readInt64();
                        break;
                    }
                    // Tag 24 is field 3 as a varint, stored with no range check.
                    case 24: {
                        this.relationshipType = input.readInt32();
                        break;
                    }
                    // Tag 32 is field 4 as a varint, stored with no range check.
                    case 32: {
                        this.opeType = input.readInt32();
                        break;
                    }
                    // Tag 40 is field 5 as a varint; any non-zero value reads as true.
                    case 40: {
                        this.firstTimeFlag = input.readBool();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static RelationshipChangeNotice parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RelationshipChangeNotice(), data);
        }

        public static RelationshipChangeNotice parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RelationshipChangeNotice().mergeFrom(input);
        }
    }

    /**
     * Carries two strings at fields 1 and 2. HighlightMsg holds an array of these.
     */
    final class HighlightMsgBody extends MessageNano {

        /**
         * The instance created here is also what HighlightMsg.clear() assigns to
         * highlightMsgBodys.
         */
        private static volatile HighlightMsgBody[] _emptyArray;
        public String highlightText;
        public String skipLink;

        public HighlightMsgBody() {
            clear();
        }

        public static HighlightMsgBody[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HighlightMsgBody[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Both strings return to "", so a cleared body has serialized size 0 and, inside
         * HighlightMsg, costs only its tag and a zero length byte.
         */
        public HighlightMsgBody clear() {
            highlightText = "";
            skipLink = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each string is written only when non-empty.
            if (!this.highlightText.equals("")) {
                output.writeString(1, this.highlightText);
            }
            if (!this.skipLink.equals("")) {
                output.writeString(2, this.skipLink);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.highlightText.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.highlightText);
            }
            if (!this.skipLink.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.skipLink);
            }
            return size;
        }

        @Override
        public HighlightMsgBody mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited.
                    case 10: {
                        this.highlightText = input.readString();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited.
                    case 18: {
                        this.skipLink = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static HighlightMsgBody parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HighlightMsgBody(), data);
        }

        public static HighlightMsgBody parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new HighlightMsgBody().mergeFrom(input);
        }
    }

    /**
     * Carries strings at fields 1 and 2 and a repeated HighlightMsgBody at field 3, each element
     * encoded as its own field-3 entry.
     */
    final class HighlightMsg extends MessageNano {

        private static volatile HighlightMsg[] _emptyArray;
        public String normalText;
        public String highlightReplaceText;
        /**
         * Set to the shared zero-length array by clear(); mergeFrom() swaps in a new array rather
         * than writing into it, and the write and size paths tolerate a null array and null
         * elements.
         */
        public HighlightMsgBody[] highlightMsgBodys;

        public HighlightMsg() {
            clear();
        }

        public static HighlightMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HighlightMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Uses HighlightMsgBody.emptyArray() so cleared instances share one zero-length array.
         */
        public HighlightMsg clear() {
            normalText = "";
            highlightReplaceText = "";
            highlightMsgBodys = HighlightMsgBody.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.normalText.equals("")) {
                output.writeString(1, this.normalText);
            }
            if (!this.highlightReplaceText.equals("")) {
                output.writeString(2, this.highlightReplaceText);
            }
            // Each non-null body becomes a separate entry with tag 26; null elements are skipped
            // and do not reach the reader.
            if (this.highlightMsgBodys != null && this.highlightMsgBodys.length > 0) {
                for (int i = 0; i < this.highlightMsgBodys.length; i++) {
                    HighlightMsgBody element = this.highlightMsgBodys[i];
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
            if (!this.normalText.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.normalText);
            }
            if (!this.highlightReplaceText.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.highlightReplaceText);
            }
            // Walks the same elements and skips the same nulls as writeTo(), so the total matches
            // the bytes written.
            if (this.highlightMsgBodys != null && this.highlightMsgBodys.length > 0) {
                for (int i = 0; i < this.highlightMsgBodys.length; i++) {
                    HighlightMsgBody element = this.highlightMsgBodys[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public HighlightMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.normalText = input.readString();
                        break;
                    }
                    case 18: {
                        this.highlightReplaceText = input.readString();
                        break;
                    }
                    // Tag 26 is field 3 as a length-delimited message; consecutive field-3 entries
                    // are read as one batch and appended to the existing array.
                    case 26: {
                        // Counts back-to-back tag-26 entries, starting with the one whose tag was
                        // just read, and rewinds to just after that tag; the result is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Example: after clear() the array is empty, so i = 0; one incoming entry
                        // gives a new array of length 1, the loop below does not run because 0 < 0
                        // is false, and the final read fills index 0.
                        int i = this.highlightMsgBodys == null ? 0 : this.highlightMsgBodys.length;
                        HighlightMsgBody[] newArray = new HighlightMsgBody[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.highlightMsgBodys, 0, newArray, 0, i);
                        }
                        // Reads every element but the last, each followed by readTag() to consume
                        // the next entry's tag in the batch.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new HighlightMsgBody();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming the tag after it, so the
                        // outer loop's readTag() sees that tag next.
                        newArray[i] = new HighlightMsgBody();
                        input.readMessage(newArray[i]);
                        // Assigned only after the whole batch is read, so an IOException partway
                        // through leaves the previous array in place.
                        this.highlightMsgBodys = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static HighlightMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HighlightMsg(), data);
        }

        public static HighlightMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new HighlightMsg().mergeFrom(input);
        }
    }

    /**
     * Carries one string at field 1.
     */
    final class TipsMsg extends MessageNano {

        private static volatile TipsMsg[] _emptyArray;
        public String tipsText;

        public TipsMsg() {
            clear();
        }

        public static TipsMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TipsMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * With tipsText back at "", a cleared TipsMsg encodes to no bytes of its own.
         */
        public TipsMsg clear() {
            tipsText = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written with tag 10 only when non-empty; example: "ok" costs 1 + 1 + 2 = 4 bytes.
            if (!this.tipsText.equals("")) {
                output.writeString(1, this.tipsText);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.tipsText.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.tipsText);
            }
            return size;
        }

        @Override
        public TipsMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1, length-delimited; the string replaces any earlier value.
                    case 10: {
                        this.tipsText = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static TipsMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TipsMsg(), data);
        }

        public static TipsMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new TipsMsg().mergeFrom(input);
        }
    }

    /**
     * Carries int64 values at fields 1 and 2, a string at field 3 and int32 values at fields 4 and
     * 5.
     */
    final class EmojiMsg extends MessageNano {

        private static volatile EmojiMsg[] _emptyArray;
        public long emojiPackId;
        public long emojiId;
        public String emojiUrl;
        public int width;
        public int height;

        public EmojiMsg() {
            clear();
        }

        public static EmojiMsg[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmojiMsg[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets both ids to 0L, the URL to "" and both dimensions to 0.
         */
        public EmojiMsg clear() {
            emojiPackId = 0L;
            emojiId = 0L;
            emojiUrl = "";
            width = 0;
            height = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (this.emojiPackId != 0L) {
                output.writeInt64(1, this.emojiPackId);
            }
            if (this.emojiId != 0L) {
                output.writeInt64(2, this.emojiId);
            }
            if (!this.emojiUrl.equals("")) {
                output.writeString(3, this.emojiUrl);
            }
            // width and height are each written only when non-zero; negative values are
            // sign-extended to ten varint bytes.
            if (this.width != 0) {
                output.writeInt32(4, this.width);
            }
            if (this.height != 0) {
                output.writeInt32(5, this.height);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.emojiPackId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, this.emojiPackId);
            }
            if (this.emojiId != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(2, this.emojiId);
            }
            if (!this.emojiUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.emojiUrl);
            }
            // Example: width = 512 adds 3 bytes, since 512 needs two varint bytes.
            if (this.width != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(4, this.width);
            }
            if (this.height != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(5, this.height);
            }
            return size;
        }

        @Override
        public EmojiMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 8 is field 1 as a varint.
                    case 8: {
                        this.emojiPackId = input.readInt64();
                        break;
                    }
                    // Tag 16 is field 2 as a varint, read into a long.
                    case 16: {
                        this.emojiId = input.readInt64();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited.
                    case 26: {
                        this.emojiUrl = input.readString();
                        break;
                    }
                    // Tag 32 is field 4 as a varint, stored with no range check.
                    case 32: {
                        this.width = input.readInt32();
                        break;
                    }
                    // Tag 40 is field 5 as a varint, stored with no range check.
                    case 40: {
                        this.height = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Byte-array entry point backed by MessageNano.mergeFrom.
         */
        public static EmojiMsg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmojiMsg(), data);
        }

        public static EmojiMsg parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new EmojiMsg().mergeFrom(input);
        }
    }
}
