/*
 * Declares an empty class with no fields or methods.
 */
package com.dorvarex.velsanor.login.util;

public class PlaceholderUtil {
}
