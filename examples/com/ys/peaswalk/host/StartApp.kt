/*
 * Runs one Robolectric test from main and prints results rather than asserting them. The arguments
 * come back as one space-joined property: the first word holds comma-separated readings, and the
 * rest are view id names. Order matters: the sensor is added and frames are paused before launch,
 * the permission answer comes before any reading, and the 3 s idle follows all readings, so the
 * clicks and the printout see the screen as it stands after them. The printout walks fixed R.id
 * lists, the lucky count in the app's preferences, and the log lines of three tags.
 */
package com.ys.peaswalk.host

import android.app.Activity
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lazyxu.common.utils.preferencesOf
import com.ys.peaswalk.R
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The host's part, as a device would play it, with Robolectric standing in for the device: it
 * opens the launcher activity through the launcher intent, grants ACTIVITY_RECOGNITION when the
 * app asks, feeds the step counter the readings given as the first argument, lets 3 s pass, taps
 * the views whose ids follow, and prints what the screen shows and the app's log lines.
 *
 *   mvn -q test-compile exec:java -Dexec.mainClass=com.ys.peaswalk.host.StartApp \
 *       -Dexec.args="100000,103200,112000 tv_one lucky_icon"
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The run happens in Robolectric's sandbox, which gets the arguments this way.
            System.setProperty("startapp.args", args.joinToString(" "))
            val result = JUnitCore().run(StartApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            // Robolectric leaves threads behind that would keep exec:java waiting.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }

    @Test
    fun run() {
        // Splitting on single spaces and dropping empty pieces means an absent property or no
        // arguments gives an empty list, so nothing is sent or clicked.
        val args = System.getProperty("startapp.args", "").split(" ").filter { it.isNotEmpty() }
        // Each comma-separated piece is trimmed and parsed as a float, so "100000,103200" gives
        // 100000.0 and 103200.0. A piece that is not a number throws, and main then exits with 1.
        val readings = args.firstOrNull()?.split(",")?.map { it.trim().toFloat() } ?: emptyList()
        val app = RuntimeEnvironment.getApplication()
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val sensor = SensorBuilder.newBuilder().setType(Sensor.TYPE_STEP_COUNTER).build()
        shadowOf(sensorManager).addSensor(sensor)
        ShadowChoreographer.setPaused(true)

        // The launcher intent's component names the activity class. A package without a launcher
        // activity gives null, and the !! throws.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, post-create, resume and visible. Any
        // permission request made while starting is therefore already recorded when
        // lastRequestedPermission is read.
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // Null means the app asked for nothing. Otherwise every requested permission is granted in
        // the shadow, and the result is delivered with an all-granted array of the same length.
        if (request != null) {
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            val granted = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
        }
        for (reading in readings) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, floatArrayOf(reading)).setTimestamp(System.nanoTime()).build()
            )
        }
        // Runs the main-looper work due within 3 s and moves the clock by that much, before any
        // click happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        for (name in args.drop(1)) {
            // Each name is looked up as an id in the app's package. A name that matches no view
            // makes the !! throw, and the run exits with 1.
            activity.findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName))!!.performClick()
        }

        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text
        fun shown(id: Int) = activity.findViewById<View>(id)!!.visibility == View.VISIBLE
        println("step count: " + text(R.id.tv_step))
        val prizes = listOf(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six)
        prizes.forEachIndexed { i, id ->
            val enabled = if (activity.findViewById<View>(id)!!.isEnabled) "enabled" else "disabled"
            println("prize ${i + 1}: ${text(id)} ($enabled)")
        }
        val rows = listOf(
            listOf(R.id.ll_one, R.id.tv_desc_one, R.id.tv_step_one),
            listOf(R.id.ll_two, R.id.tv_desc_two, R.id.tv_step_two),
            listOf(R.id.ll_three, R.id.tv_desc_three, R.id.tv_step_three),
            listOf(R.id.ll_four, R.id.tv_desc_four, R.id.tv_step_four),
            listOf(R.id.ll_five, R.id.tv_desc_five, R.id.tv_step_five),
            listOf(R.id.ll_six, R.id.tv_desc_six, R.id.tv_step_six)
        )
        // Each description prints only when it is visible. The reached line goes just before row
        // 4, so rows 1 to 3 follow the pending line and rows 4 to 6 follow the reached one.
        if (shown(R.id.tv_rzj_desc)) println("pending: " + text(R.id.tv_rzj_desc))
        rows.forEachIndexed { i, (row, desc, steps) ->
            if (i == 3 && shown(R.id.tv_zzj_desc)) println("reached: " + text(R.id.tv_zzj_desc))
            println("achievement ${i + 1}: " + if (shown(row)) "${text(desc)} ${text(steps)}" else "(hidden)")
        }
        println("lucky count: " + preferencesOf(app).getInt("lucky_count", 0))
        println("log:")
        val appTags = setOf("ZyRunFragment", "EventTracker", "ARouter")
        ShadowLog.getLogs().filter { it.tag in appTags }.forEach { println("  ${it.tag}: ${it.msg}") }
    }
}
