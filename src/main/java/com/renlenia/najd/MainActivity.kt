package com.renlenia.najd

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the first composed frame already draws behind the system
        // bars.
        enableEdgeToEdge()
        setContent {
            RenleniaNajdTheme {
                RenleniaNajdNavHost()
            }
        }
    }
}
