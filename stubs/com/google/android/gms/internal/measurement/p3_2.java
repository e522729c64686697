// Stand-in for an R8-renamed internal class of play-services-measurement (phenotype flags);
// only what the zza() flag suppliers of app.net.Dispatcher, NetworkHelper and TabIndicatorHelper read.
package com.google.android.gms.internal.measurement;

// Flag holder: each static field is a flag, a() its value.
public final class p3_2 implements q3_2 {
    public static final p3_2 E = new p3_2("");
    public static final p3_2 R = new p3_2(0L);
    public static final p3_2 Z = new p3_2(0L);

    private final Object value;

    public p3_2() {
        this(null);
    }

    public p3_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
