/*
 * Shows the notifications setting as a title, a switch row and a hint, all in one padded column.
 * The switch is controlled by the caller's State: it shows notificationsEnabled.value and sends
 * each toggle to viewModel.setNotificationsEnabled. It never keeps local state, so it moves only
 * when the view model updates the State it exposes.
 */
package com.renlenia.najd.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renlenia.najd.ui.theme.OnSurfaceVariant
import com.renlenia.najd.ui.theme.Primary
import com.renlenia.najd.ui.theme.White
import com.renlenia.najd.viewmodel.AppViewModel

// Card content of the settings screen: title, notifications switch and a short hint.
@Composable
internal fun ColumnScope.NotificationsSettingsContent(
    viewModel: AppViewModel,
    notificationsEnabled: State<Boolean>,
) {
    // The 16dp padding applies on every side, insetting the title, row and hint from the card
    // edges.
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "\u0627\u0644\u0625\u0634\u0639\u0627\u0631\u0627\u062A",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = Primary,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // SpaceBetween pins the switch to the end edge, while the left group fills the space
        // between.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the icon and label the width left after the switch is measured, so
            // a long label wraps instead of pushing the switch out of the row.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The null contentDescription marks the icon as decorative, since the label beside
                // it carries the meaning.
                Icon(
                    imageVector = Icons.Default.Notifications,
                    contentDescription = null,
                    tint = Primary,
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = "\u0625\u0634\u0639\u0627\u0631\u0627\u062A \u0628\u062F\u0627\u064A\u0629 \u0645\u0646\u0632\u0644\u0629 \u062C\u062F\u064A\u062F\u0629",
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // Reading .value during composition subscribes this composable, so it recomposes
            // whenever the State changes.
            Switch(
                checked = notificationsEnabled.value,
                onCheckedChange = { viewModel.setNotificationsEnabled(it) },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = White,
                    checkedTrackColor = Primary,
                ),
            )
        }
        // The 4dp gap, smaller than the 12dp above, keeps the hint visually tied to the switch
        // row.
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "\u062A\u0635\u0644\u0643 \u0625\u0634\u0639\u0627\u0631\u0627\u062A \u0639\u0646\u062F \u0628\u062F\u0627\u064A\u0629 \u0643\u0644 \u0645\u0646\u0632\u0644\u0629 \u062C\u062F\u064A\u062F\u0629 (\u0643\u0644 13 \u064A\u0648\u0645 \u062A\u0642\u0631\u064A\u0628\u0627\u064B)",
            style = MaterialTheme.typography.bodySmall,
            color = OnSurfaceVariant,
        )
    }
}
