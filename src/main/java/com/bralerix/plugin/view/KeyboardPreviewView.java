package com.bralerix.plugin.view;
public class KeyboardPreviewView extends android.widget.FrameLayout {
    public KeyboardPreviewView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
    public void set(String p) {}
    public void refresh() {}
}
