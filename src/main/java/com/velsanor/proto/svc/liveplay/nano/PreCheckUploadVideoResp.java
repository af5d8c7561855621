/*
 * Holds a response with a numeric code, a text message and a check status, and converts it to and
 * from protobuf wire bytes. Fields at their defaults (0 or empty string) are left out on write.
 * writeTo and computeSerializedSize test the same conditions so the size the runtime caches in
 * cachedSize matches the bytes written. mergeFrom overwrites each field it reads and keeps a check
 * status only when it lies in 0 to 5.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PreCheckUploadVideoResp extends MessageNano {

    private static volatile PreCheckUploadVideoResp[] _emptyArray;

    public static PreCheckUploadVideoResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PreCheckUploadVideoResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public int code;

    public String message;

    public int checkStatus;

    public PreCheckUploadVideoResp() {
        clear();
    }

    public PreCheckUploadVideoResp clear() {
        code = 0;
        message = "";
        checkStatus = 0;
        // Setting cachedSize to -1 marks the serialized size as not computed, so the next size
        // query recounts it after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (code != 0) {
            output.writeInt32(1, code);
        }
        // message must be non-null here because equals is called on it; an empty string counts as
        // unset and is not written.
        if (!message.equals("")) {
            output.writeString(2, message);
        }
        if (checkStatus != 0) {
            output.writeInt32(3, checkStatus);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Each term must match a write in writeTo, or a length prefix taken from the cached size
        // disagrees with the bytes written; code = 5 adds 2 bytes (one tag byte, one varint byte),
        // while code = -1 adds 11, since a negative int32 is sign-extended to a 10-byte varint.
        int size = super.computeSerializedSize();
        if (code != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, code);
        }
        if (!message.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, message);
        }
        if (checkStatus != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(3, checkStatus);
        }
        return size;
    }

    @Override
    public PreCheckUploadVideoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            // Tags are (field << 3) | wire type: 8 is field 1 varint, 18 field 2 length-delimited,
            // 24 field 3 varint; the default branch runs only when no case matches, whatever its
            // place in the switch.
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
                case 18: {
                    message = input.readString();
                    break;
                }
                case 24: {
                    int value = input.readInt32();
                    // Only 0 through 5 are kept; any other value, say 7, is read and dropped,
                    // leaving checkStatus at its earlier value (0 after clear).
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            checkStatus = value;
                            break;
                    }
                    break;
                }
            }
        }
    }

    public static PreCheckUploadVideoResp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PreCheckUploadVideoResp(), data);
    }

    public static PreCheckUploadVideoResp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new PreCheckUploadVideoResp().mergeFrom(input);
    }
}
