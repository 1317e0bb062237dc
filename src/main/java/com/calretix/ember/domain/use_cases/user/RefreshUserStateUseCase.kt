/*
 * Builds a complete UserState snapshot from the repository and stores it in appState. User, homes,
 * stays, configurations, access codes and drafts are fetched concurrently in one coroutine scope,
 * so a failure in any of them cancels the rest. Each home is expanded into HomeData (with
 * FlexYearData for each flex year) and each stay into StayData before everything is flattened into
 * per-home and per-stay maps. Access codes wait on both the homes and stays results. On any
 * failure appState.userState is cleared to null and the error is rethrown.
 */
package com.calretix.ember.domain.use_cases.user

import com.calretix.ember.common.ClientError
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
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.ChecklistStatus
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.data.models.stay_checklist.StayChecklistContainer
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.data.sources.ember_api.errors.NotFoundError
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import com.calretix.ember.extensions.iterable.mapAsync
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class RefreshUserStateUseCase @Inject constructor(
  private val appState: AppState,
  internal val repository: EmberRepository,
) {

  /**
   * Weeks, wishes and wishlist blocks of one home for one year; every list defaults to empty.
   */
  internal data class FlexYearData(
    val weeks: List<Week> = emptyList(),
    val wishes: List<Wish> = emptyList(),
    val wishlistBlocks: List<Block> = emptyList(),
  )

  /**
   * Everything fetched for one home; flexData is keyed by year and stays empty for homes that are
   * not FLEX.
   */
  internal data class HomeData(
    val home: Home,
    val availabilityConf: BookingAvailabilityConf,
    val guides: List<Guide>,
    val rentalYearMeta: Map<Int, RentalYearMeta>,
    val flexUpgradeHistory: List<AutoUpgradeHistoryItem>,
    val flexData: Map<Int, FlexYearData>,
  )

  /**
   * A stay with its checklists; fetchUserState leaves stays whose checklists is null out of
   * stayChecklists.
   */
  internal data class StayData(
    val stay: Stay,
    val checklists: StayChecklistContainer? = null,
  )

  internal suspend fun fetchRestrictionsConf(): RestrictionsConf =
    ClientError.wrapIfThrown(body = "Unable to get restrictions configuration") {
      repository.getRestrictionsConf()
    }

  internal suspend fun fetchValidationConf(): ValidationConf =
    ClientError.wrapIfThrown(body = "Unable to get validation configuration") {
      repository.getValidationConf()
    }

  internal suspend fun fetchUser(): User =
    ClientError.wrapIfThrown(body = "Unable to get user") {
      repository.getUser()
    }

  internal suspend fun fetchAvailabilityConf(homeID: Int): BookingAvailabilityConf =
    ClientError.wrapIfThrown(body = "Unable to get availability config") {
      repository.getBookingAvailabilityConf(homeID)
    }

  internal suspend fun fetchGuides(homeID: Int): List<Guide> =
    ClientError.wrapIfThrown(body = "Unable to get guides") {
      repository.getGuides(homeID)
    }

  internal suspend fun fetchRentalYearMeta(home: Home): Map<Int, RentalYearMeta> =
    ClientError.wrapIfThrown(body = "Unable to get rental year meta") {
      RentalYearMetaFetcher(home, this)()
    }

  internal suspend fun fetchFlexUpgradeHistory(home: Home): List<AutoUpgradeHistoryItem> =
    ClientError.wrapIfThrown(body = "Unable to get flex upgrade history") {
      coroutineScope {
        home.activeFlexDraftYears
          .mapAsync {
            // Only active flex years are queried.
            repository.getAutoUpgradeHistory(home.id, it)
          }
          .awaitAll()
          .flatten()
      }
    }

  /**
   * Runs the three requests in parallel and is not wrapped, so errors reach fetchHomesData's
   * wrapper. awaitAll returns a list of their common supertype, so each element needs a cast, and
   * the list order fixes which element is weeks, wishes or blocks.
   */
  internal suspend fun fetchFlexData(homeID: Int, year: Int): FlexYearData =
    coroutineScope {
      listOf(
        async { repository.getWeeks(homeID, year) },
        async { repository.getWishes(homeID, year) },
        async { repository.getWishlistBlocks(homeID, year) },
      ).let {
        val (weeks, wishes, wishlistBlocks) = it.awaitAll()
        FlexYearData(
          weeks = weeks as List<Week>,
          wishes = wishes as List<Wish>,
          wishlistBlocks = wishlistBlocks as List<Block>,
        )
      }
    }

  /**
   * Only FLEX homes get data; takeIf yields null otherwise and the result is an empty map. Active
   * and completed years are combined, so a year in both lists is fetched twice and toMap keeps the
   * later pair.
   */
  internal suspend fun fetchHomeFlexData(home: Home): Map<Int, FlexYearData> =
    (home.activeFlexDraftYears + home.completedFlexDraftYears)
      .takeIf { home.homeType == HomeType.FLEX }
      ?.mapAsync {
        Pair(
          first = it,
          second = fetchFlexData(homeID = home.id, year = it),
        )
      }
      ?.awaitAll()
      ?.toMap()
      ?: emptyMap()

  /**
   * Five independent requests run in parallel. Kotlin lists only provide component1 through
   * component5, so this destructuring cannot take a sixth request. The casts depend on the list
   * order matching the destructured names.
   */
  internal suspend fun fetchHomeData(home: Home): HomeData = coroutineScope {
    listOf(
      async {
        fetchAvailabilityConf(homeID = home.id)
      },
      async {
        fetchGuides(homeID = home.id)
      },
      async {
        fetchRentalYearMeta(
          home = home,
        )
      },
      async {
        fetchFlexUpgradeHistory(
          home = home,
        )
      },
      async {
        fetchHomeFlexData(
          home = home,
        )
      },
    ).let {
      val (availabilityConf, guides, rentalYearMeta, flexUpgradeHistory, flexData) =
        it.awaitAll()
      HomeData(
        home = home,
        availabilityConf = availabilityConf as BookingAvailabilityConf,
        guides = guides as List<Guide>,
        rentalYearMeta = rentalYearMeta as Map<Int, RentalYearMeta>,
        flexUpgradeHistory = flexUpgradeHistory as List<AutoUpgradeHistoryItem>,
        flexData = flexData as Map<Int, FlexYearData>,
      )
    }
  }

  /**
   * Every home is expanded concurrently; results keep the order returned by getHomes.
   */
  internal suspend fun fetchHomesData(): List<HomeData> =
    ClientError.wrapIfThrown(body = "Unable to get home data") {
      repository
        .getHomes()
        .mapAsync { fetchHomeData(home = it) }
        .awaitAll()
    }

  /**
   * A missing checklist is a normal case: NotFoundError becomes null, while any other error goes
   * through the ClientError wrapper.
   */
  internal suspend fun fetchStayChecklist(stayID: String, type: StayChecklistType): StayChecklist? =
    ClientError.wrapIfThrown(body = "Unable to get stay $type checklist") {
      try {
        repository.getStayChecklist(
          stayID = stayID,
          checklistType = type,
        )
      } catch (e: NotFoundError) {
        null
      }
    }

  /**
   * Loading is delegated to StayDataFetcher, which gets this use case and the new coroutine scope.
   */
  internal suspend fun fetchStayData(stay: Stay): StayData = coroutineScope {
    StayDataFetcher(stay, this@RefreshUserStateUseCase).fetch(this)
  }

  internal suspend fun fetchStaysData(): List<StayData> =
    ClientError.wrapIfThrown(body = "Unable to get stays") {
      repository
        .getStays()
        .mapAsync { fetchStayData(stay = it) }
        .awaitAll()
    }

  /**
   * Stays are awaited first to find the home IDs with a stay in progress; homes are awaited after
   * that.
   */
  internal suspend fun fetchAccessCodes(
    homes: Deferred<List<HomeData>>,
    stays: Deferred<List<StayData>>,
  ): Map<Int, AccessCodes> =
    // IDs of homes that have a stay in progress
    stays.await()
      .filter { it.stay.checklistStatus != ChecklistStatus.NOT_IN_STAY }
      .map { it.stay.homeID }
      .let { homeIDs ->
        homes.await()
          .mapAsync {
            // Codes are unmasked for every home with at least one stay whose checklistStatus is
            // not NOT_IN_STAY. For example, with a stay in progress at home 7, home 7 is requested
            // unmasked and all other homes masked. This fetch has no ClientError wrapper, so
            // repository errors propagate unchanged.
            AccessCodesForHome(this@RefreshUserStateUseCase, homeIDs)(it)
          }
          .awaitAll()
          .toMap()
      }

  /**
   * Groups drafts first by home and then by year. For example, drafts with ids (home 1, year a),
   * (1, b) and (2, a) give {1: {a, b}, 2: {a}}. No drafts (NotFoundError) yields an empty map.
   */
  internal suspend fun fetchFlexDrafts(): Map<Int, Map<Int, List<Draft>>> =
    ClientError.wrapIfThrown(body = "Unable to get flex drafts") {
      // Local extensions allow groupBy to take function references.
      fun Draft.getHomeID(): Int = id.homeID
      fun Draft.getYear(): Int = id.year
      try {
        repository
          .getDrafts()
          .groupBy(Draft::getHomeID)
          .mapValues { it.value.groupBy(Draft::getYear) }
      } catch (e: NotFoundError) {
        emptyMap()
      }
    }

  /**
   * All requests start at once. accessCodes starts immediately but suspends until homeData and
   * stayData finish. homeData.await() is called many times and returns the same completed result
   * each time.
   */
  private suspend fun fetchUserState(): UserState = coroutineScope {
    val user = async { fetchUser() }
    val homeData = async { fetchHomesData() }
    val stayData = async { fetchStaysData() }
    val restrictionsConf = async { fetchRestrictionsConf() }
    val validationConf = async { fetchValidationConf() }
    val accessCodes = async { fetchAccessCodes(
      homes = homeData,
      stays = stayData,
    ) }
    val flexDrafts = async { fetchFlexDrafts() }

    UserState(
      user = user.await(),
      homes = homeData.await().map { it.home },
      guides = homeData.await().associate { Pair(it.home.id, it.guides) },
      stays = stayData.await().map { it.stay },
      stayChecklists = stayData.await()
        .mapNotNull { stay ->
          stay.checklists?.let { stay.stay.id to it }
        }
        .toMap(),
      accessCodes = accessCodes.await(),
      flexDrafts = flexDrafts.await(),
      flexWeeks = homeData.await().associate { Pair(it.home.id, it.flexData.mapValues { it.value.weeks }) },
      flexWishes = homeData.await().associate { Pair(it.home.id, it.flexData.mapValues { it.value.wishes }) },
      flexWishlistBlocks = homeData.await().associate { Pair(it.home.id, it.flexData.mapValues { it.value.wishlistBlocks }) },
      flexUpgradeHistory = homeData.await().associate { Pair(it.home.id, it.flexUpgradeHistory.groupBy { it.year }) },
      rentalYearMeta = homeData.await().associate { Pair(it.home.id, it.rentalYearMeta) },
      availabilityConfs = homeData.await().associate { Pair(it.home.id, it.availabilityConf) },
      restrictionsConf = restrictionsConf.await(),
      validationConf = validationConf.await(),
    )
  }

  /**
   * appState.userState is replaced only after the whole snapshot succeeds. Any Throwable,
   * cancellation included, clears it to null so no stale state remains, and is then rethrown to
   * the caller.
   */
  suspend operator fun invoke() {
    try {
      val userState = fetchUserState()
      appState.userState = userState
    } catch (e: Throwable) {
      appState.userState = null
      throw e
    }
  }
}
