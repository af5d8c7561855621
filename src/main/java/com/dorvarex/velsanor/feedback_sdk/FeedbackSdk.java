/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorvarex.velsanor.feedback_sdk;

public final class FeedbackSdk {
}
