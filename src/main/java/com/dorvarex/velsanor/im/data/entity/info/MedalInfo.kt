/*
 * Maps medal data between the protobuf VelsanorUser.Medal message and the MedalInfo data class in
 * both directions. It copies the same five fields one by one.
 */
package com.dorvarex.velsanor.im.data.entity.info

import com.velsanor.proto.nano.VelsanorUser

data class MedalInfo (var iconUrl: String = "",
                      var medalType: Int = 0,
                      var name: String = "",
                      var medalDesc: String = "",
                      var skipUrl: String = ""){

    override fun toString(): String {
        return "MedalInfo(iconUrl='$iconUrl', medalType=$medalType, name='$name', medalDesc='$medalDesc', skipUrl='$skipUrl')"
    }

    companion object{
        /**
         * Starts from a default MedalInfo, so a null origin yields empty strings and medalType 0.
         * Inside origin?.apply the bare names read the proto's fields, which is why each target is
         * qualified with the info label.
         */
        fun convertFromPb(origin: VelsanorUser.Medal?) = MedalInfo().apply info@{
            origin?.apply {
                this@info.iconUrl = iconUrl
                this@info.medalType = medalType
                this@info.name = name
                this@info.medalDesc = medalDesc
                this@info.skipUrl = skipUrl
            }
        }

        /**
         * Builds a fresh protobuf Medal from a MedalInfo. A null origin leaves the new message's
         * own defaults untouched.
         */
        fun convertFromDB(origin: MedalInfo?) = VelsanorUser.Medal().apply medal@{
            origin?.apply {
                this@medal.iconUrl = iconUrl
                this@medal.medalType = medalType
                this@medal.name = name
                this@medal.medalDesc = medalDesc
                this@medal.skipUrl = skipUrl
            }
        }
    }
}
