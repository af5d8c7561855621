package com.yy.certify;

/**
 * Where a certification photo was taken from.
 */
public enum YYCertifyPhotoSourceType {
    PHOTO_TYPE_CAMERA,
    PHOTO_TYPE_ALBUM
}
