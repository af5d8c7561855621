/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package com.dorvarex.velsanor.update_sdk;

public final class UpdateSdkHelper {
}
