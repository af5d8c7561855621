package com.dorvarex.velsanor.framework.glide

/**
 * The request builder type of the app's Glide API, under Glide's generated name.
 */
typealias GlideRequest<T> = GlideRequestBuilder<T>
