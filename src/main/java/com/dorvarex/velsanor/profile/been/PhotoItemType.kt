package com.dorvarex.velsanor.profile.been

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * Photo wall cell kinds; the ordinal is the adapter's view type.
 */
@DontProguardClass
enum class PhotoItemType {
    PHOTO,
    ADD,
}
