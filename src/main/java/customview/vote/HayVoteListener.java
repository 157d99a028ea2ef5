package customview.vote;

// Receives hay vote changes
// onHayVoted is triggered on click instead of on every state change

public interface HayVoteListener {
    /**
     * true when the button became selected, false when it went back to unselected.
     */
    void onHayVoted(boolean set);
}
