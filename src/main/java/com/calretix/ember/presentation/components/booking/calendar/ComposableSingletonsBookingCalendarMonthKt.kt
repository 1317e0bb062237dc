package com.calretix.ember.presentation.components.booking.calendar
