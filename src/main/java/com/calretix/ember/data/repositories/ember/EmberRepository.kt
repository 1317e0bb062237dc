package com.calretix.ember.data.repositories.ember

import com.calretix.ember.data.repositories.ember.components.AdminRepository
import com.calretix.ember.data.repositories.ember.components.ConfigRepository
import com.calretix.ember.data.repositories.ember.components.FlexDraftRepository
import com.calretix.ember.data.repositories.ember.components.FlexRentalRepository
import com.calretix.ember.data.repositories.ember.components.FlexSwapRepository
import com.calretix.ember.data.repositories.ember.components.FlexWeekRepository
import com.calretix.ember.data.repositories.ember.components.HomeRepository
import com.calretix.ember.data.repositories.ember.components.ManagedRentalRepository
import com.calretix.ember.data.repositories.ember.components.StayChecklistRepository
import com.calretix.ember.data.repositories.ember.components.StayRepository
import com.calretix.ember.data.repositories.ember.components.UserRepository

/**
 * Interface defining the contract for accessing data from the Ember backend.
 */
interface EmberRepository :
    ConfigRepository,
    UserRepository,
    HomeRepository,
    StayRepository,
    StayChecklistRepository,
    FlexDraftRepository,
    FlexRentalRepository,
    FlexSwapRepository,
    FlexWeekRepository,
    AdminRepository,
    ManagedRentalRepository
