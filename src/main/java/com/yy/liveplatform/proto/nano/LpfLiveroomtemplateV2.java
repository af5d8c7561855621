/*
 * Defines protobuf nano message classes for live-room requests, responses, broadcasts and their
 * nested records, plus int constants whose value spans match the ranges some parsers accept. Each
 * message follows one cycle: clear() sets defaults, mergeFrom reads tags from a
 * CodedInputByteBufferNano into public fields, computeSerializedSize measures what writeTo will
 * emit, and writeTo writes only fields that differ from their defaults. Messages nest:
 * LiveRoomInfoV2 holds arrays of LiveInterconnectStreamInfo and AudienceLineStreamInfo, which in
 * turn hold ExtStreamInfo, AudienceStreamInfo and CommonSteamInfo, and several responses and
 * broadcasts wrap a LiveRoomInfoV2. The only state shared between instances is each class's lazily
 * created zero-length array.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The constants fall into three prefix groups, ACS_, MP_ and SSP_, and their values overlap both
 * inside and across groups, so a bare int carries no hint of which group it came from. No message
 * class here refers to these names directly; parsers hard-code numeric ranges instead.
 */
public interface LpfLiveroomtemplateV2 {
    int ACS_NORMAL = 0;
    int ACS_FORBIDDEN_BY_MANAGER = 1;
    int ACS_READY = 2;
    /**
     * ACS_END and ACS_WAIT reuse 0 and 1, the same values as ACS_NORMAL and
     * ACS_FORBIDDEN_BY_MANAGER, so constants from the two ACS_ sets cannot share one switch
     * statement: Java rejects duplicate case labels with equal values.
     */
    int ACS_END = 0;
    int ACS_WAIT = 1;
    /**
     * MP_ and SSP_ constants are interleaved; the MP_ set spans 0 to 4 and the SSP_ set 0 to 5.
     * CommonSteamInfo.mergeFrom keeps mediaProtocol only for 0 to 4 and
     * AudienceLineStreamInfo.mergeFrom keeps serviceProvider only for 0 to 5, so adding a constant
     * here without widening those switches makes the new value disappear on parse.
     */
    int MP_THUNDER_BOLOT = 0;
    int SSP_THUNDER_BOLOT = 0;
    int MP_RTMP = 1;
    int SSP_ALIYUN_CDN = 1;
    int MP_FLV = 2;
    int SSP_GOOGLE_CDN = 2;
    int MP_HLS = 3;
    int SSP_WS_CDN = 3;
    int MP_DASH = 4;
    int SSP_TENCENT_CDN = 4;
    int SSP_HUAWEI_CDN = 5;

    /**
     * Three varint fields, uid, sid and businessType as field numbers 1, 2 and 3;
     * GetChannelListResp carries a repeated list of these as its field 4.
     */
    public static final class LiveInfoDto extends MessageNano {
        /**
         * Holds the shared zero-length array after the first emptyArray() call; volatile so the
         * double-checked initialization below publishes a fully built array to other threads.
         */
        private static volatile LiveInfoDto[] _emptyArray;
        public int businessType;
        public long sid;
        public long uid;

        /**
         * Double-checked lazy initialization: the unlocked null test keeps the common path free of
         * locking, and the second test inside the lock stops two threads that both saw null from
         * creating two arrays. The lock is the library-wide InternalNano.LAZY_INIT_LOCK, shared by
         * every message class here. clear() of an enclosing message installs this array as a
         * repeated field's default, so one instance is shared by many messages and must stay
         * zero-length.
         */
        public static LiveInfoDto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveInfoDto[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Goes through clear() so a new instance and a cleared one have identical defaults,
         * including cachedSize -1.
         */
        public LiveInfoDto() {
            clear();
        }

        /**
         * Resets every field to its protobuf default and returns this for chaining. A message
         * reused for a second mergeFrom should be cleared first, because mergeFrom only overwrites
         * fields that appear in the input and leaves the rest as they were.
         */
        public LiveInfoDto clear() {
            this.uid = 0L;
            this.sid = 0L;
            this.businessType = 0;
            // -1 marks the cached serialized size as unknown, so the next size query recomputes it
            // instead of reusing a value measured before the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A zero test, not a presence test: a uid explicitly set to 0 is indistinguishable on
            // the wire from one never set.
            if (this.uid != 0) {
                output.writeInt64(1, this.uid);
            }
            if (this.sid != 0) {
                output.writeInt64(2, this.sid);
            }
            if (this.businessType != 0) {
                output.writeInt32(3, this.businessType);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (this.sid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.sid);
            }
            if (this.businessType != 0) {
                // Returning here folds the last addition into the return; it is equivalent to
                // adding and falling through to the final return.
                return size + CodedOutputByteBufferNano.computeInt32Size(3, this.businessType);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public LiveInfoDto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.uid = input.readInt64();
                        continue;
                    case 16:
                        this.sid = input.readInt64();
                        continue;
                    case 24:
                        this.businessType = input.readInt32();
                        continue;
                    default:
                        // Unknown tags are skipped and not stored, so re-serializing a parsed
                        // message drops them; parseUnknownField returns false on an end-group tag,
                        // which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Wraps the array, parses into a fresh instance and checks that parsing stopped because
         * the data ran out; malformed bytes, or bytes that end on an end-group tag, throw
         * InvalidProtocolBufferNanoException rather than returning a partial message.
         */
        public static LiveInfoDto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveInfoDto(), data);
        }

        /**
         * Reads from the current position until readTag returns 0, so on a stream holding more
         * than one message the caller must push a limit first, or this call consumes everything
         * that follows as fields of one message.
         */
        public static LiveInfoDto parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LiveInfoDto().mergeFrom(input);
        }
    }

    /**
     * Thirteen fields numbered 1 to 13, mixing int64 and int32 varints, two booleans and five
     * strings; GetChannelListResp carries a repeated list of these as its field 3.
     */
    public static final class ChannelInfoDto extends MessageNano {
        private static volatile ChannelInfoDto[] _emptyArray;
        /**
         * Fields are declared in alphabetical order, while clear(), writeTo, computeSerializedSize
         * and the tag cases follow field numbers; a new field belongs in the numbered sequence,
         * not wherever the declaration lands.
         */
        public int channelType;
        public boolean isLiving;
        public boolean isPrivate;
        public String notice;
        public long realCount;
        public String rtCoverUrl;
        public long sid;
        public String sidShort;
        public String title;
        public long uid;
        public String uploadCoverUrl;
        public int userLimit;
        public long virtualCount;

        public static ChannelInfoDto[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ChannelInfoDto[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ChannelInfoDto() {
            clear();
        }

        /**
         * Strings reset to "" rather than null because writeTo and computeSerializedSize call
         * equals on them; a caller that assigns null to title, notice or any other string field
         * gets a NullPointerException when the message is measured or written.
         */
        public ChannelInfoDto clear() {
            this.uid = 0L;
            this.sid = 0L;
            this.channelType = 0;
            this.title = "";
            this.notice = "";
            this.isLiving = false;
            this.isPrivate = false;
            this.userLimit = 0;
            this.realCount = 0L;
            this.virtualCount = 0L;
            this.rtCoverUrl = "";
            this.uploadCoverUrl = "";
            this.sidShort = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0) {
                output.writeInt64(1, this.uid);
            }
            if (this.sid != 0) {
                output.writeInt64(2, this.sid);
            }
            if (this.channelType != 0) {
                output.writeInt32(3, this.channelType);
            }
            if (!this.title.equals("")) {
                output.writeString(4, this.title);
            }
            if (!this.notice.equals("")) {
                output.writeString(5, this.notice);
            }
            if (this.isLiving) {
                output.writeBool(6, this.isLiving);
            }
            if (this.isPrivate) {
                output.writeBool(7, this.isPrivate);
            }
            if (this.userLimit != 0) {
                output.writeInt32(8, this.userLimit);
            }
            if (this.realCount != 0) {
                output.writeInt64(9, this.realCount);
            }
            if (this.virtualCount != 0) {
                output.writeInt64(10, this.virtualCount);
            }
            if (!this.rtCoverUrl.equals("")) {
                output.writeString(11, this.rtCoverUrl);
            }
            if (!this.uploadCoverUrl.equals("")) {
                output.writeString(12, this.uploadCoverUrl);
            }
            if (!this.sidShort.equals("")) {
                output.writeString(13, this.sidShort);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (this.sid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.sid);
            }
            if (this.channelType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.channelType);
            }
            // computeStringSize counts the UTF-8 encoded length plus its length varint, not
            // String.length(), so a title of non-ASCII text takes more bytes on the wire than its
            // char count.
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
            }
            if (!this.notice.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.notice);
            }
            if (this.isLiving) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, this.isLiving);
            }
            if (this.isPrivate) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.isPrivate);
            }
            if (this.userLimit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.userLimit);
            }
            if (this.realCount != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.realCount);
            }
            if (this.virtualCount != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, this.virtualCount);
            }
            if (!this.rtCoverUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.rtCoverUrl);
            }
            if (!this.uploadCoverUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.uploadCoverUrl);
            }
            if (!this.sidShort.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(13, this.sidShort);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public ChannelInfoDto mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.uid = input.readInt64();
                        continue;
                    case 16:
                        this.sid = input.readInt64();
                        continue;
                    case 24:
                        // channelType is filtered: only 0 to 3 are stored, and any other value is
                        // read off the wire and thrown away, leaving channelType at its previous
                        // value, 0 after clear(). Nothing on the write side enforces this range.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.channelType = value;
                                // continue here targets the enclosing while loop, not the inner
                                // switch, so both the accepted and rejected branches move straight
                                // on to the next tag.
                                continue;
                            default:
                                continue;
                        }
                    // Tags 34, 42, 90, 98 and 106 are fields 4, 5, 11, 12 and 13 with wire type 2,
                    // length-delimited, each carrying one string.
                    case 34:
                        this.title = input.readString();
                        continue;
                    case 42:
                        this.notice = input.readString();
                        continue;
                    // Tags 48 and 56 are fields 6 and 7 as varints; readBool treats any non-zero
                    // varint as true, so a sender's value 2 still parses as true.
                    case 48:
                        this.isLiving = input.readBool();
                        continue;
                    case 56:
                        this.isPrivate = input.readBool();
                        continue;
                    case 64:
                        this.userLimit = input.readInt32();
                        continue;
                    case 72:
                        this.realCount = input.readInt64();
                        continue;
                    case 80:
                        this.virtualCount = input.readInt64();
                        continue;
                    case 90:
                        this.rtCoverUrl = input.readString();
                        continue;
                    case 98:
                        this.uploadCoverUrl = input.readString();
                        continue;
                    case 106:
                        this.sidShort = input.readString();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * One-shot parse into a new instance; see LiveInfoDto.parseFrom for the end-of-data check
         * this inherits from MessageNano.mergeFrom.
         */
        public static ChannelInfoDto parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelInfoDto(), data);
        }

        public static ChannelInfoDto parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ChannelInfoDto().mergeFrom(input);
        }
    }

    /**
     * A status code and message plus two independent repeated sub-message lists, ChannelInfoDto as
     * field 3 and LiveInfoDto as field 4; nothing in this class ties element i of one list to
     * element i of the other.
     */
    public static final class GetChannelListResp extends MessageNano {
        private static volatile GetChannelListResp[] _emptyArray;
        /**
         * Public and replaceable; writeTo and computeSerializedSize tolerate null here and null
         * entries inside, while mergeFrom treats null as empty and appends to whatever array is
         * present.
         */
        public ChannelInfoDto[] channelInfoDtos;
        public int code;
        public LiveInfoDto[] liveInfoDtos;
        public String message;

        public static GetChannelListResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetChannelListResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetChannelListResp() {
            clear();
        }

        /**
         * Repeated fields default to the shared emptyArray() instances, never null, so iteration
         * after clear() needs no null check. Adding elements means assigning a new array, since
         * the shared empty one cannot grow.
         */
        public GetChannelListResp clear() {
            this.code = 0;
            this.message = "";
            // Calling ChannelInfoDto.emptyArray() here means constructing the first
            // GetChannelListResp also creates ChannelInfoDto's shared empty array.
            this.channelInfoDtos = ChannelInfoDto.emptyArray();
            this.liveInfoDtos = LiveInfoDto.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.channelInfoDtos != null && this.channelInfoDtos.length > 0) {
                for (int i = 0; i < this.channelInfoDtos.length; i++) {
                    ChannelInfoDto element = this.channelInfoDtos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            // All field-3 records go out before any field-4 record; the parser does not rely on
            // that order, since it appends each run of equal tags to its own array.
            if (this.liveInfoDtos != null && this.liveInfoDtos.length > 0) {
                for (int i2 = 0; i2 < this.liveInfoDtos.length; i2++) {
                    LiveInfoDto element2 = this.liveInfoDtos[i2];
                    if (element2 != null) {
                        output.writeMessage(4, element2);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.channelInfoDtos != null && this.channelInfoDtos.length > 0) {
                for (int i = 0; i < this.channelInfoDtos.length; i++) {
                    ChannelInfoDto element = this.channelInfoDtos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.liveInfoDtos != null && this.liveInfoDtos.length > 0) {
                for (int i2 = 0; i2 < this.liveInfoDtos.length; i2++) {
                    LiveInfoDto element2 = this.liveInfoDtos[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element2);
                    }
                }
                return size;
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetChannelListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 18) {
                    this.message = input.readString();
                } else if (tag == 26) {
                    // getRepeatedFieldArrayLength counts how many consecutive records carry tag
                    // 26, including the one whose tag was just read, then rewinds, so the new
                    // array is sized once. Example: an existing length of 2 and a run of 3 give a
                    // new array of 5, with the old 2 copied to the front and the new 3 filled from
                    // index 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.channelInfoDtos == null ? 0 : this.channelInfoDtos.length;
                    ChannelInfoDto[] newArray = new ChannelInfoDto[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.channelInfoDtos, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by a readTag that consumes the next
                    // tag 26 of the run. The last element is read without one, so the outer loop's
                    // readTag sees the first tag after the run; reading one more tag here would
                    // swallow the next field.
                    while (i < newArray.length - 1) {
                        newArray[i] = new ChannelInfoDto();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new ChannelInfoDto();
                    input.readMessage(newArray[i]);
                    // The array is replaced, not changed in place, so a reference a caller held to
                    // the previous array keeps the old contents.
                    this.channelInfoDtos = newArray;
                } else if (tag == 34) {
                    // Field-4 runs follow the same pattern; the counter i2 starts at the existing
                    // length, so the fill resumes right after the copied entries.
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i2 = this.liveInfoDtos == null ? 0 : this.liveInfoDtos.length;
                    LiveInfoDto[] newArray2 = new LiveInfoDto[arrayLength2 + i2];
                    if (i2 != 0) {
                        System.arraycopy(this.liveInfoDtos, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length - 1) {
                        newArray2[i2] = new LiveInfoDto();
                        input.readMessage(newArray2[i2]);
                        input.readTag();
                        i2++;
                    }
                    newArray2[i2] = new LiveInfoDto();
                    input.readMessage(newArray2[i2]);
                    this.liveInfoDtos = newArray2;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static GetChannelListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetChannelListResp(), data);
        }

        public static GetChannelListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetChannelListResp().mergeFrom(input);
        }
    }

    /**
     * Three repeated int32 fields, channelTypes, roleIds and businessType as field numbers 1, 2
     * and 3. writeTo emits them unpacked, one tag per value, while mergeFrom accepts each field
     * both unpacked (wire type 0) and packed (wire type 2); only channelTypes is filtered to 0 to
     * 3 on input.
     */
    public static final class GetChannelInfoListReq extends MessageNano {
        private static volatile GetChannelInfoListReq[] _emptyArray;
        public int[] businessType;
        /**
         * Any of the three arrays may be set to null by a caller; writeTo and
         * computeSerializedSize skip a null array and mergeFrom treats it as empty.
         */
        public int[] channelTypes;
        public int[] roleIds;

        public static GetChannelInfoListReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetChannelInfoListReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetChannelInfoListReq() {
            clear();
        }

        /**
         * WireFormatNano.EMPTY_INT_ARRAY is a shared zero-length array, so after clear() all three
         * fields are non-null and empty, and none of them may be written into.
         */
        public GetChannelInfoListReq clear() {
            this.channelTypes = WireFormatNano.EMPTY_INT_ARRAY;
            this.roleIds = WireFormatNano.EMPTY_INT_ARRAY;
            this.businessType = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.channelTypes != null && this.channelTypes.length > 0) {
                for (int i = 0; i < this.channelTypes.length; i++) {
                    output.writeInt32(1, this.channelTypes[i]);
                }
            }
            if (this.roleIds != null && this.roleIds.length > 0) {
                for (int i2 = 0; i2 < this.roleIds.length; i2++) {
                    output.writeInt32(2, this.roleIds[i2]);
                }
            }
            // Same per-value loop as the two above, spelled as a while: i3 is the running index
            // and the loop stops when it reaches businessType.length.
            int i3 = 0;
            if (this.businessType != null && this.businessType.length > 0) {
                while (true) {
                    int i4 = i3;
                    if (i4 >= this.businessType.length) {
                        break;
                    }
                    output.writeInt32(3, this.businessType[i4]);
                    i3 = i4 + 1;
                }
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.channelTypes != null && this.channelTypes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.channelTypes.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.channelTypes[i]);
                }
                // The factor of 1 is the tag length; a field numbered 16 or higher would need 2
                // here.
                size = size + dataSize + (this.channelTypes.length * 1);
            }
            if (this.roleIds != null && this.roleIds.length > 0) {
                int dataSize2 = 0;
                for (int i2 = 0; i2 < this.roleIds.length; i2++) {
                    dataSize2 += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.roleIds[i2]);
                }
                size = size + dataSize2 + (this.roleIds.length * 1);
            }
            if (this.businessType != null && this.businessType.length > 0) {
                int dataSize3 = 0;
                for (int i3 = 0; i3 < this.businessType.length; i3++) {
                    dataSize3 += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.businessType[i3]);
                }
                return size + dataSize3 + (this.businessType.length * 1);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetChannelInfoListReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // Sizes a scratch array for the whole run of tag-8 records, but filtering can
                    // keep fewer; i counts the values actually stored.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    int[] newArray = new int[arrayLength];
                    int i = 0;
                    for (int i2 = 0; i2 < arrayLength; i2++) {
                        // The first value's tag was already consumed by the outer loop, so a tag
                        // is read only before later values; the run count guarantees each of those
                        // tags is another 8.
                        if (i2 != 0) {
                            input.readTag();
                        }
                        int value = input.readInt32();
                        // Values outside 0 to 3 are read and dropped; a run {1, 9, 2} stores {1,
                        // 2} and leaves i at 2.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                newArray[i] = value;
                                i++;
                                break;
                        }
                    }
                    // If nothing survived the filter, channelTypes is left untouched. When the
                    // field was empty and every value was kept, the scratch array is installed as
                    // is; otherwise a right-sized array is built with the old values first.
                    // Example: existing {3} and incoming {1, 9, 2} give i3 1, i 2 and a result {3,
                    // 1, 2}.
                    if (i != 0) {
                        int i3 = this.channelTypes == null ? 0 : this.channelTypes.length;
                        if (i3 == 0 && i == newArray.length) {
                            this.channelTypes = newArray;
                        } else {
                            int[] newArray2 = new int[i3 + i];
                            if (i3 != 0) {
                                System.arraycopy(this.channelTypes, 0, newArray2, 0, i3);
                            }
                            System.arraycopy(newArray, 0, newArray2, i3, i);
                            this.channelTypes = newArray2;
                        }
                    }
                } else if (tag == 10) {
                    // Packed form: pushLimit confines reading to the record's declared byte
                    // length, and a first pass counts only values in 0 to 3 so the result array
                    // can be sized exactly.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int startPos = input.getPosition();
                    int arrayLength2 = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        int value2 = input.readInt32();
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                arrayLength2++;
                                break;
                        }
                    }
                    // The rewind is needed because the counting pass left the position at the
                    // limit; the second pass re-reads the same bytes and stores accepted values
                    // after the existing ones. When nothing was accepted no rewind happens, which
                    // is fine because the position already sits at the end of the record.
                    if (arrayLength2 != 0) {
                        input.rewindToPosition(startPos);
                        int i4 = this.channelTypes == null ? 0 : this.channelTypes.length;
                        int[] newArray3 = new int[arrayLength2 + i4];
                        if (i4 != 0) {
                            System.arraycopy(this.channelTypes, 0, newArray3, 0, i4);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            int value3 = input.readInt32();
                            switch (value3) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    newArray3[i4] = value3;
                                    i4++;
                                    break;
                            }
                        }
                        this.channelTypes = newArray3;
                    }
                    // popLimit restores the enclosing limit; without it every later readTag would
                    // return 0 at this record's end and the rest of the message would be left
                    // unread.
                    input.popLimit(limit);
                } else if (tag == 16) {
                    // roleIds has no value filter, so its unpacked branch uses the same
                    // read-then-readTag pattern as the message arrays: every value but the last is
                    // followed by consuming the next tag 16.
                    int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i5 = this.roleIds == null ? 0 : this.roleIds.length;
                    int[] newArray4 = new int[arrayLength3 + i5];
                    if (i5 != 0) {
                        System.arraycopy(this.roleIds, 0, newArray4, 0, i5);
                    }
                    while (i5 < newArray4.length - 1) {
                        newArray4[i5] = input.readInt32();
                        input.readTag();
                        i5++;
                    }
                    newArray4[i5] = input.readInt32();
                    this.roleIds = newArray4;
                } else if (tag == 18) {
                    // Packed roleIds: count every varint under the limit, rewind, then fill.
                    // Example: a record whose bytes are 01 AC 02 holds two varints, 1 and 300, so
                    // two slots are added.
                    int limit2 = input.pushLimit(input.readRawVarint32());
                    int arrayLength4 = 0;
                    int startPos2 = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        arrayLength4++;
                        input.readInt32();
                    }
                    // rewindToPosition returns to the first byte after the length prefix while the
                    // pushed limit stays in force; the fill loop then stops by count, after
                    // exactly arrayLength4 values, rather than by bytes remaining.
                    input.rewindToPosition(startPos2);
                    int i6 = this.roleIds == null ? 0 : this.roleIds.length;
                    int[] newArray5 = new int[arrayLength4 + i6];
                    if (i6 != 0) {
                        System.arraycopy(this.roleIds, 0, newArray5, 0, i6);
                    }
                    while (i6 < newArray5.length) {
                        newArray5[i6] = input.readInt32();
                        i6++;
                    }
                    this.roleIds = newArray5;
                    input.popLimit(limit2);
                } else if (tag == 24) {
                    // businessType mirrors roleIds: unpacked tag 24 and packed tag 26, both
                    // unfiltered and appended to existing values.
                    int arrayLength5 = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    int i7 = this.businessType == null ? 0 : this.businessType.length;
                    int[] newArray6 = new int[arrayLength5 + i7];
                    if (i7 != 0) {
                        System.arraycopy(this.businessType, 0, newArray6, 0, i7);
                    }
                    while (i7 < newArray6.length - 1) {
                        newArray6[i7] = input.readInt32();
                        input.readTag();
                        i7++;
                    }
                    newArray6[i7] = input.readInt32();
                    this.businessType = newArray6;
                } else if (tag == 26) {
                    // The counting pass reads each value with the same readInt32 as the fill pass,
                    // so both step over identical byte spans and the count always matches the
                    // number of values filled.
                    int limit3 = input.pushLimit(input.readRawVarint32());
                    int startPos3 = input.getPosition();
                    int arrayLength6 = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        arrayLength6++;
                        input.readInt32();
                    }
                    input.rewindToPosition(startPos3);
                    int i8 = this.businessType == null ? 0 : this.businessType.length;
                    int[] newArray7 = new int[arrayLength6 + i8];
                    if (i8 != 0) {
                        System.arraycopy(this.businessType, 0, newArray7, 0, i8);
                    }
                    while (i8 < newArray7.length) {
                        newArray7[i8] = input.readInt32();
                        i8++;
                    }
                    this.businessType = newArray7;
                    input.popLimit(limit3);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses a complete request; because mergeFrom appends, calling it on a fresh instance is
         * what keeps the arrays limited to this input's values.
         */
        public static GetChannelInfoListReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetChannelInfoListReq(), data);
        }

        public static GetChannelInfoListReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetChannelInfoListReq().mergeFrom(input);
        }
    }

    /**
     * A code, a message, an optional nested LiveRoomInfoV2 and a timestamp as fields 1 to 4, the
     * same field layout as GetLiveRoomInfoRespV2, so bytes written by either class parse in the
     * other.
     */
    public static final class GetUserLivingRoomInfoResp extends MessageNano {
        private static volatile GetUserLivingRoomInfoResp[] _emptyArray;
        public int code;
        public LiveRoomInfoV2 liveRoomInfo;
        public String message;
        public long timestamp;

        public static GetUserLivingRoomInfoResp[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserLivingRoomInfoResp[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetUserLivingRoomInfoResp() {
            clear();
        }

        /**
         * liveRoomInfo defaults to null rather than an empty message, so absence is visible:
         * writeTo omits field 3 entirely when it is null, while a present but empty LiveRoomInfoV2
         * is still written as a two-byte record, tag plus zero length.
         */
        public GetUserLivingRoomInfoResp clear() {
            this.code = 0;
            this.message = "";
            this.liveRoomInfo = null;
            this.timestamp = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.liveRoomInfo != null) {
                output.writeMessage(3, this.liveRoomInfo);
            }
            if (this.timestamp != 0) {
                output.writeInt64(4, this.timestamp);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.liveRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.liveRoomInfo);
            }
            if (this.timestamp != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetUserLivingRoomInfoResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.code = input.readInt32();
                        continue;
                    case 18:
                        this.message = input.readString();
                        continue;
                    case 26:
                        if (this.liveRoomInfo == null) {
                            this.liveRoomInfo = new LiveRoomInfoV2();
                        }
                        input.readMessage(this.liveRoomInfo);
                        continue;
                    case 32:
                        this.timestamp = input.readInt64();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Parses into a fresh instance, so liveRoomInfo is null afterwards unless the bytes
         * carried field 3.
         */
        public static GetUserLivingRoomInfoResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserLivingRoomInfoResp(), data);
        }

        public static GetUserLivingRoomInfoResp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetUserLivingRoomInfoResp().mergeFrom(input);
        }
    }

    /**
     * Single-field request: uid as field 1 varint; a uid of 0 serializes to an empty byte array
     * and parses back as 0.
     */
    public static final class GetUserLivingRoomInfoReq extends MessageNano {
        private static volatile GetUserLivingRoomInfoReq[] _emptyArray;
        public long uid;

        public static GetUserLivingRoomInfoReq[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetUserLivingRoomInfoReq[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetUserLivingRoomInfoReq() {
            clear();
        }

        public GetUserLivingRoomInfoReq clear() {
            this.uid = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.uid != 0) {
                output.writeInt64(1, this.uid);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetUserLivingRoomInfoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.uid = input.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }

        public static GetUserLivingRoomInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetUserLivingRoomInfoReq(), data);
        }

        public static GetUserLivingRoomInfoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetUserLivingRoomInfoReq().mergeFrom(input);
        }
    }

    /**
     * An optional LiveRoomInfoV2 as field 1 and a timestamp as field 2;
     * UpdateLiveRoomInfoBroadcastV2 has the identical layout, so either class parses the other's
     * bytes.
     */
    public static final class UpdateLiveInterconnectUnicast extends MessageNano {
        private static volatile UpdateLiveInterconnectUnicast[] _emptyArray;
        public LiveRoomInfoV2 liveRoomInfo;
        public long timestamp;

        public static UpdateLiveInterconnectUnicast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateLiveInterconnectUnicast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateLiveInterconnectUnicast() {
            clear();
        }

        public UpdateLiveInterconnectUnicast clear() {
            this.liveRoomInfo = null;
            this.timestamp = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.liveRoomInfo != null) {
                output.writeMessage(1, this.liveRoomInfo);
            }
            if (this.timestamp != 0) {
                output.writeInt64(2, this.timestamp);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.liveRoomInfo);
            }
            if (this.timestamp != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public UpdateLiveInterconnectUnicast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.timestamp = input.readInt64();
                    }
                } else {
                    if (this.liveRoomInfo == null) {
                        this.liveRoomInfo = new LiveRoomInfoV2();
                    }
                    input.readMessage(this.liveRoomInfo);
                }
            }
        }

        public static UpdateLiveInterconnectUnicast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateLiveInterconnectUnicast(), data);
        }

        public static UpdateLiveInterconnectUnicast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdateLiveInterconnectUnicast().mergeFrom(input);
        }
    }

    /**
     * Like GetLiveRoomInfoRespV2 except that field 3 is repeated, so each LiveRoomInfoV2 is its
     * own field-3 record; a single-room response parsed by this class yields a one-element array.
     */
    public static final class BatchGetLiveRoomInfoRespV2 extends MessageNano {
        private static volatile BatchGetLiveRoomInfoRespV2[] _emptyArray;
        public int code;
        public LiveRoomInfoV2[] liveRoomInfos;
        public String message;
        public long timestamp;

        public static BatchGetLiveRoomInfoRespV2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetLiveRoomInfoRespV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchGetLiveRoomInfoRespV2() {
            clear();
        }

        public BatchGetLiveRoomInfoRespV2 clear() {
            this.code = 0;
            this.message = "";
            // liveRoomInfos starts as the shared array from LiveRoomInfoV2.emptyArray(), which
            // this call creates if no earlier code has.
            this.liveRoomInfos = LiveRoomInfoV2.emptyArray();
            this.timestamp = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            // Null entries are skipped here and in computeSerializedSize alike, keeping the
            // measured and written bytes equal.
            if (this.liveRoomInfos != null && this.liveRoomInfos.length > 0) {
                for (int i = 0; i < this.liveRoomInfos.length; i++) {
                    LiveRoomInfoV2 element = this.liveRoomInfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.timestamp != 0) {
                output.writeInt64(4, this.timestamp);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.liveRoomInfos != null && this.liveRoomInfos.length > 0) {
                for (int i = 0; i < this.liveRoomInfos.length; i++) {
                    LiveRoomInfoV2 element = this.liveRoomInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.timestamp != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public BatchGetLiveRoomInfoRespV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 18) {
                    this.message = input.readString();
                } else if (tag == 26) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.liveRoomInfos == null ? 0 : this.liveRoomInfos.length;
                    LiveRoomInfoV2[] newArray = new LiveRoomInfoV2[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.liveRoomInfos, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new LiveRoomInfoV2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last element of each run is read without a trailing readTag so the next
                    // field's tag reaches the outer loop intact.
                    newArray[i] = new LiveRoomInfoV2();
                    input.readMessage(newArray[i]);
                    this.liveRoomInfos = newArray;
                } else if (tag == 32) {
                    this.timestamp = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static BatchGetLiveRoomInfoRespV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetLiveRoomInfoRespV2(), data);
        }

        public static BatchGetLiveRoomInfoRespV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BatchGetLiveRoomInfoRespV2().mergeFrom(input);
        }
    }

    /**
     * Strings listed in bzSids as repeated field 1; strings have no packed form, so each entry is
     * its own length-delimited record with tag 10.
     */
    public static final class BatchGetLiveRoomInfoReqV2 extends MessageNano {
        private static volatile BatchGetLiveRoomInfoReqV2[] _emptyArray;
        public String[] bzSids;

        public static BatchGetLiveRoomInfoReqV2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchGetLiveRoomInfoReqV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchGetLiveRoomInfoReqV2() {
            clear();
        }

        public BatchGetLiveRoomInfoReqV2 clear() {
            // WireFormatNano.EMPTY_STRING_ARRAY is a shared zero-length array; assign a new array
            // to add entries.
            this.bzSids = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null entries are skipped, but an empty string is still written, as a two-byte record
            // of tag and zero length, so "" survives a round trip as an entry.
            if (this.bzSids != null && this.bzSids.length > 0) {
                for (int i = 0; i < this.bzSids.length; i++) {
                    String element = this.bzSids[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.bzSids != null && this.bzSids.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.bzSids.length; i++) {
                    String element = this.bzSids[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                return size + dataSize + (dataCount * 1);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public BatchGetLiveRoomInfoReqV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.bzSids == null ? 0 : this.bzSids.length;
                    String[] newArray = new String[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.bzSids, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.bzSids = newArray;
                }
            }
        }

        public static BatchGetLiveRoomInfoReqV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchGetLiveRoomInfoReqV2(), data);
        }

        public static BatchGetLiveRoomInfoReqV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BatchGetLiveRoomInfoReqV2().mergeFrom(input);
        }
    }

    /**
     * The same two-field layout as UpdateLiveInterconnectUnicast: an optional LiveRoomInfoV2 as
     * field 1 and a timestamp as field 2.
     */
    public static final class UpdateLiveRoomInfoBroadcastV2 extends MessageNano {
        private static volatile UpdateLiveRoomInfoBroadcastV2[] _emptyArray;
        public LiveRoomInfoV2 liveRoomInfo;
        public long timestamp;

        public static UpdateLiveRoomInfoBroadcastV2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateLiveRoomInfoBroadcastV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateLiveRoomInfoBroadcastV2() {
            clear();
        }

        public UpdateLiveRoomInfoBroadcastV2 clear() {
            this.liveRoomInfo = null;
            this.timestamp = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.liveRoomInfo != null) {
                output.writeMessage(1, this.liveRoomInfo);
            }
            if (this.timestamp != 0) {
                output.writeInt64(2, this.timestamp);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.liveRoomInfo);
            }
            if (this.timestamp != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public UpdateLiveRoomInfoBroadcastV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.timestamp = input.readInt64();
                    }
                } else {
                    // Created on first sight and merged into afterwards, so several field-1
                    // records build up one LiveRoomInfoV2.
                    if (this.liveRoomInfo == null) {
                        this.liveRoomInfo = new LiveRoomInfoV2();
                    }
                    input.readMessage(this.liveRoomInfo);
                }
            }
        }

        public static UpdateLiveRoomInfoBroadcastV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateLiveRoomInfoBroadcastV2(), data);
        }

        public static UpdateLiveRoomInfoBroadcastV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdateLiveRoomInfoBroadcastV2().mergeFrom(input);
        }
    }

    /**
     * Code, message, optional LiveRoomInfoV2 and timestamp as fields 1 to 4.
     */
    public static final class GetLiveRoomInfoRespV2 extends MessageNano {
        private static volatile GetLiveRoomInfoRespV2[] _emptyArray;
        public int code;
        public LiveRoomInfoV2 liveRoomInfo;
        public String message;
        public long timestamp;

        public static GetLiveRoomInfoRespV2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveRoomInfoRespV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetLiveRoomInfoRespV2() {
            clear();
        }

        public GetLiveRoomInfoRespV2 clear() {
            this.code = 0;
            this.message = "";
            this.liveRoomInfo = null;
            this.timestamp = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.code != 0) {
                output.writeInt32(1, this.code);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            if (this.liveRoomInfo != null) {
                output.writeMessage(3, this.liveRoomInfo);
            }
            if (this.timestamp != 0) {
                output.writeInt64(4, this.timestamp);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (this.liveRoomInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.liveRoomInfo);
            }
            if (this.timestamp != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetLiveRoomInfoRespV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8:
                        this.code = input.readInt32();
                        continue;
                    case 18:
                        this.message = input.readString();
                        continue;
                    case 26:
                        if (this.liveRoomInfo == null) {
                            this.liveRoomInfo = new LiveRoomInfoV2();
                        }
                        input.readMessage(this.liveRoomInfo);
                        continue;
                    case 32:
                        this.timestamp = input.readInt64();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public static GetLiveRoomInfoRespV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveRoomInfoRespV2(), data);
        }

        public static GetLiveRoomInfoRespV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetLiveRoomInfoRespV2().mergeFrom(input);
        }
    }

    /**
     * One string, bzSid, as field 1, the same tag BatchGetLiveRoomInfoReqV2 uses for its repeated
     * form; bytes from a batch request with several entries parse here with the last entry
     * winning.
     */
    public static final class GetLiveRoomInfoReqV2 extends MessageNano {
        private static volatile GetLiveRoomInfoReqV2[] _emptyArray;
        public String bzSid;

        public static GetLiveRoomInfoReqV2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetLiveRoomInfoReqV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public GetLiveRoomInfoReqV2() {
            clear();
        }

        public GetLiveRoomInfoReqV2 clear() {
            this.bzSid = "";
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty bzSid is not written, so a request for "" is byte-identical to one with no
            // field at all.
            if (!this.bzSid.equals("")) {
                output.writeString(1, this.bzSid);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.bzSid.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.bzSid);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public GetLiveRoomInfoReqV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.bzSid = input.readString();
                }
            }
        }

        public static GetLiveRoomInfoReqV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetLiveRoomInfoReqV2(), data);
        }

        public static GetLiveRoomInfoReqV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GetLiveRoomInfoReqV2().mergeFrom(input);
        }
    }

    /**
     * Nine fields in numbered order: a list of URL strings (1), a definition string (2),
     * mediaProtocol filtered to 0 to 4 (3), four unfiltered video integers (4 to 7), mediaType
     * filtered to 0 to 3 (8) and a configResolution string (9).
     */
    public static final class CommonSteamInfo extends MessageNano {
        private static volatile CommonSteamInfo[] _emptyArray;
        public String configResolution;
        public int mediaProtocol;
        public int mediaType;
        public String streamDefinition;
        public String[] streamUrls;
        public int videoBitrate;
        public int videoFrameRate;
        public int videoHeight;
        public int videoWidth;

        public static CommonSteamInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CommonSteamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CommonSteamInfo() {
            clear();
        }

        public CommonSteamInfo clear() {
            this.streamUrls = WireFormatNano.EMPTY_STRING_ARRAY;
            this.streamDefinition = "";
            this.mediaProtocol = 0;
            this.videoWidth = 0;
            this.videoHeight = 0;
            this.videoBitrate = 0;
            this.videoFrameRate = 0;
            this.configResolution = "";
            this.mediaType = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.streamUrls != null && this.streamUrls.length > 0) {
                for (int i = 0; i < this.streamUrls.length; i++) {
                    String element = this.streamUrls[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            if (!this.streamDefinition.equals("")) {
                output.writeString(2, this.streamDefinition);
            }
            if (this.mediaProtocol != 0) {
                output.writeInt32(3, this.mediaProtocol);
            }
            if (this.videoWidth != 0) {
                output.writeInt32(4, this.videoWidth);
            }
            if (this.videoHeight != 0) {
                output.writeInt32(5, this.videoHeight);
            }
            if (this.videoBitrate != 0) {
                output.writeInt32(6, this.videoBitrate);
            }
            if (this.videoFrameRate != 0) {
                output.writeInt32(7, this.videoFrameRate);
            }
            if (this.mediaType != 0) {
                output.writeInt32(8, this.mediaType);
            }
            if (!this.configResolution.equals("")) {
                output.writeString(9, this.configResolution);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each non-null URL costs one tag byte plus its length varint and UTF-8 bytes; null
            // entries cost nothing, matching writeTo's skip.
            if (this.streamUrls != null && this.streamUrls.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.streamUrls.length; i++) {
                    String element = this.streamUrls[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size = size + dataSize + (dataCount * 1);
            }
            if (!this.streamDefinition.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.streamDefinition);
            }
            if (this.mediaProtocol != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.mediaProtocol);
            }
            if (this.videoWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.videoWidth);
            }
            if (this.videoHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.videoHeight);
            }
            if (this.videoBitrate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.videoBitrate);
            }
            if (this.videoFrameRate != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.videoFrameRate);
            }
            if (this.mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.mediaType);
            }
            if (!this.configResolution.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(9, this.configResolution);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public CommonSteamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Appends a run of tag-10 URL records after any existing entries, reading all
                    // but the last with a trailing readTag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.streamUrls == null ? 0 : this.streamUrls.length;
                    String[] newArray = new String[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.streamUrls, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.streamUrls = newArray;
                } else if (tag == 18) {
                    this.streamDefinition = input.readString();
                } else if (tag == 24) {
                    // mediaProtocol keeps only 0 to 4, the same span as the MP_ constants; a 5 is
                    // consumed and ignored, leaving the previous value.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.mediaProtocol = value;
                            break;
                    }
                } else if (tag == 32) {
                    this.videoWidth = input.readInt32();
                } else if (tag == 40) {
                    this.videoHeight = input.readInt32();
                } else if (tag == 48) {
                    this.videoBitrate = input.readInt32();
                } else if (tag == 56) {
                    this.videoFrameRate = input.readInt32();
                } else if (tag == 64) {
                    // mediaType keeps 0 to 3, one value fewer than mediaProtocol.
                    // AudienceStreamInfo, ExtStreamInfo and LiveInterconnectStreamInfo apply the
                    // same 0 to 3 range to their own mediaType, so widening it means changing all
                    // four parsers.
                    int value2 = input.readInt32();
                    switch (value2) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.mediaType = value2;
                            break;
                    }
                } else if (tag == 74) {
                    this.configResolution = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static CommonSteamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CommonSteamInfo(), data);
        }

        public static CommonSteamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CommonSteamInfo().mergeFrom(input);
        }
    }

    /**
     * A sid (1), a list of int64 uids (2), a list of CommonSteamInfo (3) and a filtered mediaType
     * (4); AudienceLineStreamInfo carries a repeated list of these.
     */
    public static final class AudienceStreamInfo extends MessageNano {
        private static volatile AudienceStreamInfo[] _emptyArray;
        public long[] joinStreamUids;
        public int mediaType;
        public long sid;
        public CommonSteamInfo[] streamInfos;

        public static AudienceStreamInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudienceStreamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudienceStreamInfo() {
            clear();
        }

        public AudienceStreamInfo clear() {
            this.sid = 0L;
            this.joinStreamUids = WireFormatNano.EMPTY_LONG_ARRAY;
            this.streamInfos = CommonSteamInfo.emptyArray();
            this.mediaType = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sid != 0) {
                output.writeInt64(1, this.sid);
            }
            // Uids are written unpacked, one tag 16 per value, though mergeFrom also accepts the
            // packed tag 18. A zero uid is still written, because array entries have no default to
            // skip.
            if (this.joinStreamUids != null && this.joinStreamUids.length > 0) {
                for (int i = 0; i < this.joinStreamUids.length; i++) {
                    output.writeInt64(2, this.joinStreamUids[i]);
                }
            }
            if (this.streamInfos != null && this.streamInfos.length > 0) {
                for (int i2 = 0; i2 < this.streamInfos.length; i2++) {
                    CommonSteamInfo element = this.streamInfos[i2];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.mediaType != 0) {
                output.writeInt32(4, this.mediaType);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            // One tag byte per uid plus each varint; for example {1, 128} is (1 + 2) + 2 = 5
            // bytes.
            if (this.joinStreamUids != null && this.joinStreamUids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.joinStreamUids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.joinStreamUids[i]);
                }
                size = size + dataSize + (this.joinStreamUids.length * 1);
            }
            if (this.streamInfos != null && this.streamInfos.length > 0) {
                for (int i2 = 0; i2 < this.streamInfos.length; i2++) {
                    CommonSteamInfo element = this.streamInfos[i2];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.mediaType != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(4, this.mediaType);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public AudienceStreamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.sid = input.readInt64();
                } else if (tag == 16) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                    int i = this.joinStreamUids == null ? 0 : this.joinStreamUids.length;
                    long[] newArray = new long[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.joinStreamUids, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readInt64();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readInt64();
                    this.joinStreamUids = newArray;
                } else if (tag == 18) {
                    // Packed uids: count under the pushed limit, rewind, fill. A zero-length
                    // packed record adds nothing but still replaces the array with a same-length
                    // copy.
                    int limit = input.pushLimit(input.readRawVarint32());
                    int arrayLength2 = 0;
                    int startPos = input.getPosition();
                    while (input.getBytesUntilLimit() > 0) {
                        arrayLength2++;
                        input.readInt64();
                    }
                    input.rewindToPosition(startPos);
                    int i2 = this.joinStreamUids == null ? 0 : this.joinStreamUids.length;
                    long[] newArray2 = new long[arrayLength2 + i2];
                    if (i2 != 0) {
                        System.arraycopy(this.joinStreamUids, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length) {
                        newArray2[i2] = input.readInt64();
                        i2++;
                    }
                    this.joinStreamUids = newArray2;
                    input.popLimit(limit);
                } else if (tag == 26) {
                    // Each CommonSteamInfo in a run is a new instance filled by readMessage, which
                    // bounds it to its own length prefix.
                    int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i3 = this.streamInfos == null ? 0 : this.streamInfos.length;
                    CommonSteamInfo[] newArray3 = new CommonSteamInfo[arrayLength3 + i3];
                    if (i3 != 0) {
                        System.arraycopy(this.streamInfos, 0, newArray3, 0, i3);
                    }
                    while (i3 < newArray3.length - 1) {
                        newArray3[i3] = new CommonSteamInfo();
                        input.readMessage(newArray3[i3]);
                        input.readTag();
                        i3++;
                    }
                    newArray3[i3] = new CommonSteamInfo();
                    input.readMessage(newArray3[i3]);
                    this.streamInfos = newArray3;
                } else if (tag == 32) {
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.mediaType = value;
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static AudienceStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudienceStreamInfo(), data);
        }

        public static AudienceStreamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AudienceStreamInfo().mergeFrom(input);
        }
    }

    /**
     * A lineId string (1), a serviceProvider int filtered to 0 to 5 (2), the span of the SSP_
     * constants, and a list of AudienceStreamInfo (3).
     */
    public static final class AudienceLineStreamInfo extends MessageNano {
        private static volatile AudienceLineStreamInfo[] _emptyArray;
        public AudienceStreamInfo[] audienceStreamInfos;
        public String lineId;
        public int serviceProvider;

        public static AudienceLineStreamInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudienceLineStreamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudienceLineStreamInfo() {
            clear();
        }

        public AudienceLineStreamInfo clear() {
            this.lineId = "";
            this.serviceProvider = 0;
            // AudienceStreamInfo.emptyArray() is created here on first use, shared by every
            // cleared AudienceLineStreamInfo.
            this.audienceStreamInfos = AudienceStreamInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.lineId.equals("")) {
                output.writeString(1, this.lineId);
            }
            if (this.serviceProvider != 0) {
                output.writeInt32(2, this.serviceProvider);
            }
            // Only non-null entries are written, each as its own field-3 record nested two levels
            // down to CommonSteamInfo, so sizes must be computed before writing.
            if (this.audienceStreamInfos != null && this.audienceStreamInfos.length > 0) {
                for (int i = 0; i < this.audienceStreamInfos.length; i++) {
                    AudienceStreamInfo element = this.audienceStreamInfos[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.lineId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.lineId);
            }
            if (this.serviceProvider != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.serviceProvider);
            }
            if (this.audienceStreamInfos != null && this.audienceStreamInfos.length > 0) {
                for (int i = 0; i < this.audienceStreamInfos.length; i++) {
                    AudienceStreamInfo element = this.audienceStreamInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
                return size;
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public AudienceLineStreamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.lineId = input.readString();
                } else if (tag == 16) {
                    // Values above 5 or below 0 are dropped; a negative int32 arrives as a
                    // ten-byte varint and is consumed in full before being rejected, so the stream
                    // stays aligned.
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            this.serviceProvider = value;
                            break;
                    }
                } else if (tag == 26) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.audienceStreamInfos == null ? 0 : this.audienceStreamInfos.length;
                    AudienceStreamInfo[] newArray = new AudienceStreamInfo[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.audienceStreamInfos, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new AudienceStreamInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new AudienceStreamInfo();
                    input.readMessage(newArray[i]);
                    this.audienceStreamInfos = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static AudienceLineStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudienceLineStreamInfo(), data);
        }

        public static AudienceLineStreamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AudienceLineStreamInfo().mergeFrom(input);
        }
    }

    /**
     * Six fields: uid (1), streamUid string (2), an unfiltered extLiveBzType (3), an extend string
     * (4), mediaType filtered to 0 to 3 (5) and liveStatus filtered to 0 and 1 (6);
     * LiveInterconnectStreamInfo carries a repeated list of these as field 10.
     */
    public static final class ExtStreamInfo extends MessageNano {
        private static volatile ExtStreamInfo[] _emptyArray;
        public int extLiveBzType;
        public String extend;
        public int liveStatus;
        public int mediaType;
        public String streamUid;
        public long uid;

        public static ExtStreamInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtStreamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtStreamInfo() {
            clear();
        }

        public ExtStreamInfo clear() {
            this.uid = 0L;
            this.streamUid = "";
            this.extLiveBzType = 0;
            this.extend = "";
            this.mediaType = 0;
            this.liveStatus = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field-number order; liveStatus 0 and mediaType 0 produce no bytes, the
            // same as absent.
            if (this.uid != 0) {
                output.writeInt64(1, this.uid);
            }
            if (!this.streamUid.equals("")) {
                output.writeString(2, this.streamUid);
            }
            if (this.extLiveBzType != 0) {
                output.writeInt32(3, this.extLiveBzType);
            }
            if (!this.extend.equals("")) {
                output.writeString(4, this.extend);
            }
            if (this.mediaType != 0) {
                output.writeInt32(5, this.mediaType);
            }
            if (this.liveStatus != 0) {
                output.writeInt32(6, this.liveStatus);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.uid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.uid);
            }
            if (!this.streamUid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.streamUid);
            }
            if (this.extLiveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.extLiveBzType);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.extend);
            }
            if (this.mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.mediaType);
            }
            if (this.liveStatus != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(6, this.liveStatus);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public ExtStreamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 24) {
                                if (tag != 34) {
                                    if (tag != 40) {
                                        if (tag != 48) {
                                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            // liveStatus accepts only 0 and 1; a 2 is read and
                                            // ignored, leaving the prior value.
                                            int value = input.readInt32();
                                            switch (value) {
                                                case 0:
                                                case 1:
                                                    this.liveStatus = value;
                                                    break;
                                            }
                                        }
                                    } else {
                                        int value2 = input.readInt32();
                                        switch (value2) {
                                            case 0:
                                            case 1:
                                            case 2:
                                            case 3:
                                                this.mediaType = value2;
                                                break;
                                        }
                                    }
                                } else {
                                    this.extend = input.readString();
                                }
                            } else {
                                this.extLiveBzType = input.readInt32();
                            }
                        } else {
                            this.streamUid = input.readString();
                        }
                    } else {
                        this.uid = input.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }

        public static ExtStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtStreamInfo(), data);
        }

        public static ExtStreamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtStreamInfo().mergeFrom(input);
        }
    }

    /**
     * Sixteen numbered fields: int64s, strings, two optional nested messages whose types live in
     * LpfUser and LpfLiveinterconnect (user as field 3, positionInfo as field 7), four filtered
     * ints, an unfiltered interconnectBzType and a repeated ExtStreamInfo list as field 10.
     */
    public static final class LiveInterconnectStreamInfo extends MessageNano {
        private static volatile LiveInterconnectStreamInfo[] _emptyArray;
        public int audioControlStatus;
        public String bzSid;
        public int clientStreamStatus;
        public long connectId;
        public ExtStreamInfo[] extStreamInfo;
        public String extend;
        public int interconnectBzType;
        public int liveStatus;
        public String mediaStreamId;
        public String mediaStreamUid;
        public int mediaType;
        public LpfLiveinterconnect.LivePositionInfo positionInfo;
        public long sid;
        public long startLiveTime;
        public String streamRoomId;
        public LpfUser.UserInfo user;

        public static LiveInterconnectStreamInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveInterconnectStreamInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveInterconnectStreamInfo() {
            clear();
        }

        /**
         * Nested messages default to null and extStreamInfo to ExtStreamInfo's shared empty array,
         * so writeTo omits fields 3 and 7 until a caller assigns them.
         */
        public LiveInterconnectStreamInfo clear() {
            this.sid = 0L;
            this.user = null;
            this.interconnectBzType = 0;
            this.extend = "";
            this.liveStatus = 0;
            this.positionInfo = null;
            this.mediaType = 0;
            this.clientStreamStatus = 0;
            this.extStreamInfo = ExtStreamInfo.emptyArray();
            this.bzSid = "";
            this.mediaStreamId = "";
            this.mediaStreamUid = "";
            this.streamRoomId = "";
            this.startLiveTime = 0L;
            this.audioControlStatus = 0;
            this.connectId = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.sid != 0) {
                output.writeInt64(1, this.sid);
            }
            if (!this.mediaStreamId.equals("")) {
                output.writeString(2, this.mediaStreamId);
            }
            if (this.user != null) {
                output.writeMessage(3, this.user);
            }
            if (this.interconnectBzType != 0) {
                output.writeInt32(4, this.interconnectBzType);
            }
            if (!this.extend.equals("")) {
                output.writeString(5, this.extend);
            }
            if (this.liveStatus != 0) {
                output.writeInt32(6, this.liveStatus);
            }
            if (this.positionInfo != null) {
                output.writeMessage(7, this.positionInfo);
            }
            if (this.mediaType != 0) {
                output.writeInt32(8, this.mediaType);
            }
            if (this.clientStreamStatus != 0) {
                output.writeInt32(9, this.clientStreamStatus);
            }
            // Each non-null ExtStreamInfo becomes its own field-10 record with tag 82 and a length
            // prefix.
            if (this.extStreamInfo != null && this.extStreamInfo.length > 0) {
                for (int i = 0; i < this.extStreamInfo.length; i++) {
                    ExtStreamInfo element = this.extStreamInfo[i];
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                }
            }
            if (!this.bzSid.equals("")) {
                output.writeString(11, this.bzSid);
            }
            if (!this.mediaStreamUid.equals("")) {
                output.writeString(12, this.mediaStreamUid);
            }
            if (!this.streamRoomId.equals("")) {
                output.writeString(13, this.streamRoomId);
            }
            if (this.startLiveTime != 0) {
                output.writeInt64(14, this.startLiveTime);
            }
            if (this.audioControlStatus != 0) {
                output.writeInt32(15, this.audioControlStatus);
            }
            // Field 16 is the first number above 15, so its tag, 128, needs two varint bytes;
            // computeInt64Size(16, ...) accounts for that, and a hand count assuming one-byte tags
            // would come out one byte short.
            if (this.connectId != 0) {
                output.writeInt64(16, this.connectId);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.sid != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
            }
            if (!this.mediaStreamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.mediaStreamId);
            }
            if (this.user != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.user);
            }
            if (this.interconnectBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.interconnectBzType);
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.extend);
            }
            if (this.liveStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.liveStatus);
            }
            if (this.positionInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.positionInfo);
            }
            if (this.mediaType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.mediaType);
            }
            if (this.clientStreamStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.clientStreamStatus);
            }
            if (this.extStreamInfo != null && this.extStreamInfo.length > 0) {
                for (int i = 0; i < this.extStreamInfo.length; i++) {
                    ExtStreamInfo element = this.extStreamInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            if (!this.bzSid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.bzSid);
            }
            if (!this.mediaStreamUid.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.mediaStreamUid);
            }
            if (!this.streamRoomId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.streamRoomId);
            }
            if (this.startLiveTime != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(14, this.startLiveTime);
            }
            if (this.audioControlStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.audioControlStatus);
            }
            if (this.connectId != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(16, this.connectId);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public LiveInterconnectStreamInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.sid = input.readInt64();
                        continue;
                    case 18:
                        this.mediaStreamId = input.readString();
                        continue;
                    // user and positionInfo are created on first sight and merged into afterwards,
                    // so a second field-3 record updates the same UserInfo instead of replacing
                    // it.
                    case 26:
                        if (this.user == null) {
                            this.user = new LpfUser.UserInfo();
                        }
                        input.readMessage(this.user);
                        continue;
                    case 32:
                        this.interconnectBzType = input.readInt32();
                        continue;
                    case 42:
                        this.extend = input.readString();
                        continue;
                    case 48:
                        // liveStatus keeps only 0 and 1; other values are consumed and ignored.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.liveStatus = value;
                                continue;
                            default:
                                continue;
                        }
                    case 58:
                        if (this.positionInfo == null) {
                            this.positionInfo = new LpfLiveinterconnect.LivePositionInfo();
                        }
                        input.readMessage(this.positionInfo);
                        continue;
                    case 64:
                        int value2 = input.readInt32();
                        switch (value2) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.mediaType = value2;
                                continue;
                            default:
                                continue;
                        }
                    case 72:
                        // clientStreamStatus keeps 0 to 2 only; a 3 leaves the earlier value in
                        // place.
                        int value3 = input.readInt32();
                        switch (value3) {
                            case 0:
                            case 1:
                            case 2:
                                this.clientStreamStatus = value3;
                                continue;
                            default:
                                continue;
                        }
                    case 82:
                        // A run of tag-82 records (field 10, length-delimited), read like the
                        // other message arrays: size once, copy old entries, read all but the last
                        // with a trailing readTag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int i = this.extStreamInfo == null ? 0 : this.extStreamInfo.length;
                        ExtStreamInfo[] newArray = new ExtStreamInfo[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.extStreamInfo, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new ExtStreamInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new ExtStreamInfo();
                        input.readMessage(newArray[i]);
                        this.extStreamInfo = newArray;
                        break;
                    case 90:
                        this.bzSid = input.readString();
                        continue;
                    case 98:
                        this.mediaStreamUid = input.readString();
                        continue;
                    case 106:
                        this.streamRoomId = input.readString();
                        continue;
                    case 112:
                        this.startLiveTime = input.readInt64();
                        continue;
                    case 120:
                        // audioControlStatus keeps only 0 and 1.
                        int value4 = input.readInt32();
                        switch (value4) {
                            case 0:
                            case 1:
                                this.audioControlStatus = value4;
                                continue;
                            default:
                                continue;
                        }
                    // Tag 128 is field 16 as a varint; readTag returns the decoded two-byte tag as
                    // the int 128.
                    case 128:
                        this.connectId = input.readInt64();
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LiveInterconnectStreamInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveInterconnectStreamInfo(), data);
        }

        public static LiveInterconnectStreamInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LiveInterconnectStreamInfo().mergeFrom(input);
        }
    }

    /**
     * Wrapped by the room responses and broadcasts: liveBzType (1), owUser (2), a ChannelLiveInfo
     * (3), repeated LiveInterconnectStreamInfo (4), an extend string (6), repeated
     * AudienceLineStreamInfo (7) and three ints each filtered to 0 to 2 (8 to 10). No field number
     * 5 is read or written, so a field-5 record from a sender is skipped as unknown.
     */
    public static final class LiveRoomInfoV2 extends MessageNano {
        private static volatile LiveRoomInfoV2[] _emptyArray;
        public int audienceCdnStatus;
        public AudienceLineStreamInfo[] audienceLineStreamInfos;
        public LpfLiveinfo.ChannelLiveInfo channelInfo;
        public String extend;
        public int globalAudioStatus;
        public int liveBzType;
        public LiveInterconnectStreamInfo[] liveInterconnectStreamInfos;
        public int liveMode;
        public LpfUser.UserInfo owUser;

        public static LiveRoomInfoV2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LiveRoomInfoV2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LiveRoomInfoV2() {
            clear();
        }

        /**
         * Calling LiveInterconnectStreamInfo.emptyArray() and AudienceLineStreamInfo.emptyArray()
         * here means constructing the first LiveRoomInfoV2 also creates those two shared arrays.
         */
        public LiveRoomInfoV2 clear() {
            this.liveBzType = 0;
            this.owUser = null;
            this.channelInfo = null;
            this.liveInterconnectStreamInfos = LiveInterconnectStreamInfo.emptyArray();
            this.audienceLineStreamInfos = AudienceLineStreamInfo.emptyArray();
            this.extend = "";
            this.audienceCdnStatus = 0;
            this.globalAudioStatus = 0;
            this.liveMode = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.liveBzType != 0) {
                output.writeInt32(1, this.liveBzType);
            }
            // owUser and channelInfo are written only when non-null; an empty but non-null
            // instance still produces a two-byte record, which a parser then sees as present and
            // instantiates.
            if (this.owUser != null) {
                output.writeMessage(2, this.owUser);
            }
            if (this.channelInfo != null) {
                output.writeMessage(3, this.channelInfo);
            }
            // Both lists skip null entries; the interconnect list precedes extend and the
            // audience-line list because output follows field numbers.
            if (this.liveInterconnectStreamInfos != null && this.liveInterconnectStreamInfos.length > 0) {
                for (int i = 0; i < this.liveInterconnectStreamInfos.length; i++) {
                    LiveInterconnectStreamInfo element = this.liveInterconnectStreamInfos[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (!this.extend.equals("")) {
                output.writeString(6, this.extend);
            }
            if (this.audienceLineStreamInfos != null && this.audienceLineStreamInfos.length > 0) {
                for (int i2 = 0; i2 < this.audienceLineStreamInfos.length; i2++) {
                    AudienceLineStreamInfo element2 = this.audienceLineStreamInfos[i2];
                    if (element2 != null) {
                        output.writeMessage(7, element2);
                    }
                }
            }
            if (this.audienceCdnStatus != 0) {
                output.writeInt32(8, this.audienceCdnStatus);
            }
            if (this.globalAudioStatus != 0) {
                output.writeInt32(9, this.globalAudioStatus);
            }
            if (this.liveMode != 0) {
                output.writeInt32(10, this.liveMode);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.liveBzType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.liveBzType);
            }
            if (this.owUser != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.owUser);
            }
            if (this.channelInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.channelInfo);
            }
            if (this.liveInterconnectStreamInfos != null && this.liveInterconnectStreamInfos.length > 0) {
                for (int i = 0; i < this.liveInterconnectStreamInfos.length; i++) {
                    LiveInterconnectStreamInfo element = this.liveInterconnectStreamInfos[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (!this.extend.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.extend);
            }
            if (this.audienceLineStreamInfos != null && this.audienceLineStreamInfos.length > 0) {
                for (int i2 = 0; i2 < this.audienceLineStreamInfos.length; i2++) {
                    AudienceLineStreamInfo element2 = this.audienceLineStreamInfos[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element2);
                    }
                }
            }
            if (this.audienceCdnStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.audienceCdnStatus);
            }
            if (this.globalAudioStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.globalAudioStatus);
            }
            if (this.liveMode != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(10, this.liveMode);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public LiveRoomInfoV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (tag != 50) {
                                        if (tag != 58) {
                                            if (tag != 64) {
                                                if (tag != 72) {
                                                    if (tag != 80) {
                                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                            return this;
                                                        }
                                                    } else {
                                                        // liveMode, globalAudioStatus and audienceCdnStatus
                                                        // each keep only 0 to 2; other values are read and
                                                        // discarded, leaving the field unchanged.
                                                        int value = input.readInt32();
                                                        switch (value) {
                                                            case 0:
                                                            case 1:
                                                            case 2:
                                                                this.liveMode = value;
                                                                break;
                                                        }
                                                    }
                                                } else {
                                                    int value2 = input.readInt32();
                                                    switch (value2) {
                                                        case 0:
                                                        case 1:
                                                        case 2:
                                                            this.globalAudioStatus = value2;
                                                            break;
                                                    }
                                                }
                                            } else {
                                                int value3 = input.readInt32();
                                                switch (value3) {
                                                    case 0:
                                                    case 1:
                                                    case 2:
                                                        this.audienceCdnStatus = value3;
                                                        break;
                                                }
                                            }
                                        } else {
                                            // A run of tag-58 records (field 7) is appended to
                                            // audienceLineStreamInfos; old entries are copied to
                                            // the front as the same objects and only the new ones
                                            // are fresh instances.
                                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                                            int i = this.audienceLineStreamInfos == null ? 0 : this.audienceLineStreamInfos.length;
                                            AudienceLineStreamInfo[] newArray = new AudienceLineStreamInfo[arrayLength + i];
                                            if (i != 0) {
                                                System.arraycopy(this.audienceLineStreamInfos, 0, newArray, 0, i);
                                            }
                                            while (i < newArray.length - 1) {
                                                newArray[i] = new AudienceLineStreamInfo();
                                                input.readMessage(newArray[i]);
                                                input.readTag();
                                                i++;
                                            }
                                            newArray[i] = new AudienceLineStreamInfo();
                                            input.readMessage(newArray[i]);
                                            this.audienceLineStreamInfos = newArray;
                                        }
                                    } else {
                                        this.extend = input.readString();
                                    }
                                } else {
                                    // A run of tag-34 records (field 4) is appended the same way;
                                    // each LiveInterconnectStreamInfo is parsed within its own
                                    // length prefix by readMessage.
                                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                                    int i2 = this.liveInterconnectStreamInfos == null ? 0 : this.liveInterconnectStreamInfos.length;
                                    LiveInterconnectStreamInfo[] newArray2 = new LiveInterconnectStreamInfo[arrayLength2 + i2];
                                    if (i2 != 0) {
                                        System.arraycopy(this.liveInterconnectStreamInfos, 0, newArray2, 0, i2);
                                    }
                                    while (i2 < newArray2.length - 1) {
                                        newArray2[i2] = new LiveInterconnectStreamInfo();
                                        input.readMessage(newArray2[i2]);
                                        input.readTag();
                                        i2++;
                                    }
                                    newArray2[i2] = new LiveInterconnectStreamInfo();
                                    input.readMessage(newArray2[i2]);
                                    this.liveInterconnectStreamInfos = newArray2;
                                }
                            } else {
                                // channelInfo is created once and merged into on later field-3
                                // records, the same rule as owUser below.
                                if (this.channelInfo == null) {
                                    this.channelInfo = new LpfLiveinfo.ChannelLiveInfo();
                                }
                                input.readMessage(this.channelInfo);
                            }
                        } else {
                            if (this.owUser == null) {
                                this.owUser = new LpfUser.UserInfo();
                            }
                            input.readMessage(this.owUser);
                        }
                    } else {
                        this.liveBzType = input.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }

        /**
         * Parses a complete room record into a fresh instance; nested arrays start empty, so the
         * result holds exactly the entries in the bytes.
         */
        public static LiveRoomInfoV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LiveRoomInfoV2(), data);
        }

        public static LiveRoomInfoV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LiveRoomInfoV2().mergeFrom(input);
        }
    }
}
