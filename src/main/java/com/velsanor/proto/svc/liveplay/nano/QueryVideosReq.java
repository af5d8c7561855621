/*
 * Holds a video query request with a data type and an extend string, and converts it to and from
 * protobuf wire bytes. Defaults (0 and empty string) are omitted on write. mergeFrom accepts a
 * data type only when it is 0 or 1.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class QueryVideosReq extends MessageNano {

    private static volatile QueryVideosReq[] _emptyArray;

    public static QueryVideosReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryVideosReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public int dataType;

    public String extend;

    public QueryVideosReq() {
        clear();
    }

    public QueryVideosReq clear() {
        dataType = 0;
        extend = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (dataType != 0) {
            output.writeInt32(1, dataType);
        }
        // extend must be non-null because equals is called on it; an empty string counts as unset.
        if (!extend.equals("")) {
            output.writeString(2, extend);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must mirror writeTo exactly; dataType = 1 with extend "ab" gives 2 + 4 = 6 bytes, the
        // string costing a tag byte, a length byte and 2 UTF-8 bytes.
        int size = super.computeSerializedSize();
        if (dataType != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, dataType);
        }
        if (!extend.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, extend);
        }
        return size;
    }

    @Override
    public QueryVideosReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            // 8 is field 1 varint and 18 field 2 length-delimited; other tags are skipped, and an
            // end-group tag makes parseUnknownField return false, which ends parsing.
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
                    int value = input.readInt32();
                    // Values outside 0 and 1, such as 2 or -1, are read and dropped, so dataType
                    // keeps its earlier value and the sender's value is lost.
                    switch (value) {
                        case 0:
                        case 1:
                            dataType = value;
                            break;
                    }
                    break;
                }
                case 18: {
                    extend = input.readString();
                    break;
                }
            }
        }
    }

    public static QueryVideosReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryVideosReq(), data);
    }

    public static QueryVideosReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new QueryVideosReq().mergeFrom(input);
    }
}
