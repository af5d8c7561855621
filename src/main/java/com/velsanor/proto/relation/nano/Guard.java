/*
 * Defines the guard feature's wire messages as nano protobuf classes nested in one interface:
 * requests, responses, list entries and status updates. Each class follows the same cycle. clear()
 * sets the defaults. writeTo() and computeSerializedSize() walk the same fields with the same
 * non-default tests, so the reserved size matches the bytes written. mergeFrom() reads tags until
 * the input ends. Some responses nest other classes here: QueryGuardRelationResp holds a
 * GuardRelation, which holds GuardItem entries and one GuardInfo, and the two list responses hold
 * GuardRankListItem or GuardRankItem arrays. Instances are plain mutable objects with public
 * fields and no locking; only the emptyArray() caches are shared between threads.
 */
package com.velsanor.proto.relation.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of Guard.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface Guard {
  /**
   * Four numeric fields, all varint-encoded, embedded in GuardRelation as field 4. After clear()
   * every field is zero, so a fresh instance serializes to no bytes at all.
   */
  public static final class GuardInfo extends
      com.google.protobuf.nano.MessageNano {

    /**
     * One zero-length array per class, shared by all callers; volatile so a thread that reads it
     * as non-null also sees the fully built array.
     */
    private static volatile GuardInfo[] _emptyArray;
    /**
     * Returns the shared empty array, creating it on the first call. The unlocked null test keeps
     * later calls lock-free, and the second test inside the lock stops two racing threads from
     * each assigning their own array. Every caller receives the same instance, which holds nothing
     * that could be changed.
     */
    public static GuardInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Every class here synchronizes on the same InternalNano.LAZY_INIT_LOCK, so the locked
        // section is kept to one allocation.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // Tested again under the lock because another thread may have assigned the field between
          // the first test and acquiring the lock.
          if (_emptyArray == null) {
            _emptyArray = new GuardInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 giftId = 1;
    public long giftId;

    // optional int32 giftNum = 2;
    public int giftNum;

    // optional int32 price = 3;
    public int price;

    // optional int32 num = 4;
    public int num;

    /**
     * Fields get their values through clear() rather than initializers, so a new object and a
     * cleared one are in exactly the same state.
     */
    public GuardInfo() {
      clear();
    }

    /**
     * Puts every field back to its proto default and returns this, so one instance can be reused
     * for another mergeFrom. Without clear(), a second mergeFrom would keep any field that the new
     * input does not contain.
     */
    public GuardInfo clear() {
      giftId = 0L;
      giftNum = 0;
      price = 0;
      num = 0;
      // -1 marks the cached serialized size as stale, so MessageNano recomputes it on the next
      // getSerializedSize() instead of reusing a length measured before the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes, in field-number order, only the fields that differ from zero. Each test must match
     * the one in computeSerializedSize. When this message is nested, its length prefix comes from
     * that computed size, so a mismatch would corrupt the enclosing message.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Example: giftId 150 produces tag byte 0x08 followed by varint bytes 0x96 0x01, three bytes
      // in all. giftId 0 writes nothing and still reads back as 0.
      if (this.giftId != 0L) {
        output.writeInt64(1, this.giftId);
      }
      if (this.giftNum != 0) {
        output.writeInt32(2, this.giftNum);
      }
      // price is int32, and a negative value is sign-extended to a ten-byte varint, so -1 costs
      // eleven bytes including its tag.
      if (this.price != 0) {
        output.writeInt32(3, this.price);
      }
      if (this.num != 0) {
        output.writeInt32(4, this.num);
      }
      super.writeTo(output);
    }

    /**
     * Sums the encoded length of exactly the fields writeTo emits; getSerializedSize() calls this
     * and stores the result in cachedSize. Example: giftId 1 and num 300 give 2 bytes (tag plus
     * one varint byte) plus 3 bytes (tag plus two varint bytes), 5 in total.
     */
    @Override
    protected int computeSerializedSize() {
      // The count starts from the base class's figure so that anything MessageNano contributes is
      // included.
      int size = super.computeSerializedSize();
      if (this.giftId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.giftId);
      }
      if (this.giftNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.giftNum);
      }
      if (this.price != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.price);
      }
      if (this.num != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.num);
      }
      return size;
    }

    /**
     * Reads fields until the input ends and overwrites each one it finds. If a tag appears twice,
     * the later value wins, and fields absent from the input keep their current values. Returns
     * this so calls can chain.
     */
    @Override
    public GuardInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // A tag packs the field number and wire type as number * 8 + type. Wire type 0 is varint,
        // so field 1 gives 8, field 2 gives 16, field 3 gives 24 and field 4 gives 32.
        int tag = input.readTag();
        switch (tag) {
          // readTag() returns 0 at the end of the buffer, or at the length limit when this message
          // is nested in another, which ends the message.
          case 0:
            return this;
          // parseUnknownField skips tags for unknown field numbers, and known numbers arriving
          // with an unexpected wire type; their values are not stored. It returns false on an
          // end-group tag, which also ends this message.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Field 1 as a varint: 1 * 8 + 0 = 8.
          case 8: {
            this.giftId = input.readInt64();
            break;
          }
          case 16: {
            this.giftNum = input.readInt32();
            break;
          }
          case 24: {
            this.price = input.readInt32();
            break;
          }
          case 32: {
            this.num = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a fresh instance. Truncated or malformed bytes raise
     * InvalidProtocolBufferNanoException instead of returning a partial object.
     */
    public static GuardInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GuardInfo(), data);
    }

    /**
     * Reads from the stream's current position until readTag() returns 0. No length prefix is
     * expected, so the stream must end, or be limited, where this message ends.
     */
    public static GuardInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GuardInfo().mergeFrom(input);
    }
  }

  /**
   * Three numeric fields: giftId and guardTime are int64 and can exceed the int range, while
   * giftCount is int32. A negative value in any of them takes ten varint bytes on the wire.
   */
  public static final class GuardInviteConfig extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GuardInviteConfig[] _emptyArray;
    /**
     * Lazily built, shared zero-length GuardInviteConfig array, created once under the common
     * lock.
     */
    public static GuardInviteConfig[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GuardInviteConfig[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 giftId = 1;
    public long giftId;

    // optional int64 guardTime = 2;
    public long guardTime;

    // optional int32 giftCount = 3;
    public int giftCount;

    public GuardInviteConfig() {
      clear();
    }

    /**
     * Zeroes all three fields, marks the cached size stale and returns this, so the object can be
     * refilled by another mergeFrom.
     */
    public GuardInviteConfig clear() {
      giftId = 0L;
      guardTime = 0L;
      giftCount = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Emits fields 1 to 3 only when they are non-zero; any new field must be added both here and
     * in computeSerializedSize below.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.giftId != 0L) {
        output.writeInt64(1, this.giftId);
      }
      // guardTime goes out as a plain int64 varint. A value such as 100000 needs three varint
      // bytes plus the one-byte tag.
      if (this.guardTime != 0L) {
        output.writeInt64(2, this.guardTime);
      }
      if (this.giftCount != 0) {
        output.writeInt32(3, this.giftCount);
      }
      super.writeTo(output);
    }

    /**
     * Mirrors the three tests in writeTo. Example: only giftCount set to 5 gives 2 bytes, the tag
     * and one varint byte.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.giftId);
      }
      if (this.guardTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.guardTime);
      }
      if (this.giftCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.giftCount);
      }
      return size;
    }

    /**
     * Tags 8, 16 and 24 are fields 1, 2 and 3 as varints. A later duplicate overwrites the earlier
     * value, and any other tag is skipped.
     */
    @Override
    public GuardInviteConfig mergeFrom(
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
            this.giftId = input.readInt64();
            break;
          }
          case 16: {
            this.guardTime = input.readInt64();
            break;
          }
          case 24: {
            this.giftCount = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a new GuardInviteConfig; bad input raises
     * InvalidProtocolBufferNanoException.
     */
    public static GuardInviteConfig parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GuardInviteConfig(), data);
    }

    /**
     * Consumes the stream up to its end or current limit into a new instance.
     */
    public static GuardInviteConfig parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GuardInviteConfig().mergeFrom(input);
    }
  }

  /**
   * One entry in GuardRelation.items, with two strings and four numbers. Strings use wire type 2
   * (length-delimited) and numbers use wire type 0, which gives tags 10 and 18 for the strings and
   * 24 to 48 for the rest.
   */
  public static final class GuardItem extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GuardItem[] _emptyArray;
    /**
     * GuardRelation.clear() uses this array as the default for items, so every cleared relation
     * shares this one instance.
     */
    public static GuardItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GuardItem[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string avatarUrl = 1;
    public String avatarUrl;

    // optional string nickname = 2;
    public String nickname;

    // optional int32 giftCount = 3;
    public int giftCount;

    // optional int32 remainDays = 4;
    public int remainDays;

    // optional int64 uid = 5;
    public long uid;

    // optional int32 days = 6;
    public int days;

    public GuardItem() {
      clear();
    }

    /**
     * The strings reset to "" rather than null. writeTo and computeSerializedSize call equals on
     * them, so avatarUrl and nickname must be non-null whenever the message is serialized.
     */
    public GuardItem clear() {
      avatarUrl = "";
      nickname = "";
      giftCount = 0;
      remainDays = 0;
      uid = 0L;
      days = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1 to 6 in order, leaving out empty strings and zero numbers.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A string goes out as tag, UTF-8 byte length, then the bytes, so "abc" takes 1 + 1 + 3 = 5
      // bytes.
      if (!this.avatarUrl.equals("")) {
        output.writeString(1, this.avatarUrl);
      }
      if (!this.nickname.equals("")) {
        output.writeString(2, this.nickname);
      }
      if (this.giftCount != 0) {
        output.writeInt32(3, this.giftCount);
      }
      if (this.remainDays != 0) {
        output.writeInt32(4, this.remainDays);
      }
      if (this.uid != 0L) {
        output.writeInt64(5, this.uid);
      }
      if (this.days != 0) {
        output.writeInt32(6, this.days);
      }
      super.writeTo(output);
    }

    /**
     * Same tests as writeTo. Example: avatarUrl "ab" and uid 1 give 4 bytes (tag, length, two
     * bytes) plus 2 bytes, 6 in total.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.avatarUrl);
      }
      if (!this.nickname.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.nickname);
      }
      if (this.giftCount != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.giftCount);
      }
      if (this.remainDays != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.remainDays);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, this.uid);
      }
      if (this.days != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, this.days);
      }
      return size;
    }

    /**
     * Fills the six fields from their tags. A string read replaces the previous value rather than
     * appending to it; unknown tags are skipped.
     */
    @Override
    public GuardItem mergeFrom(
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
          // Field 1 with wire type 2: 1 * 8 + 2 = 10.
          case 10: {
            this.avatarUrl = input.readString();
            break;
          }
          case 18: {
            this.nickname = input.readString();
            break;
          }
          case 24: {
            this.giftCount = input.readInt32();
            break;
          }
          case 32: {
            this.remainDays = input.readInt32();
            break;
          }
          // uid is field 5 as a varint: 5 * 8 = 40.
          case 40: {
            this.uid = input.readInt64();
            break;
          }
          case 48: {
            this.days = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new GuardItem; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static GuardItem parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GuardItem(), data);
    }

    /**
     * Reads into a new GuardItem until the stream or its current limit ends.
     */
    public static GuardItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GuardItem().mergeFrom(input);
    }
  }

  /**
   * Nine fields mixing ids, strings and counts. avatarUrl (field 2) and avatar (field 6) are
   * separate fields with their own tags, as are nickName (field 3) and nickname (field 7). Setting
   * one of a pair leaves the other at its default.
   */
  public static final class GuardRankItem extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GuardRankItem[] _emptyArray;
    /**
     * QueryGuardRankListResp.clear() uses this shared array as the default for guards.
     */
    public static GuardRankItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GuardRankItem[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional string avatarUrl = 2;
    public String avatarUrl;

    // optional string nickName = 3;
    public String nickName;

    // optional int32 guardDays = 4;
    public int guardDays;

    // optional int64 guardUid = 5;
    public long guardUid;

    // optional string avatar = 6;
    public String avatar;

    // optional string nickname = 7;
    public String nickname;

    // optional int32 giftNum = 8;
    public int giftNum;

    // optional int64 leftDay = 9;
    public long leftDay;

    public GuardRankItem() {
      clear();
    }

    /**
     * Resets the four strings to "" and the five numbers to zero. The strings must stay non-null
     * before writeTo, which calls equals on each of them.
     */
    public GuardRankItem clear() {
      uid = 0L;
      avatarUrl = "";
      nickName = "";
      guardDays = 0;
      guardUid = 0L;
      avatar = "";
      nickname = "";
      giftNum = 0;
      leftDay = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes the nine fields in number order. All field numbers are below 16, so every tag fits in
     * one byte.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(2, this.avatarUrl);
      }
      // nickName is field 3 with tag 26; the lowercase nickname below is field 7 with tag 58.
      if (!this.nickName.equals("")) {
        output.writeString(3, this.nickName);
      }
      if (this.guardDays != 0) {
        output.writeInt32(4, this.guardDays);
      }
      if (this.guardUid != 0L) {
        output.writeInt64(5, this.guardUid);
      }
      if (!this.avatar.equals("")) {
        output.writeString(6, this.avatar);
      }
      if (!this.nickname.equals("")) {
        output.writeString(7, this.nickname);
      }
      if (this.giftNum != 0) {
        output.writeInt32(8, this.giftNum);
      }
      // leftDay is int64 here, so values beyond the int range survive. A negative value still
      // costs ten varint bytes.
      if (this.leftDay != 0L) {
        output.writeInt64(9, this.leftDay);
      }
      super.writeTo(output);
    }

    /**
     * Uses the same nine tests as writeTo. Example: uid 1 and nickname "x" give 2 + 3 = 5 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      if (!this.avatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.avatarUrl);
      }
      if (!this.nickName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.nickName);
      }
      if (this.guardDays != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.guardDays);
      }
      if (this.guardUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, this.guardUid);
      }
      if (!this.avatar.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.avatar);
      }
      if (!this.nickname.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(7, this.nickname);
      }
      if (this.giftNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(8, this.giftNum);
      }
      if (this.leftDay != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(9, this.leftDay);
      }
      return size;
    }

    /**
     * Varint tags here are 8, 32, 40, 64 and 72. String tags are field * 8 + 2: 18, 26, 50 and 58.
     */
    @Override
    public GuardRankItem mergeFrom(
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
            this.avatarUrl = input.readString();
            break;
          }
          case 26: {
            this.nickName = input.readString();
            break;
          }
          case 32: {
            this.guardDays = input.readInt32();
            break;
          }
          case 40: {
            this.guardUid = input.readInt64();
            break;
          }
          case 50: {
            this.avatar = input.readString();
            break;
          }
          // 58 = 7 * 8 + 2, the lowercase nickname; tag 26 above is nickName.
          case 58: {
            this.nickname = input.readString();
            break;
          }
          case 64: {
            this.giftNum = input.readInt32();
            break;
          }
          case 72: {
            this.leftDay = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new GuardRankItem; bad input raises
     * InvalidProtocolBufferNanoException.
     */
    public static GuardRankItem parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GuardRankItem(), data);
    }

    /**
     * Reads into a new GuardRankItem until the stream or its current limit ends.
     */
    public static GuardRankItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GuardRankItem().mergeFrom(input);
    }
  }

  /**
   * Four fields, used as the elements of GuardRankListResp.items. Its numbering differs from
   * GuardRankItem: here uid is field 4 (tag 32), while tag 32 in GuardRankItem is guardDays. Bytes
   * of one type parsed as the other therefore put values into the wrong fields.
   */
  public static final class GuardRankListItem extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GuardRankListItem[] _emptyArray;
    /**
     * Shared empty array that GuardRankListResp.clear() assigns to items.
     */
    public static GuardRankListItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GuardRankListItem[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string avatarUrl = 1;
    public String avatarUrl;

    // optional string nickName = 2;
    public String nickName;

    // optional int32 guardDays = 3;
    public int guardDays;

    // optional int64 uid = 4;
    public long uid;

    public GuardRankListItem() {
      clear();
    }

    /**
     * Strings go to "" and numbers to 0. The empty strings keep the equals calls in writeTo away
     * from null.
     */
    public GuardRankListItem clear() {
      avatarUrl = "";
      nickName = "";
      guardDays = 0;
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Emits avatarUrl, nickName, guardDays and uid as fields 1 to 4, leaving out defaults.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.avatarUrl.equals("")) {
        output.writeString(1, this.avatarUrl);
      }
      if (!this.nickName.equals("")) {
        output.writeString(2, this.nickName);
      }
      if (this.guardDays != 0) {
        output.writeInt32(3, this.guardDays);
      }
      if (this.uid != 0L) {
        output.writeInt64(4, this.uid);
      }
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo. Example: guardDays 7 alone gives 2 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.avatarUrl);
      }
      if (!this.nickName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.nickName);
      }
      if (this.guardDays != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.guardDays);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.uid);
      }
      return size;
    }

    /**
     * Tags 10 and 18 are the two strings (wire type 2), and 24 and 32 are the varints. Anything
     * else is skipped.
     */
    @Override
    public GuardRankListItem mergeFrom(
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
            this.nickName = input.readString();
            break;
          }
          case 24: {
            this.guardDays = input.readInt32();
            break;
          }
          case 32: {
            this.uid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new GuardRankListItem.
     */
    public static GuardRankListItem parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GuardRankListItem(), data);
    }

    /**
     * Reads into a new GuardRankListItem until the stream or its current limit ends.
     */
    public static GuardRankListItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GuardRankListItem().mergeFrom(input);
    }
  }

  /**
   * A status code, a message text and a repeated list of GuardRankListItem at field 3. On the wire
   * each list element is a separate length-delimited record with tag 26.
   */
  public static final class GuardRankListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GuardRankListResp[] _emptyArray;
    /**
     * Lazily built shared zero-length GuardRankListResp array.
     */
    public static GuardRankListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GuardRankListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated .GuardRankListItem items = 3;
    public GuardRankListItem[] items;

    public GuardRankListResp() {
      clear();
    }

    /**
     * items defaults to the shared empty array, not null. The merge path below always builds a new
     * array instead of writing into this one.
     */
    public GuardRankListResp clear() {
      code = 0;
      message = "";
      items = GuardRankListItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Writes code and message when they are non-default, then every list element.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // Both a null array and null entries are accepted. Null entries are skipped, so the count
      // read back can be smaller than items.length.
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          GuardRankListItem element = this.items[i];
          if (element != null) {
            // Each element is written as tag 26, a length taken from the element's cached size,
            // then its bytes. Changing an element after this message's size was computed and
            // before writing would make that length wrong.
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Example: two elements of 5 and 0 bytes add (1 + 1 + 5) + (1 + 1 + 0) = 9. Even an empty
     * element costs two bytes.
     */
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
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          GuardRankListItem element = this.items[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    /**
     * Scalars overwrite earlier values, while field 3 appends to the existing list rather than
     * replacing it.
     */
    @Override
    public GuardRankListResp mergeFrom(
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
          // Field 3 with wire type 2: 3 * 8 + 2 = 26.
          case 26: {
            // Counts how many field-3 records follow back to back, starting with the one whose tag
            // was just read, then rewinds the input. This sizes the array once for the whole run.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            // Existing entries are kept. A later run of field 3, or a second mergeFrom, adds after
            // them.
            int i = this.items == null ? 0 : this.items.length;
            GuardRankListItem[] newArray = new GuardRankListItem[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
            }
            // Example: 2 items already and a run of 3 gives newArray length 5. Slots 0 and 1 are
            // copied, this loop fills slots 2 and 3, and slot 4 is filled below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new GuardRankListItem();
              input.readMessage(newArray[i]);
              // Consumes the tag 26 that precedes the next element in the run; the count above
              // guarantees that tag is present.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new GuardRankListItem();
            // No readTag after the last element, because the while loop reads the next tag itself.
            // An extra read here would lose a field.
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new GuardRankListResp, including the nested items.
     */
    public static GuardRankListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GuardRankListResp(), data);
    }

    /**
     * Reads into a new GuardRankListResp until the stream or its current limit ends.
     */
    public static GuardRankListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GuardRankListResp().mergeFrom(input);
    }
  }

  /**
   * Nine int64 and two int32 scalars, plus a repeated GuardItem list at field 3 and one nested
   * GuardInfo at field 4. After clear(), items is the empty array and guardInfo is null.
   */
  public static final class GuardRelation extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GuardRelation[] _emptyArray;
    /**
     * Lazily built shared zero-length GuardRelation array.
     */
    public static GuardRelation[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GuardRelation[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 meGuardTime = 1;
    public long meGuardTime;

    // optional int64 guardMeTime = 2;
    public long guardMeTime;

    // repeated .GuardItem items = 3;
    public GuardItem[] items;

    // optional .GuardInfo guardInfo = 4;
    public GuardInfo guardInfo;

    // optional int64 mine = 5;
    public long mine;

    // optional int64 theirs = 6;
    public long theirs;

    // optional int64 leftDay = 7;
    public long leftDay;

    // optional int32 giftNum = 8;
    public int giftNum;

    // optional int32 targetDays = 9;
    public int targetDays;

    // optional int64 _Guard_Me = 10;
    public long _Guard_Me;

    // optional int64 _Guard_User = 11;
    public long _Guard_User;

    // optional int64 guardUid = 12;
    public long guardUid;

    // optional int64 guardedUid = 13;
    public long guardedUid;

    public GuardRelation() {
      clear();
    }

    /**
     * Resets all thirteen fields. guardInfo becomes null, meaning field 4 is absent, and items
     * becomes the shared empty GuardItem array.
     */
    public GuardRelation clear() {
      meGuardTime = 0L;
      guardMeTime = 0L;
      items = GuardItem.emptyArray();
      // Null means field 4 is not written. A non-null GuardInfo with all fields zero is still
      // written, as a tag plus a zero length, two bytes.
      guardInfo = null;
      mine = 0L;
      theirs = 0L;
      leftDay = 0L;
      giftNum = 0;
      targetDays = 0;
      _Guard_Me = 0L;
      _Guard_User = 0L;
      guardUid = 0L;
      guardedUid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Fields are written in number order, so the items list goes out between guardMeTime and
     * guardInfo.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.meGuardTime != 0L) {
        output.writeInt64(1, this.meGuardTime);
      }
      if (this.guardMeTime != 0L) {
        output.writeInt64(2, this.guardMeTime);
      }
      // Null array and null elements are skipped, as in the other repeated fields.
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          GuardItem element = this.items[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      // Presence is decided by the reference alone, not by whether the GuardInfo has any non-zero
      // content.
      if (this.guardInfo != null) {
        output.writeMessage(4, this.guardInfo);
      }
      if (this.mine != 0L) {
        output.writeInt64(5, this.mine);
      }
      if (this.theirs != 0L) {
        output.writeInt64(6, this.theirs);
      }
      if (this.leftDay != 0L) {
        output.writeInt64(7, this.leftDay);
      }
      if (this.giftNum != 0) {
        output.writeInt32(8, this.giftNum);
      }
      if (this.targetDays != 0) {
        output.writeInt32(9, this.targetDays);
      }
      // _Guard_Me and _Guard_User are fields 10 and 11, encoded like the other int64 fields with
      // tags 80 and 88.
      if (this._Guard_Me != 0L) {
        output.writeInt64(10, this._Guard_Me);
      }
      if (this._Guard_User != 0L) {
        output.writeInt64(11, this._Guard_User);
      }
      if (this.guardUid != 0L) {
        output.writeInt64(12, this.guardUid);
      }
      if (this.guardedUid != 0L) {
        output.writeInt64(13, this.guardedUid);
      }
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo field by field. Example: a GuardInfo holding only num 1 adds 1 + 1 + 2 = 4
     * bytes, and mine 1 adds 2 more.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.meGuardTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.meGuardTime);
      }
      if (this.guardMeTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.guardMeTime);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          GuardItem element = this.items[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      if (this.guardInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, this.guardInfo);
      }
      if (this.mine != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, this.mine);
      }
      if (this.theirs != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(6, this.theirs);
      }
      if (this.leftDay != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(7, this.leftDay);
      }
      if (this.giftNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(8, this.giftNum);
      }
      if (this.targetDays != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(9, this.targetDays);
      }
      if (this._Guard_Me != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(10, this._Guard_Me);
      }
      if (this._Guard_User != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(11, this._Guard_User);
      }
      if (this.guardUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(12, this.guardUid);
      }
      if (this.guardedUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(13, this.guardedUid);
      }
      return size;
    }

    /**
     * Scalars overwrite, items appends, and guardInfo merges into any existing instance. Fields
     * absent from the input keep their values.
     */
    @Override
    public GuardRelation mergeFrom(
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
            this.meGuardTime = input.readInt64();
            break;
          }
          case 16: {
            this.guardMeTime = input.readInt64();
            break;
          }
          // Same run-counting append as GuardRankListResp, but for GuardItem elements under tag
          // 26.
          case 26: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.items == null ? 0 : this.items.length;
            GuardItem[] newArray = new GuardItem[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new GuardItem();
              input.readMessage(newArray[i]);
              // Steps over the tag 26 that starts the next counted GuardItem record.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new GuardItem();
            // The last element is read without a trailing readTag; the loop's own readTag handles
            // the next field.
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
          // Tag 34 is field 4 with wire type 2 (4 * 8 + 2). The existing GuardInfo is reused, so a
          // second field-4 record merges into it, and fields missing from that record keep their
          // earlier values.
          case 34: {
            if (this.guardInfo == null) {
              this.guardInfo = new GuardInfo();
            }
            input.readMessage(this.guardInfo);
            break;
          }
          case 40: {
            this.mine = input.readInt64();
            break;
          }
          case 48: {
            this.theirs = input.readInt64();
            break;
          }
          case 56: {
            this.leftDay = input.readInt64();
            break;
          }
          case 64: {
            this.giftNum = input.readInt32();
            break;
          }
          case 72: {
            this.targetDays = input.readInt32();
            break;
          }
          // 80 = 10 * 8, the _Guard_Me varint.
          case 80: {
            this._Guard_Me = input.readInt64();
            break;
          }
          case 88: {
            this._Guard_User = input.readInt64();
            break;
          }
          case 96: {
            this.guardUid = input.readInt64();
            break;
          }
          // 104 = 13 * 8, guardedUid. This is the highest tag here and still a single byte.
          case 104: {
            this.guardedUid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new GuardRelation along with its nested GuardItem and GuardInfo
     * records.
     */
    public static GuardRelation parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GuardRelation(), data);
    }

    /**
     * Reads into a new GuardRelation until the stream or its current limit ends.
     */
    public static GuardRelation parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GuardRelation().mergeFrom(input);
    }
  }

  /**
   * Three int64 fields: targetUid, uid and value, with tags 8, 16 and 24.
   */
  public static final class GuardStatusUpdate extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GuardStatusUpdate[] _emptyArray;
    public static GuardStatusUpdate[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GuardStatusUpdate[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 targetUid = 1;
    public long targetUid;

    // optional int64 uid = 2;
    public long uid;

    // optional int64 value = 3;
    public long value;

    public GuardStatusUpdate() {
      clear();
    }

    /**
     * Zeroes the three ids and the value and marks the cached size stale.
     */
    public GuardStatusUpdate clear() {
      targetUid = 0L;
      uid = 0L;
      value = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * A value of 0 is never written, so a receiver cannot tell value 0 from a value that was left
     * unset.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.targetUid != 0L) {
        output.writeInt64(1, this.targetUid);
      }
      if (this.uid != 0L) {
        output.writeInt64(2, this.uid);
      }
      if (this.value != 0L) {
        output.writeInt64(3, this.value);
      }
      super.writeTo(output);
    }

    /**
     * Example: all three fields set to 1 give 3 * (1 + 1) = 6 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.targetUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.targetUid);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.uid);
      }
      if (this.value != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.value);
      }
      return size;
    }

    /**
     * Tags 8, 16 and 24 fill targetUid, uid and value. Any other tag is skipped.
     */
    @Override
    public GuardStatusUpdate mergeFrom(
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
          case 16: {
            this.uid = input.readInt64();
            break;
          }
          case 24: {
            this.value = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new GuardStatusUpdate.
     */
    public static GuardStatusUpdate parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GuardStatusUpdate(), data);
    }

    /**
     * Reads into a new GuardStatusUpdate until the stream or its current limit ends.
     */
    public static GuardStatusUpdate parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GuardStatusUpdate().mergeFrom(input);
    }
  }

  /**
   * Two int64 ids: guardUid as field 1 and targetUid as field 2. In GuardStatusUpdate, targetUid
   * is field 1, so bytes of one type decode into different fields of the other.
   */
  public static final class GuardStatusUpdateUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GuardStatusUpdateUnicast[] _emptyArray;
    public static GuardStatusUpdateUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GuardStatusUpdateUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 guardUid = 1;
    public long guardUid;

    // optional int64 targetUid = 2;
    public long targetUid;

    public GuardStatusUpdateUnicast() {
      clear();
    }

    /**
     * Zeroes both ids and invalidates the cached size.
     */
    public GuardStatusUpdateUnicast clear() {
      guardUid = 0L;
      targetUid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes each id only when it is non-zero.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.guardUid != 0L) {
        output.writeInt64(1, this.guardUid);
      }
      if (this.targetUid != 0L) {
        output.writeInt64(2, this.targetUid);
      }
      super.writeTo(output);
    }

    /**
     * Example: both ids set to 1 give 4 bytes, and an id of 300 costs 3 bytes on its own.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.guardUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.guardUid);
      }
      if (this.targetUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.targetUid);
      }
      return size;
    }

    /**
     * Tag 8 sets guardUid and tag 16 sets targetUid; later duplicates win.
     */
    @Override
    public GuardStatusUpdateUnicast mergeFrom(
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
            this.guardUid = input.readInt64();
            break;
          }
          case 16: {
            this.targetUid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new GuardStatusUpdateUnicast.
     */
    public static GuardStatusUpdateUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GuardStatusUpdateUnicast(), data);
    }

    public static GuardStatusUpdateUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GuardStatusUpdateUnicast().mergeFrom(input);
    }
  }

  /**
   * A single int64 targetUid as field 1. Its bytes are identical to those of QueryGuardRelationReq
   * for the same id.
   */
  public static final class InviteGuardReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile InviteGuardReq[] _emptyArray;
    public static InviteGuardReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteGuardReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 targetUid = 1;
    public long targetUid;

    public InviteGuardReq() {
      clear();
    }

    /**
     * Zeroes targetUid; a cleared request serializes to zero bytes.
     */
    public InviteGuardReq clear() {
      targetUid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * With targetUid 0 nothing is written at all.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.targetUid != 0L) {
        output.writeInt64(1, this.targetUid);
      }
      super.writeTo(output);
    }

    /**
     * Example: targetUid 1 gives 2 bytes; a negative id gives 11.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.targetUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.targetUid);
      }
      return size;
    }

    /**
     * Only tag 8 is known; everything else is skipped.
     */
    @Override
    public InviteGuardReq mergeFrom(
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

    /**
     * Parses a byte array into a new InviteGuardReq.
     */
    public static InviteGuardReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteGuardReq(), data);
    }

    public static InviteGuardReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new InviteGuardReq().mergeFrom(input);
    }
  }

  /**
   * A status code and a message text. A code of 0 is not written, so it reads back the same as an
   * absent code.
   */
  public static final class InviteGuardResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile InviteGuardResp[] _emptyArray;
    public static InviteGuardResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new InviteGuardResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public InviteGuardResp() {
      clear();
    }

    /**
     * code goes to 0 and message to "", so the equals test in writeTo never sees null after
     * clear().
     */
    public InviteGuardResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes code as field 1 and message as field 2, omitting defaults.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // message must be non-null here, or the equals call throws before anything is written for
      // it.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    /**
     * Example: code 1 and message "ok" give 2 + 4 = 6 bytes.
     */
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

    /**
     * Tag 8 is the code varint and tag 18 is the message string (2 * 8 + 2).
     */
    @Override
    public InviteGuardResp mergeFrom(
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

    /**
     * Parses a byte array into a new InviteGuardResp.
     */
    public static InviteGuardResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new InviteGuardResp(), data);
    }

    public static InviteGuardResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new InviteGuardResp().mergeFrom(input);
    }
  }

  /**
   * Three int32 fields: rankType, page and size, with tags 8, 16 and 24. One field is named size,
   * which collides with the local running total in computeSerializedSize.
   */
  public static final class QueryGuardRankListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryGuardRankListReq[] _emptyArray;
    public static QueryGuardRankListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryGuardRankListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 rankType = 1;
    public int rankType;

    // optional int32 page = 2;
    public int page;

    // optional int32 size = 3;
    public int size;

    public QueryGuardRankListReq() {
      clear();
    }

    /**
     * Resets all three fields to 0; page 0 and size 0 are then not sent.
     */
    public QueryGuardRankListReq clear() {
      rankType = 0;
      page = 0;
      size = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes rankType, page and size when each is non-zero.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.rankType != 0) {
        output.writeInt32(1, this.rankType);
      }
      if (this.page != 0) {
        output.writeInt32(2, this.page);
      }
      if (this.size != 0) {
        output.writeInt32(3, this.size);
      }
      super.writeTo(output);
    }

    /**
     * The local variable size shadows the field. Below, this.size is the request field and bare
     * size is the running byte count, so dropping "this." would test the total instead of the
     * field.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rankType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.rankType);
      }
      if (this.page != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.page);
      }
      // this.size is the field 3 value; the result of computeInt32Size is added to the local
      // total.
      if (this.size != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.size);
      }
      return size;
    }

    /**
     * Tags 8, 16 and 24 fill rankType, page and size. Other tags are skipped.
     */
    @Override
    public QueryGuardRankListReq mergeFrom(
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
            this.rankType = input.readInt32();
            break;
          }
          case 16: {
            this.page = input.readInt32();
            break;
          }
          // Assigns the field through this, leaving no doubt about which size is meant.
          case 24: {
            this.size = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new QueryGuardRankListReq.
     */
    public static QueryGuardRankListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryGuardRankListReq(), data);
    }

    public static QueryGuardRankListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryGuardRankListReq().mergeFrom(input);
    }
  }

  /**
   * Holds only a repeated list of GuardRankItem at field 1 (tag 10), with no code or message
   * fields.
   */
  public static final class QueryGuardRankListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryGuardRankListResp[] _emptyArray;
    public static QueryGuardRankListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryGuardRankListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .GuardRankItem guards = 1;
    public GuardRankItem[] guards;

    public QueryGuardRankListResp() {
      clear();
    }

    /**
     * guards becomes the shared empty GuardRankItem array, never null after clear().
     */
    public QueryGuardRankListResp clear() {
      guards = GuardRankItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Each non-null element is written as tag 10, a length and its bytes; null entries are
     * skipped.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.guards != null && this.guards.length > 0) {
        for (int i = 0; i < this.guards.length; i++) {
          GuardRankItem element = this.guards[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Example: three elements of 10 bytes each add 3 * (1 + 1 + 10) = 36.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.guards != null && this.guards.length > 0) {
        for (int i = 0; i < this.guards.length; i++) {
          GuardRankItem element = this.guards[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public QueryGuardRankListResp mergeFrom(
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
          // Field 1 with wire type 2: 1 * 8 + 2 = 10.
          case 10: {
            // Counts the run of consecutive tag-10 records, then rewinds, so the new array is
            // allocated once at the old length plus the run.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.guards == null ? 0 : this.guards.length;
            GuardRankItem[] newArray = new GuardRankItem[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.guards, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new GuardRankItem();
              input.readMessage(newArray[i]);
              // Consumes the tag 10 that starts the next element in the counted run.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new GuardRankItem();
            // The last element is read without a following readTag; the outer loop fetches the
            // next tag.
            input.readMessage(newArray[i]);
            this.guards = newArray;
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new QueryGuardRankListResp with its GuardRankItem entries.
     */
    public static QueryGuardRankListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryGuardRankListResp(), data);
    }

    public static QueryGuardRankListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryGuardRankListResp().mergeFrom(input);
    }
  }

  /**
   * A single int64 targetUid as field 1, with the same wire form as InviteGuardReq.
   */
  public static final class QueryGuardRelationReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryGuardRelationReq[] _emptyArray;
    public static QueryGuardRelationReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryGuardRelationReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 targetUid = 1;
    public long targetUid;

    public QueryGuardRelationReq() {
      clear();
    }

    /**
     * Zeroes targetUid; the cleared request encodes to no bytes.
     */
    public QueryGuardRelationReq clear() {
      targetUid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Emits targetUid only when it is non-zero.
     */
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

    /**
     * Only tag 8 is read; other tags are skipped.
     */
    @Override
    public QueryGuardRelationReq mergeFrom(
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

    /**
     * Parses a byte array into a new QueryGuardRelationReq.
     */
    public static QueryGuardRelationReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryGuardRelationReq(), data);
    }

    public static QueryGuardRelationReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryGuardRelationReq().mergeFrom(input);
    }
  }

  /**
   * A status code, a message text and one nested GuardRelation at field 3. Here tag 26 is a single
   * message, not a repeated list as in GuardRankListResp.
   */
  public static final class QueryGuardRelationResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryGuardRelationResp[] _emptyArray;
    public static QueryGuardRelationResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryGuardRelationResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional .GuardRelation relation = 3;
    public GuardRelation relation;

    public QueryGuardRelationResp() {
      clear();
    }

    /**
     * relation becomes null, so field 3 is left out until a caller or mergeFrom sets it.
     */
    public QueryGuardRelationResp clear() {
      code = 0;
      message = "";
      relation = null;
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
      // Written whenever the reference is non-null, even if every field in it is default; such an
      // empty relation still costs two bytes.
      if (this.relation != null) {
        output.writeMessage(3, this.relation);
      }
      super.writeTo(output);
    }

    /**
     * computeMessageSize asks relation for its size, which in turn sizes its items and guardInfo.
     * The whole tree's sizes are therefore cached before writeTo uses them as length prefixes.
     */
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
      if (this.relation != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.relation);
      }
      return size;
    }

    @Override
    public QueryGuardRelationResp mergeFrom(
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
          // 3 * 8 + 2 = 26. An existing relation is reused, so a second field-3 record merges into
          // it rather than replacing it.
          case 26: {
            if (this.relation == null) {
              this.relation = new GuardRelation();
            }
            // readMessage limits reading to the record's declared length, so
            // GuardRelation.mergeFrom stops when readTag() returns 0 at that limit and not at the
            // end of the outer input.
            input.readMessage(this.relation);
            break;
          }
        }
      }
    }

    /**
     * Parses a byte array into a new QueryGuardRelationResp, including the nested relation tree.
     */
    public static QueryGuardRelationResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryGuardRelationResp(), data);
    }

    /**
     * Reads into a new QueryGuardRelationResp until the stream or its current limit ends.
     */
    public static QueryGuardRelationResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryGuardRelationResp().mergeFrom(input);
    }
  }
}
