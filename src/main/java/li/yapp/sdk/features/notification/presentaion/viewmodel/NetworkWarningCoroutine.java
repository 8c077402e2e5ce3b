/*
 * Runs as a two-argument suspendable block bound to one view model. invoke builds a fresh copy
 * through create and runs it at once. invokeSuspend never suspends: it reads the callback once and
 * shows the network warning only if a callback is set, so a null callback silently skips the
 * warning.
 */
package li.yapp.sdk.features.notification.presentaion.viewmodel;

import fl.j_2;
import fl.o_2;

import jl.d_2;

import ll.e_2;
import ll.i_2;

import sl.p_2;

// Coroutine body that asks the view model's callback to show the network warning.
@e_2(c = "li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel$cells$3$1", f = "YLNotificationViewModel.kt", l = {}, m = "invokeSuspend")
public final class NetworkWarningCoroutine extends i_2 implements p_2 {
    public final YLNotificationViewModel viewModel;

    public NetworkWarningCoroutine(YLNotificationViewModel yLNotificationViewModel, d_2<? super NetworkWarningCoroutine> completion) {
        super(2, (d_2) completion);
        this.viewModel = yLNotificationViewModel;
    }

    @Override
    public final d_2<o_2> create(Object obj, d_2<?> completion) {
        // Each run gets its own instance sharing the view model, so completions are never shared
        // between runs.
        return (d_2<o_2>) (d_2) new NetworkWarningCoroutine(this.viewModel, (d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NetworkWarningCoroutine) create(scope, (d_2) continuation)).invokeSuspend(o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kl.a_2 coroutineSingletons = kl.a_2.COROUTINE_SUSPENDED;
        j_2.b(obj);
        // Reading into a local means the null check and the call use the same callback.
        YLNotificationViewModel.Callback callback = this.viewModel.getCallback();
        if (callback != null) {
            callback.showNetworkWarning();
        }
        return o_2.a;
    }
}
