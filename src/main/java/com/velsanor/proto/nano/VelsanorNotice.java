/*
 * Holds the wire-format message classes nested in VelsanorNotice. Each is a MessageNano subclass
 * with public fields, a clear() that resets them to defaults, and a writeTo, computeSerializedSize
 * and mergeFrom trio that must agree on field numbers and wire types. Data comes in through
 * parseFrom, which builds a fresh instance and runs mergeFrom over the tags until the input ends,
 * and goes out through writeTo. Several messages nest sibling classes such as UserIntimacy,
 * GiftUserInfo and ConfessionGiftMessage, and two responses nest UserInfo from VelsanorUser. The
 * only static state is one zero-length array per class, created once under the library's
 * LAZY_INIT_LOCK. Unknown fields are skipped and not stored, so a parse-then-write round trip
 * drops them.
 */
package com.velsanor.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of VelsanorNotice.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface VelsanorNotice {
  /**
   * Request carrying one topic's name plus its text, audio, picture and video parts as scalar
   * fields 1 to 12, so an unset part is simply absent on the wire. Its numbering differs from
   * CustomizeImTopicV1 and EditCustomizeImTopicV1Req: textTopic is field 2 here, field 7 in
   * CustomizeImTopicV1 and field 3 in the edit request. Bytes written by one of these classes
   * therefore cannot be parsed as another; values must be copied field by field.
   */
  public static final class AddCustomizeImTopicV1Req extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array for owners that default a repeated field to this type. It is
     * volatile so a thread that sees it non-null also sees the finished array.
     */
    private static volatile AddCustomizeImTopicV1Req[] _emptyArray;
    /**
     * Double-checked creation: the unlocked test keeps the common path free of locking, and the
     * second test inside the lock stops two racing threads from each assigning a different array,
     * so every caller gets the same instance.
     */
    public static AddCustomizeImTopicV1Req[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The lock is one library object used by every class in this file, so first-time creations
        // in all of them take turns on it; it is held only while a zero-length array is built.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // Rechecked under the lock because another thread may have assigned the array between
          // the outer test and acquiring the lock.
          if (_emptyArray == null) {
            _emptyArray = new AddCustomizeImTopicV1Req[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string topicName = 1;
    public String topicName;

    // optional string textTopic = 2;
    public String textTopic;

    // optional string audioTopic = 3;
    public String audioTopic;

    // optional int32 audioDuration = 4;
    public int audioDuration;

    // optional string picTopic = 5;
    public String picTopic;

    // optional int32 picWidth = 6;
    public int picWidth;

    // optional int32 picHeight = 7;
    public int picHeight;

    // optional string videoTopic = 8;
    public String videoTopic;

    // optional string videoCover = 9;
    public String videoCover;

    // optional int32 videoDuration = 10;
    public int videoDuration;

    // optional int32 videoWidth = 11;
    public int videoWidth;

    // optional int32 videoHeight = 12;
    public int videoHeight;

    /**
     * Delegates to clear() so a new instance starts with empty strings rather than null; writeTo
     * calls equals on each string field, so these fields must stay non-null.
     */
    public AddCustomizeImTopicV1Req() {
      clear();
    }

    /**
     * Resets every field to its wire default and returns this for chaining, so a reused instance
     * behaves like a new one before mergeFrom. Without it, a merge keeps old values for any field
     * missing from the new input, because mergeFrom only assigns fields it reads.
     */
    public AddCustomizeImTopicV1Req clear() {
      topicName = "";
      textTopic = "";
      audioTopic = "";
      audioDuration = 0;
      picTopic = "";
      picWidth = 0;
      picHeight = 0;
      videoTopic = "";
      videoCover = "";
      videoDuration = 0;
      videoWidth = 0;
      videoHeight = 0;
      // -1 marks the stored serialized size as not computed, so the next size query recomputes it
      // rather than reusing a value taken from the old field contents.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes each field as tag plus value only when it differs from what clear() sets, in field
     * number order 1 to 12. A null string field throws NullPointerException at its equals check,
     * so callers must assign "" rather than null to leave a string unset.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.topicName.equals("")) {
        output.writeString(1, this.topicName);
      }
      if (!this.textTopic.equals("")) {
        output.writeString(2, this.textTopic);
      }
      if (!this.audioTopic.equals("")) {
        output.writeString(3, this.audioTopic);
      }
      if (this.audioDuration != 0) {
        output.writeInt32(4, this.audioDuration);
      }
      if (!this.picTopic.equals("")) {
        output.writeString(5, this.picTopic);
      }
      if (this.picWidth != 0) {
        output.writeInt32(6, this.picWidth);
      }
      if (this.picHeight != 0) {
        output.writeInt32(7, this.picHeight);
      }
      if (!this.videoTopic.equals("")) {
        output.writeString(8, this.videoTopic);
      }
      if (!this.videoCover.equals("")) {
        output.writeString(9, this.videoCover);
      }
      if (this.videoDuration != 0) {
        output.writeInt32(10, this.videoDuration);
      }
      if (this.videoWidth != 0) {
        output.writeInt32(11, this.videoWidth);
      }
      if (this.videoHeight != 0) {
        output.writeInt32(12, this.videoHeight);
      }
      // The base-class call comes after this class's own fields, so anything it adds follows them
      // on the wire.
      super.writeTo(output);
    }

    /**
     * Must test exactly the same conditions as writeTo, field for field, because this total sizes
     * the output and any length prefix an owner writes around this message. A string costs tag,
     * length varint and UTF-8 bytes: topicName "abc" adds 1 + 1 + 3 = 5. An int32 costs tag plus
     * varint: audioDuration 15 adds 2, and 300 adds 3 because 300 needs two varint bytes.
     */
    @Override
    protected int computeSerializedSize() {
      // Starts from the base-class size, the counterpart of the super.writeTo call at the end of
      // writeTo.
      int size = super.computeSerializedSize();
      if (!this.topicName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.topicName);
      }
      if (!this.textTopic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.textTopic);
      }
      if (!this.audioTopic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.audioTopic);
      }
      if (this.audioDuration != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.audioDuration);
      }
      if (!this.picTopic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.picTopic);
      }
      if (this.picWidth != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, this.picWidth);
      }
      if (this.picHeight != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, this.picHeight);
      }
      if (!this.videoTopic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(8, this.videoTopic);
      }
      if (!this.videoCover.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(9, this.videoCover);
      }
      if (this.videoDuration != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(10, this.videoDuration);
      }
      if (this.videoWidth != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(11, this.videoWidth);
      }
      if (this.videoHeight != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(12, this.videoHeight);
      }
      // With every field at its default the result is just the base size, and writeTo emits
      // nothing of its own.
      return size;
    }

    /**
     * Reads tags until readTag returns 0 and dispatches on the whole tag, which is the field
     * number shifted left 3 plus the wire type. Field 1 as a length-delimited string gives (1 <<
     * 3) | 2 = 10, field 4 as a varint gives (4 << 3) | 0 = 32, and field 12 gives 96. A field
     * seen twice keeps its last value. A known field number with an unexpected wire type yields
     * another tag, falls to default and is skipped.
     */
    @Override
    public AddCustomizeImTopicV1Req mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // The loop has no other exit than the two returns below, so a stream that never yields tag 0
      // is read until it does.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 is never a valid field tag, so readTag returns it to signal that the input or
          // the current length limit is used up.
          case 0:
            return this;
          // Unknown tags are skipped and not stored. parseUnknownField returns false only for a
          // tag that ends a group, and that ends this message too. The default branch is listed
          // before the numbered cases, but a switch dispatches by value, so its position changes
          // nothing.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is topicName: field 1, wire type 2.
          case 10: {
            this.topicName = input.readString();
            break;
          }
          case 18: {
            this.textTopic = input.readString();
            break;
          }
          case 26: {
            this.audioTopic = input.readString();
            break;
          }
          // Tag 32 is audioDuration: field 4, wire type 0; readInt32 takes a varint of up to ten
          // bytes, so a negative value sent by a writer comes back intact.
          case 32: {
            this.audioDuration = input.readInt32();
            break;
          }
          case 42: {
            this.picTopic = input.readString();
            break;
          }
          case 48: {
            this.picWidth = input.readInt32();
            break;
          }
          case 56: {
            this.picHeight = input.readInt32();
            break;
          }
          case 66: {
            this.videoTopic = input.readString();
            break;
          }
          case 74: {
            this.videoCover = input.readString();
            break;
          }
          case 80: {
            this.videoDuration = input.readInt32();
            break;
          }
          case 88: {
            this.videoWidth = input.readInt32();
            break;
          }
          // Tag 96 is (12 << 3) | 0, videoHeight, the highest field of this message.
          case 96: {
            this.videoHeight = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh instance through the library helper, which reports
     * malformed input as InvalidProtocolBufferNanoException rather than a general IOException.
     */
    public static AddCustomizeImTopicV1Req parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AddCustomizeImTopicV1Req(), data);
    }

    /**
     * Reads from an existing stream until tag 0, so when this message is embedded among other data
     * the caller must bound the stream, for example with pushLimit, or the read runs on into later
     * bytes.
     */
    public static AddCustomizeImTopicV1Req parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddCustomizeImTopicV1Req().mergeFrom(input);
    }
  }

  /**
   * Response with an int32 code (field 1), a string message (field 2) and an int64 id (field 3).
   * The id is read and written as int64, so values above Integer.MAX_VALUE round-trip unchanged,
   * while code uses int32 encoding, where a negative value takes ten varint bytes.
   */
  public static final class AddCustomizeImTopicV1Resp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile AddCustomizeImTopicV1Resp[] _emptyArray;
    /**
     * Same double-checked creation of a single shared zero-length array as in the other classes,
     * guarded by the same library lock.
     */
    public static AddCustomizeImTopicV1Resp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddCustomizeImTopicV1Resp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional int64 id = 3;
    public long id;

    public AddCustomizeImTopicV1Resp() {
      clear();
    }

    /**
     * Restores code 0, message "" and id 0L, exactly the values writeTo treats as absent, so a
     * cleared response writes no fields.
     */
    public AddCustomizeImTopicV1Resp clear() {
      code = 0;
      message = "";
      id = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Fields go out as code, message, id, matching numbers 1 to 3; each default value is skipped.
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
      // Compares against 0L, so an id of exactly zero is never sent and a receiver cannot tell
      // zero from unset.
      if (this.id != 0L) {
        output.writeInt64(3, this.id);
      }
      super.writeTo(output);
    }

    /**
     * Example: code 1, message "ok" and id 0 total (1 + 1) + (1 + 1 + 2) = 6 bytes. Code -1 alone
     * would cost 1 + 10 = 11, because a negative int32 is sign-extended to a ten-byte varint.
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
      if (this.id != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.id);
      }
      return size;
    }

    /**
     * Tag 8 reads code (field 1, varint), tag 18 reads message (field 2, length-delimited) and tag
     * 24 reads id (field 3, varint). Anything else is skipped.
     */
    @Override
    public AddCustomizeImTopicV1Resp mergeFrom(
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
          // readInt64 keeps all 64 bits, so an id written by writeInt64 comes back unchanged,
          // including negative values.
          case 24: {
            this.id = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Whole-array parse; a truncated array surfaces as InvalidProtocolBufferNanoException.
     */
    public static AddCustomizeImTopicV1Resp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AddCustomizeImTopicV1Resp(), data);
    }

    /**
     * Stream parse that stops at tag 0 or at the end of the stream's current limit.
     */
    public static AddCustomizeImTopicV1Resp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddCustomizeImTopicV1Resp().mergeFrom(input);
    }
  }

  /**
   * One entry of the giftMessages lists in ConfessionGiftMessageUnicast and
   * QueryConfessionGiftMessageResp, holding msgType, content and expireTime as fields 1 to 3.
   */
  public static final class ConfessionGiftMessage extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ConfessionGiftMessage[] _emptyArray;
    /**
     * Used by the clear() methods of both list owners, so they share this one zero-length array as
     * their default.
     */
    public static ConfessionGiftMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ConfessionGiftMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 msgType = 1;
    public int msgType;

    // optional string content = 2;
    public String content;

    // optional int64 expireTime = 3;
    public long expireTime;

    public ConfessionGiftMessage() {
      clear();
    }

    /**
     * Resets all three fields; an entry created by a list owner's mergeFrom starts here before its
     * bytes are read.
     */
    public ConfessionGiftMessage clear() {
      msgType = 0;
      content = "";
      expireTime = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes msgType, content and expireTime in that order, each only when non-default; an
     * expireTime of 0L is not sent at all.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.msgType != 0) {
        output.writeInt32(1, this.msgType);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      if (this.expireTime != 0L) {
        output.writeInt64(3, this.expireTime);
      }
      super.writeTo(output);
    }

    /**
     * For expireTime 1000 the int64 varint takes 2 bytes, since 1000 is below 16384, plus a
     * one-byte tag: 3 bytes. Content "hi" adds 4 and msgType 2 adds 2, so 9 in total. As a list
     * element the owner adds its own tag and a length prefix around this total.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.msgType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.msgType);
      }
      if (!this.content.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.content);
      }
      if (this.expireTime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.expireTime);
      }
      return size;
    }

    /**
     * Tags 8, 18 and 24 map to fields 1, 2 and 3. When this is parsed as a list element,
     * readMessage has already limited the input to the element's length, so tag 0 comes back at
     * the element's end, not at the end of the whole buffer.
     */
    @Override
    public ConfessionGiftMessage mergeFrom(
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
            this.msgType = input.readInt32();
            break;
          }
          case 18: {
            this.content = input.readString();
            break;
          }
          // Tag 24 is (3 << 3) | 0, expireTime as a varint.
          case 24: {
            this.expireTime = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Standalone parse of a single entry, outside any list.
     */
    public static ConfessionGiftMessage parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ConfessionGiftMessage(), data);
    }

    public static ConfessionGiftMessage parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ConfessionGiftMessage().mergeFrom(input);
    }
  }

  /**
   * Carries a list of ConfessionGiftMessage entries (field 1), an int32 carouselNum (field 2) and
   * two GiftUserInfo lists (fields 3 and 4). QueryConfessionGiftMessageResp holds the same lists
   * under other numbers, femaleRobotList being 3 here and 2 there, so the two byte layouts are not
   * interchangeable.
   */
  public static final class ConfessionGiftMessageUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ConfessionGiftMessageUnicast[] _emptyArray;
    /**
     * Shared zero-length array for this type, created once under the library lock.
     */
    public static ConfessionGiftMessageUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ConfessionGiftMessageUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .ConfessionGiftMessage giftMessages = 1;
    public ConfessionGiftMessage[] giftMessages;

    // optional int32 carouselNum = 2;
    public int carouselNum;

    // repeated .GiftUserInfo femaleRobotList = 3;
    public GiftUserInfo[] femaleRobotList;

    // repeated .GiftUserInfo maleRobotList = 4;
    public GiftUserInfo[] maleRobotList;

    public ConfessionGiftMessageUnicast() {
      clear();
    }

    /**
     * Repeated fields default to each element class's shared zero-length array, not null, so
     * reading a length straight after clear() is safe without a null check.
     */
    public ConfessionGiftMessageUnicast clear() {
      giftMessages = ConfessionGiftMessage.emptyArray();
      carouselNum = 0;
      femaleRobotList = GiftUserInfo.emptyArray();
      maleRobotList = GiftUserInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Each list element is written as its own length-delimited field carrying the list's tag, one
     * after another, so field 1 may appear many times before carouselNum.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The null and length checks let a caller assign either null or an empty array to mean an
      // absent list; both write nothing.
      if (this.giftMessages != null && this.giftMessages.length > 0) {
        for (int i = 0; i < this.giftMessages.length; i++) {
          ConfessionGiftMessage element = this.giftMessages[i];
          // Null slots inside a list are skipped rather than written, so a list of 3 with one null
          // slot serializes as 2 entries and parses back with length 2.
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.carouselNum != 0) {
        output.writeInt32(2, this.carouselNum);
      }
      if (this.femaleRobotList != null && this.femaleRobotList.length > 0) {
        for (int i = 0; i < this.femaleRobotList.length; i++) {
          GiftUserInfo element = this.femaleRobotList[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (this.maleRobotList != null && this.maleRobotList.length > 0) {
        for (int i = 0; i < this.maleRobotList.length; i++) {
          GiftUserInfo element = this.maleRobotList[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Sums computeMessageSize for each element, which is tag byte plus length varint plus the
     * element's own size. GiftUserInfo declares no fields, so one element costs 1 + 1 + 0 = 2
     * bytes and three of them in femaleRobotList add 6.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Skips null slots exactly as writeTo does, so the computed size matches the bytes written.
      if (this.giftMessages != null && this.giftMessages.length > 0) {
        for (int i = 0; i < this.giftMessages.length; i++) {
          ConfessionGiftMessage element = this.giftMessages[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (this.carouselNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.carouselNum);
      }
      if (this.femaleRobotList != null && this.femaleRobotList.length > 0) {
        for (int i = 0; i < this.femaleRobotList.length; i++) {
          GiftUserInfo element = this.femaleRobotList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      if (this.maleRobotList != null && this.maleRobotList.length > 0) {
        for (int i = 0; i < this.maleRobotList.length; i++) {
          GiftUserInfo element = this.maleRobotList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    /**
     * Repeated fields are appended to, not replaced: merging into an instance that already holds
     * entries keeps them and adds the parsed ones after them, while carouselNum is simply
     * overwritten.
     */
    @Override
    public ConfessionGiftMessageUnicast mergeFrom(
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
          // Tag 10 is field 1 with wire type 2.
          case 10: {
            // Counts this entry and any copies of the same tag that follow back to back, then
            // rewinds to just after the first tag, so the loop below can read them from the start.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            // i doubles as the old length and the first free index, so writing starts after
            // existing entries.
            int i = this.giftMessages == null ? 0 : this.giftMessages.length;
            // Example: 2 entries already held and 3 on the wire back to back give a new array of
            // 5, with slots 2, 3 and 4 filled below.
            ConfessionGiftMessage[] newArray = new ConfessionGiftMessage[i + arrayLength];
            // Copying is skipped when nothing was held, which also covers a null array.
            if (i != 0) {
              java.lang.System.arraycopy(this.giftMessages, 0, newArray, 0, i);
            }
            // Each pass reads one element and then consumes the next tag, which the count has
            // proved to be tag 10; in the example this runs for i = 2 and i = 3.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ConfessionGiftMessage();
              input.readMessage(newArray[i]);
              // The tag read here is discarded on purpose, because the count already showed it
              // repeats the list's tag.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ConfessionGiftMessage();
            // The final element is read without a following readTag, so the outer loop's readTag
            // sees the next, different field; consuming it here would lose that field.
            input.readMessage(newArray[i]);
            // A list split by other fields, such as entries, then carouselNum, then more entries,
            // comes through this case twice, each pass appending, so all entries survive in wire
            // order.
            this.giftMessages = newArray;
            break;
          }
          case 16: {
            // Tag 16 is carouselNum, field 2 as a varint.
            this.carouselNum = input.readInt32();
            break;
          }
          // Same counting and appending for femaleRobotList under tag 26 (field 3). The
          // GiftUserInfo elements created here keep nothing, because that class skips every field
          // it reads.
          case 26: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.femaleRobotList == null ? 0 : this.femaleRobotList.length;
            GiftUserInfo[] newArray = new GiftUserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.femaleRobotList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new GiftUserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new GiftUserInfo();
            input.readMessage(newArray[i]);
            this.femaleRobotList = newArray;
            break;
          }
          // maleRobotList under tag 34, (4 << 3) | 2, with the same append logic.
          case 34: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            int i = this.maleRobotList == null ? 0 : this.maleRobotList.length;
            GiftUserInfo[] newArray = new GiftUserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.maleRobotList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new GiftUserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new GiftUserInfo();
            input.readMessage(newArray[i]);
            this.maleRobotList = newArray;
            break;
          }
        }
      }
    }

    /**
     * Whole-array parse into a fresh instance, so the lists start empty and hold only what the
     * array contains.
     */
    public static ConfessionGiftMessageUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ConfessionGiftMessageUnicast(), data);
    }

    public static ConfessionGiftMessageUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ConfessionGiftMessageUnicast().mergeFrom(input);
    }
  }

  /**
   * Request holding one repeated int64 list, uidList, as field 1. writeTo emits it unpacked, while
   * mergeFrom accepts both the unpacked and the packed encoding.
   */
  public static final class CountStrikeUpUsersReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CountStrikeUpUsersReq[] _emptyArray;
    public static CountStrikeUpUsersReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CountStrikeUpUsersReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated int64 uidList = 1;
    public long[] uidList;

    public CountStrikeUpUsersReq() {
      clear();
    }

    /**
     * Returns the request to an empty list without allocating.
     */
    public CountStrikeUpUsersReq clear() {
      // The default is the library's shared empty long array, so an untouched request writes
      // nothing and has size 0.
      uidList = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }

    /**
     * Each uid is written with its own tag 8 and varint, never as one packed block.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uidList != null && this.uidList.length > 0) {
        for (int i = 0; i < this.uidList.length; i++) {
          // Zero and negative values are written like any other element; only whole-field
          // emptiness is skipped, not individual zeros.
          output.writeInt64(1, this.uidList[i]);
        }
      }
      super.writeTo(output);
    }

    /**
     * Since every element carries the one-byte tag 8, the size is the sum of the varint sizes plus
     * one byte per element. For uidList {1, 300} that is (1 + 2) + 2 = 5. A negative uid costs 10
     * data bytes as an int64 varint.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uidList != null && this.uidList.length > 0) {
        // dataSize collects varint bytes only, without any tags.
        int dataSize = 0;
        for (int i = 0; i < this.uidList.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeInt64SizeNoTag(this.uidList[i]);
        }
        size += dataSize;
        // The factor 1 is the tag size, which holds because field 1 with any wire type fits in one
        // byte.
        size += 1 * this.uidList.length;
      }
      return size;
    }

    /**
     * Handles both encodings because a writer may send a repeated int64 packed or unpacked; both
     * cases append to the list already held.
     */
    @Override
    public CountStrikeUpUsersReq mergeFrom(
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
          // Unpacked form: every uid arrives with its own tag 8. The count, append and
          // last-read-without-readTag steps follow the same scheme as the message lists, and zero
          // values are kept as elements.
          case 8: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 8);
            int i = this.uidList == null ? 0 : this.uidList.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.uidList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt64();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt64();
            this.uidList = newArray;
            break;
          }
          // Packed form: tag 10 is field 1 with wire type 2, a single length prefix followed by
          // varints with no tags between them.
          case 10: {
            // The byte length of the packed block, not its element count.
            int length = input.readRawVarint32();
            // Restricts reading to the block so the counting loop stops at its end; the previous
            // limit is kept in limit for restoring below.
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            // Remembered so the counting pass can be undone with rewindToPosition.
            int startPos = input.getPosition();
            // The first pass decodes each varint only to count it, because the length gives bytes,
            // not elements: {1, 300} is 3 bytes but 2 elements.
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            // Back to the start of the block for the second pass, which stores the values.
            input.rewindToPosition(startPos);
            int i = this.uidList == null ? 0 : this.uidList.length;
            long[] newArray = new long[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.uidList, 0, newArray, 0, i);
            }
            // No tag sits between packed values, so every element is read with plain readInt64 and
            // the loop runs to the full length, with no final element read separately.
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt64();
            }
            this.uidList = newArray;
            // Restores the outer limit so the tags after the block are reachable; without it the
            // message would seem to end where the block ends.
            input.popLimit(limit);
            break;
          }
        }
      }
    }

    public static CountStrikeUpUsersReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CountStrikeUpUsersReq(), data);
    }

    public static CountStrikeUpUsersReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CountStrikeUpUsersReq().mergeFrom(input);
    }
  }

  /**
   * Response with code (field 1) and message (field 2) only; the same two-field shape recurs in
   * several other responses here, each with its own class.
   */
  public static final class CountStrikeUpUsersResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CountStrikeUpUsersResp[] _emptyArray;
    public static CountStrikeUpUsersResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CountStrikeUpUsersResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public CountStrikeUpUsersResp() {
      clear();
    }

    /**
     * Defaults code 0 and message "", neither of which is written.
     */
    public CountStrikeUpUsersResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * code is written before message, matching field numbers 1 then 2.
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
      super.writeTo(output);
    }

    /**
     * Example: code 200 needs a two-byte varint because 200 is 128 or more, so 1 + 2 = 3; message
     * "done" adds 1 + 1 + 4 = 6, for 9 in all.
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
     * Tag 8 reads code and tag 18 reads message; a second copy of either overwrites the first.
     */
    @Override
    public CountStrikeUpUsersResp mergeFrom(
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

    public static CountStrikeUpUsersResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CountStrikeUpUsersResp(), data);
    }

    public static CountStrikeUpUsersResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CountStrikeUpUsersResp().mergeFrom(input);
    }
  }

  /**
   * One stored topic as returned in QueryCustomizeImTopicListV1Resp.topics: name, int64 id,
   * auditType, the text, audio, picture and video parts, and their size and duration numbers, as
   * fields 1 to 14. The numbering differs from the add and edit requests, so a value moved between
   * them must go field by field, not by re-parsing bytes.
   */
  public static final class CustomizeImTopicV1 extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CustomizeImTopicV1[] _emptyArray;
    /**
     * The list owner's clear() takes this shared zero-length array as its default for topics.
     */
    public static CustomizeImTopicV1[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CustomizeImTopicV1[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string topicName = 1;
    public String topicName;

    // optional int64 id = 2;
    public long id;

    // optional int32 auditType = 3;
    public int auditType;

    // optional string audioTopic = 4;
    public String audioTopic;

    // optional string picTopic = 5;
    public String picTopic;

    // optional string videoTopic = 6;
    public String videoTopic;

    // optional string textTopic = 7;
    public String textTopic;

    // optional int32 audioDuration = 8;
    public int audioDuration;

    // optional int32 picWidth = 9;
    public int picWidth;

    // optional int32 picHeight = 10;
    public int picHeight;

    // optional int32 videoWidth = 11;
    public int videoWidth;

    // optional int32 videoHeight = 12;
    public int videoHeight;

    // optional string videoCover = 13;
    public String videoCover;

    // optional int32 videoDuration = 14;
    public int videoDuration;

    public CustomizeImTopicV1() {
      clear();
    }

    /**
     * Resets all 14 fields; the strings go to "" so writeTo's equals checks never meet null.
     */
    public CustomizeImTopicV1 clear() {
      topicName = "";
      id = 0L;
      auditType = 0;
      audioTopic = "";
      picTopic = "";
      videoTopic = "";
      textTopic = "";
      audioDuration = 0;
      picWidth = 0;
      picHeight = 0;
      videoWidth = 0;
      videoHeight = 0;
      videoCover = "";
      videoDuration = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Order on the wire is field number order, which interleaves strings and numbers here:
     * topicName, id and auditType, then the audio, picture, video and text parts, then the sizes,
     * videoCover and videoDuration.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.topicName.equals("")) {
        output.writeString(1, this.topicName);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (this.auditType != 0) {
        output.writeInt32(3, this.auditType);
      }
      if (!this.audioTopic.equals("")) {
        output.writeString(4, this.audioTopic);
      }
      if (!this.picTopic.equals("")) {
        output.writeString(5, this.picTopic);
      }
      if (!this.videoTopic.equals("")) {
        output.writeString(6, this.videoTopic);
      }
      if (!this.textTopic.equals("")) {
        output.writeString(7, this.textTopic);
      }
      if (this.audioDuration != 0) {
        output.writeInt32(8, this.audioDuration);
      }
      if (this.picWidth != 0) {
        output.writeInt32(9, this.picWidth);
      }
      if (this.picHeight != 0) {
        output.writeInt32(10, this.picHeight);
      }
      if (this.videoWidth != 0) {
        output.writeInt32(11, this.videoWidth);
      }
      if (this.videoHeight != 0) {
        output.writeInt32(12, this.videoHeight);
      }
      if (!this.videoCover.equals("")) {
        output.writeString(13, this.videoCover);
      }
      if (this.videoDuration != 0) {
        output.writeInt32(14, this.videoDuration);
      }
      super.writeTo(output);
    }

    /**
     * Example: id 5 (1 + 1), auditType 1 (1 + 1) and picWidth 720 (1 + 2, since 720 needs two
     * varint bytes) give 7; a picTopic of 20 ASCII characters adds 1 + 1 + 20 = 22. Strings count
     * UTF-8 bytes, so a non-ASCII character can add two or three bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.topicName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.topicName);
      }
      if (this.id != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.id);
      }
      if (this.auditType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.auditType);
      }
      if (!this.audioTopic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.audioTopic);
      }
      if (!this.picTopic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.picTopic);
      }
      if (!this.videoTopic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.videoTopic);
      }
      if (!this.textTopic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(7, this.textTopic);
      }
      if (this.audioDuration != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(8, this.audioDuration);
      }
      if (this.picWidth != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(9, this.picWidth);
      }
      if (this.picHeight != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(10, this.picHeight);
      }
      if (this.videoWidth != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(11, this.videoWidth);
      }
      if (this.videoHeight != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(12, this.videoHeight);
      }
      if (!this.videoCover.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(13, this.videoCover);
      }
      if (this.videoDuration != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(14, this.videoDuration);
      }
      return size;
    }

    /**
     * Tags run from 10 (field 1, string) up to 112 (field 14, varint), each still one byte because
     * every field number is below 16.
     */
    @Override
    public CustomizeImTopicV1 mergeFrom(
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
            this.topicName = input.readString();
            break;
          }
          // Tag 16 is id as an int64 varint, field 2.
          case 16: {
            this.id = input.readInt64();
            break;
          }
          case 24: {
            this.auditType = input.readInt32();
            break;
          }
          case 34: {
            this.audioTopic = input.readString();
            break;
          }
          case 42: {
            this.picTopic = input.readString();
            break;
          }
          case 50: {
            this.videoTopic = input.readString();
            break;
          }
          case 58: {
            this.textTopic = input.readString();
            break;
          }
          case 64: {
            this.audioDuration = input.readInt32();
            break;
          }
          case 72: {
            this.picWidth = input.readInt32();
            break;
          }
          case 80: {
            this.picHeight = input.readInt32();
            break;
          }
          case 88: {
            this.videoWidth = input.readInt32();
            break;
          }
          case 96: {
            this.videoHeight = input.readInt32();
            break;
          }
          // Tag 106 is (13 << 3) | 2: videoCover as a length-delimited string.
          case 106: {
            this.videoCover = input.readString();
            break;
          }
          // Tag 112 is (14 << 3) | 0: videoDuration as a varint.
          case 112: {
            this.videoDuration = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Standalone parse of one topic, outside any list.
     */
    public static CustomizeImTopicV1 parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CustomizeImTopicV1(), data);
    }

    public static CustomizeImTopicV1 parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CustomizeImTopicV1().mergeFrom(input);
    }
  }

  /**
   * Request with a single int64 id as field 1. An id of 0 is not written, so an untouched request
   * serializes to zero bytes of its own.
   */
  public static final class DelCustomizeImTopicV1Req extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DelCustomizeImTopicV1Req[] _emptyArray;
    public static DelCustomizeImTopicV1Req[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DelCustomizeImTopicV1Req[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 id = 1;
    public long id;

    public DelCustomizeImTopicV1Req() {
      clear();
    }

    /**
     * Sets id to 0L, the one value writeTo omits.
     */
    public DelCustomizeImTopicV1Req clear() {
      id = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * The only conditional write; a zero id produces no output at all.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      super.writeTo(output);
    }

    /**
     * id 1 costs 2 bytes (tag plus one varint byte), id 128 costs 3 because 128 needs two varint
     * bytes, and a negative id costs 11.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.id);
      }
      return size;
    }

    /**
     * Only tag 8 is recognized; anything else, including field 1 sent with another wire type, is
     * skipped and id stays 0.
     */
    @Override
    public DelCustomizeImTopicV1Req mergeFrom(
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
            this.id = input.readInt64();
            break;
          }
        }
      }
    }

    public static DelCustomizeImTopicV1Req parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DelCustomizeImTopicV1Req(), data);
    }

    public static DelCustomizeImTopicV1Req parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DelCustomizeImTopicV1Req().mergeFrom(input);
    }
  }

  /**
   * Response with only an int32 code as field 1.
   */
  public static final class DelCustomizeImTopicV1Resp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DelCustomizeImTopicV1Resp[] _emptyArray;
    public static DelCustomizeImTopicV1Resp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DelCustomizeImTopicV1Resp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    public DelCustomizeImTopicV1Resp() {
      clear();
    }

    /**
     * Leaves code 0, so a cleared response writes nothing.
     */
    public DelCustomizeImTopicV1Resp clear() {
      code = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * A code of 0 writes nothing, so a zero code and an empty message are the same bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      super.writeTo(output);
    }

    /**
     * code 3 totals 2 bytes; code -1 totals 11 because the int32 is sign-extended to 64 bits for
     * its varint.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      return size;
    }

    /**
     * Tag 8 reads code; an empty input leaves code at 0.
     */
    @Override
    public DelCustomizeImTopicV1Resp mergeFrom(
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
        }
      }
    }

    public static DelCustomizeImTopicV1Resp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DelCustomizeImTopicV1Resp(), data);
    }

    public static DelCustomizeImTopicV1Resp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DelCustomizeImTopicV1Resp().mergeFrom(input);
    }
  }

  /**
   * Response with code and message as fields 1 and 2; unlike EditCustomizeImTopicV1Resp, which
   * declares no fields, it keeps both values across a round trip.
   */
  public static final class EditCustomizeImTopicResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EditCustomizeImTopicResp[] _emptyArray;
    public static EditCustomizeImTopicResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditCustomizeImTopicResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public EditCustomizeImTopicResp() {
      clear();
    }

    /**
     * Resets to code 0 and message "", the omitted defaults.
     */
    public EditCustomizeImTopicResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes code then message, each only when non-default.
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
      super.writeTo(output);
    }

    /**
     * Example: code 0 and message "saved" cost only 1 + 1 + 5 = 7, since the zero code is left
     * out.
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
     * Tags 8 and 18; a value seen later replaces an earlier one.
     */
    @Override
    public EditCustomizeImTopicResp mergeFrom(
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

    public static EditCustomizeImTopicResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditCustomizeImTopicResp(), data);
    }

    public static EditCustomizeImTopicResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EditCustomizeImTopicResp().mergeFrom(input);
    }
  }

  /**
   * Edit request: an int64 id as field 1, followed by the add request's topic parts moved up one
   * number each (topicName 2 through videoHeight 13).
   */
  public static final class EditCustomizeImTopicV1Req extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EditCustomizeImTopicV1Req[] _emptyArray;
    public static EditCustomizeImTopicV1Req[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditCustomizeImTopicV1Req[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 id = 1;
    public long id;

    // optional string topicName = 2;
    public String topicName;

    // optional string textTopic = 3;
    public String textTopic;

    // optional string audioTopic = 4;
    public String audioTopic;

    // optional int32 audioDuration = 5;
    public int audioDuration;

    // optional string picTopic = 6;
    public String picTopic;

    // optional int32 picWidth = 7;
    public int picWidth;

    // optional int32 picHeight = 8;
    public int picHeight;

    // optional string videoTopic = 9;
    public String videoTopic;

    // optional string videoCover = 10;
    public String videoCover;

    // optional int32 videoDuration = 11;
    public int videoDuration;

    // optional int32 videoWidth = 12;
    public int videoWidth;

    // optional int32 videoHeight = 13;
    public int videoHeight;

    public EditCustomizeImTopicV1Req() {
      clear();
    }

    /**
     * Resets all 13 fields; id returns to 0L, which writeTo omits.
     */
    public EditCustomizeImTopicV1Req clear() {
      id = 0L;
      topicName = "";
      textTopic = "";
      audioTopic = "";
      audioDuration = 0;
      picTopic = "";
      picWidth = 0;
      picHeight = 0;
      videoTopic = "";
      videoCover = "";
      videoDuration = 0;
      videoWidth = 0;
      videoHeight = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * id is written first as field 1, ahead of every topic part.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.topicName.equals("")) {
        output.writeString(2, this.topicName);
      }
      if (!this.textTopic.equals("")) {
        output.writeString(3, this.textTopic);
      }
      if (!this.audioTopic.equals("")) {
        output.writeString(4, this.audioTopic);
      }
      if (this.audioDuration != 0) {
        output.writeInt32(5, this.audioDuration);
      }
      if (!this.picTopic.equals("")) {
        output.writeString(6, this.picTopic);
      }
      if (this.picWidth != 0) {
        output.writeInt32(7, this.picWidth);
      }
      if (this.picHeight != 0) {
        output.writeInt32(8, this.picHeight);
      }
      if (!this.videoTopic.equals("")) {
        output.writeString(9, this.videoTopic);
      }
      if (!this.videoCover.equals("")) {
        output.writeString(10, this.videoCover);
      }
      if (this.videoDuration != 0) {
        output.writeInt32(11, this.videoDuration);
      }
      if (this.videoWidth != 0) {
        output.writeInt32(12, this.videoWidth);
      }
      if (this.videoHeight != 0) {
        output.writeInt32(13, this.videoHeight);
      }
      super.writeTo(output);
    }

    /**
     * Example: id 42 (1 + 1), topicName "t" (1 + 1 + 1) and audioDuration 60 (1 + 1) total 7
     * bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.id);
      }
      if (!this.topicName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.topicName);
      }
      if (!this.textTopic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.textTopic);
      }
      if (!this.audioTopic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.audioTopic);
      }
      if (this.audioDuration != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.audioDuration);
      }
      if (!this.picTopic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.picTopic);
      }
      if (this.picWidth != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, this.picWidth);
      }
      if (this.picHeight != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(8, this.picHeight);
      }
      if (!this.videoTopic.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(9, this.videoTopic);
      }
      if (!this.videoCover.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(10, this.videoCover);
      }
      if (this.videoDuration != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(11, this.videoDuration);
      }
      if (this.videoWidth != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(12, this.videoWidth);
      }
      if (this.videoHeight != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(13, this.videoHeight);
      }
      return size;
    }

    /**
     * Because each part moved up one field number, its tag is 8 more than in the add request:
     * topicName is tag 18 here against 10 there.
     */
    @Override
    public EditCustomizeImTopicV1Req mergeFrom(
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
            this.id = input.readInt64();
            break;
          }
          case 18: {
            this.topicName = input.readString();
            break;
          }
          case 26: {
            this.textTopic = input.readString();
            break;
          }
          case 34: {
            this.audioTopic = input.readString();
            break;
          }
          case 40: {
            this.audioDuration = input.readInt32();
            break;
          }
          case 50: {
            this.picTopic = input.readString();
            break;
          }
          case 56: {
            this.picWidth = input.readInt32();
            break;
          }
          case 64: {
            this.picHeight = input.readInt32();
            break;
          }
          case 74: {
            this.videoTopic = input.readString();
            break;
          }
          case 82: {
            this.videoCover = input.readString();
            break;
          }
          case 88: {
            this.videoDuration = input.readInt32();
            break;
          }
          case 96: {
            this.videoWidth = input.readInt32();
            break;
          }
          // Tag 104 is (13 << 3) | 0, videoHeight, the last field.
          case 104: {
            this.videoHeight = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * Whole-array parse into a fresh request whose strings start as "".
     */
    public static EditCustomizeImTopicV1Req parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditCustomizeImTopicV1Req(), data);
    }

    public static EditCustomizeImTopicV1Req parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EditCustomizeImTopicV1Req().mergeFrom(input);
    }
  }

  /**
   * Message with no fields: it keeps MessageNano's writeTo and computeSerializedSize, and parsing
   * only skips whatever arrives.
   */
  public static final class EditCustomizeImTopicV1Resp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile EditCustomizeImTopicV1Resp[] _emptyArray;
    public static EditCustomizeImTopicV1Resp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EditCustomizeImTopicV1Resp[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Runs clear() so the cached size starts out unknown, as in the classes that have fields.
     */
    public EditCustomizeImTopicV1Resp() {
      clear();
    }

    /**
     * Only the cached size needs resetting, as there is no field state.
     */
    public EditCustomizeImTopicV1Resp clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Every tag other than 0 goes to default and is skipped, so any content is read past and
     * discarded; the loop still runs to consume the input to its end.
     */
    @Override
    public EditCustomizeImTopicV1Resp mergeFrom(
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

    public static EditCustomizeImTopicV1Resp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new EditCustomizeImTopicV1Resp(), data);
    }

    public static EditCustomizeImTopicV1Resp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EditCustomizeImTopicV1Resp().mergeFrom(input);
    }
  }

  /**
   * Message with a single int64 uid as field 1.
   */
  public static final class ExcellentRecommendUniCast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ExcellentRecommendUniCast[] _emptyArray;
    public static ExcellentRecommendUniCast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ExcellentRecommendUniCast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    public ExcellentRecommendUniCast() {
      clear();
    }

    /**
     * Resets uid to 0L.
     */
    public ExcellentRecommendUniCast clear() {
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * A uid of 0 is not written.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      super.writeTo(output);
    }

    /**
     * uid 1000000 needs a three-byte varint, lying between 16384 and 2097151, so the total is 4.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      return size;
    }

    /**
     * Tag 8 sets uid; later copies overwrite earlier ones.
     */
    @Override
    public ExcellentRecommendUniCast mergeFrom(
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
        }
      }
    }

    public static ExcellentRecommendUniCast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ExcellentRecommendUniCast(), data);
    }

    public static ExcellentRecommendUniCast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ExcellentRecommendUniCast().mergeFrom(input);
    }
  }

  /**
   * Request with no fields: an instance adds nothing beyond the base class when written, and
   * parsing discards every field.
   */
  public static final class FirstOpenAfterInstallReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile FirstOpenAfterInstallReq[] _emptyArray;
    public static FirstOpenAfterInstallReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FirstOpenAfterInstallReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public FirstOpenAfterInstallReq() {
      clear();
    }

    /**
     * Nothing to reset except the cached size.
     */
    public FirstOpenAfterInstallReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Runs until tag 0 or a group end, skipping each field, so a non-empty body still parses
     * without error.
     */
    @Override
    public FirstOpenAfterInstallReq mergeFrom(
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

    public static FirstOpenAfterInstallReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FirstOpenAfterInstallReq(), data);
    }

    public static FirstOpenAfterInstallReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FirstOpenAfterInstallReq().mergeFrom(input);
    }
  }

  /**
   * Response with code (field 1) and message (field 2).
   */
  public static final class FirstOpenAfterInstallResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile FirstOpenAfterInstallResp[] _emptyArray;
    public static FirstOpenAfterInstallResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FirstOpenAfterInstallResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public FirstOpenAfterInstallResp() {
      clear();
    }

    /**
     * Defaults code 0 and message "".
     */
    public FirstOpenAfterInstallResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Both fields are omitted when default, so a default instance writes nothing of its own.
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
      super.writeTo(output);
    }

    /**
     * Example: a 130-byte ASCII message needs a two-byte length varint, so it costs 1 + 2 + 130 =
     * 133.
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
     * Tag 8 is code and tag 18 is message; other tags are skipped.
     */
    @Override
    public FirstOpenAfterInstallResp mergeFrom(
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

    public static FirstOpenAfterInstallResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FirstOpenAfterInstallResp(), data);
    }

    public static FirstOpenAfterInstallResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FirstOpenAfterInstallResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields; its only behaviour is to read past any input.
   */
  public static final class FollowEventCheckReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile FollowEventCheckReq[] _emptyArray;
    public static FollowEventCheckReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FollowEventCheckReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public FollowEventCheckReq() {
      clear();
    }

    public FollowEventCheckReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips every field; an empty input returns at once on tag 0.
     */
    @Override
    public FollowEventCheckReq mergeFrom(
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

    public static FollowEventCheckReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FollowEventCheckReq(), data);
    }

    public static FollowEventCheckReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FollowEventCheckReq().mergeFrom(input);
    }
  }

  /**
   * Response with code (field 1) and message (field 2).
   */
  public static final class FollowEventCheckResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile FollowEventCheckResp[] _emptyArray;
    public static FollowEventCheckResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new FollowEventCheckResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public FollowEventCheckResp() {
      clear();
    }

    /**
     * Resets both fields to the omitted defaults.
     */
    public FollowEventCheckResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes code then message, skipping defaults.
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
      super.writeTo(output);
    }

    /**
     * Example: code 1 and message "x" total 2 + 3 = 5.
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
     * Tags 8 and 18; duplicates overwrite.
     */
    @Override
    public FollowEventCheckResp mergeFrom(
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

    public static FollowEventCheckResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new FollowEventCheckResp(), data);
    }

    public static FollowEventCheckResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new FollowEventCheckResp().mergeFrom(input);
    }
  }

  /**
   * Request with one int32 gender as field 1.
   */
  public static final class GetImConfigReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetImConfigReq[] _emptyArray;
    public static GetImConfigReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetImConfigReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 gender = 1;
    public int gender;

    public GetImConfigReq() {
      clear();
    }

    /**
     * gender returns to 0.
     */
    public GetImConfigReq clear() {
      gender = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * A gender of 0 is omitted, so 0 cannot be told apart from unset.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.gender != 0) {
        output.writeInt32(1, this.gender);
      }
      super.writeTo(output);
    }

    /**
     * gender 1 or 2 costs 2 bytes; any value from 0 to 127 fits in one varint byte.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.gender != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.gender);
      }
      return size;
    }

    /**
     * Tag 8 sets gender.
     */
    @Override
    public GetImConfigReq mergeFrom(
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
            this.gender = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetImConfigReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetImConfigReq(), data);
    }

    public static GetImConfigReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetImConfigReq().mergeFrom(input);
    }
  }

  /**
   * Response with an optional nested PayChatInfo (field 1), code (field 2) and message (field 3).
   * The nested message uses null for absent instead of a default instance.
   */
  public static final class GetImConfigResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetImConfigResp[] _emptyArray;
    public static GetImConfigResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetImConfigResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .PayChatInfo payChatInfo = 1;
    public PayChatInfo payChatInfo;

    // optional int32 code = 2;
    public int code;

    // optional string message = 3;
    public String message;

    public GetImConfigResp() {
      clear();
    }

    /**
     * Sets payChatInfo to null, not a new PayChatInfo, so callers must null-check it before
     * reading avatarUrls.
     */
    public GetImConfigResp clear() {
      payChatInfo = null;
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes the nested message first, then code and message.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Presence is by reference: a non-null but empty PayChatInfo is still written, as tag 10 and
      // length 0, 2 bytes.
      if (this.payChatInfo != null) {
        output.writeMessage(1, this.payChatInfo);
      }
      if (this.code != 0) {
        output.writeInt32(2, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeMessageSize asks the nested message for its size and adds tag and length prefix.
      // With two avatar URLs of 10 bytes each the nested size is 2 × (1 + 1 + 10) = 24, so this
      // adds 1 + 1 + 24 = 26.
      if (this.payChatInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.payChatInfo);
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      return size;
    }

    /**
     * Tag 10 is the nested PayChatInfo, tag 16 is code and tag 26 is message.
     */
    @Override
    public GetImConfigResp mergeFrom(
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
          // Tag 10: field 1, a length-delimited nested message.
          case 10: {
            // Reuses an existing instance, so two copies of field 1 merge into one PayChatInfo
            // whose URL lists concatenate, instead of the second replacing the first.
            if (this.payChatInfo == null) {
              this.payChatInfo = new PayChatInfo();
            }
            // readMessage limits reading to the length prefix, runs PayChatInfo.mergeFrom and
            // restores the outer limit afterwards.
            input.readMessage(this.payChatInfo);
            break;
          }
          case 16: {
            this.code = input.readInt32();
            break;
          }
          case 26: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static GetImConfigResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetImConfigResp(), data);
    }

    public static GetImConfigResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetImConfigResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields; any input is skipped.
   */
  public static final class GetImRecommendUserListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetImRecommendUserListReq[] _emptyArray;
    public static GetImRecommendUserListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetImRecommendUserListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetImRecommendUserListReq() {
      clear();
    }

    /**
     * Resets only the cached size.
     */
    public GetImRecommendUserListReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Consumes and discards every field up to tag 0.
     */
    @Override
    public GetImRecommendUserListReq mergeFrom(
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

    public static GetImRecommendUserListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetImRecommendUserListReq(), data);
    }

    public static GetImRecommendUserListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetImRecommendUserListReq().mergeFrom(input);
    }
  }

  /**
   * Response holding a list of VelsanorUser.UserInfo as field 1, its only field.
   */
  public static final class GetImRecommendUserListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetImRecommendUserListResp[] _emptyArray;
    public static GetImRecommendUserListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetImRecommendUserListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .com.velsanor.proto.nano.VelsanorUser.UserInfo userInfos = 1;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo[] userInfos;

    public GetImRecommendUserListResp() {
      clear();
    }

    /**
     * Defaults to UserInfo's shared empty array rather than null.
     */
    public GetImRecommendUserListResp clear() {
      userInfos = com.velsanor.proto.nano.VelsanorUser.UserInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Each non-null UserInfo is written as tag 10 plus length plus body; null slots are left out.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.userInfos != null && this.userInfos.length > 0) {
        for (int i = 0; i < this.userInfos.length; i++) {
          com.velsanor.proto.nano.VelsanorUser.UserInfo element = this.userInfos[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Element sizes come from each UserInfo's own computation, so this total matches the output
     * only if that class's writeTo and size agree.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userInfos != null && this.userInfos.length > 0) {
        for (int i = 0; i < this.userInfos.length; i++) {
          com.velsanor.proto.nano.VelsanorUser.UserInfo element = this.userInfos[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    /**
     * A single case handles the list; everything else is skipped.
     */
    @Override
    public GetImRecommendUserListResp mergeFrom(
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
          // Tag 10, field 1: counts the back-to-back run of entries and appends them after any
          // already held.
          case 10: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.userInfos == null ? 0 : this.userInfos.length;
            // The new array holds old length plus the run; with none held and 4 on the wire it
            // holds 4, all filled below.
            com.velsanor.proto.nano.VelsanorUser.UserInfo[] newArray = new com.velsanor.proto.nano.VelsanorUser.UserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userInfos, 0, newArray, 0, i);
            }
            // For a run of 1 this loop does not run and only the final read after it happens.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
            input.readMessage(newArray[i]);
            this.userInfos = newArray;
            break;
          }
        }
      }
    }

    public static GetImRecommendUserListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetImRecommendUserListResp(), data);
    }

    public static GetImRecommendUserListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetImRecommendUserListResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields; its mergeFrom only skips input.
   */
  public static final class GetStrikeUpUsersReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetStrikeUpUsersReq[] _emptyArray;
    public static GetStrikeUpUsersReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetStrikeUpUsersReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetStrikeUpUsersReq() {
      clear();
    }

    /**
     * Resets only the cached size.
     */
    public GetStrikeUpUsersReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Every non-zero tag is skipped until tag 0 or a group end.
     */
    @Override
    public GetStrikeUpUsersReq mergeFrom(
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

    public static GetStrikeUpUsersReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetStrikeUpUsersReq(), data);
    }

    public static GetStrikeUpUsersReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetStrikeUpUsersReq().mergeFrom(input);
    }
  }

  /**
   * Response with message first (field 1), then code (field 2) and a UserInfo list (field 3), the
   * reverse of the code-first order of most responses here.
   */
  public static final class GetStrikeUpUsersResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetStrikeUpUsersResp[] _emptyArray;
    public static GetStrikeUpUsersResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetStrikeUpUsersResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string message = 1;
    public String message;

    // optional int32 code = 2;
    public int code;

    // repeated .com.velsanor.proto.nano.VelsanorUser.UserInfo userInfos = 3;
    public com.velsanor.proto.nano.VelsanorUser.UserInfo[] userInfos;

    public GetStrikeUpUsersResp() {
      clear();
    }

    /**
     * Resets message, code and the list; the list takes UserInfo's shared empty array.
     */
    public GetStrikeUpUsersResp clear() {
      message = "";
      code = 0;
      userInfos = com.velsanor.proto.nano.VelsanorUser.UserInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Writes message, code, then each non-null UserInfo as field 3.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.message.equals("")) {
        output.writeString(1, this.message);
      }
      if (this.code != 0) {
        output.writeInt32(2, this.code);
      }
      if (this.userInfos != null && this.userInfos.length > 0) {
        for (int i = 0; i < this.userInfos.length; i++) {
          com.velsanor.proto.nano.VelsanorUser.UserInfo element = this.userInfos[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Example: message "" and code 0 add nothing, and two UserInfo entries of 10 bytes each add 2
     * × (1 + 1 + 10) = 24.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.message);
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.code);
      }
      if (this.userInfos != null && this.userInfos.length > 0) {
        for (int i = 0; i < this.userInfos.length; i++) {
          com.velsanor.proto.nano.VelsanorUser.UserInfo element = this.userInfos[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    /**
     * Tag 10 is message, tag 16 is code and tag 26 is the list.
     */
    @Override
    public GetStrikeUpUsersResp mergeFrom(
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
          // Tag 10 is the string message here because it is field 1.
          case 10: {
            this.message = input.readString();
            break;
          }
          case 16: {
            this.code = input.readInt32();
            break;
          }
          // Tag 26: field 3 list, counted and appended in the same way as in
          // GetImRecommendUserListResp.
          case 26: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.userInfos == null ? 0 : this.userInfos.length;
            com.velsanor.proto.nano.VelsanorUser.UserInfo[] newArray = new com.velsanor.proto.nano.VelsanorUser.UserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userInfos, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new com.velsanor.proto.nano.VelsanorUser.UserInfo();
            input.readMessage(newArray[i]);
            this.userInfos = newArray;
            break;
          }
        }
      }
    }

    public static GetStrikeUpUsersResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetStrikeUpUsersResp(), data);
    }

    public static GetStrikeUpUsersResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetStrikeUpUsersResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields; parsing discards any input.
   */
  public static final class GetUserIntimacyListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetUserIntimacyListReq[] _emptyArray;
    public static GetUserIntimacyListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetUserIntimacyListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetUserIntimacyListReq() {
      clear();
    }

    /**
     * Resets only the cached size.
     */
    public GetUserIntimacyListReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips every field up to tag 0.
     */
    @Override
    public GetUserIntimacyListReq mergeFrom(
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

    public static GetUserIntimacyListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetUserIntimacyListReq(), data);
    }

    public static GetUserIntimacyListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetUserIntimacyListReq().mergeFrom(input);
    }
  }

  /**
   * Response with code (field 1) and two separate UserIntimacy lists, userIntimacyList (field 2)
   * and userIntimacy (field 3). Entries never move between the two, because each tag feeds only
   * its own array.
   */
  public static final class GetUserIntimacyListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetUserIntimacyListResp[] _emptyArray;
    public static GetUserIntimacyListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetUserIntimacyListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated .UserIntimacy userIntimacyList = 2;
    public UserIntimacy[] userIntimacyList;

    // repeated .UserIntimacy userIntimacy = 3;
    public UserIntimacy[] userIntimacy;

    public GetUserIntimacyListResp() {
      clear();
    }

    /**
     * Both lists take UserIntimacy's shared empty array, so each starts with length 0.
     */
    public GetUserIntimacyListResp clear() {
      code = 0;
      userIntimacyList = UserIntimacy.emptyArray();
      userIntimacy = UserIntimacy.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Writes code, then all of list 2, then all of list 3.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (this.userIntimacyList != null && this.userIntimacyList.length > 0) {
        for (int i = 0; i < this.userIntimacyList.length; i++) {
          UserIntimacy element = this.userIntimacyList[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (this.userIntimacy != null && this.userIntimacy.length > 0) {
        for (int i = 0; i < this.userIntimacy.length; i++) {
          UserIntimacy element = this.userIntimacy[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * A UserIntimacy with intimacy 10 and targetUid 7 is 4 bytes inside, so as an element it costs
     * 1 + 1 + 4 = 6, in either list.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (this.userIntimacyList != null && this.userIntimacyList.length > 0) {
        for (int i = 0; i < this.userIntimacyList.length; i++) {
          UserIntimacy element = this.userIntimacyList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (this.userIntimacy != null && this.userIntimacy.length > 0) {
        for (int i = 0; i < this.userIntimacy.length; i++) {
          UserIntimacy element = this.userIntimacy[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    /**
     * Tag 8 is code, tag 18 the first list and tag 26 the second.
     */
    @Override
    public GetUserIntimacyListResp mergeFrom(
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
          // Tag 18: userIntimacyList entries, appended after any held.
          case 18: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.userIntimacyList == null ? 0 : this.userIntimacyList.length;
            UserIntimacy[] newArray = new UserIntimacy[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userIntimacyList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new UserIntimacy();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new UserIntimacy();
            input.readMessage(newArray[i]);
            this.userIntimacyList = newArray;
            break;
          }
          // Tag 26: userIntimacy entries. A stream alternating tags 18 and 26 passes through each
          // case once per run, each pass appending a single entry.
          case 26: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.userIntimacy == null ? 0 : this.userIntimacy.length;
            UserIntimacy[] newArray = new UserIntimacy[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.userIntimacy, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new UserIntimacy();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new UserIntimacy();
            input.readMessage(newArray[i]);
            this.userIntimacy = newArray;
            break;
          }
        }
      }
    }

    public static GetUserIntimacyListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetUserIntimacyListResp(), data);
    }

    public static GetUserIntimacyListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetUserIntimacyListResp().mergeFrom(input);
    }
  }

  /**
   * Request with a repeated int64 targetUids as field 1, written unpacked and parsed in either
   * form.
   */
  public static final class GetUserIntimacyMapReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetUserIntimacyMapReq[] _emptyArray;
    public static GetUserIntimacyMapReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetUserIntimacyMapReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated int64 targetUids = 1;
    public long[] targetUids;

    public GetUserIntimacyMapReq() {
      clear();
    }

    /**
     * The default is the shared empty long array.
     */
    public GetUserIntimacyMapReq clear() {
      targetUids = WireFormatNano.EMPTY_LONG_ARRAY;
      cachedSize = -1;
      return this;
    }

    /**
     * One tag 8 per uid, written in array order.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.targetUids != null && this.targetUids.length > 0) {
        for (int i = 0; i < this.targetUids.length; i++) {
          output.writeInt64(1, this.targetUids[i]);
        }
      }
      super.writeTo(output);
    }

    /**
     * Example: targetUids {5, 6, 7} costs 3 data bytes plus 3 tag bytes, 6 in total.
     */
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
        // One tag byte per entry, matching the unpacked form writeTo uses.
        size += 1 * this.targetUids.length;
      }
      return size;
    }

    /**
     * Both encodings append to what the array already holds, so a mix of packed and unpacked runs
     * keeps wire order.
     */
    @Override
    public GetUserIntimacyMapReq mergeFrom(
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
          // Unpacked entries, each under tag 8.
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
          // Packed block under tag 10: read the length, bound the input, count the varints,
          // rewind, then store them.
          case 10: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // First pass to compute array length.
            int arrayLength = 0;
            int startPos = input.getPosition();
            // Counting pass; a block of length 0 gives arrayLength 0 and the existing entries are
            // copied into an array of the same length.
            while (input.getBytesUntilLimit() > 0) {
              input.readInt64();
              arrayLength++;
            }
            // Rewinds so the values counted above can be read again and stored.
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
            // Restores the enclosing limit once the block is consumed, so the following tags are
            // read.
            input.popLimit(limit);
            break;
          }
        }
      }
    }

    public static GetUserIntimacyMapReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetUserIntimacyMapReq(), data);
    }

    public static GetUserIntimacyMapReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetUserIntimacyMapReq().mergeFrom(input);
    }
  }

  /**
   * Response with code (field 1) and a map from int64 keys to UserIntimacy values (field 2). On
   * the wire each entry is a nested message with the key as field 1 and the value as field 2.
   */
  public static final class GetUserIntimacyMapResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetUserIntimacyMapResp[] _emptyArray;
    public static GetUserIntimacyMapResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetUserIntimacyMapResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // map<int64, UserIntimacy> userIntimacyMap = 2;
    public java.util.Map<Long, UserIntimacy> userIntimacyMap;

    public GetUserIntimacyMapResp() {
      clear();
    }

    /**
     * The map defaults to null, not to an empty map.
     */
    public GetUserIntimacyMapResp clear() {
      code = 0;
      // Readers must null-check userIntimacyMap; mergeFrom lets the library create it on the first
      // entry.
      userIntimacyMap = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes code, then the map entries.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // null means no map field at all; an empty non-null map writes no entries either.
      if (this.userIntimacyMap != null) {
        // Each entry is written under field 2 with the key encoded as int64 and the value as a
        // nested message.
        com.google.protobuf.nano.InternalNano.serializeMapField(
            output, this.userIntimacyMap, 2,
            com.google.protobuf.nano.InternalNano.TYPE_INT64,
            com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
      }
      super.writeTo(output);
    }

    /**
     * Example: one entry with key 1 and a UserIntimacy of 4 bytes costs (1 + 1) for the key, (1 +
     * 1 + 4) for the value, plus the entry's tag and length, 1 + 1 + 8 = 10.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (this.userIntimacyMap != null) {
        // Uses the same key and value types as writeTo, so the sizes agree.
        size += com.google.protobuf.nano.InternalNano.computeMapFieldSize(
            this.userIntimacyMap, 2,
            com.google.protobuf.nano.InternalNano.TYPE_INT64,
            com.google.protobuf.nano.InternalNano.TYPE_MESSAGE);
      }
      return size;
    }

    /**
     * Map entries each arrive as separate fields, so a map of 3 entries is read over 3 passes
     * through the tag-18 case.
     */
    @Override
    public GetUserIntimacyMapResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Fetched once per merge and passed to each entry read, so the map implementation comes from
      // the library's current factory.
      com.google.protobuf.nano.MapFactories.MapFactory mapFactory =
          com.google.protobuf.nano.MapFactories.getMapFactory();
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
          // Tag 18 is one map entry.
          case 18: {
            // The result is assigned back because the helper may return a newly created map when
            // the field was null. Inside an entry, tag 8 is the key and tag 18 the value; a key
            // seen again replaces its earlier value.
            this.userIntimacyMap = com.google.protobuf.nano.InternalNano.mergeMapEntry(
                input, this.userIntimacyMap, mapFactory,
                com.google.protobuf.nano.InternalNano.TYPE_INT64,
                com.google.protobuf.nano.InternalNano.TYPE_MESSAGE,
                new UserIntimacy(),
                8, 18);
            break;
          }
        }
      }
    }

    public static GetUserIntimacyMapResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetUserIntimacyMapResp(), data);
    }

    public static GetUserIntimacyMapResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetUserIntimacyMapResp().mergeFrom(input);
    }
  }

  /**
   * Declares no fields: parsing skips everything and writing emits nothing of its own, so list
   * entries of this type carry no data through a round trip.
   */
  public static final class GiftUserInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GiftUserInfo[] _emptyArray;
    /**
     * Default for the GiftUserInfo lists of both confession gift messages.
     */
    public static GiftUserInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GiftUserInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public GiftUserInfo() {
      clear();
    }

    /**
     * Resets only the cached size.
     */
    public GiftUserInfo clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Every non-zero tag goes to default and is skipped.
     */
    @Override
    public GiftUserInfo mergeFrom(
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

    public static GiftUserInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GiftUserInfo(), data);
    }

    public static GiftUserInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GiftUserInfo().mergeFrom(input);
    }
  }

  /**
   * Item with uid, avatar, nickname, city, age, gender and intimacy as fields 1 to 7. Its intimacy
   * is int32, while UserIntimacy and OldFriendLoginUniCast hold a field of that name as int64.
   */
  public static final class HighPotentialItem extends
      com.google.protobuf.nano.MessageNano {

    private static volatile HighPotentialItem[] _emptyArray;
    /**
     * Default for QueryHighPotentialListResp.items.
     */
    public static HighPotentialItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HighPotentialItem[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional string avatar = 2;
    public String avatar;

    // optional string nickname = 3;
    public String nickname;

    // optional string city = 4;
    public String city;

    // optional int32 age = 5;
    public int age;

    // optional int32 gender = 6;
    public int gender;

    // optional int32 intimacy = 7;
    public int intimacy;

    public HighPotentialItem() {
      clear();
    }

    /**
     * Resets all seven fields; strings go to "".
     */
    public HighPotentialItem clear() {
      uid = 0L;
      avatar = "";
      nickname = "";
      city = "";
      age = 0;
      gender = 0;
      intimacy = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Seven independent omit-if-default checks, in field order.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (!this.avatar.equals("")) {
        output.writeString(2, this.avatar);
      }
      if (!this.nickname.equals("")) {
        output.writeString(3, this.nickname);
      }
      if (!this.city.equals("")) {
        output.writeString(4, this.city);
      }
      if (this.age != 0) {
        output.writeInt32(5, this.age);
      }
      if (this.gender != 0) {
        output.writeInt32(6, this.gender);
      }
      if (this.intimacy != 0) {
        output.writeInt32(7, this.intimacy);
      }
      super.writeTo(output);
    }

    /**
     * Example: uid 1 (2), nickname "Ann" (1 + 1 + 3 = 5), age 30 (2) and gender 2 (2) total 11.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      if (!this.avatar.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.avatar);
      }
      if (!this.nickname.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.nickname);
      }
      if (!this.city.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.city);
      }
      if (this.age != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.age);
      }
      if (this.gender != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, this.gender);
      }
      if (this.intimacy != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, this.intimacy);
      }
      return size;
    }

    /**
     * Tags 8 to 56: 8 uid, 18 avatar, 26 nickname, 34 city, 40 age, 48 gender, 56 intimacy.
     */
    @Override
    public HighPotentialItem mergeFrom(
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
            this.avatar = input.readString();
            break;
          }
          case 26: {
            this.nickname = input.readString();
            break;
          }
          case 34: {
            this.city = input.readString();
            break;
          }
          case 40: {
            this.age = input.readInt32();
            break;
          }
          case 48: {
            this.gender = input.readInt32();
            break;
          }
          case 56: {
            this.intimacy = input.readInt32();
            break;
          }
        }
      }
    }

    public static HighPotentialItem parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HighPotentialItem(), data);
    }

    public static HighPotentialItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new HighPotentialItem().mergeFrom(input);
    }
  }

  /**
   * Message with uid (int64, field 1) and nickName (string, field 2).
   */
  public static final class LoginUserNoticeBean extends
      com.google.protobuf.nano.MessageNano {

    private static volatile LoginUserNoticeBean[] _emptyArray;
    public static LoginUserNoticeBean[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LoginUserNoticeBean[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional string nickName = 2;
    public String nickName;

    public LoginUserNoticeBean() {
      clear();
    }

    /**
     * Resets uid to 0L and nickName to "".
     */
    public LoginUserNoticeBean clear() {
      uid = 0L;
      nickName = "";
      cachedSize = -1;
      return this;
    }

    /**
     * uid then nickName, each skipped at its default.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (!this.nickName.equals("")) {
        output.writeString(2, this.nickName);
      }
      super.writeTo(output);
    }

    /**
     * nickName counts UTF-8 bytes, not chars: a name of two characters each needing 3 bytes costs
     * 1 + 1 + 6 = 8.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      if (!this.nickName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.nickName);
      }
      return size;
    }

    /**
     * Tags 8 and 18.
     */
    @Override
    public LoginUserNoticeBean mergeFrom(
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
            this.nickName = input.readString();
            break;
          }
        }
      }
    }

    public static LoginUserNoticeBean parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LoginUserNoticeBean(), data);
    }

    public static LoginUserNoticeBean parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new LoginUserNoticeBean().mergeFrom(input);
    }
  }

  /**
   * Request with a single int64 toUid as field 1.
   */
  public static final class MissYouReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile MissYouReq[] _emptyArray;
    public static MissYouReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MissYouReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 toUid = 1;
    public long toUid;

    public MissYouReq() {
      clear();
    }

    /**
     * toUid returns to 0L.
     */
    public MissYouReq clear() {
      toUid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * A toUid of 0 is not sent.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.toUid != 0L) {
        output.writeInt64(1, this.toUid);
      }
      super.writeTo(output);
    }

    /**
     * toUid 300 costs 1 + 2 = 3.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.toUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.toUid);
      }
      return size;
    }

    /**
     * Tag 8 sets toUid; others are skipped.
     */
    @Override
    public MissYouReq mergeFrom(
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
            this.toUid = input.readInt64();
            break;
          }
        }
      }
    }

    public static MissYouReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MissYouReq(), data);
    }

    public static MissYouReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MissYouReq().mergeFrom(input);
    }
  }

  /**
   * Response with code (field 1) and message (field 2).
   */
  public static final class MissYouResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile MissYouResp[] _emptyArray;
    public static MissYouResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MissYouResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public MissYouResp() {
      clear();
    }

    /**
     * Both fields reset to their omitted defaults.
     */
    public MissYouResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes code, then message.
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
      super.writeTo(output);
    }

    /**
     * Example: code 2 and message "sent" total 2 + 6 = 8.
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
     * Tags 8 and 18; later copies win.
     */
    @Override
    public MissYouResp mergeFrom(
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

    public static MissYouResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MissYouResp(), data);
    }

    public static MissYouResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MissYouResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields; any input is skipped.
   */
  public static final class OldFriendLoginNoticeReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile OldFriendLoginNoticeReq[] _emptyArray;
    public static OldFriendLoginNoticeReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OldFriendLoginNoticeReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public OldFriendLoginNoticeReq() {
      clear();
    }

    /**
     * Resets only the cached size.
     */
    public OldFriendLoginNoticeReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Reads past every field until tag 0.
     */
    @Override
    public OldFriendLoginNoticeReq mergeFrom(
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

    public static OldFriendLoginNoticeReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new OldFriendLoginNoticeReq(), data);
    }

    public static OldFriendLoginNoticeReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new OldFriendLoginNoticeReq().mergeFrom(input);
    }
  }

  /**
   * Response with code, message, a list of OldFriendUserInfo (field 3) and a bool free (field 4).
   */
  public static final class OldFriendLoginNoticeResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile OldFriendLoginNoticeResp[] _emptyArray;
    public static OldFriendLoginNoticeResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OldFriendLoginNoticeResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated .OldFriendUserInfo oldFriendList = 3;
    public OldFriendUserInfo[] oldFriendList;

    // optional bool free = 4;
    public boolean free;

    public OldFriendLoginNoticeResp() {
      clear();
    }

    /**
     * The list takes OldFriendUserInfo's shared empty array and free returns to false.
     */
    public OldFriendLoginNoticeResp clear() {
      code = 0;
      message = "";
      oldFriendList = OldFriendUserInfo.emptyArray();
      free = false;
      cachedSize = -1;
      return this;
    }

    /**
     * Order is code, message, list entries, then free.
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
      if (this.oldFriendList != null && this.oldFriendList.length > 0) {
        for (int i = 0; i < this.oldFriendList.length; i++) {
          OldFriendUserInfo element = this.oldFriendList[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      // free is written only when true, as tag 32 plus one byte.
      if (this.free != false) {
        output.writeBool(4, this.free);
      }
      super.writeTo(output);
    }

    /**
     * Sizes follow the same omit rules as writeTo, element by element.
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
      if (this.oldFriendList != null && this.oldFriendList.length > 0) {
        for (int i = 0; i < this.oldFriendList.length; i++) {
          OldFriendUserInfo element = this.oldFriendList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      // computeBoolSize(4, true) is 2: one tag byte and one value byte.
      if (this.free != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(4, this.free);
      }
      return size;
    }

    /**
     * Tags 8, 18, 26 (the list) and 32 (free).
     */
    @Override
    public OldFriendLoginNoticeResp mergeFrom(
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
          // Tag 26: a list of OldFriendUserInfo, appended after any held entries.
          case 26: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.oldFriendList == null ? 0 : this.oldFriendList.length;
            OldFriendUserInfo[] newArray = new OldFriendUserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.oldFriendList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new OldFriendUserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new OldFriendUserInfo();
            input.readMessage(newArray[i]);
            this.oldFriendList = newArray;
            break;
          }
          // Tag 32: free; readBool treats any non-zero varint as true.
          case 32: {
            this.free = input.readBool();
            break;
          }
        }
      }
    }

    public static OldFriendLoginNoticeResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new OldFriendLoginNoticeResp(), data);
    }

    public static OldFriendLoginNoticeResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new OldFriendLoginNoticeResp().mergeFrom(input);
    }
  }

  /**
   * Message with uid, nickName, avatarUrl and an int64 intimacy as fields 1 to 4. nickName and
   * avatarUrl use the opposite numbers from OldFriendUserInfo: 2 and 3 here, 3 and 2 there.
   */
  public static final class OldFriendLoginUniCast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile OldFriendLoginUniCast[] _emptyArray;
    public static OldFriendLoginUniCast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OldFriendLoginUniCast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional string nickName = 2;
    public String nickName;

    // optional string avatarUrl = 3;
    public String avatarUrl;

    // optional int64 intimacy = 4;
    public long intimacy;

    public OldFriendLoginUniCast() {
      clear();
    }

    /**
     * Resets the four fields.
     */
    public OldFriendLoginUniCast clear() {
      uid = 0L;
      nickName = "";
      avatarUrl = "";
      intimacy = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1 to 4, skipping defaults.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (!this.nickName.equals("")) {
        output.writeString(2, this.nickName);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(3, this.avatarUrl);
      }
      if (this.intimacy != 0L) {
        output.writeInt64(4, this.intimacy);
      }
      super.writeTo(output);
    }

    /**
     * Example: uid 9 (2) and intimacy 1000 (1 + 2 = 3) total 5.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      if (!this.nickName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.nickName);
      }
      if (!this.avatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.avatarUrl);
      }
      if (this.intimacy != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.intimacy);
      }
      return size;
    }

    /**
     * Tag 18 is nickName and 26 avatarUrl here, the reverse of OldFriendUserInfo.
     */
    @Override
    public OldFriendLoginUniCast mergeFrom(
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
            this.nickName = input.readString();
            break;
          }
          case 26: {
            this.avatarUrl = input.readString();
            break;
          }
          case 32: {
            this.intimacy = input.readInt64();
            break;
          }
        }
      }
    }

    public static OldFriendLoginUniCast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new OldFriendLoginUniCast(), data);
    }

    public static OldFriendLoginUniCast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new OldFriendLoginUniCast().mergeFrom(input);
    }
  }

  /**
   * List entry of OldFriendLoginNoticeResp: uid, avatarUrl and nickName as fields 1 to 3.
   */
  public static final class OldFriendUserInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile OldFriendUserInfo[] _emptyArray;
    /**
     * Default for OldFriendLoginNoticeResp.oldFriendList.
     */
    public static OldFriendUserInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OldFriendUserInfo[0];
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

    public OldFriendUserInfo() {
      clear();
    }

    /**
     * Resets uid, avatarUrl and nickName.
     */
    public OldFriendUserInfo clear() {
      uid = 0L;
      avatarUrl = "";
      nickName = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes uid, avatarUrl, nickName.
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
      if (!this.nickName.equals("")) {
        output.writeString(3, this.nickName);
      }
      super.writeTo(output);
    }

    /**
     * Example: avatarUrl of 40 ASCII bytes costs 1 + 1 + 40 = 42.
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
      return size;
    }

    /**
     * Tags 8, 18 (avatarUrl) and 26 (nickName).
     */
    @Override
    public OldFriendUserInfo mergeFrom(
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
        }
      }
    }

    public static OldFriendUserInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new OldFriendUserInfo(), data);
    }

    public static OldFriendUserInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new OldFriendUserInfo().mergeFrom(input);
    }
  }

  /**
   * Holds a repeated string avatarUrls as field 1, its only field; it travels nested inside
   * GetImConfigResp.
   */
  public static final class PayChatInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PayChatInfo[] _emptyArray;
    public static PayChatInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PayChatInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated string avatarUrls = 1;
    public String[] avatarUrls;

    public PayChatInfo() {
      clear();
    }

    /**
     * The default is the library's shared empty string array.
     */
    public PayChatInfo clear() {
      avatarUrls = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    /**
     * One tag 10 field per non-null string.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.avatarUrls != null && this.avatarUrls.length > 0) {
        for (int i = 0; i < this.avatarUrls.length; i++) {
          String element = this.avatarUrls[i];
          // Null strings in the array are skipped, so they vanish after a round trip and the
          // parsed array is shorter.
          if (element != null) {
            output.writeString(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Counts only the strings writeTo actually emits.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.avatarUrls != null && this.avatarUrls.length > 0) {
        // dataCount counts non-null strings only, matching the entries written.
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.avatarUrls.length; i++) {
          String element = this.avatarUrls[i];
          if (element != null) {
            // Empty strings still count, because only null is skipped here.
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // One tag byte per written string: for {"a", null, "bc"} dataSize is (1 + 1) + (1 + 2) = 5
        // and dataCount is 2, so 7 bytes.
        size += 1 * dataCount;
      }
      return size;
    }

    /**
     * The single list case appends; any other tag is skipped.
     */
    @Override
    public PayChatInfo mergeFrom(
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
          // Strings are always length-delimited, so there is no packed form to handle; the run of
          // back-to-back tag-10 fields is counted and appended.
          case 10: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.avatarUrls == null ? 0 : this.avatarUrls.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.avatarUrls, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              // Each string read is followed by consuming the next tag 10, known to repeat from
              // the count.
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.avatarUrls = newArray;
            break;
          }
        }
      }
    }

    public static PayChatInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PayChatInfo(), data);
    }

    public static PayChatInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PayChatInfo().mergeFrom(input);
    }
  }

  /**
   * Request with no fields; parsing discards any input.
   */
  public static final class QueryConfessionGiftMessageReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryConfessionGiftMessageReq[] _emptyArray;
    public static QueryConfessionGiftMessageReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryConfessionGiftMessageReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public QueryConfessionGiftMessageReq() {
      clear();
    }

    /**
     * Resets only the cached size.
     */
    public QueryConfessionGiftMessageReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Skips every field until tag 0.
     */
    @Override
    public QueryConfessionGiftMessageReq mergeFrom(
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

    public static QueryConfessionGiftMessageReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryConfessionGiftMessageReq(), data);
    }

    public static QueryConfessionGiftMessageReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryConfessionGiftMessageReq().mergeFrom(input);
    }
  }

  /**
   * Response with three lists, giftMessages (field 1), femaleRobotList (2) and maleRobotList (3),
   * followed by code (4) and message (5).
   */
  public static final class QueryConfessionGiftMessageResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryConfessionGiftMessageResp[] _emptyArray;
    public static QueryConfessionGiftMessageResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryConfessionGiftMessageResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .ConfessionGiftMessage giftMessages = 1;
    public ConfessionGiftMessage[] giftMessages;

    // repeated .GiftUserInfo femaleRobotList = 2;
    public GiftUserInfo[] femaleRobotList;

    // repeated .GiftUserInfo maleRobotList = 3;
    public GiftUserInfo[] maleRobotList;

    // optional int32 code = 4;
    public int code;

    // optional string message = 5;
    public String message;

    public QueryConfessionGiftMessageResp() {
      clear();
    }

    /**
     * Resets the same five fields in a different statement order, which does not change the
     * result.
     */
    public QueryConfessionGiftMessageResp clear() {
      message = "";
      code = 0;
      giftMessages = ConfessionGiftMessage.emptyArray();
      femaleRobotList = GiftUserInfo.emptyArray();
      maleRobotList = GiftUserInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Lists come first because they carry the lowest field numbers; code and message follow.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.giftMessages != null && this.giftMessages.length > 0) {
        for (int i = 0; i < this.giftMessages.length; i++) {
          ConfessionGiftMessage element = this.giftMessages[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.femaleRobotList != null && this.femaleRobotList.length > 0) {
        for (int i = 0; i < this.femaleRobotList.length; i++) {
          GiftUserInfo element = this.femaleRobotList[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (this.maleRobotList != null && this.maleRobotList.length > 0) {
        for (int i = 0; i < this.maleRobotList.length; i++) {
          GiftUserInfo element = this.maleRobotList[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      // code as field 4 and message as field 5, after all list entries.
      if (this.code != 0) {
        output.writeInt32(4, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(5, this.message);
      }
      super.writeTo(output);
    }

    /**
     * Example: one empty GiftUserInfo in each list adds 2 + 2, and code 1 adds 2, so 6 with no
     * gift messages.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.giftMessages != null && this.giftMessages.length > 0) {
        for (int i = 0; i < this.giftMessages.length; i++) {
          ConfessionGiftMessage element = this.giftMessages[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (this.femaleRobotList != null && this.femaleRobotList.length > 0) {
        for (int i = 0; i < this.femaleRobotList.length; i++) {
          GiftUserInfo element = this.femaleRobotList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (this.maleRobotList != null && this.maleRobotList.length > 0) {
        for (int i = 0; i < this.maleRobotList.length; i++) {
          GiftUserInfo element = this.maleRobotList[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.message);
      }
      return size;
    }

    /**
     * The cases for message (tag 42) and code (tag 32) are listed first and default sits in the
     * middle; a switch dispatches by value, so the listing order does not change which branch
     * runs.
     */
    @Override
    public QueryConfessionGiftMessageResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 42 is (5 << 3) | 2, the message string.
          case 42: {
            this.message = input.readString();
            break;
          }
          // Tag 32 is (4 << 3) | 0, code.
          case 32: {
            this.code = input.readInt32();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10: a run of giftMessages, appended after held entries.
          case 10: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.giftMessages == null ? 0 : this.giftMessages.length;
            ConfessionGiftMessage[] newArray = new ConfessionGiftMessage[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.giftMessages, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ConfessionGiftMessage();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ConfessionGiftMessage();
            input.readMessage(newArray[i]);
            this.giftMessages = newArray;
            break;
          }
          // Tag 18 is femaleRobotList here, while ConfessionGiftMessageUnicast puts that list
          // under tag 26.
          case 18: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.femaleRobotList == null ? 0 : this.femaleRobotList.length;
            GiftUserInfo[] newArray = new GiftUserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.femaleRobotList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new GiftUserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new GiftUserInfo();
            input.readMessage(newArray[i]);
            this.femaleRobotList = newArray;
            break;
          }
          // Tag 26 is maleRobotList here but femaleRobotList in ConfessionGiftMessageUnicast, so
          // the same bytes would fill different lists in the two classes.
          case 26: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.maleRobotList == null ? 0 : this.maleRobotList.length;
            GiftUserInfo[] newArray = new GiftUserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.maleRobotList, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new GiftUserInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new GiftUserInfo();
            input.readMessage(newArray[i]);
            this.maleRobotList = newArray;
            break;
          }
        }
      }
    }

    public static QueryConfessionGiftMessageResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryConfessionGiftMessageResp(), data);
    }

    public static QueryConfessionGiftMessageResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryConfessionGiftMessageResp().mergeFrom(input);
    }
  }

  /**
   * Paging request with pageNum and pageSize as int32 fields 1 and 2.
   */
  public static final class QueryCustomizeImTopicListV1Req extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryCustomizeImTopicListV1Req[] _emptyArray;
    public static QueryCustomizeImTopicListV1Req[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryCustomizeImTopicListV1Req[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 pageNum = 1;
    public int pageNum;

    // optional int32 pageSize = 2;
    public int pageSize;

    public QueryCustomizeImTopicListV1Req() {
      clear();
    }

    /**
     * Both numbers return to 0.
     */
    public QueryCustomizeImTopicListV1Req clear() {
      pageNum = 0;
      pageSize = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * A pageNum of 0 is not sent, so a receiver sees page 0 and an absent page the same way.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.pageNum != 0) {
        output.writeInt32(1, this.pageNum);
      }
      if (this.pageSize != 0) {
        output.writeInt32(2, this.pageSize);
      }
      super.writeTo(output);
    }

    /**
     * Example: pageNum 1 and pageSize 20 total 4 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.pageNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.pageNum);
      }
      if (this.pageSize != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.pageSize);
      }
      return size;
    }

    /**
     * Tag 8 is pageNum and tag 16 is pageSize.
     */
    @Override
    public QueryCustomizeImTopicListV1Req mergeFrom(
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
            this.pageNum = input.readInt32();
            break;
          }
          case 16: {
            this.pageSize = input.readInt32();
            break;
          }
        }
      }
    }

    public static QueryCustomizeImTopicListV1Req parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryCustomizeImTopicListV1Req(), data);
    }

    public static QueryCustomizeImTopicListV1Req parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryCustomizeImTopicListV1Req().mergeFrom(input);
    }
  }

  /**
   * Response with code, a list of CustomizeImTopicV1 (field 2) and topicMaxNum (field 3).
   */
  public static final class QueryCustomizeImTopicListV1Resp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryCustomizeImTopicListV1Resp[] _emptyArray;
    public static QueryCustomizeImTopicListV1Resp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryCustomizeImTopicListV1Resp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // repeated .CustomizeImTopicV1 topics = 2;
    public CustomizeImTopicV1[] topics;

    // optional int32 topicMaxNum = 3;
    public int topicMaxNum;

    public QueryCustomizeImTopicListV1Resp() {
      clear();
    }

    /**
     * topics takes CustomizeImTopicV1's shared empty array.
     */
    public QueryCustomizeImTopicListV1Resp clear() {
      code = 0;
      topics = CustomizeImTopicV1.emptyArray();
      topicMaxNum = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes code, every non-null topic, then topicMaxNum.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (this.topics != null && this.topics.length > 0) {
        for (int i = 0; i < this.topics.length; i++) {
          CustomizeImTopicV1 element = this.topics[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (this.topicMaxNum != 0) {
        output.writeInt32(3, this.topicMaxNum);
      }
      super.writeTo(output);
    }

    /**
     * Each topic adds its own size plus tag and length varint; the length prefix grows to 2 bytes
     * once a topic is larger than 127 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (this.topics != null && this.topics.length > 0) {
        for (int i = 0; i < this.topics.length; i++) {
          CustomizeImTopicV1 element = this.topics[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (this.topicMaxNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.topicMaxNum);
      }
      return size;
    }

    /**
     * Tags 8, 18 (topics) and 24 (topicMaxNum).
     */
    @Override
    public QueryCustomizeImTopicListV1Resp mergeFrom(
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
          // Tag 18: topics, appended after held entries.
          case 18: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.topics == null ? 0 : this.topics.length;
            CustomizeImTopicV1[] newArray = new CustomizeImTopicV1[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.topics, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new CustomizeImTopicV1();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new CustomizeImTopicV1();
            input.readMessage(newArray[i]);
            this.topics = newArray;
            break;
          }
          // Tag 24 is topicMaxNum, field 3 as a varint.
          case 24: {
            this.topicMaxNum = input.readInt32();
            break;
          }
        }
      }
    }

    public static QueryCustomizeImTopicListV1Resp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryCustomizeImTopicListV1Resp(), data);
    }

    public static QueryCustomizeImTopicListV1Resp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryCustomizeImTopicListV1Resp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields; parsing skips any input.
   */
  public static final class QueryHighPotentialEntranceReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryHighPotentialEntranceReq[] _emptyArray;
    public static QueryHighPotentialEntranceReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryHighPotentialEntranceReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public QueryHighPotentialEntranceReq() {
      clear();
    }

    /**
     * Resets only the cached size.
     */
    public QueryHighPotentialEntranceReq clear() {
      cachedSize = -1;
      return this;
    }

    /**
     * Reads past every field until tag 0.
     */
    @Override
    public QueryHighPotentialEntranceReq mergeFrom(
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

    public static QueryHighPotentialEntranceReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryHighPotentialEntranceReq(), data);
    }

    public static QueryHighPotentialEntranceReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryHighPotentialEntranceReq().mergeFrom(input);
    }
  }

  /**
   * Response with one bool show as field 1.
   */
  public static final class QueryHighPotentialEntranceResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryHighPotentialEntranceResp[] _emptyArray;
    public static QueryHighPotentialEntranceResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryHighPotentialEntranceResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bool show = 1;
    public boolean show;

    public QueryHighPotentialEntranceResp() {
      clear();
    }

    /**
     * show returns to false, which is not written.
     */
    public QueryHighPotentialEntranceResp clear() {
      show = false;
      cachedSize = -1;
      return this;
    }

    /**
     * A false show is omitted, so false and absent read the same.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.show != false) {
        output.writeBool(1, this.show);
      }
      super.writeTo(output);
    }

    /**
     * A true show costs 2 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.show != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(1, this.show);
      }
      return size;
    }

    /**
     * Tag 8 sets show; any non-zero varint reads as true.
     */
    @Override
    public QueryHighPotentialEntranceResp mergeFrom(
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
            this.show = input.readBool();
            break;
          }
        }
      }
    }

    public static QueryHighPotentialEntranceResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryHighPotentialEntranceResp(), data);
    }

    public static QueryHighPotentialEntranceResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryHighPotentialEntranceResp().mergeFrom(input);
    }
  }

  /**
   * Response holding a list of HighPotentialItem as field 1.
   */
  public static final class QueryHighPotentialListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryHighPotentialListResp[] _emptyArray;
    public static QueryHighPotentialListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryHighPotentialListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .HighPotentialItem items = 1;
    public HighPotentialItem[] items;

    public QueryHighPotentialListResp() {
      clear();
    }

    /**
     * The default is HighPotentialItem's shared empty array.
     */
    public QueryHighPotentialListResp clear() {
      items = HighPotentialItem.emptyArray();
      cachedSize = -1;
      return this;
    }

    /**
     * Each non-null item is written under tag 10.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          HighPotentialItem element = this.items[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Example: two items of 11 bytes each add 2 × (1 + 1 + 11) = 26.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          HighPotentialItem element = this.items[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    /**
     * Only tag 10 is a known field here.
     */
    @Override
    public QueryHighPotentialListResp mergeFrom(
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
          // Tag 10: the run of items, appended.
          case 10: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.items == null ? 0 : this.items.length;
            HighPotentialItem[] newArray = new HighPotentialItem[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new HighPotentialItem();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new HighPotentialItem();
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
        }
      }
    }

    public static QueryHighPotentialListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryHighPotentialListResp(), data);
    }

    public static QueryHighPotentialListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryHighPotentialListResp().mergeFrom(input);
    }
  }

  /**
   * Request with a single int64 targetUid as field 1.
   */
  public static final class QueryMissYouReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryMissYouReq[] _emptyArray;
    public static QueryMissYouReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryMissYouReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 targetUid = 1;
    public long targetUid;

    public QueryMissYouReq() {
      clear();
    }

    /**
     * targetUid returns to 0L.
     */
    public QueryMissYouReq clear() {
      targetUid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * A zero targetUid is not written.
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
     * targetUid 5 costs 2 bytes.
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
     * Tag 8 sets targetUid.
     */
    @Override
    public QueryMissYouReq mergeFrom(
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

    public static QueryMissYouReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryMissYouReq(), data);
    }

    public static QueryMissYouReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryMissYouReq().mergeFrom(input);
    }
  }

  /**
   * Response with clickInDays (field 1), code (field 2) and missDays (field 3), all int32; code is
   * the second field here, not the first.
   */
  public static final class QueryMissYouResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryMissYouResp[] _emptyArray;
    public static QueryMissYouResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryMissYouResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 clickInDays = 1;
    public int clickInDays;

    // optional int32 code = 2;
    public int code;

    // optional int32 missDays = 3;
    public int missDays;

    public QueryMissYouResp() {
      clear();
    }

    /**
     * Resets all three numbers to 0.
     */
    public QueryMissYouResp clear() {
      clickInDays = 0;
      code = 0;
      missDays = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes clickInDays, code, missDays, skipping zeros.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.clickInDays != 0) {
        output.writeInt32(1, this.clickInDays);
      }
      if (this.code != 0) {
        output.writeInt32(2, this.code);
      }
      if (this.missDays != 0) {
        output.writeInt32(3, this.missDays);
      }
      super.writeTo(output);
    }

    /**
     * Example: clickInDays 3, code 0 and missDays 200 total 2 + 0 + 3 = 5.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.clickInDays != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.clickInDays);
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.code);
      }
      if (this.missDays != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.missDays);
      }
      return size;
    }

    /**
     * Tag 8 is clickInDays, 16 is code and 24 is missDays.
     */
    @Override
    public QueryMissYouResp mergeFrom(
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
            this.clickInDays = input.readInt32();
            break;
          }
          case 16: {
            this.code = input.readInt32();
            break;
          }
          case 24: {
            this.missDays = input.readInt32();
            break;
          }
        }
      }
    }

    public static QueryMissYouResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryMissYouResp(), data);
    }

    public static QueryMissYouResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryMissYouResp().mergeFrom(input);
    }
  }

  /**
   * Request with a single int64 id as field 1.
   */
  public static final class TopCustomizeImTopicV1Req extends
      com.google.protobuf.nano.MessageNano {

    private static volatile TopCustomizeImTopicV1Req[] _emptyArray;
    public static TopCustomizeImTopicV1Req[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TopCustomizeImTopicV1Req[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 id = 1;
    public long id;

    public TopCustomizeImTopicV1Req() {
      clear();
    }

    /**
     * id returns to 0L.
     */
    public TopCustomizeImTopicV1Req clear() {
      id = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * A zero id is omitted.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      super.writeTo(output);
    }

    /**
     * id 70000 needs three varint bytes, so 4 in total.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.id);
      }
      return size;
    }

    /**
     * Tag 8 sets id.
     */
    @Override
    public TopCustomizeImTopicV1Req mergeFrom(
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
            this.id = input.readInt64();
            break;
          }
        }
      }
    }

    public static TopCustomizeImTopicV1Req parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TopCustomizeImTopicV1Req(), data);
    }

    public static TopCustomizeImTopicV1Req parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TopCustomizeImTopicV1Req().mergeFrom(input);
    }
  }

  /**
   * Response with only an int32 code.
   */
  public static final class TopCustomizeImTopicV1Resp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile TopCustomizeImTopicV1Resp[] _emptyArray;
    public static TopCustomizeImTopicV1Resp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TopCustomizeImTopicV1Resp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    public TopCustomizeImTopicV1Resp() {
      clear();
    }

    /**
     * code returns to 0.
     */
    public TopCustomizeImTopicV1Resp clear() {
      code = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * A zero code writes nothing.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      super.writeTo(output);
    }

    /**
     * code 1 costs 2 bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      return size;
    }

    /**
     * Tag 8 sets code.
     */
    @Override
    public TopCustomizeImTopicV1Resp mergeFrom(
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
        }
      }
    }

    public static TopCustomizeImTopicV1Resp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TopCustomizeImTopicV1Resp(), data);
    }

    public static TopCustomizeImTopicV1Resp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TopCustomizeImTopicV1Resp().mergeFrom(input);
    }
  }

  /**
   * Message with int32 type, six strings (title, toast, videoTicketToast, videoTicketIcon,
   * maleIcon, femaleIcon) and an int64 targetUid, as fields 1 to 8.
   */
  public static final class UnLockCouplesPUniCast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UnLockCouplesPUniCast[] _emptyArray;
    public static UnLockCouplesPUniCast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UnLockCouplesPUniCast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 type = 1;
    public int type;

    // optional string title = 2;
    public String title;

    // optional string toast = 3;
    public String toast;

    // optional string videoTicketToast = 4;
    public String videoTicketToast;

    // optional string videoTicketIcon = 5;
    public String videoTicketIcon;

    // optional string maleIcon = 6;
    public String maleIcon;

    // optional string femaleIcon = 7;
    public String femaleIcon;

    // optional int64 targetUid = 8;
    public long targetUid;

    public UnLockCouplesPUniCast() {
      clear();
    }

    /**
     * Resets all eight fields; the six strings go to "".
     */
    public UnLockCouplesPUniCast clear() {
      type = 0;
      title = "";
      toast = "";
      videoTicketToast = "";
      videoTicketIcon = "";
      maleIcon = "";
      femaleIcon = "";
      targetUid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1 to 8, each skipped at its default.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      if (!this.toast.equals("")) {
        output.writeString(3, this.toast);
      }
      if (!this.videoTicketToast.equals("")) {
        output.writeString(4, this.videoTicketToast);
      }
      if (!this.videoTicketIcon.equals("")) {
        output.writeString(5, this.videoTicketIcon);
      }
      if (!this.maleIcon.equals("")) {
        output.writeString(6, this.maleIcon);
      }
      if (!this.femaleIcon.equals("")) {
        output.writeString(7, this.femaleIcon);
      }
      if (this.targetUid != 0L) {
        output.writeInt64(8, this.targetUid);
      }
      super.writeTo(output);
    }

    /**
     * Example: type 1 (2), title "Hi" (4) and targetUid 99 (2) total 8.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.type);
      }
      if (!this.title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.title);
      }
      if (!this.toast.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.toast);
      }
      if (!this.videoTicketToast.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.videoTicketToast);
      }
      if (!this.videoTicketIcon.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.videoTicketIcon);
      }
      if (!this.maleIcon.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.maleIcon);
      }
      if (!this.femaleIcon.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(7, this.femaleIcon);
      }
      if (this.targetUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(8, this.targetUid);
      }
      return size;
    }

    /**
     * Tags 8 (type), 18 to 58 for the six strings, and 64 (targetUid, int64).
     */
    @Override
    public UnLockCouplesPUniCast mergeFrom(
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
            this.type = input.readInt32();
            break;
          }
          case 18: {
            this.title = input.readString();
            break;
          }
          case 26: {
            this.toast = input.readString();
            break;
          }
          case 34: {
            this.videoTicketToast = input.readString();
            break;
          }
          case 42: {
            this.videoTicketIcon = input.readString();
            break;
          }
          case 50: {
            this.maleIcon = input.readString();
            break;
          }
          case 58: {
            this.femaleIcon = input.readString();
            break;
          }
          case 64: {
            this.targetUid = input.readInt64();
            break;
          }
        }
      }
    }

    public static UnLockCouplesPUniCast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UnLockCouplesPUniCast(), data);
    }

    public static UnLockCouplesPUniCast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UnLockCouplesPUniCast().mergeFrom(input);
    }
  }

  /**
   * Message wrapping one optional UserIntimacy as field 1.
   */
  public static final class UpdateUserIntimacyUnicast extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UpdateUserIntimacyUnicast[] _emptyArray;
    public static UpdateUserIntimacyUnicast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UpdateUserIntimacyUnicast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .UserIntimacy userIntimacy = 1;
    public UserIntimacy userIntimacy;

    public UpdateUserIntimacyUnicast() {
      clear();
    }

    /**
     * userIntimacy returns to null, meaning absent.
     */
    public UpdateUserIntimacyUnicast clear() {
      userIntimacy = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes the nested message only when it is non-null.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.userIntimacy != null) {
        output.writeMessage(1, this.userIntimacy);
      }
      super.writeTo(output);
    }

    /**
     * An empty non-null UserIntimacy still costs 2 bytes: tag and zero length.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userIntimacy != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.userIntimacy);
      }
      return size;
    }

    /**
     * Only tag 10 is a known field.
     */
    @Override
    public UpdateUserIntimacyUnicast mergeFrom(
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
          // Tag 10: field 1 as a nested message.
          case 10: {
            // Creates the nested instance on first sight and reuses it afterwards, so repeated
            // copies of field 1 merge their fields into one object.
            if (this.userIntimacy == null) {
              this.userIntimacy = new UserIntimacy();
            }
            input.readMessage(this.userIntimacy);
            break;
          }
        }
      }
    }

    public static UpdateUserIntimacyUnicast parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UpdateUserIntimacyUnicast(), data);
    }

    public static UpdateUserIntimacyUnicast parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UpdateUserIntimacyUnicast().mergeFrom(input);
    }
  }

  /**
   * Pair of int64 values, intimacy (field 1) and targetUid (field 2), used in list, map and
   * unicast messages of this file.
   */
  public static final class UserIntimacy extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UserIntimacy[] _emptyArray;
    /**
     * Default for both UserIntimacy lists of GetUserIntimacyListResp.
     */
    public static UserIntimacy[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserIntimacy[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 intimacy = 1;
    public long intimacy;

    // optional int64 targetUid = 2;
    public long targetUid;

    public UserIntimacy() {
      clear();
    }

    /**
     * Both values return to 0L.
     */
    public UserIntimacy clear() {
      intimacy = 0L;
      targetUid = 0L;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes intimacy, then targetUid.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.intimacy != 0L) {
        output.writeInt64(1, this.intimacy);
      }
      if (this.targetUid != 0L) {
        output.writeInt64(2, this.targetUid);
      }
      super.writeTo(output);
    }

    /**
     * Example: intimacy 10 and targetUid 7 total 2 + 2 = 4.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.intimacy != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.intimacy);
      }
      if (this.targetUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.targetUid);
      }
      return size;
    }

    /**
     * Tag 8 is intimacy and 16 is targetUid.
     */
    @Override
    public UserIntimacy mergeFrom(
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
            this.intimacy = input.readInt64();
            break;
          }
          case 16: {
            this.targetUid = input.readInt64();
            break;
          }
        }
      }
    }

    public static UserIntimacy parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UserIntimacy(), data);
    }

    public static UserIntimacy parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UserIntimacy().mergeFrom(input);
    }
  }
}
