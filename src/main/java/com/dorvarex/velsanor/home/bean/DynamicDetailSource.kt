package com.dorvarex.velsanor.home.bean

/**
 * Where the dynamic detail page was opened from; source is reported with the detail's show event.
 */
enum class DynamicDetailSource(val source: Int) {
    DYNAMIC_LIST(1),
    IM_HOLDER(2)
}
