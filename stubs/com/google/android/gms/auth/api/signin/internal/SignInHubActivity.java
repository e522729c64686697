// Stand-in for Play services' SignInHubActivity (play-services-auth is not served): Z = the result
// code and a0 = the result data it finishes with (app.playlist.PlaylistLoader).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
    public int Z;
    public Intent a0;
}
