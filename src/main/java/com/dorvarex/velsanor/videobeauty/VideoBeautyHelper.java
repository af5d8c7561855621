/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package com.dorvarex.velsanor.videobeauty;

public final class VideoBeautyHelper {
}
