package com.elvivan.joytalk.data;

/**
 * The login answer: the token and (read by version B) the logged-in user. Fields stay null until
 * assigned.
 */
public class LoginResponse {
    public String token;
    public UserInfoData userInfo;
}
