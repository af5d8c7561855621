/*
 * Holds an upload request of five scalar fields and converts it to and from the protobuf wire
 * format through the nano runtime. The constructor calls clear(), so the strings start as "" and
 * the numbers as zero; writeTo and computeSerializedSize rely on this when they call equals on the
 * strings. Fields still at those defaults are left off the wire. mergeFrom overwrites only the
 * fields it reads, so clear a reused instance before parsing into it again.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * 上传自己的视频请求
 */
public final class UploadMyVideoReq extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray(); volatile so the double-checked creation
     * below is visible to every thread that reads it.
     */
    private static volatile UploadMyVideoReq[] _emptyArray;
    /**
     * 视频地址
     */
    public String videoUrl;
    /**
     * 封面地址
     */
    public String coverUrl;
    /**
     * 视频时长
     */
    public int duration;
    /**
     * 视频的高度
     */
    public long height;
    /**
     * 视频的宽度
     */
    public long width;

    public static UploadMyVideoReq[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UploadMyVideoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public UploadMyVideoReq() {
        clear();
    }

    public UploadMyVideoReq clear() {
        videoUrl = "";
        coverUrl = "";
        duration = 0;
        height = 0L;
        width = 0L;
        // -1 tells the base class that no serialized size has been computed for the current
        // contents.
        cachedSize = -1;
        return this;
    }

    /**
     * Fields go out in field-number order and only when they differ from their clear() defaults,
     * so a fresh request writes zero bytes; these tests must match computeSerializedSize exactly,
     * because that size is what the output is measured against.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // string videoUrl = 1;
        if (!this.videoUrl.equals("")) {
            output.writeString(1, this.videoUrl);
        }
        // string coverUrl = 2;
        if (!this.coverUrl.equals("")) {
            output.writeString(2, this.coverUrl);
        }
        // int32 duration = 3;
        if (this.duration != 0) {
            output.writeInt32(3, this.duration);
        }
        // int64 height = 4;
        if (this.height != 0L) {
            output.writeInt64(4, this.height);
        }
        // int64 width = 5;
        if (this.width != 0L) {
            output.writeInt64(5, this.width);
        }
        super.writeTo(output);
    }

    /**
     * Sums the bytes writeTo would emit under the same skip rules; for example videoUrl "abc"
     * costs one tag byte, one length byte and three UTF-8 bytes, 5 in all, and duration 60 costs a
     * tag byte plus one varint byte, 2 in all.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // string videoUrl = 1;
        if (!this.videoUrl.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, this.videoUrl);
        }
        // string coverUrl = 2;
        if (!this.coverUrl.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.coverUrl);
        }
        // int32 duration = 3;
        if (this.duration != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(3, this.duration);
        }
        // int64 height = 4;
        if (this.height != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(4, this.height);
        }
        // int64 width = 5;
        if (this.width != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(5, this.width);
        }
        return size;
    }

    /**
     * Reads tags until readTag returns 0 at end of input; each tag is field number times 8 plus
     * wire type, so 10 is field 1 length-delimited and 24 is field 3 varint. A field seen twice
     * keeps the last value read.
     */
    @Override
    public UploadMyVideoReq mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                default: {
                    // Unknown fields are skipped so that extra fields from a sender still parse;
                    // false means an end-group tag was reached, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    this.videoUrl = input.readString();
                    break;
                }
                case 18: {
                    this.coverUrl = input.readString();
                    break;
                }
                case 24: {
                    this.duration = input.readInt32();
                    break;
                }
                case 32: {
                    this.height = input.readInt64();
                    break;
                }
                case 40: {
                    this.width = input.readInt64();
                    break;
                }
            }
        }
        return this;
    }

    public static UploadMyVideoReq parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UploadMyVideoReq(), data);
    }

    public static UploadMyVideoReq parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new UploadMyVideoReq().mergeFrom(input);
    }
}
