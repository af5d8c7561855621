/*
 * Defines the request, response and broadcast messages for room emoji play, random game results,
 * room music lists and favourites, music search and headline display, each as a MessageNano
 * subclass whose public fields mirror its wire fields. To serialize, computeSerializedSize
 * supplies the byte count and writeTo then emits only the fields that differ from their zero,
 * empty, false or null defaults. To parse, parseFrom builds a fresh instance whose mergeFrom loops
 * over tags until end of input, overwriting scalars, merging into nested messages and appending to
 * repeated arrays. The messages nest: both emoji play responses wrap GetEmojiPlayResultBroadCast,
 * which wraps EmojiPlayResult, and the list responses hold arrays of RoomEmojiInfo, RoomMusicInfo
 * or HeadLineShowData. Each class keeps one lazily built zero-length array of its own type, and
 * clear uses these arrays to reset repeated fields.
 */
package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * The interface declares no methods; it only holds the nested message classes and the two emoji
 * type values.
 */
public interface RoomPlayCenter {

  /**
   * Accepted value for emojiType in RoomEmojiInfo and EmojiPlayResult; both mergeFrom methods keep
   * only this value and NORMAL_EMOJI, so adding a new type number also needs a case in both
   * readers.
   */
  public final static int PROBABILITY_EMOJI  = 1;
  /**
   * Default emojiType. Because writeTo skips zero, an emoji of this type sends no emojiType field
   * at all and reads back as the 0 that clear sets.
   */
  public final static int NORMAL_EMOJI  = 0;
  /**
   * Request holding sid, emojiId, seqId and extend at field numbers 1 to 4, which is why mergeFrom
   * matches tags 8, 16, 24 and 34 (field number times eight plus wire type).
   */
  public final static class BroadCastEmojiReq extends
      MessageNano {

    private volatile static BroadCastEmojiReq[] _emptyArray;
    /**
     * Double-checked locking: the volatile read skips the lock once the array exists, and the
     * second null check inside the lock stops two threads that both saw null from storing
     * different arrays. Sharing one zero-length array is harmless because it has no slots to
     * change.
     */
    public static BroadCastEmojiReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // InternalNano.LAZY_INIT_LOCK is a single library-wide lock, so the first calls to
        // emptyArray on different message classes briefly wait on each other.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BroadCastEmojiReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // optional int32 emojiId = 2;
    public int emojiId;

    // optional int64 seqId = 3;
    public long seqId;

    // optional string extend = 4;
    public String extend;

    /**
     * Runs clear so the String fields start as "" rather than null; writeTo and
     * computeSerializedSize call equals on them and would throw on null.
     */
    public BroadCastEmojiReq() {
      clear();
    }

    /**
     * Resets every field to its wire default and returns this, so a reused instance can be reset
     * and refilled in one chained expression.
     */
    public BroadCastEmojiReq clear() {
      sid = 0L;
      emojiId = 0;
      seqId = 0L;
      extend = "";
      // -1 discards any size cached for the old contents, so the next size request recomputes
      // instead of reusing a stale length.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending field number and skips defaults, so a message with only emojiId =
     * 7 encodes as the two bytes 0x10 0x07. The skip rules and order here must match
     * computeSerializedSize exactly.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero sid is treated as absent; the receiver reads it back as 0 from clear, so zero and
      // unset cannot be told apart.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      if (this.emojiId != 0) {
        output.writeInt32(2, this.emojiId);
      }
      if (this.seqId != 0L) {
        output.writeInt64(3, this.seqId);
      }
      // extend must not be null here; an empty string counts as absent and is not written.
      if (!this.extend.equals("")) {
        output.writeString(4, this.extend);
      }
      // Lets the base class append its part after the declared fields.
      super.writeTo(output);
    }

    /**
     * Adds the encoded length of each present field, tag included. For sid = 300 and seqId = 1
     * that is (1 + 2) + (1 + 1) = 5 bytes. An enclosing message writes this count as its length
     * prefix, so it has to agree with writeTo byte for byte.
     */
    @Override
    protected int computeSerializedSize() {
      // Starts from the base class's share so the total covers everything writeTo emits, including
      // the super.writeTo call.
      int size = super.computeSerializedSize();
      if (this.sid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
      }
      if (this.emojiId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.emojiId);
      }
      if (this.seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.seqId);
      }
      if (!this.extend.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.extend);
      }
      return size;
    }

    /**
     * Reads one tag per pass until readTag returns 0 at end of input. Known fields overwrite the
     * current value, so merging two encodings into one instance keeps the later sid and fills in
     * fields only the first one had.
     */
    @Override
    public BroadCastEmojiReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted (or limited by an enclosing readMessage), which
          // ends this message.
          case 0:
            return this;
          // Java picks a case by value, so default sitting before the numbered cases does not
          // change which branch a known tag takes.
          default: {
            // parseUnknownField skips the field's bytes for its wire type and returns false only
            // for an end-group tag, which also ends this message; tags this class does not know
            // are dropped rather than failing the parse.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.sid = input.readInt64();
            break;
          }
          case 16: {
            // readInt32 reads a varint and keeps its low 32 bits, so a value written as int64 on
            // the other side would be truncated here.
            this.emojiId = input.readInt32();
            break;
          }
          case 24: {
            this.seqId = input.readInt64();
            break;
          }
          // readString decodes the length-delimited bytes as UTF-8; field 4 arrives as tag 34
          // because its wire type is 2.
          case 34: {
            this.extend = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Merges the whole array into a fresh instance; truncated or malformed bytes raise
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static BroadCastEmojiReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BroadCastEmojiReq(), data);
    }

    /**
     * Reads from the stream's current position until readTag returns 0, so if other data follows,
     * the caller must bound the input, for example with pushLimit, before calling this.
     */
    public static BroadCastEmojiReq parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new BroadCastEmojiReq().mergeFrom(input);
    }
  }

  /**
   * Response with a status code, a message text and an optional GetEmojiPlayResultBroadCast at
   * field 3; readers must null-check result because it stays null unless field 3 arrives.
   */
  public final static class BroadCastEmojiResp extends
      MessageNano {

    private volatile static BroadCastEmojiResp[] _emptyArray;
    public static BroadCastEmojiResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BroadCastEmojiResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional GetEmojiPlayResultBroadCast result = 3;
    public GetEmojiPlayResultBroadCast result;

    /**
     * Goes through clear so message is "" and result is null from the start.
     */
    public BroadCastEmojiResp() {
      clear();
    }

    public BroadCastEmojiResp clear() {
      code = 0;
      message = "";
      // null, not an empty instance, marks result as absent; writeTo and computeSerializedSize
      // both test for null.
      result = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A code of 0 is not written, so a receiver sees 0 whether the sender set it or not.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // Any non-null result is written, even one whose fields are all defaults; that encodes as
      // tag 0x1A followed by length 0, two bytes in total.
      if (this.result != null) {
        output.writeMessage(3, this.result);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
      }
      if (this.result != null) {
        // computeMessageSize counts the tag, the varint length prefix and the nested body, so a
        // 5-byte result adds 1 + 1 + 5 = 7 bytes.
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.result);
      }
      return size;
    }

    /**
     * Same tag loop as the requests; tag 26 is field 3 with the length-delimited wire type used
     * for embedded messages.
     */
    @Override
    public BroadCastEmojiResp mergeFrom(
            CodedInputByteBufferNano input)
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
          case 26: {
            // A new instance is made only for the first occurrence of field 3; a later occurrence
            // in the same input merges into the existing result rather than replacing it, as
            // protobuf requires for embedded messages.
            if (this.result == null) {
              this.result = new GetEmojiPlayResultBroadCast();
            }
            // readMessage reads the length prefix, limits the input to that many bytes, runs
            // result.mergeFrom, then restores the outer limit, so the nested loop's tag 0 marks
            // the end of the nested bytes only.
            input.readMessage(this.result);
            break;
          }
        }
      }
    }

    /**
     * Builds a fresh instance, so result starts null and ends up non-null only when field 3 is in
     * data.
     */
    public static BroadCastEmojiResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new BroadCastEmojiResp(), data);
    }

    public static BroadCastEmojiResp parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new BroadCastEmojiResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields. It overrides neither writeTo nor computeSerializedSize, so serializing
   * falls back to the base class, and parsing only skips whatever tags arrive.
   */
  public final static class GetEmojiListReq extends
      MessageNano {

    private volatile static GetEmojiListReq[] _emptyArray;
    /**
     * Same double-checked lazy creation as the other classes, for an array of this type.
     */
    public static GetEmojiListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetEmojiListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetEmojiListReq() {
      clear();
    }

    /**
     * With no fields to reset, clear only drops the cached size.
     */
    public GetEmojiListReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GetEmojiListReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Every nonzero tag lands in default, so any bytes received are skipped field by field until
      // end of input.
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
     * Any well-formed input yields an instance indistinguishable from a new one, because every
     * field is skipped.
     */
    public static GetEmojiListReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetEmojiListReq(), data);
    }

    public static GetEmojiListReq parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetEmojiListReq().mergeFrom(input);
    }
  }

  /**
   * Response with code, message and a repeated list of RoomEmojiInfo at field 3, sent as one
   * tag-26 record per element.
   */
  public final static class GetEmojiListResp extends
      MessageNano {

    private volatile static GetEmojiListResp[] _emptyArray;
    public static GetEmojiListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetEmojiListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated RoomEmojiInfo roomEmojiInfos = 3;
    public RoomEmojiInfo[] roomEmojiInfos;

    /**
     * Through clear, roomEmojiInfos starts as the shared empty array, not null.
     */
    public GetEmojiListResp() {
      clear();
    }

    public GetEmojiListResp clear() {
      code = 0;
      message = "";
      // Using the shared zero-length array lets callers loop over roomEmojiInfos without a null
      // check after clear or construction.
      roomEmojiInfos = RoomEmojiInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // Null arrays and null slots are both tolerated: each non-null element is written as its own
      // tag-26 record, so an array {a, null, b} encodes two entries and reads back with length 2.
      if (this.roomEmojiInfos != null && this.roomEmojiInfos.length > 0) {
        for (int i = 0; i < this.roomEmojiInfos.length; i++) {
          RoomEmojiInfo element = this.roomEmojiInfos[i];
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
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
      }
      // Mirrors writeTo's null checks so the count covers exactly the elements written; three
      // 10-byte elements add 3 × (1 + 1 + 10) = 36 bytes.
      if (this.roomEmojiInfos != null && this.roomEmojiInfos.length > 0) {
        for (int i = 0; i < this.roomEmojiInfos.length; i++) {
          RoomEmojiInfo element = this.roomEmojiInfos[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetEmojiListResp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Scalars overwrite and the list appends, so merging a second response into this one
      // concatenates the two lists.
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
          case 26: {
            // Repeated messages are appended: getRepeatedFieldArrayLength counts how many tag-26
            // records follow back to back, the current one included, then rewinds, so the array
            // grows once per run instead of once per element.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            // Writing starts after elements kept from an earlier run of the same field or an
            // earlier merge.
            int i = this.roomEmojiInfos == null ? 0 : this.roomEmojiInfos.length;
            RoomEmojiInfo[] newArray =
                new RoomEmojiInfo[i + arrayLength];
            if (i != 0) {
              // Copies references to the old elements into the larger array; the elements
              // themselves are not cloned.
              System.arraycopy(this.roomEmojiInfos, 0, newArray, 0, i);
            }
            // Each element but the last is followed by readTag, which consumes the next tag 26
            // already counted. With 2 existing entries and a run of 3, newArray has length 5, this
            // loop fills slots 2 and 3, and slot 4 is filled below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RoomEmojiInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RoomEmojiInfo();
            // The last element is read without consuming the following tag, so the outer loop's
            // readTag sees whichever field comes next.
            input.readMessage(newArray[i]);
            // The field is replaced only after the whole run is read; if readMessage throws
            // midway, roomEmojiInfos still holds the old array.
            this.roomEmojiInfos = newArray;
            break;
          }
        }
      }
    }

    public static GetEmojiListResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetEmojiListResp(), data);
    }

    public static GetEmojiListResp parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetEmojiListResp().mergeFrom(input);
    }
  }

  /**
   * One emoji entry: id, recoverUrl, svgaUrl, an emojiType limited to NORMAL_EMOJI or
   * PROBABILITY_EMOJI, and emojiName, at field numbers 1 to 5.
   */
  public final static class RoomEmojiInfo extends
      MessageNano {

    private volatile static RoomEmojiInfo[] _emptyArray;
    /**
     * Supplies the shared empty array that GetEmojiListResp.clear assigns to roomEmojiInfos.
     */
    public static RoomEmojiInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RoomEmojiInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 id = 1;
    public int id;

    // optional string recoverUrl = 2;
    public String recoverUrl;

    // optional string svgaUrl = 3;
    public String svgaUrl;

    // optional enum emojiType = 4;
    public int emojiType;

    // optional string emojiName = 5;
    public String emojiName;

    public RoomEmojiInfo() {
      clear();
    }

    /**
     * Leaves emojiType at NORMAL_EMOJI, its zero value, and the three strings at "" so writeTo can
     * call equals on them.
     */
    public RoomEmojiInfo clear() {
      id = 0;
      recoverUrl = "";
      svgaUrl = "";
      emojiType = 0;
      emojiName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.id != 0) {
        output.writeInt32(1, this.id);
      }
      // recoverUrl and svgaUrl are written only when non-empty; their text is passed through
      // unchanged and never checked as a URL here.
      if (!this.recoverUrl.equals("")) {
        output.writeString(2, this.recoverUrl);
      }
      if (!this.svgaUrl.equals("")) {
        output.writeString(3, this.svgaUrl);
      }
      // The enum is sent as a plain int32 varint; NORMAL_EMOJI is omitted like any other zero, so
      // only PROBABILITY_EMOJI produces the two bytes 0x20 0x01.
      if (this.emojiType != 0) {
        output.writeInt32(4, this.emojiType);
      }
      if (!this.emojiName.equals("")) {
        output.writeString(5, this.emojiName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // For id = 5 and emojiName "ab", the size is (1 + 1) + (1 + 1 + 2) = 6 bytes.
      int size = super.computeSerializedSize();
      if (this.id != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.id);
      }
      if (!this.recoverUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.recoverUrl);
      }
      if (!this.svgaUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.svgaUrl);
      }
      if (this.emojiType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.emojiType);
      }
      if (!this.emojiName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.emojiName);
      }
      return size;
    }

    @Override
    public RoomEmojiInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags handled: 8 id, 18 recoverUrl, 26 svgaUrl, 32 emojiType, 42 emojiName; the strings use
      // wire type 2 and the numbers wire type 0.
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
            this.id = input.readInt32();
            break;
          }
          case 18: {
            this.recoverUrl = input.readString();
            break;
          }
          case 26: {
            this.svgaUrl = input.readString();
            break;
          }
          case 32: {
            // The raw value is read first and stored only if it matches a known enum constant.
            int temp = input.readInt32();
            switch (temp) {
              case NORMAL_EMOJI:
              case PROBABILITY_EMOJI:
                this.emojiType = temp;
                break;
              default:
                // continue jumps to the next pass of the outer while loop, skipping the break
                // below; an unknown value such as 2 is consumed and dropped, and emojiType keeps
                // whatever it held before.
                continue;
            }
            // Leaves the outer switch after a recognised enum value has been stored.
            break;
          }
          case 42: {
            this.emojiName = input.readString();
            break;
          }
        }
      }
    }

    /**
     * An entry parsed on its own starts from clear's defaults, so a missing emojiType reads as
     * NORMAL_EMOJI.
     */
    public static RoomEmojiInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RoomEmojiInfo(), data);
    }

    public static RoomEmojiInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RoomEmojiInfo().mergeFrom(input);
    }
  }

  /**
   * Request with sid, gameId, seqId and extend at fields 1 to 4, the same layout as
   * BroadCastEmojiReq with gameId in place of emojiId, so the two types encode the same values to
   * identical bytes.
   */
  public final static class GetRandomGameResultReq extends
      MessageNano {

    private volatile static GetRandomGameResultReq[] _emptyArray;
    public static GetRandomGameResultReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRandomGameResultReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    // optional int32 gameId = 2;
    public int gameId;

    // optional int64 seqId = 3;
    public long seqId;

    // optional string extend = 4;
    public String extend;

    public GetRandomGameResultReq() {
      clear();
    }

    /**
     * Resets to the values writeTo treats as absent, so a cleared request serializes to nothing
     * from its own fields.
     */
    public GetRandomGameResultReq clear() {
      sid = 0L;
      gameId = 0;
      seqId = 0L;
      extend = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // sid and seqId use signed int64 varints, so a negative value costs the full ten value
      // bytes; seqId = -1 adds 1 + 10 = 11 to the size.
      if (this.sid != 0L) {
        output.writeInt64(1, this.sid);
      }
      // gameId is skipped when 0, so a game id of 0 cannot be sent distinctly from an unset one.
      if (this.gameId != 0) {
        output.writeInt32(2, this.gameId);
      }
      if (this.seqId != 0L) {
        output.writeInt64(3, this.seqId);
      }
      if (!this.extend.equals("")) {
        output.writeString(4, this.extend);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must match writeTo field for field; a request with gameId = 3 and extend "x" totals (1 +
      // 1) + (1 + 1 + 1) = 5 bytes.
      int size = super.computeSerializedSize();
      if (this.sid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.sid);
      }
      if (this.gameId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.gameId);
      }
      if (this.seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.seqId);
      }
      if (!this.extend.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.extend);
      }
      return size;
    }

    @Override
    public GetRandomGameResultReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags 8, 16, 24 and 34 map to sid, gameId, seqId and extend; anything else is skipped
      // through the default branch.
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
          case 16: {
            this.gameId = input.readInt32();
            break;
          }
          case 24: {
            this.seqId = input.readInt64();
            break;
          }
          case 34: {
            this.extend = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Malformed input raises InvalidProtocolBufferNanoException; bytes with no known tags give an
     * instance equal to a cleared one.
     */
    public static GetRandomGameResultReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetRandomGameResultReq(), data);
    }

    public static GetRandomGameResultReq parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRandomGameResultReq().mergeFrom(input);
    }
  }

  /**
   * Response with code, message and an optional GetEmojiPlayResultBroadCast at field 3, the same
   * wire layout as BroadCastEmojiResp.
   */
  public final static class GetRandomGameResultResp extends
      MessageNano {

    private volatile static GetRandomGameResultResp[] _emptyArray;
    public static GetRandomGameResultResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRandomGameResultResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional GetEmojiPlayResultBroadCast result = 3;
    public GetEmojiPlayResultBroadCast result;

    public GetRandomGameResultResp() {
      clear();
    }

    /**
     * result goes back to null, so a reused response does not keep a previous result unless the
     * next merge sets one.
     */
    public GetRandomGameResultResp clear() {
      code = 0;
      message = "";
      result = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // Writes the nested message with its length prefix, taken from the size computed for it
      // during the size pass.
      if (this.result != null) {
        output.writeMessage(3, this.result);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
      }
      if (this.result != null) {
        // The nested size is measured here; e.g. a result holding only seqId = 1 is 2 bytes, so
        // field 3 adds 1 + 1 + 2 = 4.
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.result);
      }
      return size;
    }

    @Override
    public GetRandomGameResultResp mergeFrom(
            CodedInputByteBufferNano input)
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
          case 26: {
            // Creates the nested object lazily, so result stays null when field 3 never arrives.
            if (this.result == null) {
              this.result = new GetEmojiPlayResultBroadCast();
            }
            // Merges into any existing result, so two field-3 records combine, with scalars from
            // the second winning.
            input.readMessage(this.result);
            break;
          }
        }
      }
    }

    /**
     * Parses into a fresh instance, so result is null unless data contains tag 26.
     */
    public static GetRandomGameResultResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetRandomGameResultResp(), data);
    }

    public static GetRandomGameResultResp parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRandomGameResultResp().mergeFrom(input);
    }
  }

  /**
   * Carries seqId, extend and a nested EmojiPlayResult at fields 1 to 3; seqId and extend sit at
   * fields 1 and 2 here, not 3 and 4 as in the requests, so their tags are 8 and 18 in this type.
   */
  public final static class GetEmojiPlayResultBroadCast extends
      MessageNano {

    private volatile static GetEmojiPlayResultBroadCast[] _emptyArray;
    public static GetEmojiPlayResultBroadCast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetEmojiPlayResultBroadCast[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 seqId = 1;
    public long seqId;

    // optional string extend = 2;
    public String extend;

    // optional EmojiPlayResult result = 3;
    public EmojiPlayResult result;

    public GetEmojiPlayResultBroadCast() {
      clear();
    }

    /**
     * result is cleared to null rather than to an empty EmojiPlayResult, keeping absence distinct
     * from an all-default result.
     */
    public GetEmojiPlayResultBroadCast clear() {
      seqId = 0L;
      extend = "";
      result = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // seqId 0 is omitted; only nonzero sequence ids reach the wire.
      if (this.seqId != 0L) {
        output.writeInt64(1, this.seqId);
      }
      if (!this.extend.equals("")) {
        output.writeString(2, this.extend);
      }
      // Writes EmojiPlayResult as tag 26, a length prefix and its body.
      if (this.result != null) {
        output.writeMessage(3, this.result);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // A broadcast with seqId = 1, no extend and a 4-byte result totals (1 + 1) + (1 + 1 + 4) = 8
      // bytes.
      int size = super.computeSerializedSize();
      if (this.seqId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.seqId);
      }
      if (!this.extend.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.extend);
      }
      if (this.result != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.result);
      }
      return size;
    }

    @Override
    public GetEmojiPlayResultBroadCast mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tag 8 is seqId, tag 18 extend and tag 26 the nested result.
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
            this.seqId = input.readInt64();
            break;
          }
          case 18: {
            this.extend = input.readString();
            break;
          }
          case 26: {
            // Allocates EmojiPlayResult on first sight of field 3 only; later occurrences merge
            // into the same object.
            if (this.result == null) {
              this.result = new EmojiPlayResult();
            }
            input.readMessage(this.result);
            break;
          }
        }
      }
    }

    /**
     * The outer responses reach this type through readMessage; this overload parses a standalone
     * encoding.
     */
    public static GetEmojiPlayResultBroadCast parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetEmojiPlayResultBroadCast(), data);
    }

    public static GetEmojiPlayResultBroadCast parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetEmojiPlayResultBroadCast().mergeFrom(input);
    }
  }

  /**
   * One play outcome: playerUid, playerSid, gameId, the gameResult string and an emojiType limited
   * to NORMAL_EMOJI or PROBABILITY_EMOJI, at fields 1 to 5.
   */
  public final static class EmojiPlayResult extends
      MessageNano {

    private volatile static EmojiPlayResult[] _emptyArray;
    public static EmojiPlayResult[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmojiPlayResult[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 playerUid = 1;
    public long playerUid;

    // optional int64 playerSid = 2;
    public long playerSid;

    // optional int32 gameId = 3;
    public int gameId;

    // optional string gameResult = 4;
    public String gameResult;

    // optional enum emojiType = 5;
    public int emojiType;

    public EmojiPlayResult() {
      clear();
    }

    /**
     * emojiType resets to 0, which is NORMAL_EMOJI, and gameResult to "" so the equals checks in
     * writeTo have a non-null string.
     */
    public EmojiPlayResult clear() {
      playerUid = 0L;
      playerSid = 0L;
      gameId = 0;
      gameResult = "";
      emojiType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // playerUid and playerSid are int64 varints; a value of 150 takes 2 value bytes, so the
      // field costs 3 bytes with its tag.
      if (this.playerUid != 0L) {
        output.writeInt64(1, this.playerUid);
      }
      if (this.playerSid != 0L) {
        output.writeInt64(2, this.playerSid);
      }
      if (this.gameId != 0) {
        output.writeInt32(3, this.gameId);
      }
      // gameResult is sent as opaque text; this class does not interpret it.
      if (!this.gameResult.equals("")) {
        output.writeString(4, this.gameResult);
      }
      // emojiType sits at field 5 here, giving the bytes 0x28 0x01 for PROBABILITY_EMOJI, while
      // RoomEmojiInfo keeps it at field 4.
      if (this.emojiType != 0) {
        output.writeInt32(5, this.emojiType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // For playerUid = 150, gameId = 2 and emojiType = 1: (1 + 2) + (1 + 1) + (1 + 1) = 7 bytes.
      int size = super.computeSerializedSize();
      if (this.playerUid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.playerUid);
      }
      if (this.playerSid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.playerSid);
      }
      if (this.gameId != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.gameId);
      }
      if (!this.gameResult.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.gameResult);
      }
      if (this.emojiType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.emojiType);
      }
      return size;
    }

    @Override
    public EmojiPlayResult mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags 8, 16, 24, 34 and 40 map to playerUid, playerSid, gameId, gameResult and emojiType.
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
            this.playerUid = input.readInt64();
            break;
          }
          case 16: {
            this.playerSid = input.readInt64();
            break;
          }
          case 24: {
            this.gameId = input.readInt32();
            break;
          }
          case 34: {
            this.gameResult = input.readString();
            break;
          }
          case 40: {
            // Only 0 and 1 are stored; any other number hits continue, which resumes the outer
            // loop and leaves emojiType unchanged.
            int temp = input.readInt32();
            switch (temp) {
              case NORMAL_EMOJI:
              case PROBABILITY_EMOJI:
                this.emojiType = temp;
                break;
              default:
                continue;
            }
            break;
          }
        }
      }
    }

    /**
     * A result parsed without field 5 reports NORMAL_EMOJI because clear set emojiType to 0.
     */
    public static EmojiPlayResult parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmojiPlayResult(), data);
    }

    public static EmojiPlayResult parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new EmojiPlayResult().mergeFrom(input);
    }
  }

  /**
   * Request holding only pageNum at field 1.
   */
  public final static class GetHotRoomMusicReq extends
      MessageNano {

    private volatile static GetHotRoomMusicReq[] _emptyArray;
    public static GetHotRoomMusicReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetHotRoomMusicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 pageNum = 1;
    public int pageNum;

    public GetHotRoomMusicReq() {
      clear();
    }

    /**
     * After clear the request has no fields to send, so it encodes to no bytes of its own.
     */
    public GetHotRoomMusicReq clear() {
      pageNum = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Asking for page 0 produces the same empty encoding as a request with no page at all.
      if (this.pageNum != 0) {
        output.writeInt32(1, this.pageNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // pageNum = 2 adds 1 + 1 = 2 bytes; a negative pageNum would add 1 + 10 because int32
      // varints sign-extend.
      int size = super.computeSerializedSize();
      if (this.pageNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.pageNum);
      }
      return size;
    }

    @Override
    public GetHotRoomMusicReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Only tag 8 is known; a repeated tag 8 overwrites, so the last pageNum in the input wins.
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
        }
      }
    }

    /**
     * Empty input yields pageNum 0, the same as a fresh request.
     */
    public static GetHotRoomMusicReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetHotRoomMusicReq(), data);
    }

    public static GetHotRoomMusicReq parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetHotRoomMusicReq().mergeFrom(input);
    }
  }

  /**
   * Response with code, message, pageSize and a repeated RoomMusicInfo list at field 4, sent as
   * tag-34 records.
   */
  public final static class GetHotRoomMusicResp extends
      MessageNano {

    private volatile static GetHotRoomMusicResp[] _emptyArray;
    public static GetHotRoomMusicResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetHotRoomMusicResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional int32 pageSize = 3;
    public int pageSize;

    // repeated RoomMusicInfo infos = 4;
    public RoomMusicInfo[] infos;

    public GetHotRoomMusicResp() {
      clear();
    }

    /**
     * infos resets to the shared empty RoomMusicInfo array so callers can iterate it without a
     * null check.
     */
    public GetHotRoomMusicResp clear() {
      code = 0;
      message = "";
      pageSize = 0;
      infos = RoomMusicInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // pageSize is written only when nonzero, so 0 and absent look the same to the reader.
      if (this.pageSize != 0) {
        output.writeInt32(3, this.pageSize);
      }
      // Elements are written in array order and null slots are skipped, so the reader's list keeps
      // the relative order of the non-null entries.
      if (this.infos != null && this.infos.length > 0) {
        for (int i = 0; i < this.infos.length; i++) {
          RoomMusicInfo element = this.infos[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each non-null element adds 1 tag byte, a length prefix and its body; two 20-byte songs add
      // 2 × 22 = 44 bytes.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
      }
      if (this.pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.pageSize);
      }
      if (this.infos != null && this.infos.length > 0) {
        for (int i = 0; i < this.infos.length; i++) {
          RoomMusicInfo element = this.infos[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetHotRoomMusicResp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Scalars overwrite; infos grows by each run of consecutive tag-34 records.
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
          case 24: {
            this.pageSize = input.readInt32();
            break;
          }
          case 34: {
            // Counts the run of tag-34 records starting here and rewinds, so exactly one array is
            // allocated for the run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = this.infos == null ? 0 : this.infos.length;
            RoomMusicInfo[] newArray =
                new RoomMusicInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.infos, 0, newArray, 0, i);
            }
            // Reads all but the last element, then consumes the next tag 34 that was already
            // counted; with no prior entries and a run of 1 this loop is skipped.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RoomMusicInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RoomMusicInfo();
            // The final element leaves the next tag unread, so the outer loop's readTag sees it.
            input.readMessage(newArray[i]);
            // infos is replaced only once the run is complete; an exception midway leaves the old
            // array in place.
            this.infos = newArray;
            break;
          }
        }
      }
    }

    public static GetHotRoomMusicResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetHotRoomMusicResp(), data);
    }

    public static GetHotRoomMusicResp parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetHotRoomMusicResp().mergeFrom(input);
    }
  }

  /**
   * Request holding only pageNum at field 1, the same layout as GetHotRoomMusicReq.
   */
  public final static class GetMyLoveMusicReq extends
      MessageNano {

    private volatile static GetMyLoveMusicReq[] _emptyArray;
    public static GetMyLoveMusicReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMyLoveMusicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 pageNum = 1;
    public int pageNum;

    public GetMyLoveMusicReq() {
      clear();
    }

    /**
     * A cleared request has nothing to encode from its own fields.
     */
    public GetMyLoveMusicReq clear() {
      pageNum = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // pageNum 0 is omitted, so page 0 and an unset page encode identically.
      if (this.pageNum != 0) {
        output.writeInt32(1, this.pageNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.pageNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.pageNum);
      }
      return size;
    }

    @Override
    public GetMyLoveMusicReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads tag 8 into pageNum and skips every other field.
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
        }
      }
    }

    /**
     * Malformed bytes throw InvalidProtocolBufferNanoException; input with unknown fields only
     * still parses.
     */
    public static GetMyLoveMusicReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetMyLoveMusicReq(), data);
    }

    public static GetMyLoveMusicReq parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetMyLoveMusicReq().mergeFrom(input);
    }
  }

  /**
   * Response with code, message, pageSize and a RoomMusicInfo list at field 4, the same layout as
   * GetHotRoomMusicResp, so either type can read the other's bytes.
   */
  public final static class GetMyLoveMusicResp extends
      MessageNano {

    private volatile static GetMyLoveMusicResp[] _emptyArray;
    public static GetMyLoveMusicResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMyLoveMusicResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional int32 pageSize = 3;
    public int pageSize;

    // repeated RoomMusicInfo infos = 4;
    public RoomMusicInfo[] infos;

    public GetMyLoveMusicResp() {
      clear();
    }

    /**
     * Resets infos to the shared empty array rather than null.
     */
    public GetMyLoveMusicResp clear() {
      code = 0;
      message = "";
      pageSize = 0;
      infos = RoomMusicInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      if (this.pageSize != 0) {
        output.writeInt32(3, this.pageSize);
      }
      // Each non-null song is its own tag-34 record; a null slot is left out entirely.
      if (this.infos != null && this.infos.length > 0) {
        for (int i = 0; i < this.infos.length; i++) {
          RoomMusicInfo element = this.infos[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // The size pass must skip the same null entries writeTo skips, or the enclosing length
      // prefix would be wrong.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
      }
      if (this.pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.pageSize);
      }
      if (this.infos != null && this.infos.length > 0) {
        for (int i = 0; i < this.infos.length; i++) {
          RoomMusicInfo element = this.infos[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetMyLoveMusicResp mergeFrom(
            CodedInputByteBufferNano input)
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
          case 24: {
            this.pageSize = input.readInt32();
            break;
          }
          case 34: {
            // getRepeatedFieldArrayLength counts consecutive tag-34 records; records for field 4
            // split by another field form separate runs, and each run appends to the array.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            // Appends after entries kept from an earlier run or merge; a run of 3 onto 4 old
            // entries yields length 7.
            int i = this.infos == null ? 0 : this.infos.length;
            RoomMusicInfo[] newArray =
                new RoomMusicInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.infos, 0, newArray, 0, i);
            }
            // Every element but the last is followed by readTag, consuming the tag 34 of the next
            // element in the run.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RoomMusicInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RoomMusicInfo();
            // Reads the last element of the run without touching the next tag.
            input.readMessage(newArray[i]);
            this.infos = newArray;
            break;
          }
        }
      }
    }

    /**
     * Songs arrive in the order they were written, with null slots from the sender already
     * dropped.
     */
    public static GetMyLoveMusicResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GetMyLoveMusicResp(), data);
    }

    public static GetMyLoveMusicResp parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetMyLoveMusicResp().mergeFrom(input);
    }
  }

  /**
   * One song entry at fields 1 to 8: id, name, url, length, uploadUserName, favoriteStatus,
   * delStatus and favTime.
   */
  public final static class RoomMusicInfo extends
      MessageNano {

    private volatile static RoomMusicInfo[] _emptyArray;
    public static RoomMusicInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RoomMusicInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 id = 1;
    public long id;

    // optional string name = 2;
    public String name;

    // optional string url = 3;
    public String url;

    // optional int64 length = 4;
    public long length;

    // optional string uploadUserName = 5;
    public String uploadUserName;

    // optional bool favoriteStatus = 6;
    public boolean favoriteStatus;

    // optional bool delStatus = 7;
    public boolean delStatus;

    // optional int64 favTime = 8;
    public long favTime;

    public RoomMusicInfo() {
      clear();
    }

    /**
     * Booleans reset to false and int64 fields to 0, all of which writeTo skips.
     */
    public RoomMusicInfo clear() {
      id = 0L;
      name = "";
      url = "";
      length = 0L;
      uploadUserName = "";
      favoriteStatus = false;
      delStatus = false;
      favTime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.id != 0L) {
        output.writeInt64(1, this.id);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.url.equals("")) {
        output.writeString(3, this.url);
      }
      // length is a signed int64 varint; its unit is not set by this code.
      if (this.length != 0L) {
        output.writeInt64(4, this.length);
      }
      if (!this.uploadUserName.equals("")) {
        output.writeString(5, this.uploadUserName);
      }
      // Booleans are written only when true, as tag plus 0x01, so favoriteStatus = true costs 2
      // bytes and false costs none.
      if (this.favoriteStatus != false) {
        output.writeBool(6, this.favoriteStatus);
      }
      if (this.delStatus != false) {
        output.writeBool(7, this.delStatus);
      }
      // favTime is written only when nonzero; a value of 0 reads back as 0, the same as unset.
      if (this.favTime != 0L) {
        output.writeInt64(8, this.favTime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // For id = 1, name "ab" and favoriteStatus = true: (1 + 1) + (1 + 1 + 2) + (1 + 1) = 8
      // bytes.
      int size = super.computeSerializedSize();
      if (this.id != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
      }
      if (this.length != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.length);
      }
      if (!this.uploadUserName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, this.uploadUserName);
      }
      if (this.favoriteStatus != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(6, this.favoriteStatus);
      }
      if (this.delStatus != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(7, this.delStatus);
      }
      if (this.favTime != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(8, this.favTime);
      }
      return size;
    }

    @Override
    public RoomMusicInfo mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags 8 to 64 step through fields 1 to 8; strings use wire type 2 (tags 18, 26, 42) and the
      // rest wire type 0.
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
            this.name = input.readString();
            break;
          }
          case 26: {
            this.url = input.readString();
            break;
          }
          case 32: {
            this.length = input.readInt64();
            break;
          }
          case 42: {
            this.uploadUserName = input.readString();
            break;
          }
          case 48: {
            // readBool treats any nonzero varint as true.
            this.favoriteStatus = input.readBool();
            break;
          }
          case 56: {
            this.delStatus = input.readBool();
            break;
          }
          case 64: {
            this.favTime = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * A song parsed without fields 6 or 7 reports both flags as false.
     */
    public static RoomMusicInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new RoomMusicInfo(), data);
    }

    public static RoomMusicInfo parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RoomMusicInfo().mergeFrom(input);
    }
  }

  /**
   * Request holding only musicId at field 1; whether it adds or cancels is not encoded in this
   * message.
   */
  public final static class AddOrCancelMyLoveMusicReq extends
      MessageNano {

    private volatile static AddOrCancelMyLoveMusicReq[] _emptyArray;
    public static AddOrCancelMyLoveMusicReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddOrCancelMyLoveMusicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 musicId = 1;
    public long musicId;

    public AddOrCancelMyLoveMusicReq() {
      clear();
    }

    /**
     * Cleared, the request has no musicId to send.
     */
    public AddOrCancelMyLoveMusicReq clear() {
      musicId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // musicId 0 is omitted, so sending 0 gives an empty message body.
      if (this.musicId != 0L) {
        output.writeInt64(1, this.musicId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // musicId = 1000 adds 1 + 2 = 3 bytes.
      int size = super.computeSerializedSize();
      if (this.musicId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.musicId);
      }
      return size;
    }

    @Override
    public AddOrCancelMyLoveMusicReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Only tag 8 is read into musicId; a later tag 8 overrides an earlier one.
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
            this.musicId = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Input with no tag 8 yields musicId 0.
     */
    public static AddOrCancelMyLoveMusicReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AddOrCancelMyLoveMusicReq(), data);
    }

    public static AddOrCancelMyLoveMusicReq parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddOrCancelMyLoveMusicReq().mergeFrom(input);
    }
  }

  /**
   * Response with a status code and message text only.
   */
  public final static class AddOrCancelMyLoveMusicResp extends
      MessageNano {

    private volatile static AddOrCancelMyLoveMusicResp[] _emptyArray;
    public static AddOrCancelMyLoveMusicResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddOrCancelMyLoveMusicResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public AddOrCancelMyLoveMusicResp() {
      clear();
    }

    /**
     * Both fields reset to their skipped defaults.
     */
    public AddOrCancelMyLoveMusicResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is omitted, so the reader gets 0 whether it was sent or not.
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
      // code = 1 and message "ok" total (1 + 1) + (1 + 1 + 2) = 6 bytes.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
      }
      return size;
    }

    @Override
    public AddOrCancelMyLoveMusicResp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tag 8 fills code and tag 18 fills message; other fields are skipped.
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
     * Empty input gives code 0 and message "".
     */
    public static AddOrCancelMyLoveMusicResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AddOrCancelMyLoveMusicResp(), data);
    }

    public static AddOrCancelMyLoveMusicResp parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddOrCancelMyLoveMusicResp().mergeFrom(input);
    }
  }

  /**
   * Request holding only musicId at field 1, the same layout as AddOrCancelMyLoveMusicReq.
   */
  public final static class DeleteMyMusicReq extends
      MessageNano {

    private volatile static DeleteMyMusicReq[] _emptyArray;
    public static DeleteMyMusicReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeleteMyMusicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 musicId = 1;
    public long musicId;

    public DeleteMyMusicReq() {
      clear();
    }

    /**
     * Resets musicId to 0, which writeTo skips.
     */
    public DeleteMyMusicReq clear() {
      musicId = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Negative musicId values take ten value bytes as signed int64 varints.
      if (this.musicId != 0L) {
        output.writeInt64(1, this.musicId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.musicId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.musicId);
      }
      return size;
    }

    @Override
    public DeleteMyMusicReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads tag 8 into musicId and skips anything else.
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
            this.musicId = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * A body without tag 8 leaves musicId at 0.
     */
    public static DeleteMyMusicReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeleteMyMusicReq(), data);
    }

    public static DeleteMyMusicReq parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeleteMyMusicReq().mergeFrom(input);
    }
  }

  /**
   * Response with code and message only, the same layout as AddOrCancelMyLoveMusicResp.
   */
  public final static class DeleteMyMusicResp extends
      MessageNano {

    private volatile static DeleteMyMusicResp[] _emptyArray;
    public static DeleteMyMusicResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeleteMyMusicResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public DeleteMyMusicResp() {
      clear();
    }

    /**
     * message returns to "" so writeTo's equals check does not meet a null.
     */
    public DeleteMyMusicResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Omitted when 0, like every other default in these messages.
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
      // A negative code costs 1 + 10 bytes because int32 varints sign-extend.
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
      }
      return size;
    }

    @Override
    public DeleteMyMusicResp mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Fills code from tag 8 and message from tag 18.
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
     * Unknown fields in data are skipped, not kept.
     */
    public static DeleteMyMusicResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new DeleteMyMusicResp(), data);
    }

    public static DeleteMyMusicResp parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DeleteMyMusicResp().mergeFrom(input);
    }
  }

  /**
   * Search request with keyWord at field 1 and pageNum at field 2; keyWord is the first
   * length-delimited field here, so its tag is 10.
   */
  public final static class SearchMusicReq extends
      MessageNano {

    private volatile static SearchMusicReq[] _emptyArray;
    public static SearchMusicReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SearchMusicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string keyWord = 1;
    public String keyWord;

    // optional int32 pageNum = 2;
    public int pageNum;

    public SearchMusicReq() {
      clear();
    }

    /**
     * keyWord resets to "" so it can be compared in writeTo.
     */
    public SearchMusicReq clear() {
      keyWord = "";
      pageNum = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An empty keyWord is not sent, so the receiver sees "" either way.
      if (!this.keyWord.equals("")) {
        output.writeString(1, this.keyWord);
      }
      if (this.pageNum != 0) {
        output.writeInt32(2, this.pageNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // keyWord "ab" with pageNum = 2 totals (1 + 1 + 2) + (1 + 1) = 6 bytes; readers should know
      // that string size counts UTF-8 bytes, not characters.
      int size = super.computeSerializedSize();
      if (!this.keyWord.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.keyWord);
      }
      if (this.pageNum != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageNum);
      }
      return size;
    }

    @Override
    public SearchMusicReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tag 10 fills keyWord and tag 16 fills pageNum.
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
            this.keyWord = input.readString();
            break;
          }
          case 16: {
            this.pageNum = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * A body with only tag 16 parses to keyWord "" and the given page.
     */
    public static SearchMusicReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SearchMusicReq(), data);
    }

    public static SearchMusicReq parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SearchMusicReq().mergeFrom(input);
    }
  }

  /**
   * Search response with code, message, pageSize and a RoomMusicInfo list at field 4, the same
   * layout as the other two music list responses.
   */
  public final static class SearchMusicResp extends
      MessageNano {

    private volatile static SearchMusicResp[] _emptyArray;
    public static SearchMusicResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SearchMusicResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional int32 pageSize = 3;
    public int pageSize;

    // repeated RoomMusicInfo infos = 4;
    public RoomMusicInfo[] infos;

    public SearchMusicResp() {
      clear();
    }

    /**
     * infos resets to the shared empty array so a reused response starts with no songs.
     */
    public SearchMusicResp clear() {
      code = 0;
      message = "";
      pageSize = 0;
      infos = RoomMusicInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      if (this.pageSize != 0) {
        output.writeInt32(3, this.pageSize);
      }
      // Each non-null song is written as one tag-34 record in array order.
      if (this.infos != null && this.infos.length > 0) {
        for (int i = 0; i < this.infos.length; i++) {
          RoomMusicInfo element = this.infos[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
      }
      if (this.pageSize != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.pageSize);
      }
      // Counts only the non-null songs writeTo emits.
      if (this.infos != null && this.infos.length > 0) {
        for (int i = 0; i < this.infos.length; i++) {
          RoomMusicInfo element = this.infos[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public SearchMusicResp mergeFrom(
            CodedInputByteBufferNano input)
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
          case 24: {
            this.pageSize = input.readInt32();
            break;
          }
          case 34: {
            // Sizes the array for the whole run of consecutive tag-34 records before reading any
            // of them.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = this.infos == null ? 0 : this.infos.length;
            RoomMusicInfo[] newArray =
                new RoomMusicInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.infos, 0, newArray, 0, i);
            }
            // With 1 prior entry and a run of 2, the array has length 3; this loop reads slot 1
            // and consumes the next tag, and slot 2 is read below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RoomMusicInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RoomMusicInfo();
            // Leaves the tag after the run for the outer loop.
            input.readMessage(newArray[i]);
            // Assigned only after the run completes, so a failed read keeps the previous list.
            this.infos = newArray;
            break;
          }
        }
      }
    }

    /**
     * Songs found in several separate runs of field 4 end up in one array in arrival order.
     */
    public static SearchMusicResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SearchMusicResp(), data);
    }

    public static SearchMusicResp parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SearchMusicResp().mergeFrom(input);
    }
  }

  /**
   * Request with no fields; it inherits writeTo and computeSerializedSize from the base class, and
   * mergeFrom skips every tag.
   */
  public final static class HeadLineShowReq extends
      MessageNano {

    private volatile static HeadLineShowReq[] _emptyArray;
    public static HeadLineShowReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HeadLineShowReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public HeadLineShowReq() {
      clear();
    }

    /**
     * Only the cached size needs resetting.
     */
    public HeadLineShowReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public HeadLineShowReq mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // All nonzero tags go to default and are skipped until end of input or an end-group tag.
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
     * Any well-formed input gives an instance equal to a fresh one.
     */
    public static HeadLineShowReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new HeadLineShowReq(), data);
    }

    public static HeadLineShowReq parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new HeadLineShowReq().mergeFrom(input);
    }
  }

  /**
   * Response with code, message and a repeated HeadLineShowData list at field 3, sent as tag-26
   * records.
   */
  public final static class HeadLineShowResp extends
      MessageNano {

    private volatile static HeadLineShowResp[] _emptyArray;
    public static HeadLineShowResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HeadLineShowResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated HeadLineShowData headLineList = 3;
    public HeadLineShowData[] headLineList;

    public HeadLineShowResp() {
      clear();
    }

    /**
     * headLineList resets to the shared empty HeadLineShowData array, not null.
     */
    public HeadLineShowResp clear() {
      code = 0;
      message = "";
      headLineList = HeadLineShowData.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      // Each non-null entry becomes its own tag-26 record; nulls are left out.
      if (this.headLineList != null && this.headLineList.length > 0) {
        for (int i = 0; i < this.headLineList.length; i++) {
          HeadLineShowData element = this.headLineList[i];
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
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
      }
      // Same null filtering as writeTo; two 8-byte entries add 2 × (1 + 1 + 8) = 20 bytes.
      if (this.headLineList != null && this.headLineList.length > 0) {
        for (int i = 0; i < this.headLineList.length; i++) {
          HeadLineShowData element = this.headLineList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public HeadLineShowResp mergeFrom(
            CodedInputByteBufferNano input)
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
          case 26: {
            // Counts the run of tag-26 records and rewinds so the array is grown once for the
            // whole run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = this.headLineList == null ? 0 : this.headLineList.length;
            HeadLineShowData[] newArray =
                new HeadLineShowData[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.headLineList, 0, newArray, 0, i);
            }
            // Reads each element except the last and consumes the next tag 26 after it.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new HeadLineShowData();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new HeadLineShowData();
            // The last element leaves the following tag for the outer loop.
            input.readMessage(newArray[i]);
            // The list is replaced only after every element of the run has been read.
            this.headLineList = newArray;
            break;
          }
        }
      }
    }

    /**
     * Entries keep their wire order in headLineList.
     */
    public static HeadLineShowResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new HeadLineShowResp(), data);
    }

    public static HeadLineShowResp parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new HeadLineShowResp().mergeFrom(input);
    }
  }

  /**
   * One headline entry: userAvatarUrl, content and sid at fields 1 to 3, giving tags 10, 18 and
   * 24.
   */
  public final static class HeadLineShowData extends
      MessageNano {

    private volatile static HeadLineShowData[] _emptyArray;
    public static HeadLineShowData[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HeadLineShowData[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string userAvatarUrl = 1;
    public String userAvatarUrl;

    // optional string content = 2;
    public String content;

    // optional int64 sid = 3;
    public long sid;

    public HeadLineShowData() {
      clear();
    }

    /**
     * Strings reset to "" and sid to 0, all skipped by writeTo.
     */
    public HeadLineShowData clear() {
      userAvatarUrl = "";
      content = "";
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Both strings are written only when non-empty and are sent as given.
      if (!this.userAvatarUrl.equals("")) {
        output.writeString(1, this.userAvatarUrl);
      }
      if (!this.content.equals("")) {
        output.writeString(2, this.content);
      }
      if (this.sid != 0L) {
        output.writeInt64(3, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // userAvatarUrl of 10 bytes plus sid = 1 totals (1 + 1 + 10) + (1 + 1) = 14 bytes.
      int size = super.computeSerializedSize();
      if (!this.userAvatarUrl.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.userAvatarUrl);
      }
      if (!this.content.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
      }
      if (this.sid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.sid);
      }
      return size;
    }

    @Override
    public HeadLineShowData mergeFrom(
            CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tag 10 fills userAvatarUrl, 18 content and 24 sid; anything else is skipped.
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
            this.userAvatarUrl = input.readString();
            break;
          }
          case 18: {
            this.content = input.readString();
            break;
          }
          case 24: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Missing fields read back as "" or 0 from clear.
     */
    public static HeadLineShowData parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new HeadLineShowData(), data);
    }

    public static HeadLineShowData parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new HeadLineShowData().mergeFrom(input);
    }
  }

  /**
   * Broadcast holding only a repeated HeadLineShowData list, at field 1 (tag 10) rather than field
   * 3 as in HeadLineShowResp, so the two encodings are not interchangeable.
   */
  public final static class HeadLineShowBroadCast extends
      MessageNano {

    private volatile static HeadLineShowBroadCast[] _emptyArray;
    public static HeadLineShowBroadCast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HeadLineShowBroadCast[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated HeadLineShowData headLineList = 1;
    public HeadLineShowData[] headLineList;

    public HeadLineShowBroadCast() {
      clear();
    }

    /**
     * headLineList resets to the shared empty array, so a cleared broadcast encodes no entries.
     */
    public HeadLineShowBroadCast clear() {
      headLineList = HeadLineShowData.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each non-null entry is written as a tag-10 record; an empty or null list writes nothing.
      if (this.headLineList != null && this.headLineList.length > 0) {
        for (int i = 0; i < this.headLineList.length; i++) {
          HeadLineShowData element = this.headLineList[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must skip the same null entries as writeTo so the byte count matches.
      if (this.headLineList != null && this.headLineList.length > 0) {
        for (int i = 0; i < this.headLineList.length; i++) {
          HeadLineShowData element = this.headLineList[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public HeadLineShowBroadCast mergeFrom(
            CodedInputByteBufferNano input)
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
            // Counts consecutive tag-10 records from here and rewinds; tag 10 is field 1 with the
            // length-delimited wire type.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.headLineList == null ? 0 : this.headLineList.length;
            HeadLineShowData[] newArray =
                new HeadLineShowData[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.headLineList, 0, newArray, 0, i);
            }
            // Every element but the last is followed by readTag, consuming the tag 10 already
            // counted for the next element.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new HeadLineShowData();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new HeadLineShowData();
            // The last element of the run is read without consuming the tag that follows.
            input.readMessage(newArray[i]);
            // Assigned after the whole run, so the previous list survives a failure partway
            // through.
            this.headLineList = newArray;
            break;
          }
        }
      }
    }

    /**
     * Separate runs of field 1 in data are appended into one list in arrival order.
     */
    public static HeadLineShowBroadCast parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new HeadLineShowBroadCast(), data);
    }

    public static HeadLineShowBroadCast parseFrom(CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new HeadLineShowBroadCast().mergeFrom(input);
    }
  }
}
