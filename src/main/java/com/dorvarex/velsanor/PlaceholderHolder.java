/*
 * Declares only an empty nested marker class, with no fields or behaviour.
 */
package com.dorvarex.velsanor;

public final class PlaceholderHolder {
    public static final class PlaceholderMarker {
    }
}
