/*
 * Parses ISO 8601-style strings into one of four shapes and checks whether a moment falls inside a
 * parsed interval. parse turns a bare number into a remaining time, "PnH" into a relative offset,
 * "a/b" into a term whose ends are parsed recursively, and anything else into a Date, filling in
 * today when only a time is given. inRange is called on a term and compares a target with its from
 * and to, treating time-only ends as daily clock times.
 */
package li.yapp.sdk.core.util

import com.newrelic.agent.android.NewRelic

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

class YLISO8601Date private constructor() {
    var from: YLISO8601Date? = null
        private set
    var to: YLISO8601Date? = null
        private set
    var date: Date? = null
        private set
    var isRelative = false
        private set
    var isTerm = false
        private set
    // 'T' を含まない時刻のみの指定
    private var dayOnly = false
    // 残り時間指定かどうか
    var isRemain = false
        private set
    var relativeSeconds = 0
        private set
    // 残り時間 (ミリ秒)
    var remain: Long = 0
        private set

    override fun toString(): String {
        val array: MutableList<String> = ArrayList()
        if (from != null) {
            array.add("from = " + from!!)
        }
        if (to != null) {
            array.add("to = " + to!!)
        }
        if (date != null) {
            array.add("date = " + date!!)
        }
        if (isRelative) {
            array.add("relativeSecond = $relativeSeconds")
        }
        var result = "<YLISO8601Date "
        result += YLStringUtil.join(array.toTypedArray(), ",")
        result += " >"
        return result
    }

    fun <T1, T2> ensureNotNull(p1: T1?, p2: T2?, ensure: (T1, T2) -> Unit) {
        p1?.let { p2?.also { ensure(p1, p2) } }
    }

    /**
     * TIMEFORMAT_DATE uses a fixed pattern and TIMEFORMAT_INPUT_FORMAT uses formatString; any
     * other type leaves no formatter and returns null.
     */
    fun getDateString(formatType: Int, formatString: String?, timeZone: TimeZone?): String? {
        var df: SimpleDateFormat? = null
        val dateStr: String? = null
        when (formatType) {
            TIMEFORMAT_DATE -> df = SimpleDateFormat(
                "yyyy-MM-dd HH:mm",
                locale
            )
            TIMEFORMAT_INPUT_FORMAT -> df = SimpleDateFormat(
                formatString,
                locale
            )
        }
        timeZone?.also { df?.timeZone = it }
        df?.let {
            df.format(date)?.also { dateStr -> return dateStr }
        }
        return dateStr
    }

    fun inRange(target: Date): Boolean {
        // With a missing end, a nested term or a relative start, there is nothing to compare, so
        // the target counts as outside.
        val from = from ?: return false
        val to = to ?: return false
        if (from.isTerm || to.isTerm) {
            return false
        }
        if (from.isRelative) {
            return false
        }
        // A time-only start is moved onto the target's day, and one day back if that puts it after
        // the target, e.g. 22:00 with target 03:00 becomes 22:00 of the previous day; the result
        // is written back into from.date.
        if (from.dayOnly) {
            val time = from.date
            val cTarget = Calendar.getInstance()
            val cCompare = Calendar.getInstance()
            cTarget.time = target
            cCompare.time = time
            cCompare[Calendar.YEAR] = cTarget[Calendar.YEAR]
            cCompare[Calendar.MONTH] = cTarget[Calendar.MONTH]
            cCompare[Calendar.DATE] = cTarget[Calendar.DATE]
            // 対象時刻より追加した時間が進んでいた場合(時刻に達しなかった場合)、時間戻す
            if (cCompare.after(cTarget)) {
                cCompare.add(Calendar.DATE, -1)
            }
            from.date = cCompare.time
        }
        // from が存在し、かつ対象より未来であれば対象外
        if (from.date != null && from.date!!.after(target)) {
            return false
        }
        // to が相対時刻だった場合
        if (to.isRelative) {
            // A relative end counts from the start: P2H adds 7200 seconds, and the target is in
            // range up to and including that moment.
            val cal = Calendar.getInstance()
            cal.time = from.date
            cal.add(Calendar.SECOND, to.relativeSeconds)
            return !cal.time.before(target)
        }
        var end = to.date
        // When both ends are time-only, the end is placed on the start's day and pushed a day
        // later if before it, so 22:00/06:00 ends at 06:00 the next day.
        if (from.dayOnly && to.dayOnly && end != null) {
            val cBase = Calendar.getInstance()
            val cEnd = Calendar.getInstance()
            cBase.time = from.date ?: target
            cEnd.time = end
            cEnd[Calendar.YEAR] = cBase[Calendar.YEAR]
            cEnd[Calendar.MONTH] = cBase[Calendar.MONTH]
            cEnd[Calendar.DATE] = cBase[Calendar.DATE]
            if (cEnd.before(cBase)) {
                cEnd.add(Calendar.DATE, 1)
            }
            end = cEnd.time
        }
        // A missing end date leaves the interval open after the start.
        return end == null || !end.before(target)
    }

    companion object {
        /**
         * Shared by every formatter in this class, so changing it affects all parsing and
         * formatting.
         */
        var locale: Locale? = Locale.JAPAN
        private val TAG = "YLISO8601Date"

        fun currentString(): String {
            val date = Date()
            val sdf =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", locale)
            return sdf.format(date)
        }

        fun getDateStringSeparateSlash(date: Date, timeZone: TimeZone?): String? {
            val iso = YLISO8601Date()
            iso.date = date
            return iso.getDateString(
                TIMEFORMAT_INPUT_FORMAT,
                "yyyy/MM/dd HH:mm",
                timeZone
            )
        }

        const val TIMEFORMAT_DATE = 1
        const val TIMEFORMAT_INPUT_FORMAT = 2

        @JvmStatic
        fun parse(str: String): YLISO8601Date {

            // +09:00 の : を取り除く
            val dateStr = str.replaceFirst("([+-]\\d{2}):(\\d{2})$".toRegex(), "$1$2")
            val isoDate =
                YLISO8601Date()
            // 数値のみ
            val remain = Pattern.compile("^([0-9]+)$")
            val matcherRemain = remain.matcher(dateStr)
            // 相対時間 (PnH)
            val relative = Pattern.compile("P([0-9]+)H")
            val matcherRelative = relative.matcher(dateStr)
            // A bare number is read as seconds and stored as milliseconds, e.g. "90" gives remain
            // 90000, with no date set.
            if (matcherRemain.matches()) {
                val seconds = matcherRemain.group(1).toLong() * 1000
                isoDate.isRemain = true
                isoDate.remain = seconds
            } else if (matcherRelative.matches()) {
                isoDate.isRelative = true
                val hours: Int
                try {
                    hours = matcherRelative.group(1).toInt() * 60 * 60
                    isoDate.relativeSeconds = hours
                } catch (e: NumberFormatException) {
                    isoDate.relativeSeconds = 0
                    NewRelic.recordHandledException(
                        e,
                        mapOf(
                            "errorNo" to "202311-94",
                            "data" to matcherRelative
                        )
                    )
                }
            } else {
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", locale)
                val segments = dateStr.split("/").toTypedArray()
                // Exactly one slash makes a term, and each end can itself be any form parse
                // handles.
                if (segments.size == 2) {
                    isoDate.isTerm = true
                    isoDate.from = parse(segments[0])
                    isoDate.to = parse(segments[1])
                } else {
                    val sp = dateStr.split("T").toTypedArray()
                    if (sp.size == 1) {
                        isoDate.dayOnly = true
                    }
                    try {
                        isoDate.date = sdf.parse(dateStr)
                    } catch (e: ParseException) {
                        val date = Date()
                        val format = SimpleDateFormat(
                            "yyyy-MM-dd'T'",
                            locale
                        )
                        val strDate = format.format(date)
                        try {
                            isoDate.date = sdf.parse(strDate + dateStr)
                        } catch (e2: ParseException) {
                            e2.message
                        }
                    }
                }
            }
            return isoDate
        }
    }
}
