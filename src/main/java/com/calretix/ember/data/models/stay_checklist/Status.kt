/*
 * Progress states of a checklist, from not started to complete.
 */
package com.calretix.ember.data.models.stay_checklist

enum class Status {
    NOT_STARTED, IN_PROGRESS, COMPLETE
}
