/*
 * Models why a flex-week night setting cannot be chosen. Generic carries no message, while
 * ErrorReason and its four singleton subclasses each wrap a ClientError with a title and body, so
 * a screen can show one explanation per disabled setting.
 */
package com.calretix.ember.common

sealed class FlexWeekNightSettingDisabledReason {
    object Generic : FlexWeekNightSettingDisabledReason()
    /**
     * Open so the fixed reasons below can extend it, and it can also wrap any ClientError
     * directly.
     */
    open class ErrorReason(val error: ClientError) : FlexWeekNightSettingDisabledReason()

    object NightsInPastStayOption : ErrorReason(
        ClientError(
            title = String.nightsInPastDisabledTitle,
            body = String.nightsInPastStayDisabledBody
        )
    )

    object RentedNightsStayOption : ErrorReason(
        ClientError(
            title = String.rentedNightsDisabledTitle,
            body = String.rentedNightsStayDisabledBody
        )
    )

    object RentedNightsMixOption : ErrorReason(
        ClientError(
            title = String.rentedNightsDisabledTitle,
            body = String.rentedNightsMixDisabledBody
        )
    )

    object WeekInPast : ErrorReason(
        ClientError(
            title = String.weekInPastErrTitle,
            body = String.weekInPastErrBody
        )
    )
}
