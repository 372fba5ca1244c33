/*
 * Wraps one ResultData in a public final field set once at construction.
 */
package app.holder;

import internal.ResultData;

public final class ResultHolder {
    public final ResultData result;

    public ResultHolder(ResultData result) {
        this.result = result;
    }
}
