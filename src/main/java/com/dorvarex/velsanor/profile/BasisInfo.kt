/*
 * Pairs one profile attribute with its already formatted display text.
 */
package com.dorvarex.velsanor.profile

data class BasisInfo(val item: BasicInfoItem, val info: String)
