/*
 * Declares an empty final class without any fields or methods.
 */
package com.dorvarex.velsanor.certification_sdk;

public final class CertificationSdkPlaceholder {
}
