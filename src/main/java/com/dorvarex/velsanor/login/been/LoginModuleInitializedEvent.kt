package com.dorvarex.velsanor.login.been

/**
 * The login module (ILoginService.init) is ready; sign-in listeners may register again.
 */
class LoginModuleInitializedEvent
