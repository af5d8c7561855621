/*
 * Nano protobuf response with code (field 1), message (field 2), videoStatus (field 3) and
 * statusDesc (field 4). writeTo and computeSerializedSize skip any field at its default of 0 or
 * the empty string, and must keep the same tests so sizes match. When parsing, videoStatus keeps
 * only the five status codes from Ivideo and drops other values.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GetMyVideoStatusResp extends MessageNano {

    private static volatile GetMyVideoStatusResp[] _emptyArray;

    public static GetMyVideoStatusResp[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetMyVideoStatusResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public int code;
    public String message;
    // video状态，取值见 Ivideo
    public int videoStatus;
    /**
     * Like message, it must stay non-null because writeTo and computeSerializedSize call equals on
     * it.
     */
    public String statusDesc;

    public GetMyVideoStatusResp() {
        clear();
    }

    public GetMyVideoStatusResp clear() {
        code = 0;
        message = "";
        // 0 equals Ivideo.VIDEO_STATUS_UNKNOWN, so an unknown status is never written and reads
        // back as the default.
        videoStatus = 0;
        statusDesc = "";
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
        if (videoStatus != 0) {
            // Any non-zero int is written here, including values outside Ivideo that mergeFrom
            // would drop on reading.
            output.writeInt32(3, videoStatus);
        }
        if (!statusDesc.equals("")) {
            output.writeString(4, statusDesc);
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
            size += CodedOutputByteBufferNano.computeStringSize(2, message);
        }
        if (videoStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, videoStatus);
        }
        if (!statusDesc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, statusDesc);
        }
        return size;
    }

    @Override
    public GetMyVideoStatusResp mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are field number times 8 plus wire type: 8 and 24 are varints (fields 1 and 3),
            // 18 and 34 are length-delimited strings (fields 2 and 4).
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
                    // Only 0 to 4 are kept; a value such as 9 is consumed and ignored, leaving
                    // videoStatus as it was, which is 0 on a fresh instance.
                    switch (value) {
                        case Ivideo.VIDEO_STATUS_UNKNOWN:
                        case Ivideo.SUCCESS:
                        case Ivideo.AUDITING:
                        case Ivideo.UPLOADED:
                        case Ivideo.AUDIT_FAILED:
                            videoStatus = value;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 34: {
                    // A repeated field 4 replaces the earlier text, so the last one read wins.
                    statusDesc = input.readString();
                    break;
                }
            }
        }
    }

    public static GetMyVideoStatusResp parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetMyVideoStatusResp(), data);
    }

    public static GetMyVideoStatusResp parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // Reads to the end of the stream or its current limit, so the caller must bound the input.
        return new GetMyVideoStatusResp().mergeFrom(input);
    }
}
