/*
 * Holds two boxed Long constants; idPrimaryAlias refers to the same object as idPrimary.
 */
package com.dorvarex.velsanor.certification;

public final class CertificationIds {
    public static final Long idPrimary = 1081087509L;
    public static final Long idSecondary = 1044144755L;
    public static final Long idPrimaryAlias = idPrimary;
}
