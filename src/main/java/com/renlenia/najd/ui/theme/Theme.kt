/*
 * Wraps app content in MaterialTheme with one fixed light color scheme and Typography, and tints
 * the status bar to match. There is no dark scheme, so the look does not follow the system
 * setting.
 */
package com.renlenia.najd.ui.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val LightColorScheme = lightColorScheme(
    primary            = Primary,
    onPrimary          = OnPrimary,
    primaryContainer   = PrimaryContainer,
    onPrimaryContainer = OnPrimaryContainer,
    secondary          = Secondary,
    onSecondary        = OnSecondary,
    secondaryContainer = SecondaryContainer,
    onSecondaryContainer = OnSecondaryContainer,
    tertiary           = Tertiary,
    onTertiary         = OnTertiary,
    tertiaryContainer  = TertiaryContainer,
    onTertiaryContainer = OnTertiaryContainer,
    background         = Background,
    onBackground       = OnBackground,
    surface            = Surface,
    onSurface          = OnSurface,
    surfaceVariant     = SurfaceVariant,
    onSurfaceVariant   = OnSurfaceVariant,
    error              = Error,
    onError            = OnError
)

@Composable
fun RenleniaNajdTheme(content: @Composable () -> Unit) {
    val view = LocalView.current
    // Skipped in preview, where the view's context is not an Activity and the cast below would
    // fail.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so the bar color is reapplied each
        // time.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = LightColorScheme.primary.toArgb()
            // False requests light status-bar icons, which stay readable on the dark green bar.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
        }
    }

    MaterialTheme(
        colorScheme = LightColorScheme,
        typography  = Typography,
        content     = content
    )
}
