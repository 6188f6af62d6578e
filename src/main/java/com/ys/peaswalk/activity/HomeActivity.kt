/*
 * Runs the home screen of a step counter: it reads today's count from StepManager, keeps up to
 * seven dated daily totals as a JSON array in shared preferences, and unlocks prizes and
 * achievements from today's count and the stored total. On start, initView binds the views, asks
 * for ACTIVITY_RECOGNITION where needed and then calls initStep, whose listener runs
 * saveTodayStep, loadTotalStep and updatePrizeViews in that order on each step change. Crossing a
 * threshold also adds draws to a lucky_count preference through grantLucky, once per flag key. The
 * companion fields todayStep and weekStep hold the latest counts that updatePrizeViews reads.
 * Leaving by back press needs a second press within five seconds.
 */
package com.ys.peaswalk.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.sdk.lib.common.BaseActivity
import com.android.sdk.lib.common.util.StringUtils
import com.lazyxu.base.base.BaseVmVbActivity
import com.lazyxu.base.utils.RouterHelper
import com.lazyxu.common.MyApp
import com.lazyxu.common.datareport.ReportUtils
import com.lazyxu.common.utils.Kue
import com.lazyxu.common.utils.preferencesOf
import com.lazyxu.common.viewmodel.UserInfoModel
import com.ys.peaswalk.R
import com.ys.peaswalk.entity.AchievementEntity
import com.ys.peaswalk.util.StepManager
import app.walk.main.databinding.HomeBinding
import app.walk.main.util.DateFormatter
import lib.analytics.event.report.EventTracker
import lib.common.app.startup.StartupHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * Registered with the router under /app/mainActivity. Most views are looked up by id in initView
 * rather than through the binding, so the nullable view fields below stay null until initView
 * runs.
 */
@Route(path = "/app/mainActivity")
class HomeActivity : BaseVmVbActivity<UserInfoModel, HomeBinding>() {
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always count as at least five seconds old.
     */
    var mLastBackPressed: Long = 0

    /**
     * Inflates the binding from this activity's layoutInflater. The binding is reached later
     * through getMViewBinding() for userCenterButton and luckyIcon only.
     */
    override fun getViewBinding(): HomeBinding {
        return HomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StartupHelper.setup(500)
        // Handler() with no looper argument binds to the thread running onCreate, which is the
        // main thread, so reportOnlineStatus runs there about 3000 ms after creation.
        Handler().postDelayed({
            reportOnlineStatus()
        }, 3000)


    }

    /**
     * Reports online status each time it runs, but calls MyApp.doInit only while
     * MyApp.shouldInit() returns true.
     */
    private fun reportOnlineStatus() {
        ReportUtils.reportOnline()
        if (MyApp.shouldInit()) {
            MyApp.doInit()
        }
    }

    /**
     * Views for the home screen, all filled by findViewById in initView. Rows one to three show
     * the first three pending achievements and rows four to six the first three reached ones, with
     * descN, stepNText and prizeIconN as the parts of row N.
     */
    private var targetStepText: AppCompatTextView? = null
    private var bottomLayout: LinearLayout? = null
    private var stepText: AppCompatTextView? = null
    private var prizeOneText: AppCompatTextView? = null
    private var prizeTwoText: AppCompatTextView? = null
    private var prizeThreeText: AppCompatTextView? = null
    private var prizeFourText: AppCompatTextView? = null
    private var prizeFiveText: AppCompatTextView? = null
    private var prizeSixText: AppCompatTextView? = null
    private var lookOtherText: AppCompatTextView? = null
    private var emptyPendingText: AppCompatTextView? = null
    private  var emptyReachedText: AppCompatTextView? = null
    private var prizeIconOne: AppCompatImageView? = null
    private var prizeIconTwo: AppCompatImageView? = null
    private var prizeIconThree: AppCompatImageView? = null
    private var prizeIconFour: AppCompatImageView? = null
    private var prizeIconFive: AppCompatImageView? = null
    private var prizeIconSix: AppCompatImageView? = null
    private var rowOne: LinearLayout? = null
    private var rowTwo: LinearLayout? = null
    private var rowThree: LinearLayout? = null
    private var rowFour: LinearLayout? = null
    private var rowFive: LinearLayout? = null
    private var rowSix: LinearLayout? = null

    private var descOne: AppCompatTextView? = null
    private var descTwo: AppCompatTextView? = null
    private var descThree: AppCompatTextView? = null
    private var descFour: AppCompatTextView? = null
    private var descFive: AppCompatTextView? = null
    private var descSix: AppCompatTextView? = null
    private var stepOneText: AppCompatTextView? = null
    private var stepTwoText: AppCompatTextView? = null
    private var stepThreeText: AppCompatTextView? = null
    private var stepFourText: AppCompatTextView? = null
    private var stepFiveText: AppCompatTextView? = null
    private var stepSixText: AppCompatTextView? = null
    private var stepButton: AppCompatButton? = null


    /**
     * The swing animation on luckyIcon, kept so that a restart and onDestroy can cancel the
     * running instance.
     */
    private var rotateAnimator: ObjectAnimator? = null
    companion object {
        /**
         * Kept in the companion object, so the values are shared by every instance of this
         * activity for the life of the process. todayStep is StepManager's count for today.
         * weekStep is the sum of all stored daily records, up to seven of them, not a calendar
         * week.
         */
        var todayStep = 0
        var weekStep = 0L
        /**
         * Upper bound on stored daily records. saveTodayStep drops the oldest entry before
         * appending once the array holds this many.
         */
        const val MAX_STEP_RECORDS = 7
        /**
         * Preferences key of the stored daily step records.
         */
        const val RUNNING_SUM_STEP = "runnning_sum_step"
        const val TAG = "ZyRunFragment"
    }

    /**
     * Builds one record for the current day, with sum_step set to step, appends it to stepRecords
     * and writes the whole array back as a string. The caller's array is mutated, so when
     * saveTodayStep trims it first, the stored array is the trimmed one plus this record.
     */
    private fun saveStepRecord(stepRecords: JSONArray, step: Long = 0) {
        val record = JSONObject()
        record.put(
            "sum_step",
            step
        )
        // Two forms of the same day: time in yyyy.MM.dd form, and date in yyyy-MM-dd form. Only
        // date is compared when looking for today's record.
        record.put("time", DateFormatter.format("yyyy.MM.dd"))
        record.put("date", DateFormatter.format("yyyy-MM-dd"))
        stepRecords.put(record)
        Log.d(TAG, "当前保存的时间数据$record")
        val sharedPreferences: SharedPreferences = preferencesOf(Kue.get())
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // The entire array replaces the previous value under RUNNING_SUM_STEP. apply() writes to
        // disk in the background and reports no failure to the caller.
        editor.putString(RUNNING_SUM_STEP, stepRecords.toString())
        editor.apply()
    }

    /**
     * Updates today's record in place when one exists, appends a new one otherwise, and starts a
     * fresh array when nothing is stored. Example: with six earlier days stored, a new day reaches
     * index 5 with no match, skips the trim because length 6 is below 7, and appends, giving
     * seven. The next new day removes index 0 and appends, so the array keeps seven.
     */
    private fun saveTodayStep(step: Long = 0) {
        try {
            val sharedPreferences: SharedPreferences = preferencesOf(Kue.get())
            val storedRecords: String? = sharedPreferences.getString(RUNNING_SUM_STEP, "")
            Log.d(TAG, "获取到本地保存的数据$storedRecords")
            // StringUtils.isEmpty is checked against the empty-string default as well as null. A
            // first run or a cleared key therefore goes to the else branch, which starts a fresh
            // array.
            if (!StringUtils.isEmpty(storedRecords)) {
                //如果不为空，则获取之前的数据
                val stepRecords = JSONArray(storedRecords)
                //获取当天日期
                val todayDate: String = DateFormatter.todayDate()
                // The loop range is fixed when the loop starts, so trimming and appending at the
                // last index do not extend it. The loop ends after that index.
                for (i in 0 until stepRecords.length()) {
                    val record = stepRecords[i] as JSONObject
                    if (record.getString("date") == todayDate) {
                        Log.d(
                            TAG,
                            "获取到当天上次保存的时间数据" + record + "===" + "当前时间" + step
                        )
                        // Overwrites rather than adds. The listener passes StepManager's running
                        // count for the day, so the stored value is the latest total; for example,
                        // 4200 replaces an earlier 3900.
                        record.put("sum_step", step)
                        //保存数据
                        val editor: SharedPreferences.Editor =
                            sharedPreferences.edit()
                        editor.putString(
                            RUNNING_SUM_STEP,
                            stepRecords.toString()
                        )
                        editor.apply()
                        break
                    } else {
                        // A new record is appended only once every entry has been checked and none
                        // matched today. Reaching the last index signals that.
                        if (i == stepRecords.length() - 1) {
                            Log.d(
                                TAG,
                                "当天第一次保存数据" + record
                            )
                            //删除第一条数据
                            // Only an append trims, so a full list of seven loses its oldest entry
                            // for a new day, while updating today's entry keeps all seven.
                            if (stepRecords.length() >= MAX_STEP_RECORDS) {
                                stepRecords.remove(0)
                            }
                            saveStepRecord(stepRecords, step)
                        }
                        continue
                    }
                }
            } else {
                //如果为空，要新建数据
                Log.d(TAG, "本地没有数据，新建保存")
                // On the first save the array is empty, so no trim applies and the stored array
                // ends with one record.
                val stepRecords = JSONArray()
                saveStepRecord(stepRecords, step)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "获取数据失败$e")
        }
    }


    /**
     * 开启动画
     */
    private fun startRotateAnimation() {
        // Cancels any animator already running, so repeated calls leave only one swing on
        // luckyIcon.
        if (rotateAnimator != null) {
            rotateAnimator!!.cancel()
        }
        // The keyframes rock the icon 9 degrees each way, then 5, then 3, and back to 0. They are
        // spread evenly over the 2000 ms cycle, which repeats until onDestroy cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(
            getMViewBinding().luckyIcon, "rotation", 0f, 9f, -9f, 5f, -5f, 3f, -3f, 0f
        )
        rotateAnimator!!.duration = 2000
        rotateAnimator!!.repeatCount = ObjectAnimator.INFINITE
        rotateAnimator!!.start()
    }

    /**
     * 更新奖励视图
     */
    private fun updatePrizeViews() {
        // Runs on each step change through loadTotalStep. Daily blocks compare todayStep and
        // weekly blocks compare weekStep. Below a threshold, the achievement is added to pending
        // once. At or above it, the achievement is moved from pending to reached once.
        // containsResId guards both cases because this method repeats. Example on a fresh install
        // with todayStep 12000 and weekStep 40000: prizes one to four are enabled; daily 5000 and
        // 10000 and weekly 10000, 20000 and 30000 are reached; and grantLucky adds 1+1+2+1+2+2 = 9
        // draws.
        if (todayStep >= 3000) {
            // prizeOneText unlocks at 3000 daily steps and grants luck under day3000, but no
            // achievement entry is built for this threshold. isEnabled is only ever set to true in
            // this method.
            prizeOneText?.setBackgroundResource(R.drawable.hw_select_button)
            prizeOneText?.setTextColor(Color.parseColor("#FFFFFF"))
            prizeOneText?.text = resources.getString(R.string.prize)
            prizeOneText?.isEnabled = true
            grantLucky("day3000", 1)
        }

        if (todayStep >= 5000) {
            prizeTwoText?.setBackgroundResource(R.drawable.hw_select_button)
            prizeTwoText?.setTextColor(Color.parseColor("#FFFFFF"))
            prizeTwoText?.text = resources.getString(R.string.prize)
            // The move to reached first takes the entry out of pending, where an earlier, lower
            // count may have put it.
            if (!containsResId(reachedAchievements, R.mipmap.hw_zj_one)) {
                removeByResId(R.mipmap.hw_zj_one)
                reachedAchievements.add(
                    AchievementEntity(
                        0,
                        "5000",
                        R.mipmap.hw_zj_one
                    )
                )
            }
            prizeTwoText?.isEnabled = true
            grantLucky("day5000", 1)
        } else {
            if (!containsResId(pendingAchievements, R.mipmap.hw_zj_one)) {
                pendingAchievements.add(
                    AchievementEntity(
                        0,
                        "5000",
                        R.mipmap.hw_zj_one
                    )
                )
            }
        }

        if (todayStep >= 10000) {
            prizeThreeText?.setBackgroundResource(R.drawable.hw_select_button)
            prizeThreeText?.setTextColor(Color.parseColor("#FFFFFF"))
            prizeThreeText?.text = resources.getString(R.string.prize)
            if (!containsResId(reachedAchievements, R.mipmap.hw_zj_two)) {
                removeByResId(R.mipmap.hw_zj_two)
                reachedAchievements.add(
                    AchievementEntity(
                        0,
                        "10000",
                        R.mipmap.hw_zj_two
                    )
                )
            }
            prizeThreeText?.isEnabled = true
            grantLucky("day10000", 2)
        } else {
            if (!containsResId(pendingAchievements, R.mipmap.hw_zj_two)) {
                pendingAchievements.add(
                    AchievementEntity(
                        0,
                        "10000",
                        R.mipmap.hw_zj_two
                    )
                )
            }
        }

        // From 15000 up, the daily thresholds change only the achievement lists and the lucky
        // draws. No prize text is tied to them.
        if (todayStep >= 15000) {
            if (!containsResId(reachedAchievements, R.mipmap.hw_zj_three)) {
                removeByResId(R.mipmap.hw_zj_three)
                reachedAchievements.add(
                    AchievementEntity(
                        0,
                        "15000",
                        R.mipmap.hw_zj_three
                    )
                )
            }
            grantLucky("day15000", 2)
        } else {
            if (!containsResId(pendingAchievements, R.mipmap.hw_zj_three)) {
                pendingAchievements.add(
                    AchievementEntity(
                        0,
                        "15000",
                        R.mipmap.hw_zj_three
                    )
                )
            }
        }

        if (todayStep >= 20000) {
            if (!containsResId(reachedAchievements, R.mipmap.hw_zj_eleven)) {
                removeByResId(R.mipmap.hw_zj_eleven)
                reachedAchievements.add(
                    AchievementEntity(
                        0,
                        "20000",
                        R.mipmap.hw_zj_eleven
                    )
                )
            }
            grantLucky("day20000", 3)
        } else {
            if (!containsResId(pendingAchievements, R.mipmap.hw_zj_eleven)) {
                pendingAchievements.add(
                    AchievementEntity(
                        0,
                        "20000",
                        R.mipmap.hw_zj_eleven
                    )
                )
            }
        }

        if (todayStep >= 25000) {
            if (!containsResId(reachedAchievements, R.mipmap.hw_zj_twelve)) {
                removeByResId(R.mipmap.hw_zj_twelve)
                reachedAchievements.add(
                    AchievementEntity(
                        0,
                        "25000",
                        R.mipmap.hw_zj_twelve
                    )
                )
            }
            grantLucky("day25000", 3)
        } else {
            if (!containsResId(pendingAchievements, R.mipmap.hw_zj_twelve)) {
                pendingAchievements.add(
                    AchievementEntity(
                        0,
                        "25000",
                        R.mipmap.hw_zj_twelve
                    )
                )
            }
        }

        if (todayStep >= 30000) {
            if (!containsResId(reachedAchievements, R.mipmap.hw_zj_thirteen)) {
                removeByResId(R.mipmap.hw_zj_thirteen)
                reachedAchievements.add(
                    AchievementEntity(
                        0,
                        "30000",
                        R.mipmap.hw_zj_thirteen
                    )
                )
            }
            grantLucky("day30000", 4)
        } else {
            if (!containsResId(pendingAchievements, R.mipmap.hw_zj_thirteen)) {
                pendingAchievements.add(
                    AchievementEntity(
                        0,
                        "30000",
                        R.mipmap.hw_zj_thirteen
                    )
                )
            }
        }

        // Weekly thresholds use weekStep, the sum over the stored daily records. These entries
        // carry 1 where the daily ones carry 0. The rows below show step_in_oneweek for any type
        // other than 0.
        if (weekStep >= 10000) {
            if (!containsResId(reachedAchievements, R.mipmap.hw_zj_four)) {
                removeByResId(R.mipmap.hw_zj_four)
                reachedAchievements.add(
                    AchievementEntity(
                        1,
                        "10000",
                        R.mipmap.hw_zj_four
                    )
                )
            }
            grantLucky("week10000", 1)
        } else {
            if (!containsResId(pendingAchievements, R.mipmap.hw_zj_four)) {
                pendingAchievements.add(
                    AchievementEntity(
                        1,
                        "10000",
                        R.mipmap.hw_zj_four
                    )
                )
            }
        }

        // prizeFourText unlocks at 20000 stored steps, the same threshold as the week20000
        // achievement.
        if (weekStep >= 20000) {
            prizeFourText?.setBackgroundResource(R.drawable.hw_select_button)
            prizeFourText?.setTextColor(Color.parseColor("#FFFFFF"))
            prizeFourText?.text = resources.getString(R.string.prize)
            if (!containsResId(reachedAchievements, R.mipmap.hw_zj_five)) {
                removeByResId(R.mipmap.hw_zj_five)
                reachedAchievements.add(
                    AchievementEntity(
                        1,
                        "20000",
                        R.mipmap.hw_zj_five
                    )
                )
            }
            grantLucky("week20000", 2)
            prizeFourText?.isEnabled = true
        } else {
            if (!containsResId(pendingAchievements, R.mipmap.hw_zj_five)) {
                pendingAchievements.add(
                    AchievementEntity(
                        1,
                        "20000",
                        R.mipmap.hw_zj_five
                    )
                )
            }
        }


        if (weekStep >= 30000) {
            if (!containsResId(reachedAchievements, R.mipmap.hw_zj_six)) {
                removeByResId(R.mipmap.hw_zj_six)
                reachedAchievements.add(
                    AchievementEntity(
                        1,
                        "30000",
                        R.mipmap.hw_zj_six
                    )
                )
            }
            grantLucky("week30000", 2)
        } else {
            if (!containsResId(pendingAchievements, R.mipmap.hw_zj_six)) {
                pendingAchievements.add(
                    AchievementEntity(
                        1,
                        "30000",
                        R.mipmap.hw_zj_six
                    )
                )
            }
        }

        if (weekStep >= 50000) {
            if (!containsResId(reachedAchievements, R.mipmap.hw_zj_seven)) {
                removeByResId(R.mipmap.hw_zj_seven)
                reachedAchievements.add(
                    AchievementEntity(
                        1,
                        "50000",
                        R.mipmap.hw_zj_seven
                    )
                )
            }
            grantLucky("week50000", 3)
        } else {
            if (!containsResId(pendingAchievements, R.mipmap.hw_zj_seven)) {
                pendingAchievements.add(
                    AchievementEntity(
                        1,
                        "50000",
                        R.mipmap.hw_zj_seven
                    )
                )
            }
        }

        if (weekStep >= 80000) {
            if (!containsResId(reachedAchievements, R.mipmap.hw_zj_eight)) {
                removeByResId(R.mipmap.hw_zj_eight)
                reachedAchievements.add(
                    AchievementEntity(
                        1,
                        "80000",
                        R.mipmap.hw_zj_eight
                    )
                )
            }
            grantLucky("week80000", 5)
        } else {
            if (!containsResId(pendingAchievements, R.mipmap.hw_zj_eight)) {
                pendingAchievements.add(
                    AchievementEntity(
                        1,
                        "80000",
                        R.mipmap.hw_zj_eight
                    )
                )
            }
        }

        if (weekStep >= 100000) {
            if (!containsResId(reachedAchievements, R.mipmap.hw_zj_nine)) {
                removeByResId(R.mipmap.hw_zj_nine)
                reachedAchievements.add(
                    AchievementEntity(
                        1,
                        "100000",
                        R.mipmap.hw_zj_nine
                    )
                )
            }
            grantLucky("week100000", 6)
        } else {
            if (!containsResId(pendingAchievements, R.mipmap.hw_zj_nine)) {
                pendingAchievements.add(
                    AchievementEntity(
                        1,
                        "100000",
                        R.mipmap.hw_zj_nine
                    )
                )
            }
        }
        // prizeFiveText and prizeSixText unlock at 45000 and 60000 stored steps. These two
        // thresholds add no achievement and no draws.
        if (weekStep >= 45000) {
            prizeFiveText?.setBackgroundResource(R.drawable.hw_select_button)
            prizeFiveText?.setTextColor(Color.parseColor("#FFFFFF"))
            prizeFiveText?.text = resources.getString(R.string.prize)
            prizeFiveText?.isEnabled = true
        }
        if (weekStep >= 60000) {
            prizeSixText?.setBackgroundResource(R.drawable.hw_select_button)
            prizeSixText?.setTextColor(Color.parseColor("#FFFFFF"))
            prizeSixText?.text = resources.getString(R.string.prize)
            prizeSixText?.isEnabled = true
        }

        // Rows one to three show the first three pending entries in insertion order. On a fresh
        // install with todayStep 12000 and weekStep 40000, pending holds daily 15000, 20000, 25000
        // and 30000 and weekly 50000, 80000 and 100000, so the rows show the first three daily
        // ones.
        var count: Int =
            pendingAchievements.size
        // With nothing pending, the empty hint is shown and all three pending rows are hidden.
        if (count == 0) {
            //都为空
            emptyPendingText?.visibility = View.VISIBLE
            rowOne?.visibility = View.GONE
            rowTwo?.visibility = View.GONE
            rowThree?.visibility = View.GONE
        } else {
            emptyPendingText?.visibility = View.GONE
        }
        if (count > 0) {
            // A type of 0 marks a daily threshold, so the row text reads step_in_oneday. Any other
            // value gets step_in_oneweek.
            if (pendingAchievements[0].type == 0) {
                descOne?.text = resources.getString(R.string.step_in_oneday)
            } else {
                descOne?.text = resources.getString(R.string.step_in_oneweek)
            }
            stepOneText?.text = pendingAchievements[0].stepShow
            rowOne?.visibility = View.VISIBLE
            prizeIconOne?.setBackgroundResource(pendingAchievements[0].resId)
        }
        if (count > 1) {
            if (pendingAchievements[1].type == 0) {
                descTwo?.text = resources.getString(R.string.step_in_oneday)
            } else {
                descTwo?.text = resources.getString(R.string.step_in_oneweek)
            }
            stepTwoText?.text = pendingAchievements[1].stepShow
            rowTwo?.visibility = View.VISIBLE
            prizeIconTwo?.setBackgroundResource(pendingAchievements[1].resId)
        }
        if (count > 2) {
            if (pendingAchievements[2].type == 0) {
                descThree?.text = resources.getString(R.string.step_in_oneday)
            } else {
                descThree?.text = resources.getString(R.string.step_in_oneweek)
            }
            stepThreeText?.text = pendingAchievements[2].stepShow
            rowThree?.visibility = View.VISIBLE
            prizeIconThree?.setBackgroundResource(pendingAchievements[2].resId)
        }

        // The same display rule applies to reached entries in rows four to six. In the example
        // above, they show daily 5000, daily 10000 and weekly 10000, in the order the entries were
        // moved.
        count =
            reachedAchievements.size
        if (count == 0) {
            //都为空
            emptyReachedText?.visibility = View.VISIBLE
            rowFour?.visibility = View.GONE
            rowFive?.visibility = View.GONE
            rowSix?.visibility = View.GONE
        } else {
            emptyReachedText?.visibility = View.GONE
        }
        if (count > 0) {
            if (reachedAchievements[0].type == 0) {
                descFour?.text = resources.getString(R.string.step_in_oneday)
            } else {
                descFour?.text = resources.getString(R.string.step_in_oneweek)
            }
            stepFourText?.text = reachedAchievements[0].stepShow
            rowFour?.visibility = View.VISIBLE
            prizeIconFour?.setBackgroundResource(reachedAchievements[0].resId)
        }
        if (count > 1) {
            if (reachedAchievements[1].type == 0) {
                descFive?.text = resources.getString(R.string.step_in_oneday)
            } else {
                descFive?.text = resources.getString(R.string.step_in_oneweek)
            }
            stepFiveText?.text = reachedAchievements[1].stepShow
            rowFive?.visibility = View.VISIBLE
            prizeIconFive?.setBackgroundResource(reachedAchievements[1].resId)
        }
        if (count > 2) {
            if (reachedAchievements[2].type == 0) {
                descSix?.text = resources.getString(R.string.step_in_oneday)
            } else {
                descSix?.text = resources.getString(R.string.step_in_oneweek)
            }
            stepSixText?.text = reachedAchievements[2].stepShow
            rowSix?.visibility = View.VISIBLE
            prizeIconSix?.setBackgroundResource(reachedAchievements[2].resId)
        }
    }

    /**
     * Recomputes weekStep as the sum of sum_step over each stored record, then refreshes the prize
     * views. For example, records of 8000, 12000 and 5000 give 25000, and with nothing stored
     * weekStep becomes 0. sum_step is written as a Long but read through getString, which
     * JSONObject turns into text before toLong parses it back.
     */
    private fun loadTotalStep() {

        //更新总步数
        var totalStep: Long = 0
        val sharedPreferences: SharedPreferences = preferencesOf(Kue.get())
        val storedRecords: String? = sharedPreferences.getString(RUNNING_SUM_STEP, "")
        Log.d(TAG, "updateSumStepLocal$storedRecords")
        if (!StringUtils.isEmpty(storedRecords)) {
            //如果不为空，累加
            val stepRecords = JSONArray(storedRecords)

            for (i in 0 until stepRecords.length()) {
                val record = stepRecords[i] as JSONObject
                totalStep += record.getString("sum_step").toLong()
            }
        }
        Log.d(TAG, "获取到最新总步数" + totalStep)
        weekStep = totalStep
        updatePrizeViews()
    }

    //添加奖励
    private fun grantLucky(flag: String, draws: Int) {
        // Adds draws to the lucky_count preference the first time flag is seen, and records flag
        // as true so that later calls do nothing. The flag key holds no date, and nothing in this
        // class clears it, so while the preference stays set each threshold pays once.
        val sharedPreferences: SharedPreferences = preferencesOf(
            Kue.get()
        )
        //取出今天是否达到本条数据
        val granted: Boolean = sharedPreferences.getBoolean(flag, false)
        if (granted) {
            //如果达到，不做处理
        } else {
            //如果没达到，增加奖励，并保存到达到状态
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean(flag, true)
            // Each first grant adds draws to lucky_count. For example, with no flags set, reaching
            // 10000 today adds 1 + 1 + 2 = 4 for day3000, day5000 and day10000. It adds 1 more for
            // week10000 if weekStep is also at least 10000.
            val luckyCount: Int = sharedPreferences.getInt("lucky_count", 0)
            editor.putInt("lucky_count", luckyCount + draws)
            editor.apply()
        }
    }

    /**
     * Achievement entries still to reach and already reached. They are kept in memory only, so
     * updatePrizeViews rebuilds them for each new instance of the activity. An entry moves from
     * pending to reached through removeByResId followed by an add, with the resource id serving as
     * its key.
     */
    private var pendingAchievements = mutableListOf<AchievementEntity>()
    private var reachedAchievements = mutableListOf<AchievementEntity>()
    /**
     * Linear scan by resource id. An empty list returns false, which lets updatePrizeViews add
     * each entry only once across repeated calls.
     */
    private fun containsResId(list: List<AchievementEntity>, targetResId: Int): Boolean {
        val size = list.size
        if (size > 0) {
            for (i in 0 until size) {
                if (list[i].resId == targetResId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Removes each pending entry with this resource id. Walking from the end keeps removeAt from
     * shifting entries not yet visited; a forward walk would skip the entry that follows each
     * removal.
     */
    private fun removeByResId(targetResId: Int) {
        val size: Int = pendingAchievements.size
        if (size > 0) {
            for (i in size - 1 downTo 0) {
                if (pendingAchievements[i].resId == targetResId) {
                    pendingAchievements.removeAt(i)
                }
            }
        }
    }

    /**
     * Binds the views before anything reads them, because initStep leads through loadTotalStep
     * into updatePrizeViews, which writes to these fields. The six prize texts and the banner all
     * open the lucky screen. The animation starts whatever the permission outcome.
     */
    override fun initView() {
        targetStepText = findViewById<AppCompatTextView>(R.id.tv_target_step)
        bottomLayout = findViewById<LinearLayout>(R.id.ll_bottom)
        stepText = findViewById<AppCompatTextView>(R.id.tv_step)
        prizeOneText = findViewById<AppCompatTextView>(R.id.tv_one)
        prizeTwoText = findViewById<AppCompatTextView>(R.id.tv_two)
        prizeThreeText = findViewById<AppCompatTextView>(R.id.tv_three)
        prizeFourText = findViewById<AppCompatTextView>(R.id.tv_four)
        prizeFiveText = findViewById<AppCompatTextView>(R.id.tv_five)
        lookOtherText = findViewById<AppCompatTextView>(R.id.tv_look_other)
        prizeSixText = findViewById<AppCompatTextView>(R.id.tv_six)
        emptyPendingText = findViewById<AppCompatTextView>(R.id.tv_rzj_desc)
        emptyReachedText = findViewById<AppCompatTextView>(R.id.tv_zzj_desc)
        prizeIconOne = findViewById<AppCompatImageView>(R.id.iv_zj_one)
        prizeIconTwo = findViewById<AppCompatImageView>(R.id.iv_zj_two)
        prizeIconThree = findViewById<AppCompatImageView>(R.id.iv_zj_three)
        prizeIconFour = findViewById<AppCompatImageView>(R.id.iv_zj_four)
        prizeIconFive = findViewById<AppCompatImageView>(R.id.iv_zj_five)
        prizeIconSix = findViewById<AppCompatImageView>(R.id.iv_zj_six)
        rowOne = findViewById<LinearLayout>(R.id.ll_one)
        rowTwo = findViewById<LinearLayout>(R.id.ll_two)
        rowThree = findViewById<LinearLayout>(R.id.ll_three)
        rowFour = findViewById<LinearLayout>(R.id.ll_four)
        rowFive = findViewById<LinearLayout>(R.id.ll_five)
        rowSix = findViewById<LinearLayout>(R.id.ll_six)

        descOne = findViewById<AppCompatTextView>(R.id.tv_desc_one)
        descTwo = findViewById<AppCompatTextView>(R.id.tv_desc_two)
        descThree = findViewById<AppCompatTextView>(R.id.tv_desc_three)
        descFour = findViewById<AppCompatTextView>(R.id.tv_desc_four)
        descFive = findViewById<AppCompatTextView>(R.id.tv_desc_five)
        descSix = findViewById<AppCompatTextView>(R.id.tv_desc_six)
        stepOneText = findViewById<AppCompatTextView>(R.id.tv_step_one)
        stepTwoText = findViewById<AppCompatTextView>(R.id.tv_step_two)
        stepThreeText = findViewById<AppCompatTextView>(R.id.tv_step_three)
        stepFourText = findViewById<AppCompatTextView>(R.id.tv_step_four)
        stepFiveText = findViewById<AppCompatTextView>(R.id.tv_step_five)
        stepSixText = findViewById<AppCompatTextView>(R.id.tv_step_six)
        stepButton = findViewById<AppCompatButton>(R.id.bt_step)

        getMViewBinding().userCenterButton.setOnClickListener {
            goUserCenter(it)
        }
        // stepButton is hidden here, so its 500-step listener fires only if something makes the
        // button visible again.
        stepButton?.visibility = View.GONE
        targetStepText?.setOnClickListener {
            goTargetStep(it)
        }

        stepButton?.setOnClickListener {
            addStep500(it)
        }
        lookOtherText?.setOnClickListener {
            goAchievement(it)
        }

        // ACTIVITY_RECOGNITION is a runtime permission from Android 10 (API 29), and below that
        // counting starts at once. Request code 1 must match the check in
        // onRequestPermissionsResult, which calls initStep once the user grants the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                //没有权限，申请权限。
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                    1
                )
            } else {
                initStep()
            }
        } else {
            initStep()
        }
        prizeOneText?.setOnClickListener {
            openLuckyFromPrizeOne(it)
        }
        prizeTwoText?.setOnClickListener {
            openLuckyFromPrizeTwo(it)
        }
        prizeThreeText?.setOnClickListener {
            openLuckyFromPrizeThree(it)
        }
        prizeFourText?.setOnClickListener {
            openLuckyFromPrizeFour(it)
        }
        prizeFiveText?.setOnClickListener {
            openLuckyFromPrizeFive(it)
        }
        prizeSixText?.setOnClickListener {
            openLuckyFromPrizeSix(it)
        }
        getMViewBinding().luckyIcon.setOnClickListener {
            openLuckyFromBanner(it)
        }
        startRotateAnimation()

    }


    private fun goUserCenter(view: View) {
        RouterHelper.goActivity("/app/UserCenterActivity")
    }

    private fun openLuckyFromPrizeSix(view: View) {
        RouterHelper.goActivity("/app/luckyActivity")
    }

    private fun openLuckyFromBanner(view: View) {
        // Only the banner records an analytics event before routing. The six prize handlers go to
        // the same lucky screen without one.
        EventTracker.track("sy", "bx")
        RouterHelper.goActivity("/app/luckyActivity")
    }

    private fun goTargetStep(view: View) {
        RouterHelper.goActivity("/app/TargetStepActivity")
    }

    private fun addStep500(view: View) {
        // Feeds 500 steps into StepManager. If the step listener fires for them, the stored
        // record, weekStep and the prize views update through the listener set in initStep.
        StepManager.addStep(500)
    }

    private fun goAchievement(view: View) {
        RouterHelper.goActivity("/app/achievementActivity")
    }

    private fun openLuckyFromPrizeOne(view: View) {
        RouterHelper.goActivity("/app/luckyActivity")
    }

    private fun openLuckyFromPrizeTwo(view: View) {
        RouterHelper.goActivity("/app/luckyActivity")
    }

    private fun openLuckyFromPrizeThree(view: View) {
        RouterHelper.goActivity("/app/luckyActivity")
    }

    private fun openLuckyFromPrizeFour(view: View) {
        RouterHelper.goActivity("/app/luckyActivity")
    }

    private fun openLuckyFromPrizeFive(view: View) {
        RouterHelper.goActivity("/app/luckyActivity")
    }
    /**
     * Starts the step source and wires its updates. The listener's order matters: saveTodayStep
     * must write today's count before loadTotalStep sums the records, or weekStep would lag one
     * update behind. The initial read below refreshes the display and the totals without saving
     * today's count.
     */
    private fun initStep() {
        StepManager.init(this)
        StepManager.setOnStepChangeListener { count ->
            todayStep = count
            saveTodayStep(todayStep.toLong())
            loadTotalStep()
            stepText?.text = count.toString()
        }
        todayStep = StepManager.getStepCount()
        stepText?.text = todayStep.toString();
        loadTotalStep()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // When the request is denied, or the result arrives empty, initStep is never called. The
        // step text and prize views then keep whatever the layout sets.
        if (requestCode == 1) {
            //检查回调结果
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //有权限
                initStep()

            } else {
                Toast.makeText(BaseActivity.context,"", Toast.LENGTH_SHORT).apply {
                    setGravity(Gravity.BOTTOM, 0, 300)
                    show()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite animator so that it no longer drives luckyIcon once the activity is
        // destroyed.
        if (rotateAnimator != null) {
            rotateAnimator!!.cancel()
        }
    }



    /**
     * Returns true and stamps the time when at least 5000 ms have passed since the stamped press,
     * meaning this press only shows the hint. Within the window it returns false and leaves the
     * stamp unchanged.
     */
    private fun isBackPressConfirmed(): Boolean {
        if (System.currentTimeMillis() - mLastBackPressed < 5000) {
            return false
        }
        mLastBackPressed = System.currentTimeMillis()
        return true
    }

    /**
     * The first press shows the hint. A second press within 5000 ms runs the default back handling
     * and then opens the home screen through ACTION_MAIN with CATEGORY_HOME. Example: presses at 0
     * ms and 3000 ms leave the app, while presses at 0 ms and 6000 ms show the hint twice.
     */
    override fun onBackPressed() {
        if (!isBackPressConfirmed()) {
            super.onBackPressed()
            val i = Intent(Intent.ACTION_MAIN)
            i.addCategory(Intent.CATEGORY_HOME)
            startActivity(i)

        } else {
            Toast.makeText(BaseActivity.context,"再按一次退出程序", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.BOTTOM, 0, 300)
                show()
            }
        }
    }


}
