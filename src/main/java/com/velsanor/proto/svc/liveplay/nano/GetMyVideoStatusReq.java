/*
 * Nano protobuf request with no fields. It inherits writeTo and computeSerializedSize from
 * MessageNano, so it encodes to zero bytes, and its mergeFrom skips every tag it reads until end
 * of input.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMyVideoStatusReq extends MessageNano {

    private static volatile GetMyVideoStatusReq[] _emptyArray;

    public static GetMyVideoStatusReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetMyVideoStatusReq[0];
                }
            }
        }
        return _emptyArray;
    }


    public GetMyVideoStatusReq() {
        clear();
    }

    public GetMyVideoStatusReq clear() {
        // Only the cached size needs resetting, as there are no fields.
        cachedSize = -1;
        return this;
    }


    @Override
    public GetMyVideoStatusReq mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Every field is unknown here, so any data sent is skipped rather than
                    // rejected; only an end-group tag stops parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static GetMyVideoStatusReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Throws only for malformed bytes; an empty array parses to a valid instance.
        return MessageNano.mergeFrom(new GetMyVideoStatusReq(), data);
    }

    public static GetMyVideoStatusReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new GetMyVideoStatusReq().mergeFrom(input);
    }
}
