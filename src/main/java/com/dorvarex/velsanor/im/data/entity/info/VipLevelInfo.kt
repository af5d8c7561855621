/*
 * Holds a user's VIP level display data and converts it to and from the VelsanorVip.VipLevelInfo
 * message. Both converters return null for null input rather than a default object.
 */
package com.dorvarex.velsanor.im.data.entity.info

import com.velsanor.proto.nano.VelsanorVip

/**
 * Every property defaults to zero or an empty string, so the class can be built with no arguments
 * and filled in later.
 */
data class VipLevelInfo(var vipId: Int = 0,
                        var vipLevel: Int = 0,
                        var vipLogo: String = "",
                        var vipMedal: String = "",
                        var avatarFrame: String = "",
                        var videoFrame: String = "",
                        var entranceEffectUrl: String = "",
                        var nickColor: String = "") {

    /**
     * Unlike the generated data-class text, string fields are wrapped in single quotes, so an
     * empty value prints as '' rather than nothing.
     */
    override fun toString(): String {
        return "VipLevelInfo(vipId=$vipId, vipLevel=$vipLevel, vipLogo='$vipLogo', vipMedal='$vipMedal', avatarFrame='$avatarFrame', videoFrame='$videoFrame', entranceEffectUrl='$entranceEffectUrl', nickColor='$nickColor')"
    }

    companion object {
        /**
         * Copies all eight fields one for one from the message.
         */
        fun covertFromPb(origin: VelsanorVip.VipLevelInfo?): VipLevelInfo? {
            return if (origin == null) {
                null
            } else {
                VipLevelInfo(
                        vipId = origin.vipId,
                        vipLevel = origin.vipLevel,
                        vipLogo = origin.vipLogo,
                        vipMedal = origin.vipMedal,
                        avatarFrame = origin.avatarFrame,
                        videoFrame = origin.videoFrame,
                        entranceEffectUrl = origin.entranceEffectUrl,
                        nickColor = origin.nickColor
                )
            }
        }

        /**
         * Mirror of covertFromPb: it builds a new message and copies the same eight fields back in
         * the same order.
         */
        fun covertFromDB(origin: VipLevelInfo?): VelsanorVip.VipLevelInfo? {
            return if (origin == null) {
                null
            } else {
                VelsanorVip.VipLevelInfo().apply {
                    vipId = origin.vipId
                    vipLevel = origin.vipLevel
                    vipLogo = origin.vipLogo
                    vipMedal = origin.vipMedal
                    avatarFrame = origin.avatarFrame
                    videoFrame = origin.videoFrame
                    entranceEffectUrl = origin.entranceEffectUrl
                    nickColor = origin.nickColor
                }
            }
        }

    }
}
