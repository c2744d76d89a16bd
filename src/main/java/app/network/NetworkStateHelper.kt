/*
 * Builds WorkManager's NetworkState snapshot of the active network in one call. Connected and
 * not-roaming come from the deprecated NetworkInfo, validated comes from NetworkCapabilities, and
 * metered comes from ConnectivityManagerCompat.
 */
package app.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.net.ConnectivityManagerCompat
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState

/** Reads the active network's [NetworkState] from ConnectivityManager. */
object NetworkStateHelper {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getActiveNetworkState(cm: ConnectivityManager): NetworkState {
        val info = cm.activeNetworkInfo
        // With no active network, connected and not-roaming are both false.
        val isConnected = info != null && info.isConnected
        val isValidated = isActiveNetworkValidated(cm)
        val isMetered = ConnectivityManagerCompat.isActiveNetworkMetered(cm)
        val isNotRoaming = info != null && !info.isRoaming
        return NetworkState(isConnected, isValidated, isMetered, isNotRoaming)
    }

    private fun isActiveNetworkValidated(cm: ConnectivityManager): Boolean {
        // activeNetwork and getNetworkCapabilities need API 23, so older devices always report the
        // network as not validated.
        if (Build.VERSION.SDK_INT < 23) return false
        return try {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        } catch (e: SecurityException) {
            Logger.get().error(TAG, "Unable to validate active network", e)
            false
        }
    }
}
