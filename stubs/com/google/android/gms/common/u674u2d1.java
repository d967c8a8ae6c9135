// Stand-in for Google Play services' "repairable" failure (outside code, not served here): the
// services can be fixed by the user; ᵢᵎ() gives the status code.
package com.google.android.gms.common;

public class u674u2d1 extends Exception {
    private final int code;

    public u674u2d1(int code, String message) {
        super(message);
        this.code = code;
    }

    public int ᵢᵎ() {
        return code;
    }
}
