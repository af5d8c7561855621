package com.dorvarex.velsanor.abtest.api

/**
 * The main-page tab the A/B layer "findyou_main_tab_random_event" opens on: online people or the
 * room list.
 */
enum class MainTab {
    ONLINE_USER,
    ROOM_LIST
}
