package com.yy.pushsvc;

/** The app's state the SDK asks for when it groups notifications. */
public interface IAcquireAppState {
}
