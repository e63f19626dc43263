/*
 * Holds two values of independent generic types in public, mutable fields.
 */
package com.drasato.uplanner.common.utils.Tuple;

public class Two<A, B> {
    public A a;
    public B b;

    public Two(A a, B b) {
        super();

        this.a = a;
        this.b = b;
    }
}
