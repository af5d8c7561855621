package com.yy.pushsvc;

/** Takes the vendor tokens when the business app registers them itself. */
public interface IRegistChannel {
    void onRegToken(String tokenType, String token);
}
