/*
 * Immutable address value built by reverse geocoding, stored as JSON in preferences and delivered
 * to observers; latitude and longitude are in degrees.
 */
package com.dorvarex.velsanor.framework.location

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class MyAddress(
    val countryName: String,
    val countryCode: String,
    val province: String,
    val city: String,
    val latitude: Double, //纬度
    val longitude: Double //经度
)
