/*
 * Defines four protobuf-nano message classes for a user search exchange: a request with a query
 * string and page number, a response with a code, a message and repeated user and room entries,
 * and the entry types for users and rooms. Each class follows the same cycle. The constructor
 * calls clear() to set defaults. writeTo and computeSerializedSize emit only the fields that
 * differ from those defaults, each under a fixed field number. mergeFrom reads tags until the
 * input ends or an end-group tag appears. The response nests its entries as length-delimited
 * submessages, and a user entry nests a VelsanorUser.UserInfo.
 */
package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface has no methods of its own and only groups the nested message classes; as interface
 * members they are implicitly public and static.
 */
public interface VelsanorSearch {

    /**
     * Response message with field 1 code, field 2 message, and repeated field 3 (user entries) and
     * field 4 (room entries), each entry written as its own record.
     */
    final class SearchUsersResp extends MessageNano {

        /**
         * The volatile modifier is needed for the double-checked locking in emptyArray, so that
         * other threads see the array once it has been assigned.
         */
        private static volatile SearchUsersResp[] _emptyArray;

        /**
         * Returns one shared zero-length array; sharing works because an array with no elements
         * cannot be changed, and clear() uses these arrays as the default for repeated fields.
         */
        public static SearchUsersResp[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the library-wide InternalNano.LAZY_INIT_LOCK, and the second null check
                // inside keeps two racing threads from each creating an array.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchUsersResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        // code
        public int code;
        // message
        public String message;
        // list search user info
        public SearchUserInfo[] searchUserInfo;
        // list search room info
        public SearchRoomInfo[] searchRoomInfo;

        /**
         * Calling clear() gives the string field "" and the arrays empty arrays instead of null;
         * writeTo calls message.equals, so message must not be null when the message is written.
         */
        public SearchUsersResp() {
            clear();
        }

        /**
         * Resets every field to its default and sets cachedSize to -1 so that a previously cached
         * serialized size is not reused; it returns this so calls can be chained.
         */
        public SearchUsersResp clear() {
            code = 0;
            message = "";
            searchUserInfo = SearchUserInfo.emptyArray();
            searchRoomInfo = SearchRoomInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is the default and is not written, so a reader sees code 0 whether it was sent
            // as 0 or left out.
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            // A null array or null elements are skipped, and each non-null element is written as a
            // separate field-3 record rather than as one packed block.
            if (searchUserInfo != null && searchUserInfo.length > 0) {
                for (int i = 0; i < searchUserInfo.length; i++) {
                    SearchUserInfo element = searchUserInfo[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (searchRoomInfo != null && searchRoomInfo.length > 0) {
                for (int i = 0; i < searchRoomInfo.length; i++) {
                    SearchRoomInfo element = searchRoomInfo[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must apply exactly the same skip conditions as writeTo, because the computed size
            // becomes the length prefix when this message is nested, and a mismatch would corrupt
            // the framing.
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (searchUserInfo != null && searchUserInfo.length > 0) {
                for (int i = 0; i < searchUserInfo.length; i++) {
                    SearchUserInfo element = searchUserInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (searchRoomInfo != null && searchRoomInfo.length > 0) {
                for (int i = 0; i < searchRoomInfo.length; i++) {
                    SearchRoomInfo element = searchRoomInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public SearchUsersResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // readTag returns 0 at the end of the input, which ends the merge normally.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // A tag is the field number shifted left by three, ORed with the wire type: 8
                    // is field 1 as a varint, and 18 is field 2 (2<<3|2) as a length-delimited
                    // string.
                    case 8: {
                        code = input.readInt32();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // 26 is field 3, length-delimited. getRepeatedFieldArrayLength counts the
                    // consecutive records with this tag and rewinds, so num is at least 1.
                    // Existing entries are copied first, so merging appends to the array instead
                    // of replacing it.
                    case 26: {
                        int num = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int length = searchUserInfo == null ? 0 : searchUserInfo.length;
                        SearchUserInfo[] newArr = new SearchUserInfo[length + num];
                        if (length != 0) {
                            System.arraycopy(searchUserInfo, 0, newArr, 0, length);
                        }
                        // Every element except the last is followed by readTag, which consumes the
                        // next tag-26 that the count said is there. The last element is read after
                        // the loop with no readTag, so the outer loop reads the tag that follows.
                        // Example: 2 existing entries and num 3 give length 5; the loop fills
                        // indices 2 and 3, and index 4 is filled after it.
                        for (; length < newArr.length - 1; ++length) {
                            newArr[length] = new SearchUserInfo();
                            input.readMessage(newArr[length]);
                            input.readTag();
                        }
                        newArr[length] = new SearchUserInfo();
                        input.readMessage(newArr[length]);
                        searchUserInfo = newArr;
                        break;
                    }
                    // Same append scheme for room entries under tag 34, which is field 4 (4<<3|2).
                    case 34: {
                        int num = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int length = searchRoomInfo == null ? 0 : searchRoomInfo.length;
                        SearchRoomInfo[] newArr = new SearchRoomInfo[length + num];
                        if (length != 0) {
                            System.arraycopy(searchRoomInfo, 0, newArr, 0, length);
                        }
                        for (; length < newArr.length - 1; ++length) {
                            newArr[length] = new SearchRoomInfo();
                            input.readMessage(newArr[length]);
                            input.readTag();
                        }
                        newArr[length] = new SearchRoomInfo();
                        input.readMessage(newArr[length]);
                        searchRoomInfo = newArr;
                        break;
                    }
                    // Unknown tags are skipped. parseUnknownField returns false on an end-group
                    // tag, which ends this message and hands control back to the enclosing reader.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Parses the whole byte array into a fresh instance; malformed input is reported as
         * InvalidProtocolBufferNanoException.
         */
        public static SearchUsersResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchUsersResp(), data);
        }

        /**
         * Reads from the stream's current position until the input ends or an end-group tag
         * appears, so the caller decides where the message starts.
         */
        public static SearchUsersResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SearchUsersResp().mergeFrom(input);
        }
    }

    /**
     * Room entry with fields 1 to 8: sid (int64), shortSid, title, coverUrl, liveStatus,
     * liveBzType, channelType and isLock.
     */
    final class SearchRoomInfo extends MessageNano {

        private static volatile SearchRoomInfo[] _emptyArray;

        public static SearchRoomInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchRoomInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // sid
        public long sid;
        // shortSid
        public int shortSid;
        // title
        public String title;
        // cover url
        public String coverUrl;
        // live status
        public int liveStatus;
        // live type
        public int liveBzType;
        // channel type
        public int channelType;
        // whether the room is locked
        public boolean isLock;

        public SearchRoomInfo() {
            clear();
        }

        public SearchRoomInfo clear() {
            sid = 0L;
            shortSid = 0;
            title = "";
            coverUrl = "";
            liveStatus = 0;
            liveBzType = 0;
            channelType = 0;
            isLock = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // sid is written as int64 and only when nonzero, matching the 0L default set by
            // clear().
            if (sid != 0L) {
                output.writeInt64(1, sid);
            }
            if (shortSid != 0) {
                output.writeInt32(2, shortSid);
            }
            if (!title.equals("")) {
                output.writeString(3, title);
            }
            if (!coverUrl.equals("")) {
                output.writeString(4, coverUrl);
            }
            if (liveStatus != 0) {
                output.writeInt32(5, liveStatus);
            }
            if (liveBzType != 0) {
                output.writeInt32(6, liveBzType);
            }
            if (channelType != 0) {
                output.writeInt32(7, channelType);
            }
            // Only true is written; false is the default and is left off the wire.
            if (isLock) {
                output.writeBool(8, isLock);
            }
            // writeTo ends by calling the base writer after the known fields, the same pattern all
            // four classes use.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (sid != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, sid);
            }
            if (shortSid != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, shortSid);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if (!coverUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, coverUrl);
            }
            if (liveStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, liveStatus);
            }
            if (liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, liveBzType);
            }
            if (channelType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, channelType);
            }
            if (isLock) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, isLock);
            }
            return size;
        }

        @Override
        public SearchRoomInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 8 is field 1 as a varint; the other varint fields use 16, 40, 48, 56 and
                    // 64, which are field numbers 2, 5, 6, 7 and 8 shifted by three.
                    case 8: {
                        sid = input.readInt64();
                        break;
                    }
                    case 16: {
                        shortSid = input.readInt32();
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        break;
                    }
                    case 34: {
                        coverUrl = input.readString();
                        break;
                    }
                    case 40: {
                        liveStatus = input.readInt32();
                        break;
                    }
                    // Only values 0 through 8 are accepted; any other value is read and dropped,
                    // and liveBzType keeps its previous value. Example: a wire value of 9 leaves
                    // liveBzType at 0 after clear().
                    case 48: {
                        int tmp = input.readInt32();
                        switch (tmp) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                liveBzType = tmp;
                                break;
                        }
                        break;
                    }
                    // Only values 0, 1 and 2 are accepted; any other value is consumed and
                    // discarded, and channelType is left as it was.
                    case 56: {
                        int tmp = input.readInt32();
                        switch (tmp) {
                            case  0:
                            case  1:
                            case  2:
                                channelType = tmp;
                                break;
                        }
                        break;
                    }
                    // 64 is field 8 (8<<3|0) as a varint boolean.
                    case 64: {
                        isLock = input.readBool();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SearchRoomInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchRoomInfo(), data);
        }

        public static SearchRoomInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SearchRoomInfo().mergeFrom(input);
        }
    }

    /**
     * Request message with field 1 param (string) and field 2 page (int32).
     */
    final class SearchUsersReq extends MessageNano {

        private static volatile SearchUsersReq[] _emptyArray;

        public static SearchUsersReq[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchUsersReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        // param
        public String param;
        // page
        public int page;

        public SearchUsersReq() {
            clear();
        }

        /**
         * param starts as "" rather than null, because writeTo and computeSerializedSize call
         * equals on it.
         */
        public SearchUsersReq clear() {
            param = "";
            page = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!param.equals("")) {
                output.writeString(1, param);
            }
            // A page of 0 is not written, so a reader cannot tell page 0 apart from a page that
            // was never set.
            if (page != 0) {
                output.writeInt32(2, page);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!param.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, param);
            }
            if (page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, page);
            }
            return size;
        }

        @Override
        public SearchUsersReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 10 is field 1 (1<<3|2), length-delimited; tag 16 is field 2 as a varint.
                    case 10: {
                        param = input.readString();
                        break;
                    }
                    case 16: {
                        page = input.readInt32();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SearchUsersReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchUsersReq(), data);
        }

        public static SearchUsersReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SearchUsersReq().mergeFrom(input);
        }
    }

    /**
     * User entry with field 1 and field 2 as int32 status values, and field 3 as a nested
     * VelsanorUser.UserInfo message.
     */
    final class SearchUserInfo extends MessageNano {

        private static volatile SearchUserInfo[] _emptyArray;

        public static SearchUserInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchUserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // follow relationship status
        public int followRelationshipStatus;
        // block relationship status
        public int blockRelationshipStatus;
        // user info
        public VelsanorUser.UserInfo userInfo;

        public SearchUserInfo() {
            clear();
        }

        /**
         * userInfo defaults to null rather than an empty instance, so it is serialized only after
         * it has been assigned or read.
         */
        public SearchUserInfo clear() {
            followRelationshipStatus = 0;
            blockRelationshipStatus = 0;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (followRelationshipStatus != 0) {
                output.writeInt32(1, followRelationshipStatus);
            }
            if (blockRelationshipStatus != 0) {
                output.writeInt32(2, blockRelationshipStatus);
            }
            // Written as a length-delimited submessage, whose length prefix comes from the nested
            // message's own serialized size.
            if (userInfo != null) {
                output.writeMessage(3, userInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (followRelationshipStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, followRelationshipStatus);
            }
            if (blockRelationshipStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, blockRelationshipStatus);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
            }
            return size;
        }

        @Override
        public SearchUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        followRelationshipStatus = input.readInt32();
                        break;
                    }
                    case 16: {
                        blockRelationshipStatus = input.readInt32();
                        break;
                    }
                    // An existing instance is reused, so a second field-3 record is merged into
                    // the same UserInfo instead of replacing it.
                    case 26: {
                        if (userInfo == null) {
                            userInfo = new VelsanorUser.UserInfo();
                        }
                        input.readMessage(userInfo);
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Builds a new SearchUserInfo from a complete byte array, so userInfo stays null unless
         * field 3 is present.
         */
        public static SearchUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchUserInfo(), data);
        }

        /**
         * Same as the byte-array variant, but it reads from an existing stream and stops at the
         * end of the input or at an end-group tag.
         */
        public static SearchUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SearchUserInfo().mergeFrom(input);
        }
    }
}
