/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorvarex.velsanor.feedback;

public final class Feedback {
}
