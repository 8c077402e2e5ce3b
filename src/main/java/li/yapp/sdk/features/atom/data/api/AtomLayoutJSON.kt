/*
 * Gson model of an Atom page layout, nested page, spaces, groups, blocks. Every class has a
 * no-argument constructor, so a key missing from the JSON keeps the default written here. Strings
 * default to empty, lists to empty and nested objects other than Layout and Page to null. A block
 * shows either fixed content (text, button, icon, video, link) or rows from a DataSource. The rows
 * are rendered with the DataSource's item template, whose accessory labels pick values out of each
 * row. Links feed ActionMapper, and accessories feed AccessoryMapper.
 */
package li.yapp.sdk.features.atom.data.api

import com.google.gson.annotations.SerializedName

/**
 * Atomのページのレイアウト (ページ > スペース > グループ > ブロック)。
 * 各要素の appearance は propertiesUrl で取得する [AtomPropertyJSON] の appearances のキー。
 */
class AtomLayoutJSON {
    @SerializedName("properties_url")
    var propertiesUrl: String = ""
    /**
     * Defaults to an empty Layout, so a response without "layout" gives a page with no id and no
     * spaces rather than a null.
     */
    var layout: Layout = Layout()

    class Layout {
        var page: Page = Page()

        class Page {
            var id: String = ""
            var type: String = ""
            var appearance: String = ""
            // Empty when the key is absent, so such a page has nothing under it.
            var spaces: List<Space> = emptyList()

            class Space {
                var id: String = ""
                var type: String = ""
                var appearance: String = ""
                @SerializedName("screen_name")
                var screenName: String = ""
                @SerializedName("screen_name_id")
                var screenNameId: String = ""
                // Groups hold the blocks; a space without "groups" has an empty list.
                var groups: List<Group> = emptyList()

                class Group {
                    var id: String = ""
                    var type: String = ""
                    var appearance: String = ""
                    var blocks: List<Block> = emptyList()

                    class Block {
                        var id: String = ""
                        var type: String = ""
                        var appearance: String = ""
                        var text: String = ""
                        @SerializedName("button_text")
                        var buttonText: String = ""
                        @SerializedName("icon_url")
                        var iconUrl: String = ""
                        // Null when absent; ActionMapper turns a null link into Action.EMPTY and
                        // EventAnalytics.EMPTY.
                        var link: Link? = null
                        @SerializedName("button_link")
                        var buttonLink: Link? = null
                        @SerializedName("video_url")
                        var videoUrl: String = ""
                        @SerializedName("placeholder_image_url")
                        var placeholderImageUrl: String = ""
                        // Defaults to true, so a block whose JSON lacks the key has the empty
                        // state enabled.
                        @SerializedName("empty_state_enabled")
                        var emptyStateEnabled: Boolean = true
                        @SerializedName("data_source")
                        var dataSource: DataSource? = null

                        /**
                         * 押下時の遷移先とイベントトラッキングの値。
                         */
                        class Link {
                            /**
                             * ActionMapper converts url with toUri and passes type and rel into
                             * Action; category and label go to EventAnalytics instead.
                             */
                            var url: String = ""
                            var type: String = ""
                            var rel: String = ""
                            var category: String = ""
                            var label: String = ""
                        }

                        /**
                         * ブロックに並べるアイテムの取得先。url の page_id と block_id を付けて
                         * /api/atom/data に問い合わせ、返った各行を item の型で表示する。
                         */
                        class DataSource {
                            var url: String = ""
                            @SerializedName("use_geolocation")
                            var useGeolocation: Boolean = false
                            @SerializedName("max_item_count")
                            var maxItemCount: Int = 20
                            /**
                             * Template applied to every returned row: its type and appearance,
                             * plus the accessory lists that pull values out of the row.
                             */
                            var item: Item = Item()

                            /**
                             * アイテムの型と外観。アクセサリの label はデータの行のキー。
                             */
                            class Item {
                                var type: String = ""
                                var appearance: String = ""
                                @SerializedName("contents_accessories")
                                var contentsAccessories: List<Accessory> = emptyList()
                                @SerializedName("image_accessories")
                                var imageAccessories: List<Accessory> = emptyList()
                                @SerializedName("text_accessories")
                                var textAccessories: List<Accessory> = emptyList()
                            }

                            class Accessory {
                                /**
                                 * Key into AtomPropertyJSON.appearances, handed to the appearance
                                 * lambda of AccessoryMapper.mapToEntity.
                                 */
                                var appearance: String = ""
                                /**
                                 * Row key: for example label "text1" with row {"text1": "Sale"}
                                 * yields an accessory showing "Sale".
                                 */
                                var label: String = ""
                            }
                        }
                    }
                }
            }
        }
    }
}
