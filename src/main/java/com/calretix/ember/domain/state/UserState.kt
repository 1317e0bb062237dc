/*
 * Holds an immutable snapshot of the signed-in user's data: the profile, homes, stays, guides and
 * access codes, flex drafts, weeks, wishes, blocks and upgrade history, and the booking,
 * restriction and validation configurations. Most collections are Int-keyed maps, some nested two
 * levels, so readers look items up by key instead of scanning lists.
 */
package com.calretix.ember.domain.state

import com.calretix.ember.data.models.AccessCodes
import com.calretix.ember.data.models.RestrictionsConf
import com.calretix.ember.data.models.User
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.auto_upgrade_history_item.AutoUpgradeHistoryItem
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.rental_year_meta.RentalYearMeta
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.models.guide.Guide
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay_checklist.StayChecklistContainer

/**
 * The generated equals and copy cover all fifteen properties, so two states are equal only when
 * every list and map holds equal contents, and a change means building a new instance with copy.
 */
data class UserState(
    val user: User,
    val homes: List<Home>,
    val guides: Map<Int, List<Guide>>,
    val stays: List<Stay>,
    val stayChecklists: Map<String, StayChecklistContainer>,
    val accessCodes: Map<Int, AccessCodes>,
    val flexDrafts: Map<Int, Map<Int, List<Draft>>>,
    val flexWeeks: Map<Int, Map<Int, List<Week>>>,
    val flexWishes: Map<Int, Map<Int, List<Wish>>>,
    val flexWishlistBlocks: Map<Int, Map<Int, List<Block>>>,
    val flexUpgradeHistory: Map<Int, Map<Int, List<AutoUpgradeHistoryItem>>>,
    val rentalYearMeta: Map<Int, Map<Int, RentalYearMeta>>,
    val availabilityConfs: Map<Int, BookingAvailabilityConf>,
    val restrictionsConf: RestrictionsConf,
    val validationConf: ValidationConf,
)
