/*
 * Nano-protobuf request and response messages about dynamics, comments, likes, reports and notify
 * lists. Each message has public fields, a clear() that restores defaults, writeTo and
 * computeSerializedSize for encoding, and a mergeFrom loop over tags for decoding. Display
 * messages nest other messages. DynamicShowInfo holds StatisticsInfo, UserInfo and DynamicInfo,
 * and CommentShowInfo holds CommentInfo, UserInfo and child CommentShowInfo items. The responses
 * hold arrays of these display messages. Encoding runs the size pass first, which caches each
 * message's size in cachedSize; writeMessage then uses that cached size as the length prefix of
 * the nested message.
 */
package com.yy.spf.proto.dynamic.nano;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Messages of SpfAsyncdynamic.proto, one nested class each. Each writes its non-default fields in field
 * number order and skips fields it does not know when parsing.
 */
public interface SpfAsyncdynamic {
  /**
   * Has four scalar fields. A tag on the wire is the field number times 8 plus the wire type. So
   * the int64 fields 1, 2 and 4 arrive as tags 8, 16 and 32, and the string field 3, which is
   * length-delimited (wire type 2), arrives as tag 26.
   */
  public static final class CommentInfo extends
      com.google.protobuf.nano.MessageNano {

    /**
     * A zero-length array has no slots to change, so one instance per class can be shared by every
     * caller that needs an empty CommentInfo[]. volatile lets the first check, made outside the
     * lock, see an array that another thread published.
     */
    private static volatile CommentInfo[] _emptyArray;
    public static CommentInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          // The second null check inside the lock stops two threads that both saw null from each
          // creating their own array.
          if (_emptyArray == null) {
            _emptyArray = new CommentInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 commentId = 1;
    public long commentId;

    // optional int64 dynamicId = 2;
    public long dynamicId;

    // optional string content = 3;
    public String content;

    // optional int64 ctime = 4;
    public long ctime;

    public CommentInfo() {
      // Construction goes through clear(), so a new message holds exactly the defaults that
      // writeTo leaves out.
      clear();
    }

    public CommentInfo clear() {
      commentId = 0L;
      dynamicId = 0L;
      content = "";
      ctime = 0L;
      // -1 marks the size as not yet computed. getCachedSize then runs the size pass again instead
      // of trusting a value from before a change.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A field equal to its default is not written at all. A reader that starts from clear() gets
      // the same default back, so a commentId of 0 costs no bytes and still round-trips.
      if (this.commentId != 0L) {
        output.writeInt64(1, this.commentId);
      }
      if (this.dynamicId != 0L) {
        output.writeInt64(2, this.dynamicId);
      }
      if (!this.content.equals("")) {
        output.writeString(3, this.content);
      }
      if (this.ctime != 0L) {
        output.writeInt64(4, this.ctime);
      }
      // MessageNano's own writeTo adds nothing. So the bytes are exactly the records above, in
      // field-number order.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Each present field costs its tag byte plus its varint. A commentId of 300 takes 1 tag byte
      // and 2 value bytes, 3 in all, while any negative int64 takes 10 value bytes. toByteArray
      // allocates exactly the total computed here, so this pass must match writeTo field for
      // field.
      int size = super.computeSerializedSize();
      if (this.commentId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.commentId);
      }
      if (this.dynamicId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.dynamicId);
      }
      // A string costs its tag, its length varint and its UTF-8 bytes, so content "abc" gives 1 +
      // 1 + 3 = 5 bytes.
      if (!this.content.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.content);
      }
      if (this.ctime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.ctime);
      }
      // The total is cached by the caller in cachedSize, which is the value an enclosing message
      // writes as this message's length prefix.
      return size;
    }

    @Override
    public CommentInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads one tag after another until readTag returns 0. It returns 0 at the end of the
      // buffer, or at the end of the length limit set for an enclosing message.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ending here leaves every field that never appeared at its clear() default.
            return this;
          default: {
            // Unknown fields are skipped. So are known fields sent with another wire type, such as
            // field 1 arriving as tag 10 instead of 8. parseUnknownField returns false only for an
            // end-group tag, which ends this message.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // A repeated occurrence of a scalar field overwrites the earlier one, so the last
            // value in the input wins.
            this.commentId = input.readInt64();
            break;
          }
          case 16: {
            this.dynamicId = input.readInt64();
            break;
          }
          case 26: {
            // readString decodes the length-prefixed bytes as UTF-8 into a new String.
            this.content = input.readString();
            break;
          }
          case 32: {
            this.ctime = input.readInt64();
            break;
          }
        }
      }
    }

    public static CommentInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Wraps the whole array and parses it into a fresh instance. It throws
      // InvalidProtocolBufferNanoException when the bytes are malformed or truncated, or when
      // parsing stops on any tag other than 0.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CommentInfo(), data);
    }

    public static CommentInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Unlike the byte[] form, this form does not check how parsing ended. An end-group tag stops
      // it quietly, and the stream's position and limit stay with the caller.
      return new CommentInfo().mergeFrom(input);
    }
  }

  /**
   * Groups a CommentInfo, two UserInfo fields (2 and 4) and a repeated field of CommentShowInfo
   * itself. These messages can therefore nest inside one another to any depth the input allows.
   */
  public static final class CommentShowInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile CommentShowInfo[] _emptyArray;
    /**
     * This array is also the starting value of childComment here and of the comment arrays in the
     * responses. Those fields are therefore never null right after clear().
     */
    public static CommentShowInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CommentShowInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional .CommentInfo commentInfo = 1;
    public CommentInfo commentInfo;

    // optional .UserInfo userInfo = 2;
    public UserInfo userInfo;

    // repeated .CommentShowInfo childComment = 3;
    public CommentShowInfo[] childComment;

    // optional .UserInfo parentUserInfo = 4;
    public UserInfo parentUserInfo;

    public CommentShowInfo() {
      clear();
    }

    public CommentShowInfo clear() {
      // Message fields start as null, which writeTo treats as absent. childComment starts as the
      // shared empty array.
      commentInfo = null;
      userInfo = null;
      childComment = CommentShowInfo.emptyArray();
      parentUserInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.commentInfo != null) {
        // writeMessage writes tag 10 (field 1, wire type 2), then the nested length taken from the
        // size cached in the size pass, then the nested bytes.
        output.writeMessage(1, this.commentInfo);
      }
      if (this.userInfo != null) {
        output.writeMessage(2, this.userInfo);
      }
      // Each non-null element becomes its own field-3 record, and null slots are left out. So a
      // three-slot array with one null writes 2 records and reads back as 2 elements.
      if (this.childComment != null && this.childComment.length > 0) {
        for (int i = 0; i < this.childComment.length; i++) {
          CommentShowInfo element = this.childComment[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (this.parentUserInfo != null) {
        output.writeMessage(4, this.parentUserInfo);
      }
      // Field 4 is written last even though it is declared after the repeated field, keeping the
      // output in strict field-number order.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.commentInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(1, this.commentInfo);
      }
      if (this.userInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.userInfo);
      }
      // The size pass skips the same null elements that writeTo skips. Otherwise the length prefix
      // written by an enclosing message would disagree with the bytes actually written.
      if (this.childComment != null && this.childComment.length > 0) {
        for (int i = 0; i < this.childComment.length; i++) {
          CommentShowInfo element = this.childComment[i];
          if (element != null) {
            // computeMessageSize covers each child's whole subtree, because the child's own size
            // pass includes its own children.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      if (this.parentUserInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, this.parentUserInfo);
      }
      return size;
    }

    @Override
    public CommentShowInfo mergeFrom(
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
            // A second occurrence of field 1 merges into the existing CommentInfo rather than
            // replacing it, as protobuf requires for message fields.
            if (this.commentInfo == null) {
              this.commentInfo = new CommentInfo();
            }
            input.readMessage(this.commentInfo);
            break;
          }
          case 18: {
            if (this.userInfo == null) {
              this.userInfo = new UserInfo();
            }
            input.readMessage(this.userInfo);
            break;
          }
          case 26: {
            // getRepeatedFieldArrayLength counts how many field-3 records follow back to back,
            // starting with the one whose tag was just read. It then rewinds, so one array
            // allocation covers the whole run.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            // Existing elements are kept and new ones are appended. Merging twice therefore
            // concatenates: 2 children already present plus a run of 3 give an array of 5.
            int i = this.childComment == null ? 0 : this.childComment.length;
            CommentShowInfo[] newArray = new CommentShowInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.childComment, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new CommentShowInfo();
              input.readMessage(newArray[i]);
              // Each readTag here consumes the next tag 26 of the run, which the count has already
              // confirmed is there.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new CommentShowInfo();
            // Each child goes through readMessage, which limits the input to the child's length
            // and recurses into this same mergeFrom. The depth of that recursion is bounded by the
            // input's recursion limit.
            input.readMessage(newArray[i]);
            // The field is replaced only after the whole run parses. If a read throws,
            // childComment still holds the old array.
            this.childComment = newArray;
            break;
          }
          case 34: {
            if (this.parentUserInfo == null) {
              this.parentUserInfo = new UserInfo();
            }
            input.readMessage(this.parentUserInfo);
            break;
          }
        }
      }
    }

    public static CommentShowInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new message without keeping the bytes. Fields that are not present keep the
      // defaults from clear().
      return com.google.protobuf.nano.MessageNano.mergeFrom(new CommentShowInfo(), data);
    }

    public static CommentShowInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads until the stream's current end or limit. For a nested read, that limit is the
      // enclosing record's length.
      return new CommentShowInfo().mergeFrom(input);
    }
  }

  /**
   * Holds four int64 identifiers in fields 1 to 4. Each is written as a varint under tag 8, 16, 24
   * or 32, and only when it is non-zero.
   */
  public static final class DeleteCommentReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeleteCommentReq[] _emptyArray;
    /**
     * Callers that need an empty DeleteCommentReq[] can share this array; it is created at most
     * once per process.
     */
    public static DeleteCommentReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeleteCommentReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 appid = 1;
    public long appid;

    // optional int64 dynamicId = 2;
    public long dynamicId;

    // optional int64 commentId = 3;
    public long commentId;

    // optional int64 uid = 4;
    public long uid;

    public DeleteCommentReq() {
      clear();
    }

    public DeleteCommentReq clear() {
      // All four ids start at 0. That is also what a reader gets when a field is absent, so 0
      // cannot be told apart from an id that was never set.
      appid = 0L;
      dynamicId = 0L;
      commentId = 0L;
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // An appid of 1 encodes as the two bytes 08 01, and an appid of 0 writes nothing.
      if (this.appid != 0L) {
        output.writeInt64(1, this.appid);
      }
      if (this.dynamicId != 0L) {
        output.writeInt64(2, this.dynamicId);
      }
      if (this.commentId != 0L) {
        output.writeInt64(3, this.commentId);
      }
      if (this.uid != 0L) {
        output.writeInt64(4, this.uid);
      }
      // The result contains only the non-zero ids, in field order: with dynamicId and commentId
      // set and the rest 0, exactly two records are written.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // The sizes mirror writeTo field by field. With ids 1, 200, 70000 and 0, the fields cost 2,
      // 3, 4 and 0 bytes, 9 in all.
      if (this.appid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.appid);
      }
      if (this.dynamicId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.dynamicId);
      }
      if (this.commentId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.commentId);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.uid);
      }
      // A request with every id at 0 has size 0 and serialises to an empty array.
      return size;
    }

    @Override
    public DeleteCommentReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // An empty input ends at once, leaving all four ids at 0.
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.appid = input.readInt64();
            break;
          }
          case 16: {
            this.dynamicId = input.readInt64();
            break;
          }
          // Tag 24 is field 3 with wire type 0 (3 × 8 + 0). A field-3 value sent with any other
          // wire type falls through to default and is skipped.
          case 24: {
            this.commentId = input.readInt64();
            break;
          }
          case 32: {
            this.uid = input.readInt64();
            break;
          }
        }
      }
    }

    public static DeleteCommentReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Fields missing from data stay 0 in the returned request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeleteCommentReq(), data);
    }

    public static DeleteCommentReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a fresh request, so values already in another instance are never mixed in.
      return new DeleteCommentReq().mergeFrom(input);
    }
  }

  /**
   * Holds a result code and a message string. Both are left out of the output when they hold their
   * defaults, 0 and "".
   */
  public static final class DeleteCommentResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeleteCommentResp[] _emptyArray;
    /**
     * An empty DeleteCommentResp[] shared by all callers, built on first use.
     */
    public static DeleteCommentResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeleteCommentResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 resCode = 1;
    public int resCode;

    // optional string message = 2;
    public String message;

    public DeleteCommentResp() {
      clear();
    }

    public DeleteCommentResp clear() {
      // message starts as "" rather than null, so the equals calls in writeTo and the size pass
      // have a string to compare.
      resCode = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // int32 is written as a varint with sign extension, so a resCode of 1 takes one value byte
      // and a resCode of -1 takes ten.
      if (this.resCode != 0) {
        output.writeInt32(1, this.resCode);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // A resCode of 5 with message "ok" gives 2 + 4 = 6 bytes: 1 tag byte and 1 value byte, then
      // a tag, a length and 2 characters.
      if (this.resCode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.resCode);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      // The base class contributes 0, so this total is the whole encoded length of the response.
      return size;
    }

    @Override
    public DeleteCommentResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // An empty response body parses to resCode 0 and message "", the same as a new
            // instance.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // readInt32 keeps the low 32 bits of the varint, so a 10-byte negative value reads
            // back as the original int.
            this.resCode = input.readInt32();
            break;
          }
          // Tag 18 is field 2 with wire type 2 (2 × 8 + 2), a length-delimited string.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static DeleteCommentResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Parses a whole byte array. A truncated array throws instead of returning a partly filled
      // response.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeleteCommentResp(), data);
    }

    public static DeleteCommentResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a fresh response from an open stream whose position and limit the caller keeps.
      return new DeleteCommentResp().mergeFrom(input);
    }
  }

  /**
   * Holds three int64 ids in fields 1 to 3, each written only when non-zero.
   */
  public static final class DeleteDynamicReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeleteDynamicReq[] _emptyArray;
    /**
     * An empty DeleteDynamicReq[] built once and shared, since a zero-length array cannot be
     * changed.
     */
    public static DeleteDynamicReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeleteDynamicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 appid = 1;
    public long appid;

    // optional int64 dynamicId = 2;
    public long dynamicId;

    // optional int64 uid = 3;
    public long uid;

    public DeleteDynamicReq() {
      clear();
    }

    public DeleteDynamicReq clear() {
      // All three ids return to 0, and the cached size is marked stale so the next encode
      // recomputes it.
      appid = 0L;
      dynamicId = 0L;
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.appid != 0L) {
        output.writeInt64(1, this.appid);
      }
      if (this.dynamicId != 0L) {
        output.writeInt64(2, this.dynamicId);
      }
      // uid comes last in field order, so it is written after dynamicId. Readers accept fields in
      // any order, as the tag switch shows.
      if (this.uid != 0L) {
        output.writeInt64(3, this.uid);
      }
      // With appid and uid set and dynamicId 0, the output is two records, tags 8 and 24.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.appid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.appid);
      }
      if (this.dynamicId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.dynamicId);
      }
      // A negative uid still costs 1 tag byte plus 10 value bytes, because int64 varints carry the
      // full two's-complement value.
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.uid);
      }
      // For example, appid 1, dynamicId 200 and uid 0 give 2 + 3 = 5 bytes.
      return size;
    }

    @Override
    public DeleteDynamicReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Reaching the end of the input returns the request with whatever ids were seen and 0
            // for the rest.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.appid = input.readInt64();
            break;
          }
          case 16: {
            this.dynamicId = input.readInt64();
            break;
          }
          // uid is field 3 in this message, so its tag here is 24. In DeleteCommentReq, uid is
          // field 4 with tag 32.
          case 24: {
            this.uid = input.readInt64();
            break;
          }
        }
      }
    }

    public static DeleteDynamicReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new request filled only from data.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeleteDynamicReq(), data);
    }

    public static DeleteDynamicReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads until the stream's end or current limit and returns the new request.
      return new DeleteDynamicReq().mergeFrom(input);
    }
  }

  /**
   * Has the same layout as DeleteCommentResp: resCode in field 1 and message in field 2. Bytes of
   * one therefore parse as the other.
   */
  public static final class DeleteDynamicResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DeleteDynamicResp[] _emptyArray;
    /**
     * An empty DeleteDynamicResp[] shared by all callers.
     */
    public static DeleteDynamicResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DeleteDynamicResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 resCode = 1;
    public int resCode;

    // optional string message = 2;
    public String message;

    public DeleteDynamicResp() {
      clear();
    }

    public DeleteDynamicResp clear() {
      // clear() also serves to reuse an instance: after it, the object encodes to zero bytes.
      resCode = 0;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A resCode of 0 is not written, so a reader cannot tell a 0 result from a missing one.
      if (this.resCode != 0) {
        output.writeInt32(1, this.resCode);
      }
      // message is compared with equals, so a message of "" and an unset message both encode as
      // nothing.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.resCode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.resCode);
      }
      // The string size counts UTF-8 bytes, not chars. A two-char string whose letters take 3
      // bytes each costs 1 + 1 + 6 = 8.
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      // The total is what toByteArray allocates, so it must match writeTo exactly.
      return size;
    }

    @Override
    public DeleteDynamicResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Parsing stops at tag 0, the end of the input or of an enclosing limit.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // resCode is overwritten each time tag 8 appears, so the last occurrence counts.
            this.resCode = input.readInt32();
            break;
          }
          case 18: {
            // A second tag 18 replaces the message, just as a second resCode does.
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static DeleteDynamicResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Throws on malformed bytes, and otherwise returns a new response.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DeleteDynamicResp(), data);
    }

    public static DeleteDynamicResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // This is the stream variant used when the bytes are already wrapped in an input buffer.
      return new DeleteDynamicResp().mergeFrom(input);
    }
  }

  /**
   * Describes one dynamic: an id, title, content, a repeated string pic, imageUrl and ctime. pic
   * is the only repeated field and is sent as one field-4 record per string.
   */
  public static final class DynamicInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DynamicInfo[] _emptyArray;
    /**
     * The shared empty DynamicInfo[], created at most once.
     */
    public static DynamicInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DynamicInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 dynamicId = 1;
    public long dynamicId;

    // optional string title = 2;
    public String title;

    // optional string content = 3;
    public String content;

    // repeated string pic = 4;
    public String[] pic;

    // optional string imageUrl = 5;
    public String imageUrl;

    // optional int64 ctime = 6;
    public long ctime;

    public DynamicInfo() {
      clear();
    }

    public DynamicInfo clear() {
      dynamicId = 0L;
      title = "";
      content = "";
      // pic starts as the library's shared empty string array, so code looping over it needs no
      // null check after clear().
      pic = WireFormatNano.EMPTY_STRING_ARRAY;
      imageUrl = "";
      ctime = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Scalar and string fields go out in field order 1, 2 and 3 before the pic records, and
      // fields 5 and 6 follow them.
      if (this.dynamicId != 0L) {
        output.writeInt64(1, this.dynamicId);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      if (!this.content.equals("")) {
        output.writeString(3, this.content);
      }
      // Null entries in pic are skipped, so the count read back can be smaller than the array
      // written.
      if (this.pic != null && this.pic.length > 0) {
        for (int i = 0; i < this.pic.length; i++) {
          String element = this.pic[i];
          if (element != null) {
            output.writeString(4, element);
          }
        }
      }
      // imageUrl is a separate single string in field 5, written after all of the pic records.
      if (!this.imageUrl.equals("")) {
        output.writeString(5, this.imageUrl);
      }
      if (this.ctime != 0L) {
        output.writeInt64(6, this.ctime);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.dynamicId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.dynamicId);
      }
      if (!this.title.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.title);
      }
      if (!this.content.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.content);
      }
      if (this.pic != null && this.pic.length > 0) {
        // Tag 34 fits in one byte. So the size is the sum of each string's length-plus-bytes size
        // plus one byte per non-null string: pic {"a", "bc"} costs (1 + 1) + (1 + 2) + 2 = 7.
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.pic.length; i++) {
          String element = this.pic[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // dataCount counts only non-null strings, matching the tag bytes writeTo actually emits.
        size += 1 * dataCount;
      }
      if (!this.imageUrl.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.imageUrl);
      }
      if (this.ctime != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(6, this.ctime);
      }
      // The sum covers all six fields that are not at their defaults.
      return size;
    }

    @Override
    public DynamicInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // An input without any tag-34 record leaves pic as the shared empty array.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.dynamicId = input.readInt64();
            break;
          }
          case 18: {
            this.title = input.readString();
            break;
          }
          case 26: {
            this.content = input.readString();
            break;
          }
          case 34: {
            // Counts the run of consecutive tag-34 records and sizes the array once, so three pic
            // strings in a row grow the array by 3 in one allocation.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            // A pic array that is already present is kept, and the new strings are appended after
            // it.
            int i = this.pic == null ? 0 : this.pic.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.pic, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              // Tag 34 is consumed between strings, so the next readString starts at a length
              // prefix.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            // pic changes only after the whole run has been read.
            this.pic = newArray;
            break;
          }
          case 42: {
            this.imageUrl = input.readString();
            break;
          }
          case 48: {
            // ctime is read as a plain int64 varint.
            this.ctime = input.readInt64();
            break;
          }
        }
      }
    }

    public static DynamicInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new DynamicInfo. Absent strings are "" and an absent pic is empty.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DynamicInfo(), data);
    }

    public static DynamicInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads until the end or the current limit, as when nested inside DynamicShowInfo.
      return new DynamicInfo().mergeFrom(input);
    }
  }

  /**
   * Bundles a likeFlag int32 with three nested messages, StatisticsInfo, UserInfo and DynamicInfo,
   * in fields 1 to 4.
   */
  public static final class DynamicShowInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile DynamicShowInfo[] _emptyArray;
    /**
     * The shared empty DynamicShowInfo[], which is also the starting value of the list fields in
     * the list responses.
     */
    public static DynamicShowInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new DynamicShowInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 likeFlag = 1;
    public int likeFlag;

    // optional .StatisticsInfo statisticsInfo = 2;
    public StatisticsInfo statisticsInfo;

    // optional .UserInfo userInfo = 3;
    public UserInfo userInfo;

    // optional .DynamicInfo dynamicInfo = 4;
    public DynamicInfo dynamicInfo;

    public DynamicShowInfo() {
      clear();
    }

    public DynamicShowInfo clear() {
      likeFlag = 0;
      // A null nested message is absent on the wire. After parsing, a field stays null if its
      // record never appeared, so readers must check for null.
      statisticsInfo = null;
      userInfo = null;
      dynamicInfo = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // likeFlag 0 is not written, the same as any other default int32.
      if (this.likeFlag != 0) {
        output.writeInt32(1, this.likeFlag);
      }
      if (this.statisticsInfo != null) {
        // writeMessage writes tag 18, then the StatisticsInfo's cached size, then its bytes.
        output.writeMessage(2, this.statisticsInfo);
      }
      if (this.userInfo != null) {
        output.writeMessage(3, this.userInfo);
      }
      if (this.dynamicInfo != null) {
        output.writeMessage(4, this.dynamicInfo);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.likeFlag != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.likeFlag);
      }
      // computeMessageSize is the tag plus a length varint plus the nested size. A StatisticsInfo
      // with commentNum 3 and likeNum 0 is 2 bytes inside, so it costs 4 here.
      if (this.statisticsInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.statisticsInfo);
      }
      if (this.userInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(3, this.userInfo);
      }
      if (this.dynamicInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(4, this.dynamicInfo);
      }
      // The total includes the full nested sizes, which were themselves cached during this pass.
      return size;
    }

    @Override
    public DynamicShowInfo mergeFrom(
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
            this.likeFlag = input.readInt32();
            break;
          }
          case 18: {
            // The nested object is created only when its record appears. If the record appears
            // again, the same object is reused, so the two occurrences merge.
            if (this.statisticsInfo == null) {
              this.statisticsInfo = new StatisticsInfo();
            }
            input.readMessage(this.statisticsInfo);
            break;
          }
          case 26: {
            if (this.userInfo == null) {
              this.userInfo = new UserInfo();
            }
            input.readMessage(this.userInfo);
            break;
          }
          case 34: {
            if (this.dynamicInfo == null) {
              this.dynamicInfo = new DynamicInfo();
            }
            // readMessage pushes a limit equal to the record's length. DynamicInfo's own loop
            // therefore ends on readTag 0 at that limit, not at the end of the whole buffer.
            input.readMessage(this.dynamicInfo);
            break;
          }
        }
      }
    }

    public static DynamicShowInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new DynamicShowInfo. Nested messages that were absent from data stay null.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new DynamicShowInfo(), data);
    }

    public static DynamicShowInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new instance from an open stream.
      return new DynamicShowInfo().mergeFrom(input);
    }
  }

  /**
   * A request with uid, appid, dynamicId and nextId as int64 and an int32 pageSize, in fields 1 to
   * 5. Each field is left off the wire while it is 0.
   */
  public static final class GetDynamicInfoDetailReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetDynamicInfoDetailReq[] _emptyArray;
    /**
     * The shared empty GetDynamicInfoDetailReq[], created once.
     */
    public static GetDynamicInfoDetailReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetDynamicInfoDetailReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional int64 appid = 2;
    public long appid;

    // optional int64 dynamicId = 3;
    public long dynamicId;

    // optional int64 nextId = 4;
    public long nextId;

    // optional int32 pageSize = 5;
    public int pageSize;

    public GetDynamicInfoDetailReq() {
      clear();
    }

    public GetDynamicInfoDetailReq clear() {
      // All five fields return to 0, so a cleared request serialises to nothing.
      uid = 0L;
      appid = 0L;
      dynamicId = 0L;
      nextId = 0L;
      pageSize = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (this.appid != 0L) {
        output.writeInt64(2, this.appid);
      }
      if (this.dynamicId != 0L) {
        output.writeInt64(3, this.dynamicId);
      }
      if (this.nextId != 0L) {
        output.writeInt64(4, this.nextId);
      }
      // pageSize is int32 here, while the list requests below carry pageSize as int64.
      if (this.pageSize != 0) {
        output.writeInt32(5, this.pageSize);
      }
      // With uid 1 and pageSize 20 set and the rest 0, exactly two records are written, tags 8 and
      // 40.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      if (this.appid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.appid);
      }
      if (this.dynamicId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.dynamicId);
      }
      if (this.nextId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.nextId);
      }
      // A pageSize of 20 adds 2 bytes: tag 40 and the value 20, one byte each.
      if (this.pageSize != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.pageSize);
      }
      // For example, uid 1, dynamicId 300 and pageSize 20 give 2 + 3 + 2 = 7 bytes.
      return size;
    }

    @Override
    public GetDynamicInfoDetailReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0 with absent fields left at 0.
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
          case 16: {
            this.appid = input.readInt64();
            break;
          }
          case 24: {
            this.dynamicId = input.readInt64();
            break;
          }
          case 32: {
            this.nextId = input.readInt64();
            break;
          }
          // Tag 40 is field 5 with wire type 0.
          case 40: {
            this.pageSize = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetDynamicInfoDetailReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Throws on malformed bytes, and otherwise returns a new request.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetDynamicInfoDetailReq(), data);
    }

    public static GetDynamicInfoDetailReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new request from an open stream.
      return new GetDynamicInfoDetailReq().mergeFrom(input);
    }
  }

  /**
   * Holds a result code, one DynamicShowInfo and a repeated CommentShowInfo list named comment.
   */
  public static final class GetDynamicInfoDetailResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetDynamicInfoDetailResp[] _emptyArray;
    /**
     * The shared empty GetDynamicInfoDetailResp[].
     */
    public static GetDynamicInfoDetailResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetDynamicInfoDetailResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 resCode = 1;
    public int resCode;

    // optional .DynamicShowInfo dynamicShowInfo = 2;
    public DynamicShowInfo dynamicShowInfo;

    // repeated .CommentShowInfo comment = 3;
    public CommentShowInfo[] comment;

    public GetDynamicInfoDetailResp() {
      clear();
    }

    public GetDynamicInfoDetailResp clear() {
      resCode = 0;
      dynamicShowInfo = null;
      // comment starts as CommentShowInfo's shared empty array. Parsing replaces it with a new
      // array when field-3 records arrive, so the shared array itself is never written into.
      comment = CommentShowInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.resCode != 0) {
        output.writeInt32(1, this.resCode);
      }
      if (this.dynamicShowInfo != null) {
        output.writeMessage(2, this.dynamicShowInfo);
      }
      // Each comment is written as its own length-prefixed record with tag 26. An empty array
      // writes nothing and reads back as the shared empty array.
      if (this.comment != null && this.comment.length > 0) {
        for (int i = 0; i < this.comment.length; i++) {
          CommentShowInfo element = this.comment[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      // The output order is resCode, then the dynamic, then the comments, following field numbers.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.resCode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.resCode);
      }
      if (this.dynamicShowInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.dynamicShowInfo);
      }
      // A comment record's size includes the comment's nested children, because computeMessageSize
      // sizes the whole CommentShowInfo tree.
      if (this.comment != null && this.comment.length > 0) {
        for (int i = 0; i < this.comment.length; i++) {
          CommentShowInfo element = this.comment[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      // toByteArray allocates exactly this total before writeTo runs.
      return size;
    }

    @Override
    public GetDynamicInfoDetailResp mergeFrom(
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
            this.resCode = input.readInt32();
            break;
          }
          case 18: {
            // The dynamic is created on its first record and merged into on any later one.
            if (this.dynamicShowInfo == null) {
              this.dynamicShowInfo = new DynamicShowInfo();
            }
            input.readMessage(this.dynamicShowInfo);
            break;
          }
          case 26: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 26);
            int i = this.comment == null ? 0 : this.comment.length;
            // With no earlier comments, i is 0, and a run of n records yields an array of exactly
            // n.
            CommentShowInfo[] newArray = new CommentShowInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.comment, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new CommentShowInfo();
              input.readMessage(newArray[i]);
              // Consumes the tag 26 that starts the next comment in the run.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new CommentShowInfo();
            input.readMessage(newArray[i]);
            // The field is replaced only after every record in the run has parsed.
            this.comment = newArray;
            break;
          }
        }
      }
    }

    public static GetDynamicInfoDetailResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new response. A missing dynamic stays null and missing comments stay empty.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetDynamicInfoDetailResp(), data);
    }

    public static GetDynamicInfoDetailResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new response from an open stream.
      return new GetDynamicInfoDetailResp().mergeFrom(input);
    }
  }

  /**
   * A paged list request: uid, appid, page and pageSize as int64 in fields 1 to 4, then mediaType
   * and mediaTypeShowFlag as int32 in fields 5 and 6.
   */
  public static final class GetMyDynamicListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetMyDynamicListReq[] _emptyArray;
    /**
     * The shared empty GetMyDynamicListReq[].
     */
    public static GetMyDynamicListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMyDynamicListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional int64 appid = 2;
    public long appid;

    // optional int64 page = 3;
    public long page;

    // optional int64 pageSize = 4;
    public long pageSize;

    // optional int32 mediaType = 5;
    public int mediaType;

    // optional int32 mediaTypeShowFlag = 6;
    public int mediaTypeShowFlag;

    public GetMyDynamicListReq() {
      clear();
    }

    public GetMyDynamicListReq clear() {
      uid = 0L;
      appid = 0L;
      // A page of 0 and a pageSize of 0 are not sent. The receiver sees the same 0 it would see
      // for an unset field.
      page = 0L;
      pageSize = 0L;
      mediaType = 0;
      mediaTypeShowFlag = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (this.appid != 0L) {
        output.writeInt64(2, this.appid);
      }
      // page is int64 here, so large page numbers still encode as varints rather than being cut to
      // 32 bits.
      if (this.page != 0L) {
        output.writeInt64(3, this.page);
      }
      if (this.pageSize != 0L) {
        output.writeInt64(4, this.pageSize);
      }
      if (this.mediaType != 0) {
        output.writeInt32(5, this.mediaType);
      }
      if (this.mediaTypeShowFlag != 0) {
        output.writeInt32(6, this.mediaTypeShowFlag);
      }
      // Only non-zero fields appear, in field order 1 to 6.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      if (this.appid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.appid);
      }
      // A page of 2 and a pageSize of 20 cost 2 bytes each, 4 in all.
      if (this.page != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.page);
      }
      if (this.pageSize != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.pageSize);
      }
      if (this.mediaType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.mediaType);
      }
      if (this.mediaTypeShowFlag != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, this.mediaTypeShowFlag);
      }
      // A request with uid 1 and everything else 0 costs 2 bytes.
      return size;
    }

    @Override
    public GetMyDynamicListReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0, and fields not seen keep 0.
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
          case 16: {
            this.appid = input.readInt64();
            break;
          }
          case 24: {
            this.page = input.readInt64();
            break;
          }
          // Tag 32 is field 4, pageSize, read as a full int64.
          case 32: {
            this.pageSize = input.readInt64();
            break;
          }
          case 40: {
            this.mediaType = input.readInt32();
            break;
          }
          // Tag 48 is field 6 with wire type 0.
          case 48: {
            this.mediaTypeShowFlag = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetMyDynamicListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new request. Throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMyDynamicListReq(), data);
    }

    public static GetMyDynamicListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new request from an open stream.
      return new GetMyDynamicListReq().mergeFrom(input);
    }
  }

  /**
   * Holds a repeated DynamicShowInfo list in field 1, followed by resCode in field 2.
   */
  public static final class GetMyDynamicListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetMyDynamicListResp[] _emptyArray;
    /**
     * The shared empty GetMyDynamicListResp[].
     */
    public static GetMyDynamicListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetMyDynamicListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .DynamicShowInfo dynamicShowInfo = 1;
    public DynamicShowInfo[] dynamicShowInfo;

    // optional int32 resCode = 2;
    public int resCode;

    public GetMyDynamicListResp() {
      clear();
    }

    public GetMyDynamicListResp clear() {
      // The list starts as DynamicShowInfo's shared empty array, so it is never null after
      // clear().
      dynamicShowInfo = DynamicShowInfo.emptyArray();
      resCode = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Records go out in field-number order, so the list comes before resCode. A reader parses
      // both whichever comes first, because the tag switch does not depend on order.
      if (this.dynamicShowInfo != null && this.dynamicShowInfo.length > 0) {
        for (int i = 0; i < this.dynamicShowInfo.length; i++) {
          DynamicShowInfo element = this.dynamicShowInfo[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.resCode != 0) {
        output.writeInt32(2, this.resCode);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each element's cost is its tag, its length varint and its own size, which includes its
      // nested messages.
      if (this.dynamicShowInfo != null && this.dynamicShowInfo.length > 0) {
        for (int i = 0; i < this.dynamicShowInfo.length; i++) {
          DynamicShowInfo element = this.dynamicShowInfo[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (this.resCode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.resCode);
      }
      // The total is the exact length of the encoded list response.
      return size;
    }

    @Override
    public GetMyDynamicListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0. Without list records, the list stays the shared empty array.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Tag 10 is field 1 with wire type 2. The run is counted with that same tag, so a
            // record of any other field ends the run.
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.dynamicShowInfo == null ? 0 : this.dynamicShowInfo.length;
            DynamicShowInfo[] newArray = new DynamicShowInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.dynamicShowInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new DynamicShowInfo();
              input.readMessage(newArray[i]);
              // Consumes the next tag 10 of the run.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new DynamicShowInfo();
            input.readMessage(newArray[i]);
            // The new array replaces the field only after every record of the run has parsed. If a
            // read throws, the field still holds the old array.
            this.dynamicShowInfo = newArray;
            break;
          }
          case 16: {
            this.resCode = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetMyDynamicListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new response, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetMyDynamicListResp(), data);
    }

    public static GetMyDynamicListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new response from an open stream.
      return new GetMyDynamicListResp().mergeFrom(input);
    }
  }

  /**
   * Holds appid, uid and nextId as int64 and type as int32, in fields 1 to 4.
   */
  public static final class GetNotifyMsgListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetNotifyMsgListReq[] _emptyArray;
    /**
     * The shared empty GetNotifyMsgListReq[].
     */
    public static GetNotifyMsgListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetNotifyMsgListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 appid = 1;
    public long appid;

    // optional int64 uid = 2;
    public long uid;

    // optional int64 nextId = 3;
    public long nextId;

    // optional int32 type = 4;
    public int type;

    public GetNotifyMsgListReq() {
      clear();
    }

    public GetNotifyMsgListReq clear() {
      appid = 0L;
      uid = 0L;
      nextId = 0L;
      // type returns to 0 along with the ids.
      type = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.appid != 0L) {
        output.writeInt64(1, this.appid);
      }
      if (this.uid != 0L) {
        output.writeInt64(2, this.uid);
      }
      if (this.nextId != 0L) {
        output.writeInt64(3, this.nextId);
      }
      // A type of 0 is not written, and it reads back as 0.
      if (this.type != 0) {
        output.writeInt32(4, this.type);
      }
      // With appid and type set and the rest 0, exactly two records are written, tags 8 and 32.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.appid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.appid);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.uid);
      }
      if (this.nextId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.nextId);
      }
      // For example, appid 1, uid 0, nextId 0 and type 2 give 2 + 2 = 4 bytes.
      if (this.type != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.type);
      }
      return size;
    }

    @Override
    public GetNotifyMsgListReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0 with unseen fields at 0.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.appid = input.readInt64();
            break;
          }
          case 16: {
            this.uid = input.readInt64();
            break;
          }
          case 24: {
            this.nextId = input.readInt64();
            break;
          }
          // Tag 32 is field 4, type, read as int32.
          case 32: {
            this.type = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetNotifyMsgListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new request, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetNotifyMsgListReq(), data);
    }

    public static GetNotifyMsgListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new request from an open stream.
      return new GetNotifyMsgListReq().mergeFrom(input);
    }
  }

  /**
   * Declares no fields. It does not override writeTo or computeSerializedSize, so it encodes to
   * zero bytes, and its mergeFrom skips every field it meets.
   */
  public static final class GetNotifyMsgListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetNotifyMsgListResp[] _emptyArray;
    /**
     * The shared empty GetNotifyMsgListResp[].
     */
    public static GetNotifyMsgListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetNotifyMsgListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public GetNotifyMsgListResp() {
      clear();
    }

    public GetNotifyMsgListResp clear() {
      // Only the cached size needs resetting, since there are no fields to reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public GetNotifyMsgListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every tag lands here. Each field's data is read past and dropped, so a parsed
            // instance carries nothing from the input.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static GetNotifyMsgListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Any well-formed bytes parse to an empty message. Malformed bytes still throw, because
      // skipping a field still has to read through it.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetNotifyMsgListResp(), data);
    }

    public static GetNotifyMsgListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Consumes the stream up to its end or limit and returns an empty message.
      return new GetNotifyMsgListResp().mergeFrom(input);
    }
  }

  /**
   * Holds appid, dynamicId, uid and nextId as int64 and an int32 pageSize, in fields 1 to 5. These
   * are the same types as GetDynamicInfoDetailReq, in a different field order.
   */
  public static final class GetTopCommentListReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetTopCommentListReq[] _emptyArray;
    /**
     * The shared empty GetTopCommentListReq[].
     */
    public static GetTopCommentListReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetTopCommentListReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 appid = 1;
    public long appid;

    // optional int64 dynamicId = 2;
    public long dynamicId;

    // optional int64 uid = 3;
    public long uid;

    // optional int64 nextId = 4;
    public long nextId;

    // optional int32 pageSize = 5;
    public int pageSize;

    public GetTopCommentListReq() {
      clear();
    }

    public GetTopCommentListReq clear() {
      appid = 0L;
      dynamicId = 0L;
      uid = 0L;
      nextId = 0L;
      pageSize = 0;
      // All five fields return to 0, and the cached size is marked stale.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.appid != 0L) {
        output.writeInt64(1, this.appid);
      }
      if (this.dynamicId != 0L) {
        output.writeInt64(2, this.dynamicId);
      }
      if (this.uid != 0L) {
        output.writeInt64(3, this.uid);
      }
      if (this.nextId != 0L) {
        output.writeInt64(4, this.nextId);
      }
      // pageSize is written under tag 40 only when it is non-zero.
      if (this.pageSize != 0) {
        output.writeInt32(5, this.pageSize);
      }
      // Only non-zero fields appear, in field order.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.appid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.appid);
      }
      if (this.dynamicId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.dynamicId);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.uid);
      }
      // A nextId of 1000 takes a 2-byte varint plus its tag, 3 bytes.
      if (this.nextId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.nextId);
      }
      if (this.pageSize != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.pageSize);
      }
      // For example, appid 1, dynamicId 2 and pageSize 10 give 2 + 2 + 2 = 6 bytes.
      return size;
    }

    @Override
    public GetTopCommentListReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0 with unseen fields at 0.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.appid = input.readInt64();
            break;
          }
          case 16: {
            this.dynamicId = input.readInt64();
            break;
          }
          // Tag 24 is uid in this message (field 3), not dynamicId, because each message class has
          // its own numbering.
          case 24: {
            this.uid = input.readInt64();
            break;
          }
          case 32: {
            this.nextId = input.readInt64();
            break;
          }
          case 40: {
            this.pageSize = input.readInt32();
            break;
          }
        }
      }
    }

    public static GetTopCommentListReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new request, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetTopCommentListReq(), data);
    }

    public static GetTopCommentListReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new request from an open stream.
      return new GetTopCommentListReq().mergeFrom(input);
    }
  }

  /**
   * Holds resCode in field 1 and a repeated CommentShowInfo in field 2 (tag 18). In
   * GetDynamicInfoDetailResp the comments are field 3 instead.
   */
  public static final class GetTopCommentListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile GetTopCommentListResp[] _emptyArray;
    /**
     * The shared empty GetTopCommentListResp[].
     */
    public static GetTopCommentListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GetTopCommentListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 resCode = 1;
    public int resCode;

    // repeated .CommentShowInfo comment = 2;
    public CommentShowInfo[] comment;

    public GetTopCommentListResp() {
      clear();
    }

    public GetTopCommentListResp clear() {
      resCode = 0;
      // comment starts as CommentShowInfo's shared empty array.
      comment = CommentShowInfo.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.resCode != 0) {
        output.writeInt32(1, this.resCode);
      }
      // Each non-null comment becomes a tag-18 record, and null slots are skipped.
      if (this.comment != null && this.comment.length > 0) {
        for (int i = 0; i < this.comment.length; i++) {
          CommentShowInfo element = this.comment[i];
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
      if (this.resCode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.resCode);
      }
      // The same nulls are skipped here as in writeTo, so the total matches the bytes written.
      if (this.comment != null && this.comment.length > 0) {
        for (int i = 0; i < this.comment.length; i++) {
          CommentShowInfo element = this.comment[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      // The total is what toByteArray allocates before writing.
      return size;
    }

    @Override
    public GetTopCommentListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0. Without comment records, the list stays empty.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.resCode = input.readInt32();
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 18);
            int i = this.comment == null ? 0 : this.comment.length;
            CommentShowInfo[] newArray = new CommentShowInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.comment, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new CommentShowInfo();
              input.readMessage(newArray[i]);
              // Consumes the next tag 18 of the run.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new CommentShowInfo();
            input.readMessage(newArray[i]);
            // The field is replaced only once the whole run has parsed.
            this.comment = newArray;
            break;
          }
        }
      }
    }

    public static GetTopCommentListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new response, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new GetTopCommentListResp(), data);
    }

    public static GetTopCommentListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new response from an open stream.
      return new GetTopCommentListResp().mergeFrom(input);
    }
  }

  /**
   * Holds appid and dynamicId as int64, opeType as int32 and uid as int64, in fields 1 to 4.
   */
  public static final class LikeDynamicReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile LikeDynamicReq[] _emptyArray;
    /**
     * The shared empty LikeDynamicReq[].
     */
    public static LikeDynamicReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LikeDynamicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 appid = 1;
    public long appid;

    // optional int64 dynamicId = 2;
    public long dynamicId;

    // optional int32 opeType = 3;
    public int opeType;

    // optional int64 uid = 4;
    public long uid;

    public LikeDynamicReq() {
      clear();
    }

    public LikeDynamicReq clear() {
      appid = 0L;
      dynamicId = 0L;
      // opeType returns to 0 along with the ids.
      opeType = 0;
      uid = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.appid != 0L) {
        output.writeInt64(1, this.appid);
      }
      if (this.dynamicId != 0L) {
        output.writeInt64(2, this.dynamicId);
      }
      // An opeType of 0 cannot be told apart from an unset one on the wire, since 0 is never
      // written.
      if (this.opeType != 0) {
        output.writeInt32(3, this.opeType);
      }
      if (this.uid != 0L) {
        output.writeInt64(4, this.uid);
      }
      // Only non-zero fields appear, in field order 1 to 4.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.appid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.appid);
      }
      if (this.dynamicId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.dynamicId);
      }
      // An opeType of 1 costs 2 bytes. A negative opeType costs 11: one tag byte and ten value
      // bytes.
      if (this.opeType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(3, this.opeType);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.uid);
      }
      // For example, appid 1, dynamicId 5, opeType 1 and uid 0 give 6 bytes.
      return size;
    }

    @Override
    public LikeDynamicReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0 with unseen fields at 0.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.appid = input.readInt64();
            break;
          }
          case 16: {
            this.dynamicId = input.readInt64();
            break;
          }
          // Tag 24 is field 3, opeType, read as int32 even though it sits between two int64
          // fields.
          case 24: {
            this.opeType = input.readInt32();
            break;
          }
          case 32: {
            this.uid = input.readInt64();
            break;
          }
        }
      }
    }

    public static LikeDynamicReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new request, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LikeDynamicReq(), data);
    }

    public static LikeDynamicReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new request from an open stream.
      return new LikeDynamicReq().mergeFrom(input);
    }
  }

  /**
   * Holds resCode and message, the same two-field layout as the delete responses.
   */
  public static final class LikeDynamicResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile LikeDynamicResp[] _emptyArray;
    /**
     * The shared empty LikeDynamicResp[].
     */
    public static LikeDynamicResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LikeDynamicResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 resCode = 1;
    public int resCode;

    // optional string message = 2;
    public String message;

    public LikeDynamicResp() {
      clear();
    }

    public LikeDynamicResp clear() {
      resCode = 0;
      // message starts as "", so the equals tests below have a string to compare.
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.resCode != 0) {
        output.writeInt32(1, this.resCode);
      }
      // An empty message is left out, and it reads back as "".
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.resCode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.resCode);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      // resCode 0 with message "" gives size 0.
      return size;
    }

    @Override
    public LikeDynamicResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // An empty body parses to the defaults.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.resCode = input.readInt32();
            break;
          }
          // Tag 18 is field 2, the message string.
          case 18: {
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static LikeDynamicResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new response, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new LikeDynamicResp(), data);
    }

    public static LikeDynamicResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new response from an open stream.
      return new LikeDynamicResp().mergeFrom(input);
    }
  }

  /**
   * Holds seven fields: appid and dynamicId, a content string in field 3, uid, parentCommentId and
   * topCommentId as int64, and a device string in field 7 (tag 58).
   */
  public static final class PostCommentReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PostCommentReq[] _emptyArray;
    /**
     * The shared empty PostCommentReq[].
     */
    public static PostCommentReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PostCommentReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 appid = 1;
    public long appid;

    // optional int64 dynamicId = 2;
    public long dynamicId;

    // optional string content = 3;
    public String content;

    // optional int64 uid = 4;
    public long uid;

    // optional int64 parentCommentId = 5;
    public long parentCommentId;

    // optional int64 topCommentId = 6;
    public long topCommentId;

    // optional string device = 7;
    public String device;

    public PostCommentReq() {
      clear();
    }

    public PostCommentReq clear() {
      appid = 0L;
      dynamicId = 0L;
      content = "";
      uid = 0L;
      parentCommentId = 0L;
      topCommentId = 0L;
      // device starts as "". Callers may still set it to null, so writeTo and the size pass test
      // it for null first and treat null as absent.
      device = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.appid != 0L) {
        output.writeInt64(1, this.appid);
      }
      if (this.dynamicId != 0L) {
        output.writeInt64(2, this.dynamicId);
      }
      // content is sent only when it is not "".
      if (!this.content.equals("")) {
        output.writeString(3, this.content);
      }
      if (this.uid != 0L) {
        output.writeInt64(4, this.uid);
      }
      if (this.parentCommentId != 0L) {
        output.writeInt64(5, this.parentCommentId);
      }
      if (this.topCommentId != 0L) {
        output.writeInt64(6, this.topCommentId);
      }
      // Together, the null test and the "" test mean device is written only when it has at least
      // one character.
      if (this.device != null && !this.device.equals("")) {
        output.writeString(7, this.device);
      }
      // The records come out in field order 1 to 7, skipping defaults.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.appid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.appid);
      }
      if (this.dynamicId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.dynamicId);
      }
      if (!this.content.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.content);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.uid);
      }
      // parentCommentId and topCommentId each cost nothing at 0, and 2 to 11 bytes otherwise.
      if (this.parentCommentId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, this.parentCommentId);
      }
      if (this.topCommentId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(6, this.topCommentId);
      }
      // The size pass applies the same test as writeTo. Otherwise the cached length would count a
      // field that is never written.
      if (this.device != null && !this.device.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(7, this.device);
      }
      // For example, appid 1, dynamicId 2 and content "hi" give 2 + 2 + 4 = 8 bytes.
      return size;
    }

    @Override
    public PostCommentReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0 with unseen fields at their defaults.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.appid = input.readInt64();
            break;
          }
          case 16: {
            this.dynamicId = input.readInt64();
            break;
          }
          case 26: {
            this.content = input.readString();
            break;
          }
          case 32: {
            this.uid = input.readInt64();
            break;
          }
          case 40: {
            this.parentCommentId = input.readInt64();
            break;
          }
          case 48: {
            this.topCommentId = input.readInt64();
            break;
          }
          // Tag 58 is field 7 with wire type 2 (7 × 8 + 2).
          case 58: {
            this.device = input.readString();
            break;
          }
        }
      }
    }

    public static PostCommentReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new request, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PostCommentReq(), data);
    }

    public static PostCommentReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new request from an open stream.
      return new PostCommentReq().mergeFrom(input);
    }
  }

  /**
   * Holds resCode, a CommentShowInfo in field 2 and a message string in field 3.
   */
  public static final class PostCommentResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PostCommentResp[] _emptyArray;
    /**
     * The shared empty PostCommentResp[].
     */
    public static PostCommentResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PostCommentResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 resCode = 1;
    public int resCode;

    // optional .CommentShowInfo commentShowInfo = 2;
    public CommentShowInfo commentShowInfo;

    // optional string message = 3;
    public String message;

    public PostCommentResp() {
      clear();
    }

    public PostCommentResp clear() {
      resCode = 0;
      // The nested comment starts as null, and it stays null after parsing if its record is
      // absent.
      commentShowInfo = null;
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.resCode != 0) {
        output.writeInt32(1, this.resCode);
      }
      // The nested comment, together with its user infos and any children, goes out as one
      // length-prefixed record under tag 18.
      if (this.commentShowInfo != null) {
        output.writeMessage(2, this.commentShowInfo);
      }
      if (!this.message.equals("")) {
        output.writeString(3, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.resCode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.resCode);
      }
      // The nested size includes the comment's whole subtree.
      if (this.commentShowInfo != null) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(2, this.commentShowInfo);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.message);
      }
      // The total is what toByteArray allocates before writeTo runs.
      return size;
    }

    @Override
    public PostCommentResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0 with unseen fields at their defaults.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.resCode = input.readInt32();
            break;
          }
          case 18: {
            // The nested comment is created on its first record and merged into on any later one.
            if (this.commentShowInfo == null) {
              this.commentShowInfo = new CommentShowInfo();
            }
            input.readMessage(this.commentShowInfo);
            break;
          }
          case 26: {
            // Tag 26 is field 3, the message string.
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static PostCommentResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new response, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PostCommentResp(), data);
    }

    public static PostCommentResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new response from an open stream.
      return new PostCommentResp().mergeFrom(input);
    }
  }

  /**
   * Holds uid, appid, content, a repeated pic string list, mediaType and visibleType as int32, and
   * a device string, in fields 1 to 7.
   */
  public static final class PostDynamicReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PostDynamicReq[] _emptyArray;
    /**
     * The shared empty PostDynamicReq[].
     */
    public static PostDynamicReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PostDynamicReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional int64 appid = 2;
    public long appid;

    // optional string content = 3;
    public String content;

    // repeated string pic = 4;
    public String[] pic;

    // optional int32 mediaType = 5;
    public int mediaType;

    // optional int32 visibleType = 6;
    public int visibleType;

    // optional string device = 7;
    public String device;

    public PostDynamicReq() {
      clear();
    }

    public PostDynamicReq clear() {
      uid = 0L;
      appid = 0L;
      content = "";
      // pic starts as the library's shared empty string array.
      pic = WireFormatNano.EMPTY_STRING_ARRAY;
      mediaType = 0;
      visibleType = 0;
      // device starts as "". A null device is also treated as absent when writing.
      device = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      if (this.appid != 0L) {
        output.writeInt64(2, this.appid);
      }
      if (!this.content.equals("")) {
        output.writeString(3, this.content);
      }
      // Each non-null pic string becomes its own tag-34 record in array order, so the order read
      // back matches the order written.
      if (this.pic != null && this.pic.length > 0) {
        for (int i = 0; i < this.pic.length; i++) {
          String element = this.pic[i];
          if (element != null) {
            output.writeString(4, element);
          }
        }
      }
      if (this.mediaType != 0) {
        output.writeInt32(5, this.mediaType);
      }
      if (this.visibleType != 0) {
        output.writeInt32(6, this.visibleType);
      }
      if (this.device != null && !this.device.equals("")) {
        output.writeString(7, this.device);
      }
      // The records come out in field order 1 to 7, skipping defaults.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      if (this.appid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.appid);
      }
      if (!this.content.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(3, this.content);
      }
      // pic {"x", null, "yz"} counts 2 strings: (1 + 1) + (1 + 2) + 2 tag bytes = 7, the same
      // bytes writeTo emits.
      if (this.pic != null && this.pic.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.pic.length; i++) {
          String element = this.pic[i];
          if (element != null) {
            dataCount++;
            dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      if (this.mediaType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(5, this.mediaType);
      }
      if (this.visibleType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, this.visibleType);
      }
      // device is tested exactly as in writeTo, so the sizes agree.
      if (this.device != null && !this.device.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(7, this.device);
      }
      // The total covers every non-default field, including each pic string.
      return size;
    }

    @Override
    public PostDynamicReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0. Without pic records, pic stays the shared empty array.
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
          case 16: {
            this.appid = input.readInt64();
            break;
          }
          case 26: {
            this.content = input.readString();
            break;
          }
          case 34: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 34);
            // Strings already in pic are kept, and the new run is appended after them.
            int i = this.pic == null ? 0 : this.pic.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.pic, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              // Consumes the tag 34 before the next string of the run.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            // pic is replaced only after the whole run has been read.
            this.pic = newArray;
            break;
          }
          case 40: {
            this.mediaType = input.readInt32();
            break;
          }
          case 48: {
            this.visibleType = input.readInt32();
            break;
          }
          // Tag 58 is field 7, device.
          case 58: {
            this.device = input.readString();
            break;
          }
        }
      }
    }

    public static PostDynamicReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new request, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PostDynamicReq(), data);
    }

    public static PostDynamicReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new request from an open stream.
      return new PostDynamicReq().mergeFrom(input);
    }
  }

  /**
   * Holds resCode in field 1 and message in field 2.
   */
  public static final class PostDynamicResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile PostDynamicResp[] _emptyArray;
    /**
     * The shared empty PostDynamicResp[].
     */
    public static PostDynamicResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PostDynamicResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 resCode = 1;
    public int resCode;

    // optional string message = 2;
    public String message;

    public PostDynamicResp() {
      clear();
    }

    public PostDynamicResp clear() {
      resCode = 0;
      // message starts as "", so the equals tests below have a string to compare.
      message = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.resCode != 0) {
        output.writeInt32(1, this.resCode);
      }
      // An empty message is not written.
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.resCode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.resCode);
      }
      if (!this.message.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      // resCode 0 with message "" gives size 0.
      return size;
    }

    @Override
    public PostDynamicResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // An empty body parses to the defaults.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.resCode = input.readInt32();
            break;
          }
          case 18: {
            // Tag 18 is field 2, the message string.
            this.message = input.readString();
            break;
          }
        }
      }
    }

    public static PostDynamicResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new response, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new PostDynamicResp(), data);
    }

    public static PostDynamicResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new response from an open stream.
      return new PostDynamicResp().mergeFrom(input);
    }
  }

  /**
   * Holds a repeated DynamicShowInfo list in field 1 and resCode in field 2. This is the same wire
   * layout as GetMyDynamicListResp, so bytes of one parse as the other.
   */
  public static final class QueryDynamicListResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryDynamicListResp[] _emptyArray;
    /**
     * The shared empty QueryDynamicListResp[].
     */
    public static QueryDynamicListResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryDynamicListResp[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .DynamicShowInfo dynamicShowInfo = 1;
    public DynamicShowInfo[] dynamicShowInfo;

    // optional int32 resCode = 2;
    public int resCode;

    public QueryDynamicListResp() {
      clear();
    }

    public QueryDynamicListResp clear() {
      // The list starts as DynamicShowInfo's shared empty array.
      dynamicShowInfo = DynamicShowInfo.emptyArray();
      resCode = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each non-null element becomes a tag-10 record, and null slots are skipped.
      if (this.dynamicShowInfo != null && this.dynamicShowInfo.length > 0) {
        for (int i = 0; i < this.dynamicShowInfo.length; i++) {
          DynamicShowInfo element = this.dynamicShowInfo[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.resCode != 0) {
        output.writeInt32(2, this.resCode);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // The same nulls are skipped here, so the total matches writeTo.
      if (this.dynamicShowInfo != null && this.dynamicShowInfo.length > 0) {
        for (int i = 0; i < this.dynamicShowInfo.length; i++) {
          DynamicShowInfo element = this.dynamicShowInfo[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (this.resCode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.resCode);
      }
      // The total is the exact encoded length.
      return size;
    }

    @Override
    public QueryDynamicListResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0. Without list records, the list stays empty.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.dynamicShowInfo == null ? 0 : this.dynamicShowInfo.length;
            // Room for the existing elements plus the counted run, filled in one pass.
            DynamicShowInfo[] newArray = new DynamicShowInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.dynamicShowInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new DynamicShowInfo();
              input.readMessage(newArray[i]);
              // Consumes the next tag 10 of the run.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new DynamicShowInfo();
            input.readMessage(newArray[i]);
            // The field is replaced only after the run has parsed.
            this.dynamicShowInfo = newArray;
            break;
          }
          case 16: {
            this.resCode = input.readInt32();
            break;
          }
        }
      }
    }

    public static QueryDynamicListResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new response, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryDynamicListResp(), data);
    }

    public static QueryDynamicListResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new response from an open stream.
      return new QueryDynamicListResp().mergeFrom(input);
    }
  }

  /**
   * Holds seven fields: uid, queryUid, appid, page and pageSize as int64, then mediaTypeShowFlag
   * in field 6 and mediaType in field 7. Those last two are in the reverse order of
   * GetMyDynamicListReq's.
   */
  public static final class QueryOtherDynamicListReqV2 extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryOtherDynamicListReqV2[] _emptyArray;
    /**
     * The shared empty QueryOtherDynamicListReqV2[].
     */
    public static QueryOtherDynamicListReqV2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryOtherDynamicListReqV2[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 uid = 1;
    public long uid;

    // optional int64 queryUid = 2;
    public long queryUid;

    // optional int64 appid = 3;
    public long appid;

    // optional int64 page = 4;
    public long page;

    // optional int64 pageSize = 5;
    public long pageSize;

    // optional int32 mediaTypeShowFlag = 6;
    public int mediaTypeShowFlag;

    // optional int32 mediaType = 7;
    public int mediaType;

    public QueryOtherDynamicListReqV2() {
      clear();
    }

    public QueryOtherDynamicListReqV2 clear() {
      uid = 0L;
      queryUid = 0L;
      appid = 0L;
      page = 0L;
      pageSize = 0L;
      mediaTypeShowFlag = 0;
      mediaType = 0;
      // All seven fields return to 0, and the cached size is marked stale.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      // queryUid is field 2 and goes out under tag 16 only when non-zero.
      if (this.queryUid != 0L) {
        output.writeInt64(2, this.queryUid);
      }
      if (this.appid != 0L) {
        output.writeInt64(3, this.appid);
      }
      if (this.page != 0L) {
        output.writeInt64(4, this.page);
      }
      if (this.pageSize != 0L) {
        output.writeInt64(5, this.pageSize);
      }
      if (this.mediaTypeShowFlag != 0) {
        output.writeInt32(6, this.mediaTypeShowFlag);
      }
      if (this.mediaType != 0) {
        output.writeInt32(7, this.mediaType);
      }
      // Only non-zero fields appear, in field order 1 to 7.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.uid);
      }
      if (this.queryUid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.queryUid);
      }
      if (this.appid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.appid);
      }
      if (this.page != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(4, this.page);
      }
      if (this.pageSize != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, this.pageSize);
      }
      // A mediaTypeShowFlag of 1 costs 2 bytes under tag 48.
      if (this.mediaTypeShowFlag != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(6, this.mediaTypeShowFlag);
      }
      if (this.mediaType != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(7, this.mediaType);
      }
      // For example, uid 1, queryUid 2 and pageSize 20 give 2 + 2 + 2 = 6 bytes.
      return size;
    }

    @Override
    public QueryOtherDynamicListReqV2 mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0 with unseen fields at 0.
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
          case 16: {
            this.queryUid = input.readInt64();
            break;
          }
          case 24: {
            this.appid = input.readInt64();
            break;
          }
          case 32: {
            this.page = input.readInt64();
            break;
          }
          case 40: {
            this.pageSize = input.readInt64();
            break;
          }
          case 48: {
            this.mediaTypeShowFlag = input.readInt32();
            break;
          }
          // Tag 56 is field 7, mediaType (7 × 8 + 0).
          case 56: {
            this.mediaType = input.readInt32();
            break;
          }
        }
      }
    }

    public static QueryOtherDynamicListReqV2 parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new request, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryOtherDynamicListReqV2(), data);
    }

    public static QueryOtherDynamicListReqV2 parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new request from an open stream.
      return new QueryOtherDynamicListReqV2().mergeFrom(input);
    }
  }

  /**
   * Holds a repeated DynamicShowInfo list in field 1 and resCode in field 2, the same wire layout
   * as QueryDynamicListResp.
   */
  public static final class QueryOtherDynamicListRespV2 extends
      com.google.protobuf.nano.MessageNano {

    private static volatile QueryOtherDynamicListRespV2[] _emptyArray;
    /**
     * The shared empty QueryOtherDynamicListRespV2[].
     */
    public static QueryOtherDynamicListRespV2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new QueryOtherDynamicListRespV2[0];
          }
        }
      }
      return _emptyArray;
    }

    // repeated .DynamicShowInfo dynamicShowInfo = 1;
    public DynamicShowInfo[] dynamicShowInfo;

    // optional int32 resCode = 2;
    public int resCode;

    public QueryOtherDynamicListRespV2() {
      clear();
    }

    public QueryOtherDynamicListRespV2 clear() {
      // The list starts as the shared empty array, so it is never null after clear().
      dynamicShowInfo = DynamicShowInfo.emptyArray();
      resCode = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Each non-null element becomes a tag-10 record.
      if (this.dynamicShowInfo != null && this.dynamicShowInfo.length > 0) {
        for (int i = 0; i < this.dynamicShowInfo.length; i++) {
          DynamicShowInfo element = this.dynamicShowInfo[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.resCode != 0) {
        output.writeInt32(2, this.resCode);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null slots are skipped here as in writeTo.
      if (this.dynamicShowInfo != null && this.dynamicShowInfo.length > 0) {
        for (int i = 0; i < this.dynamicShowInfo.length; i++) {
          DynamicShowInfo element = this.dynamicShowInfo[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (this.resCode != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.resCode);
      }
      // The total is what toByteArray allocates.
      return size;
    }

    @Override
    public QueryOtherDynamicListRespV2 mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0. Without list records, the list stays empty.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.dynamicShowInfo == null ? 0 : this.dynamicShowInfo.length;
            // Room for the existing elements plus the counted run.
            DynamicShowInfo[] newArray = new DynamicShowInfo[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.dynamicShowInfo, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new DynamicShowInfo();
              input.readMessage(newArray[i]);
              // Consumes the next tag 10 of the run.
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new DynamicShowInfo();
            input.readMessage(newArray[i]);
            // The field is replaced only after the run has parsed.
            this.dynamicShowInfo = newArray;
            break;
          }
          case 16: {
            this.resCode = input.readInt32();
            break;
          }
        }
      }
    }

    public static QueryOtherDynamicListRespV2 parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new response, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new QueryOtherDynamicListRespV2(), data);
    }

    public static QueryOtherDynamicListRespV2 parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new response from an open stream.
      return new QueryOtherDynamicListRespV2().mergeFrom(input);
    }
  }

  /**
   * Holds appid, dynamicId and commentId as int64, a reason string in field 4 and uid in field 5.
   */
  public static final class ReportContentReq extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ReportContentReq[] _emptyArray;
    /**
     * The shared empty ReportContentReq[].
     */
    public static ReportContentReq[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReportContentReq[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int64 appid = 1;
    public long appid;

    // optional int64 dynamicId = 2;
    public long dynamicId;

    // optional int64 commentId = 3;
    public long commentId;

    // optional string reason = 4;
    public String reason;

    // optional int64 uid = 5;
    public long uid;

    public ReportContentReq() {
      clear();
    }

    public ReportContentReq clear() {
      appid = 0L;
      dynamicId = 0L;
      commentId = 0L;
      reason = "";
      uid = 0L;
      // reason returns to "" and the ids to 0.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.appid != 0L) {
        output.writeInt64(1, this.appid);
      }
      if (this.dynamicId != 0L) {
        output.writeInt64(2, this.dynamicId);
      }
      if (this.commentId != 0L) {
        output.writeInt64(3, this.commentId);
      }
      // reason is sent only when it differs from "".
      if (!this.reason.equals("")) {
        output.writeString(4, this.reason);
      }
      if (this.uid != 0L) {
        output.writeInt64(5, this.uid);
      }
      // Only non-default fields appear, in field order 1 to 5.
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.appid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(1, this.appid);
      }
      if (this.dynamicId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(2, this.dynamicId);
      }
      if (this.commentId != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(3, this.commentId);
      }
      // A reason of "abcd" costs 1 + 1 + 4 = 6 bytes.
      if (!this.reason.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(4, this.reason);
      }
      if (this.uid != 0L) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt64Size(5, this.uid);
      }
      // For example, appid 1, commentId 7 and reason "abcd" give 2 + 2 + 6 = 10 bytes.
      return size;
    }

    @Override
    public ReportContentReq mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0 with unseen fields at their defaults.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.appid = input.readInt64();
            break;
          }
          case 16: {
            this.dynamicId = input.readInt64();
            break;
          }
          case 24: {
            this.commentId = input.readInt64();
            break;
          }
          // Tag 34 is field 4, a length-delimited string.
          case 34: {
            this.reason = input.readString();
            break;
          }
          // Tag 40 is field 5, uid.
          case 40: {
            this.uid = input.readInt64();
            break;
          }
        }
      }
    }

    public static ReportContentReq parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new request, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ReportContentReq(), data);
    }

    public static ReportContentReq parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new request from an open stream.
      return new ReportContentReq().mergeFrom(input);
    }
  }

  /**
   * Like GetNotifyMsgListResp, this message has no fields. It encodes to zero bytes and drops
   * everything it parses.
   */
  public static final class ReportContentResp extends
      com.google.protobuf.nano.MessageNano {

    private static volatile ReportContentResp[] _emptyArray;
    /**
     * The shared empty ReportContentResp[].
     */
    public static ReportContentResp[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ReportContentResp[0];
          }
        }
      }
      return _emptyArray;
    }

    public ReportContentResp() {
      clear();
    }

    public ReportContentResp clear() {
      // Only the cached size is reset, since there are no fields.
      cachedSize = -1;
      return this;
    }

    @Override
    public ReportContentResp mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Every field is skipped, so nothing from the input is kept.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static ReportContentResp parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Well-formed bytes give an empty message, and malformed bytes throw.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ReportContentResp(), data);
    }

    public static ReportContentResp parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Consumes the stream to its end or limit and returns an empty message.
      return new ReportContentResp().mergeFrom(input);
    }
  }

  /**
   * Holds two int32 counts, commentNum in field 1 and likeNum in field 2. It is carried inside
   * DynamicShowInfo.
   */
  public static final class StatisticsInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile StatisticsInfo[] _emptyArray;
    /**
     * The shared empty StatisticsInfo[].
     */
    public static StatisticsInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new StatisticsInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    // optional int32 commentNum = 1;
    public int commentNum;

    // optional int32 likeNum = 2;
    public int likeNum;

    public StatisticsInfo() {
      clear();
    }

    public StatisticsInfo clear() {
      commentNum = 0;
      likeNum = 0;
      // Both counts return to 0, and the cached size is marked stale.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // A count of 0 is not written, and it reads back as 0.
      if (this.commentNum != 0) {
        output.writeInt32(1, this.commentNum);
      }
      if (this.likeNum != 0) {
        output.writeInt32(2, this.likeNum);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.commentNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(1, this.commentNum);
      }
      // A commentNum of 3 and a likeNum of 150 cost 2 + 3 = 5 bytes, since 150 needs a 2-byte
      // varint.
      if (this.likeNum != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(2, this.likeNum);
      }
      // This total is the length prefix that DynamicShowInfo writes before these bytes.
      return size;
    }

    @Override
    public StatisticsInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0, which for a nested read is the end of the record's length.
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.commentNum = input.readInt32();
            break;
          }
          // Tag 16 is field 2, likeNum.
          case 16: {
            this.likeNum = input.readInt32();
            break;
          }
        }
      }
    }

    public static StatisticsInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new StatisticsInfo, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new StatisticsInfo(), data);
    }

    public static StatisticsInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new StatisticsInfo from an open stream.
      return new StatisticsInfo().mergeFrom(input);
    }
  }

  /**
   * Holds uid, nickName, avatarUrl, gender as int32 and an extend string, in fields 1 to 5. It is
   * nested in CommentShowInfo and DynamicShowInfo.
   */
  public static final class UserInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile UserInfo[] _emptyArray;
    /**
     * The shared empty UserInfo[].
     */
    public static UserInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserInfo[0];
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

    // optional int32 gender = 4;
    public int gender;

    // optional string extend = 5;
    public String extend;

    public UserInfo() {
      clear();
    }

    public UserInfo clear() {
      uid = 0L;
      nickName = "";
      avatarUrl = "";
      gender = 0;
      extend = "";
      // The strings return to "" and the numbers to 0.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (this.uid != 0L) {
        output.writeInt64(1, this.uid);
      }
      // Empty strings are left out, so a user with only a uid costs 2 to 11 bytes.
      if (!this.nickName.equals("")) {
        output.writeString(2, this.nickName);
      }
      if (!this.avatarUrl.equals("")) {
        output.writeString(3, this.avatarUrl);
      }
      if (this.gender != 0) {
        output.writeInt32(4, this.gender);
      }
      if (!this.extend.equals("")) {
        output.writeString(5, this.extend);
      }
      // Only non-default fields appear, in field order 1 to 5.
      super.writeTo(output);
    }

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
      if (this.gender != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeInt32Size(4, this.gender);
      }
      // An extend of "ab" costs 1 + 1 + 2 = 4 bytes.
      if (!this.extend.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(5, this.extend);
      }
      // This total is the length prefix an enclosing message writes before these bytes.
      return size;
    }

    @Override
    public UserInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            // Ends at tag 0 with unseen fields at their defaults.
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
            this.gender = input.readInt32();
            break;
          }
          // Tag 42 is field 5 with wire type 2, extend.
          case 42: {
            this.extend = input.readString();
            break;
          }
        }
      }
    }

    public static UserInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Returns a new UserInfo, or throws on malformed bytes.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new UserInfo(), data);
    }

    public static UserInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads into a new UserInfo from an open stream.
      return new UserInfo().mergeFrom(input);
    }
  }
}
