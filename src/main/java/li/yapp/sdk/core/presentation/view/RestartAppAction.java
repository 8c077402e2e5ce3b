/*
 * Parameterless function that asks YLRouter to restart the app from the stored YLMainActivity and
 * returns Unit.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.config.YLRouter;

/**
 * アプリを再起動する処理.
 */
public final class RestartAppAction extends Lambda<Unit> implements Function0<Unit> {
    public final YLMainActivity activity;

    public RestartAppAction(YLMainActivity activity_) {
        // Arity 0 matches Function0.
        super(0);
        activity = activity_;
    }

    @Override
    public final Unit invoke() {
        YLRouter.Companion companion = YLRouter.Companion;
        companion.restartApp(activity);
        return Unit.INSTANCE;
    }
}
