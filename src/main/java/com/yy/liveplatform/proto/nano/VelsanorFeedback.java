/*
 * Defines three messages: a request with five integer and string fields, a response with no
 * fields, and an info message that carries three of the request's values under different field
 * numbers. Each writes only non-default fields, in field-number order, and sizes them with the
 * same tests. Each parses by looping over tags until the input ends. Because the field numbers
 * differ between the request and the info message, their bytes are not interchangeable even where
 * the field names match.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of VelsanorFeedback.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface VelsanorFeedback {
  public static final class FeedLogReportReq extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Zero-length array created once, under a lock shared with the other message classes, and then
     * returned to every caller.
     */
    private static volatile FeedLogReportReq[] _emptyArray;
    public static FeedLogReportReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FeedLogReportReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 id = 1;
    public long id;

    // optional int32 type = 2;
    public int type;

    // optional string reportMessage = 3;
    public String reportMessage;

    // optional string contacts = 4;
    public String contacts;

    // optional string logUrl = 5;
    public String logUrl;

    public FeedLogReportReq() {
      clear();
    }

    /**
     * Sets each string to empty so the equals checks in writeTo never see null. Sets cachedSize to
     * -1 so a later size request recomputes.
     */
    public FeedLogReportReq clear() {
      id = 0L;
      type = 0;
      reportMessage = "";
      contacts = "";
      logUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero id is the default and is skipped. The tag byte for field 1 as a varint is 8.
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      // reportMessage, contacts and logUrl are length-delimited, with tags 26, 34 and 42 (field <<
      // 3 | 2).
      if (!this.reportMessage.equals("")) {
        output.writeString(3, this.reportMessage);
      }
      if (!this.contacts.equals("")) {
        output.writeString(4, this.contacts);
      }
      if (!this.logUrl.equals("")) {
        output.writeString(5, this.logUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Applies the same conditions as writeTo, in the same order. With only id 1 and type 2 set,
      // the total is 2 + 2 = 4 bytes.
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.id);
      }
      if (this.type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.type);
      }
      if (!this.reportMessage.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.reportMessage);
      }
      if (!this.contacts.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.contacts);
      }
      if (!this.logUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.logUrl);
      }
      return size;
    }

    @Override
    public FeedLogReportReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are skipped. A false return, which comes at the end of a group, ends
            // parsing early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.id = input.readInt64();
            break;
          }
          // Tag 16 is field 2 as a varint (2 << 3 | 0). A later occurrence overwrites an earlier
          // one.
          case 16: {
            this.type = input.readInt32();
            break;
          }
          case 26: {
            this.reportMessage = input.readString();
            break;
          }
          case 34: {
            this.contacts = input.readString();
            break;
          }
          case 42: {
            this.logUrl = input.readString();
            break;
          }
        }
      }
    }

    public static FeedLogReportReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException when the bytes are malformed.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FeedLogReportReq(), data);
    }

    public static FeedLogReportReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Consumes the stream until its end or limit.
      return new FeedLogReportReq().mergeFrom(input);
    }
  }

  /**
   * Carries no fields. Parsing skips everything it reads, and serialization adds nothing beyond
   * what the base class writes.
   */
  public static final class FeedLogReportResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile FeedLogReportResp[] _emptyArray;
    public static FeedLogReportResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FeedLogReportResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public FeedLogReportResp() {
      clear();
    }

    public FeedLogReportResp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public FeedLogReportResp mergeFrom(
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

    public static FeedLogReportResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FeedLogReportResp(), data);
    }

    public static FeedLogReportResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FeedLogReportResp().mergeFrom(input);
    }
  }

  public static final class FeedLogUnicastInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile FeedLogUnicastInfo[] _emptyArray;
    public static FeedLogUnicastInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FeedLogUnicastInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string reportMessage = 1;
    public String reportMessage;

    // optional int64 id = 2;
    public long id;

    // optional int32 type = 3;
    public int type;

    public FeedLogUnicastInfo() {
      clear();
    }

    /**
     * Clears the three fields to their defaults and invalidates the cached size.
     */
    public FeedLogUnicastInfo clear() {
      reportMessage = "";
      id = 0L;
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // reportMessage is field 1 here and is written first with tag 10, whereas in
      // FeedLogReportReq the same name is field 3.
      if (!this.reportMessage.equals("")) {
        output.writeString(1, this.reportMessage);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (this.type != 0) {
        output.writeInt32(3, this.type);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Sums the same three optional fields that writeTo emits. An instance with all defaults adds
      // nothing beyond the base class size.
      int size = super.computeSerializedSize();
      if (!this.reportMessage.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.reportMessage);
      }
      if (this.id != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.id);
      }
      if (this.type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.type);
      }
      return size;
    }

    @Override
    public FeedLogUnicastInfo mergeFrom(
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
          // Tag 10 is field 1 length-delimited, 16 is field 2 as a varint and 24 is field 3 as a
          // varint. Each field is overwritten if it repeats.
          case 10: {
            this.reportMessage = input.readString();
            break;
          }
          case 16: {
            this.id = input.readInt64();
            break;
          }
          case 24: {
            this.type = input.readInt32();
            break;
          }
        }
      }
    }

    public static FeedLogUnicastInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FeedLogUnicastInfo(), data);
    }

    public static FeedLogUnicastInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FeedLogUnicastInfo().mergeFrom(input);
    }
  }
}
