package li.yapp.sdk.features.healthcare.domain.entity
class HealthData
