// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.utils;

/** Argument checks. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Returns the reference, or throws NullPointerException if it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
