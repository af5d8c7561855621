package com.dorvarex.velsanor.bean

/**
 * A user's privilege as the server names and describes it.
 */
data class PrivilegeInfo(val desc: String, val name: String)
