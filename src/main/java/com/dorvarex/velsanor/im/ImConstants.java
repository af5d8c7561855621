/*
 * Declares two boxed Long id constants plus an alias holding the first.
 */
package com.dorvarex.velsanor.im;

public final class ImConstants {

    public static final Long firstId       = 1081087509L;
    public static final Long secondId      = 1044144755L;
    public static final Long firstIdAlias  = firstId;
}
