/*
 * Draws a task card in Jetpack Compose: a red strip on the left, then an image, the task name,
 * description, amount and date, and an action icon on the right. CardWithRedLine keeps a
 * remembered DpSize state, wraps it in a CardWithRedLineContent, and calls that object's invoke
 * extension inside the Card's column scope. The row writes its measured size into that shared
 * state, and the red strip and the action-icon column read it back. They therefore get the row's
 * height only after the first measure pass causes a recomposition. A tap anywhere on the row
 * passes labels.taskID to the caller's onClick.
 */
package com.solravia.mdbcommon.customComponents

import android.content.Context
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.R
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.valentinilk.shimmer.shimmer
import androidx.compose.ui.draw.clip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.solravia.mfg.mdbcommon.customComponents.base64ToBitmap

/**
 * The constructor carries everything the layout needs, so invoke takes no other inputs. heightInDp
 * belongs to CardWithRedLine, which remembers it, and is only written here, from onSizeChanged.
 */
internal class CardWithRedLineContent(
    private val density:Density,
    private val onClick:(String)->Unit,
    private val labels:CarddataListTask ,
    private val heightInDp:MutableState<DpSize>,
    private val imageRes:String,
    private val context: Context
) {


    /**
     * This is an extension on the class itself, so it can be called only with a
     * CardWithRedLineContent receiver in scope. That is why CardWithRedLine wraps the call in
     * with(content). The ColumnScope argument is the Card's content scope.
     */
    @Composable
    operator fun CardWithRedLineContent.invoke(columnScope: ColumnScope){
        with(columnScope) {
            Row(modifier = Modifier.semantics{
                SharedPreferenceManager.get("earnings_click")!!
                // The !! throws NullPointerException if "earnings_click" has no stored value, so
                // that preference must be set before any card is composed. The comparison ignores
                // case, so "earnings" or "EARNINGS" also gives the earnings description.
                if (SharedPreferenceManager.get("earnings_click")!!.equals("Earnings", ignoreCase = true)) {
                    contentDescription = "earningstask_card"
                } else {
                    contentDescription = "task_card"
                }
            }.fillMaxWidth()
                .background(Color.White)
                .onSizeChanged {
                    // onSizeChanged reports pixels, and toDp divides by the density; for example,
                    // a row 300 px tall at density 2.0 becomes 150.dp. Writing the state triggers
                    // a recomposition, and until the first report the stored height is zero.
                    heightInDp.value = with(density) { DpSize(it.width.toDp(), it.height.toDp()) }
                }
                .clickable { onClick(labels.taskID) }, verticalAlignment = Alignment.CenterVertically,horizontalArrangement = Arrangement.spacedBy(2.dp)){
                // The strip's top-start and bottom-start corners use the same 15.dp radius as the
                // Card, so the strip follows the card's rounded left edge.
                ExampleBox(
                    rounded =RoundedCornerShape(topStart = 15.dp, bottomStart = 15.dp),
                    height = heightInDp.value.height
                )
                Column(modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(0.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start){
                    // There are three cases. A string that isBase64Image accepts is decoded to a
                    // bitmap, an empty string shows a shimmer placeholder, and any other string is
                    // looked up as a drawable by name.
                    if (isBase64Image(imageRes)) {
                        Log.e("imageRes",imageRes)
                        // remember keyed on imageRes decodes once for each distinct string instead
                        // of on every recomposition.
                        val bitmap = remember(imageRes) { base64ToBitmap(imageRes) }

                        Log.e("imageRes123",imageRes)

                        // If base64ToBitmap returns null, this slot draws nothing and the column
                        // is left empty.
                        bitmap?.let {
                            Image(
                                painter = BitmapPainter(it.asImageBitmap()),
                                contentDescription = "Base64 Image",
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .wrapContentWidth()
                                    .size(75.dp,60.dp),
                                    contentScale = ContentScale.Fit
                            )
                        }
                    } else if(imageRes.equals("")) {
                        // Shimmering placeholder when no image is given
                        Box(
                            modifier = Modifier.size(75.dp,60.dp).clip(RoundedCornerShape(8.dp)).background(Color.LightGray).shimmer()
                        )
                    }

                    else {

                        val res = getDrawableFromString(context, imageRes)

                        // A result of 0 draws nothing, because painterResource needs a real
                        // resource id.
                        if(res != 0){
                            Image(painter = painterResource(res),
                                contentDescription ="Drawable Image",
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .wrapContentWidth()
                                    .size(75.dp,60.dp)
                                ,contentScale = ContentScale.Fit)
                        }
                    }
                }
                // weight(1f) gives this text column whatever width is left after the image column
                // and the action-icon column. The text therefore absorbs changes in width, and the
                // icon keeps its place at the end.
                Column(modifier = Modifier
                    .padding(0.dp, 5.dp, 0.dp, 15.dp)
                    .weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                    Spacer(modifier = Modifier.height(10.dp))
                    CustomLabel("lbl_task", textInp = labels.taskname, fontSize = 20.sp, textStyle = AppFonts.h18, fontWeight = FontWeight.Bold, color = LocalCustomColors.current.primaryBlack, contentPadding = 0.dp)
                    Spacer(modifier = Modifier.height(5.dp))
                    CustomLabel("lbl_task", textInp = labels.taskdesc, fontSize = 14.sp, textStyle = AppFonts.h30, color = LocalCustomColors.current.primaryBlack, contentPadding = 0.dp)
                    Spacer(modifier = Modifier.height(10.dp))
                    // Amount and date sit side by side. Each icon is followed by its label after a
                    // 5.dp gap, and the two pairs are 10.dp apart.
                    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Row(modifier = Modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                            Icon(painter = painterResource(id= R.drawable.common_amounticon), contentDescription = "icon")
                            Spacer(modifier = Modifier.width(5.dp))
                            CustomLabel("lbl_task", textInp = labels.amount, fontSize = 12.sp, textStyle = AppFonts.h30, color = LocalCustomColors.current.secondaryBlack, contentPadding = 0.dp)
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        Row(modifier = Modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                            Icon(painter = painterResource(id= R.drawable.common_calendericon), contentDescription = "icon")
                            Spacer(modifier = Modifier.width(5.dp))
                            CustomLabel("lbl_task", textInp = labels.date, fontSize = 12.sp, textStyle = AppFonts.h30, color = LocalCustomColors.current.secondaryBlack, contentPadding = 0.dp)
                            Spacer(modifier = Modifier.height(5.dp))
                        }
                    }
                }
                // The height copies the measured row height, so the action icon stays pinned to
                // the card's top-end corner. The height is zero until the first size report
                // arrives.
                Column(modifier = Modifier.height(heightInDp.value.height).padding(end = 2.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // labels.actionicon is used directly as a drawable resource id.
                    Image(
                        painter = painterResource(id = labels.actionicon),
                        contentDescription = "icon",
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
        }
    }
}

/**
 * A task card: the red strip on the left, the task image, name, description, amount and date;
 * a tap reports the task id.
 */
@Composable
fun CardWithRedLine(labels: CarddataListTask, onClick: (String) -> Unit) {
    // remember keeps the measured size across recompositions. The content object on the next line
    // is rebuilt each time but reads and writes this same state.
    val heightInDp = remember { mutableStateOf(DpSize.Zero) }
    // The image string comes from labels.icon, which is separate from actionicon, the right-hand
    // icon.
    val content = CardWithRedLineContent(LocalDensity.current, onClick, labels, heightInDp, labels.icon, LocalContext.current)
    Card(shape = RoundedCornerShape(15.dp), colors = CardDefaults.cardColors(containerColor = Color.White)) {
        // Here this is the Card's ColumnScope. It is captured so it can still be passed explicitly
        // once the with block changes the receiver.
        val scope = this
        with(content) { content(scope) }
    }
}

/** The red strip down the left edge of a task card, as tall as the card. */
@Composable
fun ExampleBox(rounded: Shape, height: Dp) {
    // Clipping before the background paints the red fill inside the rounded shape. The width is
    // fixed at 6.dp, and the height comes from the caller's measured row height.
    Box(modifier = Modifier.width(6.dp).height(height).clip(rounded).background(Color.Red))
}
