/*
 * Message classes for the protocol buffer nano runtime that carry chat messages plus a
 * chat-history query and its reply, each holding public fields and converting them to and from the
 * wire format. Encoding goes through computeSerializedSize, whose result the runtime keeps in
 * cachedSize, and writeTo, which must emit exactly the bytes the size method counted. Decoding
 * goes through parseFrom into mergeFrom, a loop that reads tags until the input ends and assigns
 * or merges one field at a time. ImMsg nests a MsgContent, which holds one of six payload classes
 * at a time; GetChatHistoryResp repeats ImMsg, and GetChatHistoryReq repeats ID and int values.
 * Each class keeps a lazily made zero-length array, created under one lock that the runtime shares
 * between them.
 */
package com.yy.liveplatform.proto.nano;

/**
 * The interface declares no methods and only groups the nested message classes, so code outside
 * refers to them as LpfIm.ImMsg, LpfIm.ID and so on.
 */
public interface LpfIm {



  /**
   * Pairs an int type with a byte payload; the class reads and writes the bytes unchanged and
   * never looks inside them.
   */
  public static final class CustomMsg extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Holds the shared zero-length instance handed out by emptyArray; volatile, so a thread that
     * sees a non-null reference also sees a fully built array.
     */
    private static volatile CustomMsg[] _emptyArray;
    /**
     * Double-checked locking: the unsynchronized null test keeps later calls lock-free, and the
     * second test inside the lock stops two threads that both saw null from each creating an
     * array. A zero-length array cannot be altered, so one instance can be returned to every
     * caller.
     */
    public static CustomMsg[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        // The lock object belongs to the runtime and every emptyArray method in these classes uses
        // it, so first calls on different classes briefly wait on each other.
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CustomMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 type = 1;
    public int type;

    // optional bytes content = 2;
    public byte[] content;

    /**
     * Runs clear so a new instance starts with its defaults, including the non-null EMPTY_BYTES
     * that writeTo compares against.
     */
    public CustomMsg() {
      clear();
    }

    /**
     * Restores each field to the value writeTo treats as absent and returns this, so a reused
     * instance can be cleared and then merged into in one chained expression.
     */
    public CustomMsg clear() {
      type = 0;
      content = com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES;
      // A negative cachedSize tells the runtime that the serialized size is unknown, so the next
      // size query recomputes it instead of reusing a figure from before the reset.
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields in ascending field number and leaves out any that hold the default, so a
     * freshly cleared CustomMsg encodes to zero bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Zero is never written, so a receiver cannot tell type 0 from a missing type; both decode
      // as 0.
      if (type != 0) {
        output.writeInt32(1, type);
      }
      // Arrays.equals compares contents, so any zero-length array counts as empty and is skipped,
      // not just the shared EMPTY_BYTES instance.
      if (!java.util.Arrays.equals(content, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(2, content);
      }
      // Appends whatever the base class writes after the known fields.
      super.writeTo(output);
    }

    /**
     * Must apply the same skip tests as writeTo, or the length prefix a parent message writes for
     * this one will disagree with the bytes that follow. Example: type 5 and a 3-byte content give
     * 1 tag byte and 1 varint byte for type, then 1 tag byte, 1 length byte and 3 data bytes for
     * content, 7 bytes in all.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, type);
      }
      if (!java.util.Arrays.equals(content, com.google.protobuf.nano.WireFormatNano.EMPTY_BYTES)) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBytesSize(2, content);
      }
      return size;
    }

    /**
     * Reads tag after tag until input ends, overwriting a field each time its tag appears, so when
     * a field occurs twice in the stream the last value wins. Fields already set that do not
     * appear in the input keep their values.
     */
    @Override
    public CustomMsg mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        // A tag of 0 means the input or the current length limit is exhausted, which ends the
        // message normally.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // parseUnknownField skips the value of a field this class does not know and returns
            // false on an end-group tag, which ends this message. Skipped fields are dropped and
            // are not written back by writeTo.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 shifted left three bits with wire type 0, a varint: 1 << 3 | 0.
          case 8: {
            type = input.readInt32();
            break;
          }
          // Tag 18 is field 2 with wire type 2, length-delimited: 2 << 3 | 2. The bytes read
          // replace content rather than being appended to it.
          case 18: {
            content = input.readBytes();
            break;
          }
        }
      }
    }

    /**
     * Decodes a whole byte array into a new instance; malformed or truncated data raises
     * InvalidProtocolBufferNanoException instead of returning a partial message.
     */
    public static CustomMsg parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CustomMsg(), data);
    }

    /**
     * Decodes from a stream positioned at this message's fields and reads until end of input or an
     * end-group tag, so anything after the message in the same stream has to be fenced off with a
     * limit first.
     */
    public static CustomMsg parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new CustomMsg().mergeFrom(input);
    }
  }

  /**
   * Holds eleven flat fields for a video and its cover, four strings and seven ints; nothing in it
   * is nested or repeated, so encoding is a straight run of scalar fields.
   */
  public static final class VideoMsg extends
      com.google.protobuf.nano.MessageNano {

    private static volatile VideoMsg[] _emptyArray;
    /**
     * Same double-checked creation as in CustomMsg, guarding its own static slot.
     */
    public static VideoMsg[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VideoMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string videoUrl = 1;
    public String videoUrl;

    // optional int32 videoSize = 2;
    public int videoSize;

    // optional int32 videoDuration = 3;
    public int videoDuration;

    // optional string videoMediaFormat = 4;
    public String videoMediaFormat;

    // optional int32 videoWidth = 5;
    public int videoWidth;

    // optional int32 videoHeight = 6;
    public int videoHeight;

    // optional int32 coverWidth = 7;
    public int coverWidth;

    // optional int32 coverHeight = 8;
    public int coverHeight;

    // optional string coverThumbnailUrl = 9;
    public String coverThumbnailUrl;

    // optional string coverUrl = 10;
    public String coverUrl;

    // optional int32 storageProvider = 11;
    public int storageProvider;

    /**
     * Calls clear so none of the four string fields starts as null.
     */
    public VideoMsg() {
      clear();
    }

    /**
     * Strings are reset to an empty string rather than null because writeTo and
     * computeSerializedSize call equals on each string field; code assigning these fields must
     * likewise keep them non-null.
     */
    public VideoMsg clear() {
      videoUrl = "";
      videoSize = 0;
      videoDuration = 0;
      videoMediaFormat = "";
      videoWidth = 0;
      videoHeight = 0;
      coverWidth = 0;
      coverHeight = 0;
      coverThumbnailUrl = "";
      coverUrl = "";
      storageProvider = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Emits fields 1 to 11 in number order, skipping empty strings and zero ints; a VideoMsg with
     * only videoUrl and videoDuration set writes just those two fields.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // writeString writes the tag, the UTF-8 byte length as a varint, then the UTF-8 bytes.
      if (!this.videoUrl.equals("")) {
        output.writeString(1, this.videoUrl);
      }
      if (this.videoSize != 0) {
        output.writeInt32(2, this.videoSize);
      }
      if (this.videoDuration != 0) {
        output.writeInt32(3, this.videoDuration);
      }
      if (!this.videoMediaFormat.equals("")) {
        output.writeString(4, this.videoMediaFormat);
      }
      if (this.videoWidth != 0) {
        output.writeInt32(5, this.videoWidth);
      }
      if (this.videoHeight != 0) {
        output.writeInt32(6, this.videoHeight);
      }
      if (this.coverWidth != 0) {
        output.writeInt32(7, this.coverWidth);
      }
      if (this.coverHeight != 0) {
        output.writeInt32(8, this.coverHeight);
      }
      if (!this.coverThumbnailUrl.equals("")) {
        output.writeString(9, this.coverThumbnailUrl);
      }
      if (!this.coverUrl.equals("")) {
        output.writeString(10, this.coverUrl);
      }
      if (this.storageProvider != 0) {
        output.writeInt32(11, this.storageProvider);
      }
      super.writeTo(output);
    }

    /**
     * Mirrors writeTo test for test. Example: videoWidth 1920 costs 1 tag byte plus a 2-byte
     * varint, since 1920 lies between 128 and 16383, so 3 bytes; a negative int32 such as -1 is
     * sign-extended to 64 bits and costs 10 varint bytes plus the tag.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.videoUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.videoUrl);
      }
      if (this.videoSize != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.videoSize);
      }
      if (this.videoDuration != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.videoDuration);
      }
      if (!this.videoMediaFormat.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.videoMediaFormat);
      }
      if (this.videoWidth != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.videoWidth);
      }
      if (this.videoHeight != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, this.videoHeight);
      }
      if (this.coverWidth != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, this.coverWidth);
      }
      if (this.coverHeight != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(8, this.coverHeight);
      }
      if (!this.coverThumbnailUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(9, this.coverThumbnailUrl);
      }
      if (!this.coverUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(10, this.coverUrl);
      }
      if (this.storageProvider != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(11, this.storageProvider);
      }
      return size;
    }

    /**
     * The same tag loop as the other classes, with one case per field number from 1 to 11.
     */
    @Override
    public VideoMsg mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 10 = 1 << 3 | 2: field 1 as a length-delimited string.
          case 10: {
            this.videoUrl = input.readString();
            break;
          }
          case 16: {
            this.videoSize = input.readInt32();
            break;
          }
          case 24: {
            this.videoDuration = input.readInt32();
            break;
          }
          // 34 = 4 << 3 | 2: the format string, field 4.
          case 34: {
            this.videoMediaFormat = input.readString();
            break;
          }
          case 40: {
            this.videoWidth = input.readInt32();
            break;
          }
          case 48: {
            this.videoHeight = input.readInt32();
            break;
          }
          case 56: {
            this.coverWidth = input.readInt32();
            break;
          }
          case 64: {
            this.coverHeight = input.readInt32();
            break;
          }
          case 74: {
            this.coverThumbnailUrl = input.readString();
            break;
          }
          case 82: {
            this.coverUrl = input.readString();
            break;
          }
          // 88 = 11 << 3 | 0, the highest field here; every tag in this class fits in one byte
          // because field numbers up to 15 do.
          case 88: {
            this.storageProvider = input.readInt32();
            break;
          }
        }
      }
    }

    /**
     * An empty array decodes to an instance equal to a cleared one, since no tag is read before
     * the end.
     */
    public static VideoMsg parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VideoMsg(), data);
    }

    public static VideoMsg parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new VideoMsg().mergeFrom(input);
    }
  }

  /**
   * Two fields, an int duration numbered 1 and a string url numbered 2.
   */
  public static final class AudioMsg extends
      com.google.protobuf.nano.MessageNano {

    private static volatile AudioMsg[] _emptyArray;
    public static AudioMsg[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AudioMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 duration = 1;
    public int duration;

    // optional string url = 2;
    public String url;

    public AudioMsg() {
      clear();
    }

    /**
     * Resets url to an empty string, which writeTo relies on when it calls equals.
     */
    public AudioMsg clear() {
      duration = 0;
      url = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Field 1 is written before field 2, matching the order computeSerializedSize counts them.
      if (this.duration != 0) {
        output.writeInt32(1, this.duration);
      }
      if (!this.url.equals("")) {
        output.writeString(2, this.url);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Example: duration 60 and url "ab" come to 2 bytes for duration (tag and one varint byte)
      // plus 4 for url (tag, length 2 and two data bytes), 6 in all.
      int size = super.computeSerializedSize();
      if (this.duration != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.duration);
      }
      if (!this.url.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.url);
      }
      return size;
    }

    @Override
    public AudioMsg mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Assigns duration on tag 8 and url on tag 18; anything else is skipped.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.duration = input.readInt32();
            break;
          }
          case 18: {
            this.url = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Same entry point as the other classes; decoding errors surface as
     * InvalidProtocolBufferNanoException.
     */
    public static AudioMsg parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AudioMsg(), data);
    }

    public static AudioMsg parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AudioMsg().mergeFrom(input);
    }
  }

  /**
   * A single string field; a cleared instance encodes to zero bytes.
   */
  public static final class UrlMsg extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UrlMsg[] _emptyArray;
    public static UrlMsg[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UrlMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string url = 1;
    public String url;

    public UrlMsg() {
      clear();
    }

    public UrlMsg clear() {
      url = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An empty url is not written, and decoding restores it as an empty string anyway because
      // clear ran in the constructor.
      if (!this.url.equals("")) {
        output.writeString(1, this.url);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Example: url "abc" gives 1 tag byte, 1 length byte and 3 data bytes, 5 bytes.
      if (!this.url.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.url);
      }
      return size;
    }

    @Override
    public UrlMsg mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2.
          case 10: {
            this.url = input.readString();
            break;
          }
        }
      }
    }

    public static UrlMsg parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UrlMsg(), data);
    }

    public static UrlMsg parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new UrlMsg().mergeFrom(input);
    }
  }

  /**
   * Two int dimensions, two string addresses and an int storageProvider numbered 5, unlike the
   * field 11 it has in VideoMsg.
   */
  public static final class ImageMsg extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ImageMsg[] _emptyArray;
    public static ImageMsg[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ImageMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 originalWidth = 1;
    public int originalWidth;

    // optional int32 originalHeight = 2;
    public int originalHeight;

    // optional string thumbnailUrl = 3;
    public String thumbnailUrl;

    // optional string originalUrl = 4;
    public String originalUrl;

    // optional int32 storageProvider = 5;
    public int storageProvider;

    public ImageMsg() {
      clear();
    }

    /**
     * Zeroes the ints and empties the strings so every field counts as absent to writeTo.
     */
    public ImageMsg clear() {
      originalWidth = 0;
      originalHeight = 0;
      thumbnailUrl = "";
      originalUrl = "";
      storageProvider = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1 to 5 in order, skipping zeros and empty strings.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.originalWidth != 0) {
        output.writeInt32(1, this.originalWidth);
      }
      if (this.originalHeight != 0) {
        output.writeInt32(2, this.originalHeight);
      }
      if (!this.thumbnailUrl.equals("")) {
        output.writeString(3, this.thumbnailUrl);
      }
      if (!this.originalUrl.equals("")) {
        output.writeString(4, this.originalUrl);
      }
      if (this.storageProvider != 0) {
        output.writeInt32(5, this.storageProvider);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Example: originalWidth 100 and originalHeight 200 cost 2 and 3 bytes, since 100 fits in
      // one varint byte and 200 needs two; with nothing else set the total is 5.
      int size = super.computeSerializedSize();
      if (this.originalWidth != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.originalWidth);
      }
      if (this.originalHeight != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.originalHeight);
      }
      if (!this.thumbnailUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.thumbnailUrl);
      }
      if (!this.originalUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.originalUrl);
      }
      if (this.storageProvider != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.storageProvider);
      }
      return size;
    }

    @Override
    public ImageMsg mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // 8 = 1 << 3 | 0 for originalWidth.
          case 8: {
            this.originalWidth = input.readInt32();
            break;
          }
          case 16: {
            this.originalHeight = input.readInt32();
            break;
          }
          // 26 = 3 << 3 | 2 for the thumbnailUrl string.
          case 26: {
            this.thumbnailUrl = input.readString();
            break;
          }
          case 34: {
            this.originalUrl = input.readString();
            break;
          }
          // 40 = 5 << 3 | 0; the same tag 40 means videoWidth in VideoMsg, so a tag has meaning
          // only within its class.
          case 40: {
            this.storageProvider = input.readInt32();
            break;
          }
        }
      }
    }

    public static ImageMsg parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ImageMsg(), data);
    }

    public static ImageMsg parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ImageMsg().mergeFrom(input);
    }
  }

  /**
   * A single string field holding text.
   */
  public static final class TextMsg extends
      com.google.protobuf.nano.MessageNano {

    private static volatile TextMsg[] _emptyArray;
    public static TextMsg[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TextMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string text = 1;
    public String text;

    public TextMsg() {
      clear();
    }

    public TextMsg clear() {
      text = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Empty text is skipped, so a TextMsg with no text encodes to nothing and its parent writes
      // it with length 0.
      if (!this.text.equals("")) {
        output.writeString(1, this.text);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeStringSize counts UTF-8 bytes, not chars: text "é" takes 2 data bytes, plus a tag
      // and a length byte, 4 in all.
      if (!this.text.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.text);
      }
      return size;
    }

    @Override
    public TextMsg mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1, length-delimited.
          case 10: {
            this.text = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Like every parseFrom here, builds a new instance, so callers never see a half-merged shared
     * object.
     */
    public static TextMsg parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new TextMsg(), data);
    }

    public static TextMsg parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new TextMsg().mergeFrom(input);
    }
  }

  /**
   * Wraps one MsgContent with an int64 timestamp, a uuid string, fromIdType and fromId, an
   * extension string and a markRevoked flag.
   */
  public static final class ImMsg extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ImMsg[] _emptyArray;
    public static ImMsg[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ImMsg[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .LpfIm.MsgContent content = 1;
    public MsgContent content;

    // optional int64 timestamp = 2;
    public long timestamp;

    // optional string uuid = 3;
    public String uuid;

    // optional string fromIdType = 4;
    public String fromIdType;

    // optional int64 fromId = 5;
    public long fromId;

    // optional string extension = 6;
    public String extension;

    // optional bool markRevoked = 7;
    public boolean markRevoked;

    public ImMsg() {
      clear();
    }

    public ImMsg clear() {
      // content starts as null rather than an empty MsgContent, so absence is null and writeTo
      // skips field 1.
      content = null;
      timestamp = 0L;
      uuid = "";
      fromIdType = "";
      fromId = 0L;
      extension = "";
      markRevoked = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // writeMessage writes the tag, the nested size, then the nested fields; a non-null content
      // with no choice set still writes field 1 with length 0, so a receiver gets an empty
      // MsgContent rather than null.
      if (this.content != null) {
        output.writeMessage(1, this.content);
      }
      // Zero int64 values are skipped like zero ints; a negative timestamp or fromId would take 10
      // varint bytes.
      if (this.timestamp != 0L) {
        output.writeInt64(2, this.timestamp);
      }
      if (!this.uuid.equals("")) {
        output.writeString(3, this.uuid);
      }
      if (!this.fromIdType.equals("")) {
        output.writeString(4, this.fromIdType);
      }
      if (this.fromId != 0L) {
        output.writeInt64(5, this.fromId);
      }
      if (!this.extension.equals("")) {
        output.writeString(6, this.extension);
      }
      // Only true is written, as false is the default that decoding restores.
      if (this.markRevoked != false) {
        output.writeBool(7, this.markRevoked);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeMessageSize adds the nested size to the tag and length prefix. Example: content
      // holding a TextMsg "hi" sizes TextMsg at 4, MsgContent at 1 + 1 + 4 = 6, and field 1 here
      // at 1 + 1 + 6 = 8.
      if (this.content != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.content);
      }
      if (this.timestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.timestamp);
      }
      if (!this.uuid.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.uuid);
      }
      if (!this.fromIdType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.fromIdType);
      }
      if (this.fromId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, this.fromId);
      }
      if (!this.extension.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(6, this.extension);
      }
      if (this.markRevoked != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(7, this.markRevoked);
      }
      return size;
    }

    /**
     * Same loop; only field 1 merges into an object, the scalar and string fields are overwritten.
     */
    @Override
    public ImMsg mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // An existing content is reused, so a second field 1 in the stream merges into the
            // first instead of replacing it.
            if (this.content == null) {
              this.content = new MsgContent();
            }
            // readMessage reads the length prefix and limits the nested parse to that many bytes
            // before calling content's mergeFrom.
            input.readMessage(this.content);
            break;
          }
          case 16: {
            this.timestamp = input.readInt64();
            break;
          }
          case 26: {
            this.uuid = input.readString();
            break;
          }
          case 34: {
            this.fromIdType = input.readString();
            break;
          }
          case 40: {
            this.fromId = input.readInt64();
            break;
          }
          case 50: {
            this.extension = input.readString();
            break;
          }
          // 56 = 7 << 3 | 0; readBool treats any nonzero varint as true.
          case 56: {
            this.markRevoked = input.readBool();
            break;
          }
        }
      }
    }

    /**
     * Decodes one ImMsg with its nested content in a single pass.
     */
    public static ImMsg parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ImMsg(), data);
    }

    public static ImMsg parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ImMsg().mergeFrom(input);
    }
  }

  /**
   * Holds at most one of six payload messages: the active kind sits in choiceCase_ and the payload
   * in choice_, an Object that the accessors, writeTo, computeSerializedSize and mergeFrom cast
   * back to its class according to choiceCase_.
   */
  public static final class MsgContent extends
      com.google.protobuf.nano.MessageNano {

    /**
     * 0 means no payload; 1 to 6 equal the field numbers of text, image, url, audio, video and
     * custom, and decide which cast is applied to choice_.
     */
    private int choiceCase_ = 0;
    /**
     * Null while choiceCase_ is 0; otherwise an instance of the class matching choiceCase_.
     */
    private Object choice_;
    /**
     * Returns the active field number or 0, comparable with the *_FIELD_NUMBER constants.
     */
    public int getChoiceCase() {
        return this.choiceCase_;
    }
    /**
     * Resets both slots together so no stale payload stays behind under case 0.
     */
    public MsgContent clearChoice() {
      this.choiceCase_ = 0;
      this.choice_ = null;
      return this;
    }

    private static volatile MsgContent[] _emptyArray;

    // optional .LpfIm.TextMsg text = 1;
    public static final int TEXT_FIELD_NUMBER = 1;

    // optional .LpfIm.ImageMsg image = 2;
    public static final int IMAGE_FIELD_NUMBER = 2;

    // optional .LpfIm.UrlMsg url = 3;
    public static final int URL_FIELD_NUMBER = 3;

    // optional .LpfIm.AudioMsg audio = 4;
    public static final int AUDIO_FIELD_NUMBER = 4;

    // optional .LpfIm.VideoMsg video = 5;
    public static final int VIDEO_FIELD_NUMBER = 5;

    // optional .LpfIm.CustomMsg custom = 6;
    public static final int CUSTOM_FIELD_NUMBER = 6;
    /**
     * Same double-checked creation as the other message classes.
     */
    public static MsgContent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MsgContent[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * True only while text is the chosen kind; setting any other payload makes it false.
     */
    public boolean hasText() {
      return choiceCase_ == 1;
    }
    /**
     * Returns null unless text is active, never a default instance, so callers test hasText or
     * check for null.
     */
    public TextMsg getText() {
      if (choiceCase_ == 1) {
        return (TextMsg) choice_;
      }
      return null;
    }
    /**
     * Setting replaces whatever payload was held, as there is one choice_ slot; null is rejected,
     * and clearChoice is the way to empty the slot.
     */
    public MsgContent setText(TextMsg value) {
      if (value == null) {
        throw new NullPointerException();
      }
      choiceCase_ = 1;
      choice_ = value;
      return this;
    }

    public boolean hasImage() {
      return choiceCase_ == 2;
    }
    /**
     * Returns null when case 2 is not active, like getText.
     */
    public ImageMsg getImage() {
      if (choiceCase_ == 2) {
        return (ImageMsg) choice_;
      }
      return null;
    }
    /**
     * Switches the choice to image and drops any previous payload.
     */
    public MsgContent setImage(ImageMsg value) {
      if (value == null) {
        throw new NullPointerException();
      }
      choiceCase_ = 2;
      choice_ = value;
      return this;
    }

    public boolean hasUrl() {
      return choiceCase_ == 3;
    }
    public UrlMsg getUrl() {
      if (choiceCase_ == 3) {
        return (UrlMsg) choice_;
      }
      return null;
    }
    /**
     * Switches the choice to url, case 3.
     */
    public MsgContent setUrl(UrlMsg value) {
      if (value == null) {
        throw new NullPointerException();
      }
      choiceCase_ = 3;
      choice_ = value;
      return this;
    }

    public boolean hasAudio() {
      return choiceCase_ == 4;
    }
    public AudioMsg getAudio() {
      if (choiceCase_ == 4) {
        return (AudioMsg) choice_;
      }
      return null;
    }
    /**
     * Switches the choice to audio, case 4.
     */
    public MsgContent setAudio(AudioMsg value) {
      if (value == null) {
        throw new NullPointerException();
      }
      choiceCase_ = 4;
      choice_ = value;
      return this;
    }

    public boolean hasVideo() {
      return choiceCase_ == 5;
    }
    public VideoMsg getVideo() {
      if (choiceCase_ == 5) {
        return (VideoMsg) choice_;
      }
      return null;
    }
    /**
     * Switches the choice to video, case 5.
     */
    public MsgContent setVideo(VideoMsg value) {
      if (value == null) {
        throw new NullPointerException();
      }
      choiceCase_ = 5;
      choice_ = value;
      return this;
    }

    public boolean hasCustom() {
      return choiceCase_ == 6;
    }
    public CustomMsg getCustom() {
      if (choiceCase_ == 6) {
        return (CustomMsg) choice_;
      }
      return null;
    }
    /**
     * Switches the choice to custom, case 6.
     */
    public MsgContent setCustom(CustomMsg value) {
      if (value == null) {
        throw new NullPointerException();
      }
      choiceCase_ = 6;
      choice_ = value;
      return this;
    }

    /**
     * Starts with case 0 through clear.
     */
    public MsgContent() {
      clear();
    }

    /**
     * clearChoice empties the payload, then cachedSize is marked unknown.
     */
    public MsgContent clear() {
      clearChoice();
      cachedSize = -1;
      return this;
    }

    /**
     * At most one branch matches, so one payload field is written, or none under case 0. Example:
     * after setAudio(a), writeTo emits tag 34 followed by a's size and fields.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (choiceCase_ == 1) {
        output.writeMessage(1, (TextMsg) choice_);
      }
      if (choiceCase_ == 2) {
        output.writeMessage(2, (ImageMsg) choice_);
      }
      if (choiceCase_ == 3) {
        output.writeMessage(3, (UrlMsg) choice_);
      }
      if (choiceCase_ == 4) {
        output.writeMessage(4, (AudioMsg) choice_);
      }
      if (choiceCase_ == 5) {
        output.writeMessage(5, (VideoMsg) choice_);
      }
      if (choiceCase_ == 6) {
        output.writeMessage(6, (CustomMsg) choice_);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Branches on choiceCase_ exactly as writeTo does, so the size agrees with the bytes
      // written.
      int size = super.computeSerializedSize();
      if (choiceCase_ == 1) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, (TextMsg) choice_);
      }
      if (choiceCase_ == 2) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, (ImageMsg) choice_);
      }
      if (choiceCase_ == 3) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, (UrlMsg) choice_);
      }
      if (choiceCase_ == 4) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, (AudioMsg) choice_);
      }
      if (choiceCase_ == 5) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, (VideoMsg) choice_);
      }
      if (choiceCase_ == 6) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(6, (CustomMsg) choice_);
      }
      return size;
    }

    /**
     * Reading a payload tag makes that kind the choice, whatever was held before.
     */
    @Override
    public MsgContent mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // If text is already active, the new bytes merge into the existing TextMsg; otherwise
            // a fresh TextMsg replaces the payload, so a stream carrying an image then a text ends
            // with only the text.
            if (choiceCase_ != 1) {
              choice_ = new TextMsg();
            }
            input.readMessage((TextMsg) choice_);
            // The case is recorded after the payload is read, from the same branch that chose its
            // class.
            choiceCase_ = 1;
            break;
          }
          // 18 = 2 << 3 | 2 for image.
          case 18: {
            if (choiceCase_ != 2) {
              choice_ = new ImageMsg();
            }
            input.readMessage((ImageMsg) choice_);
            choiceCase_ = 2;
            break;
          }
          // 26 = 3 << 3 | 2 for url.
          case 26: {
            if (choiceCase_ != 3) {
              choice_ = new UrlMsg();
            }
            input.readMessage((UrlMsg) choice_);
            choiceCase_ = 3;
            break;
          }
          // 34 = 4 << 3 | 2 for audio.
          case 34: {
            if (choiceCase_ != 4) {
              choice_ = new AudioMsg();
            }
            input.readMessage((AudioMsg) choice_);
            choiceCase_ = 4;
            break;
          }
          // 42 = 5 << 3 | 2 for video.
          case 42: {
            if (choiceCase_ != 5) {
              choice_ = new VideoMsg();
            }
            input.readMessage((VideoMsg) choice_);
            choiceCase_ = 5;
            break;
          }
          // 50 = 6 << 3 | 2 for custom.
          case 50: {
            if (choiceCase_ != 6) {
              choice_ = new CustomMsg();
            }
            input.readMessage((CustomMsg) choice_);
            choiceCase_ = 6;
            break;
          }
        }
      }
    }

    /**
     * Decodes with no choice set until a payload tag is seen; an empty array leaves choiceCase_ at
     * 0.
     */
    public static MsgContent parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new MsgContent(), data);
    }

    public static MsgContent parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new MsgContent().mergeFrom(input);
    }
  }

  /**
   * A string idType, an int64 id and a string region; GetChatHistoryReq repeats it in fromIds.
   */
  public static final class ID extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ID[] _emptyArray;
    public static ID[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ID[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string idType = 1;
    public String idType;

    // optional int64 id = 2;
    public long id;

    // optional string region = 3;
    public String region;

    public ID() {
      clear();
    }

    /**
     * Strings go to an empty string rather than null for the equals tests in writeTo.
     */
    public ID clear() {
      idType = "";
      id = 0L;
      region = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1 to 3 in order, skipping empty strings and a zero id.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.idType.equals("")) {
        output.writeString(1, this.idType);
      }
      if (this.id != 0L) {
        output.writeInt64(2, this.id);
      }
      if (!this.region.equals("")) {
        output.writeString(3, this.region);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Example: idType "u" and id 1000 cost 3 bytes for the string (tag, length, one byte) and 3
      // for the id (tag plus a 2-byte varint), 6 in all.
      int size = super.computeSerializedSize();
      if (!this.idType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.idType);
      }
      if (this.id != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.id);
      }
      if (!this.region.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.region);
      }
      return size;
    }

    @Override
    public ID mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags 10, 16 and 26 map to fields 1, 2 and 3.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.idType = input.readString();
            break;
          }
          case 16: {
            this.id = input.readInt64();
            break;
          }
          case 26: {
            this.region = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Decodes one ID from its own byte array, outside any list.
     */
    public static ID parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ID(), data);
    }

    public static ID parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new ID().mergeFrom(input);
    }
  }

  /**
   * Reply with an int64 logId, int code, string msg, a list of ImMsg, an int64 nextTimestamp and
   * two booleans.
   */
  public static final class GetChatHistoryResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetChatHistoryResp[] _emptyArray;
    public static GetChatHistoryResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetChatHistoryResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 logId = 1;
    public long logId;

    // optional int32 code = 2;
    public int code;

    // optional string msg = 3;
    public String msg;

    // repeated .LpfIm.ImMsg msgs = 4;
    public ImMsg[] msgs;

    // optional int64 nextTimestamp = 5;
    public long nextTimestamp;

    // optional bool hasMore = 6;
    public boolean hasMore;

    // optional bool nextFromColddata = 7;
    public boolean nextFromColddata;

    public GetChatHistoryResp() {
      clear();
    }

    /**
     * msgs takes the shared zero-length ImMsg array, so clearing allocates nothing; decoding never
     * writes into that array, it builds a new one.
     */
    public GetChatHistoryResp clear() {
      logId = 0L;
      code = 0;
      msg = "";
      // ImMsg.emptyArray() is the same instance for every caller, which is only sound because it
      // has no slots to fill.
      msgs = ImMsg.emptyArray();
      nextTimestamp = 0L;
      hasMore = false;
      nextFromColddata = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.logId != 0L) {
        output.writeInt64(1, this.logId);
      }
      if (this.code != 0) {
        output.writeInt32(2, this.code);
      }
      if (!this.msg.equals("")) {
        output.writeString(3, this.msg);
      }
      // Each non-null element becomes its own field 4 entry; null elements are skipped, so the
      // array length can exceed the number of entries written.
      if (this.msgs != null && this.msgs.length > 0) {
        for (int i = 0; i < this.msgs.length; i++) {
          ImMsg element = this.msgs[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (this.nextTimestamp != 0L) {
        output.writeInt64(5, this.nextTimestamp);
      }
      if (this.hasMore != false) {
        output.writeBool(6, this.hasMore);
      }
      if (this.nextFromColddata != false) {
        output.writeBool(7, this.nextFromColddata);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.logId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.logId);
      }
      if (this.code != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.code);
      }
      if (!this.msg.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.msg);
      }
      // Sums the per-element sizes with the same null skip as writeTo.
      if (this.msgs != null && this.msgs.length > 0) {
        for (int i = 0; i < this.msgs.length; i++) {
          ImMsg element = this.msgs[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      if (this.nextTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, this.nextTimestamp);
      }
      if (this.hasMore != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(6, this.hasMore);
      }
      if (this.nextFromColddata != false) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeBoolSize(7, this.nextFromColddata);
      }
      return size;
    }

    @Override
    public GetChatHistoryResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.logId = input.readInt64();
            break;
          }
          case 16: {
            this.code = input.readInt32();
            break;
          }
          case 26: {
            this.msg = input.readString();
            break;
          }
          // Consecutive field 4 entries are gathered in one pass into a single enlarged array.
          case 34: {
            // getRepeatedFieldArrayLength looks ahead and counts how many consecutive field 4
            // entries start here, including the one whose tag was just read, then returns to the
            // current position.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            // Existing elements are kept: decoding appends, which matters when entries are
            // separated by other fields or mergeFrom runs on a filled instance.
            int i = this.msgs == null ? 0 : this.msgs.length;
            // Example: msgs already holds 2 entries and 3 consecutive entries follow, so the new
            // array has length 5; indexes 0 and 1 are copied and 2 to 4 are read.
            ImMsg[] newArray = new ImMsg[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.msgs, 0, newArray, 0, i);
            }
            // Every element but the last is followed by a tag already known to be 34; readTag
            // consumes it so the next readMessage starts at the length prefix.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ImMsg();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ImMsg();
            // The tag after the last element belongs to whatever comes next, so it is left for the
            // outer loop.
            input.readMessage(newArray[i]);
            // The field is pointed at the new array; the old array is not modified.
            this.msgs = newArray;
            break;
          }
          case 40: {
            this.nextTimestamp = input.readInt64();
            break;
          }
          case 48: {
            this.hasMore = input.readBool();
            break;
          }
          case 56: {
            this.nextFromColddata = input.readBool();
            break;
          }
        }
      }
    }

    /**
     * Decodes a full reply including all nested ImMsg entries.
     */
    public static GetChatHistoryResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetChatHistoryResp(), data);
    }

    public static GetChatHistoryResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetChatHistoryResp().mergeFrom(input);
    }
  }

  /**
   * Query with a target idType, id and region, begin and end timestamps, an int limit, a list of
   * ID and a list of int msgTypes.
   */
  public static final class GetChatHistoryReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetChatHistoryReq[] _emptyArray;
    public static GetChatHistoryReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetChatHistoryReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional string toIdType = 1;
    public String toIdType;

    // optional int64 toId = 2;
    public long toId;

    // optional int64 beginTimestamp = 3;
    public long beginTimestamp;

    // optional int64 endTimestamp = 4;
    public long endTimestamp;

    // optional int32 limit = 5;
    public int limit;

    // repeated .LpfIm.ID fromIds = 6;
    public ID[] fromIds;

    // repeated int32 msgTypes = 7;
    public int[] msgTypes;

    // optional string toIdRegion = 8;
    public String toIdRegion;

    public GetChatHistoryReq() {
      clear();
    }

    /**
     * Arrays start empty rather than null; writeTo and computeSerializedSize also accept null by
     * testing for it.
     */
    public GetChatHistoryReq clear() {
      toIdType = "";
      toId = 0L;
      beginTimestamp = 0L;
      endTimestamp = 0L;
      limit = 0;
      fromIds = ID.emptyArray();
      // The runtime's shared zero-length int array, used like ID.emptyArray for the message list.
      msgTypes = com.google.protobuf.nano.WireFormatNano.EMPTY_INT_ARRAY;
      toIdRegion = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1 to 8 in number order; the two lists are written entry by entry.
     */
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (!this.toIdType.equals("")) {
        output.writeString(1, this.toIdType);
      }
      if (this.toId != 0L) {
        output.writeInt64(2, this.toId);
      }
      if (this.beginTimestamp != 0L) {
        output.writeInt64(3, this.beginTimestamp);
      }
      if (this.endTimestamp != 0L) {
        output.writeInt64(4, this.endTimestamp);
      }
      if (this.limit != 0) {
        output.writeInt32(5, this.limit);
      }
      // Non-null ID elements are written as separate field 6 entries; nulls are skipped.
      if (this.fromIds != null && this.fromIds.length > 0) {
        for (int i = 0; i < this.fromIds.length; i++) {
          ID element = this.fromIds[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      // msgTypes is written unpacked, one tag 56 per value, while mergeFrom accepts both unpacked
      // and packed input.
      if (this.msgTypes != null && this.msgTypes.length > 0) {
        for (int i = 0; i < this.msgTypes.length; i++) {
          // Zero values are written here, unlike scalar fields, because each array slot counts as
          // an entry.
          output.writeInt32(7, this.msgTypes[i]);
        }
      }
      if (!this.toIdRegion.equals("")) {
        output.writeString(8, this.toIdRegion);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.toIdType.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.toIdType);
      }
      if (this.toId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.toId);
      }
      if (this.beginTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.beginTimestamp);
      }
      if (this.endTimestamp != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.endTimestamp);
      }
      if (this.limit != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.limit);
      }
      if (this.fromIds != null && this.fromIds.length > 0) {
        for (int i = 0; i < this.fromIds.length; i++) {
          ID element = this.fromIds[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(6, element);
          }
        }
      }
      // Unpacked size: the varint size of each value plus one tag byte per value, since tag 56
      // fits in one byte. Example: values 1 and 300 give 1 + 2 = 3 data bytes and 2 tag bytes, 5
      // in all.
      if (this.msgTypes != null && this.msgTypes.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.msgTypes.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32SizeNoTag(this.msgTypes[i]);
        }
        size += dataSize;
        size += 1 * this.msgTypes.length;
      }
      if (!this.toIdRegion.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(8, this.toIdRegion);
      }
      return size;
    }

    @Override
    public GetChatHistoryReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            this.toIdType = input.readString();
            break;
          }
          case 16: {
            this.toId = input.readInt64();
            break;
          }
          case 24: {
            this.beginTimestamp = input.readInt64();
            break;
          }
          case 32: {
            this.endTimestamp = input.readInt64();
            break;
          }
          case 40: {
            this.limit = input.readInt32();
            break;
          }
          // 50 = 6 << 3 | 2; ID entries are gathered and appended the same way as msgs in
          // GetChatHistoryResp.
          case 50: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 50);
            int i = this.fromIds == null ? 0 : this.fromIds.length;
            ID[] newArray = new ID[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.fromIds, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ID();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ID();
            input.readMessage(newArray[i]);
            this.fromIds = newArray;
            break;
          }
          // Unpacked form, 56 = 7 << 3 | 0, one value per tag; a run of consecutive values is
          // counted ahead and appended in one step.
          case 56: {
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 56);
            int i = this.msgTypes == null ? 0 : this.msgTypes.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.msgTypes, 0, newArray, 0, i);
            }
            // readTag consumes the following tag, already known to be 56, before the next value is
            // read.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            this.msgTypes = newArray;
            break;
          }
          // Packed form of the same field, 58 = 7 << 3 | 2: one length-prefixed block of
          // back-to-back varints, appended to any values already held.
          case 58: {
            // This is the block's byte length, not its value count.
            int length = input.readRawVarint32();
            // pushLimit makes reads stop at the end of the block and returns the previous limit,
            // restored below by popLimit.
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            // Varints vary in width, so the values are counted by reading to the limit once, then
            // the position is rewound and they are read again into an array of the right size.
            // Example: a block for 1 and 300 is 3 bytes long and yields arrayLength 2.
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              input.readInt32();
              arrayLength++;
            }
            input.rewindToPosition(startPos);
            int i = this.msgTypes == null ? 0 : this.msgTypes.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.msgTypes, 0, newArray, 0, i);
            }
            // No readTag here, because all values lie inside the block.
            for (; i < newArray.length; i++) {
              newArray[i] = input.readInt32();
            }
            this.msgTypes = newArray;
            // Restores the outer limit so the rest of the message can be read.
            input.popLimit(limit);
            break;
          }
          // 66 = 8 << 3 | 2 for toIdRegion.
          case 66: {
            this.toIdRegion = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Decodes a full query, accepting msgTypes in either encoding.
     */
    public static GetChatHistoryReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetChatHistoryReq(), data);
    }

    public static GetChatHistoryReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new GetChatHistoryReq().mergeFrom(input);
    }
  }

}
