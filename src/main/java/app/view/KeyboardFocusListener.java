/*
 * Focus listener that defers keyboard handling: on each focus change it builds a KeyboardRequest
 * from the new focus state, the field and the shared holder, records the field's current window
 * token in that holder, registers the request as pending and posts it to run 10 ms later, then
 * forwards the event to an optional delegate.
 */
package app.view;

import android.view.View;
import android.widget.EditText;

import li.yapp.sdk.core.presentation.view.util.binding.EditTextBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.util.binding.KeyboardRequest;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {
    public final View.OnFocusChangeListener delegate;
    public final EditText editText;
    public final Ref.ObjectRef tokenHolder;

    public KeyboardFocusListener(Ref.ObjectRef objectRef, EditText editText, View.OnFocusChangeListener onFocusChangeListener) {
        this.tokenHolder = objectRef;
        this.editText = editText;
        this.delegate = onFocusChangeListener;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Ref.ObjectRef objectRef = this.tokenHolder;
        Intrinsics.checkNotNullParameter(objectRef, "$hideWindowToken");
        final EditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$this_setDisplayKeyboardWhenGettingFocus");
        li.yapp.sdk.core.presentation.view.util.binding.KeyboardRequest request = new KeyboardRequest(hasFocus,
                editText, objectRef);
        // Written before the request is posted, so the holder the request was given already holds
        // this token by the time the delayed request runs.
        objectRef.element = editText.getWindowToken();
        EditTextBindingAdapterKt.setPendingKeyboardRequest(request);
        editText.postDelayed(request, 10L);
        View.OnFocusChangeListener onFocusChangeListener = this.delegate;
        // A null delegate is allowed; then only the keyboard request is made.
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(view, hasFocus);
        }
    }
}
