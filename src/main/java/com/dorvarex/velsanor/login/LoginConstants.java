/*
 * Holds boxed Long login identifiers; the default flow id reuses the login flow id.
 */
package com.dorvarex.velsanor.login;

public final class LoginConstants {
    public static final Long loginFlowId = 1081087509L;
    public static final Long loginPageId = 1044144755L;
    public static final Long defaultLoginFlowId = loginFlowId;


}
