/*
 * Counts today's steps from the step counter. init registers the object as the listener, and each
 * event adds the change since the stored last reading. save writes count, today's date and reading
 * together, then passes the count to the one listener set through setOnStepChangeListener. Reads
 * go through todays, which yields the preferences only when their date is today, so on a new day
 * the count reads 0 and the last reading reads -1 until the next save. addStep raises the count
 * without moving the last reading. The preferences come from Kue, which must already hold the
 * application.
 */
package com.ys.peaswalk.util

import android.content.Context
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.walk.main.util.DateFormatter
import com.lazyxu.common.utils.Kue
import com.lazyxu.common.utils.preferencesOf

/**
 * Today's steps from the device's step counter, whose reading is a running total since boot.
 * Today's count, its date and the last reading are kept in the preferences, so a restart on the
 * same day goes on from the stored count and a new day starts at 0.
 */
object StepManager : SensorEventListener {
    private const val KEY_DATE = "step_date"
    private const val KEY_COUNT = "step_count"
    private const val KEY_LAST = "step_last_reading"

    private var listener: ((Int) -> Unit)? = null

    fun init(context: Context) {
        val sensorManager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Without a step counter nothing is registered, and only addStep changes the count.
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun setOnStepChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun getStepCount(): Int = todays()?.getInt(KEY_COUNT, 0) ?: 0

    fun addStep(steps: Int) {
        save(getStepCount() + steps, lastReading())
    }

    override fun onSensorChanged(event: SensorEvent) {
        val reading = event.values[0].toLong()
        val last = lastReading()
        // The day's first reading is its base. A reading below the last one means the counter
        // restarted with the device, so all of it is new.
        val rise = when {
            // For example, last 100000 and reading 103200 add 3200, while last 103200 and reading
            // 50 add 50.
            last < 0 -> 0L
            reading < last -> reading
            else -> reading - last
        }
        save(getStepCount() + rise.toInt(), reading)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * The last reading of today, or -1 before today's first one.
     */
    private fun lastReading(): Long = todays()?.getLong(KEY_LAST, -1) ?: -1

    /**
     * The preferences when what they hold is today's, else null.
     */
    private fun todays(): SharedPreferences? =
        preferencesOf(Kue.get()).takeIf { it.getString(KEY_DATE, "") == DateFormatter.todayDate() }

    private fun save(count: Int, reading: Long) {
        preferencesOf(Kue.get()).edit()
            .putString(KEY_DATE, DateFormatter.todayDate())
            .putInt(KEY_COUNT, count)
            .putLong(KEY_LAST, reading)
            .apply()
        listener?.invoke(count)
    }
}
