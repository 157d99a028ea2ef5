package user;

/**
 * One notification of the user, as NotificationsAdapter reads it from the reply.
 */
public class UserEntry {

    public boolean linkClickable;
    public String createdAt;
    public String message;
    public int id;
    public int type;
}
