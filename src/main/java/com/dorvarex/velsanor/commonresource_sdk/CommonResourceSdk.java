/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorvarex.velsanor.commonresource_sdk;

public final class CommonResourceSdk {
}
