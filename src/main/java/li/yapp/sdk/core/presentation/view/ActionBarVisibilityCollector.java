/*
 * Coroutine body that receives each action bar visibility value from the
 * observeFragmentActionBarCustomize flow of YLMainActivity and passes it to
 * updateContentConstraints. invoke goes through create, which builds a new instance bound to the
 * same activity and stores the emitted value in visible. It then runs invokeSuspend once, so each
 * emission is handled by its own instance.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/***
 * YLMainActivity#observeFragmentActionBarCustomize 内部のcoroutine.
 * アクションバーの表示状態を受け取り、コンテンツの制約を更新する。
 */
@DebugMetadata(c = "li.yapp.sdk.core.presentation.view.YLMainActivity$observeFragmentActionBarCustomize$2", f = "YLMainActivity.kt", l = {}, m = "invokeSuspend")
public final class ActionBarVisibilityCollector extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public final YLMainActivity activity;
    // The emitted value is copied in by create, and invokeSuspend reads it, so create must set it
    // before invokeSuspend runs.
    public boolean visible;

    public ActionBarVisibilityCollector(
            YLMainActivity activity_,
            Continuation<? super ActionBarVisibilityCollector> continuation
    ) {
        // Arity 2 matches Function2: the Boolean value and the continuation.
        super(2, (Continuation) continuation);
        activity = activity_;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object o, @NotNull Continuation<?> continuation) {
        ActionBarVisibilityCollector actionBarVisibilityCollector = new ActionBarVisibilityCollector(activity, (Continuation) continuation);
        // The cast unboxes the argument, so o must be a non-null Boolean or the call throws.
        actionBarVisibilityCollector.visible = (Boolean) o;
        return (Continuation<Unit>) (Continuation) actionBarVisibilityCollector;
    }

    @Nullable
    @Override
    public final Object invoke(Boolean aBoolean, Continuation<? super Unit> continuation) {
        return ((ActionBarVisibilityCollector) (Object) create(aBoolean, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object p0) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before the activity is touched.
        ResultKt.throwOnFailure(p0);
        boolean isVisible = visible;
        activity.updateContentConstraints(isVisible);
        return Unit.INSTANCE;
    }
}
