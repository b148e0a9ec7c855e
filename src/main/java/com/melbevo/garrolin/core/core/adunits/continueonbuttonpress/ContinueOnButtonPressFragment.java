package com.melbevo.garrolin.core.core.adunits.continueonbuttonpress;

import com.melbevo.garrolin.core.core.steps.OpStepFragment;

/**
 * Step type with no behaviour of its own.
 */
public class ContinueOnButtonPressFragment extends OpStepFragment {
}
