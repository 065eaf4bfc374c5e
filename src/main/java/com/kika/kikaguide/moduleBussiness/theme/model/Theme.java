package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

/** A theme as the theme API sends it by key. */
public class Theme implements Serializable {
    /**
     * Serializable with no serialVersionUID: changing the fields changes the computed id.
     */
    public String key;
    public String pkg_name;
    public String name;
    public String description;
    public String icon_url;
    public String preview_url;
    public String download_url;
}
