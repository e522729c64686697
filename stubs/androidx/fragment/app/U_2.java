// Stand-in for the activity-result contract picked by kind, as the obfuscated name
// androidx.fragment.app.U_2: kind 3 = ActivityResultContracts.StartActivityForResult, kind 2 =
// ActivityResultContracts.RequestPermission. The result type O is left to the caller's callback
// (the code uses it raw).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class U_2<O> extends ActivityResultContract<Object, O> {
    public final int kind;
    private final ActivityResultContract contract;

    public U_2(int kind) {
        this.kind = kind;
        this.contract = kind == 2 ? new ActivityResultContracts.RequestPermission()
                : new ActivityResultContracts.StartActivityForResult();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return this.contract.createIntent(context, input);
    }

    @Override
    public O parseResult(int resultCode, Intent intent) {
        return (O) this.contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<O> getSynchronousResult(Context context, Object input) {
        return this.contract.getSynchronousResult(context, input);
    }
}
