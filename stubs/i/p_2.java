// Stand-in for androidx.appcompat.app.AppCompatActivity as the obfuscated name i.p_2 (base of
// ui.NotificationPageActivity and rd.RealDebridLinksActivity):
// p(contract, callback) = registerForActivityResult (the launcher wrapped as f.h_2, whose a = launch).
package i;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

public class p_2 extends AppCompatActivity {
    public final <I, O> f.h_2<I> p(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return new f.h_2<>(registerForActivityResult(contract, callback));
    }
}
