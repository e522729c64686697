// Stand-in for an unidentified library callback that dismisses a dialog; implemented by
// app.net.Dispatcher.dismissDialog (nothing calls it).
package dialogs;

public interface DismissHandler {
    void dismissDialog(DismissibleDialog dialog);
}
