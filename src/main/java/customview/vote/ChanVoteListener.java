/*
 * Callback for the Chán toggle: set is true when selected, false when cleared.
 */
package customview.vote;

public interface ChanVoteListener {
    void onChanVoted(boolean set);
}
