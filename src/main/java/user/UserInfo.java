/*
 * Profile and token of the signed-in user, which UserManager stores as JSON in preferences.
 */
package user;

public class UserInfo {

    public String avatarUrl;
    public String createdAt;
    public String facebookId;
    public String name;
    public String userToken;
    public long totalPhotoComments;
    public long totalPhotoLikes;
    public long totalPhotoViews;
    public long totalPhotos;
    public long rank;
}
