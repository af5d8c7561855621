/*
 * Holds two nano protobuf messages: CheckLivePermissionReq carries one int32 liveBzType, and
 * CheckLivePermissionResp returns code, message, extend and result. Both follow the same shape:
 * the constructor calls clear() to set zero and empty defaults, writeTo and computeSerializedSize
 * skip default-valued fields under identical tests, and mergeFrom reads tags until end of input,
 * skipping ones it does not list. The static parseFrom overloads create a fresh instance and merge
 * bytes or a stream into it.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of VelsanorMedia.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface VelsanorMedia {
  public static final class CheckLivePermissionReq extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Zero-length array built once under the shared lazy-init lock. volatile lets the unlocked
     * check see it fully built.
     */
    private static volatile CheckLivePermissionReq[] _emptyArray;
    public static CheckLivePermissionReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckLivePermissionReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 liveBzType = 1;
    public int liveBzType;

    public CheckLivePermissionReq() {
      clear();
    }

    public CheckLivePermissionReq clear() {
      // Zero is the int32 default, so after clear() this message writes no bytes. cachedSize -1
      // forces the size to be computed again.
      liveBzType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Zero is not written, so after parsing a liveBzType of 0 cannot be told apart from an unset
      // one. A negative int32 is sign-extended to ten bytes on the wire.
      if (this.liveBzType != 0) {
        output.writeInt32(1, this.liveBzType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Uses the same != 0 test as writeTo so the cached size matches the output.
      if (this.liveBzType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.liveBzType);
      }
      return size;
    }

    @Override
    public CheckLivePermissionReq mergeFrom(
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
          // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
          case 8: {
            this.liveBzType = input.readInt32();
            break;
          }
        }
      }
    }

    public static CheckLivePermissionReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException on malformed input.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckLivePermissionReq(), data);
    }

    public static CheckLivePermissionReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CheckLivePermissionReq().mergeFrom(input);
    }
  }

  public static final class CheckLivePermissionResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CheckLivePermissionResp[] _emptyArray;
    public static CheckLivePermissionResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CheckLivePermissionResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional string extend = 3;
    public String extend;

    // optional int32 result = 4;
    public int result;

    public CheckLivePermissionResp() {
      clear();
    }

    public CheckLivePermissionResp clear() {
      // Numbers reset to 0 and strings to empty, the values that writeTo treats as absent. message
      // and extend must stay non-null because writeTo calls equals on them.
      code = 0;
      message = "";
      extend = "";
      result = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields go out in number order, each only when it differs from its default.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      if (!this.extend.equals("")) {
        output.writeString(3, this.extend);
      }
      if (this.result != 0) {
        output.writeInt32(4, this.result);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Every test here must mirror writeTo, or the cached size will not match the bytes written.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (!this.extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.extend);
      }
      if (this.result != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.result);
      }
      return size;
    }

    @Override
    public CheckLivePermissionResp mergeFrom(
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
          // Tags: 8 is field 1 varint, 18 is field 2 length-delimited, 26 is field 3
          // length-delimited, and 32 is field 4 varint. A right field number with a different wire
          // type, such as 10 for field 1, falls to default and is skipped.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          case 18: {
            this.message = input.readString();
            break;
          }
          case 26: {
            this.extend = input.readString();
            break;
          }
          case 32: {
            this.result = input.readInt32();
            break;
          }
        }
      }
    }

    public static CheckLivePermissionResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CheckLivePermissionResp(), data);
    }

    public static CheckLivePermissionResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads until the stream ends, so the stream must already be bounded to this message.
      return new CheckLivePermissionResp().mergeFrom(input);
    }
  }
}
