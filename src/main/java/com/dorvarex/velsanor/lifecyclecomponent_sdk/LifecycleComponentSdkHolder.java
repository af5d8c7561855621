/*
 * Declares an empty final class with no fields or methods at all.
 */
package com.dorvarex.velsanor.lifecyclecomponent_sdk;

public final class LifecycleComponentSdkHolder {
}
