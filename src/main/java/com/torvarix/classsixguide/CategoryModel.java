/*
 * Immutable value holding one category title, passed through NullChecks at construction; @Keep
 * stops code shrinking from removing or renaming it.
 */
package com.torvarix.classsixguide;

import androidx.annotation.Keep;

import checks.NullChecks;

@Keep
public final class CategoryModel {

    private final String catTitle;

    public CategoryModel(String catTitle) {
        NullChecks.checkParameter(catTitle, "catTitle");

        this.catTitle = catTitle;
    }

    public final String getCatTitle() {
        return catTitle;
    }
}
