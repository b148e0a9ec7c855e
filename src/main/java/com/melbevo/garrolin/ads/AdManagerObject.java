/*
 * Carries user and device details for ad requests in an object whose fields are set only through
 * its nested Builder. A caller fills a Builder with chained setters and calls build, which passes
 * the builder to the constructor so that every field is copied across at once. newBuilder goes the
 * other way: it seeds a fresh Builder from an existing object, so a changed copy can be built
 * while the original stays as it was.
 */
package com.melbevo.garrolin.ads;

public class AdManagerObject {

    private String publicID;
    private String userID;
    private String advertisingID;
    private String deviceID;
    private String city;
    private boolean consented;
    private boolean doNotSell;
    private String email;
    private String gender;
    private String state;
    private String zip;

    /**
     * Public, but reached through Builder.build; it copies each builder field, so later changes to
     * that builder do not reach this object.
     */
    public AdManagerObject(Builder builder) {
        this.publicID = builder.publicID;
        this.userID = builder.userID;
        this.advertisingID = builder.advertisingID;
        this.deviceID = builder.deviceID;
        this.city = builder.city;
        this.consented = builder.consented;
        this.doNotSell = builder.doNotSell;
        this.email = builder.email;
        this.gender = builder.gender;
        this.state = builder.state;
        this.zip = builder.zip;
    }

    public String getPublicID(){ return publicID; }
    public String getUserID(){ return userID; }
    public String getAdvertisingID(){ return advertisingID; }
    public String getDeviceID(){ return deviceID; }
    public String getCity(){ return city; }
    public boolean getConsented(){ return consented; }
    public boolean getDoNotSell(){ return doNotSell; }
    public String getEmail(){ return email; }
    public String getGender(){ return gender; }
    public String getState(){ return state; }
    public String getZip(){ return zip; }
    /**
     * Returns a Builder seeded with this object's values; setters on it change only the builder,
     * and build yields a new object.
     */
    public Builder newBuilder( ){ return new Builder( this ); }

    public static class Builder {

        private String publicID;
        private String userID;
        private String advertisingID;
        private String deviceID;
        private String city;
        private boolean consented;
        private boolean doNotSell;
        private String email;
        private String gender;
        private String state;
        private String zip;

        /**
         * Starts every string field as an empty string rather than null, and both flags as false,
         * since the Boolean string constructor yields true only for the text "true" in any letter
         * case.
         */
        public Builder(){
            this.publicID = new String();
            this.userID = new String();
            this.advertisingID = new String();
            this.deviceID = new String();
            this.city = new String();
            this.consented = new Boolean(new String());
            this.doNotSell = new Boolean(new String());
            this.email = new String();
            this.gender = new String();
            this.state = new String();
            this.zip = new String();
        }
        public Builder( AdManagerObject object ) {
            this.publicID = object.publicID;
            this.userID = object.userID;
            this.advertisingID = object.advertisingID;
            this.deviceID = object.deviceID;
            this.city = object.city;
            this.consented = object.consented;
            this.doNotSell = object.doNotSell;
            this.email = object.email;
            this.gender = object.gender;
            this.state = object.state;
            this.zip = object.zip;
        }

        /**
         * Each setter stores its argument as given, nulls included, and returns this builder so
         * that calls can be chained.
         */
        public Builder publicID( String publicID ){ this.publicID = publicID; return this; }
        public Builder userID( String userID ){ this.userID = userID; return this; }
        public Builder advertisingID( String advertisingID ){ this.advertisingID = advertisingID; return this; }
        public Builder deviceID( String deviceID ){ this.deviceID = deviceID; return this; }
        public Builder city( String city ){ this.city = city; return this; }
        public Builder consented( boolean consented ){ this.consented = consented; return this; }
        public Builder doNotSell( boolean doNotSell ){ this.doNotSell = doNotSell; return this; }
        public Builder email( String email ){ this.email = email; return this; }
        public Builder gender( String gender ){ this.gender = gender; return this; }
        public Builder state( String state ){ this.state = state; return this; }
        public Builder zip( String zip ){ this.zip = zip; return this; }
        /**
         * Can be called more than once; each call makes an independent object from the builder's
         * current values.
         */
        public AdManagerObject build(){ return new AdManagerObject(this); }
    }
}
