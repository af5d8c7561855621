/*
 * Defines the wire messages for a set of instant-messaging calls as nested MessageNano classes
 * with public fields, plus int constants whose values match the numbers some parsers here accept
 * for enum-like fields. For each message with fields, clear() or the constructor sets proto
 * defaults and sets cachedSize to -1, computeSerializedSize() adds up exactly the bytes writeTo()
 * emits, and writeTo() writes each field that differs from its default under its field number.
 * mergeFrom() loops over tags until a zero tag, assigning scalars, appending to repeated fields
 * and merging nested messages into instances already present, while the static parseFrom overloads
 * run it on a new object. Messages refer to each other and to OriginIm and SpfRelationshipchain
 * types as nested fields or list elements.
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
 * Groups the message classes and int constants; because this is an interface, its nested classes
 * are implicitly public and static and its int fields implicitly public static final, so they are
 * usable without any instance.
 */
public interface SpfImdock {

    //免费消息策略
    int TOTAL_MSG_NUM_STRATEGY = 0;
    /**
     * FREE_USER_NUM_STRATEGY is 1; together with TOTAL_MSG_NUM_STRATEGY (0) it forms the exact set
     * QueryMaleUserFreeMsgNumV1Resp.mergeFrom stores for strategyType, and any other number read
     * there is dropped.
     */
    int FREE_USER_NUM_STRATEGY = 1;

    //消息归属场景
    int P2P_CHAT = 0;
    /**
     * OFFICIAL_CHAT is 1 and P2P_CHAT is 0, the same two numbers ImBatchChatReq.mergeFrom keeps
     * for noticeType; any other value read there leaves noticeType as it was.
     */
    int OFFICIAL_CHAT = 1;

    /**
     * OPEN_FLIPPED_TALK is 0, the only value SendInviteImMsgReq.mergeFrom stores for inviteType.
     */
    int OPEN_FLIPPED_TALK = 0;

    /**
     * Request with two int64 numbers (fields 1 and 2), three nested messages (fields 3 to 5) and a
     * bool (field 6). Nested fields start null and are left out of the output until set, and the
     * constructor runs clear() so new and reset instances look the same.
     */
    final class ImMsgBusinessCallbackFrontReq extends MessageNano
    {

        /**
         * Field 1, wire tag 8 (1 << 3 with varint type 0); written as int64 only when nonzero, so
         * 0 and an absent field read back identically.
         */
        public long appId;

        /**
         * Field 2, wire tag 16; follows the same zero-skipping rule as appId.
         */
        public long operatorUid;

        /**
         * Field 3, wire tag 26 (3 << 3 with length-delimited type 2); null means absent, and
         * mergeFrom creates the instance on first sight and merges any later occurrence into it.
         */
        public com.yy.spf.proto.nano.SpfRelationshipchain.RelationshipStatusInfo relationshipStatusInfo;

        /**
         * Field 4, wire tag 34; written with a length prefix taken from the nested message's own
         * serialized size.
         */
        public OriginIm.MsgContent msgContent;

        /**
         * Field 5, wire tag 42; skipped on write while null.
         */
        public OriginIm.OsPushMsg osPushMsg;

        /**
         * Field 6, wire tag 48; only true is written, since false is the default, so a fresh
         * instance parsed from data without this field holds false.
         */
        public boolean authReject;

        /**
         * Returns one shared zero-length array, built on first use under the library-wide
         * LAZY_INIT_LOCK; having length 0, it has no slots any caller could alter, so sharing one
         * instance among all callers is sound.
         */
        public static ImMsgBusinessCallbackFrontReq[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    // Checked again under the lock because another thread may have stored the
                    // array between the unsynchronized test and acquiring the lock; without it two
                    // different arrays could be handed out.
                    if (_emptyArray == null) {
                        _emptyArray = new ImMsgBusinessCallbackFrontReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Delegates to clear() so a newly built instance and a cleared one hold identical
         * defaults.
         */
        public ImMsgBusinessCallbackFrontReq()
        {
            clear();
        }

        /**
         * Resets every field to its proto default and returns this for chaining; nested messages
         * are dropped by nulling the references rather than cleared, so instances shared with
         * other owners keep their contents.
         */
        public ImMsgBusinessCallbackFrontReq clear() {
            appId = 0L;
            operatorUid = 0L;
            relationshipStatusInfo = null;
            msgContent = null;
            osPushMsg = null;
            authReject = false;
            // -1 marks the cached serialized size as unknown, so the next getSerializedSize()
            // calls computeSerializedSize() again instead of returning a count from before the
            // reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Emits fields in ascending field-number order, skipping defaults; the bytes written must
         * match computeSerializedSize() exactly, since an enclosing message writes that size as
         * this message's length prefix before calling writeTo.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (appId != 0L) {
                output.writeInt64(1, appId);
            }
            if (operatorUid != 0L) {
                output.writeInt64(2, operatorUid);
            }
            if (relationshipStatusInfo != null) {
                // writeMessage emits tag 26, then the nested message's serialized size as a
                // varint, then the nested body.
                output.writeMessage(3, relationshipStatusInfo);
            }
            if (msgContent != null) {
                output.writeMessage(4, msgContent);
            }
            if (osPushMsg != null) {
                output.writeMessage(5, osPushMsg);
            }
            if (authReject) {
                output.writeBool(6, authReject);
            }
            super.writeTo(output);
        }

        /**
         * Sums tag and payload size for each field under the same conditions writeTo uses; e.g.
         * appId = 300 alone adds 1 tag byte plus 2 varint bytes, 3 bytes in total.
         */
        protected int computeSerializedSize()
        {
            // Starts from the base class's size, which MessageNano computes as 0, so anything the
            // superclass contributes is kept in the total.
            int size = super.computeSerializedSize();
            if (appId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, appId);
            }
            if (operatorUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, operatorUid);
            }
            if (relationshipStatusInfo != null) {
                // computeMessageSize counts the tag, the varint length prefix and the nested body,
                // so a nested message of 10 bytes costs 1 + 1 + 10 = 12 bytes.
                size += CodedOutputByteBufferNano.computeMessageSize(3, relationshipStatusInfo);
            }
            if (msgContent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, msgContent);
            }
            if (osPushMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, osPushMsg);
            }
            if (authReject) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, authReject);
            }
            return size;
        }

        /**
         * Reads tags until readTag() returns 0 at the end of input or the current limit, assigning
         * scalar fields and merging nested ones into existing instances; unrecognised tags are
         * skipped through parseUnknownField, and a false result from it also ends the loop.
         * Calling it twice accumulates: later scalar values overwrite earlier ones while nested
         * messages combine.
         */
        public ImMsgBusinessCallbackFrontReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                // Each tag packs the field number and wire type, e.g. 26 is field 3 with type 2; a
                // known field number arriving with an unexpected wire type gives a different tag
                // and falls to the default branch.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        appId = input.readInt64();
                        break;
                    case 16:
                        operatorUid = input.readInt64();
                        break;
                    case 26:
                        // Creating the nested instance only when null lets a repeated occurrence
                        // of field 3 merge into the first rather than replace it.
                        if (relationshipStatusInfo == null) {
                            relationshipStatusInfo = new SpfRelationshipchain.RelationshipStatusInfo();
                        }
                        input.readMessage(relationshipStatusInfo);
                        break;
                    case 34:
                        if (msgContent == null) {
                            msgContent = new OriginIm.MsgContent();
                        }
                        input.readMessage(msgContent);
                        break;
                    case 42:
                        if (osPushMsg == null) {
                            osPushMsg = new OriginIm.OsPushMsg();
                        }
                        input.readMessage(osPushMsg);
                        break;
                    case 48:
                        authReject = input.readBool();
                        break;
                    default:
                        // parseUnknownField skips the bytes of a field this class does not know;
                        // those bytes are not kept, so re-serializing drops them.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a complete byte array into a new instance through MessageNano.mergeFrom,
         * reporting malformed input as InvalidProtocolBufferNanoException.
         */
        public static ImMsgBusinessCallbackFrontReq parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ImMsgBusinessCallbackFrontReq(), data);
        }

        /**
         * Parses from a stream already positioned at the first tag, reading up to a zero tag or
         * the current limit; IOException from the stream reaches the caller unchanged.
         */
        public static ImMsgBusinessCallbackFrontReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new ImMsgBusinessCallbackFrontReq()).mergeFrom(input);
        }

        /**
         * Backing field for emptyArray(); volatile so other threads see the lazily stored array
         * fully built.
         */
        private static volatile ImMsgBusinessCallbackFrontReq _emptyArray[];
    }
    /**
     * Response holding an int32 code, a string message and an optional push message; its
     * constructor assigns the same defaults as clear() inline rather than calling it.
     */
    final class ImMsgBusinessCallbackFrontResp extends MessageNano
    {

        /**
         * Field 1, wire tag 8; written only when nonzero. writeInt32 sign-extends negatives, so a
         * negative code costs 10 varint bytes plus the tag.
         */
        public int code;

        /**
         * Field 2, wire tag 18 (2 << 3 with type 2); must stay non-null because writeTo and
         * computeSerializedSize call equals on it, and an empty string is not written.
         */
        public String message;

        /**
         * Field 3, wire tag 26; null means absent and is skipped on write.
         */
        public OriginIm.OsPushMsg osPushMsg;

        /**
         * Same lazily created shared empty array as in the other messages, guarded by the same
         * lock.
         */
        public static ImMsgBusinessCallbackFrontResp[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new ImMsgBusinessCallbackFrontResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Restores defaults and invalidates the cached size; returning this allows a reset to be
         * chained with mergeFrom for reuse of one instance.
         */
        public ImMsgBusinessCallbackFrontResp clear() {
            code = 0;
            message = "";
            osPushMsg = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes code, message and osPushMsg in field order, each only when not at its default, so
         * a default response serializes to zero bytes.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (osPushMsg != null) {
                output.writeMessage(3, osPushMsg);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; e.g. code = 1 and message = "ok" give 2 bytes (tag, value) plus 4 bytes
         * (tag, length 2, two UTF-8 bytes), 6 in total.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (osPushMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, osPushMsg);
            }
            return size;
        }

        /**
         * Assigns fields 1 and 2 directly and merges field 3 into any existing OsPushMsg; a scalar
         * field seen twice keeps its last value.
         */
        public ImMsgBusinessCallbackFrontResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        code = input.readInt32();
                        break;
                    case 18:
                        // readString decodes UTF-8 and replaces the current value, so if field 2
                        // appears twice only the last string remains.
                        message = input.readString();
                        break;
                    case 26:
                        if (osPushMsg == null) {
                            osPushMsg = new OriginIm.OsPushMsg();
                        }
                        input.readMessage(osPushMsg);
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
         * Parses a whole byte array into a new instance.
         */
        public static ImMsgBusinessCallbackFrontResp parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ImMsgBusinessCallbackFrontResp(), data);
        }

        /**
         * Reads from a stream positioned at the first tag and returns the new instance.
         */
        public static ImMsgBusinessCallbackFrontResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new ImMsgBusinessCallbackFrontResp()).mergeFrom(input);
        }

        /**
         * Sets the same defaults as clear(); the two must be kept in step whenever a field is
         * added or changed.
         */
        public ImMsgBusinessCallbackFrontResp()
        {
            code = 0;
            message = "";
            osPushMsg = null;
            cachedSize = -1;
        }

        private static volatile ImMsgBusinessCallbackFrontResp _emptyArray[];
    }
    /**
     * Request with a sender id, an int64 list of targets, an optional message body and push
     * message, and a JSON-named string; the target list is the only repeated field and mergeFrom
     * accepts it in two encodings.
     */
    final class ImBatchChatReq extends MessageNano
    {

        /**
         * Field 1, wire tag 8; writeTo emits any nonzero value, but mergeFrom keeps only 0 or 1,
         * so other numbers are lost when this class reads the message back.
         */
        public int noticeType;

        public long appId;

        public long fromUid;

        /**
         * Field 4, written unpacked as one tag 32 plus varint per element, while mergeFrom also
         * accepts the packed form under tag 34; defaults to the shared empty long array, not null.
         */
        public long toUids[];

        public OriginIm.MsgContent msgContent;

        public OriginIm.OsPushMsg osPushMsg;

        /**
         * Field 7, wire tag 58; must be non-null for writeTo, and an empty string is not written.
         */
        public String serverExtendJson;

        public static ImBatchChatReq[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new ImBatchChatReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImBatchChatReq()
        {
            clear();
        }

        /**
         * toUids goes back to WireFormatNano.EMPTY_LONG_ARRAY; both mergeFrom paths copy into a
         * newly allocated array before appending, so the shared empty array is never written into.
         */
        public ImBatchChatReq clear() {
            noticeType = 0;
            appId = 0L;
            fromUid = 0L;
            toUids = WireFormatNano.EMPTY_LONG_ARRAY;
            msgContent = null;
            osPushMsg = null;
            serverExtendJson = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (noticeType != 0) {
                output.writeInt32(1, noticeType);
            }
            if (appId != 0L) {
                output.writeInt64(2, appId);
            }
            if (fromUid != 0L) {
                output.writeInt64(3, fromUid);
            }
            // A null or empty array emits nothing; each element gets its own tag 32, so three ids
            // produce three tag-value pairs.
            if (toUids != null && toUids.length > 0) {
                for (int i = 0; i < toUids.length; i++) {
                    output.writeInt64(4, toUids[i]);
                }

            }
            if (msgContent != null) {
                output.writeMessage(5, msgContent);
            }
            if (osPushMsg != null) {
                output.writeMessage(6, osPushMsg);
            }
            if (!serverExtendJson.equals("")) {
                output.writeString(7, serverExtendJson);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (noticeType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, noticeType);
            }
            if (appId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, appId);
            }
            if (fromUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, fromUid);
            }
            // Each element costs its varint size plus one tag byte; e.g. ids 5 and 300 give j = 1
            // + 2 = 3 and size grows by 3 + 2 = 5. A negative id costs 10 varint bytes.
            if (toUids != null && toUids.length > 0) {
                int j = 0;
                for (int k = 0; k < toUids.length; k++) {
                    j += CodedOutputByteBufferNano.computeInt64SizeNoTag(toUids[k]);
                }

                // one tag byte per element
                size = size + j + 1 * toUids.length;
            }
            if (msgContent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, msgContent);
            }
            if (osPushMsg != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, osPushMsg);
            }
            if (!serverExtendJson.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, serverExtendJson);
            }
            return size;
        }

        /**
         * Reads fields by tag; the target list can arrive unpacked under tag 32 or packed under
         * tag 34, and both forms append to entries already present rather than replacing them.
         */
        public ImBatchChatReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readInt32();
                        // The int32 is read before the check so its bytes are consumed either way;
                        // values other than 0 and 1 are discarded and noticeType keeps its prior
                        // value.
                        switch (value) {
                            case 0:
                            case 1:
                                noticeType = value;
                                break;
                        }
                        break;
                    }
                    case 16:
                        appId = input.readInt64();
                        break;
                    case 24:
                        fromUid = input.readInt64();
                        break;
                    case 32: {
                        // getRepeatedFieldArrayLength counts how many consecutive tag-32 entries
                        // follow, this one included, and returns the stream to the current value;
                        // e.g. three ids in a row give length 3.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int j = toUids != null ? toUids.length : 0;
                        // The new array holds the old entries plus the run; with 2 existing ids
                        // and length 3 it has 5 slots, and indices 2 to 4 are filled from the
                        // stream.
                        long values[] = new long[j + length];
                        if (j != 0) {
                            System.arraycopy(toUids, 0, values, 0, j);
                        }
                        // Every element except the last is followed by reading the next tag, which
                        // the count guarantees is another 32; the final value is read without
                        // consuming a tag so the outer loop sees whatever follows the run.
                        for (; j < values.length - 1; j++) {
                            values[j] = input.readInt64();
                            input.readTag();
                        }

                        values[j] = input.readInt64();
                        toUids = values;
                        break;
                    }
                    case 34: {
                        // packed encoding
                        int limit = input.pushLimit(input.readRawVarint32());
                        int position = input.getPosition();
                        int count = 0;
                        // First pass only counts varints to size the array; e.g. a 4-byte run
                        // holding 1, 2 and 300 counts 3.
                        for (; input.getBytesUntilLimit() > 0; count++) {
                            input.readInt64();
                        }

                        // Returns to the start of the run so the second pass can store the values
                        // just counted.
                        input.rewindToPosition(position);
                        int j = toUids != null ? toUids.length : 0;
                        long values[] = new long[j + count];
                        if (j != 0) {
                            System.arraycopy(toUids, 0, values, 0, j);
                        }
                        // Second pass fills the appended slots; an empty run (length 0) counts 0,
                        // the loop body never runs, and toUids ends up with the same contents in a
                        // new array.
                        for (; j < values.length; j++) {
                            values[j] = input.readInt64();
                        }

                        toUids = values;
                        // Restores the enclosing limit so parsing continues with the bytes after
                        // the packed run.
                        input.popLimit(limit);
                        break;
                    }
                    case 42:
                        if (msgContent == null) {
                            msgContent = new OriginIm.MsgContent();
                        }
                        input.readMessage(msgContent);
                        break;
                    case 50:
                        if (osPushMsg == null) {
                            osPushMsg = new OriginIm.OsPushMsg();
                        }
                        input.readMessage(osPushMsg);
                        break;
                    case 58:
                        serverExtendJson = input.readString();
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
         * Parses a whole byte array into a new request.
         */
        public static ImBatchChatReq parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ImBatchChatReq(), data);
        }

        /**
         * Parses from a positioned stream into a new request.
         */
        public static ImBatchChatReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new ImBatchChatReq()).mergeFrom(input);
        }

        private static volatile ImBatchChatReq _emptyArray[];
    }
    /**
     * Response with a bool status and a string; its constructor assigns the same defaults as
     * clear() inline.
     */
    final class ImBatchChatResp extends MessageNano
    {

        /**
         * Field 1, wire tag 8; only true is written, so false and an absent field read back the
         * same.
         */
        public boolean sendStatus;

        /**
         * Field 2, wire tag 18; must be non-null when writing, and an empty string is omitted.
         */
        public String message;

        public static ImBatchChatResp[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new ImBatchChatResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets both fields and invalidates the cached size, returning this for chaining.
         */
        public ImBatchChatResp clear() {
            sendStatus = false;
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the flag and then the string, each only when not at its default.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (sendStatus) {
                output.writeBool(1, sendStatus);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // computeBoolSize(1, true) is 2 bytes: one tag byte and one value byte.
            if (sendStatus) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, sendStatus);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        /**
         * Reads fields 1 and 2 and skips anything else; readBool treats any nonzero varint as
         * true.
         */
        public ImBatchChatResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        sendStatus = input.readBool();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ImBatchChatResp parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ImBatchChatResp(), data);
        }

        public static ImBatchChatResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new ImBatchChatResp()).mergeFrom(input);
        }

        /**
         * Sets the same defaults as clear(); keep the two in step when fields change.
         */
        public ImBatchChatResp()
        {
            sendStatus = false;
            message = "";
            cachedSize = -1;
        }

        private static volatile ImBatchChatResp _emptyArray[];
    }
    /**
     * Request listing receive records as a repeated message (field 1) along with a sender id
     * (field 2); the list never starts null after construction because clear() installs the shared
     * empty array.
     */
    final class ImGiftReceiveReq extends MessageNano
    {

        /**
         * Field 1, wire tag 10 (1 << 3 with type 2); each element is a separate length-prefixed
         * record, and null slots are skipped on write and in the size count.
         */
        public ImGiftReceiveInfo receiveInfos[];

        public long senderUid;

        public static ImGiftReceiveReq[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new ImGiftReceiveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImGiftReceiveReq()
        {
            clear();
        }

        public ImGiftReceiveReq clear() {
            // Uses ImGiftReceiveInfo.emptyArray() so an empty list costs no allocation; mergeFrom
            // copies into a new array before appending, so the shared instance stays empty.
            receiveInfos = ImGiftReceiveInfo.emptyArray();
            senderUid = 0L;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            // Elements are written in array order, one tag 10 each; a null slot is skipped here
            // and in computeSerializedSize by the same test, which keeps the two in agreement.
            if (receiveInfos != null && receiveInfos.length > 0) {
                for (int i = 0; i < receiveInfos.length; i++) {
                    ImGiftReceiveInfo info = receiveInfos[i];
                    if (info != null) {
                        output.writeMessage(1, info);
                    }
                }

            }
            if (senderUid != 0L) {
                output.writeInt64(2, senderUid);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // Adds computeMessageSize for each non-null record; e.g. two records of 6 body bytes
            // each add (1 + 1 + 6) * 2 = 16 bytes.
            if (receiveInfos != null && receiveInfos.length > 0) {
                for (int j = 0; j < receiveInfos.length; j++) {
                    ImGiftReceiveInfo info = receiveInfos[j];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                    }
                }

            }
            if (senderUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, senderUid);
            }
            return size;
        }

        public ImGiftReceiveReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Counts the run of consecutive tag-10 records, grows the array by that many
                    // and reads each into a fresh ImGiftReceiveInfo; e.g. 1 existing record and a
                    // run of 2 give 3 slots with the old record first.
                    case 10: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int j = receiveInfos != null ? receiveInfos.length : 0;
                        ImGiftReceiveInfo infos[] = new ImGiftReceiveInfo[j + length];
                        if (j != 0) {
                            System.arraycopy(receiveInfos, 0, infos, 0, j);
                        }
                        // All but the last record are followed by reading the next tag, which the
                        // count guarantees is another 10; the final record leaves its following
                        // tag for the outer loop.
                        for (; j < infos.length - 1; j++) {
                            infos[j] = new ImGiftReceiveInfo();
                            input.readMessage(infos[j]);
                            input.readTag();
                        }

                        infos[j] = new ImGiftReceiveInfo();
                        input.readMessage(infos[j]);
                        receiveInfos = infos;
                        break;
                    }
                    // Field 2, an int64 read directly; a later occurrence overwrites an earlier
                    // one.
                    case 16:
                        senderUid = input.readInt64();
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
         * Parses a whole byte array into a new request.
         */
        public static ImGiftReceiveReq parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ImGiftReceiveReq(), data);
        }

        public static ImGiftReceiveReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new ImGiftReceiveReq()).mergeFrom(input);
        }

        private static volatile ImGiftReceiveReq _emptyArray[];
    }
    /**
     * Response with an int32 code, a string and a list of per-record results under field 3;
     * constructed through clear(), so the list starts as the shared empty array.
     */
    final class ImGiftReceiveResp extends MessageNano
    {

        public int code;

        public String message;

        /**
         * Field 3, wire tag 26, repeated; mergeFrom appends new results after those already
         * present.
         */
        public ImGiftReceiveResInfo receiveResInfos[];

        public static ImGiftReceiveResp[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new ImGiftReceiveResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImGiftReceiveResp()
        {
            clear();
        }

        public ImGiftReceiveResp clear() {
            code = 0;
            message = "";
            receiveResInfos = ImGiftReceiveResInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            // Each non-null result is written with tag 26 followed by its size and body; order in
            // the array is order on the wire.
            if (receiveResInfos != null && receiveResInfos.length > 0) {
                for (int i = 0; i < receiveResInfos.length; i++) {
                    ImGiftReceiveResInfo info = receiveResInfos[i];
                    if (info != null) {
                        output.writeMessage(3, info);
                    }
                }

            }
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (receiveResInfos != null && receiveResInfos.length > 0) {
                for (int j = 0; j < receiveResInfos.length; j++) {
                    ImGiftReceiveResInfo info = receiveResInfos[j];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, info);
                    }
                }

            }
            return size;
        }

        public ImGiftReceiveResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    // Same run-counting append as in ImGiftReceiveReq, here for tag 26 and
                    // ImGiftReceiveResInfo elements; e.g. an empty list and a run of 4 results
                    // give an array of 4.
                    case 26: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int j = receiveResInfos != null ? receiveResInfos.length : 0;
                        ImGiftReceiveResInfo infos[] = new ImGiftReceiveResInfo[j + length];
                        if (j != 0) {
                            System.arraycopy(receiveResInfos, 0, infos, 0, j);
                        }
                        // Reads the next tag after each result but the last, relying on the
                        // counted run being all tag 26.
                        for (; j < infos.length - 1; j++) {
                            infos[j] = new ImGiftReceiveResInfo();
                            input.readMessage(infos[j]);
                            input.readTag();
                        }

                        infos[j] = new ImGiftReceiveResInfo();
                        input.readMessage(infos[j]);
                        receiveResInfos = infos;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new response.
         */
        public static ImGiftReceiveResp parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ImGiftReceiveResp(), data);
        }

        public static ImGiftReceiveResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new ImGiftReceiveResp()).mergeFrom(input);
        }

        private static volatile ImGiftReceiveResp _emptyArray[];
    }
    /**
     * Single record of three int64 fields; serves as the element type of
     * ImGiftReceiveReq.receiveInfos and is parsed there through readMessage within a length limit.
     */
    final class ImGiftReceiveInfo extends MessageNano
    {

        /**
         * Field 1, wire tag 8; 0 is not written.
         */
        public long recordId;

        /**
         * Field 2, wire tag 16; 0 is not written.
         */
        public long giftSender;

        /**
         * Field 3, wire tag 24, plain int64 varint; e.g. a value of 1,000,000,000,000 takes 6
         * varint bytes plus the tag.
         */
        public long recordTimestamp;

        public static ImGiftReceiveInfo[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new ImGiftReceiveInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImGiftReceiveInfo()
        {
            clear();
        }

        /**
         * Zeroes the three ids and invalidates the cached size.
         */
        public ImGiftReceiveInfo clear() {
            recordId = 0L;
            giftSender = 0L;
            recordTimestamp = 0L;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (recordId != 0L) {
                output.writeInt64(1, recordId);
            }
            if (giftSender != 0L) {
                output.writeInt64(2, giftSender);
            }
            if (recordTimestamp != 0L) {
                output.writeInt64(3, recordTimestamp);
            }
            super.writeTo(output);
        }

        /**
         * Each nonzero field adds 1 tag byte plus 1 to 10 varint bytes, with negative values
         * taking the full 10; an all-zero record has size 0.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (recordId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, recordId);
            }
            if (giftSender != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, giftSender);
            }
            if (recordTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, recordTimestamp);
            }
            return size;
        }

        /**
         * Reads the three int64 fields by tag and skips unknown ones; when parsed as a nested
         * record, the enclosing limit makes readTag return 0 at the record's end.
         */
        public ImGiftReceiveInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        recordId = input.readInt64();
                        break;
                    case 16:
                        giftSender = input.readInt64();
                        break;
                    case 24:
                        recordTimestamp = input.readInt64();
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
         * Parses a whole byte array into a new record.
         */
        public static ImGiftReceiveInfo parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ImGiftReceiveInfo(), data);
        }

        public static ImGiftReceiveInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new ImGiftReceiveInfo()).mergeFrom(input);
        }

        private static volatile ImGiftReceiveInfo _emptyArray[];
    }
    /**
     * Per-record result with an int64 id, three int32 numbers and a string; the element type of
     * ImGiftReceiveResp.receiveResInfos.
     */
    final class ImGiftReceiveResInfo extends MessageNano
    {

        public long recordId;

        /**
         * Field 2, wire tag 16; read with no range check, so any int32 is stored.
         */
        public int currencyType;

        /**
         * Field 3, wire tag 26; must be non-null for writeTo, and an empty string is left out.
         */
        public String icon;

        /**
         * Field 4, wire tag 32, int32; 0 is not written.
         */
        public int awardNum;

        /**
         * Field 5, wire tag 40, int32; 0 is not written.
         */
        public int receiveStatus;

        public static ImGiftReceiveResInfo[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new ImGiftReceiveResInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImGiftReceiveResInfo()
        {
            clear();
        }

        /**
         * Resets the id, the numbers and the string, then invalidates the cached size.
         */
        public ImGiftReceiveResInfo clear() {
            recordId = 0L;
            currencyType = 0;
            icon = "";
            awardNum = 0;
            receiveStatus = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (recordId != 0L) {
                output.writeInt64(1, recordId);
            }
            if (currencyType != 0) {
                output.writeInt32(2, currencyType);
            }
            if (!icon.equals("")) {
                output.writeString(3, icon);
            }
            if (awardNum != 0) {
                output.writeInt32(4, awardNum);
            }
            if (receiveStatus != 0) {
                output.writeInt32(5, receiveStatus);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; e.g. recordId = 7 and awardNum = 10 with the rest at defaults give 2 +
         * 2 = 4 bytes.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (recordId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, recordId);
            }
            if (currencyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, currencyType);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, icon);
            }
            if (awardNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, awardNum);
            }
            if (receiveStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, receiveStatus);
            }
            return size;
        }

        /**
         * Assigns fields 1 to 5 by tag; tag 26 is the only length-delimited one here and is read
         * as a UTF-8 string.
         */
        public ImGiftReceiveResInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        recordId = input.readInt64();
                        break;
                    case 16:
                        currencyType = input.readInt32();
                        break;
                    case 26:
                        icon = input.readString();
                        break;
                    case 32:
                        awardNum = input.readInt32();
                        break;
                    case 40:
                        receiveStatus = input.readInt32();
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
         * Parses a whole byte array into a new result.
         */
        public static ImGiftReceiveResInfo parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ImGiftReceiveResInfo(), data);
        }

        public static ImGiftReceiveResInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new ImGiftReceiveResInfo()).mergeFrom(input);
        }

        private static volatile ImGiftReceiveResInfo _emptyArray[];
    }
    /**
     * Request with no fields: it has no writeTo or computeSerializedSize of its own, so
     * serializing it yields zero bytes, and its parser only skips.
     */
    final class GetDailyImChatIncomeReq extends MessageNano
    {

        public static GetDailyImChatIncomeReq[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDailyImChatIncomeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetDailyImChatIncomeReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Skips every field until a zero tag or a false result from parseUnknownField; no data is
         * kept, so any content received is discarded.
         */
        public GetDailyImChatIncomeReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            do {
                int tag = input.readTag();
                if (tag == 0)
                    break;
                if (!WireFormatNano.parseUnknownField(input, tag))
                    break;
            } while (true);
            return this;
        }

        public static GetDailyImChatIncomeReq parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetDailyImChatIncomeReq(), data);
        }

        public static GetDailyImChatIncomeReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new GetDailyImChatIncomeReq()).mergeFrom(input);
        }

        /**
         * Only the cached size needs resetting, there being no fields.
         */
        public GetDailyImChatIncomeReq()
        {
            cachedSize = -1;
        }

        private static volatile GetDailyImChatIncomeReq _emptyArray[];
    }
    /**
     * Response with code, message, an int64 sum and a second string; both strings default to empty
     * and must stay non-null for writing.
     */
    final class GetDailyImChatIncomeResp extends MessageNano
    {

        public int code;

        public String message;

        /**
         * Field 3, wire tag 24, int64; 0 is not written.
         */
        public long dailySum;

        /**
         * Field 4, wire tag 34; read as a UTF-8 string with no format check.
         */
        public String dateStr;

        public static GetDailyImChatIncomeResp[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new GetDailyImChatIncomeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Restores all four defaults and invalidates the cached size.
         */
        public GetDailyImChatIncomeResp clear() {
            code = 0;
            message = "";
            dailySum = 0L;
            dateStr = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (dailySum != 0L) {
                output.writeInt64(3, dailySum);
            }
            if (!dateStr.equals("")) {
                output.writeString(4, dateStr);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field; e.g. dailySum = 128 alone costs 1 tag byte plus 2 varint
         * bytes, since 128 needs a second varint byte.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (dailySum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, dailySum);
            }
            if (!dateStr.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, dateStr);
            }
            return size;
        }

        /**
         * Reads the two int fields and two strings by tag and skips the rest.
         */
        public GetDailyImChatIncomeResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    case 24:
                        dailySum = input.readInt64();
                        break;
                    case 34:
                        dateStr = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static GetDailyImChatIncomeResp parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new GetDailyImChatIncomeResp(), data);
        }

        public static GetDailyImChatIncomeResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new GetDailyImChatIncomeResp()).mergeFrom(input);
        }

        /**
         * Sets the same defaults as clear(); the two must agree.
         */
        public GetDailyImChatIncomeResp()
        {
            code = 0;
            message = "";
            dailySum = 0L;
            dateStr = "";
            cachedSize = -1;
        }

        private static volatile GetDailyImChatIncomeResp _emptyArray[];
    }
    /**
     * Request listing chat-income receive records (field 1) with a sender id (field 2); its
     * encoding matches ImGiftReceiveReq with ImChatIncomeReceiveInfo elements, and its constructor
     * calls clear().
     */
    final class ImChatIncomeReceiveReq extends MessageNano {

        /**
         * Field 1, wire tag 10, repeated; null slots are skipped when writing and sizing.
         */
        public ImChatIncomeReceiveInfo receiveInfos[];

        /**
         * Field 2, wire tag 16, int64; 0 is not written.
         */
        public long senderUid;

        public static ImChatIncomeReceiveReq[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new ImChatIncomeReceiveReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Installs the shared empty element array and zeroes the sender, then invalidates the
         * cached size.
         */
        public ImChatIncomeReceiveReq clear() {
            receiveInfos = ImChatIncomeReceiveInfo.emptyArray();
            senderUid = 0L;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            // Writes each non-null record with tag 10 in array order.
            if (receiveInfos != null && receiveInfos.length > 0) {
                for (int i = 0; i < receiveInfos.length; i++) {
                    ImChatIncomeReceiveInfo info = receiveInfos[i];
                    if (info != null) {
                        output.writeMessage(1, info);
                    }
                }

            }
            if (senderUid != 0L) {
                output.writeInt64(2, senderUid);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            // Sums the framed size of each non-null record using the same null test as writeTo.
            if (receiveInfos != null && receiveInfos.length > 0) {
                for (int j = 0; j < receiveInfos.length; j++) {
                    ImChatIncomeReceiveInfo info = receiveInfos[j];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, info);
                    }
                }

            }
            if (senderUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, senderUid);
            }
            return size;
        }

        public ImChatIncomeReceiveReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Appends a run of consecutive tag-10 records after existing ones, sized by
                    // getRepeatedFieldArrayLength before any record is read.
                    case 10: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int j = receiveInfos != null ? receiveInfos.length : 0;
                        ImChatIncomeReceiveInfo infos[] = new ImChatIncomeReceiveInfo[j + length];
                        if (j != 0) {
                            System.arraycopy(receiveInfos, 0, infos, 0, j);
                        }
                        // Each record except the last is followed by consuming the next tag, which
                        // is known to be 10; the last leaves its following tag for the outer loop.
                        for (; j < infos.length - 1; j++) {
                            infos[j] = new ImChatIncomeReceiveInfo();
                            input.readMessage(infos[j]);
                            input.readTag();
                        }

                        infos[j] = new ImChatIncomeReceiveInfo();
                        input.readMessage(infos[j]);
                        receiveInfos = infos;
                        break;
                    }
                    case 16:
                        senderUid = input.readInt64();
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
         * Parses a whole byte array into a new request.
         */
        public static ImChatIncomeReceiveReq parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ImChatIncomeReceiveReq(), data);
        }

        public static ImChatIncomeReceiveReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new ImChatIncomeReceiveReq()).mergeFrom(input);
        }

        /**
         * Runs clear() so the list starts as the shared empty array rather than null.
         */
        public ImChatIncomeReceiveReq()
        {
            clear();
        }

        private static volatile ImChatIncomeReceiveReq _emptyArray[];
    }
    /**
     * Response with code, message and a list of chat-income results under field 3; its constructor
     * assigns clear()'s defaults inline.
     */
    final class ImChatIncomeReceiveResp extends MessageNano {

        public int code;

        public String message;

        /**
         * Field 3, wire tag 26, repeated; mergeFrom appends to existing results.
         */
        public ImChatIncomeReceiveResInfo receiveResInfos[];

        public static ImChatIncomeReceiveResp[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new ImChatIncomeReceiveResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Resets code and message and installs the shared empty result array.
         */
        public ImChatIncomeReceiveResp clear() {
            code = 0;
            message = "";
            receiveResInfos = ImChatIncomeReceiveResInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            // Writes each non-null result with tag 26; an empty or null list emits nothing.
            if (receiveResInfos != null && receiveResInfos.length > 0) {
                for (int i = 0; i < receiveResInfos.length; i++) {
                    ImChatIncomeReceiveResInfo info = receiveResInfos[i];
                    if (info != null) {
                        output.writeMessage(3, info);
                    }
                }

            }
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            // Mirrors the write loop; e.g. three results of 4 body bytes each add (1 + 1 + 4) * 3
            // = 18 bytes.
            if (receiveResInfos != null && receiveResInfos.length > 0) {
                for (int j = 0; j < receiveResInfos.length; j++) {
                    ImChatIncomeReceiveResInfo info = receiveResInfos[j];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, info);
                    }
                }

            }
            return size;
        }

        public ImChatIncomeReceiveResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    // Same run-counting append as the request side, with tag 26 and
                    // ImChatIncomeReceiveResInfo elements.
                    case 26: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int j = receiveResInfos != null ? receiveResInfos.length : 0;
                        ImChatIncomeReceiveResInfo infos[] = new ImChatIncomeReceiveResInfo[j + length];
                        if (j != 0) {
                            System.arraycopy(receiveResInfos, 0, infos, 0, j);
                        }
                        for (; j < infos.length - 1; j++) {
                            infos[j] = new ImChatIncomeReceiveResInfo();
                            input.readMessage(infos[j]);
                            input.readTag();
                        }

                        infos[j] = new ImChatIncomeReceiveResInfo();
                        input.readMessage(infos[j]);
                        receiveResInfos = infos;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new response.
         */
        public static ImChatIncomeReceiveResp parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ImChatIncomeReceiveResp(), data);
        }

        public static ImChatIncomeReceiveResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new ImChatIncomeReceiveResp()).mergeFrom(input);
        }

        /**
         * Sets the same defaults as clear(), including the shared empty array.
         */
        public ImChatIncomeReceiveResp()
        {
            code = 0;
            message = "";
            receiveResInfos = ImChatIncomeReceiveResInfo.emptyArray();
            cachedSize = -1;
        }

        private static volatile ImChatIncomeReceiveResp _emptyArray[];
    }
    /**
     * Per-record result with an int64 id, an int64 amount and an int32 status; unlike
     * ImGiftReceiveResInfo, its awardNum is int64 and sits at field 2.
     */
    final class ImChatIncomeReceiveResInfo extends MessageNano {

        /**
         * Field 1, wire tag 8, int64; 0 is not written.
         */
        public long recordId;

        /**
         * Field 2, wire tag 16, int64; 0 is not written.
         */
        public long awardNum;

        /**
         * Field 3, wire tag 24, int32; any value read is stored without a range check.
         */
        public int receiveStatus;

        public static ImChatIncomeReceiveResInfo[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new ImChatIncomeReceiveResInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Zeroes all three fields and invalidates the cached size.
         */
        public ImChatIncomeReceiveResInfo clear() {
            recordId = 0L;
            awardNum = 0L;
            receiveStatus = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (recordId != 0L) {
                output.writeInt64(1, recordId);
            }
            if (awardNum != 0L) {
                output.writeInt64(2, awardNum);
            }
            if (receiveStatus != 0) {
                output.writeInt32(3, receiveStatus);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; e.g. recordId = 1, awardNum = 0 and receiveStatus = 2 give 2 + 2 = 4
         * bytes, the zero amount costing nothing.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (recordId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, recordId);
            }
            if (awardNum != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, awardNum);
            }
            if (receiveStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, receiveStatus);
            }
            return size;
        }

        /**
         * Reads the three numeric fields by tag; a field seen twice keeps its last value.
         */
        public ImChatIncomeReceiveResInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        recordId = input.readInt64();
                        break;
                    case 16:
                        awardNum = input.readInt64();
                        break;
                    case 24:
                        receiveStatus = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ImChatIncomeReceiveResInfo parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ImChatIncomeReceiveResInfo(), data);
        }

        public static ImChatIncomeReceiveResInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new ImChatIncomeReceiveResInfo()).mergeFrom(input);
        }

        /**
         * Sets the same defaults as clear() inline.
         */
        public ImChatIncomeReceiveResInfo()
        {
            recordId = 0L;
            awardNum = 0L;
            receiveStatus = 0;
            cachedSize = -1;
        }

        private static volatile ImChatIncomeReceiveResInfo _emptyArray[];
    }
    /**
     * Record of three int64 fields, the element type of ImChatIncomeReceiveReq.receiveInfos; its
     * layout matches ImGiftReceiveInfo, with field 2 named sender.
     */
    final class ImChatIncomeReceiveInfo extends MessageNano {

        public long recordId;

        /**
         * Field 2, wire tag 16, int64; 0 is not written.
         */
        public long sender;

        public long recordTimestamp;

        public static ImChatIncomeReceiveInfo[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new ImChatIncomeReceiveInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Zeroes all three ids and invalidates the cached size.
         */
        public ImChatIncomeReceiveInfo clear() {
            recordId = 0L;
            sender = 0L;
            recordTimestamp = 0L;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (recordId != 0L) {
                output.writeInt64(1, recordId);
            }
            if (sender != 0L) {
                output.writeInt64(2, sender);
            }
            if (recordTimestamp != 0L) {
                output.writeInt64(3, recordTimestamp);
            }
            super.writeTo(output);
        }

        /**
         * Each nonzero field adds a 1-byte tag plus its int64 varint size.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (recordId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, recordId);
            }
            if (sender != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, sender);
            }
            if (recordTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, recordTimestamp);
            }
            return size;
        }

        /**
         * Reads fields 1 to 3 by tag and skips unknown ones.
         */
        public ImChatIncomeReceiveInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        recordId = input.readInt64();
                        break;
                    case 16:
                        sender = input.readInt64();
                        break;
                    case 24:
                        recordTimestamp = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ImChatIncomeReceiveInfo parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new ImChatIncomeReceiveInfo(), data);
        }

        public static ImChatIncomeReceiveInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new ImChatIncomeReceiveInfo()).mergeFrom(input);
        }

        /**
         * Sets the same defaults as clear() inline.
         */
        public ImChatIncomeReceiveInfo()
        {
            recordId = 0L;
            sender = 0L;
            recordTimestamp = 0L;
            cachedSize = -1;
        }

        private static volatile ImChatIncomeReceiveInfo _emptyArray[];
    }
    /**
     * Request with an int64 id, an int64 timestamp, a string and an int32 direction, constructed
     * through clear().
     */
    final class QueryHistoryImReq extends MessageNano
    {

        public long toUid;

        /**
         * Field 2, wire tag 16, int64; 0 is not written.
         */
        public long timeStamp;

        /**
         * Field 3, wire tag 26; must be non-null for writing, and an empty string is omitted.
         */
        public String uuid;

        /**
         * Field 4, wire tag 32; read with no value check, unlike the enum-checked fields elsewhere
         * in this interface.
         */
        public int direction;

        public static QueryHistoryImReq[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryHistoryImReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryHistoryImReq()
        {
            clear();
        }

        /**
         * Restores all four defaults and invalidates the cached size.
         */
        public QueryHistoryImReq clear() {
            toUid = 0L;
            timeStamp = 0L;
            uuid = "";
            direction = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (toUid != 0L) {
                output.writeInt64(1, toUid);
            }
            if (timeStamp != 0L) {
                output.writeInt64(2, timeStamp);
            }
            if (!uuid.equals("")) {
                output.writeString(3, uuid);
            }
            if (direction != 0) {
                output.writeInt32(4, direction);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; e.g. toUid = 1 and a 36-byte uuid give 2 + (1 + 1 + 36) = 40 bytes.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (toUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, toUid);
            }
            if (timeStamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, timeStamp);
            }
            if (!uuid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, uuid);
            }
            if (direction != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, direction);
            }
            return size;
        }

        /**
         * Reads four fields by tag and skips the rest; the string is decoded as UTF-8.
         */
        public QueryHistoryImReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        toUid = input.readInt64();
                        break;
                    case 16:
                        timeStamp = input.readInt64();
                        break;
                    case 26:
                        uuid = input.readString();
                        break;
                    case 32:
                        direction = input.readInt32();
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
         * Parses a whole byte array into a new request.
         */
        public static QueryHistoryImReq parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new QueryHistoryImReq(), data);
        }

        public static QueryHistoryImReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new QueryHistoryImReq()).mergeFrom(input);
        }

        private static volatile QueryHistoryImReq _emptyArray[];
    }
    /**
     * Response whose third field is a plain string, unlike the OriginIm.MsgContent message type
     * used by ImMsgBusinessCallbackFrontReq and ImBatchChatReq.
     */
    final class QueryHistoryImResp extends MessageNano
    {

        public int code;

        public String message;

        /**
         * Field 3, wire tag 26; an empty string is not written, and the text is carried without
         * any parsing here.
         */
        public String msgContent;

        public static QueryHistoryImResp[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryHistoryImResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryHistoryImResp()
        {
            clear();
        }

        /**
         * Resets code and both strings and invalidates the cached size.
         */
        public QueryHistoryImResp clear() {
            code = 0;
            message = "";
            msgContent = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (!msgContent.equals("")) {
                output.writeString(3, msgContent);
            }
            super.writeTo(output);
        }

        /**
         * Each non-empty string costs a tag byte, its varint length and its UTF-8 bytes; code
         * costs a tag byte plus its varint.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (!msgContent.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, msgContent);
            }
            return size;
        }

        /**
         * Reads code and the two strings by tag; a string field seen twice keeps its last value.
         */
        public QueryHistoryImResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    case 26:
                        msgContent = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static QueryHistoryImResp parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new QueryHistoryImResp(), data);
        }

        public static QueryHistoryImResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new QueryHistoryImResp()).mergeFrom(input);
        }

        private static volatile QueryHistoryImResp _emptyArray[];
    }
    /**
     * Request with a single bool field; when isFreeze is false the whole message serializes to
     * zero bytes.
     */
    final class freezeImUserReq extends MessageNano
    {

        /**
         * Field 1, wire tag 8; only true is written.
         */
        public boolean isFreeze;

        public static freezeImUserReq[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new freezeImUserReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public freezeImUserReq()
        {
            clear();
        }

        public freezeImUserReq clear() {
            isFreeze = false;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (isFreeze) {
                output.writeBool(1, isFreeze);
            }
            super.writeTo(output);
        }

        /**
         * Either 0 bytes or 2 bytes (tag plus one-byte bool), depending on isFreeze.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (isFreeze) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, isFreeze);
            }
            return size;
        }

        /**
         * Reads field 1 as a bool, where any nonzero varint counts as true, and skips other
         * fields.
         */
        public freezeImUserReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        isFreeze = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static freezeImUserReq parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new freezeImUserReq(), data);
        }

        public static freezeImUserReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new freezeImUserReq()).mergeFrom(input);
        }

        private static volatile freezeImUserReq _emptyArray[];
    }
    /**
     * Response with an int32 code and a string message, constructed through clear().
     */
    final class freezeImUserResp extends MessageNano
    {

        public int code;

        public String message;

        public static freezeImUserResp[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new freezeImUserResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public freezeImUserResp()
        {
            clear();
        }

        /**
         * Resets code and message and invalidates the cached size.
         */
        public freezeImUserResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; a default response has size 0.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        /**
         * Reads fields 1 and 2 by tag and skips the rest.
         */
        public freezeImUserResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static freezeImUserResp parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new freezeImUserResp(), data);
        }

        public static freezeImUserResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new freezeImUserResp()).mergeFrom(input);
        }

        private static volatile freezeImUserResp _emptyArray[];
    }
    /**
     * Request with no fields; unlike GetDailyImChatIncomeReq its constructor goes through clear(),
     * with the same result.
     */
    final class QueryMaleUserFreeMsgNumReq extends MessageNano
    {

        public static QueryMaleUserFreeMsgNumReq[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryMaleUserFreeMsgNumReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryMaleUserFreeMsgNumReq()
        {
            clear();
        }

        public QueryMaleUserFreeMsgNumReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Consumes and skips every field until a zero tag or a false result from
         * parseUnknownField, keeping nothing.
         */
        public QueryMaleUserFreeMsgNumReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            do {
                int tag = input.readTag();
                if (tag == 0)
                    break;
                if (!WireFormatNano.parseUnknownField(input, tag))
                    break;
            } while (true);
            return this;
        }

        public static QueryMaleUserFreeMsgNumReq parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new QueryMaleUserFreeMsgNumReq(), data);
        }

        public static QueryMaleUserFreeMsgNumReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new QueryMaleUserFreeMsgNumReq()).mergeFrom(input);
        }

        private static volatile QueryMaleUserFreeMsgNumReq _emptyArray[];
    }
    /**
     * Response with code, message and two int32 counts, fields 3 and 4.
     */
    final class QueryMaleUserFreeMsgNumResp extends MessageNano
    {

        public int code;

        public String message;

        /**
         * Field 3, wire tag 24, int32; 0 is not written.
         */
        public int msgNum;

        /**
         * Field 4, wire tag 32, int32; 0 is not written.
         */
        public int initialNum;

        public static QueryMaleUserFreeMsgNumResp[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryMaleUserFreeMsgNumResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryMaleUserFreeMsgNumResp()
        {
            clear();
        }

        /**
         * Resets all four fields and invalidates the cached size.
         */
        public QueryMaleUserFreeMsgNumResp clear() {
            code = 0;
            message = "";
            msgNum = 0;
            initialNum = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (msgNum != 0) {
                output.writeInt32(3, msgNum);
            }
            if (initialNum != 0) {
                output.writeInt32(4, initialNum);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; e.g. msgNum = 3 and initialNum = 5 alone give 2 + 2 = 4 bytes.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (msgNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, msgNum);
            }
            if (initialNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, initialNum);
            }
            return size;
        }

        /**
         * Reads the four fields by tag and skips unknown ones.
         */
        public QueryMaleUserFreeMsgNumResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    case 24:
                        msgNum = input.readInt32();
                        break;
                    case 32:
                        initialNum = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static QueryMaleUserFreeMsgNumResp parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new QueryMaleUserFreeMsgNumResp(), data);
        }

        public static QueryMaleUserFreeMsgNumResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new QueryMaleUserFreeMsgNumResp()).mergeFrom(input);
        }

        private static volatile QueryMaleUserFreeMsgNumResp _emptyArray[];
    }
    /**
     * Request with no fields; serializing yields zero bytes and parsing only skips.
     */
    final class QueryMaleUserFreeMsgNumV1Req extends MessageNano
    {

        public static QueryMaleUserFreeMsgNumV1Req[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryMaleUserFreeMsgNumV1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryMaleUserFreeMsgNumV1Req()
        {
            clear();
        }

        public QueryMaleUserFreeMsgNumV1Req clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Consumes and skips every field until a zero tag or a false result from
         * parseUnknownField.
         */
        public QueryMaleUserFreeMsgNumV1Req mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            do {
                int tag = input.readTag();
                if (tag == 0)
                    break;
                if (!WireFormatNano.parseUnknownField(input, tag))
                    break;
            } while (true);
            return this;
        }

        public static QueryMaleUserFreeMsgNumV1Req parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new QueryMaleUserFreeMsgNumV1Req(), data);
        }

        public static QueryMaleUserFreeMsgNumV1Req parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new QueryMaleUserFreeMsgNumV1Req()).mergeFrom(input);
        }

        private static volatile QueryMaleUserFreeMsgNumV1Req _emptyArray[];
    }
    /**
     * Response with ten fields: code and message, several int32 counts, a repeated FreeMsgUsedInfo
     * list, a flag, a notice string and strategyType, the last limited on read to 0 or 1.
     */
    final class QueryMaleUserFreeMsgNumV1Resp extends MessageNano
    {

        public int code;

        public String message;

        /**
         * Field 3, wire tag 24, int32; 0 is not written.
         */
        public int initFreeMsgForOne;

        /**
         * Field 4, wire tag 32, int32; 0 is not written.
         */
        public int initFreeUserNum;

        /**
         * Field 5, wire tag 42, repeated message; starts as the shared empty array and grows by
         * appending in mergeFrom.
         */
        public FreeMsgUsedInfo usedInfoList[];

        /**
         * Field 6, wire tag 48; only true is written.
         */
        public boolean hasFreeMsgFlag;

        /**
         * Field 7, wire tag 56, int32; 0 is not written.
         */
        public int totalFreeMsgNum;

        /**
         * Field 8, wire tag 66; must be non-null for writing, and an empty string is omitted.
         */
        public String noticeMsg;

        /**
         * Field 9, wire tag 72; writeTo emits any nonzero value, but mergeFrom stores only 0 or 1.
         */
        public int strategyType;

        /**
         * Field 10, wire tag 80, int32; 0 is not written.
         */
        public int initTotalFreeMsgNum;

        public static QueryMaleUserFreeMsgNumV1Resp[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryMaleUserFreeMsgNumV1Resp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryMaleUserFreeMsgNumV1Resp()
        {
            clear();
        }

        /**
         * Restores all ten defaults, installs the shared empty list and invalidates the cached
         * size.
         */
        public QueryMaleUserFreeMsgNumV1Resp clear() {
            code = 0;
            message = "";
            initFreeMsgForOne = 0;
            initFreeUserNum = 0;
            usedInfoList = FreeMsgUsedInfo.emptyArray();
            hasFreeMsgFlag = false;
            totalFreeMsgNum = 0;
            noticeMsg = "";
            strategyType = 0;
            initTotalFreeMsgNum = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (initFreeMsgForOne != 0) {
                output.writeInt32(3, initFreeMsgForOne);
            }
            if (initFreeUserNum != 0) {
                output.writeInt32(4, initFreeUserNum);
            }
            // Writes each non-null FreeMsgUsedInfo with tag 42 in array order, between fields 4
            // and 6 to keep field-number order.
            if (usedInfoList != null && usedInfoList.length > 0) {
                for (int i = 0; i < usedInfoList.length; i++) {
                    FreeMsgUsedInfo info = usedInfoList[i];
                    if (info != null) {
                        output.writeMessage(5, info);
                    }
                }

            }
            if (hasFreeMsgFlag) {
                output.writeBool(6, hasFreeMsgFlag);
            }
            if (totalFreeMsgNum != 0) {
                output.writeInt32(7, totalFreeMsgNum);
            }
            if (!noticeMsg.equals("")) {
                output.writeString(8, noticeMsg);
            }
            if (strategyType != 0) {
                output.writeInt32(9, strategyType);
            }
            if (initTotalFreeMsgNum != 0) {
                output.writeInt32(10, initTotalFreeMsgNum);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; field 10 still fits a one-byte tag because 10 << 3 = 80 is below 128,
         * so initTotalFreeMsgNum = 5 costs 2 bytes.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (initFreeMsgForOne != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, initFreeMsgForOne);
            }
            if (initFreeUserNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, initFreeUserNum);
            }
            if (usedInfoList != null && usedInfoList.length > 0) {
                for (int j = 0; j < usedInfoList.length; j++) {
                    FreeMsgUsedInfo info = usedInfoList[j];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, info);
                    }
                }

            }
            if (hasFreeMsgFlag) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, hasFreeMsgFlag);
            }
            if (totalFreeMsgNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, totalFreeMsgNum);
            }
            if (!noticeMsg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, noticeMsg);
            }
            if (strategyType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, strategyType);
            }
            if (initTotalFreeMsgNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, initTotalFreeMsgNum);
            }
            return size;
        }

        /**
         * Reads ten fields by tag; the list appends, the strategy value is checked, and the rest
         * are assigned directly.
         */
        public QueryMaleUserFreeMsgNumV1Resp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    case 24:
                        initFreeMsgForOne = input.readInt32();
                        break;
                    case 32:
                        initFreeUserNum = input.readInt32();
                        break;
                    case 42: {
                        // Counts the run of consecutive tag-42 entries and grows usedInfoList by
                        // that many; e.g. 2 existing entries and a run of 3 give 5 slots.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int j = usedInfoList != null ? usedInfoList.length : 0;
                        FreeMsgUsedInfo infos[] = new FreeMsgUsedInfo[j + length];
                        if (j != 0) {
                            System.arraycopy(usedInfoList, 0, infos, 0, j);
                        }
                        // Each entry but the last is followed by consuming the next tag, known
                        // from the count to be 42; the final entry leaves its following tag for
                        // the outer loop.
                        for (; j < infos.length - 1; j++) {
                            infos[j] = new FreeMsgUsedInfo();
                            input.readMessage(infos[j]);
                            input.readTag();
                        }

                        infos[j] = new FreeMsgUsedInfo();
                        input.readMessage(infos[j]);
                        usedInfoList = infos;
                        break;
                    }
                    case 48:
                        hasFreeMsgFlag = input.readBool();
                        break;
                    case 56:
                        totalFreeMsgNum = input.readInt32();
                        break;
                    case 66:
                        noticeMsg = input.readString();
                        break;
                    case 72: {
                        // Read into k first so the varint is consumed; only TOTAL_MSG_NUM_STRATEGY
                        // (0) and FREE_USER_NUM_STRATEGY (1) are stored, and e.g. 2 is dropped,
                        // leaving strategyType as it was.
                        int k = input.readInt32();
                        switch (k) {
                            case 0:
                            case 1:
                                strategyType = k;
                                break;
                        }
                        break;
                    }
                    case 80:
                        initTotalFreeMsgNum = input.readInt32();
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
         * Parses a whole byte array into a new response.
         */
        public static QueryMaleUserFreeMsgNumV1Resp parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new QueryMaleUserFreeMsgNumV1Resp(), data);
        }

        public static QueryMaleUserFreeMsgNumV1Resp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new QueryMaleUserFreeMsgNumV1Resp()).mergeFrom(input);
        }

        private static volatile QueryMaleUserFreeMsgNumV1Resp _emptyArray[];
    }
    /**
     * Pair of an int64 id and an int32 count; the element type of usedInfoList in both
     * QueryMaleUserFreeMsgNumV1Resp and FreeMsgUsedOutUnicast.
     */
    final class FreeMsgUsedInfo extends MessageNano
    {

        /**
         * Field 1, wire tag 8, int64; 0 is not written.
         */
        public long toUid;

        /**
         * Field 2, wire tag 16, int32; 0 is not written.
         */
        public int usedNum;

        public static FreeMsgUsedInfo[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new FreeMsgUsedInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FreeMsgUsedInfo()
        {
            clear();
        }

        /**
         * Zeroes both fields and invalidates the cached size.
         */
        public FreeMsgUsedInfo clear() {
            toUid = 0L;
            usedNum = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (toUid != 0L) {
                output.writeInt64(1, toUid);
            }
            if (usedNum != 0) {
                output.writeInt32(2, usedNum);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; e.g. toUid = 1000 and usedNum = 2 give (1 + 2) + (1 + 1) = 5 bytes.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (toUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, toUid);
            }
            if (usedNum != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, usedNum);
            }
            return size;
        }

        /**
         * Reads fields 1 and 2 by tag; as a nested element it stops where the enclosing length
         * limit makes readTag return 0.
         */
        public FreeMsgUsedInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        toUid = input.readInt64();
                        break;
                    case 16:
                        usedNum = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static FreeMsgUsedInfo parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new FreeMsgUsedInfo(), data);
        }

        public static FreeMsgUsedInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new FreeMsgUsedInfo()).mergeFrom(input);
        }

        private static volatile FreeMsgUsedInfo _emptyArray[];
    }
    /**
     * Message pairing an int64 uid with a FreeMsgUsedInfo list; here the list is field 2 (tag 18),
     * not field 5 as in QueryMaleUserFreeMsgNumV1Resp.
     */
    final class FreeMsgUsedOutUnicast extends MessageNano
    {

        /**
         * Field 1, wire tag 8, int64; 0 is not written.
         */
        public long uid;

        /**
         * Field 2, wire tag 18, repeated; starts as the shared empty array after construction.
         */
        public FreeMsgUsedInfo usedInfoList[];

        public static FreeMsgUsedOutUnicast[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new FreeMsgUsedOutUnicast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public FreeMsgUsedOutUnicast()
        {
            clear();
        }

        /**
         * Zeroes uid, installs the shared empty list and invalidates the cached size.
         */
        public FreeMsgUsedOutUnicast clear() {
            uid = 0L;
            usedInfoList = FreeMsgUsedInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            // Writes each non-null entry with tag 18; a null or empty list emits nothing.
            if (usedInfoList != null && usedInfoList.length > 0) {
                for (int i = 0; i < usedInfoList.length; i++) {
                    FreeMsgUsedInfo info = usedInfoList[i];
                    if (info != null) {
                        output.writeMessage(2, info);
                    }
                }

            }
            super.writeTo(output);
        }

        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            // Mirrors the write loop with the same null test, so size and output agree.
            if (usedInfoList != null && usedInfoList.length > 0) {
                for (int j = 0; j < usedInfoList.length; j++) {
                    FreeMsgUsedInfo info = usedInfoList[j];
                    if (info != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, info);
                    }
                }

            }
            return size;
        }

        public FreeMsgUsedOutUnicast mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        uid = input.readInt64();
                        break;
                    case 18: {
                        // Counts the run of consecutive tag-18 entries and appends that many new
                        // FreeMsgUsedInfo instances after the existing ones.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int j = usedInfoList != null ? usedInfoList.length : 0;
                        FreeMsgUsedInfo infos[] = new FreeMsgUsedInfo[j + length];
                        if (j != 0) {
                            System.arraycopy(usedInfoList, 0, infos, 0, j);
                        }
                        // Consumes the next tag after every entry but the last, which the count
                        // guarantees is 18.
                        for (; j < infos.length - 1; j++) {
                            infos[j] = new FreeMsgUsedInfo();
                            input.readMessage(infos[j]);
                            input.readTag();
                        }

                        infos[j] = new FreeMsgUsedInfo();
                        input.readMessage(infos[j]);
                        usedInfoList = infos;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new message.
         */
        public static FreeMsgUsedOutUnicast parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new FreeMsgUsedOutUnicast(), data);
        }

        public static FreeMsgUsedOutUnicast parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new FreeMsgUsedOutUnicast()).mergeFrom(input);
        }

        private static volatile FreeMsgUsedOutUnicast _emptyArray[];
    }
    /**
     * Request with two int64 fields, field 1 and field 2, constructed through clear().
     */
    final class DeduceVideoImIncomeReq extends MessageNano
    {

        /**
         * Field 1, wire tag 8, int64; 0 is not written.
         */
        public long recordId;

        /**
         * Field 2, wire tag 16, int64; 0 is not written.
         */
        public long senderUid;

        public static DeduceVideoImIncomeReq[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new DeduceVideoImIncomeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeduceVideoImIncomeReq()
        {
            clear();
        }

        public DeduceVideoImIncomeReq clear() {
            recordId = 0L;
            senderUid = 0L;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (recordId != 0L) {
                output.writeInt64(1, recordId);
            }
            if (senderUid != 0L) {
                output.writeInt64(2, senderUid);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; an all-zero request has size 0.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (recordId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, recordId);
            }
            if (senderUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, senderUid);
            }
            return size;
        }

        /**
         * Reads fields 1 and 2 by tag and skips unknown ones.
         */
        public DeduceVideoImIncomeReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        recordId = input.readInt64();
                        break;
                    case 16:
                        senderUid = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DeduceVideoImIncomeReq parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new DeduceVideoImIncomeReq(), data);
        }

        public static DeduceVideoImIncomeReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new DeduceVideoImIncomeReq()).mergeFrom(input);
        }

        private static volatile DeduceVideoImIncomeReq _emptyArray[];
    }
    /**
     * Response with an int32 code, a string message and an int32 field 3.
     */
    final class DeduceVideoImIncomeResp extends MessageNano
    {

        public int code;

        public String message;

        /**
         * Field 3, wire tag 24, an int32 rather than a bool, so any number is carried; 0 is not
         * written.
         */
        public int isPay;

        public static DeduceVideoImIncomeResp[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new DeduceVideoImIncomeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeduceVideoImIncomeResp()
        {
            clear();
        }

        /**
         * Resets all three fields and invalidates the cached size.
         */
        public DeduceVideoImIncomeResp clear() {
            code = 0;
            message = "";
            isPay = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (isPay != 0) {
                output.writeInt32(3, isPay);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; e.g. code = 0 and isPay = 1 with an empty message give 2 bytes.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (isPay != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, isPay);
            }
            return size;
        }

        /**
         * Reads three fields by tag and skips the rest.
         */
        public DeduceVideoImIncomeResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    case 24:
                        isPay = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DeduceVideoImIncomeResp parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new DeduceVideoImIncomeResp(), data);
        }

        public static DeduceVideoImIncomeResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new DeduceVideoImIncomeResp()).mergeFrom(input);
        }

        private static volatile DeduceVideoImIncomeResp _emptyArray[];
    }
    /**
     * Request with an int64 target (field 1) and an int32 type (field 2) whose parser accepts only
     * the value 0.
     */
    final class SendInviteImMsgReq extends MessageNano
    {

        /**
         * Field 1, wire tag 8, int64; 0 is not written.
         */
        public long targetUid;

        /**
         * Field 2, wire tag 16; written only when nonzero.
         */
        public int inviteType;

        public static SendInviteImMsgReq[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new SendInviteImMsgReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendInviteImMsgReq()
        {
            clear();
        }

        /**
         * Zeroes both fields and invalidates the cached size.
         */
        public SendInviteImMsgReq clear() {
            targetUid = 0L;
            inviteType = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (targetUid != 0L) {
                output.writeInt64(1, targetUid);
            }
            if (inviteType != 0) {
                output.writeInt32(2, inviteType);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; a default request has size 0.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (targetUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, targetUid);
            }
            if (inviteType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, inviteType);
            }
            return size;
        }

        /**
         * Reads field 1 directly and field 2 through a value check, skipping other tags.
         */
        public SendInviteImMsgReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        targetUid = input.readInt64();
                        break;
                    case 16: {
                        // only known enum values are accepted
                        int value = input.readInt32();
                        // Only 0 is a known value, so any other number read here is discarded and
                        // inviteType keeps its prior value.
                        if (value == 0) {
                            inviteType = value;
                        }
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses a whole byte array into a new request.
         */
        public static SendInviteImMsgReq parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new SendInviteImMsgReq(), data);
        }

        public static SendInviteImMsgReq parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new SendInviteImMsgReq()).mergeFrom(input);
        }

        private static volatile SendInviteImMsgReq _emptyArray[];
    }
    /**
     * Response with an int32 code and six strings (fields 2 to 7); all strings default to empty
     * and must stay non-null for writing.
     */
    final class SendInviteImMsgResp extends MessageNano
    {

        public int code;

        public String message;

        /**
         * Field 3, wire tag 26; an empty string is not written.
         */
        public String title;

        /**
         * Field 4, wire tag 34; an empty string is not written.
         */
        public String photoUrl;

        /**
         * Field 5, wire tag 42; an empty string is not written.
         */
        public String content;

        /**
         * Field 6, wire tag 50; an empty string is not written.
         */
        public String skiplink;

        /**
         * Field 7, wire tag 58; an empty string is not written.
         */
        public String subTitle;

        public static SendInviteImMsgResp[] emptyArray()
        {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK)
                {
                    if (_emptyArray == null) {
                        _emptyArray = new SendInviteImMsgResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendInviteImMsgResp()
        {
            clear();
        }

        /**
         * Resets the code and all six strings, then invalidates the cached size.
         */
        public SendInviteImMsgResp clear() {
            code = 0;
            message = "";
            title = "";
            photoUrl = "";
            content = "";
            skiplink = "";
            subTitle = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes code and then each non-empty string in field order; a null string throws when
         * equals is called on it.
         */
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException
        {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (!title.equals("")) {
                output.writeString(3, title);
            }
            if (!photoUrl.equals("")) {
                output.writeString(4, photoUrl);
            }
            if (!content.equals("")) {
                output.writeString(5, content);
            }
            if (!skiplink.equals("")) {
                output.writeString(6, skiplink);
            }
            if (!subTitle.equals("")) {
                output.writeString(7, subTitle);
            }
            super.writeTo(output);
        }

        /**
         * Each non-empty string costs a tag byte, the varint length of its UTF-8 bytes and the
         * bytes; e.g. a 200-byte string costs 1 + 2 + 200 = 203, its length needing two varint
         * bytes.
         */
        protected int computeSerializedSize()
        {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if (!photoUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, photoUrl);
            }
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, content);
            }
            if (!skiplink.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, skiplink);
            }
            if (!subTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, subTitle);
            }
            return size;
        }

        /**
         * Reads code and the six strings by tag; each string field seen twice keeps its last
         * value.
         */
        public SendInviteImMsgResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            while (true)
            {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    case 26:
                        title = input.readString();
                        break;
                    case 34:
                        photoUrl = input.readString();
                        break;
                    case 42:
                        content = input.readString();
                        break;
                    case 50:
                        skiplink = input.readString();
                        break;
                    case 58:
                        subTitle = input.readString();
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
         * Parses a whole byte array into a new response.
         */
        public static SendInviteImMsgResp parseFrom(byte data[])
                throws InvalidProtocolBufferNanoException
        {
            return MessageNano.mergeFrom(new SendInviteImMsgResp(), data);
        }

        public static SendInviteImMsgResp parseFrom(CodedInputByteBufferNano input)
                throws IOException
        {
            return (new SendInviteImMsgResp()).mergeFrom(input);
        }

        private static volatile SendInviteImMsgResp _emptyArray[];
    }

    public static final class SendHeartBeatReq extends
        com.google.protobuf.nano.MessageNano {

      /**
       * Holds the shared empty array; volatile so the lazily stored value is seen fully built by
       * other threads.
       */
      private static volatile SendHeartBeatReq[] _emptyArray;
      public static SendHeartBeatReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            // Checked again under the lock so that two threads racing past the first check still
            // store a single array.
            if (_emptyArray == null) {
              _emptyArray = new SendHeartBeatReq[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional int64 targetUid = 1;
      public long targetUid;

      /**
       * Delegates to clear() so a new instance holds the defaults.
       */
      public SendHeartBeatReq() {
        clear();
      }

      /**
       * Zeroes targetUid and invalidates the cached size, returning this for chaining.
       */
      public SendHeartBeatReq clear() {
        targetUid = 0L;
        cachedSize = -1;
        return this;
      }

      /**
       * Writes field 1 with tag 8 only when targetUid is nonzero, so a default instance serializes
       * to zero bytes.
       */
      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (this.targetUid != 0L) {
          output.writeInt64(1, this.targetUid);
        }
        super.writeTo(output);
      }

      /**
       * Mirrors writeTo; e.g. targetUid = 1 gives 2 bytes, and a negative id gives 11 (1 tag byte
       * plus 10 varint bytes).
       */
      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.targetUid != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(1, this.targetUid);
        }
        return size;
      }

      /**
       * The default branch appears before case 8, but a switch dispatches by value, so tag 8 still
       * reaches its own case and a zero tag still returns.
       */
      @Override
      public SendHeartBeatReq mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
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
              this.targetUid = input.readInt64();
              break;
            }
          }
        }
      }

      /**
       * Parses a whole byte array into a new request.
       */
      public static SendHeartBeatReq parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new SendHeartBeatReq(), data);
      }

      /**
       * Reads from a positioned stream into a new request.
       */
      public static SendHeartBeatReq parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new SendHeartBeatReq().mergeFrom(input);
      }
    }

    /**
     * Response with no fields: serializing yields zero bytes, and mergeFrom only skips what it
     * reads.
     */
    public static final class SendHeartBeatResp extends
        com.google.protobuf.nano.MessageNano {

      private static volatile SendHeartBeatResp[] _emptyArray;
      public static SendHeartBeatResp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new SendHeartBeatResp[0];
            }
          }
        }
        return _emptyArray;
      }

      /**
       * Delegates to clear(), which only invalidates the cached size.
       */
      public SendHeartBeatResp() {
        clear();
      }

      public SendHeartBeatResp clear() {
        cachedSize = -1;
        return this;
      }

      /**
       * Skips every tag until a zero tag or a false result from parseUnknownField, keeping no
       * data.
       */
      @Override
      public SendHeartBeatResp mergeFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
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

      /**
       * Parses a whole byte array into a new, empty response.
       */
      public static SendHeartBeatResp parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new SendHeartBeatResp(), data);
      }

      /**
       * Reads from a positioned stream into a new, empty response.
       */
      public static SendHeartBeatResp parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new SendHeartBeatResp().mergeFrom(input);
      }
    }
}
