/*
 * Nano protobuf messages for a pay-relation query. QueryPayRelationReq carries a target uid.
 * QueryPayRelationResp returns a result code, a text message and an optional nested
 * PayRelationBean holding two uids and their pay statuses. Each message writes only fields that
 * differ from their defaults, computes a size with the same tests so length prefixes match the
 * bytes, and reads by looping over tags until end of input, skipping unknown fields. The four int
 * constants are the only pay-status values the bean keeps when parsing.
 */
package com.velsanor.proto.payRelation.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface PayRelationClient {

    /**
     * Pay-status codes 0 to 3 for uidPayStatus and targetPayStatus; 0 is also the unset default,
     * so a DEFAULT status is never written to the wire.
     */
    public static final int DEFAULT = 0;
    public static final int WAIT_CONFIRM = 1;
    public static final int IS_PAYER = 2;
    public static final int NOT_PAYER = 3;

    public static final class QueryPayRelationReq extends MessageNano {

        /**
         * Shared zero-length array built on first use; the volatile field checked again under the
         * library lock means every thread gets the same single instance.
         */
        private static volatile QueryPayRelationReq[] _emptyArray;

        public static QueryPayRelationReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryPayRelationReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Sent as int64 field 2; 0 means unset and is left out on write.
         */
        public long targetUid;

        public QueryPayRelationReq() {
            this.targetUid = 0L;
            // -1 marks the cached size as not yet computed, so MessageNano recomputes it on the
            // next size query.
            cachedSize = -1;
        }

        /**
         * Puts the object back into the same state as a new instance so it can be reused for
         * another parse; returns this for chaining.
         */
        public QueryPayRelationReq clear() {
            this.targetUid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out)
                throws IOException {
            // A targetUid of 0 writes nothing, giving an empty message that parses back to 0.
            if (this.targetUid != 0L) {
                out.writeInt64(2, this.targetUid);
            }
            super.writeTo(out);
        }

        @Override
        protected int computeSerializedSize() {
            // Must use the same non-default tests as writeTo, or the length prefix written when
            // this is nested would not match its bytes.
            int size = super.computeSerializedSize();
            if (this.targetUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.targetUid);
            }
            return size;
        }

        @Override
        public QueryPayRelationReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
                // readTag returns 0 at end of input; a tag is the field number shifted left 3 plus
                // the wire type, so 16 is field 2 as a varint.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and parsing goes on; parseUnknownField
                        // returns false only on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 16: {
                        // If field 2 appears twice, the later value overwrites the earlier one.
                        this.targetUid = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static QueryPayRelationReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws if the bytes are not a well-formed message; fields absent from the bytes keep
            // their zero defaults.
            return MessageNano.mergeFrom(new QueryPayRelationReq(), data);
        }

        public static QueryPayRelationReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads until the stream ends or hits its current limit, so the caller must bound the
            // input to this message.
            return new QueryPayRelationReq().mergeFrom(input);
        }
    }

    /**
     * Code 0 and an empty message are defaults and are not sent; payRelation stays null when field
     * 3 is absent.
     */
    public static final class QueryPayRelationResp extends MessageNano {

        private static volatile QueryPayRelationResp[] _emptyArray;

        public static QueryPayRelationResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryPayRelationResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;
        public String message;
        /**
         * Null means absent; only a non-null bean is written, as length-delimited field 3.
         */
        public PayRelationBean payRelation;

        public QueryPayRelationResp() {
            this.code = 0;
            this.message = "";
            this.payRelation = null;
            cachedSize = -1;
        }

        public QueryPayRelationResp clear() {
            this.code = 0;
            this.message = "";
            this.payRelation = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out)
                throws IOException {
            if (this.code != 0) {
                out.writeInt32(1, this.code);
            }
            // message must not be null here because equals is called on it; the constructor and
            // clear set it to the empty string.
            if (!this.message.equals("")) {
                out.writeString(2, this.message);
            }
            if (this.payRelation != null) {
                // Writes the bean's cached size as a length prefix and then its bytes;
                // computeSerializedSize fills that size when it sizes field 3.
                out.writeMessage(3, this.payRelation);
            }
            super.writeTo(out);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.payRelation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.payRelation);
            }
            return size;
        }

        @Override
        public QueryPayRelationResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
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
                    // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, 26 is field 3
                    // length-delimited.
                    case 8: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    case 26: {
                        // An existing bean is reused, so a second field 3 merges into it field by
                        // field, later values winning, instead of replacing it.
                        if (this.payRelation == null) {
                            this.payRelation = new PayRelationBean();
                        }
                        input.readMessage(this.payRelation);
                        break;
                    }
                }
            }
        }

        public static QueryPayRelationResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryPayRelationResp(), data);
        }

        public static QueryPayRelationResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryPayRelationResp().mergeFrom(input);
        }
    }

    /**
     * Pay state of both sides: uid with uidPayStatus and targetUid with targetPayStatus, as fields
     * 1 to 4.
     */
    public static final class PayRelationBean extends MessageNano {

        private static volatile PayRelationBean[] _emptyArray;

        public static PayRelationBean[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PayRelationBean[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long uid;
        /**
         * Parsing only stores DEFAULT to NOT_PAYER here; writeTo sends any non-zero value as it
         * is, without that check.
         */
        public int uidPayStatus;
        public long targetUid;
        public int targetPayStatus;

        public PayRelationBean() {
            this.uid = 0L;
            this.uidPayStatus = 0;
            this.targetUid = 0L;
            this.targetPayStatus = 0;
            cachedSize = -1;
        }

        public PayRelationBean clear() {
            this.uid = 0L;
            this.uidPayStatus = 0;
            this.targetUid = 0L;
            this.targetPayStatus = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out)
                throws IOException {
            if (this.uid != 0L) {
                out.writeInt64(1, this.uid);
            }
            if (this.uidPayStatus != 0) {
                out.writeInt32(2, this.uidPayStatus);
            }
            if (this.targetUid != 0L) {
                out.writeInt64(3, this.targetUid);
            }
            if (this.targetPayStatus != 0) {
                out.writeInt32(4, this.targetPayStatus);
            }
            super.writeTo(out);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (this.uidPayStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.uidPayStatus);
            }
            if (this.targetUid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.targetUid);
            }
            if (this.targetPayStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.targetPayStatus);
            }
            return size;
        }

        @Override
        public PayRelationBean mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            for (; ; ) {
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
                        this.uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        // Only the four known codes are kept; any other value, such as 7, is read
                        // and discarded, leaving uidPayStatus unchanged, which is 0 on a fresh
                        // bean.
                        int value = input.readInt32();
                        switch (value) {
                            case DEFAULT:
                            case WAIT_CONFIRM:
                            case IS_PAYER:
                            case NOT_PAYER:
                                this.uidPayStatus = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 24: {
                        this.targetUid = input.readInt64();
                        break;
                    }
                    case 32: {
                        // Same filter for targetPayStatus; an unknown code does not reset a value
                        // set earlier in the same parse.
                        int value = input.readInt32();
                        switch (value) {
                            case DEFAULT:
                            case WAIT_CONFIRM:
                            case IS_PAYER:
                            case NOT_PAYER:
                                this.targetPayStatus = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static PayRelationBean parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PayRelationBean(), data);
        }

        public static PayRelationBean parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new PayRelationBean().mergeFrom(input);
        }
    }
}
