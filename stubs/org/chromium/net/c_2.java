// Stand-in for Cronet's UploadDataProviders.FileChannelProvider (a private interface of the Cronet
// API, which is not served); app.iptv.portal.PortalClient implements it (h = getChannel).
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel h() throws IOException;
}
