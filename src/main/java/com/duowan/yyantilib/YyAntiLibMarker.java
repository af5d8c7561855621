package com.duowan.yyantilib;

/**
 * Empty final class with no members; it only gives this package a type.
 */
public final class YyAntiLibMarker {
}
