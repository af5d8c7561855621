/*
 * Declares an empty HiidoApi singleton that has no members.
 */
package com.dorvarex.velsanor.hiido.api

object HiidoApi
