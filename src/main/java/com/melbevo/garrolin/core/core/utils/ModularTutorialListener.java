/*
 * Callbacks for a tutorial's start, each step and end, keyed by an id; only the end callback
 * carries no fragment.
 */
package com.melbevo.garrolin.core.core.utils;

import com.melbevo.garrolin.core.core.OnBoarding.TutorialBaseFragment;

public interface ModularTutorialListener {
    public void onTutorialStart(String id, TutorialBaseFragment fragment);
    public void onTutorialStep(String id, TutorialBaseFragment fragment);
    public void onTutorialEnd(String id);
}
