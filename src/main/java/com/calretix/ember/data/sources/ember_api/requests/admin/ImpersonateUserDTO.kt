/*
 * Holds a target identifier and its id type, defaulting to "uid".
 */
package com.calretix.ember.data.sources.ember_api.requests.admin

data class ImpersonateUserDTO(val target_id: String,
                              val id_type: String = "uid"
)
