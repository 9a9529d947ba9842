/*
 * Click handler that sends a tap on its view to the activity's onBackPressed, so it acts like the
 * system back key.
 */
package app.cut;

import android.view.View;

import com.evrabex.photo.main.cut.CutActivity;

public class BackClickListener implements View.OnClickListener {

  public final CutActivity activity;

  public BackClickListener(CutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
