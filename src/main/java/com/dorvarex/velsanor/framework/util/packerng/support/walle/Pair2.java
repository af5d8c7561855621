/*
 * Holds two values that cannot be reassigned, is created only through the of factory, and uses
 * value-based equality.
 */
package com.dorvarex.velsanor.framework.util.packerng.support.walle;

/**
 * 简单的二元组。
 */
final class Pair2<A, B> {

    private final A first;
    private final B second;

    private Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A a, B b) {
        return new Pair2<A, B>(a, b);
    }

    public A getFirst() {
        return first;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps equality symmetric, because a pair
        // never equals an object of another class.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        final Pair2<?, ?> pair2 = (Pair2<?, ?>) obj;
        // Pair[A,B].equals(Pair[A,B]) should be provided
        if (this.first != null ? !this.first.equals(pair2.first) : pair2.first != null) {
            return false;
        }
        return this.second != null ? this.second.equals(pair2.second) : pair2.second == null;
    }

    @Override
    public int hashCode() {
        int result = this.first != null ? this.first.hashCode() : 0;
        // A null part contributes 0. For example, hashes of 3 and 5 give 31 * 3 + 5 = 98, while 5
        // and 3 give 160, so order matters.
        result = 31 * result + (this.second != null ? this.second.hashCode() : 0);
        return result;
    }
}
