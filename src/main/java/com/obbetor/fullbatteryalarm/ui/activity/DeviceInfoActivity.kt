/*
 * Shows facts about the device: build fields, display resolution, size, density and refresh rate,
 * camera megapixels, uptime, security patch and whether su can be started. onCreate inflates the
 * layout, builds the binding by hand, registers a time-tick receiver and fills every text view.
 * Camera sizes are read on an IO coroutine through computeStorageSize, then written back on the
 * main thread. onDestroy unregisters the receiver that onCreate registered.
 */
package com.obbetor.fullbatteryalarm.ui.activity

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import batteryfullalarm.chargealarm.lowbatteryalarm.R
import com.google.android.material.appbar.AppBarLayout
import databinding.ActivityDeviceInfoBinding
import extensions.setSingleClickListener
import java.text.DecimalFormat
import java.util.Collections
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.receiver.AppBroadcastReceiver
import app.ui.callbacks.PermissionRequester
import formats.BatteryFormats as TimeFormatter

class DeviceInfoActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityDeviceInfoBinding
    /**
     * Kept so onDestroy can unregister the same instance that onCreate registered.
     */
    private var timeTickReceiver: AppBroadcastReceiver? = null

    companion object {
        /** The static form CameraSensorLoader and DeviceInfoSuspend call. */
        @JvmStatic
        suspend fun computeStorageSize(activity: DeviceInfoActivity, isFrontCamera: Boolean): Float =
            activity.computeStorageSize(isFrontCamera)
    }

    /**
     * Opens every camera facing the requested way and collects the widths and heights of all their
     * supported picture sizes into separate lists. The result is the largest width times the
     * largest height, divided by 1,024,000 with integer division, plus one. For example, 4000 x
     * 3000 gives 12,000,000 / 1,024,000 = 11, so the result is 12.0. It returns 0f when no
     * matching camera could be opened.
     */
    private suspend fun computeStorageSize(isFrontCamera: Boolean): Float {
        val storageSizeList = ArrayList<Int>()
        val heightList = ArrayList<Int>()
        // join suspends until the inner coroutine has filled both lists, so they are complete
        // before they are read below.
        CoroutineScope(Dispatchers.IO).launch {
            val facing = if (isFrontCamera) {
                Camera.CameraInfo.CAMERA_FACING_FRONT
            } else {
                Camera.CameraInfo.CAMERA_FACING_BACK
            }
            val cameraInfo = Camera.CameraInfo()
            for (cameraId in 0 until Camera.getNumberOfCameras()) {
                Camera.getCameraInfo(cameraId, cameraInfo)
                // Cameras facing the other way are skipped. All matching cameras add to the same
                // lists.
                if (cameraInfo.facing != facing) continue
                try {
                    val camera = Camera.open(cameraId)
                    try {
                        camera.parameters.supportedPictureSizes.forEach { size ->
                            storageSizeList.add(size.width)
                            heightList.add(size.height)
                        }
                    } finally {
                        // released even when its sizes can't be read, so other apps can open it
                        camera.release()
                    }
                } catch (e: Exception) {
                    // camera busy or not permitted; its sizes are left out
                }
            }
        }.join()
        // Stays 0f when neither list received any size.
        var storageSize = 0f

        if (storageSizeList.size != 0 && heightList.size != 0) {
            val x = Collections.max(storageSizeList)
            val y = Collections.max(heightList)

            val size = x * y
            val finalSize = size / 1024000
            storageSize = finalSize.toFloat() + 1
        }

        return storageSize
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(R.layout.activity_device_info, null, false)

        // Finds a required view of the layout, failing like generated view binding when it is absent
        fun <T : View> requireChildView(id: Int): T = rootView.findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )

        // The constructor takes the views by position, so this argument order must match the
        // binding's parameter order.
        binding = ActivityDeviceInfoBinding(
            rootView as ConstraintLayout,
            requireChildView(R.id.androidApiValue),
            requireChildView<TextView>(R.id.androidVersionValue).also {
                // The app bar is looked up only so that a missing one fails here. Its value is not
                // passed on.
                requireChildView<AppBarLayout>(R.id.appBarLayout)
            },
            requireChildView(R.id.backButton),
            requireChildView(R.id.cameraLayoutButton),
            requireChildView(R.id.frontCameraValue),
            requireChildView(R.id.homeButton),
            requireChildView(R.id.manufacturerValue),
            requireChildView(R.id.modelValue),
            requireChildView(R.id.productValue),
            requireChildView(R.id.rearCameraValue),
            requireChildView(R.id.refreshRateValue),
            requireChildView(R.id.rootAccessValue),
            requireChildView(R.id.screenDensityValue),
            requireChildView(R.id.screenResolutionValue),
            requireChildView(R.id.screenSizeValue),
            requireChildView(R.id.securityPatchLevelValue),
            requireChildView(R.id.systemUptimeValue),
        )
        setContentView(rootView)


        /** Time Tick Receiver */
        run {
            // ACTION_TIME_TICK is sent once a minute and reaches only receivers registered at
            // runtime, as this one is; onDestroy unregisters it.
            timeTickReceiver = AppBroadcastReceiver(4, this)
            registerReceiver(
                timeTickReceiver,
                IntentFilter(Intent.ACTION_TIME_TICK)
            )
        }
        
        binding.manufacturerValue.text = Build.MANUFACTURER
        binding.modelValue.text = Build.MODEL
        binding.androidVersionValue.text = "Android ${Build.VERSION.RELEASE}"
        binding.androidApiValue.text = "Api ${Build.VERSION.SDK_INT}"


        // resolution
        val metrics = DisplayMetrics()
        // Real metrics include the system bar areas. The text puts height first, for example "2340
        // x 1080 p".
        windowManager.defaultDisplay.getRealMetrics(metrics)
        val heightPixels = metrics.heightPixels
        val widthPixels = metrics.widthPixels
        binding.screenResolutionValue.text = "$heightPixels x $widthPixels p"


        // size
        val metrics2 = DisplayMetrics()
        // The diagonal comes from each axis's pixels divided by that axis's physical dpi. For
        // example, 1080/400 = 2.7 and 2340/400 = 5.85, so sqrt(7.29 + 34.2225) ≈ 6.44, shown as
        // "6.44 inch".
        windowManager.defaultDisplay.getMetrics(metrics2)
        val wi = (metrics2.widthPixels.toDouble()) / (metrics2.xdpi.toDouble())
        val hi = (metrics2.heightPixels.toDouble() / metrics2.ydpi.toDouble())
        val x = wi.pow(2.0)
        val y = hi.pow(2.0)

        val format = DecimalFormat("#.##")
        val inches: String = format.format(sqrt(x + y)) + " inch"
        binding.screenSizeValue.text = inches


        // refresh rate
        binding.refreshRateValue.text =
            (ContextCompat.getSystemService(this, WindowManager::class.java)
                ?.defaultDisplay?.refreshRate?.toInt()
                .toString() + "Hz")

        // Divides the real pixel counts by the density scale. For example, 2340 / 2.75 = 850.
        binding.screenDensityValue.text =
            "${(metrics.heightPixels / metrics.density).toInt()}dpi x ${(metrics.widthPixels / metrics.density).toInt()}dpi"

        // Placeholders that are shown until the camera coroutine posts its results.
        binding.frontCameraValue.text = "0 Mp"
        binding.rearCameraValue.text = "0 Mp"

        println("init Camera Called")

        // The front camera is measured before the rear one, on IO because opening cameras blocks.
        // The views are updated on Main because views may only be changed from the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val frontCameraSize = computeStorageSize(true)
            val rearCameraSize = computeStorageSize(false)
            withContext(Dispatchers.Main) {
                binding.frontCameraValue.text = "$frontCameraSize Mp"
                binding.rearCameraValue.text = "$rearCameraSize Mp"
            }
        }


        // product name
        binding.productValue.text = Build.PRODUCT

        // System Uptime
        val uptimeMillis = SystemClock.uptimeMillis()
        // Uptime is converted from milliseconds to whole seconds before formatting. A negative
        // value shows the "__:__" placeholder.
        binding.systemUptimeValue.text =
            if (uptimeMillis < 0L) "__:__" else TimeFormatter.formatter.formatDuration(uptimeMillis / 1000, 0.65F)

        // Security patch level
        binding.securityPatchLevelValue.text = Build.VERSION.SECURITY_PATCH


        // Root Access
        var p: Process? = null
        var superUserAvailable: String
        try {
            // "Yes" only means an su process could be started. That process is destroyed right
            // away in the finally block.
            p = Runtime.getRuntime().exec("su")
            superUserAvailable = "Yes"
        } catch (e: Exception) {
            superUserAvailable = "No"
        } finally {
            try {
                p?.destroy()
            } catch (_: Exception) {
            }
        }
        binding.rootAccessValue.text = superUserAvailable

        // Both the back and home buttons close this activity.
        binding.backButton.setSingleClickListener {
            finish()
        }

        binding.homeButton.setSingleClickListener {
            finish()
        }

        binding.cameraLayoutButton.setSingleClickListener {
            PermissionRequester(this, 2).invoke()
        }

        logScreenView("device_info_act_on_create")

    }

    override fun onDestroy() {
        // The null check covers the case where onCreate never reached the registration.
        timeTickReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }



}
