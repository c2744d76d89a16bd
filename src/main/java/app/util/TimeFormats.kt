package app.util

import formats.BatteryFormats

/** The alarm screen's name for the app's duration formatter (seconds as "1h 30m"). */
object TimeFormats {
    @JvmField
    val converter: BatteryFormats = BatteryFormats.formatter
}
