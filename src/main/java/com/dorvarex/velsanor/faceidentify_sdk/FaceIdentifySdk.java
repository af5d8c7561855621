/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorvarex.velsanor.faceidentify_sdk;

public final class FaceIdentifySdk {

}
