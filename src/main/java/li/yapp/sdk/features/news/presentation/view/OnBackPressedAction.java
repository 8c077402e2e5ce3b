/*
 * A no-argument Kotlin function that, when invoked, sends a back press through the fragment's
 * activity's OnBackPressedDispatcher. It skips the call when the fragment has no activity, and it
 * returns Unit either way.
 */
package li.yapp.sdk.features.news.presentation.view;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OnBackPressedAction extends Lambda implements Function0 {
   public final YLPrDetailFragment fragment;

   public OnBackPressedAction(YLPrDetailFragment fragment) {
      // Arity 0 matches Function0, because invoke takes no arguments.
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      ComponentActivity activity = this.fragment.getActivity();
      if (activity != null) {
         OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
         if (dispatcher != null) {
            dispatcher.onBackPressed();
         }
      }

      return Unit.INSTANCE;
   }
}
