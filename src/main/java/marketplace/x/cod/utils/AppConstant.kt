/*
 * Holds compile-time constants for the app name, package name and two policy page URLs.
 */
package marketplace.x.cod.utils

object AppConstant {
    const val APP_NAME = "Reels Pro"

    const val APP_PACKAGE_NAME = "marketplace.x.cod"
    const val URL_KEBIJAKAN_PRIVASI = "https://company.example/kebijakan-privasi"
    const val URL_KEBIJAKAN_PENGGUNA = "https://company.example/kebijakan-pengguna"
}
