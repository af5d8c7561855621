/*
 * Encodes and decodes an audit report request and its response in protobuf wire format. In each
 * message the constructor runs clear() to reset every field to its default. writeTo and
 * computeSerializedSize test the same conditions field by field. mergeFrom reads tags until the
 * input ends and overwrites only the fields it finds, and parseFrom merges the input into a fresh
 * message.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of LpfAudit.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface LpfAudit {
  /**
   * Holds nine optional scalar fields, each defaulting to 0, false or the empty string; a field at
   * its default is neither sized nor written.
   */
  public static final class AuditReportReq extends
      com.google.protobuf.nano.MessageNano {

    // optional int64 sid = 1;
    public long sid;

    // optional int64 uid = 2;
    public long uid;

    // optional int64 reportUid = 3;
    public long reportUid;

    // optional int32 source = 4;
    public int source;

    // optional int32 contentType = 5;
    public int contentType;

    // optional string content = 6;
    public String content;

    // optional int32 reportType = 7;
    public int reportType;

    // optional bool reportAnchor = 8;
    public boolean reportAnchor;

    // optional string reason = 9;
    public String reason;

    /**
     * Calling clear here makes a new message start at its defaults with no cached size.
     */
    public AuditReportReq() {
      clear();
    }

    /**
     * Strings are reset to "" rather than null because writeTo and computeSerializedSize call
     * equals on them. Returns this so the call can be chained.
     */
    public AuditReportReq clear() {
      sid = 0L;
      uid = 0L;
      reportUid = 0L;
      source = 0;
      contentType = 0;
      content = "";
      reportType = 0;
      reportAnchor = false;
      reason = "";
      // -1 marks the serialized size as unknown, so the next size request recomputes it instead of
      // reusing a size from before the fields changed.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero sid is not written, and when reading, an absent field keeps the 0 set by clear, so
      // a zero value survives the round trip unchanged.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      if (this.uid != 0L) {
        output.writeInt64(2, this.uid);
      }
      if (this.reportUid != 0L) {
        output.writeInt64(3, this.reportUid);
      }
      if (this.source != 0) {
        output.writeInt32(4, this.source);
      }
      if (this.contentType != 0) {
        output.writeInt32(5, this.contentType);
      }
      if (!this.content.equals("")) {
        output.writeString(6, this.content);
      }
      if (this.reportType != 0) {
        output.writeInt32(7, this.reportType);
      }
      if (this.reportAnchor) {
        output.writeBool(8, this.reportAnchor);
      }
      if (!this.reason.equals("")) {
        output.writeString(9, this.reason);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must add the same fields under the same conditions as writeTo; if the two disagree, output
      // sized by this number no longer fits what writeTo writes.
      int size = super.computeSerializedSize();
      // The size counts the tag plus the varint: for sid = 300 that is 1 tag byte plus 2 varint
      // bytes, 3 in total.
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.uid);
      }
      if (this.reportUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.reportUid);
      }
      if (this.source != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.source);
      }
      if (this.contentType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.contentType);
      }
      if (!this.content.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.content);
      }
      if (this.reportType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, this.reportType);
      }
      // A true bool costs 1 tag byte plus 1 value byte, 2 in total; false adds nothing.
      if (this.reportAnchor) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(8, this.reportAnchor);
      }
      if (!this.reason.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(9, this.reason);
      }
      return size;
    }

    @Override
    public AuditReportReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads one tag at a time. A field seen twice keeps its last value, and fields absent from
      // the input keep whatever the message already held.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the parse.
          case 0:
            return this;
          default: {
            // Unknown tags are skipped; parseUnknownField returns false at an end-group tag, which
            // also stops parsing.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Each tag is the field number times 8 plus the wire type, so 8 is field 1 with wire
          // type 0, a varint.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
          case 16: {
            this.uid = input.readInt64();
            break;
          }
          case 24: {
            this.reportUid = input.readInt64();
            break;
          }
          case 32: {
            this.source = input.readInt32();
            break;
          }
          case 40: {
            this.contentType = input.readInt32();
            break;
          }
          // 50 = 6 × 8 + 2: field 6 with wire type 2, a length-prefixed string; the same rule
          // gives 74 for reason, field 9.
          case 50: {
            this.content = input.readString();
            break;
          }
          case 56: {
            this.reportType = input.readInt32();
            break;
          }
          // 64 = 8 × 8 + 0: field 8 read as a varint bool.
          case 64: {
            this.reportAnchor = input.readBool();
            break;
          }
          case 74: {
            this.reason = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh message, so fields absent from the data stay at their
     * defaults; malformed data throws InvalidProtocolBufferNanoException.
     */
    public static AuditReportReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AuditReportReq(), data);
    }
  }

  /**
   * Holds an int code and two strings, message and data, which default to 0 and "".
   */
  public static final class AuditReportResp extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Declared volatile so that a thread which sees a non-null value also sees the finished array
     * under the double-checked locking below.
     */
    private static volatile AuditReportResp[] _emptyArray;
    /**
     * Returns one shared zero-length array, created on the first call and returned again on every
     * later call.
     */
    public static AuditReportResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // The second null check, made under the lock, stops two threads that both saw null from
          // each creating an array.
          if (_emptyArray == null) {
            _emptyArray = new AuditReportResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional string data = 3;
    public String data;

    public AuditReportResp() {
      clear();
    }

    /**
     * Uses the same defaults as the request: strings become "" so the equals checks in writeTo
     * cannot hit null.
     */
    public AuditReportResp clear() {
      code = 0;
      message = "";
      data = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written and reads back as the 0 set by clear.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      if (!this.data.equals("")) {
        output.writeString(3, this.data);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Applies the same conditions as writeTo, field for field, so the computed size matches the
      // bytes written.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (!this.data.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.data);
      }
      return size;
    }

    @Override
    public AuditReportResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Uses the same loop as the request: parsing ends at tag 0 or an end-group tag, and the last
      // occurrence of a field wins.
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
          // 18 = 2 × 8 + 2: field 2, length-prefixed; 26 is field 3 by the same rule.
          case 18: {
            this.message = input.readString();
            break;
          }
          case 26: {
            this.data = input.readString();
            break;
          }
        }
      }
    }

    public static AuditReportResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AuditReportResp(), data);
    }

    /**
     * Reads from a coded input into a fresh message; IOExceptions from the input reach the caller.
     */
    public static AuditReportResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AuditReportResp().mergeFrom(input);
    }
  }
}
