/*
 * Nano protobuf response carrying a result code as int32 field 1 and a text message as string
 * field 2. Both are left out on write when they hold their defaults, 0 and the empty string.
 * computeSerializedSize applies the same tests so the size matches the bytes written. mergeFrom
 * loops over tags until end of input and skips fields it does not know.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeleteMyVideoResp extends MessageNano {

    private static volatile DeleteMyVideoResp[] _emptyArray;

    public static DeleteMyVideoResp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeleteMyVideoResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public int code;
    /**
     * Set to the empty string by the constructor and clear; writeTo and computeSerializedSize call
     * equals on it, so it must not be null there.
     */
    public String message;

    public DeleteMyVideoResp() {
        clear();
    }

    public DeleteMyVideoResp clear() {
        code = 0;
        message = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (code != 0) {
            // A negative code is sign-extended and written as a 10-byte varint.
            output.writeInt32(1, code);
        }
        if (!message.equals("")) {
            output.writeString(2, message);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        if (!message.equals("")) {
            // String size is the tag byte, the UTF-8 length as a varint, then the bytes: "ok"
            // costs 1 + 1 + 2 = 4.
            size += CodedOutputByteBufferNano.computeStringSize(2, message);
        }
        return size;
    }

    @Override
    public DeleteMyVideoResp mergeFrom(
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
                case 8: {
                    code = input.readInt32();
                    break;
                }
                // Tag 18 is field 2 with length-delimited wire type, read as a UTF-8 string; the
                // last occurrence wins.
                case 18: {
                    message = input.readString();
                    break;
                }
            }
        }
    }

    public static DeleteMyVideoResp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeleteMyVideoResp(), data);
    }

    public static DeleteMyVideoResp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new DeleteMyVideoResp().mergeFrom(input);
    }
}
