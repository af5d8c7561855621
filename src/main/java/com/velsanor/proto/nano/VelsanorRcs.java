/*
 * Defines protocol-buffer nano message classes for reports, punishment notices, ban-status and
 * word checks, a function-switch black list, kick-out, and domain-name lookups, plus a block of
 * int constants. Each message keeps its fields public. Its constructor calls clear() to set
 * defaults and reset cachedSize. writeTo() and computeSerializedSize() emit or count only
 * non-default fields, in ascending field-number order. mergeFrom() reads tags until input ends or
 * an end-group tag appears, overwriting scalars and appending to repeated fields. The two nested
 * message types travel inside their parents as length-prefixed fields through writeMessage and
 * readMessage.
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
 * The interface acts only as a namespace: every message is a public static final nested class, and
 * the trailing constants are implicitly public static final fields of the interface.
 */
public interface VelsanorRcs {
    /**
     * Request with four varint fields numbered 1 to 4. When encoded, a zero in any field is
     * indistinguishable from an unset field, because both produce no bytes and decode back to 0.
     */
    public static final class UserReportReq extends MessageNano {
        /**
         * Lazily created zero-length array shared by every caller; volatile so the double-checked
         * locking in emptyArray() publishes a fully built array to other threads.
         */
        private static volatile UserReportReq[] _emptyArray;
        public long auditUid;
        public long sid;
        /**
         * Field 3; mergeFrom only stores values 0 through 8, so a decoded message never holds
         * anything else here unless code assigns it directly.
         */
        public int type;
        public long timestamp;

        /**
         * The first null check avoids taking the lock once the array exists. The second check,
         * made under the library-wide InternalNano.LAZY_INIT_LOCK, makes sure two racing first
         * callers still end up sharing one instance.
         */
        public static UserReportReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserReportReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserReportReq() {
            // Running clear() here gives a new instance the same state as a cleared one, so it
            // serializes to zero bytes until a field is set.
            clear();
        }

        public UserReportReq clear() {
            auditUid = 0;
            sid = 0;
            type = 0;
            timestamp = 0;
            // A negative cachedSize tells MessageNano that the cached byte count is stale, so the
            // next size query recomputes it instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are written in field-number order and skipped when zero. The conditions must
         * match computeSerializedSize exactly, or a parent that length-prefixes this message would
         * announce the wrong length.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (auditUid != 0) {
                // writeInt64 uses plain varint encoding, so a negative value such as sid = -1
                // takes 10 payload bytes plus the 1-byte tag.
                output.writeInt64(1, auditUid);
            }
            if (sid != 0) {
                output.writeInt64(2, sid);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            if (timestamp != 0) {
                output.writeInt64(4, timestamp);
            }
            // The base MessageNano.writeTo is called last, after all known fields, so whatever it
            // contributes follows them in the output.
            super.writeTo(output);
        }

        /**
         * Adds the tag byte plus varint length for each non-zero field, on top of the base size.
         * For example, auditUid = 5, type = 3 and the rest 0 gives (1 + 1) + (1 + 1) = 4 bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (auditUid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, auditUid);
            }
            if (sid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, sid);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            if (timestamp != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
            }
            return size;
        }

        /**
         * Each tag is field number shifted left by 3, ORed with the wire type: 8, 16, 24 and 32
         * are fields 1 to 4 as varints. readTag returns 0 once the input or the current limit is
         * exhausted, which ends the merge.
         */
        public UserReportReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // A repeated occurrence of the same field simply overwrites the earlier value,
                    // so the last one in the stream wins.
                    auditUid = input.readInt64();
                } else if (tag == 16) {
                    sid = input.readInt64();
                } else if (tag == 24) {
                    // The varint is always consumed so the stream stays aligned. A value outside
                    // 0..8, such as 9 or -1, is then dropped, and type keeps whatever it held
                    // before (0 on a fresh instance).
                    int value = input.readInt32();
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
                            type = value;
                            break;
                    }
                } else if (tag == 32) {
                    timestamp = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Builds a fresh instance and lets MessageNano.mergeFrom decode the whole array; malformed
         * bytes surface as InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static UserReportReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserReportReq(), data);
        }

        /**
         * Reads from the stream's current position up to its current limit, so a caller embedding
         * this message in a larger stream must push a limit first.
         */
        public static UserReportReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserReportReq().mergeFrom(input);
        }
    }

    /**
     * Generic response carrying an int32 code in field 1 and a string message in field 2, with no
     * range check on code.
     */
    public static final class UserReportResp extends MessageNano {
        private static volatile UserReportResp[] _emptyArray;
        public int code;
        /**
         * Never null after clear(). Because writeTo and computeSerializedSize call message.equals,
         * assigning null makes both throw NullPointerException.
         */
        public String message;

        public static UserReportResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserReportResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserReportResp() {
            clear();
        }

        public UserReportResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            // An empty string is treated as the default and omitted, so "" round-trips as absent.
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            // Returning early for an empty message gives the same total as the additive style used
            // elsewhere; only a non-empty string adds tag, length varint and UTF-8 bytes.
            if (message.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, message);
        }

        public UserReportResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    code = input.readInt32();
                } else if (tag == 18) {
                    // Tag 18 is field 2 with the length-delimited wire type; readString reads the
                    // length prefix and decodes that many bytes as UTF-8.
                    message = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static UserReportResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserReportResp(), data);
        }

        public static UserReportResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UserReportResp().mergeFrom(input);
        }
    }

    /**
     * Notice with six fields. Only type (field 3) is range-checked on decode, accepting 0..15.
     * level, punishTime and the two 64-bit fields are stored as read.
     */
    public static final class PunishNoticeResp extends MessageNano {
        private static volatile PunishNoticeResp[] _emptyArray;
        public long uid;
        public int level;
        public int type;
        public String message;
        /**
         * Field 5 is int32 while punishEndTime, field 6, is int64, so the two are read and sized
         * with different calls and must not be swapped when editing.
         */
        public int punishTime;
        public long punishEndTime;

        public static PunishNoticeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PunishNoticeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public PunishNoticeResp() {
            clear();
        }

        public PunishNoticeResp clear() {
            uid = 0;
            level = 0;
            type = 0;
            message = "";
            punishTime = 0;
            punishEndTime = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (uid != 0) {
                output.writeInt64(1, uid);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            if (type != 0) {
                output.writeInt32(3, type);
            }
            if (!message.equals("")) {
                output.writeString(4, message);
            }
            if (punishTime != 0) {
                output.writeInt32(5, punishTime);
            }
            if (punishEndTime != 0) {
                output.writeInt64(6, punishEndTime);
            }
            super.writeTo(output);
        }

        /**
         * Example: uid = 1 and message = "ab", all else default, gives (1 + 1) for uid plus (1 tag
         * + 1 length + 2 bytes) for the string, 6 bytes in total.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, level);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, message);
            }
            if (punishTime != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, punishTime);
            }
            if (punishEndTime != 0) {
                // Returning directly here is equivalent to adding and falling through, since field
                // 6 is the last one counted.
                return size + CodedOutputByteBufferNano.computeInt64Size(6, punishEndTime);
            }
            return size;
        }

        public PunishNoticeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    uid = input.readInt64();
                } else if (tag == 16) {
                    level = input.readInt32();
                } else if (tag == 24) {
                    // The accepted range is 0..15 here, wider than the 0..8 checked for
                    // UserReportReq.type. Any other value is consumed and ignored, leaving type
                    // unchanged.
                    int value = input.readInt32();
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
                            type = value;
                            break;
                    }
                } else if (tag == 34) {
                    // Tag 34 is field 4, length-delimited (4 << 3 | 2).
                    message = input.readString();
                } else if (tag == 40) {
                    punishTime = input.readInt32();
                } else if (tag == 48) {
                    punishEndTime = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static PunishNoticeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PunishNoticeResp(), data);
        }

        public static PunishNoticeResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PunishNoticeResp().mergeFrom(input);
        }
    }

    /**
     * Single-field request: type in field 1, limited on decode to 0..15.
     */
    public static final class QueryBannedStatusReq extends MessageNano {
        private static volatile QueryBannedStatusReq[] _emptyArray;
        public int type;

        public static QueryBannedStatusReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryBannedStatusReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryBannedStatusReq() {
            clear();
        }

        public QueryBannedStatusReq clear() {
            type = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            super.writeTo(output);
        }

        /**
         * A type of 0 contributes nothing, so a default request encodes to zero bytes; type = 15
         * gives 1 tag byte plus 1 value byte, 2 in total.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            return size;
        }

        public QueryBannedStatusReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // In this message tag 8 is field 1, and it carries the filtered type. The same tag
                // number means a different field in each class.
                if (tag == 8) {
                    int value = input.readInt32();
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
                            // Only values 0..15 reach the field; 16 or a negative number is read
                            // and discarded.
                            type = value;
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static QueryBannedStatusReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryBannedStatusReq(), data);
        }

        public static QueryBannedStatusReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryBannedStatusReq().mergeFrom(input);
        }
    }

    /**
     * Ban-status response with six fields in order: code, message, banned, level, punishEndTime,
     * currentTime. None of them is range-checked on decode.
     */
    public static final class QueryBannedStatusResp extends MessageNano {
        private static volatile QueryBannedStatusResp[] _emptyArray;
        public int code;
        public String message;
        /**
         * Field 3; written only when true, so false and absent encode the same way.
         */
        public boolean banned;
        public int level;
        public long punishEndTime;
        public long currentTime;

        public static QueryBannedStatusResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryBannedStatusResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryBannedStatusResp() {
            clear();
        }

        public QueryBannedStatusResp clear() {
            code = 0;
            message = "";
            banned = false;
            level = 0;
            punishEndTime = 0;
            currentTime = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (banned) {
                // A bool encodes as a one-byte varint after its one-byte tag, 2 bytes in total.
                output.writeBool(3, banned);
            }
            if (level != 0) {
                output.writeInt32(4, level);
            }
            if (punishEndTime != 0) {
                output.writeInt64(5, punishEndTime);
            }
            if (currentTime != 0) {
                output.writeInt64(6, currentTime);
            }
            super.writeTo(output);
        }

        /**
         * Example: code = 0, banned = true, level = 2 gives 0 + (1 + 1) + (1 + 1) = 4 bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (banned) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, banned);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, level);
            }
            if (punishEndTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, punishEndTime);
            }
            if (currentTime != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(6, currentTime);
            }
            return size;
        }

        public QueryBannedStatusResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    code = input.readInt32();
                } else if (tag == 18) {
                    message = input.readString();
                } else if (tag == 24) {
                    // readBool reads a varint and treats any non-zero value as true.
                    banned = input.readBool();
                } else if (tag == 32) {
                    level = input.readInt32();
                } else if (tag == 40) {
                    punishEndTime = input.readInt64();
                } else if (tag == 48) {
                    currentTime = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static QueryBannedStatusResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryBannedStatusResp(), data);
        }

        public static QueryBannedStatusResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryBannedStatusResp().mergeFrom(input);
        }
    }

    /**
     * Request carrying one string, words, in field 1 (tag 10 on the wire).
     */
    public static final class QueryIllegalWordsReq extends MessageNano {
        private static volatile QueryIllegalWordsReq[] _emptyArray;
        public String words;

        public static QueryIllegalWordsReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryIllegalWordsReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryIllegalWordsReq() {
            clear();
        }

        public QueryIllegalWordsReq clear() {
            words = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!words.equals("")) {
                output.writeString(1, words);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: words = "hi" adds 1 tag byte, 1 length byte and 2 UTF-8 bytes, 4 in total;
            // an empty string adds nothing.
            if (words.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(1, words);
        }

        public QueryIllegalWordsReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Overwrites rather than concatenates if field 1 appears twice.
                    words = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static QueryIllegalWordsReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryIllegalWordsReq(), data);
        }

        public static QueryIllegalWordsReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryIllegalWordsReq().mergeFrom(input);
        }
    }

    /**
     * Response to the word query: code and message as in other responses, plus a boolean in field
     * 3.
     */
    public static final class QueryIllegalWordsResp extends MessageNano {
        private static volatile QueryIllegalWordsResp[] _emptyArray;
        public int code;
        public String message;
        public boolean illegal;

        public static QueryIllegalWordsResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryIllegalWordsResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryIllegalWordsResp() {
            clear();
        }

        public QueryIllegalWordsResp clear() {
            code = 0;
            message = "";
            illegal = false;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (illegal) {
                output.writeBool(3, illegal);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (illegal) {
                // The final bool field is added only when true, and then always costs exactly 2
                // bytes.
                return size + CodedOutputByteBufferNano.computeBoolSize(3, illegal);
            }
            return size;
        }

        public QueryIllegalWordsResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    code = input.readInt32();
                } else if (tag == 18) {
                    message = input.readString();
                } else if (tag == 24) {
                    // A missing field 3 leaves illegal false, the same result as an explicit false
                    // on the wire.
                    illegal = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static QueryIllegalWordsResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryIllegalWordsResp(), data);
        }

        public static QueryIllegalWordsResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryIllegalWordsResp().mergeFrom(input);
        }
    }

    /**
     * Request with no fields. It does not override writeTo or computeSerializedSize, so it relies
     * on the base MessageNano versions and encodes to an empty byte array.
     */
    public static final class GetFunctionSwitchBlackListReq extends MessageNano {
        private static volatile GetFunctionSwitchBlackListReq[] _emptyArray;

        public static GetFunctionSwitchBlackListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFunctionSwitchBlackListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetFunctionSwitchBlackListReq() {
            clear();
        }

        public GetFunctionSwitchBlackListReq clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag goes to parseUnknownField, so any bytes sent are skipped. Only an end-group
         * tag or the end of input stops the loop.
         */
        public GetFunctionSwitchBlackListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GetFunctionSwitchBlackListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFunctionSwitchBlackListReq(), data);
        }

        public static GetFunctionSwitchBlackListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetFunctionSwitchBlackListReq().mergeFrom(input);
        }
    }

    /**
     * Response holding a repeated int32 list in field 1. On decode, each element outside 0..5 is
     * dropped individually rather than failing the whole message.
     */
    public static final class GetFunctionSwitchBlackListResp extends MessageNano {
        private static volatile GetFunctionSwitchBlackListResp[] _emptyArray;
        /**
         * Set to a shared empty array by clear(). The null checks in writeTo and
         * computeSerializedSize still treat a null assignment like an empty list.
         */
        public int[] blackList;

        public static GetFunctionSwitchBlackListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetFunctionSwitchBlackListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetFunctionSwitchBlackListResp() {
            clear();
        }

        public GetFunctionSwitchBlackListResp clear() {
            // The library's shared empty array is reused here, so an empty list allocates nothing.
            blackList = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Elements are written unpacked, with one tag 8 before each value; mergeFrom also accepts
         * the packed form under tag 10.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (blackList != null && blackList.length > 0) {
                for (int value : blackList) {
                    output.writeInt32(1, value);
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int dataSize;
            int size = super.computeSerializedSize();
            if (blackList == null || blackList.length <= 0) {
                return size;
            }
            dataSize = 0;
            for (int element : blackList) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
            }
            // Tag 8 fits in one byte, so each element costs one tag byte plus its varint. For {1,
            // 5} that is 2 data bytes + 2 tag bytes = 4, while a negative element takes 10 data
            // bytes.
            return (size + dataSize) + (blackList.length * 1);
        }

        /**
         * Handles both encodings of field 1. Tag 8 is a run of unpacked varints; tag 10 is a
         * packed block whose payload length comes first. Both append the kept values to any
         * existing blackList.
         */
        public GetFunctionSwitchBlackListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        // Counts how many consecutive tag-8 entries start here, including the one
                        // just read, then rewinds. The result is therefore at least 1 and sizes a
                        // scratch array for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int[] values = new int[arrayLength];
                        int count = 0;
                        for (int j = 0; j < arrayLength; j++) {
                            // The first element's tag was already consumed by the outer readTag,
                            // so only later elements need their tag read here.
                            if (j != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    // count advances only for kept values, so values may end with
                                    // unused zero slots when something was filtered out.
                                    int next = count + 1;
                                    values[count] = value;
                                    count = next;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // If every element in the run was out of range, blackList is left
                        // untouched.
                        if (count != 0) {
                            int length;
                            if (this.blackList == null) {
                                length = 0;
                            } else {
                                length = this.blackList.length;
                            }
                            // The scratch array is adopted directly only when nothing existed
                            // before and nothing was dropped. Example: existing {2} with incoming
                            // {1, 9, 3} gives values {1, 3, 0} and count 2, so merged becomes {2,
                            // 1, 3}.
                            if (length == 0 && count == values.length) {
                                this.blackList = values;
                            } else {
                                int[] merged = new int[(length + count)];
                                if (length != 0) {
                                    System.arraycopy(this.blackList, 0, merged, 0, length);
                                }
                                System.arraycopy(values, 0, merged, length, count);
                                this.blackList = merged;
                            }
                        }
                    } else if (tag == 10) {
                        // pushLimit caps reads at the payload length that prefixes the packed
                        // block, so getBytesUntilLimit reaches 0 exactly at the block's end.
                        int byteLimit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int arrayLength2 = 0;
                        // First pass only counts kept values, so the merged array can be allocated
                        // at its exact size. Example: payload 1, 7, 2 counts 2 because 7 is
                        // outside 0..5.
                        while (input.getBytesUntilLimit() > 0) {
                            switch (input.readInt32()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    arrayLength2++;
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (arrayLength2 != 0) {
                            int length2;
                            // Rewinds to the start of the payload for the second pass. When
                            // nothing was kept the rewind is skipped, since the limit is already
                            // exhausted and popLimit can follow directly.
                            input.rewindToPosition(startPos);
                            if (this.blackList == null) {
                                length2 = 0;
                            } else {
                                length2 = this.blackList.length;
                            }
                            int[] merged = new int[(arrayLength2 + length2)];
                            if (length2 != 0) {
                                System.arraycopy(this.blackList, 0, merged, 0, length2);
                            }
                            // Second pass re-reads the same varints, applies the same 0..5 filter,
                            // and writes the kept ones after the existing elements. The two
                            // filters must stay identical, or the array would be over- or
                            // under-filled.
                            while (input.getBytesUntilLimit() > 0) {
                                int value2 = input.readInt32();
                                switch (value2) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                        int next = length2 + 1;
                                        merged[length2] = value2;
                                        length2 = next;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            this.blackList = merged;
                        }
                        // Restores the enclosing limit. Without this, the next readTag would see
                        // the exhausted packed limit and end the whole merge early.
                        input.popLimit(byteLimit);
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static GetFunctionSwitchBlackListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFunctionSwitchBlackListResp(), data);
        }

        public static GetFunctionSwitchBlackListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetFunctionSwitchBlackListResp().mergeFrom(input);
        }
    }

    /**
     * Response with code, message and an int32 kickOut in field 3; kickOut is stored as read, with
     * no range check.
     */
    public static final class KickOutResp extends MessageNano {
        private static volatile KickOutResp[] _emptyArray;
        public int code;
        public String message;
        public int kickOut;

        public static KickOutResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KickOutResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KickOutResp() {
            clear();
        }

        public KickOutResp clear() {
            code = 0;
            message = "";
            kickOut = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (kickOut != 0) {
                output.writeInt32(3, kickOut);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (kickOut != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(3, kickOut);
            }
            return size;
        }

        public KickOutResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    code = input.readInt32();
                } else if (tag == 18) {
                    message = input.readString();
                } else if (tag == 24) {
                    // Tag 24 is field 3 as a varint; the last occurrence wins.
                    kickOut = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static KickOutResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KickOutResp(), data);
        }

        public static KickOutResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new KickOutResp().mergeFrom(input);
        }
    }

    /**
     * Another field-less request; with the base encoding methods it serializes to nothing, and
     * decoding discards any fields it meets.
     */
    public static final class QueryUserBannedStatusJoinAllRoomTypeReq extends MessageNano {
        private static volatile QueryUserBannedStatusJoinAllRoomTypeReq[] _emptyArray;

        public static QueryUserBannedStatusJoinAllRoomTypeReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryUserBannedStatusJoinAllRoomTypeReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryUserBannedStatusJoinAllRoomTypeReq() {
            clear();
        }

        public QueryUserBannedStatusJoinAllRoomTypeReq clear() {
            cachedSize = -1;
            return this;
        }

        public QueryUserBannedStatusJoinAllRoomTypeReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static QueryUserBannedStatusJoinAllRoomTypeReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryUserBannedStatusJoinAllRoomTypeReq(), data);
        }

        public static QueryUserBannedStatusJoinAllRoomTypeReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryUserBannedStatusJoinAllRoomTypeReq().mergeFrom(input);
        }
    }

    /**
     * Response combining code, message, a nested RcsBannedStatus in field 3 and an int32
     * sendPicStatus in field 4.
     */
    public static final class QueryUserBannedStatusJoinAllRoomTypeResp extends MessageNano {
        private static volatile QueryUserBannedStatusJoinAllRoomTypeResp[] _emptyArray;
        public int code;
        public String message;
        public int sendPicStatus;
        /**
         * null means the nested status is absent. Once non-null it is always written, even with
         * all defaults, and then costs 2 bytes: tag 26 plus a zero length.
         */
        public RcsBannedStatus rcsStatus;

        public static QueryUserBannedStatusJoinAllRoomTypeResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryUserBannedStatusJoinAllRoomTypeResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryUserBannedStatusJoinAllRoomTypeResp() {
            clear();
        }

        public QueryUserBannedStatusJoinAllRoomTypeResp clear() {
            code = 0;
            message = "";
            // Reset to null rather than to an empty instance, so a cleared response omits field 3
            // entirely.
            rcsStatus = null;
            sendPicStatus = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (rcsStatus != null) {
                // writeMessage writes tag 26, then the nested message's size, then its fields; the
                // size comes from the nested computeSerializedSize.
                output.writeMessage(3, rcsStatus);
            }
            if (sendPicStatus != 0) {
                output.writeInt32(4, sendPicStatus);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (rcsStatus != null) {
                // computeMessageSize asks the nested message for its serialized size, which also
                // refreshes that message's own cachedSize.
                size += CodedOutputByteBufferNano.computeMessageSize(3, rcsStatus);
            }
            if (sendPicStatus != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(4, sendPicStatus);
            }
            return size;
        }

        public QueryUserBannedStatusJoinAllRoomTypeResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    code = input.readInt32();
                } else if (tag == 18) {
                    message = input.readString();
                } else if (tag == 26) {
                    // A second occurrence of field 3 merges into the existing instance instead of
                    // replacing it. Example: {banned = true} followed by {level = 2} yields banned
                    // = true and level = 2.
                    if (rcsStatus == null) {
                        rcsStatus = new RcsBannedStatus();
                    }
                    // readMessage reads the length prefix and confines the nested mergeFrom to
                    // those bytes, so the nested parser cannot consume fields that belong to this
                    // message.
                    input.readMessage(rcsStatus);
                } else if (tag == 32) {
                    sendPicStatus = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static QueryUserBannedStatusJoinAllRoomTypeResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryUserBannedStatusJoinAllRoomTypeResp(), data);
        }

        public static QueryUserBannedStatusJoinAllRoomTypeResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryUserBannedStatusJoinAllRoomTypeResp().mergeFrom(input);
        }
    }

    /**
     * Nested status with five fields: banned, level, punishEndTime, currentTime and bannedType.
     * Unlike the type fields elsewhere in this file, bannedType is not range-checked on decode.
     */
    public static final class RcsBannedStatus extends MessageNano {
        private static volatile RcsBannedStatus[] _emptyArray;
        public boolean banned;
        public int level;
        public long punishEndTime;
        public long currentTime;
        public int bannedType;

        public static RcsBannedStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RcsBannedStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RcsBannedStatus() {
            clear();
        }

        public RcsBannedStatus clear() {
            banned = false;
            level = 0;
            punishEndTime = 0;
            currentTime = 0;
            bannedType = 0;
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (banned) {
                output.writeBool(1, banned);
            }
            if (level != 0) {
                output.writeInt32(2, level);
            }
            if (punishEndTime != 0) {
                output.writeInt64(3, punishEndTime);
            }
            if (currentTime != 0) {
                output.writeInt64(4, currentTime);
            }
            if (bannedType != 0) {
                output.writeInt32(5, bannedType);
            }
            super.writeTo(output);
        }

        /**
         * Example: banned = true, level = 3, bannedType = 1 gives 2 + 2 + 2 = 6 bytes, with both
         * time fields at 0 and omitted.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (banned) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, banned);
            }
            if (level != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, level);
            }
            if (punishEndTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, punishEndTime);
            }
            if (currentTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, currentTime);
            }
            if (bannedType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(5, bannedType);
            }
            return size;
        }

        public RcsBannedStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    banned = input.readBool();
                } else if (tag == 16) {
                    level = input.readInt32();
                } else if (tag == 24) {
                    punishEndTime = input.readInt64();
                } else if (tag == 32) {
                    currentTime = input.readInt64();
                } else if (tag == 40) {
                    // Tag 40 is field 5 as a varint; any int32 is accepted.
                    bannedType = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static RcsBannedStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RcsBannedStatus(), data);
        }

        public static RcsBannedStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RcsBannedStatus().mergeFrom(input);
        }
    }

    /**
     * Field-less request; decoding skips whatever arrives and the encoded form is empty.
     */
    public static final class GetClientDomainNameReq extends MessageNano {
        private static volatile GetClientDomainNameReq[] _emptyArray;

        public static GetClientDomainNameReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetClientDomainNameReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetClientDomainNameReq() {
            clear();
        }

        public GetClientDomainNameReq clear() {
            cachedSize = -1;
            return this;
        }

        public GetClientDomainNameReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static GetClientDomainNameReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetClientDomainNameReq(), data);
        }

        public static GetClientDomainNameReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetClientDomainNameReq().mergeFrom(input);
        }
    }

    /**
     * Response carrying code, message and a repeated list of ClientDomainName entries in field 3.
     */
    public static final class GetClientDomainNameResp extends MessageNano {
        private static volatile GetClientDomainNameResp[] _emptyArray;
        public int code;
        public String message;
        /**
         * Never null after clear(). Null elements placed in the array by code are skipped on
         * write, so they are neither encoded nor counted.
         */
        public ClientDomainName[] data;

        public static GetClientDomainNameResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetClientDomainNameResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetClientDomainNameResp() {
            clear();
        }

        public GetClientDomainNameResp clear() {
            code = 0;
            message = "";
            // clear() points this at the shared array from ClientDomainName.emptyArray(), so code
            // must replace the array rather than write into it.
            data = ClientDomainName.emptyArray();
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (data != null && data.length > 0) {
                for (ClientDomainName clientDomainName : data) {
                    if (clientDomainName != null) {
                        output.writeMessage(3, clientDomainName);
                    }
                }
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (data != null && data.length > 0) {
                for (ClientDomainName clientDomainName : data) {
                    if (clientDomainName != null) {
                        // Each element is sized separately, adding a tag byte, a length varint and
                        // its body, which matches the separate writeMessage calls in writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(3, clientDomainName);
                    }
                }
            }
            return size;
        }

        public GetClientDomainNameResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    code = input.readInt32();
                } else if (tag == 18) {
                    message = input.readString();
                } else if (tag == 26) {
                    // Counts the run of consecutive tag-26 entries starting with the one just
                    // read, which is always at least 1, then rewinds to it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // i starts at the existing length, so new entries are appended after earlier
                    // ones. Example: 1 existing entry and a run of 2 gives names of length 3.
                    int i = data == null ? 0 : data.length;
                    ClientDomainName[] names = new ClientDomainName[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(data, 0, names, 0, i);
                    }
                    // Reads every entry but the last and consumes the tag that separates it from
                    // the next. The last entry is read after the loop, so the tag that follows the
                    // run is left for the outer readTag.
                    while (i < names.length - 1) {
                        names[i] = new ClientDomainName();
                        // Each entry gets a fresh instance, and readMessage bounds its parse by
                        // the entry's length prefix.
                        input.readMessage(names[i]);
                        input.readTag();
                        i++;
                    }
                    names[i] = new ClientDomainName();
                    input.readMessage(names[i]);
                    data = names;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetClientDomainNameResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetClientDomainNameResp(), data);
        }

        public static GetClientDomainNameResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetClientDomainNameResp().mergeFrom(input);
        }
    }

    /**
     * Pair of strings, originName in field 1 and newName in field 2; each is omitted when empty.
     */
    public static final class ClientDomainName extends MessageNano {
        private static volatile ClientDomainName[] _emptyArray;
        public String originName;
        public String newName;

        public static ClientDomainName[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClientDomainName[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClientDomainName() {
            clear();
        }

        public ClientDomainName clear() {
            originName = "";
            newName = "";
            cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!originName.equals("")) {
                output.writeString(1, originName);
            }
            if (!newName.equals("")) {
                output.writeString(2, newName);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!originName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, originName);
            }
            // Example: originName = "a" and newName = "bc" gives (1 + 1 + 1) + (1 + 1 + 2) = 7
            // bytes.
            if (newName.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, newName);
        }

        public ClientDomainName mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    originName = input.readString();
                } else if (tag == 18) {
                    // Tag 18 is field 2, length-delimited; as with field 1, a repeat overwrites
                    // the earlier string.
                    newName = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static ClientDomainName parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientDomainName(), data);
        }

        public static ClientDomainName parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClientDomainName().mergeFrom(input);
        }
    }

    /**
     * Several values repeat across names (for example 1, 4 and 5 each appear more than once), so
     * these constants form separate numbering sets rather than one enum. A value can only be read
     * against the names meant for the field that holds it.
     */
    public static final int AUDIO_ILLEGAL = 6;
    public static final int CHAT_LIVE = 10;
    public static final int EMOTIONAL_CONTENT = 11;
    public static final int FORBID_CHANGE_ABOUT_ME = 5;
    public static final int FORBID_CHANGE_AVATAR = 2;
    public static final int FORBID_CHANGE_NICK_NAME = 3;
    public static final int FORBID_CHANGE_PHOTO = 4;
    public static final int FORBID_TALK = 1;
    public static final int FORBID_TALK_WITH_NO_REALNAME = 0;
    public static final int IM_AUDIO_MSG = 12;
    public static final int IM_ILLEGAL = 5;
    public static final int IM_PHOTO = 13;
    public static final int IM_VIDEO = 14;
    public static final int MULTI_PERSON_LIVE = 15;
    public static final int ONE_TO_ONE_VIDEO_ILLEGAL = 7;
    public static final int OTHER_ILLEGAL = 4;
    public static final int PHOTO_ILLEGAL = 0;
    public static final int PROFILE_ILLEGAL = 1;
    public static final int PUBLIC_SCREEN_ILLEGAL = 8;
    public static final int SEX_NOT_REAL = 3;
    public static final int USER_ABOUT_ME = 1;
    public static final int USER_AUDIO = 4;
    public static final int USER_LIVE = 8;
    public static final int USER_LIVE_BULLETIN = 9;
    public static final int USER_LIVE_COVER = 7;
    public static final int USER_LIVE_TITLE = 6;
    public static final int USER_NICK = 0;
    public static final int USER_PHOTO = 3;
    public static final int USER_PROFILE_PHOTO = 2;
    public static final int USER_VIDEO = 5;
    public static final int VIDEO_ILLEGAL = 2;
}
