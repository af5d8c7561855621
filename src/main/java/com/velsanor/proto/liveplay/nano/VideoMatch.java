/*
 * Nano protocol-buffer message classes for a video match exchange, nested in one interface:
 * request and response pairs, plus three push messages whose names end in Unicast. Each class with
 * fields keeps them public and resets them in clear(). Its writeTo emits only non-default fields,
 * in ascending field number. Its computeSerializedSize repeats exactly that choice, and its
 * mergeFrom reads fields back by switching on the raw wire tag. MessageNano.toByteArray sizes its
 * buffer from getSerializedSize before calling writeTo, so each pair of methods must stay in step.
 * The only shared state is each class's lazily created zero-length array, published under
 * InternalNano.LAZY_INIT_LOCK.
 */
package com.velsanor.proto.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves purely as a namespace: it holds the two reason constants that
 * CancelMatchUnicast.mergeFrom filters on, and every message class is reached as VideoMatch.Name.
 */
public interface VideoMatch {
    /**
     * Wire value 1 for CancelMatchUnicast.reason; this and CALLING are the only values mergeFrom
     * stores into that field.
     */
    public static final int TIMEOUT = 1;
    /**
     * Wire value 0 is also the default that clear() gives reason. So writeTo never emits a CALLING
     * reason, and a decoded message with no field 1 reads as CALLING.
     */
    public static final int CALLING = 0;

    /**
     * Request with no fields: its serialized size is whatever the base class contributes, and
     * parsing only skips over whatever fields arrive.
     */
    public static final class GetFreePopReq extends MessageNano {
        /**
         * Zero-length array shared by every caller of emptyArray. It is volatile so that a thread
         * reading it as non-null also sees a fully constructed array.
         */
        private static volatile GetFreePopReq[] _emptyArray;

        /**
         * Returns one shared zero-length array on every call, so callers can use it as the default
         * for a repeated field of this type without allocating each time.
         */
        public static GetFreePopReq[] emptyArray() {
            GetFreePopReq[] getFreePopReqArr;
            // Double-checked locking: the unlocked test keeps the common path free of the lock,
            // and the second test under the lock stops two racing threads from publishing two
            // different arrays.
            if (_emptyArray == null) {
                // This lock object is the same one every emptyArray in this file synchronizes on,
                // so first-time creation is serialized across all these message types.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        getFreePopReqArr = new GetFreePopReq[0];
                        _emptyArray = getFreePopReqArr;
                    }
                }
            }
            // Reads the volatile field again instead of the local, because a thread that skipped
            // the locked block never assigned the local.
            getFreePopReqArr = _emptyArray;
            return getFreePopReqArr;
        }

        /**
         * Delegates to clear() so a new instance and a reset one start in the same state.
         */
        public GetFreePopReq() {
            clear();
        }

        /**
         * Returns this so a reset can be chained, as in msg.clear().mergeFrom(input).
         */
        public GetFreePopReq clear() {
            // The value -1 marks the size as not yet computed, so the next getSerializedSize call
            // recounts instead of returning a stale cached number.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Each tag read is either 0 (end of input, a normal return) or a field this message does
         * not define, handed to parseUnknownField to skip its payload. A false result from that
         * call stops the loop and returns the message unchanged.
         */
        @Override
        public GetFreePopReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses a complete byte array; MessageNano.mergeFrom reports malformed bytes as the
         * checked InvalidProtocolBufferNanoException.
         */
        public static GetFreePopReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFreePopReq(), data);
        }

        /**
         * Reads until readTag returns 0, so if other data follows this message in the stream, the
         * caller must bound the input first, for example with pushLimit.
         */
        public static GetFreePopReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetFreePopReq().mergeFrom(input);
        }
    }

    /**
     * Response carrying a result code, a text message and the pop flag. All three are scalar
     * fields left off the wire when they hold their defaults.
     */
    public static final class GetFreePopResp extends MessageNano {
        private static volatile GetFreePopResp[] _emptyArray;
        /**
         * Field 1, varint int32; 0 is the default and is never written.
         */
        public int code;
        /**
         * Field 2, string. It must stay non-null because writeTo and computeSerializedSize call
         * equals on it; clear() sets it to the empty string.
         */
        public String message;
        /**
         * Field 3, bool, written only when true.
         */
        public boolean pop;

        public static GetFreePopResp[] emptyArray() {
            GetFreePopResp[] getFreePopRespArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        getFreePopRespArr = new GetFreePopResp[0];
                        _emptyArray = getFreePopRespArr;
                    }
                }
            }
            getFreePopRespArr = _emptyArray;
            return getFreePopRespArr;
        }

        public GetFreePopResp() {
            clear();
        }

        /**
         * Puts every field at the value writeTo treats as absent, so a just-cleared message
         * serializes to no field bytes at all.
         */
        public GetFreePopResp clear() {
            this.code = 0;
            this.message = "";
            this.pop = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes in ascending field number. Each condition here must match the one in
         * computeSerializedSize, because the output buffer is sized from that count and a
         * difference would leave the buffer short or partly unfilled.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                // Example: code = 1 writes tag byte 8 (field 1 shifted left 3, wire type 0) and
                // then value byte 1, two bytes in all. A negative code is sign-extended to a
                // ten-byte varint.
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.pop) {
                output.writeBool(3, this.pop);
            }
            // Appends the base class's part after the known fields, in the same place
            // computeSerializedSize counts it.
            super.writeTo(output);
        }

        /**
         * Counts exactly the fields writeTo emits; getSerializedSize in the base class stores the
         * result in cachedSize.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                // Worked size: code = 1 gives 1 tag byte plus 1 value byte = 2; code = -1 gives 1
                // + 10 = 11.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                // A string costs one tag byte, a varint length and its UTF-8 bytes, so message
                // "ok" adds 1 + 1 + 2 = 4.
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.pop) {
                // A true pop adds 2 bytes (tag 24, value 1). Being the last field, it returns
                // directly.
                return size + CodedOutputByteBufferNano.computeBoolSize(3, this.pop);
            }
            return size;
        }

        /**
         * Overwrites only the fields present in the input and leaves the rest as they were; when a
         * field number appears twice, the later value wins.
         */
        @Override
        public GetFreePopResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 when the input is exhausted, which is the normal way out of
                // the loop.
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // A tag is the field number shifted left 3, OR the wire type: 8 is field 1
                    // varint, 18 is field 2 length-delimited (2 << 3 | 2), and 24 is field 3
                    // varint.
                    case 8:
                        this.code = input.readInt32();
                        break;
                    case 18:
                        this.message = input.readString();
                        break;
                    case 24:
                        this.pop = input.readBool();
                        break;
                    // Every other tag is skipped. That includes a known field number with another
                    // wire type, such as 10 (field 1, length-delimited). A false result from
                    // parseUnknownField ends the parse early.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Builds a fresh message and fills it from the whole array; fields missing from the data
         * keep their clear() defaults.
         */
        public static GetFreePopResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetFreePopResp(), data);
        }

        /**
         * Fresh instance merged from the stream, so the result holds only what this input
         * supplies.
         */
        public static GetFreePopResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetFreePopResp().mergeFrom(input);
        }
    }

    /**
     * Field-less request: it serializes to the base class's bytes only, and its parse skips
     * whatever fields come in.
     */
    public static final class QueryIndexStateReq extends MessageNano {
        private static volatile QueryIndexStateReq[] _emptyArray;

        public static QueryIndexStateReq[] emptyArray() {
            QueryIndexStateReq[] queryIndexStateReqArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        queryIndexStateReqArr = new QueryIndexStateReq[0];
                        _emptyArray = queryIndexStateReqArr;
                    }
                }
            }
            queryIndexStateReqArr = _emptyArray;
            return queryIndexStateReqArr;
        }

        public QueryIndexStateReq() {
            clear();
        }

        public QueryIndexStateReq clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Loops until end of input, skipping each field in turn; a false return from
         * parseUnknownField ends reading early.
         */
        @Override
        public QueryIndexStateReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static QueryIndexStateReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryIndexStateReq(), data);
        }

        public static QueryIndexStateReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryIndexStateReq().mergeFrom(input);
        }
    }

    /**
     * Response holding code and message plus type, status and show, encoded as fields 1 to 5 in
     * that order.
     */
    public static final class QueryIndexStateResp extends MessageNano {
        private static volatile QueryIndexStateResp[] _emptyArray;
        public int code;
        public String message;
        /**
         * Field 5, bool; only true reaches the wire.
         */
        public boolean show;
        /**
         * Field 4, varint int32; 0 is not written.
         */
        public int status;
        /**
         * Field 3, varint int32; 0 is not written.
         */
        public int type;

        public static QueryIndexStateResp[] emptyArray() {
            QueryIndexStateResp[] queryIndexStateRespArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        queryIndexStateRespArr = new QueryIndexStateResp[0];
                        _emptyArray = queryIndexStateRespArr;
                    }
                }
            }
            queryIndexStateRespArr = _emptyArray;
            return queryIndexStateRespArr;
        }

        public QueryIndexStateResp() {
            clear();
        }

        /**
         * Resets in field-number order, type (3) before status (4), which differs from the order
         * the fields are declared in.
         */
        public QueryIndexStateResp clear() {
            this.code = 0;
            // Must be non-null for writeTo and computeSerializedSize, which call equals on it.
            this.message = "";
            this.type = 0;
            this.status = 0;
            this.show = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Emits fields 1 through 5 in number order, not in declaration order, and skips each one
         * at its default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.type != 0) {
                output.writeInt32(3, this.type);
            }
            if (this.status != 0) {
                output.writeInt32(4, this.status);
            }
            if (this.show) {
                output.writeBool(5, this.show);
            }
            super.writeTo(output);
        }

        /**
         * Example: code 0, message empty, type 2, status 0 and show true give 2 bytes for type
         * plus 2 for show, 4 in total.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
            }
            if (this.status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.status);
            }
            if (this.show) {
                // Last field, so it returns directly, adding its 2 bytes only when show is true.
                return size + CodedOutputByteBufferNano.computeBoolSize(5, this.show);
            }
            return size;
        }

        @Override
        public QueryIndexStateResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 8, 18, 24, 32 and 40 select fields 1 to 5; 32 is 4 << 3 with wire type 0.
                switch (tag) {
                    case 8:
                        this.code = input.readInt32();
                        break;
                    case 18:
                        this.message = input.readString();
                        break;
                    case 24:
                        this.type = input.readInt32();
                        break;
                    case 32:
                        this.status = input.readInt32();
                        break;
                    case 40:
                        this.show = input.readBool();
                        break;
                    // A tag outside the five known ones is skipped, or, when parseUnknownField
                    // returns false, parsing stops with the fields read so far.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static QueryIndexStateResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryIndexStateResp(), data);
        }

        public static QueryIndexStateResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryIndexStateResp().mergeFrom(input);
        }
    }

    /**
     * Field-less request; whatever bytes arrive are skipped during parsing, and nothing beyond the
     * base class is written.
     */
    public static final class StartMatchReq extends MessageNano {
        private static volatile StartMatchReq[] _emptyArray;

        public static StartMatchReq[] emptyArray() {
            StartMatchReq[] startMatchReqArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        startMatchReqArr = new StartMatchReq[0];
                        _emptyArray = startMatchReqArr;
                    }
                }
            }
            startMatchReqArr = _emptyArray;
            return startMatchReqArr;
        }

        public StartMatchReq() {
            clear();
        }

        public StartMatchReq clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * The only exits are end of input (tag 0) or parseUnknownField refusing a tag.
         */
        @Override
        public StartMatchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static StartMatchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartMatchReq(), data);
        }

        public static StartMatchReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StartMatchReq().mergeFrom(input);
        }
    }

    /**
     * Response with code, message and a second string freeMsg, as fields 1, 2 and 3.
     */
    public static final class StartMatchResp extends MessageNano {
        private static volatile StartMatchResp[] _emptyArray;
        public int code;
        /**
         * Field 3, string, tag 26 (3 << 3 | 2). Like message it must be non-null, because both
         * serialization methods call equals on it.
         */
        public String freeMsg;
        public String message;

        public static StartMatchResp[] emptyArray() {
            StartMatchResp[] startMatchRespArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        startMatchRespArr = new StartMatchResp[0];
                        _emptyArray = startMatchRespArr;
                    }
                }
            }
            startMatchRespArr = _emptyArray;
            return startMatchRespArr;
        }

        public StartMatchResp() {
            clear();
        }

        /**
         * Leaves both strings empty rather than null, which the equals checks in writeTo rely on.
         */
        public StartMatchResp clear() {
            this.code = 0;
            this.message = "";
            this.freeMsg = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes code, message and freeMsg in that order, each only when set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (!this.freeMsg.equals("")) {
                output.writeString(3, this.freeMsg);
            }
            super.writeTo(output);
        }

        /**
         * Counts the same fields as writeTo. The early return when freeMsg is empty gives the same
         * total as skipping it.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.freeMsg.equals("")) {
                return size;
            }
            // Example: freeMsg "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.freeMsg);
        }

        @Override
        public StartMatchResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.code = input.readInt32();
                        break;
                    case 18:
                        this.message = input.readString();
                        break;
                    // Tag 26 is field 3 length-delimited. A freeMsg arriving with any other wire
                    // type falls through to the unknown-field skip.
                    case 26:
                        this.freeMsg = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static StartMatchResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StartMatchResp(), data);
        }

        public static StartMatchResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StartMatchResp().mergeFrom(input);
        }
    }

    /**
     * Request without fields: writing it adds only the base class's bytes, and parsing skips all
     * input fields.
     */
    public static final class CancelMatchReq extends MessageNano {
        private static volatile CancelMatchReq[] _emptyArray;

        public static CancelMatchReq[] emptyArray() {
            CancelMatchReq[] cancelMatchReqArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        cancelMatchReqArr = new CancelMatchReq[0];
                        _emptyArray = cancelMatchReqArr;
                    }
                }
            }
            cancelMatchReqArr = _emptyArray;
            return cancelMatchReqArr;
        }

        public CancelMatchReq() {
            clear();
        }

        public CancelMatchReq clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Skips fields until the input ends or parseUnknownField returns false.
         */
        @Override
        public CancelMatchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static CancelMatchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CancelMatchReq(), data);
        }

        public static CancelMatchReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CancelMatchReq().mergeFrom(input);
        }
    }

    /**
     * Response with only a result code (field 1) and a message (field 2).
     */
    public static final class CancelMatchResp extends MessageNano {
        private static volatile CancelMatchResp[] _emptyArray;
        public int code;
        /**
         * Field 2; clear() sets it to empty, and it must not be null when serializing.
         */
        public String message;

        public static CancelMatchResp[] emptyArray() {
            CancelMatchResp[] cancelMatchRespArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        cancelMatchRespArr = new CancelMatchResp[0];
                        _emptyArray = cancelMatchRespArr;
                    }
                }
            }
            cancelMatchRespArr = _emptyArray;
            return cancelMatchRespArr;
        }

        public CancelMatchResp() {
            clear();
        }

        public CancelMatchResp clear() {
            this.code = 0;
            this.message = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Emits code and then message, skipping a zero code and an empty message.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        /**
         * Example: code 3 and message "no" give 2 + 4 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (this.message.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.message);
        }

        /**
         * Tags 8 and 18 fill code and message; anything else is skipped, or ends the parse when
         * parseUnknownField returns false.
         */
        @Override
        public CancelMatchResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.code = input.readInt32();
                        break;
                    case 18:
                        this.message = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static CancelMatchResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CancelMatchResp(), data);
        }

        public static CancelMatchResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CancelMatchResp().mergeFrom(input);
        }
    }

    /**
     * Push message with no fields, so its arrival is the whole content.
     */
    public static final class ClosePriorityMatchUnicast extends MessageNano {
        private static volatile ClosePriorityMatchUnicast[] _emptyArray;

        public static ClosePriorityMatchUnicast[] emptyArray() {
            ClosePriorityMatchUnicast[] closePriorityMatchUnicastArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        closePriorityMatchUnicastArr = new ClosePriorityMatchUnicast[0];
                        _emptyArray = closePriorityMatchUnicastArr;
                    }
                }
            }
            closePriorityMatchUnicastArr = _emptyArray;
            return closePriorityMatchUnicastArr;
        }

        public ClosePriorityMatchUnicast() {
            clear();
        }

        public ClosePriorityMatchUnicast clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Skips any fields that arrive, since none are defined here.
         */
        @Override
        public ClosePriorityMatchUnicast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static ClosePriorityMatchUnicast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClosePriorityMatchUnicast(), data);
        }

        public static ClosePriorityMatchUnicast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClosePriorityMatchUnicast().mergeFrom(input);
        }
    }

    /**
     * Push message with a reason (field 1) and a toastText string (field 2).
     */
    public static final class CancelMatchUnicast extends MessageNano {
        private static volatile CancelMatchUnicast[] _emptyArray;
        /**
         * Field 1, varint int32. On input, mergeFrom keeps only CALLING (0) or TIMEOUT (1); when
         * writing, writeTo sends any non-zero value it holds.
         */
        public int reason;
        /**
         * Field 2, string. It must not be null when serializing.
         */
        public String toastText;

        public static CancelMatchUnicast[] emptyArray() {
            CancelMatchUnicast[] cancelMatchUnicastArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        cancelMatchUnicastArr = new CancelMatchUnicast[0];
                        _emptyArray = cancelMatchUnicastArr;
                    }
                }
            }
            cancelMatchUnicastArr = _emptyArray;
            return cancelMatchUnicastArr;
        }

        public CancelMatchUnicast() {
            clear();
        }

        public CancelMatchUnicast clear() {
            this.reason = 0;
            this.toastText = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes reason without range checks, so a value such as 5 set in code goes on the wire,
         * but mergeFrom here would drop it when reading it back.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.reason != 0) {
                output.writeInt32(1, this.reason);
            }
            if (!this.toastText.equals("")) {
                output.writeString(2, this.toastText);
            }
            super.writeTo(output);
        }

        /**
         * Counts reason and toastText the same way writeTo writes them; an empty toastText returns
         * the size early.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.reason != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.reason);
            }
            if (this.toastText.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.toastText);
        }

        @Override
        public CancelMatchUnicast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Declared outside the switch so the varint can be checked before anything is
                // stored in reason.
                int value;
                switch (tag) {
                    case 8:
                        // The varint is always consumed, even when rejected, so the input stays
                        // aligned on the next tag.
                        value = input.readInt32();
                        // Only the known reason values (CALLING, TIMEOUT) are accepted
                        switch (value) {
                            case 0:
                            case 1:
                                this.reason = value;
                                break;
                            // A rejected value is not stored. If reason already holds 1 and the
                            // input carries 7, reason stays 1; on a fresh message it stays 0.
                            default:
                                break;
                        }
                        break;
                    case 18:
                        this.toastText = input.readString();
                        break;
                    // Unknown tags are skipped; a false result from parseUnknownField ends the
                    // parse.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static CancelMatchUnicast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CancelMatchUnicast(), data);
        }

        public static CancelMatchUnicast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CancelMatchUnicast().mergeFrom(input);
        }
    }

    /**
     * Push message with seven fields, numbered 1 to 7: matchId, uid, avatar, nickname, needGrad,
     * timeout and containFreeTime.
     */
    public static final class MatchSuccessUnicast extends MessageNano {
        private static volatile MatchSuccessUnicast[] _emptyArray;
        /**
         * Field 3, string; must stay non-null.
         */
        public String avatar;
        /**
         * Field 7, bool, written only when true.
         */
        public boolean containFreeTime;
        /**
         * Field 1, varint int64; 0 is not written.
         */
        public long matchId;
        /**
         * Field 5, bool, written only when true.
         */
        public boolean needGrad;
        /**
         * Field 4, string; must stay non-null.
         */
        public String nickname;
        /**
         * Field 6, varint int32; 0 is not written.
         */
        public int timeout;
        /**
         * Field 2, varint int64; 0 is not written.
         */
        public long uid;

        public static MatchSuccessUnicast[] emptyArray() {
            MatchSuccessUnicast[] matchSuccessUnicastArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        matchSuccessUnicastArr = new MatchSuccessUnicast[0];
                        _emptyArray = matchSuccessUnicastArr;
                    }
                }
            }
            matchSuccessUnicastArr = _emptyArray;
            return matchSuccessUnicastArr;
        }

        public MatchSuccessUnicast() {
            clear();
        }

        /**
         * Resets in field-number order: matchId, uid, avatar, nickname, needGrad, timeout and
         * containFreeTime.
         */
        public MatchSuccessUnicast clear() {
            this.matchId = 0;
            this.uid = 0;
            this.avatar = "";
            this.nickname = "";
            this.needGrad = false;
            this.timeout = 0;
            this.containFreeTime = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Emits fields 1 to 7 in number order, each only when non-default, matching the conditions
         * in computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.matchId != 0) {
                output.writeInt64(1, this.matchId);
            }
            if (this.uid != 0) {
                output.writeInt64(2, this.uid);
            }
            if (!this.avatar.equals("")) {
                output.writeString(3, this.avatar);
            }
            if (!this.nickname.equals("")) {
                output.writeString(4, this.nickname);
            }
            if (this.needGrad) {
                output.writeBool(5, this.needGrad);
            }
            if (this.timeout != 0) {
                output.writeInt32(6, this.timeout);
            }
            if (this.containFreeTime) {
                output.writeBool(7, this.containFreeTime);
            }
            super.writeTo(output);
        }

        /**
         * Same seven conditions as writeTo. Example: matchId 300 alone takes 1 tag byte plus 2
         * varint bytes (0xAC 0x02), 3 in all.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.matchId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.matchId);
            }
            if (this.uid != 0) {
                // A negative uid still costs 10 varint bytes plus 1 tag byte, since int64 values
                // are not zigzag-encoded.
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.uid);
            }
            if (!this.avatar.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.avatar);
            }
            if (!this.nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.nickname);
            }
            if (this.needGrad) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.needGrad);
            }
            if (this.timeout != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.timeout);
            }
            if (this.containFreeTime) {
                return size + CodedOutputByteBufferNano.computeBoolSize(7, this.containFreeTime);
            }
            return size;
        }

        @Override
        public MatchSuccessUnicast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 8 and 16 are the two int64 fields, 26 and 34 the strings, 40 and 56 the
                // bools, and 48 the int32; each is field number << 3 plus wire type.
                switch (tag) {
                    case 8:
                        this.matchId = input.readInt64();
                        break;
                    case 16:
                        this.uid = input.readInt64();
                        break;
                    case 26:
                        this.avatar = input.readString();
                        break;
                    case 34:
                        this.nickname = input.readString();
                        break;
                    case 40:
                        this.needGrad = input.readBool();
                        break;
                    case 48:
                        this.timeout = input.readInt32();
                        break;
                    case 56:
                        this.containFreeTime = input.readBool();
                        break;
                    // A tag not in the table is skipped; a false return from parseUnknownField
                    // stops parsing with the fields read so far.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static MatchSuccessUnicast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MatchSuccessUnicast(), data);
        }

        public static MatchSuccessUnicast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MatchSuccessUnicast().mergeFrom(input);
        }
    }

    /**
     * Request with two int64 values, matchId (field 1) and sid (field 2).
     */
    public static final class RobMatchReq extends MessageNano {
        private static volatile RobMatchReq[] _emptyArray;
        /**
         * Field 1, varint int64; 0 is not written.
         */
        public long matchId;
        /**
         * Field 2, varint int64; 0 is not written.
         */
        public long sid;

        public static RobMatchReq[] emptyArray() {
            RobMatchReq[] robMatchReqArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        robMatchReqArr = new RobMatchReq[0];
                        _emptyArray = robMatchReqArr;
                    }
                }
            }
            robMatchReqArr = _emptyArray;
            return robMatchReqArr;
        }

        public RobMatchReq() {
            clear();
        }

        public RobMatchReq clear() {
            this.matchId = 0;
            this.sid = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes matchId and then sid, leaving out either one when it is 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.matchId != 0) {
                output.writeInt64(1, this.matchId);
            }
            if (this.sid != 0) {
                output.writeInt64(2, this.sid);
            }
            super.writeTo(output);
        }

        /**
         * Example: matchId 1 and sid 0 give 2 bytes; adding sid 128 adds 1 + 2 = 3 more.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.matchId != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.matchId);
            }
            if (this.sid != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(2, this.sid);
            }
            return size;
        }

        @Override
        public RobMatchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 and tag 16 is field 2, both varint.
                switch (tag) {
                    case 8:
                        this.matchId = input.readInt64();
                        break;
                    case 16:
                        this.sid = input.readInt64();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static RobMatchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RobMatchReq(), data);
        }

        public static RobMatchReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RobMatchReq().mergeFrom(input);
        }
    }

    /**
     * Response with code, message and an int64 sid, as fields 1 to 3.
     */
    public static final class RobMatchResp extends MessageNano {
        private static volatile RobMatchResp[] _emptyArray;
        public int code;
        public String message;
        /**
         * Field 3, varint int64. It uses tag 24, the same tag that carries a bool elsewhere in
         * this file, because a tag encodes only the number and wire type.
         */
        public long sid;

        public static RobMatchResp[] emptyArray() {
            RobMatchResp[] robMatchRespArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        robMatchRespArr = new RobMatchResp[0];
                        _emptyArray = robMatchRespArr;
                    }
                }
            }
            robMatchRespArr = _emptyArray;
            return robMatchRespArr;
        }

        public RobMatchResp() {
            clear();
        }

        public RobMatchResp clear() {
            this.code = 0;
            this.message = "";
            this.sid = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Emits code, message and sid in field order, each only when set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.sid != 0) {
                output.writeInt64(3, this.sid);
            }
            super.writeTo(output);
        }

        /**
         * Counts the same three fields; the early return for sid adds its size only when it is
         * non-zero.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.sid != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(3, this.sid);
            }
            return size;
        }

        @Override
        public RobMatchResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 8, 18 and 24 map to code, message and sid; other tags are skipped.
                switch (tag) {
                    case 8:
                        this.code = input.readInt32();
                        break;
                    case 18:
                        this.message = input.readString();
                        break;
                    case 24:
                        this.sid = input.readInt64();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static RobMatchResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RobMatchResp(), data);
        }

        public static RobMatchResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RobMatchResp().mergeFrom(input);
        }
    }

    /**
     * Request with a single int64 matchId as field 1.
     */
    public static final class NotGrabMatchTimeoutReq extends MessageNano {
        private static volatile NotGrabMatchTimeoutReq[] _emptyArray;
        public long matchId;

        public static NotGrabMatchTimeoutReq[] emptyArray() {
            NotGrabMatchTimeoutReq[] notGrabMatchTimeoutReqArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        notGrabMatchTimeoutReqArr = new NotGrabMatchTimeoutReq[0];
                        _emptyArray = notGrabMatchTimeoutReqArr;
                    }
                }
            }
            notGrabMatchTimeoutReqArr = _emptyArray;
            return notGrabMatchTimeoutReqArr;
        }

        public NotGrabMatchTimeoutReq() {
            clear();
        }

        public NotGrabMatchTimeoutReq clear() {
            this.matchId = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes matchId only when non-zero, so a zero id yields an empty body.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.matchId != 0) {
                output.writeInt64(1, this.matchId);
            }
            super.writeTo(output);
        }

        /**
         * Example: matchId 5 gives 1 tag byte plus 1 value byte = 2; matchId 0 gives only the base
         * size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.matchId != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(1, this.matchId);
            }
            return size;
        }

        /**
         * Written as nested ifs instead of a switch, with the same result: tag 0 returns, tag 8
         * reads matchId, and anything else is skipped or ends the parse.
         */
        @Override
        public NotGrabMatchTimeoutReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        // A false result here, such as on an end-group tag, returns with whatever
                        // matchId has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.matchId = input.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }

        public static NotGrabMatchTimeoutReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NotGrabMatchTimeoutReq(), data);
        }

        public static NotGrabMatchTimeoutReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NotGrabMatchTimeoutReq().mergeFrom(input);
        }
    }

    /**
     * Response with a code (field 1) and a message (field 2).
     */
    public static final class NotGrabMatchTimeoutResp extends MessageNano {
        private static volatile NotGrabMatchTimeoutResp[] _emptyArray;
        public int code;
        public String message;

        public static NotGrabMatchTimeoutResp[] emptyArray() {
            NotGrabMatchTimeoutResp[] notGrabMatchTimeoutRespArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        notGrabMatchTimeoutRespArr = new NotGrabMatchTimeoutResp[0];
                        _emptyArray = notGrabMatchTimeoutRespArr;
                    }
                }
            }
            notGrabMatchTimeoutRespArr = _emptyArray;
            return notGrabMatchTimeoutRespArr;
        }

        public NotGrabMatchTimeoutResp() {
            clear();
        }

        public NotGrabMatchTimeoutResp clear() {
            this.code = 0;
            this.message = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Emits code and then message, skipping defaults.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; an empty message returns the code size alone.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (this.message.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.message);
        }

        /**
         * Tags 8 and 18 fill code and message; others are skipped or end the parse.
         */
        @Override
        public NotGrabMatchTimeoutResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.code = input.readInt32();
                        break;
                    case 18:
                        this.message = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static NotGrabMatchTimeoutResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NotGrabMatchTimeoutResp(), data);
        }

        public static NotGrabMatchTimeoutResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NotGrabMatchTimeoutResp().mergeFrom(input);
        }
    }

    /**
     * Request carrying one bool, open, as field 1.
     */
    public static final class SwitchPriorityMatchReq extends MessageNano {
        private static volatile SwitchPriorityMatchReq[] _emptyArray;
        /**
         * Field 1, bool. Because false is not written, a request with open = false serializes with
         * no field bytes, and the reader sees the default false.
         */
        public boolean open;

        public static SwitchPriorityMatchReq[] emptyArray() {
            SwitchPriorityMatchReq[] switchPriorityMatchReqArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        switchPriorityMatchReqArr = new SwitchPriorityMatchReq[0];
                        _emptyArray = switchPriorityMatchReqArr;
                    }
                }
            }
            switchPriorityMatchReqArr = _emptyArray;
            return switchPriorityMatchReqArr;
        }

        public SwitchPriorityMatchReq() {
            clear();
        }

        public SwitchPriorityMatchReq clear() {
            this.open = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes the 2-byte field (tag 8, value 1) only when open is true.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.open) {
                output.writeBool(1, this.open);
            }
            super.writeTo(output);
        }

        /**
         * Either adds 2 bytes for a true open or returns the base size unchanged.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.open) {
                return size + CodedOutputByteBufferNano.computeBoolSize(1, this.open);
            }
            return size;
        }

        /**
         * Tag 8 sets open and other tags are skipped. A repeated tag 8 leaves the last value read.
         */
        @Override
        public SwitchPriorityMatchReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.open = input.readBool();
                    }
                } else {
                    return this;
                }
            }
        }

        public static SwitchPriorityMatchReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SwitchPriorityMatchReq(), data);
        }

        public static SwitchPriorityMatchReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SwitchPriorityMatchReq().mergeFrom(input);
        }
    }

    /**
     * Response with a code (field 1) and a message (field 2).
     */
    public static final class SwitchPriorityMatchResp extends MessageNano {
        private static volatile SwitchPriorityMatchResp[] _emptyArray;
        public int code;
        public String message;

        public static SwitchPriorityMatchResp[] emptyArray() {
            SwitchPriorityMatchResp[] switchPriorityMatchRespArr;
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        switchPriorityMatchRespArr = new SwitchPriorityMatchResp[0];
                        _emptyArray = switchPriorityMatchRespArr;
                    }
                }
            }
            switchPriorityMatchRespArr = _emptyArray;
            return switchPriorityMatchRespArr;
        }

        public SwitchPriorityMatchResp() {
            clear();
        }

        /**
         * Sets message to empty rather than null, which the equals checks in both serialization
         * methods rely on.
         */
        public SwitchPriorityMatchResp clear() {
            this.code = 0;
            this.message = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Emits code and then message, each only when non-default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        /**
         * Example: code 0 and message "done" give 1 + 1 + 4 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (this.message.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.message);
        }

        /**
         * Tags 8 and 18 fill code and message; other tags are skipped, or the parse ends when
         * parseUnknownField returns false.
         */
        @Override
        public SwitchPriorityMatchResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.code = input.readInt32();
                        break;
                    case 18:
                        this.message = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static SwitchPriorityMatchResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SwitchPriorityMatchResp(), data);
        }

        /**
         * Reads until the input yields tag 0, so the caller must bound the stream when more data
         * follows.
         */
        public static SwitchPriorityMatchResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SwitchPriorityMatchResp().mergeFrom(input);
        }
    }
}
