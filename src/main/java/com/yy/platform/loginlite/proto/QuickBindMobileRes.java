/*
 * Holds an immutable response message with three string fields (context, rescode, resmsg) and a
 * string-to-string map ext, and converts it to and from the protocol buffer wire format. Bytes are
 * read by the private stream constructor, which PARSER and the static parseFrom overloads call,
 * and which fills the fields tag by tag. writeTo and getSerializedSize walk the same fields in
 * order 1 to 4 and leave out empty strings. New values are assembled in the nested Builder. Its
 * buildPartial hands its field references and its map to a new message and freezes that map, so a
 * later builder change copies it first. Unknown fields are skipped when read and never kept.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * <Protobuf type={@code QuickBindMobileRes}>
 */
public final class QuickBindMobileRes extends GeneratedMessageV3 implements QuickBindMobileResOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Called from Builder.buildPartial, which assigns every field straight after this call.
   */
  private QuickBindMobileRes(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Creates the empty message behind DEFAULT_INSTANCE and the starting state for parsing. ext_
   * stays null, which internalGetExt reads as an empty map.
   */
  private QuickBindMobileRes() {
    context_ = "";
    rescode_ = "";
    resmsg_ = "";
  }

  /**
   * Always returns the empty set, because the parsing constructor skips unrecognised tags instead
   * of storing them. No unknown field survives a parse and re-serialize.
   */
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return UnknownFieldSet.getDefaultInstance();
  }
  private QuickBindMobileRes(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    this();
    // Bit 0x00000008 records whether ext_ has been created during this parse. The map is allocated
    // on the first entry and reused for the rest.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left by three plus the wire type. For example,
        // field 1 with wire type 2 (length-delimited) gives 1*8+2 = 10, and field 4 gives 4*8+2 =
        // 34. A tag of 0 means the input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          default: {
            // skipField returns false on an end-group tag, which also stops the loop. Any other
            // unrecognised field is read past and discarded.
            if (!input.skipField(tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
            // valid UTF-8. If a string field appears twice, the later value replaces the earlier
            // one.
            String s = input.readStringRequireUtf8();

            context_ = s;
            break;
          }
          case 18: {
            String s = input.readStringRequireUtf8();

            rescode_ = s;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();

            resmsg_ = s;
            break;
          }
          case 34: {
            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
              ext_ = MapField.newMapField(
                  ExtDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000008;
            }

            // Each map pair arrives as a nested message holding a key and a value. Because put
            // overwrites, a repeated key keeps the last value seen: entries (a,1) then (a,2) leave
            // a=2.
            MapEntry<String, String>
            ext__ = input.readMessage(
                ExtDefaultEntryHolder.defaultEntry.getParserForType(),
                extensionRegistry);
            ext_.getMutableMap().put(
                ext__.getKey(), ext__.getValue());
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so Builder.mergeFrom can still
      // merge whatever was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs whether parsing ended normally or by exception.
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return Thirdlogin.internal_static_QuickBindMobileRes_descriptor;
  }

  /**
   * Lets the reflection-based accessors of the base class reach the map by field number. 4 is the
   * only map field; any other number throws.
   */
  @SuppressWarnings({"rawtypes"})
  @Override
  protected MapField internalGetMapField(int number) {
    switch (number) {
      case 4:
        return internalGetExt();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  /**
   * Binds the accessor table held in Thirdlogin to this class and Builder.
   * ensureFieldAccessorsInitialized sets the table up on first use and returns it.
   */
  @Override
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return Thirdlogin.internal_static_QuickBindMobileRes_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            QuickBindMobileRes.class, Builder.class);
  }

  private int bitField0_;
  public static final int CONTEXT_FIELD_NUMBER = 1;
  /**
   * Holds either a String or the ByteString it was read as. The getters convert on demand and
   * store the converted form back here; volatile makes that swap visible to other threads.
   */
  private volatile Object context_;
  /**
   * <code>string context = 1;</code>
   */
  public String getContext() {
    // Reading the field once into ref keeps the type test and the cast on the same object, even if
    // another thread swaps the stored form meanwhile.
    Object ref = context_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      context_ = s;
      return s;
    }
  }
  /**
   * <code>string context = 1;</code>
   */
  public ByteString
      getContextBytes() {
    // Encodes to UTF-8 once and keeps the ByteString. Later calls from writeTo and
    // getSerializedSize return the stored bytes without encoding again.
    Object ref = context_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      context_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int RESCODE_FIELD_NUMBER = 2;
  private volatile Object rescode_;
  /**
   * <pre>
   * 请求结果代码
   * </pre>
   *
   * <code>string rescode = 2;</code>
   */
  public String getRescode() {
    // Same lazy String/ByteString conversion and caching as getContext.
    Object ref = rescode_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      rescode_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 请求结果代码
   * </pre>
   *
   * <code>string rescode = 2;</code>
   */
  public ByteString
      getRescodeBytes() {
    // Mirrors getContextBytes: the first call stores the encoded bytes for reuse by serialization.
    Object ref = rescode_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      rescode_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int RESMSG_FIELD_NUMBER = 3;
  private volatile Object resmsg_;
  /**
   * <pre>
   * 请求结果描述
   * </pre>
   *
   * <code>string resmsg = 3;</code>
   */
  public String getResmsg() {
    // Same lazy String/ByteString conversion and caching as getContext.
    Object ref = resmsg_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      resmsg_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 请求结果描述
   * </pre>
   *
   * <code>string resmsg = 3;</code>
   */
  public ByteString
      getResmsgBytes() {
    Object ref = resmsg_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      resmsg_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EXT_FIELD_NUMBER = 4;
  /**
   * The holder class delays building the default entry until the map is first used. The entry
   * fixes key and value to the string wire type with empty defaults. It is the prototype for
   * reading and writing each map pair.
   */
  private static final class ExtDefaultEntryHolder {
    static final MapEntry<
        String, String> defaultEntry =
            MapEntry
            .newDefaultInstance(
                Thirdlogin.internal_static_QuickBindMobileRes_ExtEntry_descriptor, 
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }
  private MapField<
      String, String> ext_;
  /**
   * While ext_ is null, returns a shared empty map field, so read paths never allocate. A message
   * with no entries behaves exactly like one with an empty map.
   */
  private MapField<String, String>
  internalGetExt() {
    if (ext_ == null) {
      return MapField.emptyMapField(
          ExtDefaultEntryHolder.defaultEntry);
    }
    return ext_;
  }

  public int getExtCount() {
    return internalGetExt().getMap().size();
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; ext = 4;</code>
   */

  public boolean containsExt(
      String key) {
    // Null keys are rejected here just as putExt rejects them. An absent key simply gives false.
    if (key == null) { throw new NullPointerException(); }
    return internalGetExt().getMap().containsKey(key);
  }
  /**
   * Use {@link #getExtMap()} instead.
   */
  @Deprecated
  public Map<String, String> getExt() {
    return getExtMap();
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; ext = 4;</code>
   */

  public Map<String, String> getExtMap() {
    // Returns an empty map when no entries were parsed or set, via internalGetExt.
    return internalGetExt().getMap();
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; ext = 4;</code>
   */

  public String getExtOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetExt().getMap();
    // A present key returns its stored value, otherwise defaultValue. For {a=1},
    // getExtOrDefault("a","x") gives 1 and getExtOrDefault("b","x") gives x.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>map&lt;string, string&gt; ext = 4;</code>
   */

  public String getExtOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetExt().getMap();
    // An absent key throws IllegalArgumentException with no message, rather than returning null.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * -1 means not yet checked, 1 true, 0 false. No field here is required, so the first call stores
   * 1 and every call returns true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Empty strings are left out of the output, so an all-empty message with no map entries
    // encodes to zero bytes. Fields are written in number order 1, 2, 3, then 4.
    if (!getContextBytes().isEmpty()) {
      // context_ is a ByteString at this point, because getContextBytes has just cached the
      // encoded form.
      GeneratedMessageV3.writeString(output, 1, context_);
    }
    if (!getRescodeBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, rescode_);
    }
    if (!getResmsgBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, resmsg_);
    }
    // Each map pair is rebuilt as a MapEntry from the default prototype and written as its own
    // length-delimited message under field 4. Three pairs therefore produce three field-4 records.
    for (Map.Entry<String, String> entry
         : internalGetExt().getMap().entrySet()) {
      MapEntry<String, String>
      ext__ = ExtDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      output.writeMessage(4, ext__);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed. The message never changes after construction, so the first
    // result is kept and returned on later calls.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!getContextBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(1, context_);
    }
    if (!getRescodeBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, rescode_);
    }
    if (!getResmsgBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, resmsg_);
    }
    // Builds the same entries as writeTo, so the computed size matches the bytes actually written.
    for (Map.Entry<String, String> entry
         : internalGetExt().getMap().entrySet()) {
      MapEntry<String, String>
      ext__ = ExtDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream.computeMessageSize(4, ext__);
    }
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An object of another type goes to the base class equality check instead of giving false
    // directly.
    if (!(obj instanceof QuickBindMobileRes)) {
      return super.equals(obj);
    }
    QuickBindMobileRes other = (QuickBindMobileRes) obj;

    // Compares through the String getters, so a field stored as String equals one stored as a
    // ByteString with the same text.
    if (!getContext()
        .equals(other.getContext())) return false;
    if (!getRescode()
        .equals(other.getRescode())) return false;
    if (!getResmsg()
        .equals(other.getResmsg())) return false;
    if (!internalGetExt().equals(
        other.internalGetExt())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 stands for not yet computed. A hash that truly comes out as 0 is therefore recomputed on
    // each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field mixes in its number times 37, then its value hash times 53, onto the running
    // value. The map is mixed in only when non-empty, so an empty map and a null one hash alike.
    int hash = 41;
    hash = (19 * hash) + getDescriptorForType().hashCode();
    hash = (37 * hash) + CONTEXT_FIELD_NUMBER;
    hash = (53 * hash) + getContext().hashCode();
    hash = (37 * hash) + RESCODE_FIELD_NUMBER;
    hash = (53 * hash) + getRescode().hashCode();
    hash = (37 * hash) + RESMSG_FIELD_NUMBER;
    hash = (53 * hash) + getResmsg().hashCode();
    if (!internalGetExt().getMap().isEmpty()) {
      hash = (37 * hash) + EXT_FIELD_NUMBER;
      hash = (53 * hash) + internalGetExt().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every byte-array and ByteString overload hands the data to PARSER, which runs the stream
   * constructor. Malformed input throws InvalidProtocolBufferException.
   */
  public static QuickBindMobileRes parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static QuickBindMobileRes parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static QuickBindMobileRes parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static QuickBindMobileRes parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException, so a read failure reaches the caller as a
   * plain IOException.
   */
  public static QuickBindMobileRes parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static QuickBindMobileRes parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Delimited forms first read a varint length, then parse exactly that many bytes. Several
   * messages can therefore follow one another in one stream.
   */
  public static QuickBindMobileRes parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static QuickBindMobileRes parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static QuickBindMobileRes parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static QuickBindMobileRes parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, for which toBuilder returns a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(QuickBindMobileRes prototype) {
    // mergeFrom copies the prototype's non-empty strings and all of its map entries into the new
    // builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it skips the merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder made with a parent reports its changes to that parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <Protobuf type={@code QuickBindMobileRes}>
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      QuickBindMobileResOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Thirdlogin.internal_static_QuickBindMobileRes_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    protected MapField internalGetMapField(
        int number) {
      switch (number) {
        case 4:
          return internalGetExt();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    /**
     * Mutable counterpart of internalGetMapField, used by the reflection setters. It goes through
     * internalGetMutableExt, so a frozen map is copied first.
     */
    @SuppressWarnings({"rawtypes"})
    protected MapField internalGetMutableMapField(
        int number) {
      switch (number) {
        case 4:
          return internalGetMutableExt();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Thirdlogin.internal_static_QuickBindMobileRes_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              QuickBindMobileRes.class, Builder.class);
    }

    // Construct using QuickBindMobileRes.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Resets the strings to empty and empties the map in place. internalGetMutableExt copies a
      // map frozen by an earlier build first, so messages already built keep their entries.
      super.clear();
      context_ = "";

      rescode_ = "";

      resmsg_ = "";

      internalGetMutableExt().clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Thirdlogin.internal_static_QuickBindMobileRes_descriptor;
    }

    @Override
    public QuickBindMobileRes getDefaultInstanceForType() {
      return QuickBindMobileRes.getDefaultInstance();
    }

    @Override
    public QuickBindMobileRes build() {
      // isInitialized is always true for this type, so this check never throws and build returns
      // the same as buildPartial.
      QuickBindMobileRes result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public QuickBindMobileRes buildPartial() {
      // The message takes the builder's field references as they are, String or ByteString. The
      // map is shared rather than copied and then made immutable. The builder's next map change
      // sees it is no longer mutable and copies it, so the built message never changes.
      QuickBindMobileRes result = new QuickBindMobileRes(this);
      int to_bitField0_ = 0;
      result.context_ = context_;
      result.rescode_ = rescode_;
      result.resmsg_ = resmsg_;
      result.ext_ = internalGetExt();
      result.ext_.makeImmutable();
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index,
        Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A message of this exact type takes the field-by-field path below; any other Message goes
      // to the base class reflection merge.
      if (other instanceof QuickBindMobileRes) {
        return mergeFrom((QuickBindMobileRes)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(QuickBindMobileRes other) {
      // A non-empty string in other replaces the builder's value, and an empty one leaves it. Map
      // entries are added, and other's value wins on a shared key. For example, builder rescode
      // "1" merged with other rescode "" keeps "1".
      if (other == QuickBindMobileRes.getDefaultInstance()) return this;
      if (!other.getContext().isEmpty()) {
        // Copies the stored reference, so a ByteString in other stays a ByteString here.
        context_ = other.context_;
        onChanged();
      }
      if (!other.getRescode().isEmpty()) {
        rescode_ = other.rescode_;
        onChanged();
      }
      if (!other.getResmsg().isEmpty()) {
        resmsg_ = other.resmsg_;
        onChanged();
      }
      // The map merge runs, and onChanged fires, even when other has no entries.
      internalGetMutableExt().mergeFrom(
          other.internalGetExt());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // If parsing fails part way, the exception carries the partly read message. finally merges
      // it before the exception is rethrown, so the builder keeps every field read before the
      // error.
      QuickBindMobileRes parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (QuickBindMobileRes) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when the parse error wrapped one,
        // otherwise the parse error itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    /**
     * Same String-or-ByteString storage as the message's field, but not volatile.
     */
    private Object context_ = "";
    /**
     * <code>string context = 1;</code>
     */
    public String getContext() {
      // Converts a stored ByteString to a String on first read and keeps the String for later
      // reads.
      Object ref = context_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        context_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string context = 1;</code>
     */
    public ByteString
        getContextBytes() {
      Object ref = context_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        context_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string context = 1;</code>
     */
    public Builder setContext(
        String value) {
      // Null is rejected; clearContext resets the field to empty instead.
      if (value == null) {
    throw new NullPointerException();
  }
  
      context_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string context = 1;</code>
     */
    public Builder clearContext() {
      
      // The default instance's context is the empty string set by its no-argument constructor.
      context_ = getDefaultInstance().getContext();
      onChanged();
      return this;
    }
    /**
     * <code>string context = 1;</code>
     */
    public Builder setContextBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException when the bytes are not valid UTF-8. The
  // later String conversion in getContext then never meets malformed input.
  checkByteStringIsUtf8(value);
      
      context_ = value;
      onChanged();
      return this;
    }

    private Object rescode_ = "";
    /**
     * <pre>
     * 请求结果代码
     * </pre>
     *
     * <code>string rescode = 2;</code>
     */
    public String getRescode() {
      Object ref = rescode_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        rescode_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 请求结果代码
     * </pre>
     *
     * <code>string rescode = 2;</code>
     */
    public ByteString
        getRescodeBytes() {
      Object ref = rescode_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        rescode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 请求结果代码
     * </pre>
     *
     * <code>string rescode = 2;</code>
     */
    public Builder setRescode(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      // Null is rejected above; clearRescode resets the field to empty instead.
      rescode_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 请求结果代码
     * </pre>
     *
     * <code>string rescode = 2;</code>
     */
    public Builder clearRescode() {
      
      rescode_ = getDefaultInstance().getRescode();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 请求结果代码
     * </pre>
     *
     * <code>string rescode = 2;</code>
     */
    public Builder setRescodeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setContextBytes, applied before the bytes are stored.
  checkByteStringIsUtf8(value);
      
      rescode_ = value;
      onChanged();
      return this;
    }

    private Object resmsg_ = "";
    /**
     * <pre>
     * 请求结果描述
     * </pre>
     *
     * <code>string resmsg = 3;</code>
     */
    public String getResmsg() {
      Object ref = resmsg_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        resmsg_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 请求结果描述
     * </pre>
     *
     * <code>string resmsg = 3;</code>
     */
    public ByteString
        getResmsgBytes() {
      Object ref = resmsg_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        resmsg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 请求结果描述
     * </pre>
     *
     * <code>string resmsg = 3;</code>
     */
    public Builder setResmsg(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      resmsg_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 请求结果描述
     * </pre>
     *
     * <code>string resmsg = 3;</code>
     */
    public Builder clearResmsg() {
      
      // Resets to the default instance's value, the empty string.
      resmsg_ = getDefaultInstance().getResmsg();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 请求结果描述
     * </pre>
     *
     * <code>string resmsg = 3;</code>
     */
    public Builder setResmsgBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setContextBytes, applied before the bytes are stored.
  checkByteStringIsUtf8(value);
      
      resmsg_ = value;
      onChanged();
      return this;
    }

    /**
     * Null until the first mutation. After buildPartial it points to a map that the built message
     * shares and that has been made immutable.
     */
    private MapField<
        String, String> ext_;
    private MapField<String, String>
    internalGetExt() {
      if (ext_ == null) {
        return MapField.emptyMapField(
            ExtDefaultEntryHolder.defaultEntry);
      }
      return ext_;
    }
    /**
     * Every mutating map path comes here. It signals onChanged, creates the map on first use, and
     * copies a frozen map, so edits never reach a built message. For example, build() followed by
     * putExt("k","v") copies the map before adding k.
     */
    private MapField<String, String>
    internalGetMutableExt() {
      onChanged();
      if (ext_ == null) {
        ext_ = MapField.newMapField(
            ExtDefaultEntryHolder.defaultEntry);
      }
      if (!ext_.isMutable()) {
        ext_ = ext_.copy();
      }
      return ext_;
    }

    public int getExtCount() {
      return internalGetExt().getMap().size();
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; ext = 4;</code>
     */

    public boolean containsExt(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetExt().getMap().containsKey(key);
    }
    /**
     * Use {@link #getExtMap()} instead.
     */
    @Deprecated
    public Map<String, String> getExt() {
      return getExtMap();
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; ext = 4;</code>
     */

    public Map<String, String> getExtMap() {
      return internalGetExt().getMap();
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; ext = 4;</code>
     */

    public String getExtOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExt().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; ext = 4;</code>
     */

    public String getExtOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetExt().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    /**
     * Clears through the mutable path, so a map shared with a built message is copied before being
     * emptied.
     */
    public Builder clearExt() {
      internalGetMutableExt().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; ext = 4;</code>
     */

    public Builder removeExt(
        String key) {
      // Removing an absent key leaves the entries as they were, though onChanged still fires
      // inside internalGetMutableExt.
      if (key == null) { throw new NullPointerException(); }
      internalGetMutableExt().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, String>
    getMutableExt() {
      // Returns the builder's live map after any needed copy, so writes to it change this builder
      // directly.
      return internalGetMutableExt().getMutableMap();
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; ext = 4;</code>
     */
    public Builder putExt(
        String key,
        String value) {
      // Both key and value must be non-null. An existing key gets its value replaced.
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      internalGetMutableExt().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>map&lt;string, string&gt; ext = 4;</code>
     */

    public Builder putAllExt(
        Map<String, String> values) {
      // Adds every entry of values, replacing the value of any key already present.
      internalGetMutableExt().getMutableMap()
          .putAll(values);
      return this;
    }
    /**
     * Ignores the argument and returns this builder; unknown fields are never kept by this type.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }

    /**
     * Ignores the argument and returns this builder, as setUnknownFields does.
     */
    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return this;
    }

  }

  /**
   * Shared empty message, with all strings empty and ext_ null. The clear methods and newBuilder
   * take their defaults from it.
   */
  private static final QuickBindMobileRes DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new QuickBindMobileRes();
  }

  public static QuickBindMobileRes getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parsePartialFrom call runs the stream constructor on a fresh message. The parseFrom
   * overloads and Builder.mergeFrom all read through this one parser.
   */
  private static final Parser<QuickBindMobileRes>
      PARSER = new AbstractParser<QuickBindMobileRes>() {
    @Override
    public QuickBindMobileRes parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new QuickBindMobileRes(input, extensionRegistry);
    }
  };

  public static Parser<QuickBindMobileRes> parser() {
    return PARSER;
  }

  @Override
  public Parser<QuickBindMobileRes> getParserForType() {
    return PARSER;
  }

  @Override
  public QuickBindMobileRes getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
