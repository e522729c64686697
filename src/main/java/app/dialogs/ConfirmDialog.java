/*
 * Builds its views in code during onCreate from the text fields set beforehand. The title and
 * content setters also update the views once they exist. Both buttons route through click, which
 * hands the dialog to the listener or dismisses it when there is none.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm/cancel dialog in the SweetAlert style (AddLinkActionModeCallback's delete question):
 * a title, a text and two buttons. confirmText/cancelText set before show() become the button
 * labels (the cancel button only shows with a cancel text); a button with no listener just closes
 * the dialog.
 */
public class ConfirmDialog extends Dialog {

    /** Told of a click on one of the dialog's buttons. */
    public interface ClickListener {
        /**
         * Receives the dialog so it can dismiss it; when a listener is set, the dialog does not
         * close by itself.
         */
        void onClick(ConfirmDialog dialog);
    }

    /**
     * Kept in fields so they can be set before onCreate creates the views that show them.
     */
    public String titleText;
    public String contentText;
    public String confirmText;
    public String cancelText;
    public TextView titleView;
    public TextView contentView;
    public Button confirmButton;
    public Button cancelButton;
    public ClickListener confirmListener;
    public ClickListener cancelListener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Before onCreate only the field is stored and shown later. Afterwards the view changes at
     * once. Returns this for chaining.
     */
    public ConfirmDialog setTitleText(String text) {
        this.titleText = text;
        if (this.titleView != null) {
            this.titleView.setText(text);
        }
        return this;
    }

    public ConfirmDialog setContentText(String text) {
        this.contentText = text;
        if (this.contentView != null) {
            this.contentView.setText(text);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Converts 16 dp to pixels; for example, a density of 2.0 gives 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        this.titleView = new TextView(context);
        this.titleView.setTextSize(20);
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setText(this.titleText);
        root.addView(this.titleView);

        this.contentView = new TextView(context);
        this.contentView.setGravity(Gravity.CENTER);
        this.contentView.setPadding(0, padding, 0, padding);
        this.contentView.setText(this.contentText);
        root.addView(this.contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        this.cancelButton = new Button(context);
        this.cancelButton.setText(this.cancelText);
        // cancelText and confirmText are read only here, so changing them after the dialog is
        // created has no effect.
        this.cancelButton.setVisibility(this.cancelText != null ? View.VISIBLE : View.GONE);
        // The lambda reads the listener at click time, so a listener assigned after show still
        // applies.
        this.cancelButton.setOnClickListener(v -> click(this.cancelListener));
        buttons.addView(this.cancelButton);
        this.confirmButton = new Button(context);
        // With no confirm text, the label falls back to the platform's OK string.
        this.confirmButton.setText(this.confirmText != null ? this.confirmText : context.getString(android.R.string.ok));
        this.confirmButton.setOnClickListener(v -> click(this.confirmListener));
        buttons.addView(this.confirmButton);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private void click(ClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
