package com.dorvarex.velsanor

import tv.athena.core.axis.Axis
import tv.athena.http.api.IHttpService
import tv.athena.httpadapter.RxJava2RequestAdapterFactory

/**
 * The app's launch (AppLaunchTask.initHttp) gives the HTTP service its RxJava adapter. Tests that
 * skip the launch and open a room (whose sticker panel asks for its list through an Observable
 * API) set it up the same way.
 */
fun httpAsAtLaunch() {
    Axis.getService(IHttpService::class.java)!!.config().addRequestAdapterFactory(RxJava2RequestAdapterFactory.create())
}
