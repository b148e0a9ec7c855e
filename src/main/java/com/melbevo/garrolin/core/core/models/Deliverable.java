/*
 * Immutable holder for one deliverable's campaign settings, produced from the dto class of the
 * same simple name. fromDeliverableDto reads every dto getter into a private builder, build()
 * hands that builder to the private constructor, and the constructor copies each builder field
 * into a final field that a matching getter returns. Because both the constructor and the nested
 * builder are private, fromDeliverableDto is the only way code outside this class can obtain an
 * instance. No value is checked, parsed or defaulted on the way, so each String keeps whatever
 * reference the dto returned, null included.
 */
package com.melbevo.garrolin.core.core.models;

/**
 * All fields are final and only the constructor assigns them, so a built instance never changes;
 * holding different values means building a new instance through fromDeliverableDto.
 */
public class Deliverable {
    /**
     * Only campaignBadgeLimited, campaignVersion, focusCriteria, campaignId and campaignBadgeNew
     * (int), campaignBounty (float) and isEnabled (boolean) are primitives; every other field is a
     * String held exactly as received, so any parsing of it happens in the code that reads it.
     */
    private final String campaignCategory;
    private final String offHourEnd;
    private final String campaignAssetLocation;
    private final String companyId;
    private final String focus;
    private final String focusCast;
    /**
     * As an int this has no null state, so its getter always returns a number, whereas the String
     * getters may return null.
     */
    private final int campaignBadgeLimited;
    private final String campaignAwardValue;
    private final String callbackController;
    private final String callbackMethod;
    private final String capScope;
    private final int campaignVersion;
    private final String focusModifier;
    private final String oSExclude;
    private final String operatorFn;
    private final String campaignLocation;
    /**
     * The boolean is read through isEnabled() rather than a get-prefixed getter, matching the dto
     * method that fromDeliverableDto calls.
     */
    private final boolean isEnabled;
    private final String offDay;
    private final String campaignWallBlurb;
    private final String campaignDescription;
    private final String advCampaignId;
    private final int focusCriteria;
    private final String campaignLinkURL;
    private final String targetCast;
    private final String campaignCode;
    private final String cap;
    private final String campaignWallTemplate;
    private final String target;
    private final String targetModifier;
    /**
     * Held as a float, which keeps only about seven significant decimal digits; for example 0.1 is
     * stored as the nearest binary float, not exactly 0.1, so exact equality checks on this value
     * can surprise.
     */
    private final float campaignBounty;
    private final String campaignLinkGenSwitch;
    private final String campaignName;
    private final String campaignType;
    private final String capCalc;
    private final String oSInclude;
    private final String campaignAwardType;
    private final int campaignId;
    private final int campaignBadgeNew;
    private final String targetCriteria;
    private final String offHourStart;
    /**
     * A String like the other limit-style fields, not a number, so a reader that compares it with
     * counts has to parse it; null or non-numeric text is stored without complaint.
     */
    private final String maxTotal;
    private final String campaignFallback;

    /**
     * Fed only by DeliverableBuilder.build(). It copies every builder field one to one, so a new
     * field must be added to the builder, to this copy list and to fromDeliverableDto, or it stays
     * at its default (null, 0, 0.0f or false). Because the values are copied, later setter calls
     * on the same builder do not alter an already built Deliverable.
     */
    private Deliverable(DeliverableBuilder builder) {
        this.campaignCategory = builder.campaignCategory;
        this.offHourEnd = builder.offHourEnd;
        this.campaignAssetLocation = builder.campaignAssetLocation;
        this.companyId = builder.companyId;
        this.focus = builder.focus;
        this.focusCast = builder.focusCast;
        this.campaignBadgeLimited = builder.campaignBadgeLimited;
        this.campaignAwardValue = builder.campaignAwardValue;
        this.callbackController = builder.callbackController;
        this.callbackMethod = builder.callbackMethod;
        this.capScope = builder.capScope;
        this.campaignVersion = builder.campaignVersion;
        this.focusModifier = builder.focusModifier;
        this.oSExclude = builder.oSExclude;
        this.operatorFn = builder.operatorFn;
        this.campaignLocation = builder.campaignLocation;
        this.isEnabled = builder.isEnabled;
        this.offDay = builder.offDay;
        this.campaignWallBlurb = builder.campaignWallBlurb;
        this.campaignDescription = builder.campaignDescription;
        this.advCampaignId = builder.advCampaignId;
        this.focusCriteria = builder.focusCriteria;
        this.campaignLinkURL = builder.campaignLinkURL;
        this.targetCast = builder.targetCast;
        this.campaignCode = builder.campaignCode;
        this.cap = builder.cap;
        this.campaignWallTemplate = builder.campaignWallTemplate;
        this.target = builder.target;
        this.targetModifier = builder.targetModifier;
        this.campaignBounty = builder.campaignBounty;
        this.campaignLinkGenSwitch = builder.campaignLinkGenSwitch;
        this.campaignName = builder.campaignName;
        this.campaignType = builder.campaignType;
        this.capCalc = builder.capCalc;
        this.oSInclude = builder.oSInclude;
        this.campaignAwardType = builder.campaignAwardType;
        this.campaignId = builder.campaignId;
        this.campaignBadgeNew = builder.campaignBadgeNew;
        this.targetCriteria = builder.targetCriteria;
        this.offHourStart = builder.offHourStart;
        this.maxTotal = builder.maxTotal;
        this.campaignFallback = builder.campaignFallback;
    }

    /**
     * The parameter type is fully qualified because the dto shares the simple name Deliverable
     * with this class. Every dto getter is called exactly once and passed to the setter of the
     * same field, so the chain's order does not matter. A null dto throws NullPointerException at
     * the first getter call, and nothing is validated, trimmed or converted in between.
     */
    public static Deliverable fromDeliverableDto(com.melbevo.garrolin.core.core.dto.Deliverable dto) {
        return new Deliverable.DeliverableBuilder()
                .campaignCategory(dto.getCampaignCategory())
                .offHourEnd(dto.getOffHourEnd())
                .campaignAssetLocation(dto.getCampaignAssetLocation())
                .companyId(dto.getCompanyId())
                .focus(dto.getFocus())
                .focusCast(dto.getFocusCast())
                .campaignBadgeLimited(dto.getCampaignBadgeLimited())
                .campaignAwardValue(dto.getCampaignAwardValue())
                .callbackController(dto.getCallbackController())
                .callbackMethod(dto.getCallbackMethod())
                .capScope(dto.getCapScope())
                .campaignVersion(dto.getCampaignVersion())
                .focusModifier(dto.getFocusModifier())
                .oSExclude(dto.getOSExclude())
                .operatorFn(dto.getOperatorFn())
                .campaignLocation(dto.getCampaignLocation())
                .isEnabled(dto.isEnabled())
                .offDay(dto.getOffDay())
                .campaignWallBlurb(dto.getCampaignWallBlurb())
                .campaignDescription(dto.getCampaignDescription())
                .advCampaignId(dto.getAdvCampaignId())
                .focusCriteria(dto.getFocusCriteria())
                .campaignLinkURL(dto.getCampaignLinkURL())
                .targetCast(dto.getTargetCast())
                .campaignCode(dto.getCampaignCode())
                .cap(dto.getCap())
                .campaignWallTemplate(dto.getCampaignWallTemplate())
                .target(dto.getTarget())
                .targetModifier(dto.getTargetModifier())
                .campaignBounty(dto.getCampaignBounty())
                .campaignLinkGenSwitch(dto.getCampaignLinkGenSwitch())
                .campaignName(dto.getCampaignName())
                .campaignType(dto.getCampaignType())
                .capCalc(dto.getCapCalc())
                .oSInclude(dto.getOSInclude())
                .campaignAwardType(dto.getCampaignAwardType())
                .campaignId(dto.getCampaignId())
                .campaignBadgeNew(dto.getCampaignBadgeNew())
                .targetCriteria(dto.getTargetCriteria())
                .offHourStart(dto.getOffHourStart())
                .maxTotal(dto.getMaxTotal())
                .campaignFallback(dto.getCampaignFallback())
                .build();
    }

    /**
     * Each getter returns its stored value directly; nothing substitutes a default, so a String
     * getter yields null whenever the dto supplied null.
     */
    public String getCampaignCategory() {
        return campaignCategory;
    }

    public String getOffHourEnd() {
        return offHourEnd;
    }

    public String getCampaignAssetLocation() {
        return campaignAssetLocation;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getFocus() {
        return focus;
    }

    public String getFocusCast() {
        return focusCast;
    }

    public int getCampaignBadgeLimited() {
        return campaignBadgeLimited;
    }

    public String getCampaignAwardValue() {
        return campaignAwardValue;
    }

    public String getCallbackController() {
        return callbackController;
    }

    public String getCallbackMethod() {
        return callbackMethod;
    }

    public String getCapScope() {
        return capScope;
    }

    public int getCampaignVersion() {
        return campaignVersion;
    }

    public String getFocusModifier() {
        return focusModifier;
    }

    public String getOSExclude() {
        return oSExclude;
    }

    public String getOperatorFn() {
        return operatorFn;
    }

    public String getCampaignLocation() {
        return campaignLocation;
    }

    /**
     * Reads the primitive flag, so it reports false both for an explicit false and for a builder
     * where isEnabled was never set.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    public String getOffDay() {
        return offDay;
    }

    public String getCampaignWallBlurb() {
        return campaignWallBlurb;
    }

    public String getCampaignDescription() {
        return campaignDescription;
    }

    public String getAdvCampaignId() {
        return advCampaignId;
    }

    public int getFocusCriteria() {
        return focusCriteria;
    }

    public String getCampaignLinkURL() {
        return campaignLinkURL;
    }

    public String getTargetCast() {
        return targetCast;
    }

    public String getCampaignCode() {
        return campaignCode;
    }

    public String getCap() {
        return cap;
    }

    public String getCampaignWallTemplate() {
        return campaignWallTemplate;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetModifier() {
        return targetModifier;
    }

    /**
     * Returns the stored float unchanged; no rounding to currency precision happens here.
     */
    public float getCampaignBounty() {
        return campaignBounty;
    }

    public String getCampaignLinkGenSwitch() {
        return campaignLinkGenSwitch;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignType() {
        return campaignType;
    }

    public String getCapCalc() {
        return capCalc;
    }

    public String getOSInclude() {
        return oSInclude;
    }

    public String getCampaignAwardType() {
        return campaignAwardType;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public int getCampaignBadgeNew() {
        return campaignBadgeNew;
    }

    public String getTargetCriteria() {
        return targetCriteria;
    }

    public String getOffHourStart() {
        return offHourStart;
    }

    public String getMaxTotal() {
        return maxTotal;
    }

    public String getCampaignFallback() {
        return campaignFallback;
    }

    //builder class
    private static class DeliverableBuilder {
        /**
         * Mutable mirror of the outer fields without final; any field whose setter is never called
         * keeps Java's default (null, 0, 0.0f or false), which build() passes through unchanged.
         */
        private String campaignCategory;
        private String offHourEnd;
        private String campaignAssetLocation;
        private String companyId;
        private String focus;
        private String focusCast;
        private int campaignBadgeLimited;
        private String campaignAwardValue;
        private String callbackController;
        private String callbackMethod;
        private String capScope;
        private int campaignVersion;
        private String focusModifier;
        private String oSExclude;
        private String operatorFn;
        private String campaignLocation;
        private boolean isEnabled;
        private String offDay;
        private String campaignWallBlurb;
        private String campaignDescription;
        private String advCampaignId;
        private int focusCriteria;
        private String campaignLinkURL;
        private String targetCast;
        private String campaignCode;
        private String cap;
        private String campaignWallTemplate;
        private String target;
        private String targetModifier;
        private float campaignBounty;
        private String campaignLinkGenSwitch;
        private String campaignName;
        private String campaignType;
        private String capCalc;
        private String oSInclude;
        private String campaignAwardType;
        private int campaignId;
        private int campaignBadgeNew;
        private String targetCriteria;
        private String offHourStart;
        private String maxTotal;
        private String campaignFallback;


        /**
         * Takes no required arguments, so even a builder with no setter calls still builds a
         * Deliverable made of defaults.
         */
        public DeliverableBuilder() {
        }

        /**
         * Each setter overwrites one field and returns this for chaining; a repeated call keeps
         * the last value, e.g. campaignCategory("a").campaignCategory("b") builds with "b".
         */
        public DeliverableBuilder campaignCategory(String campaignCategory) {
            this.campaignCategory = campaignCategory;
            return this;
        }

        public DeliverableBuilder offHourEnd(String offHourEnd) {
            this.offHourEnd = offHourEnd;
            return this;
        }

        public DeliverableBuilder campaignAssetLocation(String campaignAssetLocation) {
            this.campaignAssetLocation = campaignAssetLocation;
            return this;
        }

        public DeliverableBuilder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }


        public DeliverableBuilder focus(String focus) {
            this.focus = focus;
            return this;
        }

        public DeliverableBuilder focusCast(String focusCast) {
            this.focusCast = focusCast;
            return this;
        }

        public DeliverableBuilder campaignBadgeLimited(int campaignBadgeLimited) {
            this.campaignBadgeLimited = campaignBadgeLimited;
            return this;
        }

        public DeliverableBuilder campaignAwardValue(String campaignAwardValue) {
            this.campaignAwardValue = campaignAwardValue;
            return this;
        }

        public DeliverableBuilder callbackController(String callbackController) {
            this.callbackController = callbackController;
            return this;
        }

        public DeliverableBuilder callbackMethod(String callbackMethod) {
            this.callbackMethod = callbackMethod;
            return this;
        }

        public DeliverableBuilder capScope(String capScope) {
            this.capScope = capScope;
            return this;
        }

        public DeliverableBuilder campaignVersion(int campaignVersion) {
            this.campaignVersion = campaignVersion;
            return this;
        }

        public DeliverableBuilder focusModifier(String focusModifier) {
            this.focusModifier = focusModifier;
            return this;
        }

        public DeliverableBuilder oSExclude(String oSExclude) {
            this.oSExclude = oSExclude;
            return this;
        }

        public DeliverableBuilder operatorFn(String operatorFn) {
            this.operatorFn = operatorFn;
            return this;
        }

        public DeliverableBuilder campaignLocation(String campaignLocation) {
            this.campaignLocation = campaignLocation;
            return this;
        }

        /**
         * Takes a primitive boolean, so the builder has no third, unknown state: false is both the
         * default and an explicit value.
         */
        public DeliverableBuilder isEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            return this;
        }

        public DeliverableBuilder offDay(String offDay) {
            this.offDay = offDay;
            return this;
        }

        public DeliverableBuilder campaignWallBlurb(String campaignWallBlurb) {
            this.campaignWallBlurb = campaignWallBlurb;
            return this;
        }

        public DeliverableBuilder campaignDescription(String campaignDescription) {
            this.campaignDescription = campaignDescription;
            return this;
        }

        public DeliverableBuilder advCampaignId(String advCampaignId) {
            this.advCampaignId = advCampaignId;
            return this;
        }

        public DeliverableBuilder focusCriteria(int focusCriteria) {
            this.focusCriteria = focusCriteria;
            return this;
        }

        public DeliverableBuilder campaignLinkURL(String campaignLinkURL) {
            this.campaignLinkURL = campaignLinkURL;
            return this;
        }

        public DeliverableBuilder targetCast(String targetCast) {
            this.targetCast = targetCast;
            return this;
        }

        public DeliverableBuilder campaignCode(String campaignCode) {
            this.campaignCode = campaignCode;
            return this;
        }

        public DeliverableBuilder cap(String cap) {
            this.cap = cap;
            return this;
        }

        public DeliverableBuilder campaignWallTemplate(String campaignWallTemplate) {
            this.campaignWallTemplate = campaignWallTemplate;
            return this;
        }

        public DeliverableBuilder target(String target) {
            this.target = target;
            return this;
        }

        public DeliverableBuilder targetModifier(String targetModifier) {
            this.targetModifier = targetModifier;
            return this;
        }

        /**
         * Accepts a float, so a caller passing a double needs an explicit cast, since Java does
         * not narrow double to float implicitly.
         */
        public DeliverableBuilder campaignBounty(float campaignBounty) {
            this.campaignBounty = campaignBounty;
            return this;
        }

        public DeliverableBuilder campaignLinkGenSwitch(String campaignLinkGenSwitch) {
            this.campaignLinkGenSwitch = campaignLinkGenSwitch;
            return this;
        }

        public DeliverableBuilder campaignName(String campaignName) {
            this.campaignName = campaignName;
            return this;
        }

        public DeliverableBuilder campaignType(String campaignType) {
            this.campaignType = campaignType;
            return this;
        }

        public DeliverableBuilder capCalc(String capCalc) {
            this.capCalc = capCalc;
            return this;
        }

        public DeliverableBuilder oSInclude(String oSInclude) {
            this.oSInclude = oSInclude;
            return this;
        }

        public DeliverableBuilder campaignAwardType(String campaignAwardType) {
            this.campaignAwardType = campaignAwardType;
            return this;
        }

        public DeliverableBuilder campaignId(int campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public DeliverableBuilder campaignBadgeNew(int campaignBadgeNew) {
            this.campaignBadgeNew = campaignBadgeNew;
            return this;
        }

        public DeliverableBuilder targetCriteria(String targetCriteria) {
            this.targetCriteria = targetCriteria;
            return this;
        }

        public DeliverableBuilder offHourStart(String offHourStart) {
            this.offHourStart = offHourStart;
            return this;
        }

        public DeliverableBuilder maxTotal(String maxTotal) {
            this.maxTotal = maxTotal;
            return this;
        }

        public DeliverableBuilder campaignFallback(String campaignFallback) {
            this.campaignFallback = campaignFallback;
            return this;
        }

        /**
         * Creates a new Deliverable from the builder's current values on every call, so one
         * builder can yield several instances; those already built keep the values they copied.
         */
        public Deliverable build() {
            return new Deliverable(this);
        }
    }
}
