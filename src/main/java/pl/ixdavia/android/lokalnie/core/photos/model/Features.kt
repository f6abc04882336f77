/*
 * Enumerates three photo features; no data or behavior is attached here.
 */
package pl.ixdavia.android.lokalnie.core.photos.model

enum class Features {
  CAMERA,
  GALLERY,
  DELETE
}
