/*
 * Starts the app's launcher activity under Robolectric with native graphics, draws its whole
 * window into target/start.png, then prints the text of each non-empty TextView found through
 * visible views only. The activity class is read from the package's launch intent rather than
 * named in the test.
 */
package com.valdedor.mobile.sindhi.keyboard.typin.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    Context c = RuntimeEnvironment.getApplication();
    Intent i = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
    Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
    View v = Robolectric.buildActivity(cls, i).setup().get().getWindow().getDecorView();
    // The size comes from the decor view after setup() has laid it out; a zero width or height
    // would make createBitmap throw.
    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    v.draw(new Canvas(b));
    try (FileOutputStream o = new FileOutputStream("target/start.png")) {
      b.compress(Bitmap.CompressFormat.PNG, 100, o);
    }
    print(v);
  }

  static void print(View v) {
    // An invisible or gone view hides its whole subtree, so the walk stops here for all its
    // children.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).length() > 0) System.out.println(((TextView) v).getText());
    if (v instanceof ViewGroup) {
      for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) print(((ViewGroup) v).getChildAt(k));
    }
  }
}
