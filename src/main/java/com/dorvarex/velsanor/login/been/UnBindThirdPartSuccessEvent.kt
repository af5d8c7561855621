package com.dorvarex.velsanor.login.been

/**
 * A third-party account was unbound from the account.
 */
class UnBindThirdPartSuccessEvent
