/*
 * Prize draw callbacks: the start carries no data, and the result carries the outcome.
 */
package app.chat.listener;

public interface PrizeDrawListener {
    void onPrizeDrawStart();

    /** isSuccess is true when this user is among the winners; resultText is the prize. */
    void onPrizeDrawResult(boolean isSuccess, String resultText);
}
