/*
 * Empty marker class that @RestrictTo limits to its own library.
 */
package com.dw.android.itna;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ItnaRestrictedMarker {
}
