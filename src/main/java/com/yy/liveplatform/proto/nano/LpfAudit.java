package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 */
public interface LpfAudit {
  public static final class AuditReportResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile AuditReportResp[] _emptyArray;
    public static AuditReportResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AuditReportResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public AuditReportResp() {
      clear();
    }

    public AuditReportResp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public AuditReportResp mergeFrom(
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

    public static AuditReportResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AuditReportResp(), data);
    }

    public static AuditReportResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AuditReportResp().mergeFrom(input);
    }
  }
}
