// Stand-in for androidx.appcompat.app.AppCompatActivity as the obfuscated name i.p_2 (base of
// ui.NotificationPageActivity and rd.RealDebridLinksActivity).
package i;

import androidx.appcompat.app.AppCompatActivity;

public class p_2 extends AppCompatActivity {
}
