package com.bralerix.zallerio.model;

/**
 * One cool font: its preview text names it; two resources with the same preview are the same font.
 */
public class ZalleRioResouce {
    public String mPreview;
    private boolean added;

    public ZalleRioResouce(String preview) {
        this.mPreview = preview;
    }

    public String getPreview() {
        return mPreview;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses the preview only; the added flag is ignored.
        return o instanceof ZalleRioResouce && String.valueOf(mPreview).equals(((ZalleRioResouce) o).mPreview);
    }

    @Override
    public int hashCode() {
        // The hash follows equals, so fonts work as HashMap keys and in contains.
        return String.valueOf(mPreview).hashCode();
    }
}
