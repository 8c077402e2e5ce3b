/*
 * Function that takes a Throwable, unwraps an UndeliverableException to its cause, then reads the
 * class's simple name and the message; it has no state, so one INSTANCE serves all callers.
 */
package app.splash;

import io.reactivex.rxjava3.exceptions.UndeliverableException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.BaseApplication;

// 例外を受け取るが、現在のところなにもしていない。
public final class ThrowableLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final static ThrowableLogger INSTANCE = new ThrowableLogger();

    public ThrowableLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable e) {
        // ラップされた例外はcauseを展開して受け取る
        if(e instanceof UndeliverableException) {
            e = e.getCause();
        }

        final String tag = BaseApplication.class.getSimpleName();
        // The cause of an UndeliverableException may be null, and this check covers that case.
        if (e != null) {
            e.getMessage();
        }

        return Unit.INSTANCE;
    }
}
