/*
 * Shows a two-button dialog fragment. createBinding inflates the layout and checks that both text
 * views exist, bindListeners attaches click listeners to them through the binding, onCreate
 * records an analytics show event, and onCreateDialog adds a key listener to the platform dialog.
 * bindListeners casts the shared binding field, so it relies on that field holding the
 * DialogExitAppBinding returned by createBinding.
 */
package app.dialog;

import analytics.AnalyticsLogger;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingDialogFragment;

import click.PreviewTapOrExitOkClickListener;
import click.ApplyExitNoOrMoreClickListener;
import com.ikeyboard.theme.metal.black.color.R;

import databinding.DialogExitAppBinding;

import util.CommonUtils;

public final class ExitAppDialog extends BindingDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final ViewBinding createBinding(final LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching to the parent, which only supplies layout params; the root is
        // later cast to FrameLayout for the binding.
        viewGroup = (ViewGroup)layoutInflater.inflate(R.layout.exit_app_dialog_fragment, viewGroup, false);
        // id always holds the view id being looked up, so a failed lookup names that resource in
        // the exception, e.g. okTV when noTV exists but okTV does not.
        int id = R.id.noTV;
        final TextView noTV = (TextView)ViewBindings.findChildViewById(viewGroup, id);
        if (noTV != null) {
            id = R.id.okTV;
            final TextView okTV = (TextView)ViewBindings.findChildViewById(viewGroup, id);
            if (okTV != null) {
                return new DialogExitAppBinding((FrameLayout)viewGroup, noTV, okTV);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(id)));
    }

    @Override
    public final void bindListeners() {
        ((DialogExitAppBinding)this.binding).okTV.setOnClickListener(new PreviewTapOrExitOkClickListener(this, 4));
        ((DialogExitAppBinding)this.binding).noTV.setOnClickListener(new ApplyExitNoOrMoreClickListener(this, 6));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Context context = getContext();
        final Context requiredContext = requireContext();
        // requireContext throws if the fragment is not attached, so the show event is only logged
        // with a usable context.
        AnalyticsLogger.log(context, "exit_pop", "show", CommonUtils.commonParams(requiredContext));
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        final Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnKeyListener(new ExitAppKeyListener(this));
        return dialog;
    }
}
