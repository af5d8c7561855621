/*
 * Declares another memberless object whose single instance holds no state or behavior.
 */
package com.dorvarex.velsanor.framework.singletons

object PlaceholderSingleton
