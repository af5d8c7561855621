/*
 * Holds nano protobuf messages that carry an OssSts: GetOssStsReq sends a path and file name,
 * GetOssStsResp wraps at most one OssSts, and OssSts holds key, token, endpoint and bucket strings
 * plus a repeated list of FileObj name and url pairs. Every class has the same contract: the
 * constructor calls clear() to set defaults, writeTo() and computeSerializedSize() test the same
 * conditions so the cached size matches the bytes written, and mergeFrom() reads tags until end of
 * input. The static parseFrom overloads build a fresh instance and merge into it.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of VelsanorLpfConfig.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface VelsanorLpfConfig {
  public static final class FileObj extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array, built once under the library-wide lazy-init lock. The field is
     * volatile so the double-checked read sees a fully built array. OssSts.clear uses it as the
     * default for its repeated FileObj field, so an empty list needs no new allocation.
     */
    private static volatile FileObj[] _emptyArray;
    public static FileObj[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FileObj[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string fileName = 1;
    public String fileName;

    // optional string url = 2;
    public String url;

    public FileObj() {
      clear();
    }

    /**
     * Sets both strings to empty, the default, which writeTo treats as absent. cachedSize -1 tells
     * MessageNano that the serialized size must be computed again. Returns this so calls can be
     * chained.
     */
    public FileObj clear() {
      fileName = "";
      url = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Empty strings are skipped, so a field set to "" and one left at its default both write
      // zero bytes. fileName and url must be non-null here because equals is called on them.
      if (!this.fileName.equals("")) {
        output.writeString(1, this.fileName);
      }
      if (!this.url.equals("")) {
        output.writeString(2, this.url);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must use exactly the same skip tests as writeTo. The result is cached and used as the
      // length prefix when this message is nested, so any mismatch corrupts the enclosing output.
      int size = super.computeSerializedSize();
      if (!this.fileName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.fileName);
      }
      if (!this.url.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.url);
      }
      return size;
    }

    /**
     * Overwrites only the fields that appear on the wire and leaves the others as they are, so
     * calling it on a filled instance merges rather than replaces.
     */
    @Override
    public FileObj mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // A tag is (field number << 3) | wire type. fileName is field 1, length-delimited (type
        // 2), giving 8 + 2 = 10. url is field 2, giving 16 + 2 = 18. readTag returns 0 at end of
        // input.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Case order does not matter in a Java switch, so default is taken for any tag not
          // listed. parseUnknownField skips the field and returns false only on an end-group tag,
          // which ends this message.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.fileName = input.readString();
            break;
          }
          case 18: {
            this.url = input.readString();
            break;
          }
        }
      }
    }

    public static FileObj parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException on malformed bytes instead of returning a partly
      // filled object.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FileObj(), data);
    }

    public static FileObj parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads until the stream ends or an end-group tag arrives, so the caller must limit the
      // stream to this message's bytes.
      return new FileObj().mergeFrom(input);
    }
  }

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
      // path and fileName are written in field-number order, and both must be non-null before this
      // call.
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
          // Tag 10 is path (field 1) and tag 18 is fileName (field 2), both length-delimited.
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

    // optional .OssSts ossSts = 1;
    public OssSts ossSts;

    public GetOssStsResp() {
      clear();
    }

    public GetOssStsResp clear() {
      // null marks the nested message as absent, so field 1 is left out entirely. An empty OssSts
      // would still write a tag and a zero length.
      ossSts = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.ossSts != null) {
        output.writeMessage(1, this.ossSts);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.ossSts != null) {
        // computeMessageSize counts the tag, the length prefix and the nested message's own size.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.ossSts);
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
          case 10: {
            // A second field-1 entry merges into the existing OssSts instead of replacing it. The
            // object is created only the first time the field is seen. readMessage limits reading
            // to the length prefix.
            if (this.ossSts == null) {
              this.ossSts = new OssSts();
            }
            input.readMessage(this.ossSts);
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

  public static final class OssSts extends
      com.google.protobuf.nano.MessageNano {

    private static volatile OssSts[] _emptyArray;
    public static OssSts[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OssSts[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string accessKeyId = 1;
    public String accessKeyId;

    // optional string accessKeySecret = 2;
    public String accessKeySecret;

    // optional string securityToken = 3;
    public String securityToken;

    // optional string endpoint = 4;
    public String endpoint;

    // optional string bucket = 5;
    public String bucket;

    // repeated .FileObj fileObjs = 6;
    public FileObj[] fileObjs;

    public OssSts() {
      clear();
    }

    public OssSts clear() {
      accessKeyId = "";
      accessKeySecret = "";
      securityToken = "";
      endpoint = "";
      bucket = "";
      // Starts with the shared empty FileObj array rather than null. writeTo and
      // computeSerializedSize still accept null.
      fileObjs = FileObj.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.accessKeyId.equals("")) {
        output.writeString(1, this.accessKeyId);
      }
      if (!this.accessKeySecret.equals("")) {
        output.writeString(2, this.accessKeySecret);
      }
      if (!this.securityToken.equals("")) {
        output.writeString(3, this.securityToken);
      }
      if (!this.endpoint.equals("")) {
        output.writeString(4, this.endpoint);
      }
      if (!this.bucket.equals("")) {
        output.writeString(5, this.bucket);
      }
      // Each non-null element is written as its own field-6 entry: tag, length, then body. Null
      // slots are skipped, so the array parsed back can be shorter than the one written.
      if (this.fileObjs != null && this.fileObjs.length > 0) {
        for (int i = 0; i < this.fileObjs.length; i++) {
          FileObj element = this.fileObjs[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.accessKeyId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.accessKeyId);
      }
      if (!this.accessKeySecret.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.accessKeySecret);
      }
      if (!this.securityToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.securityToken);
      }
      if (!this.endpoint.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.endpoint);
      }
      if (!this.bucket.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.bucket);
      }
      // Uses the same null and element checks as writeTo so the cached size matches the bytes
      // written.
      if (this.fileObjs != null && this.fileObjs.length > 0) {
        for (int i = 0; i < this.fileObjs.length; i++) {
          FileObj element = this.fileObjs[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(6, element);
          }
        }
      }
      return size;
    }

    @Override
    public OssSts mergeFrom(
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
            this.accessKeyId = input.readString();
            break;
          }
          case 18: {
            this.accessKeySecret = input.readString();
            break;
          }
          case 26: {
            this.securityToken = input.readString();
            break;
          }
          case 34: {
            this.endpoint = input.readString();
            break;
          }
          case 42: {
            this.bucket = input.readString();
            break;
          }
          // Tag 50 is field 6, length-delimited. getRepeatedFieldArrayLength looks ahead, counts
          // this entry and the directly following tag-50 entries, then rewinds, so the array grows
          // once for each run of entries.
          case 50: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 50);
            // New entries are appended after any already present, so merging twice joins the
            // lists. For example, 2 existing entries and 3 consecutive entries on the wire give
            // length 5: indexes 0 and 1 are copied, and 2 to 4 are read.
            int i = this.fileObjs == null ? 0 : this.fileObjs.length;
            FileObj[] newArray = new FileObj[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.fileObjs, 0, newArray, 0, i);
            }
            // Between entries, readTag consumes the next tag 50 that was already counted. The last
            // entry is read without it, so the outer loop's readTag sees the field that follows.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new FileObj();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new FileObj();
            input.readMessage(newArray[i]);
            this.fileObjs = newArray;
            break;
          }
        }
      }
    }

    public static OssSts parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new OssSts(), data);
    }

    public static OssSts parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new OssSts().mergeFrom(input);
    }
  }
}
