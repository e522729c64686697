// Stand-in for the datatransport TransportContext (backend plus priority). Only what MultiCallback
// uses.
package app.events;

import app.priority.TransportPriority;

public class EventTarget {
    public TransportPriority priority = TransportPriority.DEFAULT;

    public EventTarget withPriority(TransportPriority priority) {
        EventTarget copy = new EventTarget();
        copy.priority = priority;
        return copy;
    }
}
