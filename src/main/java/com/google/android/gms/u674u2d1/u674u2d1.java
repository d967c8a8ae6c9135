/*
 * Callback for u1d35u2ca, with one method for result zero and one for a nonzero code.
 */
package com.google.android.gms.u674u2d1;

import android.content.Intent;

public interface u674u2d1 {

    void ᵢᵎ();
    void ᵢᵎ(int errorCode, Intent intent);

}
