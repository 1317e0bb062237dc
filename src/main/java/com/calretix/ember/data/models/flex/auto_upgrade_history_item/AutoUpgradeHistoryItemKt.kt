package com.calretix.ember.data.models.flex.auto_upgrade_history_item
