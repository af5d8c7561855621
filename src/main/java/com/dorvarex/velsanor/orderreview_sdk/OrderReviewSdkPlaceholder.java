/*
 * Empty final class in the order review SDK package, with no members.
 */
package com.dorvarex.velsanor.orderreview_sdk;

public final class OrderReviewSdkPlaceholder {
}
