package com.dorvarex.velsanor.profile

/**
 * Where the profile page's header is: fully shown, fully folded, or in between.
 */
enum class CollapsingState {
    EXPANDED,
    COLLAPSED,
    INTERNEDIATE
}
