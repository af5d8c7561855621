package com.yy.platform.loginlite.proto;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.MessageOptions;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Outer class of thirdlogin.proto: holds the file descriptor and, for each message, its descriptor
 * and the reflection accessor table its generated class reads. The descriptor is built from a
 * FileDescriptorProto whose fields match the field numbers and types the message classes write.
 */
public final class Thirdlogin {
    private Thirdlogin() {
    }

    static final Descriptors.Descriptor internal_static_QuickBindMobileReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_QuickBindMobileReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_QuickBindMobileReq_ExtEntry_descriptor;
    static final Descriptors.Descriptor internal_static_QuickBindMobileRes_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_QuickBindMobileRes_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_QuickBindMobileRes_ExtEntry_descriptor;

    private static final Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type) {
        return FieldDescriptorProto.newBuilder()
                .setName(name)
                .setJsonName(name)
                .setNumber(number)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL)
                .setType(type)
                .build();
    }

    /** A map&lt;string, string&gt; field: a repeated nested ExtEntry message marked as a map entry. */
    private static FieldDescriptorProto mapField(String name, int number, String entryTypeName) {
        return FieldDescriptorProto.newBuilder()
                .setName(name)
                .setJsonName(name)
                .setNumber(number)
                .setLabel(FieldDescriptorProto.Label.LABEL_REPEATED)
                .setType(FieldDescriptorProto.Type.TYPE_MESSAGE)
                .setTypeName(entryTypeName)
                .build();
    }

    private static DescriptorProto stringMapEntry() {
        return DescriptorProto.newBuilder()
                .setName("ExtEntry")
                .addField(field("key", 1, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("value", 2, FieldDescriptorProto.Type.TYPE_STRING))
                .setOptions(MessageOptions.newBuilder().setMapEntry(true))
                .build();
    }

    static {
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
                .setName("thirdlogin.proto")
                .setSyntax("proto3")
                .addMessageType(DescriptorProto.newBuilder()
                        .setName("QuickBindMobileReq")
                        .addField(field("context", 1, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("appid", 2, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("uid", 3, FieldDescriptorProto.Type.TYPE_INT64))
                        .addField(field("otp", 4, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("channel", 5, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("token", 6, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("thirdAppid", 7, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("userip", 8, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("region", 9, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(mapField("ext", 10, ".QuickBindMobileReq.ExtEntry"))
                        .addNestedType(stringMapEntry()))
                .addMessageType(DescriptorProto.newBuilder()
                        .setName("QuickBindMobileRes")
                        .addField(field("context", 1, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("rescode", 2, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(field("resmsg", 3, FieldDescriptorProto.Type.TYPE_STRING))
                        .addField(mapField("ext", 4, ".QuickBindMobileRes.ExtEntry"))
                        .addNestedType(stringMapEntry()))
                .build();
        try {
            descriptor = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
        internal_static_QuickBindMobileReq_descriptor = descriptor.getMessageTypes().get(0);
        internal_static_QuickBindMobileReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_QuickBindMobileReq_descriptor,
                new String[] {"Context", "Appid", "Uid", "Otp", "Channel", "Token", "ThirdAppid", "Userip",
                        "Region", "Ext"});
        internal_static_QuickBindMobileReq_ExtEntry_descriptor =
                internal_static_QuickBindMobileReq_descriptor.getNestedTypes().get(0);
        internal_static_QuickBindMobileRes_descriptor = descriptor.getMessageTypes().get(1);
        internal_static_QuickBindMobileRes_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_QuickBindMobileRes_descriptor,
                new String[] {"Context", "Rescode", "Resmsg", "Ext"});
        internal_static_QuickBindMobileRes_ExtEntry_descriptor =
                internal_static_QuickBindMobileRes_descriptor.getNestedTypes().get(0);
    }
}
