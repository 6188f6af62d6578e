/*
 * Sends one event, with "app" and "online", to EventTracker.
 */
package com.lazyxu.common.datareport

import lib.analytics.event.report.EventTracker

object ReportUtils {
    fun reportOnline() {
        EventTracker.track("app", "online")
    }
}
