/*
 * Declares a singleton with no members and no state.
 */
package com.dorvarex.velsanor.profile.giftwall

object GiftWallEmpty
