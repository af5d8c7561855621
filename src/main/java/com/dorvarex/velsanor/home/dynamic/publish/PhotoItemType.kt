/*
 * Lists the three kinds of item: PHOTO, ADD and VIDEO.
 */
package com.dorvarex.velsanor.home.dynamic.publish

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
enum class PhotoItemType {
    PHOTO,
    ADD,
    VIDEO,
}
