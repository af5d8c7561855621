/*
 * Defines three protobuf nano messages for dice / mora game content: a request, a response
 * carrying a code and message, and a unicast notice whose six fields match the request's numbers
 * and types, so bytes written by one parse as the other. Each class resets fields to proto3
 * defaults in clear(), writes only non-default fields in writeTo, mirrors that choice in
 * computeSerializedSize, and reads fields back by wire tag in mergeFrom. The static parseFrom
 * methods build a fresh cleared instance and merge the input into it.
 */
package com.velsanor.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * FindYouYrpcNotice protobuffer
 */
@SuppressWarnings("unused")
public interface FindYouYrpcNotice {

  /**
   * 发送骰子 / 猜拳游戏内容请求
   */
  final class SendDiceAndMoraGameContentReq extends MessageNano {

    /**
     * Shared zero-length array for this class; volatile so the double-checked locking in
     * emptyArray publishes the array fully to other threads.
     */
    private static volatile SendDiceAndMoraGameContentReq[] _emptyArray;

    /**
     * 发送者uid
     */
    public long sendUid;

    /**
     * 接受者uid
     */
    public long recvUid;

    /**
     * 游戏内容
     */
    public String gameContent;

    /**
     * 游戏类型
     */
    public int gameType;

    /**
     * 游戏入口
     */
    public int gameEntrance;

    /**
     * 游戏扩展字段
     */
    public String gameExtend;

    /**
     * Returns one cached empty array for every caller, creating it on first use; the second null
     * check inside the lock stops two racing threads from each creating their own.
     */
    public static SendDiceAndMoraGameContentReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The lock object comes from the nano runtime, so this creation serializes with the same
        // lazy setup in every other generated class.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SendDiceAndMoraGameContentReq[0];
          }
        }
      }
      return _emptyArray;
    }

    public SendDiceAndMoraGameContentReq() {
      clear();
    }

    /**
     * Resets every field to its proto3 default, which writeTo treats as absent, and sets
     * cachedSize to -1 so the next size query recomputes instead of reusing a stale length;
     * returns this for chaining.
     */
    public SendDiceAndMoraGameContentReq clear() {
      sendUid = 0L;
      recvUid = 0L;
      gameContent = "";
      gameType = 0;
      gameEntrance = 0;
      gameExtend = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields equal to their default are left off the wire, so a zero uid and a missing uid
      // decode the same way, as 0.
      if (sendUid != 0L) {
        output.writeInt64(1, sendUid);
      }
      if (recvUid != 0L) {
        output.writeInt64(2, recvUid);
      }
      // The string fields must not be null: equals on a null field throws NullPointerException
      // here and in computeSerializedSize.
      if (!gameContent.equals("")) {
        output.writeString(3, gameContent);
      }
      if (gameType != 0) {
        output.writeInt32(4, gameType);
      }
      if (gameEntrance != 0) {
        output.writeInt32(5, gameEntrance);
      }
      if (!gameExtend.equals("")) {
        output.writeString(6, gameExtend);
      }
      // The base class writes its part after the declared fields.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must test exactly the same conditions as writeTo, otherwise the length computed before
      // writing disagrees with the bytes written; for sendUid = 1 this adds 2 bytes, one tag byte
      // and one varint byte.
      int size = super.computeSerializedSize();
      if (sendUid != 0L) {
        // A negative int64 is encoded as a 10-byte varint, so sendUid = -1 costs 11 bytes with its
        // tag.
        size += CodedOutputByteBufferNano.computeInt64Size(1, sendUid);
      }
      if (recvUid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, recvUid);
      }
      if (!gameContent.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, gameContent);
      }
      if (gameType != 0) {
        // Negative int32 values are sign-extended to 64 bits on the wire, so gameType = -1 also
        // takes 10 varint bytes plus the tag.
        size += CodedOutputByteBufferNano.computeInt32Size(4, gameType);
      }
      if (gameEntrance != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, gameEntrance);
      }
      if (!gameExtend.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, gameExtend);
      }
      return size;
    }

    @Override
    public SendDiceAndMoraGameContentReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Each tag is (field number << 3) | wire type: 8 is field 1 as a varint, 26 is field 3 as
        // length-delimited (3 << 3 | 2), and 50 is field 6 the same way.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted, so parsing ends with whatever fields have been
          // read.
          case 0: {
            return this;
          }
          default: {
            // Unrecognized fields are skipped and dropped rather than kept; a false result, as on
            // an end-group tag, stops the merge early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // A field seen more than once keeps the last value read, and fields absent from the
            // input keep their current values, which is why parseFrom starts from a cleared
            // instance.
            sendUid = input.readInt64();
            break;
          }
          case 16: {
            recvUid = input.readInt64();
            break;
          }
          case 26: {
            gameContent = input.readString();
            break;
          }
          case 32: {
            gameType = input.readInt32();
            break;
          }
          case 40: {
            gameEntrance = input.readInt32();
            break;
          }
          case 50: {
            gameExtend = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Reads the whole array; malformed bytes surface as InvalidProtocolBufferNanoException.
     */
    public static SendDiceAndMoraGameContentReq parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SendDiceAndMoraGameContentReq(), data);
    }

    public static SendDiceAndMoraGameContentReq parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Consumes the stream until tag 0 or an end-group tag, so the caller must bound the input to
      // this message's bytes.
      return new SendDiceAndMoraGameContentReq().mergeFrom(input);
    }
  }

  /**
   * 发送骰子 / 猜拳游戏内容的响应
   */
  final class SendDiceAndMoraGameContentResp extends MessageNano {

    /**
     * Cached empty array, published the same way as in the request class.
     */
    private static volatile SendDiceAndMoraGameContentResp[] _emptyArray;

    /**
     * 结果码
     */
    public int code;

    /**
     * 提示消息
     */
    public String message;

    public static SendDiceAndMoraGameContentResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SendDiceAndMoraGameContentResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public SendDiceAndMoraGameContentResp() {
      clear();
    }

    /**
     * Restores code 0 and an empty message, both omitted on the wire, and marks the cached size
     * stale.
     */
    public SendDiceAndMoraGameContentResp clear() {
      code = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A zero code is not written, so a receiver cannot tell an explicit 0 from no code at all.
      if (code != 0) {
        output.writeInt32(1, code);
      }
      if (!message.equals("")) {
        output.writeString(2, message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Uses the same conditions as writeTo; for code = 1 and message "ok" the size is 2 + 4 = 6
      // bytes.
      int size = super.computeSerializedSize();
      if (code != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, code);
      }
      if (!message.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, message);
      }
      return size;
    }

    @Override
    public SendDiceAndMoraGameContentResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Only tags 8 (field 1, varint) and 18 (field 2, length-delimited) are read; anything else
        // is skipped.
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            code = input.readInt32();
            break;
          }
          case 18: {
            message = input.readString();
            break;
          }
        }
      }
    }

    public static SendDiceAndMoraGameContentResp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Builds a cleared response and fills it from the whole array.
      return MessageNano.mergeFrom(new SendDiceAndMoraGameContentResp(), data);
    }

    public static SendDiceAndMoraGameContentResp parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new SendDiceAndMoraGameContentResp().mergeFrom(input);
    }
  }

  /**
   * 骰子 / 猜拳游戏内容单播
   */
  final class DiceAndMoraGameContentUniCast extends MessageNano {

    /**
     * Cached empty array for the unicast notice, set up lazily like the other two.
     */
    private static volatile DiceAndMoraGameContentUniCast[] _emptyArray;

    /**
     * 发送者uid
     */
    public long sendUid;

    /**
     * 接受者uid
     */
    public long recvUid;

    /**
     * 游戏内容
     */
    public String gameContent;

    /**
     * 游戏类型
     */
    public int gameType;

    /**
     * 游戏入口
     */
    public int gameEntrance;

    /**
     * 游戏扩展字段
     */
    public String gameExtend;

    public static DiceAndMoraGameContentUniCast[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DiceAndMoraGameContentUniCast[0];
          }
        }
      }
      return _emptyArray;
    }

    public DiceAndMoraGameContentUniCast() {
      clear();
    }

    /**
     * Same defaults as the request, keeping the two layouts interchangeable on the wire.
     */
    public DiceAndMoraGameContentUniCast clear() {
      sendUid = 0L;
      recvUid = 0L;
      gameContent = "";
      gameType = 0;
      gameEntrance = 0;
      gameExtend = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Field numbers and types here must stay aligned with the request; changing one without the
      // other breaks decoding of shared bytes.
      if (sendUid != 0L) {
        output.writeInt64(1, sendUid);
      }
      if (recvUid != 0L) {
        output.writeInt64(2, recvUid);
      }
      if (!gameContent.equals("")) {
        output.writeString(3, gameContent);
      }
      if (gameType != 0) {
        output.writeInt32(4, gameType);
      }
      if (gameEntrance != 0) {
        output.writeInt32(5, gameEntrance);
      }
      if (!gameExtend.equals("")) {
        output.writeString(6, gameExtend);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo's skip conditions so the stated length matches the written bytes.
      int size = super.computeSerializedSize();
      if (sendUid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, sendUid);
      }
      if (recvUid != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, recvUid);
      }
      if (!gameContent.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, gameContent);
      }
      if (gameType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, gameType);
      }
      if (gameEntrance != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, gameEntrance);
      }
      if (!gameExtend.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, gameExtend);
      }
      return size;
    }

    @Override
    public DiceAndMoraGameContentUniCast mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Same tag dispatch as the request: 8, 16, 32 and 40 are varints, 26 and 50 are strings.
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            sendUid = input.readInt64();
            break;
          }
          case 16: {
            recvUid = input.readInt64();
            break;
          }
          case 26: {
            gameContent = input.readString();
            break;
          }
          case 32: {
            gameType = input.readInt32();
            break;
          }
          case 40: {
            gameEntrance = input.readInt32();
            break;
          }
          case 50: {
            gameExtend = input.readString();
            break;
          }
        }
      }
    }

    public static DiceAndMoraGameContentUniCast parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Fills a fresh cleared notice from the complete byte array, throwing on malformed input.
      return MessageNano.mergeFrom(new DiceAndMoraGameContentUniCast(), data);
    }

    public static DiceAndMoraGameContentUniCast parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new DiceAndMoraGameContentUniCast().mergeFrom(input);
    }
  }
}
