/*
 * Manages a home's swap wishlist and block auto-upgrade. It lists, creates and deletes wishes,
 * lists the wishlist's blocks, reads auto-upgrade history with or without a year, and updates
 * auto-upgrade for a block. Wish and history reads return lists, and delete and update return no
 * body.
 */
package com.calretix.ember.data.sources.ember_api.components

import com.calretix.ember.data.sources.ember_api.requests.flex.week.UpdateWeekAutoUpgradeDTO
import com.calretix.ember.data.sources.ember_api.requests.flex.wish.CreateWishDTO
import com.calretix.ember.data.sources.ember_api.responses.flex.BlockDTO
import com.calretix.ember.data.sources.ember_api.responses.flex.CreateWishResponseDTO
import com.calretix.ember.data.sources.ember_api.responses.flex.WishDTO
import com.calretix.ember.data.sources.ember_api.responses.flex.auto_upgrade_history_item.AutoUpgradeHistoryItemDTO

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FlexSwapAPI {

    @GET("/app/user/swap/wishlist/{homeID}/{year}/")
    suspend fun getWishes(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String
    ): List<WishDTO>

    /**
     * Gson serializes CreateWishDTO as the body, and the reply is parsed into
     * CreateWishResponseDTO rather than a WishDTO.
     */
    @POST("/app/user/swap/wishlist/{homeID}/{year}/")
    suspend fun createWish(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String,
        @Body request: CreateWishDTO
    ): CreateWishResponseDTO

    /**
     * Delete is keyed by homeID and wishID only, and no year segment is sent.
     */
    @DELETE("/app/user/swap/wishlist/{homeID}/{wishID}/")
    suspend fun deleteWish(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("wishID") wishID: String
    )

    @GET("/app/user/swap/wishlist/{homeID}/{year}/blocks/")
    suspend fun getWishlistBlocks(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String
    ): List<BlockDTO>

    @GET("/app/user/swap/auto-upgrade/history/{homeID}/{year}/")
    suspend fun getAutoUpgradeHistory(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String
    ): List<AutoUpgradeHistoryItemDTO>

    /**
     * This overload has no year, so its path ends after homeID. Kotlin selects it by argument
     * count.
     */
    @GET("/app/user/swap/auto-upgrade/history/{homeID}/")
    suspend fun getAutoUpgradeHistory(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String
    ): List<AutoUpgradeHistoryItemDTO>

    /**
     * If ackAutoUpgrade is null, ack_auto_upgrade is omitted from the query, and true or false is
     * appended as text. The query flag and the UpdateWeekAutoUpgradeDTO body go out in the same
     * PUT, and a non-2xx status throws HttpException.
     */
    @PUT("/app/user/swap/auto-upgrade/{homeID}/{year}/{blockID}/")
    suspend fun updateWeekAutoUpgrade(
        @Header("authorization") token: String,
        @Path("homeID") homeID: String,
        @Path("year") year: String,
        @Path("blockID") blockID: String,
        @Query("ack_auto_upgrade") ackAutoUpgrade: Boolean?,
        @Body request: UpdateWeekAutoUpgradeDTO
    )
}
