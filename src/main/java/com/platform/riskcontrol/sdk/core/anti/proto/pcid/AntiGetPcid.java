/*
 * Defines two protocol-buffer lite messages: a request holding bizName, scene, uid, ip and
 * sdkData, and a response holding pcid bytes. Each has a read-only OrBuilder interface and a
 * Builder. Each message tracks which fields are set in bitField0_, one bit per field, and writeTo
 * and getSerializedSize emit only fields whose bit is set. Builders change an inner instance
 * through copyOnWrite and the message's private setters. The protobuf runtime drives parsing,
 * merging, validation and parser creation through dynamicMethod, whose IS_INITIALIZED check
 * accepts a message only when every required field's bit is set.
 */
package com.platform.riskcontrol.sdk.core.anti.proto.pcid;

public final class AntiGetPcid {
  /**
   * The outer class only groups the nested types, so its constructor is private and never called.
   */
  private AntiGetPcid() {}
  public static final class PcidResponse extends
      com.google.protobuf.GeneratedMessageLite<
          PcidResponse, PcidResponse.Builder> implements
      AntiGetPcidProxyHwResponseOrBuilder {
    /**
     * pcid_ starts as the empty ByteString, so getPcid returns a non-null value even when hasPcid
     * is false.
     */
    private PcidResponse() {
      pcid_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Bit 0x1 records whether pcid was present; presence is tracked here rather than inferred from
     * pcid_ being empty.
     */
    private int bitField0_;
    // -1: not yet checked, 0: missing required fields, 1: initialized
    private byte memoizedIsInitialized = -1;
    private com.google.protobuf.ByteString pcid_;
    /**
     * <code>required bytes pcid = 1;</code>
     */
    @java.lang.Override
    public boolean hasPcid() {
      // A parsed zero-length pcid still sets the bit, so hasPcid can be true while getPcid is
      // empty.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required bytes pcid = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getPcid() {
      // Nothing in this class has a setter for pcid_; it is filled only by the stream parse or the
      // merge visit in dynamicMethod.
      return pcid_;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // An unset pcid adds no bytes; unknown fields kept from parsing are written afterwards so
      // they survive a round trip.
      if ((bitField0_ & 0x00000001) == 0x00000001) {
        output.writeBytes(1, pcid_);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSerializedSize is -1 until first computed, and the cached size is reused on later
      // calls, which relies on the message not changing afterwards.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if ((bitField0_ & 0x00000001) == 0x00000001) {
        // The size covers tag, length prefix and payload; a 3-byte pcid costs 1 + 1 + 3 = 5 bytes.
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, pcid_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() {
      // Builders start as a copy of the empty default instance, so no field is set at first.
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The Builder offers only the read side of the interface and delegates each call to its
     * wrapped instance.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          PcidResponse, Builder> implements
        AntiGetPcidProxyHwResponseOrBuilder {
      private Builder() {
        // The builder is seeded with the frozen default instance, which it copies before any
        // change.
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>required bytes pcid = 1;</code>
       */
      @java.lang.Override
      public boolean hasPcid() {
        return instance.hasPcid();
      }/**
       * <code>required bytes pcid = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getPcid() {
        return instance.getPcid();
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      // The runtime calls this single dispatcher for construction, validation, merge, parsing and
      // parser lookup, keyed by the MethodToInvoke value.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PcidResponse();
        }
        case IS_INITIALIZED: {
          // The validation result is signalled as non-null DEFAULT_INSTANCE for initialized and
          // null for missing fields, with a cached answer used first.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // arg0 tells whether the answer may be cached; without caching the check is redone on
          // every call.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          // pcid is the only required field, so its bit alone decides initialization.
          if (!hasPcid()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        // With no repeated or map fields there is nothing to freeze here.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // The visitor picks the resulting pcid_ from both values and both presence flags; only the
        // merge visitor also ORs in the other message's presence bits, so other visitors leave
        // bitField0_ as it was.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PcidResponse other = (PcidResponse) arg1;
          pcid_ = visitor.visitByteString(
              hasPcid(), pcid_,
              other.hasPcid(), other.pcid_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until tag 0 (end of input) or until parseUnknownField returns false, which
        // stops the loop early.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
             (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Java matches switch labels by value, so this default placed before case 10 still
                // handles only tags with no case of their own; those are kept as unknown fields.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a repeated occurrence
                // overwrites the earlier value, so the last one wins.
                case 10: {
                  bitField0_ |= 0x00000001;
                  pcid_ = input.readBytes();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped with
            // this partly parsed message attached.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are converted to InvalidProtocolBufferException with the same
            // message before wrapping, so callers see one error type.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the class creates the parser once; the volatile field makes
          // the published parser visible to other threads.
          if (PARSER == null) {    synchronized (PcidResponse.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PcidResponse>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Any method kind without a case above is rejected.
      throw new UnsupportedOperationException();
    }

    /**
     * The shared default instance is built and frozen during class initialization, before
     * newBuilder or GET_DEFAULT_INSTANCE can hand it out.
     */
    private static final PcidResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PcidResponse();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<PcidResponse> PARSER;

  }

  /**
   * Read-only view shared by PcidResponse and its Builder, so code can read pcid from either.
   */
  public interface AntiGetPcidProxyHwResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required bytes pcid = 1;</code>
     */
    com.google.protobuf.ByteString getPcid();
    /**
     * <code>required bytes pcid = 1;</code>
     */
    boolean hasPcid();
  }

  public static final class PcidRequest extends
      com.google.protobuf.GeneratedMessageLite<
          PcidRequest, PcidRequest.Builder> implements
      AntiGetPcidProxyHwRequestOrBuilder {
    /**
     * Both strings and sdkData start empty and the numeric fields start at 0, so getters never
     * return null; presence still comes only from bitField0_.
     */
    private PcidRequest() {
      bizName_ = "";
      scene_ = "";
      sdkData_ = com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark bizName, scene, uid, ip and sdkData in field-number
     * order.
     */
    private int bitField0_;
    // -1: not yet checked, 0: missing required fields, 1: initialized
    private byte memoizedIsInitialized = -1;
    private java.lang.String bizName_;
    /**
     * <code>required string bizName = 1;</code>
     */
    @java.lang.Override
    public boolean hasBizName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string bizName = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getBizName() {
      return bizName_;
    }
    /**
     * <code>required string bizName = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBizNameBytes() {
      // The UTF-8 bytes are encoded again on every call and not cached.
      return com.google.protobuf.ByteString.copyFromUtf8(bizName_);
    }
    private void setBizName(
        java.lang.String value) {
      // A null is rejected before the presence bit is touched, so a failed call leaves the message
      // unchanged.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      bizName_ = value;
    }

    private java.lang.String scene_;
    /**
     * <code>required string scene = 2;</code>
     */
    @java.lang.Override
    public boolean hasScene() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string scene = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getScene() {
      return scene_;
    }
    /**
     * <code>required string scene = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSceneBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(scene_);
    }
    private void setScene(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      scene_ = value;
    }

    /**
     * uint64 is held in a signed long, so values above Long.MAX_VALUE read as negative; 2^64 - 1
     * reads as -1.
     */
    private long uid_;
    /**
     * <code>required uint64 uid = 3;</code>
     */
    @java.lang.Override
    public boolean hasUid() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required uint64 uid = 3;</code>
     */
    @java.lang.Override
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {
      bitField0_ |= 0x00000004;
      uid_ = value;
    }

    /**
     * uint32 is held in a signed int, so 4294967295 reads as -1; callers needing the unsigned
     * value must widen it themselves.
     */
    private int ip_;
    /**
     * <code>required uint32 ip = 4;</code>
     */
    @java.lang.Override
    public boolean hasIp() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required uint32 ip = 4;</code>
     */
    @java.lang.Override
    public int getIp() {
      return ip_;
    }
    private void setIp(int value) {
      bitField0_ |= 0x00000008;
      ip_ = value;
    }

    private com.google.protobuf.ByteString sdkData_;
    /**
     * <code>required bytes sdkData = 5;</code>
     */
    @java.lang.Override
    public boolean hasSdkData() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>required bytes sdkData = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getSdkData() {
      return sdkData_;
    }
    private void setSdkData(com.google.protobuf.ByteString value) {
      // Same null rule as the string setters: rejected before the presence bit changes.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      sdkData_ = value;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // Fields are written in field-number order 1 to 5, each only when its bit is set, then any
      // unknown fields.
      if ((bitField0_ & 0x00000001) == 0x00000001) {
        output.writeString(1, getBizName());
      }
      if ((bitField0_ & 0x00000002) == 0x00000002) {
        output.writeString(2, getScene());
      }
      if ((bitField0_ & 0x00000004) == 0x00000004) {
        // The long is written as an unsigned varint, so a negative uid_ takes the full 10 bytes.
        output.writeUInt64(3, uid_);
      }
      if ((bitField0_ & 0x00000008) == 0x00000008) {
        output.writeUInt32(4, ip_);
      }
      if ((bitField0_ & 0x00000010) == 0x00000010) {
        output.writeBytes(5, sdkData_);
      }
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // Same memoized-size rule as the response: -1 means not yet computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if ((bitField0_ & 0x00000001) == 0x00000001) {
        // computeStringSize measures the UTF-8 encoding, so multi-byte characters count for more
        // than one byte each.
        size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getBizName());
      }
      if ((bitField0_ & 0x00000002) == 0x00000002) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getScene());
      }
      if ((bitField0_ & 0x00000004) == 0x00000004) {
        // A uid of 300 costs 1 tag byte plus a 2-byte varint, 3 bytes in all.
        size += com.google.protobuf.CodedOutputStream.computeUInt64Size(3, uid_);
      }
      if ((bitField0_ & 0x00000008) == 0x00000008) {
        size += com.google.protobuf.CodedOutputStream.computeUInt32Size(4, ip_);
      }
      if ((bitField0_ & 0x00000010) == 0x00000010) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, sdkData_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Each setter calls copyOnWrite first so the wrapped instance is copied before it is changed,
     * then forwards to the message's private setter and returns the builder for chaining.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          PcidRequest, Builder> implements
        AntiGetPcidProxyHwRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <code>required string bizName = 1;</code>
       */
      @java.lang.Override
      public boolean hasBizName() {
        return instance.hasBizName();
      }
      /**
       * <code>required string bizName = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getBizName() {
        return instance.getBizName();
      }
      /**
       * <code>required string bizName = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBizNameBytes() {
        return instance.getBizNameBytes();
      }
      /**
       * <code>required string bizName = 1;</code>
       */
      public Builder setBizName(
          java.lang.String value) {
        // Copying before the write keeps the default instance the builder started from unchanged.
        copyOnWrite();
        instance.setBizName(value);
        return this;
      }

      /**
       * <code>required string scene = 2;</code>
       */
      @java.lang.Override
      public boolean hasScene() {
        return instance.hasScene();
      }
      /**
       * <code>required string scene = 2;</code>
       */
      @java.lang.Override
      public java.lang.String getScene() {
        return instance.getScene();
      }
      /**
       * <code>required string scene = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSceneBytes() {
        return instance.getSceneBytes();
      }
      /**
       * <code>required string scene = 2;</code>
       */
      public Builder setScene(
          java.lang.String value) {
        copyOnWrite();
        instance.setScene(value);
        return this;
      }

      /**
       * <code>required uint64 uid = 3;</code>
       */
      @java.lang.Override
      public boolean hasUid() {
        return instance.hasUid();
      }
      /**
       * <code>required uint64 uid = 3;</code>
       */
      @java.lang.Override
      public long getUid() {
        return instance.getUid();
      }
      /**
       * <code>required uint64 uid = 3;</code>
       */
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }

      /**
       * <code>required uint32 ip = 4;</code>
       */
      @java.lang.Override
      public boolean hasIp() {
        return instance.hasIp();
      }
      /**
       * <code>required uint32 ip = 4;</code>
       */
      @java.lang.Override
      public int getIp() {
        return instance.getIp();
      }
      /**
       * <code>required uint32 ip = 4;</code>
       */
      public Builder setIp(int value) {
        copyOnWrite();
        instance.setIp(value);
        return this;
      }

      /**
       * <code>required bytes sdkData = 5;</code>
       */
      @java.lang.Override
      public boolean hasSdkData() {
        return instance.hasSdkData();
      }
      /**
       * <code>required bytes sdkData = 5;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getSdkData() {
        return instance.getSdkData();
      }
      /**
       * <code>required bytes sdkData = 5;</code>
       */
      public Builder setSdkData(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSdkData(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      // Same dispatch scheme as the response message, extended to five required fields.
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PcidRequest();
        }
        case IS_INITIALIZED: {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) return DEFAULT_INSTANCE;
          if (isInitialized == 0) return null;

          // Required fields are checked in order bizName, scene, uid, ip, sdkData; the first one
          // missing ends the check with a negative result.
          boolean shouldMemoize = ((Boolean) arg0).booleanValue();
          if (!hasBizName()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (!hasScene()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (!hasUid()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (!hasIp()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          if (!hasSdkData()) {
            if (shouldMemoize) memoizedIsInitialized = 0;
            return null;
          }
          // Only a message with all five bits set is reported initialized, and that result is
          // cached when allowed.
          if (shouldMemoize) memoizedIsInitialized = 1;
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PcidRequest other = (PcidRequest) arg1;
          // Each field is resolved by the visitor from both values and presence flags, in field
          // order; presence bits are merged only for the merge visitor below.
          bizName_ = visitor.visitString(
              hasBizName(), bizName_,
              other.hasBizName(), other.bizName_);
          scene_ = visitor.visitString(
              hasScene(), scene_,
              other.hasScene(), other.scene_);
          uid_ = visitor.visitLong(
              hasUid(), uid_,
              other.hasUid(), other.uid_);
          ip_ = visitor.visitInt(
              hasIp(), ip_,
              other.hasIp(), other.ip_);
          sdkData_ = visitor.visitByteString(
              hasSdkData(), sdkData_,
              other.hasSdkData(), other.sdkData_);
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
             (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Same loop rule as the response: stop on tag 0 or when parseUnknownField returns
              // false.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1, wire type 2 (1 << 3 | 2).
                case 10: {
                  // The string is read before the bit is set, so a failed read leaves bizName
                  // marked absent.
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000001;
                  bizName_ = s;
                  break;
                }
                // Tag 18 is field 2, wire type 2 (2 << 3 | 2); as with bizName, the bit is set
                // only after a successful read.
                case 18: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000002;
                  scene_ = s;
                  break;
                }
                // Tag 24 is field 3 as a varint (3 << 3 | 0).
                case 24: {
                  bitField0_ |= 0x00000004;
                  uid_ = input.readUInt64();
                  break;
                }
                // Tag 32 is field 4 as a varint (4 << 3 | 0); readUInt32 yields an int, so large
                // values come back negative.
                case 32: {
                  bitField0_ |= 0x00000008;
                  ip_ = input.readUInt32();
                  break;
                }
                // Tag 42 is field 5, wire type 2 (5 << 3 | 2), read as raw bytes.
                case 42: {
                  bitField0_ |= 0x00000010;
                  sdkData_ = input.readBytes();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors are wrapped with the partly filled message attached, as in the response
            // type.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same once-only parser creation, locked on PcidRequest.class.
          if (PARSER == null) {    synchronized (PcidRequest.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PcidRequest>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }

    /**
     * Frozen default instance shared by newBuilder, the Builder constructor and
     * GET_DEFAULT_INSTANCE.
     */
    private static final PcidRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PcidRequest();
      DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile com.google.protobuf.Parser<PcidRequest> PARSER;

  }

  /**
   * Read-only view shared by PcidRequest and its Builder; the declaration order of its methods has
   * no effect on the wire format.
   */
  public interface AntiGetPcidProxyHwRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>required string bizName = 1;</code>
     */
    java.lang.String getBizName();
    /**
     * <code>required string bizName = 1;</code>
     */
    com.google.protobuf.ByteString
        getBizNameBytes();

    /**
     * <code>required uint32 ip = 4;</code>
     */
    int getIp();

    /**
     * <code>required string scene = 2;</code>
     */
    java.lang.String getScene();
    /**
     * <code>required string scene = 2;</code>
     */
    com.google.protobuf.ByteString
        getSceneBytes();

    /**
     * <code>required bytes sdkData = 5;</code>
     */
    com.google.protobuf.ByteString getSdkData();

    /**
     * <code>required uint64 uid = 3;</code>
     */
    long getUid();

    /**
     * <code>required string bizName = 1;</code>
     */
    boolean hasBizName();

    /**
     * <code>required uint32 ip = 4;</code>
     */
    boolean hasIp();

    /**
     * <code>required string scene = 2;</code>
     */
    boolean hasScene();

    /**
     * <code>required bytes sdkData = 5;</code>
     */
    boolean hasSdkData();

    /**
     * <code>required uint64 uid = 3;</code>
     */
    boolean hasUid();
  }
}
