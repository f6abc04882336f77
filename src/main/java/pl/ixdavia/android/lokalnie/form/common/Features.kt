/*
 * Declares three constants, camera, gallery and delete, with no logic.
 */
package pl.ixdavia.android.lokalnie.form.common

enum class Features {
    CAMERA, GALLERY, DELETE
}
