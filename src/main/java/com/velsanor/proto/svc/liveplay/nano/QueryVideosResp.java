/*
 * Holds a video feed response: a code and message, a list of VideoUserInfo entries, an extend
 * string and two flags, converted to and from protobuf wire bytes. Writing skips fields at their
 * defaults and each null list element. computeSerializedSize applies the same conditions so the
 * cached size matches the output. Reading overwrites scalars and appends list entries to the
 * current array, growing it once for each run of consecutive field-3 entries.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class QueryVideosResp extends MessageNano {

    private static volatile QueryVideosResp[] _emptyArray;

    public static QueryVideosResp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new QueryVideosResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public int code;

    public String message;

    /**
     * Reset by clear to VideoUserInfo.emptyArray(); mergeFrom grows it, and writeTo accepts a null
     * array or null elements.
     */
    public VideoUserInfo[] videoUserInfos;

    public String extend;

    public boolean hasNext;

    public boolean refresh;

    public QueryVideosResp() {
        clear();
    }

    /**
     * Puts every field back to its wire default, so all of them are omitted if the instance is
     * written right after.
     */
    public QueryVideosResp clear() {
        code = 0;
        message = "";
        videoUserInfos = VideoUserInfo.emptyArray();
        extend = "";
        hasNext = false;
        refresh = false;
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
        if (videoUserInfos != null && videoUserInfos.length > 0) {
            for (int i = 0; i < videoUserInfos.length; i++) {
                VideoUserInfo element = videoUserInfos[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (!extend.equals("")) {
            output.writeString(4, extend);
        }
        // Booleans are written only when true, each as a one-byte tag plus a one-byte value, so
        // hasNext = true costs 2 bytes.
        if (hasNext != false) {
            output.writeBool(5, hasNext);
        }
        if (refresh != false) {
            output.writeBool(6, refresh);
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
        if (!extend.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, extend);
        }
        if (hasNext != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(5, hasNext);
        }
        if (refresh != false) {
            size += CodedOutputByteBufferNano
                    .computeBoolSize(6, refresh);
        }
        return size;
    }

    @Override
    public QueryVideosResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while (true) {
            tag = input.readTag();
            // Tags: 8 code, 18 message, 26 list entry, 34 extend, 40 hasNext, 48 refresh; each is
            // field << 3 plus wire type 0 for varints or 2 for length-delimited data.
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
                    // The count covers only the run of field-3 entries starting here; entries
                    // split by other fields arrive as separate runs, and each run appends to the
                    // array.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 26);
                    int i = videoUserInfos == null ? 0 : videoUserInfos.length;
                    VideoUserInfo[] newArray = new VideoUserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(videoUserInfos, 0, newArray, 0, i);
                    }
                    // readTag between elements consumes the next counted tag 26; the final element
                    // is read without it so the outer loop reads the tag after the run. With an
                    // empty array and a run of 1, the loop body is skipped and only slot 0 is read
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
                case 34: {
                    extend = input.readString();
                    break;
                }
                case 40: {
                    hasNext = input.readBool();
                    break;
                }
                case 48: {
                    refresh = input.readBool();
                    break;
                }
            }
        }
    }

    public static QueryVideosResp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new QueryVideosResp(), data);
    }

    public static QueryVideosResp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new QueryVideosResp().mergeFrom(input);
    }
}
