/*
 * Opens a SQLite database with one notifications table whose rows hold an autoincrement id, an
 * entry id, the entry text and an update time.
 */
package li.yapp.sdk.features.notification.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class YLNotificationLog(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    companion object {
        const val DB_NAME = "notification_log.sqlite"
        const val DB_VERSION = 2
        const val TABLE = "notifications"
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("create table $TABLE(id integer primary key autoincrement,entry_id text,entry text,updated_at text);")
    }

    /**
     * Any version change drops the table and recreates it empty, so all stored rows are lost on
     * upgrade.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("drop table $TABLE")
        onCreate(db)
    }

}
