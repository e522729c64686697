// Stand-in for Volley's com.android.volley.toolbox.HttpResponse (final) under its R8 name.
package s2;

import com.android.volley.Header;
import com.android.volley.toolbox.HttpResponse;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final HttpResponse response;

    /**
     * Takes r2.f_2 holders, where Volley's HttpResponse takes Header objects, and unwraps each.
     */
    public a_2(int statusCode, List<r2.f_2> headers, int contentLength, InputStream content) {
        List<Header> list = new ArrayList<>();
        for (r2.f_2 header : headers) {
            list.add(header.header);
        }
        this.response = new HttpResponse(statusCode, list, contentLength, content);
    }
}
