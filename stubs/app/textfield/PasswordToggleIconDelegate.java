// Stand-in for Material TextInputLayout's PasswordToggleEndIconDelegate (package-private), as its
// click body in app.dispatch2.ClickDispatcher (default kind) uses it.
package app.textfield;

import android.widget.EditText;

public class PasswordToggleIconDelegate {
    public EditText passwordField;

    public void refreshIcon() {
    }
}
