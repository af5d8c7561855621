/*
 * Declares an empty final class with no members or behaviour.
 */
package com.dorvarex.velsanor.abtest_sdk;

public final class AbtestSdkPlaceholder {
}
