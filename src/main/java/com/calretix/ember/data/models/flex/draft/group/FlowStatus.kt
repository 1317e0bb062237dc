/*
 * Step progress states, each holding its lowercase string form in rawValue.
 */
package com.calretix.ember.data.models.flex.draft.group

enum class FlowStatus(val rawValue: String) {
    NOT_DONE("not_done"),
    SKIPPED("skipped"),
    DONE("done");

}
