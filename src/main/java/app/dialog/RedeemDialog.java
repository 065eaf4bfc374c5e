/*
 * Shows a dialog fragment with a list, a loading indicator and more-apps and close controls.
 * createBinding checks for eight child views and wraps them in a binding, bindListeners wires the
 * two controls, postLayout queues a task on the root view, and onViewCreated starts an
 * asynchronous theme request whose result goes to RedeemCallback. onCreate logs a show event and
 * onCreateDialog adds a key listener to the dialog.
 */
package app.dialog;

import analytics.AnalyticsLogger;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import menu.panels.CustomizeOrDialogWidthTask;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import api.ApiClient;

import base.BindingDialogFragment;

import click.DismissClickListener;
import click.RedeemMoreClickListener;
import com.google.gson.Gson;
import com.ikeyboard.theme.metal.black.color.R;
import com.bralerix.plugin.manager.App;

import databinding.DialogRedeemBinding;

import util.CommonUtils;

public final class RedeemDialog extends BindingDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final ViewBinding createBinding(final LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated unattached; the root is later cast to LinearLayout for the binding.
        viewGroup = (ViewGroup)layoutInflater.inflate(R.layout.redeem_dialog_fragment, viewGroup, false);
        // Views are checked in a fixed order, with id updated before each lookup; the first absent
        // view stops the chain, e.g. a missing ctaLayout is reported even though listLayout and
        // later views were never checked.
        int id = R.id.appsRV;
        final RecyclerView appsRV = (RecyclerView)ViewBindings.findChildViewById(viewGroup, id);
        if (appsRV != null) {
            id = R.id.closeIV;
            final ImageView closeIV = (ImageView)ViewBindings.findChildViewById(viewGroup, id);
            if (closeIV != null) {
                id = R.id.contentLayout;
                final LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(viewGroup, id);
                if (contentLayout != null) {
                    id = R.id.ctaLayout;
                    final FrameLayout ctaLayout = (FrameLayout)ViewBindings.findChildViewById(viewGroup, id);
                    if (ctaLayout != null) {
                        id = R.id.listLayout;
                        final FrameLayout listLayout = (FrameLayout)ViewBindings.findChildViewById(viewGroup, id);
                        if (listLayout != null) {
                            id = R.id.loadingPB;
                            final ProgressBar loadingPB = (ProgressBar)ViewBindings.findChildViewById(viewGroup, id);
                            if (loadingPB != null) {
                                id = R.id.moreAppsTV;
                                final TextView moreAppsTV = (TextView)ViewBindings.findChildViewById(viewGroup, id);
                                if (moreAppsTV != null) {
                                    id = R.id.titleTV;
                                    final TextView titleTV = (TextView)ViewBindings.findChildViewById(viewGroup, id);
                                    if (titleTV != null) {
                                        return new DialogRedeemBinding((LinearLayout)viewGroup, appsRV, closeIV, contentLayout, ctaLayout, listLayout, loadingPB, moreAppsTV, titleTV);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(id)));
    }

    @Override
    public final void bindListeners() {
        ((DialogRedeemBinding)this.binding).moreAppsView.setOnClickListener(new RedeemMoreClickListener(this, 1));
        ((DialogRedeemBinding)this.binding).closeView.setOnClickListener(new DismissClickListener(this, 2));
    }

    @Override
    public final void postLayout() {
        ((DialogRedeemBinding)this.binding).root.post(new CustomizeOrDialogWidthTask(this, 11));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Context context = getContext();
        final Context requiredContext = requireContext();
        // Logged on every onCreate, including when the fragment is recreated after a configuration
        // change.
        AnalyticsLogger.log(context, "redeem_pop", "show", CommonUtils.commonParams(requiredContext));
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        final Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnKeyListener(new RedeemKeyListener(this));
        return dialog;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The request argument is the theme_exit_app string, read through the application context.
        final String string = App.getContext().getString(R.string.theme_exit_app);
        final RedeemCallback redeemCallback = new RedeemCallback(this);
        final Gson gson = ApiClient.GSON;
        final ApiClient apiClient = ApiClient.Holder.INSTANCE;
        App.getContext();
        // enqueue returns at once; RedeemCallback, which receives this fragment, gets the response
        // or failure later.
        apiClient.api().fetchThemes(string).enqueue(redeemCallback);
    }
}
