/*
 * Holds the same boxed Long values as IdConstants; idThirdAlias refers to the very Long object
 * held by idThird.
 */
package com.dorvarex.velsanor.blinddate;

public final class BlinddateIds {
    public static final Long idFirst = 2147483744L;
    public static final Long idSecond = 2147483743L;
    public static final Long idThird = 1081087509L;
    public static final Long idFourth = 1044144755L;
    public static final Long idThirdAlias = idThird;
}
