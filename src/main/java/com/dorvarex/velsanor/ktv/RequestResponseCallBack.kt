package com.dorvarex.velsanor.ktv

/** The reply of one IRequestProxy request; null when it failed. */
interface RequestResponseCallBack<RESP> {
    fun responseCallBack(resp: RESP?)
}
