/*
 * Describes a user profile as a flat Gson-mapped entity: each field's JSON key is set by
 * @SerializedName and mostly matches the field name in its exact casing, while three VIP fields
 * also accept snake_case keys when parsed. It is filled by Gson through the no-argument
 * constructor, by the long positional constructor, or one field at a time through updateKeyValue,
 * which returns the same object type. Consented and DoNotSell are outside the constructor and stay
 * false unless set later.
 */
package com.melbevo.garrolin.core.core.data.room.entities

import com.google.gson.annotations.SerializedName
import com.melbevo.garrolin.core.core.utils.EmptyUtils

class UserProfileEntity : BaseEntity {

    var id: Int = EmptyUtils.DEFAULT_INTEGER

    @SerializedName("AcceptedTerms")
    var AcceptedTerms: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("AgeConfirmed")
    var AgeConfirmed: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    /**
     * Text fields are nullable, so a null constructor argument stores null here instead of the
     * default.
     */
    @SerializedName("City")
    var City: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("ContactEmailAddress")
    var ContactEmailAddress: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("ContactNumber")
    var ContactNumber: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Country")
    var Country: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("CurrentAppVersion")
    var CurrentAppVersion: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("DCx")
    var DCx: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("DeviceOS")
    var DeviceOS: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("DOB")
    var DOB: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("DPx")
    var DPx: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Dx")
    var Dx: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("FacebookID")
    var FacebookID: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("FirstName")
    var FirstName: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Gender")
    var Gender: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("GoogleID")
    var GoogleID: String? = EmptyUtils.DEFAULT_STRING

    /**
     * The flags from here through isRegisteredGP use a lowercase "is" or "has" prefix, and Gson
     * matches keys case-sensitively, so the JSON must use exactly this casing.
     */
    @SerializedName("hasValidatedEmail")
    var hasValidatedEmail: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isActive")
    var isActive: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isLinkedFB")
    var isLinkedFB: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isLinkedGP")
    var isLinkedGP: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isReadyForShipping")
    var isReadyForShipping: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isRegistered")
    var isRegistered: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isRegisteredFB")
    var isRegisteredFB: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("isRegisteredGP")
    var isRegisteredGP: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("LastName")
    var LastName: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("LinkedContacts")
    var LinkedContacts: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("LocationConfirmed")
    var LocationConfirmed: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("MidInitial")
    var MidInitial: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("OptInMarketing")
    var OptInMarketing: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("ProfileImageURL")
    var ProfileImageURL: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("PublicID")
    var PublicID: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Qualified")
    var Qualified: Boolean = EmptyUtils.DEFAULT_BOOLEAN

    @SerializedName("ReffererID")
    var ReffererID: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Source")
    var Source: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("State")
    var State: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("StreetAddress1")
    var StreetAddress1: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("StreetAddress2")
    var StreetAddress2: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("TwitterID")
    var TwitterID: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("UserID")
    var UserID: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("UserEmail")
    var UserEmail: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("VersionCode")
    var VersionCode: String? = EmptyUtils.DEFAULT_STRING

    /**
     * Gson accepts either "VIPMaintenance" or "vip_maintenance" when parsing, but always writes
     * the value name; the next two fields work the same way.
     */
    @SerializedName(value = "VIPMaintenance", alternate = ["vip_maintenance"])
    var VIPMaintenance: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName(value = "VIPStatus", alternate = ["vip_status"])
    var VIPStatus: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName(value = "VIPStatusImageUrl", alternate = ["vip_status_image_url"])
    var VIPStatusImageUrl: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("Zip")
    var Zip: String? = EmptyUtils.DEFAULT_STRING

    @SerializedName("z_token")
    var z_token: String? = EmptyUtils.DEFAULT_STRING

    /**
     * Starts from a literal false rather than an EmptyUtils constant, and the long constructor
     * never assigns it or DoNotSell.
     */
    @SerializedName("Consented")
    var Consented: Boolean = false

    @SerializedName("DoNotSell")
    var DoNotSell: Boolean = false


    /**
     * Gives Gson a constructor to create the instance before it fills fields by key; each field
     * starts from its declared default.
     */
    constructor()


    /**
     * Arguments are positional and follow the field declaration order; many neighbours share a
     * type, so swapping two String? or two Boolean arguments still compiles.
     */
    constructor(
        acceptedTerms: Boolean,
        ageConfirmed: Boolean,
        city: String?,
        contactEmailAddress: String?,
        contactNumber: String?,
        country: String?,
        currentAppVersion: String?,
        dCx: String?,
        deviceOS: String?,
        dOB: String?,
        dPx: String?,
        dx: String?,
        facebookID: String?,
        firstName: String?,
        gender: String?,
        googleID: String?,
        hasValidatedEmail: Boolean,
        isActive: Boolean,
        isLinkedFB: Boolean,
        isLinkedGP: Boolean,
        isReadyForShipping: Boolean,
        isRegistered: Boolean,
        isRegisteredFB: Boolean,
        isRegisteredGP: Boolean,
        lastName: String?,
        linkedContacts: Boolean,
        locationConfirmed: Boolean,
        midInitial: String?,
        optInMarketing: Boolean,
        profileImageURL: String?,
        publicID: String?,
        qualified: Boolean,
        reffererID: String?,
        source: String?,
        state: String?,
        streetAddress1: String?,
        streetAddress2: String?,
        twitterID: String?,
        userID: String?,
        userEmail: String?,
        versionCode: String?,
        vipMaintenance: String?,
        vipStatus: String?,
        vipStatusImageUrl: String?,
        zip: String?,
        z_token: String?
    ) {
        // id is not a parameter, so it is set to the same default as its initializer; every other
        // assignment copies one argument to one field.
        this.id = EmptyUtils.DEFAULT_INTEGER
        AcceptedTerms = acceptedTerms
        AgeConfirmed = ageConfirmed
        City = city
        ContactEmailAddress = contactEmailAddress
        ContactNumber = contactNumber
        Country = country
        CurrentAppVersion = currentAppVersion
        DCx = dCx
        DeviceOS = deviceOS
        DOB = dOB
        DPx = dPx
        Dx = dx
        FacebookID = facebookID
        FirstName = firstName
        Gender = gender
        GoogleID = googleID
        // this. is needed for these flags because each parameter has the same name as its property
        // and would otherwise shadow it.
        this.hasValidatedEmail = hasValidatedEmail
        this.isActive = isActive
        this.isLinkedFB = isLinkedFB
        this.isLinkedGP = isLinkedGP
        this.isReadyForShipping = isReadyForShipping
        this.isRegistered = isRegistered
        this.isRegisteredFB = isRegisteredFB
        this.isRegisteredGP = isRegisteredGP
        LastName = lastName
        LinkedContacts = linkedContacts
        LocationConfirmed = locationConfirmed
        MidInitial = midInitial
        OptInMarketing = optInMarketing
        ProfileImageURL = profileImageURL
        PublicID = publicID
        Qualified = qualified
        ReffererID = reffererID
        Source = source
        State = state
        StreetAddress1 = streetAddress1
        StreetAddress2 = streetAddress2
        TwitterID = twitterID
        UserID = userID
        UserEmail = userEmail
        VersionCode = versionCode
        VIPMaintenance = vipMaintenance
        VIPStatus = vipStatus
        VIPStatusImageUrl = vipStatusImageUrl
        Zip = zip
        this.z_token = z_token
    }

    // Alternate accessors for z_token
    fun getZToken(): String? {
        // Reads the same backing field as Kotlin's generated getZ_token, so both names always
        // return the same value.
        return z_token
    }

    /**
     * Writes the same field as the generated setZ_token, null included.
     */
    fun setZToken(z_token: String?) {
        this.z_token = z_token
    }

    @Throws(IllegalAccessException::class)
    override fun updateKeyValue(key: String, value: String): UserProfileEntity {
        return super.updateKeyValue(key, value) as UserProfileEntity
    }

}
