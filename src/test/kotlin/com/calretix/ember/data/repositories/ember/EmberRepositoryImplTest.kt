/*
 * Runs EmberRepositoryImpl over real HTTP: a JDK HttpServer on a loopback port answers each path
 * from routes, and the repository uses createEmberAPI aimed at that server plus a stub
 * AuthRepository with a fixed ID token. Each test fills routes, calls the repository, then checks
 * the parsed models, the thrown error types and the recorded authorization headers. JUnit makes a
 * fresh instance per test, so each test gets its own server, routes and header log.
 */
package com.calretix.ember.data.repositories.ember

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.booking.BookingRequest
import com.calretix.ember.data.models.guide.content_block.ImageBlock
import com.calretix.ember.data.models.guide.content_block.TextBlock
import com.calretix.ember.data.models.guide.content_block.VideoBlock
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.data.models.stay_checklist.question.CheckQuestion
import com.calretix.ember.data.models.stay_checklist.question.RatingQuestion
import com.calretix.ember.data.models.stay_checklist.question.YesNoQuestion
import com.calretix.ember.data.repositories.auth.AuthRepository
import com.calretix.ember.data.sources.ember_api.createEmberAPI
import com.calretix.ember.data.sources.ember_api.errors.ConflictError
import com.calretix.ember.data.sources.ember_api.errors.FlexDraftBlockChangeAckError
import com.calretix.ember.data.sources.ember_api.errors.InternalServerError
import com.calretix.ember.data.sources.ember_api.errors.NotFoundError
import com.calretix.ember.data.sources.ember_api.errors.UnauthorizedError
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * EmberRepositoryImpl over the app's own Retrofit client (createEmberAPI and its Gson
 * deserializers) against a loopback server that answers each path with a fixed status and body.
 */
class EmberRepositoryImplTest {
    /**
     * Maps a path to its (status, body). The handler reads it on each request, so entries must be
     * added before the call that fetches them.
     */
    private val routes = mutableMapOf<String, Pair<Int, String>>()
    /**
     * Holds one entry per request, null when no authorization header was sent, so single() on it
     * also checks that exactly one request was made.
     */
    private val authHeaders = mutableListOf<String?>()
    /**
     * Port 0 lets the OS pick a free port, which is read back below through server.address.port.
     * The server starts during construction, before repository is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            authHeaders += exchange.requestHeaders.getFirst("authorization")
            // Unrouted paths answer 404, which the repository handles like any other 404.
            val (code, body) = routes[exchange.requestURI.path] ?: (404 to "not found")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val repository = EmberRepositoryImpl(
        createEmberAPI("http://127.0.0.1:${server.address.port}/"),
        object : AuthRepository {
            override suspend fun loginWithEmail(email: String, password: String) = Unit
            override suspend fun checkPassword(email: String, password: String) = true
            override suspend fun loginWithToken(token: String) = Unit
            override suspend fun logout() = Unit
            override suspend fun getIDToken(forceRefresh: Boolean) = "token-1"
            override suspend fun sendForgotPasswordEmail(email: String) = Unit
        },
    )

    @After
    fun stop() = server.stop(0)

    /**
     * Returns what the suspend block threw, or null if it finished. runBlocking rethrows the
     * failure, so callers can cast the result to the exact exception type.
     */
    private fun thrown(block: suspend () -> Unit): Throwable? =
        try {
            runBlocking { block() }
            null
        } catch (e: Throwable) {
            e
        }

    @Test
    fun validationConfigParsesIntoExpressionsThatEvaluateAgainstABooking() {
        // At most seven nights and no clean option 3; one object with two operators is All.
        routes["/app/config/validation"] = 200 to """
            {"Holiday": [], "Stay": [{
              "expression": {"${'$'}lte": ["%check_out", {"${'$'}add": ["%check_in", "@days=7"]}],
                             "${'$'}ne": ["%clean_opt", 3]},
              "message": {"title": "Too long", "body": "Seven nights at most"},
              "only_if_updated": ["check_out"]}]}
        """
        val conf = runBlocking { repository.getValidationConf() }
        val checkIn = LocalDate.of(2030, 3, 1)
        val booking = { nights: Long, cleanOpt: Int ->
            BookingRequest("u", "g", 1, false, cleanOpt, checkIn, checkIn.plusDays(nights), false)
        }

        // With 7 nights, check_out equals check_in plus 7 days, so $lte holds. Clean option 2
        // differs from 3, so $ne holds too and validate yields true.
        assertTrue(booking(7, 2).validate(conf.stay, listOf("check_out")).getOrThrow())
        assertEquals("Too long", reason(booking(8, 2).validate(conf.stay, listOf("check_out"))))
        // 3 nights passes $lte but option 3 fails $ne. Because the two operators form an All, one
        // failure is enough to reject.
        assertEquals("Too long", reason(booking(3, 3).validate(conf.stay, listOf("check_out"))))
        // Not among only_if_updated: the rule is skipped.
        assertTrue(booking(8, 2).validate(conf.stay, listOf("pets_included")).getOrThrow())
        // The validation config request sent no authorization header, and it was this test's only
        // request.
        assertEquals(null, authHeaders.single())
    }

    /**
     * A successful Result yields null here and the cast throws, so only results that are expected
     * to fail are passed in.
     */
    private fun reason(result: Result<Boolean>) =
        (result.exceptionOrNull() as com.calretix.ember.data.models.expression_tree.ValidationFailure).reason.title

    @Test
    fun checklistQuestionsAndGuideBlocksBecomeTheirTypes() {
        routes["/app/user/stay/s1/check-in"] = 200 to """
            {"_id": "c1", "home_id": 4, "type": "check_in", "status": "in_progress", "categories": [
              {"_id": "k1", "category": "Kitchen", "questions": [
                {"_id": "q1", "type": "yes_no", "text": "Clean?", "answer": "no",
                 "follow_up_question": "What?", "follow_up_question_answer": "no"},
                {"_id": "q2", "type": "check", "text": "Trash out", "answer": true},
                {"_id": "q3", "type": "rating", "text": "Rate it", "answer": 4}]}]}
        """
        routes["/app/user/home/4/guides/"] = 200 to """
            [{"_id": "g1", "type": 1, "name": "House", "categories": [{"_id": "k", "name": "Start", "blocks": [
              {"_id": "b1", "type": 1, "position": 0, "text": "Welcome", "headline": "Hi"},
              {"_id": "b2", "type": 2, "position": 1, "url": "https://images.example/a.png"},
              {"_id": "b3", "type": 3, "position": 2, "url": "https://videos.example/a.mp4"},
              {"_id": "b4", "type": 9, "position": 3}]}]}]
        """
        val checklist = runBlocking { repository.getStayChecklist("s1", StayChecklistType.CHECK_IN) }
        val (yesNo, check, rating) = checklist.categories.single().questions
        assertEquals(setOf(YesNoQuestion.Answer.NO), (yesNo as YesNoQuestion).followUpQuestionAnswer)
        assertEquals(YesNoQuestion.Answer.NO, yesNo.answer)
        assertEquals(true, (check as CheckQuestion).answer)
        assertEquals(4, (rating as RatingQuestion).answer)
        // Only the checklist request has run at this point, and it carried the stub's token as a
        // bearer token.
        assertEquals("Bearer token-1", authHeaders.single())

        val blocks = runBlocking { repository.getGuides(4) }.single().categories.single().blocks
        // Block b4, whose type 9 is not one of the known types, is missing, so only the three
        // known block types come through.
        assertEquals(listOf(TextBlock::class, ImageBlock::class, VideoBlock::class), blocks.map { it::class })
        assertEquals("Welcome", (blocks[0] as TextBlock).text)
    }

    @Test
    fun httpErrorsBecomeClientErrorsOrTypedErrors() {
        routes["/app/user/"] = 409 to """{"error": {"title": "Not now", "body": "Try later"}}"""
        // A 409 whose body holds an error object becomes a ClientError with that title and body,
        // and the typed ConflictError is kept as its cause.
        val client = thrown { repository.getUser() } as ClientError
        assertEquals("Not now" to "Try later", client.title to client.body)
        assertTrue(client.cause is ConflictError)

        // With an empty object as the body there is no message to show, so each status's typed
        // error is thrown unwrapped. The route is overwritten on each round.
        for ((code, type) in listOf(401 to UnauthorizedError::class, 404 to NotFoundError::class, 409 to ConflictError::class, 500 to InternalServerError::class)) {
            routes["/app/user/"] = code to "{}"
            assertEquals(type, thrown { repository.getUser() }!!::class)
        }
    }

    @Test
    fun draftBlockConflictCarriesTheConflictingPick() {
        routes["/app/user/flex/home/4/2030/1/change/2/"] =
            409 to """{"error": "taken", "conflicting_pick": 3, "conflicting_block_id": 7}"""
        // The path comes from the first four arguments. The 409 body's error text and conflicting
        // IDs land in the typed error, not in a ClientError.
        val error = thrown { repository.changeDraftBlock(4, 2030, 1, 2, null) } as FlexDraftBlockChangeAckError
        assertEquals(Triple("taken", 3, 7), Triple(error.message, error.conflictingPickID, error.conflictingBlockID))
    }
}
