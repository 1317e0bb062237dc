package com.calretix.ember.common
