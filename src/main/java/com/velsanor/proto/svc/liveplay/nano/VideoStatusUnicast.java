/*
 * Represents a pushed video status, a numeric code plus a description, serialized with the nano
 * protobuf runtime. Writing sends whatever int videoStatus holds, but reading accepts only 0
 * through 4 for field 1. An out-of-range value from the wire therefore never reaches the field.
 * The defaults, 0 and "", are omitted on write and restored by clear().
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * 视频状态单播数据
 */
public final class VideoStatusUnicast extends MessageNano {
    private static volatile VideoStatusUnicast[] _emptyArray;
    /**
     * 视频状态，取值 0 到 4
     */
    public int videoStatus;
    /**
     * 状态描述
     */
    public String statusDesc;

    public static VideoStatusUnicast[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoStatusUnicast[0];
                }
            }
        }
        return _emptyArray;
    }

    public VideoStatusUnicast() {
        clear();
    }

    public VideoStatusUnicast clear() {
        videoStatus = 0;
        statusDesc = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // int32 videoStatus = 1;
        if (this.videoStatus != 0) {
            output.writeInt32(1, this.videoStatus);
        }
        // string statusDesc = 2;
        if (!this.statusDesc.equals("")) {
            output.writeString(2, this.statusDesc);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // int32 videoStatus = 1;
        if (this.videoStatus != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.videoStatus);
        }
        // string statusDesc = 2;
        if (!this.statusDesc.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.statusDesc);
        }
        return size;
    }

    @Override
    public VideoStatusUnicast mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Loops until readTag returns 0 at end of input; tag 8 is field 1 as a varint and tag 18
        // is field 2 length-delimited.
        while (true) {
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
                    // Unknown status values are ignored
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.videoStatus = value;
                            break;
                    }
                    break;
                }
                case 18: {
                    this.statusDesc = input.readString();
                    break;
                }
            }
        }
        return this;
    }

    public static VideoStatusUnicast parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // A fresh instance is built before parsing, so a status dropped by the range check comes
        // back as 0 rather than as an earlier value.
        return MessageNano.mergeFrom(new VideoStatusUnicast(), data);
    }

    public static VideoStatusUnicast parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new VideoStatusUnicast().mergeFrom(input);
    }
}
