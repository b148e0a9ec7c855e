package com.melbevo.garrolin.core.core.utils;

/**
 * Plain holder for profile fields from either network. Fields may be null, or the string
 * "null" for Facebook gender and email.
 */
public class SocialUser {
    String 		uid;
    String 		firstName;
    String 		lastName;
    String 		birthday;
    String		gender;
    String		email;

    public void setUid( final String uid ){
        this.uid = uid;
    }
    public String getUid(){
        return this.uid;
    }
    public void setFirstName( final String firstName ){
        this.firstName = firstName;
    }
    public String getFirstName(){
        return this.firstName;
    }
    public void setLastName( final String lastName ){
        this.lastName = lastName;
    }
    public String getLastName(){
        return this.lastName;
    }
    public void setBirthday( final String birthday ){
        this.birthday = birthday;
    }
    public String getBirthday(){
        return this.birthday;
    }
    public void setGender( final String gender ){
        this.gender = gender;
    }
    public String getGender(){
        return this.gender;
    }
    public void setEmail( final String email ){
        this.email = email;
    }
    public String getEmail(){
        return this.email;
    }
    /**
     * The birthday in the form the server takes: month and day only, e.g. "04/23/1990" gives
     * "04/23". Null when no birthday of at least that length is known.
     */
    public String getJRGBirthday(){
        if (birthday == null || birthday.length() < 5) {
            return null;
        }
        return birthday.substring(0, 5);
    }

    /**
     * The gender as the server's short code: "M" for male, "F" for female, "O" for any other
     * value, null when none is known (Facebook sends "null" for a missing one).
     */
    public String getJRGGender(){
        if (gender == null || gender.isEmpty() || gender.equals("null")) {
            return null;
        }
        if (gender.equalsIgnoreCase("male") || gender.equalsIgnoreCase("m")) {
            return "M";
        }
        if (gender.equalsIgnoreCase("female") || gender.equalsIgnoreCase("f")) {
            return "F";
        }
        return "O";
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append(" firstName: "); sb.append(firstName);
        sb.append(", lastName: "); sb.append(lastName);
        sb.append(", birthday: "); sb.append(birthday);
        sb.append(", gender: "); 	sb.append(gender);
        sb.append(", email: "); 	sb.append(email);
        sb.append(", uid: "); 	sb.append(uid);
        sb.append(" }");
        return sb.toString();
    }
}
