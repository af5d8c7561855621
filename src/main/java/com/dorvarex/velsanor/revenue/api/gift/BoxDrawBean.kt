/*
 * Holds a props id and count, both read-only and fixed at construction.
 */
package com.dorvarex.velsanor.revenue.api.gift

class BoxDrawBean(val propsId: Int, val count: Int, expand: String)
