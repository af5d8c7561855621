/*
 * Nano protobuf request with a single int64 id as field 1. The constructor and clear reset it to
 * 0, writeTo and computeSerializedSize both skip a zero id, and mergeFrom reads tags until end of
 * input, skipping unknown fields.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeleteMyVideoReq extends MessageNano {

    private static volatile DeleteMyVideoReq[] _emptyArray;

    public static DeleteMyVideoReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeleteMyVideoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 0 means unset: an id of 0 encodes to zero bytes and parses back as 0.
     */
    public long id;

    public DeleteMyVideoReq() {
        // Delegates to clear so a new and a cleared instance start alike, cachedSize of -1
        // included.
        clear();
    }

    public DeleteMyVideoReq clear() {
        id = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (id != 0L) {
            output.writeInt64(1, id);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: id 5 costs 1 tag byte plus 1 varint byte, 2 in all; a negative id takes the
        // full 10-byte varint, 11 in all.
        if (id != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
        }
        return size;
    }

    @Override
    public DeleteMyVideoReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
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
                // Tag 8 is field 1 as a varint; a later occurrence overwrites an earlier one.
                case 8: {
                    id = input.readInt64();
                    break;
                }
            }
        }
    }

    public static DeleteMyVideoReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeleteMyVideoReq(), data);
    }

    public static DeleteMyVideoReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new DeleteMyVideoReq().mergeFrom(input);
    }
}
