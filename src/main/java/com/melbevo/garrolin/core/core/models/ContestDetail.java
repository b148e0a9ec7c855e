/*
 * Immutable pair of a contest title and description, both set once in the constructor.
 */
package com.melbevo.garrolin.core.core.models;

public class ContestDetail {
    public final String title;
    public final String description;

    public ContestDetail(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
