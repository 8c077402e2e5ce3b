package li.yapp.sdk.features.atom.presentation.entity

/**
 * 画面に描くものの設計図。ViewBuilder がこの型ごとに Compose の画面を組み立てる。
 */
interface ViewBlueprint
