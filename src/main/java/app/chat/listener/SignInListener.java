/*
 * Sign-in callbacks: the start carries the sign-in frame, and the end carries nothing.
 */
package app.chat.listener;

import com.brarovia.xtchat.dto.XTSignInMessage;

public interface SignInListener {
    void onSignInStarted(XTSignInMessage message);

    void onSignInEnded();
}
