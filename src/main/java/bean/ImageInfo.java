package bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfo implements Parcelable {

	public int imageId;
	public String url;
	public String thumbnailUrl;
	public String caption;
	public String link;
	public String author;
	public String date;
	public String source;
	public int width;
	public int height;
	public int size;
	public int type;
	public boolean selected;
	public boolean favorite;
	public String tag;
	
	public static final Parcelable.Creator<ImageInfo> CREATOR = new ImageInfoCreator();
    
    // parcelling part
    public ImageInfo(Parcel in){
        this.imageId = in.readInt();
        this.url = in.readString(); 
        this.thumbnailUrl = in.readString();   
        this.caption = in.readString();
        this.link = in.readString(); 
        this.author = in.readString();
        this.date = in.readString();
        this.source = in.readString();
        this.width = in.readInt();
        this.size = in.readInt();
        this.type = in.readInt();
        this.height = in.readInt();
        // Each boolean is sent as one byte: 1 for true, 0 for false.
        this.selected = in.readByte() != 0;
        this.favorite = in.readByte() != 0; 
        this.tag = in.readString();
    }
	
	public ImageInfo() {
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(imageId);
		dest.writeString(url);
		dest.writeString(thumbnailUrl);
		dest.writeString(caption);
		dest.writeString(link);
		dest.writeString(author);
		dest.writeString(date);
		dest.writeString(source);
		dest.writeInt(width);
		dest.writeInt(size);
		dest.writeInt(type);
		dest.writeInt(height);
		dest.writeByte((byte) (selected ? 1 : 0));
		dest.writeByte((byte) (favorite ? 1 : 0));
		dest.writeString(tag);
	}
}
