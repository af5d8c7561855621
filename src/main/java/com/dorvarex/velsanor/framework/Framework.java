/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorvarex.velsanor.framework;

public final class Framework {}
