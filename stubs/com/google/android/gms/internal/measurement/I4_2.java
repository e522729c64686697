// Stand-in for an R8-renamed internal class of play-services-measurement (phenotype flags);
// only what the zza() flag suppliers of app.net.Dispatcher, NetworkHelper and TabIndicatorHelper read.
package com.google.android.gms.internal.measurement;

// Flag holder: each static field is a flag, a() its value.
public final class I4_2 {
    public static final I4_2 a = new I4_2(Boolean.FALSE);

    private final Object value;

    public I4_2() {
        this(null);
    }

    public I4_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
