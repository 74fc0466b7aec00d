/*
 * Holds this package's custom permission name as a String constant.
 */
package com.evlelor.flashcard;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE =
                "com.evlelor.flashcard.permission.C2D_MESSAGE";
    }
}
