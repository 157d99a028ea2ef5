package customview;

/**
 * Told when the NotiBox is tapped.
 */
public interface ItemClickListener {
    void onClick();
}
