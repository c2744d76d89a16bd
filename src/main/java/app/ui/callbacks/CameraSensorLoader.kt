/*
 * Reads front and rear camera values for a DeviceInfoActivity and passes them as a pair to
 * MegaPixelLabelUpdater on the main thread. Without camera permission, both values are zero.
 */
package app.ui.callbacks

import android.Manifest
import android.content.pm.PackageManager
import com.obbetor.fullbatteryalarm.ui.activity.DeviceInfoActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CameraSensorLoader(
    private val activity: DeviceInfoActivity
) : suspend (CoroutineScope) -> Unit {
    /** The form PermissionCallback launches; the continuation slot of the compiled lambda is unused. */
    constructor(activity: DeviceInfoActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = loadCameraSensors()

    suspend fun loadCameraSensors() {
        // Despite the variable name, the pair holds the front value first and the rear value
        // second, computed with the flags true and false.
        val rearCamera = if (androidx.core.content.ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            0.0f to 0.0f
        } else {
            val front = DeviceInfoActivity.computeStorageSize(activity, true)
            println("frontCamera $front")
            val rear = DeviceInfoActivity.computeStorageSize(activity, false)
            println("rearCamera $rear")
            front to rear
        }

        // Only this hand-off runs on Main, while the permission check and both computeStorageSize
        // calls run in the caller's context.
        withContext(Dispatchers.Main) {
            MegaPixelLabelUpdater(rearCamera.first, rearCamera.second, activity, null).invoke(this, null)
        }
    }
}
