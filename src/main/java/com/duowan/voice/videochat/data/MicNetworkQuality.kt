/*
 * Turns up and down quality readings into a weak flag through a counter kept between 0 and 4.
 */
package com.duowan.voice.videochat.data

class MicNetworkQuality {

  var weakCount: Int = 0
    private set

  var isWeak: Boolean = false
    private set

  fun updateNetworkQuality(upQuality: Int, downQuality: Int) : Boolean {
    val isGoodUp = upQuality >= 5 && upQuality >= 5
    if (downQuality >= 5 && isGoodUp) {
        if (downQuality >= 5) weakCount++
    }

    if (isGoodUp) {
      // From zero, four calls with both readings at 5 or more raise the count to 4 and set the
      // flag.
      if (weakCount > 3) {
        weakCount = 4
        isWeak = true
      }
    } else {
      // An upstream reading below 5 clears the flag at once, even while the counter is still above
      // zero.
      weakCount -= 1
      if (weakCount < 0) weakCount = 0
      isWeak = false
    }
    return isWeak
  }

  override fun toString(): String {
    return "MicNetworkQuality(isWeak=$isWeak, weakCount=$weakCount)"
  }
}
