/*
 * Maps the label strings carried by opportunity steps to the step classes that handle them and to
 * a coarse category, and builds step instances by reflection. OpStepMap holds one constant per
 * label, each with its class and OpStepType. fromLabel lowercases the incoming label, finds the
 * class through a case-insensitive scan of those constants, and calls the class's public
 * six-argument constructor. An unknown or null label text yields a null step, while a known class
 * that cannot be constructed throws.
 */
package com.melbevo.garrolin.core.core.steps;

import android.os.Bundle;
import android.util.Log;

import com.melbevo.garrolin.core.core.models.OpportunityStep;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OpStepFactory {
    private static final String TAG = OpStepFactory.class.getSimpleName();

    /**
     * Broad category for each label; several labels share one, and NONE covers generic and control
     * steps such as route cancel or completion, webviews and placeholders.
     */
    public enum OpStepType {
        AD, APP_INSTALL, CPX_INTERSTITIAL, CPX_WALL, GAME, HAMSTER_WHEEL, INLINE, MILLION_DOLLAR, NONE, ONBOARDING, REDEMPTION, SOCIAL, WALL;
    }

    /**
     * One constant per label, and labels must stay unique. A class may serve several labels:
     * NewOnboardingViewStep backs three and TakeoverPrizeRedeemStep two, so the class alone does
     * not identify the label. Labels are matched as written, hyphens included, for example
     * "video-appinstall".
     */
    public enum OpStepMap {
        ADCOLONY("adcolony", AdColonyStep.class, OpStepType.AD),
        APPINSTALL("appinstall", AppInstallStep.class, OpStepType.APP_INSTALL),
        APPLOVIN("applovin", AppLovinStep.class, OpStepType.AD),
        BREAKOPP("breakopp", BreakOppStep.class, OpStepType.HAMSTER_WHEEL),
        CANCEL_ROUTE("cancel_route", CancelRouteStep.class, OpStepType.NONE),
        CARDS("cards", CardsStep.class, OpStepType.GAME),
        CASHREDEEM("cashredeem", CashRedeemStep.class, OpStepType.REDEMPTION),
        CASHREWARDOPPS("cashrewardopps", RedemptionSelectStep.class, OpStepType.NONE),
        COMPLETE_ROUTE("complete_route", CompleteRouteStep.class, OpStepType.NONE),
        CPIGATE("cpigate", CpiGateStep.class, OpStepType.WALL),
        DISPLAYIO("displayio", DisplayIOStep.class, OpStepType.AD),
        DUMMY("dummy", DummyStep.class, OpStepType.NONE),
        ENGAGECONFIRMATION("engageconfirmation", EngageConfirmationStep.class, OpStepType.HAMSTER_WHEEL),
        ENGAGEURL("engageurl", EngageUrlStep.class, OpStepType.NONE),
        ENGAGEWEBVIEW("engagewebview", EngageWebViewStep.class, OpStepType.NONE),
        EVENT_TRIGGER("event_trigger", EventTriggerStep.class, OpStepType.NONE),
        EXOPLAYER("exoplayer", ExoPlayerStep.class, OpStepType.AD),
        FBLIKE("fblike", FbLikeStep.class, OpStepType.SOCIAL),
        FBSHARE("fbshare", FbShareStep.class, OpStepType.SOCIAL),
        FYBER("fyber", FyberStep.class, OpStepType.AD),
        FYBERMARKETPLACE("fybermarketplace", FyberMarketplaceStep.class, OpStepType.AD),
        INFOGENERIC("infogeneric", InfoGenericStep.class, OpStepType.NONE),
        INLINESHIPPING("inlineshipping", InlineShippingStep.class, OpStepType.INLINE),
        INSTAGRAMFOLLOW("instagramfollow", InstagramFollowStep.class, OpStepType.SOCIAL),
        INSTAGRAMSHARE("instagramshare", InstagramShareStep.class, OpStepType.SOCIAL),
        INVOKE_ROUTER("invoke_router", InvokeRouterStep.class, OpStepType.NONE),
        IR_DETAIL("ir_detail", InstantRewardDetailStep.class, OpStepType.REDEMPTION),
        IR_REDEEM("ir_redeem", InstantRewardRedeemStep.class, OpStepType.REDEMPTION),
        MWXADS("mwxads", MWXAdsStep.class, OpStepType.AD),
        MYSTERY_OPP_UNLOCK("mystery_opp_unlock", MysteryOppUnlockStep.class, OpStepType.NONE),
        NEW_ENTRY_CONFIRMATION("new_entry_confirmation", NewOnboardingViewStep.class, OpStepType.ONBOARDING),
        NEW_ONBOARDING_VIEW("new-onboarding-view", NewOnboardingViewStep.class, OpStepType.ONBOARDING),
        NEW_PLAYER_OFFER("new_player_offer", NewOnboardingViewStep.class, OpStepType.ONBOARDING),
        NIMBUS("nimbus", NimbusStep.class, OpStepType.AD),
        OGURY("ogury", OguryStep.class, OpStepType.AD),
        PLACEHOLDER("placeholder", PlaceHolderStep.class, OpStepType.NONE),
        PLAYLIST("playlist", PlaylistStep.class, OpStepType.NONE),
        POSTRAFFLE("postraffle", PostRaffleStep.class, OpStepType.NONE),
        PRIZEREDEEM("prizeredeem", PrizeRedeemStep.class, OpStepType.REDEMPTION),
        RAFFLELANDING("rafflelanding", RaffleLandingStep.class, OpStepType.NONE),
        REVERSIBLE_CONFIRMATION("reversible_confirmation", ReversibleConfirmationStep.class, OpStepType.MILLION_DOLLAR),
        SPINWHEEL("spinwheel", SpinWheelStep.class, OpStepType.MILLION_DOLLAR),
        SURVEY("survey", SurveyStep.class, OpStepType.WALL),
        TAKEOVER_PRIZEREDEEM("takeover_prizeredeem", TakeoverPrizeRedeemStep.class, OpStepType.REDEMPTION),
        TIERED_PRIZEREDEEM("tiered_prizeredeem", TakeoverPrizeRedeemStep.class, OpStepType.REDEMPTION),
        TIMEOUT("timeout", TimeoutStep.class, OpStepType.NONE),
        TWFOLLOW("twfollow", TwFollowStep.class, OpStepType.SOCIAL),
        TWOFACTOR("twofactor", TwoFactorAuthStep.class, OpStepType.REDEMPTION),
        TWSHARE("twshare", TwShareStep.class, OpStepType.SOCIAL),
        UNITYADS("unityads", UnityAdsStep.class, OpStepType.AD),
        VALIDATIONPREVIEW("validationpreview", PrizePreviewStep.class, OpStepType.REDEMPTION),
        VIDEOAPPINSTALL("video-appinstall", VideoAppInstallStep.class, OpStepType.APP_INSTALL),
        VIDEOVIEW("videoview", VideoViewStep.class, OpStepType.AD),
        VISAGCREDEEM("visagcredeem", VisaGCRedeemStep.class, OpStepType.REDEMPTION),
        WALL("wall", WallStep.class, OpStepType.WALL),
        WEBVIEW("webview", WebViewStep.class, OpStepType.NONE),
        XPOSTROLL_IMAGE("xpostroll-image", CpxPostrollImageStep.class, OpStepType.CPX_INTERSTITIAL),
        XPOSTROLL_VIDEO("xpostroll-video", CpxPostrollVideoStep.class, OpStepType.CPX_INTERSTITIAL),
        XPREROLL("xpreroll", CpxPrerollStep.class, OpStepType.CPX_INTERSTITIAL),
        XWALL("xwall", XWallStep.class, OpStepType.CPX_WALL),
        YOUTUBESUBSCRIBE("youtubesubscribe", YouTubeSubscribeStep.class, OpStepType.SOCIAL);

        private String opStepLabel;
        /**
         * Held as a raw Class; fromLabel needs every class listed here to declare a public
         * constructor taking (String, String, OpportunityStep, OpStepLabel, Object, Bundle).
         */
        private Class opStepClass;
        private OpStepType opStepType;

        private static final Map<String, OpStepMap> lookup = new HashMap<>();

        static {
            // Enum static blocks run after all constants exist, so values() is complete here; a
            // repeated label would overwrite the earlier map entry.
            for (OpStepMap map : OpStepMap.values()) {
                lookup.put(map.getOpStepLabel(), map);
            }
        }

        OpStepMap(String opStepLabel, Class opStepClass, OpStepType opStepType) {
            this.opStepLabel = opStepLabel;
            this.opStepClass = opStepClass;
            this.opStepType = opStepType;
        }

        public String getOpStepLabel() {
            return opStepLabel;
        }

        public Class getOpStepClass() {
            return opStepClass;
        }

        public OpStepType getOpStepType() {
            return opStepType;
        }

        /**
         * Linear case-insensitive scan that returns the first match, or null when nothing matches
         * or the argument is null, since equalsIgnoreCase is false for null; "XWALL" finds
         * XWallStep.class.
         */
        public static Class getOpStepClassFromOpStepLabel(String opStepLabel) {
            for (OpStepMap map : OpStepMap.values()) {
                if (map.getOpStepLabel().equalsIgnoreCase(opStepLabel)) {
                    return map.getOpStepClass();
                }
            }
            return null;
        }

        /**
         * Same scan returning the category, so "Survey" gives WALL and an unknown label gives
         * null.
         */
        public static OpStepType getOpStepTypeFromOpStepLabel(String opStepLabel) {
            for (OpStepMap map : OpStepMap.values()) {
                if (map.getOpStepLabel().equalsIgnoreCase(opStepLabel)) {
                    return map.getOpStepType();
                }
            }
            return null;
        }

        /**
         * Uses the map, so unlike the scans above it is case-sensitive: "wall" returns WALL but
         * "Wall" returns null.
         */
        public static OpStepMap getOpStepMapByLabel(String label) {
            if (label != null) {
                return lookup.get(label);
            }
            return null;
        }
    }

    /**
     * The label object must be non-null; only its text may be null. TContainer erases to Object,
     * which is why the constructor is looked up with Object.class for the container.
     */
    public static <TContainer> OpStep fromLabel(String uniqueOppID, String systemOppID, OpportunityStep opportunityStep, OpStepLabel label, TContainer container, Bundle stepParams) {
        // "SpinWheel" becomes "spinwheel" and resolves to SpinWheelStep.class.
        Class opStepClass = label.getLabel() != null ? OpStepMap.getOpStepClassFromOpStepLabel(label.getLabel().toLowerCase()) : null;
        OpStep step = null;

        if (opStepClass != null) {
            try {
                // getConstructor finds only public constructors with exactly these parameter
                // types; every argument, the label object included, goes to the step unchanged.
                step = (OpStep) opStepClass.getConstructor(String.class, String.class, OpportunityStep.class, OpStepLabel.class, Object.class, Bundle.class).newInstance(uniqueOppID, systemOppID, opportunityStep, label, container, stepParams);
            } catch (Exception ex) {
                // Any reflection failure, such as a missing constructor or an exception inside the
                // step's constructor, becomes an unchecked exception with the cause kept, so a
                // known label never yields null.
                throw new RuntimeException("Failed to instantiate opStep ", ex);
            }
        } else {
            // An unknown label is only logged at debug level, and the caller receives null.
            Log.d(TAG, String.format(Locale.US, "Label not Found [%s]", label.getLabel()));
        }

        return step;
    }
}
