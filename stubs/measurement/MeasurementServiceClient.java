// Stand-in for Google Analytics (play-services-measurement) internals that R8 merged into
// app.dispatch2.DispatchTask; only the members that class uses. No app code reaches them.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.a0_2;

/**
 * Holds a settable service handle and helper objects created once per client and returned by their
 * accessors; the consent check always answers false, and recordSuccess, updateAppInstanceId and
 * sendString do nothing.
 */
public class MeasurementServiceClient {
    public Service service;
    private final Preferences preferences = new Preferences();
    private final MeasurementLog logger = new MeasurementLog();
    private final IdentityState identityState = new IdentityState();
    private final ResultSender resultSender = new ResultSender();

    public Preferences preferences() {
        return preferences;
    }

    public MeasurementLog logger() {
        return logger;
    }

    public IdentityState identityState() {
        return identityState;
    }

    public ResultSender resultSender() {
        return resultSender;
    }

    public void recordSuccess() {
    }

    public interface Service {
        String getAppInstanceId(AppMetadata metadata) throws RemoteException;

        void setDefaultEventParameters(AppMetadata metadata, Bundle params) throws RemoteException;
    }

    public static class Preferences {
        public final StringPreference storedAppInstanceId = new StringPreference();
        private final Consent consent = new Consent();

        public Consent consent() {
            return consent;
        }
    }

    public static class Consent {
        public boolean isGranted(ConsentType type) {
            return false;
        }
    }

    public static class StringPreference {
        public String value;

        public void set(String value) {
            this.value = value;
        }
    }

    public static class IdentityState {
        public void updateAppInstanceId(String id) {
        }
    }

    public static class ResultSender {
        public void sendString(String value, a0_2 receiver) {
        }
    }
}
