package com.calretix.ember.data.models
