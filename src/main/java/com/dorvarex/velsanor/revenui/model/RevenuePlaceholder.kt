/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package com.dorvarex.velsanor.revenui.model

class RevenuePlaceholder
