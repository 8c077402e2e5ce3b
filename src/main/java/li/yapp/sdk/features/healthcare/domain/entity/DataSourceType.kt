package li.yapp.sdk.features.healthcare.domain.entity

/**
 * Health Connect の実装が無いときに使う静的な歩数データの種類:
 * 最大歩数か、目標の半分の進捗か.
 */
enum class DataSourceType {
    StaticDataHalfProgress,
    StaticDataMaxSteps,
}
