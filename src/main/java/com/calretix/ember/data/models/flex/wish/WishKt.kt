package com.calretix.ember.data.models.flex.wish
