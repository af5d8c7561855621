/*
 * Declares an oaid property and two ways to fetch it, by suspend call or by callback.
 */
package com.dorvarex.velsanor.hiido.api

interface IOaid {

    var oaid: String


    suspend fun getOaidSuspend(): String?

    fun getOaidSuspend(block: (String?) -> Unit)

}
