/*
 * A mutable container for a list of SettingTabItems plus four display flags that all default to
 * false.
 */
package com.dorvarex.velsanor.personal.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass
import java.util.ArrayList

@DontProguardClass
class PersonalItems {
    var items = ArrayList<SettingTabItems>()
    var showVip: Boolean = false
    var showHelloTemp: Boolean = false
    var showAutoHello: Boolean = false
    var showExposure: Boolean = false
}
