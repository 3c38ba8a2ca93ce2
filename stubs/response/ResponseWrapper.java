// Stand-in for the Facebook SDK's Conversions API gateway reply (status code and the events sent).
package response;

import java.util.List;

public final class ResponseWrapper {
    public final int code;
    public final int kind;
    public final List<?> events;

    public ResponseWrapper(int code, int kind, List<?> events) {
        this.code = code;
        this.kind = kind;
        this.events = events;
    }
}
