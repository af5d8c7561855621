/*
 * An empty final class with no members, fields or behaviour.
 */
package com.dorvarex.velsanor.home_sdk;

public final class HomeSdkMarker {
}
