package com.yy.pushsvc.bridge;

/** The app's adapter of push messages before the SDK handles them, kept by YYPushCallBackManager. */
public interface IPreMsgAdapter {
}
