/*
 * Defines protocol-buffer nano message classes for a VIP lookup. A request carries a user id. A
 * response carries a status code, a text message and an optional nested user record, and that
 * record nests a level record of ids and display strings. A standalone two-string message sits
 * alongside them. Every class follows one cycle: the constructor calls clear to set defaults,
 * writeTo emits only fields that differ from their default, computeSerializedSize counts the same
 * fields under the same tests, and mergeFrom reads tags until input ends. A nested message is
 * sized by calling its own computeSerializedSize, so the response, user and level classes must
 * stay consistent with one another.
 */
package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Members of an interface are implicitly public and static, so each message class below is reached
 * as VelsanorVip.ClassName and needs no enclosing instance.
 */
public interface VelsanorVip {


    /**
     * Request message with one int64 field, number 1.
     */
    public static final class QueryVipInfoReq extends
            MessageNano {
        /**
         * Volatile is needed for the double-checked locking in emptyArray, so a thread that reads
         * a non-null value also sees a fully built array.
         */
        private static volatile QueryVipInfoReq[] _emptyArray;
        /**
         * Zero is both the default and "not sent": a request with uid 0 serializes to zero bytes
         * and decodes back to 0, so a real id of 0 cannot be told apart from a missing one.
         */
        public long uid;

        /**
         * Returns one shared zero-length array per class, built on first use; later calls return
         * that same instance without taking the lock.
         */
        public static QueryVipInfoReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Re-checked under the lock because another thread may have created the array
                    // between the unlocked test and acquiring the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new QueryVipInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryVipInfoReq() {
            // Calling clear here is what makes new instances start with defaults rather than
            // Java's field defaults.
            clear();
        }

        public QueryVipInfoReq clear() {
            uid = 0L;
            // Minus one marks the cached size as not yet computed, so the next size query
            // recomputes it instead of reusing a stale value.
            cachedSize = -1;
            return this;
        }

        
        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields equal to their default are skipped, matching proto3 rules;
            // computeSerializedSize must use the identical test or the counted and written lengths
            // diverge.
            if (uid != 0L) {
                // A negative uid is written as a ten-byte varint, so with the one-byte tag it
                // costs 11 bytes.
                output.writeInt64(1, uid);
            }
            // The base-class write step runs after this class's own fields.
            super.writeTo(output);
        }

        @java.lang.Override
        protected int computeSerializedSize() {
            // Starts from the base-class size so this override only adds this class's own fields.
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                // Worked size: uid 5 gives one tag byte plus one varint byte, 2 in total; uid 300
                // needs a two-byte varint, giving 3.
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, uid);
            }
            return size;
        }

        @java.lang.Override
        public QueryVipInfoReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // readTag returns 0 when the input is exhausted, which ends the loop through case
                // 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and discarded; parseUnknownField returns
                        // false on an end-group tag, which stops parsing of this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Wire tag 8 is field 1 shifted left three bits with wire type 0 (varint):
                    // 1×8+0.
                    case 8: {
                        // If the field repeats in the input, the last value wins; fields absent
                        // from the input keep whatever this instance already held, since mergeFrom
                        // does not clear first.
                        uid = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static QueryVipInfoReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // A fresh instance is used, so no values leak in from earlier parses; malformed bytes
            // surface as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new QueryVipInfoReq(), data);
        }

        public static QueryVipInfoReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads from the stream's current position until its end or an end-group tag.
            return new QueryVipInfoReq().mergeFrom(input);
        }
    }


    /**
     * Response message: code is field 1, msg field 2 and the nested user record field 3.
     */
    public static final class QueryVipInfoResp extends
            MessageNano {
        private static volatile QueryVipInfoResp[] _emptyArray;
        public int code;
        /**
         * Must never be null: writeTo and computeSerializedSize call msg.equals, so a null here
         * throws NullPointerException during serialization.
         */
        public String msg;
        /**
         * Null means the nested record is absent; unlike the scalars, this field has real
         * presence.
         */
        public UserVipInfo userVipInfo;

        public static QueryVipInfoResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryVipInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public QueryVipInfoResp() {
            clear();
        }

        public QueryVipInfoResp clear() {
            code = 0;
            // Strings default to the empty string, not null, so the equals tests in writeTo stay
            // valid.
            msg = "";
            userVipInfo = null;
            cachedSize = -1;
            return this;
        }

        
        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (code != 0) {
                // writeInt32 sign-extends negative values, so a negative code takes a ten-byte
                // varint on the wire.
                output.writeInt32(1, code);
            }
            if (!msg.equals("")) {
                output.writeString(2, msg);
            }
            if (userVipInfo != null) {
                // writeMessage writes a length prefix taken from the child's size, so the child
                // must not change between sizing and writing.
                output.writeMessage(3, userVipInfo);
            }
            super.writeTo(output);
        }

        @java.lang.Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, code);
            }
            if (!msg.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, msg);
            }
            if (userVipInfo != null) {
                // Counts the tag, the length prefix and the child's bytes; the child's size comes
                // from its own computeSerializedSize.
                size += CodedOutputByteBufferNano
                        .computeMessageSize(3, userVipInfo);
            }
            return size;
        }

        @java.lang.Override
        public QueryVipInfoResp mergeFrom(
                CodedInputByteBufferNano input)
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
                        code = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 (length-delimited): 2×8+2.
                    case 18: {
                        msg = input.readString();
                        break;
                    }
                    case 26: {
                        // An existing nested record is reused, so a repeated field 3 merges into
                        // the earlier value instead of replacing it.
                        if (userVipInfo == null) {
                            userVipInfo = new UserVipInfo();
                        }
                        input.readMessage(userVipInfo);
                        break;
                    }
                }
            }
        }

        public static QueryVipInfoResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryVipInfoResp(), data);
        }

        public static QueryVipInfoResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new QueryVipInfoResp().mergeFrom(input);
        }
    }


    /**
     * Nested user record: uid is field 1 and the level record is field 2.
     */
    public static final class UserVipInfo extends
            MessageNano {
        private static volatile UserVipInfo[] _emptyArray;
        public long uid;
        /**
         * Null means no level record; parsing creates one only when tag 18 appears.
         */
        public VipLevelInfo vipLevelInfo;

        public static UserVipInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserVipInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UserVipInfo() {
            clear();
        }

        public UserVipInfo clear() {
            uid = 0L;
            vipLevelInfo = null;
            cachedSize = -1;
            return this;
        }

        
        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            // Written as a length-delimited submessage, sized through VipLevelInfo's
            // computeSerializedSize.
            if (vipLevelInfo != null) {
                output.writeMessage(2, vipLevelInfo);
            }
            super.writeTo(output);
        }

        @java.lang.Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano
                        .computeInt64Size(1, uid);
            }
            if (vipLevelInfo != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, vipLevelInfo);
            }
            return size;
        }

        @java.lang.Override
        public UserVipInfo mergeFrom(
                CodedInputByteBufferNano input)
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
                        uid = input.readInt64();
                        break;
                    }
                    case 18: {
                        // Same merge behaviour as the response's nested record: a second
                        // occurrence updates fields of the same instance.
                        if (vipLevelInfo == null) {
                            vipLevelInfo = new VipLevelInfo();
                        }
                        input.readMessage(vipLevelInfo);
                        break;
                    }
                }
            }
        }

        public static UserVipInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserVipInfo(), data);
        }

        public static UserVipInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserVipInfo().mergeFrom(input);
        }
    }


    /**
     * Level record: two int32 fields, numbers 1 and 2, then six string fields, numbers 3 through
     * 8.
     */
    public static final class VipLevelInfo extends
            MessageNano {
        private static volatile VipLevelInfo[] _emptyArray;
        public int vipId;
        public int vipLevel;
        public String vipLogo;
        public String vipMedal;
        public String avatarFrame;
        public String videoFrame;
        public String entranceEffectUrl;
        /**
         * Like every string field here, this must stay non-null or serialization throws.
         */
        public String nickColor;

        public static VipLevelInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VipLevelInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VipLevelInfo() {
            clear();
        }

        public VipLevelInfo clear() {
            vipId = 0;
            vipLevel = 0;
            vipLogo = "";
            vipMedal = "";
            avatarFrame = "";
            videoFrame = "";
            entranceEffectUrl = "";
            nickColor = "";
            // Resetting the cached size matters because every field above just changed.
            cachedSize = -1;
            return this;
        }

        
        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (vipId != 0) {
                output.writeInt32(1, vipId);
            }
            if (vipLevel != 0) {
                output.writeInt32(2, vipLevel);
            }
            // An empty string is not sent, so a receiver cannot tell "empty" from "missing" for
            // any of these six strings.
            if (!vipLogo.equals("")) {
                output.writeString(3, vipLogo);
            }
            if (!vipMedal.equals("")) {
                output.writeString(4, vipMedal);
            }
            if (!avatarFrame.equals("")) {
                output.writeString(5, avatarFrame);
            }
            if (!videoFrame.equals("")) {
                output.writeString(6, videoFrame);
            }
            if (!entranceEffectUrl.equals("")) {
                output.writeString(7, entranceEffectUrl);
            }
            if (!nickColor.equals("")) {
                output.writeString(8, nickColor);
            }
            super.writeTo(output);
        }

        @java.lang.Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (vipId != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, vipId);
            }
            if (vipLevel != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(2, vipLevel);
            }
            if (!vipLogo.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, vipLogo);
            }
            if (!vipMedal.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, vipMedal);
            }
            if (!avatarFrame.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, avatarFrame);
            }
            if (!videoFrame.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, videoFrame);
            }
            if (!entranceEffectUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, entranceEffectUrl);
            }
            if (!nickColor.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, nickColor);
            }
            return size;
        }

        @java.lang.Override
        public VipLevelInfo mergeFrom(
                CodedInputByteBufferNano input)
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
                        vipId = input.readInt32();
                        break;
                    }
                    // Tag 16 is field 2 as a varint: 2×8+0.
                    case 16: {
                        vipLevel = input.readInt32();
                        break;
                    }
                    // Tags 26 through 66 step by 8 because the field numbers 3 to 8 each sit above
                    // wire type 2: field 3 gives 3×8+2 = 26.
                    case 26: {
                        vipLogo = input.readString();
                        break;
                    }
                    case 34: {
                        vipMedal = input.readString();
                        break;
                    }
                    case 42: {
                        avatarFrame = input.readString();
                        break;
                    }
                    case 50: {
                        videoFrame = input.readString();
                        break;
                    }
                    case 58: {
                        entranceEffectUrl = input.readString();
                        break;
                    }
                    // Field 8 gives 8×8+2 = 66, the last known tag; anything else falls to the
                    // default branch.
                    case 66: {
                        nickColor = input.readString();
                        break;
                    }
                }
            }
        }

        public static VipLevelInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VipLevelInfo(), data);
        }

        public static VipLevelInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new VipLevelInfo().mergeFrom(input);
        }
    }

    /**
     * Interface fields are implicitly public, static and final, so these are shared compile-time
     * constants despite lacking the public modifier.
     */
    static final int NORMAL      = 0;//正常
    static final int PAUSE       = 1;//暂停
    static final int EXPIRE      = 2;//过期
    static final int INVALID     = 3;//无效

    /**
     * Standalone message with two string fields, imageUrl as field 1 and text as field 2.
     */
    public static final class RegisterAwardVipUnicast extends
            MessageNano {
        private static volatile RegisterAwardVipUnicast[] _emptyArray;
        public String imageUrl;
        public String text;

        public static RegisterAwardVipUnicast[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RegisterAwardVipUnicast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RegisterAwardVipUnicast() {
            clear();
        }

        public RegisterAwardVipUnicast clear() {
            imageUrl = "";
            text = "";
            cachedSize = -1;
            return this;
        }

        
        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Both strings follow the same skip-if-empty rule, so an instance with both empty
            // serializes to zero bytes.
            if (!imageUrl.equals("")) {
                output.writeString(1, imageUrl);
            }
            if (!text.equals("")) {
                output.writeString(2, text);
            }
            super.writeTo(output);
        }

        @java.lang.Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // These tests mirror writeTo one for one; changing one without the other breaks length
            // prefixes wherever this message is nested.
            if (!imageUrl.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, imageUrl);
            }
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, text);
            }
            return size;
        }

        @java.lang.Override
        public RegisterAwardVipUnicast mergeFrom(
                CodedInputByteBufferNano input)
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
                    // Tag 10 is field 1 with wire type 2: 1×8+2.
                    case 10: {
                        imageUrl = input.readString();
                        break;
                    }
                    case 18: {
                        text = input.readString();
                        break;
                    }
                }
            }
        }

        public static RegisterAwardVipUnicast parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            // A fresh instance per call, so each parse starts from defaults.
            return MessageNano.mergeFrom(new RegisterAwardVipUnicast(), data);
        }

        public static RegisterAwardVipUnicast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new RegisterAwardVipUnicast().mergeFrom(input);
        }
    }
}
