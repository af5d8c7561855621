/*
 * Size tiers for avatar images, from SMALL up to ORIGINAL.
 */
package com.dorvarex.velsanor.framework.widget

enum class AvatarSize {
    SMALL,
    MEDIUM,
    BIG,
    /**
     * 原大小
     */
    ORIGINAL
}
