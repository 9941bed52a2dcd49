/*
 * Stand-in for com.kaopiz:kprogresshud, which no registry here serves. It holds only the members this
 * app calls: a dialog with a spinner and a label over a dimmed screen.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final TextView labelView;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        // Square corners here; the real HUD rounds its box, by 10 dp by default.
        box.setBackgroundColor(0xE0303030);
        box.addView(new ProgressBar(context));

        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        box.addView(labelView);
        dialog.setContentView(box);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    // The spinner is the only style there is.
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    // The label under the spinner.
    public KProgressHUD setLabel(String label) {
        labelView.setText(label);
        return this;
    }

    // Whether back closes the HUD.
    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    // The spin speed: the platform's spinner keeps its own pace.
    public KProgressHUD setAnimationSpeed(int animateSpeed) {
        return this;
    }

    // How dark the screen behind the HUD turns, 0 to 1.
    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    // Shows the HUD.
    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    // Dismisses the HUD.
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
