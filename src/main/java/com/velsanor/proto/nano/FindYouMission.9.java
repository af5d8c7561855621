package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf messages for these requests and responses. In every class, writeTo,
 * computeSerializedSize and mergeFrom must agree on each field's number and wire type. Changing
 * one without the others breaks parsing on the other side.
 */
public interface FindYouMission {

    public static final class QueryWelfareActivityReq extends MessageNano {
        private static volatile QueryWelfareActivityReq[] _emptyArray;
        public long sid;

        /**
         * A shared zero-length array, created once. The volatile field with the second null check
         * inside the lock keeps threads from creating or seeing more than one instance.
         */
        public static QueryWelfareActivityReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryWelfareActivityReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The constructor calls clear so that strings start as "" and the size cache starts stale.
         */
        public QueryWelfareActivityReq() {
            clear();
        }

        public QueryWelfareActivityReq clear() {
            sid = 0L;
            // -1 marks the cached serialized size as stale, so the next size query recomputes it.
            // Any reset of fields must keep this.
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A field holding its default is not written, so a cleared message serializes to zero
            // bytes. The receiver cannot tell a zero sid from an absent one.
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // This must test exactly the same conditions as writeTo. The library uses this size
            // for length prefixes of enclosing messages, so a mismatch corrupts their output.
            // Example: sid = 300 costs 1 tag byte plus 2 varint bytes, 3 in all. A negative sid
            // costs 1 + 10 = 11.
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            return size;
        }

        /**
         * Nothing is cleared first. Fields present in the input overwrite current values, and
         * absent ones keep them. Use parseFrom for a fresh message.
         */
        @Override
        public QueryWelfareActivityReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // A tag is the field number shifted left by three, ORed with the wire type. Here 8
                // is field 1 as a varint.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends this message.
                    case 0:
                        return this;
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    // Unknown fields are skipped and not stored, so re-serializing this message
                    // drops them. parseUnknownField returns false on an end-group tag, which also
                    // ends the message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static QueryWelfareActivityReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException when the bytes are malformed or truncated.
            return MessageNano.mergeFrom(new QueryWelfareActivityReq(), data);
        }

        public static QueryWelfareActivityReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryWelfareActivityReq().mergeFrom(input);
        }
    }

    /**
     * The declaration order here differs from the wire numbering. The field numbers in writeTo and
     * mergeFrom are the ones that count.
     */
    public static final class QueryWelfareActivityResp extends MessageNano {
        private static volatile QueryWelfareActivityResp[] _emptyArray;
        public int code;
        public int countdown;
        public int activityId;
        public int activityOnoff;
        public long currentTime;
        public String message;
        public long sid;
        public long startTime;
        public WelfareInfo welfareInfo;

        public static QueryWelfareActivityResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryWelfareActivityResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear leaves strings as "" and welfareInfo as null, which writeTo depends on.
         */
        public QueryWelfareActivityResp() {
            clear();
        }

        public QueryWelfareActivityResp clear() {
            code = 0;
            message = "";
            sid = 0L;
            startTime = 0L;
            countdown = 0;
            currentTime = 0L;
            activityId = 0;
            activityOnoff = 0;
            welfareInfo = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            // message must not be null. equals would throw here and in computeSerializedSize.
            // clear sets it to "", which is simply not written.
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (sid != 0L) {
                output.writeInt64(3, sid);
            }
            if (startTime != 0L) {
                output.writeInt64(4, startTime);
            }
            if (countdown != 0) {
                // A negative int32 is sign-extended and written as a 10-byte varint. Example:
                // countdown = -1 costs 1 tag byte plus 10, so 11 bytes.
                output.writeInt32(5, countdown);
            }
            if (currentTime != 0L) {
                output.writeInt64(6, currentTime);
            }

            if (activityId != 0) {
                output.writeInt32(7, activityId);
            }

            if (activityOnoff != 0) {
                output.writeInt32(8, activityOnoff);
            }

            // Written length-delimited as field 9. The length prefix comes from welfareInfo's own
            // serialized size, so its cached size must be current.
            if(welfareInfo != null){
                output.writeMessage(9,welfareInfo);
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
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, sid);
            }
            if (startTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, startTime);
            }
            if (countdown != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, countdown);
            }

            if (currentTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, currentTime);
            }

            if(activityId != 0){
                size += CodedOutputByteBufferNano.computeInt32Size(7, activityId);
            }

            if(activityOnoff != 0){
                size += CodedOutputByteBufferNano.computeInt32Size(8, activityOnoff);
            }

            if(welfareInfo != null){
                // This counts the tag, the length varint and the nested message's size.
                size += CodedOutputByteBufferNano.computeMessageSize(9,welfareInfo);
            }
            return size;
        }

        @Override
        public QueryWelfareActivityResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    // 18 is field 2 with wire type 2. readString decodes the bytes as UTF-8.
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 24: {
                        sid = input.readInt64();
                        break;
                    }

                    // Tags 24 to 64 are fields 3 to 8, all varints (field * 8).
                    case 32: {
                        startTime = input.readInt64();
                        break;
                    }

                    case 40: {
                        countdown = input.readInt32();
                        break;
                    }

                    case 48: {
                        currentTime = input.readInt64();
                        break;
                    }

                    case 56: {
                        activityId = input.readInt32();
                        break;
                    }

                    case 64: {
                        activityOnoff = input.readInt32();
                        break;
                    }

                    // 74 is field 9 with wire type 2 (9 * 8 + 2). An existing welfareInfo is
                    // merged into rather than replaced, so if field 9 appears twice the two
                    // occurrences are combined.
                    case 74:{
                        if(welfareInfo == null)
                            welfareInfo = new WelfareInfo();
                        input.readMessage(welfareInfo);
                        break;
                    }

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static QueryWelfareActivityResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryWelfareActivityResp(), data);
        }

        /**
         * This reads until end of input or an end-group tag, so the caller must limit the input to
         * this message's bytes.
         */
        public static QueryWelfareActivityResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new QueryWelfareActivityResp().mergeFrom(input);
        }
    }

    //请求
    public static final class SendAllMikesReq extends MessageNano {
        private static volatile SendAllMikesReq[] _emptyArray;
        public long sid;

        public static SendAllMikesReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendAllMikesReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendAllMikesReq() {
            clear();
        }

        public SendAllMikesReq clear() {
            sid = 0L;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            return size;
        }

        @Override
        public SendAllMikesReq mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SendAllMikesReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendAllMikesReq(), data);
        }

        public static SendAllMikesReq parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SendAllMikesReq().mergeFrom(input);
        }
    }

    //响应
    public static final class SendAllMikesResp extends MessageNano {
        private static volatile SendAllMikesResp[] _emptyArray;
        public int code;
        public String message;
        public SendAllMikesResult result;

        public static SendAllMikesResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendAllMikesResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendAllMikesResp() {
            clear();
        }

        public SendAllMikesResp clear() {
            code = 0;
            message = "";
            result = null;
            cachedSize = -1;
            return this;
        }


        /**
         * result is written only when non-null. A reader therefore gets null, not an empty result,
         * when the sender left it unset.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (result != null) {
                output.writeMessage(3, result);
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
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, result);
            }
            return size;
        }

        @Override
        public SendAllMikesResp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // 26 is field 3, length-delimited. A repeated field 3 merges into the existing
                    // result.
                    case 26: {
                        if (result == null) {
                            result = new SendAllMikesResult();
                        }
                        input.readMessage(result);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SendAllMikesResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendAllMikesResp(), data);
        }

        public static SendAllMikesResp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SendAllMikesResp().mergeFrom(input);
        }
    }

    /**
     * type is field 1 and baseInfo is field 2, whatever order they are declared in.
     */
    public static final class SendAllMikesResult extends MessageNano {
        private static volatile SendAllMikesResult[] _emptyArray;
        public SendAllMikesBaseInfo baseInfo;
        public int type;

        public static SendAllMikesResult[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendAllMikesResult[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendAllMikesResult() {
            clear();
        }

        public SendAllMikesResult clear() {
            type = 0;
            baseInfo = null;
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // There is no range check on writing. A type other than 0 or 1 set locally is still
            // sent, and a reader built from this class drops it.
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (baseInfo != null) {
                output.writeMessage(2, baseInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (baseInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, baseInfo);
            }
            return size;
        }

        @Override
        public SendAllMikesResult mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        // Only 0 and 1 are taken. Any other value is read and dropped, and type
                        // keeps its previous value (0 after clear). It is not kept as an unknown
                        // field either.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                type = value;
                                break;
                        }
                        break;
                    }
                    // 18 is field 2, length-delimited. An existing baseInfo is merged into, not
                    // replaced.
                    case 18: {
                        if (baseInfo == null) {
                            baseInfo = new SendAllMikesBaseInfo();
                        }
                        input.readMessage(baseInfo);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SendAllMikesResult parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendAllMikesResult(), data);
        }

        public static SendAllMikesResult parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SendAllMikesResult().mergeFrom(input);
        }
    }

    /**
     * Tags 8, 16, 26, 32 and 42 are fields 1 to 5. propIcon and qrCodeUrl must stay non-null,
     * since writeTo and computeSerializedSize call equals on them.
     */
    public static final class SendAllMikesBaseInfo extends MessageNano{
        private static volatile SendAllMikesBaseInfo[] _emptyArray;
        public int id;
        public int propId;
        public String propIcon;
        public int propAmount;
        public String qrCodeUrl;

        public static SendAllMikesBaseInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SendAllMikesBaseInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SendAllMikesBaseInfo() {
            clear();
        }

        public SendAllMikesBaseInfo clear() {
            id = 0;
            propId = 0;
            propIcon = "";
            propAmount = 0;
            qrCodeUrl = "";
            cachedSize = -1;
            return this;
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (propId != 0) {
                output.writeInt32(2, propId);
            }
            if (!propIcon.equals("")) {
                output.writeString(3, propIcon);
            }
            if (propAmount != 0) {
                output.writeInt32(4, propAmount);
            }
            // Empty strings are not written, so an empty qrCodeUrl and a missing one look the same
            // to the reader.
            if (!qrCodeUrl.equals("")) {
                output.writeString(5, qrCodeUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (propId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, propId);
            }
            if (!propIcon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, propIcon);
            }
            if (propAmount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, propAmount);
            }
            if (!qrCodeUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, qrCodeUrl);
            }
            return size;
        }

        @Override
        public SendAllMikesBaseInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 16: {
                        propId = input.readInt32();
                        break;
                    }
                    case 26: {
                        propIcon = input.readString();
                        break;
                    }
                    case 32: {
                        propAmount = input.readInt32();
                        break;
                    }
                    case 42: {
                        qrCodeUrl = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SendAllMikesBaseInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SendAllMikesBaseInfo(), data);
        }

        public static SendAllMikesBaseInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SendAllMikesBaseInfo().mergeFrom(input);
        }
    }

}
