/*
 * Before each draw, gives the last RecyclerView item enough top padding to push it to the bottom
 * of the list. Once the final item is visible, the padding becomes the list height minus the
 * item's height, floored at zero. The fragment's dynamic offset height is recalculated on every
 * pass.
 */
package app.form.view

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.databinding.FragmentForm2ListBinding
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment

/**
 * RecyclerView の最後の Item を画面下部につめるように調整するリスナー
 */
class LastItemPaddingListener(
    private val binding: FragmentForm2ListBinding,
    private val fragment: Form2ListFragment,
) : ViewTreeObserver.OnPreDrawListener {
  /**
   * 描画の直前に呼び出される
   */
  override fun onPreDraw(): Boolean {
    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
    // RecyclerView の最後のアイテムに到達しているか
    val lastPosition = layoutManager.findLastVisibleItemPosition()
    // Holds only when the final adapter item is at least partly on screen.
    val isAtLastItem = lastPosition == layoutManager.itemCount - 1
    var shouldDraw = true
    // 最後のアイテムに達しているなら、RecyclerView とアイテムの高さから適切な padding を設定する
    // padding は 0 以上に制限する
    if (isAtLastItem && lastPosition != RecyclerView.NO_POSITION) {
      // RecyclerView の表示上の最後のアイテムの View
      val lastView = binding.recyclerView.getChildAt(binding.recyclerView.childCount - 1)
      val availableHeight = binding.recyclerView.height
      // RecyclerView の表示上のアイテムの高さ
      val lastViewHeight = lastView.bottom - lastView.paddingTop
      // Example: a 1000px list and a last view with bottom 700 and top padding 100 give height
      // 600, so the padding becomes 400. An item taller than the list gives 0.
      val lastViewPadding = (availableHeight - lastViewHeight).coerceAtLeast(0)
      // Skipping an unchanged value stops every frame from being cancelled.
      if (lastViewPadding != lastView.paddingTop) {
        // padding が現在の値と異なる場合のみ設定
        lastView.setPadding(
            lastView.paddingLeft,
            lastViewPadding,
            lastView.paddingRight,
            lastView.paddingBottom,
        )
        // padding を変更したフレームの描画は取りやめる
        shouldDraw = false
      }
    }
    fragment.calculateDynamicOffsetHeight()
    return shouldDraw
  }
}
