package net.rentarex;

import com.google.common.collect.b2_2;

import java.util.ArrayList;
import java.util.List;

public final class HttpRequest {
    public final List headers;
    public final String method;
    public final List params;
    public final String url;

    /**
     * Only url, headers, params and methodName are kept. The header and param lists are stored as
     * passed, not copied.
     */
    public HttpRequest(String url, EventFetchCallback mappingMethod, RequestType type, String info, ArrayList headers, ArrayList params, String note, String label, String methodName) {
        // mappingMethod and type are passed to b2_2.e but are not stored.
        b2_2.e(mappingMethod, "method");
        b2_2.e(type, "type");
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.method = methodName;
    }
}
