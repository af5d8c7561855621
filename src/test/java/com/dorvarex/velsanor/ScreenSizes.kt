package com.dorvarex.velsanor

import android.app.Activity
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.duowan.voice.room.roomlink.seat.SeatListView

/**
 * The screen's sizes as the app keeps them from its first screen on, here [activity]'s screen:
 * ScreenUtil2.init and the seat list's margins (which SeatListView takes from them once) run once a
 * process, so an earlier test's screen is forgotten first.
 */
fun screenSizesOf(activity: Activity) {
    fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
    field(ScreenUtil2::class.java, "initialized").setBoolean(ScreenUtil2, false)
    ScreenUtil2.init(activity)
    field(SeatListView::class.java, "seatListTopMargin")
        .setInt(null, ScreenUtil2.percentOfRealWidth(0.15277778f) + ScreenUtil2.getStatusBarHeight(activity))
    field(SeatListView::class.java, "seatListLeftMargin").setInt(null, ScreenUtil2.percentOfRealWidth(0.033333335f))
}
