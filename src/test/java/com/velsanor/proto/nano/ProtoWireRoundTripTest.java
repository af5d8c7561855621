/*
 * Builds nano protobuf messages in memory, serializes each with MessageNano.toByteArray and parses
 * the bytes back with the generated parseFrom. It then compares fields one by one. One case covers
 * nested repeated messages, with users holding medals inside a response; the other covers a map
 * field keyed by a long.
 */
package com.velsanor.proto.nano;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;

import java.util.HashMap;

import org.junit.Test;

/** P1: a written protocol message reads back the same through its wire encoding. */
public class ProtoWireRoundTripTest {

    @Test
    public void userInfosResponseRoundTrips() throws Exception {
        VelsanorUser.UserInfo user = new VelsanorUser.UserInfo();
        // 123456789012 is larger than the int maximum of 2147483647, so reading it back whole
        // shows the uid is not cut to 32 bits on the wire.
        user.uid = 123456789012L;
        user.nickName = "nick";
        user.gender = 2;
        VelsanorUser.Medal medal = new VelsanorUser.Medal();
        medal.name = "m1";
        // Medal sits inside UserInfo, which sits inside the response, so the read covers two
        // levels of embedded messages.
        user.medals = new VelsanorUser.Medal[] {medal};
        VelsanorUser.GetUserInfosResp resp = new VelsanorUser.GetUserInfosResp();
        resp.userInfos = new VelsanorUser.UserInfo[] {user};

        VelsanorUser.GetUserInfosResp back =
                VelsanorUser.GetUserInfosResp.parseFrom(MessageNano.toByteArray(resp));

        assertEquals(1, back.userInfos.length);
        assertEquals(123456789012L, back.userInfos[0].uid);
        assertEquals("nick", back.userInfos[0].nickName);
        assertEquals(2, back.userInfos[0].gender);
        assertEquals("m1", back.userInfos[0].medals[0].name);
    }

    @Test
    public void mapFieldRoundTrips() throws Exception {
        VelsanorNotice.UserIntimacy intimacy = new VelsanorNotice.UserIntimacy();
        intimacy.intimacy = 7;
        VelsanorNotice.GetUserIntimacyMapResp resp = new VelsanorNotice.GetUserIntimacyMapResp();
        resp.userIntimacyMap = new HashMap<>();
        resp.userIntimacyMap.put(5L, intimacy);

        VelsanorNotice.GetUserIntimacyMapResp back =
                VelsanorNotice.GetUserIntimacyMapResp.parseFrom(MessageNano.toByteArray(resp));

        // get(5L) boxes to a Long, matching the key that was put. A missing entry would return
        // null and fail with a NullPointerException rather than an assertion message.
        assertEquals(7, back.userIntimacyMap.get(5L).intimacy);
    }
}
