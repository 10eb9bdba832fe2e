package com.example.mdbcommon.customComponents

// Data class to hold Tab information
data class TabData(val iconResId: Int, val label: String)
