/*
 * Defines three protobuf nano messages for a hat game. HatGameInfo holds two counters, a game
 * type, a status and a list of HatGameUserInfo players; HatGameOperationResp carries a code and a
 * message; HatGameUserInfo holds one player's two icons, uid and score. Each class resets itself
 * in clear, writes itself in writeTo, sizes itself in computeSerializedSize and reads itself in
 * mergeFrom. The parseFrom helpers build a fresh instance and merge input into it. writeTo and
 * computeSerializedSize must test the same fields under the same conditions, or the length prefix
 * written for a nested player would not match its bytes.
 */
package com.velsanor.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of FindYouHatGame.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface FindYouHatGame {
  /**
   * Game snapshot: endCountDown, totalCountDown, gameType and status as int32 varints in fields 1,
   * 2, 3 and 5, with the players repeated as messages under field 4.
   */
  public static final class HatGameInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile HatGameInfo[] _emptyArray;
    /**
     * Returns one shared zero-length array, created at most once. The volatile field and the
     * second null check under the shared nano lock stop two threads from each building one.
     */
    public static HatGameInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HatGameInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 endCountDown = 1;
    public int endCountDown;

    // optional int32 totalCountDown = 2;
    public int totalCountDown;

    // optional int32 gameType = 3;
    public int gameType;

    // repeated .HatGameUserInfo hatGameUsers = 4;
    public HatGameUserInfo[] hatGameUsers;

    // optional int32 status = 5;
    public int status;

    /**
     * Starts from clear, so every field holds its default and hatGameUsers is an empty array
     * rather than null.
     */
    public HatGameInfo() {
      clear();
    }

    public HatGameInfo clear() {
      endCountDown = 0;
      totalCountDown = 0;
      gameType = 0;
      // Reuses the shared array from HatGameUserInfo.emptyArray, so a reset allocates nothing.
      hatGameUsers = HatGameUserInfo.emptyArray();
      status = 0;
      // -1 marks the cached serialized size as unknown, so it is worked out again after the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero counter is left out of the output. A reader that finds no field 1 keeps 0, so the
      // value survives either way.
      if (this.endCountDown != 0) {
        output.writeInt32(1, this.endCountDown);
      }
      if (this.totalCountDown != 0) {
        output.writeInt32(2, this.totalCountDown);
      }
      if (this.gameType != 0) {
        output.writeInt32(3, this.gameType);
      }
      // Each non-null player is written as its own field 4 entry. Null slots in the array are
      // skipped, so they do not survive a round trip.
      if (this.hatGameUsers != null && this.hatGameUsers.length > 0) {
        for (int i = 0; i < this.hatGameUsers.length; i++) {
          HatGameUserInfo element = this.hatGameUsers[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (this.status != 0) {
        output.writeInt32(5, this.status);
      }
      // The base class output is added after fields 1 to 5, which go out in number order.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Starts from the base class count and adds exactly the fields that writeTo writes, under
      // the same tests.
      int size = super.computeSerializedSize();
      if (this.endCountDown != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.endCountDown);
      }
      if (this.totalCountDown != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.totalCountDown);
      }
      if (this.gameType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.gameType);
      }
      if (this.hatGameUsers != null && this.hatGameUsers.length > 0) {
        for (int i = 0; i < this.hatGameUsers.length; i++) {
          HatGameUserInfo element = this.hatGameUsers[i];
          // Null players add nothing here, which matches writeTo skipping them.
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      if (this.status != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.status);
      }
      return size;
    }

    @Override
    public HatGameInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Each tag is the field number times 8 plus the wire type; a tag of 0 means the input has
        // ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // A field this class does not know is skipped. parseUnknownField returns false only
            // for a tag that ends a group, and that stops parsing this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 with wire type 0 (1*8+0): endCountDown.
          case 8: {
            this.endCountDown = input.readInt32();
            break;
          }
          case 16: {
            this.totalCountDown = input.readInt32();
            break;
          }
          case 24: {
            this.gameType = input.readInt32();
            break;
          }
          // Tag 34 is field 4 with wire type 2 (4*8+2): one length-delimited HatGameUserInfo.
          case 34: {
            // Counts how many field 4 tags follow back to back, starting with this one, without
            // consuming the input.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            // New players are appended after any already held, so several runs of field 4 grow one
            // list.
            int i = this.hatGameUsers == null ? 0 : this.hatGameUsers.length;
            // Example: with 2 players held and 3 tags in a row, the new array has 5 slots; slots 0
            // and 1 are copied and slots 2 to 4 are read.
            HatGameUserInfo[] newArray = new HatGameUserInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.hatGameUsers, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new HatGameUserInfo();
              // Reads one player, then readTag consumes the next field 4 tag that the counting
              // step already saw.
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new HatGameUserInfo();
            // The last player skips readTag, so the outer loop reads whatever tag follows the run.
            input.readMessage(newArray[i]);
            this.hatGameUsers = newArray;
            break;
          }
          // Tag 40 is field 5 (5*8+0): status.
          case 40: {
            this.status = input.readInt32();
            break;
          }
        }
      }
    }

    public static HatGameInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Builds a fresh message and merges the whole array into it. Malformed bytes, or parsing
      // that stops on an end-group tag, raise InvalidProtocolBufferNanoException.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HatGameInfo(), data);
    }

    public static HatGameInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads from a stream the caller already holds, until tag 0 or an end-group tag.
      return new HatGameInfo().mergeFrom(input);
    }
  }

  /**
   * Operation result with an int32 code in field 1 and a string message in field 2.
   */
  public static final class HatGameOperationResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile HatGameOperationResp[] _emptyArray;
    public static HatGameOperationResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HatGameOperationResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string message = 2;
    public String message;

    public HatGameOperationResp() {
      clear();
    }

    /**
     * Resets both fields; message becomes the empty string rather than null.
     */
    public HatGameOperationResp clear() {
      code = 0;
      // writeTo and computeSerializedSize call equals on message, so message has to stay non-null.
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A zero code is not written.
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      // Only a non-empty message is written, as length-delimited field 2 with tag 18.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Counts the same two conditional fields that writeTo writes.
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
    public HatGameOperationResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // Only tags 8 and 18 are known here; every other field is skipped.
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
          // Tag 8 is field 1 (1*8+0): code.
          case 8: {
            this.code = input.readInt32();
            break;
          }
          // Tag 18 is field 2 (2*8+2): message. A later field 2 replaces an earlier one.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static HatGameOperationResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array into a new response.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HatGameOperationResp(), data);
    }

    public static HatGameOperationResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new HatGameOperationResp().mergeFrom(input);
    }
  }

  /**
   * One player's entry: avatarFrameIcon (field 1), uid as int64 (field 2), score as int32 (field
   * 3) and gameEffectsIcon (field 4).
   */
  public static final class HatGameUserInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile HatGameUserInfo[] _emptyArray;
    /**
     * Also supplies the default, empty players list for HatGameInfo.
     */
    public static HatGameUserInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HatGameUserInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string avatarFrameIcon = 1;
    public String avatarFrameIcon;

    // optional int64 uid = 2;
    public long uid;

    // optional int32 score = 3;
    public int score;

    // optional string gameEffectsIcon = 4;
    public String gameEffectsIcon;

    public HatGameUserInfo() {
      clear();
    }

    /**
     * Both icon strings reset to empty and both numbers reset to zero.
     */
    public HatGameUserInfo clear() {
      avatarFrameIcon = "";
      uid = 0L;
      score = 0;
      gameEffectsIcon = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Field 1 is a string with tag 10 (1*8+2) and is written only when non-empty.
      if (!this.avatarFrameIcon.equals("")) {
        output.writeString(1, this.avatarFrameIcon);
      }
      // uid is written as an int64 varint; 0 is skipped.
      if (this.uid != 0L) {
        output.writeInt64(2, this.uid);
      }
      if (this.score != 0) {
        output.writeInt32(3, this.score);
      }
      if (!this.gameEffectsIcon.equals("")) {
        output.writeString(4, this.gameEffectsIcon);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo field by field, so the length prefix written for this player in
      // HatGameInfo matches its bytes.
      int size = super.computeSerializedSize();
      if (!this.avatarFrameIcon.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(1, this.avatarFrameIcon);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.uid);
      }
      if (this.score != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.score);
      }
      if (!this.gameEffectsIcon.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.gameEffectsIcon);
      }
      return size;
    }

    @Override
    public HatGameUserInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // The tags here are 10, 16, 24 and 34: two strings at either end with two varints between
        // them.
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
          // Tag 10 is field 1: avatarFrameIcon.
          case 10: {
            this.avatarFrameIcon = input.readString();
            break;
          }
          // Tag 16 is field 2: uid, read as a 64-bit varint.
          case 16: {
            this.uid = input.readInt64();
            break;
          }
          // Tag 24 is field 3: score.
          case 24: {
            this.score = input.readInt32();
            break;
          }
          // Tag 34 is field 4, gameEffectsIcon, read as a string. The same tag means a nested
          // player in HatGameInfo; each class reads tags only within its own mergeFrom.
          case 34: {
            this.gameEffectsIcon = input.readString();
            break;
          }
        }
      }
    }

    public static HatGameUserInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses one stand-alone player from a byte array.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new HatGameUserInfo(), data);
    }

    public static HatGameUserInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new HatGameUserInfo().mergeFrom(input);
    }
  }
}
