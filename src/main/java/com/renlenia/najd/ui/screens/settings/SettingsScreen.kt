/*
 * Shows a card holding the notification settings content and a card listing the data sources. The
 * switch state is collected from the view model, and the sources come from its flow.
 */
package com.renlenia.najd.ui.screens.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.renlenia.najd.ui.screens.InfoCard
import com.renlenia.najd.ui.screens.ScreenScaffold
import com.renlenia.najd.ui.theme.SurfaceVariant
import com.renlenia.najd.viewmodel.AppViewModel

/** The notifications switch and the data's sources. */
@Composable
fun SettingsScreen(viewModel: AppViewModel, onNavigateBack: () -> Unit) {
    val sources by viewModel.sources.collectAsState()

    ScreenScaffold(title = "الإعدادات", onNavigateBack = onNavigateBack) {
        // A plain card with no title row, unlike InfoCard.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = SurfaceVariant)
        ) {
            // The State object itself is passed on, not its value. ScreensTest shows that toggling
            // the switch cancels the worker's unique work and toggling it back enqueues it again.
            NotificationsSettingsContent(viewModel, viewModel.notificationsEnabled.collectAsState())
        }
        InfoCard("المصادر") {
            sources.forEach { Text("• $it") }
        }
    }
}
