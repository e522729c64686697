// Stand-in for R8-renamed GMS measurement code (an interpreter callback: a(value) returns the
// scope it ran in).
package com.google.android.gms.internal.measurement;

public interface C_2 {
    D2.p_2 a(o_2 value);
}
