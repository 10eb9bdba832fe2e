/*
 * Moves f in two phases, each inside p.mutate. When isSnapping is false, f first goes to 1f or 0f
 * depending on the sign of its offset. Then isSnapping is set, f is snapped to the value of l, and
 * it may then animate to targetValue with animationSpec.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal suspend fun sliderSnapCoroutine(
    this_sliderSnapCoroutine: bo0,
    snapTarget: SnapTarget,
    targetIndex: Int,
    targetValue: Float,
    animationSpec: mo0,
    isSnapping: MutableState<Boolean>
) {
    if (!isSnapping.value) {
        val current = this_sliderSnapCoroutine.j.value as SnapTarget?
        if (this_sliderSnapCoroutine.e.value != null) {
            // A non-null e.value ends the call with ClassCastException before f is moved.
            throw ClassCastException()
        }
        val offset = (this_sliderSnapCoroutine.f.value as Number).toFloat()
        // Start from 1f when the current offset is negative, else from 0f
        val initialHeightOffset =
            if (offset < 0f && current == null || current != null && offset < 0f) {
                1f
            } else {
                0f
            }
        val latest = this_sliderSnapCoroutine.j.value as SnapTarget?
        val targetHeightOffset =
            initialHeightOffset == (this_sliderSnapCoroutine.l.value as Number).toFloat()
        this_sliderSnapCoroutine.p.mutate {
            // f snaps only when latest is non-null and the chosen start already equals the value
            // of l. Otherwise it animates.
            if (latest == null || !targetHeightOffset) {
                this_sliderSnapCoroutine.f.animateTo(initialHeightOffset)
            } else {
                this_sliderSnapCoroutine.f.snapTo(initialHeightOffset)
            }
        }
    }
    isSnapping.value = true
    val initialHeightOffset = (this_sliderSnapCoroutine.l.value as Number).toFloat()
    val collapsedOffset = this_sliderSnapCoroutine.c()
    with(this_sliderSnapCoroutine) {
        p.mutate {
            this@with.f.snapTo(initialHeightOffset)
            if (collapsedOffset > targetIndex || snapTarget != null) {
                this@with.f.animateTo(
                    targetValue,
                    animationSpec
                )
            }
        }
    }
}
