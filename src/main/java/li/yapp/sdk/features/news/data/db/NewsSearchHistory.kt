/*
 * Room row of news search history; an id of 0 lets the database assign one.
 */
package li.yapp.sdk.features.news.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "NewsSearchHistory"
)
data class NewsSearchHistory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val url: String,
    val title: String,
    val imageUrl: String,
    val link: String
)
