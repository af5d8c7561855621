/*
 * Declares an empty final class with no members or behavior.
 */
package com.yy.platform.service;

public final class ServiceUtils2 {
}
