package com.google.gson

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLISO8601Date

/**
 * The app's dates in JSON: written as YLGsonUtil.DEFAULT_DATE_FORMAT
 * (2026-01-01T00:00:00+0900); read from that form, with or without a colon in the zone offset,
 * or any other form YLISO8601Date understands. An empty or unreadable value reads as null.
 */
class YLDateTypeAdapter : TypeAdapter<Date>() {

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.value(SimpleDateFormat(YLGsonUtil.DEFAULT_DATE_FORMAT, Locale.US).format(value))
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString()
        if (text.isEmpty()) return null
        // Drops the colon of a trailing zone offset so the default pattern can parse it: "+09:00"
        // becomes "+0900". Only an offset at the very end is touched.
        val normalized = text.replaceFirst("([+-]\\d{2}):(\\d{2})$".toRegex(), "$1$2")
        return try {
            // A new formatter on each call, since SimpleDateFormat is not thread-safe; Locale.US
            // keeps digits the same on every device.
            SimpleDateFormat(YLGsonUtil.DEFAULT_DATE_FORMAT, Locale.US).parse(normalized)
        } catch (e: ParseException) {
            // The fallback gets the text as read, not the normalized one.
            YLISO8601Date.parse(text).date
        }
    }
}
