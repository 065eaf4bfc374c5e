package ui;

import androidx.recyclerview.widget.RecyclerView;

import bindings.PreviewKeyboardBinding;

/** A row with a keyboard preview and its apply button. */
public final class PreviewKeyboardViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();

    /**
     * The binding is public so whoever binds the row can reach the preview and its button.
     */
    public final PreviewKeyboardBinding binding;

    public PreviewKeyboardViewHolder(PreviewKeyboardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public static final class Companion {
    }
}
