package com.velsanor.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Holds every message class of this file as a nested static class. Each class writes non-default
 * fields in ascending field number order and skips fields it does not know when parsing.
 */
public interface FindYouRelation {
  /**
   * Request with no fields. It has no writeTo or computeSerializedSize override, so it serializes
   * to whatever the base class writes, and parsing only consumes and skips input.
   */
  public static final class QueryMyInvisibleListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryMyInvisibleListReq[] _emptyArray;
    /**
     * Returns one shared zero-length array per class. Callers must not rely on getting a new
     * instance, but a zero-length array cannot be changed anyway.
     */
    public static QueryMyInvisibleListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Double-checked locking. It only works because _emptyArray is volatile, so a thread that
        // sees a non-null value also sees the fully built array.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryMyInvisibleListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public QueryMyInvisibleListReq() {
      clear();
    }

    public QueryMyInvisibleListReq clear() {
      // -1 marks the cached serialized size as stale, so the next size request recomputes it
      // instead of using a value from before the clear.
      cachedSize = -1;
      return this;
    }

    @Override
    public QueryMyInvisibleListReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Reads tags until end of input or an end-group tag. Each tag is (field number << 3) | wire
      // type.
      for (;;) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the buffer or the current pushed limit, so 0 means the
          // message is complete.
          case 0:
            return this;
          default: {
            // Skips the unknown field's payload. A false result means an end-group tag, which ends
            // this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static QueryMyInvisibleListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryMyInvisibleListReq(), data);
    }

    public static QueryMyInvisibleListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryMyInvisibleListReq().mergeFrom(input);
    }
  }
  /**
   * Response to the invisible-list query. code 0, an empty message and no uids are the defaults
   * and are never written.
   */
  public static final class QueryMyInvisibleListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryMyInvisibleListResp[] _emptyArray;
    public static QueryMyInvisibleListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryMyInvisibleListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated int64 uids = 3;
    public long[] uids;

    public QueryMyInvisibleListResp() {
      clear();
    }

    public QueryMyInvisibleListResp clear() {
      code = 0;
      message = "";
      // Starts from a shared empty array, not null. writeTo and computeSerializedSize still accept
      // null if a caller assigns it.
      uids = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written, so a receiver cannot tell 0 from an absent code.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // message must not be null here. equals is called on it, so a null message throws when
      // writing.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // uids are written unpacked, one tag 24 (field 3, varint) per element. This must stay in
      // step with the size counted in computeSerializedSize.
      if (this.uids != null && this.uids.length > 0) {
        for (int i = 0; i < this.uids.length; i++) {
          output.writeInt64(3, this.uids[i]);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Size must count exactly the fields writeTo emits, under the same conditions, or the length
      // prefix of an enclosing message is wrong.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      // Mirrors the unpacked write. Each element costs its varint size plus one tag byte.
      if (this.uids != null && this.uids.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.uids.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt64SizeNoTag(this.uids[i]);
        }
        size += dataSize;
        // Tag 24 fits in one varint byte, hence 1 per element. Example: uids {1, 300} gives
        // dataSize 1 + 2 = 3, plus 2 tag bytes, so 5 bytes.
        size += 1 * this.uids.length;
      }
      return size;
    }

    @Override
    public QueryMyInvisibleListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Reads tags until 0 or an end-group tag. Field 3 is accepted in both unpacked (24) and
      // packed (26) form.
      for (;;) {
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
          // Tag 8 = (1 << 3) | 0, field 1 as a varint. A later occurrence overwrites an earlier
          // one.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18 = (2 << 3) | 2, field 2 length-delimited.
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 24 = (3 << 3) | 0, one unpacked uid. Several may follow back to back.
          case 24: {
            // Counts the run of consecutive tag-24 entries starting at the current one, so the
            // array is grown once per run, not once per element.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 24);
            // New values are appended after any uids from earlier runs or earlier merges. Merging
            // never replaces existing entries.
            int i = this.uids == null ? 0 : this.uids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.uids, 0, newArray, 0, i);
            }
            // Each readTag consumes the tag of the next element in the run. The count guarantees
            // those tags are all 24.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt64();
            // Example: existing {5} and a run of two values 6, 7 give {5, 6, 7}.
            this.uids = newArray;
            break;
          }
          // Tag 26 = (3 << 3) | 2, uids packed into one length-delimited block.
          case 26: {
            int length = input.readRawVarint32();
            // Confines reads to the block so the counting loop stops at its end. The returned
            // previous limit must be restored afterwards.
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            // First pass only counts values so the array can be sized exactly. The block is then
            // reread from this position.
            int startPos = input.getPosition();
            // A block of length 0 counts nothing and leaves uids unchanged.
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            // Rewinds so the second pass reads the same values into the array.
            input.rewindToPosition(startPos);
            int i = this.uids == null ? 0 : this.uids.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.uids, 0, newArray, 0, i);
            }
            // No readTag inside this loop. Packed values carry no per-element tags.
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.uids = newArray;
            // Restores the outer limit so parsing continues with the rest of the message after the
            // block.
            input.popLimit(limit);
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh instance. Parse errors surface as
     * InvalidProtocolBufferNanoException.
     */
    public static QueryMyInvisibleListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryMyInvisibleListResp(), data);
    }

    /**
     * Reads from an existing stream up to its current limit or end. Used when the caller already
     * holds a CodedInputByteBufferNano.
     */
    public static QueryMyInvisibleListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryMyInvisibleListResp().mergeFrom(input);
    }
  }

  /**
   * Request carrying the uids whose invisible status is asked for. It is written unpacked and read
   * in either form.
   */
  public static final class QueryInvisibleStatusReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryInvisibleStatusReq[] _emptyArray;
    public static QueryInvisibleStatusReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryInvisibleStatusReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated int64 targetUids = 1;
    public long[] targetUids;

    public QueryInvisibleStatusReq() {
      clear();
    }

    public QueryInvisibleStatusReq clear() {
      targetUids = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // One tag 8 (field 1, varint) per element. An empty array writes nothing.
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
        // Tag 8 is one byte, so the tag overhead equals the element count.
        size += 1 * this.targetUids.length;
      }
      return size;
    }

    @Override
    public QueryInvisibleStatusReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      for (;;) {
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
          // Unpacked run of field 1. Values are appended after any already held.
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
          // Tag 10 = (1 << 3) | 2, field 1 in packed form.
          case 10: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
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

    public static QueryInvisibleStatusReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryInvisibleStatusReq(), data);
    }

    public static QueryInvisibleStatusReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryInvisibleStatusReq().mergeFrom(input);
    }
  }
  /**
   * Response mapping each queried uid to a boolean status.
   */
  public static final class QueryInvisibleStatusResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryInvisibleStatusResp[] _emptyArray;
    public static QueryInvisibleStatusResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryInvisibleStatusResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // map<int64, bool> map = 3;
    public java.util.Map<Long, Boolean> map;

    public QueryInvisibleStatusResp() {
      clear();
    }

    public QueryInvisibleStatusResp clear() {
      code = 0;
      message = "";
      // map starts as null, not an empty map, and stays null until the first entry is parsed.
      map = null;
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
      // A null map writes nothing. Each entry is written as its own field-3 entry message.
      if (this.map != null) {
        com.google.protobuf.nano.InternalNano.serializeMapField(
            output, this.map, 3,
            com.google.protobuf.nano.InternalNano.TYPE_INT64,
            com.google.protobuf.nano.InternalNano.TYPE_BOOL);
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
      // Same null rule as writeTo, so the size matches what is emitted.
      if (this.map != null) {
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
            this.map, 3,
            com.google.protobuf.nano.InternalNano.TYPE_INT64,
            com.google.protobuf.nano.InternalNano.TYPE_BOOL);
      }
      return size;
    }

    @Override
    public QueryInvisibleStatusResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Fetched once per merge call and reused for every map entry in the stream.
      com.google.protobuf.nano.MapFactories.MapFactory factory =
          com.google.protobuf.nano.MapFactories.getMapFactory();
      for (;;) {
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
          // Each entry arrives as a separate length-delimited field 3. Entries are merged into the
          // existing map, so a repeated key takes the last value read.
          case 26: {
            // 8 and 16 are the entry's inner tags: key as field 1 varint, value as field 2 varint.
            // mergeMapEntry may return a newly created map when this.map is null.
            this.map = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                input,
                this.map,
                factory,
                com.google.protobuf.nano.InternalNano.TYPE_INT64,
                com.google.protobuf.nano.InternalNano.TYPE_BOOL,
                null,
                8,
                16);
            break;
          }
        }
      }
    }

    public static QueryInvisibleStatusResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryInvisibleStatusResp(), data);
    }

    public static QueryInvisibleStatusResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryInvisibleStatusResp().mergeFrom(input);
    }
  }

  /**
   * Request to set a status for one target uid. A targetUid or status of 0 is not written, so 0
   * cannot be sent explicitly.
   */
  public static final class SetInvisibleReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SetInvisibleReq[] _emptyArray;
    public static SetInvisibleReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SetInvisibleReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 targetUid = 1;
    public long targetUid;

    // optional int32 status = 2;
    public int status;

    public SetInvisibleReq() {
      clear();
    }

    public SetInvisibleReq clear() {
      targetUid = 0L;
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A targetUid of 0 is skipped and reads back as 0 on the other side.
      if (this.targetUid != 0L) {
        output.writeInt64(1, this.targetUid);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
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
      // A negative int32 is sign-extended to 10 varint bytes. Example: status -1 costs 1 tag byte
      // + 10 = 11 bytes.
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.status);
      }
      return size;
    }

    @Override
    public SetInvisibleReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      for (;;) {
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
          case 16: {
            this.status = input.readInt32();
            break;
          }
        }
      }
    }

    public static SetInvisibleReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SetInvisibleReq(), data);
    }

    public static SetInvisibleReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SetInvisibleReq().mergeFrom(input);
    }
  }
  /**
   * Result of a set-invisible request. Both fields are omitted when at their defaults.
   */
  public static final class SetInvisibleResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SetInvisibleResp[] _emptyArray;
    public static SetInvisibleResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SetInvisibleResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public SetInvisibleResp() {
      clear();
    }

    public SetInvisibleResp clear() {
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
    public SetInvisibleResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      for (;;) {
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

    public static SetInvisibleResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SetInvisibleResp(), data);
    }

    public static SetInvisibleResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SetInvisibleResp().mergeFrom(input);
    }
  }

  /**
   * Same fields and wire layout as SetInvisibleReq. Bytes of one parse as the other.
   */
  public static final class SetInvisibleUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SetInvisibleUnicast[] _emptyArray;
    public static SetInvisibleUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SetInvisibleUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 targetUid = 1;
    public long targetUid;

    // optional int32 status = 2;
    public int status;

    public SetInvisibleUnicast() {
      clear();
    }

    public SetInvisibleUnicast clear() {
      targetUid = 0L;
      status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.targetUid != 0L) {
        output.writeInt64(1, this.targetUid);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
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
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.status);
      }
      return size;
    }

    @Override
    public SetInvisibleUnicast mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      for (;;) {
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
          case 16: {
            this.status = input.readInt32();
            break;
          }
        }
      }
    }

    public static SetInvisibleUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SetInvisibleUnicast(), data);
    }

    public static SetInvisibleUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SetInvisibleUnicast().mergeFrom(input);
    }
  }

  /**
   * Request naming one target uid. Zero is omitted on the wire.
   */
  public static final class SaveLikerReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SaveLikerReq[] _emptyArray;
    public static SaveLikerReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SaveLikerReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 targetUid = 1;
    public long targetUid;

    public SaveLikerReq() {
      clear();
    }

    public SaveLikerReq clear() {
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
    public SaveLikerReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      for (;;) {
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

    public static SaveLikerReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SaveLikerReq(), data);
    }

    public static SaveLikerReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SaveLikerReq().mergeFrom(input);
    }
  }
  /**
   * Result of a save-liker request.
   */
  public static final class SaveLikerResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SaveLikerResp[] _emptyArray;
    public static SaveLikerResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SaveLikerResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated .UserLiker likers = 3;
    public UserLiker[] likers;

    public SaveLikerResp() {
      clear();
    }

    public SaveLikerResp clear() {
      code = 0;
      message = "";
      likers = UserLiker.emptyArray();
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
      if (this.likers != null && this.likers.length > 0) {
        for (int i = 0; i < this.likers.length; i++) {
          UserLiker element = this.likers[i];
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
      if (this.likers != null && this.likers.length > 0) {
        for (int i = 0; i < this.likers.length; i++) {
          UserLiker element = this.likers[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public SaveLikerResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      for (;;) {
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
            int i = this.likers == null ? 0 : this.likers.length;
            UserLiker[] newArray = new UserLiker[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.likers, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new UserLiker();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new UserLiker();
            input.readMessage(newArray[i]);
            this.likers = newArray;
            break;
          }
        }
      }
    }

    public static SaveLikerResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SaveLikerResp(), data);
    }

    public static SaveLikerResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SaveLikerResp().mergeFrom(input);
    }
  }

  /**
   * One liker entry: a nested UserInfo message and a likeTime. userInfo is written only when
   * non-null.
   */
  public static final class UserLiker extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UserLiker[] _emptyArray;
    public static UserLiker[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserLiker[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional UserInfo userInfo = 1;
    public VelsanorUser.UserInfo userInfo;

    // optional int64 likeTime = 2;
    public long likeTime;

    public UserLiker() {
      clear();
    }

    public UserLiker clear() {
      userInfo = null;
      likeTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.userInfo != null) {
        // Written length-prefixed as tag 10 (field 1, length-delimited).
        output.writeMessage(1, this.userInfo);
      }
      if (this.likeTime != 0L) {
        output.writeInt64(2, this.likeTime);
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
      if (this.likeTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.likeTime);
      }
      return size;
    }

    @Override
    public UserLiker mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      for (;;) {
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
            // Reuses an existing userInfo so that repeated occurrences of field 1 merge into one
            // object instead of replacing it.
            if (this.userInfo == null) {
              this.userInfo = new VelsanorUser.UserInfo();
            }
            // readMessage bounds the nested parse by its length prefix, then returns to this
            // message's fields.
            input.readMessage(this.userInfo);
            break;
          }
          case 16: {
            this.likeTime = input.readInt64();
            break;
          }
        }
      }
    }

    public static UserLiker parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UserLiker(), data);
    }

    public static UserLiker parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UserLiker().mergeFrom(input);
    }
  }

  /**
   * Paged liker-list request. A page of 0 is not written, so page 0 and an absent page look the
   * same to the receiver.
   */
  public static final class GetLikerListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetLikerListReq[] _emptyArray;
    public static GetLikerListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetLikerListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 page = 1;
    public int page;

    public GetLikerListReq() {
      clear();
    }

    public GetLikerListReq clear() {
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
    public GetLikerListReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      for (;;) {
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

    public static GetLikerListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLikerListReq(), data);
    }

    public static GetLikerListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetLikerListReq().mergeFrom(input);
    }
  }
  /**
   * Response holding the liker entries for a page.
   */
  public static final class GetLikerListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetLikerListResp[] _emptyArray;
    public static GetLikerListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetLikerListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated UserLiker userLikerList = 3;
    public UserLiker[] userLikerList;

    public GetLikerListResp() {
      clear();
    }

    public GetLikerListResp clear() {
      code = 0;
      message = "";
      // Defaults to the shared empty UserLiker array, so it is never null after clear.
      userLikerList = UserLiker.emptyArray();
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
      if (this.userLikerList != null && this.userLikerList.length > 0) {
        for (int i = 0; i < this.userLikerList.length; i++) {
          UserLiker element = this.userLikerList[i];
          // Null slots are skipped in both writeTo and computeSerializedSize. A list with nulls
          // serializes shorter than its length.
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
      if (this.userLikerList != null && this.userLikerList.length > 0) {
        for (int i = 0; i < this.userLikerList.length; i++) {
          UserLiker element = this.userLikerList[i];
          if (element != null) {
            // Includes the tag, the length prefix and the nested message size.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetLikerListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      for (;;) {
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
          // Tag 26 = (3 << 3) | 2. Messages cannot be packed, so each element is its own field-3
          // entry.
          case 26: {
            // Counts consecutive field-3 entries so the array grows once per run. New entries go
            // after existing ones.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.userLikerList == null ? 0 : this.userLikerList.length;
            UserLiker[] newArray = new UserLiker[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userLikerList, 0, newArray, 0, i);
            }
            // Every slot gets a fresh UserLiker. Earlier elements are copied by reference, not
            // reparsed.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new UserLiker();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new UserLiker();
            input.readMessage(newArray[i]);
            this.userLikerList = newArray;
            break;
          }
        }
      }
    }

    public static GetLikerListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLikerListResp(), data);
    }

    public static GetLikerListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetLikerListResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields. Parsing only skips input.
   */
  public static final class GetLikerTipsReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetLikerTipsReq[] _emptyArray;
    public static GetLikerTipsReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetLikerTipsReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetLikerTipsReq() {
      clear();
    }

    public GetLikerTipsReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetLikerTipsReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      for (;;) {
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

    public static GetLikerTipsReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLikerTipsReq(), data);
    }

    public static GetLikerTipsReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetLikerTipsReq().mergeFrom(input);
    }
  }
  /**
   * Tips response. unreadNum 0 is not written and reads back as 0.
   */
  public static final class GetLikerTipsResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetLikerTipsResp[] _emptyArray;
    public static GetLikerTipsResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetLikerTipsResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional int32 unreadNum = 3;
    public int unreadNum;

    public GetLikerTipsResp() {
      clear();
    }

    public GetLikerTipsResp clear() {
      code = 0;
      message = "";
      unreadNum = 0;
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
      if (this.unreadNum != 0) {
        output.writeInt32(3, this.unreadNum);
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
      if (this.unreadNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.unreadNum);
      }
      return size;
    }

    @Override
    public GetLikerTipsResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      for (;;) {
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
          // Tag 24 = (3 << 3) | 0, unreadNum as a varint.
          case 24: {
            this.unreadNum = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetLikerTipsResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetLikerTipsResp(), data);
    }

    public static GetLikerTipsResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetLikerTipsResp().mergeFrom(input);
    }
  }

  /**
   * Pushed unread count. A value of 0 produces an empty message body.
   */
  public static final class UpdateLikerTipsUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UpdateLikerTipsUnicast[] _emptyArray;
    public static UpdateLikerTipsUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateLikerTipsUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 unreadNum = 1;
    public int unreadNum;

    public UpdateLikerTipsUnicast() {
      clear();
    }

    public UpdateLikerTipsUnicast clear() {
      unreadNum = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.unreadNum != 0) {
        output.writeInt32(1, this.unreadNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.unreadNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.unreadNum);
      }
      return size;
    }

    @Override
    public UpdateLikerTipsUnicast mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      for (;;) {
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
            this.unreadNum = input.readInt32();
            break;
          }
        }
      }
    }

    public static UpdateLikerTipsUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateLikerTipsUnicast(), data);
    }

    public static UpdateLikerTipsUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateLikerTipsUnicast().mergeFrom(input);
    }
  }
}
