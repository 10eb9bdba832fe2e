/*
 * Keeps the task form's button states in step with the screen lifecycle. On create it copies the
 * shared-preference flag for an existing-task selection into exitTaskIsSelected, and clears the
 * selected image when that flag is set. On resume it reads the four text fields, the image state
 * and that selection to decide whether to turn existingTaskButtonEnabled and isButtonEnabled on.
 * Both methods act only on the holders passed to the constructor.
 */
package com.solravia.mfbtask.addTaskView

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solravia.mfbtask.CommonSessionKeys
import com.solravia.mfbtask.SharedPreference
import unnamed.o31
import unnamed.pe1
import unnamed.s31

/**
 * Lifecycle observer for the NewTask screen.
 * onCreate restores the existing-task selection; onResume evaluates button-enable states.
 */
class NewTaskLifecycleObserver(
    private val exitTaskIsSelected: o31,
    private val selectedImage: s31,
    private val existingTaskButtonEnabled: o31,
    private val isButtonEnabled: o31,
    private val taskNameFieldEmpty: MutableState<String>,
    private val taskDesFieldEmpty: MutableState<String>,
    private val taskDueDateFieldEmpty: MutableState<String>,
    private val taskRewardFieldEmpty: MutableState<String>,
    private val imageUploadFlag: MutableState<Boolean>,
    private val isVerticalScrollEnabled: MutableState<Boolean>,
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (!SharedPreference.createNewPageExistingTaskSelected) {
            println("onResume: Activity is in the foreground")
            exitTaskIsSelected.a = false
        } else {
            // Choosing an existing task discards any picked image. The cast requires
            // selectedImage.a to hold a MutableState, or it throws ClassCastException.
            exitTaskIsSelected.a = true
            (selectedImage.a as MutableState<Any?>).value = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The task name may come from the field or from CommonSessionKeys.taskName, and
        // description and due date must be non-empty. The reward passes if it is non-empty or if
        // pe1.Q returns non-null for it.
        if ((taskNameFieldEmpty.value.isNotEmpty() || CommonSessionKeys.taskName.isNotEmpty()) &&
            taskDesFieldEmpty.value.isNotEmpty() &&
            taskDueDateFieldEmpty.value.isNotEmpty() &&
            (taskRewardFieldEmpty.value.isNotEmpty() || pe1.Q(taskRewardFieldEmpty.value) != null)
        ) {
            // Flags are only raised here, and this method never sets them back to false.
            existingTaskButtonEnabled.a = true
        }

        // Unlike the first check, an existing-task selection stands in for both a picked image and
        // a typed task name.
        if (((selectedImage.a as MutableState<*>).value != null || imageUploadFlag.value || exitTaskIsSelected.a) &&
            (taskNameFieldEmpty.value.isNotEmpty() || exitTaskIsSelected.a) &&
            taskDesFieldEmpty.value.isNotEmpty() &&
            taskDueDateFieldEmpty.value.isNotEmpty() &&
            (taskRewardFieldEmpty.value.isNotEmpty() || pe1.Q(taskRewardFieldEmpty.value) != null)
        ) {
            isButtonEnabled.a = true
        }
        // Vertical scrolling is turned off while an image upload is flagged.
        if (imageUploadFlag.value) isVerticalScrollEnabled.value = false
    }
}
