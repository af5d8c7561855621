package com.dorvarex.velsanor.core

/**
 * Marks an interface as an API that a room (or page) manager hands out by its class.
 */
interface IBaseApi
