package com.elvivan.joytalk.data;

/**
 * Single public token field. Stays null until assigned.
 */
public class LoginResponse {
    public String token;
}
