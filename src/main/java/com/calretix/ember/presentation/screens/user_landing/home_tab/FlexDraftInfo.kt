package com.calretix.ember.presentation.screens.user_landing.home_tab

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.home.Home

// DATA MODEL FOR FLEX DRAFT INFO LAZY LIST
class FlexDraftInfo internal constructor(
    val home: Home,
    val draft: Draft,
    val draftIndex: Int
)
