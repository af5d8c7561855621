/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.dorvarex.velsanor.framework.util;

public class ReservedStub {

}
