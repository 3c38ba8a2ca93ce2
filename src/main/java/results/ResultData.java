/*
 * An immutable pair of a finished activity's result code and its returned intent, which
 * ResultListener builds when given a bare result.
 */
package results;

import android.content.Intent;

/**
 * A finished activity's result: its code and its data.
 */
public final class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
