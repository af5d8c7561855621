/*
 * Defines two protobuf nano messages: a request for a paged list of dynamics filtered by query
 * type, and a response carrying a code, a message and a comment count. Each class resets its
 * fields through clear() in its constructor and reads fields by wire tag in mergeFrom. writeTo
 * emits only fields that differ from their defaults, and computeSerializedSize must add up the
 * same fields so the two agree. The static parseFrom methods build a fresh instance and merge into
 * it, and emptyArray lazily creates one shared zero-length array under the library's lock.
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
 * Query-type codes 0 to 7, the only values QueryDynamicListReq.mergeFrom accepts for field 2;
 * UNKNOWN_QUERY_TYPE is the default and is never written out.
 */
public interface FindYouDynamic {
    int FOLLOWERS = 3;
    int FRIENDS = 6;
    int HACKERNEWS = 5;
    int NEARBY = 1;
    int RECENTLY = 2;
    int RECOMMEND_POOL = 7;
    int TOPIC = 4;
    int UNKNOWN_QUERY_TYPE = 0;

    public static final class DynamicCommentNewsResp extends MessageNano {
        /**
         * Volatile so the array published by the double-checked lock in emptyArray is seen fully
         * built by other threads.
         */
        private static volatile DynamicCommentNewsResp[] _emptyArray;
        public int code;
        public int commentSize;
        public String message;

        /**
         * The second null check inside the lock stops two threads that both passed the first check
         * from each assigning a new array.
         */
        public static DynamicCommentNewsResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DynamicCommentNewsResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public DynamicCommentNewsResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at end of input. Any other tag is field number shifted left by
                // three, OR wire type: 8 is field 1 varint, 18 is (2 << 3) | 2 for field 2
                // length-delimited, 24 is field 3 varint.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag != 18) {
                    if (tag != 24) {
                        // Unrecognised fields are skipped; a false return ends parsing early and
                        // keeps the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.commentSize = input.readInt32();
                    }
                } else {
                    this.message = input.readString();
                }
            }
        }

        public DynamicCommentNewsResp() {
            clear();
        }

        public DynamicCommentNewsResp clear() {
            this.code = 0;
            // The empty string, not null, is the default because writeTo and computeSerializedSize
            // call message.equals and would throw on null.
            this.message = "";
            this.commentSize = 0;
            // -1 marks the cached serialized size as not yet computed, so any later size query
            // recomputes it after the fields change.
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int codeValue = this.code;
            // Zero values are omitted, so a reader sees a missing field and falls back to the same
            // default that clear() sets.
            if (codeValue != 0) {
                output.writeInt32(1, codeValue);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            int commentSizeValue = this.commentSize;
            if (commentSizeValue != 0) {
                output.writeInt32(3, commentSizeValue);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // Starts from the base class's size so any bytes that super.writeTo emits are counted
            // too.
            int size = super.computeSerializedSize();
            int codeValue = this.code;
            if (codeValue != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, codeValue);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            int commentSizeValue = this.commentSize;
            // Field 3 is added only under the same non-zero condition writeTo uses; a mismatch
            // would give a wrong size.
            return commentSizeValue != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, commentSizeValue) : size;
        }

        /**
         * Malformed or truncated bytes surface as InvalidProtocolBufferNanoException instead of a
         * partial message.
         */
        public static DynamicCommentNewsResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DynamicCommentNewsResp(), data);
        }

        public static DynamicCommentNewsResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until the stream's end tag, so the caller must limit the input to this
            // message's bytes.
            return new DynamicCommentNewsResp().mergeFrom(input);
        }
    }

    public static final class QueryDynamicListReq extends MessageNano {
        private static volatile QueryDynamicListReq[] _emptyArray;
        public int gender;
        public long page;
        public long pageSize;
        public int queryType;
        public long uid;

        public static QueryDynamicListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryDynamicListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public QueryDynamicListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // All five fields here are varints: 8 is uid (field 1), 16 queryType (field 2), 24
                // page (field 3), 32 pageSize (field 4), 40 gender (field 5).
                if (tag == 8) {
                    this.uid = input.readInt64();
                } else if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.gender = input.readInt32();
                            }
                        } else {
                            this.pageSize = input.readInt64();
                        }
                    } else {
                        this.page = input.readInt64();
                    }
                } else {
                    // The value is read before it is checked, so the varint is consumed either
                    // way. For example, a value of 9 leaves queryType at its earlier value, which
                    // is 0 on a fresh instance.
                    int value = input.readInt32();
                    // Unknown query types are ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.queryType = value;
                            break;
                    }
                }
            }
        }

        public QueryDynamicListReq() {
            clear();
        }

        /**
         * Field defaults match the zero checks in writeTo, so a cleared message serializes to zero
         * bytes of its own fields.
         */
        public QueryDynamicListReq clear() {
            this.uid = 0L;
            this.queryType = 0;
            this.page = 0L;
            this.pageSize = 0L;
            this.gender = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            long uidValue = this.uid;
            // The long is compared with the int literal 0 after widening, so only an exact zero
            // uid is skipped.
            if (uidValue != 0) {
                output.writeInt64(1, uidValue);
            }
            int queryTypeValue = this.queryType;
            if (queryTypeValue != 0) {
                output.writeInt32(2, queryTypeValue);
            }
            long pageValue = this.page;
            if (pageValue != 0) {
                output.writeInt64(3, pageValue);
            }
            long pageSizeValue = this.pageSize;
            if (pageSizeValue != 0) {
                output.writeInt64(4, pageSizeValue);
            }
            int genderValue = this.gender;
            if (genderValue != 0) {
                output.writeInt32(5, genderValue);
            }
            // Called after all fields so the base class output comes last, in the order
            // computeSerializedSize counts it.
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            // Each field check below mirrors writeTo one to one; adding a field means changing
            // clear, mergeFrom, writeTo and this method together.
            int size = super.computeSerializedSize();
            long uidValue = this.uid;
            if (uidValue != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uidValue);
            }
            int queryTypeValue = this.queryType;
            if (queryTypeValue != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, queryTypeValue);
            }
            long pageValue = this.page;
            if (pageValue != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, pageValue);
            }
            long pageSizeValue = this.pageSize;
            if (pageSizeValue != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, pageSizeValue);
            }
            int genderValue = this.gender;
            // gender is the last field counted, matching its last position in writeTo.
            return genderValue != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(5, genderValue) : size;
        }

        public static QueryDynamicListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryDynamicListReq(), data);
        }

        /**
         * Merges into a new instance, so fields absent from the input keep the defaults set by
         * clear().
         */
        public static QueryDynamicListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryDynamicListReq().mergeFrom(input);
        }
    }
}
