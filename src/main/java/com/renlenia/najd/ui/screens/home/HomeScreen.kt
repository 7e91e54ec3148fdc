/*
 * Shows today's manzila and the next one from the view model's status, then a link card for every
 * other screen. Every tap goes through onNavigate with a route string; the manzila cards build
 * theirs with Routes.detailRoute.
 */
package com.renlenia.najd.ui.screens.home

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.renlenia.najd.ui.navigation.Routes
import com.renlenia.najd.ui.screens.InfoCard
import com.renlenia.najd.ui.screens.ScreenScaffold
import com.renlenia.najd.ui.theme.Gold
import com.renlenia.najd.ui.theme.OnPrimary
import com.renlenia.najd.ui.theme.Primary
import com.renlenia.najd.viewmodel.AppViewModel

/**
 * Today's manzila, the next one, and a card for each other screen of the app.
 */
@Composable
fun HomeScreen(viewModel: AppViewModel, onNavigate: (String) -> Unit) {
    val status by viewModel.currentManzilaStatus.collectAsState()

    // A null back action leaves the top bar without an arrow, since home is the root.
    ScreenScaffold(title = "طوالع نجد", onNavigateBack = null) {
        val current = status.current
        // With no current manzila, the card is plain and not clickable.
        if (current == null) {
            InfoCard("المنزلة الحالية") { Text("لا توجد منزلة حالية") }
        } else {
            InfoCard(
                "المنزلة الحالية",
                Modifier.clickable { onNavigate(Routes.detailRoute(current.id)) },
                containerColor = Primary,
                contentColor = OnPrimary
            ) {
                Text(
                    current.name,
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.Bold,
                    color = Gold
                )
                // The numbers are shown as the status gives them. With day 3 of 13 the next line
                // reads 10 remaining days.
                Text("اليوم ${status.dayInManzila} من ${status.totalDays}")
                Text("الأيام المتبقية: ${status.remainingDays}")
            }
        }
        // The next-manzila card appears only when the status has a next one.
        status.next?.let { next ->
            InfoCard("المنزلة التالية", Modifier.clickable { onNavigate(Routes.detailRoute(next.id)) }) {
                Text(next.name, style = MaterialTheme.typography.titleLarge)
            }
        }
        // These titles match the titles of the target screens. The tests tap them on home, and the
        // tests also wait for "جميع المنازل" as the sign that home has appeared.
        listOf(
            "جميع المنازل" to Routes.ALL_MANAZIL,
            "التقويم الزراعي" to Routes.CALENDAR,
            "الفترات المناخية الحرجة" to Routes.CRITICAL,
            "مصطلحات تراثية" to Routes.GLOSSARY,
            "الإعدادات" to Routes.SETTINGS
        ).forEach { (title, route) ->
            InfoCard(title, Modifier.clickable { onNavigate(route) })
        }
    }
}
