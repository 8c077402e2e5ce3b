/*
 * A two-state switch drawn by two stacked Lottie views, one shown for ON and one for OFF. Each
 * constructor inflates the binding and registers load callbacks that mark each composition ready.
 * Once both are ready the stored state is applied, so changeSwitchStatus calls made before loading
 * take effect later. The layout consumes touches itself: an ACTION_UP plays the visible icon's
 * animation, flips isSwitchOn and then calls the stored click listener. The top-level declarations
 * join the YLLottieSwitchViewKt facade class shared with the extension file.
 */
@file:JvmName("YLLottieSwitchViewKt")
@file:JvmMultifileClass

package li.yapp.sdk.core.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.airbnb.lottie.RenderMode
import li.yapp.sdk.databinding.LottieSwitchViewBinding

/**
 * [RelativeLayout]を拡張したクラス
 *
 * 以下の条件はこのクラスの使用に必須です
 * ・Activityで setLottieAnimationAssets もしくは setLottieAnimationJson の実行をする
 */
private const val LOTTIE_ASSET_ON = "lottieOnAnimation"
/**
 * Both constants serve as the Lottie cache keys when compositions are loaded from JSON strings.
 */
private const val LOTTIE_ASSET_OFF = "lottieOffAnimation"

open class YLLottieSwitchView : RelativeLayout {

    constructor(context: Context) : super(context) {
        // Software rendering is forced on both icons before any animation is set.
        binding = LottieSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.switchOffIcon.run {
            setRenderMode(RenderMode.SOFTWARE)
            addLottieOnCompositionLoadedListener { markOffAnimationReady() }
        }
        binding.switchOnIcon.run {
            setRenderMode(RenderMode.SOFTWARE)
            addLottieOnCompositionLoadedListener { markOnAnimationReady() }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LottieSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.switchOffIcon.run {
            setRenderMode(RenderMode.SOFTWARE)
            addLottieOnCompositionLoadedListener { markOffAnimationReady() }
        }
        binding.switchOnIcon.run {
            setRenderMode(RenderMode.SOFTWARE)
            addLottieOnCompositionLoadedListener { markOnAnimationReady() }
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = LottieSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.switchOffIcon.run {
            setRenderMode(RenderMode.SOFTWARE)
            addLottieOnCompositionLoadedListener { markOffAnimationReady() }
        }
        binding.switchOnIcon.run {
            setRenderMode(RenderMode.SOFTWARE)
            addLottieOnCompositionLoadedListener { markOnAnimationReady() }
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = LottieSwitchViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.switchOffIcon.run {
            setRenderMode(RenderMode.SOFTWARE)
            addLottieOnCompositionLoadedListener { markOffAnimationReady() }
        }
        binding.switchOnIcon.run {
            setRenderMode(RenderMode.SOFTWARE)
            addLottieOnCompositionLoadedListener { markOnAnimationReady() }
        }
    }

    /**
     * On / Off アニメーションの準備ができているかを表す
     */
    private val hasAnimationSet: Boolean get() = offAnimationReady and onAnimationReady

    /**
     * switchの状態 trueはON falseはOFF状態
     */
    var isSwitchOn: Boolean = false
        /**
         * Changed only by changeSwitchStatus and onClickLottie, so outside code sets the state
         * through those or through setSwitchOn.
         */
        private set
    /**
     * View側からのクリックリスナー
     */
    private var clickListener: View.OnClickListener? = null
    /**
     * lottieがコンポジッション完了リスナーからロード完了した際にセットされる変数 / trueなら準備完了
     */
    private var onAnimationReady: Boolean = false

    /**
     * Off状態のアニメーションがロードされた時に呼び出す
     */
    fun markOffAnimationReady() {
        // Whichever ready mark arrives second re-applies the stored state, showing the matching
        // icon at progress 0.
        offAnimationReady = true
        if(hasAnimationSet())
            changeSwitchStatus(isSwitchOn)
    }

    /**
     * On状態のアニメーションがロードされた時に呼び出す
     */
    fun markOnAnimationReady() {
        onAnimationReady = true
        if(hasAnimationSet())
            changeSwitchStatus(isSwitchOn)
    }

    /**
     * OffアニメーションがロードされたかのFlag / DEFAULT falseなのでアニメーションがロードされていないのが前提
     */
    private var offAnimationReady: Boolean = false

    /**
     * bindingView
     */
    val binding: LottieSwitchViewBinding

    /**
     *  assetからOn / Offのアニメーションを設定する
     */
    fun setLottieAnimationAssets(onAnimation: String, offAnimation: String) {
        // Both names must be non-empty, or nothing changes, not even the ready flags. Resetting
        // the flags first keeps hasAnimationSet false until both new compositions load.
        if (onAnimation.isNotEmpty() && offAnimation.isNotEmpty()) {
            onAnimationReady = false
            offAnimationReady = false
            binding.switchOffIcon.setAnimation(onAnimation)
            binding.switchOnIcon.setAnimation(offAnimation)
        }
    }

    /**
     * Same rule as setLottieAnimationAssets, but the arguments are JSON text.
     */
    fun setLottieAnimationJson(onAnimation: String, offAnimation: String) {
        if (onAnimation.isNotEmpty() && offAnimation.isNotEmpty()) {
            onAnimationReady = false
            offAnimationReady = false
            binding.switchOffIcon.setAnimationFromJson(onAnimation, LOTTIE_ASSET_ON)
            binding.switchOnIcon.setAnimationFromJson(offAnimation, LOTTIE_ASSET_OFF)
        }
    }

    /**
     * Returning true for every event, ACTION_DOWN included, keeps the whole gesture at this
     * layout, so the child Lottie views never receive touches.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // ACTION_UPをクリックとして扱い、タッチイベントは常にこのクラスで消費する
        if(ev?.action == MotionEvent.ACTION_UP) onClickLottie(this)
        return true
    }

    /**
     * The listener is kept only for onClickLottie and is not passed to super.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
    }

    /**
     * アニメーションが完全にロードされたかの判断
     */
    fun hasAnimationSet(): Boolean {
        return hasAnimationSet
    }

    fun changeSwitchStatus(isSwitchOn: Boolean) {
        // Until both compositions load, only isSwitchOn is stored, and the ready callbacks apply
        // it later.
        if (hasAnimationSet) {
            // 片方のアニメーション実行時に、もう片方のアニメーション実行開始を防ぐ
            if (isSwitchOn && binding.switchOffIcon.isAnimating) {
                this.isSwitchOn = isSwitchOn
                return
            } else if (!isSwitchOn && binding.switchOnIcon.isAnimating) {
                this.isSwitchOn = isSwitchOn
                return
            }

            // Otherwise any running animation is stopped and both icons are rewound to their first
            // frame, so the state is shown without animating.
            if (binding.switchOnIcon.isAnimating) {
                binding.switchOnIcon.cancelAnimation()
            }
            if (binding.switchOffIcon.isAnimating) {
                binding.switchOffIcon.cancelAnimation()
            }

            binding.switchOnIcon.progress = 0f
            binding.switchOffIcon.progress = 0f

            binding.switchOnIcon.visibility = if (isSwitchOn) View.VISIBLE else View.GONE
            binding.switchOffIcon.visibility = if (isSwitchOn) View.GONE else View.VISIBLE
        }
        this.isSwitchOn = isSwitchOn
    }


    /**
     * タッチ時にlottieのアニメーションを再生し、switchの状態を切り替える
     */
    fun onClickLottie(view: View) {
        // The icon for the current state is shown and played, the other is hidden and rewound, and
        // only then does the state flip. Example: with isSwitchOn true, the ON icon plays,
        // isSwitchOn becomes false, and the listener receives the given view.
        if (isSwitchOn) {
            binding.switchOnIcon.run {
                visibility = View.VISIBLE
                if (hasAnimationSet()) {
                    playAnimation()
                }
            }
            binding.switchOffIcon.run {
                visibility = View.GONE
                progress = 0f
            }
        }
        else {
            binding.switchOnIcon.run {
                visibility = View.GONE
                progress = 0f
            }
            binding.switchOffIcon.run {
                visibility = View.VISIBLE
                if (hasAnimationSet()) {
                    playAnimation()
                }
            }

        }
        isSwitchOn = !isSwitchOn
        clickListener?.onClick(view)
    }
}
