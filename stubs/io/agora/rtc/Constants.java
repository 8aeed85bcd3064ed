package io.agora.rtc;

/**
 * Stand-in for Agora RTC's Constants (its SDK needs native code that can't load here): the two
 * values the live screens pass, with the numbers they also pass as literals.
 */
public class Constants {

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int RENDER_MODE_HIDDEN = 1;
}
