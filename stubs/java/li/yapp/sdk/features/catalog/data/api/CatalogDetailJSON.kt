package li.yapp.sdk.features.catalog.data.api
class CatalogDetailJSON
