/*
 * Declares an empty final class with no members or behavior.
 */
package com.dorvarex.velsanor.videobeauty_sdk;

public final class VideoBeautySdkInfo {
}
