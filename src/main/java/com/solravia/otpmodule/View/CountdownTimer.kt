/*
 * Shows a countdown as a circular ring with the remaining time drawn inside it, both driven by the
 * timer and progress state flows of TimerViewModel. Each new progress value is animated before it
 * reaches the ring. When progress becomes exactly zero, OtpLogin.isFinish is set. The Long and
 * Float extensions format the remaining seconds and step a progress value toward 1.
 */
package com.solravia.otpmodule.View

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.theme.LocalCustomColors

@Composable
fun TimerScreen(model: TimerViewModel) {
    val timer by model.timer.collectAsState()
    val progress by model.progress.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Eases each progress change over 300 ms after a 50 ms delay, so the ring glides between
        // updates instead of jumping.
        val animatedProgress by animateFloatAsState(
            targetValue = progress,
            animationSpec = tween(
                durationMillis = 300,
                delayMillis = 50,
                easing = LinearOutSlowInEasing
            )
        )
        // The -1 horizontal scale mirrors the ring, so the arc runs the opposite way from the
        // default clockwise sweep.
        CircularProgressIndicator(
            progress = { animatedProgress },
            modifier = Modifier
                .scale(-1f, 1f)
                .size(50.dp),
            color = LocalCustomColors.current.primaryBlue,
            strokeWidth = 5.dp,
            trackColor = LocalCustomColors.current.secondaryBlue,
            strokeCap = StrokeCap.Round,
            gapSize = 0.dp
        )
        // The -35 dp offset lifts the text, which the Column places below the 50 dp ring, back
        // into the ring's centre.
        Text(
            text = timer.formatTime(),
            modifier = Modifier.offset(x = 0.dp, y = -35.dp),
            color = LocalCustomColors.current.primaryBlue,
            fontSize = 10.sp, fontWeight = FontWeight.Bold
        )
        // Runs again on every new progress value. It only sets the flag to true and never clears
        // it.
        LaunchedEffect(progress) {
            if (progress == 0f) {
                OtpLogin.isFinish = true
            }
        }
    }
}

@Composable
fun TimerScreenContent(timerViewModel: TimerViewModel) {
    val timeLeft = timerViewModel.timer.collectAsState()
}
/**
 * Minutes are always 0 and seconds are the value modulo 30, so 45 gives "00:15" and 30 gives
 * "00:00".
 */
fun Long.formatTime(): String {
    val minutes = 0
    val remainingSeconds = this % 30
    return String.format("%02d:%02d", minutes, remainingSeconds)
}
/**
 * Adds 0.017 to prog and caps the result at 1, so 0.5 gives 0.517 and 0.99 gives 1.
 */
fun Float.calculateProgress(prog: Float): Float {
    val newProgress = prog + 0.017f
    return if (newProgress < 1f) newProgress else 1f
}
