/*
 * A one-shot suspend block that acts on a close-free-layout-dialog event for the fragment and
 * event captured at construction. create copies those two fields into a fresh instance for each
 * start, invoke creates that instance and runs it at once, and invokeSuspend does all the work in
 * a single step with no suspension point.
 */
package li.yapp.sdk.features.weldetor.presentation.view;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import li.yapp.sdk.event.YLCloseFreeLayoutDialogEvent;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine run for a close-free-layout-dialog event on the weldetor fragment.
 */
@DebugMetadata(c = "li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment$onCreate$1$1$1", f = "YLWeldetorFragment.kt", l = {}, m = "invokeSuspend")
public final class CloseFreeLayoutDialogCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final YLWeldetorFragment fragment;
    public final YLCloseFreeLayoutDialogEvent event;

    // The arity 2 given to super matches the scope and continuation taken by invoke.
    public CloseFreeLayoutDialogCoroutine(YLWeldetorFragment yLWeldetorFragment, YLCloseFreeLayoutDialogEvent yLCloseFreeLayoutDialogEvent, Continuation<? super CloseFreeLayoutDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = yLWeldetorFragment;
        this.event = yLCloseFreeLayoutDialogEvent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CloseFreeLayoutDialogCoroutine(this.fragment, this.event, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each run uses a fresh copy, so runs never share the object that executes the body.
        return ((CloseFreeLayoutDialogCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Clears the redirect flag once the dialog closes; a cancelled dialog also ends the wait dialog.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the block is resumed with a failure, before any fragment state is touched.
        ResultKt.throwOnFailure(obj);
        // The flag reset comes before the cancel check, so it happens for every closed dialog,
        // whether or not the wait dialog is consumed.
        this.fragment.redirected = false;
        if (this.event.isCancelled()) {
            this.fragment.consumeWaitDialog();
        }
        return Unit.INSTANCE;
    }
}
