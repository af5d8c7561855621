package com.duowan.makefriends.music.data

/**
 * Order of the room's music: list loop, single loop, random. value is what the preference stores.
 */
enum class MusicPlayMod(val value: Int) {
    CIRCLE(0),
    SINGLE(1),
    RANDOM(2);

    companion object {
        /**
         * An unknown value gives CIRCLE.
         */
        fun fromValue(value: Int): MusicPlayMod = values().firstOrNull { it.value == value } ?: CIRCLE
    }
}
