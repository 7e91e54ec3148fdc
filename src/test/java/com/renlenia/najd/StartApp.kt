/*
 * Writes PNG screenshots of app start under Robolectric. A still frame is taken while the splash
 * shows, then the test waits for home and takes a second one. The qualifiers fix an Arabic locale
 * and the screen size, so the images come out the same on every run.
 */
package com.renlenia.najd

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric, the Android host here (see README): launches MainActivity
 * and writes a PNG of each screen on the way from the splash to the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ar-w411dp-h891dp-xxhdpi")
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.mainClock.autoAdvance = false
        // Moves 400 ms of frame time with the clock held, so the splash is drawn but has not moved
        // on yet.
        rule.mainClock.advanceTimeBy(400)
        screenshot("1-splash")
        rule.mainClock.autoAdvance = true
        // "جميع المنازل" appears only on home, so finding it marks the end of the start.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("جميع المنازل").fetchSemanticsNodes().isNotEmpty() }
        screenshot("2-home")
    }

    private fun screenshot(name: String) {
        val view = rule.activity.window.decorView
        // At xxhdpi (3×), 411×891 dp is 1233×2673 px.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // A relative path, so the file lands under the working folder's target directory.
        val file = File("target/screens/$name.png")
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality value has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written: ${file.absolutePath}")
    }
}
