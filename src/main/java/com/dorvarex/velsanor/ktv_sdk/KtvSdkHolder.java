/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.dorvarex.velsanor.ktv_sdk;

public final class KtvSdkHolder {
}
