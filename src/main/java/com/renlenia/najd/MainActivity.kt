/*
 * Hosts the Compose UI, showing the navigation host inside the app theme, drawn edge to edge.
 */
package com.renlenia.najd

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import com.renlenia.najd.ui.navigation.RenleniaNajdNavHost
import com.renlenia.najd.ui.theme.RenleniaNajdTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContent so that the first frame already draws under the system bars.
        enableEdgeToEdge()
        setContent {
            RenleniaNajdTheme {
                RenleniaNajdNavHost()
            }
        }
    }
}
