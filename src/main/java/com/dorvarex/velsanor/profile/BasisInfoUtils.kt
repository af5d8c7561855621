/*
 * Declares an empty class with no fields or methods.
 */
package com.dorvarex.velsanor.profile

class BasisInfoUtils
