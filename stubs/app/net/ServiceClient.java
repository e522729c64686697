// Stand-in for Google Analytics (play-services-measurement) upload/session internals that R8 merged
// into app.dispatch.DelayedTask (kinds 8-11); only the members used there. No app code reaches them.
package app.net;

public class ServiceClient extends Component {
    private final Utils utils = new Utils();

    public boolean usesService() {
        return false;
    }

    public Utils utils() {
        return utils;
    }

    public Request buildRequest(boolean flag) {
        return new Request();
    }

    public void post(Runnable task) {
    }
}
