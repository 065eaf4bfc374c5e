package presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a presenter's view, or a view found in it; every call does nothing when the view is
 * missing.
 */
public final class ViewAccessor {
    public final View view;

    public ViewAccessor(View view) {
        this.view = view;
    }

    /** The view with the id inside this one; its view is null when there is none. */
    public ViewAccessor find(int id) {
        // Finding inside a missing view gives another empty accessor, so chained calls go on doing
        // nothing.
        return new ViewAccessor(view == null ? null : view.findViewById(id));
    }

    /**
     * Each setter returns this, so calls can be chained.
     */
    public ViewAccessor setOnClickListener(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public ViewAccessor setVisibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    public ViewAccessor addView(View child) {
        // If the view is missing or isn't a ViewGroup, the child is not added.
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(child);
        }
        return this;
    }

    public Context getContext() {
        return view.getContext();
    }
}
