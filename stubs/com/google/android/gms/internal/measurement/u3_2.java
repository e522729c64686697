// Stand-in for an R8-renamed internal class of play-services-measurement (phenotype flags);
// only what the zza() flag suppliers of app.net.Dispatcher, NetworkHelper and TabIndicatorHelper read.
package com.google.android.gms.internal.measurement;

// Flag holder: each static field is a flag, a() its value.
public final class u3_2 implements r3 {
    public static final u3_2 a = new u3_2(0L);

    private final Object value;

    public u3_2() {
        this(null);
    }

    public u3_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
