/*
 * Declares the full argument set for an ad-unit style Leanplum action. Every field defaults to an
 * empty string except the two numeric event parameters, Placement and Position, which default to
 * 0. The keys fall into two groups of dot-separated names: Moment.* keys carry display content
 * such as messages, image and campaign URLs, and normal and pressed background colours;
 * Event.Parameter.* keys carry values reported with events.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.options;

import android.content.Context;

import com.leanplum.ActionArgs;

public class KiipLikeAdUnitOptions {
    public static ActionArgs toArgs(Context currentContext) {
        // Each key is a lookup name, so it must be spelled exactly as wherever the value is read
        // back. Chained with calls only add entries, so their order and the comment groups do not
        // change the result.
        ActionArgs args = new ActionArgs()
                // Lead Message Parts
        .with("MomentID", "")
                .with("Moment.CampaignCreativeType", "")
        .with("Moment.CampaignCreativeUrl", "")
        .with("Moment.CampaignIconUrl", "")
        .with("Moment.MiddleMessage1", "")
        .with("Moment.MiddleMessage2", "")
        .with("Moment.MiddleBackgroundColorNormal", "")
        .with("Moment.MiddleBackgroundColorPressed", "")

        // Input Field Message Parts
                .with("Moment.Template", "")
                .with("Moment.InputFieldHint", "")
                .with("Moment.InputFieldBackgroundColorNormal", "")
                .with("Moment.InputFieldBackgroundColorPressed", "")

        // Bottom Message Parts
        .with("Moment.BottomMessage1", "")
        .with("Moment.BottomMessage2", "")
        .with("Moment.BottomBackgroundColorNormal", "")
        .with("Moment.BottomBackgroundColorPressed", "")

        // Reward Message Parts
                .with("Moment.RewardIconUrl", "")
                .with("Moment.RewardType", "")
                .with("Moment.RewardValue", "")
                .with("Moment.RewardBackgroundColorNormal", "")
                .with("Moment.RewardBackgroundColorPressed", "")

        // General Values
        .with("Moment.CampaignUrl", "")

        // Event Parameters
        .with("Event.Parameter.CampaignID", "")
        .with("Event.Parameter.CampaignSource", "")
        .with("Event.Parameter.OfferName", "")
        .with("Event.Parameter.OppAction", "")
        .with("Event.Parameter.OppID", "")
        .with("Event.Parameter.OppName", "")
        .with("Event.Parameter.OppSubType", "")
        .with("Event.Parameter.OppType", "")
        .with("Event.Parameter.Placement", 0)
        .with("Event.Parameter.Position", 0)
        .with("Event.Parameter.Referrer", "")
        .with("Event.Parameter.StepID", "")
        .with("Event.Parameter.Type", "")
        .with("Event.Parameter.WallType", "");

        // A fresh ActionArgs is built on every call, so callers never share one instance.
        return args;
    }


}
