/*
 * Pair of read-only flags sent to teenager-mode observers; both default to false.
 */
package com.dorvarex.velsanor.teenager.api

class TeenagerModeState(
    val isTeenagerMode: Boolean = false, // 是否为青少年模式
    val showEntryDialog: Boolean = false // 是否弹出提示页
)
