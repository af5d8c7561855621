/*
 * Holds a response carrying a code, a message, a list of VideoUserInfo entries and a 64-bit total,
 * and converts it to and from protobuf wire bytes. Scalars at their defaults are omitted on write,
 * and the list goes out as one length-delimited field-3 entry per non-null element. On read,
 * scalars are overwritten while list entries are appended to the array already held, so merging
 * into a reused instance keeps its old entries unless clear runs first.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class QueryMyVideosResp extends MessageNano {

    private static volatile QueryMyVideosResp[] _emptyArray;

    public static QueryMyVideosResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryMyVideosResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public int code;

    public String message;

    /**
     * Reset by clear to VideoUserInfo.emptyArray(); writeTo, computeSerializedSize and mergeFrom
     * all accept a null array.
     */
    public VideoUserInfo[] videoUserInfos;

    public long total;

    public QueryMyVideosResp() {
        clear();
    }

    public QueryMyVideosResp clear() {
        code = 0;
        message = "";
        videoUserInfos = VideoUserInfo.emptyArray();
        total = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (code != 0) {
            output.writeInt32(1, code);
        }
        if (!message.equals("")) {
            output.writeString(2, message);
        }
        // Null elements are skipped here and in computeSerializedSize alike, keeping the written
        // bytes and the counted size in step.
        if (videoUserInfos != null && videoUserInfos.length > 0) {
            for (int i = 0; i < videoUserInfos.length; i++) {
                VideoUserInfo element = videoUserInfos[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (total != 0L) {
            // total goes out as int64 field 4 (tag 32), so values past the int range round-trip
            // intact.
            output.writeInt64(4, total);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (code != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, code);
        }
        if (!message.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, message);
        }
        if (videoUserInfos != null && videoUserInfos.length > 0) {
            for (int i = 0; i < videoUserInfos.length; i++) {
                VideoUserInfo element = videoUserInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(3, element);
                }
            }
        }
        if (total != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(4, total);
        }
        return size;
    }

    @Override
    public QueryMyVideosResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while (true) {
            tag = input.readTag();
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
                case 26: {
                    // getRepeatedFieldArrayLength counts how many field-3 entries follow back to
                    // back and then rewinds, so the array grows once per run instead of once per
                    // element.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    int i = videoUserInfos == null ? 0 : videoUserInfos.length;
                    VideoUserInfo[] newArray = new VideoUserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(videoUserInfos, 0, newArray, 0, i);
                    }
                    // Each read but the last is followed by readTag to consume the next counted
                    // tag 26; the last element is read after the loop without it, leaving the
                    // following tag for the outer loop. With 2 existing entries and a run of 3,
                    // the array gets 5 slots, the loop fills slots 2 and 3, and slot 4 is filled
                    // below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VideoUserInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new VideoUserInfo();
                    input.readMessage(newArray[i]);
                    videoUserInfos = newArray;
                    break;
                }
                case 32: {
                    total = input.readInt64();
                    break;
                }
            }
        }
    }

    public static QueryMyVideosResp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryMyVideosResp(), data);
    }

    public static QueryMyVideosResp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new QueryMyVideosResp().mergeFrom(input);
    }
}
