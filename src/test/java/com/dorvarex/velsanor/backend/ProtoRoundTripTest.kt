package com.dorvarex.velsanor.backend

import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.nano.VelsanorUser
import org.junit.Assert.assertEquals
import org.junit.Test

/** A message of the app's protocol survives its wire encoding. */
class ProtoRoundTripTest {
    @Test
    fun userInfoRoundTrips() {
        val info = VelsanorUser.UserInfo().apply {
            uid = 123456789L
            nickName = "nick"
            gender = 2
        }
        val back = VelsanorUser.UserInfo.parseFrom(MessageNano.toByteArray(info))
        assertEquals(123456789L, back.uid)
        assertEquals("nick", back.nickName)
        assertEquals(2, back.gender)
    }
}
