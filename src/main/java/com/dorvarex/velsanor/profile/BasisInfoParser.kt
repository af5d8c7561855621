/*
 * Turns a user proto into the display rows for a profile's basic info. It adds a row only for
 * fields that are set, and private helpers format the coded values into Chinese labels. Rows come
 * out in the same order as the BasicInfoItem entries.
 */
package com.dorvarex.velsanor.profile

import com.velsanor.proto.nano.VelsanorUser

/**
 * Zero, negative or empty values count as unset and are skipped. A nonzero code that a helper does
 * not know still adds a row, with empty text; for example, emotionStatus 3 gives an EMOTION row
 * with empty text.
 */
fun VelsanorUser.UserInfo.parseBasisInfo(): ArrayList<BasisInfo> {
  val basisInfos = arrayListOf<BasisInfo>()
  if (height > 0) {
    basisInfos.add(BasisInfo(BasicInfoItem.HEIGHT, formatHeight(height)))
  }
  if (weight > 0) {
    basisInfos.add(BasisInfo(BasicInfoItem.WEIGHT, formatWeight(weight)))
  }
  if (emotionStatus != 0){
    basisInfos.add(BasisInfo(BasicInfoItem.EMOTION, formatEmotion(emotionStatus)))
  }
  if (!occupation?.occupationDesc.isNullOrEmpty()) {
    // toString cannot yield the text "null" here because the check above ensured a non-empty
    // description.
    basisInfos.add(BasisInfo(BasicInfoItem.PROFESSION, occupation?.occupationDesc.toString()))
  }
  if (!income.isNullOrEmpty()){
    basisInfos.add(BasisInfo(BasicInfoItem.INCOME, income))
  }

  if (appointmentStatus != 0){
    basisInfos.add(BasisInfo(BasicInfoItem.ACCEPT_DATING, formatAppointment(appointmentStatus)))
  }
  if (residenceStatus != 0){
    basisInfos.add(BasisInfo(BasicInfoItem.LIVE, formatResidence(residenceStatus)))
  }
  if (bmarriageCohabitation != 0){
    basisInfos.add(BasisInfo(BasicInfoItem.ACCEPT_COHABIT, formatCohabit(bmarriageCohabitation)))
  }
  if (buycarStatus != 0){
    basisInfos.add(BasisInfo(BasicInfoItem.CAR_PURCHASE, formatCarPurchase(buycarStatus)))
  }
  if (buyhouseStatus != 0){
    basisInfos.add(BasisInfo(BasicInfoItem.HOUSE_PURCHASE, formatHousePurchase(buyhouseStatus)))
  }
  if (uid != 0L){
    basisInfos.add(BasisInfo(BasicInfoItem.ID, uid.toString()))
  }
  return basisInfos
}

/**
 * 身高
 */
private fun formatHeight(info: Int): String {
  return "${info}cm"
}

/**
 * 体重
 */
private fun formatWeight(info: Int): String {

  // Both ends are open: 45 or less reads as 45 kg and below, 90 or more reads as 90 kg and above,
  // and 60 gives plain 60 kg.
  val wt = if (info <= 45) "${info}公斤及以下" else if (info >= 90) "${info}公斤及以上" else "${info}公斤"

  return wt
}

/**
 * 购车(1-已购车（豪华型）；  2-已购车（中档型）；  3-已购车（经济型）   4-暂未购车)
 */
private fun formatCarPurchase(info: Int): String {

  val purchase = when (info) {

    1 -> "已购车（豪华型）"
    2 -> "已购车（中档型）"
    3 -> "已购车（经济型）"
    4 -> "暂未购车"
    else -> ""
  }

  return purchase
}

/**
 * 居住
 * 1．住自己买的房；  2．租房自住；  3．与人合租   4．住宿舍  5-与父母同住
 */
private fun formatResidence(info: Int): String {

  val residence = when (info) {

    1 -> "住自己买的房"
    2 -> "租房自住"
    3 -> "与人合租"
    4 -> "住宿舍"
    5 -> "与父母同住"
    else -> ""
  }

  return residence
}

/**
 * 情感状态
 * 1.单身   2.恋爱中
 */
private fun formatEmotion(info: Int): String {

  val emotion = when (info) {
    1 -> "单身"
    2 -> "恋爱中"
    else -> ""
  }

  return emotion
}

/**
 * 购房；  1．已购房；  2.暂未购房   3.计划购房
 */
private fun formatHousePurchase(info: Int): String {

  val purchase = when (info) {

    1 -> "已购房"
    2 -> "暂未购房"
    3 -> "计划购房"
    else -> ""
  }

  return purchase
}

/**
 * 约会状态 1-是  其他-否
 */
private fun formatAppointment(info: Int): String {

  val appointment = when (info) {

    // Any code other than 1 reads as no, unlike the other helpers, which return empty text for
    // unknown codes.
    1 -> "是"
    else -> "否"
  }

  return appointment
}

/**
 * 是否能接受婚前同居 1-接受 2-不接受
 */
private fun formatCohabit(info: Int): String {

  val cohabit = when (info) {
    1 -> "接受"
    2 -> "不接受"
    else -> ""
  }

  return cohabit
}
