/*
 * Defines a request message with no fields of its own, read and written through the protobuf nano
 * runtime. Parsing consumes every tag it meets and skips it as an unknown field, so any bytes sent
 * for this message are read and dropped. The static parseFrom helpers build a fresh instance and
 * fill it through mergeFrom.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PreCheckUploadVideoReq extends MessageNano {

    /**
     * Shared zero-length array built once under the runtime's lazy-init lock; volatile so the
     * unlocked first check in emptyArray sees a fully built array.
     */
    private static volatile PreCheckUploadVideoReq[] _emptyArray;

    public static PreCheckUploadVideoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PreCheckUploadVideoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public PreCheckUploadVideoReq() {
        clear();
    }

    public PreCheckUploadVideoReq clear() {
        cachedSize = -1;
        return this;
    }

    @Override
    public PreCheckUploadVideoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // A tag of 0 means the input is used up; parseUnknownField returns false on an end-group
        // tag, which also ends parsing.
        while ((tag = input.readTag()) != 0) {
            if (WireFormatNano.parseUnknownField(input, tag)) {
                continue;
            }
            return this;
        }
        return this;
    }

    public static PreCheckUploadVideoReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PreCheckUploadVideoReq(), data);
    }

    public static PreCheckUploadVideoReq parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new PreCheckUploadVideoReq().mergeFrom(input);
    }
}
