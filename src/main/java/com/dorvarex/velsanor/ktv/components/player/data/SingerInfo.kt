/*
 * Holds a singer's uid, nickname and avatar URL built from a KtvPlayCenter.SingerDetail, and
 * treats two singers as equal whenever their uid matches.
 */
package com.dorvarex.velsanor.ktv.components.player.data

import com.findyou.proto.nano.KtvPlayCenter

data class SingerInfo(val uid: Long, val nickName: String, val avatarUrl: String) {

    /**
     * Only uid is compared, so the same singer with a changed nickname or avatar is still equal;
     * hashCode below must stay on uid alone to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SingerInfo

        if (uid != other.uid) return false

        return true
    }

    override fun hashCode(): Int {
        return uid.hashCode()
    }

    companion object SingerInfoFactory {
        /**
         * Keeps size - 1 characters and appends "...", so a 12-character name with size 9 becomes
         * 8 characters plus the dots; names of size or fewer characters are returned unchanged.
         */
        private fun truncateNickName(nickName: String, size: Int): String {
            return if (nickName.isNotEmpty() && nickName.length > size) {
                StringBuilder().append(nickName.substring(0, size - 1)).append("...").toString()
            } else nickName
        }

        /**
         * Nicknames are always cut to a size of 9 here.
         */
        fun fromProto(info: KtvPlayCenter.SingerDetail): SingerInfo {
            return SingerInfo(
                    info.singerUid,
                    truncateNickName(info.singerNickName, 9),
                    info.singerAvatarUrl
            )
        }
    }
}
