package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface FindYouMission {

    /**
     * This request declares no fields and overrides neither writeTo nor computeSerializedSize, so
     * it relies on the base versions.
     */
    final class GetNewUserGiftReq extends MessageNano {

        /**
         * volatile so that the double-checked lazy init below publishes a fully built array to
         * other threads.
         */
        private static volatile GetNewUserGiftReq[] _emptyArray;
        public static GetNewUserGiftReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the shared lock, because another thread may have created
                    // the array between the first test and taking the lock.
                    if (_emptyArray == null) {
                        _emptyArray = new GetNewUserGiftReq[0];
                    }
                }
            }
            // The same zero-length instance is returned every time, so callers can share it
            // instead of allocating new empty arrays.
            return _emptyArray;
        }

        public GetNewUserGiftReq() {
            // Every field starts at its default, so string fields are "" and never null.
            clear();
        }

        public GetNewUserGiftReq clear() {
            // -1 marks the cached serialized size as not yet computed, so it is recalculated on
            // next use.
            cachedSize = -1;
            return this;
        }

        @Override
        public GetNewUserGiftReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // With no known fields, every tag read is skipped; the loop only consumes input until
            // the end or an end-group tag.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        public static GetNewUserGiftReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException when data is truncated or malformed.
            return MessageNano.mergeFrom(new GetNewUserGiftReq(), data);
        }


        public static GetNewUserGiftReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads up to the end of the stream or its current limit, so a caller sharing the
            // stream must set a limit first.
            return new GetNewUserGiftReq().mergeFrom(input);
        }



    }


    /**
     * Field numbers are 1 for code, 2 for message and 3 for newUserGift;
     * GetNewUserRecommendRoomResp uses the same layout.
     */
    final class GetNewUserGiftResp extends MessageNano {

        private static volatile GetNewUserGiftResp[] _emptyArray;
        public static GetNewUserGiftResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNewUserGiftResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;

        public String message;

        public  NewUserGift  newUserGift;


        public GetNewUserGiftResp() {
            clear();
        }

        public GetNewUserGiftResp clear() {
            code = 0;
            message = "";
            // null means absent; writeTo then leaves out field 3.
            newUserGift = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Default values are not written, so on the wire a code of 0 or an empty message
            // cannot be told apart from an absent field.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            // message must be non-null here; clear sets it to the empty string.
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (newUserGift!= null) {
                output.writeMessage(3, newUserGift);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // This must test exactly the same conditions as writeTo. The result becomes the length
            // prefix when this message is nested, so any mismatch corrupts the enclosing stream.
            // For example, code 5 costs 2 bytes (one tag byte, one value byte), and message "ab"
            // costs 4 (tag, length, two bytes).
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (newUserGift != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, newUserGift);
            }
            return size;
        }

        @Override
        public GetNewUserGiftResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    // readTag returns 0 at the end of the input, or at the limit set for an
                    // embedded message.
                    return this;
                }
                // Each case value is a wire tag: the field number shifted left three bits, plus
                // the wire type. 8 is field 1 as a varint, 18 is field 2 length-delimited and 26
                // is field 3 length-delimited. Changing a field's number or type means changing
                // both this tag and the number passed in writeTo and computeSerializedSize.
                switch (tag) {
                    default: {
                        // Unknown fields are skipped so that senders with newer fields stay
                        // readable. A false result means an end-group tag was read, which ends
                        // this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // A negative code is sign-extended and takes ten bytes on the wire.
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 26:
                        // If field 3 appears more than once, the later copy merges into the
                        // existing NewUserGift instead of replacing it, as protobuf requires for
                        // embedded messages.
                        if (newUserGift == null) {
                            newUserGift = new NewUserGift();
                        }
                        input.readMessage(newUserGift);
                        break;

                }
            }
        }

        public static GetNewUserGiftResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNewUserGiftResp(), data);
        }


        public static GetNewUserGiftResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetNewUserGiftResp().mergeFrom(input);
        }
    }

    /**
     * 新手推荐房间获取
     */
    final class GetNewUserRecommendRoomReq extends MessageNano{
        private static volatile GetNewUserRecommendRoomReq[] _emptyArray;
        public static GetNewUserRecommendRoomReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNewUserRecommendRoomReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetNewUserRecommendRoomReq() {
            clear();
        }

        public GetNewUserRecommendRoomReq clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetNewUserRecommendRoomReq mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        public static GetNewUserRecommendRoomReq parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNewUserRecommendRoomReq(), data);
        }


        public static GetNewUserRecommendRoomReq parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetNewUserRecommendRoomReq().mergeFrom(input);
        }
    }

    final class GetNewUserRecommendRoomResp extends MessageNano {

        private static volatile GetNewUserRecommendRoomResp[] _emptyArray;
        public static GetNewUserRecommendRoomResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetNewUserRecommendRoomResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int code;

        public String message;

        public NewUserRecommendRoom newUserRecommendRoom;


        public GetNewUserRecommendRoomResp() {
            clear();
        }

        public GetNewUserRecommendRoomResp clear() {
            code = 0;
            message = "";
            // null means absent; writeTo then leaves out field 3.
            newUserRecommendRoom = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (newUserRecommendRoom!= null) {
                output.writeMessage(3, newUserRecommendRoom);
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
            if (newUserRecommendRoom != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, newUserRecommendRoom);
            }
            return size;
        }

        @Override
        public GetNewUserRecommendRoomResp mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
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
                    case 26:
                        // As with NewUserGift above, a repeated field 3 merges into the existing
                        // object.
                        if (newUserRecommendRoom == null) {
                            newUserRecommendRoom = new NewUserRecommendRoom();
                        }
                        input.readMessage(newUserRecommendRoom);
                        break;

                }
            }
        }

        public static GetNewUserRecommendRoomResp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetNewUserRecommendRoomResp(), data);
        }


        public static GetNewUserRecommendRoomResp parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new GetNewUserRecommendRoomResp().mergeFrom(input);
        }
    }


    /**
     * 新手推荐房间返回
     */
    final class NewUserRecommendRoom extends MessageNano {
        private static volatile NewUserRecommendRoom[] _emptyArray;
        public static NewUserRecommendRoom[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NewUserRecommendRoom[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * title, iconUrl and content are strings on fields 1 to 3; sid is an int64 on field 4.
         */
        public String title;
        public String iconUrl;
        public String content;
        public long sid;

        public NewUserRecommendRoom() {
            clear();
        }

        public NewUserRecommendRoom clear() {
            title = "";
            iconUrl = "";
            content = "";
            sid = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!iconUrl.equals("")) {
                output.writeString(2, iconUrl);
            }
            if (!content.equals("")) {
                output.writeString(3, content);
            }
            // A sid of 0 is not sent; a negative sid takes ten bytes as an int64 varint.
            if (sid != 0L) {
                output.writeInt64(4, sid);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (!iconUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, iconUrl);
            }
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, content);
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, sid);
            }
            return size;
        }

        @Override
        public NewUserRecommendRoom mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is field 1 length-delimited, unlike the response classes, where field 1
                    // is a varint with tag 8.
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    case 18: {
                        iconUrl = input.readString();
                        break;
                    }
                    case 26:
                        content = input.readString();
                        break;
                    // 32 is field 4 with the varint wire type.
                    case 32:
                         sid = input.readInt64();
                        break;
                }
            }
        }

        public static NewUserRecommendRoom parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NewUserRecommendRoom(), data);
        }

        public static NewUserRecommendRoom parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new NewUserRecommendRoom().mergeFrom(input);
        }

    }

    /**
     * All three fields are int64 varints, with tags 8, 16 and 24 for fields 1, 2 and 3.
     */
    final class UserReceiveScoreInfo extends MessageNano{

        private static volatile UserReceiveScoreInfo[] _emptyArray;
        public static UserReceiveScoreInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserReceiveScoreInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public long uid;
        public long sid;
        public long receiveScore;

        public UserReceiveScoreInfo() {
            clear();
        }

        public UserReceiveScoreInfo clear() {
            uid = 0L;
            sid = 0L;
            receiveScore = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Zero values are not sent, so a receiver reads an absent uid, sid or receiveScore as
            // 0.
            if (uid != 0L) {
                output.writeInt64(1, uid);
            }
            if (sid != 0L) {
                output.writeInt64(2, sid);
            }
            if (receiveScore != 0L) {
                output.writeInt64(3, receiveScore);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (uid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, uid);
            }
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, sid);
            }
            if (receiveScore != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, receiveScore);
            }
            return size;
        }

        @Override
        public UserReceiveScoreInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        uid = input.readInt64();
                        break;
                    }
                    case 16: {
                        sid = input.readInt64();
                        break;
                    }
                    case 24:
                        receiveScore = input.readInt64();
                        break;
                }
            }
        }

        public static UserReceiveScoreInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserReceiveScoreInfo(), data);
        }

        public static UserReceiveScoreInfo parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserReceiveScoreInfo().mergeFrom(input);
        }
    }

    final class UserRoomReceiveScoreBroadcast extends MessageNano{

        private static volatile UserRoomReceiveScoreBroadcast[] _emptyArray;
        public static UserRoomReceiveScoreBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UserRoomReceiveScoreBroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Stays null until set or parsed; writeTo leaves out field 1 while it is null.
         */
        public UserReceiveScoreInfo userReceiveScoreInfo;

        public UserRoomReceiveScoreBroadcast() {
            clear();
        }

        public UserRoomReceiveScoreBroadcast clear() {
            userReceiveScoreInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (userReceiveScoreInfo!= null) {
                output.writeMessage(1, userReceiveScoreInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (userReceiveScoreInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, userReceiveScoreInfo);
            }
            return size;
        }

        @Override
        public UserRoomReceiveScoreBroadcast mergeFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is field 1 length-delimited; a second occurrence merges into the existing
                    // UserReceiveScoreInfo.
                    case 10:
                        if (userReceiveScoreInfo == null) {
                            userReceiveScoreInfo = new UserReceiveScoreInfo();
                        }
                        input.readMessage(userReceiveScoreInfo);
                        break;

                }
            }
        }

        public static UserRoomReceiveScoreBroadcast parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UserRoomReceiveScoreBroadcast(), data);
        }

        public static UserRoomReceiveScoreBroadcast parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new UserRoomReceiveScoreBroadcast().mergeFrom(input);
        }
    }


}
