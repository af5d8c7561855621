/*
 * Defines request, reply and broadcast messages for channel operations as classes nested in one
 * interface, each able to turn its public fields into protobuf wire bytes and back. A caller sets
 * fields directly, and the MessageNano base sizes the output through computeSerializedSize before
 * calling writeTo to fill it. parseFrom creates a fresh instance and drives mergeFrom until the
 * input ends. clear restores every field to the value writeTo treats as absent, so an unset field
 * and a default field read back the same. Each class also resets cachedSize to -1 so a stale size
 * is never reused. Several reply classes declare no fields and only read past and drop what they
 * receive.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of LpfChannel.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface LpfChannel {
  /**
   * Request with four fields: sid (tag 8), uids (tag 16 unpacked, 18 packed), op (tag 24) and
   * reason (tag 34). Each tag is the field number shifted left three bits plus the wire type; for
   * example, field 4 as length-delimited is 4 * 8 + 2 = 34.
   */
  public static final class DisableUserReq extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Holds the one zero-length array that emptyArray hands out. It is volatile so a thread that
     * passes the unlocked null check also sees a fully built array.
     */
    private static volatile DisableUserReq[] _emptyArray;
    /**
     * Creates the shared array on first use with double-checked locking. The unlocked check keeps
     * later calls off the lock. The second check, under the library-wide LAZY_INIT_LOCK, stops two
     * threads that both saw null from each assigning an array. One instance can serve every caller
     * because a zero-length array has no slots to change.
     */
    public static DisableUserReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DisableUserReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // repeated int64 uids = 2;
    public long[] uids;

    // optional bool op = 3;
    public boolean op;

    // optional string reason = 4;
    public String reason;

    /**
     * Going through clear gives a new instance exactly the state a reset instance has, so the
     * field defaults are kept in one place.
     */
    public DisableUserReq() {
      clear();
    }

    /**
     * Returns this so calls can be chained. uids gets the library's shared zero-length long array
     * instead of null, so length checks need no null case. reason gets an empty string, which
     * writeTo needs because it calls equals on the value.
     */
    public DisableUserReq clear() {
      sid = 0L;
      uids = WireFormatNano.EMPTY_LONG_ARRAY;
      op = false;
      reason = "";
      // A cachedSize of -1 marks the serialized size as unknown, so the next size query recomputes
      // it instead of reusing a figure from before the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Emits fields in ascending field number and skips any field still at its default, so an
     * instance straight from clear writes no bytes at all.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      // Writes uids unpacked, with one tag-16 key before each value, even though mergeFrom also
      // accepts the packed form. For uids {5, 300} the bytes are 16, 5, 16, 172, 2. That is five
      // bytes, because 300 needs two varint bytes.
      if (this.uids != null && this.uids.length > 0) {
        for (int i = 0; i < this.uids.length; i++) {
          output.writeInt64(2, this.uids[i]);
        }
      }
      // op goes on the wire only when true; a false value travels as an absent field.
      if (this.op != false) {
        output.writeBool(3, this.op);
      }
      // reason must be non-null here because equals is called on it. An empty string is left out.
      if (!this.reason.equals("")) {
        output.writeString(4, this.reason);
      }
      // The base writeTo runs after the declared fields, and computeSerializedSize starts from the
      // base size, so the byte count and the bytes written stay in step.
      super.writeTo(output);
    }

    /**
     * Must add up exactly the bytes writeTo emits, checking the same conditions field by field.
     * The library allocates the output from this figure before writing, so a mismatch breaks
     * serialization.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeInt64Size counts the one-byte tag plus the varint. A sid of 300 costs 3 bytes. Any
      // negative sid costs 11, because negative int64 values always take ten varint bytes.
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      // The uids total is the sum of each value's varint length plus one tag byte per element,
      // which matches the unpacked layout writeTo uses.
      if (this.uids != null && this.uids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.uids.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt64SizeNoTag(this.uids[i]);
        }
        size += dataSize;
        // Each tag-16 key fits in one byte, hence the factor 1. For {5, 300}, dataSize is 1 + 2 =
        // 3 and the field adds 3 + 2 = 5.
        size += 1 * this.uids.length;
      }
      if (this.op != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(3, this.op);
      }
      if (!this.reason.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.reason);
      }
      return size;
    }

    /**
     * Merges rather than replaces. Scalar fields take the last value read, uids grows by
     * appending, and fields missing from the input keep whatever the instance already held.
     */
    @Override
    public DisableUserReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Each pass reads one tag and dispatches on it; the loop ends only through a return.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag yields 0 at the end of the data or at a pushed limit, and that is how a
          // complete message ends.
          case 0:
            return this;
          default: {
            // Skipped values are dropped, not stored, so they do not survive a later writeTo. A
            // false result means an end-group tag was read, which ends this message early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 as a varint; a second occurrence overwrites the first.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
          // Tag 16 is uids in unpacked form. getRepeatedFieldArrayLength counts this run of
          // consecutive tag-16 entries, including the current one, and then rewinds. The array is
          // therefore resized once per run rather than once per value.
          case 16: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 16);
            // Existing elements are kept and the run is appended after them, so merging two inputs
            // into one instance yields both lists in arrival order.
            int i = this.uids == null ? 0 : this.uids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.uids, 0, newArray, 0, i);
            }
            // Between values the loop consumes the next tag, already known to be 16. For input 16,
            // 5, 16, 7, 8, 1 the run length is 2. The loop reads 5 and the second 16, the final
            // read takes 7, and the outer loop then sees tag 8.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt64();
            // A new array is always assigned, so the shared empty array set by clear is never
            // written into.
            this.uids = newArray;
            break;
          }
          // Tag 18 is the packed form of the same field: one length prefix followed by the varints
          // back to back. It is accepted so that both encodings parse, although writeTo only
          // produces the unpacked form.
          case 18: {
            int length = input.readRawVarint32();
            // pushLimit confines reads to the block, so getBytesUntilLimit reaches 0 at its end.
            // The old limit it returns is restored by popLimit once both passes are done.
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            // Varints vary in length, so the count is found by decoding the block once and
            // rewinding to its start. For the block 3, 5, 172, 2 the length is 3, and the first
            // pass counts two values, 5 and 300.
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
            // The second pass decodes the same bytes into the slots after any existing uids. An
            // empty block adds nothing.
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.uids = newArray;
            input.popLimit(limit);
            break;
          }
          // Tag 24 is field 3 as a varint, and any nonzero value reads as true.
          case 24: {
            this.op = input.readBool();
            break;
          }
          // Tag 34 is field 4, a length-delimited string decoded as UTF-8.
          case 34: {
            this.reason = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a fresh instance. Malformed or truncated input reaches the
     * caller as InvalidProtocolBufferNanoException.
     */
    public static DisableUserReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DisableUserReq(), data);
    }

    /**
     * Reads from an existing stream until tag 0 or an end-group tag, so the caller's limit or the
     * end of the data decides where this message stops.
     */
    public static DisableUserReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DisableUserReq().mergeFrom(input);
    }
  }

  /**
   * Reply with no declared fields. It keeps the base writeTo and size calculation, which add no
   * field bytes of their own, and parsing skips every field it meets.
   */
  public static final class DisableUserResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DisableUserResp[] _emptyArray;
    public static DisableUserResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DisableUserResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public DisableUserResp() {
      clear();
    }

    /**
     * Only the cached size needs resetting, as there are no fields.
     */
    public DisableUserResp clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Every nonzero tag falls to the default branch, so all content is read past and dropped.
     */
    @Override
    public DisableUserResp mergeFrom(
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

    /**
     * An empty array parses to an instance with nothing set, because readTag returns 0 at once.
     */
    public static DisableUserResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DisableUserResp(), data);
    }

    /**
     * The stream form leaves the input positioned after this message's last byte, so the caller
     * can go on reading.
     */
    public static DisableUserResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DisableUserResp().mergeFrom(input);
    }
  }

  /**
   * Request with four scalars: sid (tag 8), targetUid (tag 16), op (tag 24) and channelRole (tag
   * 32). None of them repeats, so a later occurrence in the input overwrites an earlier one.
   */
  public static final class EditChannelManagerReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EditChannelManagerReq[] _emptyArray;
    public static EditChannelManagerReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditChannelManagerReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // optional int64 targetUid = 2;
    public long targetUid;

    // optional bool op = 3;
    public boolean op;

    // optional int32 channelRole = 4;
    public int channelRole;

    public EditChannelManagerReq() {
      clear();
    }

    /**
     * Zero and false are the absent values for all four fields, so a reset instance serializes to
     * zero bytes.
     */
    public EditChannelManagerReq clear() {
      sid = 0L;
      targetUid = 0L;
      op = false;
      channelRole = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      if (this.targetUid != 0L) {
        output.writeInt64(2, this.targetUid);
      }
      if (this.op != false) {
        output.writeBool(3, this.op);
      }
      // channelRole is an int32 written as a plain varint, so a negative value is sign-extended to
      // ten bytes. computeInt32Size accounts for this, giving 11 bytes with the tag.
      if (this.channelRole != 0) {
        output.writeInt32(4, this.channelRole);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Same conditions as writeTo, in the same order. For sid 1 and targetUid 2 the size is 2 + 2
      // = 4 bytes.
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      if (this.targetUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.targetUid);
      }
      if (this.op != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(3, this.op);
      }
      if (this.channelRole != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.channelRole);
      }
      return size;
    }

    @Override
    public EditChannelManagerReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Every case here is a single read, since the message has no repeated fields.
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
          // Tag 16 here is targetUid, field 2. Other messages in this interface use tag 16 for
          // other fields, so a tag only has meaning within its own message.
          case 16: {
            this.targetUid = input.readInt64();
            break;
          }
          case 24: {
            this.op = input.readBool();
            break;
          }
          // readInt32 decodes the varint and keeps the low 32 bits, so a sign-extended negative
          // value comes back as the same int.
          case 32: {
            this.channelRole = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Each call builds its own instance; parsed results share nothing except the static empty
     * array.
     */
    public static EditChannelManagerReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditChannelManagerReq(), data);
    }

    public static EditChannelManagerReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EditChannelManagerReq().mergeFrom(input);
    }
  }

  /**
   * Reply without fields, handled like the other field-less replies.
   */
  public static final class EditChannelManagerResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EditChannelManagerResp[] _emptyArray;
    public static EditChannelManagerResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditChannelManagerResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public EditChannelManagerResp() {
      clear();
    }

    public EditChannelManagerResp clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Stops on tag 0 or an end-group tag; any field in between is skipped through
     * parseUnknownField.
     */
    @Override
    public EditChannelManagerResp mergeFrom(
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

    /**
     * As long as the bytes are well-formed, the result is the same empty instance whatever they
     * contain.
     */
    public static EditChannelManagerResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditChannelManagerResp(), data);
    }

    public static EditChannelManagerResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EditChannelManagerResp().mergeFrom(input);
    }
  }

  /**
   * Request carrying sid (tag 8) and the string password (tag 18).
   */
  public static final class EditChannelPasswordReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EditChannelPasswordReq[] _emptyArray;
    public static EditChannelPasswordReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditChannelPasswordReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // optional string password = 2;
    public String password;

    public EditChannelPasswordReq() {
      clear();
    }

    /**
     * password resets to an empty string, which writeTo and computeSerializedSize both treat as
     * absent. If it is null when serializing, the equals call throws.
     */
    public EditChannelPasswordReq clear() {
      sid = 0L;
      password = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      // An empty password is never written, so a receiver cannot tell an explicitly empty value
      // from an unset one.
      if (!this.password.equals("")) {
        output.writeString(2, this.password);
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
      // computeStringSize counts the tag, the length varint and the UTF-8 bytes rather than Java
      // chars. A password of héllo costs 1 + 1 + 6 = 8 bytes, because é takes two bytes.
      if (!this.password.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.password);
      }
      return size;
    }

    @Override
    public EditChannelPasswordReq mergeFrom(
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
          // Tag 18 is field 2, length-delimited, and readString decodes its bytes as UTF-8.
          case 18: {
            this.password = input.readString();
            break;
          }
        }
      }
    }

    /**
     * A string whose declared length runs past the end of the array makes parsing throw instead of
     * returning partial data.
     */
    public static EditChannelPasswordReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditChannelPasswordReq(), data);
    }

    public static EditChannelPasswordReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EditChannelPasswordReq().mergeFrom(input);
    }
  }

  /**
   * Reply without fields.
   */
  public static final class EditChannelPasswordResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EditChannelPasswordResp[] _emptyArray;
    public static EditChannelPasswordResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditChannelPasswordResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public EditChannelPasswordResp() {
      clear();
    }

    public EditChannelPasswordResp clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Every field received is read past and discarded.
     */
    @Override
    public EditChannelPasswordResp mergeFrom(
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

    public static EditChannelPasswordResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditChannelPasswordResp(), data);
    }

    public static EditChannelPasswordResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EditChannelPasswordResp().mergeFrom(input);
    }
  }

  /**
   * Message with sid (tag 8) and uid (tag 16), plus four strings: extend, userName, channelName
   * and anchorName at tags 26, 34, 42 and 50. These tags are fields 3 to 6 shifted left three
   * bits, plus wire type 2.
   */
  public static final class EntranceChannelNoticeBroadcast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EntranceChannelNoticeBroadcast[] _emptyArray;
    public static EntranceChannelNoticeBroadcast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EntranceChannelNoticeBroadcast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // optional int64 uid = 2;
    public long uid;

    // optional string extend = 3;
    public String extend;

    // optional string userName = 4;
    public String userName;

    // optional string channelName = 5;
    public String channelName;

    // optional string anchorName = 6;
    public String anchorName;

    public EntranceChannelNoticeBroadcast() {
      clear();
    }

    /**
     * All four strings reset to empty rather than null, which is the state every equals check in
     * writeTo and computeSerializedSize requires.
     */
    public EntranceChannelNoticeBroadcast clear() {
      sid = 0L;
      uid = 0L;
      extend = "";
      userName = "";
      channelName = "";
      anchorName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Both ids are written as varints, and only when nonzero.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      if (this.uid != 0L) {
        output.writeInt64(2, this.uid);
      }
      // Strings go out in field order 3 to 6, each only if non-empty. For an extend of ab the
      // bytes are 26, 2, 97, 98.
      if (!this.extend.equals("")) {
        output.writeString(3, this.extend);
      }
      if (!this.userName.equals("")) {
        output.writeString(4, this.userName);
      }
      if (!this.channelName.equals("")) {
        output.writeString(5, this.channelName);
      }
      if (!this.anchorName.equals("")) {
        output.writeString(6, this.anchorName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Covers exactly the fields writeTo will emit. Each non-empty string adds its tag byte, its
      // length varint and its UTF-8 bytes.
      int size = super.computeSerializedSize();
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.uid);
      }
      if (!this.extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.extend);
      }
      if (!this.userName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.userName);
      }
      if (!this.channelName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.channelName);
      }
      if (!this.anchorName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.anchorName);
      }
      return size;
    }

    @Override
    public EntranceChannelNoticeBroadcast mergeFrom(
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
          // Tags 8 and 16 carry the two int64 ids, and a repeated tag replaces the earlier value.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
          case 16: {
            this.uid = input.readInt64();
            break;
          }
          // Tags 26 through 50 are the four strings; a string that appears twice keeps the later
          // value.
          case 26: {
            this.extend = input.readString();
            break;
          }
          case 34: {
            this.userName = input.readString();
            break;
          }
          case 42: {
            this.channelName = input.readString();
            break;
          }
          // Tag 50 is field 6, the highest field this message knows.
          case 50: {
            this.anchorName = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses one complete broadcast from a byte array into a new instance.
     */
    public static EntranceChannelNoticeBroadcast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EntranceChannelNoticeBroadcast(), data);
    }

    public static EntranceChannelNoticeBroadcast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EntranceChannelNoticeBroadcast().mergeFrom(input);
    }
  }

  /**
   * Request with eleven fields numbered 1 to 11: uid, userName, sid, channelName, anchorUid,
   * anchorName, op, password, token, positionToken and extend. Every tag still fits in one byte;
   * the highest is 90, for field 11.
   */
  public static final class EntranceChannelReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EntranceChannelReq[] _emptyArray;
    public static EntranceChannelReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EntranceChannelReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional string userName = 2;
    public String userName;

    // optional int64 sid = 3;
    public long sid;

    // optional string channelName = 4;
    public String channelName;

    // optional int64 anchorUid = 5;
    public long anchorUid;

    // optional string anchorName = 6;
    public String anchorName;

    // optional bool op = 7;
    public boolean op;

    // optional string password = 8;
    public String password;

    // optional string token = 9;
    public String token;

    // optional string positionToken = 10;
    public String positionToken;

    // optional string extend = 11;
    public String extend;

    public EntranceChannelReq() {
      clear();
    }

    /**
     * One reset per field. A field added later needs its reset here as well as matching branches
     * in writeTo, computeSerializedSize and mergeFrom, otherwise the four drift apart.
     */
    public EntranceChannelReq clear() {
      uid = 0L;
      userName = "";
      sid = 0L;
      channelName = "";
      anchorUid = 0L;
      anchorName = "";
      op = false;
      password = "";
      token = "";
      positionToken = "";
      extend = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Field numbers alternate between ids and names, so the output order is uid, userName, sid,
      // channelName and so on. Each appears only when it is not at its default.
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (!this.userName.equals("")) {
        output.writeString(2, this.userName);
      }
      if (this.sid != 0L) {
        output.writeInt64(3, this.sid);
      }
      if (!this.channelName.equals("")) {
        output.writeString(4, this.channelName);
      }
      if (this.anchorUid != 0L) {
        output.writeInt64(5, this.anchorUid);
      }
      if (!this.anchorName.equals("")) {
        output.writeString(6, this.anchorName);
      }
      // op is sent only when true.
      if (this.op != false) {
        output.writeBool(7, this.op);
      }
      if (!this.password.equals("")) {
        output.writeString(8, this.password);
      }
      if (!this.token.equals("")) {
        output.writeString(9, this.token);
      }
      // positionToken and extend are fields 10 and 11, with tags 82 and 90.
      if (!this.positionToken.equals("")) {
        output.writeString(10, this.positionToken);
      }
      if (!this.extend.equals("")) {
        output.writeString(11, this.extend);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each branch pairs with the writeTo branch for the same field. A request with only uid 7
      // and sid 9 set sizes to 2 + 2 = 4 bytes.
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      if (!this.userName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.userName);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.sid);
      }
      if (!this.channelName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.channelName);
      }
      if (this.anchorUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, this.anchorUid);
      }
      if (!this.anchorName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.anchorName);
      }
      if (this.op != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(7, this.op);
      }
      if (!this.password.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(8, this.password);
      }
      if (!this.token.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(9, this.token);
      }
      if (!this.positionToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(10, this.positionToken);
      }
      if (!this.extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(11, this.extend);
      }
      return size;
    }

    @Override
    public EntranceChannelReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Dispatches on eleven field tags, plus end and unknown. Varint fields have tags that are
      // multiples of 8; string fields have tags that leave remainder 2 when divided by 8.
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
          // Tag 8 is uid, read as an int64 varint.
          case 8: {
            this.uid = input.readInt64();
            break;
          }
          case 18: {
            this.userName = input.readString();
            break;
          }
          case 24: {
            this.sid = input.readInt64();
            break;
          }
          case 34: {
            this.channelName = input.readString();
            break;
          }
          case 40: {
            this.anchorUid = input.readInt64();
            break;
          }
          case 50: {
            this.anchorName = input.readString();
            break;
          }
          // Tag 56 is field 7, op, read as a varint in which any nonzero value means true.
          case 56: {
            this.op = input.readBool();
            break;
          }
          case 66: {
            this.password = input.readString();
            break;
          }
          case 74: {
            this.token = input.readString();
            break;
          }
          // Tag 82 is field 10. Two-digit field numbers still give one-byte tags as long as the
          // tag stays below 128.
          case 82: {
            this.positionToken = input.readString();
            break;
          }
          // Tag 90 is field 11, the last known field; anything higher goes to the default branch.
          case 90: {
            this.extend = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Each parse gets its own instance, so no field carries over between requests.
     */
    public static EntranceChannelReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EntranceChannelReq(), data);
    }

    public static EntranceChannelReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EntranceChannelReq().mergeFrom(input);
    }
  }

  /**
   * Reply carrying a single int32, code, at tag 8.
   */
  public static final class EntranceChannelResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EntranceChannelResp[] _emptyArray;
    public static EntranceChannelResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EntranceChannelResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    public EntranceChannelResp() {
      clear();
    }

    /**
     * 0 is the absent value for code, so a reply with code 0 serializes to no bytes at all.
     */
    public EntranceChannelResp clear() {
      code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A negative code is sign-extended and takes ten varint bytes.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A code of 1 sizes to 2 bytes: one for the tag and one for the varint.
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      return size;
    }

    @Override
    public EntranceChannelResp mergeFrom(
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
          // Tag 8 sets code, and a second occurrence overwrites the first.
          case 8: {
            this.code = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * An empty array yields code 0, the same result as an explicit 0.
     */
    public static EntranceChannelResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EntranceChannelResp(), data);
    }

    public static EntranceChannelResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EntranceChannelResp().mergeFrom(input);
    }
  }

  /**
   * Request whose only field is sid, at tag 8.
   */
  public static final class GetChannelManagersReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetChannelManagersReq[] _emptyArray;
    public static GetChannelManagersReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetChannelManagersReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    public GetChannelManagersReq() {
      clear();
    }

    public GetChannelManagersReq clear() {
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // With sid 0 the message is empty on the wire.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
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
      return size;
    }

    @Override
    public GetChannelManagersReq mergeFrom(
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
          // Only tag 8 is known here; everything else is skipped.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Each byte array parses into its own new instance.
     */
    public static GetChannelManagersReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetChannelManagersReq(), data);
    }

    public static GetChannelManagersReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetChannelManagersReq().mergeFrom(input);
    }
  }

  /**
   * Reply without declared fields. Whatever a sender puts in it is read past, and it is not kept
   * for re-serialization.
   */
  public static final class GetChannelManagersResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetChannelManagersResp[] _emptyArray;
    public static GetChannelManagersResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetChannelManagersResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetChannelManagersResp() {
      clear();
    }

    public GetChannelManagersResp clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Each field met is skipped through parseUnknownField until the input ends.
     */
    @Override
    public GetChannelManagersResp mergeFrom(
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

    public static GetChannelManagersResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetChannelManagersResp(), data);
    }

    public static GetChannelManagersResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetChannelManagersResp().mergeFrom(input);
    }
  }

  /**
   * Request with the same layout as the other sid-only requests: sid at tag 8 and nothing else.
   */
  public static final class GetChannelUsersReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetChannelUsersReq[] _emptyArray;
    public static GetChannelUsersReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetChannelUsersReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    public GetChannelUsersReq() {
      clear();
    }

    public GetChannelUsersReq clear() {
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Left out when 0, so the receiver cannot tell a default sid from an unset one.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A sid of 1000 takes 1 + 2 = 3 bytes. 128 is the first value that needs two varint bytes.
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.sid);
      }
      return size;
    }

    @Override
    public GetChannelUsersReq mergeFrom(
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
          // Tag 8 sets sid, and a repeated occurrence replaces it.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static GetChannelUsersReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetChannelUsersReq(), data);
    }

    public static GetChannelUsersReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetChannelUsersReq().mergeFrom(input);
    }
  }

  /**
   * Reply without fields.
   */
  public static final class GetChannelUsersResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetChannelUsersResp[] _emptyArray;
    public static GetChannelUsersResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetChannelUsersResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetChannelUsersResp() {
      clear();
    }

    public GetChannelUsersResp clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Parses to an empty instance whatever fields arrive.
     */
    @Override
    public GetChannelUsersResp mergeFrom(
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

    public static GetChannelUsersResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetChannelUsersResp(), data);
    }

    public static GetChannelUsersResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetChannelUsersResp().mergeFrom(input);
    }
  }

  /**
   * Request holding sid only, at tag 8.
   */
  public static final class GetDisableTextUsersReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetDisableTextUsersReq[] _emptyArray;
    public static GetDisableTextUsersReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetDisableTextUsersReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    public GetDisableTextUsersReq() {
      clear();
    }

    public GetDisableTextUsersReq clear() {
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written only when nonzero.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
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
      return size;
    }

    @Override
    public GetDisableTextUsersReq mergeFrom(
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
          // Tag 8 is sid; other tags are skipped.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static GetDisableTextUsersReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetDisableTextUsersReq(), data);
    }

    public static GetDisableTextUsersReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetDisableTextUsersReq().mergeFrom(input);
    }
  }

  /**
   * Reply with an int32 code (tag 8) and a repeated list of LpfUser.UserInfo messages (tag 18).
   * Each element is written as its own length-delimited entry.
   */
  public static final class GetDisableTextUsersResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetDisableTextUsersResp[] _emptyArray;
    public static GetDisableTextUsersResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetDisableTextUsersResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated .com.yy.liveplatform.proto.nano.LpfUser.UserInfo users = 2;
    public com.yy.liveplatform.proto.nano.LpfUser.UserInfo[] users;

    public GetDisableTextUsersResp() {
      clear();
    }

    /**
     * users resets to the UserInfo class's shared empty array, so the loops in writeTo and
     * computeSerializedSize see length 0 rather than null.
     */
    public GetDisableTextUsersResp clear() {
      code = 0;
      users = com.yy.liveplatform.proto.nano.LpfUser.UserInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // One tag-18 entry per element, in array order. Null slots are skipped, so a list {a, null,
      // b} sends two entries and the receiver gets a two-element array.
      if (this.users != null && this.users.length > 0) {
        for (int i = 0; i < this.users.length; i++) {
          com.yy.liveplatform.proto.nano.LpfUser.UserInfo element = this.users[i];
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
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      // Uses the same null check as writeTo. computeMessageSize adds the tag byte, the length
      // varint and the nested message's own size.
      if (this.users != null && this.users.length > 0) {
        for (int i = 0; i < this.users.length; i++) {
          com.yy.liveplatform.proto.nano.LpfUser.UserInfo element = this.users[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetDisableTextUsersResp mergeFrom(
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
          // Tag 18 starts a run of consecutive user entries. The whole run is counted first, so
          // the array is resized once.
          case 18: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            // New entries are appended after any existing users.
            int i = this.users == null ? 0 : this.users.length;
            com.yy.liveplatform.proto.nano.LpfUser.UserInfo[] newArray = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.users, 0, newArray, 0, i);
            }
            // Each element gets a new UserInfo that readMessage fills from its length-prefixed
            // bytes. The following tag, known to be 18, is then consumed.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.yy.liveplatform.proto.nano.LpfUser.UserInfo();
            // The last element is read without consuming a tag, so the outer loop reads whatever
            // follows the run.
            input.readMessage(newArray[i]);
            this.users = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses into a fresh instance whose users list starts empty.
     */
    public static GetDisableTextUsersResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetDisableTextUsersResp(), data);
    }

    public static GetDisableTextUsersResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetDisableTextUsersResp().mergeFrom(input);
    }
  }

  /**
   * Request with sid alone, at tag 8.
   */
  public static final class GetNoticeReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetNoticeReq[] _emptyArray;
    public static GetNoticeReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetNoticeReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    public GetNoticeReq() {
      clear();
    }

    public GetNoticeReq clear() {
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Only a nonzero sid is written.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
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
      return size;
    }

    @Override
    public GetNoticeReq mergeFrom(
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
          // Tag 8 is sid, field 1.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static GetNoticeReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetNoticeReq(), data);
    }

    public static GetNoticeReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetNoticeReq().mergeFrom(input);
    }
  }

  /**
   * Reply with the string content at tag 10 and the int32 status at tag 16. Unlike most messages
   * here, the string is field 1.
   */
  public static final class GetNoticeResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetNoticeResp[] _emptyArray;
    public static GetNoticeResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetNoticeResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string content = 1;
    public String content;

    // optional int32 status = 2;
    public int status;

    public GetNoticeResp() {
      clear();
    }

    /**
     * content resets to an empty string; writeTo requires it to be non-null.
     */
    public GetNoticeResp clear() {
      content = "";
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // content is sent as tag 10, then its UTF-8 length, then its bytes. An empty content is
      // skipped.
      if (!this.content.equals("")) {
        output.writeString(1, this.content);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A content of hi adds 1 + 1 + 2 = 4 bytes.
      if (!this.content.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.content);
      }
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.status);
      }
      return size;
    }

    @Override
    public GetNoticeResp mergeFrom(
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
          // Tag 10 is field 1, length-delimited.
          case 10: {
            this.content = input.readString();
            break;
          }
          // Tag 16 is field 2, status, read as a varint.
          case 16: {
            this.status = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Each byte array parses into its own new instance.
     */
    public static GetNoticeResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetNoticeResp(), data);
    }

    public static GetNoticeResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetNoticeResp().mergeFrom(input);
    }
  }

  /**
   * Request of three int64 values: anchorUid (tag 8), sid (tag 16) and uid (tag 24). sid is field
   * 2 here, not field 1 as in several other requests, so its tag differs.
   */
  public static final class HeartbeatReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile HeartbeatReq[] _emptyArray;
    public static HeartbeatReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HeartbeatReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 anchorUid = 1;
    public long anchorUid;

    // optional int64 sid = 2;
    public long sid;

    // optional int64 uid = 3;
    public long uid;

    public HeartbeatReq() {
      clear();
    }

    /**
     * All three ids reset to 0, the value that keeps them off the wire.
     */
    public HeartbeatReq clear() {
      anchorUid = 0L;
      sid = 0L;
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The wire order is anchorUid, sid, uid, following field numbers 1 to 3.
      if (this.anchorUid != 0L) {
        output.writeInt64(1, this.anchorUid);
      }
      if (this.sid != 0L) {
        output.writeInt64(2, this.sid);
      }
      if (this.uid != 0L) {
        output.writeInt64(3, this.uid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Three ids of 1 each size to 6 bytes: a one-byte tag plus a one-byte varint per id.
      if (this.anchorUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.anchorUid);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.sid);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.uid);
      }
      return size;
    }

    @Override
    public HeartbeatReq mergeFrom(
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
          // Tag 8 is anchorUid.
          case 8: {
            this.anchorUid = input.readInt64();
            break;
          }
          case 16: {
            this.sid = input.readInt64();
            break;
          }
          // Tag 24 is uid, field 3.
          case 24: {
            this.uid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Each byte array parses into its own new instance.
     */
    public static HeartbeatReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HeartbeatReq(), data);
    }

    public static HeartbeatReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new HeartbeatReq().mergeFrom(input);
    }
  }

  /**
   * Reply without fields.
   */
  public static final class HeartbeatResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile HeartbeatResp[] _emptyArray;
    public static HeartbeatResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HeartbeatResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public HeartbeatResp() {
      clear();
    }

    public HeartbeatResp clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Everything received is skipped.
     */
    @Override
    public HeartbeatResp mergeFrom(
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

    public static HeartbeatResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HeartbeatResp(), data);
    }

    public static HeartbeatResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new HeartbeatResp().mergeFrom(input);
    }
  }

  /**
   * Request with anchorUid (tag 8), sid (tag 16), the repeated toUids (tag 24 unpacked, 26 packed)
   * and the string extend (tag 34).
   */
  public static final class InviteUserToChannelReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile InviteUserToChannelReq[] _emptyArray;
    public static InviteUserToChannelReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteUserToChannelReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 anchorUid = 1;
    public long anchorUid;

    // optional int64 sid = 2;
    public long sid;

    // repeated int64 toUids = 3;
    public long[] toUids;

    // optional string extend = 4;
    public String extend;

    public InviteUserToChannelReq() {
      clear();
    }

    /**
     * toUids resets to the shared zero-length long array rather than null. Appending in mergeFrom
     * allocates a new array and never changes that shared one.
     */
    public InviteUserToChannelReq clear() {
      anchorUid = 0L;
      sid = 0L;
      toUids = WireFormatNano.EMPTY_LONG_ARRAY;
      extend = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.anchorUid != 0L) {
        output.writeInt64(1, this.anchorUid);
      }
      if (this.sid != 0L) {
        output.writeInt64(2, this.sid);
      }
      // Each toUid gets its own tag-24 key, so three ids of 1 produce 24, 1, 24, 1, 24, 1.
      if (this.toUids != null && this.toUids.length > 0) {
        for (int i = 0; i < this.toUids.length; i++) {
          output.writeInt64(3, this.toUids[i]);
        }
      }
      if (!this.extend.equals("")) {
        output.writeString(4, this.extend);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.anchorUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.anchorUid);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.sid);
      }
      // Tag 24 is one byte, so the total is the varint lengths plus one per element. The three ids
      // above size to 3 + 3 = 6.
      if (this.toUids != null && this.toUids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.toUids.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt64SizeNoTag(this.toUids[i]);
        }
        size += dataSize;
        size += 1 * this.toUids.length;
      }
      if (!this.extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.extend);
      }
      return size;
    }

    @Override
    public InviteUserToChannelReq mergeFrom(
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
            this.anchorUid = input.readInt64();
            break;
          }
          case 16: {
            this.sid = input.readInt64();
            break;
          }
          // Tag 24 starts an unpacked run, which is counted first and then appended after any
          // existing toUids.
          case 24: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 24);
            int i = this.toUids == null ? 0 : this.toUids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.toUids, 0, newArray, 0, i);
            }
            // Consumes the repeated tag 24 between values. The last value is read without a tag,
            // so the outer loop resumes on the following field.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt64();
            this.toUids = newArray;
            break;
          }
          // Tag 26 is the packed form: one length, then the varints. A block of length 0 adds no
          // values, though toUids is still copied into a new array of the same length.
          case 26: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            // The counting pass must see exactly the block's bytes, and the pushed limit ensures
            // that. A varint that runs past the limit fails the parse.
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            // Rewinding to the saved start lets the second pass decode the same values into an
            // array of the right size.
            input.rewindToPosition(startPos);
            int i = this.toUids == null ? 0 : this.toUids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.toUids, 0, newArray, 0, i);
            }
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.toUids = newArray;
            // Restores the enclosing limit only after both passes, so reads of later fields are
            // not cut off at the end of the block.
            input.popLimit(limit);
            break;
          }
          // Tag 34 is extend, field 4.
          case 34: {
            this.extend = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Ids from both encodings end up in one array, in the order they arrived.
     */
    public static InviteUserToChannelReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteUserToChannelReq(), data);
    }

    public static InviteUserToChannelReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new InviteUserToChannelReq().mergeFrom(input);
    }
  }

  /**
   * Reply without fields.
   */
  public static final class InviteUserToChannelResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile InviteUserToChannelResp[] _emptyArray;
    public static InviteUserToChannelResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteUserToChannelResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public InviteUserToChannelResp() {
      clear();
    }

    public InviteUserToChannelResp clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Consumes and drops all fields.
     */
    @Override
    public InviteUserToChannelResp mergeFrom(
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

    public static InviteUserToChannelResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteUserToChannelResp(), data);
    }

    public static InviteUserToChannelResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new InviteUserToChannelResp().mergeFrom(input);
    }
  }

  /**
   * Request with uid at tag 8 and sid at tag 16.
   */
  public static final class IsDisableTextUserReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile IsDisableTextUserReq[] _emptyArray;
    public static IsDisableTextUserReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IsDisableTextUserReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional int64 sid = 2;
    public long sid;

    public IsDisableTextUserReq() {
      clear();
    }

    public IsDisableTextUserReq clear() {
      uid = 0L;
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // uid is written first because it is field 1 in this message.
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (this.sid != 0L) {
        output.writeInt64(2, this.sid);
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
      // A uid of 5 and a sid of 300 size to 2 + 3 = 5 bytes.
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.sid);
      }
      return size;
    }

    @Override
    public IsDisableTextUserReq mergeFrom(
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
          // Tag 8 is uid in this message.
          case 8: {
            this.uid = input.readInt64();
            break;
          }
          // Tag 16 is sid, field 2.
          case 16: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Each byte array parses into its own new instance.
     */
    public static IsDisableTextUserReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new IsDisableTextUserReq(), data);
    }

    public static IsDisableTextUserReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new IsDisableTextUserReq().mergeFrom(input);
    }
  }

  /**
   * Reply without fields; any answer a sender includes is skipped when parsing.
   */
  public static final class IsDisableTextUserResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile IsDisableTextUserResp[] _emptyArray;
    public static IsDisableTextUserResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IsDisableTextUserResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public IsDisableTextUserResp() {
      clear();
    }

    public IsDisableTextUserResp clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Only tag 0 or an end-group tag ends the loop.
     */
    @Override
    public IsDisableTextUserResp mergeFrom(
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

    public static IsDisableTextUserResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new IsDisableTextUserResp(), data);
    }

    public static IsDisableTextUserResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new IsDisableTextUserResp().mergeFrom(input);
    }
  }

  /**
   * Request with sid (tag 8), the repeated uids (tag 16 unpacked, 18 packed), the int32 seconds
   * (tag 24) and the string reason (tag 34). The layout matches DisableUserReq except that field 3
   * is an int32 rather than a bool.
   */
  public static final class KickUserReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile KickUserReq[] _emptyArray;
    public static KickUserReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KickUserReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // repeated int64 uids = 2;
    public long[] uids;

    // optional int32 seconds = 3;
    public int seconds;

    // optional string reason = 4;
    public String reason;

    public KickUserReq() {
      clear();
    }

    /**
     * uids resets to the library's shared empty long array and reason to an empty string, the
     * states that writeTo needs.
     */
    public KickUserReq clear() {
      sid = 0L;
      uids = WireFormatNano.EMPTY_LONG_ARRAY;
      seconds = 0;
      reason = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      // One tag-16 key per uid; an empty array writes nothing.
      if (this.uids != null && this.uids.length > 0) {
        for (int i = 0; i < this.uids.length; i++) {
          output.writeInt64(2, this.uids[i]);
        }
      }
      // A seconds value of 0 is not sent. 60 costs 2 bytes, and a negative value costs 11.
      if (this.seconds != 0) {
        output.writeInt32(3, this.seconds);
      }
      if (!this.reason.equals("")) {
        output.writeString(4, this.reason);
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
      if (this.uids != null && this.uids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.uids.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt64SizeNoTag(this.uids[i]);
        }
        size += dataSize;
        // Adds one tag byte per uid on top of the summed varint lengths.
        size += 1 * this.uids.length;
      }
      if (this.seconds != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.seconds);
      }
      if (!this.reason.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.reason);
      }
      return size;
    }

    @Override
    public KickUserReq mergeFrom(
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
          // Unpacked uids run, sized in one step and appended to the existing uids.
          case 16: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 16);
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
          // Packed uids block, decoded in two passes within its length limit.
          case 18: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            // Counts values until the limit is reached; the count sizes the array for the second
            // pass.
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
          // Tag 24 is seconds here, an int32, whereas DisableUserReq uses the same tag for a bool.
          case 24: {
            this.seconds = input.readInt32();
            break;
          }
          // Tag 34 is reason, decoded as UTF-8.
          case 34: {
            this.reason = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Each byte array parses into its own new instance.
     */
    public static KickUserReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new KickUserReq(), data);
    }

    public static KickUserReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new KickUserReq().mergeFrom(input);
    }
  }

  /**
   * Reply without fields.
   */
  public static final class KickUserResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile KickUserResp[] _emptyArray;
    public static KickUserResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KickUserResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public KickUserResp() {
      clear();
    }

    public KickUserResp clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips every field until the input ends.
     */
    @Override
    public KickUserResp mergeFrom(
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

    public static KickUserResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new KickUserResp(), data);
    }

    public static KickUserResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new KickUserResp().mergeFrom(input);
    }
  }

  /**
   * Request with sid (tag 8) and the string notice (tag 18).
   */
  public static final class SetNoticeReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SetNoticeReq[] _emptyArray;
    public static SetNoticeReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SetNoticeReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // optional string notice = 2;
    public String notice;

    public SetNoticeReq() {
      clear();
    }

    /**
     * notice resets to an empty string, which is also what an unsent notice parses to.
     */
    public SetNoticeReq clear() {
      sid = 0L;
      notice = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      // An empty notice is left out, so this message cannot carry an explicitly empty notice
      // distinct from none.
      if (!this.notice.equals("")) {
        output.writeString(2, this.notice);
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
      // A 200-byte notice needs a two-byte length varint, giving 1 + 2 + 200 = 203 bytes.
      if (!this.notice.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.notice);
      }
      return size;
    }

    @Override
    public SetNoticeReq mergeFrom(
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
          // Tag 18 is notice, and a second occurrence replaces the first.
          case 18: {
            this.notice = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Each byte array parses into its own new instance.
     */
    public static SetNoticeReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SetNoticeReq(), data);
    }

    public static SetNoticeReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SetNoticeReq().mergeFrom(input);
    }
  }

  /**
   * Reply without fields.
   */
  public static final class SetNoticeResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SetNoticeResp[] _emptyArray;
    public static SetNoticeResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SetNoticeResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public SetNoticeResp() {
      clear();
    }

    /**
     * Resets only the cached size, since there are no fields.
     */
    public SetNoticeResp clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Reads tags until 0, skipping each field.
     */
    @Override
    public SetNoticeResp mergeFrom(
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

    /**
     * Any well-formed input parses to an instance with nothing set.
     */
    public static SetNoticeResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SetNoticeResp(), data);
    }

    public static SetNoticeResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SetNoticeResp().mergeFrom(input);
    }
  }
}
