package com.bralerix.plugin.keyboard;
public class KeyboardView extends android.view.View {
    public KeyboardView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
}
