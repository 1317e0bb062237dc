package com.calretix.ember.data.repositories.ember

import com.calretix.ember.data.models.AccessCodes
import com.calretix.ember.data.models.RestrictionsConf
import com.calretix.ember.data.models.User
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.admin.Owners
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.auto_upgrade_history_item.AutoUpgradeHistoryItem
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType
import com.calretix.ember.data.models.flex.rental_year_meta.RentalYearMeta
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.guide.Guide
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import java.time.LocalDate

/**
 * Creates an [EmberRepository] mock whose operations delegate to the given functions.
 * Operations without a function, or whose function returns null, throw [NotImplementedError].
 */
fun createMockEmberRepository(
//    ===========================
//    =====    PROFILE     ======
//    ===========================
    getUser: (() -> User?)? = null,
    getHomes: (() -> List<Home>?)? = null,
    getStays: (() -> List<Stay>?)? = null,
    getStaysForHome: ((homeID: String) -> List<Stay>?)? = null,
    getBookingAvailabilityConf: ((homeID: String) -> BookingAvailabilityConf?)? = null,
    getValidationConf: (() -> ValidationConf?)? = null,
    getRestrictionsConf: (() -> RestrictionsConf?)? = null,
    getStay: ((stayID: String) -> Stay?)? = null,
    updatePassword: ((password: String) -> Unit)? = null,
    updateProfile: ((firstName: String?, lastName: String?, phone: String?, email: String) -> Unit)? = null,
    updateStay: ((stayID: String, status: Status?, checkIn: LocalDate?, checkOut: LocalDate?, cleaningOpt: CleaningOption.Type?, petsIncluded: Boolean?) -> Unit)? = null,
    createStay: ((homeID: Int, checkIn: LocalDate, checkOut: LocalDate, cleaningOpt: CleaningOption.Type, petsIncluded: Boolean?) -> String)? = null,
): EmberRepository {
    // Inside this object, a bare name such as `getUser` used as a value resolves to the captured
    // lambda parameter, not to the member function of the same name. That is why
    // `getUser?.invoke()` reaches the lambda instead of recursing into the override.
    return object : EmberRepository {
        override suspend fun getValidationConf() = getValidationConf?.invoke() ?: TODO("Not yet implemented")

        override suspend fun getRestrictionsConf() = getRestrictionsConf?.invoke() ?: TODO("Not yet implemented")

        override suspend fun getUser(): User {
            // If the supplied lambda returns null, the call throws `NotImplementedError`. A test
            // cannot model "no user" by returning null.
            return getUser?.invoke() ?: TODO("Not yet implemented")
        }

        override suspend fun updatePassword(password: String) {
            // The lambda returns `Unit`, which is never null. The Elvis therefore fires only when
            // no lambda was passed, and a supplied lambda always completes normally unless it
            // throws itself.
            updatePassword?.invoke(password) ?: TODO("Not yet implemented")
        }

        override suspend fun updateProfile(
            firstName: String?,
            lastName: String?,
            phone: String?,
            email: String,
        ) {
            // The arguments are forwarded in the interface's order (first name, last name, phone,
            // email). The three nullable fields pass through untouched, so the lambda sees exactly
            // which ones the caller left null.
            updateProfile?.invoke(firstName, lastName, phone, email) ?: TODO("Not yet implemented")
        }

//    ===========================
//    =====     HOMES      ======
//    ===========================
        override suspend fun getHomes(): List<Home> {
            // An empty list from the lambda is returned as is; only a null result, or a missing
            // lambda, throws.
            return getHomes?.invoke() ?: TODO("Not yet implemented")
        }

        override suspend fun getBookingAvailabilityConf(
            homeID: Int,
        ): BookingAvailabilityConf {
            // The interface takes an `Int` home ID, but the lambda parameter takes a `String`, so
            // the ID is converted with `toString`. For example, `homeID` 42 reaches the lambda as
            // "42", and a lambda matching on "042" would not see it.
            return getBookingAvailabilityConf?.invoke(homeID.toString()) ?: TODO("Not yet implemented")
        }

        override suspend fun getAccessCodes(homeID: Int, unmasked: Boolean): AccessCodes {
            // No constructor parameter backs this operation, so it throws on every call whatever
            // lambdas were supplied.
            TODO("Not yet implemented")
        }

        override suspend fun getGuides(homeID: Int): List<Guide> {
            // Like access codes, guides have no lambda and always throw.
            TODO("Not yet implemented")
        }

//    ===========================
//    =====     STAYS      ======
//    ===========================
        override suspend fun getStays(): List<Stay> {
            // This no-argument overload is backed by `getStays`, while the per-home overload below
            // is backed by the separate `getStaysForHome` lambda. Supplying one does not make the
            // other work.
            return getStays?.invoke() ?: TODO("Not yet implemented")
        }

        override suspend fun getStays(homeID: Int): List<Stay> {
            // The home ID is again turned into text before it reaches the lambda: `getStays(7)`
            // calls `getStaysForHome("7")`.
            return getStaysForHome?.invoke(homeID.toString()) ?: TODO("Not yet implemented")
        }

        override suspend fun getStay(stayID: String): Stay {
            // A null from the lambda throws rather than signalling a missing stay, so "not found"
            // cases need the lambda itself to throw the desired exception.
            return getStay?.invoke(stayID) ?: TODO("Not yet implemented")
        }

        override suspend fun updateStay(
            stayID: String,
            status: Status?,
            checkIn: LocalDate?,
            checkOut: LocalDate?,
            cleanOpt: CleaningOption.Type?,
            petsIncluded: Boolean?,
        ) {
            // The interface's `cleanOpt` argument is passed in the lambda's `cleaningOpt`
            // position; all six arguments keep their order. Because the lambda returns `Unit`, the
            // Elvis fires only when no lambda was given.
            updateStay?.invoke(stayID, status, checkIn, checkOut, cleanOpt, petsIncluded) ?: TODO("Not yet implemented")
        }

        override suspend fun createStay(
            homeID: Int,
            checkIn: LocalDate,
            checkOut: LocalDate,
            cleanOpt: CleaningOption.Type,
            petsIncluded: Boolean?,
        ): String {
            return createStay?.invoke(homeID, checkIn, checkOut, cleanOpt, petsIncluded) ?: TODO("Not yet implemented")
        }

//        ===========================
//        ===== STAY CHECKLIST ======
//        ===========================
        override suspend fun getStayChecklist(
            stayID: String,
            checklistType: StayChecklistType,
        ): StayChecklist {
            // Every checklist operation below has no lambda and always throws
            // `NotImplementedError`.
            TODO("Not yet implemented")
        }
        override suspend fun updateStayChecklist(
            stayID: String,
            checklistType: StayChecklistType,
            status: com.calretix.ember.data.models.stay_checklist.Status,
        ) {
            TODO("Not yet implemented")
        }
        override suspend fun updateStayChecklist(
            stayID: String,
            checklistType: StayChecklistType,
            categoryID: String,
            comments: String,
        ) {
            TODO("Not yet implemented")
        }

        /**
         * The generic `Answer` type is not constrained, and the value would never be read here
         * because the body throws before using it.
         */
        override suspend fun <Answer> createStayChecklist(
            stayID: String,
            checklistType: StayChecklistType,
            categoryID: String,
            questionID: String,
            answer: Answer,
        ) {
            TODO("Not yet implemented")
        }

        /**
         * This is the generic counterpart of `createStayChecklist` for updates, and it also throws
         * unconditionally.
         */
        override suspend fun <Answer> updateStayChecklist(
            stayID: String,
            checklistType: StayChecklistType,
            categoryID: String,
            questionID: String,
            answer: Answer,
        ) {
            TODO("Not yet implemented")
        }

        override suspend fun createStayChecklist(
            stayID: String,
            checklistType: StayChecklistType,
            categoryID: String,
            questionID: String,
            followUpAnswer: String,
        ) {
            TODO("Not yet implemented")
        }

//    ===========================
//    =====     DRAFTS     ======
//    ===========================
        override suspend fun getDrafts(): List<Draft> {
            // None of the draft operations, including both `getDrafts` overloads, can be
            // configured through the factory; each throws.
            TODO("Not yet implemented")
        }

        override suspend fun getDrafts(homeID: Int, year: Int): List<Draft> {
            TODO("Not yet implemented")
        }

        override suspend fun getDraft(homeID: Int, year: Int, position: Int): Draft {
            TODO("Not yet implemented")
        }

        /**
         * Reserving, previewing rollback, changing and auto-selecting blocks all declare a `Draft`
         * result, yet none returns one here.
         */
        override suspend fun reserveBlock(homeID: Int, year: Int, blockID: Int): Draft {
            TODO("Not yet implemented")
        }

        override suspend fun getDraftBlockRollbackPreview(homeID: Int, year: Int, blockID: Int): Draft {
            TODO("Not yet implemented")
        }

        override suspend fun changeDraftBlock(
            homeID: Int,
            year: Int,
            oldBlockID: Int,
            newBlockID: Int,
            warningAck: Boolean?,
        ): Draft {
            TODO("Not yet implemented")
        }

        override suspend fun autoSelectRemainingDraftBlocks(homeID: Int, year: Int): Draft {
            TODO("Not yet implemented")
        }

        override suspend fun restartDraft(homeID: Int, year: Int): Draft {
            TODO("Not yet implemented")
        }

        /**
         * Finalizing a draft returns nothing and, like its neighbours, always throws.
         */
        override suspend fun finalizeDraft(homeID: Int, year: Int) {
            TODO("Not yet implemented")
        }

        /**
         * The two `updateDraft` overloads differ only in their trailing parameter types (flow type
         * and status versus rating and comments). Both throw.
         */
        override suspend fun updateDraft(homeID: Int, year: Int, position: Int, flowType: FlowType, flowStatus: FlowStatus) {
            TODO("Not yet implemented")
        }
        override suspend fun updateDraft(homeID: Int, year: Int, position: Int, rating: Int?, comments: String?) {
            TODO("Not yet implemented")
        }

//    ===========================
//    ===== FLEX SCHEDULE =======
//    ===========================
        override suspend fun getFlexRentalMeta(homeID: Int): Map<Int, RentalYearMeta> {
            // Flex and managed rental metadata are keyed by `Int` in the interface, but with no
            // lambda behind them no map is ever produced.
            TODO("Not yet implemented")
        }

        override suspend fun getManagedRentalMeta(homeID: Int): Map<Int, RentalYearMeta> {
            TODO("Not yet implemented")
        }

        override suspend fun getWishlistBlocks(homeID: Int, year: Int): List<Block> {
            TODO("Not yet implemented")
        }

        /**
         * Both auto-upgrade history overloads, with and without a year, throw.
         */
        override suspend fun getAutoUpgradeHistory(homeID: Int): List<AutoUpgradeHistoryItem> {
            TODO("Not yet implemented")
        }

        override suspend fun getAutoUpgradeHistory(homeID: Int, year: Int): List<AutoUpgradeHistoryItem> {
            TODO("Not yet implemented")
        }

        override suspend fun getWishes(homeID: Int, year: Int): List<Wish> {
            TODO("Not yet implemented")
        }

        /**
         * Deleting and creating wishes have no backing lambda.
         */
        override suspend fun deleteWish(homeID: Int, wishID: String) {
            TODO("Not yet implemented")
        }

        override suspend fun createWish(
            homeID: Int,
            year: Int,
            targetBlockID: Int,
            offerBlockIDs: List<Int>,
        ): Wish {
            TODO("Not yet implemented")
        }
        /**
         * Week auto-upgrade updates throw before either flag is examined.
         */
        override suspend fun updateWeekAutoUpgrade(
            homeID: Int,
            year: Int,
            blockID: Int,
            ackAutoUpgrade: Boolean?,
            autoUpgrade: Boolean,
        ) {
            TODO("Not yet implemented")
        }

        override suspend fun getWeeks(homeID: Int, year: Int): List<Week> {
            TODO("Not yet implemented")
        }

        override suspend fun getWeek(homeID: Int, year: Int, blockID: Int): Week {
            TODO("Not yet implemented")
        }

        override suspend fun updateNightSegments(
            homeID: Int,
            year: Int,
            segments: List<Segment>,
        ): Pair<List<Week>, List<String>> {
            // The declared pair of weeks and strings is never built; the call always throws.
            TODO("Not yet implemented")
        }

//    ===========================
//    =====     ADMIN      ======
//    ===========================
        override suspend fun updateStayChecklist(
            stayID: String,
            checklistType: StayChecklistType,
            categoryID: String,
            questionID: String,
            followUpAnswer: String,
        ) {
            // This `followUpAnswer` overload of `updateStayChecklist` sits under the admin heading
            // but still overrides the interface method and throws.
            TODO("Not yet implemented")
        }

        override suspend fun getHomeOwners(homeID: Int): List<Owners> {
            // Owner lookup, impersonation and listing all homes are the remaining operations
            // without a lambda. Any test touching them fails with `NotImplementedError`.
            TODO("Not yet implemented")
        }

        override suspend fun impersonateUser(user: User) {
            TODO("Not yet implemented")
        }

        override suspend fun getAllHomes(): List<Home> {
            TODO("Not yet implemented")
        }

    }
}
