/*
 * Applies a form appearance to the form screen each time the observed value changes. It binds the
 * appearance and tints both progress animations with the appearance's progress bar color. When a
 * background image URL is present, it also loads that image as a bitmap through Glide into the
 * fragment's backgroundImageTarget. The binding and the fragment are fixed at construction, and
 * every change reapplies all of these steps.
 */
package app.form.view;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;

import li.yapp.sdk.core.presentation.view.util.binding.LottieAnimationViewBindingAdapterKt;
import li.yapp.sdk.databinding.FragmentForm2Binding;
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import com.bumptech.glide.Glide;

public final class AppearanceObserver implements Observer {

    public final FragmentForm2Binding binding;

    public final Form2Fragment fragment;

    public AppearanceObserver(FragmentForm2Binding binding, Form2Fragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The observed value must be a FormLayoutInfo.Appearance, or this cast fails.
        FormLayoutInfo.Appearance it = (FormLayoutInfo.Appearance) obj;
        FragmentForm2Binding fragmentForm2Binding = this.binding;
        fragmentForm2Binding.setAppearance(it);
        LottieAnimationView progressBarBlur = fragmentForm2Binding.progressBarBlur;
        LottieAnimationViewBindingAdapterKt.setTintColor(progressBarBlur, it.getProgressBarColor());
        LottieAnimationView progressBar = fragmentForm2Binding.progressBar;
        LottieAnimationViewBindingAdapterKt.setTintColor(progressBar, it.getProgressBarColor());
        // With no background URL, no load starts, and this code leaves the target untouched.
        if (it.getBackgroundImageUrl() != null) {
            Uri backgroundImageUrl = it.getBackgroundImageUrl();
            Form2Fragment form2Fragment = this.fragment;
            Context requireContext = form2Fragment.requireContext();
            String uri = backgroundImageUrl.toString();
            // Glide is scoped to the fragment's context, and requireContext throws if the fragment
            // is not attached when the change arrives.
            Glide.with(requireContext).asBitmap().load(uri).into(form2Fragment.backgroundImageTarget);
        }
    }
}
