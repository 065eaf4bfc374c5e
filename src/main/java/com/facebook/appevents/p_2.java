package com.facebook.appevents;

import com.kika.modulesystem.workman.WorkMan;

import theme.ThemeManager;

/**
 * Background steps of work chains, one class, told apart by the case id.
 */
public final class p_2 implements WorkMan.Work<Object, Object> {
    /** Reads the theme lists for the quick-theme panel. */
    public static final p_2 f = new p_2(0);

    private final int caseId;

    private p_2(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object run(Object input) {
        switch (caseId) {
            case 0:
                return ThemeManager.instance.getBundleThemes();
            default:
                return null;
        }
    }
}
