// Stand-in for an R8-renamed internal class of play-services-measurement (phenotype flags);
// only what the zza() flag suppliers of app.net.Dispatcher, NetworkHelper and TabIndicatorHelper read.
package com.google.android.gms.internal.measurement;

// Flag holder: each static field is a flag, a() its value.
public final class H3_2 {
    public static final H3_2 a = new H3_2(Boolean.FALSE);

    private final Object value;

    public H3_2() {
        this(null);
    }

    public H3_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
