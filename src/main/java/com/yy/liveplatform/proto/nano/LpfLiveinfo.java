/*
 * Defines five message types: ChannelLiveInfo with six scalar and string fields, two requests
 * keyed by an int64 sid or by an int64 uid plus an int32 type, and two responses with no fields.
 * Each constructor calls clear to put every field at its default. writeTo emits only fields that
 * differ from their default, in field number order, and computeSerializedSize applies the same
 * tests so its byte count matches what is written. mergeFrom reads tags until the input ends,
 * storing known fields and skipping the rest, and parseFrom runs it on a new instance.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of LpfLiveinfo.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface LpfLiveinfo {
  public static final class ChannelLiveInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelLiveInfo[] _emptyArray;
    /**
     * The volatile read skips the lock once the zero-length array exists, and the second null test
     * inside the lock stops two threads from each creating one.
     */
    public static ChannelLiveInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelLiveInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bool hasRoomPassword = 1;
    public boolean hasRoomPassword;

    // optional int32 channelType = 2;
    public int channelType;

    // optional string uploadCoverUrl = 3;
    public String uploadCoverUrl;

    // optional string title = 4;
    public String title;

    // optional int64 sid = 5;
    public long sid;

    // optional string sidShort = 6;
    public String sidShort;

    /**
     * Starting from clear makes the String fields non-null, which writeTo and
     * computeSerializedSize rely on when they call equals on them.
     */
    public ChannelLiveInfo() {
      clear();
    }

    /**
     * Resets every field to its protobuf default and returns this for chaining; an instance reused
     * for a new parse needs this call first, since mergeFrom keeps any field the input omits.
     */
    public ChannelLiveInfo clear() {
      hasRoomPassword = false;
      channelType = 0;
      uploadCoverUrl = "";
      title = "";
      sid = 0L;
      sidShort = "";
      // A negative cachedSize tells MessageNano the stored size is stale, so the next
      // getSerializedSize recomputes it.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields equal to their default are left out entirely, so a reader cannot tell an unset
      // field from one set to false, 0 or an empty string.
      if (this.hasRoomPassword != false) {
        output.writeBool(1, this.hasRoomPassword);
      }
      if (this.channelType != 0) {
        // A negative channelType is sign-extended to a ten-byte varint, so -1 costs 1 tag byte
        // plus 10 value bytes = 11 bytes.
        output.writeInt32(2, this.channelType);
      }
      if (!this.uploadCoverUrl.equals("")) {
        output.writeString(3, this.uploadCoverUrl);
      }
      // Example: title "abc" writes tag byte 34 (field 4 shifted left 3, plus wire type 2), a
      // length byte 3 and the three UTF-8 bytes, 5 bytes in all.
      if (!this.title.equals("")) {
        output.writeString(4, this.title);
      }
      if (this.sid != 0L) {
        output.writeInt64(5, this.sid);
      }
      if (!this.sidShort.equals("")) {
        output.writeString(6, this.sidShort);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each test here mirrors one in writeTo; MessageNano.toByteArray sizes its buffer from this
      // total, so if the two drift apart the written bytes no longer match the buffer.
      int size = super.computeSerializedSize();
      if (this.hasRoomPassword != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(1, this.hasRoomPassword);
      }
      if (this.channelType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.channelType);
      }
      if (!this.uploadCoverUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.uploadCoverUrl);
      }
      if (!this.title.equals("")) {
        // For the example title "abc" this adds 1 tag byte + 1 length byte + 3 data bytes = 5, the
        // same count writeTo emits.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.title);
      }
      if (this.sid != 0L) {
        // Example: sid 300 costs 1 tag byte plus a 2-byte varint = 3 bytes.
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
    public ChannelLiveInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Merges rather than replaces: a field missing from the input keeps its current value, and a
      // field that appears twice ends with the later value.
      while (true) {
        int tag = input.readTag();
        // Java chooses the case by value, so placing default first does not stop the numbered
        // cases from matching; a known field sent with an unexpected wire type, such as tag 9 for
        // field 1, matches none and is skipped.
        switch (tag) {
          // readTag returns 0 once the input is exhausted, which ends the message.
          case 0:
            return this;
          default: {
            // parseUnknownField skips the field's bytes and returns false only for an end-group
            // tag, which also ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 = field 1 shifted left 3 with wire type 0 (varint).
          case 8: {
            this.hasRoomPassword = input.readBool();
            break;
          }
          case 16: {
            this.channelType = input.readInt32();
            break;
          }
          // Tag 26 = field 3 (3 << 3 = 24) plus wire type 2, a length-prefixed string.
          case 26: {
            this.uploadCoverUrl = input.readString();
            break;
          }
          case 34: {
            this.title = input.readString();
            break;
          }
          // Tag 40 = field 5 with wire type 0; a negative sid arrives as a ten-byte varint.
          case 40: {
            this.sid = input.readInt64();
            break;
          }
          case 50: {
            this.sidShort = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a new instance that starts from clear's defaults; malformed
     * data raises InvalidProtocolBufferNanoException.
     */
    public static ChannelLiveInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelLiveInfo(), data);
    }

    /**
     * Reads until tag 0 or an end-group tag, so it consumes everything up to the end of input or
     * its current limit rather than one length-bounded part.
     */
    public static ChannelLiveInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelLiveInfo().mergeFrom(input);
    }
  }

  public static final class GetLiveInfoBySidReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetLiveInfoBySidReq[] _emptyArray;
    public static GetLiveInfoBySidReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetLiveInfoBySidReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    public GetLiveInfoBySidReq() {
      clear();
    }

    /**
     * Sets sid to 0, which writeTo treats as absent.
     */
    public GetLiveInfoBySidReq clear() {
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Example: sid 5 is written as two bytes, tag 8 then varint 5; sid 0 writes nothing, giving
      // an empty message.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Same test as writeTo, so sid 5 counts 2 bytes here and sid 0 counts none.
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      return size;
    }

    @Override
    public GetLiveInfoBySidReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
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
          // Tag 8 = field 1 as a varint; a later occurrence overwrites an earlier one.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static GetLiveInfoBySidReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiveInfoBySidReq(), data);
    }

    public static GetLiveInfoBySidReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetLiveInfoBySidReq().mergeFrom(input);
    }
  }

  public static final class GetLiveInfoBySidResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetLiveInfoBySidResp[] _emptyArray;
    public static GetLiveInfoBySidResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetLiveInfoBySidResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetLiveInfoBySidResp() {
      clear();
    }

    /**
     * With no fields, clear only marks the cached size stale.
     */
    public GetLiveInfoBySidResp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetLiveInfoBySidResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Every field in the input is skipped, so parsing keeps none of the data, though
          // malformed bytes can still make the read throw.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static GetLiveInfoBySidResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiveInfoBySidResp(), data);
    }

    public static GetLiveInfoBySidResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetLiveInfoBySidResp().mergeFrom(input);
    }
  }

  public static final class GetLiveInfoByUidReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetLiveInfoByUidReq[] _emptyArray;
    public static GetLiveInfoByUidReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetLiveInfoByUidReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional int32 liveBzType = 2;
    public int liveBzType;

    public GetLiveInfoByUidReq() {
      clear();
    }

    /**
     * Both fields return to 0, so a cleared request serializes to zero bytes.
     */
    public GetLiveInfoByUidReq clear() {
      uid = 0L;
      liveBzType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // uid is written before liveBzType to keep field number order; with both at 0 the message
      // has no bytes.
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (this.liveBzType != 0) {
        output.writeInt32(2, this.liveBzType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      // Example: liveBzType 2 adds 1 tag byte + 1 value byte = 2; liveBzType -1 adds 1 + 10 = 11.
      if (this.liveBzType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.liveBzType);
      }
      return size;
    }

    @Override
    public GetLiveInfoByUidReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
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
            this.uid = input.readInt64();
            break;
          }
          // Tag 16 = field 2 (2 << 3) with wire type 0.
          case 16: {
            this.liveBzType = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetLiveInfoByUidReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiveInfoByUidReq(), data);
    }

    public static GetLiveInfoByUidReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetLiveInfoByUidReq().mergeFrom(input);
    }
  }

  public static final class GetLiveInfoByUidResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetLiveInfoByUidResp[] _emptyArray;
    public static GetLiveInfoByUidResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetLiveInfoByUidResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetLiveInfoByUidResp() {
      clear();
    }

    /**
     * With no fields, clear only marks the cached size stale.
     */
    public GetLiveInfoByUidResp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetLiveInfoByUidResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // As in GetLiveInfoBySidResp, every input field is skipped and nothing is stored.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static GetLiveInfoByUidResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiveInfoByUidResp(), data);
    }

    public static GetLiveInfoByUidResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetLiveInfoByUidResp().mergeFrom(input);
    }
  }
}
