package li.yapp.sdk.features.legal.presentation

import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment

/**
 * 規約・ライセンス画面の各項目の詳細 (Web ページ)
 *
 * 表示は YLCustomDetailFragment のままで、画面トラッキングの種別だけが Legal になる。
 */
class YLLegalDetailFragment : YLCustomDetailFragment()
