package li.yapp.sdk.model.gson.fragmented
class YLBioJSON
