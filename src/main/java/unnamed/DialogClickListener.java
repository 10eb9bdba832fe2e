package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalretix.chasetest.ui.PreLogin.newui.CustomerActivcationNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;

public final class DialogClickListener implements View.OnClickListener {

  public final int kind;

  public final Dialog dialog;

  public final Context context;

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0:
        {
          dialog.dismiss();
          String playStoreUrl = "market://details?id=com.jalretix.chasetest.ui";
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
          break;
        }
      default:
        {
          dialog.dismiss();
          // An empty stored CMOBILE value opens CustomerActivcationNew, and anything else opens
          // SecondTimeLoginNew. Both set currentActivity to Login, and setFlags here replaces
          // existing flags rather than adding to them.
          if (SessionStore.getSessionValue(context, "CMOBILE").isEmpty()) {
            Intent intent = new Intent(context, CustomerActivcationNew.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("currentActivity", "Login");
            context.startActivity(intent);
          } else {
            Intent intent = new Intent(context, SecondTimeLoginNew.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("currentActivity", "Login");
            context.startActivity(intent);
          }
          break;
        }
    }
  }

  public DialogClickListener(Dialog dialog, Context context, int kind) {
    super();

    this.kind = kind;
    this.dialog = dialog;
    this.context = context;
  }
}
