/*
 * Defines protobuf-nano message classes for heartbeats, for reporting live-publish media
 * parameters, and for quality results. All of them are nested in the LpfHeartbeat interface. Every
 * class follows one cycle: the constructor calls clear() to set defaults, writeTo and
 * computeSerializedSize emit or measure only non-default fields in field-number order, and
 * mergeFrom reads tags until the input ends. The messages nest: ReportLivePublishMediaParamReq
 * holds a LivePublishMediaParam, which holds one ConfigMediaParam and a repeated list of
 * EncodeMediaParam. ReportLivePublishMediaParamResp and LivePublishQualityResultCast each hold a
 * LivePublishQualityResult. Each instance caches its serialized size in the inherited cachedSize
 * field, and clear() resets it to -1.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Only groups the message classes; classes nested in an interface are implicitly public and
 * static, so they are created without any LpfHeartbeat instance.
 */
public interface LpfHeartbeat {

    /**
     * Message with a string bzSid as field 1 and a nested LivePublishQualityResult as field 2, the
     * same quality payload that ReportLivePublishMediaParamResp carries as its field 3.
     */
    final class LivePublishQualityResultCast extends MessageNano {

        /**
         * One zero-length array shared by every caller; volatile so that the double-checked
         * locking in emptyArray publishes a fully built array to other threads.
         */
        private static volatile LivePublishQualityResultCast[] _emptyArray;

        /**
         * Creates the array on the first call and returns that same instance on every later call;
         * sharing is harmless because a zero-length array has no slots to change.
         */
        public static LivePublishQualityResultCast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked a second time inside the lock so that two threads that both saw null
                    // before locking do not each create an array.
                    if (_emptyArray == null) {
                        _emptyArray = new LivePublishQualityResultCast[0];
                    }
                }
            }
            return _emptyArray;
        }


        /**
         * The empty string is the default and is never written to the wire; the field must not be
         * null when writeTo or computeSerializedSize runs, because both call equals on it.
         */
        public String bzSid;

        /**
         * Null means the field is absent; writeTo and computeSerializedSize both skip it in that
         * case.
         */
        public LivePublishQualityResult qualityResult;

        /**
         * Calls clear() so that a new instance starts at the same defaults a parse would leave for
         * missing fields.
         */
        public LivePublishQualityResultCast() {
            clear();
        }

        /**
         * Resets every field to its default and sets cachedSize to -1, so the next size query
         * recomputes instead of using a stale value; returns this so calls can be chained.
         */
        public LivePublishQualityResultCast clear() {
            bzSid = "";
            qualityResult = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Default values are omitted, so a reader that never sees field 1 keeps the "" set by
            // its own clear().
            if (!this.bzSid.equals("")) {
                output.writeString(1, this.bzSid);
            }

            if (this.qualityResult != null) {
                // writeMessage writes tag 18, then a length prefix taken from the nested message's
                // serialized size, then the nested bytes.
                output.writeMessage(2, this.qualityResult);
            }

            // Keeps the base class's contribution at the end, in step with the super call that
            // starts computeSerializedSize.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must skip exactly the fields writeTo skips, because an enclosing writeMessage writes
            // this total as the length prefix; for example, bzSid "abc" adds 1 tag byte + 1 length
            // byte + 3 bytes = 5.
            int size = super.computeSerializedSize();

            if (!bzSid.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.bzSid);
            }

            if (this.qualityResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.qualityResult);
            }

            return size;
        }

        /**
         * Merges into the current state without clearing it first: a repeated scalar or string
         * field keeps the last value read, and a repeated nested message is merged into the
         * existing one.
         */
        @Override
        public LivePublishQualityResultCast mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag;
                switch (tag = input.readTag()) {
                    // readTag returns 0 once the input or its current limit is exhausted, which
                    // ends this message.
                    case 0:
                        return this;
                    // 10 is field 1 shifted left by 3 with wire type 2 (length-delimited); 18
                    // below is field 2 with the same wire type.
                    case 10: {
                        this.bzSid = input.readString();
                        break;
                    }
                    case 18: {
                        // The nested object is created only when absent, so a second field-2
                        // record is merged into the first instead of replacing it.
                        if (this.qualityResult == null) {
                            this.qualityResult = new LivePublishQualityResult();
                        }
                        input.readMessage(this.qualityResult);
                        break;
                    }

                    default: {
                        // Unknown fields are skipped and parsing continues; parseUnknownField
                        // returns false for an end-group tag, and then this message stops reading.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh instance through MessageNano.mergeFrom, which
         * throws InvalidProtocolBufferNanoException if the bytes are malformed.
         */
        public static LivePublishQualityResultCast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LivePublishQualityResultCast(), data);
        }

        /**
         * Reads into a fresh instance until readTag yields 0, that is, until the end of the stream
         * or of a limit the caller has pushed.
         */
        public static LivePublishQualityResultCast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LivePublishQualityResultCast().mergeFrom(input);
        }
    }

    /**
     * Message with an int64 liveUid as field 1 and an int32 catonLevel as field 2; mergeFrom
     * accepts catonLevel only when it equals one of the constants below.
     */
    final class LivePublishQualityResult extends MessageNano {

        /**
         * The allowed catonLevel values, 0 through 5; NONE equals the default 0, so a NONE level
         * is never written.
         */
        public static final int NONE = 0;
        public static final int NORMAL = 1;
        public static final int WEAK = 2;
        public static final int MEDIUM = 3;
        public static final int HIGH = 4;
        public static final int DUMP = 5;

        private static volatile LivePublishQualityResult[] _emptyArray;

        public static LivePublishQualityResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LivePublishQualityResult[0];
                    }
                }
            }
            return _emptyArray;
        }


        /**
         * A liveUid of 0 counts as absent and is not written.
         */
        public long liveUid;

        /**
         * Holds one of NONE..DUMP after parsing; writeTo does not check the range, so only the
         * reading side filters.
         */
        public int catonLevel;

        public LivePublishQualityResult() {
            clear();
        }

        public LivePublishQualityResult clear() {
            liveUid = 0L;
            catonLevel = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.liveUid != 0L) {
                // Written as a varint; a negative long always takes 10 bytes, and a small positive
                // one takes 1 byte.
                output.writeInt64(1, this.liveUid);
            }

            if (this.catonLevel != 0) {
                // Any nonzero int is written as it stands, for example 9, even though mergeFrom on
                // the receiving side would drop it.
                output.writeInt32(2, this.catonLevel);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.liveUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.liveUid);
            }

            if (this.catonLevel != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.catonLevel);
            }

            return size;
        }

        @Override
        public LivePublishQualityResult mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag;
                switch (tag = input.readTag()) {
                    case 0:
                        return this;
                    // 8 is field 1 with wire type 0 (varint), and 16 is field 2 with the same wire
                    // type.
                    case 8: {
                        this.liveUid = input.readInt64();
                        break;
                    }
                    case 16: {
                        // The value is read into a temporary so that a value outside the allowed
                        // set never reaches the field.
                        int tempCatonLevel = input.readInt32();

                        // The value is stored only when it matches a constant: a wire value of 3
                        // stores MEDIUM, while 7 matches no case, so it is consumed and catonLevel
                        // keeps its earlier value (0 on a fresh object).
                        switch (tempCatonLevel) {
                            case NONE:
                            case NORMAL:
                            case WEAK:
                            case MEDIUM:
                            case HIGH:
                            case DUMP:
                                this.catonLevel = tempCatonLevel;
                                break;
                        }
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

        public static LivePublishQualityResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LivePublishQualityResult(), data);
        }

        public static LivePublishQualityResult parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LivePublishQualityResult().mergeFrom(input);
        }
    }


    /**
     * Message with an int32 code as field 1, a string message as field 2, and a nested
     * LivePublishQualityResult as field 3.
     */
    final class ReportLivePublishMediaParamResp extends MessageNano {

        private static volatile ReportLivePublishMediaParamResp[] _emptyArray;

        public static ReportLivePublishMediaParamResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportLivePublishMediaParamResp[0];
                    }
                }
            }
            return _emptyArray;
        }


        /**
         * A code of 0 is the default and is not written; a negative code is encoded as a 10-byte
         * varint.
         */
        public int code;

        /**
         * Must not be null when serializing, because writeTo and computeSerializedSize call equals
         * on it.
         */
        public String message;

        /**
         * Its catonLevel is checked by LivePublishQualityResult.mergeFrom, not here.
         */
        public LivePublishQualityResult qualityResult;

        public ReportLivePublishMediaParamResp() {
            clear();
        }

        public ReportLivePublishMediaParamResp clear() {
            code = 0;
            message = "";
            qualityResult = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields go out in ascending field-number order, and each is skipped when it holds its
            // default.
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }

            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }

            if (this.qualityResult != null) {
                output.writeMessage(3, this.qualityResult);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            // Same skip rule as writeTo, so the computed total matches the bytes actually written.
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }

            if (this.qualityResult != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.qualityResult);
            }

            return size;
        }

        @Override
        public ReportLivePublishMediaParamResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag;
                switch (tag = input.readTag()) {
                    case 0:
                        return this;
                    // 8 is field 1 as a varint, 18 is field 2 as length-delimited, and 26 is field
                    // 3 as length-delimited.
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 26: {
                        // A second field-3 record merges into the quality result already present
                        // instead of replacing it.
                        if (this.qualityResult == null) {
                            this.qualityResult = new LivePublishQualityResult();
                        }
                        input.readMessage(this.qualityResult);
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

        public static ReportLivePublishMediaParamResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportLivePublishMediaParamResp(), data);
        }

        public static ReportLivePublishMediaParamResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ReportLivePublishMediaParamResp().mergeFrom(input);
        }
    }


    /**
     * Message with a string bzSid as field 1 and a nested LivePublishMediaParam as field 2.
     */
    final class ReportLivePublishMediaParamReq extends MessageNano {

        private static volatile ReportLivePublishMediaParamReq[] _emptyArray;

        public static ReportLivePublishMediaParamReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportLivePublishMediaParamReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String bzSid;

        /**
         * Null means absent; when present, it is written as a length-prefixed nested message.
         */
        public LivePublishMediaParam param;

        public ReportLivePublishMediaParamReq() {
            clear();
        }

        public ReportLivePublishMediaParamReq clear() {
            bzSid = "";
            param = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.bzSid.equals("")) {
                output.writeString(1, this.bzSid);
            }

            // The nested size is computed by param itself, so changes to LivePublishMediaParam's
            // fields flow through without edits here.
            if (this.param != null) {
                output.writeMessage(2, this.param);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (!bzSid.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.bzSid);
            }

            if (this.param != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.param);
            }

            return size;
        }

        @Override
        public ReportLivePublishMediaParamReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag;
                switch (tag = input.readTag()) {
                    case 0:
                        return this;
                    case 10: {
                        this.bzSid = input.readString();
                        break;
                    }
                    case 18: {
                        // A repeated field-2 record merges into the existing param; this also
                        // appends to its encodeParams array rather than replacing it.
                        if (this.param == null) {
                            this.param = new LivePublishMediaParam();
                        }
                        input.readMessage(this.param);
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

        public static ReportLivePublishMediaParamReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportLivePublishMediaParamReq(), data);
        }

        public static ReportLivePublishMediaParamReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ReportLivePublishMediaParamReq().mergeFrom(input);
        }
    }

    /**
     * Message with one ConfigMediaParam as field 1, a repeated EncodeMediaParam as field 2, and an
     * int32 videoCodecType as field 3.
     */
    final class LivePublishMediaParam extends MessageNano {

        private static volatile LivePublishMediaParam[] _emptyArray;

        public static LivePublishMediaParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LivePublishMediaParam[0];
                    }
                }
            }
            return _emptyArray;
        }


        public ConfigMediaParam configParam;

        /**
         * After clear() this is the shared empty array, not null; mergeFrom always assigns a newly
         * built array, so the shared one is never written to.
         */
        public EncodeMediaParam[] encodeParams;

        /**
         * Taken as any int; unlike catonLevel, there is no check against a set of values.
         */
        public int videoCodecType;

        public LivePublishMediaParam() {
            clear();
        }

        public LivePublishMediaParam clear() {
            configParam = null;
            // Resets to the shared zero-length array, so writeTo and computeSerializedSize meet
            // length 0 and write nothing for field 2.
            encodeParams = EncodeMediaParam.emptyArray();
            videoCodecType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (this.configParam != null) {
                output.writeMessage(1, this.configParam);
            }

            // Each element is written as its own tag-18 record, not packed; null elements are
            // skipped here and in computeSerializedSize alike, so a reader sees only the non-null
            // ones.
            if (this.encodeParams != null &&
                    this.encodeParams.length > 0) {
                for (int i = 0; i < this.encodeParams.length; i++) {
                    EncodeMediaParam element = this.encodeParams[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }

            if (this.videoCodecType != 0) {
                output.writeInt32(3, this.videoCodecType);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.configParam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.configParam);
            }

            // Mirrors writeTo element for element, including skipping nulls, so the size total
            // matches what is written.
            if (this.encodeParams != null &&
                    this.encodeParams.length > 0) {
                for (int i = 0; i < this.encodeParams.length; i++) {
                    EncodeMediaParam element = this.encodeParams[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }

            if (this.videoCodecType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.videoCodecType);
            }

            return size;
        }

        @Override
        public LivePublishMediaParam mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag;
                switch (tag = input.readTag()) {
                    case 0:
                        return this;
                    case 10: {
                        if (this.configParam == null) {
                            this.configParam = new ConfigMediaParam();
                        }
                        input.readMessage(this.configParam);
                        break;
                    }
                    case 18: {
                        // Counts how many field-2 records follow in a row, counting the one just
                        // tagged, then returns the input to where it was so that the reads below
                        // start at the first record.
                        int t = WireFormatNano.getRepeatedFieldArrayLength(input, 18);

                        // Starts after any elements from an earlier merge, so new records are
                        // appended rather than overwriting them.
                        int i = (this.encodeParams == null ? 0 : this.encodeParams.length);
                        EncodeMediaParam[] newArray = new EncodeMediaParam[(i + t)];
                        if (i != 0) {
                            System.arraycopy(this.encodeParams, 0, newArray, 0, i);
                        }
                        // Every record except the last is followed by a readTag that consumes the
                        // next tag 18. For example, with 1 existing element and t = 3, newArray
                        // has length 4: index 0 is copied, indexes 1 and 2 are read here, and
                        // index 3 below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new EncodeMediaParam();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last record is read without consuming the following tag, so the
                        // outer loop's readTag sees the next field.
                        newArray[i] = new EncodeMediaParam();
                        input.readMessage(newArray[i]);
                        // Assigned only after every read succeeds, so an exception part-way
                        // through leaves the old array in place.
                        this.encodeParams = newArray;
                        break;
                    }
                    case 24: {
                        // 24 is field 3 with wire type 0 (varint).
                        this.videoCodecType = input.readInt32();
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

        public static LivePublishMediaParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LivePublishMediaParam(), data);
        }

        public static LivePublishMediaParam parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LivePublishMediaParam().mergeFrom(input);
        }
    }

    /**
     * Message with four int32 fields that use field numbers 5 to 8, not 1 to 4.
     */
    final class EncodeMediaParam extends MessageNano {

        private static volatile EncodeMediaParam[] _emptyArray;

        public static EncodeMediaParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EncodeMediaParam[0];
                    }
                }
            }
            return _emptyArray;
        }


        /**
         * Each of the four fields counts as absent when 0 and is not written in that case.
         */
        public int videoWidth;

        public int videoHeight;

        public int videoBitrate;

        public int transVideoBitrate;

        public EncodeMediaParam() {
            clear();
        }

        public EncodeMediaParam clear() {
            videoWidth = 0;
            videoHeight = 0;
            videoBitrate = 0;
            transVideoBitrate = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Field numbers 5, 6, 7 and 8 produce the tags 40, 48, 56 and 64 that mergeFrom
            // matches.
            if (this.videoWidth != 0) {
                output.writeInt32(5, this.videoWidth);
            }

            if (this.videoHeight != 0) {
                output.writeInt32(6, this.videoHeight);
            }

            if (this.videoBitrate != 0) {
                output.writeInt32(7, this.videoBitrate);
            }

            if (this.transVideoBitrate != 0) {
                output.writeInt32(8, this.transVideoBitrate);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.videoWidth != 0) {
                // Each nonzero field costs 1 tag byte plus its varint; for example, videoWidth
                // 1280 needs 2 varint bytes, for 3 in total.
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.videoWidth);
            }

            if (this.videoHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.videoHeight);
            }

            if (this.videoBitrate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.videoBitrate);
            }

            if (this.transVideoBitrate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.transVideoBitrate);
            }

            return size;
        }

        @Override
        public EncodeMediaParam mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag;
                switch (tag = input.readTag()) {
                    case 0:
                        return this;
                    // 40 is field 5 shifted left by 3 with wire type 0; the other cases follow the
                    // same rule for fields 6 to 8.
                    case 40: {
                        this.videoWidth = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.videoHeight = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.videoBitrate = input.readInt32();
                        break;
                    }
                    case 64: {
                        this.transVideoBitrate = input.readInt32();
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

        public static EncodeMediaParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EncodeMediaParam(), data);
        }

        public static EncodeMediaParam parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new EncodeMediaParam().mergeFrom(input);
        }
    }

    /**
     * Message with int32 width, height, bitrate and frame rate as fields 1 to 4. The shared names
     * use different numbers than in EncodeMediaParam, so parsing one class's bytes as the other
     * skips those values as unknown fields.
     */
    final class ConfigMediaParam extends MessageNano {

        private static volatile ConfigMediaParam[] _emptyArray;

        public static ConfigMediaParam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ConfigMediaParam[0];
                    }
                }
            }
            return _emptyArray;
        }


        /**
         * All four fields count as absent when 0; the class puts no range on them.
         */
        public int videoWidth;

        public int videoHeight;

        public int videoBitrate;

        public int videoFrameRate;

        public ConfigMediaParam() {
            clear();
        }

        public ConfigMediaParam clear() {
            videoWidth = 0;
            videoHeight = 0;
            videoBitrate = 0;
            videoFrameRate = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each field is written only when nonzero, in field-number order 1 to 4.
            if (this.videoWidth != 0) {
                output.writeInt32(1, this.videoWidth);
            }

            if (this.videoHeight != 0) {
                output.writeInt32(2, this.videoHeight);
            }

            if (this.videoBitrate != 0) {
                output.writeInt32(3, this.videoBitrate);
            }

            if (this.videoFrameRate != 0) {
                output.writeInt32(4, this.videoFrameRate);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            // Same conditions as writeTo; for example, a videoFrameRate of 30 adds 1 tag byte + 1
            // varint byte = 2.
            if (this.videoWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.videoWidth);
            }

            if (this.videoHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.videoHeight);
            }

            if (this.videoBitrate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.videoBitrate);
            }

            if (this.videoFrameRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.videoFrameRate);
            }

            return size;
        }

        @Override
        public ConfigMediaParam mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag;
                switch (tag = input.readTag()) {
                    case 0:
                        return this;
                    // 8, 16, 24 and 32 are fields 1 to 4, each with wire type 0 (varint).
                    case 8: {
                        this.videoWidth = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.videoHeight = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.videoBitrate = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.videoFrameRate = input.readInt32();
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

        public static ConfigMediaParam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConfigMediaParam(), data);
        }

        public static ConfigMediaParam parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new ConfigMediaParam().mergeFrom(input);
        }
    }

    /**
     * Message with an int32 code as field 1 and a string message as field 2; this is the same
     * layout as the first two fields of ReportLivePublishMediaParamResp, whose field 3 this class
     * would skip as unknown.
     */
    final class LpfHeartbeatResp extends MessageNano {

        private static volatile LpfHeartbeatResp[] _emptyArray;

        public static LpfHeartbeatResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LpfHeartbeatResp[0];
                    }
                }
            }
            return _emptyArray;
        }


        public int code;

        /**
         * Must stay non-null for serializing; the empty string is the default and is not written.
         */
        public String message;

        public LpfHeartbeatResp() {
            clear();
        }

        public LpfHeartbeatResp clear() {
            code = 0;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Default values are omitted, so an all-default response serializes to zero bytes, and
            // the reader's clear() restores the defaults.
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
            int size = super.computeSerializedSize();

            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }

            if (!message.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.message);
            }

            return size;
        }

        @Override
        public LpfHeartbeatResp mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag;
                switch (tag = input.readTag()) {
                    case 0:
                        return this;
                    // 8 is field 1 as a varint, and 18 is field 2 as a length-delimited string.
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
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

        public static LpfHeartbeatResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LpfHeartbeatResp(), data);
        }

        public static LpfHeartbeatResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LpfHeartbeatResp().mergeFrom(input);
        }
    }

    /**
     * Message with int64 uid and sid as fields 1 and 2, int32 heartbeatType and backgroundFlag as
     * fields 3 and 4, and strings extend and behavior as fields 5 and 6.
     */
    final class LpfHeartbeatReq extends MessageNano {

        private static volatile LpfHeartbeatReq[] _emptyArray;

        public static LpfHeartbeatReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LpfHeartbeatReq[0];
                    }
                }
            }
            return _emptyArray;
        }


        public long uid;

        public long sid;

        /**
         * Taken as any int with no check against a set of values; 0 is the default and is not
         * written.
         */
        public int heartbeatType;

        /**
         * Any nonzero value is written as it stands; the class does not limit it to 0 or 1.
         */
        public int backgroundFlag;

        /**
         * Both string fields must be non-null when serializing, and each is omitted when empty.
         */
        public String extend;

        public String behavior;

        public LpfHeartbeatReq() {
            clear();
        }

        public LpfHeartbeatReq clear() {
            uid = 0L;
            sid = 0L;
            heartbeatType = 0;
            backgroundFlag = 0;
            extend = "";
            behavior = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // int64 varints: uid or sid values up to 127 cost 1 byte after the tag, and negative
            // values cost 10 bytes.
            if (this.uid != 0L) {
                output.writeInt64(1, this.uid);
            }

            if (this.sid != 0L) {
                output.writeInt64(2, this.sid);
            }

            if (this.heartbeatType != 0) {
                output.writeInt32(3, this.heartbeatType);
            }

            if (this.backgroundFlag != 0) {
                output.writeInt32(4, this.backgroundFlag);
            }

            // An empty extend or behavior string is skipped, so a reader cannot tell an empty
            // string from a field that was never set.
            if (!this.extend.equals("")) {
                output.writeString(5, this.extend);
            }

            if (!this.behavior.equals("")) {
                output.writeString(6, this.behavior);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();

            // Must keep the same fields and conditions as writeTo, because this total becomes the
            // length prefix whenever the message is nested.
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }

            if (this.sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.sid);
            }

            if (this.heartbeatType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.heartbeatType);
            }

            if (this.backgroundFlag != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.backgroundFlag);
            }

            if (!extend.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.extend);
            }
            if (!behavior.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.behavior);
            }

            return size;
        }

        @Override
        public LpfHeartbeatReq mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag;
                switch (tag = input.readTag()) {
                    case 0:
                        return this;
                    // The tags decode as fields 1 to 4 with wire type 0 (8, 16, 24, 32) and fields
                    // 5 and 6 with wire type 2 (42, 50).
                    case 8: {
                        this.uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.sid = input.readInt64();
                        break;
                    }
                    case 24: {
                        this.heartbeatType = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.backgroundFlag = input.readInt32();
                        break;
                    }
                    case 42: {
                        this.extend = input.readString();
                        break;
                    }
                    case 50: {
                        this.behavior = input.readString();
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
         * Throws InvalidProtocolBufferNanoException for malformed bytes; an empty array yields an
         * instance with every field at its default.
         */
        public static LpfHeartbeatReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LpfHeartbeatReq(), data);
        }

        /**
         * Reads from the stream's current position into a fresh instance and stops at the stream's
         * end or at its current limit.
         */
        public static LpfHeartbeatReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LpfHeartbeatReq().mergeFrom(input);
        }
    }

}
