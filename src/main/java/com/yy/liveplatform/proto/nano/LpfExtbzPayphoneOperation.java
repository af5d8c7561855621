/*
 * Defines ReportPayphoneResp, a message with no fields of its own. Its mergeFrom reads each tag
 * and hands it to WireFormatNano.parseUnknownField, which skips that field's bytes, so parsing
 * discards every field until it meets the end of input (tag 0) or an end-group tag. The parseFrom
 * methods run this for a byte array or an open stream. The class does not override writeTo or
 * computeSerializedSize, so serialization is left to MessageNano.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of LpfExtbzPayphoneOperation.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface LpfExtbzPayphoneOperation {
  public static final class ReportPayphoneResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ReportPayphoneResp[] _emptyArray;
    /**
     * Double-checked locking on the volatile field creates one shared zero-length array, and later
     * calls return it without taking the lock.
     */
    public static ReportPayphoneResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReportPayphoneResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public ReportPayphoneResp() {
      clear();
    }

    public ReportPayphoneResp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public ReportPayphoneResp mergeFrom(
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

    public static ReportPayphoneResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ReportPayphoneResp(), data);
    }

    public static ReportPayphoneResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ReportPayphoneResp().mergeFrom(input);
    }
  }
}
