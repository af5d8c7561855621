/*
 * Protobuf nano message classes for a random game result exchange: a request keyed by sid and game
 * identifier, a response carrying a status code, message and nested result, the nested result
 * itself, and a wrapper that carries only a result. Every class follows one pattern. clear sets
 * default values and marks the cached size stale. writeTo emits only non-default fields in
 * ascending field number. computeSerializedSize tests the same conditions so the counted size
 * matches the bytes written. mergeFrom reads tags until the input ends or an end-group tag stops
 * it.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nested classes of an interface are implicitly public and static, so the interface only groups
 * the message types under one name.
 */
public interface LpfGamecenter {
    final class GetRandomGameResultReq extends MessageNano {
        /**
         * A zero-length array built lazily once and then handed to every caller; volatile makes
         * the double-checked locking in emptyArray publish it correctly.
         */
        private static volatile GetRandomGameResultReq[] _emptyArray;
        public long seqId;
        public String extend;
        public long sid;
        public int gameIdentifier;

        public static GetRandomGameResultReq[] emptyArray() {
            // The first check avoids the shared lock after initialisation; the second check,
            // inside the lock, keeps two racing threads from creating separate arrays.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRandomGameResultReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRandomGameResultReq() {
            clear();
        }

        /**
         * Resets every field to its wire default so that absent fields read back as zero or empty.
         * A cachedSize of -1 forces the next size query to recompute instead of reusing a stale
         * value.
         */
        public GetRandomGameResultReq clear() {
            sid = 0L;
            gameIdentifier = 0;
            seqId = 0L;
            extend = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is skipped because a reader's clear already yields zero, so an explicit zero
            // and an absent field cannot be told apart on the wire.
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (gameIdentifier != 0) {
                // A negative int32 is sign-extended and takes ten bytes; computeInt32Size counts
                // it the same way, so the two methods stay in step.
                output.writeInt32(2, gameIdentifier);
            }
            if (seqId != 0L) {
                output.writeInt64(3, seqId);
            }
            // extend must not be null here or equals throws a NullPointerException; clear and
            // readString keep it non-null.
            if (!extend.equals("")) {
                output.writeString(4, extend);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Every condition below must mirror writeTo exactly, because a parent message writes
            // this size as the length prefix and a mismatch would corrupt the enclosing bytes.
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            if (gameIdentifier != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, gameIdentifier);
            }
            if (seqId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, seqId);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, extend);
            }
            return size;
        }

        @Override
        public GetRandomGameResultReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A tag is the field number shifted left three bits, OR'd with the wire type:
                    // 8 is 1<<3|0, field 1 as a varint.
                    case 8:
                        sid = input.readInt64();
                        break;
                    case 16:
                        gameIdentifier = input.readInt32();
                        break;
                    case 24:
                        seqId = input.readInt64();
                        break;
                    // 34 is 4<<3|2, field 4 as a length-delimited string.
                    case 34:
                        extend = input.readString();
                        break;
                    default:
                        // Unknown fields are skipped and discarded; parseUnknownField returns
                        // false on an end-group tag, which stops the merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Fields absent from data keep the defaults set by the constructor's clear; malformed
         * bytes raise InvalidProtocolBufferNanoException.
         */
        public static GetRandomGameResultReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRandomGameResultReq(), data);
        }

        /**
         * Reads until the stream's end or current limit, so an embedded copy must be read through
         * readMessage, which applies the length limit.
         */
        public static GetRandomGameResultReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRandomGameResultReq().mergeFrom(input);
        }
    }

    final class GetRandomGameResultResp extends MessageNano {
        private static volatile GetRandomGameResultResp[] _emptyArray;
        /**
         * Stays null when field 3 is absent; callers must check before reading it.
         */
        public RandomGameResult randomGameResult;
        public long seqId;
        public int code;
        public String message;
        public String extend;

        public static GetRandomGameResultResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetRandomGameResultResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetRandomGameResultResp() {
            clear();
        }

        /**
         * Drops any nested result rather than clearing it, so a previously shared instance is left
         * untouched.
         */
        public GetRandomGameResultResp clear() {
            code = 0;
            message = "";
            randomGameResult = null;
            seqId = 0L;
            extend = "";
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
            if (randomGameResult != null) {
                // The nested message is written with a length prefix taken from its own serialized
                // size.
                output.writeMessage(3, randomGameResult);
            }
            if (seqId != 0L) {
                output.writeInt64(4, seqId);
            }
            if (!extend.equals("")) {
                output.writeString(5, extend);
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
            if (randomGameResult != null) {
                // computeMessageSize asks the nested message for its size, which also caches it
                // for the following writeTo.
                size += CodedOutputByteBufferNano.computeMessageSize(3, randomGameResult);
            }
            if (seqId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, seqId);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, extend);
            }
            return size;
        }

        @Override
        public GetRandomGameResultResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Field 1 (tag 8) carries the status code; zero is never written, so a
                        // zero code and a missing code decode the same.
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    // 26 is 3<<3|2, the length-delimited nested result.
                    case 26:
                        // An existing instance is reused so that repeated occurrences of field 3
                        // merge into one result instead of replacing it.
                        if (randomGameResult == null) {
                            randomGameResult = new RandomGameResult();
                        }
                        input.readMessage(randomGameResult);
                        break;
                    // 32 is 4<<3|0, so seqId is field 4 here, while the request uses field 3 for
                    // it.
                    case 32:
                        seqId = input.readInt64();
                        break;
                    // 42 is 5<<3|2, the extend string in field 5.
                    case 42:
                        extend = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static GetRandomGameResultResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetRandomGameResultResp(), data);
        }

        public static GetRandomGameResultResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetRandomGameResultResp().mergeFrom(input);
        }
    }

    /**
     * Nested payload shared by the response and the wrapper class; its field numbers run 1 to 5.
     */
    final class RandomGameResult extends MessageNano {
        private static volatile RandomGameResult[] _emptyArray;
        public long playerUid;
        public long playerSid;
        public int gameIdentifier;
        public int randomResult;
        public String extend;

        public static RandomGameResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RandomGameResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RandomGameResult() {
            clear();
        }

        /**
         * Called from the constructor, so a new result starts with zero ids, a zero outcome and an
         * empty extend.
         */
        public RandomGameResult clear() {
            playerUid = 0L;
            playerSid = 0L;
            gameIdentifier = 0;
            randomResult = 0;
            extend = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Both ids are int64 varints; a negative id would take ten bytes, and the size method
            // counts it the same way.
            if (playerUid != 0L) {
                output.writeInt64(1, playerUid);
            }
            if (playerSid != 0L) {
                output.writeInt64(2, playerSid);
            }
            if (gameIdentifier != 0) {
                output.writeInt32(3, gameIdentifier);
            }
            // A randomResult of zero is omitted, so a zero outcome is indistinguishable from an
            // unset one after decoding.
            if (randomResult != 0) {
                output.writeInt32(4, randomResult);
            }
            if (!extend.equals("")) {
                output.writeString(5, extend);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (playerUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, playerUid);
            }
            if (playerSid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, playerSid);
            }
            if (gameIdentifier != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, gameIdentifier);
            }
            if (randomResult != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, randomResult);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, extend);
            }
            return size;
        }

        @Override
        public RandomGameResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        playerUid = input.readInt64();
                        break;
                    case 16:
                        playerSid = input.readInt64();
                        break;
                    // 24 is 3<<3|0, gameIdentifier as a varint; in the request the same value sits
                    // in field 2 (tag 16).
                    case 24:
                        gameIdentifier = input.readInt32();
                        break;
                    // 32 is 4<<3|0, randomResult read as a varint int32.
                    case 32:
                        randomResult = input.readInt32();
                        break;
                    case 42:
                        extend = input.readString();
                        break;
                    default:
                        // Anything else, including fields with a matching number but an unexpected
                        // wire type, goes to the skip path.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static RandomGameResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RandomGameResult(), data);
        }

        public static RandomGameResult parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RandomGameResult().mergeFrom(input);
        }
    }

    /**
     * Wraps a result with only a sequence id and extend string; unlike the response it has no code
     * or message, and the result moves to field 1.
     */
    final class RandomGameResultBroadcast extends MessageNano {
        private static volatile RandomGameResultBroadcast[] _emptyArray;
        public RandomGameResult randomGameResult;
        public long seqId;
        public String extend;

        public static RandomGameResultBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RandomGameResultBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RandomGameResultBroadcast() {
            clear();
        }

        public RandomGameResultBroadcast clear() {
            // Nulling the reference means a later mergeFrom allocates a fresh result rather than
            // merging into the old one.
            randomGameResult = null;
            seqId = 0L;
            extend = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (randomGameResult != null) {
                // Field 1 is length-delimited; writeMessage prefixes it with the nested message's
                // serialized size.
                output.writeMessage(1, randomGameResult);
            }
            if (seqId != 0L) {
                output.writeInt64(2, seqId);
            }
            if (!extend.equals("")) {
                output.writeString(3, extend);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (randomGameResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, randomGameResult);
            }
            if (seqId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, seqId);
            }
            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, extend);
            }
            return size;
        }

        @Override
        public RandomGameResultBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is 1<<3|2, the nested result in field 1.
                    case 10:
                        if (randomGameResult == null) {
                            randomGameResult = new RandomGameResult();
                        }
                        input.readMessage(randomGameResult);
                        break;
                    // 16 is 2<<3|0, seqId as a varint.
                    case 16:
                        seqId = input.readInt64();
                        break;
                    // 26 is 3<<3|2, the extend string; in the response the same tag value means
                    // the nested result.
                    case 26:
                        extend = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Same defaults and error behaviour as the other parseFrom(byte[]) methods: fields absent
         * from data stay cleared.
         */
        public static RandomGameResultBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RandomGameResultBroadcast(), data);
        }

        public static RandomGameResultBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RandomGameResultBroadcast().mergeFrom(input);
        }
    }
}
