package tv.athena.auth.api

/**
 * The outcome of a third-party sign-in (IThirdAuth).
 */
interface IThirdLoginCallback : IBaseCallback
