/*
 * Ad banner screen state. progress defaults to true, so a fresh state reads as loading.
 */
package tordelix

import app.core.error.AppError
import home.banner.AdBanner

data class TordeLixViewState(
  val tordeLix: List<AdBanner> = emptyList(),
  val progress: Boolean = true,
  val error: AppError? = null,
)
