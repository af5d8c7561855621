/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorvarex.velsanor.blinddate_sdk;

public final class BlinddateSdkPlaceholder {
}
