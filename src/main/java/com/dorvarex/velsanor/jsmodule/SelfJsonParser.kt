package com.dorvarex.velsanor.jsmodule

import com.google.gson.Gson

/**
 * JSON of the bridge's answers.
 */
object SelfJsonParser {
    private val gson = Gson()

    fun toJson(data: Any?): String = gson.toJson(data)
}
