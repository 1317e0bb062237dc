/*
 * Pairs one ownership with its list of users in an admin API response.
 */
package com.calretix.ember.data.sources.ember_api.responses.admin

import com.calretix.ember.data.sources.ember_api.responses.UserDTO
import com.calretix.ember.data.sources.ember_api.responses.home.OwnershipDTO

data class OwnersDTO(
    val ownership: OwnershipDTO,
    val users: List<UserDTO>
)
