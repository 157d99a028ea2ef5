package user;

/**
 * Public-field holder with no behaviour; nothing shown here fills or checks it.
 */
public class UserEntry {

    public boolean active;
    public String createdAt;
    public String label;
    public int rank;
    public int type;
}
