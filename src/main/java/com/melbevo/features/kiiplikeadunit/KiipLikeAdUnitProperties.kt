/*
 * Shared string keys for the Kiip-like ad unit. RESPONSE keys are PascalCase, and the ALT group
 * holds snake_case forms of 19 of the 24 RESPONSE keys. CampaignCreativeType, CampaignCreativeUrl,
 * CampaignIconUrl, CampaignUrl and Template have no ALT form. Every key is a compile-time const,
 * so Kotlin callers inline the literal and Java callers see a static field.
 */
package com.melbevo.features.kiiplikeadunit

class KiipLikeAdUnitProperties {
    companion object {
        // RESPONSE
        const val CAMPAIGN_CREATIVE_TYPE = "CampaignCreativeType"
        /**
         * Keys are matched as exact, case-sensitive strings, so changing a value changes every key
         * written or read through that constant. Because const values are inlined, callers in
         * other modules need recompiling to pick up a change.
         */
        const val CAMPAIGN_CREATIVE_URL = "CampaignCreativeUrl"
        const val CAMPAIGN_ID = "CampaignID"
        const val CAMPAIGN_ICON_URL = "CampaignIconUrl"
        const val CAMPAIGN_SOURCE = "CampaignSource"
        const val CAMPAIGN_URL = "CampaignUrl"
        const val LINK_ACTION = "LinkAction"
        const val OFFER_NAME = "OfferName"
        const val OPP_ACTION = "OppAction"
        const val OPP_ID = "OppID"
        const val OPP_NAME = "OppName"
        const val OPP_SUB_TYPE = "OppSubType"
        const val OPP_TYPE = "OppType"
        const val PLACEMENT = "Placement"
        const val POSITION = "Position"
        const val REFERRER = "Referrer"
        const val STEP_CONTENT = "StepContent"
        const val STEP_ID = "StepID"
        const val STEP_LABEL = "StepLabel"
        const val STEP_RECAP = "StepRecap"
        const val TEMPLATE = "Template"
        const val TYPE = "Type"
        const val URL = "Url"
        const val WALL_TYPE = "WallType"

        // FOR PARAMETER/VALUE COLORS/GRADIENTS
        const val BOTTOM_BACKGROUND_COLOR_NORMAL = "BottomBackgroundColorNormal"
        /**
         * Four areas each have a pair of keys, Normal and Pressed: Bottom, Middle, InputField and
         * Reward.
         */
        const val BOTTOM_BACKGROUND_COLOR_PRESSED = "BottomBackgroundColorPressed"
        const val MIDDLE_BACKGROUND_COLOR_NORMAL = "MiddleBackgroundColorNormal"
        const val MIDDLE_BACKGROUND_COLOR_PRESSED = "MiddleBackgroundColorPressed"
        const val INPUT_FIELD_BACKGROUND_COLOR_NORMAL = "InputFieldBackgroundColorNormal"
        const val INPUT_FIELD_BACKGROUND_COLOR_PRESSED = "InputFieldBackgroundColorPressed"
        const val REWARD_BACKGROUND_COLOR_NORMAL = "RewardBackgroundColorNormal"
        const val REWARD_BACKGROUND_COLOR_PRESSED = "RewardBackgroundColorPressed"

        // FOR PARAMETER/VALUE LABELS
        const val BOTTOM_MESSAGE_1 = "BottomMessage1"
        /**
         * Messages are numbered 1 and 2 for both the bottom and middle areas. The group also holds
         * RewardIconUrl, a URL key, next to the text keys.
         */
        const val BOTTOM_MESSAGE_2 = "BottomMessage2"
        const val MIDDLE_MESSAGE_1 = "MiddleMessage1"
        const val MIDDLE_MESSAGE_2 = "MiddleMessage2"
        const val INPUT_FIELD_HINT = "InputFieldHint"
        const val REWARD_TYPE = "RewardType"
        const val REWARD_VALUE = "RewardValue"
        const val REWARD_ICON_URL = "RewardIconUrl"

        // BREADCRUMB
        const val KIIP_LIKE_AD_UNIT = "KiipLikeAdUnit"

        // LAUNCH PAD
        const val LP_MOMENT_PREFIX = "Moment."
        /**
         * Both prefixes end in a dot, unlike MOMENT, which is the same word without the dot.
         */
        const val LP_EVENT_PARAMETER_PREFIX = "Event.Parameter."
        /**
         * LP_MOMENT_ID is "MomentID" with no prefix, so it stays separate from the Moment. prefix.
         */
        const val LP_MOMENT_ID = "MomentID"
        const val MOMENT = "Moment"

        // ALT PARAMS
        const val ALT_CAMPAIGN_ID = "campaign_id"
        const val ALT_CAMPAIGN_SOURCE = "campaign_source"
        const val ALT_LINK_ACTION = "link_action"
        const val ALT_OFFER_NAME = "offer_name"
        const val ALT_OPP_ACTION = "opp_action"
        const val ALT_OPP_ID = "opp_id"
        const val ALT_OPP_NAME = "opp_name"
        const val ALT_OPP_SUB_TYPE = "opp_sub_type"
        const val ALT_OPP_TYPE = "opp_type"
        const val ALT_PLACEMENT = "placement"
        const val ALT_POSITION = "position"
        const val ALT_REFERRER = "referrer"
        const val ALT_STEP_CONTENT = "step_content"
        const val ALT_STEP_ID = "step_id"
        const val ALT_STEP_LABEL = "step_label"
        const val ALT_STEP_RECAP = "step_recap"
        const val ALT_TYPE = "type"
        /**
         * ALT_TYPE and ALT_URL differ from TYPE and URL only in letter case, so a lookup with the
         * wrong one of the pair finds nothing.
         */
        const val ALT_URL = "url"
        const val ALT_WALL_TYPE = "wall_type"
    }
}
