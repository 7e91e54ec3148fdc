/*
 * Lists every manazil item in the order the view model's flow gives. Cards are colored by group,
 * show the raw start date and the group name, and a tap passes the item's id up. groupName is
 * shared with the detail screen.
 */
package com.renlenia.najd.ui.screens.manazil

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.renlenia.najd.ui.screens.InfoCard
import com.renlenia.najd.ui.screens.ScreenScaffold
import com.renlenia.najd.ui.theme.CardNorth
import com.renlenia.najd.ui.theme.CardSouth
import com.renlenia.najd.ui.theme.White
import com.renlenia.najd.viewmodel.AppViewModel

/** The 28 manazil in the repository's order, by start date; a tap opens one's details. */
@Composable
fun AllManazilScreen(
    viewModel: AppViewModel,
    onManzilaClick: (Int) -> Unit,
    onNavigateBack: () -> Unit
) {
    val manazil by viewModel.allManazil.collectAsState()

    ScreenScaffold(title = "جميع المنازل", onNavigateBack = onNavigateBack) {
        manazil.forEach { manzila ->
            InfoCard(
                manzila.name,
                Modifier.clickable { onManzilaClick(manzila.id) },
                containerColor = if (manzila.isNorthern) CardNorth else CardSouth,
                contentColor = White
            ) {
                Text("${manzila.startDateRaw} · ${groupName(manzila.isNorthern)}")
            }
        }
    }
}

/**
 * Shared with the detail screen, so both screens show the same group label.
 */
internal fun groupName(isNorthern: Boolean) = if (isNorthern) "شامية" else "يمانية"
