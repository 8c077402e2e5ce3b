/*
 * Shows the form list's previous button when the observed Boolean is true, and sets it to GONE,
 * taking no layout space, when the Boolean is false.
 */
package app.form.view;

import android.view.View;

import androidx.lifecycle.Observer;

import li.yapp.sdk.databinding.FragmentForm2ListBinding;

public final class PrevButtonObserver implements Observer {

    public final FragmentForm2ListBinding binding;

    public PrevButtonObserver(FragmentForm2ListBinding binding) {
        this.binding = binding;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The observed value must be a non-null Boolean.
        Boolean it = (Boolean) obj;
        View btnPrev = this.binding.btnPrev;
        btnPrev.setVisibility(it.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
