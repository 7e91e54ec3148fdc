/*
 * Shows a crop calendar screen with an app bar whose back button calls the caller's callback, and
 * two tabs that switch between two crop lists collected from the view model. The screen keeps the
 * chosen tab in local remembered state. It picks one list from that state and passes each crop in
 * it to CropCard. Each card draws the crop's name, a divider and up to three labeled detail rows.
 * A detail row is left out when its value is null.
 */
package com.renlenia.najd.ui.screens.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AcUnit
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.EnergySavingsLeaf
import androidx.compose.material.icons.filled.Grass
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.ShoppingBasket
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renlenia.najd.data.model.Crop
import com.renlenia.najd.ui.theme.Gold
import com.renlenia.najd.ui.theme.OnPrimary
import com.renlenia.najd.ui.theme.OnSurface
import com.renlenia.najd.ui.theme.OnSurfaceVariant
import com.renlenia.najd.ui.theme.Primary
import com.renlenia.najd.ui.theme.Surface
import com.renlenia.najd.ui.theme.SurfaceVariant
import com.renlenia.najd.viewmodel.AppViewModel

@Composable
fun CalendarScreen(
    viewModel: AppViewModel,
    onNavigateBack: () -> Unit
) {
    // collectAsState subscribes to the flow and recomposes the screen on each emission. Both lists
    // are collected whichever tab is showing, so switching tabs needs no new subscription and
    // shows the latest value at once.
    val winterCrops by viewModel.winterCrops.collectAsState()
    val summerCrops by viewModel.summerCrops.collectAsState()
    // The tabs only ever set 0 or 1. Because plain remember is used, the value starts again at 0
    // when this composable leaves composition or its activity is recreated.
    var selectedTab by remember { mutableIntStateOf(0) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("التقويم الزراعي", fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.Default.ArrowForward, contentDescription = "رجوع")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Primary,
                    navigationIconContentColor = OnPrimary,
                    titleContentColor = OnPrimary
                )
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // selectedTabIndex has to match the order the Tab entries are declared in, because
            // that index decides which tab gets the indicator.
            TabRow(
                selectedTabIndex = selectedTab,
                containerColor = Surface,
                contentColor = Primary,
                tabs = {
                    Tab(
                        selected = selectedTab == 0,
                        onClick = { selectedTab = 0 },
                        text = { Text("محاصيل الشتاء") },
                        icon = { Icon(Icons.Default.AcUnit, null) }
                    )
                    Tab(
                        selected = selectedTab == 1,
                        onClick = { selectedTab = 1 },
                        text = { Text("محاصيل الصيف") },
                        icon = { Icon(Icons.Default.WbSunny, null) }
                    )
                }
            )

            // The scroll modifier comes before padding, so the 16dp padding sits inside the
            // scrolled content and scrolls away with it instead of staying fixed at the edges.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Any value other than 0 picks the summer list. An empty list leaves only the
                // trailing spacer in the column.
                val crops = if (selectedTab == 0) winterCrops else summerCrops
                // The cards are built inside a scrolling Column, not a lazy list, so every card in
                // the chosen list is composed at once.
                crops.forEach { crop ->
                    CropCard(crop)
                }
                // spacedBy also puts 12dp between the last card and this spacer. The gap under the
                // last card is then 12 + 16 + 16 bottom padding = 44dp.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Draws one crop as a full-width card. The header row comes first, then a divider, then the
 * optional planting, harvest and schedule rows. Each of these rows is shown only when its field is
 * non-null.
 */
@Composable
fun CropCard(crop: Crop) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = SurfaceVariant),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The header icon is purely visual, so its contentDescription is null. The crop
                // name text beside it carries the meaning.
                Icon(
                    imageVector = Icons.Default.Grass,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Primary
                )
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = crop.name,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = OnSurface
                )
            }

            // Equal 12dp spacers above and below the divider set off the header from the detail
            // rows.
            Spacer(modifier = Modifier.height(12.dp))
            // OnSurface at 10% alpha gives a faint line that follows the theme's text color.
            HorizontalDivider(color = OnSurface.copy(alpha = 0.1f))
            Spacer(modifier = Modifier.height(12.dp))

            // let runs only for a non-null value, and it is that string, shown as the row's value.
            // An empty string still draws the row with its label and a blank value.
            crop.plantingDate?.let {
                Row(verticalAlignment = Alignment.Top) {
                    // Each detail icon is 18dp and tinted Gold. With a null contentDescription,
                    // the label Text below gives the row's meaning.
                    Icon(
                        imageVector = Icons.Default.EnergySavingsLeaf,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Gold
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Column {
                        Text(
                            text = "موعد الزراعة",
                            style = MaterialTheme.typography.labelMedium,
                            color = OnSurfaceVariant
                        )
                        Text(
                            text = it,
                            style = MaterialTheme.typography.bodyMedium,
                            color = OnSurface
                        )
                    }
                }
                // The planting and harvest rows each end with an 8dp spacer. When schedule is
                // null, the last shown row's 8dp spacer stays at the bottom of the card.
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Built the same way as the planting row, with its own icon and label. It is likewise
            // skipped when harvestDate is null.
            crop.harvestDate?.let {
                Row(verticalAlignment = Alignment.Top) {
                    Icon(
                        imageVector = Icons.Default.ShoppingBasket,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Gold
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Column {
                        Text(
                            text = "موعد الحصاد",
                            style = MaterialTheme.typography.labelMedium,
                            color = OnSurfaceVariant
                        )
                        Text(
                            text = it,
                            style = MaterialTheme.typography.bodyMedium,
                            color = OnSurface
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }

            // The schedule row is last in the card and adds no spacer after it. Only the card's
            // 16dp padding follows it.
            crop.schedule?.let {
                Row(verticalAlignment = Alignment.Top) {
                    Icon(
                        imageVector = Icons.Default.Schedule,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Gold
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Column {
                        Text(
                            text = "الموعد",
                            style = MaterialTheme.typography.labelMedium,
                            color = OnSurfaceVariant
                        )
                        Text(
                            text = it,
                            style = MaterialTheme.typography.bodyMedium,
                            color = OnSurface
                        )
                    }
                }
            }
        }
    }
}
