// Stand-in for Google Analytics (play-services-measurement) upload/session internals that R8 merged
// into app.dispatch.DelayedTask (kinds 8-11); only the members used there. No app code reaches them.
package app.net;

public class Utils extends Component {
    public long eligibility() {
        return 0L;
    }

    public int serviceVersion() {
        return 0;
    }
}
