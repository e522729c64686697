// Stand-in for Material TextInputLayout's DropdownMenuEndIconDelegate (package-private), as its
// click body in app.dispatch2.ClickDispatcher kind 19 uses it.
package app.textfield;

public class DropdownIconDelegate {
    public void handleClick() {
    }
}
