package com.dorvarex.velsanor.pcureport;

/**
 * A step run on each item of a collection.
 */
public interface Action<T> {
    void run(T t);
}
