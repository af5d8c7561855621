/*
 * Empty final class with no members, fields or behaviour.
 */
package com.duowan.venus;

public final class VenusMarker {
}
