package li.yapp.sdk.features.shop.data.api
class YLShopJSON
