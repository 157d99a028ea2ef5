package customview;

/**
 * Told when a LikeButton is tapped.
 */
public interface LikeActionListener {
    void onLikeAction();
}
