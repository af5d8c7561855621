/*
 * Two fixed Long identifiers. defaultId refers to the same object as primaryId.
 */
package com.dorvarex.velsanor.service;

public final class ServiceIds {

    public static final Long primaryId = 1081087509L;

    public static final Long secondaryId = 1044144755L;

    public static final Long defaultId = primaryId;
}
