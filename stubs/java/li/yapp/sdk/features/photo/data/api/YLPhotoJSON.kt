package li.yapp.sdk.features.photo.data.api
class YLPhotoJSON
