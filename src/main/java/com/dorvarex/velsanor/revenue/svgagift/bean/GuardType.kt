package com.dorvarex.velsanor.revenue.svgagift.bean

/**
 * Where a guard effect plays: pinned at the top, or over the whole screen.
 */
enum class GuardType {
    Top, All_Screen
}
