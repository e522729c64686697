// Stand-in for ProfileInstaller.DiagnosticsCallback under its R8 name: b(code, data) =
// onResultReceived; diagnostics are ignored (app.iptv.portal.PortalClient).
package w1;

import androidx.profileinstaller.ProfileInstaller;

import java.io.Serializable;

public interface o0_2 extends ProfileInstaller.DiagnosticsCallback {
    void b(int code, Serializable data);

    @Override
    default void onResultReceived(int code, Object data) {
        b(code, (Serializable) data);
    }

    @Override
    default void onDiagnosticReceived(int code, Object data) {
    }
}
