/*
 * Contract for the short-video feature: opening its screen with a ShortVideoParam, setting DNS,
 * and supplying a fragment.
 */
package com.duowan.voice.shortvideo

import android.content.Context

import com.dorvarex.velsanor.framework.platform.IFragmentObserver

import tv.athena.http.api.IDns

interface IShortVideo {
    fun toShortVideoActivity(context: Context, param: ShortVideoParam)
    fun setDns(dns: IDns)
    fun toTest()
    fun getShortVideoFragment(): IFragmentObserver
}
