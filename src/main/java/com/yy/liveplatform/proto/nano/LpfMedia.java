/*
 * Defines two response messages: one with no fields, and one carrying a single 32-bit integer as
 * field 1. Each serializes only non-default values. Each parses by reading tags until the input
 * ends, skipping any it does not know.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of LpfMedia.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface LpfMedia {
  public static final class UpdateMediaTypeResp extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Lazily created zero-length array shared by all callers. The volatile field and the second
     * null check inside the lock ensure only one array is stored.
     */
    private static volatile UpdateMediaTypeResp[] _emptyArray;
    public static UpdateMediaTypeResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateMediaTypeResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public UpdateMediaTypeResp() {
      clear();
    }

    public UpdateMediaTypeResp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public UpdateMediaTypeResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // No field is known here, so every tag read goes to the default branch and is skipped.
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

    public static UpdateMediaTypeResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateMediaTypeResp(), data);
    }

    public static UpdateMediaTypeResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateMediaTypeResp().mergeFrom(input);
    }
  }

  public static final class UpdateUserAudioControlStatusResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UpdateUserAudioControlStatusResp[] _emptyArray;
    public static UpdateUserAudioControlStatusResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateUserAudioControlStatusResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    public UpdateUserAudioControlStatusResp() {
      clear();
    }

    /**
     * Resets code to 0 and marks the cached size stale with -1. Returns this for chaining.
     */
    public UpdateUserAudioControlStatusResp clear() {
      code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // 0 is the default and is left out. A negative code is sign-extended to a 64-bit varint, so
      // writing -1 takes 1 tag byte plus 10 value bytes.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors the test in writeTo so the size matches the written bytes. For code 1 the size is
      // 1 + 1 = 2 bytes.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      return size;
    }

    @Override
    public UpdateUserAudioControlStatusResp mergeFrom(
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
          // Tag 8 is field 1 as a varint (1 << 3 | 0). readInt32 keeps the low 32 bits of the
          // varint, so a sign-extended -1 reads back as -1.
          case 8: {
            this.code = input.readInt32();
            break;
          }
        }
      }
    }

    public static UpdateUserAudioControlStatusResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Fails with InvalidProtocolBufferNanoException when the bytes are malformed.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateUserAudioControlStatusResp(), data);
    }

    public static UpdateUserAudioControlStatusResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateUserAudioControlStatusResp().mergeFrom(input);
    }
  }
}
