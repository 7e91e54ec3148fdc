/*
 * Three shared building blocks for the screens. ScreenScaffold gives the frame and a scrolling
 * content column, InfoCard is a titled card placed inside that column, and LabeledValue is a
 * label-over-value pair used in a card's rows. Content lambdas run in ColumnScope, so whatever a
 * screen emits is stacked vertically.
 */
package com.renlenia.najd.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renlenia.najd.ui.theme.OnPrimary
import com.renlenia.najd.ui.theme.OnSurface
import com.renlenia.najd.ui.theme.OnSurfaceVariant
import com.renlenia.najd.ui.theme.Primary
import com.renlenia.najd.ui.theme.SurfaceVariant

/**
 * The frame of every screen after the splash, in the calendar screen's style: a primary top bar,
 * with the back arrow when [onNavigateBack] is given, over a scrolling column of cards.
 */
@Composable
fun ScreenScaffold(
    title: String,
    onNavigateBack: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title, fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    if (onNavigateBack != null) {
                        IconButton(onClick = onNavigateBack) {
                            // The tests find the back button by this content description. In a
                            // right-to-left layout the navigation icon sits at the right edge, so
                            // a right-pointing arrow points back.
                            Icon(Icons.Default.ArrowForward, contentDescription = "رجوع")
                        }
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
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = content
        )
    }
}

/** A card with a bold title and the given rows under it. */
@Composable
fun InfoCard(
    title: String,
    modifier: Modifier = Modifier,
    containerColor: Color = SurfaceVariant,
    contentColor: Color = OnSurface,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // fillMaxWidth is appended after the caller's modifier. A clickable passed in by a screen
    // therefore covers the whole card. The content defaults to empty, which gives the title-only
    // link cards on home.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // 6 dp between the title and each row, tighter than the 12 dp between cards.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            content()
        }
    }
}

/** A small label over its value, as in the calendar screen's crop cards. */
@Composable
fun LabeledValue(label: String, value: String) {
    Column {
        Text(label, style = MaterialTheme.typography.labelMedium, color = OnSurfaceVariant)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
