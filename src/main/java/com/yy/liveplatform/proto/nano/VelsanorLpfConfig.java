package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 */
public interface VelsanorLpfConfig {
  public static final class GetOssStsReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetOssStsReq[] _emptyArray;
    public static GetOssStsReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetOssStsReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string path = 1;
    public String path;

    // optional string fileName = 2;
    public String fileName;

    public GetOssStsReq() {
      clear();
    }

    public GetOssStsReq clear() {
      path = "";
      fileName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.path.equals("")) {
        output.writeString(1, this.path);
      }
      if (!this.fileName.equals("")) {
        output.writeString(2, this.fileName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.path.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.path);
      }
      if (!this.fileName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.fileName);
      }
      return size;
    }

    @Override
    public GetOssStsReq mergeFrom(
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
            this.path = input.readString();
            break;
          }
          case 18: {
            this.fileName = input.readString();
            break;
          }
        }
      }
    }

    public static GetOssStsReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetOssStsReq(), data);
    }

    public static GetOssStsReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetOssStsReq().mergeFrom(input);
    }
  }

  public static final class GetOssStsResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetOssStsResp[] _emptyArray;
    public static GetOssStsResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetOssStsResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 ossSts = 1;
    public int ossSts;

    // optional string accessKeyId = 2;
    public String accessKeyId;

    // optional string accessKeySecret = 3;
    public String accessKeySecret;

    // optional string securityToken = 4;
    public String securityToken;

    // optional string endpoint = 5;
    public String endpoint;

    // optional string bucket = 6;
    public String bucket;

    public GetOssStsResp() {
      clear();
    }

    public GetOssStsResp clear() {
      ossSts = 0;
      accessKeyId = "";
      accessKeySecret = "";
      securityToken = "";
      endpoint = "";
      bucket = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.ossSts != 0) {
        output.writeInt32(1, this.ossSts);
      }
      if (!this.accessKeyId.equals("")) {
        output.writeString(2, this.accessKeyId);
      }
      if (!this.accessKeySecret.equals("")) {
        output.writeString(3, this.accessKeySecret);
      }
      if (!this.securityToken.equals("")) {
        output.writeString(4, this.securityToken);
      }
      if (!this.endpoint.equals("")) {
        output.writeString(5, this.endpoint);
      }
      if (!this.bucket.equals("")) {
        output.writeString(6, this.bucket);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.ossSts != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.ossSts);
      }
      if (!this.accessKeyId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.accessKeyId);
      }
      if (!this.accessKeySecret.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.accessKeySecret);
      }
      if (!this.securityToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.securityToken);
      }
      if (!this.endpoint.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.endpoint);
      }
      if (!this.bucket.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.bucket);
      }
      return size;
    }

    @Override
    public GetOssStsResp mergeFrom(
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
            this.ossSts = input.readInt32();
            break;
          }
          case 18: {
            this.accessKeyId = input.readString();
            break;
          }
          case 26: {
            this.accessKeySecret = input.readString();
            break;
          }
          case 34: {
            this.securityToken = input.readString();
            break;
          }
          case 42: {
            this.endpoint = input.readString();
            break;
          }
          case 50: {
            this.bucket = input.readString();
            break;
          }
        }
      }
    }

    public static GetOssStsResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetOssStsResp(), data);
    }

    public static GetOssStsResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetOssStsResp().mergeFrom(input);
    }
  }
}
