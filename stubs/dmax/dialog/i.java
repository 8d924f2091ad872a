/*
 * Stand-in for the progress dialog of dmax.dialog (SpotsDialog), which no registry here serves,
 * under the name its caller uses: a Dialog that shows a spinning progress bar.
 */
package dmax.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class i extends Dialog {
    public i(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(new ProgressBar(context));
    }
}
