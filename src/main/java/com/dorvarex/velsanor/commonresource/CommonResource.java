/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorvarex.velsanor.commonresource;

public final class CommonResource {
}
