// Stand-in for the dialog type app.net.Dispatcher.dismissDialog receives; only dismiss() is called.
package dialogs;

public interface DismissibleDialog {
    void dismiss();
}
