/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorvarex.velsanor.commonresourceproto_sdk;

public final class CommonResourceProtoSdk {
}
