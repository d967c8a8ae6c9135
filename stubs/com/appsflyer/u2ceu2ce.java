// Stand-in for the attribution SDK's entry point (an outside service, not rebuilt). It keeps
// what it is told, each call in the field of the same name, and sends nothing anywhere.
package com.appsflyer;

import android.app.Application;

public class u2ceu2ce {
    private static final u2ceu2ce instance = new u2ceu2ce();

    public boolean ٴˑ;
    public boolean ᴵˊ;
    public String ⁱˈ;
    public Application ᵢᵎ;
    /** The dev key handed to ᵢᵎ(Application, String). */
    public String ᵔᵢ;

    public static u2ceu2ce ᵢᵎ() {
        return instance;
    }

    public void ٴˑ(boolean value) {
        ٴˑ = value;
    }

    public void ᴵˊ(boolean value) {
        ᴵˊ = value;
    }

    public void ⁱˈ(String value) {
        ⁱˈ = value;
    }

    public void ᵢᵎ(Application application, String key) {
        ᵢᵎ = application;
        ᵔᵢ = key;
    }
}
