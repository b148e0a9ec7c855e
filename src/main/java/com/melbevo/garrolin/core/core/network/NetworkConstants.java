/*
 * Holds the request paths and query parameter names that the Retrofit @GET and @Query annotations
 * in NetworkDAL refer to, with one nested class per endpoint. Each value is a static final String
 * literal, which keeps it a compile-time constant, as Java annotations require. Most groups extend
 * BaseConstants and so inherit its uid, view and access names, reached as, for example,
 * NetworkConstants.Bank.ACCESS. The last three groups declare every name they use themselves.
 */
package com.melbevo.garrolin.core.core.network;

public class NetworkConstants {

    /**
     * Private and abstract, so it is never named directly; its public fields are reached only
     * through the public subclasses below.
     */
    private abstract static class BaseConstants {
        public static final String UID = "uid";
        public static final String VIEW = "view";
        public static final String ACCESS = "access";
    }

    public static class Alerts extends BaseConstants {
        public static final String URL = "/alerts.php";
    }

    public static class Bank extends BaseConstants {
        public static final String URL = "/bank.php";
    }

    public static class Feedback extends BaseConstants {
        public static final String URL = "/feedback.php";
        public static final String DESCRIPTION = "feedbackdesc";
        public static final String EMAIL = "feedbackemail";
        public static final String TYPE = "feedbacktype";
    }

    public static class Deliverables extends BaseConstants {
        public static final String URL = "/deliverables.php";
        public static final String POSITION = "position";
    }

    /**
     * NetworkDAL sends URL with uid, view and access, and sends ENGAGEMENT_URL and
     * STEP_COMPLETE_URL with OPP_ID; step requests also add STEP_NUM, and one of them adds
     * PAYLOAD.
     */
    public static class Opportunity extends BaseConstants {
        public static final String URL = "/profile_opportunities.php";
        public static final String PAYLOAD = "pkg";
        public static final String ENGAGEMENT_URL = "/opp_engagement.php";
        public static final String STEP_COMPLETE_URL = "/opp_stepcomplete.php";
        public static final String OPP_ID = "oppid";
        public static final String STEP_NUM = "stepid";
    }

    /**
     * UID and USER are different query keys, uid and user; NetworkDAL uses USER only with
     * GENERATION_URL and uid with the other two paths.
     */
    public static class Profile extends BaseConstants {
        public static final String URL = "/profile_get.php";
        public static final String GENERATION_URL = "/profile.php";
        public static final String UPDATE_URL = "/profileupdate.php";
        public static final String ACTION = "act";
        public static final String PAYLOAD = "pkg";
        public static final String USER = "user";
        public static final String USER_AGENT = "ua";
    }

    public static class Login extends BaseConstants {
        public static final String URL = "/login.php";
        public static final String PAYLOAD = "pkg";
        public static final String ACTION = "act";
        public static final String USER_AGENT = "ua";
    }

    public static class Winners extends BaseConstants {
        public static final String URL = "/winners.php";
    }

    public static class Conversion extends BaseConstants {
        public static final String URL = "/convert.php";
        public static final String REFERRER = "referrer";
    }

    /**
     * VERSION is the key that carries the version string in NetworkDAL.getVersionCheck.
     */
    public static class Status extends BaseConstants {
        public static final String URL = "/status.php";
        public static final String VERSION = "av";
    }

    public static class Reset extends BaseConstants {
        public static final String URL = "/password_helper.php";
        public static final String EMAIL = "e";
    }

    public static class DailyReward extends BaseConstants {
        public static final String URL = "/daily_challenge.php";
    }

    /**
     * Does not extend BaseConstants, so no uid, view or access names exist here, and NetworkDAL
     * sends this path with no query parameters.
     */
    public static class OnboardingStrip {
        public static final String URL = "/onboarding_strip.php";
    }

    /**
     * Uses its own key spellings, userID and opp_id, which differ from the inherited uid, so the
     * two sets cannot be swapped.
     */
    public static class GetReferral {
        public static final String URL = "/get_referral.php";
        public static final String USER_ID = "userID";
        public static final String OPP_ID = "opp_id";
        public static final String REF_CHANNEL = "ref_channel";
    }

    /**
     * Declares its own ACCESS with the same value as BaseConstants.ACCESS, because it does not
     * extend that class.
     */
    public static class RewardHelper {
        public static final String URL = "/reward_helper.php";
        public static final String USER_ID = "user_id";
        public static final String ACCESS = "access";
        public static final String OPP_ID = "opp_id";
        public static final String EVENT_ID = "event_id";
        public static final String REF_CHANNEL = "ref_channel";
        public static final String REF_ID = "ref_id";
        public static final String ACTION = "action";
        public static final String REF_SIG = "ref_sig";
    }
}
