// Stand-in for an internal class of play-services-measurement (EES, the event editing engine),
// R8-renamed; only what app.dispatch2.DispatchTask kind 2 uses.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

// EES engine: b(event) applies the config, c = state {a original event, b edited event,
// c created events (a = name)}.
public class w_2 {
    public State c = new State();

    public boolean b(d_2 event) throws K_2 {
        return false;
    }

    public static class State {
        public Object a;
        public Object b;
        public List<Created> c = new ArrayList<>();
    }

    public static class Created {
        public String a;
    }
}
