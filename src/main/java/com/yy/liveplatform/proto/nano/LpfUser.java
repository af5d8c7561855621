/*
 * Defines one message holding six user fields: two 64-bit integers, one 32-bit integer and three
 * strings. Serialization writes only fields that differ from their defaults, in field-number
 * order. computeSerializedSize applies the same tests so length prefixes match. mergeFrom reads
 * tags until the input ends and overwrites each field it recognizes.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of LpfUser.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface LpfUser {
  public static final class UserInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UserInfo[] _emptyArray;
    public static UserInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional string nickName = 2;
    public String nickName;

    // optional string avatarUrl = 3;
    public String avatarUrl;

    // optional int32 gender = 4;
    public int gender;

    // optional int64 birthday = 5;
    public long birthday;

    // optional string extend = 6;
    public String extend;

    public UserInfo() {
      clear();
    }

    /**
     * Strings reset to empty, not null, because writeTo and computeSerializedSize call equals on
     * them. A caller that assigns null to any of them gets a NullPointerException on
     * serialization.
     */
    public UserInfo clear() {
      uid = 0L;
      nickName = "";
      avatarUrl = "";
      gender = 0;
      birthday = 0L;
      extend = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      // An empty string counts as absent and is not written. A non-empty one is written as tag 18,
      // then its UTF-8 byte length, then the bytes.
      if (!this.nickName.equals("")) {
        output.writeString(2, this.nickName);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(3, this.avatarUrl);
      }
      if (this.gender != 0) {
        output.writeInt32(4, this.gender);
      }
      if (this.birthday != 0L) {
        output.writeInt64(5, this.birthday);
      }
      if (!this.extend.equals("")) {
        output.writeString(6, this.extend);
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
      // For nickName "abc" the size is 1 tag byte + 1 length byte + 3 bytes = 5.
      if (!this.nickName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.nickName);
      }
      if (!this.avatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.avatarUrl);
      }
      if (this.gender != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.gender);
      }
      if (this.birthday != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, this.birthday);
      }
      if (!this.extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.extend);
      }
      return size;
    }

    @Override
    public UserInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        // Tags combine field number and wire type as number << 3 | type. Tags 8, 32 and 40 are
        // varint fields 1, 4 and 5, while 18, 26 and 50 are length-delimited fields 2, 3 and 6. A
        // tag with a known number but a different wire type goes to the default branch and is
        // skipped.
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
          case 18: {
            this.nickName = input.readString();
            break;
          }
          case 26: {
            this.avatarUrl = input.readString();
            break;
          }
          case 32: {
            this.gender = input.readInt32();
            break;
          }
          case 40: {
            this.birthday = input.readInt64();
            break;
          }
          case 50: {
            this.extend = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Throws InvalidProtocolBufferNanoException if data is not a well-formed message.
     */
    public static UserInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UserInfo(), data);
    }

    public static UserInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UserInfo().mergeFrom(input);
    }
  }
}
