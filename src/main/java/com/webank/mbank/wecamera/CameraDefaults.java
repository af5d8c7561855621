/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.webank.mbank.wecamera;

public final class CameraDefaults {
}
