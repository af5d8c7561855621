/*
 * Describes one settings entry: its texts and colours, icons as strings or optional resource ids,
 * a jump URL and a youth-check flag.
 */
package com.dorvarex.velsanor.personal.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class SettingTabItems {
    var title: String = ""
    var titleColor: String = ""
    var subTitle: String = ""
    var subTitleColor: String = ""
    var icon: String = ""
    var iconResId: Int? = null
    var rightIcon: String = ""
    var rightIconResId: Int? = null
    var jumpUrl: String = ""
    var jumpCheckYouth: Boolean = false

    /**
     * Only title decides equality, so entries with the same title but different URLs or icons
     * count as equal. Instances of a subclass never equal this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SettingTabItems

        if (title != other.title) return false

        return true
    }

    /**
     * Hashes title alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return title.hashCode()
    }

    /**
     * Leaves out iconResId and rightIconResId.
     */
    override fun toString(): String {
        return "SettingTabItems(title='$title', titleColor='$titleColor', subTitle='$subTitle', subTitleColor='$subTitleColor', icon='$icon', rightIcon='$rightIcon', jumpUrl='$jumpUrl', jumpCheckYouth=$jumpCheckYouth)"
    }
}
