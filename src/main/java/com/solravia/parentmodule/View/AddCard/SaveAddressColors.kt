package com.solravia.parentmodule.View.AddCard

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

// The profile-address form's colours and text styles (SaveAddress).
val primaryColor = Color(0xFF1E3868)
val pureWhite = Color.White
val borderClr = Color(0xFF1E3868)
val typography = Typography()
