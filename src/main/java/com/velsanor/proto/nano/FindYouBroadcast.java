/*
 * Nano protocol-buffer message classes that encode and decode a broadcast payload: SVGABroadcast
 * is the outer message and holds lists of ImagePair and TextPair plus one optional TextPosition,
 * while H5PassThroughUnicast is a separate two-field message. Every class runs the same cycle:
 * clear() sets defaults and drops the cached size, writeTo() and computeSerializedSize() emit or
 * count only non-default fields under matching conditions, and mergeFrom() reads tags until input
 * ends and dispatches on the full tag value. The interface constants decide which values
 * SVGABroadcast.mergeFrom accepts for showRange and position.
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
 * Members of an interface are implicitly public and static, so the nested message classes and the
 * int constants below can be used without any instance of the interface.
 */
public interface FindYouBroadcast {

    final class H5PassThroughUnicast extends MessageNano {
        /**
         * Shared zero-length array, created lazily under the library-wide lock; volatile makes the
         * double-checked null test see a fully built array, and sharing is harmless because an
         * empty array has no slots to change.
         */
        private static volatile H5PassThroughUnicast[] _emptyArray;

        public String data;
        public int    type;

        public static H5PassThroughUnicast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new H5PassThroughUnicast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public H5PassThroughUnicast() {
            clear();
        }

        /**
         * Resets every field to its proto default and sets cachedSize to -1 so the size is
         * computed again on next use; returns this so calls can be chained after construction.
         */
        public H5PassThroughUnicast clear() {
            data = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // data must not be null because equals is called on it; an empty string is not written
            // at all, so after a round trip "" and never-set cannot be told apart.
            if (!data.equals("")) {
                output.writeString(1, data);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            // Runs after this class's fields so whatever the base class writes follows them in the
            // output.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must test exactly the same conditions as writeTo, since a nested copy of this
            // message is length-prefixed with this count and any mismatch would corrupt the
            // enclosing stream.
            int size = super.computeSerializedSize();
            if (!data.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, data);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            return size;
        }

        @Override
        public H5PassThroughUnicast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag gives 0 when the input is exhausted, which is the normal way the loop
                // ends.
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited
                    // string; tag 16 below is field 2 with varint wire type (2 << 3 | 0).
                    data = input.readString();
                } else if (tag == 16) {
                    type = input.readInt32();
                } else {
                    // Unrecognised tags are skipped and their contents dropped; parseUnknownField
                    // returns false on an end-group tag, which also stops this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * Malformed bytes surface as InvalidProtocolBufferNanoException from the library helper,
         * which also checks that the whole array was consumed.
         */
        public static H5PassThroughUnicast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new H5PassThroughUnicast(), data);
        }
        /**
         * Always starts from a fresh instance, so nothing from a previous parse leaks in.
         */
        public static H5PassThroughUnicast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new H5PassThroughUnicast().mergeFrom(input);
        }
    }


    /**
     * Key/value string pair placed in SVGABroadcast field 5; both strings are dropped from the
     * output when empty.
     */
    final class ImagePair extends MessageNano {
        private static volatile ImagePair[] _emptyArray;

        public String key;
        public String value;

        public static ImagePair[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ImagePair[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ImagePair() {
            clear();
        }

        public ImagePair clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Example: key "ab" costs one tag byte, one length byte and two data bytes, 4 bytes in
            // total, and computeSerializedSize adds the same 4.
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }

        @Override
        public ImagePair mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    // Tag 18 is field 2 as a length-delimited string (2 << 3 | 2).
                    key = input.readString();
                } else if (tag == 18) {
                    value = input.readString();
                } else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static ImagePair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ImagePair(), data);
        }
        public static ImagePair parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ImagePair().mergeFrom(input);
        }
    }

    /**
     * Same shape as ImagePair with an extra third string, color; these pairs fill the repeated
     * text field 7 of SVGABroadcast.
     */
    final class TextPair extends MessageNano {
        private static volatile TextPair[] _emptyArray;

        public String key;
        public String value;
        public String color;

        public static TextPair[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextPair[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TextPair() {
            clear();
        }

        public TextPair clear() {
            key = "";
            value = "";
            color = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            // color is written only when non-empty, matching the check in computeSerializedSize.
            if (!color.equals("")) {
                output.writeString(3, color);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            if (!color.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, color);
            }
            return size;
        }

        @Override
        public TextPair mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    key = input.readString();
                } else if (tag == 18) {
                    value = input.readString();
                } else if (tag == 26) {
                    // Tag 26 is field 3 as a length-delimited string (3 << 3 | 2).
                    color = input.readString();
                } else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static TextPair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextPair(), data);
        }
        public static TextPair parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TextPair().mergeFrom(input);
        }
    }


    /**
     * Three int margins carried as SVGABroadcast field 9; a zero margin is never written.
     */
    final class TextPosition extends MessageNano {
        private static volatile TextPosition[] _emptyArray;

        public int marginLeft;
        public int marginRight;
        public int marginTop;

        public static TextPosition[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TextPosition[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TextPosition() {
            clear();
        }

        public TextPosition clear() {
            marginLeft = 0;
            marginRight = 0;
            marginTop = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Negative margins are encoded as ten-byte varints by writeInt32, so -1 costs 11 bytes
            // with its tag while 5 costs 2.
            if (marginLeft != 0) {
                output.writeInt32(1, marginLeft);
            }
            if (marginRight != 0) {
                output.writeInt32(2, marginRight);
            }
            if (marginTop != 0) {
                output.writeInt32(3, marginTop);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (marginLeft != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, marginLeft);
            }
            if (marginRight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, marginRight);
            }
            if (marginTop != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, marginTop);
            }
            return size;
        }

        @Override
        public TextPosition mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    // Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type; unlike the
                    // outer message, no range check is applied to these values.
                    marginLeft = input.readInt32();
                } else if (tag == 16) {
                    marginRight = input.readInt32();
                } else if (tag == 24) {
                    marginTop = input.readInt32();
                } else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public static TextPosition parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TextPosition(), data);
        }
        public static TextPosition parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TextPosition().mergeFrom(input);
        }
    }

    final class SVGABroadcast extends MessageNano {
        private static volatile SVGABroadcast[] _emptyArray;

        /** 跳转的页面地址 */
        public String skipUrl;
        /** 可见范围类型 */
        public int    showRange;
        /**
         * Written as field 3 when non-empty; it is kept as one plain string and its contents are
         * not examined here.
         */
        public String sids;
        /** 动画链接 */
        public String svgaUrl;
        /** 图片信息 */
        public ImagePair[] image;
        /** 位置 */
        public int    position;
        /** 文字 */
        public TextPair[] text;
        /** 展示时间 */
        public long   showTime;
        /** 文字位置 */
        public TextPosition textPosition;
        /**
         * Field 10; unlike showRange and position, mergeFrom stores any int read for it.
         */
        public int broadcastType;

        public static SVGABroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SVGABroadcast[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SVGABroadcast() {
            clear();
        }

        public SVGABroadcast clear() {
            skipUrl = "";
            showRange = 0;
            sids = "";
            svgaUrl = "";
            // Lists default to the shared empty arrays rather than null, so the length checks in
            // writeTo pass without allocating.
            image = ImagePair.emptyArray();
            position = 0;
            text = TextPair.emptyArray();
            showTime = 0L;
            // null means the nested message is absent; writeTo then skips field 9 entirely.
            textPosition = null;
            broadcastType = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!skipUrl.equals("")) {
                output.writeString(1, skipUrl);
            }
            if (showRange != 0) {
                output.writeInt32(2, showRange);
            }
            if (!sids.equals("")) {
                output.writeString(3, sids);
            }
            if (!svgaUrl.equals("")) {
                output.writeString(4, svgaUrl);
            }
            // Null slots inside the array are skipped rather than written, and
            // computeSerializedSize skips the same slots so both stay in step.
            if (image != null && image.length > 0) {
                for (int i = 0; i < image.length; i++) {
                    ImagePair element = image[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (position != 0) {
                output.writeInt32(6, position);
            }
            if (text != null && text.length > 0) {
                for (int i = 0; i < text.length; i++) {
                    TextPair element = text[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (showTime != 0L) {
                // Written as a signed 64-bit varint; a showTime of 0 is omitted like the other
                // defaults.
                output.writeInt64( 8, showTime);
            }
            if (textPosition != null) {
                output.writeMessage(9, textPosition);
            }
            if (broadcastType != 0) {
                output.writeInt32(10, broadcastType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Each non-null list element adds its own tag, length prefix and body, so three
            // ImagePair entries add three separate message sizes here.
            int size = super.computeSerializedSize();
            if (!skipUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, skipUrl);
            }
            if (showRange != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, showRange);
            }
            if (!sids.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, sids);
            }
            if (!svgaUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, svgaUrl);
            }
            if (image != null && image.length > 0) {
                for (int i = 0; i < image.length; i++) {
                    ImagePair element = image[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (position != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, position);
            }
            if (text != null && text.length > 0) {
                for (int i = 0; i < text.length; i++) {
                    TextPair element = text[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            if (showTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size( 8, showTime);
            }
            if (textPosition != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, textPosition);
            }
            if (broadcastType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, broadcastType);
            }
            return size;
        }

        @Override
        public SVGABroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Same tag-driven loop as the smaller classes, written as a switch because there are
            // ten fields.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        skipUrl = input.readString();
                        break;
                    case 16: {
                        int value = input.readInt32();
                        // Only values equal to one of the six showRange constants (0 to 5) are
                        // stored; any other number, such as 9, is read and discarded and the
                        // previous showRange stays.
                        switch (value) {
                            case ALL:
                            case ALL_ROOM:
                            case THREE_PERSON_ROOM:
                            case SIX_PERSON_ROOM:
                            case NINE_PERSON_ROOM:
                            case SPECIAL_ROOM:
                                showRange = value;
                                break;
                        }
                    } break;
                    case 26:
                        sids = input.readString();
                        break;
                    case 34:
                        svgaUrl = input.readString();
                        break;
                    case 42: {
                        // Counts how many consecutive field-5 entries follow without consuming
                        // them, so all of them can be read into one new array.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        // Starts after any elements already present, so repeated merges append
                        // instead of replacing; e.g. 2 existing images plus 3 incoming give a new
                        // array of length 5, filled at indexes 2, 3 and 4.
                        int i = this.image == null ? 0 : this.image.length;
                        ImagePair[] newArray = new ImagePair[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.image, 0, newArray, 0, i);
                        }
                        // Each entry except the last is followed by a readTag that consumes the
                        // next field-5 tag, which the counting step already saw.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new ImagePair();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry is read without consuming a tag, so the outer loop's
                        // readTag picks up whatever field comes next.
                        newArray[i] = new ImagePair();
                        input.readMessage(newArray[i]);
                        this.image = newArray;
                    } break;
                    case 48: {
                        int value = input.readInt32();
                        // Only TOP (0) and MIDDLE (1) are accepted; e.g. 2 is read and dropped,
                        // leaving position unchanged.
                        switch (value) {
                            case TOP:
                            case MIDDLE:
                                position = value;
                                break;
                        }
                    } break;
                    case 58: {
                        // Same append scheme as the image list above, applied to the field-7 text
                        // entries.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = this.text == null ? 0 : this.text.length;
                        TextPair[] newArray = new TextPair[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.text, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new TextPair();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new TextPair();
                        input.readMessage(newArray[i]);
                        this.text = newArray;
                    } break;
                    case 64:
                        showTime = input.readInt64();
                        break;
                    case 74:
                        // Reuses an existing TextPosition so a repeated field 9 merges into it
                        // field by field instead of replacing it.
                        if (this.textPosition == null) {
                            this.textPosition = new TextPosition();
                        }
                        input.readMessage(this.textPosition);
                        break;
                    case 80:
                        // Tag 80 is field 10 as a varint (10 << 3 | 0).
                        broadcastType = input.readInt32();
                        break;
                    default:
                        // Same unknown-field handling as in the smaller classes: skipped unless it
                        // is an end-group tag, which ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Wraps the byte array and throws InvalidProtocolBufferNanoException when it cannot be
         * parsed as this message.
         */
        public static SVGABroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SVGABroadcast(), data);
        }
        /**
         * Reads from the stream's current position until its readTag returns 0 or an end-group tag
         * is met.
         */
        public static SVGABroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SVGABroadcast().mergeFrom(input);
        }
    }

    /** position 的取值 */
    int TOP  = 0;
    /**
     * TOP shares the value 0 with ALL, so a wire value of 0 is accepted for both position and
     * showRange and matches their defaults.
     */
    int MIDDLE = 1;

    /** showRange 的取值：所有人可见 */
    int ALL = 0;
    /** 所有房间可见 */
    int ALL_ROOM = 1;
    /** 三人房可见 */
    int THREE_PERSON_ROOM = 2;
    /** 六人房可见 */
    int SIX_PERSON_ROOM = 3;
    /** 九人房可见 */
    int NINE_PERSON_ROOM = 4;
    /** 特殊房间 */
    int SPECIAL_ROOM = 5;
}
