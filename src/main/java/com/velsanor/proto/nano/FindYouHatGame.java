package com.velsanor.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 */
public interface FindYouHatGame {
  public static final class HatGameInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile HatGameInfo[] _emptyArray;
    public static HatGameInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HatGameInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 endCountDown = 1;
    public int endCountDown;

    // optional int32 totalCountDown = 2;
    public int totalCountDown;

    // optional int32 gameType = 3;
    public int gameType;

    // optional int32 hatGameUsers = 4;
    public int hatGameUsers;

    // optional int32 status = 5;
    public int status;

    public HatGameInfo() {
      clear();
    }

    public HatGameInfo clear() {
      endCountDown = 0;
      totalCountDown = 0;
      gameType = 0;
      hatGameUsers = 0;
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.endCountDown != 0) {
        output.writeInt32(1, this.endCountDown);
      }
      if (this.totalCountDown != 0) {
        output.writeInt32(2, this.totalCountDown);
      }
      if (this.gameType != 0) {
        output.writeInt32(3, this.gameType);
      }
      if (this.hatGameUsers != 0) {
        output.writeInt32(4, this.hatGameUsers);
      }
      if (this.status != 0) {
        output.writeInt32(5, this.status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.endCountDown != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.endCountDown);
      }
      if (this.totalCountDown != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.totalCountDown);
      }
      if (this.gameType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.gameType);
      }
      if (this.hatGameUsers != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.hatGameUsers);
      }
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.status);
      }
      return size;
    }

    @Override
    public HatGameInfo mergeFrom(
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
            this.endCountDown = input.readInt32();
            break;
          }
          case 16: {
            this.totalCountDown = input.readInt32();
            break;
          }
          case 24: {
            this.gameType = input.readInt32();
            break;
          }
          case 32: {
            this.hatGameUsers = input.readInt32();
            break;
          }
          case 40: {
            this.status = input.readInt32();
            break;
          }
        }
      }
    }

    public static HatGameInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HatGameInfo(), data);
    }

    public static HatGameInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new HatGameInfo().mergeFrom(input);
    }
  }

  public static final class HatGameOperationResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile HatGameOperationResp[] _emptyArray;
    public static HatGameOperationResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HatGameOperationResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public HatGameOperationResp() {
      clear();
    }

    public HatGameOperationResp clear() {
      code = 0;
      message = "";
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
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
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
    public HatGameOperationResp mergeFrom(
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
            this.code = input.readInt32();
            break;
          }
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static HatGameOperationResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HatGameOperationResp(), data);
    }

    public static HatGameOperationResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new HatGameOperationResp().mergeFrom(input);
    }
  }

  public static final class HatGameUserInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile HatGameUserInfo[] _emptyArray;
    public static HatGameUserInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HatGameUserInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string avatarFrameIcon = 1;
    public String avatarFrameIcon;

    // optional int64 uid = 2;
    public long uid;

    // optional int32 score = 3;
    public int score;

    public HatGameUserInfo() {
      clear();
    }

    public HatGameUserInfo clear() {
      avatarFrameIcon = "";
      uid = 0L;
      score = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.avatarFrameIcon.equals("")) {
        output.writeString(1, this.avatarFrameIcon);
      }
      if (this.uid != 0L) {
        output.writeInt64(2, this.uid);
      }
      if (this.score != 0) {
        output.writeInt32(3, this.score);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatarFrameIcon.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.avatarFrameIcon);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.uid);
      }
      if (this.score != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.score);
      }
      return size;
    }

    @Override
    public HatGameUserInfo mergeFrom(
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
            this.avatarFrameIcon = input.readString();
            break;
          }
          case 16: {
            this.uid = input.readInt64();
            break;
          }
          case 24: {
            this.score = input.readInt32();
            break;
          }
        }
      }
    }

    public static HatGameUserInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HatGameUserInfo(), data);
    }

    public static HatGameUserInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new HatGameUserInfo().mergeFrom(input);
    }
  }
}
