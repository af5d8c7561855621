package com.yy.certify;

/**
 * The certification SDKs the face certification can use.
 */
public enum YYCertifyType {
    CERTIFY_TYPE_TENCENT_SDK,
    CERTIFY_TYPE_ALIPAYONE
}
