/*
 * Tints every part of a LottieAnimationView. KeyPath("**") matches all content, and its
 * COLOR_FILTER comes from a TintColorFilterProvider built with the bound colour.
 */
@file:JvmName("LottieAnimationViewBindingAdapterKt")

package li.yapp.sdk.core.presentation.view.util.binding

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

import app.view.TintColorFilterProvider

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath

@BindingAdapter(value = ["tintColor"], requireAll = true)
fun LottieAnimationView.setTintColor(@ColorInt color: Int) {
    addValueCallback(
        KeyPath("**"), LottieProperty.COLOR_FILTER, TintColorFilterProvider(color)
    )
}
