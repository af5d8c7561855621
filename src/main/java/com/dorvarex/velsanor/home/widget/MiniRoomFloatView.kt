package com.dorvarex.velsanor.home.widget

/**
 * The main screen's minimised-room bar is the room's float view (layout_mini_room_float).
 */
typealias MiniRoomFloatView = com.duowan.voice.room.exitminimize.view.MiniRoomFloatView
