/*
 * Defines four messages: an activity info with a string and an int, a notice with one int, a
 * request with a boolean and a 64-bit number, and a response. The response carries a code, a
 * string, a boolean and a repeated list of activity info messages as field 4. Serialization writes
 * non-default scalars and every non-null list element, in field-number order.
 * computeSerializedSize follows the same tests so nested length prefixes match. Parsing loops over
 * tags until the input ends: later occurrences overwrite scalars, while the repeated list grows by
 * appending.
 */
package com.yy.liveplatform.proto.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of VelsanorLpfActivity.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface VelsanorLpfActivity {
  public static final class ActivityInfo extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Zero-length array handed out by emptyArray. IfActivityWindowPresentResp.clear uses it as the
     * default list, so every cleared response shares this one instance instead of allocating.
     */
    private static volatile ActivityInfo[] _emptyArray;
    public static ActivityInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // Double-checked locking: the volatile read skips the lock once the array is set. The
        // repeat check inside the lock stops a second thread from replacing an array another
        // thread already stored.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ActivityInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string url = 1;
    public String url;

    // optional int32 activityId = 2;
    public int activityId;

    public ActivityInfo() {
      clear();
    }

    /**
     * url starts empty rather than null because writeTo tests it with equals.
     */
    public ActivityInfo clear() {
      url = "";
      activityId = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Written with tag 10 (field 1, length-delimited). For url "ab" the field takes 1 + 1 + 2 =
      // 4 bytes.
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      if (this.activityId != 0) {
        output.writeInt32(2, this.activityId);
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
      if (this.activityId != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.activityId);
      }
      return size;
    }

    @Override
    public ActivityInfo mergeFrom(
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
            this.url = input.readString();
            break;
          }
          // Tag 16 is field 2 as a varint (2 << 3 | 0).
          case 16: {
            this.activityId = input.readInt32();
            break;
          }
        }
      }
    }

    public static ActivityInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ActivityInfo(), data);
    }

    public static ActivityInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ActivityInfo().mergeFrom(input);
    }
  }

  public static final class ActivityWindowListNotice extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ActivityWindowListNotice[] _emptyArray;
    public static ActivityWindowListNotice[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ActivityWindowListNotice[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 updateType = 1;
    public int updateType;

    public ActivityWindowListNotice() {
      clear();
    }

    /**
     * Resets updateType to 0 and invalidates the cached size.
     */
    public ActivityWindowListNotice clear() {
      updateType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // 0 is left out, so a notice with updateType 0 writes no bytes of its own.
      if (this.updateType != 0) {
        output.writeInt32(1, this.updateType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.updateType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.updateType);
      }
      return size;
    }

    @Override
    public ActivityWindowListNotice mergeFrom(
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
            this.updateType = input.readInt32();
            break;
          }
        }
      }
    }

    public static ActivityWindowListNotice parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ActivityWindowListNotice(), data);
    }

    public static ActivityWindowListNotice parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ActivityWindowListNotice().mergeFrom(input);
    }
  }

  public static final class IfActivityWindowPresentReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile IfActivityWindowPresentReq[] _emptyArray;
    public static IfActivityWindowPresentReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IfActivityWindowPresentReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional bool anchorFlag = 1;
    public boolean anchorFlag;

    // optional int64 sid = 2;
    public long sid;

    public IfActivityWindowPresentReq() {
      clear();
    }

    public IfActivityWindowPresentReq clear() {
      anchorFlag = false;
      sid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // false is the default and is skipped. true writes tag 8 and one byte of 1, so
      // computeBoolSize gives 2.
      if (this.anchorFlag != false) {
        output.writeBool(1, this.anchorFlag);
      }
      // sid is field 2 here, so its tag is 16, not the 8 used for sid in GetLiveRoomInfoReq.
      if (this.sid != 0L) {
        output.writeInt64(2, this.sid);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.anchorFlag != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(1, this.anchorFlag);
      }
      if (this.sid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.sid);
      }
      return size;
    }

    @Override
    public IfActivityWindowPresentReq mergeFrom(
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
            // readBool treats any non-zero varint as true.
            this.anchorFlag = input.readBool();
            break;
          }
          case 16: {
            this.sid = input.readInt64();
            break;
          }
        }
      }
    }

    public static IfActivityWindowPresentReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new IfActivityWindowPresentReq(), data);
    }

    public static IfActivityWindowPresentReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new IfActivityWindowPresentReq().mergeFrom(input);
    }
  }

  public static final class IfActivityWindowPresentResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile IfActivityWindowPresentResp[] _emptyArray;
    public static IfActivityWindowPresentResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IfActivityWindowPresentResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 code = 1;
    public int code;

    // optional string showUrl = 2;
    public String showUrl;

    // optional bool ifPresent = 3;
    public boolean ifPresent;

    // repeated .ActivityInfo activityInfos = 4;
    public ActivityInfo[] activityInfos;

    public IfActivityWindowPresentResp() {
      clear();
    }

    /**
     * The list resets to the shared empty array, so writeTo and the size loop see length 0 without
     * a new allocation. The strings reset to empty for the equals checks.
     */
    public IfActivityWindowPresentResp clear() {
      code = 0;
      showUrl = "";
      ifPresent = false;
      activityInfos = ActivityInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.showUrl.equals("")) {
        output.writeString(2, this.showUrl);
      }
      if (this.ifPresent != false) {
        output.writeBool(3, this.ifPresent);
      }
      // Each non-null element is written as its own field-4 entry, with tag 34 and a length
      // prefix, not packed. Null slots are skipped, so they do not survive a round trip.
      if (this.activityInfos != null && this.activityInfos.length > 0) {
        for (int i = 0; i < this.activityInfos.length; i++) {
          ActivityInfo element = this.activityInfos[i];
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
      if (!this.showUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.showUrl);
      }
      if (this.ifPresent != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(3, this.ifPresent);
      }
      // Must skip the same null elements as writeTo, or the computed size would exceed the bytes
      // written. Two elements of 3 bytes each add 2 × (1 + 1 + 3) = 10.
      if (this.activityInfos != null && this.activityInfos.length > 0) {
        for (int i = 0; i < this.activityInfos.length; i++) {
          ActivityInfo element = this.activityInfos[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public IfActivityWindowPresentResp mergeFrom(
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
            this.showUrl = input.readString();
            break;
          }
          case 24: {
            this.ifPresent = input.readBool();
            break;
          }
          // Tag 34 is field 4, length-delimited (4 << 3 | 2).
          case 34: {
            // Counts how many field-4 entries follow back to back, starting with the one just
            // read, then returns the input to where it was. This lets the array grow once for the
            // whole run.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            // New entries are appended after any already present, so merging twice accumulates
            // elements. Example: 2 existing entries and a run of 3 give an array of 5, with slots
            // 0-1 copied and slots 2-4 filled.
            int i = this.activityInfos == null ? 0 : this.activityInfos.length;
            ActivityInfo[] newArray = new ActivityInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.activityInfos, 0, newArray, 0, i);
            }
            // Every entry but the last is followed by another tag 34 in this run, so readTag
            // consumes it before the next message is read. In the example, slots 2 and 3 are read
            // here.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ActivityInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ActivityInfo();
            // The tag after the last entry belongs to whatever comes next, so it is left for the
            // outer loop's readTag.
            input.readMessage(newArray[i]);
            // The field is replaced only after every entry is read, so if readMessage throws, the
            // field keeps its old array.
            this.activityInfos = newArray;
            break;
          }
        }
      }
    }

    public static IfActivityWindowPresentResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Throws InvalidProtocolBufferNanoException when data is not a well-formed message.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new IfActivityWindowPresentResp(), data);
    }

    public static IfActivityWindowPresentResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new IfActivityWindowPresentResp().mergeFrom(input);
    }
  }
}
