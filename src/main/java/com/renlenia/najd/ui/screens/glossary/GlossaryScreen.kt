/*
 * Lists the glossary terms, one card per term with the term as title and its meaning under it. The
 * list is collected from the view model's state flow.
 */
package com.renlenia.najd.ui.screens.glossary

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.renlenia.najd.ui.screens.InfoCard
import com.renlenia.najd.ui.screens.ScreenScaffold
import com.renlenia.najd.viewmodel.AppViewModel

/** The heritage terms, each with its meaning. */
@Composable
fun GlossaryScreen(viewModel: AppViewModel, onNavigateBack: () -> Unit) {
    val terms by viewModel.glossaryTerms.collectAsState()

    ScreenScaffold(title = "مصطلحات تراثية", onNavigateBack = onNavigateBack) {
        terms.forEach { term ->
            InfoCard(term.term) { Text(term.meaning) }
        }
    }
}
