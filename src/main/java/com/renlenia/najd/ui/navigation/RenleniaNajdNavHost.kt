/*
 * Builds the app's navigation graph. It starts at the splash, moves on to home, and from home
 * reaches every other screen by route string. The view model is created once, outside NavHost, and
 * the same instance is passed to every destination, so all screens read the same state flows.
 * Screens do not navigate themselves. They get callbacks from here, either navigate with a route
 * built from Routes or the shared back action.
 */
package com.renlenia.najd.ui.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.renlenia.najd.ui.screens.calendar.CalendarScreen
import com.renlenia.najd.ui.screens.critical.CriticalPeriodsScreen
import com.renlenia.najd.ui.screens.glossary.GlossaryScreen
import com.renlenia.najd.ui.screens.home.HomeScreen
import com.renlenia.najd.ui.screens.manazil.AllManazilScreen
import com.renlenia.najd.ui.screens.manazil.ManzilaDetailScreen
import com.renlenia.najd.ui.screens.settings.SettingsScreen
import com.renlenia.najd.ui.screens.splash.SplashScreen
import com.renlenia.najd.viewmodel.AppViewModel

/**
 * The app's screens, from the splash to home and from home to the others; all share one
 * [AppViewModel].
 */
@Composable
fun RenleniaNajdNavHost() {
    val navController = rememberNavController()
    // Obtained outside the NavHost, so it belongs to the enclosing owner and not to a back-stack
    // entry. Every destination gets this one instance.
    val viewModel: AppViewModel = viewModel()
    // The back action shared by every screen after home.
    val navigateBack: () -> Unit = { navController.popBackStack() }

    NavHost(navController = navController, startDestination = Routes.SPLASH) {
        composable(Routes.SPLASH) {
            SplashScreen(viewModel) {
                navController.navigate(Routes.HOME) {
                    // Removing the splash (inclusive) from the back stack means pressing back on
                    // home leaves the app instead of showing the splash again.
                    popUpTo(Routes.SPLASH) { inclusive = true }
                }
            }
        }
        composable(Routes.HOME) {
            // Home passes route strings straight through, so each string must match a composable
            // declared here.
            HomeScreen(viewModel) { route -> navController.navigate(route) }
        }
        composable(Routes.CALENDAR) { CalendarScreen(viewModel, navigateBack) }
        composable(Routes.ALL_MANAZIL) {
            AllManazilScreen(viewModel, { id -> navController.navigate(Routes.detailRoute(id)) }, navigateBack)
        }
        // manzilaId is parsed as an Int. If the argument is missing, -1 is passed on, and the
        // detail screen treats it like any other id the view model cannot find.
        composable(
            Routes.DETAIL,
            arguments = listOf(navArgument("manzilaId") { type = NavType.IntType })
        ) { entry ->
            ManzilaDetailScreen(viewModel, entry.arguments?.getInt("manzilaId") ?: -1, navigateBack)
        }
        composable(Routes.CRITICAL) { CriticalPeriodsScreen(viewModel, navigateBack) }
        composable(Routes.GLOSSARY) { GlossaryScreen(viewModel, navigateBack) }
        composable(Routes.SETTINGS) { SettingsScreen(viewModel, navigateBack) }
    }
}
