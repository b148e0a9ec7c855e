/*
 * Holds fourteen user attributes for analytics: thirteen strings and one registration flag. A
 * nested Builder either starts from empty strings and false or copies every field from an existing
 * object. Its setters return the builder for chaining, and build passes it to the constructor,
 * which copies every field across. The object itself has only getters, so newBuilder is the way to
 * make a changed copy while leaving the original as it was.
 */
package com.melbevo.garrolin.analytics;

public class AnalyticsManagerObject {

  private String dcx;

  private String dpx;

  private String dx;

  private String gender;

  private String money;

  private String onboardingCohort;

  private String onboardingFunnel;

  private String publicID;

  private boolean registrationStatus;

  private String serverCode;

  private String tokens;

  private String userID;

  private String versionCode;

  private String zipCode;

  /**
   * Fields mirror the outer class one to one, so a new attribute must be added to both classes,
   * both Builder constructors, the outer constructor and a setter, or its value is not carried
   * over.
   */
  public static class Builder {

    private String dcx;

    private String dpx;

    private String dx;

    private String gender;

    private String money;

    private String onboardingCohort;

    private String onboardingFunnel;

    private String publicID;

    private boolean registrationStatus;

    private String serverCode;

    private String tokens;

    private String userID;

    private String versionCode;

    private String zipCode;

    /**
     * Defaults are empty, non-null strings and false, so getters on an object built with no
     * setters called never return null unless a setter was given null.
     */
    public Builder() {
      dcx = new String();
      dpx = new String();
      dx = new String();
      gender = new String();
      money = new String();
      onboardingCohort = new String();
      onboardingFunnel = new String();
      publicID = new String();
      registrationStatus = false;
      serverCode = new String();
      tokens = new String();
      userID = new String();
      versionCode = new String();
      zipCode = new String();
    }

    /**
     * Copies each field reference from the given object; strings are immutable, so later setter
     * calls on this builder leave the source untouched. A null argument throws
     * NullPointerException on the first field read.
     */
    public Builder(AnalyticsManagerObject analyticsManagerObject) {
      dcx = analyticsManagerObject.dcx;
      dpx = analyticsManagerObject.dpx;
      dx = analyticsManagerObject.dx;
      gender = analyticsManagerObject.gender;
      money = analyticsManagerObject.money;
      onboardingCohort = analyticsManagerObject.onboardingCohort;
      onboardingFunnel = analyticsManagerObject.onboardingFunnel;
      publicID = analyticsManagerObject.publicID;
      registrationStatus = analyticsManagerObject.registrationStatus;
      serverCode = analyticsManagerObject.serverCode;
      tokens = analyticsManagerObject.tokens;
      userID = analyticsManagerObject.userID;
      versionCode = analyticsManagerObject.versionCode;
      zipCode = analyticsManagerObject.zipCode;
    }

    /**
     * Each setter stores its value as given, null included, with no checks, and returns this so
     * calls chain, e.g. new Builder().gender(g).zipCode(z).build().
     */
    public Builder dcx(String dcx) {
      this.dcx = dcx;
      return this;
    }

    public Builder dpx(String dpx) {
      this.dpx = dpx;
      return this;
    }

    public Builder dx(String dx) {
      this.dx = dx;
      return this;
    }

    public Builder gender(String gender) {
      this.gender = gender;
      return this;
    }

    public Builder money(String money) {
      this.money = money;
      return this;
    }

    public Builder onboardingCohort(String onboardingCohort) {
      this.onboardingCohort = onboardingCohort;
      return this;
    }

    public Builder onboardingFunnel(String onboardingFunnel) {
      this.onboardingFunnel = onboardingFunnel;
      return this;
    }

    public Builder publicID(String publicID) {
      this.publicID = publicID;
      return this;
    }

    public Builder registrationStatus(boolean registrationStatus) {
      this.registrationStatus = registrationStatus;
      return this;
    }

    public Builder serverCode(String serverCode) {
      this.serverCode = serverCode;
      return this;
    }

    public Builder tokens(String tokens) {
      this.tokens = tokens;
      return this;
    }

    public Builder userID(String userID) {
      this.userID = userID;
      return this;
    }

    public Builder versionCode(String versionCode) {
      this.versionCode = versionCode;
      return this;
    }

    public Builder zipCode(String zipCode) {
      this.zipCode = zipCode;
      return this;
    }

    /**
     * Every call makes a new object from the builder's current values, so setter calls made
     * afterwards do not affect objects already built.
     */
    public AnalyticsManagerObject build() {
      return new AnalyticsManagerObject(this);
    }
  }

  /**
   * Public, so an object can also be made as new AnalyticsManagerObject(builder); a null builder
   * throws NullPointerException.
   */
  public AnalyticsManagerObject(Builder builder) {
    dcx = builder.dcx;
    dpx = builder.dpx;
    dx = builder.dx;
    gender = builder.gender;
    money = builder.money;
    onboardingCohort = builder.onboardingCohort;
    onboardingFunnel = builder.onboardingFunnel;
    publicID = builder.publicID;
    registrationStatus = builder.registrationStatus;
    serverCode = builder.serverCode;
    tokens = builder.tokens;
    userID = builder.userID;
    versionCode = builder.versionCode;
    zipCode = builder.zipCode;
  }

  public String getDCx() {
    return dcx;
  }

  public String getDPx() {
    return dpx;
  }

  public String getDx() {
    return dx;
  }

  public String getGender() {
    return gender;
  }

  public String getMoney() {
    return money;
  }

  public String getOnboardingCohort() {
    return onboardingCohort;
  }

  public String getOnboardingFunnel() {
    return onboardingFunnel;
  }

  public String getPublicID() {
    return publicID;
  }

  /**
   * The only non-string attribute; false unless registrationStatus(true) was set on the builder.
   */
  public boolean getRegistrationStatus() {
    return registrationStatus;
  }

  public String getServerCode() {
    return serverCode;
  }

  public String getTokens() {
    return tokens;
  }

  public String getUserID() {
    return userID;
  }

  public String getVersionCode() {
    return versionCode;
  }

  public String getZipCode() {
    return zipCode;
  }

  /**
   * Returns a builder preloaded with this object's values, so a copy differing in one field is
   * newBuilder().money(m).build().
   */
  public Builder newBuilder() {
    return new Builder(this);
  }
}
