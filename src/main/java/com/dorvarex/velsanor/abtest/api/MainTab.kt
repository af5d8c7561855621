package com.dorvarex.velsanor.abtest.api

/**
 * The tab the main screen opens on, as the main-tab experiment sets it.
 */
enum class MainTab {
    HOME,
    ROOM_LIST
}
