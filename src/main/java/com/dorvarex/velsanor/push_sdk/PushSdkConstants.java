/*
 * Declares an empty, non-extendable class in the push SDK package.
 */
package com.dorvarex.velsanor.push_sdk;

public final class PushSdkConstants {
}
