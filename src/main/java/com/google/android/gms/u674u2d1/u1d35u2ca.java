/*
 * Runs a check on a background thread and turns its outcome into an integer, zero when no
 * exception is thrown and otherwise the code from either caught exception type. Back on the main
 * thread, onPostExecute passes that integer to ᵢᵎ(Integer), which calls the callback field.
 */
package com.google.android.gms.u674u2d1;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

final class u1d35u2ca extends AsyncTask<Void, Void, Integer> {

    final Context ᵢᵎ;
    final u674u2d1 ᴵˊ;

    u1d35u2ca(Context appContext, u674u2d1 callback) {
        super();

        this.ᵢᵎ = appContext;
        this.ᴵˊ = callback;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            u1d62u1d4e.ᵢᵎ(ᵢᵎ);
        } catch (com.google.android.gms.common.u674u2d1 exception) {
            return exception.ᵢᵎ();
        } catch (com.google.android.gms.common.u1d35u2ca exception) {
            return exception.ᵢᵎ;
        }

        // 0 means the check succeeded
        return 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        ᵢᵎ(result);
    }

    /**
     * Zero calls the callback's no-argument method, and any other code goes to the callback
     * together with an Intent that u1d62u1d4e.ᴵˊ builds for that code.
     */
    protected void ᵢᵎ(Integer errorCode) {
        if (errorCode.intValue() == 0) {
            ᴵˊ.ᵢᵎ();
        } else {
            Intent intent = u1d62u1d4e.ᴵˊ.ᵢᵎ(ᵢᵎ, errorCode.intValue(), "pi");
            ᴵˊ.ᵢᵎ(errorCode.intValue(), intent);
        }
    }

}
