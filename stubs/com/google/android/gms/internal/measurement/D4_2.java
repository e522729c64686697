// Stand-in for an R8-renamed internal class of play-services-measurement (phenotype flags);
// only what the zza() flag suppliers of app.net.Dispatcher, NetworkHelper and TabIndicatorHelper read.
package com.google.android.gms.internal.measurement;

// Flag holder: each static field is a flag, a() its value.
public final class D4_2 implements E4_2 {
    public static final D4_2 c = new D4_2(Boolean.FALSE);
    public static final D4_2 d = new D4_2(Boolean.FALSE);
    public static final D4_2 e = new D4_2(Boolean.FALSE);

    private final Object value;

    public D4_2() {
        this(null);
    }

    public D4_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
