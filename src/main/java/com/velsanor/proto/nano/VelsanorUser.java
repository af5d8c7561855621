package com.velsanor.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of VelsanorUser.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface VelsanorUser {
  public static final class AvatarFrame extends
      com.google.protobuf.nano.MessageNano {

    private static volatile AvatarFrame[] _emptyArray;
    public static AvatarFrame[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AvatarFrame[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string frameUrl = 1;
    public String frameUrl;

    public AvatarFrame() {
      clear();
    }

    public AvatarFrame clear() {
      frameUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.frameUrl.equals("")) {
        output.writeString(1, this.frameUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.frameUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.frameUrl);
      }
      return size;
    }

    @Override
    public AvatarFrame mergeFrom(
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
            this.frameUrl = input.readString();
            break;
          }
        }
      }
    }

    public static AvatarFrame parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AvatarFrame(), data);
    }

    public static AvatarFrame parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AvatarFrame().mergeFrom(input);
    }
  }

  public static final class ChannelReportReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelReportReq[] _emptyArray;
    public static ChannelReportReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelReportReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public ChannelReportReq() {
      clear();
    }

    public ChannelReportReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ChannelReportReq mergeFrom(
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

    public static ChannelReportReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelReportReq(), data);
    }

    public static ChannelReportReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelReportReq().mergeFrom(input);
    }
  }

  public static final class ChannelReportResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChannelReportResp[] _emptyArray;
    public static ChannelReportResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChannelReportResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public ChannelReportResp() {
      clear();
    }

    public ChannelReportResp clear() {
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
    public ChannelReportResp mergeFrom(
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

    public static ChannelReportResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChannelReportResp(), data);
    }

    public static ChannelReportResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChannelReportResp().mergeFrom(input);
    }
  }

  public static final class DelUserWeChatReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DelUserWeChatReq[] _emptyArray;
    public static DelUserWeChatReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DelUserWeChatReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public DelUserWeChatReq() {
      clear();
    }

    public DelUserWeChatReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public DelUserWeChatReq mergeFrom(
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

    public static DelUserWeChatReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DelUserWeChatReq(), data);
    }

    public static DelUserWeChatReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DelUserWeChatReq().mergeFrom(input);
    }
  }

  public static final class DelUserWeChatResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DelUserWeChatResp[] _emptyArray;
    public static DelUserWeChatResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DelUserWeChatResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    public DelUserWeChatResp() {
      clear();
    }

    public DelUserWeChatResp clear() {
      code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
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
      return size;
    }

    @Override
    public DelUserWeChatResp mergeFrom(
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
        }
      }
    }

    public static DelUserWeChatResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DelUserWeChatResp(), data);
    }

    public static DelUserWeChatResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DelUserWeChatResp().mergeFrom(input);
    }
  }

  public static final class DeleteIdentificationResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeleteIdentificationResp[] _emptyArray;
    public static DeleteIdentificationResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeleteIdentificationResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public DeleteIdentificationResp() {
      clear();
    }

    public DeleteIdentificationResp clear() {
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
    public DeleteIdentificationResp mergeFrom(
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

    public static DeleteIdentificationResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeleteIdentificationResp(), data);
    }

    public static DeleteIdentificationResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeleteIdentificationResp().mergeFrom(input);
    }
  }

  public static final class EntranceEffect extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EntranceEffect[] _emptyArray;
    public static EntranceEffect[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EntranceEffect[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string effectUrl = 1;
    public String effectUrl;

    public EntranceEffect() {
      clear();
    }

    public EntranceEffect clear() {
      effectUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.effectUrl.equals("")) {
        output.writeString(1, this.effectUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.effectUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.effectUrl);
      }
      return size;
    }

    @Override
    public EntranceEffect mergeFrom(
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
            this.effectUrl = input.readString();
            break;
          }
        }
      }
    }

    public static EntranceEffect parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EntranceEffect(), data);
    }

    public static EntranceEffect parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EntranceEffect().mergeFrom(input);
    }
  }

  public static final class EntranceInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EntranceInfo[] _emptyArray;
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
      iconUrl = "";
      skipUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.iconUrl.equals("")) {
        output.writeString(1, this.iconUrl);
      }
      if (!this.skipUrl.equals("")) {
        output.writeString(2, this.skipUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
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
            this.iconUrl = input.readString();
            break;
          }
          case 18: {
            this.skipUrl = input.readString();
            break;
          }
        }
      }
    }

    public static EntranceInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EntranceInfo(), data);
    }

    public static EntranceInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EntranceInfo().mergeFrom(input);
    }
  }

  public static final class GetBaseInfosReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetBaseInfosReq[] _emptyArray;
    public static GetBaseInfosReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetBaseInfosReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetBaseInfosReq() {
      clear();
    }

    public GetBaseInfosReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetBaseInfosReq mergeFrom(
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

    public static GetBaseInfosReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetBaseInfosReq(), data);
    }

    public static GetBaseInfosReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetBaseInfosReq().mergeFrom(input);
    }
  }

  public static final class GetBaseInfosResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetBaseInfosResp[] _emptyArray;
    public static GetBaseInfosResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetBaseInfosResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public GetBaseInfosResp() {
      clear();
    }

    public GetBaseInfosResp clear() {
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
    public GetBaseInfosResp mergeFrom(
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

    public static GetBaseInfosResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetBaseInfosResp(), data);
    }

    public static GetBaseInfosResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetBaseInfosResp().mergeFrom(input);
    }
  }

  public static final class GetIdentificationPageReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetIdentificationPageReq[] _emptyArray;
    public static GetIdentificationPageReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetIdentificationPageReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetIdentificationPageReq() {
      clear();
    }

    public GetIdentificationPageReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetIdentificationPageReq mergeFrom(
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

    public static GetIdentificationPageReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetIdentificationPageReq(), data);
    }

    public static GetIdentificationPageReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetIdentificationPageReq().mergeFrom(input);
    }
  }

  public static final class GetIdentificationPageResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetIdentificationPageResp[] _emptyArray;
    public static GetIdentificationPageResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetIdentificationPageResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional int64 identifyNum = 3;
    public long identifyNum;

    public GetIdentificationPageResp() {
      clear();
    }

    public GetIdentificationPageResp clear() {
      code = 0;
      message = "";
      identifyNum = 0L;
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
      if (this.identifyNum != 0L) {
        output.writeInt64(3, this.identifyNum);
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
      if (this.identifyNum != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.identifyNum);
      }
      return size;
    }

    @Override
    public GetIdentificationPageResp mergeFrom(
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
          case 24: {
            this.identifyNum = input.readInt64();
            break;
          }
        }
      }
    }

    public static GetIdentificationPageResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetIdentificationPageResp(), data);
    }

    public static GetIdentificationPageResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetIdentificationPageResp().mergeFrom(input);
    }
  }

  public static final class GetIdentificationResultReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetIdentificationResultReq[] _emptyArray;
    public static GetIdentificationResultReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetIdentificationResultReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetIdentificationResultReq() {
      clear();
    }

    public GetIdentificationResultReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetIdentificationResultReq mergeFrom(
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

    public static GetIdentificationResultReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetIdentificationResultReq(), data);
    }

    public static GetIdentificationResultReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetIdentificationResultReq().mergeFrom(input);
    }
  }

  public static final class GetIdentificationResultResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetIdentificationResultResp[] _emptyArray;
    public static GetIdentificationResultResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetIdentificationResultResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 gender = 1;
    public int gender;

    // optional int32 status = 2;
    public int status;

    // optional string message = 3;
    public String message;

    // optional int32 code = 4;
    public int code;

    // optional string identifyPhoto = 5;
    public String identifyPhoto;

    // repeated .IdentifyBanner banners = 6;
    public IdentifyBanner[] banners;

    // optional int64 identifyNum = 7;
    public long identifyNum;

    public GetIdentificationResultResp() {
      clear();
    }

    public GetIdentificationResultResp clear() {
      gender = 0;
      status = 0;
      message = "";
      code = 0;
      identifyPhoto = "";
      banners = IdentifyBanner.emptyArray();
      identifyNum = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.gender != 0) {
        output.writeInt32(1, this.gender);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      if (this.code != 0) {
        output.writeInt32(4, this.code);
      }
      if (!this.identifyPhoto.equals("")) {
        output.writeString(5, this.identifyPhoto);
      }
      if (this.banners != null && this.banners.length > 0) {
        for (int i = 0; i < this.banners.length; i++) {
          IdentifyBanner element = this.banners[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      if (this.identifyNum != 0L) {
        output.writeInt64(7, this.identifyNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.gender != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.gender);
      }
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.status);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.code);
      }
      if (!this.identifyPhoto.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.identifyPhoto);
      }
      if (this.banners != null && this.banners.length > 0) {
        for (int i = 0; i < this.banners.length; i++) {
          IdentifyBanner element = this.banners[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(6, element);
          }
        }
      }
      if (this.identifyNum != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(7, this.identifyNum);
      }
      return size;
    }

    @Override
    public GetIdentificationResultResp mergeFrom(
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
            this.gender = input.readInt32();
            break;
          }
          case 16: {
            this.status = input.readInt32();
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
          case 32: {
            this.code = input.readInt32();
            break;
          }
          case 42: {
            this.identifyPhoto = input.readString();
            break;
          }
          case 50: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 50);
            int i = this.banners == null ? 0 : this.banners.length;
            IdentifyBanner[] newArray = new IdentifyBanner[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.banners, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new IdentifyBanner();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new IdentifyBanner();
            input.readMessage(newArray[i]);
            this.banners = newArray;
            break;
          }
          case 56: {
            this.identifyNum = input.readInt64();
            break;
          }
        }
      }
    }

    public static GetIdentificationResultResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetIdentificationResultResp(), data);
    }

    public static GetIdentificationResultResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetIdentificationResultResp().mergeFrom(input);
    }
  }

  public static final class GetIdentificationStatusReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetIdentificationStatusReq[] _emptyArray;
    public static GetIdentificationStatusReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetIdentificationStatusReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetIdentificationStatusReq() {
      clear();
    }

    public GetIdentificationStatusReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetIdentificationStatusReq mergeFrom(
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

    public static GetIdentificationStatusReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetIdentificationStatusReq(), data);
    }

    public static GetIdentificationStatusReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetIdentificationStatusReq().mergeFrom(input);
    }
  }

  public static final class GetIdentificationStatusResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetIdentificationStatusResp[] _emptyArray;
    public static GetIdentificationStatusResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetIdentificationStatusResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional int32 status = 2;
    public int status;

    // optional string message = 3;
    public String message;

    public GetIdentificationStatusResp() {
      clear();
    }

    public GetIdentificationStatusResp clear() {
      code = 0;
      status = 0;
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
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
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
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.status);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public GetIdentificationStatusResp mergeFrom(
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
          case 16: {
            this.status = input.readInt32();
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static GetIdentificationStatusResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetIdentificationStatusResp(), data);
    }

    public static GetIdentificationStatusResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetIdentificationStatusResp().mergeFrom(input);
    }
  }

  public static final class GetIndexConfigReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetIndexConfigReq[] _emptyArray;
    public static GetIndexConfigReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetIndexConfigReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetIndexConfigReq() {
      clear();
    }

    public GetIndexConfigReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetIndexConfigReq mergeFrom(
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

    public static GetIndexConfigReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetIndexConfigReq(), data);
    }

    public static GetIndexConfigReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetIndexConfigReq().mergeFrom(input);
    }
  }

  public static final class GetIndexConfigResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetIndexConfigResp[] _emptyArray;
    public static GetIndexConfigResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetIndexConfigResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .EntranceInfo entranceInfo = 1;
    public EntranceInfo entranceInfo;

    // repeated .EntranceInfo indexEntranceList = 2;
    public EntranceInfo[] indexEntranceList;

    // optional int32 code = 3;
    public int code;

    // optional string message = 4;
    public String message;

    public GetIndexConfigResp() {
      clear();
    }

    public GetIndexConfigResp clear() {
      entranceInfo = null;
      indexEntranceList = EntranceInfo.emptyArray();
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.entranceInfo != null) {
        output.writeMessage(1, this.entranceInfo);
      }
      if (this.indexEntranceList != null && this.indexEntranceList.length > 0) {
        for (int i = 0; i < this.indexEntranceList.length; i++) {
          EntranceInfo element = this.indexEntranceList[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (this.code != 0) {
        output.writeInt32(3, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(4, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.entranceInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.entranceInfo);
      }
      if (this.indexEntranceList != null && this.indexEntranceList.length > 0) {
        for (int i = 0; i < this.indexEntranceList.length; i++) {
          EntranceInfo element = this.indexEntranceList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.message);
      }
      return size;
    }

    @Override
    public GetIndexConfigResp mergeFrom(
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
            if (this.entranceInfo == null) {
              this.entranceInfo = new EntranceInfo();
            }
            input.readMessage(this.entranceInfo);
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.indexEntranceList == null ? 0 : this.indexEntranceList.length;
            EntranceInfo[] newArray = new EntranceInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.indexEntranceList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new EntranceInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new EntranceInfo();
            input.readMessage(newArray[i]);
            this.indexEntranceList = newArray;
            break;
          }
          case 24: {
            this.code = input.readInt32();
            break;
          }
          case 34: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static GetIndexConfigResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetIndexConfigResp(), data);
    }

    public static GetIndexConfigResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetIndexConfigResp().mergeFrom(input);
    }
  }

  public static final class GetMyBusinessCardReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetMyBusinessCardReq[] _emptyArray;
    public static GetMyBusinessCardReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMyBusinessCardReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetMyBusinessCardReq() {
      clear();
    }

    public GetMyBusinessCardReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetMyBusinessCardReq mergeFrom(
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

    public static GetMyBusinessCardReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMyBusinessCardReq(), data);
    }

    public static GetMyBusinessCardReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetMyBusinessCardReq().mergeFrom(input);
    }
  }

  public static final class GetMyBusinessCardResp extends
      com.google.protobuf.nano.MessageNano {

    public static final class Intimacy extends
        com.google.protobuf.nano.MessageNano {

      private static volatile Intimacy[] _emptyArray;
      public static Intimacy[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
          synchronized (
              com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
              _emptyArray = new Intimacy[0];
            }
          }
        }
        return _emptyArray;
      }

      // optional string name = 1;
      public String name;

      // optional int64 value = 2;
      public long value;

      public Intimacy() {
        clear();
      }

      public Intimacy clear() {
        name = "";
        value = 0L;
        cachedSize = -1;
        return this;
      }

      @Override
      public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
        if (!this.name.equals("")) {
          output.writeString(1, this.name);
        }
        if (this.value != 0L) {
          output.writeInt64(2, this.value);
        }
        super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.name.equals("")) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.name);
        }
        if (this.value != 0L) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64Size(2, this.value);
        }
        return size;
      }

      @Override
      public Intimacy mergeFrom(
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
              this.name = input.readString();
              break;
            }
            case 16: {
              this.value = input.readInt64();
              break;
            }
          }
        }
      }

      public static Intimacy parseFrom(byte[] data)
          throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return com.google.protobuf.nano.MessageNano.mergeFrom(new Intimacy(), data);
      }

      public static Intimacy parseFrom(
              com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
        return new Intimacy().mergeFrom(input);
      }
    }

    private static volatile GetMyBusinessCardResp[] _emptyArray;
    public static GetMyBusinessCardResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMyBusinessCardResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string emotion = 1;
    public String emotion;

    // optional string wechat = 2;
    public String wechat;

    // optional string explanation = 3;
    public String explanation;

    // optional int32 emotionStatus = 4;
    public int emotionStatus;

    // optional int32 wechatStatus = 5;
    public int wechatStatus;

    // optional string modifyIntimacyNoticeText = 6;
    public String modifyIntimacyNoticeText;

    // optional int64 unlockIntimacy = 7;
    public long unlockIntimacy;

    // repeated .GetMyBusinessCardResp.Intimacy intimacyList = 8;
    public GetMyBusinessCardResp.Intimacy[] intimacyList;

    public GetMyBusinessCardResp() {
      clear();
    }

    public GetMyBusinessCardResp clear() {
      emotion = "";
      wechat = "";
      explanation = "";
      emotionStatus = 0;
      wechatStatus = 0;
      modifyIntimacyNoticeText = "";
      unlockIntimacy = 0L;
      intimacyList = GetMyBusinessCardResp.Intimacy.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.emotion.equals("")) {
        output.writeString(1, this.emotion);
      }
      if (!this.wechat.equals("")) {
        output.writeString(2, this.wechat);
      }
      if (!this.explanation.equals("")) {
        output.writeString(3, this.explanation);
      }
      if (this.emotionStatus != 0) {
        output.writeInt32(4, this.emotionStatus);
      }
      if (this.wechatStatus != 0) {
        output.writeInt32(5, this.wechatStatus);
      }
      if (!this.modifyIntimacyNoticeText.equals("")) {
        output.writeString(6, this.modifyIntimacyNoticeText);
      }
      if (this.unlockIntimacy != 0L) {
        output.writeInt64(7, this.unlockIntimacy);
      }
      if (this.intimacyList != null && this.intimacyList.length > 0) {
        for (int i = 0; i < this.intimacyList.length; i++) {
          GetMyBusinessCardResp.Intimacy element = this.intimacyList[i];
          if (element != null) {
            output.writeMessage(8, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.emotion.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.emotion);
      }
      if (!this.wechat.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.wechat);
      }
      if (!this.explanation.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.explanation);
      }
      if (this.emotionStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.emotionStatus);
      }
      if (this.wechatStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.wechatStatus);
      }
      if (!this.modifyIntimacyNoticeText.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.modifyIntimacyNoticeText);
      }
      if (this.unlockIntimacy != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(7, this.unlockIntimacy);
      }
      if (this.intimacyList != null && this.intimacyList.length > 0) {
        for (int i = 0; i < this.intimacyList.length; i++) {
          GetMyBusinessCardResp.Intimacy element = this.intimacyList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(8, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetMyBusinessCardResp mergeFrom(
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
            this.emotion = input.readString();
            break;
          }
          case 18: {
            this.wechat = input.readString();
            break;
          }
          case 26: {
            this.explanation = input.readString();
            break;
          }
          case 32: {
            this.emotionStatus = input.readInt32();
            break;
          }
          case 40: {
            this.wechatStatus = input.readInt32();
            break;
          }
          case 50: {
            this.modifyIntimacyNoticeText = input.readString();
            break;
          }
          case 56: {
            this.unlockIntimacy = input.readInt64();
            break;
          }
          case 66: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 66);
            int i = this.intimacyList == null ? 0 : this.intimacyList.length;
            GetMyBusinessCardResp.Intimacy[] newArray = new GetMyBusinessCardResp.Intimacy[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.intimacyList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new GetMyBusinessCardResp.Intimacy();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new GetMyBusinessCardResp.Intimacy();
            input.readMessage(newArray[i]);
            this.intimacyList = newArray;
            break;
          }
        }
      }
    }

    public static GetMyBusinessCardResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMyBusinessCardResp(), data);
    }

    public static GetMyBusinessCardResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetMyBusinessCardResp().mergeFrom(input);
    }
  }

  public static final class GetNearbyRecommendUsersReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetNearbyRecommendUsersReq[] _emptyArray;
    public static GetNearbyRecommendUsersReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetNearbyRecommendUsersReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // map<string, string> params = 1;
    public java.util.Map<String, String> params;

    // optional int32 page = 2;
    public int page;

    public GetNearbyRecommendUsersReq() {
      clear();
    }

    public GetNearbyRecommendUsersReq clear() {
      params = null;
      page = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.params != null) {
        com.google.protobuf.nano.InternalNano.serializeMapField(
            output, this.params, 1,
            com.google.protobuf.nano.InternalNano.TYPE_STRING,
            com.google.protobuf.nano.InternalNano.TYPE_STRING);
      }
      if (this.page != 0) {
        output.writeInt32(2, this.page);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.params != null) {
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
            this.params, 1,
            com.google.protobuf.nano.InternalNano.TYPE_STRING,
            com.google.protobuf.nano.InternalNano.TYPE_STRING);
      }
      if (this.page != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.page);
      }
      return size;
    }

    @Override
    public GetNearbyRecommendUsersReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory =
          com.google.protobuf.nano.MapFactories.getMapFactory();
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
            this.params = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                input, this.params, mapFactory,
                com.google.protobuf.nano.InternalNano.TYPE_STRING,
                com.google.protobuf.nano.InternalNano.TYPE_STRING,
                null,
                10, 18);
            break;
          }
          case 16: {
            this.page = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetNearbyRecommendUsersReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetNearbyRecommendUsersReq(), data);
    }

    public static GetNearbyRecommendUsersReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetNearbyRecommendUsersReq().mergeFrom(input);
    }
  }

  public static final class GetNearbyRecommendUsersResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetNearbyRecommendUsersResp[] _emptyArray;
    public static GetNearbyRecommendUsersResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetNearbyRecommendUsersResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated .RecommendUserInfo recommendUserInfo = 3;
    public RecommendUserInfo[] recommendUserInfo;

    public GetNearbyRecommendUsersResp() {
      clear();
    }

    public GetNearbyRecommendUsersResp clear() {
      code = 0;
      message = "";
      recommendUserInfo = RecommendUserInfo.emptyArray();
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
      if (this.recommendUserInfo != null && this.recommendUserInfo.length > 0) {
        for (int i = 0; i < this.recommendUserInfo.length; i++) {
          RecommendUserInfo element = this.recommendUserInfo[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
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
      if (this.recommendUserInfo != null && this.recommendUserInfo.length > 0) {
        for (int i = 0; i < this.recommendUserInfo.length; i++) {
          RecommendUserInfo element = this.recommendUserInfo[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetNearbyRecommendUsersResp mergeFrom(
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
          case 26: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.recommendUserInfo == null ? 0 : this.recommendUserInfo.length;
            RecommendUserInfo[] newArray = new RecommendUserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.recommendUserInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RecommendUserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RecommendUserInfo();
            input.readMessage(newArray[i]);
            this.recommendUserInfo = newArray;
            break;
          }
        }
      }
    }

    public static GetNearbyRecommendUsersResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetNearbyRecommendUsersResp(), data);
    }

    public static GetNearbyRecommendUsersResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetNearbyRecommendUsersResp().mergeFrom(input);
    }
  }

  public static final class GetRecentVisitorsTipsReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRecentVisitorsTipsReq[] _emptyArray;
    public static GetRecentVisitorsTipsReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRecentVisitorsTipsReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetRecentVisitorsTipsReq() {
      clear();
    }

    public GetRecentVisitorsTipsReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetRecentVisitorsTipsReq mergeFrom(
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

    public static GetRecentVisitorsTipsReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRecentVisitorsTipsReq(), data);
    }

    public static GetRecentVisitorsTipsReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRecentVisitorsTipsReq().mergeFrom(input);
    }
  }

  public static final class GetRecentVisitorsTipsResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRecentVisitorsTipsResp[] _emptyArray;
    public static GetRecentVisitorsTipsResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRecentVisitorsTipsResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional int32 size = 2;
    public int size;

    // optional string message = 3;
    public String message;

    // repeated .UserInfo userInfos = 4;
    public UserInfo[] userInfos;

    public GetRecentVisitorsTipsResp() {
      clear();
    }

    public GetRecentVisitorsTipsResp clear() {
      code = 0;
      size = 0;
      message = "";
      userInfos = UserInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (this.size != 0) {
        output.writeInt32(2, this.size);
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      if (this.userInfos != null && this.userInfos.length > 0) {
        for (int i = 0; i < this.userInfos.length; i++) {
          UserInfo element = this.userInfos[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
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
      if (this.size != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.size);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      if (this.userInfos != null && this.userInfos.length > 0) {
        for (int i = 0; i < this.userInfos.length; i++) {
          UserInfo element = this.userInfos[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetRecentVisitorsTipsResp mergeFrom(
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
          case 16: {
            this.size = input.readInt32();
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
          case 34: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            int i = this.userInfos == null ? 0 : this.userInfos.length;
            UserInfo[] newArray = new UserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new UserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new UserInfo();
            input.readMessage(newArray[i]);
            this.userInfos = newArray;
            break;
          }
        }
      }
    }

    public static GetRecentVisitorsTipsResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRecentVisitorsTipsResp(), data);
    }

    public static GetRecentVisitorsTipsResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRecentVisitorsTipsResp().mergeFrom(input);
    }
  }

  public static final class GetRecentVisitorsV2Req extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRecentVisitorsV2Req[] _emptyArray;
    public static GetRecentVisitorsV2Req[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRecentVisitorsV2Req[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 page = 1;
    public int page;

    public GetRecentVisitorsV2Req() {
      clear();
    }

    public GetRecentVisitorsV2Req clear() {
      page = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.page != 0) {
        output.writeInt32(1, this.page);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.page != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.page);
      }
      return size;
    }

    @Override
    public GetRecentVisitorsV2Req mergeFrom(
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
            this.page = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetRecentVisitorsV2Req parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRecentVisitorsV2Req(), data);
    }

    public static GetRecentVisitorsV2Req parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRecentVisitorsV2Req().mergeFrom(input);
    }
  }

  public static final class GetRecentVisitorsV2Resp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRecentVisitorsV2Resp[] _emptyArray;
    public static GetRecentVisitorsV2Resp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRecentVisitorsV2Resp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated .UserVisitor userVisitors = 2;
    public UserVisitor[] userVisitors;

    // optional string message = 3;
    public String message;

    // optional int32 totalNum = 4;
    public int totalNum;

    public GetRecentVisitorsV2Resp() {
      clear();
    }

    public GetRecentVisitorsV2Resp clear() {
      code = 0;
      userVisitors = UserVisitor.emptyArray();
      message = "";
      totalNum = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (this.userVisitors != null && this.userVisitors.length > 0) {
        for (int i = 0; i < this.userVisitors.length; i++) {
          UserVisitor element = this.userVisitors[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      if (this.totalNum != 0) {
        output.writeInt32(4, this.totalNum);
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
      if (this.userVisitors != null && this.userVisitors.length > 0) {
        for (int i = 0; i < this.userVisitors.length; i++) {
          UserVisitor element = this.userVisitors[i];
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
      if (this.totalNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.totalNum);
      }
      return size;
    }

    @Override
    public GetRecentVisitorsV2Resp mergeFrom(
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
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.userVisitors == null ? 0 : this.userVisitors.length;
            UserVisitor[] newArray = new UserVisitor[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userVisitors, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new UserVisitor();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new UserVisitor();
            input.readMessage(newArray[i]);
            this.userVisitors = newArray;
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
          case 32: {
            this.totalNum = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetRecentVisitorsV2Resp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRecentVisitorsV2Resp(), data);
    }

    public static GetRecentVisitorsV2Resp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRecentVisitorsV2Resp().mergeFrom(input);
    }
  }

  public static final class GetRecommendPayChatUsersReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRecommendPayChatUsersReq[] _emptyArray;
    public static GetRecommendPayChatUsersReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRecommendPayChatUsersReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 page = 1;
    public int page;

    public GetRecommendPayChatUsersReq() {
      clear();
    }

    public GetRecommendPayChatUsersReq clear() {
      page = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.page != 0) {
        output.writeInt32(1, this.page);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.page != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.page);
      }
      return size;
    }

    @Override
    public GetRecommendPayChatUsersReq mergeFrom(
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
            this.page = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetRecommendPayChatUsersReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRecommendPayChatUsersReq(), data);
    }

    public static GetRecommendPayChatUsersReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRecommendPayChatUsersReq().mergeFrom(input);
    }
  }

  public static final class GetRecommendPayChatUsersResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRecommendPayChatUsersResp[] _emptyArray;
    public static GetRecommendPayChatUsersResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRecommendPayChatUsersResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated .RecommendUserInfo recommendUserInfo = 3;
    public RecommendUserInfo[] recommendUserInfo;

    public GetRecommendPayChatUsersResp() {
      clear();
    }

    public GetRecommendPayChatUsersResp clear() {
      code = 0;
      message = "";
      recommendUserInfo = RecommendUserInfo.emptyArray();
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
      if (this.recommendUserInfo != null && this.recommendUserInfo.length > 0) {
        for (int i = 0; i < this.recommendUserInfo.length; i++) {
          RecommendUserInfo element = this.recommendUserInfo[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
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
      if (this.recommendUserInfo != null && this.recommendUserInfo.length > 0) {
        for (int i = 0; i < this.recommendUserInfo.length; i++) {
          RecommendUserInfo element = this.recommendUserInfo[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetRecommendPayChatUsersResp mergeFrom(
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
          case 26: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.recommendUserInfo == null ? 0 : this.recommendUserInfo.length;
            RecommendUserInfo[] newArray = new RecommendUserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.recommendUserInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RecommendUserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RecommendUserInfo();
            input.readMessage(newArray[i]);
            this.recommendUserInfo = newArray;
            break;
          }
        }
      }
    }

    public static GetRecommendPayChatUsersResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRecommendPayChatUsersResp(), data);
    }

    public static GetRecommendPayChatUsersResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRecommendPayChatUsersResp().mergeFrom(input);
    }
  }

  public static final class GetRecommendUsersReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRecommendUsersReq[] _emptyArray;
    public static GetRecommendUsersReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRecommendUsersReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // map<string, string> params = 1;
    public java.util.Map<String, String> params;

    // optional int32 page = 2;
    public int page;

    public GetRecommendUsersReq() {
      clear();
    }

    public GetRecommendUsersReq clear() {
      params = null;
      page = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.params != null) {
        com.google.protobuf.nano.InternalNano.serializeMapField(
            output, this.params, 1,
            com.google.protobuf.nano.InternalNano.TYPE_STRING,
            com.google.protobuf.nano.InternalNano.TYPE_STRING);
      }
      if (this.page != 0) {
        output.writeInt32(2, this.page);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.params != null) {
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
            this.params, 1,
            com.google.protobuf.nano.InternalNano.TYPE_STRING,
            com.google.protobuf.nano.InternalNano.TYPE_STRING);
      }
      if (this.page != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.page);
      }
      return size;
    }

    @Override
    public GetRecommendUsersReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory =
          com.google.protobuf.nano.MapFactories.getMapFactory();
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
            this.params = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                input, this.params, mapFactory,
                com.google.protobuf.nano.InternalNano.TYPE_STRING,
                com.google.protobuf.nano.InternalNano.TYPE_STRING,
                null,
                10, 18);
            break;
          }
          case 16: {
            this.page = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetRecommendUsersReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRecommendUsersReq(), data);
    }

    public static GetRecommendUsersReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRecommendUsersReq().mergeFrom(input);
    }
  }

  public static final class GetRecommendUsersResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRecommendUsersResp[] _emptyArray;
    public static GetRecommendUsersResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRecommendUsersResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated .RecommendUserInfo recommendUserInfo = 3;
    public RecommendUserInfo[] recommendUserInfo;

    public GetRecommendUsersResp() {
      clear();
    }

    public GetRecommendUsersResp clear() {
      code = 0;
      message = "";
      recommendUserInfo = RecommendUserInfo.emptyArray();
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
      if (this.recommendUserInfo != null && this.recommendUserInfo.length > 0) {
        for (int i = 0; i < this.recommendUserInfo.length; i++) {
          RecommendUserInfo element = this.recommendUserInfo[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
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
      if (this.recommendUserInfo != null && this.recommendUserInfo.length > 0) {
        for (int i = 0; i < this.recommendUserInfo.length; i++) {
          RecommendUserInfo element = this.recommendUserInfo[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetRecommendUsersResp mergeFrom(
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
          case 26: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.recommendUserInfo == null ? 0 : this.recommendUserInfo.length;
            RecommendUserInfo[] newArray = new RecommendUserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.recommendUserInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RecommendUserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RecommendUserInfo();
            input.readMessage(newArray[i]);
            this.recommendUserInfo = newArray;
            break;
          }
        }
      }
    }

    public static GetRecommendUsersResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRecommendUsersResp(), data);
    }

    public static GetRecommendUsersResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRecommendUsersResp().mergeFrom(input);
    }
  }

  public static final class GetSaAuthInfoReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetSaAuthInfoReq[] _emptyArray;
    public static GetSaAuthInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetSaAuthInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    public GetSaAuthInfoReq() {
      clear();
    }

    public GetSaAuthInfoReq clear() {
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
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
      return size;
    }

    @Override
    public GetSaAuthInfoReq mergeFrom(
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
        }
      }
    }

    public static GetSaAuthInfoReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetSaAuthInfoReq(), data);
    }

    public static GetSaAuthInfoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetSaAuthInfoReq().mergeFrom(input);
    }
  }

  public static final class GetSaAuthInfoResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetSaAuthInfoResp[] _emptyArray;
    public static GetSaAuthInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetSaAuthInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 authStatus = 1;
    public int authStatus;

    // optional int64 uid = 2;
    public long uid;

    // optional int32 code = 3;
    public int code;

    public GetSaAuthInfoResp() {
      clear();
    }

    public GetSaAuthInfoResp clear() {
      authStatus = 0;
      uid = 0L;
      code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.authStatus != 0) {
        output.writeInt32(1, this.authStatus);
      }
      if (this.uid != 0L) {
        output.writeInt64(2, this.uid);
      }
      if (this.code != 0) {
        output.writeInt32(3, this.code);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.authStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.authStatus);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.uid);
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.code);
      }
      return size;
    }

    @Override
    public GetSaAuthInfoResp mergeFrom(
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
            this.authStatus = input.readInt32();
            break;
          }
          case 16: {
            this.uid = input.readInt64();
            break;
          }
          case 24: {
            this.code = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetSaAuthInfoResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetSaAuthInfoResp(), data);
    }

    public static GetSaAuthInfoResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetSaAuthInfoResp().mergeFrom(input);
    }
  }

  public static final class GetTargetBusinessCardReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetTargetBusinessCardReq[] _emptyArray;
    public static GetTargetBusinessCardReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetTargetBusinessCardReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 targetUid = 1;
    public long targetUid;

    public GetTargetBusinessCardReq() {
      clear();
    }

    public GetTargetBusinessCardReq clear() {
      targetUid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.targetUid != 0L) {
        output.writeInt64(1, this.targetUid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.targetUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.targetUid);
      }
      return size;
    }

    @Override
    public GetTargetBusinessCardReq mergeFrom(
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
            this.targetUid = input.readInt64();
            break;
          }
        }
      }
    }

    public static GetTargetBusinessCardReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetTargetBusinessCardReq(), data);
    }

    public static GetTargetBusinessCardReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetTargetBusinessCardReq().mergeFrom(input);
    }
  }

  public static final class GetTargetBusinessCardResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetTargetBusinessCardResp[] _emptyArray;
    public static GetTargetBusinessCardResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetTargetBusinessCardResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string emotion = 2;
    public String emotion;

    // optional string wechat = 3;
    public String wechat;

    // optional string explanation = 4;
    public String explanation;

    // optional int64 totalIntimacy = 5;
    public long totalIntimacy;

    // optional bool unlock = 6;
    public boolean unlock;

    public GetTargetBusinessCardResp() {
      clear();
    }

    public GetTargetBusinessCardResp clear() {
      code = 0;
      emotion = "";
      wechat = "";
      explanation = "";
      totalIntimacy = 0L;
      unlock = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.emotion.equals("")) {
        output.writeString(2, this.emotion);
      }
      if (!this.wechat.equals("")) {
        output.writeString(3, this.wechat);
      }
      if (!this.explanation.equals("")) {
        output.writeString(4, this.explanation);
      }
      if (this.totalIntimacy != 0L) {
        output.writeInt64(5, this.totalIntimacy);
      }
      if (this.unlock != false) {
        output.writeBool(6, this.unlock);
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
      if (!this.emotion.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.emotion);
      }
      if (!this.wechat.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.wechat);
      }
      if (!this.explanation.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.explanation);
      }
      if (this.totalIntimacy != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, this.totalIntimacy);
      }
      if (this.unlock != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(6, this.unlock);
      }
      return size;
    }

    @Override
    public GetTargetBusinessCardResp mergeFrom(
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
            this.emotion = input.readString();
            break;
          }
          case 26: {
            this.wechat = input.readString();
            break;
          }
          case 34: {
            this.explanation = input.readString();
            break;
          }
          case 40: {
            this.totalIntimacy = input.readInt64();
            break;
          }
          case 48: {
            this.unlock = input.readBool();
            break;
          }
        }
      }
    }

    public static GetTargetBusinessCardResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetTargetBusinessCardResp(), data);
    }

    public static GetTargetBusinessCardResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetTargetBusinessCardResp().mergeFrom(input);
    }
  }

  public static final class GetUserBindInfosReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetUserBindInfosReq[] _emptyArray;
    public static GetUserBindInfosReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetUserBindInfosReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetUserBindInfosReq() {
      clear();
    }

    public GetUserBindInfosReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetUserBindInfosReq mergeFrom(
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

    public static GetUserBindInfosReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetUserBindInfosReq(), data);
    }

    public static GetUserBindInfosReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetUserBindInfosReq().mergeFrom(input);
    }
  }

  public static final class GetUserBindInfosResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetUserBindInfosResp[] _emptyArray;
    public static GetUserBindInfosResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetUserBindInfosResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated .UserBindInfo userBindInfos = 2;
    public UserBindInfo[] userBindInfos;

    // optional string message = 3;
    public String message;

    public GetUserBindInfosResp() {
      clear();
    }

    public GetUserBindInfosResp clear() {
      code = 0;
      userBindInfos = UserBindInfo.emptyArray();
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
      if (this.userBindInfos != null && this.userBindInfos.length > 0) {
        for (int i = 0; i < this.userBindInfos.length; i++) {
          UserBindInfo element = this.userBindInfos[i];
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
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (this.userBindInfos != null && this.userBindInfos.length > 0) {
        for (int i = 0; i < this.userBindInfos.length; i++) {
          UserBindInfo element = this.userBindInfos[i];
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
    public GetUserBindInfosResp mergeFrom(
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
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.userBindInfos == null ? 0 : this.userBindInfos.length;
            UserBindInfo[] newArray = new UserBindInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userBindInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new UserBindInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new UserBindInfo();
            input.readMessage(newArray[i]);
            this.userBindInfos = newArray;
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static GetUserBindInfosResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetUserBindInfosResp(), data);
    }

    public static GetUserBindInfosResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetUserBindInfosResp().mergeFrom(input);
    }
  }

  public static final class GetUserInfosReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetUserInfosReq[] _emptyArray;
    public static GetUserInfosReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetUserInfosReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated int64 uids = 1;
    public long[] uids;

    // optional int32 userDataType = 2;
    public int userDataType;

    public GetUserInfosReq() {
      clear();
    }

    public GetUserInfosReq clear() {
      uids = WireFormatNano.EMPTY_LONG_ARRAY;
      userDataType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uids != null && this.uids.length > 0) {
        for (int i = 0; i < this.uids.length; i++) {
          output.writeInt64(1, this.uids[i]);
        }
      }
      if (this.userDataType != 0) {
        output.writeInt32(2, this.userDataType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uids != null && this.uids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.uids.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt64SizeNoTag(this.uids[i]);
        }
        size += dataSize;
        size += 1 * this.uids.length;
      }
      if (this.userDataType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.userDataType);
      }
      return size;
    }

    @Override
    public GetUserInfosReq mergeFrom(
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
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 8);
            int i = this.uids == null ? 0 : this.uids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.uids, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt64();
            this.uids = newArray;
            break;
          }
          case 10: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.uids == null ? 0 : this.uids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.uids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.uids = newArray;
            input.popLimit(limit);
            break;
          }
          case 16: {
            this.userDataType = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetUserInfosReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetUserInfosReq(), data);
    }

    public static GetUserInfosReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetUserInfosReq().mergeFrom(input);
    }
  }

  public static final class GetUserInfosResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetUserInfosResp[] _emptyArray;
    public static GetUserInfosResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetUserInfosResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .UserInfo userInfos = 1;
    public UserInfo[] userInfos;

    // optional int32 code = 2;
    public int code;

    // optional string message = 3;
    public String message;

    public GetUserInfosResp() {
      clear();
    }

    public GetUserInfosResp clear() {
      userInfos = UserInfo.emptyArray();
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.userInfos != null && this.userInfos.length > 0) {
        for (int i = 0; i < this.userInfos.length; i++) {
          UserInfo element = this.userInfos[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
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
      if (this.userInfos != null && this.userInfos.length > 0) {
        for (int i = 0; i < this.userInfos.length; i++) {
          UserInfo element = this.userInfos[i];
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
    public GetUserInfosResp mergeFrom(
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
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.userInfos == null ? 0 : this.userInfos.length;
            UserInfo[] newArray = new UserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new UserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new UserInfo();
            input.readMessage(newArray[i]);
            this.userInfos = newArray;
            break;
          }
          case 16: {
            this.code = input.readInt32();
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static GetUserInfosResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetUserInfosResp(), data);
    }

    public static GetUserInfosResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetUserInfosResp().mergeFrom(input);
    }
  }

  public static final class IdentificationPhotoReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile IdentificationPhotoReq[] _emptyArray;
    public static IdentificationPhotoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IdentificationPhotoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated string photos = 1;
    public String[] photos;

    public IdentificationPhotoReq() {
      clear();
    }

    public IdentificationPhotoReq clear() {
      photos = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.photos != null && this.photos.length > 0) {
        for (int i = 0; i < this.photos.length; i++) {
          String element = this.photos[i];
          if (element != null) {
            output.writeString(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.photos != null && this.photos.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.photos.length; i++) {
          String element = this.photos[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public IdentificationPhotoReq mergeFrom(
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
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.photos == null ? 0 : this.photos.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.photos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.photos = newArray;
            break;
          }
        }
      }
    }

    public static IdentificationPhotoReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new IdentificationPhotoReq(), data);
    }

    public static IdentificationPhotoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new IdentificationPhotoReq().mergeFrom(input);
    }
  }

  public static final class IdentificationPhotoResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile IdentificationPhotoResp[] _emptyArray;
    public static IdentificationPhotoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IdentificationPhotoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public IdentificationPhotoResp() {
      clear();
    }

    public IdentificationPhotoResp clear() {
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
    public IdentificationPhotoResp mergeFrom(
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

    public static IdentificationPhotoResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new IdentificationPhotoResp(), data);
    }

    public static IdentificationPhotoResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new IdentificationPhotoResp().mergeFrom(input);
    }
  }

  public static final class IdentifyBanner extends
      com.google.protobuf.nano.MessageNano {

    private static volatile IdentifyBanner[] _emptyArray;
    public static IdentifyBanner[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IdentifyBanner[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string banner = 1;
    public String banner;

    // optional string text = 2;
    public String text;

    public IdentifyBanner() {
      clear();
    }

    public IdentifyBanner clear() {
      banner = "";
      text = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.banner.equals("")) {
        output.writeString(1, this.banner);
      }
      if (!this.text.equals("")) {
        output.writeString(2, this.text);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.banner.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.banner);
      }
      if (!this.text.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.text);
      }
      return size;
    }

    @Override
    public IdentifyBanner mergeFrom(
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
            this.banner = input.readString();
            break;
          }
          case 18: {
            this.text = input.readString();
            break;
          }
        }
      }
    }

    public static IdentifyBanner parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new IdentifyBanner(), data);
    }

    public static IdentifyBanner parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new IdentifyBanner().mergeFrom(input);
    }
  }

  public static final class Interest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Interest[] _emptyArray;
    public static Interest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Interest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 interestId = 1;
    public long interestId;

    // optional string interestDesc = 2;
    public String interestDesc;

    public Interest() {
      clear();
    }

    public Interest clear() {
      interestId = 0L;
      interestDesc = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.interestId != 0L) {
        output.writeInt64(1, this.interestId);
      }
      if (!this.interestDesc.equals("")) {
        output.writeString(2, this.interestDesc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.interestId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.interestId);
      }
      if (!this.interestDesc.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.interestDesc);
      }
      return size;
    }

    @Override
    public Interest mergeFrom(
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
            this.interestId = input.readInt64();
            break;
          }
          case 18: {
            this.interestDesc = input.readString();
            break;
          }
        }
      }
    }

    public static Interest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Interest(), data);
    }

    public static Interest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Interest().mergeFrom(input);
    }
  }

  public static final class IsSetPasswordReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile IsSetPasswordReq[] _emptyArray;
    public static IsSetPasswordReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IsSetPasswordReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public IsSetPasswordReq() {
      clear();
    }

    public IsSetPasswordReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public IsSetPasswordReq mergeFrom(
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

    public static IsSetPasswordReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new IsSetPasswordReq(), data);
    }

    public static IsSetPasswordReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new IsSetPasswordReq().mergeFrom(input);
    }
  }

  public static final class IsSetPasswordResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile IsSetPasswordResp[] _emptyArray;
    public static IsSetPasswordResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IsSetPasswordResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bool isSetPassword = 1;
    public boolean isSetPassword;

    public IsSetPasswordResp() {
      clear();
    }

    public IsSetPasswordResp clear() {
      isSetPassword = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.isSetPassword != false) {
        output.writeBool(1, this.isSetPassword);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isSetPassword != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(1, this.isSetPassword);
      }
      return size;
    }

    @Override
    public IsSetPasswordResp mergeFrom(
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
            this.isSetPassword = input.readBool();
            break;
          }
        }
      }
    }

    public static IsSetPasswordResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new IsSetPasswordResp(), data);
    }

    public static IsSetPasswordResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new IsSetPasswordResp().mergeFrom(input);
    }
  }

  public static final class LoginSuccessReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile LoginSuccessReq[] _emptyArray;
    public static LoginSuccessReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LoginSuccessReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string country = 1;
    public String country;

    // optional int32 platform = 2;
    public int platform;

    // optional string province = 3;
    public String province;

    // optional string city = 4;
    public String city;

    // optional string location = 5;
    public String location;

    // optional string nickName = 6;
    public String nickName;

    // optional string avatarUrl = 7;
    public String avatarUrl;

    // optional int32 gender = 8;
    public int gender;

    // optional int64 birthday = 9;
    public long birthday;

    // optional string invitationCode = 10;
    public String invitationCode;

    public LoginSuccessReq() {
      clear();
    }

    public LoginSuccessReq clear() {
      country = "";
      platform = 0;
      province = "";
      city = "";
      location = "";
      nickName = "";
      avatarUrl = "";
      gender = 0;
      birthday = 0L;
      invitationCode = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.country.equals("")) {
        output.writeString(1, this.country);
      }
      if (this.platform != 0) {
        output.writeInt32(2, this.platform);
      }
      if (!this.province.equals("")) {
        output.writeString(3, this.province);
      }
      if (!this.city.equals("")) {
        output.writeString(4, this.city);
      }
      if (!this.location.equals("")) {
        output.writeString(5, this.location);
      }
      if (!this.nickName.equals("")) {
        output.writeString(6, this.nickName);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(7, this.avatarUrl);
      }
      if (this.gender != 0) {
        output.writeInt32(8, this.gender);
      }
      if (this.birthday != 0L) {
        output.writeInt64(9, this.birthday);
      }
      if (!this.invitationCode.equals("")) {
        output.writeString(10, this.invitationCode);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.country.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.country);
      }
      if (this.platform != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.platform);
      }
      if (!this.province.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.province);
      }
      if (!this.city.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.city);
      }
      if (!this.location.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.location);
      }
      if (!this.nickName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.nickName);
      }
      if (!this.avatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(7, this.avatarUrl);
      }
      if (this.gender != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(8, this.gender);
      }
      if (this.birthday != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(9, this.birthday);
      }
      if (!this.invitationCode.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(10, this.invitationCode);
      }
      return size;
    }

    @Override
    public LoginSuccessReq mergeFrom(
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
            this.country = input.readString();
            break;
          }
          case 16: {
            this.platform = input.readInt32();
            break;
          }
          case 26: {
            this.province = input.readString();
            break;
          }
          case 34: {
            this.city = input.readString();
            break;
          }
          case 42: {
            this.location = input.readString();
            break;
          }
          case 50: {
            this.nickName = input.readString();
            break;
          }
          case 58: {
            this.avatarUrl = input.readString();
            break;
          }
          case 64: {
            this.gender = input.readInt32();
            break;
          }
          case 72: {
            this.birthday = input.readInt64();
            break;
          }
          case 82: {
            this.invitationCode = input.readString();
            break;
          }
        }
      }
    }

    public static LoginSuccessReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LoginSuccessReq(), data);
    }

    public static LoginSuccessReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new LoginSuccessReq().mergeFrom(input);
    }
  }

  public static final class LoginSuccessResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile LoginSuccessResp[] _emptyArray;
    public static LoginSuccessResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LoginSuccessResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional .UserInfo userInfo = 2;
    public UserInfo userInfo;

    // optional int32 autoSayHiStatus = 3;
    public int autoSayHiStatus;

    // optional int32 indexShowStatus = 4;
    public int indexShowStatus;

    // optional .YouthMode youthMode = 5;
    public YouthMode youthMode;

    // optional string message = 6;
    public String message;

    // optional .RandomAvatarInfo randomAvatarInfo = 7;
    public RandomAvatarInfo randomAvatarInfo;

    public LoginSuccessResp() {
      clear();
    }

    public LoginSuccessResp clear() {
      code = 0;
      userInfo = null;
      autoSayHiStatus = 0;
      indexShowStatus = 0;
      youthMode = null;
      message = "";
      randomAvatarInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (this.userInfo != null) {
        output.writeMessage(2, this.userInfo);
      }
      if (this.autoSayHiStatus != 0) {
        output.writeInt32(3, this.autoSayHiStatus);
      }
      if (this.indexShowStatus != 0) {
        output.writeInt32(4, this.indexShowStatus);
      }
      if (this.youthMode != null) {
        output.writeMessage(5, this.youthMode);
      }
      if (!this.message.equals("")) {
        output.writeString(6, this.message);
      }
      if (this.randomAvatarInfo != null) {
        output.writeMessage(7, this.randomAvatarInfo);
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
      if (this.userInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.userInfo);
      }
      if (this.autoSayHiStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.autoSayHiStatus);
      }
      if (this.indexShowStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.indexShowStatus);
      }
      if (this.youthMode != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, this.youthMode);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.message);
      }
      if (this.randomAvatarInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(7, this.randomAvatarInfo);
      }
      return size;
    }

    @Override
    public LoginSuccessResp mergeFrom(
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
            if (this.userInfo == null) {
              this.userInfo = new UserInfo();
            }
            input.readMessage(this.userInfo);
            break;
          }
          case 24: {
            this.autoSayHiStatus = input.readInt32();
            break;
          }
          case 32: {
            this.indexShowStatus = input.readInt32();
            break;
          }
          case 42: {
            if (this.youthMode == null) {
              this.youthMode = new YouthMode();
            }
            input.readMessage(this.youthMode);
            break;
          }
          case 50: {
            this.message = input.readString();
            break;
          }
          case 58: {
            if (this.randomAvatarInfo == null) {
              this.randomAvatarInfo = new RandomAvatarInfo();
            }
            input.readMessage(this.randomAvatarInfo);
            break;
          }
        }
      }
    }

    public static LoginSuccessResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LoginSuccessResp(), data);
    }

    public static LoginSuccessResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new LoginSuccessResp().mergeFrom(input);
    }
  }

  public static final class Medal extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Medal[] _emptyArray;
    public static Medal[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Medal[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string iconUrl = 1;
    public String iconUrl;

    // optional int32 medalType = 2;
    public int medalType;

    // optional string name = 3;
    public String name;

    // optional string medalDesc = 4;
    public String medalDesc;

    // optional string skipUrl = 5;
    public String skipUrl;

    public Medal() {
      clear();
    }

    public Medal clear() {
      iconUrl = "";
      medalType = 0;
      name = "";
      medalDesc = "";
      skipUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.iconUrl.equals("")) {
        output.writeString(1, this.iconUrl);
      }
      if (this.medalType != 0) {
        output.writeInt32(2, this.medalType);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.medalDesc.equals("")) {
        output.writeString(4, this.medalDesc);
      }
      if (!this.skipUrl.equals("")) {
        output.writeString(5, this.skipUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.iconUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.iconUrl);
      }
      if (this.medalType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.medalType);
      }
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.name);
      }
      if (!this.medalDesc.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.medalDesc);
      }
      if (!this.skipUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.skipUrl);
      }
      return size;
    }

    @Override
    public Medal mergeFrom(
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
            this.iconUrl = input.readString();
            break;
          }
          case 16: {
            this.medalType = input.readInt32();
            break;
          }
          case 26: {
            this.name = input.readString();
            break;
          }
          case 34: {
            this.medalDesc = input.readString();
            break;
          }
          case 42: {
            this.skipUrl = input.readString();
            break;
          }
        }
      }
    }

    public static Medal parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Medal(), data);
    }

    public static Medal parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Medal().mergeFrom(input);
    }
  }

  public static final class ModifyUserRemarkNameReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ModifyUserRemarkNameReq[] _emptyArray;
    public static ModifyUserRemarkNameReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ModifyUserRemarkNameReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 targetUid = 1;
    public long targetUid;

    // optional string remarkName = 2;
    public String remarkName;

    public ModifyUserRemarkNameReq() {
      clear();
    }

    public ModifyUserRemarkNameReq clear() {
      targetUid = 0L;
      remarkName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.targetUid != 0L) {
        output.writeInt64(1, this.targetUid);
      }
      if (!this.remarkName.equals("")) {
        output.writeString(2, this.remarkName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.targetUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.targetUid);
      }
      if (!this.remarkName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.remarkName);
      }
      return size;
    }

    @Override
    public ModifyUserRemarkNameReq mergeFrom(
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
            this.targetUid = input.readInt64();
            break;
          }
          case 18: {
            this.remarkName = input.readString();
            break;
          }
        }
      }
    }

    public static ModifyUserRemarkNameReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ModifyUserRemarkNameReq(), data);
    }

    public static ModifyUserRemarkNameReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ModifyUserRemarkNameReq().mergeFrom(input);
    }
  }

  public static final class ModifyUserRemarkNameResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ModifyUserRemarkNameResp[] _emptyArray;
    public static ModifyUserRemarkNameResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ModifyUserRemarkNameResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public ModifyUserRemarkNameResp() {
      clear();
    }

    public ModifyUserRemarkNameResp clear() {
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
    public ModifyUserRemarkNameResp mergeFrom(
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

    public static ModifyUserRemarkNameResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ModifyUserRemarkNameResp(), data);
    }

    public static ModifyUserRemarkNameResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ModifyUserRemarkNameResp().mergeFrom(input);
    }
  }

  public static final class MultiMedia extends
      com.google.protobuf.nano.MessageNano {

    private static volatile MultiMedia[] _emptyArray;
    public static MultiMedia[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MultiMedia[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 duration = 1;
    public int duration;

    // optional string standardUrl = 2;
    public String standardUrl;

    // optional int32 type = 3;
    public int type;

    // optional string thumbnailUrl = 4;
    public String thumbnailUrl;

    public MultiMedia() {
      clear();
    }

    public MultiMedia clear() {
      duration = 0;
      standardUrl = "";
      type = 0;
      thumbnailUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.duration != 0) {
        output.writeInt32(1, this.duration);
      }
      if (!this.standardUrl.equals("")) {
        output.writeString(2, this.standardUrl);
      }
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      if (!this.thumbnailUrl.equals("")) {
        output.writeString(4, this.thumbnailUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.duration != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.duration);
      }
      if (!this.standardUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.standardUrl);
      }
      if (this.type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.type);
      }
      if (!this.thumbnailUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.thumbnailUrl);
      }
      return size;
    }

    @Override
    public MultiMedia mergeFrom(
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
            this.duration = input.readInt32();
            break;
          }
          case 18: {
            this.standardUrl = input.readString();
            break;
          }
          case 24: {
            this.type = input.readInt32();
            break;
          }
          case 34: {
            this.thumbnailUrl = input.readString();
            break;
          }
        }
      }
    }

    public static MultiMedia parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MultiMedia(), data);
    }

    public static MultiMedia parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MultiMedia().mergeFrom(input);
    }
  }

  public static final class Occupation extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Occupation[] _emptyArray;
    public static Occupation[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Occupation[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string occupationDesc = 1;
    public String occupationDesc;

    public Occupation() {
      clear();
    }

    public Occupation clear() {
      occupationDesc = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.occupationDesc.equals("")) {
        output.writeString(1, this.occupationDesc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.occupationDesc.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.occupationDesc);
      }
      return size;
    }

    @Override
    public Occupation mergeFrom(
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
            this.occupationDesc = input.readString();
            break;
          }
        }
      }
    }

    public static Occupation parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Occupation(), data);
    }

    public static Occupation parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Occupation().mergeFrom(input);
    }
  }

  public static final class PayGrowth extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PayGrowth[] _emptyArray;
    public static PayGrowth[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PayGrowth[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 payLevel = 1;
    public int payLevel;

    // repeated .PayGrowthLogo payGrowthLogos = 2;
    public PayGrowthLogo[] payGrowthLogos;

    public PayGrowth() {
      clear();
    }

    public PayGrowth clear() {
      payLevel = 0;
      payGrowthLogos = PayGrowthLogo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.payLevel != 0) {
        output.writeInt32(1, this.payLevel);
      }
      if (this.payGrowthLogos != null && this.payGrowthLogos.length > 0) {
        for (int i = 0; i < this.payGrowthLogos.length; i++) {
          PayGrowthLogo element = this.payGrowthLogos[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payLevel != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.payLevel);
      }
      if (this.payGrowthLogos != null && this.payGrowthLogos.length > 0) {
        for (int i = 0; i < this.payGrowthLogos.length; i++) {
          PayGrowthLogo element = this.payGrowthLogos[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public PayGrowth mergeFrom(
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
            this.payLevel = input.readInt32();
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.payGrowthLogos == null ? 0 : this.payGrowthLogos.length;
            PayGrowthLogo[] newArray = new PayGrowthLogo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.payGrowthLogos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new PayGrowthLogo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new PayGrowthLogo();
            input.readMessage(newArray[i]);
            this.payGrowthLogos = newArray;
            break;
          }
        }
      }
    }

    public static PayGrowth parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PayGrowth(), data);
    }

    public static PayGrowth parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PayGrowth().mergeFrom(input);
    }
  }

  public static final class PayGrowthLogo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PayGrowthLogo[] _emptyArray;
    public static PayGrowthLogo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PayGrowthLogo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string logoUrl = 1;
    public String logoUrl;

    public PayGrowthLogo() {
      clear();
    }

    public PayGrowthLogo clear() {
      logoUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.logoUrl.equals("")) {
        output.writeString(1, this.logoUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.logoUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.logoUrl);
      }
      return size;
    }

    @Override
    public PayGrowthLogo mergeFrom(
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
            this.logoUrl = input.readString();
            break;
          }
        }
      }
    }

    public static PayGrowthLogo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PayGrowthLogo(), data);
    }

    public static PayGrowthLogo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PayGrowthLogo().mergeFrom(input);
    }
  }

  public static final class Personality extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Personality[] _emptyArray;
    public static Personality[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Personality[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string personalityDesc = 1;
    public String personalityDesc;

    public Personality() {
      clear();
    }

    public Personality clear() {
      personalityDesc = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.personalityDesc.equals("")) {
        output.writeString(1, this.personalityDesc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.personalityDesc.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.personalityDesc);
      }
      return size;
    }

    @Override
    public Personality mergeFrom(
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
            this.personalityDesc = input.readString();
            break;
          }
        }
      }
    }

    public static Personality parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Personality(), data);
    }

    public static Personality parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Personality().mergeFrom(input);
    }
  }

  public static final class QuerySwitchBySceneReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QuerySwitchBySceneReq[] _emptyArray;
    public static QuerySwitchBySceneReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QuerySwitchBySceneReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 scene = 1;
    public int scene;

    public QuerySwitchBySceneReq() {
      clear();
    }

    public QuerySwitchBySceneReq clear() {
      scene = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.scene != 0) {
        output.writeInt32(1, this.scene);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.scene != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.scene);
      }
      return size;
    }

    @Override
    public QuerySwitchBySceneReq mergeFrom(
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
            this.scene = input.readInt32();
            break;
          }
        }
      }
    }

    public static QuerySwitchBySceneReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QuerySwitchBySceneReq(), data);
    }

    public static QuerySwitchBySceneReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QuerySwitchBySceneReq().mergeFrom(input);
    }
  }

  public static final class QuerySwitchBySceneResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QuerySwitchBySceneResp[] _emptyArray;
    public static QuerySwitchBySceneResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QuerySwitchBySceneResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated .SceneSwitch switches = 2;
    public SceneSwitch[] switches;

    // optional string message = 3;
    public String message;

    public QuerySwitchBySceneResp() {
      clear();
    }

    public QuerySwitchBySceneResp clear() {
      code = 0;
      switches = SceneSwitch.emptyArray();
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
      if (this.switches != null && this.switches.length > 0) {
        for (int i = 0; i < this.switches.length; i++) {
          SceneSwitch element = this.switches[i];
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
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (this.switches != null && this.switches.length > 0) {
        for (int i = 0; i < this.switches.length; i++) {
          SceneSwitch element = this.switches[i];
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
    public QuerySwitchBySceneResp mergeFrom(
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
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.switches == null ? 0 : this.switches.length;
            SceneSwitch[] newArray = new SceneSwitch[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.switches, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SceneSwitch();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SceneSwitch();
            input.readMessage(newArray[i]);
            this.switches = newArray;
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static QuerySwitchBySceneResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QuerySwitchBySceneResp(), data);
    }

    public static QuerySwitchBySceneResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QuerySwitchBySceneResp().mergeFrom(input);
    }
  }

  public static final class QueryUserLoginStatusReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryUserLoginStatusReq[] _emptyArray;
    public static QueryUserLoginStatusReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryUserLoginStatusReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated int64 targetUids = 1;
    public long[] targetUids;

    public QueryUserLoginStatusReq() {
      clear();
    }

    public QueryUserLoginStatusReq clear() {
      targetUids = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.targetUids != null && this.targetUids.length > 0) {
        for (int i = 0; i < this.targetUids.length; i++) {
          output.writeInt64(1, this.targetUids[i]);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.targetUids != null && this.targetUids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.targetUids.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt64SizeNoTag(this.targetUids[i]);
        }
        size += dataSize;
        size += 1 * this.targetUids.length;
      }
      return size;
    }

    @Override
    public QueryUserLoginStatusReq mergeFrom(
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
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 8);
            int i = this.targetUids == null ? 0 : this.targetUids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.targetUids, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt64();
            this.targetUids = newArray;
            break;
          }
          case 10: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.targetUids == null ? 0 : this.targetUids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.targetUids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.targetUids = newArray;
            input.popLimit(limit);
            break;
          }
        }
      }
    }

    public static QueryUserLoginStatusReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryUserLoginStatusReq(), data);
    }

    public static QueryUserLoginStatusReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryUserLoginStatusReq().mergeFrom(input);
    }
  }

  public static final class QueryUserLoginStatusResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryUserLoginStatusResp[] _emptyArray;
    public static QueryUserLoginStatusResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryUserLoginStatusResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // map<int64, int32> userStatusMap = 2;
    public java.util.Map<Long, Integer> userStatusMap;

    public QueryUserLoginStatusResp() {
      clear();
    }

    public QueryUserLoginStatusResp clear() {
      code = 0;
      userStatusMap = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (this.userStatusMap != null) {
        com.google.protobuf.nano.InternalNano.serializeMapField(
            output, this.userStatusMap, 2,
            com.google.protobuf.nano.InternalNano.TYPE_INT64,
            com.google.protobuf.nano.InternalNano.TYPE_INT32);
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
      if (this.userStatusMap != null) {
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
            this.userStatusMap, 2,
            com.google.protobuf.nano.InternalNano.TYPE_INT64,
            com.google.protobuf.nano.InternalNano.TYPE_INT32);
      }
      return size;
    }

    @Override
    public QueryUserLoginStatusResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory =
          com.google.protobuf.nano.MapFactories.getMapFactory();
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
            this.userStatusMap = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                input, this.userStatusMap, mapFactory,
                com.google.protobuf.nano.InternalNano.TYPE_INT64,
                com.google.protobuf.nano.InternalNano.TYPE_INT32,
                null,
                8, 16);
            break;
          }
        }
      }
    }

    public static QueryUserLoginStatusResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryUserLoginStatusResp(), data);
    }

    public static QueryUserLoginStatusResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryUserLoginStatusResp().mergeFrom(input);
    }
  }

  public static final class RandomAvatarInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile RandomAvatarInfo[] _emptyArray;
    public static RandomAvatarInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RandomAvatarInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated string maleAvatarUrls = 1;
    public String[] maleAvatarUrls;

    // repeated string femaleAvatarUrls = 2;
    public String[] femaleAvatarUrls;

    public RandomAvatarInfo() {
      clear();
    }

    public RandomAvatarInfo clear() {
      maleAvatarUrls = WireFormatNano.EMPTY_STRING_ARRAY;
      femaleAvatarUrls = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.maleAvatarUrls != null && this.maleAvatarUrls.length > 0) {
        for (int i = 0; i < this.maleAvatarUrls.length; i++) {
          String element = this.maleAvatarUrls[i];
          if (element != null) {
            output.writeString(1, element);
          }
        }
      }
      if (this.femaleAvatarUrls != null && this.femaleAvatarUrls.length > 0) {
        for (int i = 0; i < this.femaleAvatarUrls.length; i++) {
          String element = this.femaleAvatarUrls[i];
          if (element != null) {
            output.writeString(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.maleAvatarUrls != null && this.maleAvatarUrls.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.maleAvatarUrls.length; i++) {
          String element = this.maleAvatarUrls[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      if (this.femaleAvatarUrls != null && this.femaleAvatarUrls.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.femaleAvatarUrls.length; i++) {
          String element = this.femaleAvatarUrls[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public RandomAvatarInfo mergeFrom(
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
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.maleAvatarUrls == null ? 0 : this.maleAvatarUrls.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.maleAvatarUrls, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.maleAvatarUrls = newArray;
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.femaleAvatarUrls == null ? 0 : this.femaleAvatarUrls.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.femaleAvatarUrls, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.femaleAvatarUrls = newArray;
            break;
          }
        }
      }
    }

    public static RandomAvatarInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RandomAvatarInfo(), data);
    }

    public static RandomAvatarInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RandomAvatarInfo().mergeFrom(input);
    }
  }

  public static final class RecommendUserInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile RecommendUserInfo[] _emptyArray;
    public static RecommendUserInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RecommendUserInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .UserInfo userInfo = 1;
    public UserInfo userInfo;

    public RecommendUserInfo() {
      clear();
    }

    public RecommendUserInfo clear() {
      userInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.userInfo != null) {
        output.writeMessage(1, this.userInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.userInfo);
      }
      return size;
    }

    @Override
    public RecommendUserInfo mergeFrom(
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
            if (this.userInfo == null) {
              this.userInfo = new UserInfo();
            }
            input.readMessage(this.userInfo);
            break;
          }
        }
      }
    }

    public static RecommendUserInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RecommendUserInfo(), data);
    }

    public static RecommendUserInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RecommendUserInfo().mergeFrom(input);
    }
  }

  public static final class Save3rdPartyMultiMediaReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Save3rdPartyMultiMediaReq[] _emptyArray;
    public static Save3rdPartyMultiMediaReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Save3rdPartyMultiMediaReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 platform = 1;
    public int platform;

    // optional .ThirdPartyMultiMedia thirdPartyMultiMedia = 2;
    public ThirdPartyMultiMedia thirdPartyMultiMedia;

    public Save3rdPartyMultiMediaReq() {
      clear();
    }

    public Save3rdPartyMultiMediaReq clear() {
      platform = 0;
      thirdPartyMultiMedia = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.platform != 0) {
        output.writeInt32(1, this.platform);
      }
      if (this.thirdPartyMultiMedia != null) {
        output.writeMessage(2, this.thirdPartyMultiMedia);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.platform != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.platform);
      }
      if (this.thirdPartyMultiMedia != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.thirdPartyMultiMedia);
      }
      return size;
    }

    @Override
    public Save3rdPartyMultiMediaReq mergeFrom(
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
            this.platform = input.readInt32();
            break;
          }
          case 18: {
            if (this.thirdPartyMultiMedia == null) {
              this.thirdPartyMultiMedia = new ThirdPartyMultiMedia();
            }
            input.readMessage(this.thirdPartyMultiMedia);
            break;
          }
        }
      }
    }

    public static Save3rdPartyMultiMediaReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Save3rdPartyMultiMediaReq(), data);
    }

    public static Save3rdPartyMultiMediaReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Save3rdPartyMultiMediaReq().mergeFrom(input);
    }
  }

  public static final class Save3rdPartyMultiMediaResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile Save3rdPartyMultiMediaResp[] _emptyArray;
    public static Save3rdPartyMultiMediaResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Save3rdPartyMultiMediaResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional int32 thirdPartyMultiMedia = 2;
    public int thirdPartyMultiMedia;

    // optional string message = 3;
    public String message;

    public Save3rdPartyMultiMediaResp() {
      clear();
    }

    public Save3rdPartyMultiMediaResp clear() {
      code = 0;
      thirdPartyMultiMedia = 0;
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
      if (this.thirdPartyMultiMedia != 0) {
        output.writeInt32(2, this.thirdPartyMultiMedia);
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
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
      if (this.thirdPartyMultiMedia != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.thirdPartyMultiMedia);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public Save3rdPartyMultiMediaResp mergeFrom(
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
          case 16: {
            this.thirdPartyMultiMedia = input.readInt32();
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static Save3rdPartyMultiMediaResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new Save3rdPartyMultiMediaResp(), data);
    }

    public static Save3rdPartyMultiMediaResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new Save3rdPartyMultiMediaResp().mergeFrom(input);
    }
  }

  public static final class SaveAutoSayHiReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SaveAutoSayHiReq[] _emptyArray;
    public static SaveAutoSayHiReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SaveAutoSayHiReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 autoSayHiStatus = 1;
    public int autoSayHiStatus;

    public SaveAutoSayHiReq() {
      clear();
    }

    public SaveAutoSayHiReq clear() {
      autoSayHiStatus = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.autoSayHiStatus != 0) {
        output.writeInt32(1, this.autoSayHiStatus);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.autoSayHiStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.autoSayHiStatus);
      }
      return size;
    }

    @Override
    public SaveAutoSayHiReq mergeFrom(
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
            this.autoSayHiStatus = input.readInt32();
            break;
          }
        }
      }
    }

    public static SaveAutoSayHiReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SaveAutoSayHiReq(), data);
    }

    public static SaveAutoSayHiReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SaveAutoSayHiReq().mergeFrom(input);
    }
  }

  public static final class SaveAutoSayHiResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SaveAutoSayHiResp[] _emptyArray;
    public static SaveAutoSayHiResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SaveAutoSayHiResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public SaveAutoSayHiResp() {
      clear();
    }

    public SaveAutoSayHiResp clear() {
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
    public SaveAutoSayHiResp mergeFrom(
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

    public static SaveAutoSayHiResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SaveAutoSayHiResp(), data);
    }

    public static SaveAutoSayHiResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SaveAutoSayHiResp().mergeFrom(input);
    }
  }

  public static final class SaveIndexShowReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SaveIndexShowReq[] _emptyArray;
    public static SaveIndexShowReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SaveIndexShowReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 indexShowStatus = 1;
    public int indexShowStatus;

    public SaveIndexShowReq() {
      clear();
    }

    public SaveIndexShowReq clear() {
      indexShowStatus = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.indexShowStatus != 0) {
        output.writeInt32(1, this.indexShowStatus);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.indexShowStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.indexShowStatus);
      }
      return size;
    }

    @Override
    public SaveIndexShowReq mergeFrom(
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
            this.indexShowStatus = input.readInt32();
            break;
          }
        }
      }
    }

    public static SaveIndexShowReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SaveIndexShowReq(), data);
    }

    public static SaveIndexShowReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SaveIndexShowReq().mergeFrom(input);
    }
  }

  public static final class SaveIndexShowResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SaveIndexShowResp[] _emptyArray;
    public static SaveIndexShowResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SaveIndexShowResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public SaveIndexShowResp() {
      clear();
    }

    public SaveIndexShowResp clear() {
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
    public SaveIndexShowResp mergeFrom(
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

    public static SaveIndexShowResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SaveIndexShowResp(), data);
    }

    public static SaveIndexShowResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SaveIndexShowResp().mergeFrom(input);
    }
  }

  public static final class SavePersonalizedRecommendReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SavePersonalizedRecommendReq[] _emptyArray;
    public static SavePersonalizedRecommendReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SavePersonalizedRecommendReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 personalizedRecommendStatus = 1;
    public int personalizedRecommendStatus;

    public SavePersonalizedRecommendReq() {
      clear();
    }

    public SavePersonalizedRecommendReq clear() {
      personalizedRecommendStatus = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.personalizedRecommendStatus != 0) {
        output.writeInt32(1, this.personalizedRecommendStatus);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.personalizedRecommendStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.personalizedRecommendStatus);
      }
      return size;
    }

    @Override
    public SavePersonalizedRecommendReq mergeFrom(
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
            this.personalizedRecommendStatus = input.readInt32();
            break;
          }
        }
      }
    }

    public static SavePersonalizedRecommendReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SavePersonalizedRecommendReq(), data);
    }

    public static SavePersonalizedRecommendReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SavePersonalizedRecommendReq().mergeFrom(input);
    }
  }

  public static final class SavePersonalizedRecommendResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SavePersonalizedRecommendResp[] _emptyArray;
    public static SavePersonalizedRecommendResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SavePersonalizedRecommendResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public SavePersonalizedRecommendResp() {
      clear();
    }

    public SavePersonalizedRecommendResp clear() {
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
    public SavePersonalizedRecommendResp mergeFrom(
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

    public static SavePersonalizedRecommendResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SavePersonalizedRecommendResp(), data);
    }

    public static SavePersonalizedRecommendResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SavePersonalizedRecommendResp().mergeFrom(input);
    }
  }

  public static final class SaveVisitorReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SaveVisitorReq[] _emptyArray;
    public static SaveVisitorReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SaveVisitorReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 toUid = 1;
    public long toUid;

    public SaveVisitorReq() {
      clear();
    }

    public SaveVisitorReq clear() {
      toUid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.toUid != 0L) {
        output.writeInt64(1, this.toUid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.toUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.toUid);
      }
      return size;
    }

    @Override
    public SaveVisitorReq mergeFrom(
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
            this.toUid = input.readInt64();
            break;
          }
        }
      }
    }

    public static SaveVisitorReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SaveVisitorReq(), data);
    }

    public static SaveVisitorReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SaveVisitorReq().mergeFrom(input);
    }
  }

  public static final class SaveVisitorResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SaveVisitorResp[] _emptyArray;
    public static SaveVisitorResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SaveVisitorResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public SaveVisitorResp() {
      clear();
    }

    public SaveVisitorResp clear() {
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
    public SaveVisitorResp mergeFrom(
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

    public static SaveVisitorResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SaveVisitorResp(), data);
    }

    public static SaveVisitorResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SaveVisitorResp().mergeFrom(input);
    }
  }

  public static final class SaveYouthModeReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SaveYouthModeReq[] _emptyArray;
    public static SaveYouthModeReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SaveYouthModeReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .YouthMode youthMode = 1;
    public YouthMode youthMode;

    public SaveYouthModeReq() {
      clear();
    }

    public SaveYouthModeReq clear() {
      youthMode = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.youthMode != null) {
        output.writeMessage(1, this.youthMode);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.youthMode != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.youthMode);
      }
      return size;
    }

    @Override
    public SaveYouthModeReq mergeFrom(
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
            if (this.youthMode == null) {
              this.youthMode = new YouthMode();
            }
            input.readMessage(this.youthMode);
            break;
          }
        }
      }
    }

    public static SaveYouthModeReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SaveYouthModeReq(), data);
    }

    public static SaveYouthModeReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SaveYouthModeReq().mergeFrom(input);
    }
  }

  public static final class SaveYouthModeResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SaveYouthModeResp[] _emptyArray;
    public static SaveYouthModeResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SaveYouthModeResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public SaveYouthModeResp() {
      clear();
    }

    public SaveYouthModeResp clear() {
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
    public SaveYouthModeResp mergeFrom(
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

    public static SaveYouthModeResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SaveYouthModeResp(), data);
    }

    public static SaveYouthModeResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SaveYouthModeResp().mergeFrom(input);
    }
  }

  public static final class SceneSwitch extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SceneSwitch[] _emptyArray;
    public static SceneSwitch[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SceneSwitch[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 action = 1;
    public int action;

    // optional bool skip = 2;
    public boolean skip;

    public SceneSwitch() {
      clear();
    }

    public SceneSwitch clear() {
      action = 0;
      skip = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.action != 0) {
        output.writeInt32(1, this.action);
      }
      if (this.skip != false) {
        output.writeBool(2, this.skip);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.action != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.action);
      }
      if (this.skip != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(2, this.skip);
      }
      return size;
    }

    @Override
    public SceneSwitch mergeFrom(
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
            this.action = input.readInt32();
            break;
          }
          case 16: {
            this.skip = input.readBool();
            break;
          }
        }
      }
    }

    public static SceneSwitch parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SceneSwitch(), data);
    }

    public static SceneSwitch parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SceneSwitch().mergeFrom(input);
    }
  }

  public static final class ThirdPartyMultiMedia extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ThirdPartyMultiMedia[] _emptyArray;
    public static ThirdPartyMultiMedia[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ThirdPartyMultiMedia[0];
          }
        }
      }
      return _emptyArray;
    }

    public ThirdPartyMultiMedia() {
      clear();
    }

    public ThirdPartyMultiMedia clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ThirdPartyMultiMedia mergeFrom(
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

    public static ThirdPartyMultiMedia parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ThirdPartyMultiMedia(), data);
    }

    public static ThirdPartyMultiMedia parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ThirdPartyMultiMedia().mergeFrom(input);
    }
  }

  public static final class UpdateUserInfoByPropsReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UpdateUserInfoByPropsReq[] _emptyArray;
    public static UpdateUserInfoByPropsReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateUserInfoByPropsReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .MultiMedia photoWall = 1;
    public MultiMedia[] photoWall;

    // repeated .Interest interests = 2;
    public Interest[] interests;

    // repeated .Personality personalities = 3;
    public Personality[] personalities;

    // repeated .MultiMedia voiceCard = 4;
    public MultiMedia[] voiceCard;

    // map<string, string> props = 5;
    public java.util.Map<String, String> props;

    public UpdateUserInfoByPropsReq() {
      clear();
    }

    public UpdateUserInfoByPropsReq clear() {
      photoWall = MultiMedia.emptyArray();
      interests = Interest.emptyArray();
      personalities = Personality.emptyArray();
      voiceCard = MultiMedia.emptyArray();
      props = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.photoWall != null && this.photoWall.length > 0) {
        for (int i = 0; i < this.photoWall.length; i++) {
          MultiMedia element = this.photoWall[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.interests != null && this.interests.length > 0) {
        for (int i = 0; i < this.interests.length; i++) {
          Interest element = this.interests[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (this.personalities != null && this.personalities.length > 0) {
        for (int i = 0; i < this.personalities.length; i++) {
          Personality element = this.personalities[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (this.voiceCard != null && this.voiceCard.length > 0) {
        for (int i = 0; i < this.voiceCard.length; i++) {
          MultiMedia element = this.voiceCard[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (this.props != null) {
        com.google.protobuf.nano.InternalNano.serializeMapField(
            output, this.props, 5,
            com.google.protobuf.nano.InternalNano.TYPE_STRING,
            com.google.protobuf.nano.InternalNano.TYPE_STRING);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.photoWall != null && this.photoWall.length > 0) {
        for (int i = 0; i < this.photoWall.length; i++) {
          MultiMedia element = this.photoWall[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (this.interests != null && this.interests.length > 0) {
        for (int i = 0; i < this.interests.length; i++) {
          Interest element = this.interests[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (this.personalities != null && this.personalities.length > 0) {
        for (int i = 0; i < this.personalities.length; i++) {
          Personality element = this.personalities[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      if (this.voiceCard != null && this.voiceCard.length > 0) {
        for (int i = 0; i < this.voiceCard.length; i++) {
          MultiMedia element = this.voiceCard[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      if (this.props != null) {
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
            this.props, 5,
            com.google.protobuf.nano.InternalNano.TYPE_STRING,
            com.google.protobuf.nano.InternalNano.TYPE_STRING);
      }
      return size;
    }

    @Override
    public UpdateUserInfoByPropsReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory =
          com.google.protobuf.nano.MapFactories.getMapFactory();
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
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.photoWall == null ? 0 : this.photoWall.length;
            MultiMedia[] newArray = new MultiMedia[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.photoWall, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MultiMedia();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MultiMedia();
            input.readMessage(newArray[i]);
            this.photoWall = newArray;
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.interests == null ? 0 : this.interests.length;
            Interest[] newArray = new Interest[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.interests, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Interest();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Interest();
            input.readMessage(newArray[i]);
            this.interests = newArray;
            break;
          }
          case 26: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.personalities == null ? 0 : this.personalities.length;
            Personality[] newArray = new Personality[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.personalities, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Personality();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Personality();
            input.readMessage(newArray[i]);
            this.personalities = newArray;
            break;
          }
          case 34: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            int i = this.voiceCard == null ? 0 : this.voiceCard.length;
            MultiMedia[] newArray = new MultiMedia[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.voiceCard, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MultiMedia();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MultiMedia();
            input.readMessage(newArray[i]);
            this.voiceCard = newArray;
            break;
          }
          case 42: {
            this.props = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                input, this.props, mapFactory,
                com.google.protobuf.nano.InternalNano.TYPE_STRING,
                com.google.protobuf.nano.InternalNano.TYPE_STRING,
                null,
                10, 18);
            break;
          }
        }
      }
    }

    public static UpdateUserInfoByPropsReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateUserInfoByPropsReq(), data);
    }

    public static UpdateUserInfoByPropsReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateUserInfoByPropsReq().mergeFrom(input);
    }
  }

  public static final class UpdateUserInfoByPropsResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UpdateUserInfoByPropsResp[] _emptyArray;
    public static UpdateUserInfoByPropsResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateUserInfoByPropsResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional .UserInfo userInfo = 2;
    public UserInfo userInfo;

    // optional string message = 3;
    public String message;

    public UpdateUserInfoByPropsResp() {
      clear();
    }

    public UpdateUserInfoByPropsResp clear() {
      code = 0;
      userInfo = null;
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
      if (this.userInfo != null) {
        output.writeMessage(2, this.userInfo);
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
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
      if (this.userInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.userInfo);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public UpdateUserInfoByPropsResp mergeFrom(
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
            if (this.userInfo == null) {
              this.userInfo = new UserInfo();
            }
            input.readMessage(this.userInfo);
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static UpdateUserInfoByPropsResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateUserInfoByPropsResp(), data);
    }

    public static UpdateUserInfoByPropsResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateUserInfoByPropsResp().mergeFrom(input);
    }
  }

  public static final class UpdateUserInfoUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UpdateUserInfoUnicast[] _emptyArray;
    public static UpdateUserInfoUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateUserInfoUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .UserInfo userInfo = 1;
    public UserInfo userInfo;

    public UpdateUserInfoUnicast() {
      clear();
    }

    public UpdateUserInfoUnicast clear() {
      userInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.userInfo != null) {
        output.writeMessage(1, this.userInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.userInfo);
      }
      return size;
    }

    @Override
    public UpdateUserInfoUnicast mergeFrom(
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
            if (this.userInfo == null) {
              this.userInfo = new UserInfo();
            }
            input.readMessage(this.userInfo);
            break;
          }
        }
      }
    }

    public static UpdateUserInfoUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateUserInfoUnicast(), data);
    }

    public static UpdateUserInfoUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateUserInfoUnicast().mergeFrom(input);
    }
  }

  public static final class UploadUserWeChatReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UploadUserWeChatReq[] _emptyArray;
    public static UploadUserWeChatReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UploadUserWeChatReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string weChat = 1;
    public String weChat;

    // optional string remark = 2;
    public String remark;

    // optional int64 unlockIntimacy = 3;
    public long unlockIntimacy;

    // optional bool pay = 4;
    public boolean pay;

    public UploadUserWeChatReq() {
      clear();
    }

    public UploadUserWeChatReq clear() {
      weChat = "";
      remark = "";
      unlockIntimacy = 0L;
      pay = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.weChat.equals("")) {
        output.writeString(1, this.weChat);
      }
      if (!this.remark.equals("")) {
        output.writeString(2, this.remark);
      }
      if (this.unlockIntimacy != 0L) {
        output.writeInt64(3, this.unlockIntimacy);
      }
      if (this.pay != false) {
        output.writeBool(4, this.pay);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.weChat.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.weChat);
      }
      if (!this.remark.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.remark);
      }
      if (this.unlockIntimacy != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.unlockIntimacy);
      }
      if (this.pay != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(4, this.pay);
      }
      return size;
    }

    @Override
    public UploadUserWeChatReq mergeFrom(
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
            this.weChat = input.readString();
            break;
          }
          case 18: {
            this.remark = input.readString();
            break;
          }
          case 24: {
            this.unlockIntimacy = input.readInt64();
            break;
          }
          case 32: {
            this.pay = input.readBool();
            break;
          }
        }
      }
    }

    public static UploadUserWeChatReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UploadUserWeChatReq(), data);
    }

    public static UploadUserWeChatReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UploadUserWeChatReq().mergeFrom(input);
    }
  }

  public static final class UploadUserWeChatResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UploadUserWeChatResp[] _emptyArray;
    public static UploadUserWeChatResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UploadUserWeChatResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 modifyPrice = 1;
    public int modifyPrice;

    // optional int32 code = 2;
    public int code;

    // optional string message = 3;
    public String message;

    public UploadUserWeChatResp() {
      clear();
    }

    public UploadUserWeChatResp clear() {
      modifyPrice = 0;
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.modifyPrice != 0) {
        output.writeInt32(1, this.modifyPrice);
      }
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
      if (this.modifyPrice != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.modifyPrice);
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
    public UploadUserWeChatResp mergeFrom(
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
            this.modifyPrice = input.readInt32();
            break;
          }
          case 16: {
            this.code = input.readInt32();
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static UploadUserWeChatResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UploadUserWeChatResp(), data);
    }

    public static UploadUserWeChatResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UploadUserWeChatResp().mergeFrom(input);
    }
  }

  public static final class UserBindInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UserBindInfo[] _emptyArray;
    public static UserBindInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserBindInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 platform = 1;
    public int platform;

    // optional int32 status = 2;
    public int status;

    // optional string content = 3;
    public String content;

    public UserBindInfo() {
      clear();
    }

    public UserBindInfo clear() {
      platform = 0;
      status = 0;
      content = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.platform != 0) {
        output.writeInt32(1, this.platform);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      if (!this.content.equals("")) {
        output.writeString(3, this.content);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.platform != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.platform);
      }
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.status);
      }
      if (!this.content.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.content);
      }
      return size;
    }

    @Override
    public UserBindInfo mergeFrom(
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
            this.platform = input.readInt32();
            break;
          }
          case 16: {
            this.status = input.readInt32();
            break;
          }
          case 26: {
            this.content = input.readString();
            break;
          }
        }
      }
    }

    public static UserBindInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UserBindInfo(), data);
    }

    public static UserBindInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UserBindInfo().mergeFrom(input);
    }
  }

  public static final class UserGenderChangeUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UserGenderChangeUnicast[] _emptyArray;
    public static UserGenderChangeUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserGenderChangeUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    public UserGenderChangeUnicast() {
      clear();
    }

    public UserGenderChangeUnicast clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public UserGenderChangeUnicast mergeFrom(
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

    public static UserGenderChangeUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UserGenderChangeUnicast(), data);
    }

    public static UserGenderChangeUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UserGenderChangeUnicast().mergeFrom(input);
    }
  }

  public static final class UserHeartbeatReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UserHeartbeatReq[] _emptyArray;
    public static UserHeartbeatReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserHeartbeatReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // optional bool isBackground = 2;
    public boolean isBackground;

    public UserHeartbeatReq() {
      clear();
    }

    public UserHeartbeatReq clear() {
      sid = 0L;
      isBackground = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      if (this.isBackground != false) {
        output.writeBool(2, this.isBackground);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      if (this.isBackground != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(2, this.isBackground);
      }
      return size;
    }

    @Override
    public UserHeartbeatReq mergeFrom(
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
            this.sid = input.readInt64();
            break;
          }
          case 16: {
            this.isBackground = input.readBool();
            break;
          }
        }
      }
    }

    public static UserHeartbeatReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UserHeartbeatReq(), data);
    }

    public static UserHeartbeatReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UserHeartbeatReq().mergeFrom(input);
    }
  }

  public static final class UserHeartbeatResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UserHeartbeatResp[] _emptyArray;
    public static UserHeartbeatResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserHeartbeatResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 nowTime = 1;
    public long nowTime;

    // optional int32 code = 2;
    public int code;

    // optional string message = 3;
    public String message;

    public UserHeartbeatResp() {
      clear();
    }

    public UserHeartbeatResp clear() {
      nowTime = 0L;
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.nowTime != 0L) {
        output.writeInt64(1, this.nowTime);
      }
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
      if (this.nowTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.nowTime);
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
    public UserHeartbeatResp mergeFrom(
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
            this.nowTime = input.readInt64();
            break;
          }
          case 16: {
            this.code = input.readInt32();
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static UserHeartbeatResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UserHeartbeatResp(), data);
    }

    public static UserHeartbeatResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UserHeartbeatResp().mergeFrom(input);
    }
  }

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

    // optional .com.velsanor.proto.nano.FindYouPrivilege.Tag tag = 6;
    public com.velsanor.proto.nano.FindYouPrivilege.Tag tag;

    // repeated .Medal medals = 7;
    public Medal[] medals;

    // optional .com.velsanor.proto.nano.VelsanorVip.VipLevelInfo vipLevelInfo = 8;
    public com.velsanor.proto.nano.VelsanorVip.VipLevelInfo vipLevelInfo;

    // optional int32 identificationStatus = 9;
    public int identificationStatus;

    // optional int64 createTime = 10;
    public long createTime;

    // optional string remarkName = 11;
    public String remarkName;

    // optional int32 userType = 12;
    public int userType;

    // repeated .AvatarFrame avatarFrames = 13;
    public AvatarFrame[] avatarFrames;

    // repeated .com.velsanor.proto.nano.FindYouPrivilege.ChatBubble chatBubbles = 14;
    public com.velsanor.proto.nano.FindYouPrivilege.ChatBubble[] chatBubbles;

    // optional int64 sid = 15;
    public long sid;

    // optional string weChat = 16;
    public String weChat;

    // optional int32 age = 17;
    public int age;

    // optional .Occupation occupation = 18;
    public Occupation occupation;

    // optional string city = 19;
    public String city;

    // optional int32 height = 20;
    public int height;

    // optional string aboutMe = 21;
    public String aboutMe;

    // optional int32 userStatus = 22;
    public int userStatus;

    // repeated .MultiMedia photoWall = 23;
    public MultiMedia[] photoWall;

    // optional string country = 24;
    public String country;

    // optional .PayGrowth payGrowth = 25;
    public PayGrowth payGrowth;

    // optional int32 forbidStatus = 26;
    public int forbidStatus;

    // repeated .MultiMedia voiceCard = 27;
    public MultiMedia[] voiceCard;

    // repeated .Personality personalities = 28;
    public Personality[] personalities;

    // repeated .Interest interests = 29;
    public Interest[] interests;

    // optional .ThirdPartyMultiMedia instagram = 30;
    public ThirdPartyMultiMedia instagram;

    // optional string oldAvatarUrl = 31;
    public String oldAvatarUrl;

    // repeated .VideoFrame videoFrames = 32;
    public VideoFrame[] videoFrames;

    // optional int32 avatarStatus = 33;
    public int avatarStatus;

    // optional .UserXDSHInfo guardianUser = 34;
    public UserXDSHInfo guardianUser;

    // optional .UserXDSHInfo guardedUser = 35;
    public UserXDSHInfo guardedUser;

    // repeated .EntranceEffect entranceEffects = 36;
    public EntranceEffect[] entranceEffects;

    // optional int32 weight = 37;
    public int weight;

    // optional int32 emotionStatus = 38;
    public int emotionStatus;

    // optional string income = 39;
    public String income;

    // optional int32 appointmentStatus = 40;
    public int appointmentStatus;

    // optional int32 residenceStatus = 41;
    public int residenceStatus;

    // optional int32 bmarriageCohabitation = 42;
    public int bmarriageCohabitation;

    // optional int32 buycarStatus = 43;
    public int buycarStatus;

    // optional int32 buyhouseStatus = 44;
    public int buyhouseStatus;

    // optional int32 completeness = 45;
    public int completeness;

    public UserInfo() {
      clear();
    }

    public UserInfo clear() {
      uid = 0L;
      nickName = "";
      avatarUrl = "";
      gender = 0;
      birthday = 0L;
      tag = null;
      medals = Medal.emptyArray();
      vipLevelInfo = null;
      identificationStatus = 0;
      createTime = 0L;
      remarkName = "";
      userType = 0;
      avatarFrames = AvatarFrame.emptyArray();
      chatBubbles = com.velsanor.proto.nano.FindYouPrivilege.ChatBubble.emptyArray();
      sid = 0L;
      weChat = "";
      age = 0;
      occupation = null;
      city = "";
      height = 0;
      aboutMe = "";
      userStatus = 0;
      photoWall = MultiMedia.emptyArray();
      country = "";
      payGrowth = null;
      forbidStatus = 0;
      voiceCard = MultiMedia.emptyArray();
      personalities = Personality.emptyArray();
      interests = Interest.emptyArray();
      instagram = null;
      oldAvatarUrl = "";
      videoFrames = VideoFrame.emptyArray();
      avatarStatus = 0;
      guardianUser = null;
      guardedUser = null;
      entranceEffects = EntranceEffect.emptyArray();
      weight = 0;
      emotionStatus = 0;
      income = "";
      appointmentStatus = 0;
      residenceStatus = 0;
      bmarriageCohabitation = 0;
      buycarStatus = 0;
      buyhouseStatus = 0;
      completeness = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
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
      if (this.tag != null) {
        output.writeMessage(6, this.tag);
      }
      if (this.medals != null && this.medals.length > 0) {
        for (int i = 0; i < this.medals.length; i++) {
          Medal element = this.medals[i];
          if (element != null) {
            output.writeMessage(7, element);
          }
        }
      }
      if (this.vipLevelInfo != null) {
        output.writeMessage(8, this.vipLevelInfo);
      }
      if (this.identificationStatus != 0) {
        output.writeInt32(9, this.identificationStatus);
      }
      if (this.createTime != 0L) {
        output.writeInt64(10, this.createTime);
      }
      if (!this.remarkName.equals("")) {
        output.writeString(11, this.remarkName);
      }
      if (this.userType != 0) {
        output.writeInt32(12, this.userType);
      }
      if (this.avatarFrames != null && this.avatarFrames.length > 0) {
        for (int i = 0; i < this.avatarFrames.length; i++) {
          AvatarFrame element = this.avatarFrames[i];
          if (element != null) {
            output.writeMessage(13, element);
          }
        }
      }
      if (this.chatBubbles != null && this.chatBubbles.length > 0) {
        for (int i = 0; i < this.chatBubbles.length; i++) {
          com.velsanor.proto.nano.FindYouPrivilege.ChatBubble element = this.chatBubbles[i];
          if (element != null) {
            output.writeMessage(14, element);
          }
        }
      }
      if (this.sid != 0L) {
        output.writeInt64(15, this.sid);
      }
      if (!this.weChat.equals("")) {
        output.writeString(16, this.weChat);
      }
      if (this.age != 0) {
        output.writeInt32(17, this.age);
      }
      if (this.occupation != null) {
        output.writeMessage(18, this.occupation);
      }
      if (!this.city.equals("")) {
        output.writeString(19, this.city);
      }
      if (this.height != 0) {
        output.writeInt32(20, this.height);
      }
      if (!this.aboutMe.equals("")) {
        output.writeString(21, this.aboutMe);
      }
      if (this.userStatus != 0) {
        output.writeInt32(22, this.userStatus);
      }
      if (this.photoWall != null && this.photoWall.length > 0) {
        for (int i = 0; i < this.photoWall.length; i++) {
          MultiMedia element = this.photoWall[i];
          if (element != null) {
            output.writeMessage(23, element);
          }
        }
      }
      if (!this.country.equals("")) {
        output.writeString(24, this.country);
      }
      if (this.payGrowth != null) {
        output.writeMessage(25, this.payGrowth);
      }
      if (this.forbidStatus != 0) {
        output.writeInt32(26, this.forbidStatus);
      }
      if (this.voiceCard != null && this.voiceCard.length > 0) {
        for (int i = 0; i < this.voiceCard.length; i++) {
          MultiMedia element = this.voiceCard[i];
          if (element != null) {
            output.writeMessage(27, element);
          }
        }
      }
      if (this.personalities != null && this.personalities.length > 0) {
        for (int i = 0; i < this.personalities.length; i++) {
          Personality element = this.personalities[i];
          if (element != null) {
            output.writeMessage(28, element);
          }
        }
      }
      if (this.interests != null && this.interests.length > 0) {
        for (int i = 0; i < this.interests.length; i++) {
          Interest element = this.interests[i];
          if (element != null) {
            output.writeMessage(29, element);
          }
        }
      }
      if (this.instagram != null) {
        output.writeMessage(30, this.instagram);
      }
      if (!this.oldAvatarUrl.equals("")) {
        output.writeString(31, this.oldAvatarUrl);
      }
      if (this.videoFrames != null && this.videoFrames.length > 0) {
        for (int i = 0; i < this.videoFrames.length; i++) {
          VideoFrame element = this.videoFrames[i];
          if (element != null) {
            output.writeMessage(32, element);
          }
        }
      }
      if (this.avatarStatus != 0) {
        output.writeInt32(33, this.avatarStatus);
      }
      if (this.guardianUser != null) {
        output.writeMessage(34, this.guardianUser);
      }
      if (this.guardedUser != null) {
        output.writeMessage(35, this.guardedUser);
      }
      if (this.entranceEffects != null && this.entranceEffects.length > 0) {
        for (int i = 0; i < this.entranceEffects.length; i++) {
          EntranceEffect element = this.entranceEffects[i];
          if (element != null) {
            output.writeMessage(36, element);
          }
        }
      }
      if (this.weight != 0) {
        output.writeInt32(37, this.weight);
      }
      if (this.emotionStatus != 0) {
        output.writeInt32(38, this.emotionStatus);
      }
      if (!this.income.equals("")) {
        output.writeString(39, this.income);
      }
      if (this.appointmentStatus != 0) {
        output.writeInt32(40, this.appointmentStatus);
      }
      if (this.residenceStatus != 0) {
        output.writeInt32(41, this.residenceStatus);
      }
      if (this.bmarriageCohabitation != 0) {
        output.writeInt32(42, this.bmarriageCohabitation);
      }
      if (this.buycarStatus != 0) {
        output.writeInt32(43, this.buycarStatus);
      }
      if (this.buyhouseStatus != 0) {
        output.writeInt32(44, this.buyhouseStatus);
      }
      if (this.completeness != 0) {
        output.writeInt32(45, this.completeness);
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
      if (this.tag != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(6, this.tag);
      }
      if (this.medals != null && this.medals.length > 0) {
        for (int i = 0; i < this.medals.length; i++) {
          Medal element = this.medals[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(7, element);
          }
        }
      }
      if (this.vipLevelInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(8, this.vipLevelInfo);
      }
      if (this.identificationStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(9, this.identificationStatus);
      }
      if (this.createTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(10, this.createTime);
      }
      if (!this.remarkName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(11, this.remarkName);
      }
      if (this.userType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(12, this.userType);
      }
      if (this.avatarFrames != null && this.avatarFrames.length > 0) {
        for (int i = 0; i < this.avatarFrames.length; i++) {
          AvatarFrame element = this.avatarFrames[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(13, element);
          }
        }
      }
      if (this.chatBubbles != null && this.chatBubbles.length > 0) {
        for (int i = 0; i < this.chatBubbles.length; i++) {
          com.velsanor.proto.nano.FindYouPrivilege.ChatBubble element = this.chatBubbles[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(14, element);
          }
        }
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(15, this.sid);
      }
      if (!this.weChat.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(16, this.weChat);
      }
      if (this.age != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(17, this.age);
      }
      if (this.occupation != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(18, this.occupation);
      }
      if (!this.city.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(19, this.city);
      }
      if (this.height != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(20, this.height);
      }
      if (!this.aboutMe.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(21, this.aboutMe);
      }
      if (this.userStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(22, this.userStatus);
      }
      if (this.photoWall != null && this.photoWall.length > 0) {
        for (int i = 0; i < this.photoWall.length; i++) {
          MultiMedia element = this.photoWall[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(23, element);
          }
        }
      }
      if (!this.country.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(24, this.country);
      }
      if (this.payGrowth != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(25, this.payGrowth);
      }
      if (this.forbidStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(26, this.forbidStatus);
      }
      if (this.voiceCard != null && this.voiceCard.length > 0) {
        for (int i = 0; i < this.voiceCard.length; i++) {
          MultiMedia element = this.voiceCard[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(27, element);
          }
        }
      }
      if (this.personalities != null && this.personalities.length > 0) {
        for (int i = 0; i < this.personalities.length; i++) {
          Personality element = this.personalities[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(28, element);
          }
        }
      }
      if (this.interests != null && this.interests.length > 0) {
        for (int i = 0; i < this.interests.length; i++) {
          Interest element = this.interests[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(29, element);
          }
        }
      }
      if (this.instagram != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(30, this.instagram);
      }
      if (!this.oldAvatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(31, this.oldAvatarUrl);
      }
      if (this.videoFrames != null && this.videoFrames.length > 0) {
        for (int i = 0; i < this.videoFrames.length; i++) {
          VideoFrame element = this.videoFrames[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(32, element);
          }
        }
      }
      if (this.avatarStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(33, this.avatarStatus);
      }
      if (this.guardianUser != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(34, this.guardianUser);
      }
      if (this.guardedUser != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(35, this.guardedUser);
      }
      if (this.entranceEffects != null && this.entranceEffects.length > 0) {
        for (int i = 0; i < this.entranceEffects.length; i++) {
          EntranceEffect element = this.entranceEffects[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(36, element);
          }
        }
      }
      if (this.weight != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(37, this.weight);
      }
      if (this.emotionStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(38, this.emotionStatus);
      }
      if (!this.income.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(39, this.income);
      }
      if (this.appointmentStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(40, this.appointmentStatus);
      }
      if (this.residenceStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(41, this.residenceStatus);
      }
      if (this.bmarriageCohabitation != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(42, this.bmarriageCohabitation);
      }
      if (this.buycarStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(43, this.buycarStatus);
      }
      if (this.buyhouseStatus != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(44, this.buyhouseStatus);
      }
      if (this.completeness != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(45, this.completeness);
      }
      return size;
    }

    @Override
    public UserInfo mergeFrom(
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
            if (this.tag == null) {
              this.tag = new com.velsanor.proto.nano.FindYouPrivilege.Tag();
            }
            input.readMessage(this.tag);
            break;
          }
          case 58: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 58);
            int i = this.medals == null ? 0 : this.medals.length;
            Medal[] newArray = new Medal[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.medals, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Medal();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Medal();
            input.readMessage(newArray[i]);
            this.medals = newArray;
            break;
          }
          case 66: {
            if (this.vipLevelInfo == null) {
              this.vipLevelInfo = new com.velsanor.proto.nano.VelsanorVip.VipLevelInfo();
            }
            input.readMessage(this.vipLevelInfo);
            break;
          }
          case 72: {
            this.identificationStatus = input.readInt32();
            break;
          }
          case 80: {
            this.createTime = input.readInt64();
            break;
          }
          case 90: {
            this.remarkName = input.readString();
            break;
          }
          case 96: {
            this.userType = input.readInt32();
            break;
          }
          case 106: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 106);
            int i = this.avatarFrames == null ? 0 : this.avatarFrames.length;
            AvatarFrame[] newArray = new AvatarFrame[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.avatarFrames, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new AvatarFrame();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new AvatarFrame();
            input.readMessage(newArray[i]);
            this.avatarFrames = newArray;
            break;
          }
          case 114: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 114);
            int i = this.chatBubbles == null ? 0 : this.chatBubbles.length;
            com.velsanor.proto.nano.FindYouPrivilege.ChatBubble[] newArray = new com.velsanor.proto.nano.FindYouPrivilege.ChatBubble[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.chatBubbles, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.velsanor.proto.nano.FindYouPrivilege.ChatBubble();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.velsanor.proto.nano.FindYouPrivilege.ChatBubble();
            input.readMessage(newArray[i]);
            this.chatBubbles = newArray;
            break;
          }
          case 120: {
            this.sid = input.readInt64();
            break;
          }
          case 130: {
            this.weChat = input.readString();
            break;
          }
          case 136: {
            this.age = input.readInt32();
            break;
          }
          case 146: {
            if (this.occupation == null) {
              this.occupation = new Occupation();
            }
            input.readMessage(this.occupation);
            break;
          }
          case 154: {
            this.city = input.readString();
            break;
          }
          case 160: {
            this.height = input.readInt32();
            break;
          }
          case 170: {
            this.aboutMe = input.readString();
            break;
          }
          case 176: {
            this.userStatus = input.readInt32();
            break;
          }
          case 186: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 186);
            int i = this.photoWall == null ? 0 : this.photoWall.length;
            MultiMedia[] newArray = new MultiMedia[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.photoWall, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MultiMedia();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MultiMedia();
            input.readMessage(newArray[i]);
            this.photoWall = newArray;
            break;
          }
          case 194: {
            this.country = input.readString();
            break;
          }
          case 202: {
            if (this.payGrowth == null) {
              this.payGrowth = new PayGrowth();
            }
            input.readMessage(this.payGrowth);
            break;
          }
          case 208: {
            this.forbidStatus = input.readInt32();
            break;
          }
          case 218: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 218);
            int i = this.voiceCard == null ? 0 : this.voiceCard.length;
            MultiMedia[] newArray = new MultiMedia[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.voiceCard, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MultiMedia();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MultiMedia();
            input.readMessage(newArray[i]);
            this.voiceCard = newArray;
            break;
          }
          case 226: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 226);
            int i = this.personalities == null ? 0 : this.personalities.length;
            Personality[] newArray = new Personality[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.personalities, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Personality();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Personality();
            input.readMessage(newArray[i]);
            this.personalities = newArray;
            break;
          }
          case 234: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 234);
            int i = this.interests == null ? 0 : this.interests.length;
            Interest[] newArray = new Interest[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.interests, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Interest();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Interest();
            input.readMessage(newArray[i]);
            this.interests = newArray;
            break;
          }
          case 242: {
            if (this.instagram == null) {
              this.instagram = new ThirdPartyMultiMedia();
            }
            input.readMessage(this.instagram);
            break;
          }
          case 250: {
            this.oldAvatarUrl = input.readString();
            break;
          }
          case 258: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 258);
            int i = this.videoFrames == null ? 0 : this.videoFrames.length;
            VideoFrame[] newArray = new VideoFrame[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.videoFrames, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new VideoFrame();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new VideoFrame();
            input.readMessage(newArray[i]);
            this.videoFrames = newArray;
            break;
          }
          case 264: {
            this.avatarStatus = input.readInt32();
            break;
          }
          case 274: {
            if (this.guardianUser == null) {
              this.guardianUser = new UserXDSHInfo();
            }
            input.readMessage(this.guardianUser);
            break;
          }
          case 282: {
            if (this.guardedUser == null) {
              this.guardedUser = new UserXDSHInfo();
            }
            input.readMessage(this.guardedUser);
            break;
          }
          case 290: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 290);
            int i = this.entranceEffects == null ? 0 : this.entranceEffects.length;
            EntranceEffect[] newArray = new EntranceEffect[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.entranceEffects, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new EntranceEffect();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new EntranceEffect();
            input.readMessage(newArray[i]);
            this.entranceEffects = newArray;
            break;
          }
          case 296: {
            this.weight = input.readInt32();
            break;
          }
          case 304: {
            this.emotionStatus = input.readInt32();
            break;
          }
          case 314: {
            this.income = input.readString();
            break;
          }
          case 320: {
            this.appointmentStatus = input.readInt32();
            break;
          }
          case 328: {
            this.residenceStatus = input.readInt32();
            break;
          }
          case 336: {
            this.bmarriageCohabitation = input.readInt32();
            break;
          }
          case 344: {
            this.buycarStatus = input.readInt32();
            break;
          }
          case 352: {
            this.buyhouseStatus = input.readInt32();
            break;
          }
          case 360: {
            this.completeness = input.readInt32();
            break;
          }
        }
      }
    }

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

  public static final class UserVisitor extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UserVisitor[] _emptyArray;
    public static UserVisitor[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserVisitor[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .UserInfo userInfo = 1;
    public UserInfo userInfo;

    public UserVisitor() {
      clear();
    }

    public UserVisitor clear() {
      userInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.userInfo != null) {
        output.writeMessage(1, this.userInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.userInfo);
      }
      return size;
    }

    @Override
    public UserVisitor mergeFrom(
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
            if (this.userInfo == null) {
              this.userInfo = new UserInfo();
            }
            input.readMessage(this.userInfo);
            break;
          }
        }
      }
    }

    public static UserVisitor parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UserVisitor(), data);
    }

    public static UserVisitor parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UserVisitor().mergeFrom(input);
    }
  }

  public static final class UserXDSHInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UserXDSHInfo[] _emptyArray;
    public static UserXDSHInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserXDSHInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string avatarUrl = 1;
    public String avatarUrl;

    // optional string backgroundUrl = 2;
    public String backgroundUrl;

    // optional int32 value = 3;
    public int value;

    // optional int64 uid = 4;
    public long uid;

    public UserXDSHInfo() {
      clear();
    }

    public UserXDSHInfo clear() {
      avatarUrl = "";
      backgroundUrl = "";
      value = 0;
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.avatarUrl.equals("")) {
        output.writeString(1, this.avatarUrl);
      }
      if (!this.backgroundUrl.equals("")) {
        output.writeString(2, this.backgroundUrl);
      }
      if (this.value != 0) {
        output.writeInt32(3, this.value);
      }
      if (this.uid != 0L) {
        output.writeInt64(4, this.uid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.avatarUrl);
      }
      if (!this.backgroundUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.backgroundUrl);
      }
      if (this.value != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.value);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.uid);
      }
      return size;
    }

    @Override
    public UserXDSHInfo mergeFrom(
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
            this.avatarUrl = input.readString();
            break;
          }
          case 18: {
            this.backgroundUrl = input.readString();
            break;
          }
          case 24: {
            this.value = input.readInt32();
            break;
          }
          case 32: {
            this.uid = input.readInt64();
            break;
          }
        }
      }
    }

    public static UserXDSHInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UserXDSHInfo(), data);
    }

    public static UserXDSHInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UserXDSHInfo().mergeFrom(input);
    }
  }

  public static final class VideoFrame extends
      com.google.protobuf.nano.MessageNano {

    private static volatile VideoFrame[] _emptyArray;
    public static VideoFrame[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoFrame[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string squareUrl = 1;
    public String squareUrl;

    // optional string rectangleUrl = 2;
    public String rectangleUrl;

    public VideoFrame() {
      clear();
    }

    public VideoFrame clear() {
      squareUrl = "";
      rectangleUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.squareUrl.equals("")) {
        output.writeString(1, this.squareUrl);
      }
      if (!this.rectangleUrl.equals("")) {
        output.writeString(2, this.rectangleUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.squareUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.squareUrl);
      }
      if (!this.rectangleUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.rectangleUrl);
      }
      return size;
    }

    @Override
    public VideoFrame mergeFrom(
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
            this.squareUrl = input.readString();
            break;
          }
          case 18: {
            this.rectangleUrl = input.readString();
            break;
          }
        }
      }
    }

    public static VideoFrame parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VideoFrame(), data);
    }

    public static VideoFrame parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new VideoFrame().mergeFrom(input);
    }
  }

  public static final class VoiceCardGuide extends
      com.google.protobuf.nano.MessageNano {

    private static volatile VoiceCardGuide[] _emptyArray;
    public static VoiceCardGuide[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VoiceCardGuide[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string title = 1;
    public String title;

    // optional string content = 2;
    public String content;

    public VoiceCardGuide() {
      clear();
    }

    public VoiceCardGuide clear() {
      title = "";
      content = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.title.equals("")) {
        output.writeString(1, this.title);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.title);
      }
      if (!this.content.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.content);
      }
      return size;
    }

    @Override
    public VoiceCardGuide mergeFrom(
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
            this.title = input.readString();
            break;
          }
          case 18: {
            this.content = input.readString();
            break;
          }
        }
      }
    }

    public static VoiceCardGuide parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VoiceCardGuide(), data);
    }

    public static VoiceCardGuide parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new VoiceCardGuide().mergeFrom(input);
    }
  }

  public static final class VoiceCardGuideBase extends
      com.google.protobuf.nano.MessageNano {

    private static volatile VoiceCardGuideBase[] _emptyArray;
    public static VoiceCardGuideBase[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VoiceCardGuideBase[0];
          }
        }
      }
      return _emptyArray;
    }

    public VoiceCardGuideBase() {
      clear();
    }

    public VoiceCardGuideBase clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public VoiceCardGuideBase mergeFrom(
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

    public static VoiceCardGuideBase parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VoiceCardGuideBase(), data);
    }

    public static VoiceCardGuideBase parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new VoiceCardGuideBase().mergeFrom(input);
    }
  }

  public static final class XDSHChangeMessage extends
      com.google.protobuf.nano.MessageNano {

    private static volatile XDSHChangeMessage[] _emptyArray;
    public static XDSHChangeMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new XDSHChangeMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public XDSHChangeMessage() {
      clear();
    }

    public XDSHChangeMessage clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public XDSHChangeMessage mergeFrom(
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

    public static XDSHChangeMessage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new XDSHChangeMessage(), data);
    }

    public static XDSHChangeMessage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new XDSHChangeMessage().mergeFrom(input);
    }
  }

  public static final class YouthMode extends
      com.google.protobuf.nano.MessageNano {

    private static volatile YouthMode[] _emptyArray;
    public static YouthMode[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new YouthMode[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bool isOpen = 1;
    public boolean isOpen;

    // optional string password = 2;
    public String password;

    public YouthMode() {
      clear();
    }

    public YouthMode clear() {
      isOpen = false;
      password = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.isOpen != false) {
        output.writeBool(1, this.isOpen);
      }
      if (!this.password.equals("")) {
        output.writeString(2, this.password);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.isOpen != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(1, this.isOpen);
      }
      if (!this.password.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.password);
      }
      return size;
    }

    @Override
    public YouthMode mergeFrom(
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
            this.isOpen = input.readBool();
            break;
          }
          case 18: {
            this.password = input.readString();
            break;
          }
        }
      }
    }

    public static YouthMode parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new YouthMode(), data);
    }

    public static YouthMode parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new YouthMode().mergeFrom(input);
    }
  }
}
