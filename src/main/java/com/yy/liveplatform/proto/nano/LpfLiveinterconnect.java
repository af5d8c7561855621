/*
 * Holds plain mutable message classes that convert to and from the protobuf binary wire format
 * through the nano runtime. Each class keeps public fields that clear() resets to defaults.
 * writeTo and computeSerializedSize test the same default conditions, so the size the runtime
 * caches matches the bytes actually written. mergeFrom loops over tags and dispatches on the value
 * (field number << 3 | wire type). InviteLiveInterconnectResultUnicast and
 * InviteLiveInterconnectUnicast nest a LiveInterconnectInfo, which in turn nests a UserInfo from
 * LpfUser, so parsing descends through readMessage; static parseFrom methods build a fresh
 * instance and merge input into it.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of LpfLiveinterconnect.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface LpfLiveinterconnect {
  /**
   * Has no fields. It keeps the base writeTo and computeSerializedSize, so it serializes to zero
   * bytes, and parsing only skips whatever fields arrive.
   */
  public static final class ApplyConnectUpdateUnicast extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Volatile so that a thread seeing a non-null value at the unlocked check also sees the fully
     * built array that another thread published inside the lock.
     */
    private static volatile ApplyConnectUpdateUnicast[] _emptyArray;
    public static ApplyConnectUpdateUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Every nano message class locks on this one shared object. The second null check below
        // stops two threads that both saw null from each building and publishing an array.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ApplyConnectUpdateUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * The constructor only calls clear(), so a new instance and a cleared one hold identical
     * defaults.
     */
    public ApplyConnectUpdateUnicast() {
      clear();
    }

    public ApplyConnectUpdateUnicast clear() {
      // -1 marks the size as unknown, so the next getSerializedSize() calls
      // computeSerializedSize() instead of reusing a value cached before the fields changed.
      cachedSize = -1;
      return this;
    }

    /**
     * Reads fields until the input runs out, updating this instance in place; fields already set
     * before the call stay unless the input overwrites them.
     */
    @Override
    public ApplyConnectUpdateUnicast mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // readTag() returns 0 when the input is exhausted, and case 0 turns that into a normal
        // return.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Skips the unknown field's bytes according to the wire type in the tag. A false
            // result, given for an end-group tag, ends this message's parse.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ApplyConnectUpdateUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses the whole array into a fresh instance. Malformed bytes surface as
      // InvalidProtocolBufferNanoException rather than a plain IOException.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ApplyConnectUpdateUnicast(), data);
    }

    public static ApplyConnectUpdateUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads from the stream's current position until tag 0 or an end-group tag, with no check of
      // which one stopped it.
      return new ApplyConnectUpdateUnicast().mergeFrom(input);
    }
  }

  /**
   * Has the same empty shape as ApplyConnectUpdateUnicast: zero bytes out, and every incoming
   * field is skipped.
   */
  public static final class CloseLiveInterconnectResp extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Published under the shared nano lock, exactly as in the classes above and below.
     */
    private static volatile CloseLiveInterconnectResp[] _emptyArray;
    public static CloseLiveInterconnectResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CloseLiveInterconnectResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public CloseLiveInterconnectResp() {
      // Sets cachedSize through clear(), so the first size request computes it.
      clear();
    }

    public CloseLiveInterconnectResp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public CloseLiveInterconnectResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Since the switch has no field cases, every tag other than 0 goes to the skipping branch.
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

    public static CloseLiveInterconnectResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // A zero-length array yields an instance identical to a new one.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CloseLiveInterconnectResp(), data);
    }

    public static CloseLiveInterconnectResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Leaves the stream positioned just past the last byte this message consumed.
      return new CloseLiveInterconnectResp().mergeFrom(input);
    }
  }

  public static final class GetInviteLiveInterconnectResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetInviteLiveInterconnectResp[] _emptyArray;
    public static GetInviteLiveInterconnectResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetInviteLiveInterconnectResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bool isInvited = 1;
    public boolean isInvited;

    /**
     * A new instance reports isInvited false, which is also what an empty byte array parses to.
     */
    public GetInviteLiveInterconnectResp() {
      clear();
    }

    public GetInviteLiveInterconnectResp clear() {
      // false is the wire default, so a cleared message serializes to nothing.
      isInvited = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only true is written: tag byte 0x08 followed by 0x01, 2 bytes in all. false adds no bytes,
      // so the receiver cannot tell false from absent.
      if (this.isInvited != false) {
        output.writeBool(1, this.isInvited);
      }
      // Field bytes come first; MessageNano's own writeTo adds nothing after them.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // The base count is 0 for a plain MessageNano, so the total is just the fields below.
      int size = super.computeSerializedSize();
      // This condition must match the one in writeTo exactly, or an enclosing message would write
      // a length prefix that disagrees with the bytes that follow.
      if (this.isInvited != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(1, this.isInvited);
      }
      return size;
    }

    @Override
    public GetInviteLiveInterconnectResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // The default branch sits first, but a Java switch matches by value, so cases 0 and 8
          // are still picked whatever their position.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = (1 << 3) | 0, which is field 1 with varint wire type.
          case 8: {
            // Any nonzero varint reads as true. If the field appears more than once, the last
            // value wins.
            this.isInvited = input.readBool();
            break;
          }
        }
      }
    }

    public static GetInviteLiveInterconnectResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetInviteLiveInterconnectResp(), data);
    }

    public static GetInviteLiveInterconnectResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Parses into a fresh instance, so no earlier state leaks in.
      return new GetInviteLiveInterconnectResp().mergeFrom(input);
    }
  }

  public static final class InviteLiveInterconnectResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile InviteLiveInterconnectResp[] _emptyArray;
    public static InviteLiveInterconnectResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteLiveInterconnectResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string extend = 2;
    public String extend;

    // optional int32 waitSeconds = 3;
    public int waitSeconds;

    // optional string message = 4;
    public String message;

    public InviteLiveInterconnectResp() {
      clear();
    }

    public InviteLiveInterconnectResp clear() {
      // Strings reset to "" rather than null, because writeTo and computeSerializedSize call
      // equals on them and would throw on null.
      code = 0;
      extend = "";
      waitSeconds = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A code of 150 costs 3 bytes: 1 tag byte plus 2 varint bytes, since 150 exceeds 127. A
      // negative code is sign-extended to a 10-byte varint.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // To omit extend, assign "" rather than null; a null value makes this equals call throw
      // NullPointerException.
      if (!this.extend.equals("")) {
        output.writeString(2, this.extend);
      }
      // waitSeconds of 0 is skipped, so on the wire zero and unset look the same.
      if (this.waitSeconds != 0) {
        output.writeInt32(3, this.waitSeconds);
      }
      // Field 4 is written last, which keeps the output in ascending field order.
      if (!this.message.equals("")) {
        output.writeString(4, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each term below guards on the same test as its writeTo counterpart, in the same order.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      // Counts tag, length varint and UTF-8 bytes; "ok" gives 1 + 1 + 2 = 4 bytes.
      if (!this.extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.extend);
      }
      if (this.waitSeconds != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.waitSeconds);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.message);
      }
      return size;
    }

    @Override
    public InviteLiveInterconnectResp mergeFrom(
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
          // 8 = (1 << 3) | 0, so code is a varint at field 1.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // 18 = (2 << 3) | 2, a length-delimited field 2, read as a UTF-8 string.
          case 18: {
            this.extend = input.readString();
            break;
          }
          // 24 = (3 << 3) | 0, a varint at field 3.
          case 24: {
            this.waitSeconds = input.readInt32();
            break;
          }
          // 34 = (4 << 3) | 2. A field 4 arriving with any other wire type has a different tag and
          // is skipped as unknown.
          case 34: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static InviteLiveInterconnectResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteLiveInterconnectResp(), data);
    }

    public static InviteLiveInterconnectResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Repeated string fields in the input leave only the last value, because each read replaces
      // the field.
      return new InviteLiveInterconnectResp().mergeFrom(input);
    }
  }

  public static final class InviteLiveInterconnectResultUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile InviteLiveInterconnectResultUnicast[] _emptyArray;
    public static InviteLiveInterconnectResultUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteLiveInterconnectResultUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 businessType = 1;
    public int businessType;

    // optional bool isAccept = 2;
    public boolean isAccept;

    // optional .LiveInterconnectInfo inviteUserInfo = 3;
    public LiveInterconnectInfo inviteUserInfo;

    /**
     * inviteUserInfo starts null, meaning the nested message is absent and nothing is written for
     * field 3.
     */
    public InviteLiveInterconnectResultUnicast() {
      clear();
    }

    public InviteLiveInterconnectResultUnicast clear() {
      businessType = 0;
      isAccept = false;
      // Dropping the reference discards the whole nested message; clear() does not reach into it.
      inviteUserInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.businessType != 0) {
        output.writeInt32(1, this.businessType);
      }
      if (this.isAccept != false) {
        output.writeBool(2, this.isAccept);
      }
      // writeMessage writes the tag, then the nested message's serialized size as a length varint,
      // then its body.
      if (this.inviteUserInfo != null) {
        output.writeMessage(3, this.inviteUserInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.businessType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.businessType);
      }
      if (this.isAccept != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(2, this.isAccept);
      }
      // Adds tag, length prefix and nested size. A LiveInterconnectInfo with only sid = 5 is 2
      // bytes, so this field costs 1 + 1 + 2 = 4.
      if (this.inviteUserInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.inviteUserInfo);
      }
      return size;
    }

    @Override
    public InviteLiveInterconnectResultUnicast mergeFrom(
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
            this.businessType = input.readInt32();
            break;
          }
          // 16 = (2 << 3) | 0, so isAccept is a varint at field 2.
          case 16: {
            this.isAccept = input.readBool();
            break;
          }
          // 26 = (3 << 3) | 2, a length-delimited nested message at field 3.
          case 26: {
            // An existing instance is reused, so a second occurrence of field 3 merges into the
            // first rather than replacing it, which follows protobuf's merge rule for messages.
            if (this.inviteUserInfo == null) {
              this.inviteUserInfo = new LiveInterconnectInfo();
            }
            // Reads the length prefix, limits the input to that many bytes, and runs the nested
            // mergeFrom inside that limit.
            input.readMessage(this.inviteUserInfo);
            break;
          }
        }
      }
    }

    public static InviteLiveInterconnectResultUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteLiveInterconnectResultUnicast(), data);
    }

    public static InviteLiveInterconnectResultUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // The nested object is created only if field 3 actually appears, so it stays null otherwise.
      return new InviteLiveInterconnectResultUnicast().mergeFrom(input);
    }
  }

  public static final class InviteLiveInterconnectUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile InviteLiveInterconnectUnicast[] _emptyArray;
    public static InviteLiveInterconnectUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteLiveInterconnectUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 liveBzType = 1;
    public int liveBzType;

    // optional bool isCancelInvite = 2;
    public boolean isCancelInvite;

    // optional string extend = 3;
    public String extend;

    // optional int32 timeoutSeconds = 4;
    public int timeoutSeconds;

    // optional .LiveInterconnectInfo inviteUserInfo = 5;
    public LiveInterconnectInfo inviteUserInfo;

    // optional int32 businessType = 6;
    public int businessType;

    /**
     * Six fields, all reset by clear() to zero, false, "" or null.
     */
    public InviteLiveInterconnectUnicast() {
      clear();
    }

    public InviteLiveInterconnectUnicast clear() {
      liveBzType = 0;
      isCancelInvite = false;
      // Must stay non-null, for the same equals-based reason as the other string fields.
      extend = "";
      timeoutSeconds = 0;
      inviteUserInfo = null;
      businessType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields 1 to 6 are written in order below, each only when it differs from its default.
      if (this.liveBzType != 0) {
        output.writeInt32(1, this.liveBzType);
      }
      if (this.isCancelInvite != false) {
        output.writeBool(2, this.isCancelInvite);
      }
      // extend here is field 3, so its tag byte is 0x1A, not the 0x12 that extend gets in the Resp
      // messages.
      if (!this.extend.equals("")) {
        output.writeString(3, this.extend);
      }
      if (this.timeoutSeconds != 0) {
        output.writeInt32(4, this.timeoutSeconds);
      }
      // A present but empty LiveInterconnectInfo is still written, as tag plus length 0, 2 bytes
      // in all.
      if (this.inviteUserInfo != null) {
        output.writeMessage(5, this.inviteUserInfo);
      }
      // businessType is field 6 here, unlike field 1 in InviteLiveInterconnectResultUnicast, so
      // the two layouts are not interchangeable.
      if (this.businessType != 0) {
        output.writeInt32(6, this.businessType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Same guards as writeTo; a mismatch would corrupt the length prefix an enclosing writer
      // computes.
      int size = super.computeSerializedSize();
      if (this.liveBzType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.liveBzType);
      }
      if (this.isCancelInvite != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(2, this.isCancelInvite);
      }
      if (!this.extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.extend);
      }
      if (this.timeoutSeconds != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.timeoutSeconds);
      }
      // The nested size comes from the child's own cached or computed size.
      if (this.inviteUserInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, this.inviteUserInfo);
      }
      if (this.businessType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, this.businessType);
      }
      return size;
    }

    @Override
    public InviteLiveInterconnectUnicast mergeFrom(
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
            this.liveBzType = input.readInt32();
            break;
          }
          case 16: {
            this.isCancelInvite = input.readBool();
            break;
          }
          // 26 = (3 << 3) | 2 selects the string extend in this class; tag values only mean
          // something within one message.
          case 26: {
            this.extend = input.readString();
            break;
          }
          // 32 = (4 << 3) | 0, timeoutSeconds as a varint.
          case 32: {
            this.timeoutSeconds = input.readInt32();
            break;
          }
          // 42 = (5 << 3) | 2, the nested inviteUserInfo.
          case 42: {
            // Reuses an existing child, so a second field 5 merges into it as in
            // InviteLiveInterconnectResultUnicast.
            if (this.inviteUserInfo == null) {
              this.inviteUserInfo = new LiveInterconnectInfo();
            }
            input.readMessage(this.inviteUserInfo);
            break;
          }
          // 48 = (6 << 3) | 0, businessType as a varint.
          case 48: {
            this.businessType = input.readInt32();
            break;
          }
        }
      }
    }

    public static InviteLiveInterconnectUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteLiveInterconnectUnicast(), data);
    }

    public static InviteLiveInterconnectUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Fields missing from the input keep the defaults set by the constructor.
      return new InviteLiveInterconnectUnicast().mergeFrom(input);
    }
  }

  public static final class LiveInterconnectEndUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile LiveInterconnectEndUnicast[] _emptyArray;
    public static LiveInterconnectEndUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LiveInterconnectEndUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 endType = 1;
    public int endType;

    // optional int32 businessType = 2;
    public int businessType;

    /**
     * Both fields default to 0, which is also what an empty byte array parses to.
     */
    public LiveInterconnectEndUnicast() {
      clear();
    }

    public LiveInterconnectEndUnicast clear() {
      endType = 0;
      businessType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An endType of 0 writes nothing, so zero and unset look the same to the receiver.
      if (this.endType != 0) {
        output.writeInt32(1, this.endType);
      }
      // Field 2 follows field 1, keeping ascending order.
      if (this.businessType != 0) {
        output.writeInt32(2, this.businessType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // With both fields at 1 the total is 4 bytes: 2 per field.
      int size = super.computeSerializedSize();
      if (this.endType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.endType);
      }
      if (this.businessType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.businessType);
      }
      return size;
    }

    @Override
    public LiveInterconnectEndUnicast mergeFrom(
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
          // 8 = (1 << 3) | 0, endType.
          case 8: {
            this.endType = input.readInt32();
            break;
          }
          // 16 = (2 << 3) | 0, businessType.
          case 16: {
            this.businessType = input.readInt32();
            break;
          }
        }
      }
    }

    public static LiveInterconnectEndUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LiveInterconnectEndUnicast(), data);
    }

    public static LiveInterconnectEndUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Shares the tag-loop shape of the classes above.
      return new LiveInterconnectEndUnicast().mergeFrom(input);
    }
  }

  /**
   * Nested by the two invite unicast messages; it nests a UserInfo message in turn.
   */
  public static final class LiveInterconnectInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile LiveInterconnectInfo[] _emptyArray;
    public static LiveInterconnectInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LiveInterconnectInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // optional .com.yy.liveplatform.proto.nano.LpfUser.UserInfo user = 2;
    public com.yy.liveplatform.proto.nano.LpfUser.UserInfo user;

    public LiveInterconnectInfo() {
      clear();
    }

    public LiveInterconnectInfo clear() {
      // 0L and null are the defaults that writeTo skips.
      sid = 0L;
      user = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // sid is a varint: 300 takes 2 bytes after the tag, and a negative value takes 10.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      // The UserInfo class does its own encoding; this writes only tag and length around it.
      if (this.user != null) {
        output.writeMessage(2, this.user);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // The total includes the user size, so a stale cached size in the child would skew the
      // prefix.
      int size = super.computeSerializedSize();
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      if (this.user != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.user);
      }
      return size;
    }

    @Override
    public LiveInterconnectInfo mergeFrom(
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
          // 8 = (1 << 3) | 0, sid as a 64-bit varint.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
          // 18 = (2 << 3) | 2, the nested user message.
          case 18: {
            // Reused when already present, so repeated field 2 data merges into one UserInfo.
            if (this.user == null) {
              this.user = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo();
            }
            // Parsing is bounded by the length prefix, so a broken UserInfo cannot read past its
            // bytes.
            input.readMessage(this.user);
            break;
          }
        }
      }
    }

    public static LiveInterconnectInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LiveInterconnectInfo(), data);
    }

    public static LiveInterconnectInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Often reached through readMessage in the enclosing messages rather than directly.
      return new LiveInterconnectInfo().mergeFrom(input);
    }
  }

  public static final class LivePositionInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile LivePositionInfo[] _emptyArray;
    public static LivePositionInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LivePositionInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 position = 1;
    public int position;

    /**
     * position starts at 0, the same value as absent.
     */
    public LivePositionInfo() {
      clear();
    }

    public LivePositionInfo clear() {
      // A position of 0 is never sent, so receivers see the default.
      position = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A position of 1 encodes as 0x08 0x01, 2 bytes.
      if (this.position != 0) {
        output.writeInt32(1, this.position);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Mirrors the writeTo guard, so both agree on a 0-byte size when position is 0.
      if (this.position != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.position);
      }
      return size;
    }

    @Override
    public LivePositionInfo mergeFrom(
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
          // 8 = (1 << 3) | 0. A negative position arrives as a 10-byte varint and still reads back
          // correctly.
          case 8: {
            this.position = input.readInt32();
            break;
          }
        }
      }
    }

    public static LivePositionInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LivePositionInfo(), data);
    }

    public static LivePositionInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Any field number other than 1 is skipped.
      return new LivePositionInfo().mergeFrom(input);
    }
  }

  public static final class ReplyInviteLiveInterconnectResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ReplyInviteLiveInterconnectResp[] _emptyArray;
    public static ReplyInviteLiveInterconnectResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReplyInviteLiveInterconnectResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string extend = 2;
    public String extend;

    // optional string message = 3;
    public String message;

    /**
     * Same fields as InviteLiveInterconnectResp, without waitSeconds. Here message is field 3, not
     * 4.
     */
    public ReplyInviteLiveInterconnectResp() {
      clear();
    }

    /**
     * Non-null "" defaults keep the equals checks in writeTo from throwing.
     */
    public ReplyInviteLiveInterconnectResp clear() {
      code = 0;
      extend = "";
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // code 0 is omitted, so receivers cannot tell zero from unset.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // extend is field 2, tag byte 0x12.
      if (!this.extend.equals("")) {
        output.writeString(2, this.extend);
      }
      // message is field 3, tag byte 0x1A here, where the other Resp message uses 0x22.
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // With all fields empty the total is 0, and the message serializes to no bytes.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.extend);
      }
      // A message of "error" adds 1 + 1 + 5 = 7 bytes.
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    @Override
    public ReplyInviteLiveInterconnectResp mergeFrom(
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
          // 8 = (1 << 3) | 0, code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // 18 = (2 << 3) | 2, extend.
          case 18: {
            this.extend = input.readString();
            break;
          }
          // 26 = (3 << 3) | 2, message. Bytes written by InviteLiveInterconnectResp put its
          // message under 34, so they would not fill this field.
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static ReplyInviteLiveInterconnectResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Malformed input is reported as InvalidProtocolBufferNanoException.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ReplyInviteLiveInterconnectResp(), data);
    }

    public static ReplyInviteLiveInterconnectResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Returns the new instance that mergeFrom filled.
      return new ReplyInviteLiveInterconnectResp().mergeFrom(input);
    }
  }
}
