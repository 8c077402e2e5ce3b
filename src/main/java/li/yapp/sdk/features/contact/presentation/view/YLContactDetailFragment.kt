package li.yapp.sdk.features.contact.presentation.view

import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment

/**
 * お問い合わせ画面 (Web ページ)
 *
 * 表示は YLCustomDetailFragment のままで、画面トラッキングの種別だけが Contact になる。
 */
class YLContactDetailFragment : YLCustomDetailFragment()
