/*
 * Turns server codes for religion and gender into display text from the app's string resources,
 * read through ContextHolder at each call. Any code outside the listed cases yields an empty
 * string instead of failing.
 */
package com.dorvarex.velsanor.home.page.home

import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.home.R

object ReligionTextMapper {
    fun getReligionText(serverCode: String): String {
        // Codes must match exactly, including case; "profile_religion_Islam" would fall through to
        // the empty result.
        return when(serverCode) {
            "profile_religion_buddhism" -> ContextHolder.resHelper.getString(R.string.str_profile_religion_buddhism)
            "profile_religion_christian" -> ContextHolder.resHelper.getString(R.string.str_profile_religion_christian)
            "profile_religion_hinduism" -> ContextHolder.resHelper.getString(R.string.str_profile_religion_hinduism)
            "profile_religion_sikhism" -> ContextHolder.resHelper.getString(R.string.str_profile_religion_sikhism)
            "profile_religion_irreligious" -> ContextHolder.resHelper.getString(R.string.str_profile_religion_irreligious)
            "profile_religion_jain" -> ContextHolder.resHelper.getString(R.string.str_profile_religion_jain)
            "profile_religion_others" -> ContextHolder.resHelper.getString(R.string.str_profile_religion_others)
            "profile_religion_islam" -> ContextHolder.resHelper.getString(R.string.str_profile_religion_islam)
            else -> ""
        }
    }

    fun getGenderText(genderCode: Int): String {
        // Only 1, 2 and 3 have text; 0 and any other number give an empty string.
        return when (genderCode) {
            1 -> ContextHolder.resHelper.getString(R.string.str_male)
            2 -> ContextHolder.resHelper.getString(R.string.str_girl)
            3 -> ContextHolder.resHelper.getString(R.string.str_shemale)
            else -> ""
        }
    }
}
