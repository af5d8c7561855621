/*
 * Declares an empty public class with no fields or methods.
 */
package com.platform.riskcontrol.sdk.core.log;

public class LogHelper {
}
