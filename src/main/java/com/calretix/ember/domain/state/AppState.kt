/*
 * Holds app-wide state as Compose observable values: settings and notification preferences loaded
 * from a preferences DataStore, plus a nullable per-user snapshot. The settings setters write to
 * the DataStore and then read the value back, so observers see what the DataStore returns. Every
 * user-data change goes through updateUserState, which applies a transform to the current
 * UserState and assigns the copied result. While no user state is set, all of these updates do
 * nothing. Collections are copied or rebuilt, not changed in place, and are keyed by home ID, year
 * or stay ID.
 */
package com.calretix.ember.domain.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.calretix.ember.data.models.AppSettings
import com.calretix.ember.data.models.NotificationPreferences
import com.calretix.ember.data.models.User
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.auto_upgrade_history_item.AutoUpgradeHistoryItem
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.data.models.stay_checklist.StayChecklistContainer
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.data.models.stay_checklist.update
import com.calretix.ember.data.models.stay_checklist.updateComments
import com.calretix.ember.data.models.getAppSettings
import com.calretix.ember.data.models.setAppSettings
import com.calretix.ember.data.models.getNotificationPreferences
import com.calretix.ember.data.models.setNotificationPreferences
import com.calretix.ember.extensions.iterable.updateOrAppend
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives every injected consumer the same state holders.
 */
@Singleton
class AppState @Inject constructor(private val dataStore: DataStore<Preferences>) {
    /**
     * Read once at construction; within this class only the setter below refreshes it.
     */
    private val _appSettings = mutableStateOf(dataStore.getAppSettings())
    var appSettings: AppSettings
        get() = _appSettings.value
        set(value) {
            // The value is written first and then read back, so the state holds what the DataStore
            // yields rather than the caller's object.
            dataStore.setAppSettings(value)
            _appSettings.value = dataStore.getAppSettings()
        }

    private val _notificationPreferences =
        mutableStateOf(dataStore.getNotificationPreferences())
    var notificationPreferences: NotificationPreferences
        get() = _notificationPreferences.value
        set(value) {
            dataStore.setNotificationPreferences(value)
            _notificationPreferences.value = dataStore.getNotificationPreferences()
        }


    /**
     * Null until a caller assigns it, and while null every user-data update below is a no-op.
     */
    private val _userState = mutableStateOf<UserState?>(null)
    var userState: UserState?
        get() = _userState.value
        set(value) {
            _userState.value = value
        }

    private fun updateUserState(fn: (state: UserState) -> UserState) {
        // With a null userState, fn is never called and null is assigned again.
        userState = userState?.let(fn)
    }

    /* User */
    fun update(user: User) {
        updateUserState { state ->
            state.copy(user = user)
        }
    }

    /* Homes */

    fun update(home: Home) {
        updateUserState { state ->
            state.copy(homes = state.homes.updateOrAppend(home))
        }
    }

    /* Booking */
    fun updateStays(stays: List<Stay>) {
        // Replaces the stays of every home at once; an empty list clears them all.
        updateUserState { state ->
            state.copy(stays = stays)

        }
    }

    /**
     * Replaces the stays of one home only: with stays for homes 1 and 2, update(1, [c]) removes
     * home 1's stays, appends c and keeps home 2's. The given stays are appended without checking
     * their homeID.
     */
    fun update(homeID: Int, stays: List<Stay>) {
        updateUserState { state ->
            state.copy(
                stays = state.stays.filterNot {
                    it.homeID == homeID
                }.plus(stays)
            )
        }
    }

    /**
     * Adding a pair to a map overwrites any conf already held for that home.
     */
    fun update(homeID: Int, conf: BookingAvailabilityConf) {
        updateUserState { state ->
            state.copy(
                availabilityConfs = state.availabilityConfs + (homeID to conf)
            )
        }
    }

    fun update(stay: Stay) {
        updateUserState { state ->
            state.copy(stays = state.stays.updateOrAppend(stay))
        }
    }

    /* Stay checklists */

    private fun update(
        stayID: String,
        checklistType: StayChecklistType,
        function: (StayChecklist) -> StayChecklist
    ) {
        // The transform runs only on a checklist that container.get returns for the type;
        // otherwise the map is left as it was and the fallback container is never stored.
        updateUserState { state ->
            val stayChecklists = state.stayChecklists.toMutableMap()
            val container = stayChecklists[stayID] ?: StayChecklistContainer(stayID)
            // When no checklist of this type is found, the status, comment and answer updates that
            // route through this helper are dropped. The public update(stayID, stayChecklist) is
            // the one that can store a checklist first.
            container.get(checklistType)
                ?.let { checklist ->
                    stayChecklists[stayID] =
                        container.copyByType(checklistType, function(checklist))
                }

            // A new UserState is assigned even when nothing in the map changed.
            state.copy(stayChecklists = stayChecklists)
        }
    }

    fun update(
        stayID: String,
        stayChecklist: StayChecklist
    ) {
        // The given checklist replaces the stored one of its type whole, and is stored even when
        // none of its type was held before.
        updateUserState { state ->
            val container = state.stayChecklists[stayID] ?: StayChecklistContainer(stayID)
            state.copy(
                stayChecklists = state.stayChecklists +
                        (stayID to container.copyByType(stayChecklist.type, stayChecklist))
            )
        }
    }

    fun update(
        stayID: String,
        checklistType: StayChecklistType,
        status: Status
    ) {
        // Changes only the status and keeps categories, via the helper above.
        update(stayID, checklistType) { checklist ->
            checklist.copy(status = status)
        }
    }

    fun update(
        stayID: String,
        checklistType: StayChecklistType,
        categoryID: String,
        comments: String
    ) {
        // Changes one category's comments through updateComments; other categories are passed
        // along to it unchanged.
        update(stayID, checklistType) { checklist ->
            checklist.copy(
                categories = checklist.categories.updateComments(categoryID, comments)
            )
        }
    }

    fun <Answer> update(
        stayID: String,
        checklistType: StayChecklistType,
        categoryID: String,
        questionID: String,
        answer: Answer
    ) {
        // Answers of any type go to the categories' update extension for the given category and
        // question.
        update(stayID, checklistType) { checklist ->
            checklist.copy(
                categories = checklist.categories.update(
                    categoryID,
                    questionID,
                    answer
                )
            )
        }
    }

    fun update(
        stayID: String,
        checklistType: StayChecklistType,
        categoryID: String,
        questionID: String,
        followUpAnswer: String
    ) {
        // Follows the same path as the generic overload, so it is also a no-op while the checklist
        // type is not stored.
        update(stayID, checklistType) { checklist ->
            checklist.copy(
                categories = checklist.categories.update(
                    categoryID,
                    questionID,
                    followUpAnswer
                )
            )
        }
    }

    /* Flex */

    fun updateDrafts(drafts: List<Draft>) {
        // A full sync of drafts. Homes with no draft in the list are removed entirely. Homes that
        // appear keep their other years, and the given drafts are merged into their year lists.
        // With stored homes 1 and 2 and drafts only for home 1, home 2 is dropped. An empty list
        // removes every home.
        updateUserState { state ->
            val flexDrafts = state.flexDrafts.toMutableMap()
            // Starts as every stored home ID, and each home seen in the drafts is taken out.
            val drop = flexDrafts.keys.toMutableSet()
            drafts.forEach { draft ->
                drop.remove(draft.homeID)
                val homeDrafts = flexDrafts[draft.homeID] ?: emptyMap()
                val yearDrafts = homeDrafts[draft.year] ?: emptyList()
                flexDrafts[draft.homeID] =
                    homeDrafts + (draft.year to yearDrafts.updateOrAppend(draft))
            }
            drop.forEach {
                flexDrafts.remove(it)
            }
            state.copy(
                flexDrafts = flexDrafts
            )
        }
    }

    /**
     * Merges one draft into its home and year and removes nothing.
     */
    fun updateDraft(draft: Draft) {
        updateUserState { state ->
            val flexDrafts = state.flexDrafts.toMutableMap()
            val homeDrafts = flexDrafts[draft.homeID] ?: emptyMap()
            val yearDrafts = homeDrafts[draft.year].orEmpty()

            flexDrafts[draft.homeID] =
                homeDrafts + (draft.year to yearDrafts.updateOrAppend(draft))

            state.copy(
                flexDrafts = flexDrafts
            )
        }
    }

    /**
     * Merges the given weeks into that year's list; weeks already stored but missing from the
     * input are kept, and other years are untouched.
     */
    fun updateWeeks(homeID: Int, year: Int, weeks: List<Week>) {
        updateUserState { state ->
            val flexWeeks = state.flexWeeks.toMutableMap()

            val homeWeeks = flexWeeks[homeID] ?: emptyMap()
            val yearWeeks = flexWeeks[homeID]?.get(year) ?: emptyList()
            val newYearWeeks = weeks.fold(yearWeeks) { acc, week ->
                acc.updateOrAppend(week)
            }

            flexWeeks[homeID] = homeWeeks + (year to newYearWeeks)

            state.copy(
                flexWeeks = flexWeeks
            )
        }
    }

    /**
     * Merges wishes into one home and year the same way as updateWeeks. Stored wishes missing from
     * the input are kept.
     */
    fun update(homeID: Int, year: Int, wishes: List<Wish>) {
        updateUserState { state ->
            val flexWishes = state.flexWishes.toMutableMap()

            val homeWishes = flexWishes[homeID] ?: emptyMap()
            val yearWishes = flexWishes[homeID]?.get(year) ?: emptyList()
            val newYearWishes = wishes.fold(yearWishes) { acc, wish ->
                acc.updateOrAppend(wish)
            }

            flexWishes[homeID] = homeWishes + (year to newYearWishes)

            state.copy(
                flexWishes = flexWishes
            )
        }
    }

    /**
     * Stores one wish under its own homeID and year, creating empty levels where none exist.
     */
    fun update(wish: Wish) {
        updateUserState { state ->
            state.copy(
                flexWishes = state.flexWishes + (wish.homeID to
                        ((state.flexWishes[wish.homeID] ?: emptyMap()) + (wish.year to
                                (state.flexWishes[wish.homeID]?.get(wish.year)
                                    ?: emptyList<Wish>())
                                    .updateOrAppend(wish) {
                                        // The predicate counts an existing wish as matching when
                                        // either its id or its targetBlockID equals the new
                                        // wish's, so a wish for an already-wished block is treated
                                        // as a match.
                                        it.id == wish.id || it.targetBlockID == wish.targetBlockID
                                    })))
            )
        }
    }

    /**
     * Removes the wish with this ID from every year of the home. If the home had no entry, an
     * empty map is stored for it.
     */
    fun remove(homeID: Int, wishID: String) {
        updateUserState { state ->
            val flexWishes = state.flexWishes.toMutableMap()
            flexWishes[homeID] =
                flexWishes[homeID]?.mapValues { (_, wishes) -> wishes.filter { it.id != wishID } }
                    ?: emptyMap()

            state.copy(
                flexWishes = flexWishes
            )
        }
    }

    /**
     * Replaces the whole history of the home, grouped by item year. Items from years A, A and B
     * become {A: two items, B: one item}, and years not in the list are dropped. An empty list
     * stores an empty map.
     */
    fun updateAutoUpgradeHistory(
        homeID: Int,
        autoUpgradeHistory: List<AutoUpgradeHistoryItem>
    ) {
        updateUserState { state ->
            state.copy(
                flexUpgradeHistory = state.flexUpgradeHistory + (homeID to
                        autoUpgradeHistory.groupBy {
                            it.year
                        })
            )
        }
    }

    /**
     * Replaces only one year's list and keeps the home's other years. An empty list stores an
     * empty entry for that year.
     */
    fun updateAutoUpgradeHistory(
        homeID: Int,
        year: Int,
        autoUpgradeHistory: List<AutoUpgradeHistoryItem>
    ) {
        updateUserState { state ->
            val flexUpgradeHistory = state.flexUpgradeHistory
            val historyByYear = flexUpgradeHistory[homeID] ?: emptyMap()
            state.copy(
                flexUpgradeHistory = flexUpgradeHistory +
                        (homeID to (historyByYear + (year to autoUpgradeHistory)))
            )
        }
    }
}
