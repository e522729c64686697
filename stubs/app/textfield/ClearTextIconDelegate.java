// Stand-in for Material TextInputLayout's ClearTextEndIconDelegate (package-private), as its click
// body in app.dispatch2.ClickDispatcher kind 18 uses it.
package app.textfield;

import android.widget.EditText;

public class ClearTextIconDelegate {
    public EditText editText;

    public void refreshIcon() {
    }
}
