/*
 * Launches FullScreenFragmentActivity through an ActivityResultLauncher so the caller can receive
 * a result, building the same intent extras as the activity's own start methods.
 */
@file:JvmName("FullScreenFragmentActivityKt")

package li.yapp.sdk.core.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

/**
 * アクティビティを開始します
 * @param activity 現在のアクティビティ
 * @param fragment 表示するフラグメント
 * @param transitionAnimation 使用するアニメーション。TransitionAnimationを参照。nullの場合は遷移アニメーションは無い
 * @param sharedElements トランジション効果を持つ共有要素
 */
fun ActivityResultLauncher<Intent>.launchFullScreenFragmentActivity(
    activity: Activity,
    fragment: Fragment,
    transitionAnimation: FullScreenFragmentActivity.TransitionAnimation? = null,
    sharedElements: List<Pair<View, String>> = emptyList()
) {
    // Only the class and arguments are forwarded, and the activity creates a new fragment from
    // them.
    launchFullScreenFragmentActivity(
        activity = activity,
        fragmentClass = fragment.javaClass,
        fragmentArguments = fragment.arguments,
        transitionAnimation = transitionAnimation,
        sharedElements = sharedElements,
    )
}

/**
 * アクティビティを開始します
 * @param activity 現在のアクティビティ
 * @param fragmentClass 表示するフラグメントのクラス
 * @param fragmentArguments 表示するフラグメントに渡す引数
 * @param transitionAnimation 使用するアニメーション。TransitionAnimationを参照。nullの場合は遷移アニメーションは無い
 * @param sharedElements トランジション効果を持つ共有要素
 */
fun ActivityResultLauncher<Intent>.launchFullScreenFragmentActivity(
    activity: Activity,
    fragmentClass: Class<out Fragment>,
    fragmentArguments: Bundle?,
    transitionAnimation: FullScreenFragmentActivity.TransitionAnimation? = null,
    sharedElements: List<Pair<View, String>> = emptyList()
) {
    val intent = Intent(activity, FullScreenFragmentActivity::class.java)
    // These key strings must match the private constants FullScreenFragmentActivity reads in
    // onCreate; changing one side alone leaves the extras unread.
    intent.putExtra("fragmentClassName", fragmentClass.name)
    intent.putExtra("fragmentArguments", fragmentArguments)
    intent.putExtra("transitionAnimation", transitionAnimation)
    // Options are created only when an animation is given and are passed as ActivityOptionsCompat
    // rather than a Bundle, since launch takes that type. Null launches without a scene
    // transition.
    val options =
        transitionAnimation?.let {
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                *sharedElements.map { androidx.core.util.Pair.create(it.first, it.second) }.toTypedArray()
            )
        }
    launch(intent, options)
}
