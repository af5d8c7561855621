package com.dorvarex.velsanor.personal.bean

/**
 * One row of the personal recommendation settings: a switch with its title and text, and the
 * warning shown before it is turned off.
 */
class SettingItem {
    var bizType: SwitchBizType? = null
    var title: String = ""
    var content: String = ""
    var isOpen: Boolean = false
    var warnTitle: String = ""
    var warnContent: String = ""
    var warnConfirm: String = ""
    var showWarn: Boolean = false

    val type: SwitchBizType?
        get() = bizType

    val isChecked: Boolean
        get() = isOpen

    /**
     * The state the row holds now, which a confirmed change sends.
     */
    val isSavedOpen: Boolean
        get() = isOpen
}
