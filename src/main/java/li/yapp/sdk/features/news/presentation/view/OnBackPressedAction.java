package li.yapp.sdk.features.news.presentation.view;

import c.f_2;

import fl.o_2;

import sl.a_2;

import kotlin.jvm.internal.Lambda;

/**
 * A no-argument function that hands a back press to the fragment's activity dispatcher.
 */
public final class OnBackPressedAction extends Lambda implements a_2 {
   public final YLPrDetailFragment fragment;

   public OnBackPressedAction(YLPrDetailFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      f_2 activity = this.fragment.getActivity();
      // Does nothing while the fragment has no activity, for example after it is detached.
      if (activity != null) {
         c.m_2 dispatcher = activity.getOnBackPressedDispatcher();
         if (dispatcher != null) {
            dispatcher.c();
         }
      }

      // Returns the shared unit-like value, not a result.
      return o_2.a;
   }
}
