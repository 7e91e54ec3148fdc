/*
 * Shows every field of one manazil item, looked up by id through the view model. When no item
 * matches, the screen shows a single "not found" line under a generic title. The optional proverb
 * card appears only when that field has a value.
 */
package com.renlenia.najd.ui.screens.manazil

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.renlenia.najd.ui.screens.InfoCard
import com.renlenia.najd.ui.screens.LabeledValue
import com.renlenia.najd.ui.screens.ScreenScaffold
import com.renlenia.najd.viewmodel.AppViewModel

/** One manzila's details; an id that matches none shows a "not found" line. */
@Composable
fun ManzilaDetailScreen(
    viewModel: AppViewModel,
    manzilaId: Int,
    onNavigateBack: () -> Unit
) {
    // A plain call, not a collected flow, made on each composition.
    val manzila = viewModel.getManzilaById(manzilaId)

    // With no match, the title falls back to the generic word.
    ScreenScaffold(title = manzila?.name ?: "المنزلة", onNavigateBack = onNavigateBack) {
        if (manzila == null) {
            Text("المنزلة غير موجودة")
            // Leaves only the content lambda, so the top bar and back arrow stay on screen.
            return@ScreenScaffold
        }
        InfoCard(manzila.name) {
            LabeledValue("الاتجاه", manzila.direction)
            LabeledValue("المجموعة", groupName(manzila.isNorthern))
            LabeledValue("تاريخ البداية", manzila.startDateRaw)
            LabeledValue("عدد الأيام", manzila.dayCount.toString())
            LabeledValue("عدد النجوم", manzila.starCount)
            LabeledValue("الموسم", manzila.season)
        }
        InfoCard("الوصف الفلكي") { Text(manzila.astronomicalDescription) }
        InfoCard("الحالة الجوية") { Text(manzila.weatherCondition) }
        InfoCard("الفائدة الزراعية") { Text(manzila.agriculturalBenefit) }
        // The crop names are joined with the Arabic comma.
        InfoCard("المزروعات المرتبطة") { Text(manzila.associatedCrops.joinToString("، ")) }
        manzila.popularProverb?.let { InfoCard("مثل شعبي") { Text(it) } }
    }
}
