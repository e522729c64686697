// Stand-in for an R8-renamed internal class of play-services-measurement (phenotype flags);
// only what the zza() flag suppliers of app.net.Dispatcher, NetworkHelper and TabIndicatorHelper read.
package com.google.android.gms.internal.measurement;

// Flag holder: each static field is a flag, a() its value.
public final class x4 implements y4 {
    public static final x4 a = new x4(Boolean.FALSE);

    private final Object value;

    public x4() {
        this(null);
    }

    public x4(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
