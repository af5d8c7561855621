/*
 * Declares an empty class with no members or state.
 */
package com.dorvarex.velsanor.abtest

class AbTestPlaceholder
