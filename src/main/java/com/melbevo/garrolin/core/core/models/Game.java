/*
 * Stateless model whose toView always returns null rather than a View.
 */
package com.melbevo.garrolin.core.core.models;

import android.view.View;

public class Game {

    public Game() {
    }

    public View toView() {
        return null;
    }
}
