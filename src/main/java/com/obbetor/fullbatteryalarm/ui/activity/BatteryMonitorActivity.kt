/*
 * Shows a battery status screen from a BatteryData snapshot. onCreate inflates the layout,
 * registers a receiver built with this activity for battery-changed broadcasts and wires the back
 * and home buttons. onStart reads the snapshot from the launching intent and calls
 * updateBatteryInfo, which fills the charge circle, time estimate, temperature/health/voltage
 * panel and capacity fields. batteryCapacity is computed once, lazily, and shared by the time
 * estimate and the capacity fields; onDestroy unregisters the receiver registered in onCreate.
 */
package com.obbetor.fullbatteryalarm.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.j0_2
import batteryfullalarm.chargealarm.lowbatteryalarm.R
import databinding.ActivityBatteryMonitorBinding
import extensions.onClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.BatteryData
import app.receiver.AppBroadcastReceiver
import formats.BatteryFormats as BatteryInfoFormatter
import kotlin.math.abs

class BatteryMonitorActivity : BaseActivity() {

    /**
     * Scales the current charge in µAh to a full charge in mAh, for example 2,000,000 µAh at 50%
     * gives 2,000,000 / 10 / 50 = 4000 mAh; it falls back to 0 when either reading is zero or
     * negative.
     */
    val batteryCapacity by lazy {
        val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val chargeCounter =
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        val capacityPercent =
            batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // charge counter is in µAh; scale it to a full charge and convert to mAh
        if (chargeCounter > 0 && capacityPercent > 0) (chargeCounter / 10L / capacityPercent).toInt() else 0
    }

    @Suppress("DEPRECATION")
    private val settingPrefs by lazy {
        getSharedPreferences("settingPrefs", Context.MODE_PRIVATE)
    }

    private val measureView by lazy {
        // The stub is inflated on first access only, and every later update reuses the same
        // inflated panel.
        binding.measureStub.inflate()
    }

    lateinit var binding: ActivityBatteryMonitorBinding

    lateinit var batteryData: BatteryData
    private var batteryReceiver: AppBroadcastReceiver? = null


    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBatteryMonitorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered here and unregistered in onDestroy, so the two calls must stay paired across
        // the activity's lifetime.
        batteryReceiver = AppBroadcastReceiver(3, this)

        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED")
        registerReceiver(batteryReceiver, intentFilter)

        binding.backButton.run {
            onClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        binding.homeButton.run {
            onClick {
                startActivity(Intent(this@BatteryMonitorActivity, HomeActivity::class.java))
            }
        }

        logScreenView("battery_mon_act_on_create")
    }

    fun updateBatteryInfo() {
        val batteryInfo = batteryData


        val apmData = BatteryInfoFormatter.formatter
        // The layout choice depends on the plug state label being exactly "Unplugged"; any other
        // label takes the charging branch.
        if (j0_2.plugStateLabel(batteryInfo.plugged)
            == "Unplugged"
        ) {
            binding.circularFillableLoaders.setAmplitudeRatio(0.0001f)

            // estimate the remaining discharge time from the current draw
            CoroutineScope(Dispatchers.IO).launch {
                val drainCurrent = abs(batteryData.currentNow)
                if (drainCurrent > 0) {
                    val remainingSeconds =
                        (batteryCapacity * batteryData.level / 100f / drainCurrent * 3600).toLong()
                    runOnUiThread {
                        binding.batteryTime.text =
                            BatteryInfoFormatter.formatter.formatDuration(remainingSeconds, 0.65f)
                    }
                }
            }

            binding.batteryTimeDescription.text =
                "left with current power consumption"
            binding.circleText.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.frame_battery_circle
                )
            )

            binding.batteryLevel.setTextColor(resources.getColor(R.color.white))
            binding.batteryLevelTitle.setVisibility(View.VISIBLE)
            binding.chargingBolt.setVisibility(View.INVISIBLE)
        } else {
            binding.circularFillableLoaders.setAmplitudeRatio(0.06f)

            if (batteryInfo.level == 100) {
                binding.batteryTime.text = "Fully Charged"
                binding.batteryTimeDescription.text =
                    "unplug the charger"
            } else {
                // The placeholder stays when the charge time is null or negative; otherwise the
                // millisecond value is turned into seconds before formatting.
                var apmParse: CharSequence = "__:__"
                val onTaskEnds = batteryInfo.remainTimeToCharge
                if (onTaskEnds != null) {
                    if (onTaskEnds >= 0) {
                        apmParse =
                            apmData.formatDuration(onTaskEnds / 1000, 0.65f)
                    }
                }
                binding.batteryTime.text = apmParse
                binding.batteryTimeDescription.text =
                    "until fully charged"
            }
            binding.circleText.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.frame_battery_circle_charging
                )
            )
            binding.batteryLevelTitle.setVisibility(View.INVISIBLE)
            binding.chargingBolt.setVisibility(View.VISIBLE)
        }
        // The loader fills inversely, so a 30% battery sets progress 70.
        binding.circularFillableLoaders.setProgress(100 - batteryInfo.level)
        binding.linearCardBatteryItems.findViewById<TextView>(R.id.batteryLevel)!!.text =
            "${batteryInfo.level}%"



        //battery measure
        val isShowInCelcius =
            settingPrefs.getBoolean(
                "temperature",
                true
            )
        // The boolean from the "temperature" setting, true when unset, is passed as the unit flag
        // for the label.
        val formattedTemperature =
            j0_2.temperatureLabel(batteryInfo.temperature, isShowInCelcius)

        measureView.run {
            findViewById<TextView>(R.id.valueMeasureTemp)!!.text = formattedTemperature
            // The stub's volt and capacity slots are relabelled, so the "Volt" value shows health
            // and the "Cap" value shows voltage.
            findViewById<TextView>(R.id.titleMeasureVolt)!!.text = "Health"


            findViewById<TextView>(R.id.valueMeasureVolt)!!.text = j0_2.healthLabel(batteryInfo.health)

            findViewById<TextView>(R.id.titleMeasureCap)!!.text = "Voltage"
            findViewById<TextView>(R.id.valueMeasureCap)!!.text = "${batteryInfo.voltage} V"
        }

        val definedMaxAh = batteryCapacity.toFloat()

        // The current charge is estimated from the level, for example 4000 mAh at 50% gives 2000
        // mAh; it is 0 when the capacity could not be read.
        val definedCurrentAh =
            (definedMaxAh * (batteryInfo.level.toFloat() / 100)).toInt()
        binding.currentCapacityValue.text = "$definedCurrentAh mAh"

        val _25perxAh = "$batteryCapacity mAh"
        binding.batteryCapacityValue.text = _25perxAh

        // A null or empty technology string is shown as "NaN".
        var batteryTypeValue = batteryInfo.technology
        if (batteryTypeValue == null) {
            batteryTypeValue = ""
        }
        binding.batteryTypeValue.text =
            batteryTypeValue.ifEmpty { "NaN" }

        // The charge counter is divided by 1000 and shown with an mA label.
        binding.electricCurrentValue.text =
            "${batteryInfo.chargeCounter / 1000f} mA"

        // The cycle count field shows the design value from the snapshot.
        binding.cycleCountValue.text = batteryInfo.design.toString()

        binding.currentAverageValue.text = "${batteryInfo.currentNow} mA"
    }

    override fun onDestroy() {
        // Unregisters before the superclass tears the activity down.
        unregisterReceiver(batteryReceiver)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // batteryData must already be set when updateBatteryInfo runs, so without the bundle extra
        // the lateinit read fails. API 33 and above use the typed getSerializable overload, and
        // older versions cast the result.
        val bundle = intent.getBundleExtra("batteryDataBundle")
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= 33) batteryData =
                bundle.getSerializable("batteryData", BatteryData::class.java)!!
            else {
                @Suppress("DEPRECATION")
                batteryData = bundle.getSerializable("batteryData") as BatteryData
            }
        }
        updateBatteryInfo()
    }
}
