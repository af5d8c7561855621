// Stand-in for the Hiido analytics SDK (com.yy.hiidostatis, not served): gives the SDK the current user.
package com.yy.hiidostatis.api;

public interface OnStatisListener {
    long getCurrentUid();
}
