/*
 * Defines the app's fixed colors: four base tones, the Material3 role colors built from them, and
 * card and plain colors. Roles reuse the base tones, so changing GreenDark also changes Primary
 * and CardNorth.
 */
package com.renlenia.najd.ui.theme

import androidx.compose.ui.graphics.Color

// ── Core Palette ────────────────────────────────────────────────────────────
val GreenDark          = Color(0xFF2E5339)   // Deep green
val Gold               = Color(0xFFC9A24B)   // Gold accent
val Navy               = Color(0xFF1B2A41)   // Navy blue
val Beige              = Color(0xFFF5F0E6)   // Warm beige background

// ── Material3 Color Roles ────────────────────────────────────────────────────
val Primary            = GreenDark
/**
 * Each on-color is the text and icon color drawn over its matching role color, so each pair must
 * keep enough contrast.
 */
val OnPrimary          = Color(0xFFFFFFFF)
val PrimaryContainer   = Color(0xFFC5E0C8)
val OnPrimaryContainer = Color(0xFF0A1F12)

val Secondary          = Gold
val OnSecondary        = Color(0xFFFFFFFF)
val SecondaryContainer = Color(0xFFFFE9BF)
val OnSecondaryContainer = Color(0xFF3A2A00)

val Tertiary           = Navy
val OnTertiary         = Color(0xFFFFFFFF)
val TertiaryContainer  = Color(0xFFD3E0FF)
val OnTertiaryContainer = Color(0xFF001A3A)

val Background         = Beige
val OnBackground       = Color(0xFF1B1B1A)
val Surface            = Beige
val OnSurface          = Color(0xFF1B1B1A)
val SurfaceVariant     = Color(0xFFE1DCD3)
val OnSurfaceVariant   = Color(0xFF45433E)

val Error              = Color(0xFFBA1A1A)
val OnError            = Color(0xFFFFFFFF)

// ── Semantic card colors ─────────────────────────────────────────────────────
val CardNorth          = GreenDark
/**
 * CardSouth reuses Navy, so it always matches Tertiary.
 */
val CardSouth          = Navy
val White              = Color(0xFFFFFFFF)
val Black              = Color(0xFF000000)
