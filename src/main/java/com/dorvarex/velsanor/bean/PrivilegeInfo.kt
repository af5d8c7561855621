package com.dorvarex.velsanor.bean

/**
 * A user's privilege as the server names and describes it.
 */
data class PrivilegeInfo(var desc: String, var name: String)
