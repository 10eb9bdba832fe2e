/*
 * Wraps one task view model in a no-argument callback for the confirm, new-task and create-task
 * screens. invoke() hands the stored model to the body the index selects and returns whatever that
 * body yields.
 */
package com.solravia.mfbtask.addTaskView;

import com.solravia.mfbtask.viewModel.addTaskViewModel.GetTaskViewModel;

import unnamed.hb0;

// Shared no-argument lambda over a view model; index selects which lambda body runs.
public final class GetTaskViewModelSupplier implements hb0 {
    public final int index;
    public final GetTaskViewModel viewModel;

    public GetTaskViewModelSupplier(GetTaskViewModel obj, int index) {
        this.index = index;
        this.viewModel = obj;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 2 go to the three screens' providers, and every other index runs the
        // task-loading body, so index 3 is not the only value that loads tasks.
        switch (index) {
            case 0:
                return com.solravia.mfbtask.addTaskView.ConfirmTaskKt$ConfirmTask$1$2.provideViewModel(viewModel);
            case 1:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$1$2.provideViewModel(viewModel);
            case 2:
                return com.solravia.mfbtask.addTaskView.CreateTaskKt$CreateTask$1$2.provideViewModel(viewModel);
            default:
                return com.solravia.mfbtask.addTaskView.CreateTaskKt$CreateTask$4$1$1$1.loadTasks(viewModel);
        }
    }
}
