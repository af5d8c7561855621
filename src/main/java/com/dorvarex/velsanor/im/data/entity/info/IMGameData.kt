/*
 * Mirrors a protobuf IMGameData record holding a game type, result text and an animation-played
 * flag, and converts it in both directions.
 */
package com.dorvarex.velsanor.im.data.entity.info

import androidx.room.ColumnInfo
import com.yy.spf.proto.nano.SpfImcustom

data class IMGameData (
        @ColumnInfo(name = "gameType")
        var gameType: Int = 0,
        @ColumnInfo(name = "gameResult")
        var gameResult: String = "",
        @ColumnInfo(name = "isPlayedAnimation")
        var isPlayedAnimation: Int = 0    //   0:未播放动画、1:播放动画
){
    /**
     * Overwrites all three fields from input and returns this, so a default instance can be filled
     * in place.
     */
    fun convertFromPb(input: SpfImcustom.IMGameData): IMGameData {
        gameType = input.gameType
        gameResult = input.gameResult
        isPlayedAnimation = input.isPlayedAnimation
        return this
    }

    /**
     * Builds a new proto message on each call, so later changes to this object do not reach a
     * message already returned.
     */
    fun convertToPb(): SpfImcustom.IMGameData {
        val gameData = SpfImcustom.IMGameData()
        gameData.gameType = gameType
        gameData.isPlayedAnimation = isPlayedAnimation
        gameData.gameResult = gameResult
        return gameData
    }

    override fun toString(): String { return "IMGameData(gameType=$gameType, gameResult='$gameResult', isPlayedAnimation=$isPlayedAnimation)" }
}
