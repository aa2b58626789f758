/*
 * Holds the app's permission name as a string constant that other code can reference.
 */
package com.david.worldtourist;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.david.worldtourist.permission.C2D_MESSAGE";
    }
}
