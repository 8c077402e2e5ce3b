/*
 * Lays out its children as if width and height were swapped, then shows them turned 270 degrees
 * about the top-left corner. The constructors fix the pivot and rotation. onMeasure swaps the
 * measure specs and shifts the view down so the rotated content lands back inside the parent.
 */
package li.yapp.sdk.features.point2.presentation.view.customview

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * ポイントカードを回転させるためのレイアウト
 */
internal class YLPointCardLandscapeLayout : ConstraintLayout {

    constructor(context: Context) : super(context){
        // 縦画面であっても左上を起点に回転させることで縦向きのカードをあるべき位置に移動させる
        // Y軸方向は縦幅がわからないためonMeasureで算出してセット
        pivotX = 0f
        pivotY = 0f
        rotation = 270f
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        // 縦画面であっても左上を起点に回転させることで縦向きのカードをあるべき位置に移動させる
        // Y軸方向は縦幅がわからないためonMeasureで算出してセット
        pivotX = 0f
        pivotY = 0f
        rotation = 270f
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        // 縦画面であっても左上を起点に回転させることで縦向きのカードをあるべき位置に移動させる
        // Y軸方向は縦幅がわからないためonMeasureで算出してセット
        pivotX = 0f
        pivotY = 0f
        rotation = 270f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // デフォルトの値を引数入れ替えでmeasure
        super.onMeasure(heightMeasureSpec,widthMeasureSpec)
        // Turning 270 degrees about the top-left corner lifts the content above the top edge by
        // its measured width. For example, a width of 600 px is shifted down 600 px.
        translationY = measuredWidth.toFloat()
    }
}
