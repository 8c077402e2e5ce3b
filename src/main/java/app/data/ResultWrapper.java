/*
 * Captures a ResultSource's value once, cast to ResultData, at construction time.
 */
package app.data;

import results.ResultSource;

public final class ResultWrapper {
    public final ResultData result;

    public ResultWrapper(ResultSource source) {
        this.result = (ResultData)source.value;
    }
}
