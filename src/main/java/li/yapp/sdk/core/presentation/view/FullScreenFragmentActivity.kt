/*
 * Shows any fragment class full screen in its own activity. The fragment is rebuilt from a class
 * name and an argument Bundle sent as intent extras, with an optional window transition. The start
 * methods write the extras and, when an animation is given, scene-transition options. onCreate
 * reads them back, sets the enter and return transitions, lays out a background under a container
 * and adds a fresh fragment. While a transition is active, finish goes through
 * finishAfterTransition, which also schedules a plain finish as a fallback.
 */
package li.yapp.sdk.core.presentation.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.Transition
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.YLCustomView

/**
 * フルスクリーンでフラグメントを表示するためのActivityです。
 * ナビゲーションバーは表示されないので、必要な場合はフラグメント内で表示してください。
 */
class FullScreenFragmentActivity : Hilt_FullScreenFragmentActivity() {

    companion object {
        /**
         * アクティビティを開始します
         * @param activity 現在のアクティビティ
         * @param fragment 表示するフラグメント
         * @param transitionAnimation 使用するアニメーション。TransitionAnimationを参照。nullの場合は遷移アニメーションは無い
         * @param sharedElements トランジション効果を持つ共有要素
         */
        @JvmStatic
        fun start(
            activity: Activity,
            fragment: Fragment,
            transitionAnimation: TransitionAnimation? = null,
            sharedElements: List<Pair<View, String>> = emptyList()
        ) {
            // Only the fragment's class and arguments travel in the intent, so the started
            // activity creates a new instance; no other state of the passed instance is carried
            // over.
            start(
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
        @JvmStatic
        fun start(
            activity: Activity,
            fragmentClass: Class<out Fragment>,
            fragmentArguments: Bundle?,
            transitionAnimation: TransitionAnimation? = null,
            sharedElements: List<Pair<View, String>> = emptyList()
        ) {
            // The extras use the companion's keys, which onCreate and the transitionAnimation
            // property read back. The launcher extension in FullScreenLaunch writes the same key
            // strings as literals.
            val intent = Intent(activity, FullScreenFragmentActivity::class.java)
            intent.putExtra(BUNDLE_FRAGMENT_CLASS_NAME, fragmentClass.name)
            intent.putExtra(BUNDLE_FRAGMENT_ARGUMENTS, fragmentArguments)
            intent.putExtra(BUNDLE_TRANSITION_ANIMATION, transitionAnimation)
            // Scene-transition options are made only when an animation is given. An empty
            // sharedElements list still gives options, just with no shared views, and each Kotlin
            // Pair is turned into the androidx Pair that makeSceneTransitionAnimation takes.
            val bundle = transitionAnimation?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    *sharedElements.map { androidx.core.util.Pair.create(it.first, it.second) }.toTypedArray()
                ).toBundle()
            }
            activity.startActivity(intent, bundle)
        }

        // region Bundle
        private const val BUNDLE_FRAGMENT_CLASS_NAME = "fragmentClassName"
        private const val BUNDLE_FRAGMENT_ARGUMENTS = "fragmentArguments"
        private const val BUNDLE_TRANSITION_ANIMATION = "transitionAnimation"
        // endregion
    }

    /**
     * トランジション効果の時間
     */
    private val TRANSITION_DURATION = 350L


    /**
     * トランジション効果が有効か否か。有効の時はデフォルトのfinish()を呼ぶとトランジションが行われないので
     */
    private var transitionEnabled = false

    /**
     * Read lazily from the intent on first use in onCreate. It uses the typed getSerializable on
     * API 33 and later and the untyped get before that, and is null when the extra is absent or of
     * another type.
     */
    private val transitionAnimation by lazy {
        intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getSerializable(BUNDLE_TRANSITION_ANIMATION, TransitionAnimation::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.get(BUNDLE_TRANSITION_ANIMATION) as? TransitionAnimation
            }
        }?.let {
            // Java deserialization of a Kotlin object yields a new instance, so Explode and Fade
            // are mapped back to their singletons. Without this, the when in onCreate, which
            // compares by equality, would match neither.
            when (it) {
                is TransitionAnimation.Explode -> TransitionAnimation.Explode
                is TransitionAnimation.Fade -> TransitionAnimation.Fade
                else -> it
            }
        }
    }

    /**
     * While a transition is set up, a plain finish would skip the return animation, so the call is
     * routed through finishAfterTransition instead.
     */
    override fun finish() {
        if (transitionEnabled) {
            finishAfterTransition()
        } else {
            super.finish()
        }
    }

    override fun finishAfterTransition() {
        // Cleared before calling super because the platform implementation can call finish itself;
        // with the flag still set, that call would come straight back here.
        transitionEnabled = false
        super.finishAfterTransition()
        // トランジション時間の経過後も終了していなければ終了させる
        lifecycleScope.launch(Dispatchers.Main) {
            // Waits one transition length, then finishes through super only if the activity is not
            // already finishing, so a transition that never completes cannot leave the activity
            // open.
            delay(TRANSITION_DURATION)
            if (!isFinishing) {
                super.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 前画面からのトランジションの設定
        transitionAnimation?.let { animation ->
            val transition: Transition = when (animation) {
                TransitionAnimation.Explode -> android.transition.Explode()
                TransitionAnimation.Fade -> android.transition.Fade()
                is TransitionAnimation.Slide -> android.transition.Slide(animation.slideEdge)
            }
            // The status bar background is excluded so it stays still while the content animates.
            transition.excludeTarget(android.R.id.statusBarBackground, true)
            window.run {
                // Content transitions must be requested before setContentView, which is why this
                // block runs ahead of the layout setup below.
                requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
                enterTransition = transition
                returnTransition = transition
            }
            transitionEnabled = true
        }

        // A missing class name becomes an empty string, which skips all layout and fragment setup
        // below and leaves the activity with no content.
        val fragmentClassName = intent?.getStringExtra(BUNDLE_FRAGMENT_CLASS_NAME) ?: ""
        // Missing or non-Bundle arguments fall back to an empty Bundle, so the fragment never
        // receives null arguments.
        val fragmentArguments =
            intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra(BUNDLE_FRAGMENT_ARGUMENTS, Bundle::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<Parcelable>(BUNDLE_FRAGMENT_ARGUMENTS) as? Bundle
                }
            }
                ?: Bundle()

        if (fragmentClassName.isNotEmpty()) {
            // The container gets a generated id because the fragment transaction needs an id to
            // add into.
            val fragmentView = FragmentContainerView(this).apply {
                id = View.generateViewId()
            }
            setContentView(
                FrameLayout(this).apply {
                    addView(
                        View.inflate(
                            this@FullScreenFragmentActivity,
                            R.layout.custom_background,
                            null
                        )
                    )
                    addView(fragmentView)
                }
            )
            YLCustomView.customActivityView(this)

            // The fragment is created by name through the fragment factory with the activity's
            // class loader. If it cannot be instantiated, the exception is swallowed and only the
            // background is shown.
            try {
                supportFragmentManager
                    .commit {
                        add(
                            fragmentView.id,
                            supportFragmentManager.fragmentFactory.instantiate(
                                classLoader,
                                fragmentClassName
                            ).apply {
                                arguments = fragmentArguments
                            })
                    }
            } catch (e: Fragment.InstantiationException) {
                // インスタンスが取得できなかった場合は何もしない
            }
        }
    }

    /**
     * フルスクリーンアクティビティから前画面に戻る際のトランジションの効果
     */
    sealed class TransitionAnimation : Serializable {
        /**
         * 展開・集約効果
         */
        object Explode : TransitionAnimation()

        /**
         * フェードイン・アウト効果
         */
        object Fade : TransitionAnimation()

        /**
         * スライドイン・アウト効果
         * @param slideEdge トランジション開始エッジ
         */
        data class Slide(val slideEdge: Int = Gravity.BOTTOM) : TransitionAnimation()
    }
}
