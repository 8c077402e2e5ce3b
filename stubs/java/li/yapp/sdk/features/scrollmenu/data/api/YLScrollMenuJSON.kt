package li.yapp.sdk.features.scrollmenu.data.api
class YLScrollMenuJSON
