package tv.athena.auth.api.u3469

/** The auth events under the garbled names (event.LoginEvent, event.LogoutEvent) some handlers import. */
typealias u9b62 = tv.athena.auth.api.event.LoginSuccessEvent
typealias u984d = tv.athena.auth.api.event.LogoutEvent
