package li.yapp.sdk.features.weldetor.data.api
class YLWeldetorListJSON
