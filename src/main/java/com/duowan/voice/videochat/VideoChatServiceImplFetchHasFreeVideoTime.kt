/*
 * Triggers a fetch of the one-to-one account balance, discarding its result.
 */
package com.duowan.voice.videochat

import com.duowan.voice.videochat.link.LinkRepository

internal suspend fun VideoChatServiceImpl.fetchHasFreeVideoTime() {
    LinkRepository.getOne2oneUserAccountBalance()
}
