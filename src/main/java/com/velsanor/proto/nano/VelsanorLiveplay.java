/*
 * Defines the protobuf nano messages of VelsanorLiveplay: requests and responses that carry rooms,
 * banners, config lists, interconnect applications, masked and gift data, one-to-one video and
 * call records, plus broadcast and unicast payloads. Each class follows one cycle. The constructor
 * calls clear to set defaults; writeTo emits only non-default fields in field number order;
 * computeSerializedSize counts exactly what writeTo emits; and mergeFrom switches on each tag and
 * skips the field numbers it does not know. Nested messages such as Banner, RoomInfoV2 and
 * VelsanorUser.UserInfo are created on demand while parsing and then merged into. Repeated fields
 * grow by copying into a larger array. Classes with no fields, such as RoomData, keep only the
 * skipping loop.
 */
package com.velsanor.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of VelsanorLiveplay.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface VelsanorLiveplay {
  /**
   * Pairs a typeUrl string (field 1) with raw bytes (field 2); CommonBroadcast nests it as its
   * field 2.
   */
  public static final class Any extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Any[] _emptyArray;
    /**
     * Returns the single shared zero-length Any array, built on first use under the nano lazy-init
     * lock.
     */
    public static Any[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Any[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string typeUrl = 1;
    public String typeUrl;

    // optional bytes value = 2;
    public byte[] value;

    /**
     * The constructor delegates to clear, so a new Any holds an empty string and empty bytes
     * rather than nulls.
     */
    public Any() {
      clear();
    }

    public Any clear() {
      typeUrl = "";
      // Uses the library's shared empty byte array, which writeTo compares against by content.
      value = WireFormatNano.EMPTY_BYTES;
      // Drops any cached size, so the next size query recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Field 1 is written only for a non-empty typeUrl.
      if (!this.typeUrl.equals("")) {
        output.writeString(1, this.typeUrl);
      }
      // Arrays.equals compares content, so any zero-length value counts as the default and is
      // skipped, not only the shared instance.
      if (!java.util.Arrays.equals(this.value, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, this.value);
      }
      // The base class output follows the two fields.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo: each field adds its tag, length prefix and payload size only under the
      // same test.
      int size = super.computeSerializedSize();
      if (!this.typeUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.typeUrl);
      }
      // A zero-length value adds nothing, which matches the skip in writeTo.
      if (!java.util.Arrays.equals(this.value, WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, this.value);
      }
      return size;
    }

    @Override
    public Any mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // readTag returns 0 at the end of the input, and the first case turns that into a normal
        // return.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Fields other than 1 and 2 are skipped. False comes back only for an end-group tag,
            // which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 (1*8+2): typeUrl.
          case 10: {
            this.typeUrl = input.readString();
            break;
          }
          // Tag 18 is field 2, length-delimited: value. It replaces any bytes read earlier rather
          // than appending to them.
          case 18: {
            this.value = input.readBytes();
            break;
          }
        }
      }
    }

    public static Any parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array into a new Any; bad input raises
      // InvalidProtocolBufferNanoException.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Any(), data);
    }

    public static Any parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Creates a new Any and reads it from the stream's current position.
      return new Any().mergeFrom(input);
    }
  }

  /**
   * Request with five int32 fields (position, liveBzType, channelType, free, interconnectBzType)
   * in fields 1 to 5 and an int64 sid in field 6, all sent as varints.
   */
  public static final class ApplyLiveInterConnectReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ApplyLiveInterConnectReq[] _emptyArray;
    /**
     * Shared zero-length array for this type, built once and then reused.
     */
    public static ApplyLiveInterConnectReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ApplyLiveInterConnectReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 position = 1;
    public int position;

    // optional int32 liveBzType = 2;
    public int liveBzType;

    // optional int32 channelType = 3;
    public int channelType;

    // optional int32 free = 4;
    public int free;

    // optional int32 interconnectBzType = 5;
    public int interconnectBzType;

    // optional int64 sid = 6;
    public long sid;

    /**
     * Every field starts at zero through clear.
     */
    public ApplyLiveInterConnectReq() {
      clear();
    }

    /**
     * All six fields reset to zero, which is also the value a reader assumes for any field missing
     * from the bytes.
     */
    public ApplyLiveInterConnectReq clear() {
      position = 0;
      liveBzType = 0;
      channelType = 0;
      free = 0;
      interconnectBzType = 0;
      sid = 0L;
      // Forces the size to be recounted after a reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero position is not written. A reader that sees no field 1 keeps 0, so nothing is lost.
      if (this.position != 0) {
        output.writeInt32(1, this.position);
      }
      if (this.liveBzType != 0) {
        output.writeInt32(2, this.liveBzType);
      }
      if (this.channelType != 0) {
        output.writeInt32(3, this.channelType);
      }
      // free is sent as an int32 varint under field 4, and only when nonzero.
      if (this.free != 0) {
        output.writeInt32(4, this.free);
      }
      if (this.interconnectBzType != 0) {
        output.writeInt32(5, this.interconnectBzType);
      }
      // sid goes out as an int64 varint in field 6, after all the int32 fields.
      if (this.sid != 0L) {
        output.writeInt64(6, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Sums the same six conditional fields as writeTo. A negative int32 costs 10 bytes, because
      // it is sign-extended to 64 bits before varint encoding.
      int size = super.computeSerializedSize();
      if (this.position != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.position);
      }
      if (this.liveBzType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.liveBzType);
      }
      if (this.channelType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.channelType);
      }
      if (this.free != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.free);
      }
      if (this.interconnectBzType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.interconnectBzType);
      }
      // computeInt64Size counts a 1-byte tag plus a varint of 1 to 10 bytes.
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(6, this.sid);
      }
      return size;
    }

    @Override
    public ApplyLiveInterConnectReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // The tags for fields 1 to 6 are 8, 16, 24, 32, 40 and 48: each field number times 8, with
        // wire type 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Any other tag is skipped; an end-group tag stops parsing.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.position = input.readInt32();
            break;
          }
          case 16: {
            this.liveBzType = input.readInt32();
            break;
          }
          case 24: {
            this.channelType = input.readInt32();
            break;
          }
          // Tag 32 is field 4 (4*8+0): free.
          case 32: {
            this.free = input.readInt32();
            break;
          }
          case 40: {
            this.interconnectBzType = input.readInt32();
            break;
          }
          // Tag 48 is field 6 (6*8+0): sid, read as a 64-bit varint.
          case 48: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static ApplyLiveInterConnectReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array into a new request; parsing that stops on an end-group tag is
      // reported as an error here.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ApplyLiveInterConnectReq(), data);
    }

    public static ApplyLiveInterConnectReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Stream form, with no end-of-input check after the merge.
      return new ApplyLiveInterConnectReq().mergeFrom(input);
    }
  }

  /**
   * Response carrying an int32 code (field 1) and a string message (field 2); several Resp classes
   * in this file share this shape.
   */
  public static final class ApplyLiveInterConnectResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ApplyLiveInterConnectResp[] _emptyArray;
    public static ApplyLiveInterConnectResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ApplyLiveInterConnectResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public ApplyLiveInterConnectResp() {
      clear();
    }

    public ApplyLiveInterConnectResp clear() {
      code = 0;
      // message starts as the empty string. Both writeTo and computeSerializedSize call equals on
      // it, so it must stay non-null.
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is left out.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // The message is written as length-delimited field 2 only when non-empty.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the tag, the length prefix and the UTF-8 bytes of message, matching the two writes
      // above.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      return size;
    }

    @Override
    public ApplyLiveInterConnectResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Tag 8 carries code and tag 18 carries message; nothing else is kept.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are consumed and dropped.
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
            // A repeated field 2 overwrites the earlier string, so the last one read wins.
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static ApplyLiveInterConnectResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Fresh instance merged from the whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ApplyLiveInterConnectResp(), data);
    }

    public static ApplyLiveInterConnectResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ApplyLiveInterConnectResp().mergeFrom(input);
    }
  }

  /**
   * Banner entry: imageUrl and skipUrl strings in fields 1 and 2 and an int64 id in field 3.
   * GetBannerListResp holds two lists of these.
   */
  public static final class Banner extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Banner[] _emptyArray;
    /**
     * Also supplies the starting value for both Banner lists in GetBannerListResp.
     */
    public static Banner[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Banner[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string imageUrl = 1;
    public String imageUrl;

    // optional string skipUrl = 2;
    public String skipUrl;

    // optional int64 id = 3;
    public long id;

    public Banner() {
      clear();
    }

    public Banner clear() {
      // Both strings reset to empty and id resets to 0L.
      imageUrl = "";
      skipUrl = "";
      id = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // String fields are written only when non-empty; imageUrl uses tag 10.
      if (!this.imageUrl.equals("")) {
        output.writeString(1, this.imageUrl);
      }
      if (!this.skipUrl.equals("")) {
        output.writeString(2, this.skipUrl);
      }
      // id comes after the two strings, because fields are written in number order.
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same three conditional fields as writeTo.
      int size = super.computeSerializedSize();
      if (!this.imageUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.imageUrl);
      }
      if (!this.skipUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.skipUrl);
      }
      if (this.id != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.id);
      }
      return size;
    }

    @Override
    public Banner mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 10, 18 and 24.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1: imageUrl.
          case 10: {
            this.imageUrl = input.readString();
            break;
          }
          // Tag 18 is field 2: skipUrl.
          case 18: {
            this.skipUrl = input.readString();
            break;
          }
          // Tag 24 is field 3 (3*8+0): id, read as int64.
          case 24: {
            this.id = input.readInt64();
            break;
          }
        }
      }
    }

    public static Banner parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses one Banner from a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Banner(), data);
    }

    public static Banner parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Used per element by the list readers through readMessage, or directly on a stream.
      return new Banner().mergeFrom(input);
    }
  }

  /**
   * One call record: startTime and endTime as int64 (fields 1 and 7), an int64 uid (field 2),
   * nickName and avatarUrl strings (3 and 4), a bool online (5) and an int32 type (6).
   */
  public static final class CallRecordItem extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CallRecordItem[] _emptyArray;
    /**
     * Also the starting value of QueryCallRecordResp.items.
     */
    public static CallRecordItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CallRecordItem[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 startTime = 1;
    public long startTime;

    // optional int64 uid = 2;
    public long uid;

    // optional string nickName = 3;
    public String nickName;

    // optional string avatarUrl = 4;
    public String avatarUrl;

    // optional bool online = 5;
    public boolean online;

    // optional int32 type = 6;
    public int type;

    // optional int64 endTime = 7;
    public long endTime;

    public CallRecordItem() {
      clear();
    }

    /**
     * Resets all seven fields; the two strings become empty rather than null.
     */
    public CallRecordItem clear() {
      startTime = 0L;
      uid = 0L;
      nickName = "";
      avatarUrl = "";
      online = false;
      type = 0;
      endTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // startTime goes out first, as a field 1 int64 varint, when nonzero.
      if (this.startTime != 0L) {
        output.writeInt64(1, this.startTime);
      }
      if (this.uid != 0L) {
        output.writeInt64(2, this.uid);
      }
      // Strings are written only when non-empty; nickName uses tag 26.
      if (!this.nickName.equals("")) {
        output.writeString(3, this.nickName);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(4, this.avatarUrl);
      }
      // online is written only when true; false and absent read back the same.
      if (this.online != false) {
        output.writeBool(5, this.online);
      }
      if (this.type != 0) {
        output.writeInt32(6, this.type);
      }
      // endTime is field 7, so it is written last even though it is declared next to the other
      // time field.
      if (this.endTime != 0L) {
        output.writeInt64(7, this.endTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors all seven tests in writeTo.
      int size = super.computeSerializedSize();
      if (this.startTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.startTime);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.uid);
      }
      if (!this.nickName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.nickName);
      }
      if (!this.avatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.avatarUrl);
      }
      // A true bool costs its tag byte plus one value byte, 2 bytes in all.
      if (this.online != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(5, this.online);
      }
      if (this.type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, this.type);
      }
      if (this.endTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(7, this.endTime);
      }
      return size;
    }

    @Override
    public CallRecordItem mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // The tags used are 8, 16, 26, 34, 40, 48 and 56. The strings use wire type 2 (26 = 3*8+2,
        // 34 = 4*8+2).
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.startTime = input.readInt64();
            break;
          }
          case 16: {
            this.uid = input.readInt64();
            break;
          }
          // Tag 26 is field 3: nickName.
          case 26: {
            this.nickName = input.readString();
            break;
          }
          case 34: {
            this.avatarUrl = input.readString();
            break;
          }
          // Tag 40 is field 5, a varint; readBool treats any nonzero value as true.
          case 40: {
            this.online = input.readBool();
            break;
          }
          // Tag 48 is field 6: type.
          case 48: {
            this.type = input.readInt32();
            break;
          }
          // Tag 56 is field 7 (7*8+0): endTime.
          case 56: {
            this.endTime = input.readInt64();
            break;
          }
        }
      }
    }

    public static CallRecordItem parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses one record from a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CallRecordItem(), data);
    }

    public static CallRecordItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CallRecordItem().mergeFrom(input);
    }
  }

  /**
   * Carries only an int64 sid in field 1.
   */
  public static final class CancelApplyLiveInterConnectReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CancelApplyLiveInterConnectReq[] _emptyArray;
    /**
     * Shared, lazily created empty array of this type.
     */
    public static CancelApplyLiveInterConnectReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CancelApplyLiveInterConnectReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    public CancelApplyLiveInterConnectReq() {
      clear();
    }

    public CancelApplyLiveInterConnectReq clear() {
      // sid resets to 0L.
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // With sid at 0 the message writes none of its own fields, so its encoding adds no bytes.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Either 0 or the size of field 1, on top of the base count.
      int size = super.computeSerializedSize();
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      return size;
    }

    @Override
    public CancelApplyLiveInterConnectReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Only tag 8 is recognised.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 (1*8+0): sid.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static CancelApplyLiveInterConnectReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CancelApplyLiveInterConnectReq(), data);
    }

    public static CancelApplyLiveInterConnectReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CancelApplyLiveInterConnectReq().mergeFrom(input);
    }
  }

  /**
   * Response with an int32 code and a string message.
   */
  public static final class CancelApplyLiveInterConnectResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CancelApplyLiveInterConnectResp[] _emptyArray;
    public static CancelApplyLiveInterConnectResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CancelApplyLiveInterConnectResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public CancelApplyLiveInterConnectResp() {
      clear();
    }

    /**
     * Back to code 0 and an empty message.
     */
    public CancelApplyLiveInterConnectResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code writes nothing.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // An empty message writes nothing; otherwise it goes out with tag 18.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two fields, under the same conditions, as writeTo.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      return size;
    }

    @Override
    public CancelApplyLiveInterConnectResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Tags 8 and 18 fill the two fields; any other tag is skipped.
        int tag = input.readTag();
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
            this.code = input.readInt32();
            break;
          }
          // Tag 18 is field 2: message.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static CancelApplyLiveInterConnectResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CancelApplyLiveInterConnectResp(), data);
    }

    public static CancelApplyLiveInterConnectResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CancelApplyLiveInterConnectResp().mergeFrom(input);
    }
  }

  /**
   * Protobuf message with no fields, separate from the map-based ChatRoomInfo in the chatroom
   * package. It writes nothing of its own, and mergeFrom skips every field it meets.
   */
  public static final class ChatRoomInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChatRoomInfo[] _emptyArray;
    /**
     * Supplies the empty starting list for QueryChatRoomListResp.chatRoomInfo.
     */
    public static ChatRoomInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChatRoomInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public ChatRoomInfo() {
      clear();
    }

    public ChatRoomInfo clear() {
      // Only the cached size needs resetting, since there are no fields.
      cachedSize = -1;
      return this;
    }

    @Override
    public ChatRoomInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Each pass reads one tag until 0 ends the input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every tag lands here because no field cases exist, so received contents are skipped
            // and dropped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ChatRoomInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array, keeping none of its fields.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChatRoomInfo(), data);
    }

    public static ChatRoomInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChatRoomInfo().mergeFrom(input);
    }
  }

  /**
   * Request with no fields. It relies on the inherited writeTo and size, which this class does not
   * override.
   */
  public static final class CheckConfirmUserProtocolReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CheckConfirmUserProtocolReq[] _emptyArray;
    /**
     * Shared empty array for this type.
     */
    public static CheckConfirmUserProtocolReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckConfirmUserProtocolReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public CheckConfirmUserProtocolReq() {
      clear();
    }

    public CheckConfirmUserProtocolReq clear() {
      // Only the cached size is reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public CheckConfirmUserProtocolReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Tag loop that keeps nothing.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // All fields are skipped; the loop ends at tag 0 or an end-group tag.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static CheckConfirmUserProtocolReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into an instance that keeps no data.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckConfirmUserProtocolReq(), data);
    }

    public static CheckConfirmUserProtocolReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CheckConfirmUserProtocolReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (field 1) and a message (field 2).
   */
  public static final class CheckConfirmUserProtocolResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CheckConfirmUserProtocolResp[] _emptyArray;
    public static CheckConfirmUserProtocolResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckConfirmUserProtocolResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public CheckConfirmUserProtocolResp() {
      clear();
    }

    public CheckConfirmUserProtocolResp clear() {
      // Resets code to 0 and message to the empty string.
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only a nonzero code is written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Only a non-empty message is written.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo, so the sizes agree.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      return size;
    }

    @Override
    public CheckConfirmUserProtocolResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message. A later copy replaces an earlier one.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static CheckConfirmUserProtocolResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckConfirmUserProtocolResp(), data);
    }

    public static CheckConfirmUserProtocolResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CheckConfirmUserProtocolResp().mergeFrom(input);
    }
  }

  /**
   * Response with a code (field 1) and two strings, message (field 2) and content (field 3).
   */
  public static final class CheckMaskedUserInfoResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CheckMaskedUserInfoResp[] _emptyArray;
    /**
     * Lazily built shared empty array.
     */
    public static CheckMaskedUserInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckMaskedUserInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional string content = 3;
    public String content;

    public CheckMaskedUserInfoResp() {
      clear();
    }

    public CheckMaskedUserInfoResp clear() {
      code = 0;
      message = "";
      // content defaults to empty, like message.
      content = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // content is written third, after message, and only when non-empty.
      if (!this.content.equals("")) {
        output.writeString(3, this.content);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Adds each of the three fields only under the test writeTo uses.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (!this.content.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.content);
      }
      return size;
    }

    @Override
    public CheckMaskedUserInfoResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 26 is field 3 (3*8+2): content.
          case 26: {
            this.content = input.readString();
            break;
          }
        }
      }
    }

    public static CheckMaskedUserInfoResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new response.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckMaskedUserInfoResp(), data);
    }

    public static CheckMaskedUserInfoResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CheckMaskedUserInfoResp().mergeFrom(input);
    }
  }

  /**
   * Pairs an int32 msgType (field 1) with an optional nested Any (field 2).
   */
  public static final class CommonBroadcast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CommonBroadcast[] _emptyArray;
    /**
     * Shared, lazily created empty array.
     */
    public static CommonBroadcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CommonBroadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 msgType = 1;
    public int msgType;

    // optional .Any any = 2;
    public Any any;

    public CommonBroadcast() {
      clear();
    }

    public CommonBroadcast clear() {
      msgType = 0;
      // any resets to null, meaning absent; it is created only when field 2 arrives.
      any = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero msgType is not written.
      if (this.msgType != 0) {
        output.writeInt32(1, this.msgType);
      }
      // A non-null any is written as a length-delimited nested message. If all its own fields are
      // default, field 2 is still present, just empty.
      if (this.any != null) {
        output.writeMessage(2, this.any);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.msgType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.msgType);
      }
      if (this.any != null) {
        // computeMessageSize counts the tag, the length prefix and the nested Any's own size.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.any);
      }
      return size;
    }

    @Override
    public CommonBroadcast mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: msgType.
          case 8: {
            this.msgType = input.readInt32();
            break;
          }
          // Tag 18 is field 2: the nested Any.
          case 18: {
            // The Any is created on first sight. A second field 2 merges into the same instance,
            // so a later typeUrl or value overwrites the earlier one.
            if (this.any == null) {
              this.any = new Any();
            }
            // readMessage reads the length prefix and limits the nested parse to that many bytes.
            input.readMessage(this.any);
            break;
          }
        }
      }
    }

    public static CommonBroadcast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CommonBroadcast(), data);
    }

    public static CommonBroadcast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CommonBroadcast().mergeFrom(input);
    }
  }

  /**
   * Carries one bool, isConfirm, as field 1.
   */
  public static final class ConfirmUserProtocolReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ConfirmUserProtocolReq[] _emptyArray;
    /**
     * Shared empty array for this type.
     */
    public static ConfirmUserProtocolReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ConfirmUserProtocolReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bool isConfirm = 1;
    public boolean isConfirm;

    public ConfirmUserProtocolReq() {
      clear();
    }

    public ConfirmUserProtocolReq clear() {
      // isConfirm resets to false.
      isConfirm = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // false is not written, so a request with isConfirm false carries no fields on the wire.
      if (this.isConfirm != false) {
        output.writeBool(1, this.isConfirm);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Either 0 or 2 bytes on top of the base count: one tag byte and one value byte.
      int size = super.computeSerializedSize();
      if (this.isConfirm != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(1, this.isConfirm);
      }
      return size;
    }

    @Override
    public ConfirmUserProtocolReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Only tag 8 is recognised.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1, a bool sent as a varint.
          case 8: {
            this.isConfirm = input.readBool();
            break;
          }
        }
      }
    }

    public static ConfirmUserProtocolReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ConfirmUserProtocolReq(), data);
    }

    public static ConfirmUserProtocolReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ConfirmUserProtocolReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code and a message.
   */
  public static final class ConfirmUserProtocolResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ConfirmUserProtocolResp[] _emptyArray;
    public static ConfirmUserProtocolResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ConfirmUserProtocolResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public ConfirmUserProtocolResp() {
      clear();
    }

    public ConfirmUserProtocolResp clear() {
      // Resets both fields to their defaults.
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        // Only a nonzero code goes out.
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        // Only a non-empty message goes out.
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two fields as writeTo.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      return size;
    }

    @Override
    public ConfirmUserProtocolResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static ConfirmUserProtocolResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new response.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ConfirmUserProtocolResp(), data);
    }

    public static ConfirmUserProtocolResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ConfirmUserProtocolResp().mergeFrom(input);
    }
  }

  /**
   * Wraps one VelsanorUser.UserInfo as field 1.
   */
  public static final class EntranceEffectMessage extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EntranceEffectMessage[] _emptyArray;
    /**
     * Shared empty array, created on first call.
     */
    public static EntranceEffectMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EntranceEffectMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .com.velsanor.proto.nano.VelsanorUser.UserInfo userInfo = 1;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo userInfo;

    public EntranceEffectMessage() {
      clear();
    }

    public EntranceEffectMessage clear() {
      // userInfo null means absent.
      userInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written only when set. UserInfo is defined in VelsanorUser and writes its own fields.
      if (this.userInfo != null) {
        output.writeMessage(1, this.userInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Adds the nested message's tag, length prefix and size when present.
      int size = super.computeSerializedSize();
      if (this.userInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.userInfo);
      }
      return size;
    }

    @Override
    public EntranceEffectMessage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Only tag 10 is recognised.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 (1*8+2): userInfo.
          case 10: {
            // Reuses an existing userInfo, so repeated field 1 entries merge into one object.
            if (this.userInfo == null) {
              this.userInfo = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
            }
            input.readMessage(this.userInfo);
            break;
          }
        }
      }
    }

    public static EntranceEffectMessage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EntranceEffectMessage(), data);
    }

    public static EntranceEffectMessage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EntranceEffectMessage().mergeFrom(input);
    }
  }

  /**
   * iconUrl and skipUrl strings in fields 1 and 2; GetConfigInfosResp nests this as its field 1.
   */
  public static final class EntranceInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EntranceInfo[] _emptyArray;
    /**
     * Shared empty array for this type.
     */
    public static EntranceInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EntranceInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string iconUrl = 1;
    public String iconUrl;

    // optional string skipUrl = 2;
    public String skipUrl;

    public EntranceInfo() {
      clear();
    }

    public EntranceInfo clear() {
      // Both strings reset to empty.
      iconUrl = "";
      skipUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // iconUrl is written with tag 10 when non-empty.
      if (!this.iconUrl.equals("")) {
        output.writeString(1, this.iconUrl);
      }
      // skipUrl is written with tag 18 when non-empty.
      if (!this.skipUrl.equals("")) {
        output.writeString(2, this.skipUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two strings as writeTo.
      int size = super.computeSerializedSize();
      if (!this.iconUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.iconUrl);
      }
      if (!this.skipUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.skipUrl);
      }
      return size;
    }

    @Override
    public EntranceInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 10 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10: iconUrl.
          case 10: {
            this.iconUrl = input.readString();
            break;
          }
          // Tag 18: skipUrl.
          case 18: {
            this.skipUrl = input.readString();
            break;
          }
        }
      }
    }

    public static EntranceInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new EntranceInfo.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EntranceInfo(), data);
    }

    public static EntranceInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EntranceInfo().mergeFrom(input);
    }
  }

  /**
   * Two int32 fields, hasFace (1) and report (2). Both travel as plain int32 varints, not as
   * bools.
   */
  public static final class FaceDetectResult extends
      com.google.protobuf.nano.MessageNano {

    private static volatile FaceDetectResult[] _emptyArray;
    /**
     * Shared empty array for this type.
     */
    public static FaceDetectResult[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FaceDetectResult[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 hasFace = 1;
    public int hasFace;

    // optional int32 report = 2;
    public int report;

    public FaceDetectResult() {
      clear();
    }

    public FaceDetectResult clear() {
      // Both fields reset to zero.
      hasFace = 0;
      report = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero hasFace is not written.
      if (this.hasFace != 0) {
        output.writeInt32(1, this.hasFace);
      }
      // A zero report is not written.
      if (this.report != 0) {
        output.writeInt32(2, this.report);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Adds the same two conditional fields as writeTo.
      int size = super.computeSerializedSize();
      if (this.hasFace != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.hasFace);
      }
      if (this.report != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.report);
      }
      return size;
    }

    @Override
    public FaceDetectResult mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 16.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1: hasFace.
          case 8: {
            this.hasFace = input.readInt32();
            break;
          }
          // Tag 16 is field 2 (2*8+0): report.
          case 16: {
            this.report = input.readInt32();
            break;
          }
        }
      }
    }

    public static FaceDetectResult parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FaceDetectResult(), data);
    }

    public static FaceDetectResult parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FaceDetectResult().mergeFrom(input);
    }
  }

  /**
   * Carries two UserInfo messages: userInfoB as field 1 and userInfoA as field 2, so B is written
   * before A.
   */
  public static final class FollowBroadcastMessage extends
      com.google.protobuf.nano.MessageNano {

    private static volatile FollowBroadcastMessage[] _emptyArray;
    /**
     * Shared empty array for this type.
     */
    public static FollowBroadcastMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FollowBroadcastMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .com.velsanor.proto.nano.VelsanorUser.UserInfo userInfoB = 1;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo userInfoB;

    // optional .com.velsanor.proto.nano.VelsanorUser.UserInfo userInfoA = 2;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo userInfoA;

    public FollowBroadcastMessage() {
      clear();
    }

    public FollowBroadcastMessage clear() {
      // Both users reset to null, meaning absent.
      userInfoB = null;
      userInfoA = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // userInfoB goes out first, because it is field 1.
      if (this.userInfoB != null) {
        output.writeMessage(1, this.userInfoB);
      }
      // userInfoA follows as field 2.
      if (this.userInfoA != null) {
        output.writeMessage(2, this.userInfoA);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each user that is present adds its tag, length prefix and size.
      int size = super.computeSerializedSize();
      if (this.userInfoB != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.userInfoB);
      }
      if (this.userInfoA != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.userInfoA);
      }
      return size;
    }

    @Override
    public FollowBroadcastMessage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 10 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1: userInfoB, created if needed and then merged into.
          case 10: {
            if (this.userInfoB == null) {
              this.userInfoB = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
            }
            input.readMessage(this.userInfoB);
            break;
          }
          // Tag 18 is field 2: userInfoA, handled the same way.
          case 18: {
            if (this.userInfoA == null) {
              this.userInfoA = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
            }
            input.readMessage(this.userInfoA);
            break;
          }
        }
      }
    }

    public static FollowBroadcastMessage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new message.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FollowBroadcastMessage(), data);
    }

    public static FollowBroadcastMessage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FollowBroadcastMessage().mergeFrom(input);
    }
  }

  /**
   * Entry with jumpUrl, name and imageUrl strings in fields 1 to 3 and an int64 id in field 4.
   */
  public static final class GameplayAndActivityDetail extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GameplayAndActivityDetail[] _emptyArray;
    /**
     * Also the starting value of QueryGameplayAndActivityDetailResp.details.
     */
    public static GameplayAndActivityDetail[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GameplayAndActivityDetail[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string jumpUrl = 1;
    public String jumpUrl;

    // optional string name = 2;
    public String name;

    // optional string imageUrl = 3;
    public String imageUrl;

    // optional int64 id = 4;
    public long id;

    public GameplayAndActivityDetail() {
      clear();
    }

    public GameplayAndActivityDetail clear() {
      // clear resets id first, but reset order has no effect on the wire; writeTo still emits
      // fields 1 to 4 in number order.
      id = 0L;
      jumpUrl = "";
      name = "";
      imageUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each string is written only when non-empty; jumpUrl uses tag 10.
      if (!this.jumpUrl.equals("")) {
        output.writeString(1, this.jumpUrl);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(3, this.imageUrl);
      }
      // id is field 4, written last, when nonzero.
      if (this.id != 0L) {
        output.writeInt64(4, this.id);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the four fields under the same tests writeTo uses.
      int size = super.computeSerializedSize();
      if (!this.jumpUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.jumpUrl);
      }
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.name);
      }
      if (!this.imageUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.imageUrl);
      }
      if (this.id != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.id);
      }
      return size;
    }

    @Override
    public GameplayAndActivityDetail mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 10, 18, 26 and 32.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 32 is field 4 (4*8+0): id. It sits before the default label, but a Java switch
          // matches by value, so label order changes nothing.
          case 32: {
            this.id = input.readInt64();
            break;
          }
          default: {
            // Unknown fields are skipped here too.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10: jumpUrl.
          case 10: {
            this.jumpUrl = input.readString();
            break;
          }
          // Tag 18: name.
          case 18: {
            this.name = input.readString();
            break;
          }
          // Tag 26 is field 3: imageUrl.
          case 26: {
            this.imageUrl = input.readString();
            break;
          }
        }
      }
    }

    public static GameplayAndActivityDetail parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses one detail from a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GameplayAndActivityDetail(), data);
    }

    public static GameplayAndActivityDetail parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GameplayAndActivityDetail().mergeFrom(input);
    }
  }

  /**
   * Carries one int32 position in field 1.
   */
  public static final class GetBannerListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetBannerListReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetBannerListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetBannerListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 position = 1;
    public int position;

    public GetBannerListReq() {
      clear();
    }

    public GetBannerListReq clear() {
      // position resets to 0.
      position = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero position leaves the message empty.
      if (this.position != 0) {
        output.writeInt32(1, this.position);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Either 0 or the size of field 1.
      int size = super.computeSerializedSize();
      if (this.position != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.position);
      }
      return size;
    }

    @Override
    public GetBannerListReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Only tag 8 is recognised.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: position.
          case 8: {
            this.position = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetBannerListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetBannerListReq(), data);
    }

    public static GetBannerListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetBannerListReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a message (3) and two Banner lists, bannerList (2) and banners (4),
   * which are written and read separately.
   */
  public static final class GetBannerListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetBannerListResp[] _emptyArray;
    /**
     * Shared empty array for this type.
     */
    public static GetBannerListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetBannerListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated .Banner bannerList = 2;
    public Banner[] bannerList;

    // optional string message = 3;
    public String message;

    // repeated .Banner banners = 4;
    public Banner[] banners;

    public GetBannerListResp() {
      clear();
    }

    public GetBannerListResp clear() {
      code = 0;
      // Both lists start as the shared empty Banner array, not null.
      bannerList = Banner.emptyArray();
      message = "";
      banners = Banner.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Each non-null Banner in bannerList becomes its own field 2 entry, between code and
      // message.
      if (this.bannerList != null && this.bannerList.length > 0) {
        for (int i = 0; i < this.bannerList.length; i++) {
          Banner element = this.bannerList[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      // message is field 3, so it comes between the two lists.
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      // banners entries go out as field 4, after message.
      if (this.banners != null && this.banners.length > 0) {
        for (int i = 0; i < this.banners.length; i++) {
          Banner element = this.banners[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same four fields, and the same non-null elements, as writeTo.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      // Null Banners in bannerList add nothing, matching writeTo.
      if (this.bannerList != null && this.bannerList.length > 0) {
        for (int i = 0; i < this.bannerList.length; i++) {
          Banner element = this.bannerList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      // The same rule applies to banners.
      if (this.banners != null && this.banners.length > 0) {
        for (int i = 0; i < this.banners.length; i++) {
          Banner element = this.banners[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetBannerListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18, 26 and 34.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18 is field 2 (2*8+2): one Banner for bannerList.
          case 18: {
            // Counts the field 2 tags that follow one after another, starting with this one.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Existing entries stay in front, so a later run of field 2 appends.
            int i = this.bannerList == null ? 0 : this.bannerList.length;
            // Example: with an empty bannerList and a single tag, the array has 1 slot; the loop
            // runs zero times and only the final read happens.
            Banner[] newArray = new Banner[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.bannerList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Banner();
              input.readMessage(newArray[i]);
              // Consumes the next tag 18 in the run, which the counting step already saw.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Banner();
            // The last Banner is read without consuming a tag, so the outer loop sees what comes
            // next.
            input.readMessage(newArray[i]);
            this.bannerList = newArray;
            break;
          }
          // Tag 26 is field 3: message. It can break a run of Banner tags, after which a later
          // field 2 run appends again.
          case 26: {
            this.message = input.readString();
            break;
          }
          // Tag 34 is field 4: banners. It grows the same way as bannerList but is kept apart from
          // it.
          case 34: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            // Appends after the banners already held.
            int i = this.banners == null ? 0 : this.banners.length;
            Banner[] newArray = new Banner[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.banners, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Banner();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Banner();
            input.readMessage(newArray[i]);
            this.banners = newArray;
            break;
          }
        }
      }
    }

    public static GetBannerListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetBannerListResp(), data);
    }

    public static GetBannerListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetBannerListResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields; it inherits writeTo and the size count without change.
   */
  public static final class GetConfigInfosReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetConfigInfosReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetConfigInfosReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetConfigInfosReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetConfigInfosReq() {
      clear();
    }

    public GetConfigInfosReq clear() {
      // Only the cached size is reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public GetConfigInfosReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every incoming field is skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static GetConfigInfosReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into an instance that keeps no data.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetConfigInfosReq(), data);
    }

    public static GetConfigInfosReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetConfigInfosReq().mergeFrom(input);
    }
  }

  /**
   * Response with a nested EntranceInfo (1), two int32 lists, roomTabs (2) and roomTypes (3), a
   * code (4) and a message (5).
   */
  public static final class GetConfigInfosResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetConfigInfosResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetConfigInfosResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetConfigInfosResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .EntranceInfo entranceInfo = 1;
    public EntranceInfo entranceInfo;

    // repeated int32 roomTabs = 2;
    public int[] roomTabs;

    // repeated int32 roomTypes = 3;
    public int[] roomTypes;

    // optional int32 code = 4;
    public int code;

    // optional string message = 5;
    public String message;

    public GetConfigInfosResp() {
      clear();
    }

    public GetConfigInfosResp clear() {
      // entranceInfo null means absent.
      entranceInfo = null;
      // The int lists start as the shared empty int array.
      roomTabs = WireFormatNano.EMPTY_INT_ARRAY;
      roomTypes = WireFormatNano.EMPTY_INT_ARRAY;
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A present entranceInfo is written first, as a nested message.
      if (this.entranceInfo != null) {
        output.writeMessage(1, this.entranceInfo);
      }
      // Each roomTabs value is written as its own field 2 varint with tag 16; the list is not
      // written packed.
      if (this.roomTabs != null && this.roomTabs.length > 0) {
        for (int i = 0; i < this.roomTabs.length; i++) {
          output.writeInt32(2, this.roomTabs[i]);
        }
      }
      // roomTypes values go out the same way, each with tag 24.
      if (this.roomTypes != null && this.roomTypes.length > 0) {
        for (int i = 0; i < this.roomTypes.length; i++) {
          output.writeInt32(3, this.roomTypes[i]);
        }
      }
      // code is field 4 here, not field 1 as in most responses.
      if (this.code != 0) {
        output.writeInt32(4, this.code);
      }
      // message is field 5.
      if (!this.message.equals("")) {
        output.writeString(5, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts what writeTo writes: the nested message, one tag and one varint per list value,
      // then code and message.
      int size = super.computeSerializedSize();
      if (this.entranceInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.entranceInfo);
      }
      if (this.roomTabs != null && this.roomTabs.length > 0) {
        // Adds up the varint sizes of all roomTabs values first.
        int dataSize = 0;
        for (int i = 0; i < this.roomTabs.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32SizeNoTag(this.roomTabs[i]);
        }
        size += dataSize;
        // Then adds one tag byte per value, since tag 16 fits in one byte. Example: roomTabs {1,
        // 150} costs 1 + 2 data bytes plus 2 tag bytes, 5 in all.
        size += 1 * this.roomTabs.length;
      }
      if (this.roomTypes != null && this.roomTypes.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.roomTypes.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt32SizeNoTag(this.roomTypes[i]);
        }
        size += dataSize;
        // Tag 24 also fits in one byte, so roomTypes adds one byte per value as well.
        size += 1 * this.roomTypes.length;
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.message);
      }
      return size;
    }

    @Override
    public GetConfigInfosResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Each list accepts both unpacked tags (16, 24) and packed tags (18, 26).
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1: the nested EntranceInfo.
          case 10: {
            // Created on first sight; a later field 1 merges into it.
            if (this.entranceInfo == null) {
              this.entranceInfo = new EntranceInfo();
            }
            input.readMessage(this.entranceInfo);
            break;
          }
          // Tag 16 is field 2 unpacked (2*8+0): one value per tag, grouped by counting the tags
          // that follow.
          case 16: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 16);
            // New values are appended after those already held.
            int i = this.roomTabs == null ? 0 : this.roomTabs.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.roomTabs, 0, newArray, 0, i);
            }
            // Reads one value, then consumes the next tag 16 that the count already saw.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            this.roomTabs = newArray;
            break;
          }
          // Tag 18 is field 2 packed (2*8+2): one length prefix followed by many varints.
          case 18: {
            int length = input.readRawVarint32();
            // pushLimit keeps the reads below inside the packed bytes; the outer limit is kept for
            // popLimit.
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            // Remembers where the values start so the counting pass can be rewound.
            int startPos = input.getPosition();
            // Example: payload bytes 01 96 01 hold the values 1 and 150, so arrayLength ends at 2.
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            // Goes back to the first value for the second, storing pass.
            input.rewindToPosition(startPos);
            int i = this.roomTabs == null ? 0 : this.roomTabs.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.roomTabs, 0, newArray, 0, i);
            }
            // There are no tags between packed values, so every value is read the same way, with
            // no final special case.
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt32();
            }
            this.roomTabs = newArray;
            // Restores the outer limit so the rest of the message can be read.
            input.popLimit(limit);
            break;
          }
          // Tag 24 is field 3 unpacked: roomTypes, one value per tag.
          case 24: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 24);
            int i = this.roomTypes == null ? 0 : this.roomTypes.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.roomTypes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            this.roomTypes = newArray;
            break;
          }
          // Tag 26 is field 3 packed: roomTypes in one length-delimited block.
          case 26: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.roomTypes == null ? 0 : this.roomTypes.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.roomTypes, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt32();
            }
            this.roomTypes = newArray;
            input.popLimit(limit);
            break;
          }
          // Tag 32 is field 4: code.
          case 32: {
            this.code = input.readInt32();
            break;
          }
          // Tag 42 is field 5 (5*8+2): message.
          case 42: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static GetConfigInfosResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetConfigInfosResp(), data);
    }

    public static GetConfigInfosResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetConfigInfosResp().mergeFrom(input);
    }
  }

  /**
   * Paging request with offset (field 1) and count (field 2), both int32.
   */
  public static final class GetDateRoomListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetDateRoomListReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetDateRoomListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetDateRoomListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 offset = 1;
    public int offset;

    // optional int32 count = 2;
    public int count;

    public GetDateRoomListReq() {
      clear();
    }

    public GetDateRoomListReq clear() {
      // Both fields reset to 0.
      offset = 0;
      count = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero offset is not written.
      if (this.offset != 0) {
        output.writeInt32(1, this.offset);
      }
      // A zero count is not written.
      if (this.count != 0) {
        output.writeInt32(2, this.count);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two fields.
      int size = super.computeSerializedSize();
      if (this.offset != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.offset);
      }
      if (this.count != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.count);
      }
      return size;
    }

    @Override
    public GetDateRoomListReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 16.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: offset.
          case 8: {
            this.offset = input.readInt32();
            break;
          }
          // Tag 16: count.
          case 16: {
            this.count = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetDateRoomListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetDateRoomListReq(), data);
    }

    public static GetDateRoomListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetDateRoomListReq().mergeFrom(input);
    }
  }

  /**
   * Response with a RoomInfoV2 list (field 1), a code (2) and a message (3).
   */
  public static final class GetDateRoomListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetDateRoomListResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetDateRoomListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetDateRoomListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .RoomInfoV2 roomInfoList = 1;
    public RoomInfoV2[] roomInfoList;

    // optional int32 code = 2;
    public int code;

    // optional string message = 3;
    public String message;

    public GetDateRoomListResp() {
      clear();
    }

    public GetDateRoomListResp clear() {
      // The room list starts as the shared empty RoomInfoV2 array.
      roomInfoList = RoomInfoV2.emptyArray();
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Rooms go out first on the wire, since the list is field 1 here; null entries are skipped.
      if (this.roomInfoList != null && this.roomInfoList.length > 0) {
        for (int i = 0; i < this.roomInfoList.length; i++) {
          RoomInfoV2 element = this.roomInfoList[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      // code is field 2.
      if (this.code != 0) {
        output.writeInt32(2, this.code);
      }
      // message is field 3.
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each non-null room adds its tag, length prefix and size.
      if (this.roomInfoList != null && this.roomInfoList.length > 0) {
        for (int i = 0; i < this.roomInfoList.length; i++) {
          RoomInfoV2 element = this.roomInfoList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public GetDateRoomListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 10, 16 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 (1*8+2): one RoomInfoV2.
          case 10: {
            // Counts the consecutive field 1 tags ahead without consuming them.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Appends after rooms already held.
            int i = this.roomInfoList == null ? 0 : this.roomInfoList.length;
            RoomInfoV2[] newArray = new RoomInfoV2[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.roomInfoList, 0, newArray, 0, i);
            }
            // Each room but the last is followed by reading the next tag 10 of the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RoomInfoV2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RoomInfoV2();
            // The final room is read without a tag, leaving the next tag for the outer loop.
            input.readMessage(newArray[i]);
            this.roomInfoList = newArray;
            break;
          }
          // Tag 16 is field 2: code.
          case 16: {
            this.code = input.readInt32();
            break;
          }
          // Tag 26 is field 3: message.
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static GetDateRoomListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetDateRoomListResp(), data);
    }

    public static GetDateRoomListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetDateRoomListResp().mergeFrom(input);
    }
  }

  /**
   * Carries one int64 targetUid in field 1.
   */
  public static final class GetMaskedGiftInfoReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetMaskedGiftInfoReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetMaskedGiftInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMaskedGiftInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 targetUid = 1;
    public long targetUid;

    public GetMaskedGiftInfoReq() {
      clear();
    }

    public GetMaskedGiftInfoReq clear() {
      // targetUid resets to 0L.
      targetUid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written only when nonzero.
      if (this.targetUid != 0L) {
        output.writeInt64(1, this.targetUid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Either 0 or the int64 field size.
      int size = super.computeSerializedSize();
      if (this.targetUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.targetUid);
      }
      return size;
    }

    @Override
    public GetMaskedGiftInfoReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Only tag 8 is recognised.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: targetUid.
          case 8: {
            this.targetUid = input.readInt64();
            break;
          }
        }
      }
    }

    public static GetMaskedGiftInfoReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMaskedGiftInfoReq(), data);
    }

    public static GetMaskedGiftInfoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetMaskedGiftInfoReq().mergeFrom(input);
    }
  }

  /**
   * Response with a nested MaskedUnlockGift (field 1), a code (2) and a message (3).
   */
  public static final class GetMaskedGiftInfoResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetMaskedGiftInfoResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetMaskedGiftInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMaskedGiftInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .MaskedUnlockGift unlockGift = 1;
    public MaskedUnlockGift unlockGift;

    // optional int32 code = 2;
    public int code;

    // optional string message = 3;
    public String message;

    public GetMaskedGiftInfoResp() {
      clear();
    }

    public GetMaskedGiftInfoResp clear() {
      // unlockGift null means absent.
      unlockGift = null;
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The gift goes out first, as nested field 1, when present.
      if (this.unlockGift != null) {
        output.writeMessage(1, this.unlockGift);
      }
      // code follows as field 2.
      if (this.code != 0) {
        output.writeInt32(2, this.code);
      }
      // message follows as field 3.
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the nested gift with its tag and length prefix, then code and message.
      int size = super.computeSerializedSize();
      if (this.unlockGift != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.unlockGift);
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public GetMaskedGiftInfoResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 10, 16 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1: the nested gift.
          case 10: {
            // Created on first sight; later copies merge into it.
            if (this.unlockGift == null) {
              this.unlockGift = new MaskedUnlockGift();
            }
            input.readMessage(this.unlockGift);
            break;
          }
          // Tag 16 is field 2: code.
          case 16: {
            this.code = input.readInt32();
            break;
          }
          // Tag 26 is field 3: message.
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static GetMaskedGiftInfoResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMaskedGiftInfoResp(), data);
    }

    public static GetMaskedGiftInfoResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetMaskedGiftInfoResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields.
   */
  public static final class GetMaskedInfoReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetMaskedInfoReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetMaskedInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMaskedInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetMaskedInfoReq() {
      clear();
    }

    public GetMaskedInfoReq clear() {
      // Only the cached size is reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public GetMaskedInfoReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every field is skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static GetMaskedInfoReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array; no data is kept.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMaskedInfoReq(), data);
    }

    public static GetMaskedInfoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetMaskedInfoReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a message (2) and a nested MaskedInfo (3).
   */
  public static final class GetMaskedInfoResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetMaskedInfoResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetMaskedInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMaskedInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional .MaskedInfo maskedInfo = 3;
    public MaskedInfo maskedInfo;

    public GetMaskedInfoResp() {
      clear();
    }

    public GetMaskedInfoResp clear() {
      code = 0;
      message = "";
      // maskedInfo null means absent.
      maskedInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // The nested MaskedInfo goes out last, as field 3, when present.
      if (this.maskedInfo != null) {
        output.writeMessage(3, this.maskedInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same three conditional fields as writeTo.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (this.maskedInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.maskedInfo);
      }
      return size;
    }

    @Override
    public GetMaskedInfoResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 26 is field 3 (3*8+2): the nested maskedInfo.
          case 26: {
            // Created on first sight; repeated copies merge.
            if (this.maskedInfo == null) {
              this.maskedInfo = new MaskedInfo();
            }
            input.readMessage(this.maskedInfo);
            break;
          }
        }
      }
    }

    public static GetMaskedInfoResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMaskedInfoResp(), data);
    }

    public static GetMaskedInfoResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetMaskedInfoResp().mergeFrom(input);
    }
  }

  /**
   * Paging request with offset and count.
   */
  public static final class GetPartyRoomListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetPartyRoomListReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetPartyRoomListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetPartyRoomListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 offset = 1;
    public int offset;

    // optional int32 count = 2;
    public int count;

    public GetPartyRoomListReq() {
      clear();
    }

    public GetPartyRoomListReq clear() {
      // Both fields reset to 0.
      offset = 0;
      count = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero offset is left out.
      if (this.offset != 0) {
        output.writeInt32(1, this.offset);
      }
      // A zero count is left out.
      if (this.count != 0) {
        output.writeInt32(2, this.count);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two fields.
      int size = super.computeSerializedSize();
      if (this.offset != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.offset);
      }
      if (this.count != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.count);
      }
      return size;
    }

    @Override
    public GetPartyRoomListReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 16.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: offset.
          case 8: {
            this.offset = input.readInt32();
            break;
          }
          // Tag 16: count.
          case 16: {
            this.count = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetPartyRoomListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetPartyRoomListReq(), data);
    }

    public static GetPartyRoomListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetPartyRoomListReq().mergeFrom(input);
    }
  }

  /**
   * Response with a RoomInfoV2 list (1), a code (2) and a message (3), laid out like
   * GetDateRoomListResp.
   */
  public static final class GetPartyRoomListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetPartyRoomListResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetPartyRoomListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetPartyRoomListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .RoomInfoV2 roomInfoList = 1;
    public RoomInfoV2[] roomInfoList;

    // optional int32 code = 2;
    public int code;

    // optional string message = 3;
    public String message;

    public GetPartyRoomListResp() {
      clear();
    }

    public GetPartyRoomListResp clear() {
      // The list starts as the shared empty RoomInfoV2 array.
      roomInfoList = RoomInfoV2.emptyArray();
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each non-null room is written as its own field 1 entry.
      if (this.roomInfoList != null && this.roomInfoList.length > 0) {
        for (int i = 0; i < this.roomInfoList.length; i++) {
          RoomInfoV2 element = this.roomInfoList[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      // code is field 2.
      if (this.code != 0) {
        output.writeInt32(2, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Counts the same non-null rooms as writeTo.
      if (this.roomInfoList != null && this.roomInfoList.length > 0) {
        for (int i = 0; i < this.roomInfoList.length; i++) {
          RoomInfoV2 element = this.roomInfoList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public GetPartyRoomListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 10, 16 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1: one room.
          case 10: {
            // Counts the run of consecutive tag 10 entries.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Appends after rooms already held.
            int i = this.roomInfoList == null ? 0 : this.roomInfoList.length;
            RoomInfoV2[] newArray = new RoomInfoV2[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.roomInfoList, 0, newArray, 0, i);
            }
            // Reads each room and consumes the following tag in the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RoomInfoV2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RoomInfoV2();
            // The last room leaves the next tag for the outer loop.
            input.readMessage(newArray[i]);
            this.roomInfoList = newArray;
            break;
          }
          // Tag 16: code.
          case 16: {
            this.code = input.readInt32();
            break;
          }
          // Tag 26: message.
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static GetPartyRoomListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetPartyRoomListResp(), data);
    }

    public static GetPartyRoomListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetPartyRoomListResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields.
   */
  public static final class GetRecommendRoomListForSearchReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRecommendRoomListForSearchReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetRecommendRoomListForSearchReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRecommendRoomListForSearchReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetRecommendRoomListForSearchReq() {
      clear();
    }

    public GetRecommendRoomListForSearchReq clear() {
      // Only the cached size is reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public GetRecommendRoomListForSearchReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every field is skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static GetRecommendRoomListForSearchReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array; nothing is kept.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRecommendRoomListForSearchReq(), data);
    }

    public static GetRecommendRoomListForSearchReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRecommendRoomListForSearchReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a RecommendRoomInfoForSearch list (2) and a message (3).
   */
  public static final class GetRecommendRoomListForSearchResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRecommendRoomListForSearchResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetRecommendRoomListForSearchResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRecommendRoomListForSearchResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated .RecommendRoomInfoForSearch roomInfo = 2;
    public RecommendRoomInfoForSearch[] roomInfo;

    // optional string message = 3;
    public String message;

    public GetRecommendRoomListForSearchResp() {
      clear();
    }

    public GetRecommendRoomListForSearchResp clear() {
      code = 0;
      // The list starts as the shared empty array of RecommendRoomInfoForSearch.
      roomInfo = RecommendRoomInfoForSearch.emptyArray();
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Each non-null room becomes one field 2 entry.
      if (this.roomInfo != null && this.roomInfo.length > 0) {
        for (int i = 0; i < this.roomInfo.length; i++) {
          RecommendRoomInfoForSearch element = this.roomInfo[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      // message is field 3, after the list.
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same fields and non-null rooms as writeTo.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (this.roomInfo != null && this.roomInfo.length > 0) {
        for (int i = 0; i < this.roomInfo.length; i++) {
          RecommendRoomInfoForSearch element = this.roomInfo[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public GetRecommendRoomListForSearchResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18 is field 2 (2*8+2): one room.
          case 18: {
            // Counts the run of consecutive field 2 tags.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Appends after entries already held.
            int i = this.roomInfo == null ? 0 : this.roomInfo.length;
            RecommendRoomInfoForSearch[] newArray = new RecommendRoomInfoForSearch[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.roomInfo, 0, newArray, 0, i);
            }
            // Each entry but the last consumes the next tag 18.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RecommendRoomInfoForSearch();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RecommendRoomInfoForSearch();
            // The last entry leaves the following tag unread.
            input.readMessage(newArray[i]);
            this.roomInfo = newArray;
            break;
          }
          // Tag 26: message.
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static GetRecommendRoomListForSearchResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRecommendRoomListForSearchResp(), data);
    }

    public static GetRecommendRoomListForSearchResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRecommendRoomListForSearchResp().mergeFrom(input);
    }
  }

  /**
   * Response with only a code and a message.
   */
  public static final class GetRecommendRoomResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRecommendRoomResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetRecommendRoomResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRecommendRoomResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public GetRecommendRoomResp() {
      clear();
    }

    public GetRecommendRoomResp clear() {
      // Resets code to 0 and message to empty.
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only a nonzero code is written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Only a non-empty message is written.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two fields.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      return size;
    }

    @Override
    public GetRecommendRoomResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static GetRecommendRoomResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRecommendRoomResp(), data);
    }

    public static GetRecommendRoomResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRecommendRoomResp().mergeFrom(input);
    }
  }

  /**
   * Paging request with offset and count.
   */
  public static final class GetRoomListV2Req extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRoomListV2Req[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetRoomListV2Req[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRoomListV2Req[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 offset = 1;
    public int offset;

    // optional int32 count = 2;
    public int count;

    public GetRoomListV2Req() {
      clear();
    }

    public GetRoomListV2Req clear() {
      // Both fields reset to 0.
      offset = 0;
      count = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero offset is not written.
      if (this.offset != 0) {
        output.writeInt32(1, this.offset);
      }
      // A zero count is not written.
      if (this.count != 0) {
        output.writeInt32(2, this.count);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two fields.
      int size = super.computeSerializedSize();
      if (this.offset != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.offset);
      }
      if (this.count != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.count);
      }
      return size;
    }

    @Override
    public GetRoomListV2Req mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 16.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: offset.
          case 8: {
            this.offset = input.readInt32();
            break;
          }
          // Tag 16: count.
          case 16: {
            this.count = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetRoomListV2Req parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRoomListV2Req(), data);
    }

    public static GetRoomListV2Req parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRoomListV2Req().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a RoomInfoV2 list (2), a message (3) and a bool isActive (4).
   */
  public static final class GetRoomListV2Resp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRoomListV2Resp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static GetRoomListV2Resp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRoomListV2Resp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated .RoomInfoV2 roomInfoList = 2;
    public RoomInfoV2[] roomInfoList;

    // optional string message = 3;
    public String message;

    // optional bool isActive = 4;
    public boolean isActive;

    public GetRoomListV2Resp() {
      clear();
    }

    public GetRoomListV2Resp clear() {
      code = 0;
      // The list starts as the shared empty RoomInfoV2 array.
      roomInfoList = RoomInfoV2.emptyArray();
      message = "";
      // isActive resets to false.
      isActive = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Each non-null room is written as field 2, between code and message.
      if (this.roomInfoList != null && this.roomInfoList.length > 0) {
        for (int i = 0; i < this.roomInfoList.length; i++) {
          RoomInfoV2 element = this.roomInfoList[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      // isActive goes out as field 4 only when true.
      if (this.isActive != false) {
        output.writeBool(4, this.isActive);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same four fields as writeTo.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (this.roomInfoList != null && this.roomInfoList.length > 0) {
        for (int i = 0; i < this.roomInfoList.length; i++) {
          RoomInfoV2 element = this.roomInfoList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      // A true isActive adds 2 bytes: one tag byte and one value byte.
      if (this.isActive != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(4, this.isActive);
      }
      return size;
    }

    @Override
    public GetRoomListV2Resp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18, 26 and 32.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18 is field 2: one room.
          case 18: {
            // Counts the run of consecutive tag 18 entries.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Appends after rooms already held.
            int i = this.roomInfoList == null ? 0 : this.roomInfoList.length;
            RoomInfoV2[] newArray = new RoomInfoV2[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.roomInfoList, 0, newArray, 0, i);
            }
            // Consumes the next tag 18 after each room but the last.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RoomInfoV2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RoomInfoV2();
            // The last room leaves the next tag for the outer loop.
            input.readMessage(newArray[i]);
            this.roomInfoList = newArray;
            break;
          }
          // Tag 26 is field 3: message.
          case 26: {
            this.message = input.readString();
            break;
          }
          // Tag 32 is field 4 (4*8+0): isActive.
          case 32: {
            this.isActive = input.readBool();
            break;
          }
        }
      }
    }

    public static GetRoomListV2Resp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRoomListV2Resp(), data);
    }

    public static GetRoomListV2Resp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRoomListV2Resp().mergeFrom(input);
    }
  }

  /**
   * Request with two int64 fields: inviteeUid (1) and sid (2).
   */
  public static final class InviteEnterRoomReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile InviteEnterRoomReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static InviteEnterRoomReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteEnterRoomReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 inviteeUid = 1;
    public long inviteeUid;

    // optional int64 sid = 2;
    public long sid;

    public InviteEnterRoomReq() {
      clear();
    }

    public InviteEnterRoomReq clear() {
      // Both fields reset to 0L.
      inviteeUid = 0L;
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero inviteeUid is not written.
      if (this.inviteeUid != 0L) {
        output.writeInt64(1, this.inviteeUid);
      }
      // A zero sid is not written.
      if (this.sid != 0L) {
        output.writeInt64(2, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two int64 fields.
      int size = super.computeSerializedSize();
      if (this.inviteeUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.inviteeUid);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.sid);
      }
      return size;
    }

    @Override
    public InviteEnterRoomReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 16.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: inviteeUid.
          case 8: {
            this.inviteeUid = input.readInt64();
            break;
          }
          // Tag 16: sid.
          case 16: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static InviteEnterRoomReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteEnterRoomReq(), data);
    }

    public static InviteEnterRoomReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new InviteEnterRoomReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code and a message.
   */
  public static final class InviteEnterRoomResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile InviteEnterRoomResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static InviteEnterRoomResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteEnterRoomResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public InviteEnterRoomResp() {
      clear();
    }

    public InviteEnterRoomResp clear() {
      // Resets both fields.
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only a nonzero code is written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Only a non-empty message is written.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two fields.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      return size;
    }

    @Override
    public InviteEnterRoomResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static InviteEnterRoomResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteEnterRoomResp(), data);
    }

    public static InviteEnterRoomResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new InviteEnterRoomResp().mergeFrom(input);
    }
  }

  /**
   * Carries a roomName string (1), an inviter UserInfo (2) and an int64 sid (3).
   */
  public static final class InviteEnterRoomUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile InviteEnterRoomUnicast[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static InviteEnterRoomUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteEnterRoomUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string roomName = 1;
    public String roomName;

    // optional .com.velsanor.proto.nano.VelsanorUser.UserInfo inviter = 2;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo inviter;

    // optional int64 sid = 3;
    public long sid;

    public InviteEnterRoomUnicast() {
      clear();
    }

    public InviteEnterRoomUnicast clear() {
      // roomName resets to empty, inviter to null and sid to 0L.
      roomName = "";
      inviter = null;
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // roomName is written with tag 10 when non-empty.
      if (!this.roomName.equals("")) {
        output.writeString(1, this.roomName);
      }
      // inviter is written as nested field 2 when present.
      if (this.inviter != null) {
        output.writeMessage(2, this.inviter);
      }
      // sid is written as field 3 when nonzero.
      if (this.sid != 0L) {
        output.writeInt64(3, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same three fields, including the inviter's tag and length prefix.
      int size = super.computeSerializedSize();
      if (!this.roomName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.roomName);
      }
      if (this.inviter != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.inviter);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.sid);
      }
      return size;
    }

    @Override
    public InviteEnterRoomUnicast mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 10, 18 and 24.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10: roomName.
          case 10: {
            this.roomName = input.readString();
            break;
          }
          // Tag 18 is field 2: inviter.
          case 18: {
            // Created on first sight; a repeated field 2 merges into it.
            if (this.inviter == null) {
              this.inviter = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
            }
            input.readMessage(this.inviter);
            break;
          }
          // Tag 24 is field 3 (3*8+0): sid.
          case 24: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static InviteEnterRoomUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteEnterRoomUnicast(), data);
    }

    public static InviteEnterRoomUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new InviteEnterRoomUnicast().mergeFrom(input);
    }
  }

  /**
   * Message with no fields.
   */
  public static final class MaskedFemaleUnlockVeilUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile MaskedFemaleUnlockVeilUnicast[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static MaskedFemaleUnlockVeilUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MaskedFemaleUnlockVeilUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    public MaskedFemaleUnlockVeilUnicast() {
      clear();
    }

    public MaskedFemaleUnlockVeilUnicast clear() {
      // Only the cached size is reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public MaskedFemaleUnlockVeilUnicast mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every field is skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static MaskedFemaleUnlockVeilUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array; no fields are kept.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MaskedFemaleUnlockVeilUnicast(), data);
    }

    public static MaskedFemaleUnlockVeilUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MaskedFemaleUnlockVeilUnicast().mergeFrom(input);
    }
  }

  /**
   * Carries one int64 uid in field 1; GetMaskedInfoResp nests it as field 3.
   */
  public static final class MaskedInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile MaskedInfo[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static MaskedInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MaskedInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    public MaskedInfo() {
      clear();
    }

    public MaskedInfo clear() {
      // uid resets to 0L.
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written only when nonzero.
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Either 0 or the int64 field size.
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      return size;
    }

    @Override
    public MaskedInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Only tag 8 is recognised.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: uid.
          case 8: {
            this.uid = input.readInt64();
            break;
          }
        }
      }
    }

    public static MaskedInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new MaskedInfo.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MaskedInfo(), data);
    }

    public static MaskedInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MaskedInfo().mergeFrom(input);
    }
  }

  /**
   * Pairs an int32 giftPrice (1) with an int64 giftId (2); GetMaskedGiftInfoResp nests it.
   */
  public static final class MaskedUnlockGift extends
      com.google.protobuf.nano.MessageNano {

    private static volatile MaskedUnlockGift[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static MaskedUnlockGift[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MaskedUnlockGift[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 giftPrice = 1;
    public int giftPrice;

    // optional int64 giftId = 2;
    public long giftId;

    public MaskedUnlockGift() {
      clear();
    }

    public MaskedUnlockGift clear() {
      // Both fields reset to zero.
      giftPrice = 0;
      giftId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero giftPrice is not written.
      if (this.giftPrice != 0) {
        output.writeInt32(1, this.giftPrice);
      }
      // A zero giftId is not written.
      if (this.giftId != 0L) {
        output.writeInt64(2, this.giftId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the int32 and int64 fields under the same tests.
      int size = super.computeSerializedSize();
      if (this.giftPrice != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.giftPrice);
      }
      if (this.giftId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.giftId);
      }
      return size;
    }

    @Override
    public MaskedUnlockGift mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 16.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: giftPrice, as int32.
          case 8: {
            this.giftPrice = input.readInt32();
            break;
          }
          // Tag 16: giftId, as int64.
          case 16: {
            this.giftId = input.readInt64();
            break;
          }
        }
      }
    }

    public static MaskedUnlockGift parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MaskedUnlockGift(), data);
    }

    public static MaskedUnlockGift parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MaskedUnlockGift().mergeFrom(input);
    }
  }

  /**
   * Carries a list of OneToOneUserInfo as repeated field 1.
   */
  public static final class OneToOneEndRecommendUsersUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile OneToOneEndRecommendUsersUnicast[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static OneToOneEndRecommendUsersUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OneToOneEndRecommendUsersUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .com.velsanor.proto.nano.VelsanorLiveplay.OneToOneUserInfo userInfoList = 1;
    public com.velsanor.proto.nano.VelsanorLiveplay.OneToOneUserInfo[] userInfoList;

    public OneToOneEndRecommendUsersUnicast() {
      clear();
    }

    public OneToOneEndRecommendUsersUnicast clear() {
      // The list starts as the shared empty OneToOneUserInfo array.
      userInfoList = com.velsanor.proto.nano.VelsanorLiveplay.OneToOneUserInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each non-null entry becomes its own field 1 message; null slots are skipped.
      if (this.userInfoList != null && this.userInfoList.length > 0) {
        for (int i = 0; i < this.userInfoList.length; i++) {
          com.velsanor.proto.nano.VelsanorLiveplay.OneToOneUserInfo element = this.userInfoList[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same non-null entries as writeTo.
      int size = super.computeSerializedSize();
      if (this.userInfoList != null && this.userInfoList.length > 0) {
        for (int i = 0; i < this.userInfoList.length; i++) {
          com.velsanor.proto.nano.VelsanorLiveplay.OneToOneUserInfo element = this.userInfoList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public OneToOneEndRecommendUsersUnicast mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Only tag 10 is recognised.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 (1*8+2): one user.
          case 10: {
            // Counts the run of consecutive tag 10 entries.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // Appends after entries already held.
            int i = this.userInfoList == null ? 0 : this.userInfoList.length;
            com.velsanor.proto.nano.VelsanorLiveplay.OneToOneUserInfo[] newArray = new com.velsanor.proto.nano.VelsanorLiveplay.OneToOneUserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userInfoList, 0, newArray, 0, i);
            }
            // Reads each user and consumes the next tag in the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.velsanor.proto.nano.VelsanorLiveplay.OneToOneUserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.velsanor.proto.nano.VelsanorLiveplay.OneToOneUserInfo();
            // The last user leaves the next tag for the outer loop.
            input.readMessage(newArray[i]);
            this.userInfoList = newArray;
            break;
          }
        }
      }
    }

    public static OneToOneEndRecommendUsersUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new OneToOneEndRecommendUsersUnicast(), data);
    }

    public static OneToOneEndRecommendUsersUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new OneToOneEndRecommendUsersUnicast().mergeFrom(input);
    }
  }

  /**
   * One user entry: uid (1) and intimacy (4) as int64, with avatarUrl (2) and nickName (3)
   * strings.
   */
  public static final class OneToOneUserInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile OneToOneUserInfo[] _emptyArray;
    /**
     * Also the starting value of OneToOneEndRecommendUsersUnicast.userInfoList.
     */
    public static OneToOneUserInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OneToOneUserInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional string avatarUrl = 2;
    public String avatarUrl;

    // optional string nickName = 3;
    public String nickName;

    // optional int64 intimacy = 4;
    public long intimacy;

    public OneToOneUserInfo() {
      clear();
    }

    public OneToOneUserInfo clear() {
      // Resets the numbers to 0L and the strings to empty.
      uid = 0L;
      avatarUrl = "";
      nickName = "";
      intimacy = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero uid is not written.
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      // Each string is written only when non-empty.
      if (!this.avatarUrl.equals("")) {
        output.writeString(2, this.avatarUrl);
      }
      if (!this.nickName.equals("")) {
        output.writeString(3, this.nickName);
      }
      // intimacy is written last, as field 4, when nonzero.
      if (this.intimacy != 0L) {
        output.writeInt64(4, this.intimacy);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same four fields.
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      if (!this.avatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.avatarUrl);
      }
      if (!this.nickName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.nickName);
      }
      if (this.intimacy != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.intimacy);
      }
      return size;
    }

    @Override
    public OneToOneUserInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18, 26 and 32.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: uid.
          case 8: {
            this.uid = input.readInt64();
            break;
          }
          // Tag 18: avatarUrl.
          case 18: {
            this.avatarUrl = input.readString();
            break;
          }
          // Tag 26: nickName.
          case 26: {
            this.nickName = input.readString();
            break;
          }
          // Tag 32 is field 4 (4*8+0): intimacy.
          case 32: {
            this.intimacy = input.readInt64();
            break;
          }
        }
      }
    }

    public static OneToOneUserInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new OneToOneUserInfo(), data);
    }

    public static OneToOneUserInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new OneToOneUserInfo().mergeFrom(input);
    }
  }

  /**
   * Request with int32 position, offset and count (fields 1 to 3) and an int64 sid (field 4).
   */
  public static final class QueryApplyAndOtherUserListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryApplyAndOtherUserListReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryApplyAndOtherUserListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryApplyAndOtherUserListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 position = 1;
    public int position;

    // optional int32 offset = 2;
    public int offset;

    // optional int32 count = 3;
    public int count;

    // optional int64 sid = 4;
    public long sid;

    public QueryApplyAndOtherUserListReq() {
      clear();
    }

    public QueryApplyAndOtherUserListReq clear() {
      // All four fields reset to zero.
      position = 0;
      offset = 0;
      count = 0;
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Zero values are left out one by one, so a request with all zeros writes nothing.
      if (this.position != 0) {
        output.writeInt32(1, this.position);
      }
      if (this.offset != 0) {
        output.writeInt32(2, this.offset);
      }
      if (this.count != 0) {
        output.writeInt32(3, this.count);
      }
      // sid is written last, as int64 field 4.
      if (this.sid != 0L) {
        output.writeInt64(4, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same four fields.
      int size = super.computeSerializedSize();
      if (this.position != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.position);
      }
      if (this.offset != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.offset);
      }
      if (this.count != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.count);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.sid);
      }
      return size;
    }

    @Override
    public QueryApplyAndOtherUserListReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 16, 24 and 32.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: position.
          case 8: {
            this.position = input.readInt32();
            break;
          }
          // Tag 16: offset.
          case 16: {
            this.offset = input.readInt32();
            break;
          }
          // Tag 24: count.
          case 24: {
            this.count = input.readInt32();
            break;
          }
          // Tag 32: sid, read as int64.
          case 32: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static QueryApplyAndOtherUserListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryApplyAndOtherUserListReq(), data);
    }

    public static QueryApplyAndOtherUserListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryApplyAndOtherUserListReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a message (2), an int32 allApplyCount (3) and two UserInfo lists:
   * applyUserInfoList (4) and otherUserInfoList (5).
   */
  public static final class QueryApplyAndOtherUserListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryApplyAndOtherUserListResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryApplyAndOtherUserListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryApplyAndOtherUserListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;
    // optional int32 allApplyCount = 3;
    public int allApplyCount;
    // repeated .com.velsanor.proto.nano.VelsanorUser.UserInfo applyUserInfoList = 4;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo[] applyUserInfoList;
    // repeated .com.velsanor.proto.nano.VelsanorUser.UserInfo otherUserInfoList = 5;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo[] otherUserInfoList;

    public QueryApplyAndOtherUserListResp() {
      clear();
    }

    public QueryApplyAndOtherUserListResp clear() {
      code = 0;
      // message resets to empty and allApplyCount to 0.
      message = "";
      allApplyCount = 0;
      // Both lists start as the shared empty UserInfo array. mergeFrom reads their length, so they
      // must not be null when parsing begins.
      applyUserInfoList = com.velsanor.proto.nano.VelsanorUser.UserInfo.emptyArray();
      otherUserInfoList = com.velsanor.proto.nano.VelsanorUser.UserInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // A zero allApplyCount is not written.
      if (this.allApplyCount != 0) {
        output.writeInt32(3, this.allApplyCount);
      }
      // One loop writes both lists: pass n=4 takes applyUserInfoList and pass n=5 takes
      // otherUserInfoList, so field numbers stay in order.
      for (int n = 4; n <= 5; n++) {
        com.velsanor.proto.nano.VelsanorUser.UserInfo[] list = n == 4 ? this.applyUserInfoList : this.otherUserInfoList;
        // A null list is skipped. An empty array makes the inner loop run zero times, so no length
        // test is needed.
        if (list != null) {
          for (com.velsanor.proto.nano.VelsanorUser.UserInfo element : list) {
            // Null elements are skipped, as in the other list writers.
            if (element != null) {
              output.writeMessage(n, element);
            }
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts code, message and allApplyCount under the same tests as writeTo.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (this.allApplyCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.allApplyCount);
      }
      // Sizes both lists with the same n-driven loop as writeTo, so the counts match what is
      // written.
      for (int n = 4; n <= 5; n++) {
        com.velsanor.proto.nano.VelsanorUser.UserInfo[] list = n == 4 ? this.applyUserInfoList : this.otherUserInfoList;
        if (list != null) {
          for (com.velsanor.proto.nano.VelsanorUser.UserInfo element : list) {
            if (element != null) {
              size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeMessageSize(n, element);
            }
          }
        }
      }
      return size;
    }

    @Override
    public QueryApplyAndOtherUserListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18, 24, 34 and 42.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 24 is field 3: allApplyCount.
          case 24: {
            this.allApplyCount = input.readInt32();
            break;
          }
          // Tag 34 is field 4 and tag 42 is field 5 (5*8+2). Each tag brings exactly one UserInfo,
          // with no counting ahead.
          case 34:
          case 42: {
            // The element is parsed before its list is chosen, so it is read whichever list it
            // joins.
            com.velsanor.proto.nano.VelsanorUser.UserInfo element = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
            input.readMessage(element);
            // Tag 34 picks applyUserInfoList; the only other tag here, 42, picks
            // otherUserInfoList.
            com.velsanor.proto.nano.VelsanorUser.UserInfo[] list = tag == 34 ? this.applyUserInfoList : this.otherUserInfoList;
            // Copies into an array one slot longer for each element, so n entries cost n copies.
            list = java.util.Arrays.copyOf(list, list.length + 1);
            // Example: a list of 2 becomes length 3, and the new element lands at index 2.
            list[list.length - 1] = element;
            // Stores the grown copy back, since Arrays.copyOf returns a new array.
            if (tag == 34) {
              this.applyUserInfoList = list;
            } else {
              this.otherUserInfoList = list;
            }
            break;
          }
        }
      }
    }

    public static QueryApplyAndOtherUserListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryApplyAndOtherUserListResp(), data);
    }

    public static QueryApplyAndOtherUserListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryApplyAndOtherUserListResp().mergeFrom(input);
    }
  }

  /**
   * Paging request with int32 page (field 1) and size (field 2).
   */
  public static final class QueryCallRecordReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryCallRecordReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryCallRecordReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryCallRecordReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 page = 1;
    public int page;

    // optional int32 size = 2;
    public int size;

    public QueryCallRecordReq() {
      clear();
    }

    public QueryCallRecordReq clear() {
      // Both fields reset to 0.
      page = 0;
      size = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero page is not written.
      if (this.page != 0) {
        output.writeInt32(1, this.page);
      }
      // A zero size is not written.
      if (this.size != 0) {
        output.writeInt32(2, this.size);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // The local total named size hides the field named size, which is why the field is read as
      // this.size below.
      int size = super.computeSerializedSize();
      if (this.page != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.page);
      }
      if (this.size != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.size);
      }
      return size;
    }

    @Override
    public QueryCallRecordReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 16.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: page.
          case 8: {
            this.page = input.readInt32();
            break;
          }
          // Tag 16: the size field.
          case 16: {
            this.size = input.readInt32();
            break;
          }
        }
      }
    }

    public static QueryCallRecordReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryCallRecordReq(), data);
    }

    public static QueryCallRecordReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryCallRecordReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a message (2) and a CallRecordItem list (3).
   */
  public static final class QueryCallRecordResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryCallRecordResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryCallRecordResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryCallRecordResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated .CallRecordItem items = 3;
    public CallRecordItem[] items;

    public QueryCallRecordResp() {
      clear();
    }

    public QueryCallRecordResp clear() {
      code = 0;
      message = "";
      // items starts as the shared empty CallRecordItem array.
      items = CallRecordItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // Each non-null record becomes its own field 3 entry, after code and message.
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          CallRecordItem element = this.items[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same fields and non-null records.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          CallRecordItem element = this.items[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public QueryCallRecordResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 26 is field 3 (3*8+2): one CallRecordItem.
          case 26: {
            // Counts the run of consecutive tag 26 entries.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            // Appends after records already held.
            int i = this.items == null ? 0 : this.items.length;
            CallRecordItem[] newArray = new CallRecordItem[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
            }
            // Reads each record and consumes the next tag in the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new CallRecordItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new CallRecordItem();
            // The last record leaves the next tag for the outer loop.
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
        }
      }
    }

    public static QueryCallRecordResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryCallRecordResp(), data);
    }

    public static QueryCallRecordResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryCallRecordResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields.
   */
  public static final class QueryChatRoomListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryChatRoomListReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryChatRoomListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryChatRoomListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public QueryChatRoomListReq() {
      clear();
    }

    public QueryChatRoomListReq clear() {
      // Only the cached size is reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public QueryChatRoomListReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every field is skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static QueryChatRoomListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array; nothing is kept.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryChatRoomListReq(), data);
    }

    public static QueryChatRoomListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryChatRoomListReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a list of the fieldless ChatRoomInfo (2) and a message (3).
   */
  public static final class QueryChatRoomListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryChatRoomListResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryChatRoomListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryChatRoomListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated .ChatRoomInfo chatRoomInfo = 2;
    public ChatRoomInfo[] chatRoomInfo;

    // optional string message = 3;
    public String message;

    public QueryChatRoomListResp() {
      clear();
    }

    public QueryChatRoomListResp clear() {
      code = 0;
      // The list starts as the shared empty ChatRoomInfo array.
      chatRoomInfo = ChatRoomInfo.emptyArray();
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Each non-null entry is written as a field 2 message. An entry has no fields, so it is
      // written as an empty nested message.
      if (this.chatRoomInfo != null && this.chatRoomInfo.length > 0) {
        for (int i = 0; i < this.chatRoomInfo.length; i++) {
          ChatRoomInfo element = this.chatRoomInfo[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same fields as writeTo.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      // Each entry costs its tag byte plus a length byte of 0, so 3 entries add 6 bytes.
      if (this.chatRoomInfo != null && this.chatRoomInfo.length > 0) {
        for (int i = 0; i < this.chatRoomInfo.length; i++) {
          ChatRoomInfo element = this.chatRoomInfo[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public QueryChatRoomListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18 is field 2: one entry, whose contents ChatRoomInfo skips.
          case 18: {
            // Counts the run of consecutive tag 18 entries.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Appends after entries already held.
            int i = this.chatRoomInfo == null ? 0 : this.chatRoomInfo.length;
            ChatRoomInfo[] newArray = new ChatRoomInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.chatRoomInfo, 0, newArray, 0, i);
            }
            // Reads each entry and consumes the next tag in the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ChatRoomInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ChatRoomInfo();
            // The last entry leaves the next tag for the outer loop.
            input.readMessage(newArray[i]);
            this.chatRoomInfo = newArray;
            break;
          }
          // Tag 26: message.
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static QueryChatRoomListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryChatRoomListResp(), data);
    }

    public static QueryChatRoomListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryChatRoomListResp().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a message (2) and a UserInfo list (3).
   */
  public static final class QueryFriendUserListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryFriendUserListResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryFriendUserListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryFriendUserListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated .com.velsanor.proto.nano.VelsanorUser.UserInfo userInfoList = 3;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo[] userInfoList;

    public QueryFriendUserListResp() {
      clear();
    }

    public QueryFriendUserListResp clear() {
      code = 0;
      message = "";
      // The list starts as the shared empty UserInfo array.
      userInfoList = com.velsanor.proto.nano.VelsanorUser.UserInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // Each non-null user becomes one field 3 entry, after message.
      if (this.userInfoList != null && this.userInfoList.length > 0) {
        for (int i = 0; i < this.userInfoList.length; i++) {
          com.velsanor.proto.nano.VelsanorUser.UserInfo element = this.userInfoList[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same fields and non-null users.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (this.userInfoList != null && this.userInfoList.length > 0) {
        for (int i = 0; i < this.userInfoList.length; i++) {
          com.velsanor.proto.nano.VelsanorUser.UserInfo element = this.userInfoList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public QueryFriendUserListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 26 is field 3: one UserInfo.
          case 26: {
            // Counts the run of consecutive tag 26 entries.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            // Appends after users already held.
            int i = this.userInfoList == null ? 0 : this.userInfoList.length;
            com.velsanor.proto.nano.VelsanorUser.UserInfo[] newArray = new com.velsanor.proto.nano.VelsanorUser.UserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userInfoList, 0, newArray, 0, i);
            }
            // Reads each user and consumes the next tag in the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
            // The last user leaves the next tag for the outer loop.
            input.readMessage(newArray[i]);
            this.userInfoList = newArray;
            break;
          }
        }
      }
    }

    public static QueryFriendUserListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryFriendUserListResp(), data);
    }

    public static QueryFriendUserListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryFriendUserListResp().mergeFrom(input);
    }
  }

  /**
   * Request with one int32 operateType in field 1.
   */
  public static final class QueryGameplayAndActivityDetailReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryGameplayAndActivityDetailReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryGameplayAndActivityDetailReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryGameplayAndActivityDetailReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 operateType = 1;
    public int operateType;

    public QueryGameplayAndActivityDetailReq() {
      clear();
    }

    public QueryGameplayAndActivityDetailReq clear() {
      // operateType resets to 0.
      operateType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero operateType leaves the message empty.
      if (this.operateType != 0) {
        output.writeInt32(1, this.operateType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Either 0 or the size of field 1.
      int size = super.computeSerializedSize();
      if (this.operateType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.operateType);
      }
      return size;
    }

    @Override
    public QueryGameplayAndActivityDetailReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Only tag 8 is recognised.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: operateType.
          case 8: {
            this.operateType = input.readInt32();
            break;
          }
        }
      }
    }

    public static QueryGameplayAndActivityDetailReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryGameplayAndActivityDetailReq(), data);
    }

    public static QueryGameplayAndActivityDetailReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryGameplayAndActivityDetailReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a GameplayAndActivityDetail list (2) and a message (3).
   */
  public static final class QueryGameplayAndActivityDetailResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryGameplayAndActivityDetailResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryGameplayAndActivityDetailResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryGameplayAndActivityDetailResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated .GameplayAndActivityDetail details = 2;
    public GameplayAndActivityDetail[] details;

    // optional string message = 3;
    public String message;

    public QueryGameplayAndActivityDetailResp() {
      clear();
    }

    public QueryGameplayAndActivityDetailResp clear() {
      code = 0;
      // details starts as the shared empty GameplayAndActivityDetail array.
      details = GameplayAndActivityDetail.emptyArray();
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Each non-null detail is written as field 2, between code and message.
      if (this.details != null && this.details.length > 0) {
        for (int i = 0; i < this.details.length; i++) {
          GameplayAndActivityDetail element = this.details[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same fields and non-null details.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (this.details != null && this.details.length > 0) {
        for (int i = 0; i < this.details.length; i++) {
          GameplayAndActivityDetail element = this.details[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public QueryGameplayAndActivityDetailResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18 is field 2: one detail.
          case 18: {
            // Counts the run of consecutive tag 18 entries.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Appends after details already held.
            int i = this.details == null ? 0 : this.details.length;
            GameplayAndActivityDetail[] newArray = new GameplayAndActivityDetail[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.details, 0, newArray, 0, i);
            }
            // Reads each detail and consumes the next tag in the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new GameplayAndActivityDetail();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new GameplayAndActivityDetail();
            // The last detail leaves the next tag for the outer loop.
            input.readMessage(newArray[i]);
            this.details = newArray;
            break;
          }
          // Tag 26: message.
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static QueryGameplayAndActivityDetailResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryGameplayAndActivityDetailResp(), data);
    }

    public static QueryGameplayAndActivityDetailResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryGameplayAndActivityDetailResp().mergeFrom(input);
    }
  }

  /**
   * Request with one int64 uid in field 1.
   */
  public static final class QueryGiftInteractiveUserListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryGiftInteractiveUserListReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryGiftInteractiveUserListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryGiftInteractiveUserListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    public QueryGiftInteractiveUserListReq() {
      clear();
    }

    public QueryGiftInteractiveUserListReq clear() {
      // uid resets to 0L.
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written only when nonzero.
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Either 0 or the int64 field size.
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      return size;
    }

    @Override
    public QueryGiftInteractiveUserListReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Only tag 8 is recognised.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: uid.
          case 8: {
            this.uid = input.readInt64();
            break;
          }
        }
      }
    }

    public static QueryGiftInteractiveUserListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryGiftInteractiveUserListReq(), data);
    }

    public static QueryGiftInteractiveUserListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryGiftInteractiveUserListReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a UserInfo list (2) and a message (3).
   */
  public static final class QueryGiftInteractiveUserListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryGiftInteractiveUserListResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryGiftInteractiveUserListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryGiftInteractiveUserListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated .com.velsanor.proto.nano.VelsanorUser.UserInfo userInfoList = 2;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo[] userInfoList;

    // optional string message = 3;
    public String message;

    public QueryGiftInteractiveUserListResp() {
      clear();
    }

    public QueryGiftInteractiveUserListResp clear() {
      code = 0;
      // The list starts as the shared empty UserInfo array.
      userInfoList = com.velsanor.proto.nano.VelsanorUser.UserInfo.emptyArray();
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Each non-null user becomes its own field 2 entry.
      if (this.userInfoList != null && this.userInfoList.length > 0) {
        for (int i = 0; i < this.userInfoList.length; i++) {
          com.velsanor.proto.nano.VelsanorUser.UserInfo element = this.userInfoList[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same fields and non-null users.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (this.userInfoList != null && this.userInfoList.length > 0) {
        for (int i = 0; i < this.userInfoList.length; i++) {
          com.velsanor.proto.nano.VelsanorUser.UserInfo element = this.userInfoList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public QueryGiftInteractiveUserListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18 is field 2: one UserInfo.
          case 18: {
            // Counts the run of consecutive tag 18 entries.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Appends after users already held.
            int i = this.userInfoList == null ? 0 : this.userInfoList.length;
            com.velsanor.proto.nano.VelsanorUser.UserInfo[] newArray = new com.velsanor.proto.nano.VelsanorUser.UserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userInfoList, 0, newArray, 0, i);
            }
            // Reads each user and consumes the next tag in the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
            // The last user leaves the next tag for the outer loop.
            input.readMessage(newArray[i]);
            this.userInfoList = newArray;
            break;
          }
          // Tag 26: message.
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static QueryGiftInteractiveUserListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryGiftInteractiveUserListResp(), data);
    }

    public static QueryGiftInteractiveUserListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryGiftInteractiveUserListResp().mergeFrom(input);
    }
  }

  /**
   * Request with an int64 sid (1) and two int32 fields, liveBzType (2) and interconnectBzType (3).
   */
  public static final class QueryMicroInfoReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryMicroInfoReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryMicroInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryMicroInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // optional int32 liveBzType = 2;
    public int liveBzType;

    // optional int32 interconnectBzType = 3;
    public int interconnectBzType;

    public QueryMicroInfoReq() {
      clear();
    }

    public QueryMicroInfoReq clear() {
      // All three fields reset to zero.
      sid = 0L;
      liveBzType = 0;
      interconnectBzType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // sid is written first, as int64, when nonzero.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      // Zero int32 values are left out.
      if (this.liveBzType != 0) {
        output.writeInt32(2, this.liveBzType);
      }
      if (this.interconnectBzType != 0) {
        output.writeInt32(3, this.interconnectBzType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same three fields.
      int size = super.computeSerializedSize();
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      if (this.liveBzType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.liveBzType);
      }
      if (this.interconnectBzType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.interconnectBzType);
      }
      return size;
    }

    @Override
    public QueryMicroInfoReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 16 and 24.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: sid, read as int64.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
          // Tag 16: liveBzType.
          case 16: {
            this.liveBzType = input.readInt32();
            break;
          }
          // Tag 24: interconnectBzType.
          case 24: {
            this.interconnectBzType = input.readInt32();
            break;
          }
        }
      }
    }

    public static QueryMicroInfoReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array into a new request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryMicroInfoReq(), data);
    }

    public static QueryMicroInfoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryMicroInfoReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1) and three strings: message (2), subTitle (3) and title (4).
   */
  public static final class QueryMicroInfoResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryMicroInfoResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryMicroInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryMicroInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional string subTitle = 3;
    public String subTitle;

    // optional string title = 4;
    public String title;

    public QueryMicroInfoResp() {
      clear();
    }

    public QueryMicroInfoResp clear() {
      code = 0;
      // The three strings reset to empty.
      message = "";
      subTitle = "";
      title = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // subTitle is field 3, so it comes before title.
      if (!this.subTitle.equals("")) {
        output.writeString(3, this.subTitle);
      }
      // title is field 4, written last, when non-empty.
      if (!this.title.equals("")) {
        output.writeString(4, this.title);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same four fields.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (!this.subTitle.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.subTitle);
      }
      if (!this.title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.title);
      }
      return size;
    }

    @Override
    public QueryMicroInfoResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18, 26 and 34.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 26 is field 3: subTitle.
          case 26: {
            this.subTitle = input.readString();
            break;
          }
          // Tag 34 is field 4: title.
          case 34: {
            this.title = input.readString();
            break;
          }
        }
      }
    }

    public static QueryMicroInfoResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryMicroInfoResp(), data);
    }

    public static QueryMicroInfoResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryMicroInfoResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields.
   */
  public static final class QueryOne2oneUserAccountBalanceReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryOne2oneUserAccountBalanceReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryOne2oneUserAccountBalanceReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryOne2oneUserAccountBalanceReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public QueryOne2oneUserAccountBalanceReq() {
      clear();
    }

    public QueryOne2oneUserAccountBalanceReq clear() {
      // Only the cached size is reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public QueryOne2oneUserAccountBalanceReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every field is skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static QueryOne2oneUserAccountBalanceReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array; nothing is kept.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryOne2oneUserAccountBalanceReq(), data);
    }

    public static QueryOne2oneUserAccountBalanceReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryOne2oneUserAccountBalanceReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a message (2) and two int64 fields, duration (3) and
   * firstChargeDuration (4).
   */
  public static final class QueryOne2oneUserAccountBalanceResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryOne2oneUserAccountBalanceResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryOne2oneUserAccountBalanceResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryOne2oneUserAccountBalanceResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional int64 duration = 3;
    public long duration;

    // optional int64 firstChargeDuration = 4;
    public long firstChargeDuration;

    public QueryOne2oneUserAccountBalanceResp() {
      clear();
    }

    public QueryOne2oneUserAccountBalanceResp clear() {
      code = 0;
      message = "";
      // Both durations reset to 0L.
      duration = 0L;
      firstChargeDuration = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // A zero duration is not written.
      if (this.duration != 0L) {
        output.writeInt64(3, this.duration);
      }
      // A zero firstChargeDuration is not written.
      if (this.firstChargeDuration != 0L) {
        output.writeInt64(4, this.firstChargeDuration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same four fields.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (this.duration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.duration);
      }
      if (this.firstChargeDuration != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.firstChargeDuration);
      }
      return size;
    }

    @Override
    public QueryOne2oneUserAccountBalanceResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18, 24 and 32.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 24 is field 3: duration, read as int64.
          case 24: {
            this.duration = input.readInt64();
            break;
          }
          // Tag 32 is field 4: firstChargeDuration.
          case 32: {
            this.firstChargeDuration = input.readInt64();
            break;
          }
        }
      }
    }

    public static QueryOne2oneUserAccountBalanceResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryOne2oneUserAccountBalanceResp(), data);
    }

    public static QueryOne2oneUserAccountBalanceResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryOne2oneUserAccountBalanceResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields.
   */
  public static final class QueryOne2oneVideoMatchContentReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryOne2oneVideoMatchContentReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryOne2oneVideoMatchContentReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryOne2oneVideoMatchContentReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public QueryOne2oneVideoMatchContentReq() {
      clear();
    }

    public QueryOne2oneVideoMatchContentReq clear() {
      // Only the cached size is reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public QueryOne2oneVideoMatchContentReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every field is skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static QueryOne2oneVideoMatchContentReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array; nothing is kept.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryOne2oneVideoMatchContentReq(), data);
    }

    public static QueryOne2oneVideoMatchContentReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryOne2oneVideoMatchContentReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a repeated string contents (2) and a message (3).
   */
  public static final class QueryOne2oneVideoMatchContentResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryOne2oneVideoMatchContentResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryOne2oneVideoMatchContentResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryOne2oneVideoMatchContentResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated string contents = 2;
    public String[] contents;

    // optional string message = 3;
    public String message;

    public QueryOne2oneVideoMatchContentResp() {
      clear();
    }

    public QueryOne2oneVideoMatchContentResp clear() {
      code = 0;
      // contents starts as the library's shared empty string array.
      contents = WireFormatNano.EMPTY_STRING_ARRAY;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Each non-null string is written as its own field 2 entry, even an empty one; null entries
      // are dropped.
      if (this.contents != null && this.contents.length > 0) {
        for (int i = 0; i < this.contents.length; i++) {
          String element = this.contents[i];
          if (element != null) {
            output.writeString(2, element);
          }
        }
      }
      // message is field 3, after the list.
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same fields as writeTo.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (this.contents != null && this.contents.length > 0) {
        // dataCount counts only the non-null strings, so the tag bytes match what writeTo emits.
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.contents.length; i++) {
          String element = this.contents[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // One tag byte per written string. Example: {"ab", null, "c"} costs 3 + 2 data bytes and 2
        // tag bytes, 7 in all.
        size += 1 * dataCount;
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public QueryOne2oneVideoMatchContentResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18 is field 2: one string, each with its own tag.
          case 18: {
            // Counts the run of consecutive tag 18 strings.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // Appends after strings already held.
            int i = this.contents == null ? 0 : this.contents.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.contents, 0, newArray, 0, i);
            }
            // Reads each string and consumes the next tag in the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            // The final string, read without a tag, completes the new array.
            this.contents = newArray;
            break;
          }
          // Tag 26: message.
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static QueryOne2oneVideoMatchContentResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryOne2oneVideoMatchContentResp(), data);
    }

    public static QueryOne2oneVideoMatchContentResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryOne2oneVideoMatchContentResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields.
   */
  public static final class QueryOne2oneVideoMatchInfoReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryOne2oneVideoMatchInfoReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryOne2oneVideoMatchInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryOne2oneVideoMatchInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public QueryOne2oneVideoMatchInfoReq() {
      clear();
    }

    public QueryOne2oneVideoMatchInfoReq clear() {
      // Only the cached size is reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public QueryOne2oneVideoMatchInfoReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every field is skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static QueryOne2oneVideoMatchInfoReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array; nothing is kept.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryOne2oneVideoMatchInfoReq(), data);
    }

    public static QueryOne2oneVideoMatchInfoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryOne2oneVideoMatchInfoReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a message (2), an int64 payCharUid (3), and avatarUrl (4) and
   * nickName (5) strings.
   */
  public static final class QueryOne2oneVideoMatchInfoResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryOne2oneVideoMatchInfoResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryOne2oneVideoMatchInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryOne2oneVideoMatchInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional int64 payCharUid = 3;
    public long payCharUid;

    // optional string avatarUrl = 4;
    public String avatarUrl;

    // optional string nickName = 5;
    public String nickName;

    public QueryOne2oneVideoMatchInfoResp() {
      clear();
    }

    public QueryOne2oneVideoMatchInfoResp clear() {
      code = 0;
      message = "";
      // payCharUid resets to 0L and the strings to empty.
      payCharUid = 0L;
      avatarUrl = "";
      nickName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // payCharUid is written as int64 field 3 when nonzero.
      if (this.payCharUid != 0L) {
        output.writeInt64(3, this.payCharUid);
      }
      // Empty strings are not written.
      if (!this.avatarUrl.equals("")) {
        output.writeString(4, this.avatarUrl);
      }
      if (!this.nickName.equals("")) {
        output.writeString(5, this.nickName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same five fields.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (this.payCharUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.payCharUid);
      }
      if (!this.avatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.avatarUrl);
      }
      if (!this.nickName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.nickName);
      }
      return size;
    }

    @Override
    public QueryOne2oneVideoMatchInfoResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18, 24, 34 and 42.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 24 is field 3: payCharUid.
          case 24: {
            this.payCharUid = input.readInt64();
            break;
          }
          // Tag 34 is field 4: avatarUrl.
          case 34: {
            this.avatarUrl = input.readString();
            break;
          }
          // Tag 42 is field 5 (5*8+2): nickName.
          case 42: {
            this.nickName = input.readString();
            break;
          }
        }
      }
    }

    public static QueryOne2oneVideoMatchInfoResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryOne2oneVideoMatchInfoResp(), data);
    }

    public static QueryOne2oneVideoMatchInfoResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryOne2oneVideoMatchInfoResp().mergeFrom(input);
    }
  }

  /**
   * Request with an int64 targetUid (1) and an int32 gender (2).
   */
  public static final class QueryOneToOneRecommendUsersReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryOneToOneRecommendUsersReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryOneToOneRecommendUsersReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryOneToOneRecommendUsersReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 targetUid = 1;
    public long targetUid;

    // optional int32 gender = 2;
    public int gender;

    public QueryOneToOneRecommendUsersReq() {
      clear();
    }

    public QueryOneToOneRecommendUsersReq clear() {
      // Both fields reset to zero.
      targetUid = 0L;
      gender = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero targetUid is not written.
      if (this.targetUid != 0L) {
        output.writeInt64(1, this.targetUid);
      }
      // A zero gender is not written, so 0 and absent read back the same.
      if (this.gender != 0) {
        output.writeInt32(2, this.gender);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two fields.
      int size = super.computeSerializedSize();
      if (this.targetUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.targetUid);
      }
      if (this.gender != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.gender);
      }
      return size;
    }

    @Override
    public QueryOneToOneRecommendUsersReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 16.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: targetUid.
          case 8: {
            this.targetUid = input.readInt64();
            break;
          }
          // Tag 16: gender.
          case 16: {
            this.gender = input.readInt32();
            break;
          }
        }
      }
    }

    public static QueryOneToOneRecommendUsersReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryOneToOneRecommendUsersReq(), data);
    }

    public static QueryOneToOneRecommendUsersReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryOneToOneRecommendUsersReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code and a message only.
   */
  public static final class QueryOneToOneRecommendUsersResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryOneToOneRecommendUsersResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryOneToOneRecommendUsersResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryOneToOneRecommendUsersResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public QueryOneToOneRecommendUsersResp() {
      clear();
    }

    public QueryOneToOneRecommendUsersResp clear() {
      // Resets both fields.
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only a nonzero code is written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Only a non-empty message is written.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two fields.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      return size;
    }

    @Override
    public QueryOneToOneRecommendUsersResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static QueryOneToOneRecommendUsersResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryOneToOneRecommendUsersResp(), data);
    }

    public static QueryOneToOneRecommendUsersResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryOneToOneRecommendUsersResp().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a message (2) and a UserInfo list (3).
   */
  public static final class QueryOnlineUserResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryOnlineUserResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryOnlineUserResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryOnlineUserResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated .com.velsanor.proto.nano.VelsanorUser.UserInfo userInfoList = 3;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo[] userInfoList;

    public QueryOnlineUserResp() {
      clear();
    }

    public QueryOnlineUserResp clear() {
      code = 0;
      message = "";
      // The list starts as the shared empty UserInfo array.
      userInfoList = com.velsanor.proto.nano.VelsanorUser.UserInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // Each non-null user becomes its own field 3 entry.
      if (this.userInfoList != null && this.userInfoList.length > 0) {
        for (int i = 0; i < this.userInfoList.length; i++) {
          com.velsanor.proto.nano.VelsanorUser.UserInfo element = this.userInfoList[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same fields and non-null users.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (this.userInfoList != null && this.userInfoList.length > 0) {
        for (int i = 0; i < this.userInfoList.length; i++) {
          com.velsanor.proto.nano.VelsanorUser.UserInfo element = this.userInfoList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public QueryOnlineUserResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 26 is field 3: one UserInfo.
          case 26: {
            // Counts the run of consecutive tag 26 entries.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            // Appends after users already held.
            int i = this.userInfoList == null ? 0 : this.userInfoList.length;
            com.velsanor.proto.nano.VelsanorUser.UserInfo[] newArray = new com.velsanor.proto.nano.VelsanorUser.UserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userInfoList, 0, newArray, 0, i);
            }
            // Reads each user and consumes the next tag in the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
            // The last user leaves the next tag for the outer loop.
            input.readMessage(newArray[i]);
            this.userInfoList = newArray;
            break;
          }
        }
      }
    }

    public static QueryOnlineUserResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryOnlineUserResp(), data);
    }

    public static QueryOnlineUserResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryOnlineUserResp().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a message (2) and a bool show (3).
   */
  public static final class QueryOpenLiveEntranceResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryOpenLiveEntranceResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryOpenLiveEntranceResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryOpenLiveEntranceResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional bool show = 3;
    public boolean show;

    public QueryOpenLiveEntranceResp() {
      clear();
    }

    public QueryOpenLiveEntranceResp clear() {
      code = 0;
      message = "";
      // show resets to false.
      show = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // show is written only when true.
      if (this.show != false) {
        output.writeBool(3, this.show);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same three fields; a true show adds 2 bytes.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (this.show != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(3, this.show);
      }
      return size;
    }

    @Override
    public QueryOpenLiveEntranceResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 24.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 24 is field 3: show, read as a bool.
          case 24: {
            this.show = input.readBool();
            break;
          }
        }
      }
    }

    public static QueryOpenLiveEntranceResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryOpenLiveEntranceResp(), data);
    }

    public static QueryOpenLiveEntranceResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryOpenLiveEntranceResp().mergeFrom(input);
    }
  }

  /**
   * Response with a code and a message.
   */
  public static final class QueryRandomRoomResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryRandomRoomResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryRandomRoomResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryRandomRoomResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public QueryRandomRoomResp() {
      clear();
    }

    public QueryRandomRoomResp clear() {
      // Resets both fields.
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only a nonzero code is written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Only a non-empty message is written.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two fields.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      return size;
    }

    @Override
    public QueryRandomRoomResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static QueryRandomRoomResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryRandomRoomResp(), data);
    }

    public static QueryRandomRoomResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryRandomRoomResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields.
   */
  public static final class QueryRecommendCallReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryRecommendCallReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryRecommendCallReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryRecommendCallReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public QueryRecommendCallReq() {
      clear();
    }

    public QueryRecommendCallReq clear() {
      // Only the cached size is reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public QueryRecommendCallReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every field is skipped.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static QueryRecommendCallReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array; nothing is kept.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryRecommendCallReq(), data);
    }

    public static QueryRecommendCallReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryRecommendCallReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a message (2) and a RecommendCallItem list (3).
   */
  public static final class QueryRecommendCallResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryRecommendCallResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryRecommendCallResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryRecommendCallResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated .RecommendCallItem items = 3;
    public RecommendCallItem[] items;

    public QueryRecommendCallResp() {
      clear();
    }

    public QueryRecommendCallResp clear() {
      code = 0;
      message = "";
      // items starts as the shared empty RecommendCallItem array.
      items = RecommendCallItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // Each non-null item becomes its own field 3 entry.
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          RecommendCallItem element = this.items[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same fields and non-null items.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          RecommendCallItem element = this.items[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public QueryRecommendCallResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 26 is field 3: one RecommendCallItem.
          case 26: {
            // Counts the run of consecutive tag 26 entries.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            // Appends after items already held.
            int i = this.items == null ? 0 : this.items.length;
            RecommendCallItem[] newArray = new RecommendCallItem[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
            }
            // Reads each item and consumes the next tag in the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RecommendCallItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RecommendCallItem();
            // The last item leaves the next tag for the outer loop.
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
        }
      }
    }

    public static QueryRecommendCallResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryRecommendCallResp(), data);
    }

    public static QueryRecommendCallResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryRecommendCallResp().mergeFrom(input);
    }
  }

  /**
   * Request with one int64 sid in field 1.
   */
  public static final class QueryRoomDataReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryRoomDataReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryRoomDataReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryRoomDataReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    public QueryRoomDataReq() {
      clear();
    }

    public QueryRoomDataReq clear() {
      // sid resets to 0L.
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written only when nonzero.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Either 0 or the int64 field size.
      int size = super.computeSerializedSize();
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      return size;
    }

    @Override
    public QueryRoomDataReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Only tag 8 is recognised.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: sid.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static QueryRoomDataReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryRoomDataReq(), data);
    }

    public static QueryRoomDataReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryRoomDataReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code (1), a message (2) and a nested RoomData (3). RoomData has no fields, so
   * a present one is written as an empty nested message.
   */
  public static final class QueryRoomDataResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryRoomDataResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static QueryRoomDataResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryRoomDataResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional .RoomData roomData = 3;
    public RoomData roomData;

    public QueryRoomDataResp() {
      clear();
    }

    public QueryRoomDataResp clear() {
      code = 0;
      message = "";
      // roomData null means absent.
      roomData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // A non-null roomData still writes field 3, with a length of 0.
      if (this.roomData != null) {
        output.writeMessage(3, this.roomData);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same three fields; a present roomData adds 2 bytes, its tag and a zero length.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (this.roomData != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.roomData);
      }
      return size;
    }

    @Override
    public QueryRoomDataResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 26 is field 3: roomData, created if needed; its contents are skipped by RoomData.
          case 26: {
            if (this.roomData == null) {
              this.roomData = new RoomData();
            }
            input.readMessage(this.roomData);
            break;
          }
        }
      }
    }

    public static QueryRoomDataResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryRoomDataResp(), data);
    }

    public static QueryRoomDataResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryRoomDataResp().mergeFrom(input);
    }
  }

  /**
   * One suggested call: avatarUrl (1), an int32 field named tag (2), an int64 uid (3), an int32
   * action (4) and nickName (5).
   */
  public static final class RecommendCallItem extends
      com.google.protobuf.nano.MessageNano {

    private static volatile RecommendCallItem[] _emptyArray;
    /**
     * Also the starting value of QueryRecommendCallResp.items.
     */
    public static RecommendCallItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RecommendCallItem[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string avatarUrl = 1;
    public String avatarUrl;

    // optional int32 tag = 2;
    public int tag;

    // optional int64 uid = 3;
    public long uid;

    // optional int32 action = 4;
    public int action;

    // optional string nickName = 5;
    public String nickName;

    public RecommendCallItem() {
      clear();
    }

    public RecommendCallItem clear() {
      avatarUrl = "";
      // The field named tag resets to 0 like the other numbers.
      tag = 0;
      uid = 0L;
      action = 0;
      nickName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // avatarUrl is written with wire tag 10 when non-empty.
      if (!this.avatarUrl.equals("")) {
        output.writeString(1, this.avatarUrl);
      }
      // The field named tag is an ordinary int32 value, written as field 2 when nonzero.
      if (this.tag != 0) {
        output.writeInt32(2, this.tag);
      }
      if (this.uid != 0L) {
        output.writeInt64(3, this.uid);
      }
      // A zero action is not written.
      if (this.action != 0) {
        output.writeInt32(4, this.action);
      }
      if (!this.nickName.equals("")) {
        output.writeString(5, this.nickName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same five fields.
      int size = super.computeSerializedSize();
      if (!this.avatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.avatarUrl);
      }
      if (this.tag != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.tag);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.uid);
      }
      if (this.action != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.action);
      }
      if (!this.nickName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.nickName);
      }
      return size;
    }

    @Override
    public RecommendCallItem mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // The local tag hides the field of the same name inside this method, so the field is
        // reached only as this.tag.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10: avatarUrl.
          case 10: {
            this.avatarUrl = input.readString();
            break;
          }
          // Wire tag 16 is field 2: stores into the field named tag, not into the local.
          case 16: {
            this.tag = input.readInt32();
            break;
          }
          // Tag 24: uid, read as int64.
          case 24: {
            this.uid = input.readInt64();
            break;
          }
          // Tag 32: action.
          case 32: {
            this.action = input.readInt32();
            break;
          }
          // Tag 42 is field 5: nickName.
          case 42: {
            this.nickName = input.readString();
            break;
          }
        }
      }
    }

    public static RecommendCallItem parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RecommendCallItem(), data);
    }

    public static RecommendCallItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RecommendCallItem().mergeFrom(input);
    }
  }

  /**
   * Room entry for search results: roomPic (1), int32 isLock (2) and liveStatus (3), title (4), an
   * int64 sid (5) and a string sidShort (6).
   */
  public static final class RecommendRoomInfoForSearch extends
      com.google.protobuf.nano.MessageNano {

    private static volatile RecommendRoomInfoForSearch[] _emptyArray;
    /**
     * Also the starting value of GetRecommendRoomListForSearchResp.roomInfo.
     */
    public static RecommendRoomInfoForSearch[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RecommendRoomInfoForSearch[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string roomPic = 1;
    public String roomPic;

    // optional int32 isLock = 2;
    public int isLock;

    // optional int32 liveStatus = 3;
    public int liveStatus;

    // optional string title = 4;
    public String title;

    // optional int64 sid = 5;
    public long sid;

    // optional string sidShort = 6;
    public String sidShort;

    public RecommendRoomInfoForSearch() {
      clear();
    }

    public RecommendRoomInfoForSearch clear() {
      // Resets the strings to empty and the numbers to zero.
      roomPic = "";
      isLock = 0;
      liveStatus = 0;
      title = "";
      sid = 0L;
      sidShort = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // roomPic is written with tag 10 when non-empty.
      if (!this.roomPic.equals("")) {
        output.writeString(1, this.roomPic);
      }
      // isLock is an int32 here, unlike the bool isLock in RoomInfoV2, so it is compared with 0.
      if (this.isLock != 0) {
        output.writeInt32(2, this.isLock);
      }
      if (this.liveStatus != 0) {
        output.writeInt32(3, this.liveStatus);
      }
      if (!this.title.equals("")) {
        output.writeString(4, this.title);
      }
      // sid is written as int64 field 5.
      if (this.sid != 0L) {
        output.writeInt64(5, this.sid);
      }
      // sidShort is written last, as string field 6, when non-empty.
      if (!this.sidShort.equals("")) {
        output.writeString(6, this.sidShort);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same six fields.
      int size = super.computeSerializedSize();
      if (!this.roomPic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.roomPic);
      }
      if (this.isLock != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.isLock);
      }
      if (this.liveStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.liveStatus);
      }
      if (!this.title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.title);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, this.sid);
      }
      if (!this.sidShort.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.sidShort);
      }
      return size;
    }

    @Override
    public RecommendRoomInfoForSearch mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 10, 16, 24, 34, 40 and 50.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10: roomPic.
          case 10: {
            this.roomPic = input.readString();
            break;
          }
          // Tag 16: isLock, read as int32.
          case 16: {
            this.isLock = input.readInt32();
            break;
          }
          // Tag 24: liveStatus.
          case 24: {
            this.liveStatus = input.readInt32();
            break;
          }
          // Tag 34 is field 4: title.
          case 34: {
            this.title = input.readString();
            break;
          }
          // Tag 40 is field 5: sid, read as int64.
          case 40: {
            this.sid = input.readInt64();
            break;
          }
          // Tag 50 is field 6 (6*8+2): sidShort.
          case 50: {
            this.sidShort = input.readString();
            break;
          }
        }
      }
    }

    public static RecommendRoomInfoForSearch parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RecommendRoomInfoForSearch(), data);
    }

    public static RecommendRoomInfoForSearch parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RecommendRoomInfoForSearch().mergeFrom(input);
    }
  }

  /**
   * Message with no fields; QueryRoomDataResp nests it as field 3.
   */
  public static final class RoomData extends
      com.google.protobuf.nano.MessageNano {

    private static volatile RoomData[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static RoomData[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RoomData[0];
          }
        }
      }
      return _emptyArray;
    }

    public RoomData() {
      clear();
    }

    public RoomData clear() {
      // Only the cached size is reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public RoomData mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every field is skipped, so any data sent in a room data message is dropped here.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static RoomData parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array; nothing is kept.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RoomData(), data);
    }

    public static RoomData parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RoomData().mergeFrom(input);
    }
  }

  /**
   * Room entry with ten fields: sid, title, coverUrl, a nested hostUser, liveBzType, channelType,
   * roomLableUrl, roomLable, a bool isLock and a repeated string guestAvatarUrls, numbered 1 to
   * 10.
   */
  public static final class RoomInfoV2 extends
      com.google.protobuf.nano.MessageNano {

    private static volatile RoomInfoV2[] _emptyArray;
    /**
     * Also the starting value of the room lists in the date, party and V2 responses.
     */
    public static RoomInfoV2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RoomInfoV2[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // optional string title = 2;
    public String title;

    // optional string coverUrl = 3;
    public String coverUrl;

    // optional .com.velsanor.proto.nano.VelsanorUser.UserInfo hostUser = 4;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo hostUser;

    // optional int32 liveBzType = 5;
    public int liveBzType;

    // optional int32 channelType = 6;
    public int channelType;

    // optional string roomLableUrl = 7;
    public String roomLableUrl;

    // optional string roomLable = 8;
    public String roomLable;

    // optional bool isLock = 9;
    public boolean isLock;

    // repeated string guestAvatarUrls = 10;
    public String[] guestAvatarUrls;

    public RoomInfoV2() {
      clear();
    }

    public RoomInfoV2 clear() {
      // Resets every field. hostUser becomes null and guestAvatarUrls the shared empty string
      // array.
      sid = 0L;
      title = "";
      coverUrl = "";
      hostUser = null;
      liveBzType = 0;
      channelType = 0;
      roomLableUrl = "";
      roomLable = "";
      isLock = false;
      guestAvatarUrls = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // sid is written first, as int64 field 1, when nonzero.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      // Each string is written only when non-empty.
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      if (!this.coverUrl.equals("")) {
        output.writeString(3, this.coverUrl);
      }
      // hostUser is written as nested field 4 when present.
      if (this.hostUser != null) {
        output.writeMessage(4, this.hostUser);
      }
      if (this.liveBzType != 0) {
        output.writeInt32(5, this.liveBzType);
      }
      if (this.channelType != 0) {
        output.writeInt32(6, this.channelType);
      }
      if (!this.roomLableUrl.equals("")) {
        output.writeString(7, this.roomLableUrl);
      }
      if (!this.roomLable.equals("")) {
        output.writeString(8, this.roomLable);
      }
      // isLock is written only when true.
      if (this.isLock != false) {
        output.writeBool(9, this.isLock);
      }
      // Each non-null guest avatar URL is written as its own field 10 string.
      if (this.guestAvatarUrls != null && this.guestAvatarUrls.length > 0) {
        for (int i = 0; i < this.guestAvatarUrls.length; i++) {
          String element = this.guestAvatarUrls[i];
          if (element != null) {
            output.writeString(10, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same ten fields as writeTo.
      int size = super.computeSerializedSize();
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      if (!this.title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.title);
      }
      if (!this.coverUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.coverUrl);
      }
      if (this.hostUser != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, this.hostUser);
      }
      if (this.liveBzType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.liveBzType);
      }
      if (this.channelType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, this.channelType);
      }
      if (!this.roomLableUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(7, this.roomLableUrl);
      }
      if (!this.roomLable.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(8, this.roomLable);
      }
      if (this.isLock != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(9, this.isLock);
      }
      if (this.guestAvatarUrls != null && this.guestAvatarUrls.length > 0) {
        // Counts only the non-null URLs, matching writeTo.
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.guestAvatarUrls.length; i++) {
          String element = this.guestAvatarUrls[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Wire tag 82 is below 128, so it fits in one byte; each written URL adds one tag byte.
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public RoomInfoV2 mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8, 18, 26, 34, 40, 48, 58, 66, 72 and 82.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: sid.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
          // Tag 18: title.
          case 18: {
            this.title = input.readString();
            break;
          }
          // Tag 26: coverUrl.
          case 26: {
            this.coverUrl = input.readString();
            break;
          }
          // Tag 34 is field 4: hostUser.
          case 34: {
            // Created on first sight; repeated copies merge into it.
            if (this.hostUser == null) {
              this.hostUser = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
            }
            input.readMessage(this.hostUser);
            break;
          }
          // Tag 40: liveBzType.
          case 40: {
            this.liveBzType = input.readInt32();
            break;
          }
          // Tag 48: channelType.
          case 48: {
            this.channelType = input.readInt32();
            break;
          }
          // Tag 58 is field 7 (7*8+2): roomLableUrl.
          case 58: {
            this.roomLableUrl = input.readString();
            break;
          }
          // Tag 66 is field 8: roomLable.
          case 66: {
            this.roomLable = input.readString();
            break;
          }
          // Tag 72 is field 9 (9*8+0): isLock, read as a bool.
          case 72: {
            this.isLock = input.readBool();
            break;
          }
          // Tag 82 is field 10 (10*8+2): one guest avatar URL.
          case 82: {
            // Counts the run of consecutive tag 82 strings.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 82);
            // Appends after URLs already held.
            int i = this.guestAvatarUrls == null ? 0 : this.guestAvatarUrls.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.guestAvatarUrls, 0, newArray, 0, i);
            }
            // Reads each URL and consumes the next tag in the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            // Stores the grown array once the last URL is read.
            this.guestAvatarUrls = newArray;
            break;
          }
        }
      }
    }

    public static RoomInfoV2 parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RoomInfoV2(), data);
    }

    public static RoomInfoV2 parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RoomInfoV2().mergeFrom(input);
    }
  }

  /**
   * Request with two int64 fields: sid (1) and inviteUid (2).
   */
  public static final class SendInvitePushReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SendInvitePushReq[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static SendInvitePushReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SendInvitePushReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // optional int64 inviteUid = 2;
    public long inviteUid;

    public SendInvitePushReq() {
      clear();
    }

    public SendInvitePushReq clear() {
      // Both fields reset to 0L.
      sid = 0L;
      inviteUid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero sid is not written.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      // A zero inviteUid is not written.
      if (this.inviteUid != 0L) {
        output.writeInt64(2, this.inviteUid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two fields.
      int size = super.computeSerializedSize();
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      if (this.inviteUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.inviteUid);
      }
      return size;
    }

    @Override
    public SendInvitePushReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 16.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: sid.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
          // Tag 16: inviteUid.
          case 16: {
            this.inviteUid = input.readInt64();
            break;
          }
        }
      }
    }

    public static SendInvitePushReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SendInvitePushReq(), data);
    }

    public static SendInvitePushReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SendInvitePushReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code and a message.
   */
  public static final class SendInvitePushResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SendInvitePushResp[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static SendInvitePushResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SendInvitePushResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public SendInvitePushResp() {
      clear();
    }

    public SendInvitePushResp clear() {
      // Resets both fields.
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only a nonzero code is written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Only a non-empty message is written.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two fields.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      return size;
    }

    @Override
    public SendInvitePushResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 8 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static SendInvitePushResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SendInvitePushResp(), data);
    }

    public static SendInvitePushResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SendInvitePushResp().mergeFrom(input);
    }
  }

  /**
   * Three strings: message (1), fontColor (2) and backgroundColor (3). Here message is field 1,
   * not field 2 as in the responses.
   */
  public static final class SystemMessage extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SystemMessage[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static SystemMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SystemMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string message = 1;
    public String message;

    // optional string fontColor = 2;
    public String fontColor;

    // optional string backgroundColor = 3;
    public String backgroundColor;

    public SystemMessage() {
      clear();
    }

    public SystemMessage clear() {
      // All three strings reset to empty.
      message = "";
      fontColor = "";
      backgroundColor = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // message is written with tag 10 when non-empty.
      if (!this.message.equals("")) {
        output.writeString(1, this.message);
      }
      // fontColor is written with tag 18 when non-empty.
      if (!this.fontColor.equals("")) {
        output.writeString(2, this.fontColor);
      }
      // backgroundColor is written with tag 26 when non-empty.
      if (!this.backgroundColor.equals("")) {
        output.writeString(3, this.backgroundColor);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same three strings.
      int size = super.computeSerializedSize();
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.message);
      }
      if (!this.fontColor.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.fontColor);
      }
      if (!this.backgroundColor.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.backgroundColor);
      }
      return size;
    }

    @Override
    public SystemMessage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 10, 18 and 26.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10: message.
          case 10: {
            this.message = input.readString();
            break;
          }
          // Tag 18: fontColor.
          case 18: {
            this.fontColor = input.readString();
            break;
          }
          // Tag 26: backgroundColor.
          case 26: {
            this.backgroundColor = input.readString();
            break;
          }
        }
      }
    }

    public static SystemMessage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SystemMessage(), data);
    }

    public static SystemMessage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SystemMessage().mergeFrom(input);
    }
  }

  /**
   * Pairs a nested UserInfo (1) with a message string (2).
   */
  public static final class TalkMessage extends
      com.google.protobuf.nano.MessageNano {

    private static volatile TalkMessage[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static TalkMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TalkMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .com.velsanor.proto.nano.VelsanorUser.UserInfo userInfo = 1;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo userInfo;

    // optional string message = 2;
    public String message;

    public TalkMessage() {
      clear();
    }

    public TalkMessage clear() {
      // userInfo resets to null and message to empty.
      userInfo = null;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // userInfo is written first, as nested field 1, when present.
      if (this.userInfo != null) {
        output.writeMessage(1, this.userInfo);
      }
      // message follows as field 2 when non-empty.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the nested user with its tag and length prefix, then the message.
      int size = super.computeSerializedSize();
      if (this.userInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.userInfo);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      return size;
    }

    @Override
    public TalkMessage mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 10 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1: userInfo.
          case 10: {
            // Created on first sight; a repeated field 1 merges into it.
            if (this.userInfo == null) {
              this.userInfo = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
            }
            input.readMessage(this.userInfo);
            break;
          }
          // Tag 18: message.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static TalkMessage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TalkMessage(), data);
    }

    public static TalkMessage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TalkMessage().mergeFrom(input);
    }
  }

  /**
   * Two strings: backgroundColor (1) and content (2).
   */
  public static final class TextMsg extends
      com.google.protobuf.nano.MessageNano {

    private static volatile TextMsg[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static TextMsg[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TextMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string backgroundColor = 1;
    public String backgroundColor;

    // optional string content = 2;
    public String content;

    public TextMsg() {
      clear();
    }

    public TextMsg clear() {
      // Both strings reset to empty.
      backgroundColor = "";
      content = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // backgroundColor is written with tag 10 when non-empty.
      if (!this.backgroundColor.equals("")) {
        output.writeString(1, this.backgroundColor);
      }
      // content is written with tag 18 when non-empty.
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two strings.
      int size = super.computeSerializedSize();
      if (!this.backgroundColor.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.backgroundColor);
      }
      if (!this.content.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.content);
      }
      return size;
    }

    @Override
    public TextMsg mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Known tags are 10 and 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10: backgroundColor.
          case 10: {
            this.backgroundColor = input.readString();
            break;
          }
          // Tag 18: content.
          case 18: {
            this.content = input.readString();
            break;
          }
        }
      }
    }

    public static TextMsg parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TextMsg(), data);
    }

    public static TextMsg parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TextMsg().mergeFrom(input);
    }
  }

  /**
   * Carries one int64 targetUid in field 1.
   */
  public static final class UnlockOneToOneVideoUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UnlockOneToOneVideoUnicast[] _emptyArray;
    /**
     * Shared empty array.
     */
    public static UnlockOneToOneVideoUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UnlockOneToOneVideoUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 targetUid = 1;
    public long targetUid;

    public UnlockOneToOneVideoUnicast() {
      clear();
    }

    public UnlockOneToOneVideoUnicast clear() {
      // targetUid resets to 0L.
      targetUid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written only when nonzero, so a zero target leaves the message empty.
      if (this.targetUid != 0L) {
        output.writeInt64(1, this.targetUid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Either 0 or the int64 field size.
      int size = super.computeSerializedSize();
      if (this.targetUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.targetUid);
      }
      return size;
    }

    @Override
    public UnlockOneToOneVideoUnicast mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Only tag 8 is recognised.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8: targetUid.
          case 8: {
            this.targetUid = input.readInt64();
            break;
          }
        }
      }
    }

    public static UnlockOneToOneVideoUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UnlockOneToOneVideoUnicast(), data);
    }

    public static UnlockOneToOneVideoUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Creates a new instance and reads it from the stream.
      return new UnlockOneToOneVideoUnicast().mergeFrom(input);
    }
  }
}
