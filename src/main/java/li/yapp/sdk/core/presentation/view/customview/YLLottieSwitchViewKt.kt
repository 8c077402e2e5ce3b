/*
 * Adds null-tolerant and default-argument wrappers around YLLottieSwitchView's JSON loading, click
 * listener and state setting, compiled into the same YLLottieSwitchViewKt class.
 */
@file:JvmName("YLLottieSwitchViewKt")
@file:JvmMultifileClass

package li.yapp.sdk.core.presentation.view.customview

import android.view.View

fun YLLottieSwitchView.setLottieAnimation(lottieAnimationStart: String?, lottieAnimationEnd: String?) {
    // Nothing is loaded unless both strings are given.
    if(lottieAnimationStart != null && lottieAnimationEnd != null)
        setLottieAnimationJson(lottieAnimationStart, lottieAnimationEnd)
}

fun YLLottieSwitchView.setOnClickAnimationListener(listener: View.OnClickListener?) {
    setOnClickListener(listener)
}

fun YLLottieSwitchView.setSwitchOn(isSwitchOn:Boolean = false){
    changeSwitchStatus(isSwitchOn)
}
