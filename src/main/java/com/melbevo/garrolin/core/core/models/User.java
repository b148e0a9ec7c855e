package com.melbevo.garrolin.core.core.models;

import com.melbevo.garrolin.core.core.dto.GetProfileResponse;
import com.melbevo.garrolin.core.core.dto.ProfileProcessResponse;

/**
 * The signed-in user as the older screens see it: profile and bank together.
 */
public class User {
    private final UserProfile userProfile;
    private final UserBank userBank;

    public User(UserProfile userProfile, UserBank userBank) {
        this.userProfile = userProfile;
        this.userBank = userBank == null ? new UserBank() : userBank;
    }

    /**
     * The legacy profile replies carry no bank, so the bank is empty.
     */
    public static User fromProfileProcessDto(ProfileProcessResponse.ProfileProcess profile, ProfileProcessResponse response) {
        return new User(profile == null ? null : UserProfile.fromProfileProcess(profile), new UserBank());
    }

    public static User fromUserDto(GetProfileResponse response) {
        return new User(response.getUser() == null ? null : UserProfile.fromUserDto(response.getUser()), new UserBank());
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public UserBank getUserBank() {
        return userBank;
    }
}
