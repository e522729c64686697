// Stand-in for an R8-renamed internal class of play-services-measurement (phenotype flags);
// only what the zza() flag suppliers of app.net.Dispatcher, NetworkHelper and TabIndicatorHelper read.
package com.google.android.gms.internal.measurement;

import com.google.common.base.Supplier;

// Singleton supplier of the flag holder B3_2.
public final class z3_2 {
    public static final Supplier<Object> d = B3_2::new;
}
