/*
 * Lists the critical periods, one titled card per period, with its duration and description. The
 * screen collects the view model's state flow, so it recomposes whenever the list changes.
 */
package com.renlenia.najd.ui.screens.critical

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.renlenia.najd.ui.screens.InfoCard
import com.renlenia.najd.ui.screens.LabeledValue
import com.renlenia.najd.ui.screens.ScreenScaffold
import com.renlenia.najd.viewmodel.AppViewModel

/** The critical climate periods of Najd: each one's name, duration and description. */
@Composable
fun CriticalPeriodsScreen(viewModel: AppViewModel, onNavigateBack: () -> Unit) {
    val periods by viewModel.criticalPeriods.collectAsState()

    ScreenScaffold(title = "الفترات المناخية الحرجة", onNavigateBack = onNavigateBack) {
        // An empty list shows only the top bar.
        periods.forEach { period ->
            InfoCard(period.name) {
                LabeledValue("المدة", period.duration)
                Text(period.description)
            }
        }
    }
}
