/*
 * Gathers all eleven endpoint groups into one service type, so a single Retrofit proxy built from
 * it answers calls for configuration, users, homes, stays, checklists, flex drafts, rentals,
 * weeks, swaps, admin and managed rentals.
 */
package com.calretix.ember.data.sources.ember_api

import com.calretix.ember.data.sources.ember_api.components.AdminAPI
import com.calretix.ember.data.sources.ember_api.components.ConfigAPI
import com.calretix.ember.data.sources.ember_api.components.FlexDraftAPI
import com.calretix.ember.data.sources.ember_api.components.FlexRentalAPI
import com.calretix.ember.data.sources.ember_api.components.FlexSwapAPI
import com.calretix.ember.data.sources.ember_api.components.FlexWeekAPI
import com.calretix.ember.data.sources.ember_api.components.HomeAPI
import com.calretix.ember.data.sources.ember_api.components.ManagedRentalAPI
import com.calretix.ember.data.sources.ember_api.components.StayAPI
import com.calretix.ember.data.sources.ember_api.components.StayChecklistAPI
import com.calretix.ember.data.sources.ember_api.components.UserAPI

/**
 * Declares no members of its own, so a method added to any parent interface is callable on the
 * proxy without any change here.
 */
interface EmberAPI
    : ConfigAPI, UserAPI, HomeAPI, StayAPI, StayChecklistAPI,
      FlexDraftAPI, FlexRentalAPI, FlexWeekAPI, FlexSwapAPI,
      AdminAPI, ManagedRentalAPI
