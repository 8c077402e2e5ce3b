/*
 * Forwards a back action from YLScrollMenuFragment to its activity's OnBackPressedDispatcher, so
 * registered back callbacks run as if back had been pressed. When the fragment has no activity, or
 * the activity returns no dispatcher, invoke does nothing and still returns Unit.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackPressedAction extends Lambda<Unit> implements Function0<Unit> {
  public final YLScrollMenuFragment fragment;

  public BackPressedAction(final YLScrollMenuFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke() {
    ComponentActivity it = fragment.getActivity();

    if (it != null) {
      OnBackPressedDispatcher dispatcher = it.getOnBackPressedDispatcher();

      if (dispatcher != null) {
        dispatcher.onBackPressed();
      }
    }

    return Unit.INSTANCE;
  }
}
