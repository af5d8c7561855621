package com.duowan.appupdatelib.exception

/** The download server answered with an error status or an unusable body. */
class ServerError(message: String) : Exception(message)
