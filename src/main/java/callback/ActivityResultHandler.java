package callback;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of the screens' launchers, picked by kind: the answers to the notification
 * permission requests of the player screens (7 TV player, 8 phone player, 9 category picker, 10
 * channel picker). The screens go on the same whether the permission was granted or not.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;

    public ActivityResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
