// Stand-in for an internal class of play-services-measurement (EES, the event editing engine),
// R8-renamed; only what app.dispatch2.DispatchTask kind 2 uses.
package com.google.android.gms.internal.measurement;

// Result receiver of getAppInstanceId (DispatchTask kind 7).
public class a0_2 {
}
