/*
 * Holds boxed Long constants; idThirdAlias is assigned from idThird, so both fields refer to the
 * same Long object.
 */
package com.dorvarex.velsanor;

public final class IdConstants {
    public static final Long idFirst = 2147483744L;
    public static final Long idSecond = 2147483743L;
    public static final Long idThird = 1081087509L;
    public static final Long idFourth = 1044144755L;
    public static final Long idThirdAlias = idThird;
}
