/*
 * Holds a paging request with a page number and a page size, int32 fields 1 and 2, and converts it
 * to and from protobuf wire bytes. A zero value is omitted on write and reads back as 0, so zero
 * and absent cannot be told apart. mergeFrom overwrites a field each time its tag appears, so the
 * last occurrence in the input wins.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class QueryMyVideosReq extends MessageNano {

    private static volatile QueryMyVideosReq[] _emptyArray;

    public static QueryMyVideosReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryMyVideosReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public int pageNo;

    public int pageSize;

    public QueryMyVideosReq() {
        clear();
    }

    public QueryMyVideosReq clear() {
        pageNo = 0;
        pageSize = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each write here must match a term in computeSerializedSize in field number and
        // condition, or the cached size and the output disagree.
        if (pageNo != 0) {
            output.writeInt32(1, pageNo);
        }
        if (pageSize != 0) {
            output.writeInt32(2, pageSize);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // pageNo = 3 and pageSize = 20 give 2 + 2 = 4 bytes: each field costs one tag byte plus
        // one varint byte for values under 128.
        if (pageNo != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, pageNo);
        }
        if (pageSize != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, pageSize);
        }
        return size;
    }

    @Override
    public QueryMyVideosReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            // 8 is field 1 and 16 field 2, both varint; a field arriving with another wire type
            // falls to default and is skipped, not read.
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
                    pageNo = input.readInt32();
                    break;
                }
                case 16: {
                    pageSize = input.readInt32();
                    break;
                }
            }
        }
    }

    public static QueryMyVideosReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryMyVideosReq(), data);
    }

    public static QueryMyVideosReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new QueryMyVideosReq().mergeFrom(input);
    }
}
