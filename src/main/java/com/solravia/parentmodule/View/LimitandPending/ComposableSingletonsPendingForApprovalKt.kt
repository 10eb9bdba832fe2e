/*
 * Holds six prebuilt composable lambdas that all draw the same image-and-message empty state with
 * identical arguments. Each is built once, when the object is first accessed, and can then be
 * reused as fixed content instead of being rebuilt on every call. composableLambdaInstance wraps
 * each body with its own integer key, and that key is the only difference between them. Any change
 * to the wording, image or sizing must therefore be made in all six to keep them consistent.
 */
package com.solravia.parentmodule.View.LimitandPending

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.customComponents.ImageWithText
import com.solravia.parentmodule.R

// Empty-state content shown when no pending request matches the selected filter.
object ComposableSingletonsPendingForApprovalKt {

    /**
     * The first argument is the key the Compose runtime uses to identify this lambda. Keys must
     * stay distinct among the six, because they are the only thing that tells the otherwise
     * identical entries apart.
     */
    internal val lambda_1: (Composer, Int) -> Any? = composableLambdaInstance(
        -26604652,
        false,
        @Composable {
            // The drawable id is an Int turned into its decimal text, so ImageWithText receives it
            // as a String. The 100.dp, bold weight and 14.sp values are passed by position, so
            // their meaning depends on ImageWithText's parameter order.
            ImageWithText(
                R.drawable.common_notrans.toString(),
                "No requests match the selected filter.",
                100.dp,
                FontWeight.Bold,
                14.sp,
                modifier = Modifier.padding(80.dp)
            )
        }
    )

    internal val lambda_2: (Composer, Int) -> Any? = composableLambdaInstance(
        809178781,
        false,
        @Composable {
            ImageWithText(
                R.drawable.common_notrans.toString(),
                "No requests match the selected filter.",
                100.dp,
                FontWeight.Bold,
                14.sp,
                modifier = Modifier.padding(80.dp)
            )
        }
    )

    internal val lambda_3: (Composer, Int) -> Any? = composableLambdaInstance(
        -981621891,
        false,
        @Composable {
            ImageWithText(
                R.drawable.common_notrans.toString(),
                "No requests match the selected filter.",
                100.dp,
                FontWeight.Bold,
                14.sp,
                modifier = Modifier.padding(80.dp)
            )
        }
    )

    internal val lambda_4: (Composer, Int) -> Any? = composableLambdaInstance(
        -952627130,
        false,
        @Composable {
            ImageWithText(
                R.drawable.common_notrans.toString(),
                "No requests match the selected filter.",
                100.dp,
                FontWeight.Bold,
                14.sp,
                modifier = Modifier.padding(80.dp)
            )
        }
    )

    internal val lambda_5: (Composer, Int) -> Any? = composableLambdaInstance(
        356870364,
        false,
        @Composable {
            ImageWithText(
                R.drawable.common_notrans.toString(),
                "No requests match the selected filter.",
                100.dp,
                FontWeight.Bold,
                14.sp,
                modifier = Modifier.padding(80.dp)
            )
        }
    )

    /**
     * Last of the six, with arguments that match lambda_1 exactly, including the 80.dp padding on
     * every side.
     */
    internal val lambda_6: (Composer, Int) -> Any? = composableLambdaInstance(
        385865125,
        false,
        @Composable {
            ImageWithText(
                R.drawable.common_notrans.toString(),
                "No requests match the selected filter.",
                100.dp,
                FontWeight.Bold,
                14.sp,
                modifier = Modifier.padding(80.dp)
            )
        }
    )
}
