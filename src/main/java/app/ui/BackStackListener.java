/*
 * Back-stack listener that turns a back-press callback on only while a back stack has entries. It
 * takes a kind code and two objects whose types depend on that code. Kind 0 watches a
 * FragmentManager directly, and any other kind watches the child fragment manager of a
 * Form2Fragment.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import androidx.fragment.app.FragmentManager;

import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final int listenerKind;
    public final Object listener;
    public final Object target;

    public BackStackListener(int i, Object obj, Object obj2) {
        this.listenerKind = i;
        this.listener = obj;
        this.target = obj2;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public void onBackStackChanged() {
        // Only 0 is matched; every other value takes the default branch and casts its objects to
        // that branch's types.
        switch (listenerKind) {
            case 0:
                OnBackPressedCallback state = (OnBackPressedCallback) listener;
                boolean hasEntries = true;
                // A count of zero or less disables the callback, so back presses go to the next
                // handler.
                if (((FragmentManager) target).getBackStackEntryCount() <= 0) {
                    hasEntries = false;
                }
                state.setEnabled(hasEntries);
                return;
            default:
                OnBackPressedCallback callback = (OnBackPressedCallback) listener;
                Form2Fragment form2Fragment = (Form2Fragment) target;
                Intrinsics.checkNotNullParameter(callback, "this$0");
                Intrinsics.checkNotNullParameter(form2Fragment, "this$1");
                // Reads the child fragment manager's count at each change, so the callback follows
                // nested navigation inside the form.
                callback.setEnabled(form2Fragment.getChildFragmentManager().getBackStackEntryCount() > 0);
                return;
        }
    }
}
