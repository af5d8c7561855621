/*
 * Abstract generic Runnable base with no members of its own; subclasses supply run().
 */
package com.dorvarex.velsanor.framework.util;

public abstract class BaseTask<T> implements Runnable{
}
