// Stand-in for appcompat's ActionMode under the made-up name app.dialogs.ActionModeSession (the
// close button of the action bar, app.dispatch2.ClickHandler kind 5).
package app.dialogs;

import androidx.appcompat.view.ActionMode;

public abstract class ActionModeSession extends ActionMode {
}
