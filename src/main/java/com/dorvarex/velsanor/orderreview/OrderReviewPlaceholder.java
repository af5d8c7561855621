/*
 * Empty final class in the order review package, with no members.
 */
package com.dorvarex.velsanor.orderreview;

public final class OrderReviewPlaceholder {
}
