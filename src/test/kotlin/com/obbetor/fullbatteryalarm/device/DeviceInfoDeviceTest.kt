/*
 * Tests DeviceInfoActivity with shadowed build values, cameras, display size and clock. waitFor
 * lets results computed on a background thread post back to the main looper before they are
 * checked. camera registers a camera with a facing and writes its picture sizes into that camera's
 * parameters. The first test follows the permission request and the uptime tick. The second grants
 * the permission up front and checks the screen arithmetic and megapixels.
 */
package com.obbetor.fullbatteryalarm.device

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Build
import android.os.Looper
import com.obbetor.fullbatteryalarm.ui.activity.DeviceInfoActivity
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSystemClock

/** Runs the main looper until cond holds: work that ends on a background thread posts back. */
fun waitFor(cond: () -> Boolean) {
    // Allows at most 500 rounds of idling with 10 ms sleeps, roughly 5 s of waiting, before the
    // test fails.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

@RunWith(RobolectricTestRunner::class)
class DeviceInfoDeviceTest {
    private fun camera(id: Int, facing: Int, sizes: String) {
        ShadowCamera.addCameraInfo(id, Camera.CameraInfo().also { it.facing = facing })
        Camera.open(id).apply { parameters.set("picture-size-values", sizes); release() }
    }

    /** Device values, no readable camera before the permission, uptime on TIME_TICK, camera button, back. */
    @Test
    fun showsDeviceAsksForCameraAndTicks() {
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("A1")
        ShadowBuild.setVersionSecurityPatch("2026-11-01")
        val a = Robolectric.buildActivity(DeviceInfoActivity::class.java).setup().get()
        val b = a.binding
        // onCreate reads the cameras at once; none can be opened yet (a device without the permission)
        waitFor { b.frontCameraValue.text.toString() == "0.0 Mp" && b.rearCameraValue.text.toString() == "0.0 Mp" }
        assertEquals(
            listOf("Acme", "A1", "Android ${Build.VERSION.RELEASE}", "Api 35", "60Hz", "2026-11-01", "0h 0m"),
            listOf(b.manufacturerValue, b.modelValue, b.androidVersionValue, b.androidApiValue, b.refreshRateValue,
                b.securityPatchLevelValue, b.systemUptimeValue).map { it.text.toString() })
        // Only the form of the root answer is checked, not its value.
        assertTrue(b.rootAccessValue.text.toString() in setOf("Yes", "No"))

        // 125 minutes of uptime show as "2h 5m" only after a TIME_TICK broadcast is handled.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(125))
        a.sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2h 5m", b.systemUptimeValue.text.toString())

        camera(0, Camera.CameraInfo.CAMERA_FACING_BACK, "4000x3000")
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, "1600x1200")
        b.cameraLayoutButton.performClick()
        val request = shadowOf(a).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Called directly with a granted result, after granting the permission in the shadow
        // application, as the system would when the user allows it.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // 4000 x 3000 = 12,000,000 pixels for the rear camera and 1600 x 1200 = 1,920,000 for the
        // front, shown as 12 MP and 2 MP.
        waitFor { b.rearCameraValue.text.toString() == "12 MP" }
        assertEquals("2 MP", b.frontCameraValue.text.toString())

        b.backButton.performClick()
        assertTrue(a.isFinishing)
    }

    /** Resolution, inches and dp from the display; megapixels pool every camera facing one way. */
    @Test
    @Config(qualifiers = "w432dp-h936dp-400dpi")
    fun screenArithmeticAndMegapixelsFromPictureSizes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        camera(0, Camera.CameraInfo.CAMERA_FACING_FRONT, "4000x1000")
        camera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, "1000x3000,640x480")
        val b = Robolectric.buildActivity(DeviceInfoActivity::class.java).setup().get().binding
        // 432 x 936 dp at 400 dpi is 1080 x 2340 px (dp * 400 / 160). The diagonal, sqrt(1080² +
        // 2340²) ≈ 2577 px, over 400 dpi gives 6.44 inch. The density line shows the dp sizes.
        assertEquals("2340 x 1080 p", b.screenResolutionValue.text.toString())
        assertEquals("6.44 inch", b.screenSizeValue.text.toString())
        assertEquals("936dpi x 432dpi", b.screenDensityValue.text.toString())
        // widest 4000 and tallest 3000 from different sizes: 12,000,000 / 1,024,000 = 11, plus 1
        waitFor { b.frontCameraValue.text.toString() == "12.0 Mp" }
        // No camera faces back here, so the rear value stays at zero.
        assertEquals("0.0 Mp", b.rearCameraValue.text.toString())
    }
}
