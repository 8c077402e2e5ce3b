package li.yapp.sdk.features.point2.domain.entity
class RequestPointCardBody
