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
import com.calretix.ember.data.models.stay.StayStatus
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

/**
 * Builds a complete UserState from concurrent repository calls and publishes it to AppState. On
 * any failure the state is cleared instead.
 */
class RefreshUserStateUseCase @Inject constructor(
  private val appState: AppState,
  internal val repository: EmberRepository,
) {

  private data class FlexYearData(
    val weeks: List<Week> = emptyList(),
    val wishes: List<Wish> = emptyList(),
    val wishlistBlocks: List<Block> = emptyList(),
  )

  private data class HomeData(
    val home: Home,
    val availabilityConf: BookingAvailabilityConf,
    val guides: List<Guide>,
    val rentalYearMeta: Map<Int, RentalYearMeta>,
    val flexUpgradeHistory: List<AutoUpgradeHistoryItem>,
    val flexData: Map<Int, FlexYearData>,
  )

  private data class StayData(
    val stay: Stay,
    val checklists: StayChecklistContainer? = null,
  )

  private suspend fun fetchRestrictionsConf(): RestrictionsConf =
    ClientError.wrapIfThrown(message = "Unable to get restrictions configuration") {
      repository.getRestrictionsConf()
    }

  private suspend fun fetchValidationConf(): ValidationConf =
    ClientError.wrapIfThrown(message = "Unable to get validation configuration") {
      repository.getValidationConf()
    }

  private suspend fun fetchUser(): User =
    ClientError.wrapIfThrown(message = "Unable to get user") {
      repository.getUser()
    }

  private suspend fun fetchAvailabilityConf(homeID: Int): BookingAvailabilityConf =
    ClientError.wrapIfThrown(message = "Unable to get availability config") {
      repository.getBookingAvailabilityConf(homeID)
    }

  private suspend fun fetchGuides(homeID: Int): List<Guide> =
    ClientError.wrapIfThrown(message = "Unable to get guides") {
      repository.getGuides(homeID)
    }

  private suspend fun fetchRentalYearMeta(home: Home): Map<Int, RentalYearMeta> =
    ClientError.wrapIfThrown(message = "Unable to get rental year meta") {
      coroutineScope {
        when (home.homeType) {
          // A year that appears in both lists is requested twice. associateBy keeps the last
          // response for each year.
          HomeType.FIXED -> home.activeFixedDraftYears + home.completedFixedDraftYears
          HomeType.FLEX -> home.activeFlexDraftYears + home.completedFlexDraftYears
        }
          .mapAsync { repository.getRentalYearMeta(it) }
          .awaitAll()
          .associateBy { it.year }
      }
    }

  private suspend fun fetchFlexUpgradeHistory(home: Home): List<AutoUpgradeHistoryItem> =
    ClientError.wrapIfThrown(message = "Unable to get flex upgrade history") {
      coroutineScope {
        home.activeFlexDraftYears
          .mapAsync {
            // Only active flex years are queried. A null response or missing items contributes
            // nothing instead of failing.
            repository.getFlexUpgradeHistory(it)?.autoUpgradeHistory?.items ?: emptyList()
          }
          .awaitAll()
          .flatten()
      }
    }

  private suspend fun fetchFlexData(homeID: Int, year: Int): FlexYearData =
    coroutineScope {
      listOf(
        async { repository.getFlexWeeksByYear(homeID, year) },
        async { repository.getFlexWishesByYear(homeID, year) },
        async { repository.getFlexWishlist(homeID, year) },
      ).let {
        // awaitAll keeps input order, so the destructured names line up with the three async calls
        // above. The casts rely on that order.
        val (weeks, wishes, wishlistBlocks) = it.awaitAll()
        FlexYearData(
          weeks = weeks as List<Week>,
          wishes = wishes as List<Wish>,
          wishlistBlocks = wishlistBlocks as List<Block>,
        )
      }
    }

  private suspend fun fetchHomeFlexData(home: Home): Map<Int, FlexYearData> =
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

  private suspend fun fetchHomeData(home: Home): HomeData = coroutineScope {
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
      // Kotlin's List supplies component1 through component5, so five results is the most this
      // destructuring can take.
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

  private suspend fun fetchHomesData(): List<HomeData> =
    ClientError.wrapIfThrown(message = "Unable to get home data") {
      repository
        .getHomes()
        .mapAsync { fetchHomeData(home = it) }
        .awaitAll()
    }

  private suspend fun fetchStayChecklist(stayID: String, type: StayChecklistType): StayChecklist? =
    ClientError.wrapIfThrown(message = "Unable to get stay $type checklist") {
      try {
        repository.getStayChecklist(
          stayID = stayID,
          type = type,
        )
      } catch (e: NotFoundError) {
        null
      }
    }

  private suspend fun fetchStayData(stay: Stay): StayData = coroutineScope {
    // Cancelled stays skip all checklist requests and end up with checklists == null. Every other
    // stay makes five concurrent requests.
    when (stay.status == StayStatus.CANCELLED) {
      true -> null
      false -> listOf(
        async { fetchStayChecklist(
          stayID = stay.id,
          type = StayChecklistType.PRE_STAY,
        ) },
        async { fetchStayChecklist(
          stayID = stay.id,
          type = StayChecklistType.EARLY_CHECK_IN,
        ) },
        async { fetchStayChecklist(
          stayID = stay.id,
          type = StayChecklistType.LATE_CHECK_OUT,
        ) },
        async { fetchStayChecklist(
          stayID = stay.id,
          type = StayChecklistType.POST_STAY,
        ) },
        async { fetchStayChecklist(
          stayID = stay.id,
          type = StayChecklistType.MIDSTAY,
        ) },
      ).awaitAll()
    }.let {
      StayData(
        stay = stay,
        checklists =
          when (it) {
            null ->
              null
            else -> StayChecklistContainer(
              preCheckIn = it[0] as StayChecklist?,
              earlyCheckIn = it[1] as StayChecklist?,
              lateCheckOut = it[2] as StayChecklist?,
              postStay = it[3] as StayChecklist?,
              midstay = it[4] as StayChecklist?,
            )
          },
      )
    }
  }

  private suspend fun fetchStaysData(): List<StayData> =
    ClientError.wrapIfThrown(message = "Unable to get stays") {
      repository
        .getStays()
        .mapAsync { fetchStayData(stay = it) }
        .awaitAll()
    }

  private suspend fun fetchAccessCodes(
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
            // active is false for every home with at least one stay whose checklistStatus is not
            // NOT_IN_STAY. For example, with a stay in progress at home 7, home 7 is requested
            // with active = false and all other homes with active = true. This fetch has no
            // ClientError wrapper, so repository errors propagate unchanged.
            Pair(
              first = it.home.id,
              second = repository.getAccessCodes(
                homeID = it.home.id,
                active = it.home.id !in homeIDs,
              ),
            )
          }
          .awaitAll()
          .toMap()
      }

  private suspend fun fetchFlexDrafts(): Map<Int, Map<Int, List<Draft>>> =
    ClientError.wrapIfThrown(message = "Unable to get flex drafts") {
      fun Draft.getHomeID(): Int = id.homeID
      fun Draft.getYear(): Int = id.year
      try {
        repository
          .getDrafts()
          .groupBy(Draft::getHomeID)
          .mapValues { it.value.groupBy(Draft::getYear) }
      } catch (e: NotFoundError) {
        // A NotFoundError means no drafts at all, not a failure. The result is keyed by home ID,
        // then by year.
        emptyMap()
      }
    }

  /**
   * All fetches start at once inside one coroutineScope. If any child fails, its siblings are
   * cancelled and the exception propagates out of this call.
   */
  private suspend fun fetchUserState(): UserState = coroutineScope {
    val user = async { fetchUser() }
    val homeData = async { fetchHomesData() }
    val stayData = async { fetchStaysData() }
    val restrictionsConf = async { fetchRestrictionsConf() }
    val validationConf = async { fetchValidationConf() }
    // This starts alongside the others but suspends until both homeData and stayData finish. A
    // failure in either one therefore fails this fetch too.
    val accessCodes = async { fetchAccessCodes(
      homes = homeData,
      stays = stayData,
    ) }
    val flexDrafts = async { fetchFlexDrafts() }

    // await() on a completed Deferred returns the same result each time, so the repeated
    // homeData.await() calls fetch nothing new.
    UserState(
      user = user.await(),
      homes = homeData.await().map { it.home },
      guides = homeData.await().associate { Pair(it.home.id, it.guides) },
      stays = stayData.await().map { it.stay },
      checklists = stayData.await()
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
      availabilityConf = homeData.await().associate { Pair(it.home.id, it.availabilityConf) },
      restrictionsConf = restrictionsConf.await(),
      validationConf = validationConf.await(),
    )
  }

  suspend operator fun invoke() {
    try {
      val userState = fetchUserState()
      appState.userState = userState
    } catch (e: Throwable) {
      // Any failure, cancellation included, clears the previous state rather than leaving stale
      // data, and is then rethrown to the caller.
      appState.userState = null
      throw e
    }
  }
}
