/*
 * The protected constructor limits creation to subclasses and same-package code; the nested
 * subclass chains to it, and the nested checked exception carries a message with an optional
 * cause.
 */
package com.dorvarex.velsanor;

public class Reflector {
    protected Reflector() {
    }

    public static class ReflectedException extends Exception {
        public ReflectedException(String message) {
            super(message);
        }

        public ReflectedException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static class ReflectorSubclass extends Reflector {
        protected ReflectorSubclass() {
            super();
        }
    }
}
