/*
 * Declares an empty final class that has no members of any kind.
 */
package com.dorvarex.velsanor.lifecyclecomponent;

public final class LifecycleComponentHolder {
}
