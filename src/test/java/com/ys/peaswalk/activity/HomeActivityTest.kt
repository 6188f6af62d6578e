/*
 * Tests the home screen the way the app launches it. start opens the launcher activity and walk
 * sends step-counter readings. Each test then checks view text, visibility and backgrounds, the
 * preferences, toasts, logged routes and events, or HomeActivity's static weekStep. The step state
 * and the JSON day records under runnning_sum_step sit in the app's preferences. So seed and
 * direct writes before start shape what the screen reads, and a restart within a test sees what
 * the first screen wrote. With the Choreographer paused, time moves only through idle.
 */
package com.ys.peaswalk.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lazyxu.common.utils.preferencesOf
import com.ys.peaswalk.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(SensorManager::class.java)
    private val sensor = SensorBuilder.newBuilder().setType(Sensor.TYPE_STEP_COUNTER).build()
    private val prefs = preferencesOf(app)
    private val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
    private val recognition = arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)
    private lateinit var activity: HomeActivity

    /** Opens the launcher activity as the app starts it, the permission granted beforehand or not. */
    private fun start(granted: Boolean = true): ActivityController<HomeActivity> {
        // Frames then come only as the test moves the clock, not on their own while the icon swings.
        ShadowChoreographer.setPaused(true)
        // The sensor is added and the permission granted before building, so both are in place as
        // the screen starts. Every call replaces activity, so after a restart the helpers read the
        // new screen.
        shadowOf(sensorManager).addSensor(sensor)
        if (granted) shadowOf(app).grantPermissions(*recognition)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, launch).setup()
        activity = controller.get()
        return controller
    }

    private fun walk(vararg readings: Int) = readings.forEach {
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensor, floatArrayOf(it.toFloat())).setTimestamp(1).build()
        )
    }

    private fun view(id: Int) = activity.findViewById<View>(id)!!

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * An absent key parses as an empty array.
     */
    private fun records() = JSONArray(prefs.getString("runnning_sum_step", "[]"))

    /** Stores earlier days' records, one a day from 2000-01-01. */
    private fun seed(vararg steps: Int) {
        val list = JSONArray()
        steps.forEachIndexed { i, sum ->
            list.put(JSONObject().put("sum_step", sum).put("time", "2000.01.0${i + 1}").put("date", "2000-01-0${i + 1}"))
        }
        prefs.edit().putString("runnning_sum_step", list.toString()).commit()
    }

    /**
     * Runs the main-looper work due within the span and moves the clock by that span.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * 100000 is the base and 103200 makes 3200. After the restart the stored count shows and
     * 103200 is still the base, so 103500 makes 3500.
     */
    @Test
    fun todayStepsRiseFromTheFirstReadingAndSurviveARestart() {
        val first = start()
        walk(100000, 103200)
        assertEquals("3200", text(R.id.tv_step))
        first.pause().stop().destroy()
        start()
        assertEquals("3200", text(R.id.tv_step))
        walk(103500)
        assertEquals("3500", text(R.id.tv_step))
    }

    /**
     * State stored for another day is ignored, so the count starts at 0. 100100 only sets the
     * base, and 100300 adds 200.
     */
    @Test
    fun aNewDayStartsAtZeroAndItsFirstReadingIsTheBase() {
        prefs.edit().putString("step_date", "2000-01-01").putInt("step_count", 5000)
            .putLong("step_last_reading", 100000).commit()
        start()
        assertEquals("0", text(R.id.tv_step))
        walk(100100)
        assertEquals("0", text(R.id.tv_step))
        walk(100300)
        assertEquals("200", text(R.id.tv_step))
    }

    /**
     * Readings 1000 then 1600 make 600, kept as one new record after the seeded day, with today's
     * date both in dashes and in dots.
     */
    @Test
    fun eachChangeUpdatesTodaysRecordOrAppendsANewDay() {
        seed(4000)
        start()
        walk(1000, 1600)
        val list = records()
        assertEquals(2, list.length())
        assertEquals("2000-01-01", list.getJSONObject(0).getString("date"))
        val todays = list.getJSONObject(1)
        assertEquals(600, todays.getInt("sum_step"))
        assertEquals(today, todays.getString("date"))
        assertEquals(today.replace('-', '.'), todays.getString("time"))
    }

    /**
     * Seven seeded days plus today means the oldest is dropped. weekStep is then 2 + 3 + 4 + 5 + 6
     * + 7 = 27 from the kept days plus today's 50, which is 77.
     */
    @Test
    fun recordsKeepAtMostSevenDroppingTheOldest() {
        seed(1, 2, 3, 4, 5, 6, 7)
        start()
        walk(0)
        val list = records()
        assertEquals(7, list.length())
        assertEquals("2000-01-02", list.getJSONObject(0).getString("date"))
        assertEquals(today, list.getJSONObject(6).getString("date"))
        // updating today's record in a full list drops no other day
        walk(50)
        assertEquals("2000-01-02", records().getJSONObject(0).getString("date"))
        assertEquals(77L, HomeActivity.weekStep)
    }

    /**
     * The seeded 3000 + 4000 plus 5000 today make 12000.
     */
    @Test
    fun weekStepIsTheSumOfStoredRecords() {
        seed(3000, 4000)
        start()
        walk(0, 5000)
        assertEquals(12000L, HomeActivity.weekStep)
    }

    /**
     * With 55000 in the week and 10000 today, the first five enable and show the prize text, the
     * fifth on its selected background. The sixth stays disabled and keeps its own text.
     */
    @Test
    fun prizeButtonsEnableAtTheirThresholds() {
        seed(20000, 25000)
        start()
        walk(0, 10000)
        for (id in listOf(R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five)) {
            assertTrue(view(id).isEnabled)
            assertEquals(app.getString(R.string.prize), text(id))
        }
        assertEquals(R.drawable.hw_select_button, shadowOf(view(R.id.tv_five).background).createdFromResId)
        assertFalse(view(R.id.tv_six).isEnabled)
        assertEquals("一周60000步", text(R.id.tv_six))
    }

    /**
     * The reached description shows before any step and row four is hidden. At 10000 steps both
     * descriptions go, and each row carries the listed description and step text.
     */
    @Test
    fun achievementRowsShowThreePendingAndThreeReached() {
        start()
        assertEquals(View.VISIBLE, view(R.id.tv_zzj_desc).visibility)
        assertEquals(View.GONE, view(R.id.ll_four).visibility)
        walk(0, 10000)
        assertEquals(View.GONE, view(R.id.tv_zzj_desc).visibility)
        assertEquals(View.GONE, view(R.id.tv_rzj_desc).visibility)
        val oneDay = app.getString(R.string.step_in_oneday)
        val rows = listOf(
            listOf(R.id.tv_desc_one, R.id.tv_step_one, oneDay, "15000"),
            listOf(R.id.tv_desc_two, R.id.tv_step_two, oneDay, "20000"),
            listOf(R.id.tv_desc_three, R.id.tv_step_three, oneDay, "25000"),
            listOf(R.id.tv_desc_four, R.id.tv_step_four, oneDay, "5000"),
            listOf(R.id.tv_desc_five, R.id.tv_step_five, oneDay, "10000"),
            listOf(R.id.tv_desc_six, R.id.tv_step_six, app.getString(R.string.step_in_oneweek), "10000")
        )
        for ((desc, steps, expectedDesc, expectedSteps) in rows) {
            assertEquals(expectedDesc, text(desc as Int))
            assertEquals(expectedSteps, text(steps as Int))
        }
        assertEquals(View.VISIBLE, view(R.id.ll_six).visibility)
        assertEquals(R.mipmap.hw_zj_three, shadowOf(view(R.id.iv_zj_one).background).createdFromResId)
        assertEquals(R.mipmap.hw_zj_four, shadowOf(view(R.id.iv_zj_six).background).createdFromResId)
    }

    /**
     * A second walk on the same day adds nothing, so each threshold grants only once.
     */
    @Test
    fun luckyCountGrantsEachThresholdOnce() {
        start()
        walk(0, 10000)
        // day3000 1 + day5000 1 + day10000 2 + week10000 1
        assertEquals(5, prefs.getInt("lucky_count", 0))
        walk(10100, 10200)
        assertEquals(5, prefs.getInt("lucky_count", 0))
    }

    /**
     * The button is gone from sight yet still takes a click, which adds 500 to the 100 walked.
     */
    @Test
    fun hiddenStepButtonAdds500() {
        start()
        walk(0, 100)
        assertEquals(View.GONE, view(R.id.bt_step).visibility)
        view(R.id.bt_step).performClick()
        assertEquals("600", text(R.id.tv_step))
    }

    /**
     * Until granted, the request uses code 1 and no listener is on the sensor. After the grant and
     * its answer, readings 0 and 300 count 300.
     */
    @Test
    fun asksForActivityRecognitionAndCountsOnceGranted() {
        start(granted = false)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(1, request.requestCode)
        assertEquals(recognition.toList(), request.requestedPermissions.toList())
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
        shadowOf(app).grantPermissions(*recognition)
        activity.onRequestPermissionsResult(1, recognition, intArrayOf(PackageManager.PERMISSION_GRANTED))
        walk(0, 300)
        assertEquals("300", text(R.id.tv_step))
    }

    /**
     * A denial shows one toast and leaves the sensor with no listener.
     */
    @Test
    fun denialShowsAToastAndKeepsCountingOff() {
        start(granted = false)
        activity.onRequestPermissionsResult(1, recognition, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(shadowOf(sensorManager).listeners.isEmpty())
    }

    /**
     * Shifting mLastBackPressed 6 s back puts the second press outside the window, so it toasts
     * again. The third press, right after, finishes the screen and opens home without a toast.
     */
    @Test
    fun backPressTwiceWithinFiveSecondsExits() {
        start()
        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        activity.mLastBackPressed -= 6000
        activity.onBackPressed()
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertEquals(2, ShadowToast.shownToastCount())
    }

    /**
     * Nothing is tracked at 2.9 s, and the report lands by 3 s. A second screen reports online
     * again, but initialisation is logged once for the process.
     */
    @Test
    fun threeSecondsAfterOpeningReportsOnlineAndInitialisesOnce() {
        val first = start()
        idle(2900)
        assertTrue(ShadowLog.getLogsForTag("EventTracker").isEmpty())
        idle(100)
        first.pause().stop().destroy()
        start()
        idle(3000)
        val logs = ShadowLog.getLogsForTag("EventTracker").map { it.msg }
        assertEquals(2, logs.count { it == "track app online" })
        assertEquals(1, logs.count { it.startsWith("init") })
    }

    /**
     * The icon has turned after four 100 ms steps, and once the screen is destroyed it keeps its
     * rotation through four more.
     */
    @Test
    fun luckyIconSwingsUntilTheScreenIsDestroyed() {
        val controller = start()
        val icon = activity.findViewById<View>(R.id.lucky_icon)!!
        repeat(4) { idle(100) }
        assertNotEquals(0f, icon.rotation)
        controller.pause().stop().destroy()
        val rotation = icon.rotation
        repeat(4) { idle(100) }
        assertEquals(rotation, icon.rotation)
    }

    /**
     * Seeding 60000 enables all prizes. The ten taps log three routes, then seven lucky routes
     * from the six prizes and the icon, plus one tracked event.
     */
    @Test
    fun tapsOpenTheirRoutes() {
        seed(60000)
        start()
        walk(0, 10000)
        val taps = listOf(
            R.id.user_center_button, R.id.tv_target_step, R.id.tv_look_other, R.id.tv_one, R.id.tv_two,
            R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.lucky_icon
        )
        // performClick returns true only when a click listener ran, so each tapped view must have
        // one.
        taps.forEach { assertTrue(view(it).isEnabled && view(it).performClick()) }
        val lucky = List(7) { "navigation /app/luckyActivity" }
        assertEquals(
            listOf("/app/UserCenterActivity", "/app/TargetStepActivity", "/app/achievementActivity")
                .map { "navigation $it" } + lucky,
            ShadowLog.getLogsForTag("ARouter").map { it.msg }
        )
        assertEquals(listOf("track sy bx"), ShadowLog.getLogsForTag("EventTracker").map { it.msg })
    }
}
