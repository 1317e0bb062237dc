/*
 * Implements the repository on top of the EmberAPI client, one override per endpoint. Each call
 * goes through the same path: it fetches a bearer token from AuthRepository, calls the API, and
 * maps the response DTOs to models with the matching toX extensions. Every call runs inside
 * handleError, which turns a Retrofit HttpException into a ClientError carrying the server's title
 * and body, or into an EmberAPIError if the body can't be read. The class keeps no state of its
 * own beyond the injected api and authRepo. impersonateUser is the only method that writes back to
 * authRepo.
 */
package com.calretix.ember.data.repositories.ember

import com.calretix.ember.common.ClientError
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
import com.calretix.ember.data.models.stay_checklist.Status as StayChecklistStatus
import com.calretix.ember.data.repositories.auth.AuthRepository
import com.calretix.ember.data.sources.ember_api.EmberAPI
import com.calretix.ember.data.sources.ember_api.errors.ConflictError
import com.calretix.ember.data.sources.ember_api.errors.EmberAPIError
import com.calretix.ember.data.sources.ember_api.errors.FlexAutoUpgradeAckError
import com.calretix.ember.data.sources.ember_api.errors.FlexDraftBlockChangeAckError
import com.calretix.ember.data.sources.ember_api.requests.admin.ImpersonateUserDTO
import com.calretix.ember.data.sources.ember_api.requests.flex.draft.UpdateDraftFlowStatusDTO
import com.calretix.ember.data.sources.ember_api.requests.flex.draft.UpdateDraftRatingDTO
import com.calretix.ember.data.sources.ember_api.requests.flex.week.UpdateNightSegmentsDTO
import com.calretix.ember.data.sources.ember_api.requests.flex.week.UpdateWeekAutoUpgradeDTO
import com.calretix.ember.data.sources.ember_api.requests.flex.wish.CreateWishDTO
import com.calretix.ember.data.sources.ember_api.requests.stay.CreateStayDTO
import com.calretix.ember.data.sources.ember_api.requests.stay.UpdateStayDTO
import com.calretix.ember.data.sources.ember_api.requests.stay_checklist.toPathComponent
import com.calretix.ember.data.sources.ember_api.requests.stay_checklist.UpdateCategoryCommentDTO
import com.calretix.ember.data.sources.ember_api.requests.stay_checklist.UpdateQuestionAnswerDTO
import com.calretix.ember.data.sources.ember_api.requests.stay_checklist.UpdateQuestionFollowUpAnswerDTO
import com.calretix.ember.data.sources.ember_api.requests.stay_checklist.UpdateStayChecklistDTO
import com.calretix.ember.data.sources.ember_api.requests.user.UpdatePasswordDTO
import com.calretix.ember.data.sources.ember_api.requests.user.UpdateUserProfileDTO
import com.calretix.ember.data.sources.ember_api.responses.ErrorMessageDTO
import com.calretix.ember.data.sources.ember_api.responses.toRestrictions
import com.calretix.ember.data.sources.ember_api.responses.toUser
import com.calretix.ember.data.sources.ember_api.responses.validation.toValidation
import com.calretix.ember.data.sources.ember_api.responses.admin.toOwners
import com.calretix.ember.data.sources.ember_api.responses.booking_availability_conf.toBookingAvailabilityConf
import com.calretix.ember.data.sources.ember_api.responses.flex.toBlock
import com.calretix.ember.data.sources.ember_api.responses.flex.toWish
import com.calretix.ember.data.sources.ember_api.responses.flex.auto_upgrade_history_item.toAutoUpgradeHistoryItem
import com.calretix.ember.data.sources.ember_api.responses.flex.draft.toDraft
import com.calretix.ember.data.sources.ember_api.responses.flex.rental_year_meta.toRentalMeta
import com.calretix.ember.data.sources.ember_api.responses.flex.week.toWeek
import com.calretix.ember.data.sources.ember_api.responses.guide.toGuide
import com.calretix.ember.data.sources.ember_api.responses.home.toAccessCodes
import com.calretix.ember.data.sources.ember_api.responses.home.toHome
import com.calretix.ember.data.sources.ember_api.responses.stay.toStay
import com.calretix.ember.data.sources.ember_api.responses.stay_checklist.toStayChecklist
import com.calretix.ember.extensions.parseError
import com.calretix.ember.extensions.time.format
import java.time.LocalDate
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Both dependencies are injected, and the class never swaps or caches them.
 */
class EmberRepositoryImpl @Inject constructor(
    private val api: EmberAPI,

    private val authRepo: AuthRepository
): EmberRepository {

    /**
     * Reads the ID token afresh on every call, so each request sends whatever token authRepo holds
     * at that moment. Nothing is cached here.
     */
    private suspend fun getBearerToken(): String {
        return "Bearer " + authRepo.getIDToken()
    }

    /**
     * Catches only HttpException. Any other exception from fn, including one from the token lookup
     * or from DTO mapping, propagates unchanged. The rewrite happens here, so callers that catch
     * specific errors must wrap this call, not the other way round.
     */
    private suspend fun <T> handleError(fn: suspend () -> T): T {
        try {
            return fn()
        } catch (e: HttpException) {
            // Throws the Throwable built by the overload below rather than returning it, so
            // callers never see the raw HttpException.
            throw handleError(e)
        }
    }

    /**
     * Returns the error to throw. It prefers a ClientError with the server message and falls back
     * to the typed EmberAPIError.
     */
    private fun handleError(error: HttpException): Throwable {
        // Built before parsing so it can serve both as the ClientError cause and as the fallback
        // result.
        val e = EmberAPIError.from(error)

        try {
            // A null parse result is turned into a thrown Error so that it reaches the same
            // fallback path as any parsing failure.
            val dto = parseError(error, ErrorMessageDTO::class) ?: throw Error("HttpException doesn't contain error message")

            // Missing title or body fields are not checked here. Any exception raised while
            // reading them is also caught below.
            return ClientError(title = dto.error.title, body = dto.error.body, cause = e)
        } catch (e: Throwable) {
            // fallback to default error handling
        }

        // This e is the EmberAPIError from the outer scope. The catch variable above shadows it
        // only inside that block.
        return e
    }

    // Configuration

    override suspend fun getValidationConf(): ValidationConf {
        // The configuration calls send no bearer token, unlike every other call in this class.
        return handleError {
            api.getValidationConf().toValidation()
        }
    }

    override suspend fun getRestrictionsConf(): RestrictionsConf {
        return handleError {
            api.getRestrictionsConf().toRestrictions()
        }
    }

    // User

    override suspend fun getUser(): User {
        // Runs getBearerToken inside the block, so an HttpException raised while fetching the
        // token is also converted.
        return handleError {
            api.getUser(getBearerToken()).toUser()
        }
    }

    override suspend fun updatePassword(password: String) {
        handleError {
            // The response, if any, is discarded, so success means only that no exception was
            // thrown.
            api.updatePassword(getBearerToken(), UpdatePasswordDTO(password = password))
        }
    }

    override suspend fun updateProfile(firstName: String?, lastName: String?, phone: String?, email: String) {
        handleError {
            // Only email is required. Null name or phone values are passed into the DTO as they
            // are.
            api.updateProfile(getBearerToken(), UpdateUserProfileDTO(first_name = firstName, last_name = lastName, primary_phone = phone, email = email))
        }
    }

    // Home

    override suspend fun getHomes(): List<Home> {
        return handleError {
            // Integer IDs in this class are always converted with toString before being sent as
            // path or query values.
            api.getHomes(getBearerToken()).map { it.toHome() }
        }
    }

    override suspend fun getBookingAvailabilityConf(homeID: Int): BookingAvailabilityConf {
        return handleError {
            // Returns one configuration object for the given home.
            api.getBookingAvailabilityConf(getBearerToken(), homeID = homeID.toString()).toBookingAvailabilityConf()
        }
    }

    override suspend fun getAccessCodes(homeID: Int, unmasked: Boolean): AccessCodes {
        return handleError {
            // The unmasked flag is forwarded as given.
            api.getAccessCodes(getBearerToken(), homeID = homeID.toString(), unmasked = unmasked).toAccessCodes()
        }
    }

    override suspend fun getGuides(homeID: Int): List<Guide> {
        return handleError {
            api.getGuides(getBearerToken(), homeID.toString()).map { it.toGuide() }
        }
    }

    // Stay

    override suspend fun getStays(): List<Stay> {
        return handleError {
            api.getStays(getBearerToken()).map { it.toStay() }
        }
    }

    /**
     * Overload scoped to one home, while getStays() with no arguments lists stays without a home
     * filter.
     */
    override suspend fun getStays(homeID: Int): List<Stay> {
        return handleError {
            api.getStays(getBearerToken(), homeID = homeID.toString()).map { it.toStay() }
        }
    }

    override suspend fun getStay(stayID: String): Stay {
        return handleError {
            // Stay IDs are strings and are passed through without conversion.
            api.getStay(getBearerToken(), stayID = stayID).toStay()
        }
    }

    /**
     * Every parameter except stayID is nullable. A null becomes a null DTO field, so the caller
     * chooses which fields to send.
     */
    override suspend fun updateStay(stayID: String, status: Status?, checkIn: LocalDate?, checkOut: LocalDate?, cleanOpt: CleaningOption.Type?, petsIncluded: Boolean?) {
        handleError {
            // Dates are formatted as a four-digit year, a two-digit month and a two-digit day
            // joined by hyphens. Enums are sent by their rawValue.
            api.updateStay(getBearerToken(), stayID = stayID, UpdateStayDTO(
                status = status?.rawValue,
                check_in = checkIn?.format("yyyy-MM-dd"),
                check_out = checkOut?.format("yyyy-MM-dd"),
                clean_opt = cleanOpt?.rawValue,
                pets_included = petsIncluded
            ))
        }
    }

    /**
     * Unlike updateStay, this passes the LocalDate values straight into the DTO, so their wire
     * format depends on how that DTO is serialized.
     */
    override suspend fun createStay(
        homeID: Int,
        checkIn: LocalDate,
        checkOut: LocalDate,
        cleanOpt: CleaningOption.Type,
        petsIncluded: Boolean?,
    ): String {
        return handleError {
            // Returns only the _id of the created stay, not a mapped Stay.
            api.createStay(
                getBearerToken(),
                homeID = homeID.toString(),
                CreateStayDTO(
                    checkIn = checkIn,
                    checkOut = checkOut,
                    cleanOpt = cleanOpt.rawValue,
                    petsIncluded = petsIncluded
                )
            )._id
        }
    }

    // Stay Checklist

    override suspend fun getStayChecklist(stayID: String, checklistType: StayChecklistType): StayChecklist {
        return handleError {
            // The checklist type is turned into a path segment with toPathComponent, and every
            // checklist call below does the same.
            api.getStayChecklist(
                getBearerToken(),
                stayID = stayID,
                checklistType = checklistType.toPathComponent()
            ).toStayChecklist()
        }
    }

    /**
     * Sets the status of the whole checklist. The overloads that follow target a category comment,
     * a question answer or a follow-up answer.
     */
    override suspend fun updateStayChecklist(stayID: String, checklistType: StayChecklistType, status: StayChecklistStatus) {
        handleError {
            api.updateStayChecklist(
                getBearerToken(),
                stayID = stayID,
                checklistType = checklistType.toPathComponent(),
                UpdateStayChecklistDTO(status = status)
            )
        }
    }

    /**
     * Sends the comment for a single category.
     */
    override suspend fun updateStayChecklist(stayID: String, checklistType: StayChecklistType, categoryID: String, comments: String) {
        handleError {
            api.updateStayChecklist(
                getBearerToken(),
                stayID = stayID,
                checklistType = checklistType.toPathComponent(),
                categoryID = categoryID,
                UpdateCategoryCommentDTO(comments = comments)
            )
        }
    }

    /**
     * Uses the create endpoint for a question answer, while the matching updateStayChecklist
     * overload sends the same DTO to the update endpoint. The generic answer goes into the DTO
     * without conversion.
     */
    override suspend fun <Answer> createStayChecklist(stayID: String, checklistType: StayChecklistType, categoryID: String, questionID: String, answer: Answer) {
        handleError {
            api.createStayChecklist(
                getBearerToken(),
                stayID = stayID,
                checklistType = checklistType.toPathComponent(),
                categoryID = categoryID,
                questionID = questionID,
                UpdateQuestionAnswerDTO(answer = answer)
            )
        }
    }

    /**
     * Same request body as the createStayChecklist overload with an answer, but sent to the update
     * endpoint.
     */
    override suspend fun <Answer> updateStayChecklist (stayID: String, checklistType: StayChecklistType, categoryID: String, questionID: String, answer: Answer) {
        handleError {
            api.updateStayChecklist(
                getBearerToken(),
                stayID = stayID,
                checklistType = checklistType.toPathComponent(),
                categoryID = categoryID,
                questionID = questionID,
                UpdateQuestionAnswerDTO(answer = answer)
            )
        }
    }

    /**
     * The follow-up answer uses its own DTO, with the follow_up_answer field instead of answer.
     */
    override suspend fun createStayChecklist(stayID: String, checklistType: StayChecklistType, categoryID: String, questionID: String, followUpAnswer: String) {
        handleError {
            api.createStayChecklist(
                getBearerToken(),
                stayID = stayID,
                checklistType = checklistType.toPathComponent(),
                categoryID = categoryID,
                questionID = questionID,
                UpdateQuestionFollowUpAnswerDTO(follow_up_answer = followUpAnswer)
            )
        }
    }

    /**
     * Update counterpart of the follow-up createStayChecklist.
     */
    override suspend fun updateStayChecklist (stayID: String, checklistType: StayChecklistType, categoryID: String, questionID: String, followUpAnswer: String) {
        handleError {
            api.updateStayChecklist(
                getBearerToken(),
                stayID = stayID,
                checklistType = checklistType.toPathComponent(),
                categoryID = categoryID,
                questionID = questionID,
                UpdateQuestionFollowUpAnswerDTO(follow_up_answer = followUpAnswer)
            )
        }
    }

    // Flex Draft

    override suspend fun getDrafts(): List<Draft> {
        return handleError {
            // Lists drafts without a home or year filter. The overload below narrows the list to
            // one home and year.
            api.getDrafts(getBearerToken()).map { it.toDraft() }
        }
    }

    override suspend fun getDrafts(homeID: Int, year: Int): List<Draft> {
        return handleError {
            api.getDrafts(getBearerToken(), homeID = homeID.toString(), year = year.toString()).map { it.toDraft() }
        }
    }

    override suspend fun getDraft(homeID: Int, year: Int, position: Int): Draft {
        return handleError {
            // A single draft is addressed by home, year and position, all sent as strings.
            api.getDraft(getBearerToken(), homeID = homeID.toString(), year = year.toString(), position = position.toString()).toDraft()
        }
    }

    override suspend fun reserveBlock(homeID: Int, year: Int, blockID: Int): Draft {
        return handleError {
            // The server returns the updated draft, which is mapped and returned so that callers
            // need no extra fetch.
            api.reserveDraftBlock(getBearerToken(), homeID = homeID.toString(), year = year.toString(), blockID = blockID.toString()).toDraft()
        }
    }

    override suspend fun getDraftBlockRollbackPreview(homeID: Int, year: Int, blockID: Int): Draft {
        return handleError {
            // Fetches a preview Draft for rolling back the given block.
            api.getDraftBlockRollbackPreview(getBearerToken(), homeID = homeID.toString(), year = year.toString(), blockID = blockID.toString()).toDraft()
        }
    }

    /**
     * A null warningAck is forwarded as null.
     */
    override suspend fun changeDraftBlock(homeID: Int, year: Int, oldBlockID: Int, newBlockID: Int, warningAck: Boolean?): Draft {
        try {
            return handleError {
                api.changeDraftBlock(getBearerToken(), homeID = homeID.toString(), year = year.toString(), oldBlockID = oldBlockID.toString(), newBlockID = newBlockID.toString(), warningAck = warningAck).toDraft()
            }
        } catch (e: ConflictError) {
            // This catch only sees a ConflictError if handleError threw one. If
            // FlexDraftBlockChangeAckError.from returns null, the original ConflictError is
            // rethrown.
            throw FlexDraftBlockChangeAckError.from(e) ?: e
        }
    }

    /**
     * Returns the draft as the server reports it after the automatic selection.
     */
    override suspend fun autoSelectRemainingDraftBlocks(homeID: Int, year: Int): Draft {
        return handleError {
            api.autoSelectRemainingDraftBlocks(getBearerToken(), homeID = homeID.toString(), year = year.toString()).toDraft()
        }
    }

    /**
     * Like autoSelectRemainingDraftBlocks, this returns the resulting draft.
     */
    override suspend fun restartDraft(homeID: Int, year: Int): Draft {
        return handleError {
            api.restartDraft(getBearerToken(), homeID = homeID.toString(), year = year.toString()).toDraft()
        }
    }

    /**
     * Returns nothing, so success means only that no exception was thrown.
     */
    override suspend fun finalizeDraft(homeID: Int, year: Int) {
        handleError {
            api.finalizeDraft(getBearerToken(), homeID = homeID.toString(), year = year.toString())
        }
    }

    /**
     * Sends the flow type and status for the draft at this position. The other updateDraft
     * overload sends a rating and comments instead.
     */
    override suspend fun updateDraft(homeID: Int, year: Int, position: Int, flowType: FlowType, flowStatus: FlowStatus) {
        handleError {
            api.updateDraft(getBearerToken(), homeID = homeID.toString(), year = year.toString(), position = position.toString(), UpdateDraftFlowStatusDTO(type = flowType, status = flowStatus))
        }
    }

    /**
     * A null rating or null comments are forwarded in the DTO as they are.
     */
    override suspend fun updateDraft(homeID: Int, year: Int, position: Int, rating: Int?, comments: String?) {
        handleError {
            api.updateDraft(getBearerToken(), homeID = homeID.toString(), year = year.toString(), position = position.toString(), UpdateDraftRatingDTO(rating = rating, comments = comments))
        }
    }

    // Flex Booking

    override suspend fun getFlexRentalMeta(homeID: Int): Map<Int, RentalYearMeta> {
        // The map shape comes from toRentalMeta. The managed variant below uses a different
        // endpoint with the same mapping.
        return handleError {
            api.getFlexRentalMeta(getBearerToken(), homeID = homeID.toString()).toRentalMeta()
        }
    }

    override suspend fun getManagedRentalMeta(homeID: Int): Map<Int, RentalYearMeta> {
        return handleError {
            api.getManagedRentalMeta(getBearerToken(), homeID = homeID.toString()).toRentalMeta()
        }
    }

    // Flex Wishlist
    override suspend fun getWishlistBlocks(homeID: Int, year: Int): List<Block> {
        return handleError {
            // Blocks are mapped one by one with toBlock.
            api.getWishlistBlocks(getBearerToken(), homeID = homeID.toString(), year = year.toString()).map { it.toBlock() }
        }
    }

    override suspend fun getAutoUpgradeHistory(homeID: Int): List<AutoUpgradeHistoryItem> {
        return handleError {
            // History for all years of the home. The overload below adds a year filter.
            api.getAutoUpgradeHistory(getBearerToken(), homeID = homeID.toString()).map { it.toAutoUpgradeHistoryItem() }
        }
    }

    override suspend fun getAutoUpgradeHistory(homeID: Int, year: Int): List<AutoUpgradeHistoryItem> {
        return handleError {
            api.getAutoUpgradeHistory(getBearerToken(), homeID = homeID.toString(), year = year.toString()).map { it.toAutoUpgradeHistoryItem() }
        }
    }

    override suspend fun getWishes(homeID: Int, year: Int): List<Wish> {
        return handleError {
            // Lists the wishes for a home and year, each mapped with toWish.
            api.getWishes(getBearerToken(), homeID = homeID.toString(), year = year.toString()).map { it.toWish() }
        }
    }

    override suspend fun deleteWish(homeID: Int, wishID: String) {
        handleError {
            // Wish IDs are strings and are sent as they are. The home ID is converted.
            api.deleteWish(getBearerToken(), homeID = homeID.toString(), wishID = wishID)
        }
    }

    override suspend fun createWish(homeID: Int, year: Int, targetBlockID: Int, offerBlockIDs: List<Int>): Wish {
        return handleError {
            // The created wish is nested under the response's wish field, so it is unwrapped
            // before mapping.
            api.createWish(getBearerToken(), homeID = homeID.toString(), year = year.toString(), CreateWishDTO(target_block = targetBlockID, offer_blocks = offerBlockIDs)).wish.toWish()
        }
    }

    // Flex Week

    override suspend fun updateWeekAutoUpgrade(homeID: Int, year: Int, blockID: Int, ackAutoUpgrade: Boolean?, autoUpgrade: Boolean) {
        // The ack flag and the new autoUpgrade value travel separately: the flag as its own
        // argument, the value in the DTO body.
        try {
            handleError {
                api.updateWeekAutoUpgrade(getBearerToken(), homeID = homeID.toString(), year = year.toString(), blockID = blockID.toString(), ackAutoUpgrade = ackAutoUpgrade, UpdateWeekAutoUpgradeDTO(auto_upgrade = autoUpgrade))
            }
        } catch (e: ConflictError) {
            // Unlike changeDraftBlock, every ConflictError that reaches this catch is wrapped in
            // FlexAutoUpgradeAckError, with no null fallback.
            throw FlexAutoUpgradeAckError(e)
        }
    }

    /**
     * Lists the weeks for a home and year, each mapped with toWeek.
     */
    override suspend fun getWeeks(homeID: Int, year: Int): List<Week> {
        return handleError {
            api.getWeeks(getBearerToken(), homeID = homeID.toString(), year = year.toString()).map { it.toWeek() }
        }
    }

    /**
     * Fetches one week, addressed by its block ID.
     */
    override suspend fun getWeek(homeID: Int, year: Int, blockID: Int): Week {
        return handleError {
            api.getWeek(getBearerToken(), homeID = homeID.toString(), year = year.toString(), blockID = blockID.toString()).toWeek()
        }
    }

    override suspend fun updateNightSegments(homeID: Int, year: Int, segments: List<Segment>): Pair<List<Week>, List<String>> {
        // Destructures the response into its first two components, the updated weeks and the stay
        // metadata.
        val (weeks, stayMetas) = handleError {
            api.updateNightSegments(getBearerToken(), homeID = homeID.toString(), year = year.toString(), UpdateNightSegmentsDTO(segments = segments))
        }

        // Either part can be null, and orEmpty turns that into an empty list. For example, null
        // weeks and two stay metas give an empty week list and the two stay _id values. This
        // mapping runs outside handleError.
        return Pair(weeks.orEmpty().map { it.toWeek() }, stayMetas.orEmpty().map { it._id })
    }

    // Owner
    override suspend fun getHomeOwners(homeID: Int): List<Owners> {
        return handleError {
            // Lists the owners of a home, each mapped with toOwners.
            api.getHomeOwners(getBearerToken(), homeID = homeID.toString()).map { it.toOwners() }
        }
    }

    // Admin
    override suspend fun impersonateUser(user: User) {
        handleError {
            // getBearerToken runs before loginWithToken, so the impersonation request is sent with
            // the current session's token.
            val dto = api.impersonateUser(getBearerToken(), request = ImpersonateUserDTO(target_id = user.id))
            // Hands the returned token to authRepo. This runs inside handleError, so an
            // HttpException from this step is converted as well.
            authRepo.loginWithToken(dto.token)
        }
    }

    override suspend fun getAllHomes(): List<Home> {
        return handleError {
            // Uses a separate endpoint from getHomes, with the same toHome mapping.
            api.getAllHomes(getBearerToken()).map { it.toHome() }
        }
    }
}
