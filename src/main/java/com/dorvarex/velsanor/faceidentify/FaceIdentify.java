/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorvarex.velsanor.faceidentify;

public final class FaceIdentify {
}
