/*
 * Declares a public class in this package that has no fields or methods.
 */
package com.yy.platform.base;

public class PlatformHelper {
}
