/*
 * Lists backend base URLs for production, development and local environments, in two API sets.
 */
package com.calretix.ember.common

object Constants {
  val PROD_BASE_URL = "https://api.backend.example"
  val DEV_BASE_URL = "https://dev-api.backend.example"
  val LOCAL_BASE_URL = "http://10.0.2.2:5000"

  val PROD_BASE_URL_V2 = "https://api-v2.backend.example"
  val DEV_BASE_URL_V2 = "https://dev-api-v2.backend.example"
  val LOCAL_BASE_URL_V2 = "http://10.0.2.2:8000"
}
