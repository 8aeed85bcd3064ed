/*
 * Question callbacks: only the start carries the question frame, while closing and publishing
 * carry nothing.
 */
package app.chat.listener;

import com.brarovia.xtchat.dto.XTQAMessage;

public interface QaListener {
    void onQaStarted(XTQAMessage xtqaMessage);

    /** Answering is closed. */
    void onQaReset();

    /** The result is published. */
    void onQaEnded();
}
