/*
 * Packs thirteen scalar fields, six strings and seven integers, into one protobuf message handled
 * by the nano runtime. clear() sets every integer to zero and every string to "". writeTo and
 * computeSerializedSize walk the fields in number order and skip those defaults. mergeFrom maps
 * each wire tag back to its field. The three methods must stay in step: a field added to one but
 * not the others would give wrong sizes or be lost on a round trip.
 */
package com.velsanor.proto.svc.liveplay.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * 视频用户信息
 */
public final class VideoUserInfo extends MessageNano {
    /**
     * Zero-length array shared by every emptyArray() caller, created once under the library's
     * lazy-init lock.
     */
    private static volatile VideoUserInfo[] _emptyArray;
    /**
     * uid
     */
    public long uid;
    /**
     * 性别
     */
    public int gender;
    /**
     * 昵称
     */
    public String nickname;
    /**
     * 年龄
     */
    public int age;
    /**
     * 标签
     */
    public String tags;
    /**
     * 简介
     */
    public String introduction;
    /**
     * 头像URL
     */
    public String avatarUrl;
    /**
     * 视频封面地址
     */
    public String coverUrl;
    /**
     * 视频链接
     */
    public String videoUrl;
    /**
     * 视频时长
     */
    public int duration;
    /**
     * 视频ID
     */
    public long videoId;
    /**
     * 视频的高
     */
    public long height;
    /**
     * 视频的宽
     */
    public long width;

    public static VideoUserInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoUserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public VideoUserInfo() {
        clear();
    }

    /**
     * All six strings must be non-null before serializing, because writeTo and
     * computeSerializedSize call equals on each; a null assigned after clear() throws
     * NullPointerException there.
     */
    public VideoUserInfo clear() {
        uid = 0L;
        gender = 0;
        nickname = "";
        age = 0;
        tags = "";
        introduction = "";
        avatarUrl = "";
        coverUrl = "";
        videoUrl = "";
        duration = 0;
        videoId = 0L;
        height = 0L;
        width = 0L;
        // -1 marks the serialized size as not yet computed for these contents.
        cachedSize = -1;
        return this;
    }

    /**
     * Field numbers 1 to 13 all produce one-byte tags, since number times 8 plus wire type stays
     * below 128; width, field 13 as a varint, writes tag 104.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // int64 uid = 1;
        if (this.uid != 0L) {
            // int64 values are plain varints, so uid 300 takes two bytes after its tag, while any
            // negative uid takes ten.
            output.writeInt64(1, this.uid);
        }
        // int32 gender = 2;
        if (this.gender != 0) {
            output.writeInt32(2, this.gender);
        }
        // string nickname = 3;
        if (!this.nickname.equals("")) {
            output.writeString(3, this.nickname);
        }
        // int32 age = 4;
        if (this.age != 0) {
            output.writeInt32(4, this.age);
        }
        // string tags = 5;
        if (!this.tags.equals("")) {
            output.writeString(5, this.tags);
        }
        // string introduction = 6;
        if (!this.introduction.equals("")) {
            output.writeString(6, this.introduction);
        }
        // string avatarUrl = 7;
        if (!this.avatarUrl.equals("")) {
            output.writeString(7, this.avatarUrl);
        }
        // string coverUrl = 8;
        if (!this.coverUrl.equals("")) {
            output.writeString(8, this.coverUrl);
        }
        // string videoUrl = 9;
        if (!this.videoUrl.equals("")) {
            output.writeString(9, this.videoUrl);
        }
        // int32 duration = 10;
        if (this.duration != 0) {
            output.writeInt32(10, this.duration);
        }
        // int64 videoId = 11;
        if (this.videoId != 0L) {
            output.writeInt64(11, this.videoId);
        }
        // int64 height = 12;
        if (this.height != 0L) {
            output.writeInt64(12, this.height);
        }
        // int64 width = 13;
        if (this.width != 0L) {
            output.writeInt64(13, this.width);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Applies the same non-default tests as writeTo, field by field; e.g. a profile with only
        // uid 300 and nickname "Al" sizes to 1+2 for the uid plus 1+1+2 for the nickname, 7 bytes
        // in all.
        int size = super.computeSerializedSize();
        // int64 uid = 1;
        if (this.uid != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(1, this.uid);
        }
        // int32 gender = 2;
        if (this.gender != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.gender);
        }
        // string nickname = 3;
        if (!this.nickname.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, this.nickname);
        }
        // int32 age = 4;
        if (this.age != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(4, this.age);
        }
        // string tags = 5;
        if (!this.tags.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(5, this.tags);
        }
        // string introduction = 6;
        if (!this.introduction.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, this.introduction);
        }
        // string avatarUrl = 7;
        if (!this.avatarUrl.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(7, this.avatarUrl);
        }
        // string coverUrl = 8;
        if (!this.coverUrl.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(8, this.coverUrl);
        }
        // string videoUrl = 9;
        if (!this.videoUrl.equals("")) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(9, this.videoUrl);
        }
        // int32 duration = 10;
        if (this.duration != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(10, this.duration);
        }
        // int64 videoId = 11;
        if (this.videoId != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(11, this.videoId);
        }
        // int64 height = 12;
        if (this.height != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(12, this.height);
        }
        // int64 width = 13;
        if (this.width != 0L) {
            size += CodedOutputByteBufferNano
                    .computeInt64Size(13, this.width);
        }
        return size;
    }

    @Override
    public VideoUserInfo mergeFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Tags rise by 8 per field number, and their low three bits give the wire type: 26 is
        // field 3 length-delimited and 80 is field 10 varint. Fields absent from the input keep
        // their previous values, and a repeated tag leaves the last value read.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                break;
            }
            switch (tag) {
                default: {
                    // Unrecognized fields are skipped and parsing continues; false signals an
                    // end-group tag, which ends this message early.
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
                    this.gender = input.readInt32();
                    break;
                }
                case 26: {
                    this.nickname = input.readString();
                    break;
                }
                case 32: {
                    this.age = input.readInt32();
                    break;
                }
                case 42: {
                    this.tags = input.readString();
                    break;
                }
                case 50: {
                    this.introduction = input.readString();
                    break;
                }
                case 58: {
                    this.avatarUrl = input.readString();
                    break;
                }
                case 66: {
                    this.coverUrl = input.readString();
                    break;
                }
                case 74: {
                    this.videoUrl = input.readString();
                    break;
                }
                case 80: {
                    this.duration = input.readInt32();
                    break;
                }
                case 88: {
                    this.videoId = input.readInt64();
                    break;
                }
                case 96: {
                    this.height = input.readInt64();
                    break;
                }
                case 104: {
                    this.width = input.readInt64();
                    break;
                }
            }
        }
        return this;
    }

    /**
     * Parses into a new instance, so every field the bytes leave out reads as its zero or empty
     * default.
     */
    public static VideoUserInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VideoUserInfo(), data);
    }

    public static VideoUserInfo parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new VideoUserInfo().mergeFrom(input);
    }
}
