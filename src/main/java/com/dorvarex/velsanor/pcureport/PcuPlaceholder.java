/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.dorvarex.velsanor.pcureport;

public final class PcuPlaceholder {
}
