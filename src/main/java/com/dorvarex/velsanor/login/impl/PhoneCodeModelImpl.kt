/*
 * Keeps the phone number and numeric dialing code entered during login in memory until
 * savePhoneCode writes them to preferences, and reads the saved values back. setPhoneCode stages
 * both values, and savePhoneCode writes only the staged ones that are set. clearPhoneCode drops
 * the staged values without touching preferences. The password-login phone is not staged and is
 * written straight through.
 */
package com.dorvarex.velsanor.login.impl

import com.dorvarex.velsanor.login.IPhoneCodeModel
import com.dorvarex.velsanor.login.util.CountryHelper
import tv.athena.annotation.ServiceRegister
import tv.athena.klog.api.KLog
import tv.athena.util.FP
import tv.athena.util.PrefUtils

@ServiceRegister(serviceInterface = IPhoneCodeModel::class)
class PhoneCodeModelImpl : IPhoneCodeModel {
    private var pendingPhone: String? = null
    /**
     * -1 marks "no staged code", and savePhoneCode skips it.
     */
    private var pendingPhoneCode: Int = -1

    /**
     * Preference keys for the last phone, the last password-login phone and the dialing code.
     */
    companion object {
        private val lastPhoneKey = "9c6bc4f0ebb867687737116975f029dd"
        private val lastPwPhoneKey = "c36565af542158362ffef7536c894eb9"
        private val countryCodeKey = "444a01378b0096e65ea6b8e2c541c8c5"
    }

    override fun setPhoneCode(phone: String, code: Int) {
        pendingPhone = phone
        pendingPhoneCode = code
    }

    override fun savePhoneCode() {
        pendingPhone?.takeIf {
            it.isNotEmpty()
        }?.let {
            PrefUtils.get().putString(lastPhoneKey, it)
        }

        pendingPhoneCode.takeIf { it != -1 }?.let {
            PrefUtils.get().putInt(countryCodeKey, it)
            // The code is mapped back to a country code only when the country list is loaded, so
            // staged 86 is looked up as "86". An empty result leaves COUNTRY_CHOSE unchanged.
            if (CountryHelper.hasCountries()) {
                var countryCode = CountryHelper.getCodeByNumberCode(it.toString())
                KLog.debug("PhoneCodeModel", "regionCode:%d, countryCode:%s", it, countryCode)
                if (FP.isNotEmpty(countryCode)) PrefUtils.get().putString("COUNTRY_CHOSE", countryCode)
            }
        }
    }

    override fun clearPhoneCode() {
        pendingPhoneCode = -1
        pendingPhone = null
    }

    override fun getLastPhone(): String? {
        return PrefUtils.get().getString(lastPhoneKey)
    }

    override fun getCountryCode(): Int {
        return PrefUtils.get().getInt(countryCodeKey)
    }

    override fun getLastPwPhone(): String? {
        return PrefUtils.get().getString(lastPwPhoneKey)
    }

    override fun setLastPwPhone(phone: String) {
        PrefUtils.get().putString(lastPwPhoneKey, phone)
    }
}
