// Stand-in for the Play-services sign-in result source that app.playlist.PlaylistLoader's kind 6
// (the SignInHubActivity finisher) is built from; it carries nothing the code reads.
package signin;

public class SignInSource {
}
