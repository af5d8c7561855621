package com.dorvarex.velsanor.login

/**
 * The phone number and country code of the login: staged while signing in, kept (savePhoneCode)
 * once it succeeded; the last numbers are offered again on the login pages.
 */
interface IPhoneCodeModel {
    fun setPhoneCode(phone: String, code: Int)

    fun savePhoneCode()

    fun clearPhoneCode()

    fun getLastPhone(): String?

    fun getCountryCode(): Int

    fun getLastPwPhone(): String?

    fun setLastPwPhone(phone: String)
}
