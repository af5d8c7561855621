/*
 * Declares a final class in this package that has no fields or methods.
 */
package com.yy.orangefilter;

public final class OrangeFilterUtils {
}
