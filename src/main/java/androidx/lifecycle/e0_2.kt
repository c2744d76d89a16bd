/*
 * Gathers many unrelated interface implementations in one class whose integer field r, fixed by
 * the constructor, selects what get, construct and the comparison in i return. Profile-install
 * result codes become log messages, and codes 6 to 8 are logged as errors. The companion holds
 * static helpers: one binds an argument array to a SQLite program, one compares a column default
 * value while ignoring one outer pair of parentheses, and one cancels the alarm that
 * BatteryLevelServices.scheduleAlarm sets and resets that service's shared flags.
 * setTransitionVisibility writes View visibility bits by reflection and caches the field lookup in
 * companion fields.
 */
package androidx.lifecycle

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.obbetor.fullbatteryalarm.services.BatteryLevelServices
import com.obbetor.fullbatteryalarm.ui.activity.AlarmRingtoneActivity
import com.obbetor.fullbatteryalarm.ui.activity.HomeActivity
import java.lang.reflect.Field
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executors

/**
 * One instance answers every interface at once, so the same r value drives get, construct and i
 * together; the no-argument constructor fixes r at 19.
 */
class e0_2 : w1.d_2, c3.b_2, x4.c_2, x4.e_2,
    r6.l_2, com.google.gson.internal.ObjectConstructor<Any>, c4.b_2 {



    /**
     * Delegates to x4.f_2.a; i reaches this through its versions argument, which can be this
     * object or another one.
     */
    override fun c(context: Context, name: String): Int {
        return x4.f_2.a(context, name)
    }


    /**
     * Both bounds are constant and ignore r.
     */
    override fun e(): Float = 0f
    override fun b(): Float = 1f

    override fun d(value: Float): Boolean = throw IllegalStateException("not implemented")

    override fun f(): com.airbnb.lottie.value.Keyframe<*> = throw IllegalStateException("not implemented")
    /**
     * g always answers false, while d and f throw IllegalStateException for any caller.
     */
    override fun g(value: Float): Boolean = false



    companion object {
        /**
         * Field which is used to fetch mViewFlags value.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Indicates whether we've already looked up [viewFlagsField].
         */
        @JvmField
        var viewFlagsFieldFetched = false

        @JvmStatic
        fun bind(statement: androidx.sqlite.db.SupportSQLiteProgram, bindArgs: Array<Any?>?) {
            // A null array binds nothing and leaves the statement's parameters untouched.
            if (bindArgs == null) {
                return
            }
            val size = bindArgs.size
            for (i in 0 until size) {
                val arg = bindArgs[i]
                // SQLite parameters are 1-based, so bindArgs[0] binds to index 1.
                val index = i + 1
                // A Boolean is bound as the integer 1 or 0, and a Float is widened to double; any
                // other type, such as a List, throws IllegalArgumentException.
                when (arg) {
                    null -> statement.bindNull(index)
                    is ByteArray -> statement.bindBlob(index, arg)
                    is Float -> statement.bindDouble(index, arg.toDouble())
                    is Double -> statement.bindDouble(index, arg)
                    is Long -> statement.bindLong(index, arg)
                    is Int -> statement.bindLong(index, arg.toLong())
                    is Short -> statement.bindLong(index, arg.toLong())
                    is Byte -> statement.bindLong(index, arg.toLong())
                    is String -> statement.bindString(index, arg)
                    is Boolean -> statement.bindLong(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index $index Supported " +
                                "types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        @JvmStatic
        fun defaultValueEquals(current: String, actual: String?): Boolean {
            if (current == actual) {
                return true
            }
            // True when the whole string is enclosed in one outer pair of parentheses
            val currentIsWrapped = run {
                // An empty string counts as not wrapped, so an empty current only matches an equal
                // actual.
                if (current.isEmpty()) return@run  false

                var opened = 0

                // For "(1)+(2)" the count returns to 0 at index 2, which is not the last index, so
                // the string is not treated as wrapped; "((1))" reaches 0 only at the end and is
                // wrapped.
                current.forEachIndexed { index, c ->
                    if (index == 0 && c != '(') return@run false

                    when (c) {
                        '(' -> {
                            opened++
                        }
                        ')' -> {
                            opened--
                            if (opened == 0 && index != current.lastIndex) return@run false
                        }
                    }
                }

                // An unbalanced string such as "((1)" ends with opened at 1 and is rejected.
                return@run  opened == 0
            }
            return if (currentIsWrapped) {
                // Only one layer is stripped: "( 'a' )" becomes " 'a' ", which trims to "'a'", but
                // "((1))" becomes "(1)" and does not match "1".
                val currentWithoutOuterParens = current.substring(1, current.lastIndex)
                currentWithoutOuterParens.trim() == actual
            } else {
                false
            }
        }


        @JvmStatic
        fun cancelPendingAlarm(context: HomeActivity) {
            println("Alarm Removed")
            // Clears the flags that scheduleAlarm sets to true, along with the stored battery
            // values.
            BatteryLevelServices.lastPercent = 0
            BatteryLevelServices.lastLevel = 0
            BatteryLevelServices.alarmScheduled = false
            BatteryLevelServices.alarmFired = false
            val intent = Intent(context, AlarmRingtoneActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Request code 10 and the same target class rebuild a PendingIntent that matches the
            // scheduled one, because matching ignores extras, so the batteryNotificationData extra
            // is not needed here.
            val pendingIntent = PendingIntent.getActivity(
                context,
                10,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Get the AlarmManager service
            val alarmManagers = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Removes any alarm registered with a matching PendingIntent; when none is pending,
            // nothing is cancelled.
            alarmManagers.cancel(pendingIntent)
        }
    }

    fun setTransitionVisibility(view: View, visibility: Int) {
        // Because the flag and field live in the companion, the reflective lookup runs at most
        // once per process, not once per instance.
        if (!viewFlagsFieldFetched) {
            try {
                // mViewFlags is private in View, so it is made accessible before getInt and setInt
                // are used on it.
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags").also {
                    it.isAccessible = true
                }
            } catch (nsfe: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            // Set even when the lookup fails, so reflection is tried only once. With
            // viewFlagsField left null, setTransitionVisibility then does nothing.
            viewFlagsFieldFetched = true
        }
        viewFlagsField?.let { field ->
            try {
                val flags = field.getInt(view)
                // The infix calls run left to right, so the expression is (flags and 0xC.inv()) or
                // visibility; for example, flags 0x4 with visibility 8 gives 0x4 and 0xC.inv() =
                // 0, then 0 or 8 = 8.
                field.setInt(view, flags and 0x0000000C.inv() or visibility)
            } catch (ignored: IllegalAccessException) {
            }
        }
    }


    override fun i(context: Context, name: String, versions: x4.c_2): x4.d_2 {
        val result = x4.d_2()

        // A tie breaks differently by r: with a = b = 3, r 24 sets c to -1 while the else branch
        // sets c to 1. Both a and b at 0 give c = 0 in those two branches.
        when (r) {
            23 -> {
                result.a = versions.c(context, name)

                if (result.a != 0) {
                    result.c = -1
                } else {
                    // Under r 23, l is called only when a is 0, and c stays at whatever x4.d_2
                    // starts with when b is also 0.
                    result.b = versions.l(context, name, true)

                    if (result.b != 0) {
                        result.c = 1
                    }
                }
            }
            24 -> {
                result.a = versions.c(context, name)
                result.b = versions.l(context, name, true)

                if (result.a == 0 && result.b == 0) {
                    result.c = 0
                } else if (result.a >= result.b) {
                    result.c = -1
                } else {
                    result.c = 1
                }
            }
            else -> {
                result.a = versions.c(context, name)
                result.b = versions.l(context, name, true)

                if (result.a == 0 && result.b == 0) {
                    result.c = 0
                } else if (result.b >= result.a) {
                    result.c = 1
                } else {
                    result.c = -1
                }
            }
        }

        return result
    }



    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Each call returns a new n6.j0_2.
     */
    override fun a(): Any {
        return n6.j0_2()
    }


    override fun h() {
        Log.d(
            "ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        )
    }

    override fun j(resultCode: Int, data: Any?) {
        // Codes that are not listed, such as 9, produce an empty message.
        val diagnosticOp =  when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // For codes 6 to 8, data must be null or a Throwable, otherwise the cast throws
        // ClassCastException.
        when (resultCode) {
            6,
            7,
            8 -> Log.e(
                "ProfileInstaller",
                diagnosticOp, data as Throwable?
            )
            else -> Log.d("ProfileInstaller", diagnosticOp)
        }
    }

    override fun l(context: Context, name: String, flag: Boolean): Int {
        return x4.f_2.d(context, name, flag)
    }

    override fun get(): Any? {
        return when (r) {
            0 -> {
                // A new single-thread executor is created on every call with r 0.
                x2.a_2(1, Executors.newSingleThreadExecutor())
            }
            1 -> {
                "com.google.android.datatransport.events"
            }
            2 -> {
                g4.n_2.u
            }
            // Throws NullPointerException whenever g4.a_2.f is null.
            3 -> {
                g4.a_2.f
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            else -> {
                // r 4 yields i4.b_2(1), and every other value, including the default 19, yields
                // i4.b_2(0).
                if (r != 4) i4.b_2(0)
                else i4.b_2(1)
            }
        }
    }

    constructor() : this(19, null)

    @JvmField
    var r: Int

    constructor(r: Int) {
        this.r = r
    }

    /**
     * extra is accepted but not stored.
     */
    constructor(r: Int, extra: Any?) {
        this.r = r
    }

    /**
     * Each call builds a new empty container: r 0 a sorted concurrent map, r 1 the
     * insertion-ordered LinkedTreeMap from Gson, and any other r, including the default 19, an
     * ArrayList.
     */
    override fun construct(): Any {
        return when (r) {
            0 -> {
                ConcurrentSkipListMap<Any?, Any?>()
            }
            1 -> {
                com.google.gson.internal.LinkedTreeMap<Any?, Any?>()
            }
            else -> {
                ArrayList<Any?>()
            }
        }
    }


}
