// Stand-in for an R8-renamed Material date-picker class whose click body ends in an unreachable
// throw (app.dispatch2.ClickDispatcher kind 12): i() = its pre-click step.
package com.google.android.material.datepicker;

public class k_2 {
    public void i() {
    }
}
