/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorvarex.velsanor.personal_sdk;

public final class PersonalSdkHelper {
}
