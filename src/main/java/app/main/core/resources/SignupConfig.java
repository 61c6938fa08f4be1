/*
 * Turns a sign-up form's argument Bundle into nullable option fields, so any key the Bundle lacks
 * stays null.
 */
package app.main.core.resources;

import android.content.Context;
import android.os.Bundle;

/**
 * Options of the sign-up form; null leaves the form's default.
 */
public class SignupConfig {
    public static final String NAME_REQUIRED = "SignupConfig.NAME_REQUIRED";
    public static final String MIN_PASSWORD_LENGTH = "SignupConfig.MIN_PASSWORD_LENGTH";

    public Boolean nameRequired;
    public Integer minPasswordLength;

    public static SignupConfig fromArguments(Bundle arguments, Context context) {
        SignupConfig config = new SignupConfig();
        // containsKey is needed because getBoolean gives false for a missing key, and an explicit
        // false would then look the same as "not given".
        if (arguments != null && arguments.containsKey(NAME_REQUIRED))
            config.nameRequired = arguments.getBoolean(NAME_REQUIRED);
        // Likewise getInt gives 0 for a missing key, so without this check an absent minimum would
        // become a minimum length of 0.
        if (arguments != null && arguments.containsKey(MIN_PASSWORD_LENGTH))
            config.minPasswordLength = arguments.getInt(MIN_PASSWORD_LENGTH);
        return config;
    }
}
