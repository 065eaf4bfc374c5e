package com.google.android.exoplayer2.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listeners of the app's views, one class, told apart by the case id given with the target.
 */
public final class r_2 implements View.OnClickListener {
    private final Object target;
    private final int caseId;

    public r_2(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 12:
                // The apply button of a list's keyboard preview: its handler is told true.
                ((Function1) target).invoke(Boolean.TRUE);
                break;
            default:
                break;
        }
    }
}
