/*
 * Forwards each lifecycle event of one ComponentActivity to one of two static ComponentActivity
 * methods, chosen by the branch value fixed at construction.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class ActivityLifecycleObserver
    implements androidx.lifecycle.LifecycleEventObserver {

  public final int branch;

  public final ComponentActivity activity;

  @Override
  public void onStateChanged(
      androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
    // Branch 0 calls i, and any other value, negatives included, calls j, each with the same
    // activity, owner and event.
    switch (branch) {
      case 0:
        {
          androidx.activity.ComponentActivity.i(activity, owner, event);
          break;
        }
      default:
        {
          androidx.activity.ComponentActivity.j(activity, owner, event);
          break;
        }
    }
  }

  public ActivityLifecycleObserver(ComponentActivity componentActivity, int branch) {
    super();

    this.branch = branch;
    this.activity = componentActivity;
  }
}
