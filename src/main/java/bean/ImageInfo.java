/*
 * Holds one media item's fields and passes them between components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order.
 */
package bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfo implements Parcelable {

	public int imageId;
	public String mediaType;
	public String youtubeId;
	public String caption;
	public String createdAt;
	public String createdBy;
	public String imageUrl;
	public String thumbnailUrl;
	public int viewCount;
	public int height;
	public int likeCount;
	public int commentCount;
	public boolean isNew;
	public boolean inVoteList;
	public String listType;
	
	public static final Parcelable.Creator<ImageInfo> CREATOR = new ImageInfoCreator();
    
    // parcelling part
    public ImageInfo(Parcel in){
        // Read order must match writeToParcel exactly. height comes after commentCount here, not
        // in its declared position, and a mismatch would shift every later value.
        this.imageId = in.readInt();
        this.mediaType = in.readString(); 
        this.youtubeId = in.readString();   
        this.caption = in.readString();
        this.createdAt = in.readString(); 
        this.createdBy = in.readString();
        this.imageUrl = in.readString();
        this.thumbnailUrl = in.readString();
        this.viewCount = in.readInt();
        this.likeCount = in.readInt();
        this.commentCount = in.readInt();
        this.height = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false.
        this.isNew = in.readByte() != 0;
        this.inVoteList = in.readByte() != 0; 
        this.listType = in.readString();
    }
	
	/**
	 * Leaves every field at its default so callers can fill it in field by field.
	 */
	public ImageInfo() {
		
	}

	@Override
	public int describeContents() {
		// No field holds a file descriptor, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(imageId);
		dest.writeString(mediaType);
		dest.writeString(youtubeId);
		dest.writeString(caption);
		dest.writeString(createdAt);
		dest.writeString(createdBy);
		dest.writeString(imageUrl);
		dest.writeString(thumbnailUrl);
		dest.writeInt(viewCount);
		dest.writeInt(likeCount);
		dest.writeInt(commentCount);
		dest.writeInt(height);
		dest.writeByte((byte) (isNew ? 1 : 0));
		dest.writeByte((byte) (inVoteList ? 1 : 0));
		dest.writeString(listType);
	}
}
