/*
 * Defines four protocol buffer messages that read and write the binary wire format through the
 * nano runtime. GetLiveRoomInfoReq carries one 64-bit number. GetLiveRoomInfoResp and LiveRoomInfo
 * have no fields. UpdateLiveRoomInfoBroadcast nests a LiveRoomInfo as field 1. Each class writes
 * and sizes its fields with the same default-value tests in the same order, and parses by looping
 * over tags until the input ends. Instances are mutable and reusable: clear resets every field and
 * marks the cached size stale, and mergeFrom overwrites scalars but merges into an existing nested
 * message.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of LpfLiveroomtemplate.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface LpfLiveroomtemplate {
  public static final class GetLiveRoomInfoReq extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Zero-length array created once on first request. It is volatile, so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile GetLiveRoomInfoReq[] _emptyArray;
    public static GetLiveRoomInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Double-checked locking: the second null test inside the lock stops two racing threads
        // from each assigning a new array. The lock object is shared by every message class.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetLiveRoomInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    public GetLiveRoomInfoReq() {
      clear();
    }

    /**
     * Resets sid to its default and sets cachedSize to -1, so the next size request recomputes
     * instead of reusing a stale value. Returns this so calls can chain.
     */
    public GetLiveRoomInfoReq clear() {
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Zero is the default and is never written, so a reader cannot tell a sent zero from an
      // absent field. Example: sid 300 writes tag byte 8, then varint 300 in two bytes.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must test the same condition as writeTo, or the length prefix written for this message
      // would disagree with the bytes that follow. For sid 300 the result is 1 tag byte plus 2
      // varint bytes, 3 in all. A negative sid takes 10 varint bytes.
      int size = super.computeSerializedSize();
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      return size;
    }

    @Override
    public GetLiveRoomInfoReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // readTag returns 0 at the end of the input or of the current length limit, and that ends
        // the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Skips a field this class does not know. A false return marks the end of an enclosing
            // group, so parsing stops there.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 with wire type 0 (varint), computed as 1 << 3 | 0. A repeated
          // occurrence overwrites the earlier value, so the last one wins.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static GetLiveRoomInfoReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException if the bytes are not a well-formed message.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiveRoomInfoReq(), data);
    }

    public static GetLiveRoomInfoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads until the stream's end or limit, so the caller must bound the input to this one
      // message.
      return new GetLiveRoomInfoReq().mergeFrom(input);
    }
  }

  public static final class GetLiveRoomInfoResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetLiveRoomInfoResp[] _emptyArray;
    public static GetLiveRoomInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetLiveRoomInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetLiveRoomInfoResp() {
      clear();
    }

    /**
     * With no fields, clearing only invalidates the cached size.
     */
    public GetLiveRoomInfoResp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetLiveRoomInfoResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Every field in the input is unknown to this class, so the loop only skips fields until the
      // input ends.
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
        }
      }
    }

    public static GetLiveRoomInfoResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLiveRoomInfoResp(), data);
    }

    public static GetLiveRoomInfoResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetLiveRoomInfoResp().mergeFrom(input);
    }
  }

  /**
   * Has no fields of its own and does not override writeTo, so bytes parsed into it are skipped
   * and serialization adds only what the base class writes.
   */
  public static final class LiveRoomInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile LiveRoomInfo[] _emptyArray;
    public static LiveRoomInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LiveRoomInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public LiveRoomInfo() {
      clear();
    }

    public LiveRoomInfo clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public LiveRoomInfo mergeFrom(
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
        }
      }
    }

    public static LiveRoomInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LiveRoomInfo(), data);
    }

    public static LiveRoomInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new LiveRoomInfo().mergeFrom(input);
    }
  }

  public static final class UpdateLiveRoomInfoBroadcast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UpdateLiveRoomInfoBroadcast[] _emptyArray;
    public static UpdateLiveRoomInfoBroadcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateLiveRoomInfoBroadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .LiveRoomInfo liveRoomInfo = 1;
    public LiveRoomInfo liveRoomInfo;

    public UpdateLiveRoomInfoBroadcast() {
      clear();
    }

    public UpdateLiveRoomInfoBroadcast clear() {
      // null means absent. Unlike the scalar fields, the default is not an empty instance, so
      // writeTo leaves field 1 out entirely.
      liveRoomInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.liveRoomInfo != null) {
        // Written as tag 10 (field 1, wire type 2), then the nested message's size, then its
        // bytes. An empty but non-null LiveRoomInfo still writes two bytes: the tag and a zero
        // length.
        output.writeMessage(1, this.liveRoomInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.liveRoomInfo != null) {
        // computeMessageSize counts the tag, the length varint and the nested size, so it asks
        // liveRoomInfo for its own serialized size.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.liveRoomInfo);
      }
      return size;
    }

    @Override
    public UpdateLiveRoomInfoBroadcast mergeFrom(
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
          case 10: {
            // Reuses an existing nested instance, so repeated occurrences of field 1 merge into
            // one message instead of replacing it.
            if (this.liveRoomInfo == null) {
              this.liveRoomInfo = new LiveRoomInfo();
            }
            // readMessage limits reading to the length prefix, so the nested loop stops at its own
            // boundary and this loop resumes after it.
            input.readMessage(this.liveRoomInfo);
            break;
          }
        }
      }
    }

    public static UpdateLiveRoomInfoBroadcast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateLiveRoomInfoBroadcast(), data);
    }

    public static UpdateLiveRoomInfoBroadcast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateLiveRoomInfoBroadcast().mergeFrom(input);
    }
  }
}
