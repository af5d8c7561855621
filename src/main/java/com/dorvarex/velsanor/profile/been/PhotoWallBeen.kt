package com.dorvarex.velsanor.profile.been

import com.velsanor.proto.nano.VelsanorUser

/**
 * One photo wall cell: a photo with its media, or the add button (data null).
 */
data class PhotoWallBeen(val type: PhotoItemType, val data: VelsanorUser.MultiMedia?)
