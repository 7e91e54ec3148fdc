/*
 * Holds the navigation route strings, with a builder that fills the detail placeholder.
 */
package com.renlenia.najd.ui.navigation

object Routes {
    const val SPLASH    = "splash"
    const val HOME      = "home"
    const val CALENDAR  = "calendar"
    const val ALL_MANAZIL = "all_manazil"
    const val DETAIL    = "detail/{manzilaId}"
    const val GLOSSARY  = "glossary"
    const val SETTINGS  = "settings"
    const val CRITICAL  = "critical"

    /**
     * For example, 5 gives detail/5, which matches the DETAIL pattern.
     */
    fun detailRoute(id: Int) = "detail/$id"
}
