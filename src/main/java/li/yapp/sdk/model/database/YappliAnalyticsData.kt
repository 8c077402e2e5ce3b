package li.yapp.sdk.model.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 送信待ちの解析データひとつ (dataJson は YLAnalyticsRequest.Data の JSON)
 */
@Entity(tableName = "YappliAnalyticsData")
data class YappliAnalyticsData(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val dataJson: String,
    val timestamp: String,
)
