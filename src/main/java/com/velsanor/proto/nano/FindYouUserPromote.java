/*
 * Defines protobuf-nano message classes for gift toast queries, gift release, a permission check
 * for one target uid, and batch user queries and batch actions over uid lists, in plain and V1
 * forms. Classes with fields keep them as public mutable fields that clear() resets to defaults.
 * writeTo emits every non-default field, and computeSerializedSize must count exactly those bytes.
 * mergeFrom rebuilds fields by dispatching on wire tags and skips unknown ones. Response classes
 * nest other classes from this interface: ToastInfo, StrikeUpConfig, or arrays of StrikeUpUser,
 * StrikeUpUserV1, BatchStrikeUpConfig and BatchStrikeUpConfigV1. Merging into an existing instance
 * overwrites scalars, appends to repeated fields and merges into nested messages that already
 * exist.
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
 * Serves only as a namespace: nested classes in an interface are implicitly public and static, so
 * callers refer to them as FindYouUserPromote.StrikeUpUser and the like without any instance of
 * the interface.
 */
public interface FindYouUserPromote {
    /**
     * Request with no fields. It overrides neither writeTo nor computeSerializedSize, so it uses
     * the MessageNano versions and encodes as zero bytes; any fields present in parsed input are
     * skipped by mergeFrom.
     */
    final public static class QueryGiftToastReq extends MessageNano {
        /**
         * Cached zero-length array returned by emptyArray. It is volatile so that a thread reading
         * it outside the lock sees the array fully published once another thread has set it.
         */
        private static volatile QueryGiftToastReq[] _emptyArray;

        /**
         * Returns one shared zero-length array created on first use, so callers needing an empty
         * QueryGiftToastReq[] do not allocate one each time; sharing it is harmless because a
         * zero-length array has no slots to write.
         */
        public static QueryGiftToastReq[] emptyArray() {
            // First check runs without the lock, so once the array exists later calls pay no
            // synchronization cost.
            if (_emptyArray == null) {
                // Every emptyArray method in this file synchronizes on the same
                // InternalNano.LAZY_INIT_LOCK, so first calls from different classes briefly
                // contend for one lock.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Second check inside the lock: two threads can both pass the outer test, but
                    // only the first one to enter creates the array, and the second finds it
                    // already set.
                    if (_emptyArray == null) {
                        _emptyArray =
                                new QueryGiftToastReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Construction goes through clear, so default values are defined in one place and a new
         * instance matches one that was just cleared.
         */
        public QueryGiftToastReq() {
            clear();
        }

        /**
         * With no fields to reset, clearing only drops the cached size; it returns this so the
         * call can be chained.
         */
        public QueryGiftToastReq clear() {
            // A negative cachedSize tells MessageNano that no size has been computed yet, so the
            // next size request recomputes it instead of reusing a value left from earlier state.
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Reads and discards every field, since this message declares none. It stops when readTag
         * reports end of input or when parseUnknownField returns false, and returns this instance
         * unchanged.
         */
        public QueryGiftToastReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            do {
                // readTag yields 0 when the input is exhausted, which is how the loop recognises a
                // normal end.
                tag = input.readTag();
                if (tag ==
                        0) break;
                // parseUnknownField skips the field body according to the wire type carried in
                // tag; a false result ends parsing at this point.
                if (!WireFormatNano.parseUnknownField(input, tag)) break;
            } while (true);
            return this;
        }

        /**
         * Decodes a whole byte array into a fresh instance through MessageNano.mergeFrom, which
         * wraps the bytes in an input buffer, runs this class's mergeFrom, and fails with
         * InvalidProtocolBufferNanoException when the bytes are malformed.
         */
        public static QueryGiftToastReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new QueryGiftToastReq(), data));
        }

        /**
         * Reads from a caller-supplied buffer into a fresh instance by calling mergeFrom alone, so
         * the buffer is left positioned where parsing stopped.
         */
        public static QueryGiftToastReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new QueryGiftToastReq()).mergeFrom(
                    input);
        }
    }


    /**
     * Another field-free request: it encodes to no bytes, and its mergeFrom skips whatever fields
     * it finds.
     */
    final public static class ReleaseGiftReq
            extends MessageNano {
        /**
         * Shared empty array, built lazily by emptyArray under double-checked locking on the
         * common nano lock.
         */
        private static volatile ReleaseGiftReq[] _emptyArray;

        /**
         * Hands out the single cached ReleaseGiftReq[0]; the null checks before and inside the
         * lock create it at most once.
         */
        public static ReleaseGiftReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new ReleaseGiftReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReleaseGiftReq() {
            clear();
        }

        /**
         * Only the cached size exists to reset, because the message has no other state.
         */
        public ReleaseGiftReq clear() {
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Same skip-everything loop as QueryGiftToastReq: any nonzero tag is passed to
         * parseUnknownField, and a tag of 0 or a false result stops the loop.
         */
        public ReleaseGiftReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag ==
                        0) break;
                if (!WireFormatNano.parseUnknownField(input, tag)) break;
            } while (true);
            return this;
        }

        /**
         * Byte-array entry point. With no fields to fill, a successful parse yields an instance in
         * its default state.
         */
        public static ReleaseGiftReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new ReleaseGiftReq(), data));
        }

        /**
         * Stream form; it leaves the buffer at the point where the loop stopped.
         */
        public static ReleaseGiftReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new ReleaseGiftReq()).mergeFrom(
                    input);
        }
    }

    /**
     * Request carrying one int64, toUid, as field 1. A toUid of 0 cannot be told apart from an
     * absent value on the wire, because writeTo omits zero and clear restores zero.
     */
    final public static class StrikeUpPermissionCheckReq
            extends MessageNano {
        private static volatile StrikeUpPermissionCheckReq[] _emptyArray;
        /**
         * Field 1, encoded as a varint int64; its default is 0.
         */
        public long toUid;

        public static StrikeUpPermissionCheckReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new StrikeUpPermissionCheckReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StrikeUpPermissionCheckReq() {
            clear();
        }

        /**
         * Resets toUid before dropping the cached size, so an instance reused for a new parse or
         * send starts from the empty state.
         */
        public StrikeUpPermissionCheckReq clear() {
            toUid =
                    0L;
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Writes field 1 only when it is nonzero, then lets the base class append its part; the
         * byte count must match what computeSerializedSize reports.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // Zero is the proto default, and skipping it means an all-default request serializes
            // to zero bytes.
            if (toUid !=
                    0L) {
                output.writeInt64(
                        1,
                        toUid);
            }
            super.writeTo(
                    output);
        }

        /**
         * Applies the same nonzero test as writeTo, so the cached size agrees with the bytes
         * written. Example: toUid = 300 costs 1 tag byte plus 2 varint bytes, 3 in all. Any
         * negative toUid costs 1 + 10 = 11, because int64 varints sign-extend to ten bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (toUid !=
                    0L) {
                size +=
                        CodedOutputByteBufferNano.computeInt64Size(
                                1,
                                toUid);
            }
            return size;
        }

        /**
         * Loops over tags until the end of input. Tag 8, which is field 1 with varint wire type,
         * fills toUid; other tags are skipped. If field 1 appears more than once, the last value
         * read wins.
         */
        public StrikeUpPermissionCheckReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                // The default label sits before case 8 in the source, but Java matches the case
                // labels first whatever their position, so default runs only for tags that have no
                // label.
                switch (tag) {
                    // Tag 0 means the input is used up; the merge ends with the fields read so
                    // far.
                    case 0:
                        return this;
                    default:
                        // Unknown fields land here and are skipped, including field 1 sent with a
                        // non-varint wire type, because its full tag differs from 8.
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    // This is the last label in the switch, so after toUid is assigned control
                    // falls out of the switch and the loop reads the next tag without a break.
                    case 8:
                        toUid =
                                input.readInt64();
                }
            }
        }

        /**
         * Byte-array decode into a new request; malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static StrikeUpPermissionCheckReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new StrikeUpPermissionCheckReq(),
                    data));
        }

        /**
         * Decodes from an existing buffer positioned at the start of this message's fields.
         */
        public static StrikeUpPermissionCheckReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new StrikeUpPermissionCheckReq()).mergeFrom(
                    input);
        }
    }

    /**
     * Response holding a result code (field 1), message text (field 2) and an optional nested
     * ToastInfo (field 3). toastInfo stays null when field 3 is absent, so callers must test it
     * before use.
     */
    final public static class QueryGiftToastResp
            extends MessageNano {
        private static volatile QueryGiftToastResp[] _emptyArray;
        /**
         * Int32 field 1; the default 0 is not written.
         */
        public int code;
        /**
         * String field 2. It must be non-null when writing or sizing, because both paths call
         * equals on it.
         */
        public String message;
        /**
         * Nested message field 3; null means absent and is skipped on write.
         */
        public ToastInfo toastInfo;

        public static QueryGiftToastResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new QueryGiftToastResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryGiftToastResp() {
            clear();
        }

        /**
         * Restores code, message and toastInfo to their defaults. toastInfo becomes null rather
         * than an empty ToastInfo, so a cleared response writes no field 3.
         */
        public QueryGiftToastResp clear() {
            code =
                    0;
            message =
                    "";
            toastInfo =
                    null;
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Writes fields in ascending number order 1, 2, 3, each only when set; the empty string
         * counts as unset for message.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (code !=
                    0) {
                output.writeInt32(
                        1,
                        code);
            }
            if (!message.equals(
                    "")) {
                output.writeString(
                        2,
                        message);
            }
            // writeMessage emits tag 26, then the nested length as a varint, then the ToastInfo
            // bytes. An empty but non-null ToastInfo is still written, as a tag and a zero length.
            if (toastInfo !=
                    null) {
                output.writeMessage(
                        3,
                        toastInfo);
            }
            super.writeTo(
                    output);
        }

        /**
         * Counts the same three conditional fields as writeTo. Example: code = 1 and message =
         * "ok" with no toastInfo give 2 bytes for field 1 (tag plus varint) and 4 for field 2
         * (tag, length byte, two ASCII bytes), 6 in all.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                1,
                                code);
            }
            if (!message.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                2,
                                message);
            }
            if (toastInfo !=
                    null) {
                // computeMessageSize covers the tag, the varint length prefix and the nested body,
                // so growth inside ToastInfo feeds into this total.
                size +=
                        CodedOutputByteBufferNano.computeMessageSize(
                                3,
                                toastInfo);
            }
            return size;
        }

        /**
         * Dispatches on full tags: 8 is field 1 as varint, 18 is field 2 length-delimited, 26 is
         * field 3 length-delimited; anything else is skipped.
         */
        public QueryGiftToastResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        code =
                                input.readInt32();
                        break;
                    case 18:
                        // readString decodes the UTF-8 bytes into a new String and replaces any
                        // earlier value.
                        message =
                                input.readString();
                        break;
                    case 26:
                        // If field 3 arrives while a ToastInfo already exists, the new bytes merge
                        // into it instead of replacing it. Fields absent from the new data
                        // therefore keep their old values, which follows protobuf rules for
                        // repeated occurrences of a message field.
                        if (toastInfo ==
                                null) {
                            toastInfo =
                                    new ToastInfo();
                        }
                        // readMessage reads the length prefix, limits the input to that many
                        // bytes, runs ToastInfo.mergeFrom inside the limit and then restores the
                        // outer limit.
                        input.readMessage(
                                toastInfo);
                }
            }
        }

        public static QueryGiftToastResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new QueryGiftToastResp(),
                    data));
        }

        public static QueryGiftToastResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new QueryGiftToastResp()).mergeFrom(
                    input);
        }
    }

    /**
     * Response with code (1), message (2) and an optional StrikeUpConfig (3). Fields are declared
     * in a different order from their numbers, but the bytes follow field numbers because writeTo
     * writes code, message and config in that sequence.
     */
    final public static class StrikeUpPermissionCheckResp
            extends MessageNano {
        private static volatile StrikeUpPermissionCheckResp[] _emptyArray;
        /**
         * Nested field 3; it stays null until it is assigned or parsed.
         */
        public StrikeUpConfig config;
        public int code;
        public String message;

        public static StrikeUpPermissionCheckResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new StrikeUpPermissionCheckResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StrikeUpPermissionCheckResp() {
            clear();
        }

        /**
         * Sets config back to null, so a reused response does not carry an old configuration into
         * its next encoding.
         */
        public StrikeUpPermissionCheckResp clear() {
            code =
                    0;
            message =
                    "";
            config =
                    null;
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Writes only non-default fields. message must be non-null, and config is written whenever
         * it is non-null, even when all its own fields are default.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (code !=
                    0) {
                output.writeInt32(
                        1,
                        code);
            }
            if (!message.equals(
                    "")) {
                output.writeString(
                        2,
                        message);
            }
            if (config !=
                    null) {
                output.writeMessage(
                        3,
                        config);
            }
            super.writeTo(
                    output);
        }

        /**
         * Mirrors writeTo field by field. Example: a config with only giftId = 7 has a 2-byte
         * body, so field 3 costs tag 1 + length 1 + 2 = 4 bytes; with code 0 and message empty the
         * total is 4.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                1,
                                code);
            }
            if (!message.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                2,
                                message);
            }
            if (config !=
                    null) {
                size +=
                        CodedOutputByteBufferNano.computeMessageSize(
                                3,
                                config);
            }
            return size;
        }

        /**
         * Tags 8, 18 and 26 map to code, message and config; unknown tags are skipped, and tag 0
         * ends the merge.
         */
        public StrikeUpPermissionCheckResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        code =
                                input.readInt32();
                        break;
                    case 18:
                        message =
                                input.readString();
                        break;
                    case 26:
                        // Creates the StrikeUpConfig only on first sight of field 3; later
                        // occurrences merge into the same object field by field.
                        if (config ==
                                null) {
                            config =
                                    new StrikeUpConfig();
                        }
                        input.readMessage(
                                config);
                }
            }
        }

        /**
         * Byte-array decode of the whole response, nested config included.
         */
        public static StrikeUpPermissionCheckResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new StrikeUpPermissionCheckResp(),
                    data));
        }

        public static StrikeUpPermissionCheckResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new StrikeUpPermissionCheckResp()).mergeFrom(
                    input);
        }
    }

    /**
     * Field-free request: it encodes to no bytes, and mergeFrom discards any fields it encounters.
     */
    final public static class batchQueryStrikeUpUsersReq
            extends MessageNano {
        private static volatile batchQueryStrikeUpUsersReq[] _emptyArray;

        public static batchQueryStrikeUpUsersReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new batchQueryStrikeUpUsersReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public batchQueryStrikeUpUsersReq() {
            clear();
        }

        /**
         * Only the cached size exists to reset.
         */
        public batchQueryStrikeUpUsersReq clear() {
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Skips every field until end of input or until parseUnknownField returns false.
         */
        public batchQueryStrikeUpUsersReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag ==
                        0) break;
                if (!WireFormatNano.parseUnknownField(input, tag)) break;
            } while (true);
            return this;
        }

        /**
         * Returns a default instance on success, because there are no fields to fill.
         */
        public static batchQueryStrikeUpUsersReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new batchQueryStrikeUpUsersReq(), data));
        }

        public static batchQueryStrikeUpUsersReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new batchQueryStrikeUpUsersReq()).mergeFrom(
                    input);
        }
    }


    /**
     * Configuration nested in StrikeUpPermissionCheckResp: giftId (1), icon (2), content (3),
     * isAudioMsg (4), duration (5). Its numbering differs from BatchStrikeUpConfig, where uid is
     * field 1 and the others move up by one, so bytes of one type do not map onto the other's
     * fields.
     */
    final public static class StrikeUpConfig
            extends MessageNano {
        private static volatile StrikeUpConfig[] _emptyArray;
        /**
         * Bool field 4; only true is written, so false and absent read the same.
         */
        public boolean isAudioMsg;
        /**
         * Int32 field 5; a negative value is written as a 10-byte varint.
         */
        public int duration;
        public long giftId;
        public String icon;
        public String content;

        public static StrikeUpConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new StrikeUpConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StrikeUpConfig() {
            clear();
        }

        /**
         * Resets all five fields to their defaults; strings become empty rather than null, which
         * the equals checks in writeTo rely on.
         */
        public StrikeUpConfig clear() {
            giftId =
                    0L;
            icon =
                    "";
            content =
                    "";
            isAudioMsg =
                    false;
            duration =
                    0;
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Writes the fields in number order 1 to 5, skipping each one that holds its default.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (giftId !=
                    0L) {
                output.writeInt64(
                        1,
                        giftId);
            }
            if (!icon.equals(
                    "")) {
                output.writeString(
                        2,
                        icon);
            }
            if (!content.equals(
                    "")) {
                output.writeString(
                        3,
                        content);
            }
            // A boolean has only one non-default value, so the value itself is the test; when
            // written it costs 2 bytes, a tag plus one varint byte.
            if (isAudioMsg) {
                output.writeBool(
                        4,
                        isAudioMsg);
            }
            if (duration !=
                    0) {
                output.writeInt32(
                        5,
                        duration);
            }
            super.writeTo(
                    output);
        }

        /**
         * Example: giftId 1, icon "a", content empty, isAudioMsg true and duration 15 give 2 + 3 +
         * 0 + 2 + 2 = 9 bytes, matching what writeTo emits.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (giftId !=
                    0L) {
                size +=
                        CodedOutputByteBufferNano.computeInt64Size(
                                1,
                                giftId);
            }
            if (!icon.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                2,
                                icon);
            }
            if (!content.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                3,
                                content);
            }
            if (isAudioMsg) {
                size +=
                        CodedOutputByteBufferNano.computeBoolSize(
                                4,
                                isAudioMsg);
            }
            if (duration !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                5,
                                duration);
            }
            return size;
        }

        /**
         * Tag map: 8 giftId, 18 icon, 26 content, 32 isAudioMsg, 40 duration. A field arriving
         * with a different wire type falls to default and is skipped.
         */
        public StrikeUpConfig mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        giftId =
                                input.readInt64();
                        break;
                    case 18:
                        icon =
                                input.readString();
                        break;
                    case 26:
                        content =
                                input.readString();
                        break;
                    // Tag 32 is field 4 as varint; readBool treats any nonzero varint as true.
                    case 32:
                        isAudioMsg =
                                input.readBool();
                        break;
                    // Last case, so control leaves the switch after this assignment and the loop
                    // reads the next tag.
                    case 40:
                        duration =
                                input.readInt32();
                }
            }
        }

        /**
         * Decodes standalone StrikeUpConfig bytes; inside a response the nested path goes through
         * readMessage instead.
         */
        public static StrikeUpConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new StrikeUpConfig(), data));
        }

        public static StrikeUpConfig parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new StrikeUpConfig()).mergeFrom(
                    input);
        }
    }

    /**
     * Response listing StrikeUpUser entries as repeated field 3, alongside code (1) and message
     * (2). After clear the list is StrikeUpUser's shared empty array, not null; writeTo and
     * mergeFrom also accept a null list assigned by a caller.
     */
    final public static class batchQueryStrikeUpUsersResp
            extends MessageNano {
        private static volatile batchQueryStrikeUpUsersResp[] _emptyArray;
        /**
         * Repeated field 3. Each non-null element is written as its own tag-26 entry, and null
         * slots are skipped.
         */
        public StrikeUpUser[] strikeUpUserList;
        public int code;
        public String message;

        public static batchQueryStrikeUpUsersResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new batchQueryStrikeUpUsersResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public batchQueryStrikeUpUsersResp() {
            clear();
        }

        public batchQueryStrikeUpUsersResp clear() {
            code =
                    0;
            message =
                    "";
            // StrikeUpUser's shared empty array lets code read .length without a null check after
            // clear.
            strikeUpUserList =
                    StrikeUpUser.emptyArray();
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Writes code and message first, then one length-delimited entry per non-null user, in
         * array order.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (code !=
                    0) {
                output.writeInt32(
                        1,
                        code);
            }
            if (!message.equals(
                    "")) {
                output.writeString(
                        2,
                        message);
            }
            // A null array and a zero-length array both write nothing for field 3.
            if (strikeUpUserList !=
                    null &&
                    strikeUpUserList.length >
                            0) {
                for (int i =
                        0;
                     i <
                             strikeUpUserList.length;
                     ++i) {
                    StrikeUpUser element =
                            strikeUpUserList[i];
                    // Null slots are dropped, so the parsed list can be shorter than the written
                    // array: [a, null, b] comes back as [a, b].
                    if (element !=
                            null) {
                        output.writeMessage(
                                3,
                                element);
                    }
                }
            }
            super.writeTo(
                    output);
        }

        /**
         * Sums per-element sizes with the same null check as writeTo. Two users whose bodies are
         * 10 and 200 bytes cost 1+1+10 and 1+2+200, 215 bytes, because lengths of 128 and above
         * need a 2-byte varint.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                1,
                                code);
            }
            if (!message.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                2,
                                message);
            }
            if (strikeUpUserList !=
                    null &&
                    strikeUpUserList.length >
                            0) {
                for (int i =
                        0;
                     i <
                             strikeUpUserList.length;
                     ++i) {
                    StrikeUpUser element =
                            strikeUpUserList[i];
                    if (element !=
                            null) {
                        size +=
                                CodedOutputByteBufferNano.computeMessageSize(
                                        3,
                                        element);
                    }
                }
            }
            return size;
        }

        /**
         * code and message are overwritten by later occurrences, while users from tag 26 are
         * appended to the current list.
         */
        public batchQueryStrikeUpUsersResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        code =
                                input.readInt32();
                        break;
                    case 18:
                        message =
                                input.readString();
                        break;
                    // Repeated message field 3 is read one run at a time. Consecutive tag-26
                    // entries cause a single array growth; entries separated by other fields cause
                    // another growth that appends after the earlier ones, so order on the wire is
                    // kept.
                    case 26:
                        // getRepeatedFieldArrayLength counts the current entry plus the entries
                        // directly following it with tag 26, then rewinds, so the result is at
                        // least 1.
                        int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(
                                        input,
                                        26);
                        // Current length; a null list counts as empty, so merging into an instance
                        // whose list was set to null still works.
                        int i =
                                strikeUpUserList ==
                                        null ?
                                        0 :
                                        strikeUpUserList.length;
                        // Example: with 2 users already present and a run of 3 entries, the new
                        // array has 5 slots, and the old 2 are copied into slots 0 and 1.
                        StrikeUpUser[] newArray =
                                new StrikeUpUser[i +
                                        arrayLength];
                        if (i !=
                                0) {
                            System.arraycopy(
                                    strikeUpUserList,
                                    0,
                                    newArray,
                                    0,
                                    i);
                        }
                        // Fills every new slot except the last and consumes the following tag
                        // after each. In the example, slots 2 and 3 are read here and slot 4 is
                        // left for after the loop.
                        for (; i <
                                newArray.length -
                                        1; ++i) {
                            newArray[i] =
                                    new StrikeUpUser();
                            input.readMessage(
                                    newArray[i]);
                            // Discards the next tag, already known from the count to be 26, so the
                            // next readMessage starts at the length prefix.
                            input.readTag();
                        }
                        // The final element is read outside the loop with no readTag after it,
                        // which leaves the tag following the run for the outer loop to dispatch.
                        newArray[i] =
                                new StrikeUpUser();
                        input.readMessage(
                                newArray[i]);
                        // The field is replaced only after every element in the run has parsed; if
                        // a read throws, the previous list stays in place.
                        strikeUpUserList =
                                newArray;
                }
            }
        }

        /**
         * Byte-array decode of the full list response.
         */
        public static batchQueryStrikeUpUsersResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new batchQueryStrikeUpUsersResp(),
                    data));
        }

        public static batchQueryStrikeUpUsersResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new batchQueryStrikeUpUsersResp()).mergeFrom(
                    input);
        }
    }

    /**
     * Entry in batchQueryStrikeUpUsersResp with uid (1, int64), nickName (2) and avatarUrl (3);
     * each is omitted on write when at its default.
     */
    final public static class StrikeUpUser
            extends MessageNano {
        private static volatile StrikeUpUser[] _emptyArray;
        public long uid;
        public String nickName;
        public String avatarUrl;

        public static StrikeUpUser[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new StrikeUpUser[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StrikeUpUser() {
            clear();
        }

        /**
         * Strings reset to empty, never null, so the equals checks in writeTo and
         * computeSerializedSize can run on a cleared instance.
         */
        public StrikeUpUser clear() {
            uid =
                    0L;
            nickName =
                    "";
            avatarUrl =
                    "";
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Writes uid, nickName and avatarUrl in field-number order, skipping zero and empty
         * values.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (uid !=
                    0L) {
                output.writeInt64(
                        1,
                        uid);
            }
            if (!nickName.equals(
                    "")) {
                output.writeString(
                        2,
                        nickName);
            }
            if (!avatarUrl.equals(
                    "")) {
                output.writeString(
                        3,
                        avatarUrl);
            }
            super.writeTo(
                    output);
        }

        /**
         * Example: uid 1000 and nickName "Al" cost 1 + 2 for field 1 (1000 needs two varint bytes)
         * and 1 + 1 + 2 for field 2, 7 in all.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid !=
                    0L) {
                size +=
                        CodedOutputByteBufferNano.computeInt64Size(
                                1,
                                uid);
            }
            if (!nickName.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                2,
                                nickName);
            }
            if (!avatarUrl.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                3,
                                avatarUrl);
            }
            return size;
        }

        /**
         * Tag map: 8 uid, 18 nickName, 26 avatarUrl; anything else is skipped.
         */
        public StrikeUpUser mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        uid =
                                input.readInt64();
                        break;
                    case 18:
                        nickName =
                                input.readString();
                        break;
                    // Last case; after avatarUrl is set the switch ends and the loop continues
                    // with the next tag.
                    case 26:
                        avatarUrl =
                                input.readString();
                }
            }
        }

        /**
         * Decodes standalone StrikeUpUser bytes.
         */
        public static StrikeUpUser parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new StrikeUpUser(), data));
        }

        public static StrikeUpUser parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new StrikeUpUser()).mergeFrom(
                    input);
        }
    }

    /**
     * Request carrying int64 uids as repeated field 1. writeTo emits the unpacked form, one tag
     * per value, while mergeFrom accepts both unpacked (tag 8) and packed (tag 10) encodings and
     * appends to whatever uids already holds.
     */
    final public static class batchStrikeUpReq
            extends MessageNano {
        private static volatile batchStrikeUpReq[] _emptyArray;
        /**
         * Defaults to WireFormatNano.EMPTY_LONG_ARRAY; a null assigned by a caller is tolerated by
         * writeTo, computeSerializedSize and mergeFrom.
         */
        public long[] uids;

        public static batchStrikeUpReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new batchStrikeUpReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public batchStrikeUpReq() {
            clear();
        }

        /**
         * Resets uids to the library's shared empty long array instead of allocating one.
         */
        public batchStrikeUpReq clear() {
            uids =
                    WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Zero values inside the list are written too. The skip-default rule applies only to
         * singular fields, so [0, 0] produces two entries.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // A null or empty list writes nothing, and parsing it back gives the empty default.
            if (uids !=
                    null &&
                    uids.length >
                            0) {
                for (int i =
                        0;
                     i <
                             uids.length;
                     ++i) {
                    output.writeInt64(
                            1,
                            uids[i]);
                }
            }
            super.writeTo(
                    output);
        }

        /**
         * Adds the varint size of every value, then one tag byte per value, since tag 8 fits in
         * one byte. Example: uids [5, 300] give 1 + 2 = 3 data bytes plus 2 tag bytes, 5 in all; a
         * negative uid adds 10 data bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uids !=
                    null &&
                    uids.length >
                            0) {
                int dataSize =
                        0;
                for (int i =
                        0;
                     i <
                             uids.length;
                     ++i) {
                    dataSize +=
                            CodedOutputByteBufferNano.computeInt64SizeNoTag(
                                    uids[i]);
                }
                size +=
                        dataSize;
                // The literal 1 is the encoded size of tag 8; one-byte tags hold only for field
                // numbers 1 to 15.
                size +=
                        1 *
                                uids.length;
            }
            return size;
        }

        /**
         * Tag 8 handles the unpacked form and tag 10 the packed form; both append to the existing
         * uids.
         */
        public batchStrikeUpReq mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    // Unpacked run: count the consecutive tag-8 entries, grow the array once, then
                    // read each value and consume the tag between values.
                    case 8:
                        // Example: existing uids [9] and a run of three tag-8 values give
                        // arrayLength 3 and a new array of 4, with 9 kept in slot 0.
                        int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(
                                        input,
                                        8);
                        int i =
                                uids ==
                                        null ?
                                        0 :
                                        uids.length;
                        long[] newArray =
                                new long[i +
                                        arrayLength];
                        if (i !=
                                0) {
                            System.arraycopy(
                                    uids,
                                    0,
                                    newArray,
                                    0,
                                    i);
                        }
                        // Reads all values but the last, each followed by readTag to consume the
                        // next entry's tag 8.
                        for (; i <
                                newArray.length -
                                        1; ++i) {
                            newArray[i] =
                                    input.readInt64();
                            input.readTag();
                        }
                        // The last value is read without consuming a tag, so whatever follows the
                        // run goes back to the outer switch.
                        newArray[i] =
                                input.readInt64();
                        uids =
                                newArray;
                        break;
                    // Tag 10 is field 1 with length-delimited wire type: the packed form, where
                    // one length prefix covers a sequence of bare varints.
                    case 10:
                        // pushLimit restricts reading to the declared byte length and returns the
                        // previous limit, which popLimit restores at the end.
                        int limit =
                                input.pushLimit(
                                        input.readRawVarint32());
                        // arrayLimit holds the position where the packed values start; the code
                        // rewinds to it after counting.
                        int arrayLimit =
                                input.getPosition();
                        int arrayLength2 =
                                0;
                        // The first pass only counts values, by decoding them, because varint
                        // lengths vary. Example: a 3-byte payload holding 5 and 300 counts 2.
                        while (input.getBytesUntilLimit() >
                                0) {
                            input.readInt64();
                            ++arrayLength2;
                        }
                        // Rewinds so the second pass decodes the same bytes into the new array.
                        input.rewindToPosition(
                                arrayLimit);
                        int i2 =
                                uids ==
                                        null ?
                                        0 :
                                        uids.length;
                        long[] newArray2 =
                                new long[i2 +
                                        arrayLength2];
                        if (i2 !=
                                0) {
                            System.arraycopy(
                                    uids,
                                    0,
                                    newArray2,
                                    0,
                                    i2);
                        }
                        // The second pass stores the values after the existing ones, reading
                        // exactly as many as the first pass counted.
                        for (; i2 <
                                newArray2.length; ++i2) {
                            newArray2[i2] =
                                    input.readInt64();
                        }
                        uids =
                                newArray2;
                        // Restores the outer limit so the loop can read tags beyond the packed
                        // block; no break follows because this is the last case.
                        input.popLimit(
                                limit);
                }
            }
        }

        /**
         * Byte-array decode; uids may arrive in either encoding, or in a mix of the two.
         */
        public static batchStrikeUpReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new batchStrikeUpReq(), data));
        }

        public static batchStrikeUpReq parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new batchStrikeUpReq()).mergeFrom(
                    input);
        }
    }


    /**
     * Response with code (1), message (2) and repeated BatchStrikeUpConfig entries (3), laid out
     * and parsed like batchQueryStrikeUpUsersResp.
     */
    final public static class batchStrikeUpResp
            extends MessageNano {
        private static volatile batchStrikeUpResp[] _emptyArray;
        /**
         * Repeated field 3; null elements are skipped on write, and parsed entries append in wire
         * order.
         */
        public BatchStrikeUpConfig[] configs;
        public int code;
        public String message;

        public static batchStrikeUpResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new batchStrikeUpResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public batchStrikeUpResp() {
            clear();
        }

        /**
         * configs resets to BatchStrikeUpConfig's shared empty array rather than null.
         */
        public batchStrikeUpResp clear() {
            code =
                    0;
            message =
                    "";
            configs =
                    BatchStrikeUpConfig.emptyArray();
            cachedSize =
                    -1;
            return this;
        }

        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (code !=
                    0) {
                output.writeInt32(
                        1,
                        code);
            }
            if (!message.equals(
                    "")) {
                output.writeString(
                        2,
                        message);
            }
            // A null or empty configs array contributes no bytes.
            if (configs !=
                    null &&
                    configs.length >
                            0) {
                for (int i =
                        0;
                     i <
                             configs.length;
                     ++i) {
                    BatchStrikeUpConfig element =
                            configs[i];
                    if (element !=
                            null) {
                        output.writeMessage(
                                3,
                                element);
                    }
                }
            }
            super.writeTo(
                    output);
        }

        /**
         * Each non-null config costs a tag byte, its length varint and its body, with the same
         * conditions as writeTo.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                1,
                                code);
            }
            if (!message.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                2,
                                message);
            }
            if (configs !=
                    null &&
                    configs.length >
                            0) {
                for (int i =
                        0;
                     i <
                             configs.length;
                     ++i) {
                    BatchStrikeUpConfig element =
                            configs[i];
                    if (element !=
                            null) {
                        size +=
                                CodedOutputByteBufferNano.computeMessageSize(
                                        3,
                                        element);
                    }
                }
            }
            return size;
        }

        public batchStrikeUpResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        code =
                                input.readInt32();
                        break;
                    case 18:
                        message =
                                input.readString();
                        break;
                    // A run of consecutive tag-26 entries is counted first so the array grows once
                    // per run.
                    case 26:
                        int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(
                                        input,
                                        26);
                        // A null configs array counts as length 0, so merging still works after a
                        // caller nulls it.
                        int i =
                                configs ==
                                        null ?
                                        0 :
                                        configs.length;
                        BatchStrikeUpConfig[] newArray =
                                new BatchStrikeUpConfig[i +
                                        arrayLength];
                        if (i !=
                                0) {
                            System.arraycopy(
                                    configs,
                                    0,
                                    newArray,
                                    0,
                                    i);
                        }
                        // Reads every config in the run but the last, consuming the repeated tag
                        // 26 after each.
                        for (; i <
                                newArray.length -
                                        1; ++i) {
                            newArray[i] =
                                    new BatchStrikeUpConfig();
                            input.readMessage(
                                    newArray[i]);
                            input.readTag();
                        }
                        // The final config of the run is read without touching the following tag.
                        newArray[i] =
                                new BatchStrikeUpConfig();
                        input.readMessage(
                                newArray[i]);
                        // Swaps in the grown array only after every element in the run has parsed.
                        configs =
                                newArray;
                }
            }
        }

        public static batchStrikeUpResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new batchStrikeUpResp(), data));
        }

        public static batchStrikeUpResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new batchStrikeUpResp()).mergeFrom(
                    input);
        }
    }

    /**
     * Per-user config entry: uid (1), giftId (2), icon (3), content (4), isAudioMsg (5), duration
     * (6). It has the same fields and tags as BatchStrikeUpConfigV1, so bytes written by one parse
     * into the other.
     */
    final public static class BatchStrikeUpConfig
            extends MessageNano {
        private static volatile BatchStrikeUpConfig[] _emptyArray;
        public boolean isAudioMsg;
        public int duration;
        public long uid;
        public long giftId;
        public String icon;
        public String content;

        public static BatchStrikeUpConfig[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new BatchStrikeUpConfig[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchStrikeUpConfig() {
            clear();
        }

        /**
         * Resets all six fields; strings become empty, not null.
         */
        public BatchStrikeUpConfig clear() {
            uid =
                    0L;
            giftId =
                    0L;
            icon =
                    "";
            content =
                    "";
            isAudioMsg =
                    false;
            duration =
                    0;
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Writes fields 1 to 6 in order, each only when it differs from its default.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (uid !=
                    0L) {
                output.writeInt64(
                        1,
                        uid);
            }
            if (giftId !=
                    0L) {
                output.writeInt64(
                        2,
                        giftId);
            }
            if (!icon.equals(
                    "")) {
                output.writeString(
                        3,
                        icon);
            }
            if (!content.equals(
                    "")) {
                output.writeString(
                        4,
                        content);
            }
            if (isAudioMsg) {
                output.writeBool(
                        5,
                        isAudioMsg);
            }
            if (duration !=
                    0) {
                output.writeInt32(
                        6,
                        duration);
            }
            super.writeTo(
                    output);
        }

        /**
         * Example: uid 1, giftId 2, isAudioMsg true and duration 30, with empty strings, cost 2
         * bytes each, 8 in all.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid !=
                    0L) {
                size +=
                        CodedOutputByteBufferNano.computeInt64Size(
                                1,
                                uid);
            }
            if (giftId !=
                    0L) {
                size +=
                        CodedOutputByteBufferNano.computeInt64Size(
                                2,
                                giftId);
            }
            if (!icon.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                3,
                                icon);
            }
            if (!content.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                4,
                                content);
            }
            if (isAudioMsg) {
                size +=
                        CodedOutputByteBufferNano.computeBoolSize(
                                5,
                                isAudioMsg);
            }
            if (duration !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                6,
                                duration);
            }
            return size;
        }

        /**
         * Tag map: 8 uid, 16 giftId, 26 icon, 34 content, 40 isAudioMsg, 48 duration; other tags
         * are skipped.
         */
        public BatchStrikeUpConfig mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        uid =
                                input.readInt64();
                        break;
                    case 16:
                        giftId =
                                input.readInt64();
                        break;
                    case 26:
                        icon =
                                input.readString();
                        break;
                    case 34:
                        content =
                                input.readString();
                        break;
                    case 40:
                        isAudioMsg =
                                input.readBool();
                        break;
                    // Tag 48 is field 6 as varint; this is the last case, so the switch ends here.
                    case 48:
                        duration =
                                input.readInt32();
                }
            }
        }

        /**
         * Decodes standalone BatchStrikeUpConfig bytes.
         */
        public static BatchStrikeUpConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new BatchStrikeUpConfig(), data));
        }

        public static BatchStrikeUpConfig parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new BatchStrikeUpConfig()).mergeFrom(
                    input);
        }
    }

    /**
     * Field-free request; it encodes to zero bytes and ignores any fields found when parsing.
     */
    final public static class BatchQueryStrikeUpUsersV1Req
            extends MessageNano {
        private static volatile BatchQueryStrikeUpUsersV1Req[] _emptyArray;

        public static BatchQueryStrikeUpUsersV1Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new BatchQueryStrikeUpUsersV1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchQueryStrikeUpUsersV1Req() {
            clear();
        }

        /**
         * Only the cached size exists to clear.
         */
        public BatchQueryStrikeUpUsersV1Req clear() {
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Same loop as the other field-free requests: skip each tag until 0 or until
         * parseUnknownField refuses.
         */
        public BatchQueryStrikeUpUsersV1Req mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag ==
                        0) break;
                if (!WireFormatNano.parseUnknownField(input, tag)) break;
            } while (true);
            return this;
        }

        public static BatchQueryStrikeUpUsersV1Req parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new BatchQueryStrikeUpUsersV1Req(), data));
        }

        public static BatchQueryStrikeUpUsersV1Req parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new BatchQueryStrikeUpUsersV1Req()).mergeFrom(
                    input);
        }
    }


    /**
     * Response with code (1), message (2) and repeated StrikeUpUserV1 entries (3), read and
     * written the same way as batchQueryStrikeUpUsersResp but with the richer user type.
     */
    final public static class BatchQueryStrikeUpUsersV1Resp
            extends MessageNano {
        private static volatile BatchQueryStrikeUpUsersV1Resp[] _emptyArray;
        /**
         * Repeated field 3; after clear it holds StrikeUpUserV1's shared empty array.
         */
        public StrikeUpUserV1[] strikeUpUserList;
        public int code;
        public String message;

        public static BatchQueryStrikeUpUsersV1Resp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new BatchQueryStrikeUpUsersV1Resp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchQueryStrikeUpUsersV1Resp() {
            clear();
        }

        public BatchQueryStrikeUpUsersV1Resp clear() {
            code =
                    0;
            message =
                    "";
            strikeUpUserList =
                    StrikeUpUserV1.emptyArray();
            cachedSize =
                    -1;
            return this;
        }

        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (code !=
                    0) {
                output.writeInt32(
                        1,
                        code);
            }
            if (!message.equals(
                    "")) {
                output.writeString(
                        2,
                        message);
            }
            // Null slots are skipped, so only real users reach the wire.
            if (strikeUpUserList !=
                    null &&
                    strikeUpUserList.length >
                            0) {
                for (int i =
                        0;
                     i <
                             strikeUpUserList.length;
                     ++i) {
                    StrikeUpUserV1 element =
                            strikeUpUserList[i];
                    if (element !=
                            null) {
                        output.writeMessage(
                                3,
                                element);
                    }
                }
            }
            super.writeTo(
                    output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                1,
                                code);
            }
            if (!message.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                2,
                                message);
            }
            // Adds tag, length prefix and body for each non-null user, in step with writeTo.
            if (strikeUpUserList !=
                    null &&
                    strikeUpUserList.length >
                            0) {
                for (int i =
                        0;
                     i <
                             strikeUpUserList.length;
                     ++i) {
                    StrikeUpUserV1 element =
                            strikeUpUserList[i];
                    if (element !=
                            null) {
                        size +=
                                CodedOutputByteBufferNano.computeMessageSize(
                                        3,
                                        element);
                    }
                }
            }
            return size;
        }

        public BatchQueryStrikeUpUsersV1Resp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        code =
                                input.readInt32();
                        break;
                    case 18:
                        message =
                                input.readString();
                        break;
                    // Handles a run of consecutive tag-26 users with one array growth; separate
                    // runs are appended in order.
                    case 26:
                        int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(
                                        input,
                                        26);
                        // A null list is treated as empty so appending still works.
                        int i =
                                strikeUpUserList ==
                                        null ?
                                        0 :
                                        strikeUpUserList.length;
                        StrikeUpUserV1[] newArray =
                                new StrikeUpUserV1[i +
                                        arrayLength];
                        if (i !=
                                0) {
                            System.arraycopy(
                                    strikeUpUserList,
                                    0,
                                    newArray,
                                    0,
                                    i);
                        }
                        // Reads each user but the last in the run, consuming the tag that
                        // introduces the next one.
                        for (; i <
                                newArray.length -
                                        1; ++i) {
                            newArray[i] =
                                    new StrikeUpUserV1();
                            input.readMessage(
                                    newArray[i]);
                            input.readTag();
                        }
                        // Last user of the run; the tag that follows is left for the outer loop.
                        newArray[i] =
                                new StrikeUpUserV1();
                        input.readMessage(
                                newArray[i]);
                        strikeUpUserList =
                                newArray;
                }
            }
        }

        public static BatchQueryStrikeUpUsersV1Resp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new BatchQueryStrikeUpUsersV1Resp(),
                    data));
        }

        public static BatchQueryStrikeUpUsersV1Resp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new BatchQueryStrikeUpUsersV1Resp()).mergeFrom(
                    input);
        }
    }

    /**
     * User entry with seven fields: uid (1), nickName (2), gender (3), avatarUrl (4), age (5),
     * showTitle (6), showContent (7). Fields 3 and 4 differ from StrikeUpUser, whose field 3 is
     * avatarUrl as a string, so the two types do not share a layout.
     */
    final public static class StrikeUpUserV1
            extends MessageNano {
        private static volatile StrikeUpUserV1[] _emptyArray;
        public long uid;
        public String nickName;
        /**
         * Int32 field 3; 0 is the default and is not written.
         */
        public int gender;
        public String avatarUrl;
        /**
         * Int32 field 5; 0 is not written, so a zero age reads back as unset.
         */
        public int age;
        public String showTitle;
        public String showContent;

        public static StrikeUpUserV1[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new StrikeUpUserV1[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StrikeUpUserV1() {
            clear();
        }

        /**
         * Resets all seven fields; the four strings become empty so equals checks on them work.
         */
        public StrikeUpUserV1 clear() {
            uid =
                    0L;
            nickName =
                    "";
            gender =
                    0;
            avatarUrl =
                    "";
            age =
                    0;
            showTitle =
                    "";
            showContent =
                    "";
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Writes fields 1 to 7 in number order, omitting zeros and empty strings.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (uid !=
                    0L) {
                output.writeInt64(
                        1,
                        uid);
            }
            if (!nickName.equals(
                    "")) {
                output.writeString(
                        2,
                        nickName);
            }
            if (gender !=
                    0) {
                output.writeInt32(
                        3,
                        gender);
            }
            if (!avatarUrl.equals(
                    "")) {
                output.writeString(
                        4,
                        avatarUrl);
            }
            if (age !=
                    0) {
                output.writeInt32(
                        5,
                        age);
            }
            if (!showTitle.equals(
                    "")) {
                output.writeString(
                        6,
                        showTitle);
            }
            if (!showContent.equals(
                    "")) {
                output.writeString(
                        7,
                        showContent);
            }
            super.writeTo(
                    output);
        }

        /**
         * Example: uid 1, gender 1, age 20 and showTitle "Hi", with the other strings empty, cost
         * 2 + 2 + 2 + 4 = 10 bytes.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid !=
                    0L) {
                size +=
                        CodedOutputByteBufferNano.computeInt64Size(
                                1,
                                uid);
            }
            if (!nickName.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                2,
                                nickName);
            }
            if (gender !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                3,
                                gender);
            }
            if (!avatarUrl.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                4,
                                avatarUrl);
            }
            if (age !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                5,
                                age);
            }
            if (!showTitle.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                6,
                                showTitle);
            }
            if (!showContent.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                7,
                                showContent);
            }
            return size;
        }

        /**
         * Tag map: 8 uid, 18 nickName, 24 gender, 34 avatarUrl, 40 age, 50 showTitle, 58
         * showContent.
         */
        public StrikeUpUserV1 mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        uid =
                                input.readInt64();
                        break;
                    case 18:
                        nickName =
                                input.readString();
                        break;
                    // Tag 24 is field 3 as varint; the same field with another wire type is
                    // skipped by default.
                    case 24:
                        gender =
                                input.readInt32();
                        break;
                    case 34:
                        avatarUrl =
                                input.readString();
                        break;
                    case 40:
                        age =
                                input.readInt32();
                        break;
                    case 50:
                        showTitle =
                                input.readString();
                        break;
                    // Last case; after showContent is set control leaves the switch and reads the
                    // next tag.
                    case 58:
                        showContent =
                                input.readString();
                }
            }
        }

        public static StrikeUpUserV1 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new StrikeUpUserV1(), data));
        }

        public static StrikeUpUserV1 parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new StrikeUpUserV1()).mergeFrom(
                    input);
        }
    }


    /**
     * Request with int64 uids as repeated field 1 and int32 source as field 2. uids is handled as
     * in batchStrikeUpReq, and source is written only when it is nonzero.
     */
    final public static class BatchStrikeUpV1Req
            extends MessageNano {
        private static volatile BatchStrikeUpV1Req[] _emptyArray;
        public long[] uids;
        /**
         * Int32 field 2; the default 0 is omitted on write.
         */
        public int source;

        public static BatchStrikeUpV1Req[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new BatchStrikeUpV1Req[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchStrikeUpV1Req() {
            clear();
        }

        /**
         * Resets uids to the shared empty long array and source to 0.
         */
        public BatchStrikeUpV1Req clear() {
            uids =
                    WireFormatNano.EMPTY_LONG_ARRAY;
            source =
                    0;
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Emits every uid unpacked with tag 8, then source with tag 16 if it is nonzero.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (uids !=
                    null &&
                    uids.length >
                            0) {
                for (int i =
                        0;
                     i <
                             uids.length;
                     ++i) {
                    output.writeInt64(
                            1,
                            uids[i]);
                }
            }
            if (source !=
                    0) {
                output.writeInt32(
                        2,
                        source);
            }
            super.writeTo(
                    output);
        }

        /**
         * Example: uids [1] and source 2 cost 1 data byte plus 1 tag byte for uids and 2 for
         * source, 4 in all.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uids !=
                    null &&
                    uids.length >
                            0) {
                int dataSize =
                        0;
                for (int i =
                        0;
                     i <
                             uids.length;
                     ++i) {
                    dataSize +=
                            CodedOutputByteBufferNano.computeInt64SizeNoTag(
                                    uids[i]);
                }
                size +=
                        dataSize;
                size +=
                        1 *
                                uids.length;
            }
            if (source !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                2,
                                source);
            }
            return size;
        }

        /**
         * Tags 8 and 10 both append to uids, and tag 16 sets source; anything else is skipped.
         */
        public BatchStrikeUpV1Req mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    // Unpacked run: counts the consecutive tag-8 values, then reads them into a
                    // grown array.
                    case 8:
                        int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(
                                        input,
                                        8);
                        int i =
                                uids ==
                                        null ?
                                        0 :
                                        uids.length;
                        long[] newArray =
                                new long[i +
                                        arrayLength];
                        if (i !=
                                0) {
                            System.arraycopy(
                                    uids,
                                    0,
                                    newArray,
                                    0,
                                    i);
                        }
                        // Consumes the tag 8 between values; the last value is read after the loop
                        // without it.
                        for (; i <
                                newArray.length -
                                        1; ++i) {
                            newArray[i] =
                                    input.readInt64();
                            input.readTag();
                        }
                        newArray[i] =
                                input.readInt64();
                        uids =
                                newArray;
                        break;
                    // Packed uids: one length prefix followed by varints, counted in a first pass
                    // and stored in a second.
                    case 10:
                        int limit =
                                input.pushLimit(
                                        input.readRawVarint32());
                        int arrayLimit =
                                input.getPosition();
                        int arrayLength2 =
                                0;
                        while (input.getBytesUntilLimit() >
                                0) {
                            input.readInt64();
                            ++arrayLength2;
                        }
                        // Returns to the start of the packed bytes so the values can be decoded
                        // again into the new array.
                        input.rewindToPosition(
                                arrayLimit);
                        int i2 =
                                uids ==
                                        null ?
                                        0 :
                                        uids.length;
                        long[] newArray2 =
                                new long[i2 +
                                        arrayLength2];
                        if (i2 !=
                                0) {
                            System.arraycopy(
                                    uids,
                                    0,
                                    newArray2,
                                    0,
                                    i2);
                        }
                        for (; i2 <
                                newArray2.length; ++i2) {
                            newArray2[i2] =
                                    input.readInt64();
                        }
                        uids =
                                newArray2;
                        // Restores the previous limit before breaking, so tag 16 after the packed
                        // block is still reachable.
                        input.popLimit(
                                limit);
                        break;
                    // Tag 16 is field 2 as varint; this is the last case.
                    case 16:
                        source =
                                input.readInt32();
                }
            }
        }

        /**
         * Byte-array decode accepting either encoding for uids.
         */
        public static BatchStrikeUpV1Req parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new BatchStrikeUpV1Req(), data));
        }

        public static BatchStrikeUpV1Req parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new BatchStrikeUpV1Req()).mergeFrom(
                    input);
        }
    }

    /**
     * Response with code (1), message (2), repeated BatchStrikeUpConfigV1 entries (3) and a bool
     * free (4).
     */
    final public static class BatchStrikeUpV1Resp
            extends MessageNano {
        private static volatile BatchStrikeUpV1Resp[] _emptyArray;
        public BatchStrikeUpConfigV1[] configs;
        public int code;
        public String message;
        /**
         * Bool field 4; only true is written, so false and absent read the same.
         */
        public boolean free;

        public static BatchStrikeUpV1Resp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new BatchStrikeUpV1Resp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchStrikeUpV1Resp() {
            clear();
        }

        /**
         * configs resets to the shared empty array, and free to false.
         */
        public BatchStrikeUpV1Resp clear() {
            code =
                    0;
            message =
                    "";
            configs =
                    BatchStrikeUpConfigV1.emptyArray();
            free =
                    false;
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Writes code, message, each non-null config, then free when it is true, in field-number
         * order.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (code !=
                    0) {
                output.writeInt32(
                        1,
                        code);
            }
            if (!message.equals(
                    "")) {
                output.writeString(
                        2,
                        message);
            }
            if (configs !=
                    null &&
                    configs.length >
                            0) {
                for (int i =
                        0;
                     i <
                             configs.length;
                     ++i) {
                    BatchStrikeUpConfigV1 element =
                            configs[i];
                    if (element !=
                            null) {
                        output.writeMessage(
                                3,
                                element);
                    }
                }
            }
            // free costs 2 bytes when true and nothing when false.
            if (free) {
                output.writeBool(
                        4,
                        free);
            }
            super.writeTo(
                    output);
        }

        /**
         * Example: free true alone gives 2 bytes; adding one config with only uid 1 adds 1 + 1 + 2
         * = 4, for 6 in all.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                1,
                                code);
            }
            if (!message.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                2,
                                message);
            }
            if (configs !=
                    null &&
                    configs.length >
                            0) {
                for (int i =
                        0;
                     i <
                             configs.length;
                     ++i) {
                    BatchStrikeUpConfigV1 element =
                            configs[i];
                    if (element !=
                            null) {
                        size +=
                                CodedOutputByteBufferNano.computeMessageSize(
                                        3,
                                        element);
                    }
                }
            }
            if (free) {
                size +=
                        CodedOutputByteBufferNano.computeBoolSize(
                                4,
                                free);
            }
            return size;
        }

        /**
         * Tags 8, 18, 26 and 32 map to code, message, configs and free.
         */
        public BatchStrikeUpV1Resp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        code =
                                input.readInt32();
                        break;
                    case 18:
                        message =
                                input.readString();
                        break;
                    // Configs arrive in runs of tag 26; each run grows the array once and appends.
                    case 26:
                        int arrayLength =
                                WireFormatNano.getRepeatedFieldArrayLength(
                                        input,
                                        26);
                        int i =
                                configs ==
                                        null ?
                                        0 :
                                        configs.length;
                        BatchStrikeUpConfigV1[] newArray =
                                new BatchStrikeUpConfigV1[i +
                                        arrayLength];
                        if (i !=
                                0) {
                            System.arraycopy(
                                    configs,
                                    0,
                                    newArray,
                                    0,
                                    i);
                        }
                        for (; i <
                                newArray.length -
                                        1; ++i) {
                            newArray[i] =
                                    new BatchStrikeUpConfigV1();
                            input.readMessage(
                                    newArray[i]);
                            // Consumes the tag 26 that starts the next config in the run.
                            input.readTag();
                        }
                        newArray[i] =
                                new BatchStrikeUpConfigV1();
                        input.readMessage(
                                newArray[i]);
                        configs =
                                newArray;
                        // Ends the configs case; unlike the last case this break is needed to
                        // avoid falling into case 32.
                        break;
                    // Tag 32 is field 4 as varint; readBool treats any nonzero value as true.
                    case 32:
                        free =
                                input.readBool();
                }
            }
        }

        public static BatchStrikeUpV1Resp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new BatchStrikeUpV1Resp(), data));
        }

        public static BatchStrikeUpV1Resp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new BatchStrikeUpV1Resp()).mergeFrom(
                    input);
        }
    }

    /**
     * Per-user config entry for the V1 response, with the same six fields and tags as
     * BatchStrikeUpConfig.
     */
    final public static class BatchStrikeUpConfigV1
            extends MessageNano {
        private static volatile BatchStrikeUpConfigV1[] _emptyArray;
        public boolean isAudioMsg;
        public int duration;
        public long uid;
        public long giftId;
        public String icon;
        public String content;

        public static BatchStrikeUpConfigV1[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new BatchStrikeUpConfigV1[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchStrikeUpConfigV1() {
            clear();
        }

        /**
         * Resets every field; strings become empty so the equals tests in writeTo work.
         */
        public BatchStrikeUpConfigV1 clear() {
            uid =
                    0L;
            giftId =
                    0L;
            icon =
                    "";
            content =
                    "";
            isAudioMsg =
                    false;
            duration =
                    0;
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Writes fields 1 to 6 in order, each only when it differs from its default.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (uid !=
                    0L) {
                output.writeInt64(
                        1,
                        uid);
            }
            if (giftId !=
                    0L) {
                output.writeInt64(
                        2,
                        giftId);
            }
            if (!icon.equals(
                    "")) {
                output.writeString(
                        3,
                        icon);
            }
            if (!content.equals(
                    "")) {
                output.writeString(
                        4,
                        content);
            }
            if (isAudioMsg) {
                output.writeBool(
                        5,
                        isAudioMsg);
            }
            if (duration !=
                    0) {
                output.writeInt32(
                        6,
                        duration);
            }
            super.writeTo(
                    output);
        }

        /**
         * Example: uid 5 and content "x" cost 2 + 3 = 5 bytes; a negative duration would add 11.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid !=
                    0L) {
                size +=
                        CodedOutputByteBufferNano.computeInt64Size(
                                1,
                                uid);
            }
            if (giftId !=
                    0L) {
                size +=
                        CodedOutputByteBufferNano.computeInt64Size(
                                2,
                                giftId);
            }
            if (!icon.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                3,
                                icon);
            }
            if (!content.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                4,
                                content);
            }
            if (isAudioMsg) {
                size +=
                        CodedOutputByteBufferNano.computeBoolSize(
                                5,
                                isAudioMsg);
            }
            if (duration !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                6,
                                duration);
            }
            return size;
        }

        /**
         * Tag map: 8 uid, 16 giftId, 26 icon, 34 content, 40 isAudioMsg, 48 duration.
         */
        public BatchStrikeUpConfigV1 mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        uid =
                                input.readInt64();
                        break;
                    case 16:
                        giftId =
                                input.readInt64();
                        break;
                    case 26:
                        icon =
                                input.readString();
                        break;
                    case 34:
                        content =
                                input.readString();
                        break;
                    case 40:
                        isAudioMsg =
                                input.readBool();
                        break;
                    case 48:
                        duration =
                                input.readInt32();
                }
            }
        }

        /**
         * Decodes standalone BatchStrikeUpConfigV1 bytes.
         */
        public static BatchStrikeUpConfigV1 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new BatchStrikeUpConfigV1(), data));
        }

        public static BatchStrikeUpConfigV1 parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new BatchStrikeUpConfigV1()).mergeFrom(
                    input);
        }
    }

    /**
     * Toast content nested as field 3 of QueryGiftToastResp: title (1), toastContent (2),
     * buttonToast (3) and giftNum (4).
     */
    final public static class ToastInfo
            extends MessageNano {
        private static volatile ToastInfo[] _emptyArray;
        /**
         * Int32 field 4; it is declared first but written last, by number order.
         */
        public int giftNum;
        public String title;
        public String toastContent;
        public String buttonToast;

        public static ToastInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new ToastInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ToastInfo() {
            clear();
        }

        /**
         * Resets the three strings to empty and giftNum to 0.
         */
        public ToastInfo clear() {
            title =
                    "";
            toastContent =
                    "";
            buttonToast =
                    "";
            giftNum =
                    0;
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Writes the strings in field order 1 to 3, then giftNum; empty strings and a zero count
         * are omitted.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (!title.equals(
                    "")) {
                output.writeString(
                        1,
                        title);
            }
            if (!toastContent.equals(
                    "")) {
                output.writeString(
                        2,
                        toastContent);
            }
            if (!buttonToast.equals(
                    "")) {
                output.writeString(
                        3,
                        buttonToast);
            }
            if (giftNum !=
                    0) {
                output.writeInt32(
                        4,
                        giftNum);
            }
            super.writeTo(
                    output);
        }

        /**
         * Example: title "Go" and giftNum 3 cost 1 + 1 + 2 = 4 bytes plus 2, for 6 in all.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!title.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                1,
                                title);
            }
            if (!toastContent.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                2,
                                toastContent);
            }
            if (!buttonToast.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                3,
                                buttonToast);
            }
            if (giftNum !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                4,
                                giftNum);
            }
            return size;
        }

        /**
         * Here tag 10 is field 1 as a string, not a packed list. Other tags are 18 toastContent,
         * 26 buttonToast and 32 giftNum.
         */
        public ToastInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 10:
                        title =
                                input.readString();
                        break;
                    case 18:
                        toastContent =
                                input.readString();
                        break;
                    case 26:
                        buttonToast =
                                input.readString();
                        break;
                    // Tag 32 is field 4 as varint; this is the last case, so the switch ends after
                    // it.
                    case 32:
                        giftNum =
                                input.readInt32();
                }
            }
        }

        /**
         * Decodes standalone ToastInfo bytes; when nested, the path is through
         * QueryGiftToastResp's readMessage call.
         */
        public static ToastInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new ToastInfo(), data));
        }

        public static ToastInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new ToastInfo()).mergeFrom(
                    input);
        }
    }

    /**
     * Response with only code (1) and message (2).
     */
    final public static class ReleaseGiftResp
            extends MessageNano {
        private static volatile ReleaseGiftResp[] _emptyArray;
        public int code;
        public String message;

        public static ReleaseGiftResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray =
                                new ReleaseGiftResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReleaseGiftResp() {
            clear();
        }

        /**
         * Resets code to 0 and message to empty.
         */
        public ReleaseGiftResp clear() {
            code =
                    0;
            message =
                    "";
            cachedSize =
                    -1;
            return this;
        }

        /**
         * Writes code if nonzero and message if non-empty; message must not be null.
         */
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (code !=
                    0) {
                output.writeInt32(
                        1,
                        code);
            }
            if (!message.equals(
                    "")) {
                output.writeString(
                        2,
                        message);
            }
            super.writeTo(
                    output);
        }

        /**
         * Example: code -1 alone costs 1 + 10 = 11 bytes, because negative int32 values are
         * sign-extended to ten-byte varints.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code !=
                    0) {
                size +=
                        CodedOutputByteBufferNano.computeInt32Size(
                                1,
                                code);
            }
            if (!message.equals(
                    "")) {
                size +=
                        CodedOutputByteBufferNano.computeStringSize(
                                2,
                                message);
            }
            return size;
        }

        /**
         * Tag 8 sets code and tag 18 sets message; other tags are skipped, and tag 0 ends the
         * merge.
         */
        public ReleaseGiftResp mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag =
                        input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input,
                                tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        code =
                                input.readInt32();
                        break;
                    // Last case; after message is set the loop continues with the next tag.
                    case 18:
                        message =
                                input.readString();
                }
            }
        }

        /**
         * Decodes ReleaseGiftResp from a complete byte array.
         */
        public static ReleaseGiftResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return (MessageNano.mergeFrom(
                    new ReleaseGiftResp(), data));
        }

        public static ReleaseGiftResp parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return (new ReleaseGiftResp()).mergeFrom(
                    input);
        }
    }
}
