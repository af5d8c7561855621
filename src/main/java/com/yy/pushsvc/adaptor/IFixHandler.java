package com.yy.pushsvc.adaptor;

/** One device or version fix the SDK applies at init. */
interface IFixHandler {
    void fixed(Object[] objs);
}
