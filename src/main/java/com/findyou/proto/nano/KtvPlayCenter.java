/*
 * Wire-format classes for a KTV music service built on protobuf nano. They cover request and
 * response pairs for on-demand lists, play tokens, the room's current music, kicking a user,
 * licenses, search and switching tracks, plus shared records (SongInfo, SongMeta, PlayInfo,
 * SingerDetail, DefinitionInfo, OrderInfo, ChoseSongInfo) that nest inside them. Each constructor
 * runs clear() to set proto3 defaults. Where a class overrides both writeTo and
 * computeSerializedSize, the two test the same conditions, so the size MessageNano caches matches
 * the bytes written. mergeFrom loops over tags computed as field number times eight plus wire
 * type, until it reads a zero tag.
 */
package com.findyou.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of KtvPlayCenter.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface KtvPlayCenter {
  /**
   * Request carrying musicId (string, field 1) and sid (int64, field 2). A field holding its
   * default is left off the wire, so a sid of 0 and an absent sid read back identically.
   */
  public static final class AddToOnDemandMusicListReq extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Shared zero-length array handed out by emptyArray(). It is volatile, so a thread that sees
     * it non-null also sees the finished array.
     */
    private static volatile AddToOnDemandMusicListReq[] _emptyArray;
    public static AddToOnDemandMusicListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Double-checked locking on the library-wide LAZY_INIT_LOCK. The second null test stops
        // two threads that both passed the first test from each building an array; either outcome
        // would still be a zero-length array.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddToOnDemandMusicListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string musicId = 1;
    public String musicId;

    // optional int64 sid = 2;
    public long sid;

    public AddToOnDemandMusicListReq() {
      // The constructor defers to clear(), so a new message and a cleared one hold identical
      // defaults.
      clear();
    }

    public AddToOnDemandMusicListReq clear() {
      // Strings reset to the empty string rather than null. writeTo and computeSerializedSize call
      // equals on them, so a musicId set to null would throw NullPointerException there.
      musicId = "";
      sid = 0L;
      // -1 marks MessageNano's cached serialized size as unknown, so a reset message has its size
      // recounted the next time it is asked for.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // musicId "m1" goes out as tag byte 10, length byte 2, then its two UTF-8 bytes, 4 bytes in
      // all; an empty musicId adds nothing.
      if (!this.musicId.equals("")) {
        output.writeString(1, this.musicId);
      }
      // sid is written as a varint. sid 300 costs the tag byte 16 plus two varint bytes, 3 in all,
      // while a negative sid takes the full ten varint bytes.
      if (this.sid != 0L) {
        output.writeInt64(2, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base size and adds exactly the fields writeTo emits. If the conditions
      // here and in writeTo drift apart, the length prefix an enclosing message writes will
      // disagree with the bytes that follow.
      int size = super.computeSerializedSize();
      if (!this.musicId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.musicId);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.sid);
      }
      return size;
    }

    @Override
    public AddToOnDemandMusicListReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads one tag per pass; readTag returns 0 at end of input, which is the only normal exit
      // besides an end-group tag.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are skipped and their data dropped, not kept for re-serialization.
            // parseUnknownField returns false on an end-group tag, which ends this message early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1*8+2), musicId. Tag 16 below is field 2 as a
          // varint (2*8+0), sid. If a field appears twice on the wire, the later value wins.
          case 10: {
            this.musicId = input.readString();
            break;
          }
          case 16: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    /**
     * Parses a whole byte array. A truncated or malformed buffer raises
     * InvalidProtocolBufferNanoException rather than returning a partly filled message.
     */
    public static AddToOnDemandMusicListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AddToOnDemandMusicListReq(), data);
    }

    /**
     * Reads from an open stream until readTag gives 0, so any length limit for this message must
     * already be set on the stream.
     */
    public static AddToOnDemandMusicListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddToOnDemandMusicListReq().mergeFrom(input);
    }
  }

  /**
   * Response with code (int32, field 1) and message (string, field 2). Parsing an empty buffer
   * yields code 0 and message "", the same as a fresh instance.
   */
  public static final class AddToOnDemandMusicListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile AddToOnDemandMusicListResp[] _emptyArray;
    /**
     * Returns one zero-length array for all callers; it is never filled, so sharing it cannot leak
     * data between messages.
     */
    public static AddToOnDemandMusicListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AddToOnDemandMusicListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public AddToOnDemandMusicListResp() {
      clear();
    }

    public AddToOnDemandMusicListResp clear() {
      code = 0;
      // message starts as "" so the equals checks in writeTo and computeSerializedSize never meet
      // null after a clear().
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // code 0 is not sent. code 7 costs 2 bytes (tag 8, value 7), while code -1 costs 11, because
      // negative int32 values are sign-extended to ten varint bytes.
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
      // Must follow writeTo's conditions one for one: code only when non-zero, message only when
      // non-empty.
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
    public AddToOnDemandMusicListResp mergeFrom(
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
          // Tag 8 is field 1 as a varint (code). Tag 18 is field 2 as a length-delimited string
          // (message).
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
     * An empty byte array parses to code 0 and message "", with no exception.
     */
    public static AddToOnDemandMusicListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AddToOnDemandMusicListResp(), data);
    }

    public static AddToOnDemandMusicListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AddToOnDemandMusicListResp().mergeFrom(input);
    }
  }

  /**
   * Entry of an on-demand list: canOperate (bool, field 1), musicId (field 2), an optional nested
   * OrderInfo (field 3) and musicName (field 4). GetOnDemandMusicListResp carries these in its
   * repeated info field.
   */
  public static final class ChoseMusicInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChoseMusicInfo[] _emptyArray;
    /**
     * Supplies the initial value of GetOnDemandMusicListResp.info after clear(), so that list
     * starts at length 0 instead of null.
     */
    public static ChoseMusicInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChoseMusicInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bool canOperate = 1;
    public boolean canOperate;

    // optional string musicId = 2;
    public String musicId;

    // optional .OrderInfo orderInfo = 3;
    public OrderInfo orderInfo;

    // optional string musicName = 4;
    public String musicName;

    public ChoseMusicInfo() {
      clear();
    }

    public ChoseMusicInfo clear() {
      canOperate = false;
      musicId = "";
      // orderInfo defaults to null rather than an empty OrderInfo, so an unset order is neither
      // written nor counted.
      orderInfo = null;
      musicName = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A boolean goes out only when true, as tag 8 and the byte 1, 2 bytes in all.
      if (this.canOperate != false) {
        output.writeBool(1, this.canOperate);
      }
      if (!this.musicId.equals("")) {
        output.writeString(2, this.musicId);
      }
      // writeMessage writes tag 26, the nested length, then the OrderInfo body. The length comes
      // from OrderInfo's own computeSerializedSize, so a change there changes this prefix.
      if (this.orderInfo != null) {
        output.writeMessage(3, this.orderInfo);
      }
      if (!this.musicName.equals("")) {
        output.writeString(4, this.musicName);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.canOperate != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(1, this.canOperate);
      }
      if (!this.musicId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.musicId);
      }
      // computeMessageSize counts the tag, the length prefix and the body. An OrderInfo whose only
      // field is costDesc "ab" has a 4-byte body (tag 18, length 2, two bytes), so it adds 1 + 1 +
      // 4 = 6 here.
      if (this.orderInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.orderInfo);
      }
      if (!this.musicName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.musicName);
      }
      return size;
    }

    @Override
    public ChoseMusicInfo mergeFrom(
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
            this.canOperate = input.readBool();
            break;
          }
          case 18: {
            this.musicId = input.readString();
            break;
          }
          case 26: {
            // The existing orderInfo is reused, so a second field-3 record on the wire merges into
            // the first rather than replacing it.
            if (this.orderInfo == null) {
              this.orderInfo = new OrderInfo();
            }
            input.readMessage(this.orderInfo);
            break;
          }
          // Tag 34 is field 4 as a string (4*8+2), musicName.
          case 34: {
            this.musicName = input.readString();
            break;
          }
        }
      }
    }

    /**
     * A buffer holding only tag 8 and 1 parses to canOperate true with every other field at its
     * default.
     */
    public static ChoseMusicInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChoseMusicInfo(), data);
    }

    public static ChoseMusicInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChoseMusicInfo().mergeFrom(input);
    }
  }

  /**
   * Wrapper holding one optional SongInfo under field 1. SongDetail nests it as curMusic, so a
   * song read from SongDetail sits two levels deep.
   */
  public static final class ChoseSongInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ChoseSongInfo[] _emptyArray;
    public static ChoseSongInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ChoseSongInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .SongInfo musicInfo = 1;
    public SongInfo musicInfo;

    public ChoseSongInfo() {
      clear();
    }

    public ChoseSongInfo clear() {
      // Null means no song: writeTo then emits nothing and computeSerializedSize returns the base
      // size.
      musicInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A non-null but freshly cleared SongInfo is still written, costing 2 bytes (tag 10, length
      // 0), and parses back as a non-null musicInfo.
      if (this.musicInfo != null) {
        output.writeMessage(1, this.musicInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.musicInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.musicInfo);
      }
      return size;
    }

    @Override
    public ChoseSongInfo mergeFrom(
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
          // Tag 10 is field 1 as a submessage. readMessage confines the inner parse to the
          // declared length, so the SongInfo cannot read past its own bytes.
          case 10: {
            // The SongInfo is created only the first time field 1 is seen; later field-1 records
            // merge into it.
            if (this.musicInfo == null) {
              this.musicInfo = new SongInfo();
            }
            input.readMessage(this.musicInfo);
            break;
          }
        }
      }
    }

    public static ChoseSongInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ChoseSongInfo(), data);
    }

    public static ChoseSongInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ChoseSongInfo().mergeFrom(input);
    }
  }

  /**
   * Single-string record holding bitrate (field 1). It is the element type of the repeated
   * definitionInfo fields in GetMusicPlayTokenResp, PlayInfo and SongDetail.
   */
  public static final class DefinitionInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DefinitionInfo[] _emptyArray;
    /**
     * clear() in GetMusicPlayTokenResp, PlayInfo and SongDetail uses this shared array as their
     * empty definitionInfo list.
     */
    public static DefinitionInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DefinitionInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string bitrate = 1;
    public String bitrate;

    public DefinitionInfo() {
      clear();
    }

    public DefinitionInfo clear() {
      // bitrate is kept as text. Nothing here parses it as a number, so any string survives a
      // round trip unchanged.
      bitrate = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An empty bitrate writes zero bytes, but a non-null DefinitionInfo inside a repeated field
      // still costs its parent 2 bytes (tag and a zero length).
      if (!this.bitrate.equals("")) {
        output.writeString(1, this.bitrate);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // bitrate "720" adds 5 bytes: tag 10, length 3 and three bytes.
      if (!this.bitrate.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.bitrate);
      }
      return size;
    }

    @Override
    public DefinitionInfo mergeFrom(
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
          // Tag 10 is field 1 with wire type 2; every other tag is skipped.
          case 10: {
            this.bitrate = input.readString();
            break;
          }
        }
      }
    }

    public static DefinitionInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DefinitionInfo(), data);
    }

    public static DefinitionInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new DefinitionInfo().mergeFrom(input);
    }
  }

  /**
   * Request naming a musicId (field 1) and a sid (field 2). Its field numbers and types match
   * AddToOnDemandMusicListReq, so the bytes of one parse cleanly as the other.
   */
  public static final class GetMusicPlayTokenReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetMusicPlayTokenReq[] _emptyArray;
    public static GetMusicPlayTokenReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMusicPlayTokenReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string musicId = 1;
    public String musicId;

    // optional int64 sid = 2;
    public long sid;

    public GetMusicPlayTokenReq() {
      clear();
    }

    public GetMusicPlayTokenReq clear() {
      musicId = "";
      // A sid of 0 here means the field is omitted on write.
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The two fields are written in field-number order, musicId and then sid, each only when it
      // differs from its default.
      if (!this.musicId.equals("")) {
        output.writeString(1, this.musicId);
      }
      if (this.sid != 0L) {
        output.writeInt64(2, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // With musicId "a1" and sid 5 the size is 4 + 2 = 6 bytes.
      int size = super.computeSerializedSize();
      if (!this.musicId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.musicId);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.sid);
      }
      return size;
    }

    @Override
    public GetMusicPlayTokenReq mergeFrom(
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
          // Tags 10 and 16 match fields 1 and 2; anything else goes through the default branch and
          // is dropped.
          case 10: {
            this.musicId = input.readString();
            break;
          }
          case 16: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static GetMusicPlayTokenReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMusicPlayTokenReq(), data);
    }

    public static GetMusicPlayTokenReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetMusicPlayTokenReq().mergeFrom(input);
    }
  }

  /**
   * Response with code, message, playToken (field 3, string) and a repeated DefinitionInfo list
   * (field 4).
   */
  public static final class GetMusicPlayTokenResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetMusicPlayTokenResp[] _emptyArray;
    public static GetMusicPlayTokenResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMusicPlayTokenResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional string playToken = 3;
    public String playToken;

    // repeated .DefinitionInfo definitionInfo = 4;
    public DefinitionInfo[] definitionInfo;

    public GetMusicPlayTokenResp() {
      clear();
    }

    public GetMusicPlayTokenResp clear() {
      code = 0;
      message = "";
      playToken = "";
      // The repeated field resets to the shared zero-length array, so reading
      // definitionInfo.length after clear() gives 0 without a null check.
      definitionInfo = DefinitionInfo.emptyArray();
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
      if (!this.playToken.equals("")) {
        output.writeString(3, this.playToken);
      }
      // Each non-null element is written as its own field-4 record, and nothing is packed. Null
      // slots are skipped, so an array of three with one null writes two records and parses back
      // as an array of two.
      if (this.definitionInfo != null && this.definitionInfo.length > 0) {
        for (int i = 0; i < this.definitionInfo.length; i++) {
          DefinitionInfo element = this.definitionInfo[i];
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
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (!this.playToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.playToken);
      }
      // Must skip the same null slots as writeTo. Each element adds the one byte of tag 34, its
      // length prefix and its body.
      if (this.definitionInfo != null && this.definitionInfo.length > 0) {
        for (int i = 0; i < this.definitionInfo.length; i++) {
          DefinitionInfo element = this.definitionInfo[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public GetMusicPlayTokenResp mergeFrom(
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
          // Tag 26 is field 3 as a string, playToken.
          case 26: {
            this.playToken = input.readString();
            break;
          }
          case 34: {
            // Counts how many field-4 records follow back to back, the current one included, so
            // the array grows only once for the run. The nano reader returns to the current
            // position after counting.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            // New records are appended to any already held. With 2 existing elements and 3 on the
            // wire, newArray has 5 slots and filling starts at index 2.
            int i = this.definitionInfo == null ? 0 : this.definitionInfo.length;
            DefinitionInfo[] newArray = new DefinitionInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.definitionInfo, 0, newArray, 0, i);
            }
            // Each pass reads one element, then the tag of the next; that tag is known to be 34
            // because it was counted. The last element skips that read so the outer loop's readTag
            // gets the next real tag.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new DefinitionInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new DefinitionInfo();
            input.readMessage(newArray[i]);
            // The field is swapped only after all reads succeed, so an IOException part way
            // through leaves the previous array in place.
            this.definitionInfo = newArray;
            break;
          }
        }
      }
    }

    public static GetMusicPlayTokenResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Records for field 4 that are split by other fields are read as separate runs and appended
      // one after another.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMusicPlayTokenResp(), data);
    }

    public static GetMusicPlayTokenResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetMusicPlayTokenResp().mergeFrom(input);
    }
  }

  /**
   * Paged request with page (field 1), size (field 2) and sid (field 3), all varints.
   */
  public static final class GetOnDemandMusicListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetOnDemandMusicListReq[] _emptyArray;
    public static GetOnDemandMusicListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetOnDemandMusicListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 page = 1;
    public int page;

    // optional int32 size = 2;
    public int size;

    // optional int64 sid = 3;
    public long sid;

    public GetOnDemandMusicListReq() {
      clear();
    }

    public GetOnDemandMusicListReq clear() {
      page = 0;
      size = 0;
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // page 0 and size 0 are not sent, so a receiver cannot tell page 0 from an unset page.
      if (this.page != 0) {
        output.writeInt32(1, this.page);
      }
      if (this.size != 0) {
        output.writeInt32(2, this.size);
      }
      if (this.sid != 0L) {
        output.writeInt64(3, this.sid);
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
      // this.size is the message field, while the bare size is the running byte count declared
      // above. Dropping the this. would test and add the count instead of the field.
      if (this.size != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.size);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.sid);
      }
      // page 1, size 20 and sid 0 give 2 + 2 = 4 bytes.
      return size;
    }

    @Override
    public GetOnDemandMusicListReq mergeFrom(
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
          // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0, so each tag is simply
          // field*8.
          case 8: {
            this.page = input.readInt32();
            break;
          }
          case 16: {
            this.size = input.readInt32();
            break;
          }
          case 24: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static GetOnDemandMusicListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetOnDemandMusicListReq(), data);
    }

    public static GetOnDemandMusicListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetOnDemandMusicListReq().mergeFrom(input);
    }
  }

  /**
   * Response with a repeated ChoseMusicInfo list info (field 1), code (field 2) and price (field
   * 3).
   */
  public static final class GetOnDemandMusicListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetOnDemandMusicListResp[] _emptyArray;
    public static GetOnDemandMusicListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetOnDemandMusicListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .ChoseMusicInfo info = 1;
    public ChoseMusicInfo[] info;

    // optional int32 code = 2;
    public int code;

    // optional int32 price = 3;
    public int price;

    public GetOnDemandMusicListResp() {
      clear();
    }

    public GetOnDemandMusicListResp clear() {
      // info resets to ChoseMusicInfo's shared empty array rather than null.
      info = ChoseMusicInfo.emptyArray();
      code = 0;
      price = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // The repeated field is field 1, so its records come first, ahead of code and price, keeping
      // field-number order on the wire.
      if (this.info != null && this.info.length > 0) {
        for (int i = 0; i < this.info.length; i++) {
          ChoseMusicInfo element = this.info[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.code != 0) {
        output.writeInt32(2, this.code);
      }
      if (this.price != 0) {
        output.writeInt32(3, this.price);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null && this.info.length > 0) {
        for (int i = 0; i < this.info.length; i++) {
          ChoseMusicInfo element = this.info[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.code);
      }
      if (this.price != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.price);
      }
      return size;
    }

    @Override
    public GetOnDemandMusicListResp mergeFrom(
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
            // Tag 10 here is the repeated info field, not a string: consecutive ChoseMusicInfo
            // records are read in one pass and appended.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.info == null ? 0 : this.info.length;
            ChoseMusicInfo[] newArray = new ChoseMusicInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.info, 0, newArray, 0, i);
            }
            // With one record on the wire, arrayLength is 1, this loop body never runs, and only
            // the final read below fills index 0.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ChoseMusicInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ChoseMusicInfo();
            input.readMessage(newArray[i]);
            this.info = newArray;
            break;
          }
          case 16: {
            this.code = input.readInt32();
            break;
          }
          // Tag 24 is field 3 as a varint, price. A negative price would arrive as a ten-byte
          // varint and still read back correctly through readInt32.
          case 24: {
            this.price = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetOnDemandMusicListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parsing a fresh message starts info at the shared empty array, so the first run of records
      // begins filling at index 0.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetOnDemandMusicListResp(), data);
    }

    public static GetOnDemandMusicListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetOnDemandMusicListResp().mergeFrom(input);
    }
  }

  /**
   * Request with only a sid (field 1, int64).
   */
  public static final class GetRoomCurMusicInfoReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRoomCurMusicInfoReq[] _emptyArray;
    public static GetRoomCurMusicInfoReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRoomCurMusicInfoReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    public GetRoomCurMusicInfoReq() {
      clear();
    }

    public GetRoomCurMusicInfoReq clear() {
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A sid of 0 serializes to zero bytes, leaving an empty message on the wire.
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
    public GetRoomCurMusicInfoReq mergeFrom(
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
          // Tag 8 is the only field this message knows; every other tag is dropped.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static GetRoomCurMusicInfoReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRoomCurMusicInfoReq(), data);
    }

    public static GetRoomCurMusicInfoReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRoomCurMusicInfoReq().mergeFrom(input);
    }
  }

  /**
   * Response with a code and an optional PlayInfo singInfo (field 2).
   */
  public static final class GetRoomCurMusicInfoResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetRoomCurMusicInfoResp[] _emptyArray;
    public static GetRoomCurMusicInfoResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetRoomCurMusicInfoResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional .PlayInfo singInfo = 2;
    public PlayInfo singInfo;

    public GetRoomCurMusicInfoResp() {
      clear();
    }

    public GetRoomCurMusicInfoResp clear() {
      code = 0;
      // singInfo resets to null, so after clear() callers must check it before reading nested
      // fields.
      singInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // A null singInfo means no field 2 on the wire. A non-null but cleared PlayInfo still writes
      // tag 18 and a zero length, 2 bytes.
      if (this.singInfo != null) {
        output.writeMessage(2, this.singInfo);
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
      if (this.singInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.singInfo);
      }
      return size;
    }

    @Override
    public GetRoomCurMusicInfoResp mergeFrom(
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
          // Tag 18 is field 2 as a submessage. A singInfo already present is merged into rather
          // than replaced.
          case 18: {
            if (this.singInfo == null) {
              this.singInfo = new PlayInfo();
            }
            input.readMessage(this.singInfo);
            break;
          }
        }
      }
    }

    public static GetRoomCurMusicInfoResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetRoomCurMusicInfoResp(), data);
    }

    public static GetRoomCurMusicInfoResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetRoomCurMusicInfoResp().mergeFrom(input);
    }
  }

  /**
   * Request with two int64 varints, uid (field 1) and sid (field 2).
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

    // optional int64 uid = 1;
    public long uid;

    // optional int64 sid = 2;
    public long sid;

    public KickUserReq() {
      clear();
    }

    public KickUserReq clear() {
      uid = 0L;
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // uid 1 costs 2 bytes (tag 8, value 1); with both fields at 0 the message is empty.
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
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.sid);
      }
      // Size equals the sum of the two varint fields present, e.g. uid 1 and sid 300 give 2 + 3 =
      // 5 bytes.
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
          // Tags 8 and 16 are read with readInt64, matching the writeInt64 calls in writeTo.
          case 8: {
            this.uid = input.readInt64();
            break;
          }
          case 16: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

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
   * Response with code, message and needConfirm (field 3, bool).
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

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional bool needConfirm = 3;
    public boolean needConfirm;

    public KickUserResp() {
      clear();
    }

    public KickUserResp clear() {
      code = 0;
      message = "";
      // needConfirm resets to false, which is also the value a reply without field 3 leaves.
      needConfirm = false;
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
      // needConfirm is written only when true, as tag 24 then the byte 1, 2 bytes in all.
      if (this.needConfirm != false) {
        output.writeBool(3, this.needConfirm);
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
      if (this.needConfirm != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(3, this.needConfirm);
      }
      return size;
    }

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
          case 8: {
            this.code = input.readInt32();
            break;
          }
          case 18: {
            this.message = input.readString();
            break;
          }
          // Tag 24 is field 3 as a varint; readBool treats any non-zero varint as true.
          case 24: {
            this.needConfirm = input.readBool();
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
   * Record with two strings, url (field 1) and key (field 2). KtvLicenseResp nests it as license.
   */
  public static final class KtvLicense extends
      com.google.protobuf.nano.MessageNano {

    private static volatile KtvLicense[] _emptyArray;
    public static KtvLicense[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KtvLicense[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string url = 1;
    public String url;

    // optional string key = 2;
    public String key;

    public KtvLicense() {
      clear();
    }

    public KtvLicense clear() {
      // Both strings reset to "" so the equals checks in writeTo cannot meet null after a clear().
      url = "";
      key = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each string is written only when non-empty, as tag, UTF-8 length and bytes.
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      if (!this.key.equals("")) {
        output.writeString(2, this.key);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.url.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.url);
      }
      if (!this.key.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.key);
      }
      return size;
    }

    @Override
    public KtvLicense mergeFrom(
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
          // Tags 10 and 18 are fields 1 and 2 with wire type 2.
          case 10: {
            this.url = input.readString();
            break;
          }
          case 18: {
            this.key = input.readString();
            break;
          }
        }
      }
    }

    public static KtvLicense parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new KtvLicense(), data);
    }

    public static KtvLicense parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new KtvLicense().mergeFrom(input);
    }
  }

  /**
   * Request with no fields. It always serializes to zero bytes, and every tag it reads goes to the
   * default branch.
   */
  public static final class KtvLicenseReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile KtvLicenseReq[] _emptyArray;
    public static KtvLicenseReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KtvLicenseReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public KtvLicenseReq() {
      clear();
    }

    /**
     * clear() only invalidates the cached size, since there is no field to reset.
     */
    public KtvLicenseReq clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Returns only the base size, so this message adds nothing to a stream.
      int size = super.computeSerializedSize();
      return size;
    }

    @Override
    public KtvLicenseReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Input is consumed and discarded until readTag gives 0 or an end-group tag appears.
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

    public static KtvLicenseReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new KtvLicenseReq(), data);
    }

    public static KtvLicenseReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new KtvLicenseReq().mergeFrom(input);
    }
  }

  /**
   * Response with code, message and an optional KtvLicense license (field 3).
   */
  public static final class KtvLicenseResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile KtvLicenseResp[] _emptyArray;
    public static KtvLicenseResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KtvLicenseResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // optional .KtvLicense license = 3;
    public KtvLicense license;

    public KtvLicenseResp() {
      clear();
    }

    public KtvLicenseResp clear() {
      code = 0;
      message = "";
      // license resets to null; a reply without field 3 leaves it null, so callers check it before
      // reading url or key.
      license = null;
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
      // A null license skips field 3. A license holding only url "u" has a 3-byte body (tag 10,
      // length 1, one byte), so field 3 costs 5 bytes here.
      if (this.license != null) {
        output.writeMessage(3, this.license);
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
      if (this.license != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.license);
      }
      return size;
    }

    @Override
    public KtvLicenseResp mergeFrom(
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
          // Tag 26 is field 3 as a submessage. The KtvLicense is created on first sight and merged
          // into afterwards.
          case 26: {
            if (this.license == null) {
              this.license = new KtvLicense();
            }
            input.readMessage(this.license);
            break;
          }
        }
      }
    }

    public static KtvLicenseResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new KtvLicenseResp(), data);
    }

    public static KtvLicenseResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new KtvLicenseResp().mergeFrom(input);
    }
  }

  /**
   * Response with curClassId, a repeated SongInfo list musicInfo (field 2), code, message, a
   * repeated MusicListDetail list musicClass (field 5) and usedFreeOrder (field 6).
   */
  public static final class MusicClassListResponse extends
      com.google.protobuf.nano.MessageNano {

    private static volatile MusicClassListResponse[] _emptyArray;
    public static MusicClassListResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MusicClassListResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string curClassId = 1;
    public String curClassId;

    // repeated .SongInfo musicInfo = 2;
    public SongInfo[] musicInfo;

    // optional int32 code = 3;
    public int code;

    // optional string message = 4;
    public String message;

    // repeated .MusicListDetail musicClass = 5;
    public MusicListDetail[] musicClass;

    // optional bool usedFreeOrder = 6;
    public boolean usedFreeOrder;

    public MusicClassListResponse() {
      clear();
    }

    public MusicClassListResponse clear() {
      curClassId = "";
      // Both repeated fields start as shared zero-length arrays, from SongInfo.emptyArray() and
      // MusicListDetail.emptyArray().
      musicInfo = SongInfo.emptyArray();
      code = 0;
      message = "";
      musicClass = MusicListDetail.emptyArray();
      usedFreeOrder = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.curClassId.equals("")) {
        output.writeString(1, this.curClassId);
      }
      // The repeated fields are written in field-number position among the scalars: 1, then every
      // field-2 record, then 3, 4, every field-5 record, and 6.
      if (this.musicInfo != null && this.musicInfo.length > 0) {
        for (int i = 0; i < this.musicInfo.length; i++) {
          SongInfo element = this.musicInfo[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (this.code != 0) {
        output.writeInt32(3, this.code);
      }
      if (!this.message.equals("")) {
        output.writeString(4, this.message);
      }
      if (this.musicClass != null && this.musicClass.length > 0) {
        for (int i = 0; i < this.musicClass.length; i++) {
          MusicListDetail element = this.musicClass[i];
          if (element != null) {
            output.writeMessage(5, element);
          }
        }
      }
      if (this.usedFreeOrder != false) {
        output.writeBool(6, this.usedFreeOrder);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.curClassId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.curClassId);
      }
      // Null slots in musicInfo and musicClass are skipped here exactly as in writeTo, keeping the
      // size and the written bytes equal.
      if (this.musicInfo != null && this.musicInfo.length > 0) {
        for (int i = 0; i < this.musicInfo.length; i++) {
          SongInfo element = this.musicInfo[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.code);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.message);
      }
      if (this.musicClass != null && this.musicClass.length > 0) {
        for (int i = 0; i < this.musicClass.length; i++) {
          MusicListDetail element = this.musicClass[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(5, element);
          }
        }
      }
      if (this.usedFreeOrder != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(6, this.usedFreeOrder);
      }
      return size;
    }

    @Override
    public MusicClassListResponse mergeFrom(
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
            this.curClassId = input.readString();
            break;
          }
          // Tag 18 is field 2: SongInfo records appended to musicInfo.
          case 18: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.musicInfo == null ? 0 : this.musicInfo.length;
            SongInfo[] newArray = new SongInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.musicInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SongInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SongInfo();
            input.readMessage(newArray[i]);
            this.musicInfo = newArray;
            break;
          }
          case 24: {
            this.code = input.readInt32();
            break;
          }
          case 34: {
            this.message = input.readString();
            break;
          }
          // Tag 42 is field 5 (5*8+2): MusicListDetail records. A second run of field-5 records
          // later in the stream is appended after the first.
          case 42: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 42);
            int i = this.musicClass == null ? 0 : this.musicClass.length;
            MusicListDetail[] newArray = new MusicListDetail[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.musicClass, 0, newArray, 0, i);
            }
            // Same count-then-fill pass as for musicInfo: with 3 records on the wire and none
            // held, indices 0 and 1 are filled in the loop and index 2 after it.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MusicListDetail();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MusicListDetail();
            input.readMessage(newArray[i]);
            this.musicClass = newArray;
            break;
          }
          // Tag 48 is field 6 as a varint, usedFreeOrder.
          case 48: {
            this.usedFreeOrder = input.readBool();
            break;
          }
        }
      }
    }

    public static MusicClassListResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MusicClassListResponse(), data);
    }

    public static MusicClassListResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MusicClassListResponse().mergeFrom(input);
    }
  }

  /**
   * Element of MusicClassListResponse.musicClass holding classId, className and isFree.
   */
  public static final class MusicListDetail extends
      com.google.protobuf.nano.MessageNano {

    private static volatile MusicListDetail[] _emptyArray;
    public static MusicListDetail[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MusicListDetail[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string classId = 1;
    public String classId;

    // optional string className = 2;
    public String className;

    // optional bool isFree = 3;
    public boolean isFree;

    public MusicListDetail() {
      clear();
    }

    public MusicListDetail clear() {
      classId = "";
      className = "";
      // isFree resets to false, the same value a record without field 3 parses to.
      isFree = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.classId.equals("")) {
        output.writeString(1, this.classId);
      }
      if (!this.className.equals("")) {
        output.writeString(2, this.className);
      }
      // isFree false is omitted; true adds 2 bytes (tag 24, value 1).
      if (this.isFree != false) {
        output.writeBool(3, this.isFree);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.classId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.classId);
      }
      if (!this.className.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.className);
      }
      if (this.isFree != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(3, this.isFree);
      }
      return size;
    }

    @Override
    public MusicListDetail mergeFrom(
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
            this.classId = input.readString();
            break;
          }
          case 18: {
            this.className = input.readString();
            break;
          }
          // Tag 24 is field 3 as a varint, isFree; tags 10 and 18 above are the two strings.
          case 24: {
            this.isFree = input.readBool();
            break;
          }
        }
      }
    }

    public static MusicListDetail parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MusicListDetail(), data);
    }

    public static MusicListDetail parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MusicListDetail().mergeFrom(input);
    }
  }

  /**
   * Nested in ChoseMusicInfo as field 3, holding headPortraitUrl (field 1) and costDesc (field 2)
   * strings.
   */
  public static final class OrderInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile OrderInfo[] _emptyArray;
    public static OrderInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new OrderInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string headPortraitUrl = 1;
    public String headPortraitUrl;

    // optional string costDesc = 2;
    public String costDesc;

    public OrderInfo() {
      clear();
    }

    public OrderInfo clear() {
      // Both strings reset to "", so a cleared OrderInfo writes no bytes of its own.
      headPortraitUrl = "";
      costDesc = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Both strings are skipped when empty, but a fully empty OrderInfo still costs its parent 2
      // bytes (tag 26, length 0) when it is non-null.
      if (!this.headPortraitUrl.equals("")) {
        output.writeString(1, this.headPortraitUrl);
      }
      if (!this.costDesc.equals("")) {
        output.writeString(2, this.costDesc);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.headPortraitUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.headPortraitUrl);
      }
      if (!this.costDesc.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.costDesc);
      }
      return size;
    }

    @Override
    public OrderInfo mergeFrom(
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
          // Tags 10 and 18 are the two strings; other tags are dropped.
          case 10: {
            this.headPortraitUrl = input.readString();
            break;
          }
          case 18: {
            this.costDesc = input.readString();
            break;
          }
        }
      }
    }

    public static OrderInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new OrderInfo(), data);
    }

    public static OrderInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new OrderInfo().mergeFrom(input);
    }
  }

  /**
   * Current-music record used as GetRoomCurMusicInfoResp.singInfo: ids and names, duration,
   * lyricsUrl, a nested SingerDetail, a repeated DefinitionInfo list, a free flag and onDemandNum.
   */
  public static final class PlayInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PlayInfo[] _emptyArray;
    public static PlayInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PlayInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string musicId = 1;
    public String musicId;

    // optional string musicName = 2;
    public String musicName;

    // optional int32 duration = 3;
    public int duration;

    // optional string lyricsUrl = 4;
    public String lyricsUrl;

    // optional .SingerDetail singerInfo = 5;
    public SingerDetail singerInfo;

    // repeated .DefinitionInfo definitionInfo = 6;
    public DefinitionInfo[] definitionInfo;

    // optional bool free = 7;
    public boolean free;

    // optional int32 onDemandNum = 8;
    public int onDemandNum;

    public PlayInfo() {
      clear();
    }

    public PlayInfo clear() {
      musicId = "";
      musicName = "";
      duration = 0;
      lyricsUrl = "";
      singerInfo = null;
      // definitionInfo resets to the shared empty array while singerInfo resets to null, so
      // callers check length for one and null for the other.
      definitionInfo = DefinitionInfo.emptyArray();
      free = false;
      onDemandNum = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.musicId.equals("")) {
        output.writeString(1, this.musicId);
      }
      if (!this.musicName.equals("")) {
        output.writeString(2, this.musicName);
      }
      // duration is a plain int32 varint; nothing here applies a unit or a range.
      if (this.duration != 0) {
        output.writeInt32(3, this.duration);
      }
      if (!this.lyricsUrl.equals("")) {
        output.writeString(4, this.lyricsUrl);
      }
      if (this.singerInfo != null) {
        output.writeMessage(5, this.singerInfo);
      }
      // Field-6 records are written after singerInfo and before free, keeping ascending field
      // numbers.
      if (this.definitionInfo != null && this.definitionInfo.length > 0) {
        for (int i = 0; i < this.definitionInfo.length; i++) {
          DefinitionInfo element = this.definitionInfo[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      if (this.free != false) {
        output.writeBool(7, this.free);
      }
      if (this.onDemandNum != 0) {
        output.writeInt32(8, this.onDemandNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.musicId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.musicId);
      }
      if (!this.musicName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.musicName);
      }
      if (this.duration != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.duration);
      }
      if (!this.lyricsUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.lyricsUrl);
      }
      if (this.singerInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, this.singerInfo);
      }
      // Each non-null DefinitionInfo adds tag 50's byte, a length and its body; one with bitrate
      // "720" adds 1 + 1 + 5 = 7 bytes.
      if (this.definitionInfo != null && this.definitionInfo.length > 0) {
        for (int i = 0; i < this.definitionInfo.length; i++) {
          DefinitionInfo element = this.definitionInfo[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(6, element);
          }
        }
      }
      if (this.free != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(7, this.free);
      }
      if (this.onDemandNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(8, this.onDemandNum);
      }
      return size;
    }

    @Override
    public PlayInfo mergeFrom(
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
            this.musicId = input.readString();
            break;
          }
          case 18: {
            this.musicName = input.readString();
            break;
          }
          case 24: {
            this.duration = input.readInt32();
            break;
          }
          case 34: {
            this.lyricsUrl = input.readString();
            break;
          }
          // Tag 42 is field 5 as a submessage, SingerDetail, merged into an existing one.
          case 42: {
            if (this.singerInfo == null) {
              this.singerInfo = new SingerDetail();
            }
            input.readMessage(this.singerInfo);
            break;
          }
          // Tag 50 is field 6: DefinitionInfo records, counted and appended as in
          // GetMusicPlayTokenResp.
          case 50: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 50);
            int i = this.definitionInfo == null ? 0 : this.definitionInfo.length;
            DefinitionInfo[] newArray = new DefinitionInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.definitionInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new DefinitionInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new DefinitionInfo();
            input.readMessage(newArray[i]);
            this.definitionInfo = newArray;
            break;
          }
          // Tags 56 and 64 are fields 7 and 8 as varints, free and onDemandNum.
          case 56: {
            this.free = input.readBool();
            break;
          }
          case 64: {
            this.onDemandNum = input.readInt32();
            break;
          }
        }
      }
    }

    public static PlayInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PlayInfo(), data);
    }

    public static PlayInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PlayInfo().mergeFrom(input);
    }
  }

  /**
   * Record with playProcess (int64, field 1), prepareCountDown (int32, field 2) and musicId (field
   * 3).
   */
  public static final class PlayProcess extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PlayProcess[] _emptyArray;
    public static PlayProcess[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PlayProcess[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 playProcess = 1;
    public long playProcess;

    // optional int32 prepareCountDown = 2;
    public int prepareCountDown;

    // optional string musicId = 3;
    public String musicId;

    public PlayProcess() {
      clear();
    }

    public PlayProcess clear() {
      playProcess = 0L;
      prepareCountDown = 0;
      musicId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // playProcess 0 is not written; a value of 1000 costs 3 bytes (tag 8 plus two varint bytes).
      if (this.playProcess != 0L) {
        output.writeInt64(1, this.playProcess);
      }
      if (this.prepareCountDown != 0) {
        output.writeInt32(2, this.prepareCountDown);
      }
      if (!this.musicId.equals("")) {
        output.writeString(3, this.musicId);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.playProcess != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.playProcess);
      }
      // prepareCountDown is sized as int32, so a negative value counts 11 bytes, just as
      // writeInt32 writes it.
      if (this.prepareCountDown != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.prepareCountDown);
      }
      if (!this.musicId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.musicId);
      }
      return size;
    }

    @Override
    public PlayProcess mergeFrom(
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
            this.playProcess = input.readInt64();
            break;
          }
          case 16: {
            this.prepareCountDown = input.readInt32();
            break;
          }
          // Tag 26 is field 3 as a string, musicId; tags 8 and 16 above are the two numbers.
          case 26: {
            this.musicId = input.readString();
            break;
          }
        }
      }
    }

    public static PlayProcess parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PlayProcess(), data);
    }

    public static PlayProcess parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new PlayProcess().mergeFrom(input);
    }
  }

  /**
   * Paged query with page, pageSize and a classId string (field 3).
   */
  public static final class QueryKtvMusicListRequest extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryKtvMusicListRequest[] _emptyArray;
    public static QueryKtvMusicListRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryKtvMusicListRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 page = 1;
    public int page;

    // optional int32 pageSize = 2;
    public int pageSize;

    // optional string classId = 3;
    public String classId;

    public QueryKtvMusicListRequest() {
      clear();
    }

    public QueryKtvMusicListRequest clear() {
      // page and pageSize reset to 0, which writeTo treats as absent.
      page = 0;
      pageSize = 0;
      classId = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.page != 0) {
        output.writeInt32(1, this.page);
      }
      if (this.pageSize != 0) {
        output.writeInt32(2, this.pageSize);
      }
      // An empty classId is left out, so the bytes match a query that gives no class.
      if (!this.classId.equals("")) {
        output.writeString(3, this.classId);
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
      if (this.pageSize != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.pageSize);
      }
      if (!this.classId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.classId);
      }
      return size;
    }

    @Override
    public QueryKtvMusicListRequest mergeFrom(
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
            this.page = input.readInt32();
            break;
          }
          case 16: {
            this.pageSize = input.readInt32();
            break;
          }
          // Tag 26 is field 3, classId; tags 8 and 16 above are page and pageSize.
          case 26: {
            this.classId = input.readString();
            break;
          }
        }
      }
    }

    public static QueryKtvMusicListRequest parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryKtvMusicListRequest(), data);
    }

    public static QueryKtvMusicListRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new QueryKtvMusicListRequest().mergeFrom(input);
    }
  }

  /**
   * Single-field record holding musicNum (int32, field 1).
   */
  public static final class RefreshOnDemandMusicListInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile RefreshOnDemandMusicListInfo[] _emptyArray;
    public static RefreshOnDemandMusicListInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RefreshOnDemandMusicListInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 musicNum = 1;
    public int musicNum;

    public RefreshOnDemandMusicListInfo() {
      clear();
    }

    public RefreshOnDemandMusicListInfo clear() {
      musicNum = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // musicNum 0 gives an empty message; 5 gives 2 bytes.
      if (this.musicNum != 0) {
        output.writeInt32(1, this.musicNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.musicNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.musicNum);
      }
      return size;
    }

    @Override
    public RefreshOnDemandMusicListInfo mergeFrom(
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
          // Tag 8 is musicNum; every other tag is dropped.
          case 8: {
            this.musicNum = input.readInt32();
            break;
          }
        }
      }
    }

    public static RefreshOnDemandMusicListInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RefreshOnDemandMusicListInfo(), data);
    }

    public static RefreshOnDemandMusicListInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RefreshOnDemandMusicListInfo().mergeFrom(input);
    }
  }

  /**
   * Request with musicId and sid, laid out like AddToOnDemandMusicListReq and TopOnDemandMusicReq.
   */
  public static final class RemoveFromOnDemandMusicListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile RemoveFromOnDemandMusicListReq[] _emptyArray;
    public static RemoveFromOnDemandMusicListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RemoveFromOnDemandMusicListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string musicId = 1;
    public String musicId;

    // optional int64 sid = 2;
    public long sid;

    public RemoveFromOnDemandMusicListReq() {
      clear();
    }

    public RemoveFromOnDemandMusicListReq clear() {
      musicId = "";
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // musicId is sent only when non-empty and sid only when non-zero.
      if (!this.musicId.equals("")) {
        output.writeString(1, this.musicId);
      }
      if (this.sid != 0L) {
        output.writeInt64(2, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.musicId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.musicId);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.sid);
      }
      return size;
    }

    @Override
    public RemoveFromOnDemandMusicListReq mergeFrom(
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
          // Tags 10 and 16 are fields 1 and 2.
          case 10: {
            this.musicId = input.readString();
            break;
          }
          case 16: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static RemoveFromOnDemandMusicListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RemoveFromOnDemandMusicListReq(), data);
    }

    public static RemoveFromOnDemandMusicListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RemoveFromOnDemandMusicListReq().mergeFrom(input);
    }
  }

  /**
   * Response with code and message only.
   */
  public static final class RemoveFromOnDemandMusicListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile RemoveFromOnDemandMusicListResp[] _emptyArray;
    public static RemoveFromOnDemandMusicListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RemoveFromOnDemandMusicListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public RemoveFromOnDemandMusicListResp() {
      clear();
    }

    public RemoveFromOnDemandMusicListResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Writes nothing for a reply with code 0 and message "", so an empty buffer stands for that
      // reply.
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
    public RemoveFromOnDemandMusicListResp mergeFrom(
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
          // Tag 8 is code and tag 18 is message; unknown fields are dropped.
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

    public static RemoveFromOnDemandMusicListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new RemoveFromOnDemandMusicListResp(), data);
    }

    public static RemoveFromOnDemandMusicListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new RemoveFromOnDemandMusicListResp().mergeFrom(input);
    }
  }

  /**
   * Search request with keyword (field 1), page (field 2) and pageSize (field 3).
   */
  public static final class SearchKtvMusicReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SearchKtvMusicReq[] _emptyArray;
    public static SearchKtvMusicReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SearchKtvMusicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string keyword = 1;
    public String keyword;

    // optional int32 page = 2;
    public int page;

    // optional int32 pageSize = 3;
    public int pageSize;

    public SearchKtvMusicReq() {
      clear();
    }

    public SearchKtvMusicReq clear() {
      keyword = "";
      page = 0;
      pageSize = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A non-empty keyword is written as UTF-8. A three-character Chinese keyword takes 9 bytes
      // of text, so 11 with tag and length.
      if (!this.keyword.equals("")) {
        output.writeString(1, this.keyword);
      }
      if (this.page != 0) {
        output.writeInt32(2, this.page);
      }
      if (this.pageSize != 0) {
        output.writeInt32(3, this.pageSize);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.keyword.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.keyword);
      }
      if (this.page != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.page);
      }
      if (this.pageSize != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.pageSize);
      }
      return size;
    }

    @Override
    public SearchKtvMusicReq mergeFrom(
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
          // Tag 10 is keyword; tags 16 and 24 below are page and pageSize.
          case 10: {
            this.keyword = input.readString();
            break;
          }
          case 16: {
            this.page = input.readInt32();
            break;
          }
          case 24: {
            this.pageSize = input.readInt32();
            break;
          }
        }
      }
    }

    public static SearchKtvMusicReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SearchKtvMusicReq(), data);
    }

    public static SearchKtvMusicReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SearchKtvMusicReq().mergeFrom(input);
    }
  }

  /**
   * Search result with code, message and a repeated SongInfo list songs (field 3).
   */
  public static final class SearchKtvMusicResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SearchKtvMusicResp[] _emptyArray;
    public static SearchKtvMusicResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SearchKtvMusicResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    // repeated .SongInfo songs = 3;
    public SongInfo[] songs;

    public SearchKtvMusicResp() {
      clear();
    }

    public SearchKtvMusicResp clear() {
      code = 0;
      message = "";
      // songs resets to SongInfo's shared empty array, so a reply with no results has length 0,
      // not null.
      songs = SongInfo.emptyArray();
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
      // Null entries inside songs are skipped, so the count parsed back can be lower than the
      // array length written.
      if (this.songs != null && this.songs.length > 0) {
        for (int i = 0; i < this.songs.length; i++) {
          SongInfo element = this.songs[i];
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
      if (this.songs != null && this.songs.length > 0) {
        for (int i = 0; i < this.songs.length; i++) {
          SongInfo element = this.songs[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public SearchKtvMusicResp mergeFrom(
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
          // Tag 26 is field 3: SongInfo records appended to songs. On a fresh message songs starts
          // empty, so i begins at 0.
          case 26: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.songs == null ? 0 : this.songs.length;
            SongInfo[] newArray = new SongInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.songs, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SongInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SongInfo();
            input.readMessage(newArray[i]);
            this.songs = newArray;
            break;
          }
        }
      }
    }

    public static SearchKtvMusicResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SearchKtvMusicResp(), data);
    }

    public static SearchKtvMusicResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SearchKtvMusicResp().mergeFrom(input);
    }
  }

  /**
   * Singer record with singerUid (int64), singerNickName and singerAvatarUrl, nested in PlayInfo
   * and SongDetail.
   */
  public static final class SingerDetail extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SingerDetail[] _emptyArray;
    public static SingerDetail[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SingerDetail[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 singerUid = 1;
    public long singerUid;

    // optional string singerNickName = 2;
    public String singerNickName;

    // optional string singerAvatarUrl = 3;
    public String singerAvatarUrl;

    public SingerDetail() {
      clear();
    }

    public SingerDetail clear() {
      singerUid = 0L;
      singerNickName = "";
      singerAvatarUrl = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // singerUid 0 is omitted; the two strings are skipped when empty.
      if (this.singerUid != 0L) {
        output.writeInt64(1, this.singerUid);
      }
      if (!this.singerNickName.equals("")) {
        output.writeString(2, this.singerNickName);
      }
      if (!this.singerAvatarUrl.equals("")) {
        output.writeString(3, this.singerAvatarUrl);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.singerUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.singerUid);
      }
      if (!this.singerNickName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.singerNickName);
      }
      if (!this.singerAvatarUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.singerAvatarUrl);
      }
      return size;
    }

    @Override
    public SingerDetail mergeFrom(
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
          // Tags 8, 18 and 26 are fields 1 to 3.
          case 8: {
            this.singerUid = input.readInt64();
            break;
          }
          case 18: {
            this.singerNickName = input.readString();
            break;
          }
          case 26: {
            this.singerAvatarUrl = input.readString();
            break;
          }
        }
      }
    }

    public static SingerDetail parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SingerDetail(), data);
    }

    public static SingerDetail parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SingerDetail().mergeFrom(input);
    }
  }

  /**
   * Song record combining a ChoseSongInfo curMusic, a lyrics URL, a SingerDetail, a repeated
   * DefinitionInfo list, ids, duration, number and playToken at field 11.
   */
  public static final class SongDetail extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SongDetail[] _emptyArray;
    public static SongDetail[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SongDetail[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .ChoseSongInfo curMusic = 1;
    public ChoseSongInfo curMusic;

    // optional string curMusicLyricsUrl = 2;
    public String curMusicLyricsUrl;

    // optional .SingerDetail curMusicSinger = 3;
    public SingerDetail curMusicSinger;

    // repeated .DefinitionInfo definitionInfo = 4;
    public DefinitionInfo[] definitionInfo;

    // optional string musicId = 5;
    public String musicId;

    // optional string musicName = 6;
    public String musicName;

    // optional int32 duration = 7;
    public int duration;

    // optional int32 number = 8;
    public int number;

    // optional string playToken = 11;
    public String playToken;

    public SongDetail() {
      clear();
    }

    public SongDetail clear() {
      // The two nested messages reset to null and the repeated list to the shared empty array.
      curMusic = null;
      curMusicLyricsUrl = "";
      curMusicSinger = null;
      definitionInfo = DefinitionInfo.emptyArray();
      musicId = "";
      musicName = "";
      duration = 0;
      number = 0;
      playToken = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.curMusic != null) {
        output.writeMessage(1, this.curMusic);
      }
      if (!this.curMusicLyricsUrl.equals("")) {
        output.writeString(2, this.curMusicLyricsUrl);
      }
      if (this.curMusicSinger != null) {
        output.writeMessage(3, this.curMusicSinger);
      }
      if (this.definitionInfo != null && this.definitionInfo.length > 0) {
        for (int i = 0; i < this.definitionInfo.length; i++) {
          DefinitionInfo element = this.definitionInfo[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (!this.musicId.equals("")) {
        output.writeString(5, this.musicId);
      }
      if (!this.musicName.equals("")) {
        output.writeString(6, this.musicName);
      }
      if (this.duration != 0) {
        output.writeInt32(7, this.duration);
      }
      if (this.number != 0) {
        output.writeInt32(8, this.number);
      }
      // playToken is field 11, so its tag is 11*8+2 = 90, which still fits in one byte.
      if (!this.playToken.equals("")) {
        output.writeString(11, this.playToken);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.curMusic != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.curMusic);
      }
      if (!this.curMusicLyricsUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.curMusicLyricsUrl);
      }
      if (this.curMusicSinger != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.curMusicSinger);
      }
      if (this.definitionInfo != null && this.definitionInfo.length > 0) {
        for (int i = 0; i < this.definitionInfo.length; i++) {
          DefinitionInfo element = this.definitionInfo[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      if (!this.musicId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.musicId);
      }
      if (!this.musicName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.musicName);
      }
      if (this.duration != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, this.duration);
      }
      if (this.number != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(8, this.number);
      }
      // Uses field 11 as in writeTo; a mismatch in field number here would make the counted size
      // disagree with the tag actually written.
      if (!this.playToken.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(11, this.playToken);
      }
      return size;
    }

    @Override
    public SongDetail mergeFrom(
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
          // Tag 10 is curMusic, which itself wraps a SongInfo, giving two levels of nesting.
          case 10: {
            if (this.curMusic == null) {
              this.curMusic = new ChoseSongInfo();
            }
            input.readMessage(this.curMusic);
            break;
          }
          case 18: {
            this.curMusicLyricsUrl = input.readString();
            break;
          }
          case 26: {
            if (this.curMusicSinger == null) {
              this.curMusicSinger = new SingerDetail();
            }
            input.readMessage(this.curMusicSinger);
            break;
          }
          // Tag 34 is field 4: DefinitionInfo records, counted and appended.
          case 34: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            int i = this.definitionInfo == null ? 0 : this.definitionInfo.length;
            DefinitionInfo[] newArray = new DefinitionInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.definitionInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new DefinitionInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new DefinitionInfo();
            input.readMessage(newArray[i]);
            this.definitionInfo = newArray;
            break;
          }
          case 42: {
            this.musicId = input.readString();
            break;
          }
          case 50: {
            this.musicName = input.readString();
            break;
          }
          case 56: {
            this.duration = input.readInt32();
            break;
          }
          case 64: {
            this.number = input.readInt32();
            break;
          }
          // Tag 90 is field 11 as a string. Fields 9 and 10 have no case here and fall to the
          // default branch, which skips them.
          case 90: {
            this.playToken = input.readString();
            break;
          }
        }
      }
    }

    public static SongDetail parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SongDetail(), data);
    }

    public static SongDetail parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SongDetail().mergeFrom(input);
    }
  }

  /**
   * Song entry used in lists, search results and ChoseSongInfo, holding cost, an optional
   * SongMeta, state, musicId, musicName and duration.
   */
  public static final class SongInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SongInfo[] _emptyArray;
    public static SongInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SongInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 cost = 1;
    public int cost;

    // optional .SongMeta meta = 2;
    public SongMeta meta;

    // optional int32 state = 4;
    public int state;

    // optional string musicId = 5;
    public String musicId;

    // optional string musicName = 6;
    public String musicName;

    // optional int32 duration = 7;
    public int duration;

    public SongInfo() {
      clear();
    }

    public SongInfo clear() {
      cost = 0;
      // meta resets to null, so a reply without field 2 leaves no SongMeta to read.
      meta = null;
      state = 0;
      musicId = "";
      musicName = "";
      duration = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.cost != 0) {
        output.writeInt32(1, this.cost);
      }
      if (this.meta != null) {
        output.writeMessage(2, this.meta);
      }
      // state is field 4; this class writes no field 3.
      if (this.state != 0) {
        output.writeInt32(4, this.state);
      }
      if (!this.musicId.equals("")) {
        output.writeString(5, this.musicId);
      }
      if (!this.musicName.equals("")) {
        output.writeString(6, this.musicName);
      }
      if (this.duration != 0) {
        output.writeInt32(7, this.duration);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.cost != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.cost);
      }
      if (this.meta != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.meta);
      }
      if (this.state != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.state);
      }
      if (!this.musicId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.musicId);
      }
      if (!this.musicName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(6, this.musicName);
      }
      if (this.duration != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, this.duration);
      }
      return size;
    }

    @Override
    public SongInfo mergeFrom(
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
            this.cost = input.readInt32();
            break;
          }
          // Tag 18 is field 2 as a submessage: meta, merged into an existing SongMeta.
          case 18: {
            if (this.meta == null) {
              this.meta = new SongMeta();
            }
            input.readMessage(this.meta);
            break;
          }
          // Tag 32 is field 4 as a varint, state. A field-3 record on the wire (tag 24 or 26) goes
          // to default and is dropped.
          case 32: {
            this.state = input.readInt32();
            break;
          }
          case 42: {
            this.musicId = input.readString();
            break;
          }
          case 50: {
            this.musicName = input.readString();
            break;
          }
          case 56: {
            this.duration = input.readInt32();
            break;
          }
        }
      }
    }

    public static SongInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SongInfo(), data);
    }

    public static SongInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SongInfo().mergeFrom(input);
    }
  }

  /**
   * Metadata with musicId, songId, songName and a repeated string singerSet (field 4).
   */
  public static final class SongMeta extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SongMeta[] _emptyArray;
    public static SongMeta[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SongMeta[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string musicId = 1;
    public String musicId;

    // optional string songId = 2;
    public String songId;

    // optional string songName = 3;
    public String songName;

    // repeated string singerSet = 4;
    public String[] singerSet;

    public SongMeta() {
      clear();
    }

    public SongMeta clear() {
      musicId = "";
      songId = "";
      songName = "";
      // singerSet resets to the library's shared empty String array.
      singerSet = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.musicId.equals("")) {
        output.writeString(1, this.musicId);
      }
      if (!this.songId.equals("")) {
        output.writeString(2, this.songId);
      }
      if (!this.songName.equals("")) {
        output.writeString(3, this.songName);
      }
      // Each non-null singer name is its own field-4 record; nothing packs them.
      if (this.singerSet != null && this.singerSet.length > 0) {
        for (int i = 0; i < this.singerSet.length; i++) {
          String element = this.singerSet[i];
          if (element != null) {
            output.writeString(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.musicId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.musicId);
      }
      if (!this.songId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.songId);
      }
      if (!this.songName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.songName);
      }
      if (this.singerSet != null && this.singerSet.length > 0) {
        // Sizes the strings without tags, then adds one byte per counted element, because tag 34
        // fits in one varint byte. Singers "ab" and "c" give dataSize (1+2) + (1+1) = 5, plus 2 =
        // 7.
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.singerSet.length; i++) {
          String element = this.singerSet[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public SongMeta mergeFrom(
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
            this.musicId = input.readString();
            break;
          }
          case 18: {
            this.songId = input.readString();
            break;
          }
          case 26: {
            this.songName = input.readString();
            break;
          }
          // Tag 34: singer names are read directly as strings, not as submessages, and are
          // appended after any already present.
          case 34: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            int i = this.singerSet == null ? 0 : this.singerSet.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.singerSet, 0, newArray, 0, i);
            }
            // Same count-then-fill as the message lists, with readString in place of readMessage.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.singerSet = newArray;
            break;
          }
        }
      }
    }

    public static SongMeta parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SongMeta(), data);
    }

    public static SongMeta parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SongMeta().mergeFrom(input);
    }
  }

  /**
   * Request with only a sid (field 1); for the same sid it produces the same bytes as
   * GetRoomCurMusicInfoReq.
   */
  public static final class SwitchNextMusicReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SwitchNextMusicReq[] _emptyArray;
    public static SwitchNextMusicReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SwitchNextMusicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 sid = 1;
    public long sid;

    public SwitchNextMusicReq() {
      clear();
    }

    public SwitchNextMusicReq clear() {
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A sid of 0 sends an empty message.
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
    public SwitchNextMusicReq mergeFrom(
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
          // Tag 8 is sid; every other tag is dropped.
          case 8: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static SwitchNextMusicReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SwitchNextMusicReq(), data);
    }

    public static SwitchNextMusicReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SwitchNextMusicReq().mergeFrom(input);
    }
  }

  /**
   * Response with no fields and no writeTo or computeSerializedSize override, so it writes zero
   * bytes through MessageNano's defaults.
   */
  public static final class SwitchNextMusicResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile SwitchNextMusicResp[] _emptyArray;
    public static SwitchNextMusicResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SwitchNextMusicResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public SwitchNextMusicResp() {
      clear();
    }

    public SwitchNextMusicResp clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public SwitchNextMusicResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads and discards every field until end of input, so any content in the reply is dropped.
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

    public static SwitchNextMusicResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new SwitchNextMusicResp(), data);
    }

    public static SwitchNextMusicResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new SwitchNextMusicResp().mergeFrom(input);
    }
  }

  /**
   * Request with musicId and sid, with the same layout as the add and remove requests.
   */
  public static final class TopOnDemandMusicReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile TopOnDemandMusicReq[] _emptyArray;
    public static TopOnDemandMusicReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TopOnDemandMusicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string musicId = 1;
    public String musicId;

    // optional int64 sid = 2;
    public long sid;

    public TopOnDemandMusicReq() {
      clear();
    }

    public TopOnDemandMusicReq clear() {
      musicId = "";
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // musicId goes first as field 1, then sid as field 2, each only when non-default.
      if (!this.musicId.equals("")) {
        output.writeString(1, this.musicId);
      }
      if (this.sid != 0L) {
        output.writeInt64(2, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.musicId.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.musicId);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.sid);
      }
      return size;
    }

    @Override
    public TopOnDemandMusicReq mergeFrom(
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
          // Tags 10 and 16 are fields 1 and 2.
          case 10: {
            this.musicId = input.readString();
            break;
          }
          case 16: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static TopOnDemandMusicReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TopOnDemandMusicReq(), data);
    }

    public static TopOnDemandMusicReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TopOnDemandMusicReq().mergeFrom(input);
    }
  }

  /**
   * Response with code and message.
   */
  public static final class TopOnDemandMusicResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile TopOnDemandMusicResp[] _emptyArray;
    public static TopOnDemandMusicResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TopOnDemandMusicResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public TopOnDemandMusicResp() {
      clear();
    }

    public TopOnDemandMusicResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // code and message are written in that order, each only when non-default.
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
    public TopOnDemandMusicResp mergeFrom(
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
          // Tag 8 is code and tag 18 is message.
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
     * Byte-array parse; an empty array gives a message with code 0 and message "".
     */
    public static TopOnDemandMusicResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TopOnDemandMusicResp(), data);
    }

    public static TopOnDemandMusicResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TopOnDemandMusicResp().mergeFrom(input);
    }
  }
}
