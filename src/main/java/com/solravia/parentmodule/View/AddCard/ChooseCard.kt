/*
 * Builds the card-image picking screen from a Scaffold with a white top bar, a bottom bar holding
 * a Choose button, and a body drawn by chooseCardContent. Images lists the sample pictures.
 */
package com.solravia.parentmodule.View.AddCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.solravia.mdbcommon.customComponents.AppBar
import com.solravia.mdbcommon.customComponents.CustomButtonSimpleCustomHeight1
import com.solravia.mdbcommon.customComponents.TitleType
import com.solravia.parentmodule.R
import com.solravia.parentmodule.ViewModel.AddChild.ChildViewModel

/**
 * The back arrow calls navigate("CustomizeCard") rather than popping, so each tap pushes a new
 * CustomizeCard entry onto the back stack instead of returning to an earlier one.
 */
@Composable
fun ChooseCard(navController: NavHostController, onBackClick: () -> Unit,viewModel: ChildViewModel) {
    // Scaffold measures both bars and passes paddingValues to the body, so content is inset and
    // not drawn underneath them.
    Scaffold(topBar = {
        AppBar(
            "appbar_address",
            titleType = TitleType.Text("Custom Images"),
            leftImage = painterResource(R.drawable.common_back),
            onLeftClick = { navController.navigate("CustomizeCard")},
            backgroundColor = Color.White,
            titleColor = Color.Black
        )
    },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // Choose pushes AddCardFinal onto the back stack; the button is fixed at 150 by 45
                // dp with 12 sp text, and the column's navigationBarsPadding keeps it above the
                // system navigation bar.
                CustomButtonSimpleCustomHeight1("btn_choose",
                    { navController.navigate("AddCardFinal") },
                    true,
                    "Choose",width = 150.dp,height = 45.dp, textSize = 12.sp)
            }
        }
    ) { paddingValues ->
        chooseCardContent(paddingValues)
    }
}

/**
 * Each entry pairs a file-name string with the drawable resource of the same name, kept in display
 * order.
 */
val Images = listOf(
    gallery("p_imgsample1.png",R.drawable.p_imgsample1),
    gallery("p_imgsample2.png",R.drawable.p_imgsample2),
    gallery("p_imgsample3.png",R.drawable.p_imgsample3),
    gallery("p_imgsample4.png",R.drawable.p_imgsample4),
    gallery("p_imgsample5.png",R.drawable.p_imgsample5),
    gallery("p_imgsample7.png",R.drawable.p_imgsample7),
)
