package com.ys.peaswalk.entity

/**
 * type 0 is a daily threshold, 1 a weekly one; resId is the badge that identifies it.
 */
data class AchievementEntity(val type: Int, val stepShow: String, val resId: Int)
