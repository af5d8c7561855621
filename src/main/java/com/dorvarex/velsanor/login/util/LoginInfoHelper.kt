package com.dorvarex.velsanor.login.util

import tv.athena.auth.api.AuthFacade

/**
 * Login details of the signed-in account that the one-key bind asks for.
 */
object LoginInfoHelper {

    /** The account's access token: its one-time ticket from the auth layer ("" when signed out). */
    @JvmStatic
    fun getAccessToken(): String = AuthFacade.getOTP("")
}
