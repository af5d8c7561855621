package com.yy.platform.loginlite.utils;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.loginlite.YYInfo;
import com.yy.platform.loginlite.proto.UserData;

/**
 * Reads the account the login server returns in user_data (a UserData message; uid in decimal).
 */
public class UserInfoUtils {

    public static void unPack(ByteString userData, YYInfo info) {
        UserData data;
        try {
            data = UserData.parseFrom(userData);
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException("user_data cannot be read", e);
        }
        info.mUid = Long.parseLong(data.getUid());
        info.mCredit = data.getCredit();
        info.mobileMask = data.getMobileMask();
    }
}
