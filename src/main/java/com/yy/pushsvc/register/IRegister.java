package com.yy.pushsvc.register;

import android.content.Context;

/** One vendor push channel: whether this phone supports it, and registering the device with it. */
public interface IRegister {
    boolean register(Context ctx, Object... objects);

    boolean isSupport(Context ctx);

    void init(IAddChannelLister lister);
}
