/*
 * Compares the SKU held by YLDefaultManager with one fixed string.
 */
package li.yapp.sdk.core.util

import li.yapp.sdk.config.YLDefaultManager

/**開発中のアプリが特定のSKUのものか判定するクラス*/
class SKUUtil(private val defaultManager: YLDefaultManager) {
    /**QAアプリのSKU*/
    fun isQAApp(): Boolean {
        return defaultManager.sku == "2C418401"
    }
}
