/*
 * Wraps one of several small jobs in a function object: kind picks the job and target is the
 * object it is cast to. invoke either returns a built value or, for kinds 0, 7 and 8, runs a side
 * effect through execute and returns Unit. The built values are a SavedStateHandlesVM, a
 * configured SQLite helper, a SharedPreferences file, a splash view binding, or whatever a
 * ValueFactory creates. Unknown kinds return target unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.ui

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner

import app.builders.InitializerListBuilder
import app.common.RefHolder
import app.database.DatabaseOpenHelper
import app.database.DatabaseOpener
import databinding.ActivitySplashBinding
import internal.BindingUtils
import app.provider.ModelProvider
import app.receiver.AlertDialogHost
import app.support.ValueFactory
import app.viewmodel.InitializerFactory
import app.viewmodel.ModelInitializer

import batteryfullalarm.chargealarm.lowbatteryalarm.R

import com.obbetor.fullbatteryalarm.services.PowerPluggedService
import com.obbetor.fullbatteryalarm.ui.activity.BaseActivity
import com.obbetor.fullbatteryalarm.ui.activity.SplashActivity

import java.io.File

class TaskRunner(val kind: Int, val target: Any?) : () -> Any? {

    /**
     * Holds the side effects; invoke reaches it only for kinds 0, 7 and 8, and kind 8 lands in the
     * last branch.
     */
    fun execute() {
        when (kind) {
            0 -> {
                val dispatcher = target as Dispatcher
                // Only makes sure that the task is set.
                dispatcher.executor.task.javaClass
                return
            }

            7 -> {
                // Launches the system overlay-permission screen for this app's own package, but
                // only while drawing over other apps is still denied.
                if (!android.provider.Settings.canDrawOverlays(target as BaseActivity)) {
                    val intent = android.content.Intent(
                        android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        android.net.Uri.parse("package:" + (target as BaseActivity).packageName)
                    )
                    (target as BaseActivity).activityLauncher.launch(intent)
                }
                return
            }

            else -> {
                (target as AlertDialogHost).cancel()
                return
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                execute()
                return Unit
            }

            3 -> {
                // Builds a factory with a single initializer for SavedStateHandlesVM and requests
                // that type from the store owner under a fixed key.
                val storeOwner = target as ViewModelStoreOwner
                val builder = InitializerListBuilder(8)
                @Suppress("UNCHECKED_CAST")
                val initializers = builder.initializers as MutableList<ModelInitializer>
                initializers.add(ModelInitializer(SavedStateHandlesVM::class.java))
                val factory = InitializerFactory(*initializers.toTypedArray())
                return ModelProvider(storeOwner, factory).get(
                    SavedStateHandlesVM::class.java,
                    "androidx.lifecycle.internal.SavedStateHandlesVM",
                ) as SavedStateHandlesVM
            }

            4 -> {
                // Leaves creation entirely to the ValueFactory target.
                return (target as ValueFactory).create()
            }

            5 -> {
                val opener = target as DatabaseOpener
                val helper: SQLiteOpenHelper
                val dbFile = opener.name
                // Only a named database with useNoBackupDirectory set gets an absolute path inside
                // noBackupFilesDir; for example, the name app.db becomes noBackupFilesDir/app.db.
                // Otherwise the name, possibly null, is passed through unchanged.
                if (dbFile != null && opener.useNoBackupDirectory) {
                    val context: Context = opener.context
                    val databaseFile = File(context.noBackupFilesDir, dbFile)
                    val dbFilePath = databaseFile.absolutePath
                    val configuration = RefHolder(7, null)
                    helper = DatabaseOpenHelper(
                        opener.context,
                        dbFilePath,
                        configuration,
                        opener.callback,
                        opener.allowDataLoss,
                    )
                } else {
                    val configuration = RefHolder(7, null)
                    helper = DatabaseOpenHelper(
                        opener.context,
                        dbFile,
                        configuration,
                        opener.callback,
                        opener.allowDataLoss,
                    )
                }
                // The write-ahead logging choice is applied to the helper before it is returned,
                // in both branches.
                helper.setWriteAheadLoggingEnabled(opener.writeAheadLoggingEnabled)
                return helper
            }

            6 -> {
                // Opens the private preferences file named BatteryData.
                return (target as PowerPluggedService).getSharedPreferences(
                    "BatteryData",
                    Context.MODE_PRIVATE,
                )
            }

            7 -> {
                execute()
                return Unit
            }

            8 -> {
                execute()
                return Unit
            }

            9 -> {
                val inflater = (target as SplashActivity).layoutInflater
                val view = inflater.inflate(R.layout.activity_splash, null, false)
                // id always holds the view being checked, so the error names the first missing
                // one; for example, if alarm is found but battery is absent, the error reports
                // battery.
                var id = R.id.alarm
                val alarm = BindingUtils.findChildViewById<ImageView>(view, R.id.alarm)
                if (alarm != null) {
                    id = R.id.battery
                    val battery = BindingUtils.findChildViewById<ImageView>(view, R.id.battery)
                    if (battery != null) {
                        id = R.id.progressBar
                        val progressBar = BindingUtils.findChildViewById<ProgressBar>(view, R.id.progressBar)
                        if (progressBar != null) {
                            id = R.id.title
                            val title = BindingUtils.findChildViewById<TextView>(view, R.id.title)
                            if (title != null) {
                                // Only the root and the progress bar are passed to the binding;
                                // the other views are checked but not kept.
                                return ActivitySplashBinding(view as ConstraintLayout, progressBar)
                            }
                        }
                    }
                }
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $missingId")
            }

            else -> {
                // Kinds 1, 2 and any kind without a branch simply return the stored target.
                return target
            }
        }
    }
}
