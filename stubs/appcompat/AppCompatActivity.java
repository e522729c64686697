// Stand-in for androidx.appcompat.app.AppCompatActivity under the made-up name
// appcompat.AppCompatActivity (base of ui.AddLinkActivities, AddLinkAndShowChanelsActivities,
// ActivityUsers, HelpActivity, AboutUsActivity): the real class, nothing added.
package appcompat;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
