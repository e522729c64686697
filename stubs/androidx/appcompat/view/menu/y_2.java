// Stand-in for appcompat's MenuPresenter.Callback under its R8 name (onCloseMenu / onOpenSubMenu
// over the n_2 menu); the real callback methods hand on to them (app.playlist.PlaylistLoader).
package androidx.appcompat.view.menu;

public interface y_2 extends MenuPresenter.Callback {
    void onCloseMenu(n_2 menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(n_2 menu);

    @Override
    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (menu instanceof n_2) {
            onCloseMenu((n_2) menu, allMenusAreClosing);
        }
    }

    @Override
    default boolean onOpenSubMenu(MenuBuilder menu) {
        return menu instanceof n_2 && onOpenSubMenu((n_2) menu);
    }
}
