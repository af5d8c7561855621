/*
 * Lists the profile attributes that can be shown, each tied to a string resource for its row
 * title; the parser emits rows in this same order.
 */
package com.dorvarex.velsanor.profile

import com.aivacom.tcduiai.R

enum class BasicInfoItem(val title: Int) {
  HEIGHT(R.string.info_title_height),
  WEIGHT(R.string.info_title_weight),
  EMOTION(R.string.info_title_emotion),
  PROFESSION(R.string.info_title_profession),
  INCOME(R.string.info_title_income),
  ACCEPT_DATING(R.string.info_title_accept_dating),
  LIVE(R.string.info_title_live),
  ACCEPT_COHABIT(R.string.info_title_accept_cohabit),
  CAR_PURCHASE(R.string.info_title_car_purchase),
  HOUSE_PURCHASE(R.string.info_title_house_purchase),
  ID(R.string.info_title_id)
}
