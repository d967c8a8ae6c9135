// Stand-in for Google Play services' "not available" failure (outside code, not served here);
// the field ᵢᵎ holds the status code.
package com.google.android.gms.common;

public class u1d35u2ca extends Exception {
    public final int ᵢᵎ;

    public u1d35u2ca(int code) {
        this.ᵢᵎ = code;
    }
}
