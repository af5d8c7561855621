/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.dorvarex.velsanor.commonresource.misc

class EmptyHolder
