/*
 * Shows the app's launch screen and leaves it once the view model reports that loading has
 * finished without an error. It reads `isLoading` and `error` from `AppViewModel` as Compose
 * state. Those values choose whether the spinner or the error block with its retry button is
 * shown, and they also key the effect that calls `onNavigateToHome`. A separate one-off effect
 * reveals the content after a short delay, while an infinite transition keeps the star icon
 * pulsing.
 */
package com.renlenia.najd.ui.screens.splash

import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.renlenia.najd.ui.theme.Gold
import com.renlenia.najd.ui.theme.GreenDark
import com.renlenia.najd.ui.theme.Navy
import com.renlenia.najd.ui.theme.White
import com.renlenia.najd.viewmodel.AppViewModel

import kotlinx.coroutines.delay

@Composable
fun SplashScreen(viewModel: AppViewModel, onNavigateToHome: () -> Unit) {
    // Starts false so the first frame is blank. The first `LaunchedEffect` sets it to true.
    var showContent by remember { mutableStateOf(false) }
    // Both collected values recompose the screen when they change. They also serve as the keys of
    // the navigation effect, so that effect restarts on each change.
    val isLoading by viewModel.isLoading.collectAsState()
    val error by viewModel.error.collectAsState()

    val infiniteTransition = rememberInfiniteTransition(label = "splash")
    // Moves from 0.9 to 1.1 over 1200 ms and then back down, because of `Reverse`. One full pulse
    // therefore takes 2400 ms.
    val scale by infiniteTransition.animateFloat(
        initialValue = 0.9f, targetValue = 1.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200, easing = EaseInOutCubic),
            repeatMode = RepeatMode.Reverse
        ), label = "scale"
    )

    // Keyed on `Unit`, so it runs once each time the screen enters composition and is not rerun on
    // recomposition.
    LaunchedEffect(Unit) {
        delay(300)
        showContent = true
    }

    // Leave the splash once loading has finished without an error
    LaunchedEffect(isLoading, error) {
        // Any change to `isLoading` or `error` during the 500 ms delay cancels this coroutine.
        // Navigation therefore happens only if the state stays loaded and error-free for the whole
        // delay. If the state is already settled on first composition, the screen still navigates
        // after 500 ms.
        if (!isLoading && error == null) {
            delay(500)
            onNavigateToHome()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Navy, GreenDark, GreenDark))),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .alpha(if (showContent) 1.0f else 0.0f)
                .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Default.Star,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .scale(scale),
                tint = Gold
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = "طوالع نجد",
                color = White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "من السماء نقرأ الأرض",
                color = Gold.copy(alpha = 0.9f), textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(48.dp))
            
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(36.dp), color = Gold, strokeWidth = 3.dp)
                Spacer(Modifier.height(16.dp))
                Text(
                    text = "جاري تحميل البيانات…",
                    color = White.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            
            // This check is separate from the loading check above, so the spinner and the error
            // block both show whenever `isLoading` is true and `error` is non-null at the same
            // time.
            if (error != null) {
                Text(
                    text = error ?: "خطأ في التحميل",
                    color = com.renlenia.najd.ui.theme.Error,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(Modifier.height(16.dp))
                // Retrying only calls `loadData`. Whether the screen then navigates depends on how
                // that call updates the two flows, which the navigation effect is watching.
                Button(onClick = { viewModel.loadData() }, colors = ButtonDefaults.buttonColors(containerColor = Gold)) {
                    Text("إعادة المحاولة")
                }
            }
            
            Spacer(Modifier.height(64.dp))
            Text(
                text = "الإصدار 1.0.0",
                color = White.copy(alpha = 0.5f),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
