/*
 * Carries a status code and a message string as a two-field protobuf message, following the same
 * nano pattern as the request type. clear() resets to 0 and "", writeTo and computeSerializedSize
 * skip those defaults in matching order, and mergeFrom fills fields from tags 8 and 18. A response
 * with code 0 and an empty message therefore serializes to zero bytes.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * 上传视频的返回
 */
public final class UploadMyVideoResp extends MessageNano {
    private static volatile UploadMyVideoResp[] _emptyArray;
    /**
     * 状态码
     */
    public int code;
    /**
     * 提示信息
     */
    public String message;

    public static UploadMyVideoResp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UploadMyVideoResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public UploadMyVideoResp() {
        clear();
    }

    public UploadMyVideoResp clear() {
        code = 0;
        message = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // int32 code = 1;
        if (this.code != 0) {
            // A negative code is sign-extended to 64 bits on the wire, so -1 takes a 10-byte
            // varint, 11 bytes with its tag.
            output.writeInt32(1, this.code);
        }
        // string message = 2;
        if (!this.message.equals("")) {
            output.writeString(2, this.message);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // int32 code = 1;
        if (this.code != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.code);
        }
        // string message = 2;
        if (!this.message.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.message);
        }
        return size;
    }

    @Override
    public UploadMyVideoResp mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited; any other tag is
            // skipped, and a repeated tag leaves the last value in place.
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.code = input.readInt32();
                    break;
                }
                case 18: {
                    this.message = input.readString();
                    break;
                }
            }
        }
        return this;
    }

    /**
     * Parses a whole byte array into a fresh instance, so fields missing from the bytes stay at
     * their defaults; malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static UploadMyVideoResp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UploadMyVideoResp(), data);
    }

    public static UploadMyVideoResp parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new UploadMyVideoResp().mergeFrom(input);
    }
}
