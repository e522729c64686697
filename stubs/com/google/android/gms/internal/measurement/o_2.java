// Stand-in for R8-renamed GMS measurement code (an interpreter value).
package com.google.android.gms.internal.measurement;

public class o_2 {
}
