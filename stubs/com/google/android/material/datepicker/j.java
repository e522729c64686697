// Stand-in for Material's MaterialCalendar selector state (calendarSelector and setSelector are
// private/package-private): i = selector (1 day, 2 year), h(int) = setSelector. Used by
// dispatch2.ClickHandler kind 2.
package com.google.android.material.datepicker;

public class j {
    public int i = 1;

    public void h(int selector) {
        this.i = selector;
    }
}
