package com.dorvarex.velsanor.login.been

/**
 * The phone of the account was bound (from the page opened with requestCode).
 */
class BindPhoneSuccessEvent(val requestCode: Int)
